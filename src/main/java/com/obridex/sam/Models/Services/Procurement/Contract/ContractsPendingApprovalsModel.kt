/*
 * Maps the pending-approvals JSON for contracts into Gson data classes. Base holds the Result
 * array, and each Results is one contract header with its approval steps. Its ListOfPOItems are
 * the contract's items, and each item's InboxSubItemCollection.results carries that item's service
 * lines. Every property is nullable with a null default, so a key missing from the reply leaves
 * null instead of failing the parse. The alias members have no backing field, so Gson neither
 * reads nor writes them; they only return the same values under other names.
 */
package com.obridex.sam.Models.Services.Procurement.Contract

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Contracts waiting for the user's approval (ContractsPendingApprovals): Result is a plain array of
 * contracts, each with its items and their service lines. Serializable for the unified inbox.
 */
class ContractsPendingApprovalsModel {

    /**
     * Every nested type implements Serializable as well. Java serialization of a Base walks into
     * each Results, item, collection and service line, and it throws NotSerializableException at
     * the first type that does not implement it.
     */
    data class Base(
        @SerializedName("Result") val result: List<Results>? = null
    ) : Serializable

    /** Validity is sent as VALStart/VALEnd; ValStart/ValEnd are read as well. */
    data class Results(
        @SerializedName("CONumber") val coNumber: String? = null,
        @SerializedName("PRNumber") val pRNumber: String? = null,
        @SerializedName("Date") val date: String? = null,
        @SerializedName("Supplier") val supplier: String? = null,
        @SerializedName(value = "VALStart", alternate = ["ValStart"]) val vALStart: String? = null,
        @SerializedName(value = "VALEnd", alternate = ["ValEnd"]) val vALEnd: String? = null,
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
        val CONumber: String? get() = coNumber
        /**
         * CONumber and cONumber would both compile to the JVM getter getCONumber, so this one is
         * renamed for Java callers. Kotlin code still reads it as cONumber, and coNumber, CONumber
         * and cONumber all return the same value.
         */
        @get:JvmName("cONumberAlias") val cONumber: String? get() = coNumber
    }

