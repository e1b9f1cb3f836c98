/*
 * Gson maps the JSON returned after a goods receipt is created onto these nested classes: Base
 * adds a session id and token to the status, error and timestamp fields, and Result's "d" object
 * gives the PO number and the new document number.
 */
package com.obridex.sam.Models.Services.Procurement.GRN

import com.google.gson.annotations.SerializedName

class GRNCreatedSuccessModel {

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
        val Timestamp: String
    )

    data class Result(
        @SerializedName("d")
        val d: D? = null
    )

    /**
     * PRItemCollection is read as a plain string, not a nested list, and __metadata carries the
     * record's id, uri and type.
     */
    data class D(
        @SerializedName("__metadata")
        val __metadata:__metadata? = null,

        @SerializedName("PONumber")
        val PONumber:String? = null,

        @SerializedName("DocumentNo")
        val DocumentNo: String? = null,

        @SerializedName("PRItemCollection")
        val PRItemCollection: String? = null
    )
    data class __metadata(
        @SerializedName("id")
        val id: String? = null,

        @SerializedName("uri")
        val uri: String? = null,

        @SerializedName("type")
        val type:String? = null
    )




}
