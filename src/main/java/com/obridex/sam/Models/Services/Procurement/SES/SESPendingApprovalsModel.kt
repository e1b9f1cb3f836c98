/*
 * Describes the JSON shape of a pending SES approvals reply so Gson can map it into objects: Base
 * carries the call's status, session, token, error text and timestamp, and its result leads
 * through d to a list of Results rows, each with a __metadata record. Every field is nullable and
 * defaults to null. Because every constructor parameter has a default, Kotlin also emits a
 * no-argument constructor, so keys absent from the JSON leave the matching field null rather than
 * failing.
 */
package com.obridex.sam.Models.Services.Procurement.SES

import com.google.gson.annotations.SerializedName

class SESPendingApprovalsModel {
    /**
     * Outer envelope, where StatusCode and ErrorMessage sit beside result; a reply with no Result
     * key, such as an error reply, leaves result null, so rows must be reached with null-safe
     * calls.
     */
    data class Base (
        @SerializedName("StatusCode"   ) val StatusCode   : Int?                 = null,
        @SerializedName("SessionId"    ) val SessionId    : String?              = null,
        @SerializedName("Token"        ) val Token        : String?              = null,
        @SerializedName("ErrorMessage" ) val ErrorMessage : String?              = null,
        @SerializedName("Result"       ) val result       : Result?              = null,
        @SerializedName("Timestamp"    ) val Timestamp    : String?              = null
    )

    /**
     * Result and D only wrap the row list, so a null at either level means no rows were parsed.
     */
    data class Result (
        @SerializedName("d"      ) val d       : D? = null
    )

    /**
     * An empty JSON array gives an empty list here, while a missing results key gives null.
     */
    data class D (
        @SerializedName("results" ) val results : List<Results>? = null
    )

    /**
     * One pending item per row, matched to JSON keys only through the SerializedName values, so
     * the Kotlin property names, whose capitalisation varies, can be renamed without changing how
     * a reply is parsed.
     */
    data class Results (
        @SerializedName("__metadata"     ) val __metadata     : __metadata? = null,
        @SerializedName("UserName"       ) val userName       : String? = null,
        @SerializedName("WrkId"          ) val wrkId          : String? = null,
        @SerializedName("TaskId"         ) val taskId         : String? = null,
        @SerializedName("Subject"        ) val subject        : String? = null,
        @SerializedName("Timestamp"      ) val timestamp      : String? = null,
        @SerializedName("PRNumber"       ) val PRNumber       : String? = null,
        @SerializedName("PONumber"       ) val PONumber       : String? = null,
        @SerializedName("POItem"         ) val pOItem         : String? = null,
        @SerializedName("Supplier"       ) val Supplier       : String? = null,
        @SerializedName("POCreatedOn"    ) val POCreatedOn    : String? = null,
        @SerializedName("POPayTerms"     ) val POPayTerms     : String? = null,
        @SerializedName("Incoterm1"      ) val Incoterm1      : String? = null,
        @SerializedName("Incoterm2"      ) val Incoterm2      : String? = null,
        @SerializedName("CoCode"         ) val CoCode         : String? = null,
        @SerializedName("PurGrp"         ) val purGrp         : String? = null,
        @SerializedName("PurOrg"         ) val PurOrg         : String? = null,
        @SerializedName("EntrySheetNo"   ) val entrySheetNo   : String? = null,
        @SerializedName("DocumentNo"     ) val documentNo     : String? = null,
        @SerializedName("DocNoItem"      ) val docNoItem      : String? = null,
        @SerializedName("Price"          ) val price          : String? = null,
        @SerializedName("Material"       ) val material       : String? = null,
        @SerializedName("MatGrp"         ) val MatGrp         : String? = null,
        @SerializedName("Plant"          ) val plant          : String? = null,
        @SerializedName("Date"           ) val date           : String? = null,
        @SerializedName("DocumentDate"   ) val DocumentDate   : String? = null,
        @SerializedName("PostingDate"    ) val PostingDate    : String? = null,
        @SerializedName("ShortText"      ) val shortText      : String? = null,
        @SerializedName("Process"        ) val Process        : String? = null,
        @SerializedName("CONumber"       ) val CONumber       : String? = null,
        @SerializedName("COTrgtVal"      ) val COTrgtVal      : String? = null,
        @SerializedName("ValStart"       ) val ValStart       : String? = null,
        @SerializedName("ValEnd"         ) val ValEnd         : String? = null,
        @SerializedName("Address"        ) val Address        : String? = null,
        @SerializedName("EMail"          ) val EMail          : String? = null,
        @SerializedName("Phone"          ) val Phone          : String? = null,
        @SerializedName("Mobile"         ) val Mobile         : String? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getPRNumberCall") fun getPRNumber(): String? = PRNumber
        // Each of these functions has the same JVM signature as the getter Kotlin generates for
        // its property, so JvmName gives it a different bytecode name. Kotlin code calls it as
        // getEntrySheetNo(), Java code as getEntrySheetNoCall(), and both return the property's
        // value.
        @JvmName("getEntrySheetNoCall") fun getEntrySheetNo(): String? = entrySheetNo
        @JvmName("getDocumentNoCall") fun getDocumentNo(): String? = documentNo
        @JvmName("getPriceCall") fun getPrice(): String? = price
        @JvmName("getMaterialCall") fun getMaterial(): String? = material
        @JvmName("getPlantCall") fun getPlant(): String? = plant
        @JvmName("getDateCall") fun getDate(): String? = date
        @JvmName("getShortTextCall") fun getShortText(): String? = shortText
    }

    /**
     * Per-row metadata from the service; id, uri and type are kept as raw strings and nothing in
     * this file reads them.
     */
    data class __metadata (
        @SerializedName("id"   ) val id   : String? = null,
        @SerializedName("uri"  ) val uri  : String? = null,
        @SerializedName("type" ) val type : String? = null
    )
}
