/*
 * Gson models for one attendance summary response: a Base envelope holds status, error, session
 * and timestamp data plus a list of Result entries, and each Result holds one employee and that
 * employee's ListOfRecord rows. Every property is nullable and defaults to null, so a JSON key
 * that is absent leaves the property null instead of failing.
 */
package com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MyEMPSummary

import com.google.gson.annotations.SerializedName

/**
 * Only groups the nested types and holds no state of its own.
 */
class GetAttendanceSummaryReportForEmployeeModel {
    /**
     * The response envelope. Callers should check StatusCode and ErrorMessage before reading
     * result, which may be null or empty.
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
        val result: List<Result>? = null,
    )

    /**
     * One employee entry. listOfRecord is a MutableList, so code holding it can change the rows in
     * place.
     */
    data class Result(
        @SerializedName("ID")
        val ID: String? = null,
        @SerializedName("Designation")
        val designation: String? = null,
        @SerializedName("EmployeeName")
        val employeeName: String? = null,
        @SerializedName("ListOfRecord")
        val listOfRecord: MutableList<ListOfRecord>? = null,
    )

    /**
     * One attendance row. Every value, including times and hours, is a String, so callers must
     * parse the values themselves. Gson matches keys case-sensitively, so "id" here and "ID" in
     * Result are separate keys.
     */
    data class ListOfRecord(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("EmployeeName")
        val EmployeeName: String? = null,
        @SerializedName("Designation")
        val Designation: String? = null,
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
        val shiftTiming: String? = null,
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
        val HideCount: String? = null,
    )
}
