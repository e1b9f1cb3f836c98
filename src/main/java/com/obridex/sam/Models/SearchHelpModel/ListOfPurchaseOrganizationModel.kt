/*
 * Describes a purchase organization list response with the same envelope as the plant list: Base,
 * then Result with "d", then D with a "results" array. Each entry carries __metadata and two
 * nullable strings read from the keys Ekorg and Ekotx.
 */
package com.obridex.sam.Models.SearchHelpModel

import com.google.gson.annotations.SerializedName

class ListOfPurchaseOrganizationModel {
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

    data class Results(
        @SerializedName("__metadata")
        val __metadata: __metadata? = null,
        @SerializedName("Ekorg")
        val ekorg: String? = null,
        @SerializedName("Ekotx")
        val Ekotx: String? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getEkorgCall") fun getEkorg(): String? = ekorg
        /**
         * Each property already compiles to a JVM getter named getEkorg or getEkotx, so without
         * the JvmName renames these functions would clash with them; Kotlin code still calls them
         * by their source names.
         */
        @JvmName("getEkotxCall") fun getEkotx(): String? = Ekotx
    }

    data class __metadata(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("uri")
        val uri: String? = null,
        @SerializedName("type")
        val type: String? = null
    )
}
