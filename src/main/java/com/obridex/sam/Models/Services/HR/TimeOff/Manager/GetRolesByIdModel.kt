/*
 * Maps a JSON response with Gson: Base is the envelope, carrying status, error, session, token and
 * timestamp fields plus a Result. Result holds two lists, each wrapped as a "d" object with a
 * "results" array: role records and time type profile codes. Every property is nullable with a
 * null default, so a missing key leaves null and callers must null-check each level.
 */
package com.obridex.sam.Models.Services.HR.TimeOff.Manager

import com.google.gson.annotations.SerializedName

class GetRolesByIdModel {

    data class Base(
        @SerializedName("StatusCode") val StatusCode: Int? = null,
        @SerializedName("ErrorMessage") val ErrorMessage: String? = null,
        @SerializedName("SessionId") val SessionId: String? = null,
        @SerializedName("Token") val Token: String? = null,
        @SerializedName("Result") val result: Result? = null,
        @SerializedName("Timestamp") val Timestamp: String? = null,
    )

    data class Result(
        @SerializedName("d") val d: D? = null,
        @SerializedName("TimeProfileCode") val timeProfileCode: TimeProfileCode? = null
    )

    data class D(
        @SerializedName("results") val results: List<Results>? = null
    )

    data class Results(
        @SerializedName("__metadata") val __metadata: Metadata? = null,
        @SerializedName("roleId") val roleId: String? = null,
        @SerializedName("roleDesc") val roleDesc: String? = null,
        @SerializedName("lastModifiedDate") val lastModifiedDate: String? = null,
        @SerializedName("lastModifiedBy") val lastModifiedBy: String? = null,
        @SerializedName("roleName") val roleName: String? = null,
        @SerializedName("userType") val userType: String? = null,
        @SerializedName("permissions") val permissions: Permissions? = null,
        @SerializedName("rules") val rules: Rules? = null,
    )

    /**
     * Shared by role records and time type profile code entries.
     */
    data class Metadata(
        @SerializedName("uri") val uri: String? = null,
        @SerializedName("type") val type: String? = null,
    )

    /**
     * Holds only a deferred uri, not the permission entries themselves.
     */
    data class Permissions(
        @SerializedName("__deferred") val __deferred: Deferred? = null,
    )

    /**
     * Reused by both Permissions and Rules.
     */
    data class Deferred(
        @SerializedName("uri") val uri: String? = null,
    )

    data class Rules(
        @SerializedName("__deferred") val __deferred: Deferred? = null
    )

    data class TimeProfileCode(
        @SerializedName("d") val d: TPCD? = null,
    )

    data class TPCD(
        @SerializedName("results") val results: List<TPCResults>? = null,
    )

    data class TPCResults(
        @SerializedName("__metadata") val __metadata: Metadata? = null,
        @SerializedName("timeTypeProfileCode") val timeTypeProfileCode: String? = null,
    )

}
