/*
 * Click listener for a dialog's buttons. It carries one change-order item's fields and hands them,
 * along with the dialog and its comment box, to ContractApprove.handleDialogClick.
 */
package com.obridex.sam.Fragments.Services.Procurement.ContractFragments

import android.app.Dialog
import android.view.View
import android.widget.EditText

/**
 * Every value is fixed at construction, so a click always acts on the item captured when the
 * listener was built, and position is passed through unchanged.
 */
class ContractApproveDialogClickListener(
    val dialog: Dialog,
    val commentText: EditText,
    val approve: ContractApprove,
    val coNumber: String,
    val wrkId: String,
    val userName: String,
    val taskId: String,
    val subject: String,
    val timestamp: String,
    val prItem: String,
    val price: String,
    val material: String,
    val plant: String,
    val date: String,
    val shortText: String,
    val action: String,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        ContractApprove.handleDialogClick(
            dialog, commentText, approve,
            coNumber,
            wrkId,
            userName,
            taskId,
            subject,
            timestamp,
            prItem,
            price,
            material,
            plant,
            date,
            shortText,
            action,
            position,
            view
        )
    }
}
