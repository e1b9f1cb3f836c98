package com.obridex.sam.Models.MSModel

import com.google.gson.annotations.SerializedName

/**
 * Microsoft Graph people list (me/people): value holds the contacts the chat screens show.
 */
class MSChatModel {

    data class Base(
        @SerializedName("value") val value: List<Vale>? = null
    )

    data class Vale(
        @SerializedName("displayName") val displayName: String? = null,
        @SerializedName("jobTitle") val jobTitle: String? = null,
        @SerializedName("userPrincipalName") val userPrincipalName: String? = null
    )
}
