/*
 * Drives the cart screen: it receives an order and its commerce config, groups repeated products
 * into quantity rows, and shows the order type, delivery details and a running subtotal. At
 * checkout it either opens payment options or first asks for a pickup slot. attachView and
 * setConfig must come before setCart, which reads both at once, and onCreate must run before
 * endOrder because it creates the payment object. Cart events from the event bus edit the raw
 * product list, which endOrder writes back to the order, and the promotions set from outside are
 * only passed on to the payment view.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.StartCheckoutEvent;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase;
import com.ixberio.klikinapp.model.entities.CartProductDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.events.OrderTypeChangedEvent;
import com.ixberio.klikinapp.model.events.ProductAddedToCartEvent;
import com.ixberio.klikinapp.model.events.ProductRemovedFromCartEvent;
import com.ixberio.klikinapp.mvp.views.CartDetailsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;
import com.ixberio.klikinapp.views.adapters.ProductsCartAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class CartDetailsPresenter extends BasePresenter
        implements ProductsCartAdapter.ProductAmountChangedListener {

    private final GetOrderSlotsUsecase mGetOrderSlotsUsecase;

    private CartDetailsView mView;
    private OrderDTO mOrder;
    private PaymentDTO mPayment;
    /**
     * Supplies currency, delivery duration, delivery price and minimum amount per delivery area;
     * setOrderType, endOrder and checkMinimumPrice read it.
     */
    private OrderConfigDTO mConfig;

    /**
     * Grouped rows shown to the view; mSubtotal is computed from these rows, not from mCart.
     */
    private List<CartProductDTO> mCartList;

    private float mSubtotal;
    /**
     * The per-unit product list the order returned when setCart ran; bus events edit it directly.
     */
    private List<ProductRequestDTO> mCart;

    private List<PromotionDTO> mGiftPromotionsList;
    private PromotionDTO mFirstOrderPromotion;

    @Inject
    public CartDetailsPresenter(GetOrderSlotsUsecase getOrderSlotsUsecase) {
        mGetOrderSlotsUsecase = getOrderSlotsUsecase;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers for cart add/remove events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mPayment = new PaymentDTO();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void attachView(View view) {
        this.mView = (CartDetailsView) view;
    }

    public void setConfig(OrderConfigDTO config) {
        this.mConfig = config;
    }

    /**
     * getCustomer replaces the order's customer before the type and products are shown.
     */
    public void setCart(OrderDTO order) {
        this.mOrder = order;
        getCustomer();
        setOrderType();
        setProducts();
    }

    /**
     * The order's customer must be non-null, which holds after setCart replaced it; the new type
     * is posted on the event bus before the type display is refreshed.
     */
    public void updateOrderData(String type, String name, String tableNumber) {
        mOrder.setDelivery(type);
        mOrder.setTableNumber(tableNumber);
        mOrder.getCustomer().setFullName(name);
        EventBus.getDefault().post(new OrderTypeChangedEvent(type));
        setOrderType();
    }

    private void setOrderType() {
        mView.showOrderType(mOrder.getDelivery());
        // Only DELIVERY shows duration and price, while other types just show the type; a null
        // delivery value throws here.
        if (mOrder.getDelivery().equals("DELIVERY")) {
            if (mConfig.getDeliveryDuration() != null) {
                mView.showDeliveryDuration(mConfig.getDeliveryDuration().getQty(), mConfig.getDeliveryDuration().getLocaleUnit());
            }
            // The price for the order's delivery area is cast to int, so any fraction is dropped,
            // and it is shown only when above zero.
            int deliveryPrice = (int) mConfig.getDeliveryPrice(mOrder.getDeliveryArea());
            if (deliveryPrice > 0) {
                mView.showDeliveryPrice(deliveryPrice, mConfig.getCurrency());
            }
        }
    }

    private void setProducts() {
        mCart = mOrder.getProducts();
        mCartList = groupProducts(mCart);
        mView.showChoosenProducts(mCartList);
        updateSubtotal();
    }

    /**
     * Counts equal products through contains and indexOf, so equals decides what counts as the
     * same product, and rows keep first-appearance order; for example, [A, B, A] becomes rows (2,
     * A) and (1, B). Empty input gives an empty list.
     */
    private List<CartProductDTO> groupProducts(List<ProductRequestDTO> products) {
        List<CartProductDTO> cart = new ArrayList<>();
        List<ProductRequestDTO> selectedProducts = new ArrayList<>();
        List<Integer> selectedAmounts = new ArrayList<>();

        for (ProductRequestDTO product : products) {
            if (!selectedProducts.contains(product)) {
                selectedProducts.add(product);
                selectedAmounts.add(1);
            } else {
                int index = selectedProducts.indexOf(product);
                selectedAmounts.set(index, selectedAmounts.get(index) + 1);
            }
        }
        for (int i = 0; i < selectedProducts.size(); i++) {
            cart.add(new CartProductDTO(selectedAmounts.get(i), selectedProducts.get(i)));
        }
        return cart;
    }

    private void updateSubtotal() {
        mSubtotal = 0;
        for (CartProductDTO product : mCartList) {
            // Each row adds its amount times the unit price plus options and extras; for example,
            // amount 2, price 3.5, options 0.5 and extras 1 add 2 × 5.0 = 10.0.
            mSubtotal += product.getAmount() * (product.getProduct().getPrice() + product.getProduct().getOptionsPrices() + product.getProduct().getExtrasPrices());
        }
        mView.updateSubtotal(mSubtotal);
    }

    @Override
    public void onProductAmountChanged() {
        updateSubtotal();
    }

    @Subscribe
    public void onEvent(ProductAddedToCartEvent event) {
        // Requires setCart to have run, since mCart is null before that; only the raw list
        // changes, and the rows and subtotal are not rebuilt here.
        mCart.add(event.getProductRequestDTO());
    }

    @Subscribe
    public void onEvent(ProductRemovedFromCartEvent event) {
        // List.remove takes out only the first equal entry, which is one unit.
        mCart.remove(event.getProductRequestDTO());
    }

    /**
     * Checks run in order, first for a non-empty product list and then for the delivery minimum;
     * either failure shows a dialog and returns before any payment or order field changes.
     */
    public void endOrder() {
        if (mOrder.getProducts() == null || mOrder.getProducts().isEmpty()) {
            mView.showErrorDialog(R.string.cart_empty);
            return;
        }

        if (!checkMinimumPrice()) {
            return;
        }

        mPayment.setCommerceId(mOrder.getCommerceId());
        mPayment.setCommerce(mOrder.getCommerce());
        // The payment amount is the subtotal rounded to the nearest whole number, so 12.5 becomes
        // 13, while the order keeps the unrounded float.
        mPayment.setAmount(Math.round(mSubtotal));
        mPayment.setCurrency(mConfig.getCurrency());
        mPayment.setCustomer(mOrder.getCustomer());
        mPayment.setCustomerId(mOrder.getCustomerId());

        if (ValidationUtils.isEmpty(mOrder.getCustomerId())) {
            mOrder.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        }

        // Writes back the raw per-unit list, including bus edits, rather than the grouped rows.
        mOrder.setProducts(mCart);
        mOrder.setCurrency(mConfig.getCurrency());
        mOrder.setAmount(mSubtotal);
        mOrder.setCreated(new Date());
        mOrder.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        mOrder.setDeliveryDuration(mConfig.getDeliveryDuration());

        // DELIVERY goes straight to payment, TAKE_AWAY first fetches pickup slots, and ON_SITE
        // logs a checkout event and then opens payment; any other value does nothing.
        switch (mOrder.getDelivery()) {
            case "DELIVERY":
                mView.showPaymentOptions(mOrder, mPayment, mConfig, mGiftPromotionsList, mFirstOrderPromotion);
                break;
            case "TAKE_AWAY":
                getOrderSlots();
                break;
            case "ON_SITE":
                createOrder();
                break;

            default:
                break;
        }
    }

    private void getOrderSlots() {
        mView.showProgress();
        // Assigned to mSubscription so onPause can cancel it; the progress view is hidden on
        // success and on error.
        mSubscription = mGetOrderSlotsUsecase.execute(mOrder.getCommerceId(), "TAKE_AWAY")
                .subscribe((OrderSlotsDTO orderSlotsDTO) -> {
                    mView.hideProgress();
                    // When no slots are available, a no-hours dialog is shown instead of the
                    // pickup dialog.
                    if(orderSlotsDTO.isAvailable()) {
                        mView.showPickupDialog(orderSlotsDTO);
                    } else {
                        mView.showErrorDialog(R.string.no_hours);
                    }
                }, (Throwable throwable) -> {
                    mView.hideProgress();
                    // Errors only hide progress and print the trace, and the user sees no dialog.
                    throwable.printStackTrace();
                });
    }

    public void showTypeSelectionScreen() {
        mView.showTypeSelectionScreen(mOrder.getCommerce(), mConfig);
    }

    /**
     * After the pickup time is stored, checkout continues the same way as ON_SITE.
     */
    public void setPickupTime(Date date) {
        mOrder.setPickupTime(date);
        createOrder();
    }

    /**
     * Phone, email and code come from the session customer, but the full name ends up being the
     * one already on the order, because the second setFullName overwrites the session name; both
     * the session customer and the order's customer must be non-null.
     */
    private void getCustomer() {
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        CustomerRequestDTO customerRequest = new CustomerRequestDTO();

        customerRequest.setPhone(customer.getPhone());
        customerRequest.setEmail(customer.getEmail());
        customerRequest.setFullName(customer.getName() + " " + customer.getLastName());
        customerRequest.setCode(customer.getCode());

        String customerName = mOrder.getCustomer().getFullName();
        customerRequest.setFullName(customerName);
        mOrder.setCustomer(customerRequest);
    }

    private void createOrder() {
        mView.showProgress();
        // The analytics event is logged before the payment screen opens, using the payment fields
        // that endOrder filled in.
        createAnswerEvent();
        mView.showPaymentOptions(mOrder, mPayment, mConfig, mGiftPromotionsList, mFirstOrderPromotion);
    }

    private void createAnswerEvent() {
        // Any exception while building or logging the event, such as a missing commerce, is
        // printed and ignored, so checkout still goes on.
        try {
            Answers.getInstance().logStartCheckout(
                    new StartCheckoutEvent()
                            .putTotalPrice(BigDecimal.valueOf(mPayment.getAmount()))
                            .putItemCount(mOrder.getProducts().size())
                            .putCustomAttribute("paymentType", "cartPayment")
                            .putCustomAttribute("commerceId", mPayment.getCommerceId())
                            .putCustomAttribute("commerceName", mPayment.getCommerce().getName())
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only DELIVERY orders have a minimum, looked up for the order's area; for example, a subtotal
     * of 9.5 against a minimum of 10 shows the dialog and returns false, and other types always
     * pass.
     */
    private boolean checkMinimumPrice() {
        boolean result = true;
        if (mOrder.getDelivery().equals("DELIVERY")) {
            int minAmountDelivery = mConfig.getMinAmountDelivery(mOrder.getDeliveryArea());
            if (!(mSubtotal >= minAmountDelivery)) {
                mView.showMinimumPriceDialog(minAmountDelivery, mConfig.getCurrency());
                result = false;
            }
        }
        return result;
    }

    /**
     * Passed unchanged to the payment view and stays null if never set.
     */
    public void setGiftPromotionList(List<PromotionDTO> giftPromotionList) {
        this.mGiftPromotionsList = giftPromotionList;
    }

    public void setFirstOrderPromotion(PromotionDTO firstOrderPromotion) {
        this.mFirstOrderPromotion = firstOrderPromotion;
    }
}
