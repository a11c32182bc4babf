/*
 * Contract for a screen that shows a booking field by field under a toolbar image and title, then
 * a success screen given an int message and the booking.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BookingDTO;

public interface CheckBookingView extends View {
    void setToolbar(String urlImage, String title);
    void setName(String name);
    void setPhone(String phone);
    void setEmail(String email);
    void setDate(String date);
    void setTime(String time);
    void setPax(int pax);
    void setComments(String comments);
    void showSuccessScreen(int message, BookingDTO booking);
}
