/*
 * Routes horizontal swipes to VRAprroveOrReject calls, each carrying the key "1" and the same
 * companyId.
 */
package com.obridex.sam.Activities.Services.VendarRegistration

import com.obridex.sam.Helpers.SwipeTouchListener

class VRAprroveOrRejectSwipeTouchListener1 constructor(private var reject: VRAprroveOrReject) :
    SwipeTouchListener(reject) {
    override fun onSwipeRight() {
        reject.callingApprovalOrRejectApi("1", reject.companyId, true, "Sample Approver")
    }

    /**
     * A left swipe goes to dialogAlert instead of calling the API directly.
     */
    override fun onSwipeLeft() {
        reject.dialogAlert("1", reject.companyId)
    }
}
