package com.obridex.sam.Helpers

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

/**
 * Adds a request to the app's one queue (AppSingleton) and returns that queue.
 */
object VolleyRequestQueue {
    fun addToRequestQueue(context: Context, request: Request<*>): RequestQueue {
        val singleton = AppSingleton.getInstance(context)
        singleton.addToRequestQueue(request)
        return singleton.requestQueue
    }
}
