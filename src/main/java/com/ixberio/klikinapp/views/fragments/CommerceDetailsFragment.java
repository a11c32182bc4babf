/*
 * Shows one commerce's detail screen as the passive view of CommerceDetailsPresenter.
 * initPresenter attaches the view and builds the commerce from the arguments, either parsed from
 * JSON or as an empty object holding only an id. It then adds a lite map and hands the commerce to
 * the presenter, which calls back the show, hide and set methods to fill the header, counters,
 * buttons, contact links and check-in promotion. Most button clicks go back to the presenter, but
 * the contact and social buttons open a browser or mail app straight from the presenter's
 * commerce. Screens started for a result report back through onActivityResult, where any success
 * asks the presenter to reload points.
 */
package com.ixberio.klikinapp.views.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDrawable;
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
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.ImagesDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.CommerceDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.CommerceDetailsView;
import com.ixberio.klikinapp.utils.ValidationUtils;
import com.ixberio.klikinapp.views.activities.CommerceCatalogueActivity;
import com.ixberio.klikinapp.views.activities.CommerceDetailsActivity;
import com.ixberio.klikinapp.views.activities.NewBookingActivity;
import com.ixberio.klikinapp.views.activities.OrderTypeActivity;
import com.ixberio.klikinapp.views.activities.PaymentTypeActivity;
import com.ixberio.klikinapp.views.activities.PromotionDetailsActivity;
import com.ixberio.klikinapp.views.activities.PromotionsListActivity;
import com.ixberio.klikinapp.views.activities.RewardsListActivity;
import com.ixberio.klikinapp.views.activities.ServicesActivity;
import com.ixberio.klikinapp.views.adapters.FeaturesListAdapter;
import com.ixberio.klikinapp.views.fragments.dialogs.DatePickerDialog;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Also receives the birth date picked in DatePickerDialog through DatePickedListener. initInjector
 * has to run before initPresenter, since mPresenter is only set by injection and initPresenter
 * uses it at once.
 */
public class CommerceDetailsFragment extends BaseFragment implements CommerceDetailsView, DatePickerDialog.DatePickedListener {

    /**
     * Argument keys written by newInstance and read back in initPresenter.
     */
    public static final String COMMERCE_ARG = "commerce.args";
    public static final String COMMERCE_ID_ARG = "commerce_id.args";

    /**
     * Created by the first showFeatures call and reused by every later one.
     */
    private FeaturesListAdapter mAdapter;
    /**
     * Set at most once by initPresenter; the null check there keeps an already set commerce if
     * initPresenter runs again on the same instance. showBookingButton and showOrderButton read
     * its category, so it must be set, with a category, before they run.
     */
    private CommerceDTO mCommerce;
    /**
     * Null until onCreateOptionsMenu runs; setFavIcon changes the icon through it.
     */
    private MenuItem mMenuItem;

    @Inject
    CommerceDetailsPresenter mPresenter;

    @Bind(R.id.header_image_view)
    ImageView mHeaderImageView;

    @Bind(R.id.header_slider_layout)
    SliderLayout mSliderLayout;

    @Bind(R.id.kliks_text_view)
    TextView mKliksTextView;

    @Bind(R.id.rewards_button)
    Button mRewardsButton;

    @Bind(R.id.promotions_button)
    Button mPromotionsButton;

    @Bind(R.id.details_name)
    TextView mCommerceNameTextView;

    @Bind(R.id.catalogue_button)
    Button mCatalogueButton;

    @Bind(R.id.details_description)
    TextView mCommerceDescriptionTextView;

    @Bind(R.id.details_phone)
    TextView mPhoneTextView;

    @Bind(R.id.details_time_table)
    TextView mTimeTableTextView;

    @Bind(R.id.book_button)
    Button mBookButton;

    @Bind(R.id.order_button)
    Button mOrderButton;

    @Bind(R.id.pay_button)
    Button mPayButton;

    @Bind(R.id.progress_view)
    View mProgressView;

    @Bind(R.id.contentCheckinPromotion)
    View mContentCheckinPromotion;

    @Bind(R.id.buttonGetCheckinPromotion)
    Button mButtonGetCheckinPromotion;

    @Bind(R.id.imageViewCheckinPromotion)
    ImageView mImageViewCheckinPromotion;

    @Bind(R.id.textViewCheckinPromotion)
    TextView mTextViewCheckinPromotion;

    @BindDrawable(R.drawable.ic_booking_calendar)
    Drawable mCalendarDrawable;

    @BindDrawable(R.drawable.ic_order)
    Drawable mHandDrawable;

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

