/*
 * Fills a screen with the points, check-in and booking settings of one commerce. initPresenter
 * reads the commerce id passed to newIntent and hands it to an injected HowToGetKliksPresenter,
 * which it asks for the points and booking configurations. Results arrive through the
 * HowToGetKliksView callbacks below. These fill in the klik line, the check-in policy text and the
 * booking line, or hide their sections. showProgress and hideProgress toggle the progress view.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.CheckinType;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.CheckinSlotDTO;
import com.ixberio.klikinapp.mvp.presenters.HowToGetKliksPresenter;
import com.ixberio.klikinapp.mvp.views.HowToGetKliksView;

import java.util.List;

import javax.inject.Inject;

public class HowToGetKliksActivity extends BaseActivity implements HowToGetKliksView {

    private static final String EXTRA_COMMERCE = "extras.commerceId";

    /**
     * Injected by initInjector; initPresenter dereferences it, so injection has to happen before
     * initPresenter runs.
     */
    @Inject
    HowToGetKliksPresenter mPresenter;

    @Bind(R.id.policy_layout)
    View mPoliciyLayout;
    @Bind(R.id.progress_view)
    View mProgressView;
    @Bind(R.id.policy_type)
    TextView mPolicyType;
    @Bind(R.id.policy_content)
    TextView mPolicyContent;
    @Bind(R.id.separatorBooking)
    View mSeparatorBooking;
    @Bind(R.id.title)
    TextView mTextView;
    @Bind(R.id.bookingTitle)
    TextView mBookingTextView;

    public static Intent newIntent(Context context, String commerceId) {
        Intent i = new Intent(context, HowToGetKliksActivity.class);
        i.putExtra(EXTRA_COMMERCE, commerceId);
        return i;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_how_to_get_kliks);
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // getStringExtra gives null if the extra was not set, and the id is passed unchanged to
        // both requests.
        String id = getIntent().getStringExtra(EXTRA_COMMERCE);
        mPresenter.getPointsConfig(id);
        mPresenter.getBookingConfig(id);
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        // Builds the activity component from the application's app component and injects
        // mPresenter into this activity.
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    HowToGetKliksPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setKliks(int kliks, String currency) {
        mTextView.setVisibility(View.VISIBLE);
        // The promotions_change template gets the klik count and the currency's getLocaleValue
        // text, and Html.fromHtml renders its markup.
        mTextView.setText(Html.fromHtml(String.format(getString(R.string.promotions_change), kliks, new Currency(currency).getLocaleValue(this))));
    }

    @OnClick(R.id.close_button)
    void onCloseButtonClicked() {
        finish();
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the progress view's space in the layout, whereas the sections below are
        // hidden with GONE.
        mProgressView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setCheckinType(String type) {
        mPolicyType.setText(Html.fromHtml(String.format(getString(R.string.checkin_type), new CheckinType(type).getLocaleValue(this))));
    }

    @Override
    public void setSimpleCheckinContent(int points) {
        mPolicyContent.setText(Html.fromHtml(String.format(getString(R.string.checkin_kliks), points)));
    }

    @Override
    public void setSlotContent(int points, List<CheckinSlotDTO> slots) {
        // Each slot adds one line built from its start, end and points, and a final line gives the
        // points outside all ranges. Two slots give three lines; an empty list gives only the
        // final line. Joining into a String keeps only the plain text of each Html.fromHtml
        // result.
        String result = "";
        for (CheckinSlotDTO slot : slots) {
            result += Html.fromHtml(String.format(getString(R.string.checkin_inside_range_kliks), slot.getStart(), slot.getEnd(), slot.getPoints())) + "\n";
        }
        result += Html.fromHtml(String.format(getString(R.string.checkin_outside_range_kliks), points));
        mPolicyContent.setText(result);
    }

    @Override
    public void hideCheckinLayout() {
        mPoliciyLayout.setVisibility(View.GONE);
    }

    @Override
    public void showBookingLayout(int points) {
        // Unlike the other setters, this text is not passed through Html.fromHtml.
        mBookingTextView.setText(String.format(getString(R.string.promotions_kliks_per_booking), points));
        mBookingTextView.setVisibility(View.VISIBLE);
        mSeparatorBooking.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBookingLayout() {
        // The booking title and its separator are hidden together so that no stray divider
        // remains.
        mBookingTextView.setVisibility(View.GONE);
        mSeparatorBooking.setVisibility(View.GONE);
    }

}
