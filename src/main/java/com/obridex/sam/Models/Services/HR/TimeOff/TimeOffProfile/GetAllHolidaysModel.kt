/*
 * Describes, for Gson, a response envelope whose Result is a list of holiday entries, each giving
 * date, holiday, holidayClass, holiday calendar external code and entityUUID as nullable strings.
 */
package com.obridex.sam.Models.Services.HR.TimeOff.TimeOffProfile

import com.google.gson.annotations.SerializedName

class GetAllHolidaysModel {
    /**
     * A missing or null Result key leaves the list null rather than empty, so callers must check
     * it before iterating.
     */
    data class Base(
        @SerializedName("StatusCode") val StatusCode: Int? = null,
        @SerializedName("ErrorMessage") val ErrorMessage: String? = null,
        @SerializedName("SessionId") val SessionId: String? = null,
        @SerializedName("Token") val Token: String? = null,
        @SerializedName("Result") val result: List<Result>? = null,
        @SerializedName("Timestamp") val Timestamp: String? = null
    )

    data class Result(
        @SerializedName("date") val date: String? = null,
        @SerializedName("HolidayCalendar_externalCode") val HolidayCalendar_externalCode: String? = null,
        @SerializedName("entityUUID") val entityUUID: String? = null,
        @SerializedName("holiday") val holiday: String? = null,
        @SerializedName("holidayClass") val holidayClass: String? = null
    )

}
