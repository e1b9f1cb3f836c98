/*
 * Maps the contracts-list JSON into Gson data classes: Base holds the Result array of contract
 * headers, each header lists its items in ListOfPOItems, and each item's
 * COSubItemCollection.results holds its service lines. The shape follows
 * ContractsPendingApprovalsModel except for a RejectReason on the header, fewer item fields, and
 * the names of the sub-item collection and its line type. None of these classes is Serializable,
 * so a parsed list cannot be passed as a Serializable extra the way the pending-approvals model
 * can. All properties default to null, so missing keys leave nulls.
 */
package com.obridex.sam.Models.Services.Procurement.Contract

import com.google.gson.annotations.SerializedName

/**
 * The user's contracts (ListOfContracts / ListOfContractsApproverHistory), same family as
 * ContractsPendingApprovalsModel; the service lines sit under COSubItemCollection.results.
 */
class ListOfContractsModel {

    /**
     * A reply without a Result key, or with Result set to null, leaves result null rather than an
     * empty list, so callers check it before iterating.
     */
    data class Base(
        @SerializedName("Result") val result: List<Results>? = null
    )

    /**
     * VALStart and VALEnd accept either capitalisation when read, as in the pending-approvals
     * header; when written, Gson uses the first name only. For example,
     * {"CONumber":"C1","ValStart":"x"} gives cONumber "C1" and vALStart "x", and CONumber and
     * VALStart then return those same two values.
     */
    data class Results(
        @SerializedName("CONumber") val cONumber: String? = null,
        @SerializedName("PRNumber") val pRNumber: String? = null,
        @SerializedName("Date") val date: String? = null,
        @SerializedName("Supplier") val supplier: String? = null,
        @SerializedName(value = "VALStart", alternate = ["ValStart"]) val vALStart: String? = null,
        @SerializedName(value = "VALEnd", alternate = ["ValEnd"]) val vALEnd: String? = null,
        @SerializedName("RejectReason") val rejectReason: String? = null,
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
    ) {
        // The callers read these under other spellings.
        @get:JvmName("CONumberAlias") val CONumber: String? get() = cONumber
        /**
         * Each alias has the same JVM getter name as the property it mirrors (getCONumber,
         * getPRNumber, getVALStart, getVALEnd), which is why each one gets a JvmName. The aliases
         * hold no field, so Gson ignores them.
         */
        @get:JvmName("PRNumberAlias") val PRNumber: String? get() = pRNumber
        @get:JvmName("VALStartAlias") val VALStart: String? get() = vALStart
        @get:JvmName("VALEndAlias") val VALEnd: String? get() = vALEnd
    }

    /**
     * Unlike its pending-approvals counterpart, this item has no WrkId, UserName, Timestamp,
     * TaskId, Subject, PRItem, PlantTxt or Unit field. Its service lines come from
     * COSubItemCollection instead of InboxSubItemCollection.
     */
    data class ListOfPOItems(
        @SerializedName("CONumber") val cONumber: String? = null,
        @SerializedName("PRNumber") val PRNumber: String? = null,
        @SerializedName("Status") val status: String? = null,
        @SerializedName("Supplier") val supplier: String? = null,
        @SerializedName("Material") val material: String? = null,
        @SerializedName("ShortText") val shortText: String? = null,
        @SerializedName("Plant") val plant: String? = null,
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
        @SerializedName("COSubItemCollection") val cOSubItemCollection: COSubItemCollection? = null
    ) {
        // The callers read these under other spellings.
        @get:JvmName("pRNumberAlias") val pRNumber: String? get() = PRNumber
        // POPayTerms and pOPayTerms both compile to getPOPayTerms, so the alias gets its own JVM
        // name.
        @get:JvmName("POPayTermsAlias") val POPayTerms: String? get() = pOPayTerms
    }

    /**
     * The lines sit under the lowercase key results inside COSubItemCollection; a missing
     * collection or key leaves null, not an empty list.
     */
    data class COSubItemCollection(
        @SerializedName("results") val results: List<ResultsCO>? = null
    )

    /**
     * One service line, with the same keys as SubItemsResults in the pending-approvals model;
     * every value, numbers included, is kept as a string.
     */
    data class ResultsCO(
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
    )
}