    /**
     * One item of a contract. Its ValStart and ValEnd keys are read under that spelling only,
     * unlike the header's VALStart/VALEnd, which also accept ValStart/ValEnd. An item sent with
     * VALStart therefore leaves valStart null. The Unit key lands in unitOfMeasure.
     */
    data class ListOfPOItems(
        @SerializedName("WrkId") val wrkId: String? = null,
        @SerializedName("UserName") val userName: String? = null,
        @SerializedName("Timestamp") val timestamp: String? = null,
        @SerializedName("TaskId") val taskId: String? = null,
        @SerializedName("Subject") val subject: String? = null,
        @SerializedName("CONumber") val cONumber: String? = null,
        @SerializedName("PRNumber") val PRNumber: String? = null,
        @SerializedName("PRItem") val PRItem: String? = null,
        @SerializedName("Status") val status: String? = null,
        @SerializedName("Supplier") val supplier: String? = null,
        @SerializedName("ShortText") val shortText: String? = null,
        @SerializedName("Material") val material: String? = null,
        @SerializedName("Plant") val plant: String? = null,
        @SerializedName("PlantTxt") val plantTxt: String? = null,
        @SerializedName("Price") val price: String? = null,
        @SerializedName("TotalPrice") val totalPrice: String? = null,
        @SerializedName("Currency") val currency: String? = null,
        @SerializedName("Date") val date: String? = null,
        @SerializedName("ValStart") val valStart: String? = null,
        @SerializedName("ValEnd") val valEnd: String? = null,
        @SerializedName("CoCode") val coCode: String? = null,
        @SerializedName("PurGrp") val purGrp: String? = null,
        @SerializedName("PurOrg") val purOrg: String? = null,
        @SerializedName("Quantity") val quantity: String? = null,
        @SerializedName("Unit") val unitOfMeasure: String? = null,
        @SerializedName("POPayTerms") val pOPayTerms: String? = null,
        @SerializedName("Incoterm1") val incoterm1: String? = null,
        @SerializedName("Incoterm2") val incoterm2: String? = null,
        @SerializedName("Address") val address: String? = null,
        @SerializedName("EMail") val eMail: String? = null,
        @SerializedName("Phone") val phone: String? = null,
        @SerializedName("Mobile") val mobile: String? = null,
        @SerializedName("RejectDate") val rejectDate: String? = null,
        @SerializedName("RelDate2") val relDate2: String? = null,
        @SerializedName("RelDate3") val relDate3: String? = null,
        @SerializedName("RelDate4") val relDate4: String? = null,
        @SerializedName("RelDate5") val relDate5: String? = null,
        @SerializedName("InboxSubItemCollection") val inboxSubItemCollection: InboxSubItemCollection? = null
    ) : Serializable {
        // The callers read these under other spellings.
        @get:JvmName("pRNumberAlias") val pRNumber: String? get() = PRNumber
        // prItem compiles to getPrItem, which differs from PRItem's getPRItem, so it needs no
        // JvmName.
        val prItem: String? get() = PRItem
        // Each of these functions has the same JVM signature as the getter of the property it
        // returns, for example getShortText for shortText, so JvmName moves it to a name ending in
        // Call. Kotlin callers may write either item.shortText or item.getShortText(), while Java
        // callers reach the property getter under the plain name.
        @JvmName("getShortTextCall") fun getShortText(): String? = shortText
        @JvmName("getPlantTxtCall") fun getPlantTxt(): String? = plantTxt
        @JvmName("getPriceCall") fun getPrice(): String? = price
        @JvmName("getTotalPriceCall") fun getTotalPrice(): String? = totalPrice
        @JvmName("getCurrencyCall") fun getCurrency(): String? = currency
        @JvmName("getPurGrpCall") fun getPurGrp(): String? = purGrp
        @JvmName("getPurOrgCall") fun getPurOrg(): String? = purOrg
        @JvmName("getQuantityCall") fun getQuantity(): String? = quantity
        @JvmName("getPOPayTermsCall") fun getPOPayTerms(): String? = pOPayTerms
        @JvmName("getIncoterm1Call") fun getIncoterm1(): String? = incoterm1
        @JvmName("getIncoterm2Call") fun getIncoterm2(): String? = incoterm2
        @JvmName("getAddressCall") fun getAddress(): String? = address
        @JvmName("getEMailCall") fun getEMail(): String? = eMail
        @JvmName("getPhoneCall") fun getPhone(): String? = phone
        @JvmName("getMobileCall") fun getMobile(): String? = mobile
        // Returns the collection object itself, not its list of lines; read results or
        // getResults() on it for the service lines. It is null when the item has no
        // InboxSubItemCollection key.
        @JvmName("getInboxSubItemCollectionCall") fun getInboxSubItemCollection(): InboxSubItemCollection? = inboxSubItemCollection
    }

    /**
     * The service lines sit under the lowercase key results inside InboxSubItemCollection, one
     * level below the item.
     */
    data class InboxSubItemCollection(
        @SerializedName("results") val results: List<SubItemsResults>? = null
    ) : Serializable {
        // The callers read these under other spellings.
        @JvmName("getResultsCall") fun getResults(): List<SubItemsResults>? = results
    }

    /**
     * One service line of an item. Quantity, prices and every other value are kept as strings, so
     * callers parse numbers themselves. Gson still reads a number sent unquoted into these String
     * fields.
     */
    data class SubItemsResults(
        @SerializedName("Line") val line: String? = null,
        @SerializedName("ServiceNo") val serviceNo: String? = null,
        @SerializedName("ShortText2") val shortText2: String? = null,
        @SerializedName("Quantity") val quantity: String? = null,
        @SerializedName("Unit") val unit: String? = null,
        @SerializedName("GrossPrice") val grossPrice: String? = null,
        @SerializedName("Currency") val currency: String? = null,
        @SerializedName("SerialNo") val serialNo: String? = null,
        @SerializedName("CostCentre") val costCentre: String? = null,
        @SerializedName("GLAccount") val GLAccount: String? = null
    ) : Serializable
}
