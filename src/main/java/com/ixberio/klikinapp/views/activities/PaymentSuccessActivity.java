/*
 * Result screen shown after a payment, using the booking success layout over a blurred background.
 * The track id and an optional order, sent as JSON, are read from the intent. setOrder receives
 * the decoded order, which is null when the two-argument newIntent was used, and getPoints
 * receives the track id. The presenter replies through showKliks or hideKliks,
 * showDeliveryDuration, setTitle and setNotPaidMessage. Closing by button or back always returns
 * RESULT_OK, which the options and scanner screens treat as a signal to finish as well.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.mvp.presenters.PaymentSuccessPresenter;
import com.ixberio.klikinapp.mvp.views.PaymentSuccessView;
import com.ixberio.klikinapp.utils.IxberioBackground;

import javax.inject.Inject;

public class PaymentSuccessActivity extends BaseActivity implements PaymentSuccessView {
    private static final String EXTRA_ORDER = "extra.order";
    private static final String EXTRA_PAYMENT = "extra.payment";

    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.message)
    TextView mMessage;
    @Bind(R.id.success_booking_kliks_text_view)
    TextView mKliksTextView;
    @Bind(R.id.delivery_time_text_view)
    TextView mDeliveryTimeTextView;

    @Inject
    PaymentSuccessPresenter mPresenter;

    /**
     * This variant also carries the order. The two-argument variant below leaves the order extra
     * unset.
     */
    public static Intent newIntent(Context context, String trackId,
                                   OrderDTO order) {
        Intent intent = new Intent(context, PaymentSuccessActivity.class);
        intent.putExtra(EXTRA_PAYMENT, trackId);
        intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        return intent;
    }

    public static Intent newIntent(Context context, String trackId) {
        Intent intent = new Intent(context, PaymentSuccessActivity.class);
        intent.putExtra(EXTRA_PAYMENT, trackId);
        return intent;
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder().activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    PaymentSuccessPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    void initUi() {
        // The window background is set after the layout is inflated, and the views are bound
        // before the texts below are set on them.
        setContentView(R.layout.activity_booking_success);
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
        ButterKnife.bind(this);
        mTitle.setText(R.string.payment_success);
        // INVISIBLE keeps the views' space in the layout. They stay hidden until showKliks or
        // setNotPaidMessage reveals them.
        mMessage.setVisibility(View.INVISIBLE);
        mKliksTextView.setVisibility(View.INVISIBLE);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // When no order extra was sent, getStringExtra returns null and Gson turns that into a
        // null order.
        mPresenter.setOrder(new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER),
                OrderDTO.class));
        mPresenter.getPoints(getIntent().getStringExtra(EXTRA_PAYMENT));
    }

    @OnClick(R.id.success_booking_button)
    void close() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through close, so leaving by back also reports RESULT_OK and finishes the
        // calling screens.
        close();
    }

    @Override
    public void hideKliks() {
        mKliksTextView.setVisibility(View.INVISIBLE);
        mMessage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showKliks(int kliks) {
        mKliksTextView.setVisibility(View.VISIBLE);
        // The kliks count is filled into the details_kliks format string. The message view is
        // revealed together with it.
        mKliksTextView.setText(String.format(getString(R.string.details_kliks),
                kliks));
        mMessage.setVisibility(View.VISIBLE);
    }

    /**
     * This screen shows no progress indicator, so both progress callbacks do nothing.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showDeliveryDuration(@StringRes int message, int duration,
                                     @StringRes int time) {
        mDeliveryTimeTextView.setVisibility(View.VISIBLE);
        // message is a format resource that takes the duration and then the text of the time
        // resource. The result is parsed as HTML, so markup in the string is shown styled rather
        // than as literal tags.
        mDeliveryTimeTextView.setText(Html.fromHtml(String.format(getString(message), duration,
                getString(time))));
    }

    @Override
    public void setTitle(@StringRes int title) {
        mTitle.setText(title);
        // A failure setting the action bar title is only printed. The title text view has already
        // been updated above it.
        try {
            getSupportActionBar().setTitle(getString(title));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setNotPaidMessage() {
        mMessage.setVisibility(View.VISIBLE);
        mMessage.setText(R.string.order_not_paid_message);
    }
}
