package com.obridex.sam.Fragments.Services.Procurement.GRNFragments

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obridex.sam.Interfaces.GRNPOItemClick

/**
 * Item rows of the PO opened in GRNFragmentAdd: a tick sets the row's isCheck to "1" (or back to
 * "0"), a typed quantity becomes its selectedQTY ("0" when emptied). postClick sends the ticked
 * rows with those quantities. Rows are matched by their Id.
 */
class GRNPOItemClickHandler(private val rcGrnList: RecyclerView, private val fragment: GRNFragmentAdd) : GRNPOItemClick {
    override fun onItemCheckClick(position: Int, isChecked: Boolean, subPos: String?) {
        for (row in fragment.mDataList) if (row["Id"] == subPos) row["isCheck"] = if (isChecked) "1" else "0"
    }

    override fun onItemQtyClick(position: Int, qty: CharSequence, subPos: String?, poqty: EditText) {
        if (rcGrnList.isComputingLayout) return
        for (row in fragment.mDataList) if (row["Id"] == subPos) row["selectedQTY"] = if (qty.isEmpty()) "0" else poqty.text.toString()
    }

    override fun onSingleItemClick(view: View?, position: Int) {
    }

    override fun onLongSingleItemClick(view: View?, position: Int) {
    }
}
