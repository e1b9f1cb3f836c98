/*
 * Gson models for an attendance summary detail response: Base is the reply envelope with status,
 * error, session, token and timestamp, and wraps a list of Result rows that carry late-in,
 * early-out, extra, shortfall and total hour figures as strings.
 */
package com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MySummary

import com.google.gson.annotations.SerializedName

class GetAttendanceSummaryDetailModel {
    /**
     * The explicit getResult is given the JVM name getResultCall so that it does not clash with
     * the getter Kotlin generates for the result property.
     */
    data class Base(
        @SerializedName("StatusCode") val StatusCode: Int? = null,
        @SerializedName("ErrorMessage") val ErrorMessage: String? = null,
        @SerializedName("SessionId") val SessionId: String? = null,
        @SerializedName("Token") val Token: String? = null,
        @SerializedName("Timestamp") val Timestamp: String? = null,
        @SerializedName("Result") val result: List<Result>? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getResultCall") fun getResult(): List<Result>? = result
    }

    /**
     * totalHours is the only field without a default, so building a Result in Kotlin always
     * requires it.
     */
    data class Result(
        @SerializedName("LateInDays") val lateInDays: String? = null,
        @SerializedName("LateInHours") val lateInHours: String? = null,
        @SerializedName("EarlyOutDays") val earlyOutDays: String? = null,
        @SerializedName("EarlyOutHours") val earlyOutHours: String? = null,
        @SerializedName("ExtraHours") val extraHours: String? = null,
        @SerializedName("Shortfall") val shortfall: String? = null,
        @SerializedName("TotalHours") val totalHours: String
    )
}