    @Bind(R.id.features_recycler_view)
    RecyclerView mFeaturesRecyclerView;

    /**
     * Filled by setCheckinPromotion and handed back to the presenter on a check-in click; it stays
     * null if the button is clicked before the presenter sets a promotion.
     */
    private PromotionDTO mCheckinPromotion;

    /**
     * Either value may be null or empty. initPresenter uses the serialized commerce when it is
     * non-empty and falls back to the id otherwise.
     */
    public static CommerceDetailsFragment newInstance(String serializedCommerce, String commerceId){
        Bundle args = new Bundle();
        args.putString(COMMERCE_ARG, serializedCommerce);
        args.putString(COMMERCE_ID_ARG, commerceId);
        CommerceDetailsFragment fragment = new CommerceDetailsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_commerce_details;
    }

    @Override
    void initInjector() {
        // The cast assumes the application is IxberioApplication, whose app component becomes the
        // parent of the fragment component built here.
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();

        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called, and the
        // favourite item would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    void initPresenter() {
        // The view is attached before presenter onCreate and before every other presenter call
        // below, so callbacks made from them already find this fragment.
        mPresenter.attachView(this);
        mPresenter.onCreate();

        if (mCommerce == null) {
            // A non-empty JSON string gives a full commerce. A null or empty one gives an empty
            // CommerceDTO with only the id set; for example, an empty commerce string and id 42
            // give a commerce whose id is 42 and whose other fields are unset. getArguments must
            // be non-null, which holds when the fragment comes from newInstance.
            if (getArguments().getString(COMMERCE_ARG) != null && !getArguments().getString(COMMERCE_ARG).equals("")) {
                String commerceStr = getArguments().getString(COMMERCE_ARG);
                mCommerce = new Gson().fromJson(commerceStr, CommerceDTO.class);
            } else {
                mCommerce = new CommerceDTO();
                mCommerce.setId(getArguments().getString(COMMERCE_ID_ARG));
            }
        }

        // initMap runs before setCurrentCommerce, so the presenter already holds the map fragment
        // when it receives the commerce.
        initMap();

        mPresenter.setCurrentCommerce(mCommerce);
    }

