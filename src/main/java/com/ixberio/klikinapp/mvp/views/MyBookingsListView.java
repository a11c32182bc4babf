/*
 * The pending flag selects which variant of the list and of the no-items message is shown.
 * Cancelling a booking goes through a confirmation dialog.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BookingDTO;

import java.util.List;

/**
 * List of the user's pending or past bookings.
 */
public interface MyBookingsListView extends View {
    void updateList(List<BookingDTO> bookings);
    void showList(boolean pending);
    void hideList();
    void showNoItemsMessage(boolean pending);
    void hideNoItemsMessage();
    void showConfirmationDialog(BookingDTO booking);
    void showCancelInfoDialog();
}
