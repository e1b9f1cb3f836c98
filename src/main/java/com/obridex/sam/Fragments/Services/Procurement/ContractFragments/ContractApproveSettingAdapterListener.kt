/*
 * Handles approve, reject and contract-detail taps coming from the list of contracts pending
 * approval. Approve and reject both read the tapped contract's number and date, plus nine values
 * from the first entry of its listOfPOItems. They pass all of these to ContractApprove.dialogAlert
 * with the action code "A" or "R" and the tapped position. A detail tap on a contract hands the
 * entry from the supplied filtered list to fetchCOAttachment. The other callbacks of
 * CustomItemPRApproveClick are left empty.
 */
package com.obridex.sam.Fragments.Services.Procurement.ContractFragments

import android.view.View
import com.obridex.sam.Interfaces.CustomItemPRApproveClick
import com.obridex.sam.Models.Services.Procurement.Contract.ContractsPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.PO.POPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.PR.PRPendingApprovalsModel

/**
 * contractList is indexed directly by the adapter position given to onApproveClick and
 * onRejectClick, so it must match the rows being shown.
 */
class ContractApproveSettingAdapterListener(private val contractList: List<ContractsPendingApprovalsModel.Results?>,
                                            private val contractApprove: ContractApprove) : CustomItemPRApproveClick {
    override fun onSingleItemClick(view: View, position: Int, materialItem: Int) {

    }

    override fun onLongSingleItemClick(view: View, position: Int) {

    }

    override fun onDetailClick(view: View, position: Int, materialItem: Int) {

    }

    override fun onApproveClick(view: View, position: Int) {
        // Calling toString on a nullable value gives the text "null" rather than null. Because of
        // this, coNumber and date are never null and are left out of the check below.
        val coNumber = contractList[position]?.CONumber.toString()
        // Only index 0 of listOfPOItems is read. A list that is present but empty makes get(0)
        // throw IndexOutOfBoundsException.
        val wrkId = contractList[position]?.listOfPOItems?.get(0)?.wrkId?.toString()
        val userName = contractList[position]?.listOfPOItems?.get(0)?.userName?.toString()
        val timeStamp = contractList[position]?.listOfPOItems?.get(0)?.timestamp?.toString()
        val taskId = contractList[position]?.listOfPOItems?.get(0)?.taskId?.toString()
        val subject = contractList[position]?.listOfPOItems?.get(0)?.subject?.toString()
        val prItem = contractList[position]?.listOfPOItems?.get(0)?.PRItem?.toString()
        val price = contractList[position]?.listOfPOItems?.get(0)?.price?.toString()
        val material = contractList[position]?.listOfPOItems?.get(0)?.material?.toString()
        val plant = contractList[position]?.listOfPOItems?.get(0)?.plant?.toString()
        val date = contractList[position]?.date.toString()
        val shortText = contractList[position]?.listOfPOItems?.get(0)?.shortText?.toString()
        // The dialog opens only when all ten first-item values are non-null. Otherwise the tap is
        // ignored.
        if (wrkId != null && userName != null &&
                taskId != null && subject != null && timeStamp != null && prItem != null && price != null && material != null && plant != null && shortText != null) {
            contractApprove.dialogAlert(coNumber, wrkId, userName, taskId, subject, timeStamp, prItem, price, material, plant, date, shortText, "A", position)

        }
    }

    /**
     * Builds the same values as onApproveClick and differs only in passing the action code "R" to
     * dialogAlert.
     */
    override fun onRejectClick(view: View, position: Int) {
        val coNumber = contractList[position]?.CONumber.toString()
        val wrkId = contractList[position]?.listOfPOItems?.get(0)?.wrkId?.toString()
        val userName = contractList[position]?.listOfPOItems?.get(0)?.userName?.toString()
        val timeStamp = contractList[position]?.listOfPOItems?.get(0)?.timestamp?.toString()
        val taskId = contractList[position]?.listOfPOItems?.get(0)?.taskId?.toString()
        val subject = contractList[position]?.listOfPOItems?.get(0)?.subject?.toString()
        val prItem = contractList[position]?.listOfPOItems?.get(0)?.PRItem?.toString()
        val price = contractList[position]?.listOfPOItems?.get(0)?.price?.toString()
        val material = contractList[position]?.listOfPOItems?.get(0)?.material?.toString()
        val plant = contractList[position]?.listOfPOItems?.get(0)?.plant?.toString()
        val date = contractList[position]?.date.toString()
        val shortText = contractList[position]!!.listOfPOItems?.get(0)?.shortText?.toString()
        if (wrkId != null && userName != null &&
                taskId != null && subject != null && timeStamp != null && prItem != null && price != null && material != null && plant != null && shortText != null) {
            contractApprove.dialogAlert(coNumber, wrkId, userName, taskId, subject, timeStamp, prItem, price, material, plant, date, shortText, "R", position)

        }

    }

    override fun onDetailClickPR(view: View, position: Int, prFilterList: List<PRPendingApprovalsModel.Results?>?, mPosition: Int) {

    }

    override fun onDetailClickPO(view: View, position: Int, prFilterList: List<POPendingApprovalsModel.Results?>?, mPosition: Int) {

    }

    /**
     * Looks up the contract in its own prFilterList argument using position, not in contractList.
     * mPosition is forwarded untouched.
     */
    override fun onDetailClickCO(view: View, position: Int, prFilterList: List<ContractsPendingApprovalsModel.Results>?, mPosition: Int) {
        // If the list or the entry is null, contractNumber becomes "null". In that case the null
        // checks below skip the call, so the value is never used.
        val contractNumber = prFilterList?.get(position)?.CONumber.toString()
        if (prFilterList != null) {
            val prListRes = prFilterList?.get(position)
            if (prListRes != null) {
                // fetchCOAttachment receives the contract number, the full non-null entry and
                // mPosition.
                contractApprove.fetchCOAttachment(contractNumber, prListRes, mPosition)
            }
        }
    }


}