    /**
     * A lite-mode map is added to the child fragment manager in the R.id.map container, only when
     * none is there yet. The transaction is committed asynchronously, so the map fragment may not
     * be attached yet when the presenter receives it.
     */
    private void initMap() {
        // Lite mode draws the map as a static image instead of an interactive map.
        GoogleMapOptions options = new GoogleMapOptions().liteMode(true);

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance(options);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.map, mapFragment);
            fragmentTransaction.commit();
        }

        mPresenter.initMap(mapFragment);
    }

    @Override
    CommerceDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setToolbar(String name, String address) {
        ((CommerceDetailsActivity) getActivity()).getSupportActionBar().setTitle(name);
        ((CommerceDetailsActivity) getActivity()).getSupportActionBar().setSubtitle(address);
    }

    @Override
    public void setHeaderImage(final CommerceDTO commerce) {
        // There are three cases. One photo goes into the single header image, two or more go into
        // the slider, and none shows the default background. For example, three photos add three
        // slides and hide the image view.
        if (commerce.getPhotos() != null && commerce.getPhotos().size() > 0) {
            if (commerce.getPhotos().size() == 1) {
                mSliderLayout.setVisibility(View.GONE);
                mHeaderImageView.setVisibility(View.VISIBLE);
                // The background drawable serves as the placeholder while loading and as the shown
                // image if loading fails.
                Picasso.with(getActivity()).load(commerce.getPhotos().get(0).getThumbnails().getLarge()).
                        error(R.drawable.booking_background).placeholder(R.drawable.booking_background).into(mHeaderImageView);

            } else {
                mSliderLayout.setVisibility(View.VISIBLE);
                mHeaderImageView.setVisibility(View.GONE);

                // Each photo becomes one centre-cropped slide built from its large thumbnail.
                for (ImagesDTO photo : commerce.getPhotos()) {
                    DefaultSliderView sliderView = new DefaultSliderView(getActivity());
                    sliderView
                            .image(photo.getThumbnails().getLarge())
                            .setScaleType(BaseSliderView.ScaleType.CenterCrop);
                    mSliderLayout.addSlider(sliderView);
                }
                // Each slide stays on screen for 5000 ms before the slider moves on.
                mSliderLayout.setDuration(5000);
            }
        } else {
            mSliderLayout.setVisibility(View.GONE);
            mHeaderImageView.setVisibility(View.VISIBLE);
            Picasso.with(getActivity()).load(R.drawable.booking_background).into(mHeaderImageView);
        }
    }


    @Override
    public void showBookingButton() {
        mBookButton.setVisibility(View.VISIBLE);

        // BEAUTY gets its own label plus the calendar icon. FOOD keeps the layout's label but gets
        // the calendar icon. Any other category just shows the button as it is. The second test is
        // a plain if rather than else if, but one category value cannot equal both strings.
        if (mCommerce.getCategory().equals("BEAUTY")) {
            mBookButton.setText(getString(R.string.booking_new_book_beauty));
            mBookButton.setCompoundDrawablesWithIntrinsicBounds(mCalendarDrawable, null, null, null);
        } if (mCommerce.getCategory().equals("FOOD")) {
            mBookButton.setCompoundDrawablesWithIntrinsicBounds(mCalendarDrawable, null, null, null);
        }
    }


    @Override
    public void hideBookingButton() {
        mBookButton.setVisibility(View.GONE);
    }

    @Override
    public void showOrderButton() {
        mOrderButton.setVisibility(View.VISIBLE);
        // The catalogue button is shown and hidden together with the order button, here and in
        // hideOrderButton.
        mCatalogueButton.setVisibility(View.VISIBLE);

        // FOOD gets the hand icon and the order label; every other category gets the buy label
        // with no icon change.
        if (mCommerce.getCategory().equals("FOOD")) {
            mOrderButton.setCompoundDrawablesWithIntrinsicBounds(mHandDrawable, null, null, null);
            mOrderButton.setText(R.string.details_order);
        } else {
            mOrderButton.setText(R.string.details_buy);
        }

    }

    @Override
    public void hideOrderButton() {
        mOrderButton.setVisibility(View.GONE);
        mCatalogueButton.setVisibility(View.GONE);
    }

    @Override
    public void showPayButton() {
        mPayButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePayButton() {
        mPayButton.setVisibility(View.GONE);
    }

    @OnClick(R.id.book_button)
    void onBookingClicked() {
        mPresenter.startBookingFlow();
    }

    @Override
    public void showBookingScreen(CommerceDTO commerce, BookingConfigDTO bookingConfig) {
        // Request codes are 0 for booking, 6 for services, 1 for order, 2 for payment and 3 for
        // rewards, promotions and promotion details; onActivityResult does not read them.
        startActivityForResult(NewBookingActivity.newIntent(getActivity(), commerce, bookingConfig), 0);
    }

    @Override
    public void showServicesScreen(CommerceDTO commerce, BookingConfigDTO bookingConfig) {
        startActivityForResult(ServicesActivity.newIntent(getActivity(), commerce, bookingConfig), 6);
    }

    @OnClick(R.id.order_button)
    void startOrderFlow() {
        mPresenter.startOrderFlow();
    }

    @OnClick(R.id.pay_button)
    void startPaymentFlow() {
        mPresenter.startPaymentFlow();
    }

    @Override
    public void showOrderScreen(CommerceRequestDTO commerce, OrderConfigDTO config) {
        startActivityForResult(OrderTypeActivity.newIntent(getActivity(), commerce, config, false), 1);
    }

    @Override
    public void showPayScreen(PaymentDTO payment) {
        startActivityForResult(PaymentTypeActivity.newIntent(getActivity(), payment), 2);
    }

    @Override
    public void setKliksCounter(int kliks) {
        // label is a format string that takes the count, so kliks 3 shows the label formatted with
        // 3. A count of zero or less hides the view instead.
        String label = getString(R.string.details_kliks);
        if (kliks > 0) {
            mKliksTextView.setVisibility(View.VISIBLE);
            mKliksTextView.setText(String.format(label, kliks));
        } else {
            mKliksTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRewardsCounter(int rewards) {
        // Same rule as setKliksCounter, but the count is written on the rewards button, so the
        // button disappears entirely when there are no rewards.
        String label = getString(R.string.details_rewards);
        if (rewards > 0) {
            mRewardsButton.setVisibility(View.VISIBLE);
            mRewardsButton.setText(String.format(label, rewards));
        } else {
            mRewardsButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPromotionsCounter(int promotions) {
        String label = getString(R.string.details_promotions);
        if (promotions > 0) {
            mPromotionsButton.setVisibility(View.VISIBLE);
            mPromotionsButton.setText(String.format(label, promotions));
        } else {
            mPromotionsButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCatalogueButton() {
        mCatalogueButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCatalogueButton() {
        mCatalogueButton.setVisibility(View.GONE);
    }

    @OnClick(R.id.rewards_button)
    void onRewardsClick() {
        mPresenter.viewRewards();
    }

    @OnClick(R.id.promotions_button)
    void onPromotionsClick() {
        mPresenter.viewPromotions();
    }

    @Override
    public void showRewardsScreen(List<PromotionDTO> rewards, BalanceDTO balance, String commerceId, String currency, String logoUrl) {
        startActivityForResult(RewardsListActivity.createIntent(getActivity(), rewards, balance, commerceId, currency, logoUrl), 3);
    }

    @Override
    public void showPromotionsScreen(List<PromotionDTO> promotions, String commerceId, String currency, String logoUrl) {
        startActivityForResult(PromotionsListActivity.createIntent(getActivity(), promotions, commerceId, logoUrl), 3);
    }

    @Override
    public void showBasicInfo(String info, String shortDescription) {
        mCommerceNameTextView.setText(info);
        mCommerceDescriptionTextView.setText(shortDescription);
    }

    @Override
    public void showPhone(String phone) {
        mPhoneTextView.setVisibility(View.VISIBLE);
        mPhoneTextView.setText(phone);
        // Linkify.ALL turns the number, and any web address or email text in it, into tappable
        // links.
        Linkify.addLinks(mPhoneTextView, Linkify.ALL);
    }

    @Override
    public void hidePhone() {
        mPhoneTextView.setVisibility(View.GONE);
    }

    @Override
    public void showOpeningHours(String times) {
        mTimeTableTextView.setVisibility(View.VISIBLE);
        mTimeTableTextView.setText(times);
    }

    @Override
    public void hideOpeningHours() {
        mTimeTableTextView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any successful result from any started screen triggers a points reload. Cancelled or
        // failed results change nothing, and requestCode is not checked.
        if (resultCode == Activity.RESULT_OK) {
            mPresenter.getPoints();
        }
    }

    @Override
    public void showUnavailableDialog() {
        // The button has no listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.no_order_time)
                .setPositiveButton(R.string.delivery_continue, null)
                .create()
                .show();
    }

    @Override
    public void showAlertBirthDateDialog() {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.birth_date_required)
                .setPositiveButton(R.string.delivery_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming leads straight to the date picker, and the chosen date then
                        // comes back through onDateSelected.
                        showBirthDateDialog();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void showAgeRestrictionDialog() {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.age_restriction)
                .setPositiveButton(android.R.string.ok, null)
                .create()
                .show();
    }

    @Override
    public void showBirthDateDialog() {
        FragmentManager fm = getFragmentManager();
        DatePickerDialog dialog = DatePickerDialog.newInstance(1, new Date());
        // The dialog is shown in the parent fragment manager, so it gets this fragment as its
        // target, with code 5, to reach the DatePickedListener implementation here.
        dialog.setTargetFragment(this, 5);
        dialog.show(fm, "");
    }

    @Override
    public void onDateSelected(Date date) {
        // The picked date is passed to the presenter unchanged.
        mPresenter.updateBirthDate(date);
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
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fav, menu);
        mMenuItem = menu.findItem(R.id.action_fav);
        // The presenter's commerce may not be ready yet. In that case the icon is left to a later
        // setFavIcon call from the presenter.
        if (mPresenter.getCommerce() != null) {
            setFavIcon(mPresenter.getCommerce().isFavorite());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
         if (item.getItemId() == R.id.action_fav) {
             mPresenter.setFavorite();
         }

        // Returns false even after handling the favourite item, so normal menu processing
        // continues.
        return false;
    }

    /**
     * The menu item is null until onCreateOptionsMenu runs. If the presenter calls this earlier,
     * the exception is swallowed and onCreateOptionsMenu sets the icon from the loaded commerce.
     */
    @Override
    public void setFavIcon(boolean active) {
        try {
            if (active) {
                mMenuItem.setIcon(R.drawable.ic_action_fav);
            } else {
                mMenuItem.setIcon(R.drawable.ic_action_fav_outline);
            }
        } catch (Exception e){

        }
    }

    @Override
    public void setCheckinPromotion(PromotionDTO promotion) {
        mCheckinPromotion = promotion;
        mTextViewCheckinPromotion.setText(promotion.getTitle());

        // The image comes from the first photo of the promotion; without photos the image view is
        // hidden.
        if (promotion.getPhotos() != null && !promotion.getPhotos().isEmpty()) {
            Picasso.with(getActivity()).load(promotion.getFirstPhoto().getUrl()).into(mImageViewCheckinPromotion);
        } else {
            mImageViewCheckinPromotion.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCheckinPromotion(boolean animated) {
        if (animated) {
            mContentCheckinPromotion.setVisibility(View.VISIBLE);
            // Starting from alpha 0, the view fades in over 1000 ms while moving down by its own
            // height, or only fades in if it has no height yet. Clearing the listener removes any
            // hide listener still on the same animator, which would otherwise set the view GONE
            // when this animation ends.
            mContentCheckinPromotion.setAlpha(0);
            mContentCheckinPromotion.animate()
                    .setDuration(1000)
                    .translationY(mContentCheckinPromotion.getHeight())
                    .alpha(1)
                    .setListener(null);
        } else {
            mContentCheckinPromotion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideCheckinPromotion(boolean animated) {
        if (animated) {
            // Fades out and moves back to its original position over 1000 ms. The view only goes
            // GONE once the animation ends, so the fade stays visible.
            mContentCheckinPromotion.animate()
                    .setDuration(1000)
                    .translationY(0)
                    .alpha(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            mContentCheckinPromotion.setVisibility(View.GONE);
                        }
                    });
        } else {
            mContentCheckinPromotion.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.buttonGetCheckinPromotion)
    public void onCheckinClicked() {
        mPresenter.onCheckinClicked(mCheckinPromotion);
    }

    @Override
    public void showPromotionScreen(CommerceDTO commerce, PromotionDTO checkinPromotion) {
        // The second argument is null, and the logo URL is passed only when the commerce has a
        // logo.
        startActivityForResult(PromotionDetailsActivity .createIntent(getActivity(), checkinPromotion, null,
                (commerce.getLogo() != null) ? commerce.getLogo().getUrl() : null), 3);
    }

    @Override
    public void showCatalogueScreen(CommerceDTO commerce, OrderConfigDTO orderConfig) {
        // Started without a result, so coming back from the catalogue does not reload points.
        startActivity(CommerceCatalogueActivity.createIntent(getActivity(), commerce, orderConfig));
    }

    @Override
    public void showWeb() {
        mWebButton.setVisibility(View.VISIBLE);;
    }

    @Override
    public void hideWeb() {
        mWebButton.setVisibility(View.GONE);;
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
    public void showFeatures(List<String> features) {
        // The first call builds a three-column grid with a new adapter. Later calls swap the list
        // inside that adapter and redraw it, keeping the same layout manager.
        if (mAdapter == null) {
            mAdapter = new FeaturesListAdapter(getActivity(), features);
            mFeaturesRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            mFeaturesRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setFeatures(features);
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.web_button)
    void showWebSite() {
        // Reads the link from the presenter's commerce at click time rather than from mCommerce. A
        // null or empty link does nothing; the other social buttons below follow the same pattern.
        String url = mPresenter.getCommerce().getContact().getWeb();
        if (url != null && !url.equals("")) {
            checkUrl(url);
        }
    }

    @OnClick(R.id.facebook_button)
    void showFacebookSite() {
        String url = mPresenter.getCommerce().getSocial().getFacebook();
        if (url != null && !url.equals("")) {
            checkUrl(url);
        }
    }

    @OnClick(R.id.twitter_button)
    void showTwitterSite() {
        String url = mPresenter.getCommerce().getSocial().getTwitter();
        if (url != null && !url.equals("")) {
            checkUrl(url);
        }
    }

    @OnClick(R.id.mail_button)
    void sendEmail() {
        String url = mPresenter.getCommerce().getContact().getEmail();
        // Only an address that ValidationUtils accepts opens the mail app; anything else is
        // ignored without any feedback.
        if (ValidationUtils.isValidEmail(url)) {
            sendEmailIntent(url);
        }
    }

    @OnClick(R.id.tripadvisor_button)
    void showTripadvisorPage() {
        String url = mPresenter.getCommerce().getSocial().getTripadvisor();
        if (url != null && !url.equals("")) {
            checkUrl(url);
        }
    }

    @OnClick(R.id.instagram_button)
    void showInstagramPage() {
        String url = mPresenter.getCommerce().getSocial().getInstagram();
        if (url != null && !url.equals("")) {
            checkUrl(url);
        }
    }

    @OnClick(R.id.catalogue_button)
    void showCatalogue() {
        mPresenter.showCatalogueScreen();
    }

    private void checkUrl(String url) {
        if (!(url.startsWith("http://") || url.startsWith("https://"))){
            url = "http://" + url;
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            // If no app can handle the view intent, the exception is swallowed and the click has
            // no effect.
            startActivity(browserIntent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    private void sendEmailIntent(String email) {
        Intent i = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the handlers to apps for email messages, and the address
        // goes into EXTRA_EMAIL as a one-element array, the form that extra expects.
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        try {
            startActivity(i);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
