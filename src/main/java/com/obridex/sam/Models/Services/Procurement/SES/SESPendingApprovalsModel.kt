package com.obridex.sam.Models.Services.Procurement.SES

import com.google.gson.annotations.SerializedName

/**
 * Only a namespace for the nested types; it holds no state.
 */
class SESPendingApprovalsModel {
    data class Base (
        @SerializedName("StatusCode"   ) val StatusCode   : Int?                 = null,
        @SerializedName("SessionId"    ) val SessionId    : String?              = null,
        @SerializedName("Token"        ) val Token        : String?              = null,
        @SerializedName("ErrorMessage" ) val ErrorMessage : String?              = null,
        @SerializedName("Result"       ) val Result       : Result?              = null,
        @SerializedName("Timestamp"    ) val Timestamp    : String?              = null
    )

    /**
     * Inside this class the name Result resolves to this nested type rather than the standard
     * library's Result, so Base.Result holds the parsed payload. Renaming or moving it changes
     * what that field deserializes into.
     */
    data class Result (
        @SerializedName("d"      ) val d       : D? = null
    )

    /**
     * The d and results wrappers follow the OData v2 verbose JSON layout. A missing or empty
     * results list yields null or an empty list, and callers must handle both.
     */
    data class D (
        @SerializedName("results" ) val results : List<Results>? = null
    )

    /**
     * Every field is a nullable String, so Gson stores an absent key as null. Numbers such as
     * Price and all dates stay raw text for callers to parse.
     */
    data class Results (
        @SerializedName("__metadata"     ) val __metadata     : __metadata? = null,
        @SerializedName("UserName"       ) val UserName       : String? = null,
        @SerializedName("WrkId"          ) val WrkId          : String? = null,
        @SerializedName("TaskId"         ) val TaskId         : String? = null,
        @SerializedName("Subject"        ) val Subject        : String? = null,
        @SerializedName("Timestamp"      ) val Timestamp      : String? = null,
        @SerializedName("PRNumber"       ) val PRNumber       : String? = null,
        @SerializedName("PONumber"       ) val PONumber       : String? = null,
        @SerializedName("POItem"         ) val POItem         : String? = null,
        @SerializedName("Supplier"       ) val Supplier       : String? = null,
        @SerializedName("POCreatedOn"    ) val POCreatedOn    : String? = null,
        @SerializedName("POPayTerms"     ) val POPayTerms     : String? = null,
        @SerializedName("Incoterm1"      ) val Incoterm1      : String? = null,
        @SerializedName("Incoterm2"      ) val Incoterm2      : String? = null,
        @SerializedName("CoCode"         ) val CoCode         : String? = null,
        @SerializedName("PurGrp"         ) val PurGrp         : String? = null,
        @SerializedName("PurOrg"         ) val PurOrg         : String? = null,
        @SerializedName("EntrySheetNo"   ) val EntrySheetNo   : String? = null,
        @SerializedName("DocumentNo"     ) val DocumentNo     : String? = null,
        @SerializedName("DocNoItem"      ) val DocNoItem      : String? = null,
        @SerializedName("Price"          ) val Price          : String? = null,
        @SerializedName("Material"       ) val Material       : String? = null,
        @SerializedName("MatGrp"         ) val MatGrp         : String? = null,
        @SerializedName("Plant"          ) val Plant          : String? = null,
        @SerializedName("Date"           ) val Date           : String? = null,
        @SerializedName("DocumentDate"   ) val DocumentDate   : String? = null,
        @SerializedName("PostingDate"    ) val PostingDate    : String? = null,
        @SerializedName("ShortText"      ) val ShortText      : String? = null,
        @SerializedName("Process"        ) val Process        : String? = null,
        @SerializedName("CONumber"       ) val CONumber       : String? = null,
        @SerializedName("COTrgtVal"      ) val COTrgtVal      : String? = null,
        @SerializedName("ValStart"       ) val ValStart       : String? = null,
        @SerializedName("ValEnd"         ) val ValEnd         : String? = null,
        @SerializedName("Address"        ) val Address        : String? = null,
        @SerializedName("EMail"          ) val EMail          : String? = null,
        @SerializedName("Phone"          ) val Phone          : String? = null,
        @SerializedName("Mobile"         ) val Mobile         : String? = null
    )

    data class __metadata (
        @SerializedName("id"   ) val id   : String? = null,
        @SerializedName("uri"  ) val uri  : String? = null,
        @SerializedName("type" ) val type : String? = null
    )
}
