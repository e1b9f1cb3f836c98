/*
 * Gives Gson a shape for one user profile JSON object, with each field tied to its key through
 * SerializedName and left null when that key is absent.
 */
package com.obridex.sam.Models.MSModel

import com.google.gson.annotations.SerializedName

/**
 * Only serves to group Base; it holds no state of its own.
 */
class MSProfileModel {

    /**
     * businessPhones is the one list field: a missing key gives null, an empty array an empty
     * list.
     */
    data class Base(
        @SerializedName("businessPhones") val businessPhones: List<String>? = null,
        @SerializedName("displayName") val displayName: String? = null,
        @SerializedName("givenName") val givenName: String? = null,
        @SerializedName("jobTitle") val jobTitle: String? = null,
        @SerializedName("mail") val mail: String? = null,
        @SerializedName("mobilePhone") val mobilePhone: String? = null,
        @SerializedName("officeLocation") val officeLocation: String? = null,
        @SerializedName("preferredLanguage") val preferredLanguage: String? = null,
        @SerializedName("surname") val surname: String? = null,
        @SerializedName("userPrincipalName") val userPrincipalName: String? = null,
        @SerializedName("id") val id: String? = null
    )
}
