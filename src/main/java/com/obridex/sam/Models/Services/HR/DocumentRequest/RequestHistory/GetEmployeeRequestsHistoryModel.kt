/*
 * Maps, for Gson, a JSON reply made of a status envelope, Base, whose Result array holds Results
 * entries. Each entry carries codes, an effective start date and one nested MList record, which in
 * turn holds a metadata object. Every property is nullable with a null default, so a key missing
 * from the JSON stays null and readers must check for it. The nested classes share no state; the
 * outer class only groups them.
 */
package com.obridex.sam.Models.Services.HR.DocumentRequest.RequestHistory

import com.google.gson.annotations.SerializedName

class GetEmployeeRequestsHistoryModel {
    data class Base(
        @SerializedName("StatusCode") val StatusCode: Int? = null,
        @SerializedName("ErrorMessage") val ErrorMessage: String? = null,
        @SerializedName("SessionId") val SessionId: String? = null,
        @SerializedName("Token") val Token: String? = null,
        @SerializedName("Result") val result: List<Results>? = null,
        @SerializedName("Timestamp") val Timestamp: String? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getResultCall") fun getResult(): List<Results>? = result
    }

    /**
     * The "list" key holds one object, which is decoded into a single MList rather than a
     * collection.
     */
    data class Results(
        @SerializedName("EffectivestartDate") val EffectivestartDate: String? = null,
        @SerializedName("Code") val code: String? = null,
        @SerializedName("externalValue") val externalValue: String? = null,
        @SerializedName("RequestCode") val requestCode: String? = null,
        @SerializedName("RequestExternalValue") val requestExternalValue: String? = null,
        @SerializedName("list") val list: MList? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getEffectivestartDateCall") fun getEffectivestartDate(): String? = EffectivestartDate
        /**
         * Each accessor needs its own JvmName because the property already compiles to a getter
         * with the same JVM signature, and two getCode() methods would clash, so Java callers
         * reach this one as getCodeCall.
         */
        @JvmName("getCodeCall") fun getCode(): String? = code
        @JvmName("getExternalValueCall") fun getExternalValue(): String? = externalValue
        @JvmName("getRequestCodeCall") fun getRequestCode(): String? = requestCode
        @JvmName("getRequestExternalValueCall") fun getRequestExternalValue(): String? = requestExternalValue
        @JvmName("getListCall") fun getList(): MList? = list
    }

    /**
     * Only four of these fields get an extra accessor, and the rest are read through their plain
     * property getters.
     */
    data class MList(
        @SerializedName("__metadata") val __metadata: metadata? = null,
        @SerializedName("externalCode") val externalCode: String? = null,
        @SerializedName("lastModifiedDateTime") val lastModifiedDateTime: String? = null,
        @SerializedName("lastModifiedBy") val lastModifiedBy: String? = null,
        @SerializedName("createdDateTime") val createdDateTime: String? = null,
        @SerializedName("mdfSystemRecordStatus") val mdfSystemRecordStatus: String? = null,
        @SerializedName("createdBy") val createdBy: String? = null,
        @SerializedName("externalName") val externalName: String? = null,
        @SerializedName("cust_Doc_Gen_Request_Parent_externalCode") val cust_Doc_Gen_Request_Parent_externalCode: String? = null,
        @SerializedName("cust_RequestReason") val cust_RequestReason: String? = null,
        @SerializedName("cust_Comments") val cust_Comments: String? = null,
        @SerializedName("cust_Document") val cust_Document: String? = null,
        @SerializedName("cust_Doc_Gen_Request_Parent_mdfSystemEffectiveStartDate") val cust_Doc_Gen_Request_Parent_mdfSystemEffectiveStartDate: String? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("get__metadataCall") fun get__metadata(): metadata? = __metadata
        @JvmName("getExternalCodeCall") fun getExternalCode(): String? = externalCode
        @JvmName("getCust_CommentsCall") fun getCust_Comments(): String? = cust_Comments
        @JvmName("getCust_Doc_Gen_Request_Parent_mdfSystemEffectiveStartDateCall") fun getCust_Doc_Gen_Request_Parent_mdfSystemEffectiveStartDate(): String? = cust_Doc_Gen_Request_Parent_mdfSystemEffectiveStartDate
    }

    /**
     * Filled from the __metadata object inside each MList, and uri and type stay null when that
     * object leaves them out.
     */
    data class metadata(
        @SerializedName("uri") val uri: String? = null,
        @SerializedName("type") val type: String? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getUriCall") fun getUri(): String? = uri
        @JvmName("getTypeCall") fun getType(): String? = type
    }
}
