/*
 * Holds Gson models for location records: Base is a response envelope whose Result list carries
 * rows with id, description, time, deleted flag and lat/lon, while LocationCoordinates wraps a
 * list of Coordinates with the same fields. Every property is nullable with a null default, so a
 * key missing from the JSON leaves that property null.
 */
package com.obridex.sam.Models.Services.TimeNow.PIPO

import com.google.gson.annotations.SerializedName

class LocationCoordinatesModel {

    data class Base(
        @SerializedName("StatusCode")
        val StatusCode: Int? = null,
        @SerializedName("ErrorMessage")
        val ErrorMessage: String? = null,
        @SerializedName("SessionId")
        val SessionId: String? = null,
        @SerializedName("Token")
        val Token: String? = null,
        @SerializedName("Timestamp")
        val Timestamp: String? = null,
        @SerializedName("Result")
        val result: List<Result>? = null,
    )

    /**
     * The lat and lon values are strings, so any numeric use needs parsing that must handle null
     * or malformed text.
     */
    data class Result(
        @SerializedName("Id")
        val id: String? = null,
        @SerializedName("LocationDescription")
        val LocationDescription: String? = null,
        @SerializedName("DateTime")
        val DateTime: String? = null,
        @SerializedName("IsDeleted")
        val IsDeleted: String? = null,
        @SerializedName("lat")
        val lat: String? = null,
        @SerializedName("lon")
        val lon: String? = null,
    )


    data class LocationCoordinates(
        @SerializedName("coordinates")
        val coordinates: List<Coordinates>? = null
    )

    /**
     * Same fields as Result, but the key here is lowercase "id" where Result uses "Id", and Gson
     * matches keys case-sensitively.
     */
    data class Coordinates(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("LocationDescription")
        val LocationDescription: String? = null,
        @SerializedName("DateTime")
        val DateTime: String? = null,
        @SerializedName("IsDeleted")
        val IsDeleted: String? = null,
        @SerializedName("lat")
        val lat: String? = null,
        @SerializedName("lon")
        val lon: String? = null,
    )


}
