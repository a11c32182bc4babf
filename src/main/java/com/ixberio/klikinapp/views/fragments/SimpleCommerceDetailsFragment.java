/*
 * Shows one commerce's detail screen. The commerce arrives in the arguments as JSON or as a bare
 * id and is handed to an injected presenter. The presenter drives the screen through the view
 * callbacks below, which fill text, images and the map and switch widgets between VISIBLE and
 * GONE. The button handlers read URLs or contact data back from the presenter and open external
 * apps through intents. initInjector must run before initPresenter, because mPresenter is set only
 * by inject(this).
 */
package com.ixberio.klikinapp.views.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.ImagesDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.mvp.presenters.SimpleCommerceDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.SimpleCommerceDetailsView;
import com.ixberio.klikinapp.utils.ValidationUtils;
import com.ixberio.klikinapp.views.activities.CommerceCatalogueActivity;
import com.ixberio.klikinapp.views.activities.SimpleCommerceDetailsActivity;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class SimpleCommerceDetailsFragment extends BaseFragment implements SimpleCommerceDetailsView {

    /**
     * Argument key for the commerce as a JSON string, which initPresenter parses with Gson.
     */
    public static final String COMMERCE_ARG = "commerce.args";
    /**
     * Argument key for the commerce id, used only when the JSON argument is null or empty.
     */
    public static final String COMMERCE_ID_ARG = "commerce_id.args";

    @Bind(R.id.header_image_view)
    ImageView mHeaderImageView;

    @Bind(R.id.header_slider_layout)
    SliderLayout mSliderLayout;

    @Bind(R.id.details_name)
    TextView mCommerceNameTextView;

    @Bind(R.id.details_description)
    TextView mCommerceDescriptionTextView;

    @Bind(R.id.details_phone)
    TextView mPhoneTextView;

    @Bind(R.id.details_time_table)
    TextView mTimeTableTextView;

    @Bind(R.id.progress_view)
    View mProgressView;

    @Bind(R.id.mail_button)
    ImageButton mMailButton;

    @Bind(R.id.web_button)
    ImageButton mWebButton;

    @Bind(R.id.facebook_button)
    ImageButton mFacebookButton;

    @Bind(R.id.twitter_button)
    ImageButton mTwitterButton;

    @Bind(R.id.tripadvisor_button)
    ImageButton mTripadvisorButton;

    @Bind(R.id.instagram_button)
    ImageButton mInstagramButton;

    @Bind(R.id.catalogue_button)
    Button mCatalogueButton;

    /**
     * Stays null until initInjector calls inject(this).
     */
    @Inject
    SimpleCommerceDetailsPresenter mPresenter;

    /**
     * The commerce shown on screen. It is kept across repeated initPresenter calls on the same
     * instance, so the arguments are parsed only once.
     */
    private CommerceDTO mCommerce;

    /**
     * Either argument may be null, and initPresenter falls back from the JSON to the id. Use this
     * factory rather than the constructor, because initPresenter reads getArguments() without
     * checking it for null.
     */
    public static SimpleCommerceDetailsFragment newInstance(String commerce, String commerceId) {
        Bundle args = new Bundle();
        args.putString(COMMERCE_ARG, commerce);
        args.putString(COMMERCE_ID_ARG, commerceId);
        SimpleCommerceDetailsFragment fragment = new SimpleCommerceDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_commerce_details_simple;
    }

    @Override
    void initInjector() {
        // The host's application must be an IxberioApplication or the cast throws. The component
        // combines app-wide bindings with bindings for this activity.
        IxberioApplication application = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);

    }

    @Override
    void initPresenter() {
        // The view is attached before onCreate and before any setCurrent call, so the presenter
        // has a view to call back into.
        mPresenter.attachView(this);
        mPresenter.onCreate();

        if (mCommerce == null) {
            // Example: a commerce argument of "" with id "42" yields an otherwise empty
            // CommerceDTO whose id is "42". A non-empty string must be valid CommerceDTO JSON,
            // because Gson throws on malformed input.
            if (getArguments().getString(COMMERCE_ARG) != null && !getArguments().getString(COMMERCE_ARG).equals("")) {
                String commerceString = getArguments().getString(COMMERCE_ARG);
                mCommerce = new Gson().fromJson(commerceString, CommerceDTO.class);
            } else {
                mCommerce = new CommerceDTO();
                mCommerce.setId(getArguments().getString(COMMERCE_ID_ARG));
            }
        }

        // initMap runs before setCurrentCommerce, so the presenter already holds the map fragment
        // when it receives the commerce.
        initMap();

        mPresenter.setCurrentCommerce(mCommerce);

        // The order config is set from the same commerce object, not from a separate argument.
        mPresenter.setCurrentOrderConfig(mCommerce);

    }

    /**
     * Uses a lite-mode map placed in R.id.map through the child fragment manager, added only when
     * none is there yet.
     */
    private void initMap() {
        GoogleMapOptions options = new GoogleMapOptions().liteMode(true);
        // findFragmentById also finds a map restored along with the child fragments, so
        // re-creation does not add a second map.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (supportMapFragment == null) {
            supportMapFragment = SupportMapFragment.newInstance(options);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.map, supportMapFragment);
            // commit is asynchronous, so the fragment handed to the presenter below may not be
            // attached yet.
            fragmentTransaction.commit();
        }

        mPresenter.initMap(supportMapFragment);
    }

    @Override
    SimpleCommerceDetailsPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Casts the host to SimpleCommerceDetailsActivity, which throws ClassCastException in any
     * other activity.
     */
    @Override
    public void setToolbar(String commerceName, String commerceAddress) {
        ((SimpleCommerceDetailsActivity) getActivity()).getSupportActionBar().setTitle(commerceName);
        ((SimpleCommerceDetailsActivity) getActivity()).getSupportActionBar().setSubtitle(commerceAddress);
    }

    @Override
    public void setHeaderImage(CommerceDTO commerce) {
        // There are three cases. With null or empty photos, the default background drawable is
        // shown. With exactly one photo, its large thumbnail goes into the image view, with the
        // background as placeholder and error image. With two or more photos, a slider is used.
        // Only one of the two header views is visible at a time.
        if (commerce.getPhotos() != null && commerce.getPhotos().size() > 0) {
            if (commerce.getPhotos().size() == 1) {
                mSliderLayout.setVisibility(View.GONE);
                mHeaderImageView.setVisibility(View.VISIBLE);
                Picasso.with(getActivity())
                        .load(commerce.getPhotos().get(0).getThumbnails().getLarge())
                        .error(R.drawable.booking_background)
                        .placeholder(R.drawable.booking_background)
                        .into(mHeaderImageView);
            } else {
                mSliderLayout.setVisibility(View.VISIBLE);
                mHeaderImageView.setVisibility(View.GONE);
                // Each photo becomes a center-cropped slide built from its large thumbnail, in
                // list order.
                for (ImagesDTO image : commerce.getPhotos()) {
                    DefaultSliderView defaultSliderView = new DefaultSliderView(getActivity());

                    defaultSliderView.image(image.getThumbnails().getLarge());
                    defaultSliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                    mSliderLayout.addSlider(defaultSliderView);
                }
                // Each slide stays for 5000 ms.
                mSliderLayout.setDuration(5000);

            }

        } else {
            mSliderLayout.setVisibility(View.GONE);
            mHeaderImageView.setVisibility(View.VISIBLE);
            Picasso.with(getActivity())
                    .load(R.drawable.booking_background)
                    .into(mHeaderImageView);
        }
    }

    @Override
    public void showBasicInfo(String commerceName, String commerceDescription) {
        mCommerceNameTextView.setText(commerceName);
        mCommerceDescriptionTextView.setText(commerceDescription);
    }

    @Override
    public void showPhone(String phoneNumber) {
        mPhoneTextView.setVisibility(View.VISIBLE);
        mPhoneTextView.setText(phoneNumber);
        // Linkify.ALL turns the number into a tappable link, and also any web address, email or
        // map address in the text.
        Linkify.addLinks(mPhoneTextView, Linkify.ALL);
    }

    @Override
    public void hidePhone() {
        mPhoneTextView.setVisibility(View.GONE);
    }

    @Override
    public void showOpeningHours(String timeTable) {
        mTimeTableTextView.setVisibility(View.VISIBLE);
        mTimeTableTextView.setText(timeTable);
    }

    @Override
    public void hideOpeningHours() {
        mTimeTableTextView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }

    /**
     * The show and hide pairs from here on only switch between VISIBLE and GONE. GONE also removes
     * the widget's space, so the remaining buttons close up.
     */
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
    public void showWeb() {
        mWebButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWeb() {
        mWebButton.setVisibility(View.GONE);
    }

    @Override
    public void showEmail() {
        mMailButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmail() {
        mMailButton.setVisibility(View.GONE);
    }

    @Override
    public void showInstagram() {
        mInstagramButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideInstagram() {
        mInstagramButton.setVisibility(View.GONE);
    }

    @Override
    public void showTripadvisor() {
        mTripadvisorButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTripadvisor() {
        mTripadvisorButton.setVisibility(View.GONE);
    }

    @Override
    public void showCatalogueButton() {
        mCatalogueButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCatalogueButton() {
        mCatalogueButton.setVisibility(View.GONE);
    }

    /**
     * Starts the catalogue activity with the intent CommerceCatalogueActivity builds from the
     * commerce and its order config.
     */
    @Override
    public void showCatalogueScreen(CommerceDTO commerce, OrderConfigDTO orderConfig) {
        startActivity(CommerceCatalogueActivity.createIntent(getActivity(), commerce, orderConfig));
    }

    /**
     * Delegates to the presenter's parameterless showCatalogueScreen.
     */
    @OnClick(R.id.catalogue_button)
    void showCatalogue() {
        getPresenter().showCatalogueScreen();
    }

    /**
     * A null or empty URL makes the tap do nothing. The same guard is repeated in the other link
     * handlers.
     */
    @OnClick(R.id.web_button)
    void showWebSite() {
        String url = mPresenter.getWebUrl();
        if (url != null && !url.equals(""))
            checkUrl(url);
    }

    @OnClick(R.id.facebook_button)
    void showFacebookSite() {
        String url = mPresenter.getFacebookUrl();
        if (url != null && !url.equals(""))
            checkUrl(url);
    }

    @OnClick(R.id.twitter_button)
    void showTwitterSite() {
        String url = mPresenter.getTwitterUrl();
        if (url != null && !url.equals(""))
            checkUrl(url);
    }

    @OnClick(R.id.mail_button)
    void sendEmail() {
        // The presenter's commerce must have a contact. The mail intent is sent only when
        // ValidationUtils.isValidEmail accepts the address.
        String email = mPresenter.getCommerce().getContact().getEmail();
        if (ValidationUtils.isValidEmail(email))
            sendEmailIntent(email);
    }

    @OnClick(R.id.tripadvisor_button)
    void showTripadvisorPage() {
        // The Tripadvisor and Instagram links are read straight from the commerce's social data
        // rather than through presenter getters.
        String url = mPresenter.getCommerce().getSocial().getTripadvisor();
        if (url != null && !url.equals(""))
            checkUrl(url);
    }

    @OnClick(R.id.instagram_button)
    void showInstagramPage() {
        String url = mPresenter.getCommerce().getSocial().getInstagram();
        if (url != null && !url.equals(""))
            checkUrl(url);
    }


    private void checkUrl(String url) {

        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;

        Intent webPageIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Nothing happens if no app can open the URI.
        try {
            startActivity(webPageIntent);
        } catch (ActivityNotFoundException ignored) {
        }

    }

    private void sendEmailIntent(String email) {
        // ACTION_SEND with type message/rfc822 asks for apps that handle email messages.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        // EXTRA_EMAIL takes a String array of recipients, here holding the single address.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        try {
            // When no app matches, the exception is swallowed and the tap does nothing.
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

}
