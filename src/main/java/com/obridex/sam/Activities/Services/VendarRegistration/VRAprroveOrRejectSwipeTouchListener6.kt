/*
 * Turns swipes into VRAprroveOrReject calls that share the key "6" and its current companyId.
 */
package com.obridex.sam.Activities.Services.VendarRegistration

import com.obridex.sam.Helpers.SwipeTouchListener

class VRAprroveOrRejectSwipeTouchListener6 constructor(private var reject: VRAprroveOrReject) : SwipeTouchListener(reject) {
    override fun onSwipeRight() {
        reject.callingApprovalOrRejectApi("6",reject.companyId, true, "Sample Approver")
    }
    /**
     * Unlike the right swipe, this passes only the key and companyId, to dialogAlert.
     */
    override fun onSwipeLeft() {
        reject.dialogAlert("6",reject.companyId)
    }
}
