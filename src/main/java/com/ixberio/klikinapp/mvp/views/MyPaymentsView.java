/*
 * Payments list with the usual show/hide pair and no-items message.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.PaymentDTO;

import java.util.List;

/**
 * List of the user's payments.
 */
public interface MyPaymentsView extends View {
    void updateList(List<PaymentDTO> payments);
    void showList();
    void hideList();
    void showNoItemsMessage();
    void hideNoItemsMessage();
}
