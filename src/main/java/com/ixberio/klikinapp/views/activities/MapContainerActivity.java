/*
 * Hosts a map fragment under a search bar and lets an injected MapContainerPresenter drive
 * progress, search and keyboard state. onCreate inflates the layout, binds the views and adds the
 * fragment if the container is empty. It then hides the filter button, injects the presenter and
 * attaches it, and the presenter also listens to search queries. The layout and fragment come from
 * overridable methods, so a subclass can swap them.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.mvp.presenters.MapContainerPresenter;
import com.ixberio.klikinapp.mvp.views.MapContainerView;
import com.ixberio.klikinapp.views.fragments.MapFragment;

import javax.inject.Inject;

public class MapContainerActivity extends AppCompatActivity implements MapContainerView{

    @Inject
    MapContainerPresenter mPresenter;

    @Bind(R.id.progress_bar)
    View mProgressView;
    @Bind(R.id.filter_button)
    Button mFilterButton;
    @Bind(R.id.search_view)
    SearchView mSearchView;
    @Bind(R.id.search_layout)
    View mSearchLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutResId());
        ButterKnife.bind(this);

        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager already holds the restored fragment, so a new one
        // is created and added only when none exists, which avoids two stacked maps.
        Fragment fragment = fm.findFragmentById(R.id.map_layout);

        if (fragment == null) {
            fragment = createFragment();
            fm.beginTransaction()
                    .add(R.id.map_layout, fragment)
                    .commit();
        }

        mFilterButton.setVisibility(View.GONE);
        // Injection must come before initPresenter, which uses mPresenter.
        initInjector();
        initPresenter();
    }

    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    void initPresenter() {
        // The view is attached before the presenter's onCreate here, the reverse of the login
        // screen's order.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // The presenter itself receives query text changes from the search view.
        mSearchView.setOnQueryTextListener(mPresenter);
    }

    protected Fragment createFragment() {
        return MapFragment.createInstance();
    }

    protected int getLayoutResId() {
        return R.layout.activity_map_fragment;
    }

    public static Intent createIntent(Context context){

        Intent intent = new Intent(context,MapContainerActivity.class);

        return intent;
    }

    @Override
    public void closeKeyboardAfterSearching() {
        mSearchView.clearFocus();
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }

    @Override
    public void showErrorDialog(String message) {

    }

    @Override
    public void showErrorDialog(int messageResource) {

    }

    public int getSearchBarHeight() {
        // Returns 0 when the search layout is GONE or INVISIBLE; a visible layout 48 pixels tall
        // returns 48.
        return mSearchLayout.getVisibility() == View.VISIBLE? mSearchLayout.getHeight():0;
    }
}
