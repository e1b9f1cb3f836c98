/*
 * Gson maps a bank list response into these classes: Base carries the status, error message,
 * session, token and timestamp, and its Result reaches the banks only through Result.d.results.
 * Every level there is nullable, so readers must null-check each step.
 */
package com.obridex.sam.Models.Services.HR.LetterRequest

import com.google.gson.annotations.SerializedName

class GetBankListModel {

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
        val Result :Result ?= null,
        @SerializedName("Timestamp")
        val Timestamp: String,
    )

    data class Result(
        @SerializedName("d")
        val d :D ?= null,
    )

    data class D(
        @SerializedName("results")
        val results :List<Results> ?= null,
    )

    /**
     * Holds one bank's id, country, and English and Arabic names, each left null when its key is
     * absent.
     */
    data class Results(
        @SerializedName("BankId")
        val BankId :String ?= null,
        @SerializedName("Country")
        val country :String ?= null,
        @SerializedName("BankNameEn")
        val bankNameEn :String ?= null,
        @SerializedName("BankNameAr")
        val bankNameAr :String ?= null,
    )

}
