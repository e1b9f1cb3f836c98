package com.obridex.sam.Models.Services.Procurement.GRN

import com.google.gson.annotations.SerializedName

class GRNListModel {
    /**
     * Every field is nullable with a default, so absent JSON keys read as null rather than failing
     * the parse.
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
        val Result: List<Result>? = null,
        @SerializedName("Timestamp")
        val Timestamp: String? = null
    )

    data class Result(
        @SerializedName("PONumber")
        val PONumber: String? = null,
        @SerializedName("PRNumber")
        val PRNumber: String? = null,
        @SerializedName("ListOfPO")
        val ListOfPO: List<ListOfPO>? = null
    )


    /**
     * Quantity, Price and QtyPO arrive as text, so any arithmetic on them has to parse them first
     * and handle blank values.
     */
    data class ListOfPO(
        @SerializedName("__metadata")
        val __metadata: __metadata? = null,
        @SerializedName("PONumber")
        val PONumber: String? = null,
        @SerializedName("POItem")
        val POItem: String? = null,
        @SerializedName("MatDocYear")
        val MatDocYear: String? = null,
        @SerializedName("DocumentNo")
        val DocumentNo: String? = null,
        @SerializedName("DocNoItem")
        val DocNoItem: String? = null,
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
        @SerializedName("Currency")
        val Currency: String? = null,
        @SerializedName("Plant")
        val Plant: String? = null,
        @SerializedName("QtyPO")
        val QtyPO: String? = null,
        @SerializedName("StorageLocation")
        val StorageLocation: String? = null,
        @SerializedName("PostingDate")
        val PostingDate: String? = null,
        @SerializedName("PRNumber")
        val PRNumber: String? = null,
        @SerializedName("DocumentDate")
        val DocumentDate: String? = null,
        @SerializedName("VenPrf")
        val VenPrf: String? = null
    )


    /**
     * Gson fills this class without running its constructor because not every parameter has a
     * default, so a response that omits "type" leaves it null despite the non-null type.
     */
    data class __metadata(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("uri")
        val uri: String? = null,
        @SerializedName("type")
        val type: String
    )


}
