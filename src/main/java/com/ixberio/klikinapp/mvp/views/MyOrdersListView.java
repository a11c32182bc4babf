/*
 * Contract for an orders list screen that switches between the list and a no-items message, and
 * replaces the list contents through updateList.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.OrderDTO;

import java.util.List;

public interface MyOrdersListView extends View {
    void hideNoItemsMessage();
    void showNoItemsMessage(boolean b);
    void hideList();
    void showList();
    void updateList(List<OrderDTO> orders);
}
