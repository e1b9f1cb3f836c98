/*
 * Gson-mapped response for a material list lookup, nested as Base, then Result, then D, then a
 * list of Results rows, each carrying its own metadata.
 */
package com.obridex.sam.Models.SearchHelpModel

import com.google.gson.annotations.SerializedName

class ListOfMaterialModel {
    /**
     * Every field is nullable with a null default, so missing JSON keys stay null; readers must
     * null-check the whole chain, as in result?.d?.results.
     */
    data class Base(
        @SerializedName("StatusCode")
        val statusCode: Int? = null,
        @SerializedName("ErrorMessage")
        val errorMessage: String?= null,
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
     * The SerializedName annotations pin each JSON key, so renaming a property keeps the mapping
     * intact.
     */
    data class Results(
        @SerializedName("__metadata")
        val __metadata: __metadata? = null,
        @SerializedName("Maktg")
        val Maktg: String? = null,
        @SerializedName("Spras")
        val Spras: String? = null,
        @SerializedName("Matnr")
        val Matnr: String? = null,
        @SerializedName("Werks")
        val Werks: String? = null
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
