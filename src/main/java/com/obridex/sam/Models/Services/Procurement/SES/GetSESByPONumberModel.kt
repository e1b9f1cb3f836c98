/*
 * Maps, for Gson, the JSON reply of an SES lookup by PONumber. Base carries the status code,
 * session, token, error message and timestamp, and its Result nests the rows under d.results. Each
 * row becomes a Results, whose fields fall back to empty strings, and the row's __metadata block
 * holds its id, uri and type.
 */
package com.obridex.sam.Models.Services.Procurement.SES

import com.google.gson.annotations.SerializedName

/**
 * GetSESByPONumberModel holds no state of its own; it only groups the nested types under one name.
 */
class GetSESByPONumberModel {


    /**
     * Every field is nullable with a null default, so a reply missing any key still parses, and
     * callers have to null-check result before reaching the rows.
     */
    data class Base(
        @SerializedName("StatusCode")
        val statusCode: Int? = null,
        @SerializedName("SessionId")
        val SessionId: String? = null,
        @SerializedName("Token")
        val Token: String? = null,
        @SerializedName("ErrorMessage")
        val errorMessage: String? = null,
        @SerializedName("Result")
        val result: Result? = null,
        @SerializedName("Timestamp")
        val Timestamp: String? = null
    )

    /**
     * The extra d level mirrors the JSON nesting, so rows are reached as result?.d?.results, and
     * any step of that chain may be null.
     */
    data class Result(
        @SerializedName("d")
        val d: D? = null
    )

    data class D(
        @SerializedName("results")
        val results: List<Results>? = null
    )

    /**
     * Every constructor parameter has a default, so Kotlin emits a no-argument constructor, and a
     * key missing from a row stays "" rather than null. All values, quantities, prices and dates
     * included, stay raw strings and are not parsed here.
     */
    data class Results(
        @SerializedName("__metadata")
        val __metadata: __metadata? = null,
        @SerializedName("PONumber")
        val pONumber: String = "",
        @SerializedName("POItem")
        val pOItem: String = "",
        @SerializedName("Material")
        val material: String = "",
        @SerializedName("ShortText")
        val shortText: String = "",
        @SerializedName("Quantity")
        val quantity: String = "",
        @SerializedName("Unit")
        val unit: String = "",
        @SerializedName("Price")
        val Price: String = "",
        @SerializedName("Plant")
        val plant: String = "",
        @SerializedName("StorageLocation")
        val storageLocation: String = "",
        @SerializedName("PostingDate")
        val postingDate: String = "",
        @SerializedName("DocumentDate")
        val documentDate: String = "",
        @SerializedName("PRNumber")
        val PRNumber: String = "",
        @SerializedName("PRItem")
        val PRItem: String = "",
        @SerializedName("EntrySheetNo")
        val entrySheetNo: String = "",
        @SerializedName("VenPrf")
        val VenPrf: String = "",
        @SerializedName("LineNo")
        val LineNo: String = "",
        @SerializedName("ExtLine")
        val ExtLine: String = "",
        @SerializedName("Service")
        val Service: String = "",
        @SerializedName("MatGRP")
        val MatGRP: String = "",
        @SerializedName("Value")
        val Value: String = "",
        @SerializedName("Currency")
        val Currency: String = "",
        @SerializedName("ActQty")
        val ActQty: String = "",
        @SerializedName("ActValue")
        val ActValue: String = "",
        @SerializedName("AvaQty")
        val AvaQty: String = "",
        @SerializedName("DocNo")
        val DocNo: String = "",
    ) {
        // The callers read these under other spellings.
        @get:JvmName("PONumberAlias") val PONumber: String get() = pONumber
        // Each alias pairs with a field whose name differs only in case. Without @JvmName both
        // would compile to the same getter (pONumber and PONumber both give getPONumber), a JVM
        // signature clash. The aliases have no backing field, so Gson neither reads nor writes
        // them.
        @get:JvmName("POItemAlias") val POItem: String get() = pOItem
        @get:JvmName("MaterialAlias") val Material: String get() = material
        @get:JvmName("ShortTextAlias") val ShortText: String get() = shortText
        @get:JvmName("QuantityAlias") val Quantity: String get() = quantity
        @get:JvmName("UnitAlias") val Unit: String get() = unit
        @get:JvmName("PlantAlias") val Plant: String get() = plant
        @get:JvmName("StorageLocationAlias") val StorageLocation: String get() = storageLocation
        @get:JvmName("PostingDateAlias") val PostingDate: String get() = postingDate
        @get:JvmName("DocumentDateAlias") val DocumentDate: String get() = documentDate
        // From here the direction flips, and the lower-case alias reads the capitalised field.
        @get:JvmName("pRNumberAlias") val pRNumber: String get() = PRNumber
        @get:JvmName("pRItemAlias") val pRItem: String get() = PRItem
        @get:JvmName("EntrySheetNoAlias") val EntrySheetNo: String get() = entrySheetNo
        @get:JvmName("lineNoAlias") val lineNo: String get() = LineNo
        @get:JvmName("extLineAlias") val extLine: String get() = ExtLine
        @get:JvmName("serviceAlias") val service: String get() = Service
        @get:JvmName("valueAlias") val value: String get() = Value
        @get:JvmName("currencyAlias") val currency: String get() = Currency
        @get:JvmName("actQtyAlias") val actQty: String get() = ActQty
        @get:JvmName("actValueAlias") val actValue: String get() = ActValue
        @get:JvmName("avaQtyAlias") val avaQty: String get() = AvaQty
        @get:JvmName("docNoAlias") val docNo: String get() = DocNo
    }


    /**
     * Maps each row's __metadata object from the JSON keys id, uri and type.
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
