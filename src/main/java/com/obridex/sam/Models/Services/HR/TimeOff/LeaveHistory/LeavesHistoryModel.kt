/*
 * Holds the Gson models for a leave-history reply, so the JSON maps onto Kotlin objects with no
 * hand-written parsing. Base is the top-level envelope, and its result list holds one Result per
 * time type. Each Result holds the leave records for that time type. Each record links to its user
 * and creator through small objects that carry only a uri. Every property is nullable and defaults
 * to null, so a key that is absent from the JSON leaves its property null rather than failing.
 */
package com.obridex.sam.Models.Services.HR.TimeOff.LeaveHistory

import com.google.gson.annotations.SerializedName

/**
 * Only groups the nested models and has no members of its own. The nested classes are not inner,
 * so each one can be created without an instance of this outer class.
 */
class LeavesHistoryModel {

    /**
     * The SerializedName strings, not the Kotlin names, set which JSON keys are read. The key
     * "Result" lands in the lowercase property result, so renaming a property is harmless but
     * editing an annotation string breaks the mapping. Callers should check StatusCode and
     * ErrorMessage before reading result, which can be null.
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
            val Timestamp: String? = null
    )

    /**
     * TimeType and timeTypeName both come from the server as given; nothing here checks that they
     * match the timeType in each record of listOfLeaveHistory.
     */
    data class Result(
            @SerializedName("TimeType")
            val TimeType: String? = null,
            @SerializedName("TimeTypeName")
            val timeTypeName: String? = null,
            @SerializedName("ListOfLeaveHistory")
            val listOfLeaveHistory: List<ListOfLeaveHistory>? = null
    )

    /**
     * Every field is a String, including quantities such as quantityInDays and flag-like fields
     * such as editable. Gson keeps them as text, so callers must parse them and handle a null or
     * malformed value themselves.
     */
    data class ListOfLeaveHistory(
            @SerializedName("__metadata")
            val __metadata: __metadata? = null,
            @SerializedName("externalCode")
            val externalCode: String? = null,
            @SerializedName("lastModifiedDateTime")
            val lastModifiedDateTime: String? = null,
            @SerializedName("endDate")
            val endDate: String? = null,
            @SerializedName("entityUUID")
            val entityUUID: String? = null,
            @SerializedName("loaActualReturnDate")
            val loaActualReturnDate: String? = null,
            @SerializedName("createdDateTime")
            val createdDateTime: String? = null,
            @SerializedName("timeType")
            val timeType: String? = null,
            @SerializedName("physicalEndDate")
            val physicalEndDate: String? = null,
            @SerializedName("loaExpectedReturnDate")
            val loaExpectedReturnDate: String? = null,
            @SerializedName("flexibleRequesting")
            val flexibleRequesting: String? = null,
            @SerializedName("timeRecordOrigin")
            val timeRecordOrigin: String? = null,
            @SerializedName("mdfSystemRecordStatus")
            val mdfSystemRecordStatus: String? = null,
            @SerializedName("quantityInHours")
            val quantityInHours: String? = null,
            @SerializedName("loaStartJobInfoId")
            val loaStartJobInfoId: String? = null,
            @SerializedName("startDate")
            val startDate: String? = null,
            @SerializedName("displayQuantity")
            val displayQuantity: String? = null,
            @SerializedName("quantityInDays")
            val quantityInDays: String? = null,
            @SerializedName("startTime")
            val startTime: String? = null,
            @SerializedName("loaEndJobInfoId")
            val loaEndJobInfoId: String? = null,
            @SerializedName("approvalStatus")
            val approvalStatus: String? = null,
            @SerializedName("cancellationWorkflowRequestId")
            val cancellationWorkflowRequestId: String? = null,
            @SerializedName("deductionQuantity")
            val deductionQuantity: String? = null,
            @SerializedName("editable")
            val editable: String? = null,
            @SerializedName("lastModifiedBy")
            val lastModifiedBy: String? = null,
            @SerializedName("physicalStartDate")
            val physicalStartDate: String? = null,
            @SerializedName("workflowRequestId")
            val workflowRequestId: String? = null,
            @SerializedName("undeterminedEndDate")
            val undeterminedEndDate: String? = null,
            @SerializedName("userId")
            val userId: String? = null,
            @SerializedName("recurrenceGroup")
            val recurrenceGroup: String? = null,
            @SerializedName("createdBy")
            val createdBy: String? = null,
            @SerializedName("workflowInitiatedByAdmin")
            val workflowInitiatedByAdmin: String? = null,
            @SerializedName("comment")
            val comment: String? = null,
            @SerializedName("endTime")
            val endTime: String? = null,
            @SerializedName("fractionQuantity")
            val fractionQuantity: String? = null,
            @SerializedName("originalQuantityInDays")
            val originalQuantityInDays: String? = null,
            @SerializedName("userIdNav")
            val userIdNav: userIdNav? = null,
            @SerializedName("createdByNav")
            val createdByNav: createdByNav? = null
    )

    /**
     * Holds only a __deferred link, with no user fields, so any user details must be fetched
     * separately through that uri.
     */
    data class userIdNav(
            @SerializedName("__deferred")
            val __deferred: __deferred? = null
    )

    /**
     * Shared by userIdNav and createdByNav, so a change here affects both navigation links.
     */
    data class __deferred(
            @SerializedName("uri")
            val uri: String? = null
    )

    data class createdByNav(
            @SerializedName("__deferred")
            val __deferred: __deferred? = null
    )

    /**
     * Per-record descriptive data, with the uri and type strings stored as received.
     */
    data class __metadata(
            @SerializedName("uri")
            val uri: String? = null,
            @SerializedName("type")
            val type: String? = null
    )

}
