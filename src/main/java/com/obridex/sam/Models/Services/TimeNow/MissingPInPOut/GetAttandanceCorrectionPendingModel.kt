/*
 * Holds Gson-mapped data classes for a response that lists pending attendance correction requests.
 * Base is the outer envelope with status, error and session fields, and its Result list holds one
 * Result per request. Every property is nullable with a null default, so keys absent from the JSON
 * leave their fields null.
 */
package com.obridex.sam.Models.Services.TimeNow.MissingPInPOut

import com.google.gson.annotations.SerializedName

/**
 * The outer class has no members of its own and only groups the two nested types, so callers refer
 * to them as GetAttandanceCorrectionPendingModel.Base and
 * GetAttandanceCorrectionPendingModel.Result.
 */
class GetAttandanceCorrectionPendingModel {
    /**
     * Callers must handle both a null Result and an empty list. Gson matches key names
     * case-sensitively, so the JSON must use "StatusCode" exactly and not "statusCode".
     */
    data class Base (
        @SerializedName(value = "StatusCode")
        val StatusCode: Int? = null,

        @SerializedName(value = "ErrorMessage")
        val ErrorMessage: String? = null,

        @SerializedName(value = "SessionId")
        val SessionId: String? = null,

        @SerializedName(value = "Token")
        val Token: String? = null,

        @SerializedName(value = "Timestamp")
        val Timestamp: String? = null,

        @SerializedName(value = "Result")
        val Result: List<Result>? = null
    )

    /**
     * Each field, including the date, punch times, total_hours and ids, is kept as a String, so
     * callers parse values such as punch_in or total_hours themselves.
     */
    data class Result (
        @SerializedName(value = "id")
        val id: String? = null,

        @SerializedName(value = "empid")
        val empid: String? = null,

        @SerializedName(value = "sapid")
        val sapid: String? = null,

        @SerializedName(value = "requestid")
        val requestid: String? = null,

        @SerializedName(value = "shiftTiming")
        val shiftTiming: String? = null,

        @SerializedName(value = "filename")
        val filename: String? = null,

        @SerializedName(value = "attachment")
        val attachment: String? = null,

        @SerializedName(value = "Employee")
        val Employee: String? = null,

        @SerializedName(value = "Company_id")
        val Company_id: String? = null,

        @SerializedName(value = "tna_date")
        val tna_date: String? = null,

        @SerializedName(value = "punch_in")
        val punch_in: String? = null,

        @SerializedName(value = "punch_out")
        val punch_out: String? = null,

        @SerializedName(value = "total_hours")
        val total_hours: String? = null,

        @SerializedName(value = "reason_id")
        val reason_id: String? = null,

        @SerializedName(value = "Date")
        val Date: String? = null,

        @SerializedName(value = "Remarks")
        val Remarks: String? = null,

        @SerializedName(value = "WorkFlowstatus")
        val WorkFlowstatus: String? = null,

        @SerializedName(value = "WorkFlowsRemarks")
        val WorkFlowsRemarks: String? = null,

        @SerializedName(value = "createdby")
        val createdby: String? = null,

        @SerializedName(value = "created_on")
        val created_on: String? = null,

        @SerializedName(value = "modified_by")
        val modified_by: String? = null,

        @SerializedName(value = "modified_on")
        val modified_on: String? = null
    )
}
