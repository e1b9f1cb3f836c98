/*
 * Filters the PO history adapter on every edit of the search text and clears the activity title
 * when the text becomes empty.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PO

import android.text.Editable
import android.text.TextWatcher

import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.POHistoryAdapter

public class POHistorySearchWatcher(
        private val adapter: POHistoryAdapter?,
        private val activity: POHisotrySingle): TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(p0: Editable?) {
        adapter?.filter?.filter(p0)
        // Non-empty text leaves the title as it is.
        if (p0!=null && p0?.length == 0) {
            activity.setTitle("")
        }
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}
