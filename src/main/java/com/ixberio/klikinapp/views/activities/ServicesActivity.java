/*
 * Lists the services of a commerce so the user can pick one to book. Commerce and booking config
 * arrive as JSON extras, are parsed in initPresenter and passed to the injected presenter. The
 * ServicesView methods are its way back: updateList fills the RecyclerView, and the show/hide
 * methods toggle the list, empty message and progress view. A row tap goes from the adapter
 * callback to the presenter. viewServiceDetails opens the details screen with request code 6, and
 * an OK result from it finishes this screen with OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;
import com.ixberio.klikinapp.mvp.presenters.ServicesPresenter;
import com.ixberio.klikinapp.mvp.views.ServicesView;
import com.ixberio.klikinapp.views.adapters.ServicesListAdapter;

import java.util.List;

import javax.inject.Inject;

public class ServicesActivity extends BaseActivity implements ServicesView, ServicesListAdapter.Callbacks {

    private static final String COMMERCE_EXTRA = "extra.commerce";
    private static final String CONFIG_EXTRA = "extra.config";

    @Inject
    ServicesPresenter mPresenter;

    @Bind(R.id.generic_recycler_view)
    RecyclerView mRecyclerView;

    @Bind(R.id.generic_no_item_text_view)
    TextView mNoItemTextView;

    @Bind(R.id.list_progress_bar)
    View mProgressBar;

    /**
     * Null until the first updateList call, then reused for every later one.
     */
    private ServicesListAdapter mAdapter;

    public ServicesActivity() {
        super();
    }

    public static Intent newIntent(Context context, CommerceDTO commerceDTO, BookingConfigDTO config) {
        Intent i = new Intent(context, ServicesActivity.class);
        i.putExtra(COMMERCE_EXTRA, new Gson().toJson(commerceDTO));
        i.putExtra(CONFIG_EXTRA, new Gson().toJson(config));
        return i;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_services);
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        // attachView precedes onCreate and the setters, so the view is set before the presenter
        // starts.
        mPresenter.onCreate();
        mPresenter.setCommerce(new Gson().fromJson(getIntent().getStringExtra(COMMERCE_EXTRA), CommerceDTO.class));
        mPresenter.setConfig(new Gson().fromJson(getIntent().getStringExtra(CONFIG_EXTRA), BookingConfigDTO.class));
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
    ServicesPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void updateList(List<ServiceDTO> services) {
        // The list is made visible on every update, undoing any earlier hideList.
        mRecyclerView.setVisibility(View.VISIBLE);
        // The first call builds the adapter and sets the layout manager once; later calls swap in
        // the new data and refresh all rows.
        if(mAdapter == null) {
            mAdapter = new ServicesListAdapter(this, services, this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setServices(services);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onServiceSelected(ServiceDTO product) {
        mPresenter.viewServiceDetails(product);
    }

    @Override
    public void viewServiceDetails(CommerceDTO commerceDTO, BookingConfigDTO config, ServiceDTO service) {
        // Request code 6 is the one onActivityResult checks to pass a finished booking upward.
        startActivityForResult(ServiceDetailsActivity.newIntent(this, commerceDTO, config, service), 6);
    }

    @Override
    public void setToolbar(String name, String address) {
        getSupportActionBar().setTitle(name);
        getSupportActionBar().setSubtitle(address);
    }

    @Override
    public void showNoItemsMessage() {
        mNoItemTextView.setVisibility(View.VISIBLE);
        mNoItemTextView.setText(R.string.no_services);
    }

    @Override
    public void hideNoItemsMessage() {
        mNoItemTextView.setVisibility(View.GONE);
    }

    @Override
    public void hideList() {
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the progress view's space in the layout, unlike the GONE used for the
        // list and the message.
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A booking completed in the details flow arrives as OK on request 6 and is passed on by
        // closing this screen with OK.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
