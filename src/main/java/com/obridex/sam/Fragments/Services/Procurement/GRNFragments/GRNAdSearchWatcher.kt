package com.obridex.sam.Fragments.Services.Procurement.GRNFragments

import android.text.Editable
import android.text.TextWatcher
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.GRNAdapters.GRNAdListAdapter

/**
 * Filters the open-PO list of GRNFragmentAdd on every edit of the search field.
 */
class GRNAdSearchWatcher(private val adapter: GRNAdListAdapter) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        adapter.filter.filter(s)
    }
}
