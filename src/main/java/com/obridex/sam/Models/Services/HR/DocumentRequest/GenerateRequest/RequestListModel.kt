/*
 * Describes a Gson-parsed response whose Result is a flat list of Code and externalValue pairs,
 * unlike the nested shape of ReasonsListModel. Each field defaults to null when its key is
 * missing.
 */
package com.obridex.sam.Models.Services.HR.DocumentRequest.GenerateRequest

import com.google.gson.annotations.SerializedName

class RequestListModel {
    data class Base(
        @SerializedName("StatusCode") val StatusCode: Int? = null,
        @SerializedName("ErrorMessage") val ErrorMessage: String? = null,
        @SerializedName("SessionId") val SessionId: String? = null,
        @SerializedName("Token") val Token: String? = null,
        @SerializedName("Result") val result: List<Result>? = null,
        @SerializedName("Timestamp") val Timestamp: String? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getResultCall") fun getResult(): List<Result>? = result
    }

    /**
     * The Kotlin property is named code, but the JSON key is Code, so SerializedName is what lets
     * Gson match the capitalised key.
     */
    data class Result(
        @SerializedName("Code") val code: String? = null,
        @SerializedName("externalValue") val externalValue: String? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getCodeCall") fun getCode(): String? = code
        @JvmName("getExternalValueCall") fun getExternalValue(): String? = externalValue
    }
}
