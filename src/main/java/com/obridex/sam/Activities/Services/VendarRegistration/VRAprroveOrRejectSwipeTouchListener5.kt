/*
 * Turns swipes into VRAprroveOrReject calls that share the key "5" and its current companyId.
 */
package com.obridex.sam.Activities.Services.VendarRegistration

import com.obridex.sam.Helpers.SwipeTouchListener

class VRAprroveOrRejectSwipeTouchListener5 constructor(private var reject: VRAprroveOrReject) :
    SwipeTouchListener(reject) {
    override fun onSwipeRight() {
        reject.callingApprovalOrRejectApi("5", reject.companyId, true, "Sample Approver")
    }

    /**
     * Left swipes reach the API only by way of dialogAlert, not directly.
     */
    override fun onSwipeLeft() {
        reject.dialogAlert("5", reject.companyId)
    }
}
