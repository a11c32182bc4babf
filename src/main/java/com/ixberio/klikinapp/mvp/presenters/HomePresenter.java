/*
 * Drives the home screen. On each resume it fetches the signed-in user's customer record by
 * session id and caches it. If the server returns none, it creates one from the session id and
 * email; if the fetch fails, it falls back to the cached copy. Once a customer is known, it
 * updates the view, asks the view to register the device, and loads the unread message count, the
 * coupon count and any pending survey. Logout runs as a chain: unregister the device, log out,
 * then clear the session and stored credentials.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.util.Log;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.facebook.login.LoginManager;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.domain.notifications.GetSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.SendSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase;
import com.ixberio.klikinapp.domain.points.AddCustomerToFranchiseUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.domain.security.LogoutUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.DeviceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.entities.SurveyDTO;
import com.ixberio.klikinapp.model.entities.WhitelabelCustomerDTO;
import com.ixberio.klikinapp.mvp.views.HomeView;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.views.adapters.CommerceAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Also serves as the click listener for the navigation button and as the adapter's listener for
 * commerce taps, forwarding both to the view.
 */
public class HomePresenter extends BasePresenter implements View.OnClickListener, CommerceAdapter.CommerceSelectedListener {

    private final GetCustomerUsecase mGetCustomerUsecase;
    private final LogoutUsecase mLogoutUsecase;
    private final CreateCustomerUsecase mCreateCustomerUsecase;
    /**
     * Persists the last fetched customer so it can stand in when the network fetch fails, and
     * holds the stored id and token that logout clears.
     */
    private CredentialsPreference mCredentialsPreference;
    private final GetMessagesUsecase mGetMessagesUsecase;
    private final GetCouponsUsecase mGetCouponsUsecase;
    private final UnregisterDeviceUsecase mUnregisterDeviceUsecase;
    private final AddCustomerToFranchiseUsecase mAddCustomerToFranchiseUsecase;
    private final GetSurveyUsecase mGetSurveyUsecase;
    private final SendSurveyUsecase mSendSurveyUsecase;

    private HomeView mView;
    private CustomerDTO mCustomer;
    /**
     * Kept so onPause can cancel pending calls and stop their results reaching a paused view;
     * onResume starts the customer fetch again.
     */
    private Subscription mLogoutSubscription;
    private Subscription mCustomerSubscription;
    private Subscription mMessagesSubscription;
    private Subscription mCouponsSubscription;
    private Subscription mSurveySubscription;
    /**
     * Set only when getSurvey receives a survey; submitSurvey and skipSurvey dereference it, so
     * they must not be called before a survey has arrived.
     */
    private SurveyDTO mSurvey;

    @Inject
    public HomePresenter(GetCustomerUsecase getCustomerUsecase,
                         LogoutUsecase logoutUsecase,
                         CreateCustomerUsecase createCustomerUsecase,
                         CredentialsPreference credentialsPreference,
                         GetMessagesUsecase getMessagesUsecase,
                         GetCouponsUsecase getCouponsUsecase,
                         UnregisterDeviceUsecase unregisterDeviceUsecase,
                         AddCustomerToFranchiseUsecase addCustomerToFranchiseUsecase,
                         GetSurveyUsecase getSurveyUsecase,
                         SendSurveyUsecase sendSurveyUsecase
                         ) {
        mGetCustomerUsecase = getCustomerUsecase;
        mLogoutUsecase = logoutUsecase;
        mCreateCustomerUsecase = createCustomerUsecase;
        mCredentialsPreference = credentialsPreference;
        mGetMessagesUsecase = getMessagesUsecase;
        mGetCouponsUsecase = getCouponsUsecase;
        mUnregisterDeviceUsecase = unregisterDeviceUsecase;
        mAddCustomerToFranchiseUsecase = addCustomerToFranchiseUsecase;
        mGetSurveyUsecase = getSurveyUsecase;
        mSendSurveyUsecase = sendSurveyUsecase;
    }

