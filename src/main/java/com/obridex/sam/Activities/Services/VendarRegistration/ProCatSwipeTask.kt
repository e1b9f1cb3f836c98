/*
 * Hides the pro cat card group on a timer tick, then cancels that timer.
 */
package com.obridex.sam.Activities.Services.VendarRegistration

import android.os.Handler
import android.view.View
import androidx.constraintlayout.widget.Group
import com.obridex.sam.R
import java.util.Timer
import java.util.TimerTask

class ProCatSwipeTask(private val handler: Handler, private val reject: VRAprroveOrReject, private val timer: Timer) : TimerTask() {

    override fun run() {
        // run is called on the Timer thread, so the view work is posted to handler.
        handler.post(Runnable {
            val ll = reject.findViewById(R.id.card_group_pro_cat) as Group
            ll.visibility = View.GONE
            timer.cancel()
        })
    }
}
