/*
 * Describes the JSON shape of a time-type lookup response so Gson can map it into nested Kotlin
 * objects: Base carries the status envelope, its Result wraps d, and d's results list holds one
 * Results entry per record. Every property is nullable with a null default, so a missing key
 * leaves null instead of failing, and callers must null-check each level down to the list.
 */
package com.obridex.sam.Models.Services.HR.TimeOff.LeaveRequest

import com.google.gson.annotations.SerializedName

class GetAllLeaveTypesModel {

    /**
     * Gson matches on the SerializedName keys, so the capitalised JSON key Result lands in the
     * lowercase property result, and renaming a property does not change parsing.
     */
    data class Base(
        @SerializedName("StatusCode") val StatusCode: Int? = null,
        @SerializedName("ErrorMessage") val ErrorMessage: String? = null,
        @SerializedName("SessionId") val SessionId: String? = null,
        @SerializedName("Token") val Token: String? = null,
        @SerializedName("Result") val result: Result? = null,
        @SerializedName("Timestamp") val Timestamp: String? = null
    )
    data class Result(
        @SerializedName("d") val d: D? = null
    )
    data class D(
        @SerializedName("results") val results: List<Results>? = null
    )
    /**
     * Only externalCode and timeType are var, so they alone can be reassigned after parsing;
     * flag-like fields such as enabledInEssScenario and hideAccountBalance stay as raw strings,
     * not Boolean.
     */
    data class Results(
        @SerializedName("__metadata") val `__metadata`: __metadata? = null,
        @SerializedName("externalCode") var externalCode: String? = null,
        @SerializedName("TimeTypeProfile_externalCode") val TimeTypeProfile_externalCode: String? = null,
        @SerializedName("enabledInEssScenario") val enabledInEssScenario: String? = null,
        @SerializedName("lastModifiedDateTime") val lastModifiedDateTime: String? = null,
        @SerializedName("hideAccountBalance") val hideAccountBalance: String? = null,
        @SerializedName("entityUUID") val entityUUID: String? = null,
        @SerializedName("favoriteTimeType") val favoriteTimeType: String? = null,
        @SerializedName("lastModifiedBy") val lastModifiedBy: String? = null,
        @SerializedName("createdDateTime") val createdDateTime: String? = null,
        @SerializedName("timeType") var timeType: String? = null,
        @SerializedName("mdfSystemRecordStatus") val mdfSystemRecordStatus: String? = null,
        @SerializedName("createdBy") val createdBy: String? = null,
        @SerializedName("timeTypeNav") val timeTypeNav: timeTypeNav? = null,
        @SerializedName("createdByNav") val createdByNav: createdByNav? = null,
        @SerializedName("lastModifiedByNav") val lastModifiedByNav: lastModifiedByNav? = null,
        @SerializedName("mdfSystemRecordStatusNav") val mdfSystemRecordStatusNav: mdfSystemRecordStatusNav? = null
    )
    /**
     * Each of the four Nav classes wraps a __deferred holding just a uri, so the linked record
     * itself never appears in this payload.
     */
    data class timeTypeNav(
        @SerializedName("__deferred") val `__deferred`: __deferred? = null
    )
    data class __deferred(
        @SerializedName("uri") val uri: String? = null
    )
    data class createdByNav(
        @SerializedName("__deferred") val `__deferred`: __deferred? = null
    )
    data class lastModifiedByNav(
        @SerializedName("__deferred") val `__deferred`: __deferred? = null
    )
    data class mdfSystemRecordStatusNav(
        @SerializedName("__deferred") val `__deferred`: __deferred? = null
    )
    data class __metadata(
        @SerializedName("uri") val uri: String? = null,
        @SerializedName("type") val type: String? = null
    )
}
