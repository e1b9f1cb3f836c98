/*
 * Gson mapping classes for a JSON response with the same envelope shape: Base carries status,
 * error, session, token and timestamp, and Result.d.results lists entries, each holding uri/type
 * metadata and an approvalStatus string.
 */
package com.obridex.sam.Models.Services.HR.TimeOff.Approve

import com.google.gson.annotations.SerializedName

class GetApprovalStatusByIdModel {
    data class Results(
        @SerializedName("__metadata") val __metadata: __metadata? = null,
        @SerializedName("approvalStatus") val approvalStatus: String? = null
    )
    data class __metadata(
        @SerializedName("uri") val uri: String? = null,
        @SerializedName("type") val type: String? = null
    )

    /**
     * Here every field, Timestamp included, is nullable with a null default, so keys missing from
     * the JSON simply stay null after parsing.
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

}
