/*
 * Click listener for a list row. It carries one change-order item's fields and forwards them, with
 * the clicked view, to ContractApprove.handleRequestClick.
 */
package com.obridex.sam.Fragments.Services.Procurement.ContractFragments

import android.view.View

/**
 * Unlike the dialog listener it holds no dialog or comment field. Values are fixed at
 * construction, and position passes through unchanged.
 */
class ContractApproveRequestClickListener(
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
        ContractApprove.handleRequestClick(
            approve,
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
