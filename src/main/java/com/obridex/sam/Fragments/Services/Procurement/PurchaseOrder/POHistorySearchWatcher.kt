/*
 * Filters the history list as the search text changes. When the box is cleared, it resets
 * POHistory's NF_PO_ID to an empty string.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseOrder

import android.text.Editable
import android.text.TextWatcher
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.POHistoryAdapter

class POHistorySearchWatcher(private val adapter: POHistoryAdapter, private val history: POHistory): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Android's Filter runs the filtering asynchronously, so the list updates after this call
        // returns.
        adapter.filter.filter(s)
        if (s != null) {
            // Only a fully cleared box resets NF_PO_ID; a null Editable leaves it unchanged.
            if (s.isEmpty()) {
                history.NF_PO_ID = ""
            }
        }
    }
}
