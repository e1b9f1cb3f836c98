/*
 * Describes, for Gson, the JSON of a list of purchase requisitions awaiting approval, and keeps
 * each parsed object Serializable. Base is the outer envelope and holds a list of Results, one per
 * requisition header. Each header nests its line items as ListOfPRItems, and each item nests its
 * service sub-lines under InboxSubItemCollection.results. Every field is nullable and defaults to
 * null, so callers must null-check at each level before reading down the chain. The small accessor
 * blocks expose the same values under additional names.
 */
package com.obridex.sam.Models.Services.Procurement.PR

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Holds no state or behaviour of its own and only groups the nested model types, which code
 * reaches as PRPendingApprovalsModel.Base, PRPendingApprovalsModel.Results and so on.
 */
class PRPendingApprovalsModel {

    /**
     * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor;
     * Gson can build instances through it, and keys missing from the JSON keep their null default.
     * The JSON key "Result" maps to the lower-case property result.
     */
    data class Base(
        @SerializedName("StatusCode") val StatusCode: Int? = null,
        @SerializedName("ErrorMessage") val ErrorMessage: String? = null,
        @SerializedName("SessionId") val SessionId: String? = null,
        @SerializedName("Token") val Token: String? = null,
        @SerializedName("Result") val result: List<Results>? = null,
        @SerializedName("Timestamp") val Timestamp: String? = null
    ) : Serializable

    /**
     * The approval stages are flattened into numbered groups: the unnumbered Processor, ProcName,
     * Progress and Status fields form the first stage, and suffixes 2 to 5 form the later ones. At
     * this level only Processor6 is declared for a sixth stage. Numbers and dates arrive as
     * strings, so any arithmetic or sorting must parse them and handle null.
     */
    data class Results(
        @SerializedName("DocumentType") val documentType: String? = null,
        @SerializedName("PRNumber") val prNumber: String? = null,
        @SerializedName("ItemCategory") val itemCategory: String? = null,
        @SerializedName("AcctAssignCategory") val acctAssignCategory: String? = null,
        @SerializedName("Date") val date: String? = null,
        @SerializedName("Processor") val Processor: String? = null,
        @SerializedName("ProcName") val ProcName: String? = null,
        @SerializedName("Progress") val Progress: String? = null,
        @SerializedName("Status") val status: String? = null,
        @SerializedName("Processor2") val Processor2: String? = null,
        @SerializedName("ProcName2") val ProcName2: String? = null,
        @SerializedName("Progress2") val Progress2: String? = null,
        @SerializedName("Status2") val status2: String? = null,
        @SerializedName("Processor3") val Processor3: String? = null,
        @SerializedName("ProcName3") val ProcName3: String? = null,
        @SerializedName("Progress3") val Progress3: String? = null,
        @SerializedName("Status3") val status3: String? = null,
        @SerializedName("Processor4") val Processor4: String? = null,
        @SerializedName("ProcName4") val ProcName4: String? = null,
        @SerializedName("Progress4") val Progress4: String? = null,
        @SerializedName("Status4") val status4: String? = null,
        @SerializedName("Processor5") val Processor5: String? = null,
        @SerializedName("ProcName5") val ProcName5: String? = null,
        @SerializedName("Progress5") val Progress5: String? = null,
        @SerializedName("Status5") val status5: String? = null,
        @SerializedName("Processor6") val Processor6: String? = null,
        @SerializedName("ApprovalNote") val ApprovalNote: String? = null,
        @SerializedName("ListOfPRItems") val listOfPRItems: List<ListOfPRItems>? = null
    ) : Serializable {
        // The callers read these under other spellings.
        val PRNumber: String? get() = prNumber
        // Both PRNumber and this property would compile to a JVM getter named getPRNumber, so this
        // getter is renamed to avoid the clash; all the aliases return prNumber unchanged.
        @get:JvmName("pRNumberAlias") val pRNumber: String? get() = prNumber
        // The explicit getter functions clash with generated property getters of the same JVM name
        // (PRNumber, date, status, listOfPRItems). JvmName gives them distinct bytecode names,
        // while Kotlin callers still write getPRNumber() and so on.
        @JvmName("getPRNumberCall") fun getPRNumber(): String? = prNumber
        @JvmName("getDateCall") fun getDate(): String? = date
        @JvmName("getStatusCall") fun getStatus(): String? = status
        // Returns the same list reference held by listOfPRItems, which may be null when the header
        // has no items in the response.
        @JvmName("getListOfPRItemsCall") fun getListOfPRItems(): List<ListOfPRItems>? = listOfPRItems
    }

