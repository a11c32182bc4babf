/*
 * Has the same list operations as CommercesListView, plus a step that confirms the account with
 * the chosen commerce.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;

import java.util.List;

/**
 * List of commerces to choose a favourite from while registering.
 */
public interface FavoriteCommercesListView extends View {
    void setCommerces(List<CommerceDTO> commerces);
    void clearList();
    void showCommerce(CommerceDTO commerce);
    void showConfirmationAccountScreen(CommerceDTO commerce);
}
