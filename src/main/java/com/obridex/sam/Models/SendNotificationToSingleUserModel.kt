package com.obridex.sam.Models

import com.google.gson.annotations.SerializedName

class SendNotificationToSingleUserModel {
    /**
     * Keys match the JSON names exactly, case included; any key missing from the response leaves
     * its field null.
     */
    data class Base(
        @SerializedName("StatusCode")
        val StatusCode: Int?=null,
        @SerializedName("SessionId")
        val SessionId:String?=null,
        @SerializedName("Token")
        val Token:String?=null,
        @SerializedName("ErrorMessage")
        val ErrorMessage:String?=null,
        @SerializedName("Result")
        val Result:String?=null,
        @SerializedName("Timestamp")
        val Timestamp:String?=null,
    )
}
