/*
 * Gson-mapped shapes for a whistle-blowing history response, where Base wraps status code, token,
 * error text and timestamp around a list of Results records. Every property is nullable and
 * defaults to null.
 */
package com.obridex.sam.Models.Services.WhistleBlowingModel

import com.google.gson.annotations.SerializedName

object WHHistoryModel {

    /**
     * Result stays null when the key is missing, so callers must check it before iterating.
     */
    data class Base(
        @SerializedName("StatusCode")  val StatusCode: Int? = null,
        @SerializedName("Token")  val Token: String? = null,
        @SerializedName("ErrorMessage")  val ErrorMessage: String? = null,
        @SerializedName("Result")  val Result: List<WHHistoryModel.Results>? = null,
        @SerializedName("Timestamp")  val Timestamp: String? = null
    )

    /**
     * The JSON keys Concern and DetailsOfCase bind to the lowercase properties concern and
     * detailsOfCase.
     */
    data class Results(
        @SerializedName("Id")  val Id: Int? = null,
        @SerializedName("PersonId")  val PersonId: String? = null,
        @SerializedName("PersonName")  val PersonName: String? = null,
        @SerializedName("Concern")  val concern: String? = null,
        @SerializedName("DateOfHappen")  val DateOfHappen: String? = null,
        @SerializedName("DateTime")  val DateTime: String? = null,
        @SerializedName("DetailsOfCase")  val detailsOfCase: String? = null,
        @SerializedName("Attachment")  val Attachment: String? = null,
        @SerializedName("WhereHappened")  val WhereHappened: String? = null,
        @SerializedName("Ext")  val Ext: String? = null
    )
}
