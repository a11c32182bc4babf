/*
 * Drives a payment-options screen: given a payment, it fills the view with the commerce, subtotal,
 * tip and total, attaches the session customer, then loads the commerce's points config and, after
 * it, the payment config that decides whether kliks and tips are offered. Tip, people and parts
 * pickers and a kliks seek bar write shared fields that calculateTotal combines after each change.
 * createPayment copies those fields into the payment, logs a checkout event and submits it.
 * attachView must run before setPayment, and setPayment before the pickers or getPoints, since
 * both read mView and mPayment.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.widget.SeekBar;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.StartCheckoutEvent;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.mvp.views.PaymentOptionsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import java.math.BigDecimal;
import java.util.Date;

import javax.inject.Inject;

import rx.Subscription;

public class PaymentOptionsPresenter extends BasePresenter {

    private final GetBalanceUseCase mGetBalanceUseCase;

    private final CreatePaymentUsecase mCreatePaymentUsecase;

    private final GetPointsConfigUsecase mGetPointsConfigUsecase;

    private final GetPaymentConfigUsecase mGetPaymentConfigUsecase;

    private PaymentOptionsView mView;

    private PaymentDTO mPayment;

    private BalanceDTO mBalance;

    private SeekBar mSeekBar;

    private NumberPicker mPartsPicker;

    private int mPeople;

    /**
     * Full bill amount taken from the payment; the customer's share is derived from it with mParts
     * and mPeople.
     */
    private float mSubtotal;

    private float mTip;

    private float mTotal;

    private int mParts;

    private int mUsedKliks;

    /**
     * Currency per hundred kliks, used both for the discount and for the seek bar cap.
     */
    private float mPointsToCurrency;

    private float mKliksDiscount;

    /**
     * Percentage of the customer's share payable with kliks; zero when the payment config
     * disallows kliks.
     */
    private double mMaxPercentWithKliks;

    private Subscription mPointsConfigSubscription;

    private Subscription mPaymentConfigSubscription;

    private Subscription mPaymentSubscription;

    @Inject
    public PaymentOptionsPresenter(GetBalanceUseCase getBalanceUseCase, CreatePaymentUsecase createPaymentUsecase,
                                   GetPointsConfigUsecase getPointsConfigUsecase, GetPaymentConfigUsecase getPaymentConfigUsecase) {
        mGetBalanceUseCase = getBalanceUseCase;
        mCreatePaymentUsecase = createPaymentUsecase;
        mGetPointsConfigUsecase = getPointsConfigUsecase;
        mGetPaymentConfigUsecase = getPaymentConfigUsecase;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Starting at one person and one part keeps the divisions in calculateTotal and
        // createPayment away from zero before the pickers are set.
        mPeople = 1;
        mParts = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPaymentSubscription != null) mPaymentSubscription.unsubscribe();
        if (mPointsConfigSubscription != null) mPointsConfigSubscription.unsubscribe();
        if (mPaymentConfigSubscription != null) mPaymentConfigSubscription.unsubscribe();
    }

    @Override
    public void attachView(View view) {
        // Any view that is not a PaymentOptionsView fails this cast with a ClassCastException.
        mView = (PaymentOptionsView) view;
    }

    public void setPayment(PaymentDTO paymentDTO, boolean qrCode) {
        mPayment = paymentDTO;
        mView.setToolbar(mPayment.getCommerce().getName(), mPayment.getCommerce().getAddress().getStreet() + " - " + mPayment.getCommerce().getAddress().getCity());
        mView.setTipValue(0f, mPayment.getCurrency());
        mSubtotal = mPayment.getAmount();
        mView.setSubtotal(mSubtotal, mPayment.getCurrency());
        if (qrCode) mView.showShareOptions();
        else mView.hideShareOptions();
        // The customer is attached and a first total shown before the asynchronous config chain
        // starts.
        getCustomer();
        calculateTotal();
        getPointsConfig();
    }

    private void calculateTotal() {
        // The share is computed in float, e.g. subtotal 90, one part of three people, tip 10 and
        // discount 5 gives 90/3 + 10 - 5 = 35.
        mTotal = ((mParts * mSubtotal) / mPeople) + mTip - mKliksDiscount;
        mView.setTotal(mTotal, mPayment.getCurrency());
    }

    public void getPointsConfig() {
        // The payment config is only requested once this succeeds, so mPointsToCurrency is set
        // before the seek bar cap is computed from it.
        mPointsConfigSubscription = mGetPointsConfigUsecase.execute(mPayment.getCommerceId())
                .subscribe(pointsConfigDTO -> {
                    mPointsToCurrency = pointsConfigDTO.getPointsToCurrency();
                    getPaymentsConfig();
                }, error -> {
                    mView.hideKliksLayout();
                });
    }

    private void getPaymentsConfig() {
        mPaymentConfigSubscription = mGetPaymentConfigUsecase.execute(mPayment.getCommerceId())
                .subscribe(paymentConfigDTO -> {
                    // A missing config or a non-positive percentage turns kliks off and hides
                    // their layout.
                    if (paymentConfigDTO != null && paymentConfigDTO.getMaxPercentWithKliks() > 0) {
                        mMaxPercentWithKliks = paymentConfigDTO.getMaxPercentWithKliks();
                        calculateSeekMaxValue();
                    } else {
                        mMaxPercentWithKliks = 0;
                        mView.hideKliksLayout();
                    }
                    if (paymentConfigDTO != null && paymentConfigDTO.isAcceptTip())
                        mView.showTipLayout();
                }, error -> {
                    mView.hideKliksLayout();
                });
    }

    public void getPoints(SeekBar seekBar) {
        mSeekBar = seekBar;
        // Fetches the session customer's balance at this commerce; a zero or missing balance hides
        // the kliks layout.
        mSubscription = mGetBalanceUseCase.executeByCommerce(mPayment.getCommerceId(), IxberioSession.getInstance().getCustomer().getId())
                .subscribe(balanceDTO -> {
                    if (balanceDTO != null && balanceDTO.getPoints() > 0) {
                        mBalance = balanceDTO;
                        setKliksSeekBar();
                        mView.setTotalKliks(mBalance.getPoints());
                    } else
                        mView.hideKliksLayout();
                }, error -> {
                    // On failure an empty balance replaces any earlier one and the layout is left
                    // as is.
                    mBalance = new BalanceDTO();
                });
    }

    private void setKliksSeekBar() {
        calculateSeekMaxValue();
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                mUsedKliks = i;
                // Each klik is worth mPointsToCurrency/100, e.g. 250 kliks at 2 gives a discount
                // of 5.0.
                mKliksDiscount = (mUsedKliks * mPointsToCurrency) / 100;
                mView.setKliksValue(mKliksDiscount, mPayment.getCurrency());
                mView.setSelectedKliks(mUsedKliks);
                calculateTotal();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void calculateSeekMaxValue() {
        int points = mBalance == null ? 0 : mBalance.getPoints();
        // Kliks are capped by the allowed percentage of the customer's share, or by the available balance
        double maxKliks = points > (mMaxPercentWithKliks / 100 * mSubtotal * 100f * mParts) / (mPeople * mPointsToCurrency) ? (mMaxPercentWithKliks / 100 * mSubtotal * 100f * mParts) / (mPeople * mPointsToCurrency) : points;
        // Worked example: 20 percent, subtotal 90, one part of three, pointsToCurrency 2 gives
        // 0.2*90*100*1/(3*2) = 300; a 500-point balance is capped at 300, a 200-point one stays
        // 200, and fractions are truncated by the cast.
        mSeekBar.setMax((int) maxKliks);
        // Any change to the cap clears the chosen kliks and their discount, so the customer must
        // pick them again against the new share.
        mSeekBar.setProgress(0);
        mKliksDiscount = 0;
        mUsedKliks = 0;
        mView.setKliksValue(0f, mPayment.getCurrency());
        mView.setSelectedKliks(mUsedKliks);
        calculateTotal();
    }

    public void setTipPicker(NumberPicker tipPicker) {
        tipPicker.setOnlyButtonsMode(true);
        mTip = 0;
        mView.setTipValue(mTip, mPayment.getCurrency());
        tipPicker.setOnValueChangedListener((newVal, oldVal) -> {
            // Each picker step is ten currency units, so a value of 3 gives a tip of 30.
            mTip = newVal * 10;
            mView.setTipValue(mTip, mPayment.getCurrency());
            // The payment keeps the tip times 100 here, until createPayment overwrites it with the
            // rounded tip.
            mPayment.setTip(((int) mTip) * 100);
            calculateTotal();
        });
    }

    public void setPeoplePicker(NumberPicker peoplePicker) {
        peoplePicker.setOnlyButtonsMode(false);
        peoplePicker.setMinValue(1);
        mPeople = 1;
        peoplePicker.setOnValueChangedListener((newVal, oldVal) -> {
            mPeople = newVal;
            // Parts can never exceed people, so the customer pays at most the whole bill.
            mPartsPicker.setMaxValue(mPeople);
            // Recomputing the cap also resets kliks and refreshes the total for the new share.
            calculateSeekMaxValue();
        });
    }

    public void setPartsPicker(NumberPicker partsPicker) {
        mPartsPicker = partsPicker;
        partsPicker.setOnlyButtonsMode(false);
        partsPicker.setMinValue(1);
        // Uses the current people count, which setPeoplePicker resets to one.
        partsPicker.setMaxValue(mPeople);
        mParts = 1;
        calculateTotal();
        partsPicker.setOnValueChangedListener((newVal, oldVal) -> {
            mParts = newVal;
            calculateSeekMaxValue();
        });
    }

    private void getCustomer() {
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        CustomerRequestDTO customerRequest = new CustomerRequestDTO();
        customerRequest.setFullName(customer.getName() + " " + customer.getLastName());
        customerRequest.setEmail(customer.getEmail());
        customerRequest.setPhone(customer.getPhone());
        customerRequest.setCode(customer.getCode());
        mPayment.setCustomer(customerRequest);
        mPayment.setCustomerId(customer.getId());
    }

    public void createPayment() {
        mView.enablePayButton(false);
        mView.showProgress();
        // The rounded total, after tip and kliks discount, becomes the amount charged.
        mPayment.setAmount(Math.round(mTotal));
        mPayment.setPayForShares(mParts);
        // Integer division, so paying one part of three sends 33.
        mPayment.setPercent((mParts * 100) / mPeople);
        mPayment.setKliks(mUsedKliks);
        mPayment.setDate(new Date());
        mPayment.setTip(Math.round(mTip));
        createAnswerEvent();
        mPaymentSubscription = mCreatePaymentUsecase.execute(mPayment)
                .subscribe(paymentDTO -> {
                    mView.hideProgress();
                    mView.enablePayButton(true);
                    // A positive amount goes to the returned hosted payment page; otherwise, as
                    // when kliks cover everything, the confirmation is shown directly.
                    if (mPayment.getAmount() > 0)
                        mView.showWebView(paymentDTO.getId(), paymentDTO.getHppUrl());
                    else mView.showPaymentConfirmation(paymentDTO.getId());
                }, error -> {
                    mView.hideProgress();
                    mView.enablePayButton(true);
                    mView.showErrorDialog("");
                });
    }

    private void createAnswerEvent() {
        // Analytics errors are caught and printed so they do not stop the payment from being
        // submitted.
        try {
            Answers.getInstance().logStartCheckout(new StartCheckoutEvent()
                    .putTotalPrice(BigDecimal.valueOf(mPayment.getAmount()))
                    .putCustomAttribute("paymentType", "isolatedPayment")
                    .putCustomAttribute("commerceId", mPayment.getCommerceId())
                    .putCustomAttribute("commerceName", mPayment.getCommerce().getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
