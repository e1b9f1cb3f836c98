package com.obridex.sam.Models.Services.Procurement.PR

import com.google.gson.annotations.SerializedName

class BudgetAvailableCostCenterModel {
    data class Base (
        @SerializedName("StatusCode"    ) val StatusCode   : Int?    = null,
        @SerializedName("ErrorMessage"  ) val ErrorMessage : String? = null,
        @SerializedName("SessionId"     ) val SessionId    : String? = null,
        @SerializedName("Token"         ) val Token        : String? = null,
        @SerializedName("Result"        ) val result       : Result? = null,
        @SerializedName("Timestamp"     ) val Timestamp    : String? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getResultCall") fun getResult(): Result? = result
    }

    data class Result (
        @SerializedName("d" ) val d : D? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getDCall") fun getD(): D? = d
    }

    /**
     * The list sits at Result.d.OutputCollection.results, and any level on that path may be null.
     */
    data class D (
        @SerializedName("OutputCollection" ) val outputCollection : OutputCollection? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getOutputCollectionCall") fun getOutputCollection(): OutputCollection? = outputCollection
    }

    data class OutputCollection (
        @SerializedName("results" ) val results : List<Results>? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getResultsCall") fun getResults(): List<Results>? = results
    }
    /**
     * AvailableBudget stays a string, so callers must parse it before any numeric use; an absent
     * key leaves it null.
     */
    data class Results (
        @SerializedName("AvailableBudget" ) val availableBudget : String? = null
    ) {
        // The callers read these under other spellings.
        @JvmName("getAvailableBudgetCall") fun getAvailableBudget(): String? = availableBudget
    }
}
