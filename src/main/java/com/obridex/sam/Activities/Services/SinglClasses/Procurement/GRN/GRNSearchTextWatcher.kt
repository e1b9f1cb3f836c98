package com.obridex.sam.Activities.Services.SinglClasses.Procurement.GRN

import android.text.Editable
import android.text.TextWatcher
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.GRNAdapters.GRNAdListAdapter

/**
 * Filters the open-PO list of GRNAddSingle on every edit of the search field.
 */
class GRNSearchTextWatcher(private val adapter: GRNAdListAdapter) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        adapter.filter.filter(s)
    }
}
