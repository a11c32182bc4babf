/*
 * Filters a store's weekly slots down to those open on a chosen date. It expands each slot's
 * "hour:minute" ranges into half-hour labels, and when the date falls on the current day of the
 * year it drops labels earlier than now plus a minimum advance. getValidSlotTimes is the main
 * path: it keeps slots through isValidDay and isValidHour, then hands them to
 * parseSlotToTimeValues, which builds and trims SlotTimeValueDTO labels. isValidHour and
 * isInsideSlot compare the current instant with ranges in the store's time zone, while the weekday
 * and same-day checks use the device's default calendar. Every method is static and no mutable
 * state is shared.
 */
package com.ixberio.klikinapp.utils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.ixberio.klikinapp.model.constants.Day;
import com.ixberio.klikinapp.model.entities.AdvanceDTO;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.model.entities.TimeRangeDTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Class to convert and filter different kinds of times.
 */
public class SlotsUtils {

    /**
     * Minutes between consecutive labels, used for the step count and for each label's minute
     * count; the label text itself is written with literal ":00" and ":30", so the two must agree.
     */
    private static final int STEP_MINUTES_SIZE = 30;

    /**
     * Filter all slots to get only the slots that matches with the day and time.
     *
     * @param selectedDate Selected date for a order.
     * @param slots        All the slots of the store.
     * @return List with all valid slots.
     */
    @Deprecated
    public static List<SlotDTO> getValidSlot(Date selectedDate, List<SlotDTO> slots, String timezone) {
        List<SlotDTO> validSlots = new ArrayList<>();
        for (SlotDTO slot : slots) {
            // Keeps input order; a slot passes only when its weekday matches the date and
            // isValidHour accepts one of its ranges.
            if (isValidDay(selectedDate, slot.getDaysOfWeek()) && isValidHour(selectedDate, slot.getTimeRanges(), timezone)) {
                validSlots.add(slot);
            }
        }
        return validSlots;
    }

    /**
     * Filter all slots to get only the slots that matches with the day and time, and convert them to time values.
     *
     * @param selectedDate Selected date for a order.
     * @param slots        All the slots of the store.
     * @return List with the time values of all valid slots.
     */
    public static List<SlotTimeValueDTO> getValidSlotTimes(List<SlotDTO> slots, Date selectedDate, AdvanceDTO slotAdvance,
                                                           String storeTimezone, String conditions) {
        // Same day-and-hour filter as getValidSlot; expansion and same-day trimming happen in
        // parseSlotToTimeValues.
        List<SlotDTO> validSlots = Stream.of(slots).filter(value ->
                isValidDay(selectedDate, value.getDaysOfWeek()) && isValidHour(selectedDate, value.getTimeRanges(), storeTimezone)).collect(Collectors.toList());
        return parseSlotToTimeValues(validSlots, selectedDate, slotAdvance, conditions);
    }

