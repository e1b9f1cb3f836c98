/*
 * Describes for Gson the JSON shape of a list response. A Base envelope carries status, session,
 * token, error text and timestamp alongside a list of Result entries. Each Result pairs a PR
 * number and PO number with its ListOfItemsPO lines, and each line carries a __metadata block.
 * Every field is nullable with a null default, so keys absent from the payload stay null and
 * readers must null-check each level.
 */
package com.obridex.sam.Models.Services.Procurement.SES

import com.google.gson.annotations.SerializedName

class SESListByUserModel {

    /**
     * Gson matches keys by the SerializedName values, so the property named result still reads the
     * Result key.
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
        val result: List<Result>?= null,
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
    ) {
        // The callers read these under other spellings.
        @JvmName("getPRNumberCall") fun getPRNumber(): String? = PRNumber
        /**
         * The JvmName is needed because the property of the same name already compiles to a JVM
         * getter with this exact signature. Kotlin callers still write getPONumber(), while Java
         * sees the Call-suffixed name.
         */
        @JvmName("getPONumberCall") fun getPONumber(): String? = PONumber
        @JvmName("getListOfItemsPOCall") fun getListOfItemsPO(): List<ListOfItemsPO>? = ListOfItemsPO
    }

    /**
     * Nested under each item's __metadata key, holding only id, uri and type strings.
     */
    data class __metadata(
        @SerializedName("id")
        val id: String?= null,
        @SerializedName("uri")
        val uri: String?= null,
        @SerializedName("type")
        val type: String?= null
    )

    /**
     * One PO line. QtyPO and Value arrive as strings, so callers must parse them and handle null
     * or non-numeric text themselves.
     */
    data class ListOfItemsPO(
        @SerializedName("__metadata")
        val __metadata: __metadata?= null,
        @SerializedName("PRNumber")
        val pRNumber: String?= null,
        @SerializedName("PRItem")
        val PRItem: String?= null,
        @SerializedName("PONumber")
        val pONumber: String?= null,
        @SerializedName("POItem")
        val POItem: String?= null,
        @SerializedName("ShortText")
        val shortText: String?= null,
        @SerializedName("QtyPO")
        val QtyPO: String?= null,
        @SerializedName("Unit")
        val Unit: String?= null,
        @SerializedName("Value")
        val value: String?= null,
        @SerializedName("Currency")
        val currency: String?= null,
        @SerializedName("Plant")
        val plant: String?= null
    ) {
        // The callers read these under other spellings.
        @JvmName("getPRNumberCall") fun getPRNumber(): String? = pRNumber
        /**
         * The same clash applies here, because lowercase pRNumber and pONumber still compile to
         * getPRNumber and getPONumber.
         */
        @JvmName("getPONumberCall") fun getPONumber(): String? = pONumber
        @JvmName("getShortTextCall") fun getShortText(): String? = shortText
        @JvmName("getValueCall") fun getValue(): String? = value
        @JvmName("getPlantCall") fun getPlant(): String? = plant
    }
}
