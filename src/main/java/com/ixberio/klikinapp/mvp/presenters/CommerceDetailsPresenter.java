/*
 * Drives the details screen for one commerce. It reloads the commerce for the session customer and
 * fills the view with its header, contact, social and feature data. It then runs an age gate
 * before loading promotions, points balance and the booking, order and payment configs. Results
 * are cached in fields that the later action methods read, such as startOrderFlow and viewRewards,
 * so those assume the loads have already arrived. initMap must run before setCommerceData, because
 * setCommerceData requests the map from the stored fragment and onMapReady reads the coordinates
 * of mCommerce.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixberio.klikinapp.domain.bookings.GetBookingConfigUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.SetFavoriteCommerceUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.mvp.views.CommerceDetailsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.SlotsUtils;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Implements OnMapReadyCallback so it can pass itself to getMapAsync and receive the map once the
 * fragment has built it.
 */
public class CommerceDetailsPresenter extends BasePresenter implements OnMapReadyCallback {

    /**
     * Null until onMapReady runs; setMap is only reached through that callback, so it never sees a
     * null map.
     */
    private GoogleMap mMap;
    /**
     * Set by initMap and used once per setCommerceData; if initMap was not called first,
     * getMapAsync fails on null.
     */
    private SupportMapFragment mMapFragment;
    /**
     * Set by attachView; each callback below writes to it without checking for null.
     */
    private CommerceDetailsView mView;

    /**
     * Each handle keeps only the latest request of its kind; a new request overwrites the field
     * without cancelling the previous one.
     */
    private Subscription mCommerceSubscription;
    private Subscription mBalanceSubscription;
    private Subscription mOrderConfigSubscription;
    private Subscription mBookingConfigSubscription;
    private Subscription mPaymentConfigSubscription;
    private Subscription mCustomerSubscription;
    private Subscription mFavoriteSubscription;
    private Subscription mGetCheckinPromotionSubscription;

    /**
     * Cached results stay null until their request succeeds, and every action method reads them
     * directly.
     */
    private BalanceDTO mBalance;
    private OrderConfigDTO mOrderConfig;
    private BookingConfigDTO mBookingConfig;
    private PaymentConfigDTO mPaymentConfig;
    private CommerceDTO mCommerce;
    private CustomerDTO mCustomer;
    /**
     * Both lists stay null when no promotions were ever received, so viewPromotions and
     * viewRewards can pass null to the view.
     */
    private List<PromotionDTO> mPromotions;
    private List<PromotionDTO> mRewards;


    private final GetCommerceUsecase mGetCommerceUsecase;
    private final GetPromotionsUsecase mGetPromotionsUsecase;
    private final GetBalanceUseCase mGetBalanceUseCase;
    private final GetOrderConfigUsecase mGetOrderConfigUsecase;
    private final GetBookingConfigUsecase mGetBookingConfigUsecase;
    private final GetPaymentConfigUsecase mGetPaymentConfigUsecase;
    private final EditCustomerUsecase mEditCustomerUsecase;
    private final SetFavoriteCommerceUsecase mSetFavoriteCommerceUsecase;
    private final GetCheckinPromotionUsecase mGetCheckinPromotionUsecase;

    /**
     * All use cases come from dependency injection; the view is attached separately through
     * attachView.
     */
    @Inject
    public CommerceDetailsPresenter(GetCommerceUsecase getCommerceUsecase,
                                    GetPromotionsUsecase getPromotionsUsecase,
                                    GetBalanceUseCase getBalanceUseCase,
                                    GetOrderConfigUsecase getOrderConfigUsecase,
                                    GetBookingConfigUsecase getBookingConfigUsecase,
                                    GetPaymentConfigUsecase getPaymentConfigUsecase,
                                    EditCustomerUsecase editCustomerUsecase,
                                    SetFavoriteCommerceUsecase setFavoriteCommerceUsecase,
                                    GetCheckinPromotionUsecase getCheckinPromotionUsecase) {

        this.mGetCommerceUsecase = getCommerceUsecase;
        this.mGetPromotionsUsecase = getPromotionsUsecase;
        this.mGetBalanceUseCase = getBalanceUseCase;
        this.mGetOrderConfigUsecase = getOrderConfigUsecase;
        this.mGetBookingConfigUsecase = getBookingConfigUsecase;
        this.mGetPaymentConfigUsecase = getPaymentConfigUsecase;
        this.mEditCustomerUsecase = editCustomerUsecase;
        this.mSetFavoriteCommerceUsecase = setFavoriteCommerceUsecase;
        this.mGetCheckinPromotionUsecase = getCheckinPromotionUsecase;
    }

