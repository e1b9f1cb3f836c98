package com.obridex.sam.Models.Services.Procurement.SES

import com.google.gson.annotations.SerializedName

/**
 * Only a namespace grouping the Gson types for one response; it holds no state of its own.
 */
class SESListByUserModel {

    /**
     * Every field is nullable with a default, so Gson can build it with no arguments, and a key
     * absent from the JSON stays null.
     */
    data class Base(
        @SerializedName("StatusCode")
        val StatusCode: Int?= null,
        @SerializedName("SessionId")
        val SessionId: String?= null,
        @SerializedName("Token")
        val Token: String?= null,
        @SerializedName("ErrorMessage")
        val ErrorMessage: String?= null,
        @SerializedName("Result")
        val Result: List<Result>?= null,
        @SerializedName("Timestamp")
        val Timestamp: String?= null
    )

    data class Result(
        @SerializedName("PRNumber")
        val PRNumber: String?= null,
        @SerializedName("PONumber")
        val PONumber: String?= null,
        @SerializedName("ListOfItemsPO")
        val ListOfItemsPO: List<ListOfItemsPO>? = null
    )

    data class __metadata(
        @SerializedName("id")
        val id: String?= null,
        @SerializedName("uri")
        val uri: String?= null,
        @SerializedName("type")
        val type: String?= null
    )

    /**
     * QtyPO and Value arrive as strings, so any arithmetic needs parsing first and must handle
     * null or malformed text.
     */
    data class ListOfItemsPO(
        @SerializedName("__metadata")
        val __metadata: __metadata?= null,
        @SerializedName("PRNumber")
        val PRNumber: String?= null,
        @SerializedName("PRItem")
        val PRItem: String?= null,
        @SerializedName("PONumber")
        val PONumber: String?= null,
        @SerializedName("POItem")
        val POItem: String?= null,
        @SerializedName("ShortText")
        val ShortText: String?= null,
        @SerializedName("QtyPO")
        val QtyPO: String?= null,
        @SerializedName("Unit")
        val Unit: String?= null,
        @SerializedName("Value")
        val Value: String?= null,
        @SerializedName("Currency")
        val Currency: String?= null,
        @SerializedName("Plant")
        val Plant: String?= null
    )
}
