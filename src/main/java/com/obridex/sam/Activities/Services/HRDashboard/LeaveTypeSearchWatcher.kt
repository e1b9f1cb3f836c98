package com.obridex.sam.Activities.Services.HRDashboard

import android.text.Editable
import android.text.TextWatcher
import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.TimeOff.LeaveTypes.LeaveTypesAdapter

/** Filters the leave types list with the search field's text after every edit. */
class LeaveTypeSearchWatcher(private val adapter: LeaveTypesAdapter) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        adapter.filter.filter(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
