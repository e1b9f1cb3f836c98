/*
 * Gson maps a nested JSON reply onto these data classes. Base holds status, session, token, error
 * and timestamp fields plus a list of Result groups. Each Result holds ListOfPO line items under a
 * PO and a PR number, and each item may carry a __metadata record. Every value stays as received,
 * so callers convert and null-check.
 */
package com.obridex.sam.Models.Services.Procurement.GRN

import com.google.gson.annotations.SerializedName

/**
 * GRNListModel holds no state and only groups the nested types.
 */
class GRNListModel {
    /**
     * The property getter for result and the explicit getResult would both compile to getResult,
     * so the JvmName keeps them apart on the JVM.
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
        val result: List<Result>? = null,
        @SerializedName("Timestamp")
        val Timestamp: String? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getResultCall") fun getResult(): List<Result>? = result
    }

    data class Result(
        @SerializedName("PONumber")
        val PONumber: String? = null,
        @SerializedName("PRNumber")
        val PRNumber: String? = null,
        @SerializedName("ListOfPO")
        val ListOfPO: List<ListOfPO>? = null
    )


    /**
     * Quantity, Price, QtyPO and the dates stay strings, so any number or date parsing falls to
     * callers.
     */
    data class ListOfPO(
        @SerializedName("__metadata")
        val __metadata: __metadata? = null,
        @SerializedName("PONumber")
        val pONumber: String? = null,
        @SerializedName("POItem")
        val pOItem: String? = null,
        @SerializedName("MatDocYear")
        val matDocYear: String? = null,
        @SerializedName("DocumentNo")
        val documentNo: String? = null,
        @SerializedName("DocNoItem")
        val DocNoItem: String? = null,
        @SerializedName("Material")
        val material: String? = null,
        @SerializedName("ShortText")
        val shortText: String? = null,
        @SerializedName("Quantity")
        val quantity: String? = null,
        @SerializedName("Unit")
        val Unit: String? = null,
        @SerializedName("Price")
        val price: String? = null,
        @SerializedName("Currency")
        val currency: String? = null,
        @SerializedName("Plant")
        val plant: String? = null,
        @SerializedName("QtyPO")
        val qtyPO: String? = null,
        @SerializedName("StorageLocation")
        val StorageLocation: String? = null,
        @SerializedName("PostingDate")
        val postingDate: String? = null,
        @SerializedName("PRNumber")
        val pRNumber: String? = null,
        @SerializedName("DocumentDate")
        val documentDate: String? = null,
        @SerializedName("VenPrf")
        val venPrf: String? = null
    ) {
        // The callers read these under other spellings.
        @get:JvmName("PONumberAlias") val PONumber: String? get() = pONumber
        // Without these JvmNames, pONumber and PONumber would both compile to getPONumber and
        // clash. The aliases have no backing field, so Gson does not read or fill them.
        @get:JvmName("PRNumberAlias") val PRNumber: String? get() = pRNumber
    }


    /**
     * Unlike the other fields here, type is non-null and has no default.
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
