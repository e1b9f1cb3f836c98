/*
 * Sends a payload the caller already prepared, with its outer characters stripped, as a POST body.
 * The request carries the same API key, session and CSRF headers as the other inbox approvals.
 */
package com.obridex.sam.Services

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class ApproveAllJsonRequest(
    private val payload : String?,
    private val service: InboxApproveAllService,
    url: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {

    override fun getBody(): ByteArray {
        // Drops the first and last character of the payload
        val payloadString = payload?.substring(1,payload.length.minus(1))
        // A null payload gives the four-character text "null". "[x]" gives "x", "ab" gives an
        // empty body, and a payload shorter than two characters makes substring throw.
        return payloadString.toString().toByteArray()
    }

    override fun getHeaders(): MutableMap<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        headers["X-AppApiKey"] = service.xAPI.toString()
        headers["SessionID"] = service.sessionID
        headers["x-csrf-token"] = service.TOKEN
        headers["X-Requested-With"] = "application/xml"
        return headers
    }
}
