/*
 * Turns row actions in a list of pending SES approvals into calls on SESApprove. Approve and
 * reject read twelve fields of the entry at the given position and call dialogAlert with the
 * action code "A" or "R". Detail reads ten fields and calls showDetailsDialog. A call happens only
 * when the entry and every field it reads are non-null, and otherwise the click is silently
 * ignored.
 */
package com.obridex.sam.Fragments.Services.Procurement.SESFragments

import android.view.View

import com.obridex.sam.Interfaces.CustomItemPRApproveClick
import com.obridex.sam.Models.Services.Procurement.Contract.ContractsPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.PO.POPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.PR.PRPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.SES.SESPendingApprovalsModel

/**
 * prList is indexed directly by the adapter position, so positions must match this list, and an
 * index outside it throws IndexOutOfBoundsException.
 */
class SESPendingApproveClickListener(
        private val prList: List<SESPendingApprovalsModel.Results?>,
        private val sesApprove: SESApprove
) : CustomItemPRApproveClick {
    /**
     * Opens the approve dialog, but only when every field of the entry is present.
     */
    override fun onApproveClick(view: View, position: Int) {
        // A null entry at this position makes every safe-call read null, so the guard below fails
        // and no dialog opens.
        val entrySheetNo = prList[position]?.entrySheetNo
        val wrkId = prList[position]?.wrkId
        val userName = prList[position]?.userName
        val taskId = prList[position]?.taskId
        val subject = prList[position]?.subject
        val timestamp = prList[position]?.timestamp
        val poItem = prList[position]?.pOItem
        val price = prList[position]?.price
        val material = prList[position]?.material
        val plant = prList[position]?.plant
        val date = prList[position]?.date
        val shortText = prList[position]?.shortText
        // The null checks also smart-cast the locals to non-null types for dialogAlert. For
        // example, an entry whose plant is null opens nothing even when the other eleven fields
        // are set.
        if (entrySheetNo != null && wrkId != null && userName != null && taskId != null && subject != null
                && timestamp != null && poItem != null && price != null && material != null && plant != null
                && date != null && shortText != null) {
            // The trailing "A" is the only argument that differs from the reject call, which
            // passes "R".
            sesApprove.dialogAlert(entrySheetNo, wrkId,
                    userName, taskId,
                    subject, timestamp,
                    poItem, price,
                    material, plant,
                    date, shortText, "A")
        }

    }

    /**
     * Opens the reject dialog, but only when every field of the entry is present.
     */
    override fun onRejectClick(view: View, position: Int) {
        // Reads the same twelve fields as onApproveClick, so both dialogs receive the same entry
        // data.
        val entrySheetNo = prList[position]?.entrySheetNo
        val wrkId = prList[position]?.wrkId
        val userName = prList[position]?.userName
        val taskId = prList[position]?.taskId
        val subject = prList[position]?.subject
        val timestamp = prList[position]?.timestamp
        val poItem = prList[position]?.pOItem
        val price = prList[position]?.price
        val material = prList[position]?.material
        val plant = prList[position]?.plant
        val date = prList[position]?.date
        val shortText = prList[position]?.shortText
        if (entrySheetNo != null && wrkId != null && userName != null && taskId != null && subject != null
                && timestamp != null && poItem != null && price != null && material != null && plant != null
                && date != null && shortText != null) {
            sesApprove.dialogAlert(entrySheetNo, wrkId,
                    userName, taskId,
                    subject, timestamp,
                    poItem, price,
                    material, plant, date,
                    shortText, "R")
        }

    }



    /**
     * itemPosition is not read, and only the row at position is used.
     */
    override fun onDetailClick(view: View, position: Int, itemPosition: Int) {

        // Detail reads documentNo, purGrp and docNoItem, which approval does not, and skips wrkId,
        // taskId, subject, timestamp and poItem.
        val entrySheetNo = prList[position]?.entrySheetNo
        val price = prList[position]?.price
        val material = prList[position]?.material
        val documentNo = prList[position]?.documentNo
        val date = prList[position]?.date
        val plant = prList[position]?.plant
        val shortText = prList[position]?.shortText
        val purGrp = prList[position]?.purGrp
        val docNoItem = prList[position]?.docNoItem
        val userName = prList[position]?.userName
        // A missing timestamp or taskId does not block the details, though it blocks approve and
        // reject.
        if (entrySheetNo != null && price != null && material != null && documentNo != null && date != null
                && plant != null && shortText != null && purGrp != null && userName != null && docNoItem != null) {
            // docNoItem is passed before userName, the reverse of the order in which they were
            // read.
            sesApprove.showDetailsDialog(entrySheetNo, price,
                    material, documentNo, date,
                    plant, shortText, purGrp,
                    docNoItem, userName)
        }

    }

    /**
     * The contract, PO and PR detail callbacks come from the shared interface and do nothing for
     * SES rows.
     */
    override fun onDetailClickCO(view: View, position: Int, prFilterList: MutableList<ContractsPendingApprovalsModel.Results>?, mPosition: Int) {

    }

    override fun onDetailClickPO(view: View, position: Int, prFilterList: MutableList<POPendingApprovalsModel.Results>?, mPosition: Int) {

    }

    override fun onDetailClickPR(view: View, position: Int, prFilterList: MutableList<PRPendingApprovalsModel.Results>?, mPosition: Int) {

    }

    /**
     * Plain taps and long presses on a row have no effect here.
     */
    override fun onSingleItemClick(view: View, position: Int, itemPosition: Int) {

    }

    override fun onLongSingleItemClick(view: View, position: Int) {

    }
}
