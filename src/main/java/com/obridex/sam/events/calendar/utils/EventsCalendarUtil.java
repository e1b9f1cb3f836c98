package com.obridex.sam.events.calendar.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Date text for the events calendar, and the days selected in it.
 */
public final class EventsCalendarUtil {
    /** getDateString format: "2024-03-07". */
    public static final int YYYY_MM_DD = 10;
    /** getDateString format: "07-03-2024". */
    public static final int DD_MM_YYYY = 20;

    private static final Map<String, Calendar> SELECTED = new LinkedHashMap<>();

    private EventsCalendarUtil() {
    }

    /**
     * The date of calendar in the given format (YYYY_MM_DD or DD_MM_YYYY); "" for no date.
     */
    public static String getDateString(Calendar calendar, int format) {
        if (calendar == null) return "";
        String pattern = format == DD_MM_YYYY ? "dd-MM-yyyy" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(calendar.getTime());
    }

    /**
     * The days selected in the calendar, by their yyyy-MM-dd date, in the order they were picked.
     */
    public static Map<String, Calendar> getDatesInSelectedRange() {
        return SELECTED;
    }

    /**
     * Makes day the only selected day.
     */
    public static void selectSingleDay(Calendar day) {
        SELECTED.clear();
        SELECTED.put(getDateString(day, YYYY_MM_DD), day);
    }
}
