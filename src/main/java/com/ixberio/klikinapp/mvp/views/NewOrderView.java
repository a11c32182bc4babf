/*
 * Contract for the order-building screen. It hosts fragments that the presenter adds and removes
 * last-first, shows the item count and price, and opens the order details with configuration,
 * order and promotions.
 */
package com.ixberio.klikinapp.mvp.views;

import android.support.v4.app.Fragment;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface NewOrderView extends View {
    void setToolbar(String urlImage, String title);
    void hideDetailsButton();
    void showDetailsButton();
    void addFragment(Fragment fragment);
    void removeLastFragment();
    void updateCounter(int count);
    void updatePrice(float totalPrice, String priceString);
    void showOrderDetails(OrderConfigDTO orderConfigResult, OrderDTO order, List<PromotionDTO> promotions, PromotionDTO branchPromotion);

}
