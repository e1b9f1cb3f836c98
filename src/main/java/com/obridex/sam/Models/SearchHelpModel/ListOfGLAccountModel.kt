/*
 * Gson maps a JSON reply into these nested types, reached as base.result?.d?.results for the list
 * of entries, while Base also carries the status code and error message. Each field is nullable
 * and defaults to null, so a key missing from the JSON stays null.
 */
package com.obridex.sam.Models.SearchHelpModel

import com.google.gson.annotations.SerializedName

class ListOfGLAccountModel {

    data class Base (

        @SerializedName("StatusCode"   ) val statusCode   : Int?    = null,
        @SerializedName("ErrorMessage" ) val errorMessage : String? = null,
        @SerializedName("Result"       ) val result       : Result? = null,
        @SerializedName("Timestamp"    ) val Timestamp    : String? = null

    )

    data class D (

        @SerializedName("results" ) val results : List<Results>? = null

    )

    /**
     * The JvmName is needed because getBukrs() would otherwise share a JVM signature with the
     * getter Kotlin makes for bukrs and fail to compile; both return the same value.
     */
    data class Results (

        @SerializedName("__metadata" ) val __metadata : __metadata? = null,
        @SerializedName("Txt50"      ) val Txt50      : String?     = null,
        @SerializedName("Bukrs"      ) val bukrs      : String?     = null,
        @SerializedName("Saknr"      ) val Saknr      : String?     = null

    ) {
        // The callers read these under other spellings.
        @JvmName("getBukrsCall") fun getBukrs(): String? = bukrs
    }

    data class Result (

        @SerializedName("d" ) val d : D? = null

    )

    data class __metadata (

        @SerializedName("id"   ) val id   : String? = null,
        @SerializedName("uri"  ) val uri  : String? = null,
        @SerializedName("type" ) val type : String? = null

    )

}
