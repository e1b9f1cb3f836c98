/*
 * Gson-mapped holders for a user-permission response, where Base wraps status, session, token,
 * error and timestamp around a single Result that links a user to a role and its permissions.
 */
package com.obridex.sam.Models.Services.VRDataModel

import com.google.gson.annotations.SerializedName

class VRUserPermissionModel {
    data class Result(
        @SerializedName("Id")
        val Id: String? = null,
        @SerializedName("Permissions")
        val permissions: String? = null,
        @SerializedName("RoleId")
        val roleId: String? = null,
        @SerializedName("Datetime")
        val Datetime: String? = null,
        @SerializedName("UserId")
        val userId: String? = null,
        @SerializedName("RoleName")
        val roleName: String? = null
    )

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
}
