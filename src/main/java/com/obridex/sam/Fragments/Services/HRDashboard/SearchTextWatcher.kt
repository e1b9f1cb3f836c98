package com.obridex.sam.Fragments.Services.HRDashboard

import android.text.Editable
import android.text.TextWatcher
import android.widget.Filterable

/** Filters the child-benefit category list with the search field's text after every edit. */
class SearchTextWatcher(private val adapter: Filterable) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        adapter.filter.filter(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