    @Override
    public void attachView(View view) {
        // The cast requires a CommerceDetailsView; any other View type throws ClassCastException
        // here.
        mView = (CommerceDetailsView) view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh until a commerce has been loaded, because getCheckinPromotion
        // dereferences mCommerce.
        if (mCommerce != null) {
            getCheckinPromotion();
        }
    }

    /* COMMERCE */

    public void setCurrentCommerce(CommerceDTO commerce) {
        mView.showProgress();
        // Requires a customer in the session; the commerce is fetched together with this id so
        // that per-customer fields such as the favourite flag are filled in.
        String customerId = IxberioSession.getInstance().getCustomer().getId();

        // Only the id of the argument is used; the view is filled from the freshly fetched copy in
        // setCommerceData.
        mCommerceSubscription = mGetCommerceUsecase
                .executeWithCustomer(commerce.getId(), customerId)
                .subscribe(commerceDTO -> setCommerceData(commerceDTO),
                        error -> {
                            mView.hideProgress();
                            // The error dialog gets an empty message, so its text depends on the
                            // view.
                            mView.showErrorDialog("");
                        });
    }

    /* MAP */

    public void initMap(SupportMapFragment mapFragment) {
        // Only stores the fragment; the map is requested later, after the commerce data exists.
        this.mMapFragment = mapFragment;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        UiSettings mapUi = mMap.getUiSettings();
        // Scroll gestures are off so the map stays fixed on the commerce marker, while the toolbar
        // still offers the map's own actions.
        mapUi.setMapToolbarEnabled(true);
        mapUi.setScrollGesturesEnabled(false);
        setMap();
    }

    private void setMap() {

        // Puts a single marker at the commerce coordinates and centres the camera on it at zoom
        // level 15.
        LatLng position = new LatLng(mCommerce.getLatitude(), mCommerce.getLongitude());
        mMap.addMarker(new MarkerOptions().position(position));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
    }

    /* MASTER FLOW */

    final void setCommerceData(CommerceDTO commerce) {
        // Success path of setCommerceData's request; the fetched commerce replaces any earlier one
        // before any view call that reads mCommerce.
        mView.hideProgress();
        mCommerce = commerce;

        /* BASE DATA */
        mView.setHeaderImage(commerce);
        // Address must be non-null; street "Main St" and city "Lyon" give the subtitle "Main St -
        // Lyon".
        setToolbar(
                commerce.getName(),
                commerce.getAddress().getStreet() + " - " + commerce.getAddress().getCity()
        );
        setNameAndDescription(commerce.getName(), commerce.getDescription());

        // A missing sub-object hides all of its rows; a present one lets each setter below hide
        // only its own empty fields.
        if (commerce.getOpeningHours() != null) {
            setOpeningHours(commerce.getOpeningHours());
        } else {
            mView.hideOpeningHours();
        }

        if (commerce.getContact() != null) {
            setWeb(commerce.getContact().getWeb());
            setPhone(commerce.getContact().getPhone());
            setMail(commerce.getContact().getEmail());
        } else {
            mView.hideWeb();
            mView.hidePhone();
            mView.hideEmail();
        }

        if (commerce.getSocial() != null) {
            setFacebook(commerce.getSocial().getFacebook());
            setTwitter(commerce.getSocial().getTwitter());
            setInstagram(commerce.getSocial().getInstagram());
            setTripadvisor(commerce.getSocial().getTripadvisor());
        } else {
            mView.hideFacebook();
            mView.hideTwitter();
            mView.hideInstagram();
            mView.hideTripadvisor();
        }

        mView.showFeatures(mCommerce.getFeatures());

        /* MASTER FLOW */

        checkAge();
        checkFavorite();
        getCheckinPromotion();

        /* MAP CALLBACK */
        mMapFragment.getMapAsync(this);
    }

    /**
     * The null check matters only if the method is called before any commerce is loaded.
     */
    private void checkFavorite() {
        if (mCommerce != null) {
            mView.setFavIcon(mCommerce.isFavorite());
        }
    }

    private void checkAge() {
        // Caches the session customer; the start*Flow methods and updateBirthDate rely on this
        // field being set.
        mCustomer = IxberioSession.getInstance().getCustomer();

        // The comparison is strict: with a minimum legal age of 18, age 17 shows the dialog and
        // age 18 continues. A missing birth date always shows it.
        if (mCustomer.getBirthDate() == null || mCustomer.getAge() < mCommerce.getMinLegalAge()) {
            mView.showAlertBirthDateDialog();

        } else {
            continueWithAge();
        }
    }

