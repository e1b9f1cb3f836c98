package com.obridex.sam.Models.Services.Procurement.PR

import com.google.gson.annotations.SerializedName

class BudgetAvailableCostCenterModel {
    data class Base (
        @SerializedName("StatusCode"    ) val StatusCode   : Int?    = null,
        @SerializedName("ErrorMessage"  ) val ErrorMessage : String? = null,
        @SerializedName("SessionId"     ) val SessionId    : String? = null,
        @SerializedName("Token"         ) val Token        : String? = null,
        @SerializedName("Result"        ) val Result       : Result? = null,
        @SerializedName("Timestamp"     ) val Timestamp    : String? = null
    )

    data class Result (
        @SerializedName("d" ) val d : D? = null
    )

    /**
     * The list sits at Result.d.OutputCollection.results, and any level on that path may be null.
     */
    data class D (
        @SerializedName("OutputCollection" ) val OutputCollection : OutputCollection? = null
    )

    data class OutputCollection (
        @SerializedName("results" ) val results : List<Results>? = null
    )
    /**
     * AvailableBudget stays a string, so callers must parse it before any numeric use; an absent
     * key leaves it null.
     */
    data class Results (
        @SerializedName("AvailableBudget" ) val AvailableBudget : String? = null
    )
}
