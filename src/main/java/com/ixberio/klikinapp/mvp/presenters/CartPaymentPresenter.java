/*
 * Drives the cart checkout screen. It works out the order total from the subtotal, a percentage
 * discount, the delivery fee, the tip and kliks, writes each value to the CartPaymentView and the
 * OrderDTO, and finally creates the order and its payment. Callers must attach the view, then set
 * the order config, then the order, then the payment, because each step reads what the earlier
 * ones stored. setPayment starts a chain that fetches the points rate and then the payment config,
 * while getPoints fetches the balance on its own. Every input change ends in updateTotal, the only
 * place mTotal is assigned.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.widget.SeekBar;

import com.annimon.stream.Stream;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.views.CartPaymentView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Presenter which handles the payment process
 */
public class CartPaymentPresenter extends BasePresenter {

    private final GetBalanceUseCase mUseCase;
    private final CreatePaymentUsecase mCreatePaymentUsecase;
    private final GetPointsConfigUsecase mGetPointsConfigUsecase;
    private final GetPaymentConfigUsecase mGetPaymentConfigUsecase;
    /**
     * Nearly every method writes to this view, so attachView must come first.
     */
    private CartPaymentView mView;
    private PaymentDTO mPayment;
    private PaymentConfigDTO mPaymentConfig;
    private BalanceDTO mBalance;
    /**
     * mFinalDiscount is a whole percentage from 1 to 100 once a discount applies, otherwise 0;
     * mUsedKliks is the slider position, the number of kliks spent.
     */
    private int mFinalDiscount, mUsedKliks;
    /**
     * mTotal includes the tip, but the amount stored on the order does not; mKliksDiscount is the
     * currency value of mUsedKliks.
     */
    private float mTotal, mTip, mKliksDiscount, mSubtotal;
    private SeekBar mSeekBar;
    /**
     * The percentage of the subtotal that kliks may cover, copied from the payment config.
     */
    private double mMaxPercentWithKliks;
    private boolean mHasDelivery;
    private Subscription mPaymentSubscription, mPointsConfigSubscription, mPaymentConfigSubscription, mOrderSubscription;
    /**
     * The conversion rate: spending n kliks takes n * mPointsToCurrency / 100 off the total.
     */
    private float mPointsToCurrency;
    private List<PromotionDTO> mGiftPromotionList;
    private OrderDTO mOrder;
    private final CreateOrderUsecase mCreateOrderUsecase;
    /**
     * Holds "APP" or one of the config's allowed methods, and is copied onto the order whenever it
     * changes.
     */
    private String mSelectedPaymentMethod;
    private OrderConfigDTO mOrderConfig;
    private PromotionDTO mFirstOrderPromotion;

    /**
     * Default constructor
     */
    @Inject
    public CartPaymentPresenter(GetBalanceUseCase useCase, CreatePaymentUsecase createPaymentUsecase,
                                GetPointsConfigUsecase getPointsConfigUsecase,
                                CreateOrderUsecase createOrderUsecase, GetPaymentConfigUsecase getPaymentConfigUsecase) {
        this.mUseCase = useCase;
        this.mCreatePaymentUsecase = createPaymentUsecase;
        this.mGetPointsConfigUsecase = getPointsConfigUsecase;
        this.mGetPaymentConfigUsecase = getPaymentConfigUsecase;
        this.mCreateOrderUsecase = createOrderUsecase;
    }

    /**
     * Unsubscribe from Usecases on pause
     */
    @Override
    public void onPause() {
        super.onPause();
        // Cancels pending config and payment callbacks while the screen is paused.
        if (mPaymentSubscription != null) {
            mPaymentSubscription.unsubscribe();
        }
        if (mPointsConfigSubscription != null) {
            mPointsConfigSubscription.unsubscribe();
        }
        if (mPaymentConfigSubscription != null) {
            mPaymentConfigSubscription.unsubscribe();
        }
    }

    /**
     * Hide progress on resume
     */
    @Override
    public void onResume() {
        super.onResume();
        // Dereferences mView, so a view must already be attached.
        mView.hideProgress();
    }

