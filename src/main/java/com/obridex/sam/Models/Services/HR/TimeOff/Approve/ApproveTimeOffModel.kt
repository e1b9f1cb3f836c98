/*
 * Gson mapping classes for a JSON response: Base is the outer envelope with status code, error
 * message, session, token and timestamp, and its Result nests a d object whose results list holds
 * entries, each with uri/type metadata and a timeAccount string.
 */
package com.obridex.sam.Models.Services.HR.TimeOff.Approve

import com.google.gson.annotations.SerializedName

class ApproveTimeOffModel {
    data class Results (

            @SerializedName("__metadata") val __metadata : __metadata? = null,
            @SerializedName("timeAccount") val timeAccount : String? = null
    )
    data class __metadata (

            @SerializedName("uri") val uri : String? = null,
            @SerializedName("type") val type : String? = null
    )

    /**
     * Every field except Timestamp is nullable with a null default, so keys missing from the JSON
     * stay null.
     */
    data class Base(
            @SerializedName("StatusCode") val StatusCode: Int? = null,
            @SerializedName("ErrorMessage") val ErrorMessage: String? = null,
            @SerializedName("SessionId") val SessionId: String? = null,
            @SerializedName("Token") val Token: String? = null,
            @SerializedName("Result") val Result: Result? = null,
            @SerializedName("Timestamp") val Timestamp: String
    )
    data class Result(
        @SerializedName("d") val d: D? = null
    )
    data class D(
        @SerializedName("results") val results: List<Results>? = null
    )

}
