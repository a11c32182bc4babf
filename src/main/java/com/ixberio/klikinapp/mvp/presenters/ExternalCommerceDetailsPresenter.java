/*
 * Copies the fields of a commerce into the details view, passing null for anything missing. It
 * keeps the commerce so that the booking button can hand it on.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.views.ExternalCommerceDetailsView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

/**
 * Shows the details of a commerce from outside the loyalty programme and opens its booking
 * request screen. The view hides each row whose value is null or empty.
 */
public class ExternalCommerceDetailsPresenter extends BasePresenter {

    private ExternalCommerceDetailsView mView;

    /**
     * Kept only so showBooking can pass it on; null until setCurrentCommerce runs.
     */
    private CommerceDTO mCommerce;

    @Inject
    public ExternalCommerceDetailsPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (ExternalCommerceDetailsView) view;
    }

    public void setCurrentCommerce(CommerceDTO commerce) {
        mCommerce = commerce;

        // Stays null when there is no address, so both the toolbar subtitle and the address row
        // receive null.
        String address = null;
        if (commerce.getAddress() != null) {
            // Example: street "Main St 1" and city "Springfield" give "Main St 1 - Springfield".
            address = commerce.getAddress().getStreet() + " - " + commerce.getAddress().getCity();
        }
        mView.setToolbar(commerce.getName(), address);
        mView.setName(commerce.getName());
        mView.setType(commerce.getCategory());
        // The commerce data carries no price information, so the price row stays hidden.
        mView.setPrice(null);
        mView.setAddress(address);

        if (commerce.getContact() != null) {
            mView.setPhone(commerce.getContact().getPhone());
            mView.setEmail(commerce.getContact().getEmail());
            mView.setWeb(commerce.getContact().getWeb());
        } else {
            mView.setPhone(null);
            mView.setEmail(null);
            mView.setWeb(null);
            // Without contact data there is nothing below the header to separate.
            if (address == null) {
                mView.hideMainSeparator();
            }
        }

        // External commerces take booking requests through the external booking flow.
        mView.showBookingButton();
    }

    /**
     * Called before setCurrentCommerce, this passes null to the view.
     */
    public void showBooking() {
        mView.showBookingScreen(mCommerce);
    }
}