    @Override
    public void attachView(View view) {
        this.mView = (CartPaymentView) view;
    }

    /**
     * Set the order config
     */
    public void setOrderConfig(OrderConfigDTO orderConfig) {
        mOrderConfig = orderConfig;
    }

    /**
     * validateOrder checks these gift promotions against the total, and checkPromotions uses them
     * to show or hide the promotions button.
     */
    public void setGiftPromotionList(List<PromotionDTO> giftPromotionList) {
        this.mGiftPromotionList = giftPromotionList;
    }

    /**
     * Set the first-order promotion
     */
    public void setFirstOrderPromotion(PromotionDTO firstOrderPromotion) {
        mFirstOrderPromotion = firstOrderPromotion;
    }

    /**
     * Search for first-order or daily discounts
     */
    private void setDiscounts() {
        // A first-order promotion takes precedence, and the daily discount is only looked up when
        // none was set.
        if (mFirstOrderPromotion != null) {
            setFirstOrderDiscount(mFirstOrderPromotion);
        } else {
            setDailyDiscount();
        }
    }

    /**
     * Check if it is the first order discount and set it in the view
     */
    private void setFirstOrderDiscount(PromotionDTO promotion) {
        int discount = promotion.getOrderFirstDiscount();
        // Only 1 to 100 percent counts; 0 or 120, for example, hides the discount row and leaves
        // mFinalDiscount as it was.
        if (discount > 0 && discount <= 100) {
            mFinalDiscount = discount;
            mOrder.addPromotionId(promotion.getId());
        } else {
            mView.hideDiscount();
        }
    }

    /**
     * Check if there is a daily discount and set it in the view
     */
    private void setDailyDiscount() {
        Calendar calendar = Calendar.getInstance();
        // Uses the pickup day when one is set, otherwise today; DAY_OF_WEEK runs from 1 for Sunday
        // to 7 for Saturday, and that value is the key passed to getDiscountByDay.
        if (mOrder.getPickupTime() != null) {
            calendar.setTime(mOrder.getPickupTime());
        }
        int today = calendar.get(Calendar.DAY_OF_WEEK);
        int discount = mOrderConfig.getDailyDiscounts().getDiscountByDay(today);
        if (discount > 0 && discount <= 100) {
            // The daily percentage is stored on the order, whereas a first-order discount is
            // recorded by promotion id instead.
            mOrder.setDailyDiscount(discount);
            mFinalDiscount = discount;
        } else {
            mView.hideDiscount();
        }
    }

    /**
     * Set the subtotal amount, get points config and update the price
     */
    public void setPayment(PaymentDTO payment) {
        // Discounts are resolved first so the updateTotal below already sees mFinalDiscount; this
        // needs mOrder and mOrderConfig set beforehand.
        setDiscounts();
        mPayment = payment;
        mSubtotal = payment.getAmount();
        mView.updateSubtotal(mSubtotal, mOrderConfig.getCurrency());
        // Starts the asynchronous config chain, so the total shown next has no kliks yet and may
        // be recomputed when the callbacks arrive.
        getPointsConfig();
        updateTotal();
    }

    public void setOrder(OrderDTO order) {
        mOrder = order;
        // Only the exact value "DELIVERY" turns on delivery fees; any other value hides them, and
        // updateTotal then charges none.
        if (order.getDelivery().equals("DELIVERY")) {
            mHasDelivery = true;
        } else {
            mHasDelivery = false;
            mView.hideDeliveryFees();
        }

        // Reads mOrderConfig, so setOrderConfig must be called before setOrder.
        setPaymentMethod();
    }

    public OrderDTO getOrder() {
        return mOrder;
    }

    /**
     * Get the payment type to display it
     */
    private void setPaymentMethod() {
        // In-app payment wins whenever the config offers it; otherwise the first allowed method is
        // picked, and if that list is null or empty the previous selection is kept.
        if (mOrderConfig.isAppPaymentAvailable()) {
            mSelectedPaymentMethod = "APP";
            mView.setPaymentMethod("APP");
        } else {
            if (mOrderConfig.getAllowedPaymentMethods() != null && mOrderConfig.getAllowedPaymentMethods().size() > 0) {
                mSelectedPaymentMethod = mOrderConfig.getAllowedPaymentMethods().get(0);
                mView.setPaymentMethod(mSelectedPaymentMethod);
            }
        }
        mOrder.setPaymentMethod(mSelectedPaymentMethod);
    }

