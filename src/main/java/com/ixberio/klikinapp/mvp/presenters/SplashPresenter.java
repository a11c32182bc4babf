/*
 * Decides the first screen after launch from the stored credentials. getToken checks the stored
 * token and id: no token leads to the login screen, and a token without an id is first exchanged
 * through the refresh use case. A full pair is copied into the IxberioSession singleton before the
 * franchise's commerces are fetched. The number of commerces returned then picks between the
 * single-commerce home screen and the general home screen. attachView must run before onCreate,
 * because every branch reports to mView.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.security.RefreshTokenUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.mvp.views.SplashView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class SplashPresenter extends BasePresenter {

    /**
     * Set only by attachView through a cast, so the attached view must implement SplashView or
     * attachView throws ClassCastException.
     */
    private SplashView mView;
    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;
    private final RefreshTokenUsecase mRefreshTokenUsecase;
    private CredentialsPreference mCredentialsPreference;
    /**
     * Kept so onPause can cancel a commerce request that is still running; it is replaced on each
     * getCommerces call.
     */
    private Subscription mCommercesSubscription;

    @Inject
    public SplashPresenter(CredentialsPreference credentialsPreference,
                           RefreshTokenUsecase refreshTokenUsecase,
                           GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase) {

        mCredentialsPreference = credentialsPreference;
        mRefreshTokenUsecase = refreshTokenUsecase;
        mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getToken();
        mView.hideProgress();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Still null if getCommerces never ran, for example when an empty token sent the user
        // straight to login.
        if (mCommercesSubscription != null) {
            mCommercesSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        mView = (SplashView)view;
    }

    public void getToken() {
        // The token is checked first, so an empty token goes to login even when an id is stored;
        // only a non-empty token with an empty id triggers a refresh.
        if (mCredentialsPreference.getToken().equals("")) {
            launchLoginScreen();
        } else if (mCredentialsPreference.getId().equals("")) {
            refreshToken();
        } else {
            // The session gets the same token and id that refreshToken stores after a successful
            // refresh, so both paths reach getCommerces with the session filled.
            IxberioSession.getInstance().setToken(mCredentialsPreference.getToken());
            IxberioSession.getInstance().setId(mCredentialsPreference.getId());
            getCommerces();
        }
    }

    private void launchLoginScreen() {
        mView.showLoginScreen();
    }

    private void getCommerces() {
        // Commerces of the app's fixed franchise
        mCommercesSubscription = mGetCommercesByFranchiseUsecase.execute("584ac9717fd1b400013e16a0", "")
            .subscribe(
                    (List<CommerceDTO> commerces) -> {
                        // Exactly one commerce opens its own home screen by id. An empty list or a
                        // longer one falls to the general home screen: size 0 and size 3 both call
                        // showHomeScreen.
                        if (commerces.size() == 1) {
                            mView.showSingleHomeScreen(commerces.get(0).getId());
                        } else {
                            mView.showHomeScreen();
                        }
                    },
                    error -> mView.showErrorDialog("")
            );
    }

    private void refreshToken() {
        // The stored token is placed in the session before the refresh use case runs.
        IxberioSession.getInstance().setToken(mCredentialsPreference.getToken());

        // Any refresh error sends the user to the login screen rather than retrying.
        mSubscription = mRefreshTokenUsecase.execute().subscribe(
                (SecurityDTO securityDTO) -> {
                    // The new id and token are saved to preferences as well as the session, so the
                    // next launch takes the branch of getToken that skips the refresh.
                    mCredentialsPreference.setId(securityDTO.getId());
                    mCredentialsPreference.setToken(securityDTO.getToken());
                    IxberioSession.getInstance().setToken(securityDTO.getToken());
                    IxberioSession.getInstance().setId(securityDTO.getId());
                    getCommerces();
                },
                error -> launchLoginScreen()
        );
    }
}
