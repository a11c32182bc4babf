/*
 * Runs the screen where the user chooses how an order for one commerce is received: delivery, on
 * site or take away. attachView must come first, then setCurrentCommerceAndConfig. That call fills
 * the toolbar, toggles the three option buttons from the config, creates the OrderDTO that later
 * steps fill in, and starts an asynchronous promotions request whose result picks which discount
 * to show. Each start*Flow method asks the slots use case whether that type is available and then
 * opens the matching dialog. checkZip, checkDeliveryArea and continueFlow complete the order and
 * either return a result (change mode) or start the order flow, and onPause cancels pending
 * requests.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.text.Html;

import com.annimon.stream.Stream;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.DeliveryAreaDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.views.OrderTypeView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.SlotsUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class OrderTypePresenter extends BasePresenter {

    /**
     * Only stores the use cases. The view, commerce and config come later, so no other method
     * works until attachView and setCurrentCommerceAndConfig have run.
     */
    @Inject
    public OrderTypePresenter(
            GetOrderPromotionsUsecase getOrderPromotionsUsecase,
            GetOrderSlotsUsecase getOrderSlotsUsecase) {

        mGetOrderPromotionsUsecase = getOrderPromotionsUsecase;
        mGetOrderSlotsUsecase = getOrderSlotsUsecase;
    }


    private OrderTypeView mView;
    private CommerceRequestDTO mCommerce;
    private OrderDTO mOrder;
    private OrderConfigDTO mOrderConfig;
    /**
     * When true, continueFlow hands back only the delivery type, name and table instead of
     * starting the order flow.
     */
    private boolean mChangeMode;
    private final GetOrderPromotionsUsecase mGetOrderPromotionsUsecase;
    private final GetOrderSlotsUsecase mGetOrderSlotsUsecase;
    private Subscription mGetOrderPromotionsSubscription;
    /**
     * Shared by all three start*Flow methods. Starting a flow replaces the stored reference
     * without unsubscribing the previous one, so onPause cancels only the latest slots request.
     */
    private Subscription mGetSlotsSubscription;
    /**
     * Holds the last PROMOTION_ORDER_FIRST promotion seen. When set, it takes precedence over the
     * daily discount and is passed on to the order flow, where it may be null.
     */
    private PromotionDTO mFirstOrderPromotion;
    /**
     * Collects every PROMOTION_ORDER_GIFT promotion. Nothing clears it, so calling
     * setCurrentCommerceAndConfig again on the same instance appends to the earlier entries.
     */
    private List<PromotionDTO> mGiftPromotionsList = new ArrayList<>();

    @Override
    public void onPause() {
        super.onPause();
        // The null checks cover a pause that happens before the matching request was ever started.
        // Unsubscribing keeps late results from reaching a paused view.
        if (mGetOrderPromotionsSubscription != null) {
            mGetOrderPromotionsSubscription.unsubscribe();
        }
        if (mGetSlotsSubscription != null) {
            mGetSlotsSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        // Any view that is not an OrderTypeView throws ClassCastException here.
        mView = (OrderTypeView) view;
    }

    /**
     * mView is used right away, so attachView must have been called first. The config is stored
     * before checkAvailableOptions reads it. A new OrderDTO replaces any earlier one, discarding
     * choices made before this call.
     */
    public void setCurrentCommerceAndConfig(CommerceRequestDTO commerce, OrderConfigDTO config, boolean changeMode) {
        mCommerce = commerce;
        mOrderConfig = config;
        mView.setToolbar(commerce.getName(), commerce.getAddress().getStreet() + " - " + commerce.getAddress().getCity());
        checkAvailableOptions();
        mOrder = new OrderDTO();
        mOrder.setCommerce(mCommerce);
        mOrder.setCommerceId(mCommerce.getId());
        mChangeMode = changeMode;
        initPromotions();
    }

    private void initPromotions() {

        // Needs a logged-in customer in IxberioSession; the error callback passes null so the daily
        // discount still applies.
        mGetOrderPromotionsSubscription =
                mGetOrderPromotionsUsecase.executeByCommerceAndCustomer(mCommerce.getId(), IxberioSession.getInstance().getCustomer().getId())
                        .subscribe(promotionList -> initDiscounts(promotionList),
                                error -> initDiscounts(null));
    }

    /**
     * A null list (the request failed) or an empty list falls back to the daily discount.
     * Otherwise each promotion is sorted by subtype, and promotions with other or null subtypes
     * are ignored. For example, [gift A, first B, gift C] leaves the gift list as [A, C] and shows
     * B's first-order discount.
     */
    private void initDiscounts(List<PromotionDTO> promotionList) {
        if (promotionList == null || promotionList.isEmpty()) {
            setDailyDiscount();
        } else {
            if (!promotionList.isEmpty()) {
                Stream.of(promotionList)
                        .forEach(promotion -> {
                            if (promotion.getSubtype() != null && promotion.getSubtype().equals("PROMOTION_ORDER_GIFT")) {
                                mGiftPromotionsList.add(promotion);
                            } else if (promotion.getSubtype() != null && promotion.getSubtype().equals("PROMOTION_ORDER_FIRST")) {
                                mFirstOrderPromotion = promotion;
                            }
                        });
                // The first-order discount replaces the daily one, and the daily discount is used
                // only when no first-order promotion was found.
                if (mFirstOrderPromotion != null) {
                    setFirstOrderDiscount(mFirstOrderPromotion);
                } else {
                    setDailyDiscount();
                }
            } else {
                mView.hideDiscount();
            }
        }
    }

    private void setFirstOrderDiscount(PromotionDTO promotion) {
        int discount = promotion.getOrderFirstDiscount();
        // Only values from 1 to 100 inclusive are shown. Zero, negative values or values above 100
        // hide the discount instead.
        if (discount > 0 && discount <= 100) {
            mView.showDiscount(discount, R.string.new_order_first_order_discount);
        } else {
            mView.hideDiscount();
        }
    }

    private void setDailyDiscount() {
        // DAY_OF_WEEK is taken in the device's default time zone and runs from Sunday = 1 to
        // Saturday = 7, so on a Wednesday today is 4. That number is the key passed to
        // getDiscountByDay.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int today = calendar.get(Calendar.DAY_OF_WEEK);
        int discount = mOrderConfig.getDailyDiscounts().getDiscountByDay(today);
        // Uses the same 1 to 100 range as the first-order discount.
        if (discount > 0 && discount <= 100) {
            mView.showDiscount(discount, R.string.new_order_daily_discount);
        } else {
            mView.hideDiscount();
        }
    }

    /**
     * A zip is accepted if it is listed exactly, if the list contains a bare "*", or if it matches
     * a prefix pattern. For example, with ["280*"], the zip "28013" is accepted and "29001" shows
     * the error dialog. An accepted zip goes straight to continueFlow with empty name, phone and
     * table.
     */
    public void checkZip(Context context, String zip) {
        if (!mOrderConfig.getDeliveryAreaZips().contains(zip) &&
                !mOrderConfig.getDeliveryAreaZips().contains("*") &&
                !isValidCode(mOrderConfig.getDeliveryAreaZips(), zip)) {
            mView.showErrorDialog(context.getString(R.string.zip_unavailable));
        } else {
            mOrder.setDelivery("DELIVERY");
            mOrder.setDeliveryArea(mOrderConfig.getDeliveryArea(zip));
            mOrder.setSelectedZip(zip);
            continueFlow("", "", "");
        }
    }

    public void checkDeliveryArea(Context context, DeliveryAreaDTO deliveryArea) {
        mOrder.setDelivery("DELIVERY");
        // The area is looked up again in the config by its code instead of using the passed
        // object, so the stored area is whatever the config returns for that code.
        mOrder.setDeliveryArea(mOrderConfig.getDeliveryArea(deliveryArea.getCode()));
        continueFlow("", "", "");
    }

    // A valid zip may end in "*", matching any zip that starts with the part before it
    private boolean isValidCode(List<String> validZips, String zip) {
        boolean result = false;
        int index;
        for (String validZip : validZips) {
            // Entries without "*" are skipped here because exact matches are already checked in
            // checkZip. For "28*" and zip "28050", the prefix is "28", which matches. A bare "*"
            // gives an empty prefix that every zip starts with.
            index = validZip.indexOf("*");
            if (index != -1 && zip.startsWith(validZip.substring(0, index))) {
                result = true;
                break;
            }
        }
        return result;
    }

    public void startDeliveryFlow() {
        mGetSlotsSubscription = mGetOrderSlotsUsecase.execute(mCommerce.getId(), "DELIVERY")
                .subscribe(orderSlotsDTO -> {
                    // A null slots result does nothing, and a failed slots request is ignored, so
                    // it shows nothing to the user.
                    if (orderSlotsDTO != null) {
                        if (orderSlotsDTO.isAvailable()) {
                            mOrder.setDelivery("DELIVERY");
                            // The delivery area type chooses the follow-up dialog. Any value other
                            // than "ZIP" or "AREA" opens nothing, although the order is already
                            // marked as DELIVERY.
                            switch (mOrderConfig.getDeliveryAreaType()) {
                                case "ZIP":
                                    mView.showZipDialog();
                                    break;
                                case "AREA":
                                    mView.showDeliveryAreasDialog();
                                    break;
                            }
                        } else {
                            // The no_order_type resource is filled with that type's available
                            // hours, parsed as HTML and turned back into plain text, so any markup
                            // in the resource is stripped before the dialog shows it.
                            mView.showErrorDialog(Html.fromHtml(
                                    String.format(IxberioApplication.getContext().getString(R.string.no_order_type),
                                            SlotsUtils.getAvailabeHours(mOrderConfig.getSlots(), "DELIVERY"))).toString());
                        }

                    }
                }, error -> {});
    }

    public void startOnSiteFlow() {
        // Uses the same availability check as delivery, but keyed by "ON_SITE". Null results and
        // errors again do nothing.
        mGetSlotsSubscription = mGetOrderSlotsUsecase.execute(mCommerce.getId(), "ON_SITE")
                .subscribe(orderSlotsDTO -> {
                    if (orderSlotsDTO != null) {
                        if (orderSlotsDTO.isAvailable()) {
                            mOrder.setDelivery("ON_SITE");
                            // Commerces that use table numbers are asked for a table, and all
                            // others go straight to the name dialog.
                            if (mOrderConfig.isTableNumberAvailable())
                                mView.showTableDialog();
                            else
                                mView.showNameDialog();
                        } else {
                            mView.showErrorDialog(Html.fromHtml(
                                    String.format(IxberioApplication.getContext().getString(R.string.no_order_type),
                                            SlotsUtils.getAvailabeHours(mOrderConfig.getSlots(), "ON_SITE"))).toString());
                        }
                    }
                }, error -> {});
    }

    public void startTakeAwayFlow() {
        // Take away needs no table or area, so an available slot leads directly to the name
        // dialog.
        mGetSlotsSubscription = mGetOrderSlotsUsecase.execute(mCommerce.getId(), "TAKE_AWAY")
                .subscribe(orderSlotsDTO -> {
                    if (orderSlotsDTO != null) {
                        if (orderSlotsDTO.isAvailable()) {
                            mOrder.setDelivery("TAKE_AWAY");
                            mView.showNameDialog();
                        } else {
                            mView.showErrorDialog(Html.fromHtml(
                                    String.format(IxberioApplication.getContext().getString(R.string.no_order_type),
                                            SlotsUtils.getAvailabeHours(mOrderConfig.getSlots(), "TAKE_AWAY"))).toString());
                        }
                    }
                }, error -> {});
    }


    /**
     * Every call replaces the order's customer and table number, even with empty strings such as
     * those from checkZip. The phone is stored on the order but is not part of the change-mode
     * result.
     */
    public void continueFlow(String name, String phone, String table) {
        mOrder.setTableNumber(table);
        setNameAndPhone(name, phone);
        if (mChangeMode)
            mView.returnResult(mOrder.getDelivery(), name, table);
        else {
            mView.startOrderFlow(mOrder, mOrderConfig, mGiftPromotionsList, mFirstOrderPromotion);
        }
    }

    /**
     * Each of the three order types is shown or hidden independently, purely from the config
     * flags.
     */
    private void checkAvailableOptions() {
        if (mOrderConfig.isDeliveryEnabled())
            mView.showDeliveryButton();
        else
            mView.hideDeliveryButton();

        if (mOrderConfig.isTakeAwayEnabled())
            mView.showTakeAwayButton();
        else
            mView.hideTakeAwayButton();

        if (mOrderConfig.isOnSiteEnabled())
            mView.showOnSiteButton();
        else
            mView.hideOnSiteButton();

    }

    private void setName(String name) {
        CustomerRequestDTO customer = new CustomerRequestDTO();
        customer.setFullName(name);
        mOrder.setCustomer(customer);
    }

    /**
     * Always builds a new CustomerRequestDTO, so any customer already on the order is replaced
     * instead of updated.
     */
    private void setNameAndPhone(String name, String phone) {
        CustomerRequestDTO customer = new CustomerRequestDTO();
        customer.setFullName(name);
        customer.setPhone(phone);
        mOrder.setCustomer(customer);
    }
}
