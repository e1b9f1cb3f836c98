/*
 * Gson-mapped data classes for an error response body. Base carries status, session, token,
 * message and timestamp fields, and its result nests an Error whose code, Message and Innererror
 * hold the detail down to a list of Errordetails. The capitalised properties and get…Call
 * functions are extra accessors over the same stored fields.
 */
package com.obridex.sam.Models

import com.google.gson.annotations.SerializedName

class ErrorModel {
    data class Base(
        @SerializedName("StatusCode")
        val StatusCode: Int? = null,
        @SerializedName("SessionId")
        val SessionId: String? = null,
        @SerializedName("Token")
        val Token: String? = null,
        @SerializedName("ErrorMessage")
        val errorMessage: String? = null,
        @SerializedName("Result")
        val result: Result? = null,
        @SerializedName("Timestamp")
        val Timestamp: String? = null
    ) {
        // The callers read these under other spellings.
        @get:JvmName("ErrorMessageAlias") val ErrorMessage: String? get() = errorMessage
        /**
         * Kotlin would name this getter getResult, which clashes with the getter of result, so
         * JvmName renames it on the JVM.
         */
        @get:JvmName("ResultAlias") val Result: Result? get() = result
        /**
         * Declared by hand, getResult would also clash with the generated getter of result, so it
         * becomes getResultCall on the JVM while Kotlin code still calls getResult().
         */
        @JvmName("getResultCall") fun getResult(): Result? = result
    }

    data class Result(
        @SerializedName("error")
        val error: Error? = null
    ) {
        // The callers read these under other spellings.
        @get:JvmName("ErrorAlias") val Error: Error? get() = error
        /**
         * Same clash as in Base: this stays getError() in Kotlin but is getErrorCall on the JVM.
         */
        @JvmName("getErrorCall") fun getError(): Error? = error
    }
    data class Error(
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("message")
        val message: Message? = null,
        @SerializedName("innererror")
        val innererror: Innererror? = null
    ) {
        // The callers read these under other spellings.
        @get:JvmName("MessageAlias") val Message: Message? get() = message
        @JvmName("getMessageCall") fun getMessage(): Message? = message
    }

    /**
     * Same code and message shape as Error but with no innererror.
     */
    data class ErrorSF(
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("message")
        val message: Message? = null
    )

    /**
     * The value field holds the message text, and lang holds its language tag.
     */
    data class Message(
        @SerializedName("lang")
        val lang: String? = null,
        @SerializedName("value")
        val value: String? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getValueCall") fun getValue(): String? = value
    }

    /**
     * Unlike the other fields, errordetails has no default and is declared non-null.
     */
    data class Innererror(
        @SerializedName("application")
        val application: Application? = null,
        @SerializedName("transactionid")
        val transactionid: String? = null,
        @SerializedName("timestamp")
        val timestamp: String? = null,
        @SerializedName("errordetails")
        val errordetails: List<Errordetails>
    )

    data class Application(
        @SerializedName("component_id")
        val component_id: String? = null,
        @SerializedName("service_namespace")
        val service_namespace: String? = null,
        @SerializedName("service_id")
        val service_id: String? = null,
        @SerializedName("service_version")
        val service_version: String? = null
    )

    data class Errordetails(
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("severity")
        val severity: String? = null
    )
}
