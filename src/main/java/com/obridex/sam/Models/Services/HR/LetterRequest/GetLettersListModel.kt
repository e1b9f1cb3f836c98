/*
 * Gson-mapped response for a list of letters: Base carries the call's status code, error message,
 * session, token and timestamp, and its Result field holds a list of Results, one entry per letter
 * with its id, language, company, form and type.
 */
package com.obridex.sam.Models.Services.HR.LetterRequest

import com.google.gson.annotations.SerializedName

class GetLettersListModel {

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
        val Result: List<Results>? = null,
        @SerializedName("Timestamp")
        val Timestamp: String,
    )

    /**
     * Each SerializedName key fixes the JSON name on its own, so lower-case Kotlin properties such
     * as company and formName still read the capitalised keys.
     */
    data class Results(
        @SerializedName("LetterId")
        val LetterId: String? = null,
        @SerializedName("Language")
        val Language: String? = null,
        @SerializedName("Company")
        val company: String? = null,
        @SerializedName("AdobeForm")
        val adobeForm: String? = null,
        @SerializedName("FormName")
        val formName: String? = null,
        @SerializedName("Type")
        val Type: String? = null,
    )
}
