package com.obridex.sam.Models.Services.Procurement.SES

import com.google.gson.annotations.SerializedName

class GetSESByPONumberModel {


    /**
     * Every field is nullable, so an absent key stays null. Reach the rows through
     * Result?.d?.results with null checks at each step.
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
        val Result: Result? = null,
        @SerializedName("Timestamp")
        val Timestamp: String? = null
    )

    data class Result(
        @SerializedName("d")
        val d: D? = null
    )

    /**
     * The "d" then "results" nesting follows the OData verbose JSON envelope, with one Results
     * entry per returned row.
     */
    data class D(
        @SerializedName("results")
        val results: List<Results>? = null
    )

    /**
     * Quantities, prices, values and dates arrive as strings and must be parsed before doing
     * arithmetic or comparing them.
     */
    data class Results(
        @SerializedName("__metadata")
        val __metadata: __metadata? = null,
        @SerializedName("PONumber")
        val PONumber: String? = null,
        @SerializedName("POItem")
        val POItem: String? = null,
        @SerializedName("Material")
        val Material: String? = null,
        @SerializedName("ShortText")
        val ShortText: String? = null,
        @SerializedName("Quantity")
        val Quantity: String? = null,
        @SerializedName("Unit")
        val Unit: String? = null,
        @SerializedName("Price")
        val Price: String? = null,
        @SerializedName("Plant")
        val Plant: String? = null,
        @SerializedName("StorageLocation")
        val StorageLocation: String? = null,
        @SerializedName("PostingDate")
        val PostingDate: String? = null,
        @SerializedName("DocumentDate")
        val DocumentDate: String? = null,
        @SerializedName("PRNumber")
        val PRNumber: String? = null,
        @SerializedName("PRItem")
        val PRItem: String? = null,
        @SerializedName("EntrySheetNo")
        val EntrySheetNo: String? = null,
        @SerializedName("VenPrf")
        val VenPrf: String? = null,
        @SerializedName("LineNo")
        val LineNo: String? = null,
        @SerializedName("ExtLine")
        val ExtLine: String? = null,
        @SerializedName("Service")
        val Service: String? = null,
        @SerializedName("MatGRP")
        val MatGRP: String? = null,
        @SerializedName("Value")
        val Value: String? = null,
        @SerializedName("Currency")
        val Currency: String? = null,
        @SerializedName("ActQty")
        val ActQty: String? = null,
        @SerializedName("ActValue")
        val ActValue: String? = null,
        @SerializedName("AvaQty")
        val AvaQty: String? = null,
        @SerializedName("DocNo")
        val DocNo: String? = null,
    )


    data class __metadata(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("uri")
        val uri: String? = null,
        @SerializedName("type")
        val type: String
    )

}
