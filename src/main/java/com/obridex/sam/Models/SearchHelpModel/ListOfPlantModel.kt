/*
 * Describes the JSON shape of a plant list response for Gson to deserialize into. Base is the
 * envelope with status code, error message, result and timestamp. Result unwraps the "d" object,
 * and D holds the "results" array of Results entries, each with its own __metadata. Every property
 * is nullable with a null default, so a caller walks base.result?.d?.results and must handle null
 * at each level.
 */
package com.obridex.sam.Models.SearchHelpModel

import com.google.gson.annotations.SerializedName

class ListOfPlantModel {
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
     * One plant entry; each SerializedName fixes the JSON key, so renaming a Kotlin property keeps
     * the mapping but changing the annotation string breaks it.
     */
    data class Results(
        @SerializedName("__metadata")
        val __metadata: ListOfPlantModel.__metadata? = null,
        @SerializedName("Werks")
        val Werks: String? = null,
        @SerializedName("Sort2")
        val Sort2: String? = null,
        @SerializedName("Sort1")
        val Sort1: String? = null,
        @SerializedName("PostCode1")
        val PostCode1: String? = null,
        @SerializedName("City1")
        val City1: String? = null,
        @SerializedName("Name2")
        val Name2: String? = null,
        @SerializedName("Name1")
        val Name1: String? = null,
        @SerializedName("Nation")
        val Nation: String? = null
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
