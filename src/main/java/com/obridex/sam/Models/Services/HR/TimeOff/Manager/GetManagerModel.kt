/*
 * Describes a JSON reply as nested Kotlin classes for Gson to fill. Base carries the status fields
 * and a Result, whose d holds the user record D with its own __metadata. Every property is
 * nullable and defaults to null, so a missing key leaves that property null, and callers must
 * null-check each level.
 */
package com.obridex.sam.Models.Services.HR.TimeOff.Manager

import com.google.gson.annotations.SerializedName

/**
 * Holds no state of its own and only groups the nested classes, which are referenced as
 * GetManagerModel.Base, GetManagerModel.D and so on.
 */
class GetManagerModel {

    /**
     * Maps the object under the key __metadata to its uri and type strings.
     */
    data class __metadata(

        @SerializedName("uri")
        val uri: String? = null,
        @SerializedName("type")
        val type: String? = null
    )

    /**
     * The JSON key Result maps to the lowercase property result, while the other properties keep
     * the capitalised spelling of their keys.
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
        val result: Result? = null,
        @SerializedName("Timestamp")
        val Timestamp: String? =  null
    )

    /**
     * Wraps the record under the key d, so it is reached as base.result?.d.
     */
    data class Result(

        @SerializedName("d")
        val d: D? = null
    )

    /**
     * Every value is kept as a String, including totalTeamSize and dateOfBirth, so numeric or date
     * use needs parsing by the caller.
     */
    data class D(

        @SerializedName("__metadata")
        val __metadata: __metadata? = null,
        @SerializedName("userId")
        val userId: String? = null,
        @SerializedName("timeZone")
        val timeZone: String? = null,
        @SerializedName("defaultLocale")
        val defaultLocale: String? = null,
        @SerializedName("nationality")
        val nationality: String? =  null,
        @SerializedName("nickname")
        val nickname: String? = null,
        @SerializedName("email")
        val email: String? = null,
        @SerializedName("country")
        val country: String? = null,
        @SerializedName("homePhone")
        val homePhone: String? = null,
        @SerializedName("firstName")
        val firstName: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("location")
        val location: String? = null,
        @SerializedName("username")
        val username: String? = null,
        @SerializedName("jobCode")
        val jobCode: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("lastName")
        val lastName: String? = null,
        @SerializedName("city")
        val city: String? = null,
        @SerializedName("dateOfBirth")
        val dateOfBirth: String? = null,
        @SerializedName("jobLevel")
        val jobLevel: String? = null,
        @SerializedName("totalTeamSize")
        val totalTeamSize: String? = null,
        @SerializedName("cellPhone")
        val cellPhone: String? = null,
        @SerializedName("jobTitle")
        val jobTitle: String? = null,
        @SerializedName("jobRole")
        val jobRole: String? = null,
        @SerializedName("empId")
        val empId: String? = null
    )

}
