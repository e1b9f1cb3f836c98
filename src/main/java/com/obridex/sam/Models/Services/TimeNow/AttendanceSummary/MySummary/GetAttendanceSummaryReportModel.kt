package com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MySummary

import com.google.gson.annotations.SerializedName

/**
 * Only a namespace for the nested Gson models. It has no members of its own.
 */
class GetAttendanceSummaryReportModel {

    /**
     * Every property defaults to null, so Kotlin emits a no-arg constructor and Gson leaves keys
     * missing from the JSON as null. Here `Result` means the nested class below, not
     * kotlin.Result.
     */
    data class Base(
        @SerializedName("StatusCode")
        val StatusCode: Int? = null,
        @SerializedName("ErrorMessage")
        val ErrorMessage: String? = null,
        @SerializedName("SessionId")
        val SessionId: String? = null,
        @SerializedName("Token")
        val Token: String? = null,
        @SerializedName("Timestamp")
        val Timestamp: String? = null,
        @SerializedName("Result")
        val Result: List<Result>? = null
    )

    data class Result(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("EmployeeName")
        val EmployeeName: String? = null,
        @SerializedName("Date")
        val Date: String? = null,
        @SerializedName("Day")
        val Day: String? = null,
        @SerializedName("Month")
        val Month: String? = null,
        @SerializedName("ShiftStartTime")
        val ShiftStartTime: String? = null,
        @SerializedName("ShiftEndTime")
        val ShiftEndTime: String? = null,
        @SerializedName("ShiftHours")
        val ShiftHours: String? = null,
        @SerializedName("AttendanceType")
        val AttendanceType: String? = null,
        @SerializedName("ShiftTiming")
        val ShiftTiming :String? = null,
        @SerializedName("AttendanceStatus")
        val AttendanceStatus: String? = null,
        @SerializedName("TimeIn")
        val TimeIn: String? = null,
        @SerializedName("TimeOut")
        val TimeOut: String? = null,
        @SerializedName("LateIn")
        val LateIn: String? = null,
        @SerializedName("EarlyOut")
        val EarlyOut: String? = null,
        @SerializedName("ExtraHours")
        val ExtraHours: String? = null,
        @SerializedName("ShortFall")
        val ShortFall: String? = null,
        @SerializedName("TotalHours")
        val TotalHours: String? = null,
        @SerializedName("HideAutoManual")
        val HideAutoManual: String? = null,
        @SerializedName("HideDayType")
        val HideDayType: String? = null,
        @SerializedName("HideCount")
        val HideCount: String? = null
    )
}
