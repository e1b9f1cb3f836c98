/*
 * Gson models for a response envelope: Base carries status, error, session, token and timestamp
 * values plus a Result, whose d.results list holds entries with Bstyp, Bedat and Ebeln strings and
 * a __metadata block. Every property is nullable and defaults to null, so absent JSON keys leave
 * nulls.
 */
package com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp

import com.google.gson.annotations.SerializedName

class ListOfPOByDate {
    data class Base(
        @SerializedName("StatusCode")
        val statusCode: Int? = null,
        @SerializedName("ErrorMessage")
        val ErrorMessage: String? = null,
        @SerializedName("SessionId")
        val SessionId: String? = null,
        @SerializedName("Token")
        val Token: String? = null,
        @SerializedName("Result")
        val Result: Result? = null,
        @SerializedName("Timestamp")
        val Timestamp: String? = null
    ) {
        // The callers read these under other spellings.
        @get:JvmName("StatusCodeAlias") val StatusCode: Int? get() = statusCode
        /**
         * Each alias and its original compile to the same JVM getter name, so JvmName keeps them
         * apart; having no backing field, they add no keys for Gson.
         */
        @get:JvmName("errorMessageAlias") val errorMessage: String? get() = ErrorMessage
        @get:JvmName("resultAlias") val result: Result? get() = Result
    }

    data class Result(
        @SerializedName("d")
        val d: D? = null
    )

    data class D(
        @SerializedName("results")
        val results: List<Results>? = null
    )

    /**
     * Callers must null-check every field here, as well as d and results above.
     */
    data class Results(
        @SerializedName("__metadata")
        val __metadata: __metadata? = null,
        @SerializedName("Bstyp")
        val Bstyp: String? = null,
        @SerializedName("Bedat")
        val Bedat: String? = null,
        @SerializedName("Ebeln")
        val Ebeln: String? = null
    )

    data class __metadata(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("uri")
        val uri: String? = null,
        @SerializedName("type")
        val type: String? = null
    )
}
