/*
 * Describes the JSON reply for an employee attendance summary, which Gson fills by the
 * SerializedName keys. Base holds the status, error, session and token fields and a list of Result
 * rows, and that list is null when the Result key is missing.
 */
package com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MyEMPSummary

import com.google.gson.annotations.SerializedName

class GetAttendanceSummaryDetailForEmployeeModel {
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


    /**
     * Each row gives one employee's late-in, early-out, extra, shortfall and total figures as
     * unparsed strings; totalHours alone is declared non-nullable and has no default.
     */
    data class Result(
        @SerializedName("Id")
        val Id: String? = null,
        @SerializedName("employeeName")
        val employeeName: String? = null,
        @SerializedName("LateInDays")
        val lateInDays: String? = null,
        @SerializedName("LateInHours")
        val lateInHours: String? = null,
        @SerializedName("EarlyOutDays")
        val earlyOutDays: String? = null,
        @SerializedName("EarlyOutHours")
        val earlyOutHours: String? = null,
        @SerializedName("ExtraHours")
        val extraHours: String? = null,
        @SerializedName("Shortfall")
        val shortfall: String? = null,
        @SerializedName("TotalHours")
        val totalHours: String

    )

}
