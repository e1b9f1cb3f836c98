/*
 * Gson maps a JSON response onto these nested data classes, each field bound to its JSON key by
 * @SerializedName. Decoding starts at Base, which holds status and session fields beside Result.
 * The rows sit at Base.result?.d?.results, each one a Results object that carries its own
 * __metadata.
 */
package com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp

import com.google.gson.annotations.SerializedName

/**
 * Only groups the nested types; it holds no state of its own.
 */
class POListByUserModel {

    /**
     * Top-level type to decode into. Every field is nullable, so a key missing from the JSON
     * leaves null and callers must check each step of the chain.
     */
    data class Base(
        @SerializedName("StatusCode")
        val StatusCode: Int? = null,

        @SerializedName("SessionId")
        val SessionId: String? = null,

        @SerializedName("Token")
        val Token: String? = null,

        @SerializedName("ErrorMessage")
        val ErrorMessage: String? = null,

        @SerializedName("Result")
        val result: Result? = null,

        @SerializedName("Timestamp")
        val Timestamp: String? = null)

    /**
     * Only wraps the "d" object, adding one nesting level before the row list.
     */
    data class Result (

        @SerializedName("d")
        val d : D? = null

    )


    data class __metadata (

        @SerializedName("id")
        val id : String?=null,

        @SerializedName("uri")
        val uri : String?=null,

        @SerializedName("type")
        val type : String

    )

    /**
     * One row of the list. Every value, including QtyPO, Quantity and Price, is a nullable String,
     * so callers must parse numbers themselves.
     */
    data class Results (

        @SerializedName("__metadata")
        val __metadata : __metadata? = null,

        @SerializedName("PRNumber")
        val pRNumber : String? = null,

        @SerializedName("PRItem")
        val PRItem : String? = null,

        @SerializedName("PONumber")
        val pONumber : String? = null,

        @SerializedName("POItem")
        val POItem : String? = null,

        @SerializedName("MatDocYear")
        val MatDocYear : String? = null,

        @SerializedName("DocumentNo")
        val documentNo : String? = null,

        @SerializedName("DocNoItem")
        val DocNoItem : String? = null,

        @SerializedName("Material")
        val material : String? = null,

        @SerializedName("ShortText")
        val shortText : String? = null,

        @SerializedName("QtyPO")
        val QtyPO : String? = null,

        @SerializedName("Quantity")
        val Quantity : String? = null,

        @SerializedName("Unit")
        val Unit : String? = null,

        @SerializedName("Price")
        val price : String? = null,

        @SerializedName("Plant")
        val Plant : String? = null,

        @SerializedName("StorageLocation")
        val StorageLocation : String? = null,

        @SerializedName("PostingDate")
        val postingDate : String? = null,

        @SerializedName("DocumentDate")
        val documentDate : String? = null,

        @SerializedName("VenPrf")
        val VenPrf : String? = null

    ) {
        // The callers read these under other spellings.
        @JvmName("getPONumberCall") fun getPONumber(): String? = pONumber
    }

    /**
     * results is null when the "results" key is absent and an empty list when the JSON array is
     * empty.
     */
    data class D (

        @SerializedName("results")
        val results : List<Results>? = null

    )

}