    /**
     * One requisition line item, using the same numbered stage scheme as Results. Here ProcName6,
     * Progress6 and Status6 exist, but there is no Processor6. Release dates start at RelDate2.
     * Nested __metadata and InboxSubItemCollection are Serializable as well, so Java serialization
     * of an item can reach its whole sub-tree.
     */
    data class ListOfPRItems(
        @SerializedName("__metadata") val __metadata: __metadata? = null,
        @SerializedName("WrkId") val wrkId: String? = null,
        @SerializedName("UserName") val userName: String? = null,
        @SerializedName("Timestamp") val timestamp: String? = null,
        @SerializedName("TaskId") val taskId: String? = null,
        @SerializedName("Subject") val subject: String? = null,
        @SerializedName("PRNumber") val pRNumber: String? = null,
        @SerializedName("PRItem") val prItem: String? = null,
        @SerializedName("DocumentType") val DocumentType: String? = null,
        @SerializedName("Material") val material: String? = null,
        @SerializedName("ShortText") val shortText: String? = null,
        @SerializedName("MaterialGroup") val MaterialGroup: String? = null,
        @SerializedName("MatGrp") val matGrp: String? = null,
        @SerializedName("PurGroup") val PurGroup: String? = null,
        @SerializedName("Quantity") val quantity: String? = null,
        @SerializedName("Unit") val unit: String? = null,
        @SerializedName("ItemCategory") val ItemCategory: String? = null,
        @SerializedName("AcctAssignCategory") val AcctAssignCategory: String? = null,
        @SerializedName("Plant") val plant: String? = null,
        @SerializedName("Price") val price: String? = null,
        @SerializedName("TotalPrice") val totalPrice: String? = null,
        @SerializedName("Date") val date: String? = null,
        @SerializedName("Processor") val processor: String? = null,
        @SerializedName("PurOrg") val purOrg: String? = null,
        @SerializedName("ProcName") val ProcName: String? = null,
        @SerializedName("Progress") val Progress: String? = null,
        @SerializedName("Status") val status: String? = null,
        @SerializedName("Processor2") val Processor2: String? = null,
        @SerializedName("ProcName2") val ProcName2: String? = null,
        @SerializedName("Progress2") val Progress2: String? = null,
        @SerializedName("Status2") val Status2: String? = null,
        @SerializedName("Processor3") val Processor3: String? = null,
        @SerializedName("ProcName3") val ProcName3: String? = null,
        @SerializedName("Progress3") val Progress3: String? = null,
        @SerializedName("Status3") val Status3: String? = null,
        @SerializedName("Processor4") val Processor4: String? = null,
        @SerializedName("ProcName4") val ProcName4: String? = null,
        @SerializedName("Progress4") val Progress4: String? = null,
        @SerializedName("Status4") val Status4: String? = null,
        @SerializedName("Processor5") val Processor5: String? = null,
        @SerializedName("ProcName5") val ProcName5: String? = null,
        @SerializedName("Progress5") val Progress5: String? = null,
        @SerializedName("Status5") val Status5: String? = null,
        @SerializedName("ApprovalNote") val ApprovalNote: String? = null,
        @SerializedName("ProcName6") val ProcName6: String? = null,
        @SerializedName("Progress6") val Progress6: String? = null,
        @SerializedName("Status6") val Status6: String? = null,
        @SerializedName("RelDate2") val relDate2: String? = null,
        @SerializedName("RelDate3") val relDate3: String? = null,
        @SerializedName("RelDate4") val relDate4: String? = null,
        @SerializedName("RelDate5") val RelDate5: String? = null,
        @SerializedName("RelDate6") val RelDate6: String? = null,
        @SerializedName("GLAccount") val glAccount: String? = null,
        @SerializedName("HeaderText") val headerText: String? = null,
        @SerializedName("CostCentre") val costCentre: String? = null,
        @SerializedName("Attach") val Attach: String? = null,
        @SerializedName("PlantTxt") val plantTxt: String? = null,
        @SerializedName("InboxSubItemCollection") val inboxSubItemCollection: InboxSubItemCollection? = null,
        @SerializedName("Currency") val currency: String? = null
    ) : Serializable {
        // The callers read these under other spellings.
        @JvmName("getWrkIdCall") fun getWrkId(): String? = wrkId
        // Each of these functions has the same JVM name as the getter Kotlin generates for its
        // lower-case property, so it is renamed with a Call suffix to keep the class compilable.
        // Kotlin callers can use either form, and both return the same field.
        @JvmName("getUserNameCall") fun getUserName(): String? = userName
        @JvmName("getTimestampCall") fun getTimestamp(): String? = timestamp
        @JvmName("getTaskIdCall") fun getTaskId(): String? = taskId
        @JvmName("getSubjectCall") fun getSubject(): String? = subject
        // Same value as prItem under a capitalised name; its generated getter is getPRItem, so the
        // getPRItem function below also needs a renamed JVM symbol.
        val PRItem: String? get() = prItem
        @JvmName("getPRItemCall") fun getPRItem(): String? = prItem
        @JvmName("getMaterialCall") fun getMaterial(): String? = material
        @JvmName("getShortTextCall") fun getShortText(): String? = shortText
        @JvmName("getPlantCall") fun getPlant(): String? = plant
        @JvmName("getPriceCall") fun getPrice(): String? = price
        // GLAccount and gLAccount would both compile to getGLAccount, so the second getter is
        // given the JvmName gLAccountAlias; both read glAccount.
        val GLAccount: String? get() = glAccount
        @get:JvmName("gLAccountAlias") val gLAccount: String? get() = glAccount
    }

