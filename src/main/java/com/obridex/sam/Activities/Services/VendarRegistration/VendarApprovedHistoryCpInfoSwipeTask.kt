/*
 * Timer task that hides the cp-info card group. run is posted to the UI handler because views must
 * change on the main thread, and the timer is cancelled in the same block so it fires once.
 */
package com.obridex.sam.Activities.Services.VendarRegistration

import android.os.Handler
import android.view.View
import androidx.constraintlayout.widget.Group
import com.obridex.sam.R
import java.util.Timer
import java.util.TimerTask

class VendarApprovedHistoryCpInfoSwipeTask(private val uiHandler: Handler,
                      private val activity: VendarApprovedHistory,
                      private val timer: Timer) : TimerTask() {
    override fun run() {
        uiHandler.post {
            activity.findViewById<Group>(R.id.card_group_cp_info).visibility = View.GONE
            timer.cancel()
        }
    }
}
