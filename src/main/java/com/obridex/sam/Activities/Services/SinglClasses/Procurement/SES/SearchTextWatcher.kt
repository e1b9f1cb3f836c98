package com.obridex.sam.Activities.Services.SinglClasses.Procurement.SES

import android.text.Editable
import android.text.TextWatcher
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.SESAdapters.SESAddListAdapter

/**
 * Filters the PO list of SESAddSingle on every edit of the search field.
 */
class SearchTextWatcher(private val adapter: SESAddListAdapter) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        adapter.filter.filter(s)
    }
}
