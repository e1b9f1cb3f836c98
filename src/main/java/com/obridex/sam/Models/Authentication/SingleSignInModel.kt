/*
 * Maps sign-in JSON onto Gson-annotated Kotlin data classes: a user record and a role list, each
 * wrapped in a `d` object with `__metadata`, plus a broad Base response holding session values,
 * token blocks, a result status and the roles. The classes only hold data, and parsing happens
 * wherever Gson is handed one of these types. Every property is nullable with a null default.
 */
package com.obridex.sam.Models.Authentication

import com.google.gson.annotations.SerializedName

/**
 * Has no state of its own and only groups the nested types.
 */
class SingleSignInModel {

    /**
     * The JSON object under `d` becomes MetaData, and a missing `d` leaves d null, so callers must
     * check it.
     */
    data class LoginDModel(
        @SerializedName("d")
        val d: MetaData? = null
    )

    /**
     * Because every parameter has a default, Kotlin also emits a no-argument constructor, which
     * Gson uses, so absent keys stay null.
     */
    data class MetaData(
        @SerializedName("__metadata")
        val __metadata: _metadata? = null,
        @SerializedName("UserID")
        val UserID: String? = null,
        @SerializedName("FirstName")
        val FirstName: String? = null,
        @SerializedName("LastName")
        val LastName: String? = null,
        @SerializedName("FullName")
        val FullName: String? = null
    )

    /**
     * Shared by MetaData and DataResults for their `__metadata` object.
     */
    data class _metadata(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("uri")
        val uri: String? = null,
        @SerializedName("type")
        val type: String? = null
    )

    /**
     * Uses the same `d` envelope, but here it holds a `results` array, and Base also embeds this
     * class under `Roles`.
     */
    data class Roles(
        @SerializedName("d")
        val d: RolesDta?= null
    )
    /**
     * An empty array gives an empty list, while a missing key leaves results null, so callers must
     * handle both.
     */
    data class RolesDta(
        @SerializedName("results")
        val results: List<DataResults>? = null
    )
    /**
     * The JSON key `Role` fills the lower-case property role.
     */
    data class DataResults(
        @SerializedName("__metadata")
        val __metadata: _metadata? = null,
        @SerializedName("email")
        val email: String? = null,
        @SerializedName("Uname")
        val Uname: String? = null,
        @SerializedName("Role")
        val role: String? = null,
        @SerializedName("RoleDesc")
        val RoleDesc: String? = null,
        @SerializedName("EmpNo")
        val EmpNo: String? = null,
        @SerializedName("FullName")
        val FullName: String? = null
    )

    /**
     * Keys match case-sensitively, so `statusCode` would not fill StatusCode. The types Result and
     * MicrosoftDetails resolve to the nested classes, not kotlin.Result.
     */
    data class Base(
        @SerializedName("StatusCode")
        val StatusCode:Int?=null,
        @SerializedName("SessionId")
        val SessionId:String?=null,
        @SerializedName("Token")
        val Token:String?=null,
        @SerializedName("MobileNumber")
        val MobileNumber:String?=null,
        @SerializedName("CSRFToken")
        val CSRFToken:String?=null,
        @SerializedName("SAML")
        val SAML:String?=null,
        @SerializedName("SAPCookie")
        val SAPCookie:String?=null,
        @SerializedName("SAPClient")
        val SAPClient:String?=null,
        @SerializedName("RelayState")
        val RelayState:String?=null,
        @SerializedName("MicrosoftDetails")
        val MicrosoftDetails: MicrosoftDetails?=null,
        @SerializedName("successfactortoken")
        val successfactortoken: Successfactortoken?=null,
        @SerializedName("ErrorMessage")
        val ErrorMessage:String?=null,
        @SerializedName("Result")
        val Result: Result?=null,
        @SerializedName("Roles")
        val roles: Roles?=null,
        @SerializedName("Timestamp")
        val Timestamp:String?=null
    )
    /**
     * Gson's string adapter also accepts JSON numbers and booleans, so expires_in 3599 arrives as
     * "3599" and IsCanceled true arrives as "true".
     */
    data class MicrosoftDetails(
        @SerializedName("Result")
        val Result: MDResult?=null,
        @SerializedName("Id")
        val Id:String?=null,
        @SerializedName("Exception")
        val Exception:String?=null,
        @SerializedName("Status")
        val Status:String?=null,
        @SerializedName("IsCanceled")
        val IsCanceled:String?=null,
        @SerializedName("IsCompleted")
        val IsCompleted:String?=null,
        @SerializedName("CreationOptions")
        val CreationOptions:String?=null,
        @SerializedName("AsyncState")
        val AsyncState:String?=null,
        @SerializedName("IsFaulted")
        val IsFaulted:String?=null,
        @SerializedName("token_type")
        val token_type:String?=null,
        @SerializedName("scope")
        val scope:String?=null,
        @SerializedName("expires_in")
        val expires_in:String?=null,
        @SerializedName("ext_expires_in")
        val ext_expires_in:String?=null,
        @SerializedName("access_token")
        val access_token:String?=null
    )
    /**
     * expires_in is a string here too, so a lifetime must be parsed before any arithmetic.
     */
    data class MDResult(
        @SerializedName("access_token")
        val access_token: String?=null,
        @SerializedName("token_type")
        val token_type: String?=null,
        @SerializedName("expires_in")
        val expires_in: String?=null,
        @SerializedName("refresh_token")
        val refresh_token: String?=null
    )
    /**
     * errorHttpCode is a string, so a numeric 401 in the JSON arrives as "401".
     */
    data class Successfactortoken(
        @SerializedName("access_token")
        val access_token: String?=null,
        @SerializedName("token_type")
        val token_type: String?=null,
        @SerializedName("expires_in")
        val expires_in: String?=null,
        @SerializedName("errorHttpCode")
        val errorHttpCode: String?=null,
        @SerializedName("errorMessage")
        val errorMessage: String?=null
    )
    /**
     * Success and Retry are nullable, so a missing key gives null rather than false, and a check
     * like Success == true treats an absent value as failure.
     */
    data class Result(
        @SerializedName("Success")
        val Success: Boolean?=null,
        @SerializedName("ResultValue")
        val ResultValue: String?=null,
        @SerializedName("Message")
        val Message: String?=null,
        @SerializedName("AuthMethodId")
        val AuthMethodId: String?=null,
        @SerializedName("ErrCode")
        val ErrCode: String?=null,
        @SerializedName("Retry")
        val Retry: Boolean?=null,
        @SerializedName("FlowToken")
        val FlowToken: String?=null,
        @SerializedName("Ctx")
        val Ctx: String?=null,
        @SerializedName("SessionId")
        val SessionId: String?=null,
        @SerializedName("CorrelationId")
        val CorrelationId: String?=null,
        @SerializedName("Timestamp")
        val Timestamp: String?=null,
        @SerializedName("Entropy")
        val Entropy: String?=null
    )
}
