/*
 * Wires SplashPresenter to the three screen choices of SplashView. Only the login is started for a
 * result, so its outcome comes back to this activity. Each home path starts its screen and then
 * finishes the splash, so back never lands on it.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.RequestCode;
import com.ixberio.klikinapp.mvp.presenters.SplashPresenter;
import com.ixberio.klikinapp.mvp.views.SplashView;
import com.ixberio.klikinapp.utils.IxberioBackground;

import javax.inject.Inject;

/**
 * Launcher screen. The presenter checks the stored session and picks the first screen: the login
 * (started for a result, after which the check runs again), the home of the only commerce or the
 * home with every commerce. The splash closes once a home screen is shown.
 */
public class SplashActivity extends BaseActivity implements SplashView {

    @Inject
    SplashPresenter mPresenter;

    /**
     * Used after a logout or an account removal: the screens of the old session are cleared from
     * the task, so back cannot return to them once another user has logged in.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK makes the splash the only activity in a fresh task;
        // CLEAR_TASK has no effect without NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    void initUi() {
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
        setContentView(R.layout.activity_splash);
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        // Builds the activity component on top of the application's AppComponent and injects
        // mPresenter; initPresenter uses that field, so injection has to come first.
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // SplashPresenter.onCreate already calls back into the view, so it must be attached first.
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    SplashPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showLoginScreen() {
        // The splash stays open behind the login so it receives the result under LOGIN_FLOW.
        startActivityForResult(LoginActivity.createIntent(this), RequestCode.LOGIN_FLOW);
    }

    @Override
    public void showSingleHomeScreen(String commerceId) {
        // finish follows startActivity, so the home screen opens and the splash leaves the back
        // stack.
        startActivity(SingleHomeActivity.createIntent(this, commerceId));
        finish();
    }

    @Override
    public void showHomeScreen() {
        startActivity(HomeActivity.newIntent(this));
        finish();
    }

    /**
     * The login screen returns RESULT_OK once the user has logged in or registered; the session
     * is then checked again, which now leads to a home screen. Without a login there is nothing
     * to show, so the app closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored here.
        if (requestCode == RequestCode.LOGIN_FLOW) {
            if (resultCode == RESULT_OK) {
                mPresenter.getToken();
            } else {
                // RESULT_CANCELED, which the system returns when the login screen is left with
                // back, ends up in this branch.
                finish();
            }
        }
    }
}
