package com.obridex.sam.Activities.Services.SinglClasses.Procurement.SES

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obridex.sam.Interfaces.GRNPOItemClick

/**
 * Service lines of the PO opened in SESAddSingle: a typed quantity becomes the line's selectedQTY
 * ("0" when emptied), as the fragment screens do. Lines are matched by their Id.
 */
class GRNItemClickListener(private val rcGrnList: RecyclerView, private val activity: SESAddSingle) : GRNPOItemClick {
    override fun onItemQtyClick(position: Int, qty: CharSequence, subPos: String?, poqty: EditText) {
        if (rcGrnList.isComputingLayout) return
        for (row in activity.mDataList) if (row["Id"] == subPos) row["selectedQTY"] = if (qty.isEmpty()) "0" else poqty.text.toString()
    }

    override fun onItemCheckClick(position: Int, isChecked: Boolean, subPos: String?) {
    }

    override fun onSingleItemClick(view: View?, position: Int) {
    }

    override fun onLongSingleItemClick(view: View?, position: Int) {
    }
}
