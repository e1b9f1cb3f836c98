/*
 * Gson mapping for a categories response, nested as Base, Result, D and a list of Results. Callers
 * must pass through null Result, d and results before reading any entry. Each entry carries an
 * externalCode, a default label and its metadata.
 */
package com.obridex.sam.Models.Services.HR.ChildEnrollment

import com.google.gson.annotations.SerializedName

class GetCategoriesModel {
    data class Base(
        @SerializedName("StatusCode") val StatusCode:Int? = null,
        @SerializedName("ErrorMessage") val ErrorMessage:String? = null,
        @SerializedName("Result") val result: Result? = null,
        @SerializedName("Timestamp") val Timestamp:String? = null
    )

    data class Result(
        @SerializedName("d") val d: D? = null
    )

    data class D(
        @SerializedName("results") val results: List<Results>? = null,
    )

    /**
     * An entry may lack either externalCode or label_defaultValue, so pairing codes with labels
     * must handle nulls.
     */
    data class Results(
        @SerializedName("__metadata") val __metadata: __metadata? = null,
        @SerializedName("externalCode") val externalCode:String? = null,
        @SerializedName("label_defaultValue") val label_defaultValue: String? = null,
    )

    /**
     * The class name matches the __metadata JSON key, and it only holds uri and type as strings.
     */
    data class __metadata(
        @SerializedName("uri") val uri:String? = null,
        @SerializedName("type") val type:String? = null,
    )
}
