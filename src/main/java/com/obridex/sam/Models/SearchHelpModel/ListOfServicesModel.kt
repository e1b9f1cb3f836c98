/*
 * Gson binds a service-list response through nested types: Base carries the status code, error
 * message, timestamp and a Result, whose d holds the results list, and each Results entry carries
 * Asktx, Asnum, Spras and a __metadata block. Every field is nullable and defaults to null, so an
 * absent JSON key leaves the field null.
 */
package com.obridex.sam.Models.SearchHelpModel

import com.google.gson.annotations.SerializedName

class ListOfServicesModel {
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
        @SerializedName("results")
        val results: List<Results>? = null
    )

    /**
     * The SerializedName key, not the property name, decides which JSON field Gson fills, so a
     * property can be renamed but its key string must stay the same.
     */
    data class Results(
        @SerializedName("__metadata")
        val __metadata: __metadata? = null,
        @SerializedName("Asktx")
        val Asktx: String? = null,
        @SerializedName("Asnum")
        val Asnum: String? = null,
        @SerializedName("Spras")
        val Spras: String? = null
    )

    data class __metadata(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("uri")
        val uri: String? = null,
        @SerializedName("type")
        val type: String? = null
    )
}
