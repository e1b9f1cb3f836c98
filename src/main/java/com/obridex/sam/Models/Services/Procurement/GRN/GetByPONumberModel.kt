/*
 * Gson fills these classes from the JSON reply of a GRN lookup by PO number. Base carries the
 * status, session, token, error text and timestamp, and wraps Result, whose d holds the results
 * list in the OData v2 JSON layout. Each Results row keeps every value, quantities and dates
 * included, as a string, so callers parse them. The alias members only forward to the serialized
 * fields under other spellings.
 */
package com.obridex.sam.Models.Services.Procurement.GRN

import com.google.gson.annotations.SerializedName

class GetByPONumberModel {
    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses, and keys
     * absent from the JSON stay null.
     */
    data class Base(
        @SerializedName("StatusCode") val statusCode: Int? = null,
        @SerializedName("SessionId") val SessionId: String? = null,
        @SerializedName("Token") val Token: String? = null,
        @SerializedName("ErrorMessage") val errorMessage: String? = null,
        @SerializedName("Result") val result: Result? = null,
        @SerializedName("Timestamp") val Timestamp: String? = null
    ) {
        // The callers read these under other spellings.
        @get:JvmName("StatusCodeAlias") val StatusCode: Int? get() = statusCode
        /**
         * This getter would compile to getResult, the same JVM name as the getter of result, so
         * JvmName renames it while Kotlin callers still write Result.
         */
        @get:JvmName("ResultAlias") val Result: Result? get() = result
    }

    data class Result(
        @SerializedName("d") val d: D? = null
    )

    /**
     * An absent results key leaves the list null rather than empty, so callers must check for
     * both.
     */
    data class D(
        @SerializedName("results") val results: List<Results>? = null
    )

    /**
     * Absent keys keep the empty-string defaults, but an explicit JSON null still lands as null
     * despite the non-null types, because Gson sets fields by reflection.
     */
    data class Results(
        @SerializedName("__metadata") val __metadata: __metadata? = null,
        @SerializedName("PONumber") val PONumber: String = "",
        @SerializedName("POItem") val POItem: String = "",
        @SerializedName("Material") val Material: String = "",
        @SerializedName("ShortText") val ShortText: String = "",
        @SerializedName("QtyAvailable") val QtyAvailable: String = "",
        @SerializedName("QtyUE") val qtyUE: String = "",
        @SerializedName("QtyPosted") val qtyPosted: String = "",
        @SerializedName("Unit") val Unit: String = "",
        @SerializedName("Plant") val Plant: String = "",
        @SerializedName("StorageLocation") val storageLocation: String = "",
        @SerializedName("PostingDate") val PostingDate: String = "",
        @SerializedName("DocumentDate") val DocumentDate: String = ""
    ) {
        // The callers read these under other spellings.
        @get:JvmName("pONumberAlias") val pONumber: String get() = PONumber
        /**
         * Each get function would clash at JVM level with its field's getter, hence the Call
         * JvmName; Kotlin callers still write getPONumber().
         */
        @JvmName("getPONumberCall") fun getPONumber(): String = PONumber
        @get:JvmName("pOItemAlias") val pOItem: String get() = POItem
        @JvmName("getPOItemCall") fun getPOItem(): String = POItem
        @get:JvmName("materialAlias") val material: String get() = Material
        @JvmName("getMaterialCall") fun getMaterial(): String = Material
        @get:JvmName("shortTextAlias") val shortText: String get() = ShortText
        @JvmName("getShortTextCall") fun getShortText(): String = ShortText
        @get:JvmName("qtyAvailableAlias") val qtyAvailable: String get() = QtyAvailable
        @JvmName("getQtyAvailableCall") fun getQtyAvailable(): String = QtyAvailable
        /**
         * qtyUE, qtyPosted and storageLocation already start lower-case, so they get only this
         * function form and no property alias.
         */
        @JvmName("getQtyUECall") fun getQtyUE(): String = qtyUE
        @JvmName("getQtyPostedCall") fun getQtyPosted(): String = qtyPosted
        @get:JvmName("unitAlias") val unit: String get() = Unit
        @JvmName("getUnitCall") fun getUnit(): String = Unit
        @get:JvmName("plantAlias") val plant: String get() = Plant
        @JvmName("getPlantCall") fun getPlant(): String = Plant
        @JvmName("getStorageLocationCall") fun getStorageLocation(): String = storageLocation
        @get:JvmName("postingDateAlias") val postingDate: String get() = PostingDate
        @JvmName("getPostingDateCall") fun getPostingDate(): String = PostingDate
        @get:JvmName("documentDateAlias") val documentDate: String get() = DocumentDate
        @JvmName("getDocumentDateCall") fun getDocumentDate(): String = DocumentDate
    }

    data class __metadata(
        @SerializedName("id") val id: String? = null,
        @SerializedName("uri") val uri: String? = null,
        @SerializedName("type") val type: String? = null
    )

}
