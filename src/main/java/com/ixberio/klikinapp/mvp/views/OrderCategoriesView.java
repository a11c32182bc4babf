/*
 * Contract for the product-category grid: the presenter fills the grid, opens one category's
 * products, and shows the delivery minimum as both an int and a String.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;

import java.util.List;

public interface OrderCategoriesView extends View {
    void updateGrid(List<ProductCategoryDTO> categories);
    void showCategoryProducts(String order, String categoryName, String categoryUrlImage);
    void showMinimumPriceForDelivery(int minimumPriceForDelivery, String priceString);
}
