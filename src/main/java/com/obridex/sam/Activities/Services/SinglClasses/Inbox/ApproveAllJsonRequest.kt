/*
 * Builds a Volley POST that sends a caller-made JSON string, trimmed, with only the API-key
 * header.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

import org.json.JSONObject

class ApproveAllJsonRequest(
    private val paylod: String?,
    private val screen: InboxSingleScreen,
    url: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {

    override fun getBody(): ByteArray {
        var paylodFinal = paylod
        // Drops the first and last character, so "[{...}]" sends "{...}". A null payload is sent
        // as "null", and one under two characters makes substring throw.
        paylodFinal = paylodFinal?.substring(1, paylodFinal.length - 1)
        val jsonBody = "" + paylodFinal
        return jsonBody.toByteArray()
    }

    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        val headers = hashMapOf<String, String>()
        headers["X-AppApiKey"] = screen.xAPI.toString()
        return headers
    }
}
