/*
 * A thin view for OrderTypePresenter. initPresenter parses the commerce and config from the intent
 * and passes them on with the change-mode flag, and the presenter then shows or hides the type
 * buttons, the discount and the toolbar text. Each type button calls a start method on the
 * presenter, which may answer by calling one of the four show…Dialog methods. The dialogs report
 * back through the listener interfaces, and their values go to checkZip, checkDeliveryArea or
 * continueFlow. The step ends with startOrderFlow, returnResult or cancelFlow.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.RequestCode;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.DeliveryAreaDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderTypePresenter;
import com.ixberio.klikinapp.mvp.views.OrderTypeView;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.dialogs.DeliveryAreaInputDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.NameInputDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.TableInputDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.ZipInputDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * First step of an order: the user picks delivery, on site or take away, and the dialog of that
 * type asks for the zip or area, the table or the name. Then the order screen opens, whose
 * RESULT_OK closes this screen with RESULT_OK too. In change mode (from the cart) the chosen type,
 * name and table are returned instead, under EXTRA_TYPE, EXTRA_NAME and EXTRA_TABLE.
 */
public class OrderTypeActivity extends BaseActivity implements OrderTypeView,
        ZipInputDialog.InputValueListener, DeliveryAreaInputDialog.InputValueListener,
        TableInputDialog.TableValueListener, NameInputDialog.NameValueListener {

    /**
     * Keys for newIntent's extras, parsed back in initPresenter.
     */
    private static final String EXTRA_COMMERCE = "extra.commerce";
    private static final String EXTRA_CONFIG = "extra.config";
    /**
     * Stored as a boolean; initPresenter reads it with false as the default, so an intent without
     * it is treated as not in change mode.
     */
    private static final String EXTRA_CHANGE_MODE = "extra.change_mode";

    /**
     * Result keys read by CartDetailsActivity.
     */
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_NAME = "extra_name";
    public static final String EXTRA_TABLE = "extra_table";

    @Inject
    OrderTypePresenter mPresenter;

    @Bind(R.id.order_type_discount_text_view)
    TextView mDiscountTextView;
    @Bind(R.id.order_type_delivery_button)
    Button mDeliveryButton;
    @Bind(R.id.order_type_on_site_button)
    Button mOnSiteButton;
    @Bind(R.id.order_type_take_away_button)
    Button mTakeAwayButton;

    /**
     * Kept from initPresenter so that showDeliveryAreasDialog can read the delivery areas later;
     * it stays null until initPresenter has run.
     */
    private OrderConfigDTO mConfig;

    /**
     * The commerce and config travel as Gson JSON strings; changeMode is handed to the presenter
     * untouched.
     */
    public static Intent newIntent(Context context, CommerceRequestDTO commerce, OrderConfigDTO config, boolean changeMode) {
        Intent intent = new Intent(context, OrderTypeActivity.class);
        intent.putExtra(EXTRA_COMMERCE, new Gson().toJson(commerce));
        intent.putExtra(EXTRA_CONFIG, new Gson().toJson(config));
        intent.putExtra(EXTRA_CHANGE_MODE, changeMode);
        return intent;
    }

    @Override
    void initUi() {
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
        setContentView(R.layout.activity_order_type);
        ButterKnife.bind(this);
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
    void initPresenter() {
        // Here the presenter is attached and created before it receives the commerce and config,
        // unlike OrderContactActivity, where the extras come first.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        CommerceRequestDTO commerce = new Gson().fromJson(getIntent().getStringExtra(EXTRA_COMMERCE), CommerceRequestDTO.class);
        mConfig = new Gson().fromJson(getIntent().getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class);
        // mConfig is assigned before this call, so any delivery area dialog the presenter opens
        // from here can already read it.
        mPresenter.setCurrentCommerceAndConfig(commerce, mConfig, getIntent().getBooleanExtra(EXTRA_CHANGE_MODE, false));
    }

    @Override
    OrderTypePresenter getPresenter() {
        return mPresenter;
    }

    @OnClick(R.id.order_type_delivery_button)
    void onDeliveryClicked() {
        mPresenter.startDeliveryFlow();
    }

    @OnClick(R.id.order_type_on_site_button)
    void onOnSiteClicked() {
        mPresenter.startOnSiteFlow();
    }

    @OnClick(R.id.order_type_take_away_button)
    void onTakeAwayClicked() {
        mPresenter.startTakeAwayFlow();
    }

    @OnClick(R.id.order_type_cancel_button)
    @Override
    public void cancelFlow() {
        // Also bound to the cancel button; RESULT_CANCELED tells the caller that nothing was
        // chosen, and the presenter can end the flow the same way through OrderTypeView.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void setToolbar(String title, String subtitle) {
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setSubtitle(subtitle);
    }

    @Override
    public void startOrderFlow(OrderDTO order, OrderConfigDTO orderConfig, List<PromotionDTO> promotionsDTOs,
                               PromotionDTO promotionDTO) {
        // Uses the same ORDER_FLOW code that onActivityResult checks, so a finished order closes
        // this screen as well.
        startActivityForResult(NewOrderActivity.createIntent(this, order, orderConfig, promotionsDTOs, promotionDTO),
                RequestCode.ORDER_FLOW);
    }

    @Override
    public void returnResult(String typeText, String nameText, String tableText) {
        // The three strings go back as extras under the public keys, and the caller reads them
        // from the result Intent.
        Intent data = new Intent();
        data.putExtra(EXTRA_TYPE, typeText);
        data.putExtra(EXTRA_NAME, nameText);
        data.putExtra(EXTRA_TABLE, tableText);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished order closes the whole flow back to the caller.
        if (requestCode == RequestCode.ORDER_FLOW && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void showZipDialog() {
        // The dialogs are shown without a tag and report back through the listener methods this
        // activity implements, such as onInputValue(String).
        ZipInputDialog.newInstance(ZipInputDialog.PARENT_TYPE_ACTIVITY).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showDeliveryAreasDialog() {
        // Reads mConfig, so it must not run before initPresenter has parsed the config; unlike the
        // other dialogs, this one is also passed the activity.
        DeliveryAreaInputDialog.newInstance(this, DeliveryAreaInputDialog.PARENT_TYPE_ACTIVITY, mConfig.getDeliveryAreas())
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void showTableDialog() {
        TableInputDialog.newInstance(TableInputDialog.PARENT_TYPE_ACTIVITY).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showNameDialog() {
        NameInputDialog.newInstance(NameInputDialog.PARENT_TYPE_ACTIVITY).show(getSupportFragmentManager(), null);
    }

    @Override
    public void onInputValue(String zip) {
        // The zip goes to the presenter without any check here; validation is left to checkZip.
        mPresenter.checkZip(this, zip);
    }

    /**
     * The dialog passes null when the area list was empty; nothing can be ordered then.
     */
    @Override
    public void onInputValue(DeliveryAreaDTO deliveryArea) {
        if (deliveryArea != null) {
            mPresenter.checkDeliveryArea(this, deliveryArea);
        }
    }

    @Override
    public void onInputTable(String name, String table) {
        // On site passes an empty phone; the table dialog supplies a name and a table.
        mPresenter.continueFlow(name, "", table);
    }

    @Override
    public void onInputName(String name, String phone) {
        // Take away passes an empty table; the name dialog supplies a name and a phone.
        mPresenter.continueFlow(name, phone, "");
    }

    @Override
    public void showDeliveryButton() {
        // Buttons toggle between VISIBLE and GONE, so hidden ones take no space in the layout.
        mDeliveryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOnSiteButton() {
        mOnSiteButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTakeAwayButton() {
        mTakeAwayButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDeliveryButton() {
        mDeliveryButton.setVisibility(View.GONE);
    }

    @Override
    public void hideOnSiteButton() {
        mOnSiteButton.setVisibility(View.GONE);
    }

    @Override
    public void hideTakeAwayButton() {
        mTakeAwayButton.setVisibility(View.GONE);
    }

    /**
     * The string resource takes the discount percentage as its only argument.
     */
    @Override
    public void showDiscount(int discount, int stringRes) {
        // For example, a resource "%d%% off" with discount 10 gives "10% off"; Html.fromHtml then
        // renders any markup in the formatted text.
        mDiscountTextView.setText(Html.fromHtml(String.format(getString(stringRes), discount)));
        mDiscountTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDiscount() {
        // GONE rather than INVISIBLE, so the text view gives up its space when no discount is
        // shown.
        mDiscountTextView.setVisibility(View.GONE);
    }
}
