/*
 * Gson models for a JSON response that lists attendance correction requests. Base holds the
 * response status fields and a list of Result entries, and each Result may nest one Shiftdata
 * object. Every property is nullable and defaults to null, so a key missing from the JSON leaves
 * its field null rather than failing the parse.
 */
package com.obridex.sam.Models.Services.TimeNow.AttendanceCorrection

import com.google.gson.annotations.SerializedName

/**
 * The outer class has no members of its own and only groups the nested types, which are referenced
 * as GetAttendanceCorrectionModel.Base and so on.
 */
class GetAttendanceCorrectionModel {

    /**
     * Top-level response object. The JSON key "Result" maps to the lowercase property result, so
     * the annotation must stay if the property is renamed; result is null when the key is absent
     * and empty for an empty array.
     */
    data class Base (
        @SerializedName("StatusCode") val StatusCode: Int? = null,
        @SerializedName("ErrorMessage") val ErrorMessage: String? = null,
        @SerializedName("SessionId") val SessionId: String? = null,
        @SerializedName("Token") val Token: String? = null,
        @SerializedName("Timestamp") val Timestamp: String? = null,
        @SerializedName("Result") val result: List<Result>? = null
    )
    /**
     * Dates, times, hours and ids are all held as String, so any conversion to numbers or dates
     * falls to the code that reads them.
     */
    data class Result (
        @SerializedName("id") val id: String? = null,
        @SerializedName("empid") val empid: String? = null,
        @SerializedName("sapid") val sapid: String? = null,
        @SerializedName("requestid") val requestid: String? = null,
        @SerializedName("shiftdata") val shiftdata: Shiftdata? = null,
        @SerializedName("shiftTiming") val shiftTiming: String? = null,
        @SerializedName("filename") val filename: String? = null,
        @SerializedName("attachment") val attachment: String? = null,
        @SerializedName("Employee") val Employee: String? = null,
        @SerializedName("Company_id") val Company_id: String? = null,
        @SerializedName("tna_date") val tna_date: String? = null,
        @SerializedName("punch_in") val punch_in: String? = null,
        @SerializedName("punch_out") val punch_out: String? = null,
        @SerializedName("total_hours") val total_hours: String? = null,
        @SerializedName("reason_id") val reason_id: String? = null,
        @SerializedName("Date") val date: String? = null,
        @SerializedName("reason") val reason: String? = null,
        @SerializedName("Remarks") val remarks: String? = null,
        @SerializedName("WorkFlowstatus") val workFlowstatus: String? = null,
        @SerializedName("WorkFlowsRemarks") val workFlowsRemarks: String? = null,
        @SerializedName("createdby") val createdby: String? = null,
        @SerializedName("created_on") val created_on: String? = null,
        @SerializedName("modified_by") val modified_by: String? = null,
        @SerializedName("modified_on") val modified_on: String? = null,
        @SerializedName("modify_type") val modify_type: String? = null
    )
    /**
     * Parsed from the nested "shiftdata" object of a Result, separate from that Result's
     * shiftTiming string.
     */
    data class Shiftdata (
        @SerializedName("daytype") val daytype: String? = null,
        @SerializedName("ShiftName") val ShiftName: String? = null,
        @SerializedName("AttendanceStatus") val AttendanceStatus: String? = null,
        @SerializedName("Shift_InTime") val Shift_InTime: String? = null,
        @SerializedName("Shift_OutTime") val Shift_OutTime: String? = null,
        @SerializedName("StartTime") val StartTime: String? = null,
        @SerializedName("EndTime") val EndTime: String? = null
    )
}
