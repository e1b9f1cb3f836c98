/*
 * Filters the contract history adapter as the user types in the search box. When the box becomes
 * empty, it also clears the activity title.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.Contracts

import android.text.Editable
import android.text.TextWatcher
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.ContractAdapter.ContractHistoryAdapter

class ContractHistorySearchWatcher(var adapter : ContractHistoryAdapter,var single: ContractHistorySingle) :  TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {
        // Each edit passes the whole current text to the adapter's filter, including an empty
        // string.
        val filter = adapter.filter
        filter.filter(p0)
        // Only an empty, non-null text clears the title, and a non-empty search leaves the title
        // unchanged.
        if (p0 != null && p0.length == 0) {
            single.setTitle("")
        }
    }
}
