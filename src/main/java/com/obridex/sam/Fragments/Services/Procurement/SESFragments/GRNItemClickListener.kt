/*
 * Keeps the quantities typed into a GRN list in step with SESApprove's data. Each quantity edit is
 * written as a string under "selectedQTY" in every mDataList entry whose "Id" equals the edited
 * item's id, and the other item callbacks do nothing.
 */
package com.obridex.sam.Fragments.Services.Procurement.SESFragments

import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.obridex.sam.Interfaces.GRNPOItemClick

class GRNItemClickListener(grnList: RecyclerView, private val sesApprove: SESApprove) : GRNPOItemClick {
    private val rcGrnList = grnList

    override fun onItemQtyClick(position: Int, charSequence: CharSequence, itemId: String, et: EditText) {
        // Edits that arrive while the RecyclerView is computing its layout are dropped, so the
        // stored quantity keeps its previous value.
        if (!rcGrnList.isComputingLayout) {
            // An emptied quantity field is stored as "0"
            if(charSequence.isEmpty()){
                (0 until sesApprove.mDataList.size).forEach {
                    // Each entry is cast to a HashMap, so a list element of any other type throws
                    // ClassCastException.
                    if ((sesApprove.mDataList[it] as HashMap<String, Any>)["Id"] == itemId) {
                        (sesApprove.mDataList[it] as MutableMap<String, Any>)["selectedQTY"] = "0"
                    }
                }

            }else {
                (0 until sesApprove.mDataList.size).forEach {
                    // Every entry with a matching Id is updated, not only the first, and the value
                    // is read from the EditText itself rather than from charSequence.
                    if ((sesApprove.mDataList[it] as HashMap<String, Any>)["Id"] == itemId) {
                        (sesApprove.mDataList[it] as HashMap<String, Any>)["selectedQTY"] = et.text.toString()
                    }
                }
            }

        }

    }

    override fun onLongSingleItemClick(view: View, position: Int) {

    }

    override fun onItemCheckClick(position: Int, isCheck: Boolean, itemId: String) {

    }

    override fun onSingleItemClick(view: View, position: Int) {

    }
}
