/*
 * Shows the home screen for one commerce: a grid of action buttons, a kliks balance, an optional
 * check-in promotion card and a navigation drawer. It acts as the passive view of
 * SingleHomePresenter. Button clicks and drawer items are forwarded to the presenter, and the
 * presenter calls back the SingleHomeView methods to show or hide buttons, set texts and counters,
 * or open other screens. initInjector must supply mPresenter and initUi must build the views
 * before initPresenter attaches this view, passes the commerce id from the launching intent and
 * starts the presenter. Survey and review dialogs report back through listener methods that this
 * class implements.
 */
package com.ixberio.klikinapp.views.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDrawable;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.SingleHomePresenter;
import com.ixberio.klikinapp.mvp.views.SingleHomeView;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.utils.notifications.RegistrationIntentService;
import com.ixberio.klikinapp.views.fragments.dialogs.SurveyDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.TripadvisorDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SingleHomeActivity extends BaseActivity
        implements SingleHomeView, NavigationView.OnNavigationItemSelectedListener, SurveyDialog.SubmitSurveyListener,
        TripadvisorDialog.TripAdvisorDialogListener {

    /**
     * createIntent writes the commerce id under this key and initPresenter reads it back, so both
     * must use this same key.
     */
    private static final String EXTRA_COMMERCE_ID = "commerce.id";

    /**
     * Filled by the Dagger component built in initInjector; it stays null until that runs.
     */
    @Inject
    SingleHomePresenter mPresenter;

    /**
     * These three views sit inside the navigation header, which ButterKnife does not bind here, so
     * initUi looks them up by hand.
     */
    TextView mNavEmail;
    View mMarkView;
    Button mNavButton;

    @Bind(R.id.info_button)
    Button mInfoButton;

    @Bind(R.id.bookings_button)
    Button mBookButton;

    @Bind(R.id.order_button)
    Button mOrderButton;

    @Bind(R.id.payments_button)
    Button mPayButton;

    @Bind(R.id.kliks_text_view)
    TextView mKliksTextView;

    @Bind(R.id.promotions_button)
    Button mPromotionsButton;

    @Bind(R.id.rewards_button)
    Button mRewardsButton;

    @Bind(R.id.grid_view)
    GridLayout mGridLayout;

    @Bind(R.id.textViewCheckinPromotion)
    TextView mTextViewCheckinPromotion;

    @Bind(R.id.contentCheckinPromotion)
    View mContentCheckinPromotion;

    @Bind(R.id.imageViewCheckinPromotion)
    ImageView mImageViewCheckinPromotion;

    /**
     * Placed above the order button's label for food commerces in showOrderButton.
     */
    @BindDrawable(R.drawable.ic_touch_app_white_48dp)
    Drawable mHandDrawable;

    @Bind(R.id.button_not_now)
    Button mNotNowButton;

    private NavigationView mNavigationView;

    /**
     * Holds the last promotion given to setCheckinPromotion and is handed back to the presenter on
     * a check-in click; it is null until set.
     */
    private PromotionDTO mCheckinPromotion;

    /**
     * Stores the commerce id under EXTRA_COMMERCE_ID, where initPresenter reads it. An intent with
     * no extras at all makes initPresenter throw, because getExtras then returns null.
     */
    public static Intent createIntent(Context context, String commerceId) {
        Intent i = new Intent(context, SingleHomeActivity.class);
        i.putExtra(EXTRA_COMMERCE_ID, commerceId);
        return i;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    void initUi() {

        // setContentView must come before every findViewById below and before ButterKnife.bind at
        // the end, or those lookups return null.
        setContentView(R.layout.activity_single_home);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle puts the drawer icon on the toolbar and opens the drawer from it; syncState
        // matches the icon to the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        mNavigationView = (NavigationView) findViewById(R.id.nav_view);
        mNavigationView.setNavigationItemSelectedListener(this);
        // Both items get a counter layout as their action view. updateUnreadMessages and
        // updateCurrentCoupons look up its counter TextView, so these lines must run before those
        // calls.
        mNavigationView.getMenu().findItem(R.id.nav_messages).setActionView(R.layout.menu_counter);
        mNavigationView.getMenu().findItem(R.id.nav_coupons).setActionView(R.layout.menu_counter);
        // Hidden items cannot be tapped, so their cases in onNavigationItemSelected are reached
        // only if the items are made visible again.
        mNavigationView.getMenu().findItem(R.id.nav_customer_service).setVisible(false);
        mNavigationView.getMenu().findItem(R.id.nav_about).setVisible(false);
        mNavigationView.getMenu().findItem(R.id.nav_version).setTitle("v7.0.4");


        // All three header views are read from the first header view of the NavigationView.
        mNavEmail = (TextView) mNavigationView.getHeaderView(0).findViewById(R.id.nav_text_view);
        mMarkView = mNavigationView.getHeaderView(0).findViewById(R.id.nav_mark);
        mNavButton = (Button) mNavigationView.getHeaderView(0).findViewById(R.id.nav_button);


        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));


        // Fills the @Bind fields and attaches the @OnClick handlers through
        // SingleHomeActivity$$ViewBinder; before this call those fields are null.
        ButterKnife.bind(this);

    }

    @Override
    void initInjector() {
        // The cast assumes that the application object is an IxberioApplication; any other class
        // makes it throw ClassCastException.
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public SingleHomePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    void initPresenter() {
        // This needs mPresenter from initInjector and mNavButton from initUi. The view is attached
        // and the commerce id set before the presenter's onCreate, so both are in place when it
        // runs.
        mPresenter.attachView(this);
        mPresenter.setCommerceId(getIntent().getExtras().getString(EXTRA_COMMERCE_ID));
        mPresenter.onCreate();
        // The presenter itself receives clicks on the header button, so it must implement
        // View.OnClickListener.
        mNavButton.setOnClickListener(mPresenter);
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; the screen is left only when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        switch (id) {
            case R.id.nav_init:
                showMyCodeScreen();
                break;
            case R.id.nav_qr:
                showScanScreen();
                break;

            case R.id.nav_messages:
                startActivity(MessagesActivity.newIntent(this));
                break;

            case R.id.nav_activity:
                startActivity(MyActivityActivity.newIntent(this, mPresenter.getCategory()));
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
                // Starts no screen itself; the unregister is left to the presenter.
                mPresenter.unregisterDevice();
                break;
        }

        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        // The drawer is closed for every item, whether it matched a case or not, and returning
        // true marks the item as selected in the NavigationView.
        return true;
    }

    private void sendSupportEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle email.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.support_email_subject));
        // Skips the chooser when no app can handle the intent, since startActivity would otherwise
        // throw ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(intent, getString(R.string.support_email_selector)));
        }
    }

    @Override
    public void setNavigationEmail (String email) {
        mNavEmail.setText(email);
    }

    @Override
    public void showExclamationMark() {
        mMarkView.setVisibility(View.VISIBLE);
        // bringToFront keeps the mark drawn above its sibling views in the header.
        mMarkView.bringToFront();
    }

    @Override
    public void hideExclamationMark() {
        mMarkView.setVisibility(View.GONE);
    }

    @Override
    public void showMyAccountScreen(CustomerDTO customer) {
        startActivity(MyAccountActivity.newIntent(this, customer));
    }

    @Override
    public void showLoginScreen() {
        startActivity(SplashActivity.newIntent(this));
    }

    @Override
    public void updateUnreadMessages(int messages) {
        // The counter lives in the action view set in initUi; without that step, getActionView
        // would return null here.
        TextView counter = (TextView) mNavigationView
                .getMenu()
                .findItem(R.id.nav_messages)
                .getActionView()
                .findViewById(R.id.counter);
        // A count above zero is shown as text, so 3 shows "3". Zero or a negative count hides the
        // badge and clears its text.
        if (messages > 0) {
            counter.setVisibility(View.VISIBLE);
            counter.setText(String.valueOf(messages));
        } else {
            counter.setVisibility(View.GONE);
            counter.setText(null);
        }
    }

    @OnClick(R.id.info_button)
    public void showCommerceInfo() {
        mPresenter.showCommerceInfo();
    }

    @Override
    public void showCommerceDetails(String commerceId) {
        startActivity(SimpleCommerceDetailsActivity.newIntent(this, commerceId));
    }

    @Override
    public void showScanScreen() {
        startActivity(GenericScannerActivity.newIntent(this, true));
    }

    @Override
    public void showMyCodeScreen() {
        startActivity(MyCodeActivity.newIntent(this));
    }

    @Override
    public void showBookingButton(boolean isBeauty) {
        if (isBeauty) {
            mBookButton.setText(R.string.booking_new_book_beauty);
        } else {
            mBookButton.setText(R.string.booking_new_book);
        }
        mBookButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBookingButton() {
        mBookButton.setVisibility(View.GONE);
        // Setting GONE alone would leave the button in the grid. Removing it also keeps
        // setSmallGrid, which rebuilds from the current children, from showing it again.
        mGridLayout.removeView(mBookButton);
    }

    @Override
    public void showOrderButton(boolean isFood) {
        mOrderButton.setVisibility(View.VISIBLE);
        // Only food commerces get the hand icon above the label and the details_order text. Others
        // get details_buy and keep whatever drawable the layout gave them.
        if (isFood) {
            mOrderButton.setCompoundDrawablesWithIntrinsicBounds(null, mHandDrawable, null, null);
            mOrderButton.setText(R.string.details_order);
        } else {
            mOrderButton.setText(R.string.details_buy);
        }
    }

    @Override
    public void hideOrderButton() {
        mOrderButton.setVisibility(View.GONE);
        mGridLayout.removeView(mOrderButton);
    }

    @Override
    public void showPayButton() {
        mPayButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePayButton() {
        mPayButton.setVisibility(View.GONE);
        mGridLayout.removeView(mPayButton);
    }

    @Override
    public void setKliks(int total) {
        if (total > 0) {
            // The format string receives the count, so 12 fills details_have_kliks with 12; zero
            // or less shows details_no_kliks instead.
            mKliksTextView.setText(String.format(getString(R.string.details_have_kliks), total));
        } else {
            mKliksTextView.setText(R.string.details_no_kliks);
        }
    }

    @OnClick (R.id.bookings_button)
    public void showBookings() {
        mPresenter.showBookings();
    }

    @Override
    public void showBookingScreen(CommerceDTO mCommerce, BookingConfigDTO bookingConfig) {
        // Request codes used by this screen: 0 for bookings, 6 for services, 2 for payment, 1 for
        // ordering, and 3 shared by rewards, the promotions list and a single promotion.
        startActivityForResult(NewBookingActivity.newIntent(this, mCommerce, bookingConfig), 0);
    }

    @Override
    public void showServicesScreen(CommerceDTO mCommerce, BookingConfigDTO bookingConfig) {
        startActivityForResult(ServicesActivity.newIntent(this, mCommerce, bookingConfig), 6);
    }

    @OnClick (R.id.payments_button)
    void startPaymentFlow() {
        mPresenter.startPaymentFlow();
    }

    @Override
    public void showPayScreen(PaymentDTO payment) {
        startActivityForResult(PaymentTypeActivity.newIntent(this, payment), 2);
    }

    @Override
    public void startOrderFlow(CommerceRequestDTO commerce, OrderConfigDTO config) {
        startActivityForResult(OrderTypeActivity.newIntent(this, commerce, config, false), 1);
    }

    @OnClick (R.id.order_button)
    public void startOrdering() {
        mPresenter.startOrderFlow();
    }

    @Override
    public void showPromotionsButton() {
        mPromotionsButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePromotionsButton() {
        mPromotionsButton.setVisibility(View.GONE);
        mGridLayout.removeView(mPromotionsButton);
    }

    @Override
    public void showRewardsButton() {
        mRewardsButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRewardsButton() {
        mRewardsButton.setVisibility(View.GONE);
        mGridLayout.removeView(mRewardsButton);
    }

    @OnClick (R.id.promotions_button)
    public void viewPromotions() {
        mPresenter.viewPromotions();
    }

    @OnClick (R.id.rewards_button)
    public void viewRewards() {
        mPresenter.viewRewards();
    }

    @Override
    public void showRewardsScreen(List<PromotionDTO> rewards, BalanceDTO balance, String id, String currency, String url) {
        startActivityForResult(RewardsListActivity.createIntent(this, rewards, balance, id, currency, url), 3);
    }

    @Override
    public void showPromotionsScreen(List<PromotionDTO> promotions, String id, String currency, String url) {
        startActivityForResult(PromotionsListActivity.createIntent(this, promotions, id, url), 3);
    }

    @Override
    public void setToolbar (String title, String subtitle) {
        // getSupportActionBar is non-null here because initUi installed the toolbar with
        // setSupportActionBar.
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setSubtitle(subtitle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.action_qr) {
            startActivity(QrOptionsActivity.newIntent(this, true));
        }
        // Every item is reported as handled, including any that is not action_qr.
        return true;
    }

    @Override
    public void updateCurrentCoupons(int coupons) {
        TextView counter = (TextView) mNavigationView
                .getMenu()
                .findItem(R.id.nav_coupons)
                .getActionView()
                .findViewById(R.id.counter);
        if (coupons > 0) {
            counter.setVisibility(View.VISIBLE);
            counter.setText(String.valueOf(coupons));
        } else {
            counter.setVisibility(View.GONE);
            counter.setText(null);
        }
    }

    @Override
    public void showInfoButton() {
        mInfoButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSmallGrid() {
        // The children are copied first because removeAllViews would otherwise change the indexes
        // being read.
        List<View> views = new ArrayList<>();

        for (int i = 0; i < mGridLayout.getChildCount(); i++) {
            views.add(mGridLayout.getChildAt(i));
        }

        mGridLayout.removeAllViews();

        // Each child gets its own row and spans both columns with weight 1, in the original order.
        // With four children they land in rows 0 to 3, each as wide as the grid.
        int row = 0;
        for (View v : views) {
            GridLayout.LayoutParams p = new GridLayout.LayoutParams();
            p.rowSpec = GridLayout.spec(row++, 1);
            p.columnSpec = GridLayout.spec(0, 2, 1f);
            // addView assigns default params first; setLayoutParams then swaps in the spec built
            // above.
            mGridLayout.addView(v);
            v.setLayoutParams(p);
            // Every remaining child is forced visible, including any left GONE in the layout.
            // Buttons hidden through the hide methods were removed from the grid and so are not in
            // this list.
            v.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAgeRestrictionDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.age_restriction)
                .setPositiveButton(android.R.string.ok, null)
                .create().show();
    }

    @Override
    public void setCheckinPromotion(PromotionDTO promotion) {
        // Kept for onCheckinClicked. The promotion must be non-null, since its title is read at
        // once.
        mCheckinPromotion = promotion;
        mTextViewCheckinPromotion.setText(promotion.getTitle());
        // Picasso loads the first photo asynchronously. When the photo list is null or empty, the
        // image view is hidden instead.
        if (promotion.getPhotos() != null && !promotion.getPhotos().isEmpty()) {
            Picasso.with(this)
                    .load(promotion.getFirstPhoto().getUrl())
                    .into(mImageViewCheckinPromotion);
        } else {
            mImageViewCheckinPromotion.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCheckinPromotion(boolean animate) {
        // The not-now button is shown in both modes, before the card itself.
        mNotNowButton.setVisibility(View.VISIBLE);
        if (animate) {
            mContentCheckinPromotion.setVisibility(View.VISIBLE);
            // Alpha starts at 0, so the card fades in to fully opaque over one second.
            mContentCheckinPromotion.setAlpha(0);
            // Clearing the listener drops the one a previous animated hide left behind; otherwise
            // its onAnimationEnd would set the card GONE as soon as this fade-in finished.
            mContentCheckinPromotion.animate()
                    .setListener(null)
                    .setDuration(1000)
                    .alpha(1);
        } else {
            mContentCheckinPromotion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideCheckinPromotion(boolean animate) {
        if (animate) {
            // Visibility turns GONE only when the fade ends. The listener stays on the view's
            // animator until a later show animation clears it.
            mContentCheckinPromotion.animate()
                    .setDuration(1000)
                    .alpha(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            mContentCheckinPromotion.setVisibility(View.GONE);
                        }
                    });
        } else {
            mContentCheckinPromotion.setVisibility(View.GONE);
        }
    }

    @OnClick (R.id.buttonGetCheckinPromotion)
    public void onCheckinClicked() {
        // mCheckinPromotion is whatever setCheckinPromotion stored last, or null if it was never
        // called.
        mPresenter.onCheckinClicked(mCheckinPromotion);
    }

    @OnClick (R.id.button_not_now)
    public void closeCheckin() {
        // Always takes the animated path, a one-second fade; the not-now button's own visibility
        // is not changed here.
        hideCheckinPromotion(true);
    }

    @Override
    public void showPromotionScreen(CommerceDTO commerce, PromotionDTO promotion) {
        // The logo URL is passed only when the commerce has a logo, otherwise null; the commerce
        // itself must be non-null.
        startActivityForResult(
                PromotionDetailsActivity.createIntent(
                        this,
                        promotion,
                        null,
                        commerce.getLogo() != null ? commerce.getLogo().getUrl() : null),
                3
        );
    }

    private void createShareIntent() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.home_menu_share));
        // The shared text is a store listing link built from this app's own package name.
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
        startActivity(Intent.createChooser(share, getString(R.string.home_menu_share)));
    }

    @Override
    public void registerDevice() {
        //check if Google Services available
        if (checkPlayServices()) {

            // Start IntentService to register this application with GCM.
            Intent intent = new Intent(this, RegistrationIntentService.class);
            // Reached only when checkPlayServices returns true; in every other case nothing is
            // registered here.
            startService(intent);
        }
    }

    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        // Any result other than SUCCESS returns false. A problem the user can resolve, such as an
        // outdated Play Services, shows the library's error dialog. Anything else logs the problem
        // and finishes this activity.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, -1).show();
            } else {
                Log.i("GCM", "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    @Override
    public void showSurveyDialog(String commerceName) {
        FragmentManager fm = getSupportFragmentManager();
        // This activity implements SurveyDialog.SubmitSurveyListener, and onSubmit and onSkip
        // below pass the answer or the skip on to the presenter.
        SurveyDialog surveyDialog = SurveyDialog.newInstance(0, commerceName);
        surveyDialog.show(fm, null);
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
        FragmentManager fm = getSupportFragmentManager();
        // Follows the survey pattern: onGoToTripAdvisor, from
        // TripadvisorDialog.TripAdvisorDialogListener, handles the follow-up.
        TripadvisorDialog tripadvisorDialog = TripadvisorDialog.newInstance(0,  path, points, score);
        tripadvisorDialog.show(fm, null);
    }

    @Override
    public void onGoToTripAdvisor(String path) {
        // path is parsed as a full URI, and the view intent is started only if some app can open
        // it.
        Uri webpage = Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void showUnavailableDialog() {
        // The positive button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.no_order_time)
                .setPositiveButton(R.string.delivery_continue, null)
                .create().show();
    }
}
