/*
 * Checks the booking times SlotsUtils.getValidSlotTimes offers for one slot on a given day. The
 * helper builds the slot from JSON time ranges and keeps only the returned time labels.
 */
package com.ixberio.klikinapp.utils;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The times a slot offers on a day, every half hour of its ranges.
 */
public class SlotsUtilsTest {

    /**
     * Every day of the week is listed, so the day passed never excludes the slot and only its
     * ranges decide the times.
     */
    private static List<String> times(String ranges, Date day) {
        SlotDTO slot = new Gson().fromJson("{\"name\":\"Dinner\",\"daysOfWeek\":[\"MON\",\"TUE\",\"WED\",\"THU\","
                + "\"FRI\",\"SAT\",\"SUN\"],\"timeRanges\":" + ranges + "}", SlotDTO.class);
        List<String> times = new ArrayList<>();
        for (SlotTimeValueDTO value : SlotsUtils.getValidSlotTimes(Collections.singletonList(slot), day, null,
                TimeZone.getDefault().getID(), "")) {
            times.add(value.getTime());
        }
        return times;
    }

    @Test
    public void rangesGiveTheHalfHoursUpToTheirEndAlsoPastMidnight() {
        // A day ahead, so none of the times can already be over.
        Date tomorrow = new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000L);
        // Starts round up to the half hour and ends are included: 10:15-11:00 gives 10:30 and
        // 11:00, and 23:45-00:30 gives 0:00 and 0:30, with hours printed without a leading zero.
        assertEquals(Arrays.asList("10:30", "11:00", "0:00", "0:30"), times(
                "[{\"start\":\"10:15\",\"end\":\"11:00\"},{\"start\":\"23:45\",\"end\":\"00:30\"}]", tomorrow));
        // tonight's times after midnight are still to come
        assertTrue(times("[{\"start\":\"22:00\",\"end\":\"01:00\"}]", new Date())
                .containsAll(Arrays.asList("0:00", "0:30", "1:00")));
    }
}
