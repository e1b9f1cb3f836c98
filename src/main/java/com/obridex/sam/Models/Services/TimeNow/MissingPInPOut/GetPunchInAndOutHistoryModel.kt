/*
 * Gson model classes for a service response that returns punch-in and punch-out history records.
 * Base holds the status, error, session and token fields, plus the list of Result records. Every
 * property is nullable and defaults to null, so a key missing from the JSON leaves its property
 * null.
 */
package com.obridex.sam.Models.Services.TimeNow.MissingPInPOut

import com.google.gson.annotations.SerializedName

/**
 * The outer class has no members of its own and serves only to group the two nested classes under
 * one name.
 */
class GetPunchInAndOutHistoryModel
{
    // The JSON key "Result" maps to the lowercase property result, which is null when the key is
    // absent.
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
    )

    // Each property holds a string, including ids, times and total_hours, so callers must parse
    // any numbers or dates themselves. Several properties differ in case from their JSON keys (for
    // example, "Date" maps to date and "WorkFlowstatus" maps to workFlowstatus), so only the
    // SerializedName values tie them to the wire format.
    data class Result(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("empid")
    val empid: String? = null,
    @SerializedName("sapid")
    val sapid: String? = null,
    @SerializedName("requestid")
    val requestid: String? = null,
    @SerializedName("shiftTiming")
    val shiftTiming: String? = null,
    @SerializedName("filename")
    val filename: String? = null,
    @SerializedName("attachment")
    val attachment : String? = null,
    @SerializedName("Employee")
    val Employee : String? = null,
    @SerializedName("Company_id")
    val Company_id: String? = null,
    @SerializedName("PunchinPunchOut")
    val PunchinPunchOut: String? = null,
    @SerializedName("punch_in")
    val punch_in: String? = null,
    @SerializedName("punch_out")
    val punch_out : String? = null,
    @SerializedName("total_hours")
    val total_hours: String? = null,
    @SerializedName("reason_id")
    val reason_id: String? = null,
    @SerializedName("Date")
    val date: String? = null,
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("Remarks")
    val remarks: String? = null,
    @SerializedName("WorkFlowstatus")
    val workFlowstatus: String? = null,
    @SerializedName("WorkFlowsRemarks")
    val workFlowsRemarks: String? = null,
    @SerializedName("createdby")
    val createdby: String? = null,
    @SerializedName("created_on")
    val created_on: String? = null,
    @SerializedName("modified_by")
    val modified_by: String? = null,
    @SerializedName("modified_on")
    val modified_on: String? = null
    )
}
