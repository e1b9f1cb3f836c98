/*
 * Gson maps a company list response into these classes: Base carries the same status fields as the
 * bank list, but its Result holds the company list directly.
 */
package com.obridex.sam.Models.Services.HR.LetterRequest

import com.google.gson.annotations.SerializedName

class GetCompanyListModel {

    data class Base(
        @SerializedName("StatusCode")
        val StatusCode :Int ?= null,
        @SerializedName("ErrorMessage")
        val ErrorMessage :String ?= null,
        @SerializedName("SessionId")
        val SessionId :String ?= null,
        @SerializedName("Token")
        val Token :String ?= null,
        @SerializedName("Result")
        val Result :List<Results> ?= null,
        @SerializedName("Timestamp")
        val Timestamp: String,
    )

    /**
     * Holds one company's code and description, both null when the key is missing.
     */
    data class Results(
        @SerializedName("CompCode")
        val compCode :String ?= null,
        @SerializedName("CompDescription")
        val compDescription :String ?= null,
    )

}
