package com.obridex.sam.Fragments.Services.Procurement.SESFragments

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obridex.sam.Interfaces.GRNPOItemClick

/**
 * Service lines of the PO opened in SESFragmentAdd: a typed quantity becomes the line's selectedQTY
 * ("0" when emptied), as GRNItemClickListener does for SESApprove. Lines are matched by their Id.
 */
class GrnPoItemClickListener(private val rcGrnList: RecyclerView, private val fragment: SESFragmentAdd) : GRNPOItemClick {
    override fun onItemQtyClick(position: Int, qty: CharSequence, subPos: String?, poqty: EditText) {
        if (rcGrnList.isComputingLayout) return
        for (row in fragment.mDataList) if (row["Id"] == subPos) row["selectedQTY"] = if (qty.isEmpty()) "0" else poqty.text.toString()
    }

    override fun onItemCheckClick(position: Int, isChecked: Boolean, subPos: String?) {
    }

    override fun onSingleItemClick(view: View?, position: Int) {
    }

    override fun onLongSingleItemClick(view: View?, position: Int) {
    }
}
