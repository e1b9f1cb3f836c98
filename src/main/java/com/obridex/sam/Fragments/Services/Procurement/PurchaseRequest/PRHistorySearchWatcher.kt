/*
 * Feeds each edit of a search field into the PRHistoryAdapter's filter, and resets NF_PR_ID on the
 * PRHistory fragment once the field has been emptied.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.text.Editable
import android.text.TextWatcher
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseRequest.PRHistoryAdapter

class PRHistorySearchWatcher(
    private val adapter: PRHistoryAdapter,
    private val history: PRHistory): TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {
        adapter.filter.filter(p0)
        // A null Editable gives null here rather than 0, so only a field that is really empty
        // clears the id.
        if (p0?.length == 0) {
            history.NF_PR_ID = ""
        }
    }
}
