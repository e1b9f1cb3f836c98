/*
 * Describes the JSON reply that lists missing punch-in and punch-out requests, as Gson data
 * classes. Gson fills a Base, whose Result list holds one record per request, and each record
 * nests a Userdetail. Every property is nullable with a null default, so Kotlin generates a
 * no-argument constructor and any key absent from the JSON stays null. All four classes implement
 * java.io.Serializable, so a Base can be serialized along with its nested results and user
 * details.
 */
package com.obridex.sam.Models.Services.TimeNow.MissingPInPOut

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Has no members of its own and only groups the four nested types under one name.
 */
class GetPunchInAndOutRequestsModel {

    /**
     * Wraps the status, error, session and token fields around the result list. The property
     * result already compiles to a JVM getter named getResult, so the explicit getResult needs
     * JvmName to avoid a clashing signature. From Kotlin, result and getResult() return the same
     * list.
     */
    data class Base(
            @SerializedName("StatusCode") val StatusCode: Int? = null,
            @SerializedName("ErrorMessage") val ErrorMessage: String? = null,
            @SerializedName("SessionId") val SessionId: String? = null,
            @SerializedName("Token") val Token: String? = null,
            @SerializedName("Timestamp") val Timestamp: String? = null,
            @SerializedName("Result") val result: List<Result>? = null
    ) : Serializable {
            // The callers read these under other spellings.
            @JvmName("getResultCall") fun getResult(): List<Result>? = result
    }

    /**
     * Holds one request record, with dates and times kept as raw strings. Several properties
     * differ in case from their keys, such as Date to date or Remarks to remarks, so only the
     * SerializedName value has to match the JSON.
     */
    data class Result(
            @SerializedName("id") val id: String? = null,
            @SerializedName("empid") val empid: String? = null,
            @SerializedName("sapid") val sapid: String? = null,
            @SerializedName("requestid") val requestid: String? = null,
            @SerializedName("userdetail") val userdetail: Userdetail? = null,
            @SerializedName("designation") val designation: String? = null,
            @SerializedName("shiftTiming") val shiftTiming: String? = null,
            @SerializedName("attendanceType") val attendanceType: String? = null,
            @SerializedName("shiftname") val shiftname: String? = null,
            @SerializedName("typeofday") val typeofday: String? = null,
            @SerializedName("shiftTimeIN") val shiftTimeIN: String? = null,
            @SerializedName("shiftTimeOut") val shiftTimeOut: String? = null,
            @SerializedName("filename") val filename: String? = null,
            @SerializedName("attachment") val attachment: String? = null,
            @SerializedName("Employee") val Employee: String? = null,
            @SerializedName("Company_id") val Company_id: String? = null,
            @SerializedName("punch_in") val punch_in: String? = null,
            @SerializedName("punch_out") val punch_out: String?= null,
            @SerializedName("reason_id") val reason_id: String? = null,
            @SerializedName("Date") val date: String? = null,
            @SerializedName("OriginalDateFormat") val originalDateFormat: String? = null,
            @SerializedName("reason") val reason: String? = null,
            @SerializedName("Remarks") val remarks: String? = null,
            @SerializedName("WorkFlowstatus") val WorkFlowstatus: String? = null,
            @SerializedName("WorkFlowsRemarks") val workFlowsRemarks: String? = null,
            @SerializedName("createdby") val createdby: String? = null,
            @SerializedName("created_on") val created_on: String? = null,
            @SerializedName("modified_by") val modified_by: String? = null,
            @SerializedName("modified_on") val modified_on: String? = null,
            @SerializedName("punchinOriginal") val punchinOriginal: String? = null,
            @SerializedName("punchOutOriginal") val punchOutOriginal: String? = null,
            @SerializedName("punchinoutstatus") val punchinoutstatus:String?=null
            ) : Serializable {
    }

    /**
     * Maps only the punch_in and punch_out keys, which are the same keys that Result reads.
     */
    data class PunchinPunchOut(
            @SerializedName("punch_in") val punch_in: String?=null,
            @SerializedName("punch_out") val punch_out:String?=null
    ):Serializable{

    }

    /**
     * Holds the nested userdetail object, where ismanager stays null unless the key is present.
     */
    data class Userdetail(
            @SerializedName("id") val id: String? = null,
            @SerializedName("email") val email: String? = null,
            @SerializedName("name") val name: String? = null,
            @SerializedName("ismanager") val ismanager: Boolean? = null
    ) : Serializable {
    }


}
