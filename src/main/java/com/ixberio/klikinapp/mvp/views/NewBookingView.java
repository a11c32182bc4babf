/*
 * Contract for the booking form. The presenter fills in name, phone, date and time, and shows or
 * hides one error per field. It opens a calendar and a time picker from slot data, and passes the
 * booking and its configuration to the check screen.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;

import java.util.Date;
import java.util.List;

public interface NewBookingView extends View {
    void setToolbar(String urlImage, String title);
    void setName(String name);
    void setPhone(String phone);
    void setDate(String date);
    void setTime(String time);
    void hideNameError();
    void showNameError();
    void hidePhoneError();
    void showPhoneError();
    void hideDateError();
    void showDateError();
    void hideTimeError();
    void showTimeError();
    void showCheckScreen(BookingDTO booking, BookingConfigDTO bookingConfig);
    void showAdditionalInfo(String additionalInfo);
    /**
     * The calendar receives its days, a start date, min and max bounds and the available slots
     * together in one call.
     */
    void showCalendar(List<Date> daysIn,Date calendarStartDate, Date calendarMinDate, Date calendarMaxDate,List<SlotDTO>  availableSlotDTOs);
    void showTimePickerDialog(List<SlotTimeValueDTO> slotTimes);
}
