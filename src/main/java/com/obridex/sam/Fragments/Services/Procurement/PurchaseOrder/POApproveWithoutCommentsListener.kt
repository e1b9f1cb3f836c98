/*
 * Carries one PO item's fields and its action code, captured when the listener is created, and
 * forwards them with the clicked view to POApprove.approveWithoutComments, which takes no dialog
 * or text box.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseOrder

import android.view.View

/**
 * Forwards an approve or reject click, together with the PO item's fields, to POApprove
 */
class POApproveWithoutCommentsListener(
    private val approve: POApprove,
    private val poNumber: String,
    private val wrkId: String,
    private val userName: String,
    private val taskId: String,
    private val subject: String,
    private val timestamp: String,
    private val poItem: String,
    private val price: String,
    private val material: String,
    private val plant: String,
    private val date: String,
    private val shortText: String,
    private val action: String
) : View.OnClickListener {

    /**
     * The values were fixed at construction, so later changes to the list do not reach this call;
     * the Strings must stay in approveWithoutComments' parameter order.
     */
    override fun onClick(v: View?) {
        approve.approveWithoutComments(
            approve, poNumber, wrkId, userName, taskId, subject, timestamp, poItem,
            price, material, plant, date, shortText, action, v
        )
    }
}
