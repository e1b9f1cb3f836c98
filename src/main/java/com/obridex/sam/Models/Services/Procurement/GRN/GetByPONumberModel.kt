package com.obridex.sam.Models.Services.Procurement.GRN

import com.google.gson.annotations.SerializedName

/**
 * Mirrors the JSON nesting Base → Result → d → results. Every field is nullable, so a missing key
 * or level reads as null instead of failing the parse.
 */
class GetByPONumberModel {
    data class Base(
        @SerializedName("StatusCode") val StatusCode: Int? = null,
        @SerializedName("SessionId") val SessionId: String? = null,
        @SerializedName("Token") val Token: String? = null,
        @SerializedName("ErrorMessage") val ErrorMessage: String? = null,
        @SerializedName("Result") val Result: Result? = null,
        @SerializedName("Timestamp") val Timestamp: String? = null
    )

    data class Result(
        @SerializedName("d") val d: D? = null
    )

    data class D(
        @SerializedName("results") val results: List<Results?>? = null
    )

    /**
     * Quantities and dates stay as strings, and list entries may be null, so callers must
     * null-check and parse them. Only the SerializedName strings bind to JSON keys.
     */
    data class Results(
        @SerializedName("__metadata") val __metadata: __metadata? = null,
        @SerializedName("PONumber") val PONumber: String? = null,
        @SerializedName("POItem") val POItem: String? = null,
        @SerializedName("Material") val Material: String? = null,
        @SerializedName("ShortText") val ShortText: String? = null,
        @SerializedName("QtyAvailable") val QtyAvailable: String? = null,
        @SerializedName("QtyUE") val QtyUE: String? = null,
        @SerializedName("QtyPosted") val QtyPosted: String? = null,
        @SerializedName("Unit") val Unit: String? = null,
        @SerializedName("Plant") val Plant: String? = null,
        @SerializedName("StorageLocation") val StorageLocation: String? = null,
        @SerializedName("PostingDate") val PostingDate: String? = null,
        @SerializedName("DocumentDate") val DocumentDate: String? = null
    )

    data class __metadata(
        @SerializedName("id") val id: String? = null,
        @SerializedName("uri") val uri: String? = null,
        @SerializedName("type") val type: String? = null
    )

}
