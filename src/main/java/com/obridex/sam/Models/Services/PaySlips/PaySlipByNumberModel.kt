/*
 * Gson model for a payslip-by-number response envelope. Unlike list-based envelopes, Result here
 * is a single nullable string. All fields default to null.
 */
package com.obridex.sam.Models.Services.PaySlips

import com.google.gson.annotations.SerializedName

class PaySlipByNumberModel {
    data class Base(
        @SerializedName("StatusCode")
        val statusCode: Int? = null,

        @SerializedName("SessionId")
        val SessionId: String? = null,

        @SerializedName("Token")
        val Token: String? = null,

        @SerializedName("ErrorMessage")
        val errorMessage: String? = null,

        @SerializedName("Result")
        val result: String? = null,

        @SerializedName("Timestamp")
        val Timestamp: String? = null
    )
}
