/*
 * Gson-mapped reply for a leave attachment, laid out like the leave request reply: Base carries
 * status, error, session, token and timestamp, and nests Result, whose "d" object holds the
 * attachment's user, file name, module, description, content, flags and id plus a __metadata
 * block. All fields are nullable with null defaults, so callers must null-check every level from
 * Base down to D.
 */
package com.obridex.sam.Models.Services.HR.TimeOff.LeaveRequest

import com.google.gson.annotations.SerializedName

class RequestForLeaveAttachmentModel {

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
    )
        data class Result(
            @SerializedName("d")
            val d: D? = null
        )
            /**
             * viewable and deletable are nullable Booleans, so a missing flag reads as null rather
             * than false, and fileContent holds the file data as one string.
             */
            data class D(
                @SerializedName("__metadata")
                val __metadata: __metadata? = null,
                @SerializedName("userId")
                val userId : String? = null,
                @SerializedName("fileName")
                val fileName : String? = null,
                @SerializedName("module")
                val module : String? = null,
                @SerializedName("description")
                val description : String? = null,
                @SerializedName("fileContent")
                val fileContent : String? = null,
                @SerializedName("viewable")
                val viewable : Boolean? = null,
                @SerializedName("deletable")
                val deletable : Boolean? = null,
                @SerializedName("attachmentId")
                val attachmentId : String? = null
            )
            /**
             * The class name mirrors the JSON key "__metadata" and carries that object's uri and
             * type strings.
             */
            data class __metadata(
                @SerializedName("uri")
                val uri: String? = null,
                @SerializedName("type")
                val type: String? = null
            )
}
