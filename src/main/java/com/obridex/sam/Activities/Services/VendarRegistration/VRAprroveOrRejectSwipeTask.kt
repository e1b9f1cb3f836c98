package com.obridex.sam.Activities.Services.VendarRegistration

import android.os.Handler
import android.view.View
import androidx.constraintlayout.widget.Group
import com.obridex.sam.R
import java.util.Timer
import java.util.TimerTask

// Hides the document attachment card on the handler's thread, then stops the timer.
class VRAprroveOrRejectSwipeTask constructor(
    private var handler: Handler,
    private var reject: VRAprroveOrReject,
    private var timer: Timer
) : TimerTask() {
    override fun run() {
        // run() fires on the Timer's own background thread, so the view change is posted to the
        // handler's thread.
        handler.post {
            reject.findViewById<Group>(R.id.card_group_doc_attach).visibility = View.GONE
            timer.cancel()
        }
    }
}
