/*
 * Holds Gson-mapped types for a unit-of-measure list response: Base carries a status, error text
 * and a Result, whose D wraps the list of Results entries, each with a __metadata block and four
 * string fields. Every property is nullable with a null default, so absent JSON keys leave it
 * null.
 */
package com.obridex.sam.Models.SearchHelpModel

import com.google.gson.annotations.SerializedName

class ListOfUOMModel {

    data class Base(
        @SerializedName("StatusCode") val statusCode: Int? = null,
        @SerializedName("ErrorMessage") val errorMessage: String? = null,
        @SerializedName("Result") val result: Result? = null,
        @SerializedName("Timestamp") val Timestamp: String? = null
    )

    data class Result(
        @SerializedName("d") val d: D? = null
    )

    data class D(
        @SerializedName("results") val results: List<Results>? = null
    )

    /**
     * Gson reads each key through its SerializedName annotation, so renaming a Kotlin property
     * keeps the JSON mapping but changing the annotation string breaks it.
     */
    data class Results(
        @SerializedName("__metadata") val __metadata: __metadata? = null,
        @SerializedName("Mseh3") val Mseh3: String? = null,
        @SerializedName("Msehi") val Msehi: String? = null,
        @SerializedName("Msehl") val Msehl: String? = null,
        @SerializedName("Txdim") val Txdim: String? = null
    )

    data class __metadata(
        @SerializedName("id") val id: String? = null,
        @SerializedName("uri") val uri: String? = null,
        @SerializedName("type") val type: String? = null
    )
}