    /**
     * Convert the time ranges of each slot to a list of hours labels.
     *
     * @param validSlots All valid slots for the current order.
     * @return List of time labels of all selected slots.
     */
    private static List<SlotTimeValueDTO> parseSlotToTimeValues(List<SlotDTO> validSlots, Date referenceDate,
                                                                AdvanceDTO advance, String conditions) {
        List<SlotTimeValueDTO> hours = new ArrayList<>();
        if (validSlots != null && validSlots.size() != 0) {
            // Maps each label to its minutes since midnight of the range's first day. It is keyed
            // by object identity, so two labels that compare equal still keep separate counts, and
            // times past midnight keep counting above 1440 even though their text wraps to 0.
            Map<SlotTimeValueDTO, Integer> labelMinutes = new IdentityHashMap<>();
            for (SlotDTO slot : validSlots) {
                for (TimeRangeDTO tr : slot.getTimeRanges()) {
                    // Bounds are read as "hour:minute"; a missing colon or a non-numeric part
                    // throws out of this method.
                    int startHour = Integer.valueOf(tr.getStart().split(":")[0]);
                    int startMinute = Integer.valueOf(tr.getStart().split(":")[1]);
                    int endHour = Integer.valueOf(tr.getEnd().split(":")[0]);
                    int endMinute = Integer.valueOf(tr.getEnd().split(":")[1]);

                    // An end earlier than the start means the range runs past midnight, so the end
                    // is counted on the next day: 22:00–01:00 becomes hours 22 to 25.
                    if (endHour < startHour || (endHour == startHour && endMinute < startMinute)) {
                        endHour += 24;
                    }

                    // Number of half-hour steps after the first label; the minute difference uses
                    // integer division, so it is truncated toward zero before Math.round. Example
                    // 10:00–12:00: 120/30 + 0 = 4 steps, giving 10:00, 10:30, 11:00, 11:30, 12:00
                    // with the end included.
                    int steps = Math.abs(((endHour - startHour) * 60) / STEP_MINUTES_SIZE + Math.round((endMinute - startMinute) / STEP_MINUTES_SIZE));
                    String rest = "";
                    if (startMinute == 0) {
                        rest = "00";
                    } else if (startMinute > 0 && startMinute <= 30) {
                        rest = "30";
                        // A start in the first half hour is rounded up to :30 and the steps are
                        // counted from there: 10:15–12:00 gives (120 + 0 − 30) / 30 = 3 steps, so
                        // 10:30, 11:00, 11:30, 12:00.
                        steps = ((endHour - startHour) * 60 + endMinute - 30) / STEP_MINUTES_SIZE;
                    } else if (startMinute > 30) {
                        // A start after :30 is rounded up to the next full hour, losing one step:
                        // 10:45–12:00 gives 4 + (−45/30 = −1) = 3, minus 1 = 2, so 11:00, 11:30,
                        // 12:00.
                        rest = "00";
                        startHour++;
                        steps--;
                    }
                    // Minute count of the first label after rounding; startHour can reach 24 here
                    // for a 23:45 start, which the % 24 below wraps in the text only.
                    int labelMinute = startHour * 60 + Integer.valueOf(rest);

                    // The slot's name, discount and conditions, plus the caller's conditions, are
                    // copied onto every label of the range.
                    hours.add(new SlotTimeValueDTO(startHour % 24 + ":" + rest, slot.getName(), slot.getDiscount(), slot.getConditions(), conditions));
                    labelMinutes.put(hours.get(hours.size() - 1), labelMinute);

                    // Each new label is derived from the text of the previous one: :00 becomes :30
                    // of the same hour, and :30 becomes the next hour with 24 wrapped to 0, while
                    // labelMinute keeps climbing without wrapping.
                    for (int j = 1; j <= steps; j++) {
                        int auxHour = Integer.valueOf(hours.get(hours.size() - 1).getTime().split(":")[0]);
                        int auxMinute = Integer.valueOf(hours.get(hours.size() - 1).getTime().split(":")[1]);

                        if (auxMinute == 0) {
                            hours.add(new SlotTimeValueDTO(auxHour + ":30", slot.getName(), slot.getDiscount(),
                                    slot.getConditions(), conditions));
                        } else {
                            auxHour++;
                            if (auxHour == 24) {
                                auxHour = 0;
                            }
                            hours.add(new SlotTimeValueDTO(auxHour + ":00", slot.getName(), slot.getDiscount(),
                                    slot.getConditions(), conditions));
                        }
                        labelMinute += STEP_MINUTES_SIZE;
                        labelMinutes.put(hours.get(hours.size() - 1), labelMinute);
                    }
                }
            }

            Date date;
            // A null reference date is treated as now, so the same-day trimming below applies.
            if (referenceDate == null) {
                date = new Date();
            } else {
                date = referenceDate;
            }

            Calendar calendar = Calendar.getInstance();
            // today is read before setTime, so it is the current day of the year in the default
            // time zone; only the day-of-year numbers are compared.
            int today = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.setTime(date);
            int selectedDay = calendar.get(Calendar.DAY_OF_YEAR);

            // Only labels for the current day are trimmed; any other date keeps every generated
            // label.
            if (today == selectedDay) {
                Calendar availableSince = Calendar.getInstance();
                if (advance != null) {
                    try {
                        // The advance is added only when its unit is hours or minutes; other units
                        // leave the threshold at now. An exception while reading it, such as from
                        // a null getMin(), is printed and the threshold also stays at now.
                        if (advance.getMin().getParsedUnit() == Calendar.HOUR_OF_DAY || advance.getMin().getParsedUnit() == Calendar.MINUTE) {
                            availableSince.add(advance.getMin().getParsedUnit(), advance.getMin().getQty());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // When the advance pushes the threshold into the next day, its hour is raised by
                // 24 to match the label minute counts. For example, 21:40 plus 3 hours gives
                // minHours 24 and minMinutes 40, so label 0:30 (1470 minutes, hour 24) is dropped
                // and 1:00 (hour 25) is kept.
                int minHours = availableSince.get(Calendar.HOUR_OF_DAY) + (availableSince.get(Calendar.DAY_OF_YEAR) == today ? 0 : 24);
                int minMinutes = availableSince.get(Calendar.MINUTE);

                hours = Stream.of(hours).filter(value -> {
                    // The hour comes from the stored minute count and the minute from the label
                    // text; they agree because labels only end in :00 or :30. A label exactly at
                    // the threshold is kept.
                    int hour = labelMinutes.get(value) / 60;
                    int minute = Integer.valueOf(value.getTime().split(":")[1]);

                    // Hours past midnight count on from 24 for both the labels and the threshold,
                    // so next-day times stay after today's times.
                    return hour > minHours || (hour == minHours && minute >= minMinutes);
                }).collect(Collectors.toList());
            }
        } else {
            hours = new ArrayList<>();
        }
        return hours;
    }

    public static Date correctDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if ((calendar.get(Calendar.HOUR_OF_DAY) == 0)) {
        }
        return calendar.getTime();
    }

    /**
     * Convert the time ranges of each slot to a list of hours labels.
     *
     * @param validSlots All valid slots for the current order.
     * @return List of time labels of all selected slots.
     */
    @Deprecated
    public static List<String> convertToTimeLabels(List<SlotDTO> validSlots, Date selectedDate, AdvanceDTO slotAdvance) {
        List<String> hours = new ArrayList<>();
        if (validSlots == null) {
            hours = new ArrayList<>();
        } else {
            for (SlotDTO slot : validSlots) {
                for (TimeRangeDTO tr : slot.getTimeRanges()) {
                    int startHour = Integer.valueOf(tr.getStart().split(":")[0]);
                    int startMinute = Integer.valueOf(tr.getStart().split(":")[1]);
                    int endHour = Integer.valueOf(tr.getEnd().split(":")[0]);
                    int endMinute = Integer.valueOf(tr.getEnd().split(":")[1]);

                    if (endHour < startHour || (endHour == startHour && endMinute < startMinute)) {
                        endHour += 24;
                    }

                    int steps = Math.abs(((endHour - startHour) * 60) / STEP_MINUTES_SIZE + Math.round((endMinute - startMinute) / STEP_MINUTES_SIZE));
                    String rest = "";
                    if (startMinute == 0) {
                        rest = "00";
                    } else if (startMinute > 0 && startMinute <= 30) {
                        // Unlike parseSlotToTimeValues, the step count is not recounted from :30
                        // here.
                        rest = "30";
                    } else if (startMinute > 30 && startHour < 23) {
                        // Reached only for starts after :30 with startHour below 23; the first
                        // label moves to the next full hour with one step fewer.
                        rest = "00";
                        startHour++;
                        steps--;
                    }

                    hours.add(startHour + ":" + rest);

                    for (int j = 1; j <= steps; j++) {
                        int auxHour = Integer.valueOf(hours.get(hours.size() - 1).split(":")[0]);
                        int auxMinute = Integer.valueOf(hours.get(hours.size() - 1).split(":")[1]);

                        // Same half-hour progression as parseSlotToTimeValues, with hour 24
                        // written as 0.
                        if (auxMinute == 0) {
                            hours.add(auxHour + ":" + 30);
                        } else {
                            auxHour++;
                            if (auxHour == 24) {
                                auxHour = 0;
                            }
                            hours.add(auxHour + ":00");
                        }
                    }
                }
            }

            Date date;
            if (selectedDate == null) {
                date = new Date();
            } else {
                date = selectedDate;
            }

            Calendar calendar = Calendar.getInstance();
            int today = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.setTime(date);
            int selectedDay = calendar.get(Calendar.DAY_OF_YEAR);

            if (today == selectedDay) {
                // Trimming applies only when the date falls on the current day of the year, with
                // now used for a null date.
                hours = filterTimes(hours, slotAdvance);
            }
        }
        return hours;
    }

    /**
     * Remove the leading hours that are not available for the current day. This filter is for orders for today.
     *
     * @param hours        List of available hours to select.
     * @param slotAdvance  Optional advance object with min time in CalendarValue format.
     * @return List of available time labels to choose.
     */
    @Deprecated
    private static List<String> filterTimes(List<String> hours, AdvanceDTO slotAdvance) {
        List<String> filteredHours = new ArrayList<>();
        // The threshold is now, moved forward only for hour or minute units; any exception while
        // reading the advance is ignored and leaves it at now.
        Calendar availableSince = Calendar.getInstance();
        if (slotAdvance != null) {
            try {
                if (slotAdvance.getMin().getParsedUnit() == Calendar.HOUR_OF_DAY || slotAdvance.getMin().getParsedUnit() == Calendar.MINUTE) {
                    availableSince.add(slotAdvance.getMin().getParsedUnit(), slotAdvance.getMin().getQty());
                }
            } catch (Exception e) { }
        }
        // Unlike parseSlotToTimeValues, the hour is not raised by 24 when the advance crosses
        // midnight.
        int minHours = availableSince.get(Calendar.HOUR_OF_DAY);
        int minMinutes = availableSince.get(Calendar.MINUTE);

        // Once the first available hour is found, every following hour is kept
        boolean found = false;
        for (String hour : hours) {
            int hour1 = Integer.valueOf(hour.split(":")[0]);
            int minute = Integer.valueOf(hour.split(":")[1]);
            // A label equal to the threshold is dropped, since its minutes must be strictly
            // greater. For labels 22:00 to 1:00 with now at 22:10, 22:30 onward is kept, and 0:00,
            // 0:30 and 1:00 survive only through found because their hour is below 22.
            if (hour1 > minHours || (hour1 == minHours && minute > minMinutes) || found) {
                filteredHours.add(hour);
                found = true;
            }
        }

        return filteredHours;
    }

    /**
     * Check if the current order date is one of the day of the validDays list.
     *
     * @param selectedDate Selected date for a order.
     * @param validDays    List of valid days in String format.
     * @return true if is a valid day or false if not.
     */
    private static boolean isValidDay(Date selectedDate, List<String> validDays) {
        // The weekday is taken in the device's default time zone, not the store's, and matched
        // against Day(day).getDayValue() for each entry; an empty list gives false.
        Calendar calendarOrderDate = Calendar.getInstance();
        calendarOrderDate.setTime(selectedDate);
        int orderDayWeek = calendarOrderDate.get(Calendar.DAY_OF_WEEK);

        for (String day : validDays) {
            if (new Day(day).getDayValue() == orderDayWeek) {
                return true;
            }
        }
        return false;
    }

    private static boolean isValidHour(Date selectedDate, List<TimeRangeDTO> timeRanges, String timezone) {
        // Any date after the current instant is accepted without looking at the ranges; only a
        // date at or before now is checked against the ranges' end times.
        if (selectedDate.getTime() > new Date().getTime()) {
            return true;
        }
        // Now is read in the store's time zone so that store-local hours can be compared as
        // instants.
        Calendar calendarNow = new GregorianCalendar(TimeZone.getTimeZone(timezone));
        calendarNow.setTimeInMillis(System.currentTimeMillis());

        // Any exception while parsing ends the check with false, even if a later range would have
        // matched.
        try {
            for (TimeRangeDTO tr : timeRanges) {
                int endHour = Integer.valueOf(tr.getEnd().split(":")[0]);
                int endMinute = Integer.valueOf(tr.getEnd().split(":")[1]);
                int startHour = Integer.valueOf(tr.getStart().split(":")[0]);

                Calendar calendarEnd = new GregorianCalendar(TimeZone.getTimeZone(timezone));
                // calendarEnd starts at the current instant in the store's zone, so it lands on
                // today's date there; the seconds are zeroed but the milliseconds of now remain.
                calendarEnd.set(Calendar.HOUR_OF_DAY, endHour);
                calendarEnd.set(Calendar.MINUTE, endMinute);
                calendarEnd.set(Calendar.SECOND, 0);

                // A range whose end hour is not after its start hour is treated as ending the next
                // day, so 22:00–02:00 stays open until 02:00 tomorrow.
                if (endHour <= startHour) {
                    calendarEnd.add(Calendar.DAY_OF_YEAR, 1);
                }

                // A range counts as valid while it has not yet ended, even if it has not started.
                if (calendarNow.getTimeInMillis() <= calendarEnd.getTimeInMillis()) {
                    return true;
                }
            }
        } catch (Exception e) {}

        return false;
    }

    public static boolean isInsideSlot(Date selectedDate, List<SlotDTO> slots, String timezone) {
        // Same shortcut as isValidHour: a future date returns true without checking any slot.
        if (selectedDate.getTime() > new Date().getTime()) {
            return true;
        }    else {
            Calendar calendarNow = new GregorianCalendar(TimeZone.getTimeZone(timezone));
            calendarNow.setTimeInMillis(System.currentTimeMillis());

            try {
                for (SlotDTO slot : slots) {
                    // Only slots whose weekday matches selectedDate are checked, and the first
                    // range containing now returns true.
                    if (isValidDay(selectedDate, slot.getDaysOfWeek())) {
                        for (TimeRangeDTO tr : slot.getTimeRanges()) {
                            int endHour = Integer.valueOf(tr.getEnd().split(":")[0]);
                            int endMinute = Integer.valueOf(tr.getEnd().split(":")[1]);
                            int startHour = Integer.valueOf(tr.getStart().split(":")[0]);
                            int startMinute = Integer.valueOf(tr.getStart().split(":")[1]);

                            Calendar calendarEnd = new GregorianCalendar(TimeZone.getTimeZone(timezone));
                            calendarEnd.set(Calendar.HOUR_OF_DAY, endHour);
                            calendarEnd.set(Calendar.MINUTE, endMinute);
                            calendarEnd.set(Calendar.SECOND, 0);

                            if (endHour <= startHour) {
                                calendarEnd.add(Calendar.DAY_OF_YEAR, 1);
                            }

                            // The start is always placed on today's date in the store's zone, even
                            // when the end was moved to the next day.
                            Calendar calendarStart = new GregorianCalendar(TimeZone.getTimeZone(timezone));
                            calendarStart.set(Calendar.HOUR_OF_DAY, startHour);
                            calendarStart.set(Calendar.MINUTE, startMinute);
                            calendarStart.set(Calendar.SECOND, 0);

                            // Both bounds are inclusive; any exception while parsing ends the
                            // search with false.
                            if (calendarNow.getTimeInMillis() <= calendarEnd.getTimeInMillis()
                                    && calendarNow.getTimeInMillis() >= calendarStart.getTimeInMillis()) {
                                return true;
                            }
                        }
                    }
                }
            } catch (Exception e) {}

            return false;
        }
    }


    public static String getAvailabeHours(List<SlotDTO> slots, String orderType) {
        // Date.toString begins with an English three-letter weekday in the default time zone, so a
        // string starting "Tue" yields "TUE"; slots must list their days in that upper-case form
        // to match.
        String day = new Date().toString().substring(0, 3).toUpperCase();
        String availableHours = "";
        for (SlotDTO slot : slots) {
            // A slot contributes only when it lists today's code and has orderType among its
            // delivery modes.
            if (slot.getDaysOfWeek().contains(day) && slot.getDeliveryModes().contains(orderType)) {
                for(TimeRangeDTO tr : slot.getTimeRanges()) {
                    // Every range is followed by ",<br>", including the last one; when no slot
                    // matches, the result is an empty string.
                    availableHours += tr.getStart() + " - " + tr.getEnd() + ",<br>";
                }
            }
        }
        return availableHours;
    }
}
