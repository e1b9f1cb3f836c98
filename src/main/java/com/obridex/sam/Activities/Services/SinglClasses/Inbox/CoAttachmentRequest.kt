/*
 * Builds a POST request for a CO's attachments. Its body carries only the CO number, as
 * {"CONumber":c}, and it sends the same five headers as CoApproveRequest, read from the
 * InboxSingleScreen when Volley sends the request.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import org.json.JSONException
import org.json.JSONObject

class CoAttachmentRequest(
    private val coNumber: String,
    val screen: InboxSingleScreen,
    url: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Request.Method.POST, url, null, listener, errorListener) {

    override fun getBody(): ByteArray {
        val js = JSONObject()
        // If put throws, the stack trace is printed and the request still goes out, with the body
        // falling back to {}.
        try {
            js.put("CONumber", coNumber)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return js.toString().toByteArray()
    }

    /**
     * Same header set as the approval request: API key, session ID, CSRF token, e-mail and
     * X-Requested-With.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val params: MutableMap<String, String> = HashMap()
        params["X-AppApiKey"] = screen.xAPI.toString()
        params["SessionID"] = screen.sessionID
        params["x-csrf-token"] = screen.TOKEN
        params[ConstantValues.Email] = screen.mEmail
        params["X-Requested-With"] = "application/xml"
        return params
    }
}
