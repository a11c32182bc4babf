/*
 * Used by ExternalCommerceDetailsPresenter, which passes null to any setter whose value is
 * missing.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;

/**
 * Details of a commerce whose bookings are handled outside the app.
 */
public interface ExternalCommerceDetailsView extends View {
    void setToolbar(String name, String address);
    void setName(String name);
    void setType(String type);
    void setPrice(String price);
    void setAddress(String address);
    void setPhone(String phone);
    void setEmail(String email);
    void setWeb(String web);
    void showBookingButton();
    /**
     * The presenter calls this only when there is neither contact data nor an address.
     */
    void hideMainSeparator();
    void showBookingScreen(CommerceDTO commerce);
}
