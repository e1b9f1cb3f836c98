/*
 * Describes a Gson-parsed response whose reason entries sit three levels down: Base holds Result,
 * Result holds D, and D holds a list of code and label pairs. Every field is nullable with a null
 * default, so a key missing from the JSON stays null and a reader must null-check each level on
 * the way down.
 */
package com.obridex.sam.Models.Services.HR.DocumentRequest.GenerateRequest

import com.google.gson.annotations.SerializedName

class ReasonsListModel {
    data class Base(
        @SerializedName("StatusCode") val StatusCode: Int? = null,
        @SerializedName("ErrorMessage") val ErrorMessage: String? = null,
        @SerializedName("SessionId") val SessionId: String? = null,
        @SerializedName("Token") val Token: String? = null,
        @SerializedName("Result") val result: Result? = null,
        @SerializedName("Timestamp") val Timestamp: String? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getResultCall") fun getResult(): Result? = result
    }

    data class Result(
        @SerializedName("d") val d: D? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getDCall") fun getD(): D? = d
    }

    data class D(
        @SerializedName("results") val results: List<Results>? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getResultsCall") fun getResults(): List<Results>? = results
    }

    data class Results(
        @SerializedName("externalCode") val externalCode: String? = null,
        @SerializedName("label_defaultValue") val label_defaultValue: String? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getExternalCodeCall") fun getExternalCode(): String? = externalCode
        @JvmName("getLabel_defaultValueCall") fun getLabel_defaultValue(): String? = label_defaultValue
    }
}
