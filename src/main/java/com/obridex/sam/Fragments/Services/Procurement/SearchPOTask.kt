package com.obridex.sam.Fragments.Services.Procurement

import java.util.TimerTask

/**
 * The delayed search SESFragment schedules 2 s after typing in the PO-number field. As in
 * GRNFragment's same timer, it has nothing to do when it fires.
 */
class SearchPOTask(private val fragment: SESFragment, private val text: CharSequence) : TimerTask() {
    override fun run() {
    }
}
