/*
 * Holds the Gson models for one PR list response, read from JSON and never computed locally. Base
 * wraps a list of Result records. Each Result carries its own ListOfPRItems, and each item can
 * nest a PRSubItemCollection whose results list holds SubSResults rows. __metadata is shared by
 * items and sub-rows. Every constructor parameter is nullable and defaults to null, so Kotlin also
 * emits a no-argument constructor; Gson builds through it, and any key missing from the JSON stays
 * null rather than failing.
 */
package com.obridex.sam.Models.Services.Procurement.PR

import com.google.gson.annotations.SerializedName

/**
 * Used only as a namespace grouping the nested models, so callers refer to them as
 * PRListModel.Base, PRListModel.Result and so on. It holds no state of its own.
 */
class PRListModel {

    /**
     * Top-level envelope of the response. The status, error and session fields are only carried
     * here, and nothing in this class checks them. Result is nullable, so callers must handle both
     * a missing list and an empty one, for example StatusCode set with Result absent.
     */
    data class Base (

        @SerializedName("StatusCode")
        val StatusCode : Int? = null,
        @SerializedName("ErrorMessage")
        val ErrorMessage : String? = null,
        @SerializedName("SessionId")
        val SessionId : String? = null,
        @SerializedName("Token")
        val Token : String? = null,
        @SerializedName("Result")
        val result : MutableList<Result>? = null,
        @SerializedName("Timestamp")
        val Timestamp : String? = null
    )

    /**
     * One header record with approval data in five numbered groups: the unnumbered set is stage 1,
     * then 2 through 5, each with Processor, ProcName, Progress and Status. Gson matches fields by
     * the SerializedName keys, not the property names, so the mixed capitalisation can be renamed
     * in Kotlin as long as the annotations stay. The prNumber getter has no backing field, so Gson
     * neither fills nor writes it, and it is left out of equals and copy.
     */
    data class Result (

        @SerializedName("DocumentType")
        val documentType : String? = null,
        @SerializedName("PRNumber")
        val PRNumber : String? = null,
        @SerializedName("ItemCategory")
        val itemCategory : String? = null,
        @SerializedName("AcctAssignCategory")
        val acctAssignCategory : String? = null,
        @SerializedName("Date")
        val date : String? = null,
        @SerializedName("Processor")
        val Processor : String? = null,
        @SerializedName("ProcName")
        val ProcName : String? = null,
        @SerializedName("Progress")
        val progress : String? = null,
        @SerializedName("Status")
        val status : String? = null,
        @SerializedName("Processor2")
        val Processor2 : String? = null,
        @SerializedName("ProcName2")
        val ProcName2 : String? = null,
        @SerializedName("Progress2")
        val Progress2 : String? = null,
        @SerializedName("Status2")
        val status2 : String? = null,
        @SerializedName("Processor3")
        val Processor3 : String? = null,
        @SerializedName("ProcName3")
        val ProcName3 : String? = null,
        @SerializedName("Progress3")
        val Progress3 : String? = null,
        @SerializedName("Status3")
        val status3 : String? = null,
        @SerializedName("Processor4")
        val Processor4 : String? = null,
        @SerializedName("ProcName4")
        val ProcName4 : String? = null,
        @SerializedName("Progress4")
        val Progress4 : String? = null,
        @SerializedName("Status4")
        val status4 : String? = null,
        @SerializedName("Processor5")
        val Processor5 : String? = null,
        @SerializedName("ProcName5")
        val ProcName5 : String? = null,
        @SerializedName("Progress5")
        val Progress5 : String? = null,
        @SerializedName("Status5")
        val status5 : String? = null,
        @SerializedName("ApprovalNote")
        val approvalNote : String? = null,
        @SerializedName("ListOfPRItems")
        val listOfPRItems : List<ListOfPRItems>? = null
    ) {
        // The callers read these under other spellings.
        val prNumber: String? get() = PRNumber
    }

