package com.obridex.sam.Models.Services.Procurement.PO

import com.google.gson.annotations.SerializedName

/**
 * Gson model of the attachment list response. Every field is nullable, so a key missing from the
 * JSON stays null and callers must null-check each level.
 */
class POAttachmentsModel {

    data class Base(
        @SerializedName("StatusCode")
        val StatusCode: Int? = null,
        @SerializedName("ErrorMessage")
        val ErrorMessage: String? = null,
        @SerializedName("SessionId")
        val SessionId: String? = null,
        @SerializedName("Token")
        val Token: String? = null,
        @SerializedName("Result")
        val Result: Result? = null,
        @SerializedName("Timestamp")
        val Timestamp: String? = null
    )

    /**
     * Matches the OData "d" wrapper, so the attachment list is reached through Result.d.results.
     */
    data class Result(
        @SerializedName("d")
        val d: D? = null
    )

    /**
     * Null when the key is absent, which differs from an empty list.
     */
    data class D(
        @SerializedName("results")
        val results: List<Results>? = null
    )

    data class Results(
        @SerializedName("results")
        val __metadata: __metadata? = null,
        @SerializedName("FileName")
        val FileName: String? = null,
        @SerializedName("MimeType")
        val MimeType: String? = null,
        @SerializedName("DocumentInfoRecordDocType")
        val DocumentInfoRecordDocType: String? = null,
        @SerializedName("DocumentInfoRecordDocNumber")
        val DocumentInfoRecordDocNumber: String? = null,
        @SerializedName("DocumentInfoRecordDocVersion")
        val DocumentInfoRecordDocVersion: String? = null,
        @SerializedName("DocumentInfoRecordDocPart")
        val DocumentInfoRecordDocPart: String? = null,
        @SerializedName("LogicalDocument")
        val LogicalDocument: String? = null,
        @SerializedName("ArchiveDocumentID")
        val ArchiveDocumentID: String? = null,
        @SerializedName("LinkedSAPObjectKey")
        val LinkedSAPObjectKey: String? = null
    )

    data class __metadata(
        @SerializedName("media_src")
        val media_src: String? = null
    )
}
