/*
 * Timer task that hides the org-types card group. Since run is on the timer thread, the view
 * change is posted to the UI handler, and the same block cancels the timer so the task runs only
 * once.
 */
package com.obridex.sam.Activities.Services.VendarRegistration

import android.os.Handler
import android.view.View
import androidx.constraintlayout.widget.Group
import com.obridex.sam.R
import java.util.Timer
import java.util.TimerTask

class VendarApprovedHistoryOrgTypesSwipeTask(private val uiHandler: Handler,
                        private val activity: VendarApprovedHistory,
                        private val timer: Timer) : TimerTask() {
    override fun run() {
        uiHandler.post {
            activity.findViewById<Group>(R.id.card_group_org_types).visibility = View.GONE
            timer.cancel()
        }
    }
}
