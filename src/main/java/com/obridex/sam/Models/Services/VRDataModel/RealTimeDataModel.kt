/*
 * Gson-mapped holder for the status strings of eight vendor approval steps. The outer class has no
 * members of its own and only scopes the nested type.
 */
package com.obridex.sam.Models.Services.VRDataModel

import com.google.gson.annotations.SerializedName

class RealTimeDataModel {

    /**
     * Each step is a separate nullable field with a null default, so a step absent from the JSON
     * stays null.
     */
    data class VendorApprovalSteps(
        @SerializedName("step1Status") val step1Status: String? = null,
        @SerializedName("step2Status") val step2Status: String? = null,
        @SerializedName("step3Status") val step3Status: String? = null,
        @SerializedName("step4Status") val step4Status: String? = null,
        @SerializedName("step5Status") val step5Status: String? = null,
        @SerializedName("step6Status") val step6Status: String? = null,
        @SerializedName("step7Status") val step7Status: String? = null,
        @SerializedName("step8Status") val step8Status: String? = null
    )

}
