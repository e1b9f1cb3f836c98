/*
 * Turns taps on a pending purchase-order row into calls on the POApprove screen. Approve and
 * reject both read the row at the given position from poList. They take header fields from that
 * Results entry and item fields from its first listOfPOItems entry, convert each to text, and hand
 * them to POApprove.dialogAlert with the action code "A" or "R". Detail taps use the list passed
 * in with the click instead of poList, and ask POApprove to fetch that PO's attachment. The other
 * interface callbacks do nothing.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseOrder

import android.view.View

import com.obridex.sam.Interfaces.CustomItemPRApproveClick
import com.obridex.sam.Models.Services.Procurement.Contract.ContractsPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.PO.POPendingApprovalsModel.Results
import com.obridex.sam.Models.Services.Procurement.PR.PRPendingApprovalsModel

/**
 * poList is the list that approve and reject index by position, and approve is the screen that
 * receives every forwarded call.
 */
class POApproveItemClickListener(
        private val poList: List<Results?>,
        private val approve: POApprove,
) : CustomItemPRApproveClick {

    /**
     * Single, long and generic detail taps, and the contract and PR detail variants, are left
     * empty, so such clicks on a PO row have no effect here.
     */
    override fun onSingleItemClick(v: View?, position: Int, materialPosition: Int) {

    }

    override fun onLongSingleItemClick(v: View?, position: Int) {

    }

    override fun onDetailClick(v: View?, position: Int, materialPosition: Int) {

    }

    override fun onDetailClickCO(v: View?, position: Int, prFilterList: List<ContractsPendingApprovalsModel.Results?>?, mPosition: Int) {

    }

    override fun onDetailClickPR(v: View?, position: Int, prFilterList: List<PRPendingApprovalsModel.Results?>?, mPosition: Int) {

    }

    override fun onDetailClickPO(v: View?, position: Int, prFilterList: List<Results?>?, mPosition: Int) {
        // Calling toString() on a null list, entry or poNumber yields the text "null" rather than
        // throwing, so ponumber is always a non-null String.
        val ponumber = prFilterList?.get(position)?.poNumber.toString()
        // The fetch only runs when the list and its entry at position are non-null, and mPosition
        // is passed through unchanged; position must still be in range or get throws.
        prFilterList?.get(position)?.let { approve.fetchPOAttachment(ponumber, it, mPosition) }
    }

    override fun onApproveClick(v: View?, position: Int) {
        // position must match an index in poList, the list held since construction; if the entry
        // there is null, every field below becomes the text "null".
        val ponumber = poList[position]?.poNumber.toString()
        // Only the first PO item is read. get(0) throws if listOfPOItems is non-null but empty,
        // and if it is null each item field becomes "null".
        val wrkid = poList[position]?.listOfPOItems?.get(0)?.wrkId.toString()
        val username = poList[position]?.listOfPOItems?.get(0)?.userName.toString()
        val timestamp = poList[position]?.listOfPOItems?.get(0)?.timestamp.toString()
        val taskid = poList[position]?.listOfPOItems?.get(0)?.taskId.toString()
        val subject = poList[position]?.listOfPOItems?.get(0)?.subject.toString()
        val poitem = poList[position]?.listOfPOItems?.get(0)?.poItem.toString()
        val price = poList[position]?.listOfPOItems?.get(0)?.price.toString()
        val material = poList[position]?.listOfPOItems?.get(0)?.material.toString()
        val plant = poList[position]?.listOfPOItems?.get(0)?.plant.toString()
        val date = poList[position]?.date.toString()
        val shorttext = poList[position]?.listOfPOItems?.get(0)?.shortText.toString()
        // All arguments are Strings, so a swapped order would still compile; taskid comes before
        // timestamp here and must match dialogAlert's parameter order. "A" marks the approve call
        // and position identifies the row.
        approve.dialogAlert(ponumber, wrkid, username, taskid, subject, timestamp, poitem, price,
                material, plant, date, shorttext, "A", position)
    }

    override fun onRejectClick(v: View?, position: Int) {
        val prnumber = poList[position]?.prNumber.toString()
        val ponumber = poList[position]?.poNumber.toString()
        val wrkid = poList[position]?.listOfPOItems?.get(0)?.wrkId.toString()
        val username = poList[position]?.listOfPOItems?.get(0)?.userName.toString()
        val timestamp = poList[position]?.listOfPOItems?.get(0)?.timestamp.toString()
        val taskid = poList[position]?.listOfPOItems?.get(0)?.taskId.toString()
        val subject = poList[position]?.listOfPOItems?.get(0)?.subject.toString()
        val poitem = poList[position]?.listOfPOItems?.get(0)?.poItem.toString()
        val price = poList[position]?.listOfPOItems?.get(0)?.price.toString()
        val material = poList[position]?.listOfPOItems?.get(0)?.material.toString()
        val plant = poList[position]?.listOfPOItems?.get(0)?.plant.toString()
        val date = poList[position]?.date.toString()
        val shorttext = poList[position]?.listOfPOItems?.get(0)?.shortText.toString()
        // Gathers the same fields as onApproveClick but passes "R" as the action, which is the
        // only value that tells this call apart from an approve.
        approve.dialogAlert(ponumber, wrkid, username, taskid, subject, timestamp, poitem, price, material, plant, date, shorttext, "R", position)
    }
}
