/*
 * Lists a commerce's catalogue categories in a vertical RecyclerView, sorted by name. Once the
 * view exists, it builds the adapter over a list it owns. It then subscribes to the presenter's
 * catalogue request using the commerce id and delivery value from its arguments. Each result
 * replaces that list's contents and refreshes the adapter.
 */
package com.ixberio.klikinapp.views.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CatalogueCategoryDTO;
import com.ixberio.klikinapp.mvp.presenters.CommerceCataloguePresenter;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.mvp.views.CommerceCatalogueView;
import com.ixberio.klikinapp.views.adapters.CommerceCatalogueAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CommerceCatalogueFragment extends BaseFragment implements CommerceCatalogueView {

    @Inject CommerceCataloguePresenter mPresenter;

    @Bind(R.id.recyclerView) RecyclerView mRecyclerView;

    private CommerceCatalogueAdapter mCommerceCatalogueAdapter;
    /**
     * Created once and only ever cleared and refilled, never reassigned, so the instance passed to
     * the adapter's constructor stays the one being updated.
     */
    private List<CatalogueCategoryDTO> mCatalogueCategoryList = new ArrayList<>();

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_commerce_catalogue;
    }

    @Override
    Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fragment must be created with arguments holding "currency", "commerceId" and
        // "delivery", because initUI reads them from the Bundle without a null check.
        Bundle arguments = getArguments();
        // initUI uses mRecyclerView, so it needs the created view and runs here rather than
        // earlier in the lifecycle.
        initUI(arguments);
    }

    private void initUI(Bundle arguments) {
        mCommerceCatalogueAdapter = new CommerceCatalogueAdapter(getActivity(), mCatalogueCategoryList, arguments.getString("currency"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mCommerceCatalogueAdapter);

        mPresenter.getCatalogue(arguments.getString("commerceId"), arguments.getString("delivery"))
                .subscribe(categories -> {
                    // String.compareTo orders by UTF-16 code units, so the sort is case-sensitive:
                    // "Zumos" sorts before "agua" because uppercase letters come first. A category
                    // with a null name throws here. The sort also reorders the emitted list
                    // itself.
                    Collections.sort(categories, (o1, o2) -> o1.getName().compareTo(o2.getName()));
                    // Replaces the retained list's contents, so a reload does not duplicate
                    // categories.
                    mCatalogueCategoryList.clear();
                    mCatalogueCategoryList.addAll(categories);
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                }, error -> {
                });
    }
}
