/*
 * Gson-mapped reply to a leave request, where Base carries the status, error, session, token and
 * timestamp fields and nests Result, whose "d" object holds the request's comment, dates and
 * externalCode. Every field is nullable with a null default, so keys absent from the JSON read as
 * null.
 */
package com.obridex.sam.Models.Services.HR.TimeOff.LeaveRequest

import com.google.gson.annotations.SerializedName

class LeaveRequestResponseModel {

    data class Base(
        @SerializedName("StatusCode") val StatusCode: Int? = null,
        @SerializedName("ErrorMessage") val ErrorMessage: String? = null,
        @SerializedName("SessionId") val SessionId: String? = null,
        @SerializedName("Token") val Token: String? = null,
        @SerializedName("Result") val Result: Result? = null,
        @SerializedName("Timestamp") val Timestamp: String? = null

    )
    data class Result(
        @SerializedName("d") val d: D? = null
    )
    /**
     * Dates stay as raw strings here and are not parsed, so callers must handle their format and
     * any null.
     */
    data class D(
        @SerializedName("comment") val comment: String? = null,
        @SerializedName("endDate") val endDate: String? = null,
        @SerializedName("startDate") val startDate: String? = null,
        @SerializedName("externalCode") val externalCode: String? = null
    )
}
