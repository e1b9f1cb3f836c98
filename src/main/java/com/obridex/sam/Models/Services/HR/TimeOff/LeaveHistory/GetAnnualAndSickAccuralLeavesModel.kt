/*
 * Gson models for a leave-history response. Base is the outer envelope with status, error text,
 * session, token and timestamp, and its Result nests the payload under d, whose results list has
 * one entry per account type. Each entry's timeAccountDetails lists TADResults booking records, so
 * callers walk Base.result.d.results and then timeAccountDetails.results, checking for null at
 * each level.
 */
package com.obridex.sam.Models.Services.HR.TimeOff.LeaveHistory

import com.google.gson.annotations.SerializedName

class GetAnnualAndSickAccuralLeavesModel {
    data class Base(
        @field:SerializedName("StatusCode")
        val StatusCode: Int? = null,
        @field:SerializedName("ErrorMessage")
        val ErrorMessage: String? = null,

        @field:SerializedName("SessionId")
        val SessionId: String? = null,

        @field:SerializedName("Token")
        val Token: String? = null,

        @field:SerializedName("Result")
        val result: Result? = null,
        @field:SerializedName("Timestamp")
        val Timestamp: String? = null
    )

    data class Result(
        @SerializedName("d")
        val d: D? = null
    )

    data class D(
        @SerializedName("results")
        val results: List<Results>? = null
    )

    data class Results(
        @SerializedName("accountType")
        val accountType: String? = null,

        @SerializedName("timeAccountDetails")
        val timeAccountDetails: TimeAccountDetails? = null
    )

    data class TimeAccountDetails(
        @SerializedName("results")
        val results: List<TADResults>? = null
    )

    /**
     * One booking on a time account; bookingAmount arrives as text and is the only field that
     * defaults to an empty string instead of null.
     */
    data class TADResults(
        @SerializedName("bookingType")
        val bookingType: String? = null,

        @SerializedName("bookingUnit")
        val bookingUnit: String? = null,

        @SerializedName("accrualPeriodId")
        val accrualPeriodId: String? = null,

        @SerializedName("bookingAmount")
        val bookingAmount: String = "",

        @SerializedName("bookingDate")
        val bookingDate: String? = null
    )
}
