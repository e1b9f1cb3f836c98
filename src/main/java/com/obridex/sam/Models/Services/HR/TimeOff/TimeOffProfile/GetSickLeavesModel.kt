/*
 * Gson-mapped classes for a response envelope whose Result holds d, then a results list of
 * time-account entries with optional __metadata; every property is nullable, so missing keys leave
 * null and each level needs a null check.
 */
package com.obridex.sam.Models.Services.HR.TimeOff.TimeOffProfile

import com.google.gson.annotations.SerializedName

class GetSickLeavesModel {
    /**
     * StatusCode, ErrorMessage, SessionId, Token and Timestamp sit beside Result and are mapped
     * independently of it.
     */
    data class Base(
            @field:SerializedName("StatusCode") val StatusCode: Int? = null,
            @field:SerializedName("ErrorMessage") val ErrorMessage: String? = null,
            @field:SerializedName("SessionId") val SessionId: String? = null,
            @field:SerializedName("Token") val Token: String? = null,
            @field:SerializedName("Result") val Result: Result? = null,
            @field:SerializedName("Timestamp") val Timestamp: String? = null
    )

    data class Result(
            @field:SerializedName("d") val d: D? = null
    )

    /**
     * Callers reach the entries through Base.Result?.d?.results.
     */
    data class D(
            @field:SerializedName("results") val results: List<Results>? = null
    )

    /**
     * balance arrives as a string, so numeric use needs parsing, read together with timeUnit.
     */
    data class Results(
            @field:SerializedName("__metadata") val __metadata: __metadata? = null,
            @field:SerializedName("timeAccount") val timeAccount: String? = null,
            @field:SerializedName("balance") val balance: String? = null,
            @field:SerializedName("timeAccountType") val timeAccountType: String? = null,
            @field:SerializedName("userId") val userId: String? = null,
            @field:SerializedName("accountClosed") val accountClosed: Boolean? = null,
            @field:SerializedName("timeUnit") val timeUnit: String? = null
    )

    data class __metadata(
            @field:SerializedName("uri") val uri: String? = null,
            @field:SerializedName("type") val type: String? = null
    )
}
