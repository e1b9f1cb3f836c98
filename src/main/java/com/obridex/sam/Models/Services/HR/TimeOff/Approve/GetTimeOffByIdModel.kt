/*
 * Gson-annotated, Serializable data classes that mirror the JSON response for one time-off
 * request. The Base envelope holds status, error, session and token fields plus a Result list.
 * Each Result wraps a WorkFlow whose d.results list holds ResultsWF records, which nest user,
 * time-type and attachment objects. Every property is read-only and nullable with a null default,
 * except Base.Timestamp and __metadata.type.
 */
package com.obridex.sam.Models.Services.HR.TimeOff.Approve

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serves only as a namespace for the nested classes and has no members of its own.
 */
class GetTimeOffByIdModel {

    /**
     * Timestamp has no default, so this class has no no-argument constructor and needs a value for
     * it when built in Kotlin.
     */
    data class Base(

        @SerializedName("StatusCode")
        val StatusCode: Int? = null,
        @SerializedName("ErrorMessage")
        val ErrorMessage: String? = null,
        @SerializedName("SessionId")
        val SessionId: String? = null,
        @SerializedName("Token")
        val Token: String? = null,
        @SerializedName("Result")
        val result: List<Result>? = null,
        @SerializedName("Timestamp")
        val Timestamp: String

    ) : Serializable

    /**
     * One element of Base.result; it holds only the workflow wrapper.
     */
    data class Result(
        @SerializedName("WorkFlow")
        val workFlow: WorkFlow? = null

    ) : Serializable

    data class WorkFlow(
        @SerializedName("d")
        val d: D? = null

    ) : Serializable

    /**
     * The d/results nesting and the __metadata objects follow the OData v2 JSON layout, so the
     * serialized names must stay exactly as written.
     */
    data class D(
        @SerializedName("results")
        val results: List<ResultsWF>? = null
    ) : Serializable

    /**
     * Dates, times and quantities stay raw strings here; the Nav properties hold nested related
     * records.
     */
    data class ResultsWF(
        @SerializedName("__metadata")
        val __metadata: __metadata? = null,
        @SerializedName("externalCode")
        val externalCode: String? = null,
        @SerializedName("endDate")
        val endDate: String? = null,
        @SerializedName("timeType")
        val timeType: String? = null,
        @SerializedName("startDate")
        val startDate: String? = null,
        @SerializedName("displayQuantity")
        val displayQuantity: String? = null,
        @SerializedName("quantityInDays")
        val quantityInDays: String? = null,
        @SerializedName("startTime")
        val startTime: String? = null,
        @SerializedName("userId")
        val userId: String? = null,
        @SerializedName("comment")
        val comment: String? = null,
        @SerializedName("createdDateTime")
        val createdDateTime: String? = null,
        @SerializedName("physicalStartDate")
        val physicalStartDate: String? = null,
        @SerializedName("workflowRequestId")
        val workflowRequestId: String? = null,
        @SerializedName("createdBy")
        val createdBy: String? = null,
        @SerializedName("userIdNav")
        val userIdNav: UserIdNav? = null,
        @SerializedName("timeTypeNav")
        val timeTypeNav: TimeTypeNav? = null,
        @SerializedName("cust_attachmentNav")
        val cust_attachmentNav: GetTimeOffByIdModel.cust_attachmentNav? = null

    ) : Serializable

    /**
     * The requesting user's name, email and username as sent.
     */
    data class UserIdNav(
        @SerializedName("__metadata")
        val __metadata: __metadata? = null,
        @SerializedName("firstName")
        val firstName: String? = null,
        @SerializedName("lastName")
        val lastName: String? = null,
        @SerializedName("email")
        val email: String? = null,
        @SerializedName("username")
        val username: String? = null,
        @SerializedName("displayName")
        val displayName: String? = null
    ) : Serializable

    /**
     * Shared by ResultsWF, UserIdNav and cust_attachmentNav; type is its one field without a
     * default.
     */
    data class __metadata(
        @SerializedName("uri")
        val uri: String? = null,
        @SerializedName("type")
        val type: String
    ) : Serializable

    /**
     * Carries only the localized name of the time type.
     */
    data class TimeTypeNav(

        @SerializedName("externalName_localized")
        val externalName_localized: String? = null

    ) : Serializable

    /**
     * ResultsWF names its property of this type with the same identifier, which is why it writes
     * the type as GetTimeOffByIdModel.cust_attachmentNav.
     */
    data class cust_attachmentNav(
        @SerializedName("__metadata")
        val __metadata: __metadata? = null,
        @SerializedName("externalName_localized")
        val externalName_localized: String? = null

    ) : Serializable
}
