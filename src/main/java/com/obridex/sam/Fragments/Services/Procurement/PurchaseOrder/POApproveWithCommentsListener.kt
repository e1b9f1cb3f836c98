/*
 * Holds one PO item's fields along with the comments dialog and its text box. On click it passes
 * all of them, its POApprove and the clicked view to approveWithComments, so the dialog and text
 * box reach the place that reads the comment. Every value is fixed when the listener is built.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseOrder

import android.app.Dialog
import android.view.View
import android.widget.EditText

/**
 * Forwards a click in the comments dialog, together with the PO item's fields, to POApprove
 */
class POApproveWithCommentsListener(
        private val dialog: Dialog,
        private val text: EditText,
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
        private val action: String,
) : View.OnClickListener {

    /**
     * The String arguments are positional and must stay in approveWithComments' parameter order;
     * approve is passed both as the receiver and as an argument.
     */
    override fun onClick(v: View?) {
        approve.approveWithComments(dialog, text, approve, poNumber, wrkId, userName, taskId, subject,
                timestamp, poItem, price, material, plant, date, shortText, action, v)
    }
}
