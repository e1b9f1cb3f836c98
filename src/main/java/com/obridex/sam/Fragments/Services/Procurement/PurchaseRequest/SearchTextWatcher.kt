/*
 * Passes the search text to the adapter's filter after each edit; the two other callbacks do
 * nothing.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.text.Editable
import android.text.TextWatcher
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseRequest.PRApproveAdapter

/**
 * Filters the pending purchase requisitions of PRApprove as the search text changes.
 */
class SearchTextWatcher(private val adapter: PRApproveAdapter) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // The Editable is passed as it is, so the filter gets the current text, and an emptied
        // field passes an empty sequence.
        adapter.filter.filter(editable)
    }
}
