/*
 * Holds the parsed form of a JSON reply: Base wraps status, error, session, token and timestamp
 * fields around a list of Result rows. Every property is nullable and defaults to null, so a key
 * missing from the JSON leaves null instead of failing the parse. Each @field:SerializedName
 * annotation puts the JSON key on the backing field that Gson reads, so a Kotlin name may differ
 * from its key, as with typfday for "typeofday" and date for "Date".
 */
package com.obridex.sam.Models.Services.TimeNow.AttendanceCorrection

import com.google.gson.annotations.SerializedName

/**
 * Declares nothing of its own and only groups the two nested classes, which callers name as
 * GetAttandanceCorrectionForLateModel.Base and GetAttandanceCorrectionForLateModel.Result.
 */
class GetAttandanceCorrectionForLateModel {

    /**
     * Because every parameter has a default, Kotlin also emits a no-argument constructor, which
     * gives Gson a way to create the object. result stays null when the "Result" key is absent, so
     * callers must null-check it before iterating.
     */
    data class Base(
        @field:SerializedName("StatusCode") val StatusCode: Int? = null,
        @field:SerializedName("ErrorMessage") val ErrorMessage: String? = null,
        @field:SerializedName("SessionId") val SessionId: String? = null,
        @field:SerializedName("Token") val Token: String? = null,
        @field:SerializedName("Timestamp") val Timestamp: String? = null,
        @field:SerializedName("Result") val result: List<Result>? = null
    )

    /**
     * Times, dates and hour totals all arrive as plain strings, so any parsing or arithmetic on
     * them is left to the caller.
     */
    data class Result(
        @field:SerializedName("id") val id: String? = null,
        @field:SerializedName("empid") val empid: String? = null,
        @field:SerializedName("sapid") val sapid: String? = null,
        @field:SerializedName("requestid") val requestid: String? = null,
        @field:SerializedName("designation") val designation: String? = null,
        @field:SerializedName("shiftTiming") val shiftTiming: String? = null,
        @field:SerializedName("userdetail") val userdetail: String? = null,
        @field:SerializedName("attendanceType") val attendanceType: String? = null,
        @field:SerializedName("shiftname") val shiftname: String? = null,
        @field:SerializedName("typeofday") val typfday: String? = null,
        @field:SerializedName("shiftTimeIN") val shiftTimeIN: String? = null,
        @field:SerializedName("shiftTimeOut") val shiftTimeOut: String? = null,
        @field:SerializedName("filename") val filename: String? = null,
        @field:SerializedName("attachment") val attachment: String? = null,
        @field:SerializedName("Employee") val Employee: String? = null,
        @field:SerializedName("Company_id") val Company_id: String? = null,
        @field:SerializedName("PunchinPunchOut") val PunchinPunchOut: String? = null,
        @field:SerializedName("punch_in") val punch_in: String? = null,
        @field:SerializedName("punch_out") val punch_out: String? = null,
        @field:SerializedName("totalhoursworked") val totalhoursworked: String? = null,
        @field:SerializedName("total_hours") val total_hours: String? = null,
        @field:SerializedName("reason_id") val reason_id: String? = null,
        @field:SerializedName("Date") val date: String? = null,
        @field:SerializedName("OriginalDateFormat") val OriginalDateFormat: String? = null,
        @field:SerializedName("Remarks") val Remarks: String? = null,
        @field:SerializedName("WorkFlowstatus") val WorkFlowstatus: String? = null,
        @field:SerializedName("WorkFlowsRemarks") val WorkFlowsRemarks: String? = null,
        @field:SerializedName("createdby") val createdby: String? = null,
        @field:SerializedName("created_on") val created_on: String? = null,
        @field:SerializedName("modified_by") val modified_by: String? = null,
        @field:SerializedName("modified_on") val modified_on: String? = null,
        @field:SerializedName("punchinOriginal") val punchinOriginal: String? = null,
        @field:SerializedName("punchOutOriginal") val punchOutOriginal: String? = null
    )

}
