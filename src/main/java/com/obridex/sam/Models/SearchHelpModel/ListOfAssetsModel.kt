/*
 * Gson-mapped model of a JSON response envelope with a list of asset records nested under
 * Base.result.d.results. Gson fills each property from the key in its SerializedName annotation,
 * and every property defaults to null, so a key missing from the JSON leaves that property null.
 */
package com.obridex.sam.Models.SearchHelpModel

import com.google.gson.annotations.SerializedName

/**
 * Serves only as a namespace for the nested types and declares no members of its own.
 */
class ListOfAssetsModel {

    /**
     * Top-level envelope; any level can be null, so callers reach the records through safe calls
     * such as base.result?.d?.results.
     */
    data class Base(
        @SerializedName("StatusCode")
        val statusCode: Int? = null,
        @SerializedName("ErrorMessage")
        val errorMessage: String? = null,
        @SerializedName("SessionId")
        val SessionId: String? = null,
        @SerializedName("Token")
        val Token: String? = null,
        @SerializedName("Result")
        val result: Result? = null,
        @SerializedName("Timestamp")
        val Timestamp: String? = null
    )

    data class Result(
        @SerializedName("d")
        val d: D? = null
    )

    data class D(
        @SerializedName("results")
        val results: List<Results>? = null
    )

    /**
     * One asset record; every field is an optional string taken as-is from the JSON.
     */
    data class Results(
        @SerializedName("__metadata")
        val __metadata: __metadata? = null,
        @SerializedName("Bukrs")
        val Bukrs: String? = null,
        @SerializedName("Anlkl")
        val Anlkl: String? = null,
        @SerializedName("Mcoa1")
        val Mcoa1: String? = null,
        @SerializedName("Ktogr")
        val Ktogr: String? = null,
        @SerializedName("Anln1")
        val Anln1: String? = null,
        @SerializedName("Anln2")
        val Anln2: String? = null
    )

    /**
     * Per-record metadata object read from the "__metadata" key.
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
