/*
 * Filters the contract history adapter after each text change and clears history.NF_CO_ID once the
 * search box is emptied.
 */
package com.obridex.sam.Fragments.Services.Procurement.ContractFragments

import android.text.Editable
import android.text.TextWatcher
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.ContractAdapter.ContractHistoryAdapter

class ContractHistorySearchWatcher(private val adapter: ContractHistoryAdapter, private val history: ContractHistory) : TextWatcher {
    override fun afterTextChanged(p0: Editable?) {
        adapter.filter.filter(p0)
        // This check runs after the filter request, so every edit that leaves the field empty
        // clears the ID.
        if(p0 != null && p0.length == 0){
            history.NF_CO_ID = ""

        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

}
