package com.obridex.sam.Fragments.Services.Procurement

import android.text.Editable
import android.text.TextWatcher

/**
 * PO-number field of SESFragment: typing needs no action here, as in GRNFragment; the search runs
 * through the watcher set in onPOTextChangeListener.
 */
class PoNumberTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
