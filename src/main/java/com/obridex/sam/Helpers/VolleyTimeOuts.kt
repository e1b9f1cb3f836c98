package com.obridex.sam.Helpers

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RetryPolicy

/**
 * The retry policy the screens write inline: one attempt with a 100-second timeout. A policy
 * counts its own retries, so each read gives a new one.
 */
object VolleyTimeOuts {
    val DEFUALT_POLICY: RetryPolicy
        get() = DefaultRetryPolicy(100000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
}
