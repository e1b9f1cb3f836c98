/*
 * Implements the approval-list click interface with every callback left empty. A list wired to it
 * ignores all taps, including approve, reject and detail clicks. It keeps no state and needs no
 * fragment or data.
 */
package com.obridex.sam.Fragments.Services.HRDashboard.TimeOffFragments

import android.view.View
import com.obridex.sam.Interfaces.CustomItemPRApproveClick
import com.obridex.sam.Models.Services.Procurement.Contract.ContractsPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.PO.POPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.PR.PRPendingApprovalsModel

class ApproveTimeOffNoOpClickListener : CustomItemPRApproveClick {

    override fun onSingleItemClick(view: View?, position: Int, materialItem: Int) {
    }

    override fun onLongSingleItemClick(view: View?, position: Int) {
    }

    override fun onDetailClick(view: View?, position: Int, mPosition: Int) {
    }

    /**
     * Approve and reject taps are swallowed here, so no dialog or request follows from them.
     */
    override fun onApproveClick(view: View?, position: Int) {
    }

    override fun onRejectClick(view: View?, position: Int) {
    }

    /**
     * The three typed detail callbacks take their lists but never read them.
     */
    override fun onDetailClickPO(
        view: View?,
        position: Int,
        prFilterList: MutableList<POPendingApprovalsModel.Results>?,
        mPosition: Int
    ) {
    }

    override fun onDetailClickPR(
        view: View?,
        position: Int,
        prFilterList: MutableList<PRPendingApprovalsModel.Results>?,
        mPosition: Int
    ) {
    }

    override fun onDetailClickCO(
        view: View?,
        position: Int,
        prFilterList: MutableList<ContractsPendingApprovalsModel.Results>?,
        mPosition: Int
    ) {
    }
}
