/*
 * Gson model for an attachment response that reuses the envelope fields of the other leave-history
 * models, but reads Result as a plain string, not a nested object.
 */
package com.obridex.sam.Models.Services.HR.TimeOff.LeaveHistory

import com.google.gson.annotations.SerializedName

class GetAttachmentModel {
    data class Base(
        @field:SerializedName("StatusCode")
        val StatusCode: Int? = null,
        @field:SerializedName("ErrorMessage")
        val ErrorMessage: String? = null,

        @field:SerializedName("SessionId")
        val SessionId: String? = null,

        @field:SerializedName("Token")
        val Token: String? = null,

        @field:SerializedName("Result")
        val result: String? = null,
        @field:SerializedName("Timestamp")
        val Timestamp: String
    )
}
