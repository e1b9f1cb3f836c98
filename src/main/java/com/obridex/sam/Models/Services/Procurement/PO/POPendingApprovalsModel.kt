/*
 * Nests Gson-mapped types in a tree: Base holds the orders (Results), each order holds its lines
 * (ListOfPOItems), and each line can hold an InboxSubItemCollection whose results list holds
 * SubServices. Every value, including quantities, prices and dates, is a nullable String filled
 * straight from the JSON key named in its SerializedName. The extra properties and get… functions
 * are alternative Kotlin names for the same fields, and each is given its own JVM name wherever
 * its default getter would clash with an existing one.
 */
package com.obridex.sam.Models.Services.Procurement.PO

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Purchase orders waiting for the user's approval (POPendingApprovals), the PO twin of
 * PRPendingApprovalsModel: Result is a plain array of orders, each with its items and their service lines.
 * Serializable because the unified inbox carries a Results inside InboxModelSingle.Base.
 */
class POPendingApprovalsModel {

    /**
     * A response with no Result key, or a JSON null, leaves result null rather than empty, so
     * callers must check it before iterating. MutableList lets a holder remove entries in place.
     */
    data class Base(
        @SerializedName("Result") val result: MutableList<Results>? = null
    ) : Serializable

    /**
     * Status stands alone, while the numbered Progress/Status pairs run from 2 to 5 as separate
     * raw strings. Java serialization of an order recurses into listOfPOItems, ListOfPOItems,
     * InboxSubItemCollection and SubServices, and all of them are Serializable, as is the
     * ArrayList Gson builds for a List field.
     */
    data class Results(
        @SerializedName("PONumber") val poNumber: String? = null,
        @SerializedName("PRNumber") val prNumber: String? = null,
        @SerializedName("Date") val date: String? = null,
        @SerializedName("Status") val status: String? = null,
        @SerializedName("Progress2") val progress2: String? = null,
        @SerializedName("Status2") val status2: String? = null,
        @SerializedName("Progress3") val progress3: String? = null,
        @SerializedName("Status3") val status3: String? = null,
        @SerializedName("Progress4") val progress4: String? = null,
        @SerializedName("Status4") val status4: String? = null,
        @SerializedName("Progress5") val progress5: String? = null,
        @SerializedName("Status5") val status5: String? = null,
        @SerializedName("ListOfPOItems") val listOfPOItems: List<ListOfPOItems>? = null
    ) : Serializable {
        // The callers read these under other spellings.
        val PONumber: String? get() = poNumber
        /**
         * Both PONumber and pONumber would compile to getPONumber(), so this one is renamed and
         * Java sees it as pONumberAlias().
         */
        @get:JvmName("pONumberAlias") val pONumber: String? get() = poNumber
        /**
         * PRNumber compiles to getPRNumber(), which differs in case from prNumber's getPrNumber(),
         * so it needs no renaming; the lowercase alias on the next line does.
         */
        val PRNumber: String? get() = prNumber
        /**
         * This would compile to getPRNumber(), the same JVM name as PRNumber above, so it is
         * renamed.
         */
        @get:JvmName("pRNumberAlias") val pRNumber: String? get() = prNumber
    }

