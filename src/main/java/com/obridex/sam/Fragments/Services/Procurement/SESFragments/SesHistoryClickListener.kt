package com.obridex.sam.Fragments.Services.Procurement.SESFragments

import android.view.View
import com.obridex.sam.Interfaces.CustomListItemClickSESGenerate
import com.obridex.sam.Models.Services.Procurement.SES.SESListByUserModel

/**
 * A tapped PO of the SES list in SESFragmentAdd opens its service lines (getSESByPONumber) for the
 * item shown on the row's pager. A row without a PO number does nothing.
 */
class SesHistoryClickListener(private val prList: List<SESListByUserModel.Result>, private val fragment: SESFragmentAdd) : CustomListItemClickSESGenerate {
    override fun onSingleItemClick(view: View?, position: Int, prData: List<SESListByUserModel.Result>?, prType: Int) {
        val row = (prData ?: prList).getOrNull(position) ?: return
        val poNumber = row.PONumber ?: return
        fragment.getSESByPONumber(poNumber, row.ListOfItemsPO?.getOrNull(prType)?.POItem ?: "")
    }

    override fun onLongSingleItemClick(view: View?, position: Int) {
    }
}