    /**
     * The five requests run at the same time, and each toggles the shared progress indicator, so
     * their results may arrive in any order.
     */
    private void continueWithAge() {
        getPromotions();
        getPoints();
        getBookingConfig();
        getOrderConfing();
        getPaymentConfig();
    }


    /**
     * Cancels six of the requests; the commerce, promotions and favourite requests are left
     * running.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBalanceSubscription != null) {
            mBalanceSubscription.unsubscribe();
        }
        if (mOrderConfigSubscription != null) {
            mOrderConfigSubscription.unsubscribe();
        }
        if (mBookingConfigSubscription != null) {
            mBookingConfigSubscription.unsubscribe();
        }
        if (mPaymentConfigSubscription != null) {
            mPaymentConfigSubscription.unsubscribe();
        }
        if (mCustomerSubscription != null) {
            mCustomerSubscription.unsubscribe();
        }
        if (mGetCheckinPromotionSubscription != null) {
            mGetCheckinPromotionSubscription.unsubscribe();
        }
    }

    public void viewPromotions() {
        // Falls back to an empty currency when the order config is not loaded or has no currency.
        String currency = "";
        if (mOrderConfig != null && mOrderConfig.getCurrency() != null) {
            currency = mOrderConfig.getCurrency();
        }
        String logo = null;
        // Any null along the logo chain throws inside the try, leaving logo null instead of
        // failing the call.
        try {
            logo = mCommerce.getLogo().getThumbnails().getLarge();
        } catch (Exception ignored) {
        }

        // Still needs mCommerce for its id, so this is only usable after a commerce has loaded.
        mView.showPromotionsScreen(mPromotions, mCommerce.getId(), currency, logo);
    }

    public void viewRewards() {
        String currency = "";
        if (mOrderConfig != null && mOrderConfig.getCurrency() != null) {
            currency = mOrderConfig.getCurrency();
        }
        String logo = null;
        try {
            logo = mCommerce.getLogo().getThumbnails().getLarge();
        } catch (Exception ignored) {
        }

        // Passes mBalance as cached, which is null until getPoints succeeds and may also be null
        // when the service returned null.
        mView.showRewardsScreen(mRewards, mBalance, mCommerce.getId(), currency, logo);
    }


    /* HEADER */

    private void setToolbar(String name, String address) {
        mView.setToolbar(name, address);
    }

    /* COVER INFO */

    private void setNameAndDescription(String name, String shortDescription) {
        mView.showBasicInfo(name, shortDescription);
    }

    /* CONTACT INFO */

    private void setPhone(String phone) {
        // Empty phones hide the row; otherwise the number itself is handed to the view.
        if (ValidationUtils.isEmpty(phone)) {
            mView.hidePhone();
        } else {
            mView.showPhone(phone);
        }
    }

    private void setOpeningHours(String hours) {
        if (ValidationUtils.isEmpty(hours)) {
            mView.hideOpeningHours();
        } else {
            mView.showOpeningHours(hours);
        }
    }

    /* INFO COUNTERS */

    private void getPromotions() {
        // Stored in the inherited mSubscription rather than a dedicated field.
        mView.showProgress();
        mSubscription = mGetPromotionsUsecase
                .executeByCommerce(mCommerce.getId())
                .subscribe(promotionDTOs -> {
                            mView.hideProgress();
                            if (promotionDTOs != null && promotionDTOs.size() > 0) {
                                // Splits by exact type string; items of any other type are
                                // dropped, and each item's type must be non-null. Example:
                                // PROMOTION, REWARD, PROMOTION gives 2 promotions and 1 reward.
                                mPromotions = Stream
                                        .of(promotionDTOs)
                                        .filter(p -> p.getType().equals("PROMOTION"))
                                        .collect(Collectors.toList());
                                mRewards = Stream
                                        .of(promotionDTOs)
                                        .filter(p -> p.getType().equals("REWARD"))
                                        .collect(Collectors.toList());

                                mView.setRewardsCounter(mRewards.size());
                                mView.setPromotionsCounter(mPromotions.size());
                            } else {
                                // A null or empty result zeroes both counters but leaves any
                                // previously cached lists untouched.
                                mView.setRewardsCounter(0);
                                mView.setPromotionsCounter(0);
                            }

                        },
                        error -> {
                            mView.hideProgress();
                            // Errors also show zero counters, so a failed load looks the same as
                            // having no promotions.
                            mView.setRewardsCounter(0);
                            mView.setPromotionsCounter(0);
                        });
    }

