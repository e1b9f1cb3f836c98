package com.obridex.sam.Models.Services

import com.google.gson.annotations.SerializedName

class GetNotificationModel
{
    // Every field is nullable, so a missing key stays null; a response without "Result" gives a
    // null list, not an empty one.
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
        val Result: List<Result>? = null
    )
    // Flags such as IsRead and Sent are strings, not booleans. Since every parameter has a
    // default, Gson can use the no-arg constructor, so isSelected stays "false" only when its key
    // is absent; an explicit JSON null overwrites it.
    data class Result(
        @SerializedName("Id")
        val Id: String? = null,
        @SerializedName("DeviceToken")
        val DeviceToken: String? = null,
        @SerializedName("Title")
        val Title: String? = null,
        @SerializedName("Message")
        val Message: String? = null,
        @SerializedName("UserId")
        val UserId: String? = null,
        @SerializedName("Payload")
        val Payload: String? = null,
        @SerializedName("NotificationType")
        val NotificationType: String? = null,
        @SerializedName("DateTime")
        val DateTime: String? = null,
        @SerializedName("Sent")
        val Sent: String? = null,
        @SerializedName("IsDeleted")
        val IsDeleted: String? = null,
        @SerializedName("IpAddress")
        val IpAddress: String? = null,
        @SerializedName("OperatingSystem")
        val OperatingSystem: String? = null,
        @SerializedName("Error")
        val Error: String? = null,
        @SerializedName("IsRead")
        var IsRead: String? = null,
        @SerializedName("IsMobileRecieved")
        var IsMobileRecieved: String? = null,
        @SerializedName("NotificationSendStatus")
        var NotificationSendStatus: String? = null,

        @SerializedName("isSelected")
        var isSelected: String? = "false"
    )
}
