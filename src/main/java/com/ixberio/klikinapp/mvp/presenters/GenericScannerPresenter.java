/*
 * Turns a scanned QR string into an action for the user. handleResult stores the text, takes a
 * ticket reference from it and asks CheckQrUsecase for the code's configuration. handleQrConfig
 * then records the commerce and price and branches on the meta type (commerce, promotion, reward,
 * registration promotion or order) or, when there is no meta, on the payment and points flags.
 * Order codes chain an order-config fetch, an age check, a name dialog and startOrderFlow, which
 * checks time slots and loads order promotions before handing an OrderDTO to the view. Fields such
 * as mCommerce, mQrCodeConfigDTO, mQrText and mOrderConfig carry state between these steps, so
 * later calls rely on earlier ones having set them.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.text.Html;

import com.annimon.stream.Stream;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.points.CreateTransactionUseCase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;
import com.ixberio.klikinapp.domain.qrcodes.CheckQrUsecase;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsTransactionDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.PromotionRequestDTO;
import com.ixberio.klikinapp.model.entities.QrCodeConfigDTO;
import com.ixberio.klikinapp.model.entities.QrCodeConfigRequestDTO;
import com.ixberio.klikinapp.mvp.views.GenericScannerView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.SlotsUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class GenericScannerPresenter extends BasePresenter {

    /**
     * Replaced on each order-promotions response and filled only with PROMOTION_ORDER_GIFT
     * entries.
     */
    private List<PromotionDTO> mGiftPromotionsList = new ArrayList<>();
    /**
     * Set through setSingleMode and read only when a COMMERCE code is handled, to choose between
     * the single and the ordinary commerce details screen.
     */
    private boolean mSingleMode;
    private final GetOrderConfigUsecase mGetOrderConfigUsecase;
    private final CheckQrUsecase mCheckQrUsecase;
    private GenericScannerView mView;
    private QrCodeConfigDTO mQrCodeConfigDTO;
    /**
     * Converted amount from the QR configuration; pay turns it into hundredths before sending it.
     */
    private float mQrPrice;
    private String mQrText;
    private String mTicketReference;
    private PromotionDTO mPromotion;
    private PromotionDTO mReward;
    private CommerceDTO mCommerce;
    private OrderConfigDTO mOrderConfig;
    /**
     * Table number taken from ORDER meta and later copied into the OrderDTO built by the private
     * startOrderFlow.
     */
    private String mTableNumber;
    private final CreateTransactionUseCase mCreateTransactionUseCase;
    /**
     * Subscription fields are kept so onPause can cancel the matching pending request.
     */
    private Subscription mTransactionSubscription;
    private Subscription mQrSubscription;
    private Subscription mRedeemSubscription;
    private Subscription mConfigSubscription;
    private Subscription mPromotionSubscription;
    private final RedeemPromotionUsecase mRedeemPromotionUsecase;
    private final GetPromotionUsecase mGetPromotionUsecase;
    private final GetOrderPromotionsUsecase mGetOrderPromotionsUsecase;
    /**
     * Holds one promotion only; if the response has several PROMOTION_ORDER_FIRST entries, the
     * last one iterated wins.
     */
    private PromotionDTO mFirstOrderPromotion;

    @Inject
    public GenericScannerPresenter(final CreateTransactionUseCase createTransactionUseCase, final CheckQrUsecase
            checkQrUsecase, final RedeemPromotionUsecase redeemPromotionUsecase, final GetPromotionUsecase
            getPromotionUsecase, final GetOrderConfigUsecase getOrderConfigUsecase, final
            GetOrderPromotionsUsecase getOrderPromotionsUsecase) {
        mCreateTransactionUseCase = createTransactionUseCase;
        mCheckQrUsecase = checkQrUsecase;
        mRedeemPromotionUsecase = redeemPromotionUsecase;
        mGetOrderConfigUsecase = getOrderConfigUsecase;
        mGetPromotionUsecase = getPromotionUsecase;
        mGetOrderPromotionsUsecase = getOrderPromotionsUsecase;
    }

    /**
     * The cast throws ClassCastException for a view that is not a GenericScannerView. It must run
     * before handleResult, since every flow calls mView.
     */
    @Override
    public void attachView(final View view) {
        mView = (GenericScannerView) view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTransactionSubscription != null) {
            mTransactionSubscription.unsubscribe();
        }
        if (mQrSubscription != null) {
            mQrSubscription.unsubscribe();
        }
        if (mRedeemSubscription != null) {
            mRedeemSubscription.unsubscribe();
        }
        if (mConfigSubscription != null) {
            mConfigSubscription.unsubscribe();
        }
        if (mPromotionSubscription != null) {
            mPromotionSubscription.unsubscribe();
        }
    }

    /**
     * Progress is shown here and hidden later by handleQrConfig or by one of the error helpers.
     * The ticket reference is worked out before the request so pay can use it if the code turns
     * out to be a payment.
     */
    public void handleResult(String text) {
        mQrText = text;
        mView.showProgress();
        getTicketReference(text);
        getQrConfig(mQrText);
    }

    // The ticket reference is the part of the QR text after the first colon
    private void getTicketReference(final String text) {
        mTicketReference = null;
        try {
            // Text with no colon throws ArrayIndexOutOfBoundsException, which is caught.
            // mTicketReference then stays null.
            mTicketReference = text.split(":")[1];
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setCommerce shows the no-commerce error when the commerce is null, and the return below then
     * stops before the price or type is read.
     */
    private void handleQrConfig(final QrCodeConfigDTO qrCodeConfigDTO) {
        mQrCodeConfigDTO = qrCodeConfigDTO;

        mView.hideProgress();
        setCommerce(qrCodeConfigDTO.getCommerce());
        if (qrCodeConfigDTO.getCommerce() == null) {
            return;
        }
        mQrPrice = qrCodeConfigDTO.getAmountConverted();

        // With meta present, the type string alone picks the action; any unknown type falls
        // through to the generic QR error.
        if (qrCodeConfigDTO.getMeta() != null) {
            switch (qrCodeConfigDTO.getMeta().getType()) {
                case "COMMERCE":
                    showCommerce(mSingleMode);
                    break;
                case "PROMOTION":
                    showPromotion();
                    break;
                case "REWARD":
                    showReward();
                    break;
                case "PROMOTION_REGISTER":
                    getRegisterPromotion();
                    break;
                case "ORDER":
                    // Stored before the config request because the order built later in
                    // startOrderFlow reads it.
                    mTableNumber = mQrCodeConfigDTO.getMeta().getTableNumber();
                    getOrderConfig();
                    break;
                default:
                    showQrError();
                    break;
            }
        } else {
            // Without meta, both flags enabled lets the user choose through an options dialog; a
            // single flag goes straight to pay or earnPoints; neither flag is treated as an
            // invalid code.
            if (qrCodeConfigDTO.isPayments() && qrCodeConfigDTO.isPoints()) {
                mView.showOptionsDialog(mCommerce.getName(), mQrPrice, mCommerce.getConfig()
                        .getCurrency());
            } else if (qrCodeConfigDTO.isPayments()) {
                pay();
            } else if (qrCodeConfigDTO.isPoints()) {
                earnPoints();
            } else {
                showQrError();
            }
        }
    }

    /**
     * A null or inactive order config is reported as a bad QR. Only a customer whose age is at
     * least the commerce's minimum legal age gets mOrderConfig stored and the name dialog, and
     * isValidHour later depends on that stored config.
     */
    private void getOrderConfig() {
        mView.showProgress();
        mConfigSubscription = mGetOrderConfigUsecase.execute(mCommerce.getId())
                .subscribe(orderConfigDTO -> {
                    mView.hideProgress();
                    if (orderConfigDTO == null || !orderConfigDTO.isActive()) {
                        showQrError();
                    } else {
                        if (IxberioSession.getInstance().getCustomer().getAge() >= mCommerce
                                .getMinLegalAge()) {
                            mOrderConfig = orderConfigDTO;
                            showNameDialog();
                        } else {
                            mView.showAgeErrorDialog();
                        }
                    }
                }, error -> {
                    mView.hideProgress();
                    // Request failures show an error dialog with an empty message string.
                    mView.showErrorDialog("");
                });
    }

    private void getQrConfig(final String text) {
        QrCodeConfigRequestDTO data = new QrCodeConfigRequestDTO();
        data.setQrCode(text);
        data.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        // Sends the raw QR text together with the session customer's id.
        mQrSubscription = mCheckQrUsecase.execute(data)
                .subscribe(qrCodeConfigDTO -> {
                    if (qrCodeConfigDTO == null) {
                        showQrError();
                    } else {
                        handleQrConfig(qrCodeConfigDTO);
                    }
                }, error -> {
                    // HTTP 412 is reported as an already-used code. Any error that is not a
                    // retrofit2.HttpException makes the cast throw, and the catch turns that into
                    // the generic QR error.
                    try {
                        if (((retrofit2.HttpException) error).code() == 412) {
                            showQrErrorUsed();
                        } else {
                            showQrError();
                        }
                    }
                    catch (Exception e) {
                        showQrError();
                    }
                });
    }

    /**
     * The meta id names the promotion. It is fetched here and redeemed at once in showInfoDialog,
     * so the progress indicator stays up until the redeem finishes or fails.
     */
    private void getRegisterPromotion() {
        mView.showProgress();
        mPromotionSubscription = mGetPromotionUsecase.execute(mQrCodeConfigDTO.getMeta()
                .getId()).subscribe(promotion -> {
                    if (promotion != null) {
                        showInfoDialog(promotion);
                    } else {
                        showUnavailableQrError();
                    }
                }, error -> {
                    showUnavailableQrError();
                });
    }

    /**
     * Despite its name, this redeems the promotion first and shows the registration dialog only on
     * success. Points and cashback are captured from the fetched promotion, not from the redeem
     * response; negative points are shown as positive, so -50 is shown as 50.
     */
    private void showInfoDialog(PromotionDTO promotion) {
        int points = Math.abs(promotion.getPoints());
        int cashback = promotion.getCashback();

        PromotionRequestDTO data = new PromotionRequestDTO();
        data.setCommerceId(promotion.getCommerceId());
        data.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        data.setPromotionId(promotion.getId());

        mRedeemSubscription = mRedeemPromotionUsecase.execute(data)
                .subscribe(promotionDTO -> {
                    createAnswerEvent("Redeem registration promotion");
                    mView.hideProgress();
                    mView.showRegistrationPromotionDialog(mCommerce.getName(), cashback, mCommerce.getConfig().getCurrency(), points);
                }, error -> {
                    mView.hideProgress();
                    showUnavailableQrError();
                });
    }

    private void showNameDialog() {
        mView.showNameDialog();
    }

    /**
     * Stops right after the slot check's error dialog when the current time is outside the order
     * slots. Promotions are then split by type, and a failed request still starts the order flow
     * with null gift list and null first-order promotion.
     */
    public void startOrderFlow(final String name, final String phone) {
        if (!isValidHour()) {
            return;
        }
        String customerId = IxberioSession.getInstance().getCustomer().getId();
        mGetOrderPromotionsUsecase.executeByCommerceAndCustomer(mCommerce.getId(),
                customerId)
                .subscribe(promotionList -> {
                    // Reset on every response so promotions from an earlier scan don't carry over.
                    mGiftPromotionsList = new ArrayList<>();
                    mFirstOrderPromotion = null;
                    Stream.of(promotionList).forEach(promotionDTO -> {
                        if (promotionDTO.getType().equals("PROMOTION_ORDER_GIFT")) {
                            mGiftPromotionsList.add(promotionDTO);
                        } else  if (promotionDTO.getType().equals("PROMOTION_ORDER_FIRST")){
                            mFirstOrderPromotion = promotionDTO;
                        }
                    });
                    startOrderFlow(name, phone, mGiftPromotionsList, mFirstOrderPromotion);
                }, error -> {
                    startOrderFlow(name, phone, null, null);
                });
    }

    /**
     * Builds an on-site order for the scanned table with the typed name and phone and passes it to
     * the view together with the stored order config.
     */
    private void startOrderFlow(final String name, final String phone, List<PromotionDTO>
            giftPromotionsList, PromotionDTO firstOrderPromotion) {
        OrderDTO orderRequestDTO = new OrderDTO();
        orderRequestDTO.setCommerceId(mCommerce.getId());
        orderRequestDTO.setCommerce(new CommerceRequestDTO(mCommerce));
        orderRequestDTO.setDelivery("ON_SITE");
        orderRequestDTO.setTableNumber(mTableNumber);
        orderRequestDTO.setCustomerId(IxberioSession.getInstance().getCustomer().getId());

        CustomerRequestDTO customerRequestDTO = new CustomerRequestDTO();
        customerRequestDTO.setFullName(name);
        customerRequestDTO.setPhone(phone);
        orderRequestDTO.setCustomer(customerRequestDTO);

        mView.startOrderFlow(orderRequestDTO, mOrderConfig, giftPromotionsList, firstOrderPromotion);
    }

    /**
     * Compares the current time with the config's slots in the config's timezone. On failure, the
     * available ON_SITE hours are formatted into the no_order_type text, and Html.fromHtml reduces
     * that markup to plain text for the dialog.
     */
    private boolean isValidHour() {
        if (SlotsUtils.isInsideSlot(new Date(),
                mOrderConfig.getSlots(),
                mOrderConfig.getTimezone())) {
            return true;
        } else {
            mView.showErrorDialog(Html.fromHtml(
                    String.format(IxberioApplication.getContext().getString(R.string.no_order_type),
                            SlotsUtils.getAvailabeHours(mOrderConfig.getSlots(), "ON_SITE"))).toString());
            return false;
        }
    }

    private void showQrError() {
        mView.hideProgress();
        mView.showErrorDialog(R.string.error_qr);
    }

    private void showQrErrorUsed() {
        mView.hideProgress();
        mView.showErrorDialog(R.string.error_qr_used);
    }

    private void showUnavailableQrError() {
        mView.hideProgress();
        mView.showErrorDialog(R.string.error_qr_unavailable);
    }

    private void showCommerceError() {
        mView.hideProgress();
        mView.showErrorDialog(R.string.no_commerce);
    }

    /**
     * On null, this shows the error and leaves any previous mCommerce unchanged.
     */
    private void setCommerce(final CommerceDTO commerce) {
        if (commerce == null) {
            showCommerceError();
        } else {
            mCommerce = commerce;
        }
    }

    /**
     * Sends the scanned QR text for the current commerce and customer. A null response or a
     * zero-point result counts as failure. Failures resume the scanner so another code can be
     * read, while success leaves the next step to the confirmation dialog.
     */
    public void earnPoints() {
        mView.showProgress();

        PointsTransactionDTO data = new PointsTransactionDTO();
        data.setCommerceId(mCommerce.getId());
        data.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        data.setQrCode(mQrText);
        createAnswerEvent("points");

        mTransactionSubscription = mCreateTransactionUseCase.execute(data)
                .subscribe(pointsTransactionDTO -> {
                    mView.hideProgress();
                    if (pointsTransactionDTO != null && pointsTransactionDTO.getPoints() != 0) {
                        mView.showPointsConfirmationDialog(pointsTransactionDTO.getPoints());
                    } else {
                        mView.showErrorDialog("");
                        mView.resumeScanner();
                    }
                }, error -> {
                    mView.hideProgress();
                    mView.resumeScanner();
                    // Unlike getQrConfig, this checks the error type with instanceof before
                    // reading the code, so other errors get the empty-message dialog rather than
                    // an exception.
                    if (error instanceof retrofit2.HttpException && ((retrofit2.HttpException) error)
                            .code() == 412) {
                        mView.showErrorDialog(R.string.qr_points_error);
                    } else {
                        mView.showErrorDialog("");
                    }
                });
    }

    /**
     * No request is made here: a PaymentDTO is built and handed to the payment screen. The ticket
     * reference is null when the QR text had no colon. Rounding absorbs float error; for example
     * 12.34 / 0.01f comes out near 1234 and rounds to 1234.
     */
    public void pay() {
        PaymentDTO data = new PaymentDTO();
        data.setCommerceId(mCommerce.getId());
        data.setQrCode(mQrText);
        data.setTicketReference(mTicketReference);
        data.setCommerce(new CommerceRequestDTO(mCommerce));
        data.setDate(new Date());
        data.setCurrency(mCommerce.getConfig().getCurrency());
        // Amount is sent in hundredths of the currency unit
        data.setAmount(Math.round(mQrPrice / 0.01f));

        createAnswerEvent("pay");

        mView.showPaymentScreen(data);
    }

    public void showCommerce(final boolean singleMode) {
        if (singleMode) {
            mView.showSingleCommerceDetailsScreen(mCommerce);
        } else {
            mView.showCommerceDetailsScreen(mCommerce);
        }
    }

    public void setSingleMode(final boolean singleMode) {
        mSingleMode = singleMode;
    }

    /**
     * The reward is matched against the meta id case-insensitively. When no reward matches, get()
     * throws, and like any other exception in the lookup this becomes the unavailable-QR error
     * before anything is shown or logged.
     */
    public void showReward() {
        mView.hideProgress();
        BalanceDTO balance = new BalanceDTO();
        balance.setCommerceId(mCommerce.getId());
        balance.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        balance.setPoints(mCommerce.getPoints());

        PromotionDTO reward;
        try {
            reward = Stream.of(mCommerce.getRewards())
                    .filter(p -> p.getId().equalsIgnoreCase(mQrCodeConfigDTO.getMeta()
                            .getId()))
                    .findFirst()
                    .get();
        } catch (Exception e) {
            showUnavailableQrError();
            return;
        }

        mView.showRewardDetailsScreen(mCommerce, balance, reward);

        createAnswerEvent("view reward");
    }

    /**
     * Unlike showReward, the promotion id match here is case-sensitive. A missing match throws
     * from get() and shows the unavailable-QR error.
     */
    public void showPromotion() {
        mView.hideProgress();
        BalanceDTO balance = new BalanceDTO();
        balance.setCommerceId(mCommerce.getId());
        balance.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        balance.setPoints(mCommerce.getPoints());

        PromotionDTO promotion;
        try {
            promotion = Stream.of(mCommerce.getPromotions())
                    .filter(p -> p.getId().equals(mQrCodeConfigDTO.getMeta()
                            .getId()))
                    .findFirst()
                    .get();
        } catch (Exception e) {
            showUnavailableQrError();
            return;
        }

        mView.showPromotionDetailsScreen(mCommerce, promotion);

        createAnswerEvent("view promotion");
    }

    /**
     * Logs a qrScanEvent with the given type through Answers. Exceptions are caught and printed so
     * that a logging failure never interrupts the scan flow.
     */
    private void createAnswerEvent(final String type) {
        try {
            Answers.getInstance()
                    .logCustom(new CustomEvent("qrScanEvent").putCustomAttribute("qrScanEventType", type));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
