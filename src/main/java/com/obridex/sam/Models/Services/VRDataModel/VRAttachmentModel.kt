/*
 * Gson-mapped holders for an attachment response: Base is the envelope with status, session,
 * token, error and timestamp, and its result list holds one Result per attachment record.
 */
package com.obridex.sam.Models.Services.VRDataModel

import com.google.gson.annotations.SerializedName

class VRAttachmentModel {

    data class Result(
        @SerializedName("Id")
        val Id: String? = null,
        @SerializedName("TRNNumber")
        val TRNNumber: String? = null,
        @SerializedName("Email")
        val Email: String? = null,
        @SerializedName("Files")
        val files: String = "",
        @SerializedName("FileName")
        val fileName: String? = null,
        @SerializedName("Fileext")
        val fileext: String? = null,
        @SerializedName("Isdeleted")
        val Isdeleted: String? = null,
        @SerializedName("Datetime")
        val Datetime: String? = null
    )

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
        val result: MutableList<Result>? = null,
        @SerializedName("Timestamp")
        val Timestamp: String? = null
    )
}
