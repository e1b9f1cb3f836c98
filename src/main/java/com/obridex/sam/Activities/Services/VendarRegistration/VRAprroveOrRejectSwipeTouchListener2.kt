/*
 * Routes horizontal swipes to VRAprroveOrReject calls, each carrying the key "2" and the same
 * companyId.
 */
package com.obridex.sam.Activities.Services.VendarRegistration

import com.obridex.sam.Helpers.SwipeTouchListener

class VRAprroveOrRejectSwipeTouchListener2 constructor(private var reject: VRAprroveOrReject) :
    SwipeTouchListener(reject) {
    /**
     * A right swipe calls the API helper at once, passing true and a fixed approver name.
     */
    override fun onSwipeRight() {
        reject.callingApprovalOrRejectApi("2", reject.companyId, true, "Sample Approver")
    }

    override fun onSwipeLeft() {
        reject.dialogAlert("2", reject.companyId)
    }
}
