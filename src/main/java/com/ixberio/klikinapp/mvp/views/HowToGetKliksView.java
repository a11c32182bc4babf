/*
 * Shows the kliks total with its currency, a simple or slot-based check-in section, and a booking
 * section; each section can be hidden.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CheckinSlotDTO;

import java.util.List;

/**
 * Explains how kliks are earned at a commerce: check-in and bookings.
 */
public interface HowToGetKliksView extends View {
    void setKliks(int kliks, String currency);
    void setCheckinType(String type);
    void setSimpleCheckinContent(int points);
    void setSlotContent(int points, List<CheckinSlotDTO> slots);
    void hideCheckinLayout();
    void showBookingLayout(int points);
    void hideBookingLayout();
}
