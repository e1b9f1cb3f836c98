/*
 * Gives Gson a shape for a JSON reply whose "value" array holds team records: Base reads the array
 * and each element becomes a Vale. Gson matches JSON keys through the SerializedName strings, not
 * the Kotlin property names, so renaming a property is safe but changing an annotation string
 * breaks the mapping.
 */
package com.obridex.sam.Models.MSModel

import com.google.gson.annotations.SerializedName

/**
 * The outer class has no members of its own; it only groups Base and Vale under one name.
 */
class MSJoinedTeamsModel {

    /**
     * An absent "value" key leaves the list null, while an empty array gives an empty list, so
     * callers must handle both.
     */
    data class Base(
        @SerializedName("value") val value: List<Vale>? = null
    )
    /**
     * Since every parameter has a default, Kotlin emits a no-arg constructor that Gson can call,
     * so each key missing from an element stays null.
     */
    data class Vale(
        @SerializedName("id") val id: String? = null,
        @SerializedName("createdDateTime") val createdDateTime: String? = null,
        @SerializedName("displayName") val displayName: String? = null,
        @SerializedName("givenName") val givenName: String? = null,
        @SerializedName("jobTitle") val jobTitle: String? = null,
        @SerializedName("mail") val mail: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("internalId") val internalId: String? = null,
        @SerializedName("classification") val classification: String? = null,
        @SerializedName("specialization") val specialization: String? = null,
        @SerializedName("visibility") val visibility: String? = null,
        @SerializedName("webUrl") val webUrl: String? = null,
        @SerializedName("isArchived") val isArchived: String? = null,
        @SerializedName("isMembershipLimitedToOwners") val isMembershipLimitedToOwners: String? = null,
        @SerializedName("memberSettings") val memberSettings: String? = null,
        @SerializedName("guestSettings") val guestSettings: String? = null,
        @SerializedName("messagingSettings") val messagingSettings: String? = null,
        @SerializedName("funSettings") val funSettings: String? = null,
        @SerializedName("discoverySettings") val discoverySettings: String? = null,
        @SerializedName("summary") val summary: String? = null
    )
}
