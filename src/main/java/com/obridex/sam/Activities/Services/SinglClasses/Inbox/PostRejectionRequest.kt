/*
 * Builds a Volley POST that sends a workflow ID and a comment, with the same API key, token and
 * email headers as AttachedFileRequest, all read from the screen at send time.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import org.json.JSONObject

class PostRejectionRequest( private val processId:String, private val   comment: String, private val  screen:InboxSingleScreen, url: String, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener):JsonObjectRequest(
    Method.POST, url, null, listener, errorListener) {

    override fun getBody(): ByteArray {
        val params = JSONObject()
        // processId is sent under WorkFlowId and comment under Comments; neither is checked for
        // emptiness.
        params.put("WorkFlowId", processId)
        params.put("Comments", comment)
        return params.toString().toByteArray(charset("utf-8"))

    }
    override fun getHeaders(): Map<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        headers["X-AppApiKey"] = screen.xAPI.toString()
        headers["Token"] = screen.sfToken.toString()
        headers[ConstantValues.Email] = screen.mEmail
        return headers
    }

}
