/*
 * Filters the PR history list as the user types by handing each edit to the adapter's filter. When
 * the field becomes empty, it also clears the fragment's NF_PR_ID.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.text.Editable
import android.text.TextWatcher
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseRequest.PRHistoryAdapter

class PRSearchTextWatcher(
    private val adapter: PRHistoryAdapter,
    private val history: PRApproverHistory
) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {
        adapter.filter.filter(p0)

        // Only real empty text resets NF_PR_ID; a null Editable still filters but leaves it
        // unchanged.
        if (p0 != null && p0.isEmpty()) {
            history.NF_PR_ID = ""
        }
    }
}
