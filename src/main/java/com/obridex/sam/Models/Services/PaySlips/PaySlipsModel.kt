/*
 * Maps a JSON pay slip response for Gson: Base wraps the status and session fields around Result,
 * whose D holds the list of Results records, each with its own __metadata. Every field is nullable
 * with a null default, so keys missing from the JSON stay null and callers must null-check at each
 * level.
 */
package com.obridex.sam.Models.Services.PaySlips

import com.google.gson.annotations.SerializedName

/**
 * Holds only nested types and no state of its own, serving as a namespace for the response
 * classes.
 */
class PaySlipsModel {
    /**
     * Because every parameter has a default, Kotlin emits a no-argument constructor, which Gson
     * can call before it fills the fields from JSON.
     */
    data class Base(
            @SerializedName("StatusCode")
            val StatusCode: Int?=null,
            @SerializedName("SessionId")
            val SessionId: String?=null,
            @SerializedName("Token")
            val Token: String?=null,
            @SerializedName("ErrorMessage")
            val ErrorMessage: String?=null,
            @SerializedName("Result")
            val result: Result?=null,
            @SerializedName("Timestamp")
            val Timestamp: String?=null
    )
    data class Result(
            @SerializedName("d")
            val d: D?=null
    )
    /**
     * results is null when the key is missing and an empty list when the array is empty, so
     * callers should handle both.
     */
    data class D(
            @SerializedName("results")
            val results: List<Results>?=null
    )
    /**
     * Amounts, dates and the sequence number all arrive as strings and are kept unparsed. The
     * explicit getter is renamed on the JVM because its default name would clash with the
     * property's own getter.
     */
    data class Results(
            @SerializedName("__metadata")
            val __metadata: __metadata?=null,
            @SerializedName("SEQUENCENUMBER")
            val SEQUENCENUMBER: String?=null,
            @SerializedName("StartDate")
            val startDate: String?=null,
            @SerializedName("EndDate")
            val endDate: String?=null,
            @SerializedName("PayrollType")
            val payrollType: String?=null,
            @SerializedName("Reason")
            val Reason: String?=null,
            @SerializedName("Amount")
            val amount: String?=null,
            @SerializedName("Currency")
            val currency: String?=null,
            @SerializedName("BonusDate")
            val BonusDate: String?=null,
            @SerializedName("PayDate")
            val payDate: String?=null,
            @SerializedName("Period")
            val Period: String?=null,
            @SerializedName("GroupName")
            val GroupName: String?=null,
            @SerializedName("PersonnelAssignment")
            val personnelAssignment: String?=null,
            @SerializedName("PersonnelAssignmentText")
            val PersonnelAssignmentText: String?=null,
            @SerializedName("GrossPay")
            val grossPay: String?=null,
            @SerializedName("Deduction")
            val Deduction: String?=null,
            @SerializedName("Position")
            val Position: String?=null,
            @SerializedName("PersonId")
            val PersonId: String?=null
    ) {
            // The callers read these under other spellings.
            @JvmName("getSEQUENCENUMBERCall") fun getSEQUENCENUMBER(): String? = SEQUENCENUMBER
    }
    /**
     * Each field keeps the id, uri and type text as it arrives in the nested metadata object.
     */
    data class __metadata(
            @SerializedName("id")
            val id: String?=null,
            @SerializedName("uri")
            val uri: String?=null,
            @SerializedName("type")
            val type: String?=null
    )
}
