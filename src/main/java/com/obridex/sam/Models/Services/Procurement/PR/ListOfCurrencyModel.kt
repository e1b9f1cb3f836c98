/*
 * Describes, for Gson, a currency list response: Base wraps Result, whose D holds a list of
 * Results entries, each with three strings. Every field is nullable and defaults to null, so a
 * missing JSON key gives null rather than failing.
 */
package com.obridex.sam.Models.Services.Procurement.PR

import com.google.gson.annotations.SerializedName

class ListOfCurrencyModel {
    data class Base (
        @SerializedName("StatusCode"    ) val StatusCode   : Int?    = null,
        @SerializedName("ErrorMessage"  ) val ErrorMessage : String? = null,
        @SerializedName("SessionId"     ) val SessionId    : String? = null,
        @SerializedName("Token"         ) val Token        : String? = null,
        @SerializedName("Result"        ) val result       : Result? = null,
        @SerializedName("Timestamp"     ) val Timestamp    : String? = null
    )

    /**
     * The d key nests the list one level below Result.
     */
    data class Result (
        @SerializedName("d" ) val d : D? = null
    )

    data class D (
        @SerializedName("results" ) val results : List<Results>? = null
    )

    /**
     * Each entry maps the keys Waers, Ktext and Ltext to lowercase properties.
     */
    data class Results (
        @SerializedName("Waers" ) val waers : String? = null,
        @SerializedName("Ktext" ) val ktext : String? = null,
        @SerializedName("Ltext" ) val ltext : String? = null
    )
}
