/*
 * Gson maps a notification service response onto these models: Base carries the call's status,
 * session and token fields plus a list of Result notifications. All fields are nullable and
 * default to null except isSelected, so any missing JSON key simply stays null.
 */
package com.obridex.sam.Models.Services

import com.google.gson.annotations.SerializedName

class GetNotificationModel
{
    // Result is null, not empty, when the response has no Result key.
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
        val result: MutableList<Result>? = null
    )
    // Flags such as IsRead and Sent arrive as strings, not booleans. Every parameter has a
    // default, so Kotlin emits a no-arg constructor and an absent isSelected stays "false".
    data class Result(
        @SerializedName("Id")
        val id: String? = null,
        @SerializedName("DeviceToken")
        val DeviceToken: String? = null,
        @SerializedName("Title")
        val title: String? = null,
        @SerializedName("Message")
        val message: String? = null,
        @SerializedName("UserId")
        val UserId: String? = null,
        @SerializedName("Payload")
        val Payload: String? = null,
        @SerializedName("NotificationType")
        val notificationType: String? = null,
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
        var isRead: String? = null,
        @SerializedName("IsMobileRecieved")
        var IsMobileRecieved: String? = null,
        @SerializedName("NotificationSendStatus")
        var NotificationSendStatus: String? = null,

        @SerializedName("isSelected")
        var isSelected: String? = "false"
    ) {
        // The callers read these under other spellings.
        @JvmName("getIdCall") fun getId(): String? = id
        // Each property already compiles to a JVM getter of the same name, so these renamed
        // methods avoid a signature clash.
        @JvmName("getTitleCall") fun getTitle(): String? = title
        @JvmName("getMessageCall") fun getMessage(): String? = message
        @JvmName("getNotificationTypeCall") fun getNotificationType(): String? = notificationType
        @JvmName("getDateTimeCall") fun getDateTime(): String? = DateTime
        fun getIsRead(): String? = isRead
        fun setIsRead(value: String?) { isRead = value }
        // The isSelected var already compiles to setSelected, so this setter is renamed to avoid a
        // clash.
        @set:JvmName("setSelectedAlias") var selected: String? get() = isSelected; set(value) { isSelected = value }
        // This sets the same backing value as the selected property.
        @JvmName("setSelectedCall") fun setSelected(value: String?) { isSelected = value }
    }
}
