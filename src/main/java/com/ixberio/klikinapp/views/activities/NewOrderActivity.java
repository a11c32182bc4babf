/*
 * Hosts the new-order flow. It decodes the order, its configuration and its promotions from JSON
 * intent extras, then shows a stack of fragments that starts with the order categories. The
 * presenter drives the cart count, price and details button through the view methods here. The
 * back key and the toolbar home button both go through checkEmptyCart, which removes the top
 * fragment or, on the last fragment with items in the cart, asks before closing. When the cart
 * details screen returns RESULT_OK, this activity closes with RESULT_OK as well.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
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
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.NewOrderPresenter;
import com.ixberio.klikinapp.mvp.views.NewOrderView;
import com.ixberio.klikinapp.views.fragments.OrderCategoriesFragment;

import java.util.List;

import javax.inject.Inject;

public class NewOrderActivity extends BaseActivity implements NewOrderView {

    /**
     * Keys for the JSON strings that createIntent writes and initUi reads; both sides must agree
     * on the key and on the type decoded.
     */
    private static final String EXTRA_ORDER = "extras.order";
    private static final String EXTRA_CONFIG = "extras.config";
    private static final String EXTRA_GIFT_PROMOTIONS = "extras.gift_promotions";
    private static final String EXTRA_FIRST_ORDER_PROMOTION = "extras.first_order_promotion";

    @Inject
    NewOrderPresenter mPresenter;
    @Bind(R.id.cart_counter_text_view)
    TextView mCounterTextView;
    @Bind(R.id.cart_price_text_view)
    TextView mPriceTextView;
    @Bind(R.id.cart_button)
    Button mButton;
    private OrderDTO mOrder;
    private OrderConfigDTO mConfig;
    private List<PromotionDTO> mGiftPromotionsList;
    private PromotionDTO mFirstOrderPromotion;

    /**
     * Serializes each argument with Gson so that only strings travel in the intent. A null
     * argument becomes the JSON text null and decodes back to null.
     */
    public static Intent createIntent(Context context, OrderDTO order, OrderConfigDTO config, List<PromotionDTO> giftPromotionsList, PromotionDTO firstOrderPromotion) {
        Intent intent = new Intent(context, NewOrderActivity.class);
        intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        intent.putExtra(EXTRA_CONFIG, new Gson().toJson(config));
        intent.putExtra(EXTRA_GIFT_PROMOTIONS, new Gson().toJson(giftPromotionsList));
        intent.putExtra(EXTRA_FIRST_ORDER_PROMOTION, new Gson().toJson(firstOrderPromotion));
        return intent;
    }

    @Override
    void initUi() {
        // The layout must be set before the toolbar lookup and before ButterKnife.bind below,
        // since both search it.
        setContentView(R.layout.activity_new_order);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // These are decoded here, not in initPresenter. initPresenter hands these fields to the
        // presenter, so initUi has to run first.
        mOrder = new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class);
        mConfig = new Gson().fromJson(getIntent().getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class);
        // The anonymous TypeToken keeps the PromotionDTO element type. A plain List class would
        // lose it, and Gson would build generic maps instead of PromotionDTO objects.
        mGiftPromotionsList = new Gson().fromJson(getIntent().getStringExtra(EXTRA_GIFT_PROMOTIONS), new TypeToken<List<PromotionDTO>>() {
        }.getType());
        mFirstOrderPromotion = new Gson().fromJson(getIntent().getStringExtra(EXTRA_FIRST_ORDER_PROMOTION), PromotionDTO.class);

        // Add first fragment
        final OrderCategoriesFragment fragment = OrderCategoriesFragment.newInstance(mOrder, mOrder.getCommerceId(), mOrder.getDelivery(), mConfig);
        // The fragment is built on every call but added only when the container is empty. A
        // container that already holds a fragment therefore does not get a second categories
        // screen stacked on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            addFragment(fragment);
        }

        // Binding happens last, so the cart views are only usable once initUi has finished.
        ButterKnife.bind(this);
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
    public NewOrderPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    void initPresenter() {
        // The setters run after attachView, so the presenter already has its view when it receives
        // the order, config and promotions.
        mPresenter.onCreate();
        mPresenter.attachView(this);
        mPresenter.setOrder(mOrder);
        mPresenter.setConfig(mConfig);
        mPresenter.setGiftPromotionList(mGiftPromotionsList);
        mPresenter.setFirstOrderPromotion(mFirstOrderPromotion);
    }

    @Override
    public void addFragment(Fragment fragment) {
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void removeLastFragment() {
        // The activity finishes when the fragment list has at most one entry or a null entry at
        // index 1. Otherwise the fragment currently shown in the container is removed. For
        // example, with categories plus one pushed fragment the size is 2 and index 1 is set, so
        // only the pushed fragment goes.
        final int numberFragments = getSupportFragmentManager().getFragments().size();
        if (numberFragments <= 1 || getSupportFragmentManager().getFragments().get(1) == null) {
            // Finish if it's the last one
            finish();
        } else {
            final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(getSupportFragmentManager().findFragmentById(R.id.fragment_container));
            fragmentTransaction.commit();
        }
    }

    @Override
    public void setToolbar(final String name, final String address) {
        getSupportActionBar().setTitle(name);
        getSupportActionBar().setSubtitle(address);
    }

    @Override
    public void updateCounter(final int count) {
        // A count of 0 or less hides the badge with INVISIBLE. INVISIBLE keeps the badge's space,
        // so the layout around it does not shift.
        if (count > 0) {
            mCounterTextView.setVisibility(View.VISIBLE);
            mCounterTextView.setText(String.valueOf(count));
        } else {
            mCounterTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void updatePrice(float price, final String currencyString) {
        // The price arrives in hundredths of the currency unit and is scaled by 0.01, so 1250 is
        // passed to the format as 12.5, alongside the currency's locale text.
        final String cost = String.format(getString(R.string.set_price), (price * 0.01f), new Currency(currencyString).getLocaleValue(this));
        mPriceTextView.setText(cost);
    }

    @Override
    public void showOrderDetails(final OrderConfigDTO config, final OrderDTO order, final List<PromotionDTO> promotionList, final PromotionDTO firstOrderPromotion) {
        // Request code 1 is the code that onActivityResult matches to close this activity.
        startActivityForResult(CartDetailsActivity.createIntent(this, order, config, promotionList, firstOrderPromotion), 1);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onBackPressed() {
        checkEmptyCart();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                checkEmptyCart();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void showDetailsButton() {
        mButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDetailsButton() {
        mButton.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.cart_button)
    void showCart() {
        mPresenter.showCart();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only RESULT_OK for request 1 passes RESULT_OK back to the caller and finishes. A
        // cancelled result leaves the order screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uses the same fragment count as removeLastFragment. On the last fragment with a null or
     * empty cart, it removes directly, which finishes the activity. With items in the cart, it
     * shows a dialog whose positive button does that same removal, while any other choice leaves
     * everything as it is. Deeper fragments are removed without asking.
     */
    private void checkEmptyCart() {
        final int numberFragments = getSupportFragmentManager().getFragments().size();
        if (numberFragments == 1 || getSupportFragmentManager().getFragments().get(1) == null) {
            // Last fragment in stack
            final List<ProductRequestDTO> cart = mPresenter.getCart();
            if (cart == null || cart.isEmpty()) {
                // No items added, leave activity
                removeLastFragment();
            } else {
                // Ask for discarding items
                new MaterialDialog.Builder(this)
                        .content(R.string.new_order_cart_not_empty)
                        .positiveText(R.string.new_order_discard_cart)
                        .negativeText(R.string.new_order_discard_cart_cancel)
                        .onPositive((dialog, which) -> removeLastFragment())
                        .build()
                        .show();
            }
        } else {
            // Just remove fragment
            removeLastFragment();
        }
    }
}
