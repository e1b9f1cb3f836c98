/*
 * Timer task that hides the gi card group. The work is posted to the UI handler, since the timer
 * thread cannot touch views, and the timer is cancelled there so the hide happens once.
 */
package com.obridex.sam.Activities.Services.VendarRegistration

import android.os.Handler
import android.view.View
import androidx.constraintlayout.widget.Group
import com.obridex.sam.R
import java.util.Timer
import java.util.TimerTask

class VendarApprovedHistoryGiSwipeTask(private val uiHandler: Handler,
                  private val activity: VendarApprovedHistory,
                  private val timer: Timer) : TimerTask() {
    override fun run() {
        uiHandler.post {
            activity.findViewById<Group>(R.id.card_group_gi).visibility = View.GONE
            timer.cancel()
        }
    }
}
