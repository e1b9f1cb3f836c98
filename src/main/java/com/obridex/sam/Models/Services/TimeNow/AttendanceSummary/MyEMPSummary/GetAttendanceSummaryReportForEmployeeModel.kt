package com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MyEMPSummary

import com.google.gson.annotations.SerializedName

/**
 * Only groups the nested response types, so callers refer to them as
 * GetAttendanceSummaryReportForEmployeeModel.Base and so on.
 */
class GetAttendanceSummaryReportForEmployeeModel {
    /**
     * Top-level response. Every property defaults to null, so a key missing from the JSON stays
     * null and callers must null-check it.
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
        val Result: List<Result>? = null,
    )

    /**
     * The annotations fix the JSON key, so renaming a property does not change what Gson reads.
     */
    data class Result(
        @SerializedName("ID")
        val ID: String? = null,
        @SerializedName("Designation")
        val Designation: String? = null,
        @SerializedName("EmployeeName")
        val EmployeeName: String? = null,
        @SerializedName("ListOfRecord")
        val ListOfRecord: List<ListOfRecord>? = null,
    )

    /**
     * Its key is lowercase "id", unlike "ID" in Result, and keys are case-sensitive. Times and
     * hours arrive as strings and need parsing before arithmetic.
     */
    data class ListOfRecord(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("EmployeeName")
        val EmployeeName: String? = null,
        @SerializedName("Designation")
        val Designation: String? = null,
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
        val ShiftTiming: String? = null,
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
        val HideCount: String? = null,
    )
}
