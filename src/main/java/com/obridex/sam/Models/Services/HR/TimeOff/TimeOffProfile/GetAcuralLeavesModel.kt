/*
 * Describes, for Gson, a response envelope that wraps status code, error message, session, token
 * and timestamp around a single Result holding a booking amount and its unit.
 */
package com.obridex.sam.Models.Services.HR.TimeOff.TimeOffProfile

import com.google.gson.annotations.SerializedName

class GetAcuralLeavesModel {


    data class Base(
        @SerializedName("StatusCode") val StatusCode: Int? = null,
        @SerializedName("ErrorMessage") val ErrorMessage: String? = null,
        @SerializedName("SessionId") val SessionId: String? = null,
        @SerializedName("Token") val Token: String? = null,
        @SerializedName("Result") val result: Result? = null,
        @SerializedName("Timestamp") val Timestamp: String? = null
    )

    /**
     * Both fields are strings, so the caller must parse bookingAmount before doing arithmetic; a
     * key missing from the JSON leaves its field null.
     */
    data class Result(
        @SerializedName("bookingAmount") val bookingAmount: String? = null,
        @SerializedName("bookingUnit") val bookingUnit: String? = null
    )


}
