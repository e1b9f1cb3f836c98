/*
 * Gson-mapped shapes for a logo documents reply, where Base wraps the status code, session, token,
 * error text and timestamp around one nested Result describing a stored file. Every property
 * defaults to null, so keys missing from the JSON stay null instead of failing.
 */
package com.obridex.sam.Models.Services.VRDataModel

import com.google.gson.annotations.SerializedName

class GetLogoDocuments {

    data class Base(
        @SerializedName("StatusCode") val StatusCode: Int? = null,
        @SerializedName("SessionId") val SessionId: String? = null,
        @SerializedName("Token") val Token: String? = null,
        @SerializedName("ErrorMessage") val ErrorMessage: String? = null,
        @SerializedName("Result") val result: Result? = null,
        @SerializedName("Timestamp") val Timestamp: String? = null
    )

    /**
     * Gson matches JSON keys by SerializedName rather than by property name, so files reads the
     * Files key, and Isdeleted and Datetime are kept as raw strings.
     */
    data class Result(
        @SerializedName("Id") val Id: String? = null,
        @SerializedName("TRNNumber") val TRNNumber: String? = null,
        @SerializedName("Email") val Email: String? = null,
        @SerializedName("Files") val files: String? = null,
        @SerializedName("FileName") val FileName: String? = null,
        @SerializedName("Fileext") val Fileext: String? = null,
        @SerializedName("Isdeleted") val Isdeleted: String? = null,
        @SerializedName("Datetime") val Datetime: String? = null
    )

}
