package com.obridex.sam.Models.MSModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Microsoft Graph calendar view (me/calendarview?select=subject,organizer,start,end): value holds the events.
 * Plain Java fields, so the Kotlin screens may hold the list as List or MutableList, with nullable elements or not.
 */
public class MSCalendarModel {

    public static class Base {
        @SerializedName("value") public List<Vale> value;
    }

    /** One event; start.dateTime and end.dateTime are local time with seven fractional digits ("2024-01-01T10:00:00.0000000"). */
    public static class Vale {
        @SerializedName("subject") public String subject;
        @SerializedName("organizer") public Organizer organizer;
        @SerializedName("start") public DateTimeZone start;
        @SerializedName("end") public DateTimeZone end;
    }

    public static class Organizer {
        @SerializedName("emailAddress") public EmailAddress emailAddress;
    }

    public static class EmailAddress {
        @SerializedName("name") public String name;
    }

    public static class DateTimeZone {
        @SerializedName("dateTime") public String dateTime;
    }
}