    /**
     * The class name matches the JSON key it is read from, which is why the fields in
     * ListOfPRItems and SubServices share their name with their type.
     */
    data class __metadata(
        @SerializedName("id") val id: String? = null,
        @SerializedName("uri") val uri: String? = null,
        @SerializedName("type") val type: String? = null
    ) : Serializable

    /**
     * The sub-lines come wrapped in an object whose "results" key holds the array, so callers go
     * through inboxSubItemCollection?.results rather than reading a list directly.
     */
    data class InboxSubItemCollection(
        @SerializedName("results") val results: List<SubServices>? = null
    ) : Serializable

    /**
     * One service line under an item. PRItem uses the same JSON key as ListOfPRItems.prItem.
     * Quantity, GrossPrice and ValPrice are strings that may be null, so totals built from them
     * must parse each value and skip or default the nulls.
     */
    data class SubServices(
        @SerializedName("__metadata") val __metadata: __metadata? = null,
        @SerializedName("PRItem") val PRItem: String? = null,
        @SerializedName("Line") val line: String? = null,
        @SerializedName("ServiceNo") val serviceNo: String? = null,
        @SerializedName("ShortText2") val shortText2: String? = null,
        @SerializedName("Quantity") val quantity: String? = null,
        @SerializedName("Unit") val unit: String? = null,
        @SerializedName("GrossPrice") val grossPrice: String? = null,
        @SerializedName("Currency") val currency: String? = null,
        @SerializedName("SerialNo") val serialNo: String? = null,
        @SerializedName("CostCentre") val costCentre: String? = null,
        @SerializedName("GLAccount") val gLAccount: String? = null,
        @SerializedName("ValPrice") val ValPrice: String? = null
    ) : Serializable
}
