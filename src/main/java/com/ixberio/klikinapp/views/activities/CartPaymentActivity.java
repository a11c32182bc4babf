/*
 * Shows the checkout step of an order: kliks points spent, tip, delivery fee, discount, subtotal,
 * total and payment method, and starts payment. The caller packs the order, payment, config and
 * promotions into the intent as JSON through newIntent. initPresenter decodes them and hands them,
 * with the seek bar and tip picker, to CartPaymentPresenter. The presenter then drives the screen
 * through the CartPaymentView callbacks. Each follow-up screen is started with request code 1, and
 * an OK result from any of them closes this activity with OK as well.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.constants.PaymentMethod;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.CartPaymentPresenter;
import com.ixberio.klikinapp.mvp.views.CartPaymentView;
import com.ixberio.klikinapp.views.adapters.OrderPromotionsListAdapter;
import com.ixberio.klikinapp.views.custom.NumberPicker;
import com.ixberio.klikinapp.views.fragments.dialogs.PaymentMethodDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

public class CartPaymentActivity extends BaseActivity implements CartPaymentView,
        PaymentMethodDialog.MethodSelectionListener {

    /**
     * Each key links a value written in newIntent to the one read back in initPresenter; both
     * sides must use the same key and type.
     */
    private static final String EXTRA_ORDER = "extras.order";
    private static final String EXTRA_GIFT_PROMOTIONS = "extras.gift_promotions";
    private static final String EXTRA_FIRST_ORDER_PROMOTION = "extras.first_order_promotion";
    private static final String EXTRA_CONFIG = "extras.config";
    private static final String EXTRA_PAYMENT = "extras.payment";

    @Bind(R.id.kliks_layout)
    View mKliksLayout;

    @Bind(R.id.cart_details_kliks_title_text_view)
    TextView mKliksTitleTextView;

    @Bind(R.id.cart_details_kliks_text_view)
    TextView mSelectedKliksTextView;

    @Bind(R.id.cart_details_seekbar)
    SeekBar mSeekBar;

    @Bind(R.id.cart_details_tip_picker)
    NumberPicker mTipPicker;

    @Bind(R.id.cart_details_kliks_value_text_view)
    TextView mKliksValueTextView;

    @Bind(R.id.cart_details_tip_value_text_view)
    TextView mTipValueTextView;

    @Bind(R.id.cart_details_delivery_text_view)
    TextView mDeliveryTextView;

    @Bind(R.id.delivery_label)
    TextView mDeliveryLabel;

    @Bind(R.id.cart_details_total_text_view)
    TextView mTotalTextView;

    @Bind(R.id.cart_details_subtotal_text_view)
    TextView mSubtotalTextView;

    @Bind(R.id.tip_layout)
    View mTipLayout;

    @Bind(R.id.pay_button)
    Button mPayButton;

    @Bind(R.id.payment_method_text_view)
    TextView mPaymentMethod;

    @Bind(R.id.discount_layout)
    View mDiscountLayout;

    @Bind(R.id.discount_total)
    TextView mDiscountTotalText;

    @Bind(R.id.promotions_button)
    Button mPromotionsButton;

    /**
     * Supplied by initInjector and must be set before initPresenter uses it.
     */
    @Inject
    CartPaymentPresenter mPresenter;

    /**
     * Decoded from the intent in initPresenter and reused when the promotions adapter is first
     * built.
     */
    private List<PromotionDTO> mGiftPromotionsList;
    private PromotionDTO mFirstOrderPromotion;
    /**
     * Created lazily on the first promotions dialog and kept for the life of the activity.
     */
    private OrderPromotionsListAdapter mOrderPromotionsListAdapter;

    /**
     * Each argument is stored as its Gson JSON text; a null argument becomes the text "null",
     * which Gson turns back into null when decoding.
     */
    public static Intent newIntent(Context context, OrderDTO order, PaymentDTO payment,
                                   OrderConfigDTO config, List<PromotionDTO> giftPromotionList, PromotionDTO firstOrderPromotion) {
        Intent intent = new Intent(context, CartPaymentActivity.class);
        intent.putExtra(EXTRA_PAYMENT, new Gson().toJson(payment));
        intent.putExtra(EXTRA_CONFIG, new Gson().toJson(config));
        intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        intent.putExtra(EXTRA_GIFT_PROMOTIONS, new Gson().toJson(giftPromotionList));
        intent.putExtra(EXTRA_FIRST_ORDER_PROMOTION, new Gson().toJson(firstOrderPromotion));

        return intent;
    }


    @Override
    void initUi() {
        setContentView(R.layout.activity_cart_payment);
        // Binding must follow setContentView, since the binder searches the inflated layout for
        // every id.
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {

        // The view is attached before any data is set, so presenter callbacks made while receiving
        // the data can reach this screen.
        mPresenter.attachView(this);
        mPresenter.onCreate();

        mPresenter.setOrderConfig(new Gson().fromJson(getIntent().getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class));
        mPresenter.setOrder(new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class));
        // A TypeToken is needed because PromotionDTO.class alone cannot tell Gson the list's
        // element type.
        mGiftPromotionsList = new Gson().fromJson(getIntent().getStringExtra(EXTRA_GIFT_PROMOTIONS), new TypeToken<List<PromotionDTO>>()  {}.getType());
        mFirstOrderPromotion = new Gson().fromJson(getIntent().getStringExtra(EXTRA_FIRST_ORDER_PROMOTION), PromotionDTO.class);
        mPresenter.setGiftPromotionList(mGiftPromotionsList);
        mPresenter.setFirstOrderPromotion(mFirstOrderPromotion);

        mPresenter.setPayment((new Gson().fromJson(getIntent().getStringExtra(EXTRA_PAYMENT), PaymentDTO.class)));
        // The order data and payment are set on the presenter first, then the seek bar and tip
        // picker views are handed over for it to drive.
        mPresenter.getPoints(mSeekBar);
        mPresenter.setTipPicker(mTipPicker);

        // Asks the presenter for payment method options at startup, the same call the change
        // button makes.
        changePaymentMehtod();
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
    CartPaymentPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showKliks(int points) {
        mKliksLayout.setVisibility(View.VISIBLE);
        mKliksTitleTextView.setVisibility(View.VISIBLE);
        mKliksTitleTextView.setText(String.format(getString(R.string.cart_change_kliks), points));
    }

    @Override
    public void hideKliks() {
        mKliksTitleTextView.setVisibility(View.GONE);
        mKliksLayout.setVisibility(View.GONE);
    }

    @Override
    public void updateKliksPrice(float kliks, String currency) {
        // Amounts arrive in hundredths and are scaled by 0.01 for display, so 250 kliks are shown
        // as 2.50 in the given currency; the same scaling is used for tip, delivery fee, subtotal
        // and total.
        mKliksValueTextView.setText(String.format(getString(R.string.cart_equals), 0.01f * kliks,
                new Currency(currency).getLocaleValue(this)));
    }

    @Override
    public void updateKliksUsed(int kliks) {
        mSelectedKliksTextView.setText(String.valueOf(kliks));
    }

    @Override
    public void updateTipPrice(float price, String currency) {
        mTipValueTextView.setText(String.format(getString(R.string.cart_equals), 0.01f * price,
                new Currency(currency).getLocaleValue(this)));
    }

    @Override
    public void setDeliveryFees(float deliveryFee, String currency) {
        mDeliveryTextView.setVisibility(View.VISIBLE);
        mDeliveryLabel.setVisibility(View.VISIBLE);
        mDeliveryTextView.setText(String.format(getString(R.string.set_price), 0.01f * deliveryFee,
                new Currency(currency).getLocaleValue(this)));
    }

    @Override
    public void hideDeliveryFees() {
        mDeliveryTextView.setVisibility(View.GONE);
        mDeliveryLabel.setVisibility(View.GONE);
    }

    @Override
    public void updateTotal(float total, String currency) {
        mTotalTextView.setText(String.format(getString(R.string.set_price), 0.01f * total,
                new Currency(currency).getLocaleValue(this)));
    }

    @Override
    public void updateSubtotal(float subtotal, String currency) {
        mSubtotalTextView.setText(String.format(getString(R.string.set_price), 0.01f * subtotal,
                new Currency(currency).getLocaleValue(this)));
    }

    @Override
    public void showPaymentScreen(String paymentId, String url, OrderDTO orderDTO) {
        startActivityForResult(PaymentWebViewActivity.newIntent(
                this, paymentId, url, orderDTO), 1);
    }

    @Override
    public void showPaymentContactScreen(OrderDTO orderDTO, PaymentDTO paymentDTO, OrderConfigDTO configDTO) {
        startActivityForResult(OrderContactActivity.newIntent(this, orderDTO, paymentDTO, configDTO), 1);
    }

    @OnClick(R.id.pay_button)
    public void pay() {
        mPresenter.endOrder();
    }

    @Override
    public void showPaymentConfirmation(String paymentId, OrderDTO orderDTO) {
        startActivityForResult(PaymentSuccessActivity.newIntent(this, paymentId, orderDTO),
                1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any successful payment step closes this screen as well
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // Passing OK up lets the screen that opened this one react to the finished payment.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void showTipLayout() {
        mTipLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTipLayout() {
        mTipLayout.setVisibility(View.GONE);
    }

    @Override
    public void enablePayButton(boolean enable) {
        mPayButton.setEnabled(enable);
    }

    @Override
    public void setPaymentMethod(String paymentMethod) {
        mPaymentMethod.setText(String.format(getString(R.string.payment_method), new PaymentMethod(paymentMethod).getLocaleValue(this)));
    }

    @OnClick(R.id.change_payment_method_button)
    public void changePaymentMehtod() {
        mPresenter.getPaymentMethodOptions();
    }

    @Override
    public void showPaymentMethodOptions(String[] paymentMethodOptions, String currentPaymentMethod) {
        FragmentManager fm = getSupportFragmentManager();
        // Selecting a method in the dialog comes back through onMethodSelected.
        PaymentMethodDialog paymentMethodDialog = PaymentMethodDialog.newInstance(0, paymentMethodOptions, currentPaymentMethod);
        paymentMethodDialog.show(fm, null);
    }

    @Override
    public void showDiscount(int discount, double totalPrice, String currency) {
        if (discount > 0 && discount <= 100) {
            // totalPrice is in hundredths, scaled and rounded half-up to two places, so 1999 is
            // shown as 19.99.
            BigDecimal bd = new BigDecimal(0.01f * totalPrice);

            bd = bd.setScale(2, RoundingMode.HALF_UP);

            mDiscountTotalText.setText(String.format(getString(R.string.cart_discount_total), discount,
                    bd.doubleValue(), new Currency(currency).getLocaleValue(this)));
            mDiscountLayout.setVisibility(View.VISIBLE);
        } else {
            mDiscountLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideDiscount() {
        mDiscountLayout.setVisibility(View.GONE);
    }

    @Override
    public void onMethodSelected(String method) {
        mPresenter.updatePaymentMethod(method);
    }

    @Override
    public void showPromotionsButton() {
        mPromotionsButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePromotionsButton() {
        mPromotionsButton.setVisibility(View.GONE);
    }

    /**
     * The dialog content is a RecyclerView over the order's promotions; false keeps the custom
     * view out of a scroll wrapper so the list scrolls by itself.
     */
    @OnClick(R.id.promotions_button)
    void onPromotionsButtonPressed() {
        // Show dialog
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_order_promotions, false)
                .positiveText(R.string.cart_promotion_select)
                .negativeText(R.string.cart_promotion_discard)
                .onPositive((dialog1, which) -> dialog1.dismiss())
                .onNegative((dialog1, which) -> {
                    // Discarding empties the promotion id list of the presenter's own order in
                    // place, so no promotion stays selected on it.
                    mPresenter.getOrder().getPromotionIds().clear();
                    dialog1.dismiss();

                })
                .build();

        View view = dialog.getCustomView();

        // The adapter is kept across dialog openings and wraps the order object that the presenter
        // holds.
        if (mOrderPromotionsListAdapter == null) {
            mOrderPromotionsListAdapter = new OrderPromotionsListAdapter(this, mPresenter.getOrder(), mGiftPromotionsList);
        }

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each new dialog has its own RecyclerView, so the layout manager and the kept adapter are
        // attached again every time.
        recyclerView.setAdapter(mOrderPromotionsListAdapter);

        dialog.show();
    }

}
