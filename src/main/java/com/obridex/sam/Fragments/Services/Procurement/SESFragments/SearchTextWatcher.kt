package com.obridex.sam.Fragments.Services.Procurement.SESFragments

import android.text.Editable
import android.text.TextWatcher
import android.widget.Filterable

/**
 * Filters a list of the SES screens (SESFragmentAdd's PO list, SESApprove's pending list) on every
 * edit of the search field.
 */
class SearchTextWatcher(private val adapter: Filterable) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        adapter.filter.filter(s)
    }
}