    /**
     * One line item. It has six numbered approval groups, one more than Result, and release dates
     * only for stages 2 to 6. The pRSubItemCollection alias needs the JvmName annotation because
     * its default JVM getter, getPRSubItemCollection, would clash with the getter of the
     * PRSubItemCollection property. Reordering these constructor parameters changes the componentN
     * order that destructuring callers rely on.
     */
    data class ListOfPRItems (

        @SerializedName("__metadata")
        val __metadata : __metadata? = null,
        @SerializedName("PRNumber")
        val prNumber : String? = null,
        @SerializedName("PRItem")
        val PRItem : String? = null,
        @SerializedName("DocumentType")
        val DocumentType : String? = null,
        @SerializedName("Material")
        val material : String? = null,
        @SerializedName("ShortText")
        val shortText : String? = null,
        @SerializedName("MaterialGroup")
        val materialGroup : String? = null,
        @SerializedName("PurGroup")
        val PurGroup : String? = null,
        @SerializedName("Quantity")
        val quantity : String? = null,
        @SerializedName("TotalPrice")
        val totalPrice : String? = null,
        @SerializedName("Unit")
        val unit : String? = null,
        @SerializedName("ItemCategory")
        val ItemCategory : String? = null,
        @SerializedName("AcctAssignCategory")
        val AcctAssignCategory : String? = null,
        @SerializedName("Plant")
        val plant : String? = null,
        @SerializedName("Price")
        val price : String? = null,
        @SerializedName("Date")
        val date : String? = null,
        @SerializedName("Processor")
        val processor : String? = null,
        @SerializedName("ProcName")
        val ProcName : String? = null,
        @SerializedName("Progress")
        val Progress : String? = null,
        @SerializedName("Status")
        val status : String? = null,
        @SerializedName("Processor2")
        val Processor2 : String? = null,
        @SerializedName("ProcName2")
        val ProcName2 : String? = null,
        @SerializedName("Progress2")
        val Progress2 : String? = null,
        @SerializedName("Status2")
        val Status2 : String? = null,
        @SerializedName("Processor3")
        val Processor3 : String? = null,
        @SerializedName("ProcName3")
        val ProcName3 : String? = null,
        @SerializedName("Progress3")
        val Progress3 : String? = null,
        @SerializedName("Status3")
        val Status3 : String? = null,
        @SerializedName("Processor4")
        val Processor4 : String? = null,
        @SerializedName("ProcName4")
        val ProcName4 : String? = null,
        @SerializedName("Progress4")
        val Progress4 : String? = null,
        @SerializedName("Status4")
        val Status4 : String? = null,
        @SerializedName("Processor5")
        val Processor5 : String? = null,
        @SerializedName("ProcName5")
        val ProcName5 : String? = null,
        @SerializedName("Progress5")
        val Progress5 : String? = null,
        @SerializedName("Status5")
        val Status5 : String? = null,
        @SerializedName("Processor6")
        val Processor6 : String? = null,
        @SerializedName("ProcName6")
        val ProcName6 : String? = null,
        @SerializedName("Progress6")
        val Progress6 : String? = null,
        @SerializedName("Status6")
        val Status6 : String? = null,
        @SerializedName("RelDate2")
        val relDate2 : String? = null,
        @SerializedName("RelDate3")
        val relDate3 : String? = null,
        @SerializedName("RelDate4")
        val relDate4 : String? = null,
        @SerializedName("RelDate5")
        val RelDate5 : String? = null,
        @SerializedName("RelDate6")
        val RelDate6 : String? = null,
        @SerializedName("ApprovalNote")
        val ApprovalNote : String? = null,
        @SerializedName("GLAccount")
        val GLAccount : String? = null,
        @SerializedName("CostCentre")
        val costCentre : String? = null,
        @SerializedName("PurOrg")
        val purOrg : String? = null,
        @SerializedName("StorageLocation")
        val StorageLocation : String? = null,
        @SerializedName("TrackingNo")
        val TrackingNo : String? = null,
        @SerializedName("PRSubItemCollection")
        val PRSubItemCollection : PRSubItemCollection? = null,
        @SerializedName("HeaderText")
        val headerText : String? = null,
        @SerializedName("Currency")
        val currency : String? = null
    ) {
        // The callers read these under other spellings.
        @get:JvmName("pRSubItemCollectionAlias") val pRSubItemCollection: PRSubItemCollection? get() = PRSubItemCollection
    }

    /**
     * Per-entry metadata block; its lowercase property name is kept so the class reads like its
     * JSON key, and Gson maps it through the annotation either way. Shared by ListOfPRItems and
     * SubSResults, so a change here affects both.
     */
    data class __metadata (

        @SerializedName("id") val id : String? = null,
        @SerializedName("uri") val uri : String? = null,
        @SerializedName("type") val type : String? = null
    )

    /**
     * Wrapper matching the nested JSON object that holds the sub-rows under a lowercase results
     * key. Callers therefore reach the rows through item.PRSubItemCollection?.results, with a null
     * check at each level. Unlike the other models, results is a var, so code holding an instance
     * can replace the list after parsing.
     */
    data class PRSubItemCollection (

        @SerializedName("results")
        var results: List<SubSResults>? = null
    )

    /**
     * One sub-row of an item. Amounts such as quantity, grossPrice and netPrice stay as strings,
     * so any arithmetic or sorting needs the caller to parse them and handle null or malformed
     * values. PRItem ties the row back to the PRItem of its parent ListOfPRItems, but nothing here
     * checks that they match.
     */
    data class SubSResults (

        @SerializedName("__metadata")
        val __metadata : __metadata? = null,
        @SerializedName("PRItem")
        val PRItem : String? = null,
        @SerializedName("Line")
        val line : String? = null,
        @SerializedName("ServiceNo")
        val serviceNo : String? = null,
        @SerializedName("ShortText2")
        val shortText2 : String? = null,
        @SerializedName("Quantity")
        val quantity : String? = null,
        @SerializedName("Unit")
        val unit : String? = null,
        @SerializedName("GrossPrice")
        val grossPrice : String? = null,
        @SerializedName("Currency")
        val currency : String? = null,
        @SerializedName("SerialNo")
        val serialNo : String? = null,
        @SerializedName("CostCentre")
        val costCentre : String? = null,
        @SerializedName("GLAccount")
        val gLAccount : String? = null,
        @SerializedName("NetPrice")
        val netPrice : String? = null
    )

}
