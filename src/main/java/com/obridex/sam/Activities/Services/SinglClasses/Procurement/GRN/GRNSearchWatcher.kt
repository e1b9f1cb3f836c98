package com.obridex.sam.Activities.Services.SinglClasses.Procurement.GRN

import android.text.Editable
import android.text.TextWatcher
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.GRNAdapters.GRN.Posted.GRNHistoryListAdapter

/**
 * Filters the posted-GRN list of GRNHistorySingle on every edit of the search field.
 */
class GRNSearchWatcher(private val adapter: GRNHistoryListAdapter) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        adapter.filter.filter(s)
    }
}
