/*
 * Contract a presenter uses to show a service with its duration and price, to reflect the
 * professional, day and time chosen so far, and to open the pickers for each of them; it then
 * moves to the confirmation screen with the booking and the commerce's booking config.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.ResourceDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;

import java.util.Date;
import java.util.List;

/**
 * Choice of professional, day and time for a service booking.
 */
public interface ServiceDetailsView extends View {
    void setToolbar(String name, String address);
    void setName(String name);
    void setDescription(String description);
    void setDuration(int duration, int timeUnit);
    void setPrice(float price, String currency);
    void setProfessional(String professional);
    void setDay(String day);
    void setTime(String time);
    void showProfessionalPickerDialog(List<ResourceDTO> resources);
    /**
     * Receives the bounds initDate and endDate, the list of exception dates and the currently
     * selected date, all decided by the presenter.
     */
    void showCalendar(List<Date> exceptionDates, Date selectedDate, Date initDate, Date endDate);
    void showTimePickerDialog(List<SlotTimeValueDTO> slots);
    void showConfirmationScreen(BookingDTO booking, BookingConfigDTO config);
}
