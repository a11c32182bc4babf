/*
 * Contract a presenter uses to fill a booking's summary and contact fields, to set or clear the
 * errors on name and phone, and finally to open the success screen with the kliks the booking
 * earned and the booking itself.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BookingDTO;

/**
 * Contact form and summary that confirm a service booking.
 */
public interface ServiceConfirmationView extends View {
    void setToolbar(String name, String address);
    void setName(String name);
    void setPhone(String phone);
    void setDate(String date);
    void setTime(String time);
    void setPrice(float price, String currency);
    void setProfessional(String professional);
    void setService(String service);
    void setNameError();
    void hideNameError();
    void setPhoneError();
    void hidePhoneError();
    void showSuccessScreen(int kliks, BookingDTO booking);
}
