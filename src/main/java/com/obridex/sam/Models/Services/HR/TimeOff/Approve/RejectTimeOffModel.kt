/*
 * Maps a JSON reply through nested Gson classes: Base holds status, error, session, token and
 * timestamp fields plus Result, which wraps d, whose results list holds entries pairing metadata
 * with a time account string.
 */
package com.obridex.sam.Models.Services.HR.TimeOff.Approve

import com.google.gson.annotations.SerializedName

class RejectTimeOffModel {

    /**
     * Every property is nullable with a null default, so any key absent from the JSON leaves its
     * field null.
     */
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

    data class D(
        @SerializedName("results") val results: List<Results>? = null
    )

    data class Results(
        @SerializedName("__metadata") val __metadata: __metadata? = null,
        @SerializedName("timeAccount") val timeAccount: String? = null

    )

    data class __metadata(
        @SerializedName("uri") val uri: String? = null,
        @SerializedName("type") val type: String? = null
    )

}
