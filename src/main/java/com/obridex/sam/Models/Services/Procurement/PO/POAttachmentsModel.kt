/*
 * Models an attachments response for Gson to parse, nested as Base, then Result, then D, then a
 * list of Results records, each with a __metadata object. Every field is nullable and defaults to
 * null, so a missing key leaves null at that level, and readers must null-check each step of the
 * chain. The paired get functions return the same values as their properties.
 */
package com.obridex.sam.Models.Services.Procurement.PO

import com.google.gson.annotations.SerializedName

/**
 * The outer class only groups the nested types and holds no state.
 */
class POAttachmentsModel {

    /**
     * Every constructor parameter has a default, so Kotlin also emits a no-arg constructor, and
     * Gson fills the fields from the keys named in SerializedName.
     */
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
        val result: Result? = null,
        @SerializedName("Timestamp")
        val Timestamp: String? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getResultCall") fun getResult(): Result? = result
    }

    /**
     * The d property, the D alias and getD() all read the same field, so each yields null when the
     * JSON has no d key.
     */
    data class Result(
        @SerializedName("d")
        val d: D? = null
    ) {
        // The callers read these under other spellings.
        @get:JvmName("DAlias") val D: D? get() = d
        /**
         * JvmName avoids a clash with the getD getter that the property d already generates on the
         * JVM.
         */
        @JvmName("getDCall") fun getD(): D? = d
    }

    /**
     * The results list stays null, not empty, when the key is absent.
     */
    data class D(
        @SerializedName("results")
        val results: MutableList<Results>? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getResultsCall") fun getResults(): MutableList<Results>? = results
    }

    /**
     * Each field maps one key of a single record, and any key absent from the JSON stays null.
     */
    data class Results(
        @SerializedName("__metadata")
        val __metadata: __metadata? = null,
        @SerializedName("FileName")
        val fileName: String? = null,
        @SerializedName("MimeType")
        val mimeType: String? = null,
        @SerializedName("DocumentInfoRecordDocType")
        val documentInfoRecordDocType: String? = null,
        @SerializedName("DocumentInfoRecordDocNumber")
        val documentInfoRecordDocNumber: String? = null,
        @SerializedName("DocumentInfoRecordDocVersion")
        val documentInfoRecordDocVersion: String? = null,
        @SerializedName("DocumentInfoRecordDocPart")
        val documentInfoRecordDocPart: String? = null,
        @SerializedName("LogicalDocument")
        val logicalDocument: String? = null,
        @SerializedName("ArchiveDocumentID")
        val archiveDocumentID: String? = null,
        @SerializedName("LinkedSAPObjectKey")
        val linkedSAPObjectKey: String? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getFileNameCall") fun getFileName(): String? = fileName
        /**
         * Like the other accessors here, this returns the property unchanged, and JvmName keeps it
         * from colliding with the generated getter.
         */
        @JvmName("getMimeTypeCall") fun getMimeType(): String? = mimeType
        @JvmName("getDocumentInfoRecordDocTypeCall") fun getDocumentInfoRecordDocType(): String? = documentInfoRecordDocType
        @JvmName("getDocumentInfoRecordDocNumberCall") fun getDocumentInfoRecordDocNumber(): String? = documentInfoRecordDocNumber
        @JvmName("getDocumentInfoRecordDocVersionCall") fun getDocumentInfoRecordDocVersion(): String? = documentInfoRecordDocVersion
        @JvmName("getDocumentInfoRecordDocPartCall") fun getDocumentInfoRecordDocPart(): String? = documentInfoRecordDocPart
        @JvmName("getLogicalDocumentCall") fun getLogicalDocument(): String? = logicalDocument
        @JvmName("getArchiveDocumentIDCall") fun getArchiveDocumentID(): String? = archiveDocumentID
        @JvmName("getLinkedSAPObjectKeyCall") fun getLinkedSAPObjectKey(): String? = linkedSAPObjectKey
    }

    /**
     * Only media_src is mapped, and Gson skips any other keys in this object.
     */
    data class __metadata(
        @SerializedName("media_src")
        val media_src: String? = null
    )
}
