/*
 * Feeds the search text into the adapter's filter on every edit, and clears
 * ContractApprove.NF_CO_ID once the box is emptied.
 */
package com.obridex.sam.Fragments.Services.Procurement.ContractFragments

import android.text.Editable
import android.text.TextWatcher
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.ContractAdapter.ContractApproveAdapter

class ContractApproveSearchWatcher(
    private val adapter: ContractApproveAdapter,
    private val approve: ContractApprove
) :
    TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        adapter.filter.filter(s)
        // A null Editable gives null here rather than true, so NF_CO_ID is cleared only when the
        // text is actually empty.
        if (s?.toString()?.isEmpty() == true) {
            approve.NF_CO_ID = ""
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