    /**
     * Called when the customer changes the payment method
     */
    public void updatePaymentMethod(String method) {
        mSelectedPaymentMethod = method;
        mOrder.setPaymentMethod(mSelectedPaymentMethod);
        mView.setPaymentMethod(method);
        // Tips and kliks depend on the method, so both are checked again; updateTotal runs last so
        // it sees any tip or kliks they reset.
        checkTips();
        checkKliks();
        checkPromotions();
        updateTotal();
    }

    private void checkPromotions() {
        if (mGiftPromotionList != null && !mGiftPromotionList.isEmpty()) {
            mView.showPromotionsButton();
        } else {
            mView.hidePromotionsButton();
        }
    }

    /**
     * Get the tips config to display it or not
     */
    private void checkTips() {
        // Tips are offered only for in-app payment when the config accepts them; otherwise the tip
        // is set to zero so it drops out of the total.
        if (mPaymentConfig != null && mPaymentConfig.isAcceptTip() && mSelectedPaymentMethod.equals("APP")) {
            mView.showTipLayout();
        } else {
            mView.hideTipLayout();
            mTip = 0;
            mView.updateTipPrice(mTip, mOrderConfig.getCurrency());
        }
    }

    /**
     * Get the kliks config to display it or not
     */
    private void checkKliks() {
        // Kliks need a positive cap and a loaded balance with points; the shown values are reset
        // to zero before the slider limit is recomputed.
        if (mPaymentConfig != null && mPaymentConfig.getMaxPercentWithKliks() > 0 && mBalance != null && mBalance.getPoints() > 0) {
            mView.showKliks(mBalance.getPoints());
            mView.updateKliksPrice(0, mOrderConfig.getCurrency());
            mView.updateKliksUsed(0);
            mMaxPercentWithKliks = mPaymentConfig.getMaxPercentWithKliks();
            calculateSeekMaxValue();
        } else {
            // The balance may answer after the config: its callback then takes this maximum.
            mMaxPercentWithKliks = mPaymentConfig != null ? mPaymentConfig.getMaxPercentWithKliks() : 0;
            // Clearing these removes any kliks already chosen from the next total.
            mUsedKliks = 0;
            mKliksDiscount = 0;
        }
    }

    /**
     * Set the tips picker and select the default value
     */
    public void setTipPicker(NumberPicker picker) {
        picker.setOnlyButtonsMode(true);
        mTip = 0;
        mView.updateTipPrice(mTip, mOrderConfig.getCurrency());
        picker.setOnValueChangedListener((value, oldValue) -> {
            // Each picker step is worth 10, so a value of 3 gives a tip of 30 in the same units as
            // the subtotal.
            mTip = value * 10;
            mView.updateTipPrice(mTip, mOrderConfig.getCurrency());
            updateTotal();
        });
    }

    /**
     * Get points conversion config
     */
    public void getPointsConfig() {
        // Needs mPayment, so setPayment must run first; if this call fails, the payment config is
        // never fetched and kliks stay hidden.
        mPointsConfigSubscription = mGetPointsConfigUsecase.execute(mPayment.getCommerceId())
                .subscribe(pointsConfigDTO -> {
                    // The rate is stored before the payment config is fetched, because checkKliks
                    // there leads to calculateSeekMaxValue, which divides by it.
                    mPointsToCurrency = pointsConfigDTO.getPointsToCurrency();
                    getPaymentsConfig();
                }, error -> {
                    mView.hideKliks();
                        });
    }

