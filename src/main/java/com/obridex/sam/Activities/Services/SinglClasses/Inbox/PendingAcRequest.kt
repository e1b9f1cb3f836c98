/*
 * Builds a Volley POST that carries a start and end date plus the screen's email and MSI token in
 * the JSON body, with only the API key as a header. The dates are sent as given, with no
 * formatting or checks here.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONException
import org.json.JSONObject

class PendingAcRequest(    private val startDate: String,
                           private val  endDate: String,
                           private val  screen: InboxSingleScreen,url:String, listener:Response.Listener<JSONObject>,
                           errorListener: Response.ErrorListener): JsonObjectRequest(
    Method.POST, url, null, listener, errorListener) {
    override fun getBody(): ByteArray {
        val params = JSONObject()
        try {

            params.put("startDate", startDate)
            params.put("endDate", endDate)
            params.put("email", screen.mEmail)
            // Unlike the Token header used by the other inbox requests, the token travels in the
            // body here, under the key tocken.
            params.put("tocken", screen.MSIToken)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return params.toString().toByteArray(charset("utf-8"))

    }
    override fun getHeaders(): Map<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        // Reading xAPI here means the screen must have it set before Volley sends.
        headers["X-AppApiKey"] = screen.xAPI.toString()
        return headers
    }
}
