/*
 * Maps swipes to VRAprroveOrReject calls, all tagged with the key "4" and its current companyId.
 */
package com.obridex.sam.Activities.Services.VendarRegistration

import com.obridex.sam.Helpers.SwipeTouchListener

class VRAprroveOrRejectSwipeTouchListener4 constructor(private var reject: VRAprroveOrReject) :
    SwipeTouchListener(reject) {
    /**
     * The right swipe calls the API at once with true and a fixed approver name.
     */
    override fun onSwipeRight() {
        reject.callingApprovalOrRejectApi("4", reject.companyId, true, "Sample Approver")
    }

    override fun onSwipeLeft() {
        reject.dialogAlert("4", reject.companyId)
    }
}
