/*
 * Gson-annotated classes describing a JSON payload: a CreatePR header holds a list of
 * PRItemCollection records, and each record may carry a __metadata object. Each SerializedName
 * matches its property name, so the JSON keys keep this exact casing.
 */
package com.obridex.sam.Models.Services.Procurement.PR

import com.google.gson.annotations.SerializedName

/**
 * Serves only as a namespace, so the nested types are referenced as PRCreateModel.CreatePR and so
 * on.
 */
class PRCreateModel {

    /**
     * Every field except TrackingNo defaults to null, so constructing a record requires only a
     * TrackingNo. Numeric-looking values such as Quantity and ValPrice are carried as strings.
     */
    data class PRItemCollection(
        @SerializedName("__metadata")
        val __metadata: __metadata?=null,
        @SerializedName("PRNumber")
        val PRNumber: String?=null,
        @SerializedName("PRItem")
        val PRItem: String?=null,
        @SerializedName("DocumentType")
        val DocumentType: String?=null,
        @SerializedName("Material")
        val Material: String?=null,
        @SerializedName("ShortText")
        val ShortText: String?=null,
        @SerializedName("MaterialGroup")
        val MaterialGroup: String?=null,
        @SerializedName("PurGroup")
        val PurGroup: String?=null,
        @SerializedName("Quantity")
        val Quantity: String?=null,
        @SerializedName("Unit")
        val Unit: String?=null,
        @SerializedName("ItemCategory")
        val ItemCategory: String?=null,
        @SerializedName("AcctAssignCategory")
        val AcctAssignCategory: String?=null,
        @SerializedName("Plant")
        val Plant: String?=null,
        @SerializedName("SerialNo")
        val SerialNo: String?=null,
        @SerializedName("CostCentre")
        val CostCentre: String?=null,
        @SerializedName("GLAccount")
        val GLAccount: String?=null,
        @SerializedName("PurOrg")
        val PurOrg: String?=null,
        @SerializedName("ValPrice")
        val ValPrice: String?=null,
        @SerializedName("StorageLocation")
        val StorageLocation: String?=null,
        @SerializedName("TrackingNo")
        val TrackingNo: String
    )

    /**
     * Three optional strings nested under the "__metadata" key of an item.
     */
    data class __metadata(
        @SerializedName("id")
        val id: String?=null,
        @SerializedName("uri")
        val uri: String?=null,
        @SerializedName("type")
        val type: String?=null
    )

    /**
     * PRNumber is a var, so it can be assigned after construction, while the other header fields
     * are fixed.
     */
    data class CreatePR(
        @SerializedName("PRNumber")
        var PRNumber: String?=null,
        @SerializedName("DocumentType")
        val DocumentType: String?=null,
        @SerializedName("PRItemCollection")
        val PRItemCollection: List<PRItemCollection>?=null
    )
}
