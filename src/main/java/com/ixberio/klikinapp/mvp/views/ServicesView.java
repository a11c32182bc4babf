/*
 * Contract a presenter uses to title the screen with the commerce name and address, fill or hide
 * the services list, show or hide the empty message, and open one service's details along with its
 * commerce and booking config.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;

import java.util.List;

/**
 * List of the services a commerce can book.
 */
public interface ServicesView extends View {
    void setToolbar(String name, String address);
    void updateList(List<ServiceDTO> services);
    void showNoItemsMessage();
    void hideNoItemsMessage();
    void hideList();
    void viewServiceDetails(CommerceDTO commerce, BookingConfigDTO config, ServiceDTO service);
}
