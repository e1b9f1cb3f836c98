/*
 * Describes for Gson the shape of a JSON reply: status, error text and timestamp wrap Result,
 * whose d object holds the list of benefit entries.
 */
package com.obridex.sam.Models.Services.HR.ChildEnrollment

import com.google.gson.annotations.SerializedName

class GetChildBenefitsModel {


    /**
     * Every field is nullable with a null default, so callers must null-check each one.
     */
    data class Base(
        @SerializedName("StatusCode")
        val StatusCode: Int? = null,

        @SerializedName("ErrorMessage")
        val ErrorMessage: String? = null,

        @SerializedName("Result")
        val result: Result? = null,

        @SerializedName("Timestamp")
        val Timestamp: String? = null
    )
    data class Result(
        @SerializedName("d")
        val d: D? = null
    )

    data class D(
        @SerializedName("results")
        val results : List<Results>? = null
    )

    /**
     * Amount and dates arrive as strings, so any number or date parsing is left to the caller.
     */
    data class Results(

        @SerializedName("__metadata")
        val __metadata: __metadata? = null,

        @SerializedName("benefitEntitlementAmount")
        val benefitEntitlementAmount: String? = null,

        @SerializedName("cust_ChildName")
        val cust_ChildName: String? = null,

        @SerializedName("enrollmentDate")
        val enrollmentDate: String? = null,

        @SerializedName("cust_category")
        val cust_category: String? = null,

        @SerializedName("cust_ChildDOB")
        val cust_ChildDOB: String? = null
    )

    /**
     * Holds the uri and type strings found under each entry's __metadata key.
     */
    data class __metadata(
        @SerializedName("uri")
        val uri: String? = null,

        @SerializedName("type")
        val type: String? = null
    )

}