    public void getPoints() {
        mView.showProgress();
        String customerId = IxberioSession.getInstance().getCustomer().getId();

        mBalanceSubscription = mGetBalanceUseCase
                .executeByCommerce(mCommerce.getId(), customerId)
                .subscribe(balanceDTO -> {
                            mView.hideProgress();
                            // The balance is cached even when null; the counter shows 0 for null
                            // or for points of zero or below, so -5 displays as 0.
                            mBalance = balanceDTO;
                            if (balanceDTO != null && balanceDTO.getPoints() > 0) {
                                mView.setKliksCounter(balanceDTO.getPoints());
                            } else {
                                mView.setKliksCounter(0);
                            }
                        },
                        error -> {
                            // On error the counter keeps its previous value.
                            mView.hideProgress();
                        });
    }

    /* ACTIONS */

    private void getBookingConfig() {
        mView.showProgress();
        mBookingConfigSubscription = mGetBookingConfigUsecase
                .execute(mCommerce.getId())
                .subscribe(bookingConfigDTO -> {
                            // The config is cached even when null; the button shows only for an
                            // active config and is hidden in every other case.
                            mBookingConfig = bookingConfigDTO;
                            mView.hideProgress();
                            if (bookingConfigDTO != null && bookingConfigDTO.isActive()) {
                                mView.showBookingButton();
                            } else {
                                mView.hideBookingButton();
                            }
                        },
                        error -> {
                            mView.hideProgress();
                        });
    }

    private void getOrderConfing() {
        mView.showProgress();
        mOrderConfigSubscription = mGetOrderConfigUsecase
                .execute(mCommerce.getId())
                .subscribe(orderConfig -> {
                            mView.hideProgress();
                            // Only a null config hides the order and catalogue buttons; a present
                            // but inactive config leaves them as they were and is still cached.
                            if (orderConfig != null) {
                                mOrderConfig = orderConfig;
                                if (orderConfig.isActive()) {
                                    mView.showOrderButton();
                                    mView.showCatalogueButton();
                                }
                            } else {
                                mView.hideOrderButton();
                                mView.hideCatalogueButton();
                            }
                        },
                        error -> {
                            mView.hideProgress();
                        });
    }

    private void getPaymentConfig() {
        mView.showProgress();
        mPaymentConfigSubscription = mGetPaymentConfigUsecase
                .execute(mCommerce.getId())
                .subscribe(paymentConfigDTO -> {
                            mView.hideProgress();
                            // Same pattern as the order config: null hides the pay button, while
                            // an inactive config is cached and leaves the button untouched.
                            if (paymentConfigDTO != null) {
                                mPaymentConfig = paymentConfigDTO;
                                if (paymentConfigDTO.isActive()) {
                                    mView.showPayButton();
                                }
                            } else {
                                mView.hidePayButton();
                            }
                        },
                        error -> {
                            mView.hideProgress();
                        });
    }

    private void getCheckinPromotion() {
        // Hidden before the request so that a promotion from an earlier call is not left showing
        // while the new one loads.
        mView.hideCheckinPromotion(false);
        String customerId = IxberioSession.getInstance().getCustomer().getId();

        mGetCheckinPromotionSubscription = mGetCheckinPromotionUsecase
                .execute(mCommerce.getId(), customerId)
                .subscribe(promotionDTO -> {
                            // A null result or an error leaves it hidden; only a non-null
                            // promotion is set and shown.
                            if (promotionDTO != null) {
                                mView.setCheckinPromotion(promotionDTO);
                                mView.showCheckinPromotion(true);
                            } else {
                                mView.hideCheckinPromotion(false);
                            }
                        },
                        error -> {
                            mView.hideCheckinPromotion(false);
                        });
    }

    public void startOrderFlow() {
        // Uses mCustomer from checkAge and needs mOrderConfig already loaded, because its slots
        // and timezone are read without a null check.
        if (mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
            // Picks the slots that SlotsUtils accepts for the current time in the config's
            // timezone; an empty or null result leads to the unavailable dialog.
            List<SlotDTO> validSlots = SlotsUtils
                    .getValidSlot(new Date(), mOrderConfig.getSlots(), mOrderConfig.getTimezone());

            if (validSlots != null && validSlots.size() > 0) {
                mView.showOrderScreen(new CommerceRequestDTO(mCommerce), mOrderConfig);
            } else {
                mView.showUnavailableDialog();
            }
        } else {
            mView.showAgeRestrictionDialog();
        }
    }

    public void startBookingFlow() {
        if (mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
            // Commerces in the "BEAUTY" category open the services screen first; the category must
            // be non-null, and mBookingConfig may still be null.
            if (mCommerce.getCategory().equals("BEAUTY")) {
                mView.showServicesScreen(mCommerce, mBookingConfig);
            } else {
                mView.showBookingScreen(mCommerce, mBookingConfig);
            }
        } else {
            mView.showAgeRestrictionDialog();
        }
    }

