/*
 * Models the JSON reply of an attendance summary report for Gson: Base carries the call's status,
 * error, session and token fields plus a list of Result rows, and each row holds one day's shift
 * and attendance values. Gson maps fields by their SerializedName keys, so renaming a property is
 * harmless but changing a key breaks the mapping. Every parameter has a null default, so Kotlin
 * emits a no-argument constructor and any key missing from the reply stays null.
 */
package com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MySummary

import com.google.gson.annotations.SerializedName

class GetAttendanceSummaryReportModel {

    /**
     * The explicit getResult needs its JvmName because the result property's own getter already
     * takes the JVM signature getResult, and the two would clash.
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
        val result: List<Result>? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getResultCall") fun getResult(): List<Result>? = result
    }

    /**
     * Times, hours and counts all arrive as nullable strings, so callers must parse and null-check
     * them.
     */
    data class Result(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("EmployeeName")
        val EmployeeName: String? = null,
        @SerializedName("Date")
        val date: String? = null,
        @SerializedName("Day")
        val day: String? = null,
        @SerializedName("Month")
        val Month: String? = null,
        @SerializedName("ShiftStartTime")
        val shiftStartTime: String? = null,
        @SerializedName("ShiftEndTime")
        val shiftEndTime: String? = null,
        @SerializedName("ShiftHours")
        val shiftHours: String? = null,
        @SerializedName("AttendanceType")
        val attendanceType: String? = null,
        @SerializedName("ShiftTiming")
        val shiftTiming :String? = null,
        @SerializedName("AttendanceStatus")
        val attendanceStatus: String? = null,
        @SerializedName("TimeIn")
        val timeIn: String? = null,
        @SerializedName("TimeOut")
        val timeOut: String? = null,
        @SerializedName("LateIn")
        val lateIn: String? = null,
        @SerializedName("EarlyOut")
        val earlyOut: String? = null,
        @SerializedName("ExtraHours")
        val extraHours: String? = null,
        @SerializedName("ShortFall")
        val shortFall: String? = null,
        @SerializedName("TotalHours")
        val totalHours: String? = null,
        @SerializedName("HideAutoManual")
        val HideAutoManual: String? = null,
        @SerializedName("HideDayType")
        val HideDayType: String? = null,
        @SerializedName("HideCount")
        val HideCount: String? = null
    )
}
