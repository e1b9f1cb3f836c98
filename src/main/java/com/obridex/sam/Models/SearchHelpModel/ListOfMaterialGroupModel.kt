/*
 * Gson maps a JSON reply into these nested types: Base holds the status code, error message and a
 * Result, whose d holds the results list of entries with Matkl, Wgbez and Wgbez60 strings, reached
 * as base.result?.d?.results.
 */
package com.obridex.sam.Models.SearchHelpModel

import com.google.gson.annotations.SerializedName

class ListOfMaterialGroupModel {

    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses, leaving
     * keys missing from the JSON as null.
     */
    data class Base (

        @SerializedName("StatusCode"   ) val statusCode   : Int?    = null,
        @SerializedName("ErrorMessage" ) val errorMessage : String? = null,
        @SerializedName("Result"       ) val result       : Result? = null,
        @SerializedName("Timestamp"    ) val Timestamp    : String? = null

    )

    data class D (

        @SerializedName("results" ) val results : List<Results>? = null

    )

    data class Results (

        @SerializedName("__metadata" ) val __metadata : __metadata? = null,
        @SerializedName("Matkl"      ) val Matkl      : String?     = null,
        @SerializedName("Wgbez"      ) val Wgbez      : String?     = null,
        @SerializedName("Wgbez60"    ) val Wgbez60    : String?     = null

    )

    data class Result (

        @SerializedName("d" ) val d : D? = null

    )

    data class __metadata (

        @SerializedName("id"   ) val id   : String? = null,
        @SerializedName("uri"  ) val uri  : String? = null,
        @SerializedName("type" ) val type : String? = null

    )

}