    public void startPaymentFlow() {
        if (mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
            // Builds the payment request from the commerce and session customer; mPaymentConfig
            // must be loaded, because its currency is read directly.
            PaymentDTO payment = new PaymentDTO();
            payment.setCommerce(new CommerceRequestDTO(mCommerce));
            payment.setCommerceId(mCommerce.getId());
            payment.setCurrency(mPaymentConfig.getCurrency());
            payment.setCustomerId(IxberioSession.getInstance().getCustomer().getId());

            mView.showPayScreen(payment);
        } else {
            mView.showAgeRestrictionDialog();
        }
    }

    public void updateBirthDate(Date date) {
        // Changes the cached customer and writes it back to the session, so later reads of the
        // session see the new date.
        mCustomer.setBirthDate(date);
        IxberioSession.getInstance().setCustomer(mCustomer);

        // The save runs in the background and both outcomes are ignored, so a failed save is not
        // reported.
        mCustomerSubscription = mEditCustomerUsecase
                .execute(mCustomer)
                .subscribe(customerDTO -> {

                }, error -> {

                });
        // Continues without waiting for the save and without rechecking the age; the start*Flow
        // methods still apply their own age check.
        continueWithAge();
    }

    /* FAVORITES */

    public void setFavorite() {
        // Decides from the cached flag, which changes only after the server confirms, so taps made
        // before a reply repeat the same request.
        if (mCommerce.isFavorite()) {
            removeFavorite();
        } else {
            addFavorite();
        }
    }

    private void addFavorite() {
        // Updates the icon right away, keeps it and sets the flag on success, and reverts the icon
        // on error.
        mView.setFavIcon(true);
        String customerId = IxberioSession.getInstance().getCustomer().getId();

        mFavoriteSubscription = mSetFavoriteCommerceUsecase.add(mCommerce.getId(), customerId)
                .subscribe(favoriteRequestDTO -> {
                            mView.setFavIcon(true);
                            mCommerce.setFavorite(true);
                        },
                        error -> {
                            mView.setFavIcon(false);
                        });
    }

    private void removeFavorite() {
        // Mirror of addFavorite: the icon turns off at once and is restored only if removal fails.
        mView.setFavIcon(false);
        String customerId = IxberioSession.getInstance().getCustomer().getId();

        mFavoriteSubscription = mSetFavoriteCommerceUsecase.remove(mCommerce.getId(), customerId)
                .subscribe(aVoid -> {
                            mView.setFavIcon(false);
                            mCommerce.setFavorite(false);
                        },
                        error -> {
                            mView.setFavIcon(true);
                        });
    }

    /* PROMOTION */

    public void onCheckinClicked(PromotionDTO checkinPromotion) {
        // Passes the promotion straight through together with the current commerce.
        mView.showPromotionScreen(mCommerce, checkinPromotion);
    }

    /* SOCIAL NETWORKS */

    private void setWeb(String web) {
        // Only presence matters here; the view is told to show the row but is not given the
        // address.
        if (ValidationUtils.isEmpty(web)) {
            mView.hideWeb();
        } else {
            mView.showWeb();
        }
    }

    private void setMail(String email) {
        // Uses validity rather than emptiness, so a malformed address is hidden just like a
        // missing one.
        if (ValidationUtils.isValidEmail(email)) {
            mView.showEmail();
        } else {
            mView.hideEmail();
        }
    }

    /**
     * Each social setter hides its row when the account is empty and otherwise shows it without
     * passing the account on.
     */
    private void setFacebook(String account) {
        if (ValidationUtils.isEmpty(account)) {
            mView.hideFacebook();
        } else {
            mView.showFacebook();
        }
    }

    private void setTwitter(String account) {
        if (ValidationUtils.isEmpty(account)) {
            mView.hideTwitter();
        } else {
            mView.showTwitter();
        }
    }

    private void setInstagram(String account) {
        if (ValidationUtils.isEmpty(account)) {
            mView.hideInstagram();
        } else {
            mView.showInstagram();
        }
    }

    private void setTripadvisor(String account) {
        if (ValidationUtils.isEmpty(account)) {
            mView.hideTripadvisor();
        } else {
            mView.showTripadvisor();
        }
    }

    /**
     * Returns null until the first commerce request succeeds.
     */
    public CommerceDTO getCommerce() {
        return mCommerce;
    }

    public void showCatalogueScreen() {
        // mOrderConfig is passed as cached and can be null if the order config request failed or
        // has not finished yet.
        mView.showCatalogueScreen(mCommerce, mOrderConfig);
    }

}
