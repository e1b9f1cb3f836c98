/*
 * Gson maps a response envelope with status, error, session, token and timestamp fields, but
 * unlike the country-list Base its Result is held as one nullable String, not a nested object.
 */
package com.obridex.sam.Models.Services.HR.LetterRequest

import com.google.gson.annotations.SerializedName

class GetLetterWithUserInformationModel {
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
        val Result: String? = null,
        @SerializedName("Timestamp")
        val Timestamp: String
    )
}
