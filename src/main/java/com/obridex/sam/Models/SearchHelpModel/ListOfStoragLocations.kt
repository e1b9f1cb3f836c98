/*
 * Gson binds a storage-location response with the same nesting as the service list: a Base, then
 * Result.d.results, a list of Results that each carry Werks, Lgort, Lgobe and __metadata. Every
 * field is nullable and defaults to null, so callers must null-check at each level.
 */
package com.obridex.sam.Models.SearchHelpModel

import com.google.gson.annotations.SerializedName

class ListOfStoragLocations {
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
     * Kotlin already gives werks a JVM getter named getWerks, so the explicit getWerks needs the
     * JvmName rename to getWerksCall to avoid a clash; Kotlin callers still write getWerks() and
     * get the same value as werks.
     */
    data class Results(
        @SerializedName("__metadata")
        val __metadata: __metadata? = null,
        @SerializedName("Werks")
        val werks: String? = null,
        @SerializedName("Lgort")
        val Lgort: String? = null,
        @SerializedName("Lgobe")
        val Lgobe: String? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getWerksCall") fun getWerks(): String? = werks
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