    /** One order line with the workflow keys (WrkId, TaskId, …) that the approve call sends back. */
    data class ListOfPOItems(
        @SerializedName("WrkId") val wrkId: String? = null,
        @SerializedName("UserName") val userName: String? = null,
        @SerializedName("Timestamp") val timestamp: String? = null,
        @SerializedName("TaskId") val taskId: String? = null,
        @SerializedName("Subject") val subject: String? = null,
        @SerializedName("PONumber") val PONumber: String? = null,
        @SerializedName("POItem") val poItem: String? = null,
        @SerializedName("PRNumber") val prNumber: String? = null,
        @SerializedName("Status") val Status: String? = null,
        @SerializedName("Supplier") val supplier: String? = null,
        @SerializedName("POPayTerms") val pOPayTerms: String? = null,
        @SerializedName("Incoterm1") val incoterm1: String? = null,
        @SerializedName("Incoterm2") val incoterm2: String? = null,
        @SerializedName("CoCode") val coCode: String? = null,
        @SerializedName("PurGrp") val purGrp: String? = null,
        @SerializedName("PurOrg") val purOrg: String? = null,
        @SerializedName("Material") val material: String? = null,
        @SerializedName("ShortText") val shortText: String? = null,
        @SerializedName("Quantity") val quantity: String? = null,
        @SerializedName("Unit") val unitOfMeasure: String? = null,
        @SerializedName("Plant") val plant: String? = null,
        @SerializedName("PlantTxt") val plantTxt: String? = null,
        @SerializedName("Price") val price: String? = null,
        @SerializedName("TotalPrice") val totalPrice: String? = null,
        @SerializedName("Currency") val currency: String? = null,
        @SerializedName("Date") val date: String? = null,
        @SerializedName("Processor") val processor: String? = null,
        @SerializedName("RelDate2") val relDate2: String? = null,
        @SerializedName("RelDate3") val relDate3: String? = null,
        @SerializedName("RelDate4") val relDate4: String? = null,
        @SerializedName("RelDate5") val relDate5: String? = null,
        @SerializedName("RejectDate") val rejectDate: String? = null,
        @SerializedName("InboxSubItemCollection") val inboxSubItemCollection: InboxSubItemCollection? = null
    ) : Serializable {
        // The callers read these under other spellings.
        val POItem: String? get() = poItem
        // This getter, getPRNumber(), differs in case from prNumber's getPrNumber(), so it
        // compiles without a JvmName. PONumber and Status are already capitalized parameters and
        // get no alias.
        val PRNumber: String? get() = prNumber
        // The Supplier property and the getSupplier() function would both compile to
        // getSupplier(), which is supplier's own getter. Each is given a different JVM name, and
        // all three return the same field.
        @get:JvmName("SupplierAlias") val Supplier: String? get() = supplier
        @JvmName("getSupplierCall") fun getSupplier(): String? = supplier
        // pOPayTerms already compiles to getPOPayTerms(), so this function is getPOPayTermsCall on
        // the JVM.
        @JvmName("getPOPayTermsCall") fun getPOPayTerms(): String? = pOPayTerms
        @JvmName("getIncoterm1Call") fun getIncoterm1(): String? = incoterm1
        @JvmName("getIncoterm2Call") fun getIncoterm2(): String? = incoterm2
        @JvmName("getPurGrpCall") fun getPurGrp(): String? = purGrp
        @get:JvmName("MaterialAlias") val Material: String? get() = material
        // shortText can be read under three Kotlin names (shortText, ShortText and
        // getShortText()), each backed by the same field.
        @get:JvmName("ShortTextAlias") val ShortText: String? get() = shortText
        @JvmName("getShortTextCall") fun getShortText(): String? = shortText
        // The quantity and its unit arrive as separate strings; the unit is held in unitOfMeasure,
        // mapped from the JSON key "Unit", and has no alias.
        @JvmName("getQuantityCall") fun getQuantity(): String? = quantity
        @get:JvmName("PlantAlias") val Plant: String? get() = plant
        @JvmName("getPlantTxtCall") fun getPlantTxt(): String? = plantTxt
        @get:JvmName("PriceAlias") val Price: String? get() = price
        @JvmName("getPriceCall") fun getPrice(): String? = price
        @JvmName("getCurrencyCall") fun getCurrency(): String? = currency
        @JvmName("getProcessorCall") fun getProcessor(): String? = processor
        // A line whose JSON has no InboxSubItemCollection yields null here, and a present object
        // with no results key yields a null list inside it.
        @JvmName("getInboxSubItemCollectionCall") fun getInboxSubItemCollection(): InboxSubItemCollection? = inboxSubItemCollection
    }

    /** The service lines arrive as an object wrapping a lowercase "results" array. */
    data class InboxSubItemCollection(
        @SerializedName("results") val results: List<SubServices>? = null
    ) : Serializable {
        // The callers read these under other spellings.
        @JvmName("getResultsCall") fun getResults(): List<SubServices>? = results
    }

    /**
     * The service lines have no aliases. Quantity, Unit and Currency reuse the order line's key
     * names but are separate values per service line.
     */
    data class SubServices(
        @SerializedName("Line") val line: String? = null,
        @SerializedName("ServiceNo") val serviceNo: String? = null,
        @SerializedName("ShortText2") val shortText2: String? = null,
        @SerializedName("Quantity") val quantity: String? = null,
        @SerializedName("Unit") val unit: String? = null,
        @SerializedName("GrossPrice") val grossPrice: String? = null,
        @SerializedName("Currency") val currency: String? = null,
        @SerializedName("SerialNo") val serialNo: String? = null,
        @SerializedName("CostCentre") val costCentre: String? = null,
        @SerializedName("GLAccount") val gLAccount: String? = null
    ) : Serializable
}
