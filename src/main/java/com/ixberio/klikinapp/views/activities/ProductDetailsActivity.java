/*
 * Lets the user configure one product before adding it to an order: quantity, extras and comments.
 * The product, delivery type and currency arrive in the launching intent. initPresenter hands the
 * product, delivery type and quantity picker to the presenter. onStart builds the list adapter
 * from the presenter's reference product. The presenter and adapter then share work through the
 * view interface. Dialogs for extras and comments report back through listener callbacks that
 * forward to the presenter. Price updates come back as cents and are shown formatted. The validity
 * and comments queries read from the adapter. The screen ends with RESULT_OK through addProduct,
 * or RESULT_CANCELED through cancel, back or any toolbar item.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.ExtraDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.mvp.presenters.ProductDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.ProductDetailsView;
import com.ixberio.klikinapp.views.adapters.ProductDetailsAdapter;
import com.ixberio.klikinapp.views.custom.NumberPicker;
import com.ixberio.klikinapp.views.fragments.dialogs.CommentsDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.ExtrasSelectionDialog;

import java.util.List;

import javax.inject.Inject;

public class ProductDetailsActivity extends BaseActivity implements ProductDetailsView,
        ExtrasSelectionDialog.ExtrasSelectionListener, CommentsDialog.InputCommentListener {

    private static final String EXTRA_PRODUCT = "extra.product";
    private static final String EXTRA_CURRENCY = "extra.currency";
    private static final String EXTRA_DELIVERY_TYPE = "extra.deliveryType";


    @Inject
    ProductDetailsPresenter mPresenter;

    @Bind(R.id.product_details_total_price)
    TextView mTotalPriceTextView;
    @Bind(R.id.quantity_picker)
    NumberPicker mPicker;

    @Bind(R.id.products_details_recycler)
    RecyclerView mProductDetailsRecycler;

    private ProductDetailsAdapter mProductDetailsAdapter;
    /**
     * Set in initUi from the intent. It is used both by the adapter and by updateTotalPrice for
     * the currency label.
     */
    private String mCurrency;


    public static Intent createIntent(Context context, ProductDTO product, String deliveryType, String currency) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra(EXTRA_PRODUCT, new Gson().toJson(product));
        intent.putExtra(EXTRA_CURRENCY, currency);
        intent.putExtra(EXTRA_DELIVERY_TYPE, deliveryType);
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_product_details_new);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ButterKnife.bind(this);
        mCurrency = getIntent().getStringExtra(EXTRA_CURRENCY);
    }

    /**
     * Builds a new adapter on every onStart, so state held by a previous adapter does not carry
     * over. It reads the presenter's reference product, so setReferenceProduct must already have
     * run in initPresenter.
     */
    @Override
    public void onStart() {
        super.onStart();
        mProductDetailsAdapter = new ProductDetailsAdapter(this,
                mPresenter.getReferenceProduct(), mCurrency, mPresenter);
        mProductDetailsRecycler.setAdapter(mProductDetailsAdapter);
        mProductDetailsRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        ProductDTO product = new Gson().fromJson(
                getIntent().getStringExtra(EXTRA_PRODUCT),
                ProductDTO.class
        );
        String deliveryType = getIntent().getStringExtra(EXTRA_DELIVERY_TYPE);
        mPresenter.setReferenceProduct(product);
        mPresenter.setDeliveryType(deliveryType);
        // Passes the bound picker view itself, so ButterKnife binding must come first.
        mPresenter.setPicker(mPicker);
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    ProductDetailsPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Any menu item, not only home, cancels the flow.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        cancelFlow();
        return true;
    }

    @Override
    public void onBackPressed() {
        cancelFlow();
    }

    private void cancelFlow() {
        this.setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Routes the base price through the same cents-to-text formatting as later updates.
     */
    @Override
    public void setProductBasePrice(float price) {
        updateTotalPrice(price);
    }

    @Override
    public void updateTotalPrice(float price) {
        // price is given in cents
        float aux = 0.01F * price;
        String formattedPrice = String.format(
                this.getString(R.string.set_price),
                aux,
                new Currency(mCurrency).getLocaleValue(this)
        );
        mTotalPriceTextView.setText(formattedPrice);
    }

    /**
     * View callback that closes the screen with RESULT_OK so the caller can take the configured
     * product.
     */
    @Override
    public void addProduct() {
        this.setResult(Activity.RESULT_OK);
        finish();
    }

    @OnClick(R.id.product_details_cancel_button)
    @Override
    public void cancelProductOrder() {
        cancelFlow();
    }

    /**
     * Validity is decided entirely by the adapter, which only exists once onStart has run.
     */
    @Override
    public boolean validateProduct() {
        return mProductDetailsAdapter.validateProduct();
    }

    /**
     * Package-visible click target for the generated binder. The presenter decides whether and how
     * the product is added.
     */
    @OnClick(R.id.product_details_add_button)
    public void onAddClick() {
        mPresenter.addProduct();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showExtrasDialog(List<ExtraDTO> extras) {
        FragmentManager fm = getSupportFragmentManager();
        ExtrasSelectionDialog dialog = ExtrasSelectionDialog.newInstance(0, extras);
        // The dialog is shown with a null tag, so it cannot later be found by tag in the fragment
        // manager.
        dialog.show(fm, null);
    }

    @Override
    public void showCommentsDialog() {
        FragmentManager fm = getSupportFragmentManager();
        CommentsDialog dialog = CommentsDialog.newInstance(0);
        dialog.show(fm, null);
    }

    /**
     * ExtrasSelectionDialog callback. It passes the chosen extras to the presenter along with this
     * activity as context.
     */
    @Override
    public void onExtrasSelected(List<ExtraDTO> extraDTOs) {
        mPresenter.setSelectedExtras(this, extraDTOs);
    }

    @Override
    public void onInputComment(String comments) {
        mPresenter.setComments(this, comments);
    }

    /**
     * Comments are read back from the adapter, not from the presenter.
     */
    @Override
    public String getComments() {
        return mProductDetailsAdapter.getComments();
    }

}
