/*
 * Gson-mapped classes for one JSON response. The response is an envelope, Base, that carries a
 * status code, an error message, a timestamp and a Result. The rows sit at the path
 * Result.d.results. Every property is nullable with a null default, so callers must null-check
 * each level before they read a row.
 */
package com.obridex.sam.Models.SearchHelpModel

import com.google.gson.annotations.SerializedName

/**
 * The outer class only groups the nested types; it holds no state itself.
 */
class ListOfCostCenterModel {
    data class Base(
        @SerializedName("StatusCode")
        val StatusCode: Int? = null,
        @SerializedName("ErrorMessage")
        val ErrorMessage: String? = null,
        @SerializedName("Result")
        val Result: Result? = null,
        @SerializedName("Timestamp")
        val Timestamp: String? = null
    )

    /**
     * The single key d wraps the row list, so callers reach the rows through d.results.
     */
    data class Result(
        @SerializedName("d")
        val d: D? = null
    )

    data class D(
        @SerializedName("results")
        val results: List<Results>? = null
    )

    /**
     * Each entry of results holds one record's string fields under the exact JSON keys given in
     * SerializedName, plus its __metadata.
     */
    data class Results(
        @SerializedName("__metadata")
        val __metadata: __metadata? = null,
        @SerializedName("Kostl")
        val Kostl: String? = null,
        @SerializedName("Kokrs")
        val Kokrs: String? = null,
        @SerializedName("Bukrs")
        val Bukrs: String? = null,
        @SerializedName("Kosar")
        val Kosar: String? = null,
        @SerializedName("Verak")
        val Verak: String? = null,
        @SerializedName("VerakUser")
        val VerakUser: String? = null,
        @SerializedName("Mctxt")
        val Mctxt: String? = null,
        @SerializedName("Spras")
        val Spras: String? = null,
        @SerializedName("Datab")
        val Datab: String? = null,
        @SerializedName("Datbi")
        val Datbi: String? = null
    )

    /**
     * Per-record id, uri and type block, read from the __metadata key of each entry.
     */
    data class __metadata(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("uri")
        val uri: String? = null,
        @SerializedName("type")
        val type: String? = null
    )
}
