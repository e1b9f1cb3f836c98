/*
 * Maps a list-style JSON response onto nested Kotlin data classes that Gson fills by reflection. A
 * Base envelope carries status, error, session and token values plus a list of Results rows. Each
 * row may hold ListOfPOItems entries, and each item may nest a POSubItemCollection of SubResults
 * lines, with __metadata objects on items and sub-lines. Every property is nullable with a null
 * default, so Kotlin emits a no-argument constructor and Gson leaves any key absent from the JSON
 * as null. The getX functions expose some fields under Kotlin names whose JVM names end in Call,
 * because the plain names would clash with the generated property getters.
 */
package com.obridex.sam.Models.Services.Procurement.PO

import com.google.gson.annotations.SerializedName

/**
 * Holds no state of its own and only groups the nested classes, so code elsewhere refers to them
 * as ListOfPOModel.Base, ListOfPOModel.Results and so on.
 */
class ListOfPOModel {
    /**
     * Top-level object of the response. The Kotlin property names may differ from the JSON keys,
     * as result does for "Result", because only the SerializedName strings drive the mapping.
     * Renaming a property is harmless to parsing, but editing an annotation string silently leaves
     * that value null. A null result means the key was missing or null, which callers must tell
     * apart from an empty list.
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
        val result: MutableList<Results>? = null,
        @SerializedName("Timestamp")
        val Timestamp: String? = null
    )
    /**
     * One flat row that repeats processor, progress and status in six numbered slots, the first
     * without a suffix. Release date and time are kept only for slots 2 to 6, since slot 1 uses
     * Date and Time. It also repeats item fields found in ListOfPOItems, but it has no ProcName2
     * to ProcName6, TotalPrice or Currency, so code that reads those needs the nested items.
     */
    data class Results(
        @SerializedName("DocumentType")
        val DocumentType: String? = null,
        @SerializedName("PRNumber")
        val PRNumber: String? = null,
        @SerializedName("PONumber")
        val PONumber: String? = null,
        @SerializedName("ItemCategory")
        val ItemCategory: String? = null,
        @SerializedName("AcctAssignCategory")
        val AcctAssignCategory: String? = null,
        @SerializedName("Date")
        val date: String? = null,
        @SerializedName("Processor")
        val Processor: String? = null,
        @SerializedName("ProcName")
        val ProcName: String? = null,
        @SerializedName("Progress")
        val Progress: String? = null,
        @SerializedName("Status")
        val status: String? = null,
        @SerializedName("Processor2")
        val Processor2: String? = null,
        @SerializedName("Progress2")
        val progress2: String? = null,
        @SerializedName("Status2")
        val status2: String? = null,
        @SerializedName("Processor3")
        val Processor3: String? = null,
        @SerializedName("Progress3")
        val progress3: String? = null,
        @SerializedName("Status3")
        val status3: String? = null,
        @SerializedName("Processor4")
        val Processor4: String? = null,
        @SerializedName("Progress4")
        val progress4: String? = null,
        @SerializedName("Status4")
        val status4: String? = null,
        @SerializedName("Processor5")
        val Processor5: String? = null,
        @SerializedName("Progress5")
        val progress5: String? = null,
        @SerializedName("Status5")
        val status5: String? = null,
        @SerializedName("Processor6")
        val Processor6: String? = null,
        @SerializedName("Progress6")
        val Progress6: String? = null,
        @SerializedName("Status6")
        val Status6: String? = null,
        @SerializedName("Time")
        val Time: String? = null,
        @SerializedName("RelDate2")
        val RelDate2: String? = null,
        @SerializedName("RelTime2")
        val RelTime2: String? = null,
        @SerializedName("RelDate3")
        val RelDate3: String? = null,
        @SerializedName("RelTime3")
        val RelTime3: String? = null,
        @SerializedName("RelDate4")
        val RelDate4: String? = null,
        @SerializedName("RelTime4")
        val RelTime4: String? = null,
        @SerializedName("RelDate5")
        val RelDate5: String? = null,
        @SerializedName("RelTime5")
        val RelTime5: String? = null,
        @SerializedName("RelDate6")
        val RelDate6: String? = null,
        @SerializedName("RelTime6")
        val RelTime6: String? = null,
        @SerializedName("ListOfPOItems")
        val listOfPOItems: MutableList<ListOfPOItems>? = null,
        @SerializedName("POItem")
        val POItem: String? = null,
        @SerializedName("Supplier")
        val Supplier: String? = null,
        @SerializedName("POCreatedOn")
        val POCreatedOn: String? = null,
        @SerializedName("POPayTerms")
        val POPayTerms: String? = null,
        @SerializedName("Incoterm1")
        val Incoterm1: String? = null,
        @SerializedName("Incoterm2")
        val Incoterm2: String? = null,
        @SerializedName("CoCode")
        val CoCode: String? = null,
        @SerializedName("PurGrp")
        val PurGrp: String? = null,
        @SerializedName("PurOrg")
        val PurOrg: String? = null,
        @SerializedName("PRItem")
        val PRItem: String? = null,
        @SerializedName("Material")
        val Material: String? = null,
        @SerializedName("ShortText")
        val ShortText: String? = null,
        @SerializedName("MaterialGroup")
        val MaterialGroup: String? = null,
        @SerializedName("PurGroup")
        val PurGroup: String? = null,
        @SerializedName("Quantity")
        val Quantity: String? = null,
        @SerializedName("Unit")
        val Unit: String? = null,
        @SerializedName("Plant")
        val Plant: String? = null,
        @SerializedName("Price")
        val Price: String? = null,
        @SerializedName("RejectReason")
        val RejectReason: String? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getPRNumberCall") fun getPRNumber(): String? = PRNumber
        // The property PONumber already compiles to a JVM getter named getPONumber, so a function
        // with that name would be a platform declaration clash. JvmName moves the function to
        // getPONumberCall on the JVM, while Kotlin callers still write getPONumber().
        @JvmName("getPONumberCall") fun getPONumber(): String? = PONumber
        // Lowercase properties clash too: date compiles to getDate, so this function needs JvmName
        // just as the uppercase ones do.
        @JvmName("getDateCall") fun getDate(): String? = date
        // Explicit getters exist only for slots 1 to 5 of this row. Progress6 and Status6 are read
        // through their properties, whose generated getters are getProgress6 and getStatus6.
        @JvmName("getStatusCall") fun getStatus(): String? = status
        @JvmName("getProgress2Call") fun getProgress2(): String? = progress2
        @JvmName("getStatus2Call") fun getStatus2(): String? = status2
        @JvmName("getProgress3Call") fun getProgress3(): String? = progress3
        @JvmName("getStatus3Call") fun getStatus3(): String? = status3
        @JvmName("getProgress4Call") fun getProgress4(): String? = progress4
        @JvmName("getStatus4Call") fun getStatus4(): String? = status4
        @JvmName("getProgress5Call") fun getProgress5(): String? = progress5
        @JvmName("getStatus5Call") fun getStatus5(): String? = status5
        // Returns the list object held by this row rather than a copy. Adding or removing items
        // through it changes this row's data-class equals and hashCode, so a row stored in a
        // hash-based collection should not be modified in place.
        @JvmName("getListOfPOItemsCall") fun getListOfPOItems(): MutableList<ListOfPOItems>? = listOfPOItems
        @JvmName("getMaterialCall") fun getMaterial(): String? = Material
        @JvmName("getPlantCall") fun getPlant(): String? = Plant
        @JvmName("getRejectReasonCall") fun getRejectReason(): String? = RejectReason
    }

