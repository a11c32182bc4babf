/*
 * Presenter for a home screen tied to one commerce. Each resume fetches the current customer; if
 * none is returned it creates one, and on error it falls back to the stored copy. A usable
 * customer then starts parallel loads of the commerce, messages, coupons and survey. The commerce
 * response decides which action buttons appear and counts them in mActiveItems, which picks the
 * grid size once rewards finish loading. The public flow methods gate on age and need the customer
 * and commerce already loaded. attachView and setCommerceId must run before onResume, and onPause
 * unsubscribes the stored requests.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.util.Log;
import android.view.View;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.crashlytics.android.Crashlytics;
import com.facebook.login.LoginManager;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.domain.notifications.GetSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.SendSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase;
import com.ixberio.klikinapp.domain.points.AddCustomerToFranchiseUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.domain.security.LogoutUsecase;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.DeviceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.model.entities.SurveyDTO;
import com.ixberio.klikinapp.model.entities.WhitelabelCustomerDTO;
import com.ixberio.klikinapp.mvp.views.SingleHomeView;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.utils.SlotsUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class SingleHomePresenter extends BasePresenter implements View.OnClickListener {

    private Subscription mGetCheckinPromotionSubscription, mSurveySubscription;

    /**
     * Number of visible grid tiles. getCommerce resets it to 1 for the info tile, and each active
     * order, booking, pay, promotions or rewards config adds one. setGrid reads it after the
     * rewards request completes.
     */
    private int mActiveItems;
    private final GetCustomerUsecase mGetCustomerUsecase;
    private final CreateCustomerUsecase mCreateCustomerUsecase;
    private final LogoutUsecase mLogoutUsecase;
    private final GetMessagesUsecase mGetMessagesUsecase;
    private final GetCommerceUsecase mGetCommerceUsecase;
    private final GetPromotionsUsecase mGetPromotionsUsecase;
    private final GetCheckinPromotionUsecase mGetCheckinPromotionUsecase;
    private final UnregisterDeviceUsecase mUnregisterDeviceUsecase;
    private final AddCustomerToFranchiseUsecase mAddCustomerToFranchiseUsecase;
    private final GetSurveyUsecase mGetSurveyUsecase;
    private final SendSurveyUsecase mSendSurveyUsecase;
    private final GetCouponsUsecase mGetCouponsUsecase;
    private Subscription mCustomerSubscription, mMessagesSubscription, mCommerceSubscription;
    private Subscription mLogoutSubscription, mPromotionSubscription, mCouponsSubscription;
    private SingleHomeView mView;
    private CredentialsPreference mCredentialsPreference;

    private CommerceDTO mCommerce;
    private String mCommerceId;
    private CustomerDTO mCustomer;
    private BalanceDTO mBalance;
    /**
     * Built again from each loaded commerce, holding a request copy of it and its id.
     */
    private OrderDTO mOrder;

    private OrderConfigDTO mOrderConfig;
    private BookingConfigDTO mBookingConfig;
    private PaymentConfigDTO mPaymentConfig;

    /**
     * Commerce promotions filtered to type "PROMOTION". Null until a commerce with an age-allowed
     * customer and a non-empty list is loaded.
     */
    private List<PromotionDTO> mPromotions;
    /**
     * Promotions of type "REWARD" from the separate by-commerce request in getRewards.
     */
    private List<PromotionDTO> mRewards;

    /**
     * Pending survey set by getSurvey. submitSurvey and skipSurvey read it without a null check,
     * so they need a survey to have been received first.
     */
    private SurveyDTO mSurvey;

    @Inject
    public SingleHomePresenter(GetCustomerUsecase getCustomerUsecase, CreateCustomerUsecase createCustomerUsecase,
                               LogoutUsecase logoutUsecase, GetMessagesUsecase getMessagesUsecase,
                               CredentialsPreference credentialsPreference, GetCommerceUsecase getCommerceUsecase,
                               GetCheckinPromotionUsecase getCheckinPromotionUsecase, GetPromotionsUsecase getPromotionsUsecase,
                               GetCouponsUsecase getCouponsUsecase, UnregisterDeviceUsecase unregisterDeviceUsecase,
                               AddCustomerToFranchiseUsecase addCustomerToFranchiseUsecase,
                               GetSurveyUsecase getSurveyUsecase, SendSurveyUsecase sendSurveyUsecase) {
        mGetCustomerUsecase = getCustomerUsecase;
        mCreateCustomerUsecase = createCustomerUsecase;
        mLogoutUsecase = logoutUsecase;
        mGetMessagesUsecase = getMessagesUsecase;
        mCredentialsPreference = credentialsPreference;
        mGetCommerceUsecase = getCommerceUsecase;
        mGetCouponsUsecase = getCouponsUsecase;
        mGetPromotionsUsecase = getPromotionsUsecase;
        mGetCheckinPromotionUsecase = getCheckinPromotionUsecase;
        mUnregisterDeviceUsecase = unregisterDeviceUsecase;
        mAddCustomerToFranchiseUsecase = addCustomerToFranchiseUsecase;
        mGetSurveyUsecase = getSurveyUsecase;
        mSendSurveyUsecase = sendSurveyUsecase;
    }

    /**
     * The cast means the attached view must implement SingleHomeView, or this throws
     * ClassCastException.
     */
    @Override
    public void attachView(com.ixberio.klikinapp.mvp.views.View view) {
        mView = (SingleHomeView) view;
    }

    /**
     * Must be set before onResume, since getCommerce sends this id and a null id reaches the
     * usecase unchecked.
     */
    public void setCommerceId(String id) {
        this.mCommerceId = id;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The whole load chain restarts on every resume, so counters, buttons and subscriptions
        // are rebuilt each time the screen returns.
        getCurrentCustomerProfile();
    }

    private void getCommerce() {
        // Resetting to 1 here keeps counts from a previous resume from piling up. The setters
        // below add to this value before getRewards completes.
        mActiveItems = 1;
        mCommerceSubscription = mGetCommerceUsecase.executeWithCustomerAndConfigs(mCommerceId, mCustomer.getId())
                .subscribe(commerce -> {
                            if (commerce != null) {
                                mCommerce = commerce;
                                mOrder = new OrderDTO();
                                mOrder.setCommerce(new CommerceRequestDTO(mCommerce));
                                // mAddress is read without a null check, so a commerce with no
                                // address throws inside this callback.
                                mOrder.setCommerceId(mCommerce.getId());

                                mView.setToolbar(mCommerce.getName(),
                                        mCommerce.getAddress().getStreet() + " - " + mCommerce.getAddress().getCity());

                                // The order matters: setPromotions triggers getRewards, whose
                                // completion runs setGrid. By then the synchronous setters have
                                // already added their counts to mActiveItems.
                                setPoints();
                                setOrderConfig(mCommerce.getOrdersConfig());
                                setBookingConfig(mCommerce.getBookingConfig());
                                setPaymentConfig(mCommerce.getPaymentsConfig());
                                setPromotions(mCommerce.getPromotions());
                                // getCheckinPromotion reads the customer from the session, which
                                // setCustomer stored before this request began.
                                getCheckinPromotion();
                            } else {
                                mView.showErrorDialog("");
                            }
                        },
                        error -> {
                            mView.showErrorDialog("");
                            error.printStackTrace();
                        }
                );
    }

    private void setPoints() {
        // The balance holds only the commerce points and is later handed to the rewards screen.
        mBalance = new BalanceDTO();
        mBalance.setPoints(mCommerce.getPoints());
        mView.setKliks(mCommerce.getPoints());
    }

    private void setOrderConfig(OrderConfigDTO orderConfigDTO) {
        if (orderConfigDTO != null && orderConfigDTO.isActive()) {
            mOrderConfig = orderConfigDTO;
            // A null category is treated as "" so equals cannot throw. The flag passed to the view
            // is true only for category "FOOD".
            String s = mCommerce.getCategory() == null ? "" : mCommerce.getCategory();
            mView.showOrderButton(s.equals("FOOD"));
            mActiveItems++;
        } else {
            mView.hideOrderButton();
        }
    }

    private void setBookingConfig(BookingConfigDTO bookingConfigDTO) {
        if (bookingConfigDTO != null && bookingConfigDTO.isActive()) {
            mBookingConfig = bookingConfigDTO;
            // Same null-safe category check as orders, but the flag is true only for "BEAUTY".
            String s = mCommerce.getCategory() == null ? "" : mCommerce.getCategory();
            mView.showBookingButton(s.equals("BEAUTY"));
            mActiveItems++;
        } else {
            mView.hideBookingButton();
        }
    }

    private void setPaymentConfig(PaymentConfigDTO paymentConfigDTO) {
        // Only an active config is kept. startPaymentFlow reads its currency without a null check.
        if (paymentConfigDTO != null && paymentConfigDTO.isActive()) {
            mPaymentConfig = paymentConfigDTO;
            mView.showPayButton();
            mActiveItems++;
        } else {
            mView.hidePayButton();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nav_button) {
            // Before the customer loads, this passes null to the account screen.
            mView.showMyAccountScreen(mCustomer);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null checks cover requests that never started this session. The customer lookup in
        // getCurrentCustomerProfile is stored in the inherited mSubscription, not in these fields.
        if (mLogoutSubscription != null) mLogoutSubscription.unsubscribe();
        if (mCustomerSubscription != null) mCustomerSubscription.unsubscribe();
        if (mMessagesSubscription != null) mMessagesSubscription.unsubscribe();
        if (mCommerceSubscription != null) mCommerceSubscription.unsubscribe();
        if (mCouponsSubscription != null) mCouponsSubscription.unsubscribe();
        if (mPromotionSubscription != null) mPromotionSubscription.unsubscribe();
        if (mGetCheckinPromotionSubscription != null) mGetCheckinPromotionSubscription.unsubscribe();
        if (mSurveySubscription != null) mSurveySubscription.unsubscribe();
    }

    private void getCurrentCustomerProfile() {
        // A non-null customer is cached in preferences and applied. A null result means the user
        // has no customer record, so one is created. On error the cached customer is used instead.
        mSubscription = mGetCustomerUsecase.execute(IxberioSession.getInstance().getId())
                .subscribe(customer -> {
                            if (customer != null) {
                                mCustomer = customer;
                                mCredentialsPreference.setCustomer(customer);
                                // Crashlytics data is set after mCustomer is assigned so the user
                                // name can be included.
                                setCrashlyticsData();
                                setCustomer();
                            } else {
                                // mCustomer still holds any earlier value here, so the user name
                                // may come from a previous load.
                                setCrashlyticsData();
                                Crashlytics.log("User without associated customer");
                                createCustomer();
                            }
                        },
                        error -> {
                            // If nothing is cached, mCustomer becomes null and setCustomer does
                            // nothing, leaving the screen without data.
                            useStoredCustomer();
                            setCustomer();
                        }
                );
    }

    private void createCustomer() {
        // The new record carries only the session user id and email. The server response replaces
        // it on success.
        mCustomer = new CustomerDTO();
        mCustomer.setUserId(IxberioSession.getInstance().getId());
        mCustomer.setEmail(IxberioSession.getInstance().getEmail());

        mCustomerSubscription = mCreateCustomerUsecase.execute(mCustomer)
                .subscribe(customer -> {
                    // A null response leaves the local placeholder in mCustomer and skips
                    // setCustomer, so no further data loads.
                    if (customer != null) {
                        mCustomer = customer;
                        setCustomer();
                    }
                }, error -> {
                    mView.showErrorDialog("");
                    error.printStackTrace();
                });
    }

    private void useStoredCustomer() {
        mCustomer = mCredentialsPreference.getCustomer();
    }

    private void setCustomer() {
        // Every load below uses mCustomer.getId(), so a null customer stops the whole chain here.
        if (mCustomer != null) {
            IxberioSession.getInstance().setCustomer(mCustomer);
            mView.setNavigationEmail(mCustomer.getEmail());
            if (mCustomer.isProfileCompleted()) {
                mView.hideExclamationMark();
            } else {
                mView.showExclamationMark();
            }
            mView.registerDevice();
            // These four requests run independently. Only getCommerce drives the buttons and grid.
            getCommerce();
            getMessages();
            getCoupons();
            getSurvey();
        }
    }

    private void addToFranchise() {
        mAddCustomerToFranchiseUsecase.execute(new WhitelabelCustomerDTO(mCustomer.getId()))
                .subscribe(aVoid -> {
                }, error -> {
                    Log.e("ERROR", error.getMessage());
                });
    }

    public void unregisterDevice() {
        // The device is identified by the hardware id and push token held in the session.
        DeviceDTO device = new DeviceDTO();
        device.setHwid(IxberioSession.getInstance().getDeviceId());
        device.setPushToken(IxberioSession.getInstance().getPushToken());

        mUnregisterDeviceUsecase.execute(device)
                .subscribe(result -> {
                    // Logout runs whether or not unregistering succeeds, so the user is never
                    // stuck signed in.
                    logout();
                }, error -> {
                    logout();
                });
    }

    private void logout() {
        // Credentials are cleared on success and on error alike, so the login screen is reached
        // either way.
        mLogoutSubscription = mLogoutUsecase.execute()
                .subscribe(result -> cleanCredentials(),
                        error -> cleanCredentials()
                );
    }

    private void cleanCredentials() {
        // The in-memory session is cleared before the stored copies, so it is empty even if a
        // later step throws.
        IxberioSession.getInstance().setId("");
        IxberioSession.getInstance().setToken("");
        IxberioSession.getInstance().setCustomer(null);

        // Any exception from preferences or the Facebook logout is swallowed so the login screen
        // still opens.
        try {
            mCredentialsPreference.setId("");
            mCredentialsPreference.setToken("");
            mCredentialsPreference.setCustomer(null);
            LoginManager.getInstance().logOut();
        } catch (Exception e) {
        }

        mView.showLoginScreen();
    }

    private void setCrashlyticsData() {
        Crashlytics.setUserIdentifier(IxberioSession.getInstance().getId());
        Crashlytics.setUserEmail(IxberioSession.getInstance().getEmail());
        if (mCustomer != null) {
            // A null first or last name becomes the text "null" in this concatenation.
            Crashlytics.setUserName(mCustomer.getName() + " " + mCustomer.getLastName());
        }
    }

    private void getMessages() {
        // An error is shown as an empty list, which resets the unread badge to 0.
        mMessagesSubscription = mGetMessagesUsecase.execute(mCustomer.getId())
                .subscribe(messages -> updateMessagesBallon(messages),
                        error -> updateMessagesBallon(new ArrayList<>())
                );
    }

    private void getCoupons() {
        // Coupon errors are ignored, so the badge keeps its previous value.
        mCouponsSubscription = mGetCouponsUsecase.execute(mCustomer.getId())
                .subscribe(coupons -> {
                    updateCouponsBallon(coupons);
                }, error -> {
                });
    }

    final void updateCouponsBallon(List<CouponDTO> coupons) {
        // A null list counts as 0 coupons.
        mView.updateCurrentCoupons(coupons != null ? coupons.size() : 0);
    }

    /**
     * A message counts as unread when its read value is null. For example, three messages with one
     * null read value give a badge of 1. The list must not be null.
     */
    final void updateMessagesBallon(List<MessageDTO> messages) {
        int unread = 0;
        for (MessageDTO message : messages) {
            if (message.getRead() == null) unread++;
        }
        mView.updateUnreadMessages(unread);
    }

    public void showCommerceInfo() {
        mView.showCommerceDetails(mCommerceId);
    }

    public void showBookings() {
        // This and the other flow methods need both mCustomer and mCommerce loaded, or they throw
        // NullPointerException.
        if (mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
            // "BEAUTY" commerces open a service picker first. All others go straight to booking
            // with the same config.
            if ("BEAUTY".equals(mCommerce.getCategory())) {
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
            // The payment carries the commerce, its id, the currency from the active payment
            // config and the session customer id.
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

    public void startOrderFlow() {
        if (mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
            // The slots are checked against the current time in the config's time zone. A null or
            // empty result means ordering is closed now, so the unavailable dialog is shown
            // instead.
            List<SlotDTO> validSlots = SlotsUtils.getValidSlot(new Date(), mOrderConfig.getSlots(), mOrderConfig.getTimezone());
            if (validSlots != null && validSlots.size() > 0) {
                mView.startOrderFlow(new CommerceRequestDTO(mCommerce), mOrderConfig);
            } else {
                mView.showUnavailableDialog();
            }
        } else {
            mView.showAgeRestrictionDialog();
        }
    }

    private void setPromotions(List<PromotionDTO> promotionDTOs) {
        // Underage customers get no promotions button, and mPromotions is left unchanged. Every
        // element's type must be non-null, because equals is called on it.
        if (promotionDTOs != null && promotionDTOs.size() > 0 && mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
            mPromotions = Stream.of(promotionDTOs)
                    .filter(p -> p.getType().equals("PROMOTION"))
                    .collect(Collectors.toList());

            if (mPromotions.size() > 0) {
                mView.showPromotionsButton();
                mActiveItems++;
            } else {
                mView.hidePromotionsButton();
            }
        } else {
            mView.hidePromotionsButton();
        }

        // Rewards are fetched in every case, because their completion is what shows the info
        // button and sizes the grid.
        getRewards();
    }

    private void getRewards() {
        // This is a second request for the commerce's promotions, used only for items of type
        // "REWARD".
        mPromotionSubscription = mGetPromotionsUsecase.executeByCommerce(mCommerce.getId())
                .subscribe(promotionDTOs -> {
                            if (promotionDTOs != null && promotionDTOs.size() > 0) {
                                mRewards = Stream.of(promotionDTOs)
                                        .filter(p -> p.getType().equals("REWARD"))
                                        .collect(Collectors.toList());

                                if (mRewards.size() > 0) {
                                    mView.showRewardsButton();
                                    // onNext runs before onCompleted, so this increment is counted
                                    // before setGrid reads mActiveItems.
                                    mActiveItems++;
                                } else {
                                    mView.hideRewardsButton();
                                }
                            } else {
                                mView.hideRewardsButton();
                            }
                        },
                        error -> mView.hideRewardsButton(),
                        () -> {
                            mView.showInfoButton();
                            setGrid();
                        });
    }

    private void setGrid() {
        try {
            // Three or fewer tiles use the small grid. For example, info plus order plus pay is 3,
            // so the grid is small; adding promotions makes 4, and the grid keeps its default
            // size. Exceptions from the view are swallowed.
            if (mActiveItems <= 3) mView.setSmallGrid();
        } catch (Exception e) {
        }
    }

    public void viewPromotions() {
        if (mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
            // The currency comes from the order config, even for promotions, and defaults to ""
            // when absent.
            String currency = "";
            if (mOrderConfig != null && mOrderConfig.getCurrency() != null) {
                currency = mOrderConfig.getCurrency();
            }

            String logo = null;
            // If the logo, its thumbnails or the large image is missing, the NullPointerException
            // is caught and the logo stays null.
            try {
                logo = mCommerce.getLogo().getThumbnails().getLarge();
            } catch (Exception e) {
            }

            mView.showPromotionsScreen(mPromotions, mCommerce.getId(), currency, logo);
        } else {
            mView.showAgeRestrictionDialog();
        }
    }

    public void viewRewards() {
        if (mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
            // Same currency and logo fallbacks as viewPromotions. The rewards screen also gets the
            // points balance.
            String currency = "";
            if (mOrderConfig != null && mOrderConfig.getCurrency() != null) {
                currency = mOrderConfig.getCurrency();
            }

            String logo = null;
            try {
                logo = mCommerce.getLogo().getThumbnails().getLarge();
            } catch (Exception e) {
            }

            mView.showRewardsScreen(mRewards, mBalance, mCommerce.getId(), currency, logo);
        } else {
            mView.showAgeRestrictionDialog();
        }
    }

    public String getCategory() {
        // Before a commerce loads, callers see "FOOD".
        return mCommerce != null ? mCommerce.getCategory() : "FOOD";
    }

    private void getCheckinPromotion() {
        // The banner is hidden before each request, so a promotion from a previous load is not
        // left on screen.
        mView.hideCheckinPromotion(false);
        // The customer id comes from the session, not mCustomer. setCustomer makes the two the
        // same before the commerce request starts.
        mGetCheckinPromotionSubscription = mGetCheckinPromotionUsecase.execute(mCommerce.getId(), IxberioSession.getInstance().getCustomer().getId())
                .subscribe(promotion -> {
                    if (promotion != null) {
                        mView.setCheckinPromotion(promotion);
                        mView.showCheckinPromotion(true);
                    } else {
                        mView.hideCheckinPromotion(false);
                    }
                }, error -> mView.hideCheckinPromotion(false));
    }

    public void onCheckinClicked(PromotionDTO checkinPromotion) {
        mView.showPromotionScreen(mCommerce, checkinPromotion);
    }

    private void getSurvey() {
        mSurveySubscription = mGetSurveyUsecase.execute(mCustomer.getId())
                .subscribe(survey -> {
                    if (survey != null) {
                        mSurvey = survey;
                        // Only the commerce name goes to the dialog. The survey is kept for
                        // submitSurvey or skipSurvey.
                        mView.showSurveyDialog(survey.getCommerce().getName());
                    }
                }, error -> {
                });
    }

    public void submitSurvey(int score, String comments) {
        // The score and comments are written into the stored survey before it is sent, so the
        // success check below reads the updated score.
        mSurvey.setScore(score);
        mSurvey.setComments(comments);

        mSurveySubscription = mSendSurveyUsecase.submit(mSurvey.getId(), mSurvey)
                .subscribe(result -> {

                    // The follow-up dialog appears if the survey awards points, or if a non-empty
                    // Tripadvisor value exists and the score is 100. For example, 0 points with a
                    // score of 90 shows nothing, while 0 points with a score of 100 and a
                    // Tripadvisor value shows it.
                    if (mSurvey.getPoints() > 0 ||
                            (mSurvey.getTripadvisor() != null && !mSurvey.getTripadvisor().equals("") && score == 100)) {
                        mView.showTripadvisorDialog(mSurvey.getTripadvisor(), mSurvey.getPoints(), mSurvey.getScore());
                    }
                }, error -> {
                });
    }

    public void skipSurvey() {
        // Skipping sends only the survey id, and both outcomes are ignored.
        mSurveySubscription = mSendSurveyUsecase.skip(mSurvey.getId())
                .subscribe(result -> {
                }, error -> {
                });
    }
}
