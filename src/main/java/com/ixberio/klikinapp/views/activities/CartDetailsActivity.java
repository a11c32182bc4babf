/*
 * Shows the cart of an order and hands the order logic to an injected CartDetailsPresenter, acting
 * as its CartDetailsView. The Intent from createIntent carries the order, config and promotions as
 * Gson JSON. initPresenter attaches the view, parses those extras and gives them to the presenter,
 * which then drives the screen through callbacks such as showChoosenProducts, updateSubtotal and
 * the show...Screen methods. Order type changes use a sub-activity under request code 12. The
 * contact, payment and confirmation screens use request code 1, and their RESULT_OK closes this
 * activity with RESULT_OK too. Prices arrive as integer hundredths and are scaled by 0.01 for
 * display.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.entities.CartProductDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.mvp.presenters.CartDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.CartDetailsView;
import com.ixberio.klikinapp.views.adapters.ProductsCartAdapter;
import com.ixberio.klikinapp.views.fragments.dialogs.OrderSlotSelectionDialog;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class CartDetailsActivity extends BaseActivity implements CartDetailsView,
        OrderSlotSelectionDialog.SlotSelectionListener
{
    private static final String EXTRA_ORDER = "extras.order";
    private static final String EXTRA_CONFIG = "extras.config";
    private static final String EXTRA_FIRST_ORDER_PROMOTION = "extras.first_order_promotion";
    private static final String EXTRA_GIFT_PROMOTIONS = "extras.gift_promotions";

    @Bind(R.id.cart_details_change_type_button) Button mTypeButton;
    @Bind(R.id.cart_details_products_list) RecyclerView mList;
    @Bind(R.id.cart_details_subtotal_text_view) TextView mSubtotalTextView;
    @Bind(R.id.delivery_time_text_view) TextView mDeliveryTimeTextView;
    @Bind(R.id.delivery_price_text_view) TextView mDeliveryPriceTextView;

    /**
     * Set by the Dagger inject call in initInjector and null before that runs, so initPresenter
     * depends on it.
     */
    @Inject CartDetailsPresenter mPresenter;

    private ProductsCartAdapter mAdapter;
    /**
     * Kept alongside the presenter's copy because the adapter, the subtotal text and the contact
     * screen read its currency and settings.
     */
    private OrderConfigDTO mConfig;
    private OrderDTO mOrder;
    private List<PromotionDTO> mGiftPromotionsList;
    private PromotionDTO mFirstOrderPromotion;

    /**
     * Each object is serialized with Gson into a JSON string extra; a null argument becomes the
     * JSON text null and parses back to null.
     */
    public static Intent createIntent(Context context, OrderDTO order, OrderConfigDTO config,
                                      List<PromotionDTO> giftPromotionsList, PromotionDTO firstOrderPromotion) {
        Intent i = new Intent(context, CartDetailsActivity.class);
        i.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        i.putExtra(EXTRA_CONFIG, new Gson().toJson(config));
        i.putExtra(EXTRA_GIFT_PROMOTIONS, new Gson().toJson(giftPromotionsList));
        i.putExtra(EXTRA_FIRST_ORDER_PROMOTION, new Gson().toJson(firstOrderPromotion));

        return i;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_cart_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.cart_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Binding comes after setContentView so the @Bind views already exist in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();

        // Get order data
        mConfig = new Gson().fromJson(getIntent().getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class);
        mOrder = new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class);
        // The gift list needs a TypeToken because Gson cannot otherwise know the list's element
        // type at runtime.
        mGiftPromotionsList = new Gson().fromJson(getIntent().getStringExtra(EXTRA_GIFT_PROMOTIONS),
                                                  new TypeToken<List<PromotionDTO>>() {}.getType());
        mFirstOrderPromotion = new Gson().fromJson(getIntent().getStringExtra(EXTRA_FIRST_ORDER_PROMOTION),
                                                   PromotionDTO.class);

        mPresenter.setConfig(mConfig);
        mPresenter.setCart(mOrder);
        mPresenter.setGiftPromotionList(mGiftPromotionsList);
        mPresenter.setFirstOrderPromotion(mFirstOrderPromotion);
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
    CartDetailsPresenter getPresenter() {
        return mPresenter;
    }

    // ----------------------------------------------------------------
    // CartDetailsView
    // ----------------------------------------------------------------

    @Override
    public void showOrderType(String orderType) {
        mTypeButton.setText(new OrderType(orderType).getLocaleValue(this));
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 12 is the order type screen; its three extras are passed on as type, name,
        // table, which is not the order they are read in.
        if (requestCode == 12) {
            if (resultCode == RESULT_OK) {
                String selectedOrderType = data.getStringExtra("extra_type");
                String selectedTable = data.getStringExtra("extra_table");
                String selectedName = data.getStringExtra("extra_name");
                mPresenter.updateOrderData(selectedOrderType, selectedName, selectedTable);
            }
        } else if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick(R.id.cart_details_change_type_button)
    void changeType() {
        mPresenter.showTypeSelectionScreen();
    }

    @Override
    public void showTypeSelectionScreen(CommerceRequestDTO commerce, OrderConfigDTO config) {
        // Request code 12 routes the chosen type back into onActivityResult.
        startActivityForResult(OrderTypeActivity.newIntent(this, commerce, config, true), 12);
    }

    @OnClick(R.id.cart_details_add_button)
    @Override
    public void showProductsScreen() {
        // Finishes without setting a result, so the caller sees no RESULT_OK.
        finish();
    }

    @Override
    public void showChoosenProducts(List<CartProductDTO> products) {
        // The adapter is built once, with the config's currency and the presenter as listener for
        // amount changes; later calls only swap the list and redraw it.
        if (mAdapter == null) {
            mAdapter = new ProductsCartAdapter(this, products, mConfig.getCurrency());
            mAdapter.setOnProductAmountChangedListener(mPresenter);
            mList.setLayoutManager(new LinearLayoutManager(this));
            mList.setAdapter(mAdapter);
        } else {
            mAdapter.setProducts(products);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, including ones it does not handle.
        return true;
    }

    @Override
    public void updateSubtotal(float subtotal) {
        // The subtotal is in hundredths: 1250 is passed as 12.5 to the set_price format, next to
        // the locale name of the config currency.
        mSubtotalTextView.setText(String.format(getString(R.string.set_price), subtotal * .01F,
                new Currency(mConfig.getCurrency()).getLocaleValue(this)));
    }

    @OnClick(R.id.cart_details_finish_button)
    public void goToPayments() {
        mPresenter.endOrder();
    }

    @Override
    public void showDeliveryInfoScreen(OrderDTO order, PaymentDTO paymentDetails) {
        // Request code 1 ties this screen to the close-on-success branch in onActivityResult.
        startActivityForResult(OrderContactActivity.newIntent(this, order, paymentDetails, mConfig),
                1);
    }

    @Override
    public void showPickupDialog(OrderSlotsDTO slots) {
        FragmentManager fm = getSupportFragmentManager();
        // This activity implements SlotSelectionListener, whose onSlotSelected passes the picked
        // date to the presenter.
        OrderSlotSelectionDialog.newInstance(0,
                R.string.order_selection_pickup_time,
                slots).show(fm, null);
    }

    @Override
    public void showOrderConfirmationScreen(OrderDTO order, int kliks) {
        // Uses request code 1, so a RESULT_OK from confirmation also closes the cart.
        startActivityForResult(
                OrderConfirmationActivity.newIntent(this, order, 0),
                1);
    }

    @Override
    public void showPaymentOptions(OrderDTO order, PaymentDTO paymentDetails, OrderConfigDTO config,
                                   List<PromotionDTO> giftPromotionList, PromotionDTO firstOrderPromotion) {
        startActivityForResult(CartPaymentActivity
            .newIntent(this, order, paymentDetails, config, giftPromotionList, firstOrderPromotion),
            1);
    }

    // ----------------------------------------------------------------
    // SlotSelectionListener
    // ----------------------------------------------------------------

    @Override
    public void onSlotSelected(SlotTimeValueDTO slotTimeValue, Date selectedDate) {
        // Only the date is forwarded; slotTimeValue is not passed on.
        mPresenter.setPickupTime(selectedDate);
    }

    @Override
    public void showMinimumPriceDialog(int minimumPrice, String currency) {
        // minimumPrice is in hundredths, so 1000 becomes 10.0 in the message; the string is parsed
        // as HTML, and the OK button only dismisses the dialog.
        new AlertDialog.Builder(this)
            .setMessage(Html.fromHtml(String.format(
                getString(R.string.remember_minimum_price_for_delivery), minimumPrice * 0.01f,
                new Currency(currency).getLocaleValue(this))))
            .setPositiveButton(android.R.string.ok, null)
            .create()
            .show();
    }

    @Override
    public void showDeliveryPrice(int minPrice, String currency) {
        // The price view becomes visible only when the presenter calls this; minPrice is scaled by
        // 0.01 like the other prices.
        mDeliveryPriceTextView.setVisibility(View.VISIBLE);
        mDeliveryPriceTextView.setText(
                Html.fromHtml(String.format(
                        getString(R.string.my_orders_adapter_delivery_price),
                        minPrice * 0.01f,
                        new Currency(currency).getLocaleValue(this))));
    }

    @Override
    public void showDeliveryDuration(int delMinutes, int delTimeUnit) {
        mDeliveryTimeTextView.setVisibility(View.VISIBLE);
        // delTimeUnit is a string resource id resolved with getString, so the text shows the
        // minutes followed by that unit's label.
        mDeliveryTimeTextView.setText(Html.fromHtml(
                String.format(getString(R.string.average_delivery_time), delMinutes, getString(delTimeUnit))));
    }
}
