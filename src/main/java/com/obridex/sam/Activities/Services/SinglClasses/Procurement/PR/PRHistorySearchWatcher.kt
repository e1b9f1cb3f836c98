/*
 * Filters the PR history adapter as the search text changes, and clears the screen title whenever
 * the text becomes empty.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR

import android.text.Editable
import android.text.TextWatcher
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseRequest.PRHistoryAdapter

class PRHistorySearchWatcher(private val adapter: PRHistoryAdapter, private val screen: PRHistorySingleScreen) : TextWatcher {
    /**
     * Filter.filter runs asynchronously, so the list updates after this method returns. A null
     * Editable is still passed to the filter.
     */
    override fun afterTextChanged(p0: Editable?) {
        adapter.filter.filter(p0)
        if (p0 != null) {
            if (p0.isEmpty()){
                // The title is cleared only when the text is empty. Typing text back in does not
                // restore it.
                screen.setTitle("");
            }
        }
    }

    /**
     * The before-change and in-change callbacks are deliberately left empty.
     */
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
}
