/*
 * Sets the category title, fills its product list, and opens a product's details.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.ProductDTO;

import java.util.List;

/**
 * Products of one category of the menu.
 */
public interface ProductsByCategoryListView extends View {
    void setTitle(String title);
    void updateList(List<ProductDTO> products);
    void viewProductDetails(ProductDTO product);
}
