/*
 * Maps one service line of the create-SES request onto its JSON key names.
 */
package com.obridex.sam.Models.Services.Procurement.SES

import com.google.gson.annotations.SerializedName

/**
 * One service line of the create-SES request body (RaiseSESRequestBodyModel.Base.items).
 */
class RaiseSESItemsModel {

    /**
     * The PO number and its item are passed per line, not taken from the header. A null field is
     * left out of the serialized JSON, and quantity stays a string as sent.
     */
    data class Items(
        @SerializedName("Material") val material: String? = null,
        @SerializedName("PO") val po: String? = null,
        @SerializedName("POItem") val poItem: String? = null,
        @SerializedName("Quantity") val quantity: String? = null,
        @SerializedName("StorageLocation") val storageLocation: String? = null,
        @SerializedName("Unit") val unit: String? = null,
        @SerializedName("Plant") val plant: String? = null
    )
}
