/*
 * Maps the JSON reply for one missing punch-in or punch-out request into Kotlin objects through
 * Gson. Base holds the reply's status, error, session and token values plus one nested Result,
 * which holds the request record as strings. Keys missing from the JSON stay null.
 */
package com.obridex.sam.Models.Services.TimeNow.MissingPInPOut

import com.google.gson.annotations.SerializedName

/**
 * The outer class holds no state and only groups the two models under one name.
 */
class GetRequestByIdModel {
    /**
     * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor
     * that Gson can call before filling fields by their serialized names.
     */
    data class Base(
     @SerializedName("StatusCode")   val StatusCode: Int? = null,
      @SerializedName("ErrorMessage")  val ErrorMessage: String? = null,
       @SerializedName("SessionId")  val SessionId: String? = null,
        @SerializedName("Token")  val Token: String? = null,
        @SerializedName("Timestamp")  val Timestamp: String? = null,
        @SerializedName("Result")  val result: Result? = null

    ) {
     // The callers read these under other spellings.
     @JvmName("getResultCall") fun getResult(): Result? = result
    }

    /**
     * Times, hours, dates and ids all arrive as strings, and nothing here parses or checks them.
     */
    data class Result(
        @SerializedName("id")  val id: String? = null,
        @SerializedName("empid")  val empid: String? = null,
        @SerializedName("sapid")  val sapid: String? = null,
        @SerializedName("requestid")  val requestid: String? = null,
        @SerializedName("shiftTiming")  val shiftTiming: String? = null,
        @SerializedName("filename")  val filename: String? = null,
        @SerializedName("attachment")  val attachment: String? = null,
        @SerializedName("Employee")  val Employee: String? = null,
        @SerializedName("Company_id")  val Company_id: String? = null,
        @SerializedName("punch_in")  val punch_in: String? = null,
        @SerializedName("punch_out")  val punch_out: String? = null,
        @SerializedName("total_hours")  val total_hours: String? = null,
        @SerializedName("reason_id")  val reason_id: String? = null,
        @SerializedName("Date")  val Date: String? = null,
        @SerializedName("Remarks")  val Remarks: String? = null,
        @SerializedName("WorkFlowstatus")  val WorkFlowstatus: String? = null,
        @SerializedName("WorkFlowsRemarks")  val WorkFlowsRemarks: String? = null,
        @SerializedName("createdby")  val createdby: String? = null,
        @SerializedName("created_on")  val created_on: String? = null,
        @SerializedName("modified_by")  val modified_by: String? = null,
        @SerializedName("modified_on")  val modified_on: String? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getIdCall") fun getId(): String? = id
        /**
         * Each accessor has the same JVM signature as its property's getter, so JvmName renames
         * it, for example to getEmpidCall for Java callers, to avoid a clash.
         */
        @JvmName("getEmpidCall") fun getEmpid(): String? = empid
        @JvmName("getPunch_inCall") fun getPunch_in(): String? = punch_in
        @JvmName("getPunch_outCall") fun getPunch_out(): String? = punch_out
        @JvmName("getModified_byCall") fun getModified_by(): String? = modified_by
    }

}
