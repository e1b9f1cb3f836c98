/*
 * Gson mapping for an approval-check response. Base wraps a status code, error message and
 * timestamp around one Result, which carries code, reason and tokenURL. Every field defaults to
 * null, so a missing key stays null.
 */
package com.obridex.sam.Models.Services.CheckApproval

import com.google.gson.annotations.SerializedName

class CheckApprovalModel {
    data class Base(
        @SerializedName("StatusCode") val StatusCode:Int? = null,
        @SerializedName("ErrorMessage") val ErrorMessage:String? = null,
        @SerializedName("Result") val result: Result? = null,
        @SerializedName("Timestamp") val Timestamp:String? = null
    )

    data class Result(
        @SerializedName("code") val code:String? = null,
        @SerializedName("reason") val reason:String? = null,
        @SerializedName("tokenURL") val tokenURL:String? = null,
    )
}
