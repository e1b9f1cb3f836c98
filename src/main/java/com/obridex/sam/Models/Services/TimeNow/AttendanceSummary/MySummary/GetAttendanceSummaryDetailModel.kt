package com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MySummary

import com.google.gson.annotations.SerializedName

class GetAttendanceSummaryDetailModel {
    /**
     * Result stays null, not empty, when the response omits it.
     */
    data class Base(
        @SerializedName("StatusCode") val StatusCode: Int? = null,
        @SerializedName("ErrorMessage") val ErrorMessage: String? = null,
        @SerializedName("SessionId") val SessionId: String? = null,
        @SerializedName("Token") val Token: String? = null,
        @SerializedName("Timestamp") val Timestamp: String? = null,
        @SerializedName("Result") val Result: List<Result>? = null
    )

    /**
     * Base has no no-arg constructor, so Gson sets fields by reflection: Kotlin defaults are
     * skipped and any key absent from the JSON leaves its field null, including TotalHours.
     */
    data class Result(
        @SerializedName("LateInDays") val LateInDays: String? = null,
        @SerializedName("LateInHours") val LateInHours: String? = null,
        @SerializedName("EarlyOutDays") val EarlyOutDays: String? = null,
        @SerializedName("EarlyOutHours") val EarlyOutHours: String? = null,
        @SerializedName("ExtraHours") val ExtraHours: String? = null,
        @SerializedName("Shortfall") val Shortfall: String? = null,
        @SerializedName("TotalHours") val TotalHours: String
    )
}
