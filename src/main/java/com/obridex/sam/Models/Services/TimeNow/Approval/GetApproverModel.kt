/*
 * Describes the JSON reply for an approver lookup, which Gson fills by the SerializedName keys.
 * Base wraps the status, error, session and token fields around one nested Result; each property
 * is nullable with a null default, so absent keys stay null.
 */
package com.obridex.sam.Models.Services.TimeNow.Approval

import com.google.gson.annotations.SerializedName

class GetApproverModel {
    data class Base(

        @SerializedName("StatusCode")
        val StatusCode: Int? = null,

        @SerializedName("ErrorMessage")
        val ErrorMessage: String? = null,

        @SerializedName("SessionId")
        val SessionId: String? = null,

        @SerializedName("Token")
        val Token: String? = null,

        @SerializedName("Timestamp")
        val Timestamp: String? = null,

        @SerializedName("Result")
        val result: Result? = null
    )

    /**
     * ismanager is held as a String, so its flag value comes through as text, not as a Boolean.
     */
    data class Result(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("email")
        val email: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("ismanager")
        val ismanager: String? = null,

        )
}
