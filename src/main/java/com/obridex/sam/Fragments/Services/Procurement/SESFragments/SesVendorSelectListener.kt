package com.obridex.sam.Fragments.Services.Procurement.SESFragments

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obridex.sam.R

/**
 * Vendor-performance spinner of SESFragmentAdd in the dark theme: the chosen entry is shown in
 * white, as the screen does for the preselected first entry.
 */
class SesVendorSelectListener(private val fragment: SESFragmentAdd) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val context = fragment.context ?: return
        (view as? TextView)?.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
