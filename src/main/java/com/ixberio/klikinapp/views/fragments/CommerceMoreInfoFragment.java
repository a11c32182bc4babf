/*
 * Shows the details of one commerce: its description, contact and social buttons, a grid of
 * features and a map. The fragment is built through newInstance with the commerce as a JSON
 * string. initPresenter decodes that string with Gson, attaches this view to the injected
 * presenter and hands it the commerce, after which the presenter calls the show and hide methods
 * of the view interface. The map is a child SupportMapFragment whose ready callback goes to the
 * presenter. Button clicks read URLs from the decoded commerce and open them in a browser.
 * initPresenter uses mPresenter, which only the injection in initInjector fills, so injection has
 * to come first.
 */
package com.ixberio.klikinapp.views.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.CommerceMoreInfoPresenter;
import com.ixberio.klikinapp.mvp.views.CommerceMoreInfoView;
import com.ixberio.klikinapp.views.activities.CommerceMoreInfoActivity;
import com.ixberio.klikinapp.views.adapters.FeaturesListAdapter;

import java.util.List;

import javax.inject.Inject;

public class CommerceMoreInfoFragment extends BaseFragment implements CommerceMoreInfoView {
    /**
     * Key under which the JSON form of the commerce travels in the arguments bundle.
     */
    public static final String COMMERCE_ARG = "commerce.args";

    @Inject
    CommerceMoreInfoPresenter mPresenter;

    @Bind(R.id.more_info_description_text_view)
    TextView mDescriptionTextView;

    @Bind(R.id.web_button)
    Button mWebButton;
    @Bind(R.id.phone_button)
    Button mPhoneButton;
    @Bind(R.id.facebook_button)
    Button mFacebookButton;
    @Bind(R.id.twitter_button)
    Button mTwitterButton;

    @Bind(R.id.features_recycler_view)
    RecyclerView mFeaturesRecyclerView;

    private CommerceDTO mCommerce;
    private FeaturesListAdapter mAdapter;

    /**
     * Expects a JSON form of CommerceDTO. Keeping it in the arguments lets the system recreate the
     * fragment with the same commerce.
     */
    public static CommerceMoreInfoFragment newInstance(String serializedCommerce) {
        Bundle args = new Bundle();
        args.putString(COMMERCE_ARG, serializedCommerce);

        CommerceMoreInfoFragment fragment = new CommerceMoreInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // A map fragment is added only when none exists yet; the presenter receives the
        // map through getMapAsync once it is ready.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            // The transaction goes through the child fragment manager, so the map lives in this
            // fragment's children, not in the activity.
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.map, mapFragment);
            fragmentTransaction.commit();
        }
        // Runs on both branches, so a map fragment restored by the child manager after recreation
        // also reports to the current presenter.
        mapFragment.getMapAsync(mPresenter);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_commerce_more_info;
    }

    @Override
    void initInjector() {
        // The cast assumes the hosting activity's application object is an IxberioApplication.
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent
                .builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);

    }

    @Override
    void initPresenter() {
        // Attaching comes before onCreate and setCurrentCommerce so that anything the presenter
        // sends back already reaches this view.
        mPresenter.attachView(this);
        mPresenter.onCreate();

        // Create a Commerce from arguments
        String commerceStr = getArguments().getString(COMMERCE_ARG);
        // mCommerce must be set before any button is tapped, because all three click handlers
        // dereference it.
        mCommerce = new Gson().fromJson(commerceStr, CommerceDTO.class);

        mPresenter.setCurrentCommerce(mCommerce);
    }

    @Override
    CommerceMoreInfoPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Casts the host to CommerceMoreInfoActivity, so this method only works when the fragment sits
     * in that activity.
     */
    @Override
    public void setToolbar(String name, String address) {
        ((CommerceMoreInfoActivity) getActivity()).getSupportActionBar().setTitle(name);
        ((CommerceMoreInfoActivity) getActivity()).getSupportActionBar().setSubtitle(address);
    }

    @Override
    public void showDescription(String description) {
        mDescriptionTextView.setText(description);
    }

    @Override
    public void showWeb() {
        mWebButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWeb() {
        // GONE also removes the button from the layout, so the remaining buttons close up instead
        // of leaving a gap.
        mWebButton.setVisibility(View.GONE);
    }

    @Override
    public void showPhone(String phone) {
        mPhoneButton.setVisibility(View.VISIBLE);
        mPhoneButton.setText(phone);
        // Linkify.ALL marks phone numbers, web addresses and email addresses in the text as
        // tappable links. This is the only tap handling the phone button has.
        Linkify.addLinks(mPhoneButton, Linkify.ALL);
    }

    @Override
    public void hidePhone() {
        mPhoneButton.setVisibility(View.GONE);
    }

    @Override
    public void showTwitter() {
        mTwitterButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTwitter() {
        mTwitterButton.setVisibility(View.GONE);
    }

    @Override
    public void showFacebook() {
        mFacebookButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFacebook() {
        mFacebookButton.setVisibility(View.GONE);
    }

    @Override
    public void showFeatures(List<String> features) {
        // The first call creates the adapter and a three-column grid. Later calls only swap the
        // list and redraw every item, so the layout manager is set once.
        if (mAdapter == null) {
            mAdapter = new FeaturesListAdapter(getActivity(), features);
            mFeaturesRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            mFeaturesRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setFeatures(features);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Left empty, so the presenter's progress calls have no visible effect on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @OnClick(R.id.web_button)
    void showWebSite() {
        String url = mCommerce.getContact().getWeb();
        // A null or empty address leaves the tap without effect rather than opening a blank page.
        if (url != null && !url.equals("")) {
            checkUrl(url);
        }
    }

    @OnClick(R.id.facebook_button)
    void showFacebookSite() {
        String url = mCommerce.getSocial().getFacebook();
        if (url != null && !url.equals("")) {
            checkUrl(url);
        }
    }

    @OnClick(R.id.twitter_button)
    void showTwitterSite() {
        String url = mCommerce.getSocial().getTwitter();
        if (url != null && !url.equals("")) {
            checkUrl(url);
        }
    }

    private void checkUrl(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // With no app able to open the URL, the exception is swallowed and the tap simply does
        // nothing.
        try {
            startActivity(browserIntent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
