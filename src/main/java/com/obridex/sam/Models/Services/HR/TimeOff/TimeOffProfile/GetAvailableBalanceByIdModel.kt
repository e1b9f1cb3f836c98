/*
 * Gson-mapped classes for a time-off available-balance response: Base is the outer envelope, and
 * its Result wraps d, which holds the list of Results entries. Every field is nullable with a null
 * default, so a key absent from the JSON leaves that field null.
 */
package com.obridex.sam.Models.Services.HR.TimeOff.TimeOffProfile

import com.google.gson.annotations.SerializedName

class GetAvailableBalanceByIdModel {
    /**
     * StatusCode and ErrorMessage sit beside Result, so a reply carrying only an error can still
     * be read.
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
        val Result: Result? = null,
        @SerializedName("Timestamp")
        val Timestamp: String? = null
    )

    data class Result(
        @SerializedName("d")
        val d: D? = null
    )

    /**
     * results can be null or empty when no entries are returned.
     */
    data class D(
        @SerializedName("results")
        val results: List<Results>? = null
    )

    /**
     * balance and accountClosed are held as text, so the caller must parse them before doing
     * arithmetic or boolean checks.
     */
    data class Results(
        @SerializedName("__metadata")
        val __metadata: __metadata? = null,
        @SerializedName("timeAccount")
        val timeAccount: String? = null,
        @SerializedName("balance")
        val balance: String? = null,
        @SerializedName("timeAccountType")
        val timeAccountType: String? = null,
        @SerializedName("userId")
        val userId: String? = null,
        @SerializedName("accountClosed")
        val accountClosed: String? = null,
        @SerializedName("timeUnit")
        val timeUnit: String? = null
    )

    /**
     * The class name matches the "__metadata" key of each entry.
     */
    data class __metadata(
        @SerializedName("uri")
        val uri: String? = null,
        @SerializedName("type")
        val type: String? = null
    )

}
