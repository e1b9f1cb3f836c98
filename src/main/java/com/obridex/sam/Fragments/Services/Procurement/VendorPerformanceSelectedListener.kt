package com.obridex.sam.Fragments.Services.Procurement

import android.view.View
import android.widget.AdapterView

/**
 * Vendor-performance spinner of SESFragment: a choice needs no action, as in GRNFragment.
 */
class VendorPerformanceSelectedListener : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
