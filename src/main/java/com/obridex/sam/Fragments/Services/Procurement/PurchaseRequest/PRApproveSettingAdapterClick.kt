/*
 * Routes actions on the pending purchase-request approval list to the shared PRApprove fragment.
 * Approve and reject collect values from the tapped request and its first line item, then call
 * dialogAlert with action code "A" or "R". The detail tap calls fetchPOAttachment with the tapped
 * entry of the list that the caller passes in. The PO, contract, single-click and long-click
 * callbacks are empty.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.view.View
import com.obridex.sam.Interfaces.CustomItemPRApproveClick
import com.obridex.sam.Models.Services.Procurement.Contract.ContractsPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.PO.POPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.PR.PRPendingApprovalsModel

/**
 * Approve and reject read position against prList, whereas onDetailClickPR reads it against the
 * list passed to it.
 */
class PRApproveSettingAdapterClick(private val prList: List<PRPendingApprovalsModel.Results>,
                                   private val prApprove: PRApprove
):
    CustomItemPRApproveClick {

    override fun onDetailClick(view: View, position: Int, materialItemPosition: Int) {
    }

    override fun onSingleItemClick(view: View?, position: Int, materialItem: Int) {
    }

    override fun onLongSingleItemClick(view: View?, position: Int) {
    }

    override fun onApproveClick(view: View?, position: Int) {
        // Only item 0 of the request is read, and an empty item list makes get(0) throw. Kotlin's
        // toString on a null gives the text "null", so a missing price reaches the dialog as
        // "null", not as an empty value.
        val prNumber=prList[position]?.getPRNumber().toString()
        val wrkId=prList[position]?.getListOfPRItems()?.get(0)?.getWrkId().toString()
        val userName=prList[position]?.getListOfPRItems()?.get(0)?.getUserName().toString()
        val timeStamp=prList[position]?.getListOfPRItems()?.get(0)?.getTimestamp().toString()
        val taskId=prList[position]?.getListOfPRItems()?.get(0)?.getTaskId().toString()
        val subject=prList[position]?.getListOfPRItems()?.get(0)?.getSubject().toString()
        val prItem=prList[position]?.getListOfPRItems()?.get(0)?.getPRItem().toString()
        val price=prList[position]?.getListOfPRItems()?.get(0)?.getPrice().toString()
        val material=prList[position]?.getListOfPRItems()?.get(0)?.getMaterial().toString()
        val plant=prList[position]?.getListOfPRItems()?.get(0)?.getPlant().toString()
        // The date comes from the request header, not from the item.
        val date=prList[position]?.getDate().toString()
        val text=prList[position]?.getListOfPRItems()?.get(0)?.getShortText().toString()
        // The arguments are passed in this order, with timeStamp placed after subject, not in the
        // order they were read above. "A" is the action code.
        prApprove.dialogAlert(prNumber,wrkId,userName,taskId,subject,timeStamp,prItem,price,material,plant,date,text,"A")


    }

    /**
     * Builds the same values as onApproveClick, and the only difference is the final code "R".
     */
    override fun onRejectClick(view: View?, position: Int) {
        val prNumber=prList[position]?.getPRNumber().toString()
        val wrkId=prList[position]?.getListOfPRItems()?.get(0)?.getWrkId().toString()
        val userName=prList[position]?.getListOfPRItems()?.get(0)?.getUserName().toString()
        val timeStamp=prList[position]?.getListOfPRItems()?.get(0)?.getTimestamp().toString()
        val taskId=prList[position]?.getListOfPRItems()?.get(0)?.getTaskId().toString()
        val subject=prList[position]?.getListOfPRItems()?.get(0)?.getSubject().toString()
        val prItem=prList[position]?.getListOfPRItems()?.get(0)?.getPRItem().toString()
        val price=prList[position]?.getListOfPRItems()?.get(0)?.getPrice().toString()
        val material=prList[position]?.getListOfPRItems()?.get(0)?.getMaterial().toString()
        val plant=prList[position]?.getListOfPRItems()?.get(0)?.getPlant().toString()
        val date=prList[position]?.getDate().toString()
        val text=prList[position]?.getListOfPRItems()?.get(0)?.getShortText().toString()
        prApprove.dialogAlert(prNumber,wrkId,userName,taskId,subject,timeStamp,prItem,price,material,plant,date,text,"R")

    }

    override fun onDetailClickPR(view: View?, position: Int, prFilterList: List<PRPendingApprovalsModel.Results>?, mPosition: Int) {
        // A missing status becomes the text "null", which is passed on as type.
        val type=prFilterList?.get(position)?.getStatus().toString()
        // A fixed time string is sent with every detail request.
        val time= "00:00 S"
        // A missing date falls back to an empty string rather than "null".
        val date=prFilterList?.get(position)?.getDate() ?: ""
        val prNumber=prFilterList?.get(position)?.getPRNumber()
        // The fetch runs only when both the filtered list and the PR number are non-null. It
        // passes the request entry itself and forwards mPosition unchanged.
        prFilterList?.let { prNumber?.let { it1 ->
            prApprove.fetchPOAttachment(date, time, type,
                it1, it[position],mPosition) } }
    }

    /**
     * Purchase-order detail taps are not handled here.
     */
    override fun onDetailClickPO(view: View?, position: Int, prFilterList: List<POPendingApprovalsModel.Results>?, mPosition: Int) {
    }

    /**
     * Contract detail taps are not handled here.
     */
    override fun onDetailClickCO(view: View?, position: Int, prFilterList: List<ContractsPendingApprovalsModel.Results>?, mPosition: Int) {
    }
}