    /**
     * Get payments config
     */
    private void getPaymentsConfig() {
        mPaymentConfigSubscription = mGetPaymentConfigUsecase.execute(mPayment.getCommerceId())
                .subscribe(paymentConfigDTO -> {
                    // Tip and kliks visibility depend on this config, so both are checked again as
                    // soon as it arrives.
                    mPaymentConfig = paymentConfigDTO;
                    checkTips();
                    checkKliks();
                }, error -> {
                    mView.hideKliks();
                });
    }

    /**
     * Get customer points balance for the commerce
     */
    public void getPoints(SeekBar seekBar) {
        mSeekBar = seekBar;
        // Runs alongside the config chain, so it may answer first; checkKliks later recomputes the
        // slider limit once the config arrives.
        mSubscription = mUseCase.executeByCommerce(mPayment.getCommerceId(), IxberioSession.getInstance().getCustomer().getId())
                .subscribe(balanceDTO -> {
                            // A null balance or zero points hides kliks and stores nothing, so
                            // mBalance stays null and checkKliks keeps kliks hidden.
                            if (balanceDTO != null && balanceDTO.getPoints() > 0) {
                                mView.showKliks(balanceDTO.getPoints());
                                mView.updateKliksPrice(0, mOrderConfig.getCurrency());
                                mView.updateKliksUsed(0);
                                mBalance = balanceDTO;
                                setSeekBar(seekBar);
                                updateTotal();
                            } else {
                                mView.hideKliks();
                            }
                        }, error -> {
                    mView.hideKliks();
                    // Stores an empty balance so later checks find a non-null mBalance.
                    mBalance = new BalanceDTO();
                        });
    }

