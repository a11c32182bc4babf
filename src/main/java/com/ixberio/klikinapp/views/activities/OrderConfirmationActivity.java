/*
 * Shows the result of a placed order over a blurred background. The order and the earned kliks
 * arrive as intent extras, and the presenter decides what to show. In response, the activity fills
 * in the title, subtitle, optional message, kliks and delivery time. Pressing the confirm button
 * returns RESULT_OK and closes the screen.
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

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderConfirmationPresenter;
import com.ixberio.klikinapp.mvp.views.OrderConfirmationView;
import com.ixberio.klikinapp.utils.IxberioBackground;

import javax.inject.Inject;

public class OrderConfirmationActivity extends BaseActivity implements OrderConfirmationView {

    /**
     * The order travels as Gson JSON text, while the kliks count travels as a plain int extra.
     */
    private final static String EXTRA_ORDER = "extras.order";
    private final static String EXTRA_KLIKS = "extras.kliks";

    @Inject
    OrderConfirmationPresenter mPresenter;
    @Bind(R.id.confirmation_title_text_view)
    TextView mTitleTextView;
    @Bind(R.id.confirmation_subtitle_text_view)
    TextView mSubtitleTextView;
    @Bind(R.id.confirmation_message_text_view)
    TextView mMessageTextView;
    @Bind(R.id.confirmation_kliks)
    TextView mKliksTextView;
    @Bind(R.id.delivery_time_text_view)
    TextView mDeliveryTimeTextView;

    public static Intent newIntent(final Context context, final OrderDTO order, final int kliks) {
        final Intent intent = new Intent(context, OrderConfirmationActivity.class);
        intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        intent.putExtra(EXTRA_KLIKS, kliks);
        return intent;
    }

    @Override
    void initUi() {
        // UI
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
        setContentView(R.layout.activity_order_confirmation);
        // Binding must follow setContentView, because the views are found in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        // Here attachView runs before onCreate, the reverse of the new order screen. Both setters
        // run after the view is attached.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // A missing kliks extra falls back to 0.
        mPresenter.setKliks(getIntent().getIntExtra(EXTRA_KLIKS, 0));
        // The decoded order is passed along with the context. The JSON must hold an OrderDTO, as
        // written by newIntent.
        mPresenter.setOrder(this, new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class));
    }

    @Override
    void initInjector() {
        final IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    OrderConfirmationPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setToolbar(final String name, final String address) {
        getSupportActionBar().setTitle(name);
        getSupportActionBar().setSubtitle(address);
    }

    @Override
    public void setTitle(final String title) {
        mTitleTextView.setText(title);
    }

    @Override
    public void setSubtitle(final String subtitle) {
        mSubtitleTextView.setText(subtitle);
    }

    @Override
    public void setMessage(final String message) {
        // Visibility is set on every call, so a message shown after hideMessage appears again. The
        // GONE used by the hide methods collapses the space entirely.
        mMessageTextView.setVisibility(View.VISIBLE);
        mMessageTextView.setText(message);
    }

    @Override
    public void hideMessage() {
        mMessageTextView.setVisibility(View.GONE);
    }

    @Override
    public void hideKliks() {
        mKliksTextView.setVisibility(View.GONE);
    }

    @Override
    public void setKliks(final int kliks) {
        mKliksTextView.setVisibility(View.VISIBLE);
        // The booking_success_points string is formatted with the kliks number; for example, 25 is
        // inserted into its placeholder.
        mKliksTextView.setText(String.format(getString(R.string.booking_success_points), kliks));
    }

    @OnClick(R.id.confirmation_button)
    @Override
    public void endProcess() {
        // RESULT_OK tells the launching activity that the flow completed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showDeliveryDuration(final int deliveryDuration, final int unitStringRes) {
        mDeliveryTimeTextView.setVisibility(View.VISIBLE);
        // The formatted text is parsed with Html.fromHtml, so markup in average_delivery_time is
        // rendered rather than shown as text. The duration number and the unit text from
        // unitStringRes fill its placeholders, for example 30 and the unit string.
        mDeliveryTimeTextView.setText(Html.fromHtml(String.format(getString(R.string.average_delivery_time), deliveryDuration, getString(unitStringRes))));
    }
}