    /**
     * One purchase-order item record. Every value, including Quantity, Price and TotalPrice, is a
     * String, so any arithmetic or formatting parses in the caller, which must handle null or
     * non-numeric text. With Gson, a JSON number such as 2 for Quantity is read as the string "2".
     */
    data class ListOfPOItems(
        @SerializedName("__metadata")
        val __metadata: __metadata? = null,
        @SerializedName("PONumber")
        val PONumber: String? = null,
        @SerializedName("POItem")
        val POItem: String? = null,
        @SerializedName("CreatedBy")
        val CreatedBy: String? = null,
        @SerializedName("Supplier")
        val supplier: String? = null,
        @SerializedName("POCreatedOn")
        val POCreatedOn: String? = null,
        @SerializedName("POPayTerms")
        val POPayTerms: String? = null,
        @SerializedName("Incoterm1")
        val incoterm1: String? = null,
        @SerializedName("Incoterm2")
        val incoterm2: String? = null,
        @SerializedName("CoCode")
        val coCode: String? = null,
        @SerializedName("PurGrp")
        val purGrp: String? = null,
        @SerializedName("PurOrg")
        val purOrg: String? = null,
        @SerializedName("PRNumber")
        val prNumber: String? = null,
        @SerializedName("PRItem")
        val PRItem: String? = null,
        @SerializedName("DocumentType")
        val DocumentType: String? = null,
        @SerializedName("Material")
        val material: String? = null,
        @SerializedName("ShortText")
        val shortText: String? = null,
        @SerializedName("MaterialGroup")
        val MaterialGroup: String? = null,
        @SerializedName("PurGroup")
        val PurGroup: String? = null,
        @SerializedName("Quantity")
        val quantity: String? = null,
        @SerializedName("Unit")
        val Unit: String? = null,
        @SerializedName("ItemCategory")
        val ItemCategory: String? = null,
        @SerializedName("AcctAssignCategory")
        val AcctAssignCategory: String? = null,
        @SerializedName("Plant")
        val plant: String? = null,
        @SerializedName("Price")
        val price: String? = null,
        @SerializedName("TotalPrice")
        val totalPrice: String? = null,
        @SerializedName("Currency")
        val currency: String? = null,
        @SerializedName("Date")
        val date: String? = null,
        @SerializedName("Processor")
        val processor: String? = null,
        @SerializedName("ProcName")
        val ProcName: String? = null,
        @SerializedName("Progress")
        val Progress: String? = null,
        @SerializedName("Status")
        val Status: String? = null,
        @SerializedName("Processor2")
        val Processor2: String? = null,
        @SerializedName("ProcName2")
        val ProcName2: String? = null,
        @SerializedName("Progress2")
        val Progress2: String? = null,
        @SerializedName("Status2")
        val Status2: String? = null,
        @SerializedName("Processor3")
        val Processor3: String? = null,
        @SerializedName("ProcName3")
        val ProcName3: String? = null,
        @SerializedName("Progress3")
        val Progress3: String? = null,
        @SerializedName("Status3")
        val Status3: String? = null,
        @SerializedName("Processor4")
        val Processor4: String? = null,
        @SerializedName("ProcName4")
        val ProcName4: String? = null,
        @SerializedName("Progress4")
        val Progress4: String? = null,
        @SerializedName("Status4")
        val Status4: String? = null,
        @SerializedName("Processor5")
        val Processor5: String? = null,
        @SerializedName("ProcName5")
        val ProcName5: String? = null,
        @SerializedName("Progress5")
        val Progress5: String? = null,
        @SerializedName("Status5")
        val Status5: String? = null,
        @SerializedName("Processor6")
        val Processor6: String? = null,
        @SerializedName("ProcName6")
        val ProcName6: String? = null,
        @SerializedName("Progress6")
        val Progress6: String? = null,
        @SerializedName("Status6")
        val Status6: String? = null,
        @SerializedName("RelDate2")
        val relDate2: String? = null,
        @SerializedName("RelDate3")
        val relDate3: String? = null,
        @SerializedName("RelDate4")
        val relDate4: String? = null,
        @SerializedName("RelDate5")
        val relDate5: String? = null,
        @SerializedName("RelDate6")
        val RelDate6: String? = null,
        @SerializedName("RejectDate")
        val rejectDate: String? = null,
        @SerializedName("RejectTime")
        val RejectTime: String? = null,
        @SerializedName("RejectReason")
        val RejectReason: String? = null,
        @SerializedName("POSubItemCollection")
        val POSubItemCollection: POSubItemCollection? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getPONumberCall") fun getPONumber(): String? = PONumber
        // Returns the lowercase supplier property. Its generated getter is also getSupplier, which
        // is why JvmName is needed here.
        @JvmName("getSupplierCall") fun getSupplier(): String? = supplier
        // Needs no JvmName because the property prNumber compiles to getPrNumber, which differs in
        // case from getPRNumber. If the property were renamed PRNumber, this function would clash
        // like its neighbours and would need a JvmName too.
        fun getPRNumber(): String? = prNumber
        @JvmName("getMaterialCall") fun getMaterial(): String? = material
        @JvmName("getShortTextCall") fun getShortText(): String? = shortText
        @JvmName("getPlantCall") fun getPlant(): String? = plant
        @JvmName("getPriceCall") fun getPrice(): String? = price
        @JvmName("getDateCall") fun getDate(): String? = date
        // Returns only the first status slot. Later slots are read from the Status2 to Status6
        // properties.
        @JvmName("getStatusCall") fun getStatus(): String? = Status
        // Release-date getters cover slots 2 to 5. RelDate6 is uppercase, so callers read it
        // directly as a property.
        @JvmName("getRelDate2Call") fun getRelDate2(): String? = relDate2
        @JvmName("getRelDate3Call") fun getRelDate3(): String? = relDate3
        @JvmName("getRelDate4Call") fun getRelDate4(): String? = relDate4
        @JvmName("getRelDate5Call") fun getRelDate5(): String? = relDate5
        @JvmName("getRejectDateCall") fun getRejectDate(): String? = rejectDate
    }

