/*
 * Holds the Gson-mapped shape of an SES list response. Base is the envelope with status, session,
 * token, error and timestamp, and carries a list of Result. Each Result nests ListOfPO entries,
 * and each of those nests ListOfTimeSheet lines, optionally tagged with __metadata. Any key
 * missing from the JSON leaves its field null, so readers null-check at every level.
 */
package com.obridex.sam.Models.Services.Procurement.SES

import com.google.gson.annotations.SerializedName

/**
 * Has no state of its own and only groups the nested model classes.
 */
class SESListModel {
    /**
     * Everything is optional, so a response with only an ErrorMessage still parses and leaves
     * result null.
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

    /**
     * Elements of ListOfPO are declared nullable, so callers must skip null entries as well as a
     * null list.
     */
    data class Result(
        @SerializedName("PONumber")
        val PONumber: String? = null,
        @SerializedName("PRNumber")
        val PRNumber: String? = null,

        @SerializedName("ListOfPO")
        val ListOfPO: List<ListOfPO?>? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getPONumberCall") fun getPONumber(): String? = PONumber
        /**
         * Kotlin already emits getPONumber and getPRNumber as property getters, so these functions
         * need distinct JVM names; Java sees getPRNumberCall while Kotlin still calls
         * getPRNumber().
         */
        @JvmName("getPRNumberCall") fun getPRNumber(): String? = PRNumber
    }


    /**
     * Groups timesheet lines under one entry sheet, with its own document and posting dates kept
     * as raw strings.
     */
    data class ListOfPO(
        @SerializedName("EntrySheetNo")
        val entrySheetNo: String? = null,
        @SerializedName("ShortText")
        val shortText: String? = null,
        @SerializedName("DocumentDate")
        val documentDate: String? = null,
        @SerializedName("PostingDate")
        val postingDate: String? = null,

        @SerializedName("ListOfTimeSheet")
        val listOfTimeSheet: List<ListOfTimeSheet>? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getDocumentDateCall") fun getDocumentDate(): String? = documentDate
        /**
         * Renamed on the JVM for the same reason: the property getter already takes
         * getPostingDate.
         */
        @JvmName("getPostingDateCall") fun getPostingDate(): String? = postingDate
        /**
         * Returns the same list reference the model holds, not a copy.
         */
        @JvmName("getListOfTimeSheetCall") fun getListOfTimeSheet(): List<ListOfTimeSheet>? = listOfTimeSheet
    }


    /**
     * type has no default, so unlike the other models this class can't be built in Kotlin without
     * passing it.
     */
    data class __metadata(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("uri")
        val uri: String? = null,
        @SerializedName("type")
        val type: String
    )


    /**
     * Quantity, Price and the dates are all strings, so they must be parsed before any arithmetic
     * or date comparison.
     */
    data class ListOfTimeSheet(
        @SerializedName("__metadata")
        val __metadata: __metadata? = null,
        @SerializedName("PONumber")
        val PONumber: String? = null,
        @SerializedName("POItem")
        val POItem: String? = null,
        @SerializedName("EntrySheetNo")
        val entrySheetNo: String? = null,
        @SerializedName("MatDocYear")
        val MatDocYear: String? = null,
        @SerializedName("DocumentNo")
        val documentNo: String? = null,
        @SerializedName("DocNoItem")
        val DocNoItem: String? = null,
        @SerializedName("Material")
        val Material: String? = null,

        @SerializedName("ShortText")
        val shortText: String? = null,
        @SerializedName("Quantity")
        val quantity: String? = null,
        @SerializedName("Unit")
        val Unit: String? = null,
        @SerializedName("Price")
        val Price: String? = null,

        @SerializedName("Plant")
        val Plant: String? = null,
        @SerializedName("QtyPO")
        val qtyPO: String? = null,
        @SerializedName("StorageLocation")
        val StorageLocation: String? = null,
        @SerializedName("PostingDate")
        val PostingDate: String? = null,

        @SerializedName("PRNumber")
        val PRNumber: String? = null,
        @SerializedName("DocumentDate")
        val DocumentDate: String? = null,

        @SerializedName("VenPrf")
        val venPrf: String? = null,
        @SerializedName("ExtRow")
        val extRow: String? = null,

        ) {
        // The callers read these under other spellings.
        @JvmName("getDocumentNoCall") fun getDocumentNo(): String? = documentNo
        // Exposed to Java as getVenPrfCall, because the getter generated for venPrf already takes
        // getVenPrf.
        @JvmName("getVenPrfCall") fun getVenPrf(): String? = venPrf
        }
}
