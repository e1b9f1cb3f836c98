/*
 * Gson-mapped reply of a punch-in/out service: Base carries status, error text, session, token and
 * timestamp around one nested Result holding a single attendance record. Fields bind by their
 * SerializedName keys, and nothing is parsed or checked here.
 */
package com.obridex.sam.Models.Services.TimeNow.PIPO

import com.google.gson.annotations.SerializedName

/**
 * Holds no state and only namespaces the two models as PunchInOrOut.Base and PunchInOrOut.Result.
 */
class PunchInOrOut {
    /**
     * Each parameter defaults to null, so Kotlin gives the class a no-argument constructor and any
     * key absent from the JSON stays null.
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
        @SerializedName("Timestamp")
        val Timestamp: String? = null,
        @SerializedName("Result")
        val Result: Result? = null
    )

    /**
     * Ids, dates and punch times are kept as raw strings, so callers must parse them themselves.
     */
    data class Result(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("employee_id")
        val employee_id: String? = null,
        @SerializedName("tna_date")
        val tna_date: String? = null,
        @SerializedName("punch_in")
        val punch_in: String? = null,
        @SerializedName("punch_out")
        val punch_out: String? = null,
        @SerializedName("modify_type")
        val modify_type: String? = null,
        @SerializedName("status_flag")
        val status_flag: String? = null,
        @SerializedName("remarks")
        val remarks: String? = null,
        @SerializedName("entry_date")
        val entry_date: String? = null,
        @SerializedName("modify_date")
        val modify_date: String? = null,
        @SerializedName("modify_user")
        val modify_user: String? = null,
        @SerializedName("reason_id")
        val reason_id: String? = null,
        @SerializedName("attachment")
        val attachment: String? = null,
        @SerializedName("filename")
        val filename: String? = null
    )
}
