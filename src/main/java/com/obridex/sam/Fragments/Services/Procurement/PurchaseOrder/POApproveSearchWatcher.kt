/*
 * Filters the PO approval adapter as the search text changes, and clears POApprove's NF_PO_ID once
 * the field is emptied.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseOrder

import android.text.Editable
import android.text.TextWatcher

import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.POApproveAdapter

class POApproveSearchWatcher(
        private val adapter: POApproveAdapter,
        private val approve: POApprove,
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // Filtering runs on every edit, including the one that empties the field; Android's
        // Filter.filter applies the result asynchronously.
        adapter.filter.filter(editable)
        // A null editable is still passed to the filter but leaves NF_PO_ID unchanged.
        if (editable != null && editable.isEmpty()) approve.NF_PO_ID = ""
    }
}
