/*
 * Gson maps the JSON of a cost center list reply onto these nested classes: Base wraps status,
 * error and timestamp around Result, whose "d" object holds user, company code and plant plus an
 * OutputCollection listing the cost center rows. Every field is nullable with a null default, so
 * callers must null-check each level.
 */
package com.obridex.sam.Models.Services.Procurement.Contract

import com.google.gson.annotations.SerializedName

class UserCostCenterListModel {

    data class Base(
        @SerializedName("StatusCode")
        val statusCode: Int? = null,

        @SerializedName("ErrorMessage")
        val errorMessage: String? = null,

        @SerializedName("Result")
        val result: Result? = null,

        @SerializedName("Timestamp")
        val Timestamp: String? = null
    )

    data class Result(
        @SerializedName("d")
        val d: D? = null
    )

    data class D(

        @SerializedName("UserName")
        val UserName: String? = null,

        @SerializedName("CoCode")
        val CoCode: String? = null,

        @SerializedName("Plant")
        val Plant: String? = null,

        @SerializedName("OutputCollection")
        val outputCollection: OutputCollection? = null ,

    )

    data class OutputCollection(

        @SerializedName("results")
        val results: List<Results>? = null
    )

    /**
     * Each row repeats the user, company code and plant next to one cost center code and its text.
     */
    data class Results(

        @SerializedName("UserName")
        val UserName: String? = null,

        @SerializedName("CoCode")
        val CoCode: String? = null,

        @SerializedName("Plant")
        val Plant: String? = null,

        @SerializedName("CostCenter")
        val CostCenter: String? = null,

        @SerializedName("CostText")
        val CostText: String? = null
    )

}