    /**
     * Shared by ListOfPOItems and SubResults. The class and the properties that hold it are both
     * named __metadata, and Kotlin tells them apart by position: type after the colon, value after
     * a dot.
     */
    data class __metadata(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("uri")
        val uri: String? = null,
        @SerializedName("type")
        val type: String? = null
    )
    /**
     * Wraps the JSON array under "results", so sub-lines are reached through two nullable steps:
     * item.POSubItemCollection?.results. Either step may be null when the key is absent. The list
     * is a read-only List, unlike the MutableList in Base and Results.
     */
    data class POSubItemCollection(
        @SerializedName("results")
        val results: List<SubResults>? = null
    )

    /**
     * One sub-line under an item, keyed by Line and ServiceNo within its PRItem. Quantity,
     * GrossPrice and ValPrice are strings, so totals such as quantity times price need the caller
     * to parse both and handle nulls.
     */
    data class SubResults(
        @SerializedName("__metadata")
        val __metadata: __metadata? = null,
        @SerializedName("PRItem")
        val PRItem: String? = null,
        @SerializedName("Line")
        val line: String? = null,
        @SerializedName("ServiceNo")
        val serviceNo: String? = null,
        @SerializedName("ShortText2")
        val shortText2: String? = null,
        @SerializedName("Quantity")
        val quantity: String? = null,
        @SerializedName("Unit")
        val unit: String? = null,
        @SerializedName("GrossPrice")
        val grossPrice: String? = null,
        @SerializedName("Currency")
        val currency: String? = null,
        @SerializedName("SerialNo")
        val serialNo: String? = null,
        @SerializedName("CostCentre")
        val costCentre: String? = null,
        @SerializedName("GLAccount")
        val gLAccount: String? = null,
        @SerializedName("ValPrice")
        val ValPrice: String? = null

    )
}