    @Override
    public void onResume() {
        super.onResume();
        getCurrentCustomerProfile();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mLogoutSubscription != null) mLogoutSubscription.unsubscribe();
        if (mCustomerSubscription != null) mCustomerSubscription.unsubscribe();
        if (mMessagesSubscription != null) mMessagesSubscription.unsubscribe();
        if (mCouponsSubscription != null) mCouponsSubscription.unsubscribe();
        if (mSurveySubscription != null) mSurveySubscription.unsubscribe();
    }

    @Override
    public void attachView(com.ixberio.klikinapp.mvp.views.View view) {
        // Must run before any subscription callback, because every callback writes to mView
        // without a null check.
        mView = (HomeView) view;
    }

    @Override
    public void onClick(android.view.View v) {
        if (v.getId() == R.id.nav_button) {
            // Passes whatever customer is current, which is null if no fetch or fallback has
            // produced one yet.
            mView.showMyAccountScreen(mCustomer);
        }
    }

    private void getCurrentCustomerProfile() {
        // This subscription is stored in the inherited mSubscription field rather than in
        // mCustomerSubscription.
        mSubscription = mGetCustomerUsecase.execute(IxberioSession.getInstance().getId())
                .subscribe(customerDTO -> {

                    if (customerDTO != null) {
                        // Assigned before setCrashlyticsData so the crash report includes the
                        // customer's name.
                        mCustomer = customerDTO;
                        mCredentialsPreference.setCustomer(customerDTO);
                        setCrashlyticsData();
                        setCustomer();
                    } else {
                        setCrashlyticsData();
                        /* The user has no associated customer: log it to Crashlytics
                        * and create a customer for this user.
                        */
                        Crashlytics.log("User without associated customer");
                        createCustomer();
                    }

                }, error -> {
                    // A failed fetch uses the copy saved by a previous successful fetch; if none
                    // was saved, setCustomer does nothing and the screen stays unpopulated.
                    useStoredCustomer();
                    setCustomer();
                });
    }

    private void createCustomer() {
        // Only the user id and email are filled in; the server's response replaces this local
        // object on success.
        mCustomer = new CustomerDTO();
        mCustomer.setUserId(IxberioSession.getInstance().getId());
        mCustomer.setEmail(IxberioSession.getInstance().getEmail());

        mCustomerSubscription = mCreateCustomerUsecase.execute(mCustomer).subscribe(customerDTO -> {
            // A null response leaves mCustomer as the unsaved local object and skips setCustomer,
            // so messages, coupons and the survey are not loaded.
            if (customerDTO != null) {
                mCustomer = customerDTO;
                setCustomer();
            }
        }, error -> {
            mView.showErrorDialog("");
            error.printStackTrace();
        });
    }

    private void useStoredCustomer() {
        mCustomer = mCredentialsPreference.getCustomer();
    }

    private void setCustomer() {

        // The guard matters because getMessages, getCoupons and getSurvey all call
        // mCustomer.getId(). Since this runs on every resume, device registration and all three
        // loads repeat on each resume.
        if (mCustomer != null) {
            IxberioSession.getInstance().setCustomer(mCustomer);
            mView.setNavigationEmail(mCustomer.getEmail());

            if (mCustomer.isProfileCompleted()) {
                mView.hideExclamationMark();
            } else {
                mView.showExclamationMark();
            }
            mView.registerDevice();
            getMessages();
            getCoupons();
            getSurvey();
        }
    }

    private void addToFranchise() {
        mAddCustomerToFranchiseUsecase.execute(new WhitelabelCustomerDTO(mCustomer.getId())).subscribe(aVoid -> {
            //Nothing to do here
        }, error -> {
            Log.e(HomePresenter.class.getName(), error.getMessage());
        });
    }

    @Override
    public void onCommerceSelected(CommerceDTO commerce) {
        mView.showCommerceDetails(commerce);
    }

    /**
     * Public entry point for signing out. Logout proceeds whether unregistering succeeds or fails,
     * so a server error cannot keep the user signed in.
     */
    public void unregisterDevice() {
        DeviceDTO device = new DeviceDTO();
        device.setHwid(IxberioSession.getInstance().getDeviceId());
        device.setPushToken(IxberioSession.getInstance().getPushToken());

        mUnregisterDeviceUsecase.execute(device).subscribe(deviceDTO -> {
            logout();
        }, error -> {
            logout();
        });
    }

    private void logout() {
        // Both outcomes clear credentials, so the user always reaches the login screen.
        mLogoutSubscription = mLogoutUsecase.execute().subscribe(s -> {
            cleanCredentials();
        }, error -> {
            cleanCredentials();
        });
    }

    private void cleanCredentials() {
        // The in-memory session is cleared first, then the persisted values and the Facebook
        // session.
        IxberioSession.getInstance().setId("");
        IxberioSession.getInstance().setToken("");
        IxberioSession.getInstance().setCustomer(null);
        // Any exception from the preference writes or the Facebook logout is swallowed, so
        // showLoginScreen still runs.
        try {
            mCredentialsPreference.setId("");
            mCredentialsPreference.setToken("");
            mCredentialsPreference.setCustomer(null);
            LoginManager.getInstance().logOut();
        } catch (Exception e) {

        }
        mView.showLoginScreen();
    }

    private void setCrashlyticsData() {
        Crashlytics.setUserIdentifier(IxberioSession.getInstance().getId());
        Crashlytics.setUserEmail(IxberioSession.getInstance().getEmail());
        if (mCustomer != null) {
            // String concatenation turns a null first or last name into the literal text "null" in
            // the reported name.
            Crashlytics.setUserName(mCustomer.getName() + " " + mCustomer.getLastName());
        }
    }

    private void getMessages() {
        mMessagesSubscription = mGetMessagesUsecase.execute(mCustomer.getId()).subscribe(messages -> {
            updateMessagesBallon(messages);
        }, error -> {
            // On error an empty list is passed, so the unread badge shows 0 rather than a stale
            // count.
            updateMessagesBallon(new ArrayList<>());
        });
    }

    private void getCoupons() {
        mCouponsSubscription = mGetCouponsUsecase.execute(mCustomer.getId())
                .subscribe(coupons -> updateCouponsBallon(coupons), error -> {});
    }

    private void updateMessagesBallon(List<MessageDTO> messages) {
        int unread = 0;
        for (MessageDTO message : messages) {
            // A message counts as unread only when getRead() returns null. For example, three
            // messages where one has a null read value give a badge of 1.
            if (message.getRead() == null) {
                unread++;
            }
        }
        mView.updateUnreadMessages(unread);
    }

    private void updateCouponsBallon(List<CouponDTO> coupons) {
        // A null list is shown as 0 coupons rather than throwing.
        mView.updateCurrentCoupons(coupons != null ? coupons.size() : 0);
    }

    private void getSurvey() {
        mSurveySubscription = mGetSurveyUsecase.execute(mCustomer.getId()).subscribe(surveyDTO -> {
            if (surveyDTO != null) {
                mSurvey = surveyDTO;
                // The survey is kept so submitSurvey or skipSurvey can send it back by id; the
                // dialog only needs the commerce name.
                mView.showSurveyDialog(surveyDTO.getCommerce().getName());
            }
        }, error -> {
            //Do nothing
        });
    }

    public void submitSurvey(int score, String comments) {
        mSurvey.setScore(score);
        mSurvey.setComments(comments);

        mSurveySubscription = mSendSurveyUsecase.submit(mSurvey.getId(), mSurvey)
                .subscribe(s -> {
                    // Because && binds tighter than ||, the dialog needs a score of exactly 100
                    // and either points above 0 or a non-null, non-empty tripadvisor value. For
                    // example, a score of 100 with 0 points and an empty tripadvisor string shows
                    // nothing, and a score of 90 never shows the dialog. The check runs only after
                    // a successful send.
                    if (score == 100 && (mSurvey.getPoints() > 0 || mSurvey.getTripadvisor() != null && !mSurvey.getTripadvisor().equals(""))) {
                        mView.showTripadvisorDialog(mSurvey.getTripadvisor(), mSurvey.getPoints(), score);
                    }
                }, error -> {
                });
    }

    public void skipSurvey() {
        // Skipping sends only the survey id and reuses mSurveySubscription, so onPause cancels
        // whichever survey call was started last.
        mSurveySubscription = mSendSurveyUsecase.skip(mSurvey.getId()).subscribe(s -> {
            //Nothing
        }, error -> {
            //Do nothing
        });
    }
}