    /**
     * Set seek bar listener
     */
    private void setSeekBar(SeekBar seekBar) {
        calculateSeekMaxValue();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mUsedKliks = progress;
                // For example, 250 kliks at a rate of 2 take 250 * 2 / 100 = 5 off the total.
                mKliksDiscount = (mUsedKliks * mPointsToCurrency) / 100.0f;
                mView.updateKliksPrice(mKliksDiscount, mOrderConfig.getCurrency());
                mView.updateKliksUsed(mUsedKliks);
                updateTotal();
            }
        });
    }

    /**
     * Calculate the maximum value for Kliks based on the commerce payment config
     */
    private void calculateSeekMaxValue() {
        // The maximum is the smaller of the balance and the kliks cap. For example, a 50% cap on a
        // subtotal of 2000 at rate 1 gives 0.5 * 2000 * 100 / 1 = 100000 kliks.
        double maxSeekValue = mBalance.getPoints() > (mMaxPercentWithKliks / 100) * mSubtotal * 100.0f
            / mPointsToCurrency ? (mMaxPercentWithKliks / 100) * mSubtotal * 100.0f
            / mPointsToCurrency
                : mBalance.getPoints();
        // The cast rounds down, for example 1234.9 to 1234, so the slider stays within the
        // computed limit.
        mSeekBar.setMax((int) maxSeekValue);
        // Resets to 0 because the new limit may be lower than the previous choice.
        mSeekBar.setProgress(0);
        mKliksDiscount = 0f;
        mUsedKliks = 0;
        mView.updateKliksPrice(0, mPayment.getCurrency());
        mView.updateKliksUsed(0);
        updateTotal();
    }

    /**
     * Update the final total amount
     */
    private void updateTotal() {
        float deliveryFees = 0;
        if (mHasDelivery) {
            // The fee depends on the order's delivery area.
            deliveryFees = mOrderConfig.getDeliveryPrice(mOrder.getDeliveryArea());
        }
        if (mHasDelivery) {
            mView.setDeliveryFees(deliveryFees, mOrderConfig.getCurrency());
            mOrder.setDeliveryPrice(deliveryFees);
        } else {
            mOrder.setDeliveryPrice(0);
        }

        // Rounded to a whole amount: 10% of 1999 is 199.9, which becomes 200.
        int promotionDiscount = (int) Math.round(mSubtotal * (mFinalDiscount / 100.0));
        mView.showDiscount(mFinalDiscount, promotionDiscount, mOrderConfig.getCurrency());
        // Example: subtotal 2000, delivery 300, tip 20, 150 kliks at rate 1 (1.5) and a 10%
        // discount (200) give 2000 + 300 + 20 - 1.5 - 200 = 2118.5.
        mTotal = mSubtotal + deliveryFees  + mTip - mKliksDiscount - promotionDiscount;
        // The order amount leaves the tip out: 2118.5 - 20 = 2098.5 in the example above.
        mOrder.setAmount(mTotal - mTip);
        mOrder.setKliks(mUsedKliks);
        mView.updateTotal(mTotal, mOrderConfig.getCurrency());
    }

    /**
     * Create the order and then its payment
     */
    private void createOrder() {
        mView.showProgress();
        // The payment needs the new order's id, so it is created only after this call succeeds.
        mOrderSubscription = mCreateOrderUsecase.execute(mOrder).subscribe(orderDTO -> {
            mPayment.setOrderId(orderDTO.getId());
            createPayment();
        }, error -> {
            mView.hideProgress();
            mView.showErrorDialog("");
        });
    }

    /**
     * Create the payment and show the payment screen if the price is higher than zero and paid by app,
     * or the confirmation otherwise
     */
    private void createPayment() {
        mPaymentSubscription = mCreatePaymentUsecase.execute(mPayment)
                .subscribe(paymentDTO -> {
                    mView.hideProgress();
                    // The pay button, which endOrder disables, is enabled again on both success
                    // and failure.
                    mView.enablePayButton(true);
                    // mPayment holds the rounded total set in endOrder, so a total below 0.5, such
                    // as one covered by kliks, skips the hosted payment page and goes to the
                    // confirmation.
                    if (mPayment.getAmount() > 0 && mSelectedPaymentMethod.equals("APP")) {
                        mView.showPaymentScreen(paymentDTO.getId(), paymentDTO.getHppUrl(), mOrder);
                    } else {
                        mView.showPaymentConfirmation(paymentDTO.getId(), mOrder);
                    }
                }, error -> {
                    mView.enablePayButton(true);
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }

    /**
     * Set the amount and other payment data and make checkings
     */
    public void endOrder() {
        // Nothing is sent when a gift promotion's minimum amount is not met.
        if (validateOrder()) {
            mView.enablePayButton(false);
            // Amount and tip are rounded to whole values; for example, 2118.5 becomes 2119.
            mPayment.setAmount(Math.round(mTotal));
            mPayment.setTip(Math.round(mTip));
            mPayment.setPercent(100.0f);
            mPayment.setPayForShares(1f);
            mPayment.setDate(new Date());
            mPayment.setKliks(mUsedKliks);
            mPayment.setCustomerId(IxberioSession.getInstance().getCustomer().getId());

            // On-site and take-away orders are created right away, delivery orders go to the
            // contact screen with the filled payment, and any other value does nothing.
            switch (mOrder.getDelivery()) {
                case "ON_SITE":
                case "TAKE_AWAY":
                    createOrder();
                    break;
                case "DELIVERY":
                    mView.showPaymentContactScreen(mOrder, mPayment, mOrderConfig);
                    break;
            }
        }
    }

    private boolean validateOrder() {
        boolean valid = true;

        if (mOrder.getPromotionIds() != null && !mOrder.getPromotionIds().isEmpty()) {
            for (String promotionId : mOrder.getPromotionIds()) {
                // Each promotion id on the order is looked up in the gift list, and ids not found
                // there are skipped.
                PromotionDTO promotion = Stream.of(mGiftPromotionList).filter(p -> p.getId().equals(promotionId)).findFirst().orElse(null);
                if (promotion != null) {
                    // Compares against mTotal, which includes delivery and tip; the first failing
                    // promotion shows the error and stops the loop.
                    if (promotion.getMinOrderGiftAmount() > mTotal) {
                        mView.showErrorDialog(R.string.error_order_promotion_amount);
                        valid = false;
                        break;
                    }
                }
            }
        }
        return valid;
    }

    public void getPaymentMethodOptions() {
        // Offers the allowed methods with the current one preselected.
        mView.showPaymentMethodOptions(mOrderConfig.getAllowedPaymentMethods().toArray(new String[0]), mSelectedPaymentMethod);
    }
}
