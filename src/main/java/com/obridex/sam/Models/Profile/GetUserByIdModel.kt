/*
 * Gson-mapped classes for a JSON user lookup response: Base holds status, session and error fields
 * plus a Result, whose "d" and "ManagerDetail" objects each wrap a list of person records. Every
 * property is nullable and defaults to null, so missing keys leave nulls.
 */
package com.obridex.sam.Models.Profile

import com.google.gson.annotations.SerializedName

class GetUserByIdModel {
    /**
     * Callers reach records through result.d.results, and any link in that chain can be null.
     */
    data class Base(

        @SerializedName("StatusCode") val StatusCode: Int? = null,
        @SerializedName("SessionId") val SessionId: String? = null,
        @SerializedName("Token") val Token: String? = null,
        @SerializedName("ErrorMessage") val ErrorMessage: String? = null,
        @SerializedName("Result") val result: Result? = null,
        @SerializedName("Timestamp") val Timestamp: String? = null

    )

    /**
     * Both fields use type D, so user and manager records parse with the same Results shape.
     */
    data class Result(

        @SerializedName("d") val d: D? = null,
        @SerializedName("ManagerDetail") val managerDetail: ManagerDetail? = null

    )

    /**
     * The results list may be absent or empty.
     */
    data class D(

        @SerializedName("results") val results: List<Results>? = null

    )

    /**
     * Dates such as hireDate stay as unparsed strings.
     */
    data class Results(

        @SerializedName("__metadata") val __metadata: __metadata? = null,
        @SerializedName("division") val division: String? = null,
        @SerializedName("firstName") val firstName: String? = null,
        @SerializedName("lastName") val lastName: String? = null,
        @SerializedName("hireDate") val hireDate: String? = null,
        @SerializedName("jobCode") val jobCode: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("department") val department: String? = null,
        @SerializedName("mi") val mi: String? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("cellPhone") val cellPhone: String? = null,
        @SerializedName("username") val username: String? = null

    )

    data class __metadata(

        @SerializedName("uri") val uri: String? = null,
        @SerializedName("type") val type: String? = null

    )

    /**
     * Its "d" is read exactly like Result.d.
     */
    data class ManagerDetail(
        @SerializedName("d") val d: D? = null
    )
}
