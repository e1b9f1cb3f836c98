package com.obridex.sam.Models.Services.Procurement.SES

import com.google.gson.annotations.SerializedName

/**
 * Body of CreateSES, sent under "RaiseSESHeaderItem". The constructor order is the order SESApprove
 * passes the values in.
 */
class RaiseSESRequestBodyModel {

    data class Base(
        @SerializedName("Service") val service: String? = null,
        @SerializedName("Items") val items: ArrayList<RaiseSESItemsModel.Items>? = null,
        @SerializedName("PONumber") val poNumber: String? = null,
        @SerializedName("Plant") val plant: String? = null,
        @SerializedName("PostingDate") val postingDate: String? = null,
        @SerializedName("DocumentDate") val documentDate: String? = null
    )
}
