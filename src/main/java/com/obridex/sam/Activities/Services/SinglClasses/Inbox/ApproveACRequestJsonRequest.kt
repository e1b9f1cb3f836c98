/*
 * Builds a Volley POST that sends one request id, remarks and employee id as a JSON body. The
 * email, token and header values are read from the InboxSingleScreen at send time, and the reply
 * reaches the given listeners as a JSONObject.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.Prefs

import org.json.JSONObject

class ApproveACRequestJsonRequest(
    url: String,
    private val screen: InboxSingleScreen,
    private val empid: String,
    private val requestId: String,
    private val remarks: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {

    /**
     * The body passed to the superclass is null, so this override supplies the body. modified_by
     * is the Username preference stored when the request is sent.
     */
    override fun getBody(): ByteArray {
        val userName: String = Prefs.getStringPref(screen.sharedPreferences, Prefs.Username)
        val jsonObject = JSONObject()
        jsonObject.put("employee_id", empid)
        jsonObject.put("email", screen.mEmail)
        jsonObject.put("tocken", screen.MSIToken)
        jsonObject.put("request_id", requestId)
        jsonObject.put("remarks", remarks)
        jsonObject.put("modified_by", userName)
        val requestBody = jsonObject.toString()
        return requestBody.toByteArray()
    }

    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        // Headers are read from the screen on each call, so they reflect its current session
        // values.
        val headers = hashMapOf<String, String>()
        headers["X-AppApiKey"] = screen.xAPI.toString()
        headers["SessionID"] = screen.sessionID
        headers["x-csrf-token"] = screen.TOKEN
        headers["X-Requested-With"] = "application/xml"
        return headers
    }
}
