package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.mvp.presenters.HomePresenter;
import com.ixberio.klikinapp.mvp.views.HomeView;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.utils.notifications.RegistrationIntentService;
import com.ixberio.klikinapp.views.fragments.CommercesListFragment;
import com.ixberio.klikinapp.views.fragments.dialogs.SurveyDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.TripadvisorDialog;

import javax.inject.Inject;

/**
 * Home screen for a franchise with several commerces: the list of commerces with its search, and
 * the same navigation drawer as the single-commerce home. The presenter refreshes the customer,
 * the badges and any pending survey on every resume.
 */
public class HomeActivity extends BaseActivity
        implements HomeView, NavigationView.OnNavigationItemSelectedListener, SurveyDialog.SubmitSurveyListener,
        TripadvisorDialog.TripAdvisorDialogListener {

    @Inject
    HomePresenter mPresenter;

    TextView mNavEmail;
    View mMarkView;
    Button mNavButton;

    private NavigationView mNavigationView;

    public static Intent newIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_home);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        mNavigationView = (NavigationView) findViewById(R.id.nav_view);
        mNavigationView.setNavigationItemSelectedListener(this);
        // The counters are found again by R.id.counter in updateUnreadMessages and
        // updateCurrentCoupons.
        mNavigationView.getMenu().findItem(R.id.nav_messages).setActionView(R.layout.menu_counter);
        mNavigationView.getMenu().findItem(R.id.nav_coupons).setActionView(R.layout.menu_counter);
        mNavigationView.getMenu().findItem(R.id.nav_customer_service).setVisible(false);
        mNavigationView.getMenu().findItem(R.id.nav_about).setVisible(false);
        mNavigationView.getMenu().findItem(R.id.nav_version).setTitle("v7.0.4");

        // The header views live outside the content tree, so they are looked up by hand before
        // initPresenter hands mNavButton its click listener.
        mNavEmail = (TextView) mNavigationView.getHeaderView(0).findViewById(R.id.nav_text_view);
        mMarkView = mNavigationView.getHeaderView(0).findViewById(R.id.nav_mark);
        mNavButton = (Button) mNavigationView.getHeaderView(0).findViewById(R.id.nav_button);

        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fm.beginTransaction()
                    .add(R.id.fragment_container, CommercesListFragment.newInstance())
                    .commit();
        }
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public HomePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // The presenter opens the account screen from the header button.
        mNavButton.setOnClickListener(mPresenter);
    }

    /**
     * The first back press only closes an open drawer.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_init:
                startActivity(MyCodeActivity.newIntent(this));
                break;

            case R.id.nav_qr:
                startActivity(GenericScannerActivity.newIntent(this, false));
                break;

            case R.id.nav_messages:
                startActivity(MessagesActivity.newIntent(this));
                break;

            case R.id.nav_activity:
                startActivity(MyActivityActivity.newIntent(this, getCategory()));
                break;

            case R.id.nav_coupons:
                startActivity(MyCouponsActivity.newIntent(this));
                break;

            case R.id.nav_share:
                createShareIntent();
                break;

            case R.id.nav_customer_service:
                sendSupportEmail();
                break;

            case R.id.nav_about:
                startActivity(WebViewActivity.newIntent(this, getString(R.string.about_url)));
                break;

            case R.id.nav_close:
                mPresenter.unregisterDevice();
                break;
        }

        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * The category of the listed commerces, which words the bookings entry of the activity screen.
     */
    private String getCategory() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof CommercesListFragment) {
            return ((CommercesListFragment) fragment).getCategory();
        }
        return "FOOD";
    }

    private void createShareIntent() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.home_menu_share));
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
        startActivity(Intent.createChooser(share, getString(R.string.home_menu_share)));
    }

    private void sendSupportEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.support_email_subject));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(intent, getString(R.string.support_email_selector)));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_qr) {
            startActivity(QrOptionsActivity.newIntent(this, false));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setNavigationEmail(String email) {
        mNavEmail.setText(email);
    }

    @Override
    public void showExclamationMark() {
        mMarkView.setVisibility(View.VISIBLE);
        mMarkView.bringToFront();
    }

    @Override
    public void hideExclamationMark() {
        mMarkView.setVisibility(View.GONE);
    }

    @Override
    public void updateUnreadMessages(int messages) {
        updateCounter(R.id.nav_messages, messages);
    }

    @Override
    public void updateCurrentCoupons(int coupons) {
        updateCounter(R.id.nav_coupons, coupons);
    }

    /**
     * Zero or less hides the badge instead of showing "0".
     */
    private void updateCounter(int itemId, int count) {
        TextView counter = (TextView) mNavigationView
                .getMenu()
                .findItem(itemId)
                .getActionView()
                .findViewById(R.id.counter);
        if (count > 0) {
            counter.setVisibility(View.VISIBLE);
            counter.setText(String.valueOf(count));
        } else {
            counter.setVisibility(View.GONE);
            counter.setText(null);
        }
    }

    @Override
    public void registerDevice() {
        if (checkPlayServices()) {
            // Registers this installation for push notifications.
            startService(new Intent(this, RegistrationIntentService.class));
        }
    }

    /**
     * Without Google Play services no registration is attempted; a resolvable error shows Google's
     * dialog.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, -1).show();
            } else {
                Log.i("GCM", "This device is not supported.");
            }
            return false;
        }
        return true;
    }

    @Override
    public void showSurveyDialog(String commerceName) {
        SurveyDialog.newInstance(0, commerceName).show(getSupportFragmentManager(), null);
    }

    @Override
    public void onSubmit(int stars, String comments) {
        mPresenter.submitSurvey(stars, comments);
    }

    @Override
    public void onSkip() {
        mPresenter.skipSurvey();
    }

    @Override
    public void showTripadvisorDialog(String path, int points, int score) {
        TripadvisorDialog.newInstance(0, path, points, score).show(getSupportFragmentManager(), null);
    }

    @Override
    public void onGoToTripAdvisor(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void showCommerceDetails(CommerceDTO commerce) {
        startActivity(CommerceDetailsActivity.newIntent(this, commerce));
    }

    @Override
    public void showMyAccountScreen(CustomerDTO customer) {
        startActivity(MyAccountActivity.newIntent(this, customer));
    }

    @Override
    public void showLoginScreen() {
        startActivity(SplashActivity.newIntent(this));
    }
}
