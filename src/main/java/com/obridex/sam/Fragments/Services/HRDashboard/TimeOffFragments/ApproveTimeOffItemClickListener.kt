/*
 * Turns row clicks in the time-off approval list into calls on the owning ApproveTimeOff fragment.
 * Each handler reads results[position] and its first workflow entry. A detail click passes the
 * external code to gettingAttachedFile. Approve and reject clicks open the fragment's dialog with
 * the workflow request id, an action code and the requester email. The single, long, PO, PR and
 * contract callbacks are left empty.
 */
package com.obridex.sam.Fragments.Services.HRDashboard.TimeOffFragments

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.obridex.sam.Interfaces.CustomItemPRApproveClick
import com.obridex.sam.Models.Services.HR.TimeOff.Approve.GetTimeOffByIdModel
import com.obridex.sam.Models.Services.Procurement.Contract.ContractsPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.PO.POPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.PR.PRPendingApprovalsModel

class ApproveTimeOffItemClickListener(
    private val results: MutableList<GetTimeOffByIdModel.Result>,
    private val fragment: ApproveTimeOff
): CustomItemPRApproveClick {
    /**
     * Empty, so a plain row tap does nothing for time-off items.
     */
    override fun onSingleItemClick(view: View?, position: Int, materialItem: Int) {
    }

    override fun onLongSingleItemClick(view: View?, position: Int) {
    }

    override fun onDetailClick(view: View?, position: Int, mPosition: Int) {
        if(results[position]?.workFlow?.d?.results?.isNotEmpty() == true) {
            // The flag is raised before the fetch, so repeated taps start only one call. This
            // class never lowers it, so later detail clicks do nothing until fragment.detailsClick
            // is set back to false.
            if(!fragment.detailsClick) {
                fragment.detailsClick = true
                results[position]?.workFlow?.d?.results?.get(0)?.externalCode?.let {
                    fragment.gettingAttachedFile(
                        it,
                        results[position]
                    )
                }
            }
        }
    }

    override fun onApproveClick(view: View?, position: Int) {
        // Uses the first workflow entry; an empty list leaves processId null. The email
        // falls back to "" when absent.
        val processId = results[position]?.workFlow?.d?.results?.firstOrNull()?.workflowRequestId
        val email = results[position]?.workFlow?.d?.results?.firstOrNull()?.userIdNav?.email ?: ""
        processId?.let {
            // Only react when one of the row's children has window focus
            if(view != null && (view as ViewGroup).children.any { child -> child.hasWindowFocus() }){
                // The id gets an "L" suffix, so request id "9001" becomes "9001L". "A" is passed
                // here, and the reject handler below passes "R".
                fragment.dialogAlert("${processId}L","A",position,email)
            }
        }
    }

    override fun onRejectClick(view: View?, position: Int) {
        // Same lookup as approve, using the first workflow entry.
        val processId = results[position]?.workFlow?.d?.results?.firstOrNull()?.workflowRequestId
        val email = results[position]?.workFlow?.d?.results?.firstOrNull()?.userIdNav?.email ?: ""
        processId?.let {
            // Unlike approve, view is cast with no null check, so it must be a non-null ViewGroup
            // here.
            if((view as ViewGroup).children.any { child -> child.hasWindowFocus() }){
                fragment.dialogAlert("${processId}L","R",position,email)
            }
        }
    }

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
