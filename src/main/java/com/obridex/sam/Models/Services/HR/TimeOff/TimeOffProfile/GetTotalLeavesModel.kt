/*
 * Gson model for a leave-balance response: Base wraps a Result holding two nested trees,
 * data.d.results with balance rows and a TimeType list whose entries each reach booking records
 * through d.results. Every field is nullable with a null default, so a missing key yields null and
 * readers must null-check each level.
 */
package com.obridex.sam.Models.Services.HR.TimeOff.TimeOffProfile

import com.google.gson.annotations.SerializedName

class GetTotalLeavesModel {

    /**
     * Only the "Result" key is bound to a lower-case property, result.
     */
    data class Base(
        @SerializedName("StatusCode") val StatusCode: Int?= null,
        @SerializedName("ErrorMessage") val ErrorMessage: String?= null,
        @SerializedName("SessionId") val SessionId: String?= null,
        @SerializedName("Token") val Token: String?= null,
        @SerializedName("Result") val result: Result?= null,
        @SerializedName("Timestamp") val Timestamp: String?= null
    )

    data class Result(
        @SerializedName("data") val data: Data?= null,
        @SerializedName("TimeType") val TimeType: List<TimeTypeM>?= null
    )

    data class Data(
        @SerializedName("d") val d: D?= null
    )

    data class D(
        @SerializedName("results") val results: List<Results>?= null
    )

    /**
     * The balance arrives as a string, so callers parse it themselves.
     */
    data class Results(
        @SerializedName("balance") val balance: String?= null,
        @SerializedName("timeUnit") val timeUnit: String?= null
    )

    data class TimeTypeM(
        @SerializedName("TimeType") val TimeType: TimeType?= null
    )

    data class TimeType(
        @SerializedName("d") val d: DD?= null
    )

    data class DD(
        @SerializedName("results") val results: List<ResultsTT>?= null
    )
    /**
     * bookingAmount is also kept as a string here.
     */
    data class ResultsTT(
        @SerializedName("externalCode") val externalCode: String?= null,
        @SerializedName("bookingAmount") val bookingAmount: String?= null,
        @SerializedName("accrualPeriodId") val accrualPeriodId: String?= null,
        @SerializedName("bookingUnit") val bookingUnit: String?= null
    )
}
