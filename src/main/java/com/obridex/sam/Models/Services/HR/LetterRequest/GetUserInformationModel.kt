/*
 * Gson-mapped response for user information, nested in three levels: Base holds status code, error
 * message, session, token and timestamp, its Result wraps D, and D holds the list of Results
 * entries with user, employee and company fields.
 */
package com.obridex.sam.Models.Services.HR.LetterRequest

import com.google.gson.annotations.SerializedName

class GetUserInformationModel {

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
        val Timestamp: String,
    )

    data class Result(
        @SerializedName("d")
        val d: D? = null
    )

    /**
     * The list is read from the JSON key CountryNationNav, not from a key named results, because
     * SerializedName overrides the property name.
     */
    data class D(
        @SerializedName("CountryNationNav")
        val results: List<Results>? = null
    )

    data class Results (
        @SerializedName("UserName")
        val UserName: String? = null,
        @SerializedName("EmpId")
        val EmpId: String? = null,
        @SerializedName("User")
        val User: String? = null,
        @SerializedName("Company")
        val Company: String? = null,
        @SerializedName("Employee")
        val Employee: String? = null,
        @SerializedName("HrAdmin")
        val HrAdmin: String? = null,
        @SerializedName("CoCode")
        val CoCode: String? = null
    )
}
