/*
 * Maps swipes to VRAprroveOrReject calls, all tagged with the key "3" and its current companyId.
 */
package com.obridex.sam.Activities.Services.VendarRegistration

import com.obridex.sam.Helpers.SwipeTouchListener

class VRAprroveOrRejectSwipeTouchListener3 constructor(private var reject: VRAprroveOrReject) :
    SwipeTouchListener(reject) {
    override fun onSwipeRight() {
        reject.callingApprovalOrRejectApi("3", reject.companyId, true, "Sample Approver")
    }

    /**
     * The left swipe hands off to dialogAlert rather than calling the API here.
     */
    override fun onSwipeLeft() {
        reject.dialogAlert("3", reject.companyId)
    }
}
