/*
 * Opens a commerce's catalogue. createIntent packs the commerce and its order config as JSON;
 * initUi unpacks them, titles the action bar and adds CommerceCatalogueFragment with currency,
 * commerce id and order type arguments. initInjector then injects the presenter, and initPresenter
 * attaches and starts it. Up navigation finishes the screen.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.mvp.presenters.CommerceCataloguePresenter;
import com.ixberio.klikinapp.mvp.views.CommerceCatalogueView;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.CommerceCatalogueFragment;

import javax.inject.Inject;

/**
 * Read-only catalogue of a commerce. The hosted fragment loads the menu for one order type: the
 * first one the commerce's order config enables, in the order on site, take away, delivery.
 */
public class CommerceCatalogueActivity extends BaseActivity implements CommerceCatalogueView {

    /**
     * Extra keys written by createIntent and read back in initUi.
     */
    private static final String EXTRA_COMMERCE = "extra.commerce";
    private static final String EXTRA_CONFIG = "extra.config";

    /**
     * Argument keys read by CommerceCatalogueFragment.
     */
    private static final String ARG_CURRENCY = "currency";
    private static final String ARG_COMMERCE_ID = "commerceId";
    private static final String ARG_DELIVERY = "delivery";

    @Inject
    CommerceCataloguePresenter mPresenter;

    /**
     * Both objects go as Gson JSON; a null orderConfig becomes the JSON text null, which reads
     * back as null in initUi.
     */
    public static Intent createIntent(Context context, CommerceDTO commerce, OrderConfigDTO orderConfig) {
        Intent intent = new Intent(context, CommerceCatalogueActivity.class);
        intent.putExtra(EXTRA_COMMERCE, new Gson().toJson(commerce));
        intent.putExtra(EXTRA_CONFIG, new Gson().toJson(orderConfig));
        return intent;
    }

    @Override
    void initUi() {
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
        setContentView(R.layout.activity_fragment);

        // The commerce must be present: getName and getId are called on it without a null check.
        CommerceDTO commerce = new Gson().fromJson(getIntent().getStringExtra(EXTRA_COMMERCE), CommerceDTO.class);
        // The simple details screen may open the catalogue before its order config has loaded, so
        // the config can be null.
        OrderConfigDTO config = new Gson().fromJson(getIntent().getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class);

        // The action bar can be absent, depending on the theme, so it is checked before use.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(commerce.getName());
        }

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.fragment_container);
        // The fragment is added only when the container is empty. After a recreation the fragment
        // manager restores the existing fragment with its arguments, and adding again would stack
        // a second one.
        if (fragment == null) {
            Bundle args = new Bundle();
            // A null config leaves the currency argument null.
            args.putString(ARG_CURRENCY, config != null ? config.getCurrency() : null);
            args.putString(ARG_COMMERCE_ID, commerce.getId());
            args.putString(ARG_DELIVERY, getOrderType(config));
            fragment = new CommerceCatalogueFragment();
            fragment.setArguments(args);
            fm.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    private String getOrderType(OrderConfigDTO config) {
        // A null config counts as on site. Trace: with on site and take away off and delivery on,
        // the first two tests fail and DELIVERY is returned.
        if (config == null || config.isOnSiteEnabled()) {
            return "ON_SITE";
        } else if (config.isTakeAwayEnabled()) {
            return "TAKE_AWAY";
        } else if (config.isDeliveryEnabled()) {
            return "DELIVERY";
        }
        // Falls back to ON_SITE when the config enables none of the three.
        return "ON_SITE";
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        // Builds a component for this activity from the app-wide component and an ActivityModule
        // on this activity, then injects mPresenter; initUi has already run by then, so it cannot
        // use the presenter.
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // attachView comes before onCreate, so the presenter already has its view when it starts.
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    CommerceCataloguePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow arrives as android.R.id.home and just finishes, returning to
        // whatever opened the catalogue.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
