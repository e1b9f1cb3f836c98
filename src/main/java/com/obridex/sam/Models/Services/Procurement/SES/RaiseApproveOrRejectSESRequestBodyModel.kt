/*
 * Maps the approve-or-reject request for a service entry sheet onto the JSON key names of
 * ApproveSE.
 */
package com.obridex.sam.Models.Services.Procurement.SES

import com.google.gson.annotations.SerializedName

/**
 * Body of ApproveSE, sent under "ApprovalHeader". The constructor order is the order SESApprove passes
 * the values in.
 */
class RaiseApproveOrRejectSESRequestBodyModel {

    /**
     * Every parameter defaults to null, and by default Gson leaves null fields out of the JSON it
     * writes, so an unset value is not sent at all rather than sent as null.
     */
    data class Base(
        @SerializedName("Service") val service: String? = null,
        @SerializedName("Action") val action: String? = null,
        @SerializedName("Comment") val comment: String? = null,
        @SerializedName("Material") val material: String? = null,
        @SerializedName("Plant") val plant: String? = null,
        @SerializedName("SESItem") val sesItem: String? = null,
        @SerializedName("Price") val price: String? = null,
        @SerializedName("SESNumber") val sesNumber: String? = null,
        @SerializedName("Timestamp") val timestamp: String? = null,
        @SerializedName("TaskId") val taskId: String? = null,
        @SerializedName("Subject") val subject: String? = null,
        @SerializedName("UserName") val userName: String? = null,
        @SerializedName("WrkId") val wrkId: String? = null
    )
}
