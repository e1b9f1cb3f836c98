package com.obridex.sam.Activities.Services.SinglClasses.Procurement.SES

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obridex.sam.R

/**
 * Vendor-performance spinner of SESAddSingle in the dark theme: the chosen entry is shown in white,
 * as the screen does for the preselected first entry.
 */
class VendorSpinnerListener(private val activity: SESAddSingle) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        (view as? TextView)?.setTextColor(ContextCompat.getColor(activity, R.color.white))
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
