/*
 * Gson maps a JSON response onto these nested classes: Base carries status, session and error
 * fields and wraps Result, whose d object holds one user's photo record. D links to its metadata
 * and to userNav, which carries only a deferred uri. Every field is nullable with a null default,
 * so keys missing from the JSON stay null instead of failing the parse.
 */
package com.obridex.sam.Models.Profile

import com.google.gson.annotations.SerializedName

class GetUserPhotoModel {

    /**
     * The property names match the JSON keys except result, which reads the key "Result" through
     * its annotation.
     */
    data class Base(
        @SerializedName("StatusCode")
        val StatusCode: Int? = null,
        @SerializedName("SessionId")
        val SessionId: String? = null,
        @SerializedName("Token")
        val Token: String? = null,
        @SerializedName("ErrorMessage")
        val ErrorMessage: String? = null,
        @SerializedName("Result")
        val result: Result? = null,
        @SerializedName("Timestamp")
        val Timestamp: String? = null
    )

    data class Result(
        @SerializedName("d")
        val d: D? = null
    )

    /**
     * Width and height arrive as strings, so callers must parse them before any numeric use.
     */
    data class D(
        @SerializedName("__metadata")
        val __metadata: __metadata? = null,
        @SerializedName("photoType")
        val photoType: String? = null,
        @SerializedName("userId")
        val userId: String? = null,
        @SerializedName("lastModifiedDateTime")
        val lastModifiedDateTime: String? = null,
        @SerializedName("width")
        val width: String? = null,
        @SerializedName("photo")
        val photo: String? = null,
        @SerializedName("photoId")
        val photoId: String? = null,
        @SerializedName("lastModified")
        val lastModified: String? = null,
        @SerializedName("lastModifiedWithTZ")
        val lastModifiedWithTZ: String? = null,
        @SerializedName("mimeType")
        val mimeType: String? = null,
        @SerializedName("photoName")
        val photoName: String? = null,
        @SerializedName("height")
        val height: String? = null,
        @SerializedName("userNav")
        val userNav: userNav? = null
    )

    data class __metadata(
        @SerializedName("uri")
        val uri: String? = null,
        @SerializedName("type")
        val type: String? = null
    )

    data class userNav(
        @SerializedName("__deferred")
        val __deferred: __deferred? = null
    )

    data class __deferred(
        @SerializedName("uri")
        val uri: String? = null
    )

}
