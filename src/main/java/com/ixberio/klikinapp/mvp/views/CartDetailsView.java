/*
 * Contract a cart-details screen implements so a presenter can drive it. It covers navigation to
 * the product, order-type, payment, delivery-info and confirmation screens, the chosen products
 * and subtotal, and dialogs for pickup slots and the minimum price.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CartProductDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface CartDetailsView extends View {
    void showProductsScreen();
    void showTypeSelectionScreen(CommerceRequestDTO commerceRequest, OrderConfigDTO orderConfig);
    /**
     * Hands over the order, the payment and order configuration, the promotions list and one
     * separate promotion together in a single call.
     */
    void showPaymentOptions(OrderDTO order, PaymentDTO paymentConfigResult, OrderConfigDTO orderConfig, List<PromotionDTO> promotions, PromotionDTO promo);
    void showChoosenProducts(List<CartProductDTO> products);
    void updateSubtotal(float total);
    void showDeliveryInfoScreen(OrderDTO order, PaymentDTO paymentConfigResult);
    void showPickupDialog(OrderSlotsDTO slots);
    void showOrderConfirmationScreen(OrderDTO orderResult, int tag);
    /**
     * The minimum price comes both as an int and as a String, the same pairing that
     * showDeliveryPrice uses.
     */
    void showMinimumPriceDialog(int minimumPrice, String minimumPriceString);
    void showDeliveryDuration(int durationMin, int durationMax);
    void showDeliveryPrice(int price, String priceString);
    void showOrderType(String orderType);
}
