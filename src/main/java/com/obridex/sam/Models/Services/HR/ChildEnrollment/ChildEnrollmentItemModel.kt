/*
 * Gson mapping for a single child-enrollment item. Base wraps status, error message and timestamp
 * around one Result.
 */
package com.obridex.sam.Models.Services.HR.ChildEnrollment

import com.google.gson.annotations.SerializedName

class ChildEnrollmentItemModel {
    data class Base(
        @SerializedName("StatusCode") val StatusCode:Int? = null,
        @SerializedName("ErrorMessage") val ErrorMessage:String? = null,
        @SerializedName("Result") val Result: Result? = null,
        @SerializedName("Timestamp") val Timestamp:String? = null
    )

    /**
     * All fields are mutable nullable Strings, so isEnrolled, Day and Date stay as raw text.
     * Callers can change them after parsing.
     */
    data class Result(
        @SerializedName("id") var id:String? = null,
        @SerializedName("child") var child:String? = null,
        @SerializedName("benefit") var benefit:String? = null,
        @SerializedName("isEnrolled") var isEnrolled:String? = null,
        @SerializedName("Day") var Day:String? = null,
        @SerializedName("Date") var Date:String? = null
    )
}
