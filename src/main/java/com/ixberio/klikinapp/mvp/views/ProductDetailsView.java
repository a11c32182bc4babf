/*
 * Works in both directions: the presenter sets prices and opens dialogs, and reads back validity
 * and the typed comments before adding or cancelling the product.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.ExtraDTO;

import java.util.List;

/**
 * Options, extras and comments of a product being added to an order.
 */
public interface ProductDetailsView extends View {
    void setProductBasePrice(float price);
    void updateTotalPrice(float price);
    boolean validateProduct();
    String getComments();
    void addProduct();
    void cancelProductOrder();
    void showExtrasDialog(List<ExtraDTO> extras);
    void showCommentsDialog();
}
