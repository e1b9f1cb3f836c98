package com.obridex.sam.Models.Services.VRDataModel

import com.google.gson.annotations.SerializedName

class VRUserPermissionModel {
    /**
     * Permissions arrives as one string and is kept unparsed.
     */
    data class Result(
        @SerializedName("Id")
        val Id: String? = null,
        @SerializedName("Permissions")
        val Permissions: String? = null,
        @SerializedName("RoleId")
        val RoleId: String? = null,
        @SerializedName("Datetime")
        val Datetime: String? = null,
        @SerializedName("UserId")
        val UserId: String? = null,
        @SerializedName("RoleName")
        val RoleName: String? = null
    )

    /**
     * Unlike the attachment response, Result here is a single object, not a list. JSON that has an
     * array under Result will fail to deserialize.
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
        val Result: Result? = null,
        @SerializedName("Timestamp")
        val Timestamp: String? = null
    )
}
