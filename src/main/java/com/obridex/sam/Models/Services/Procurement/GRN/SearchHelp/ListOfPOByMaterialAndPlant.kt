/*
 * Holds the shape of a JSON reply that Gson fills through the SerializedName keys: Base wraps
 * status, error, session, token and timestamp around a Result, whose d holds a results list of
 * Results records, each with its own __metadata. Every field is nullable and defaults to null, so
 * a missing key leaves null instead of failing.
 */
package com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp

import com.google.gson.annotations.SerializedName

class ListOfPOByMaterialAndPlant {
    data class Base(
        @SerializedName(value = "StatusCode") val statusCode: Int? = null,
        @SerializedName(value = "ErrorMessage") val ErrorMessage: String? = null,
        @SerializedName(value = "SessionId") val SessionId: String? = null,
        @SerializedName(value = "Token") val Token : String? = null,

        @SerializedName(value = "Result") val Result : Result? = null,
        @SerializedName(value = "Timestamp") val Timestamp : String? = null,
    ) {
        // The callers read these under other spellings.
        @get:JvmName("StatusCodeAlias") val StatusCode: Int? get() = statusCode
        /**
         * Without JvmName these getters would compile to the same JVM names as the constructor
         * properties' getters (getStatusCode, getErrorMessage, getResult) and clash. They have no
         * backing field, so Gson neither reads nor writes them.
         */
        @get:JvmName("errorMessageAlias") val errorMessage: String? get() = ErrorMessage
        @get:JvmName("resultAlias") val result: Result? get() = Result
    }
    data class Result(
        @SerializedName(value = "d") val d : D? = null
    )
    data class D(
        @SerializedName(value = "results") val results : List<Results>? = null
    )
    /**
     * One record of the list, every value kept as the string sent.
     */
    data class Results(
        @SerializedName(value = "__metadata") val __metadata : __metadata? = null,
        @SerializedName(value = "Matnr") val Matnr : String? = null,
        @SerializedName(value = "Werks") val Werks : String? = null,
        @SerializedName(value = "Bstyp") val Bstyp : String? = null,
        @SerializedName(value = "Bsart") val Bsart : String? = null,
        @SerializedName(value = "Ebeln") val Ebeln : String? = null,
        @SerializedName(value = "Ebelp") val Ebelp : String? = null,
    )
    data class __metadata(
        @SerializedName(value = "id") val id : String? = null,
        @SerializedName(value = "uri") val uri : String? = null,
        @SerializedName(value = "type") val type: String? = null,
    )
}
