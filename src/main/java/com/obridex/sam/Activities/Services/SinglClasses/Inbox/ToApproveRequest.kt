/*
 * Builds a POST request whose only body field is the process ID, as {"ProcessId":id}. Unlike the
 * CO, PO and PR requests, it sends just three headers: the API key, a Token header taken from the
 * screen's sfToken, and the e-mail.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import org.json.JSONObject

class ToApproveRequest(
    private val processId: String,
    private val screen: InboxSingleScreen,
    url: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Request.Method.POST, url, null, listener, errorListener) {

    override fun getBody(): ByteArray {
        val jsonObject = JSONObject()
        jsonObject.put("ProcessId", processId)
        return jsonObject.toString().toByteArray()
    }

    /**
     * xAPI and sfToken both pass through toString, so each header holds whatever text those values
     * render to at send time.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["X-AppApiKey"] = screen.xAPI.toString()
        headers["Token"] = screen.sfToken.toString()
        headers[ConstantValues.Email] = screen.mEmail
        return headers
    }

}
