/*
 * Holds the cart of a new order while the user picks products, and keeps the screen's counter,
 * total price and details button in step with it. Between onCreate and onDestroy, cart changes
 * arrive as event bus events; each one edits mCart and then refreshes the view through updateCart.
 * The view, order and config must be supplied before the first event, because the handlers read
 * them. showCart puts the cart into the order and hands everything to the view.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.events.OrderTypeChangedEvent;
import com.ixberio.klikinapp.model.events.ProductAddedToCartEvent;
import com.ixberio.klikinapp.model.events.ProductRemovedFromCartEvent;
import com.ixberio.klikinapp.mvp.views.NewOrderView;
import com.ixberio.klikinapp.mvp.views.View;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NewOrderPresenter extends BasePresenter {
    private OrderDTO mOrder;
    private OrderConfigDTO mConfig;
    private List<PromotionDTO> mGiftPromotionList;
    private PromotionDTO mFirstOrderPromotion;
    private NewOrderView mView;
    /**
     * Holds one entry per add, so a product added twice appears twice. It is null until onCreate
     * runs.
     */
    private List<ProductRequestDTO> mCart;


    @Inject
    public NewOrderPresenter() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers for cart and order-type events; onDestroy unregisters, and every handler
        // relies on mCart existing, which is set just after.
        EventBus.getDefault().register(this);
        mCart = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void attachView(View view) {
        mView = (NewOrderView) view;
    }

    /**
     * Fills the toolbar at once, so the view must already be attached. The order must also have a
     * commerce with an address, shown as "street - city".
     */
    public void setOrder(OrderDTO order) {
        mOrder = order;
        setToolbar();
    }

    public OrderDTO getOrder() {
        return mOrder;
    }

    private void setToolbar() {
        mView.setToolbar(
                mOrder.getCommerce().getName(),
                mOrder.getCommerce().getAddress().getStreet() + " - " +
                        mOrder.getCommerce().getAddress().getCity()
        );
    }

    public void setConfig(OrderConfigDTO config) {
        mConfig = config;
    }

    public void setGiftPromotionList(List<PromotionDTO> giftPromotionList) {
        mGiftPromotionList = giftPromotionList;
    }

    public void setFirstOrderPromotion(PromotionDTO firstOrderPromotion) {
        mFirstOrderPromotion = firstOrderPromotion;
    }

    @Subscribe
    public void onEvent(ProductAddedToCartEvent event) {
        ProductRequestDTO productRequestDTO = event.getProductRequestDTO();
        // The view is refreshed first and then an analytics event is sent; a failure in the
        // analytics step cannot undo the add.
        mCart.add(productRequestDTO);
        updateCart();
        sendAnswerEvent(productRequestDTO);
    }

    @Subscribe
    public void onEvent(ProductRemovedFromCartEvent event) {
        // Removes only the first entry that matches with isEquals. Breaking right after the
        // removal stops the loop from going on over the list it just changed. With no match the
        // cart is left as it was, but the view is still refreshed.
        for (ProductRequestDTO productCart : mCart) {
            if (productCart.isEquals(event.getProductRequestDTO())) {
                mCart.remove(productCart);
                break;
            }
        }

        updateCart();
    }

    @Subscribe
    public void onEvent(OrderTypeChangedEvent event) {
        mOrder.setDelivery(event.getNewType());
    }


    private void updateCart() {
        mView.updateCounter(mCart.size());
        // mConfig must be set before the first cart event, because the currency is read here.
        mView.updatePrice(calculateTotalPrice(), mConfig.getCurrency());

        if (mCart.size() > 0) {
            mView.showDetailsButton();
        } else {
            mView.hideDetailsButton();
        }
    }

    /**
     * Sums the base price, extras and options of each entry. For example, one entry with 5.0 + 1.5
     * + 0.5 and another with 3.0 + 0 + 0 give 10.0. An empty cart gives 0.
     */
    private float calculateTotalPrice() {
        float result = 0;

        for (ProductRequestDTO productRequestDTO : mCart) {
            result = result + productRequestDTO.getPrice();
            result = result + productRequestDTO.getExtrasPrices();
            result = result + productRequestDTO.getOptionsPrices();
        }

        return result;
    }

    /**
     * Returns the ids in cart order, keeping duplicates for products added more than once.
     */
    public List<String> getAlreadyChoosenIds() {
        List<String> result = new ArrayList<>();

        for (ProductRequestDTO productRequestDTO : mCart) {
            result.add(productRequestDTO.getId());
        }

        return result;
    }

    public String getCurrency() {
        return mConfig.getCurrency();
    }

    public void showCart() {
        mOrder.setProducts(mCart);
        mView.showOrderDetails(mConfig, mOrder, mGiftPromotionList, mFirstOrderPromotion);
    }

    private void sendAnswerEvent(ProductRequestDTO productRequestDTO) {
        try {
            Answers.getInstance().logAddToCart(new AddToCartEvent()
                    .putItemName(productRequestDTO.getName())
                    .putItemId(productRequestDTO.getId())
                    .putItemPrice(BigDecimal.valueOf(productRequestDTO.getPrice()))
                    .putItemType(productRequestDTO.getCategoryId())
                    .putCustomAttribute("commerceId", mOrder.getCommerceId())
                    .putCustomAttribute("commerceName", mOrder.getCommerce().getName())
            );
        } catch (Exception exception) {
            // Analytics errors, such as a missing commerce, are only printed, so the add still
            // goes through.
            exception.printStackTrace();
        }
    }

    /**
     * Returns mCart itself, so any caller that changes it changes the cart without refreshing the
     * view.
     */
    public List<ProductRequestDTO> getCart() {
        return mCart;
    }
}
