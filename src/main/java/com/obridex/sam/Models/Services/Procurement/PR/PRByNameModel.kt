/*
 * Describes, for Gson, the JSON shape of one service reply: an envelope with status, error text,
 * session, token and timestamp, whose Result holds a "d" object that wraps a "results" array of
 * item rows. Parsing walks Base to Result to D to the list of Results, and each level may be null.
 * The nested classes only hold data and share no state.
 */
package com.obridex.sam.Models.Services.Procurement.PR

import com.google.gson.annotations.SerializedName

class PRByNameModel {

    /**
     * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
     * property null instead of failing the parse.
     */
    data class Base(
        @SerializedName("StatusCode")
        val StatusCode: Int? = null,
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
     * One entry of the "results" array. SerializedName fixes each JSON key, so renaming a Kotlin
     * property does not change parsing.
     */
    data class Results(
        @SerializedName("__metadata")
        val __metadata: __metadata? = null,
        @SerializedName("PRNumber")
        val PRNumber: String? = null,
        @SerializedName("PRItem")
        val PRItem: String? = null,
        @SerializedName("DocumentType")
        val DocumentType: String? = null,
        @SerializedName("Material")
        val Material: String? = null,
        @SerializedName("ShortText")
        val ShortText: String? = null,
        @SerializedName("MaterialGroup")
        val MaterialGroup: String? = null,
        @SerializedName("PurGroup")
        val PurGroup: String? = null,
        @SerializedName("Quantity")
        val Quantity: Double? = null,
        @SerializedName("Unit")
        val Unit: String? = null,
        @SerializedName("ItemCategory")
        val ItemCategory: String? = null,
        @SerializedName("AcctAssignCategory")
        val AcctAssignCategory: String? = null,
        @SerializedName("Plant")
        val Plant: String? = null
    )

    /**
     * Per-entry metadata object with id, uri and type strings, read from the "__metadata" key of
     * each entry.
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
