/*
 * Gson maps a country-list response whose envelope carries status, error, session and token fields
 * and whose Result nests the rows under d, then CountryNationNav, then results, each level
 * nullable and needing a null check.
 */
package com.obridex.sam.Models.Services.HR.LetterRequest

import com.google.gson.annotations.SerializedName

class GetCountriesListModel {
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
        val Timestamp: String
    )

    data class Result(
        @SerializedName("d")
        val d: D? = null
    )

    data class D(
        @SerializedName("CountryNationNav")
        val CountryNationNav: CountryNationNav? = null
    )

    data class CountryNationNav(
     @SerializedName("results")
     val results:List<Results>? = null
    )

    /**
     * Each row pairs a country code and short and long country names with the matching short and
     * long nationality names for one Lang value, while the Kotlin properties use lower-case names
     * behind the SerializedName keys.
     */
    data class Results(
        @SerializedName("Lang")
        val Lang:String? = null,
        @SerializedName("CountryCode")
        val countryCode:String? = null,
        @SerializedName("CountryShort")
        val countryShort:String? = null,
        @SerializedName("CountryLong")
        val countryLong:String? = null,
        @SerializedName("NationShort")
        val nationShort:String? = null,
        @SerializedName("NationLong")
        val nationLong:String? = null
    )
}
