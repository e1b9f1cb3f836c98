/*
 * Posts a rejection for a workflow with the user's comment. The request authenticates with the
 * service's API key, sfToken and email headers.
 */
package com.obridex.sam.Services

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import org.json.JSONObject

class RejectionPostRequest(private var processId: String,
                           private var comment: String,
                           private val service: InboxApproveAllService,
                           url: String,
                           listener: Response.Listener<JSONObject>,
                           errorListener: Response.ErrorListener) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {

    override fun getBody(): ByteArray {
        val requestBody = JSONObject()
        // processId is sent under WorkFlowId, whereas ApproveTORequest sends its value as
        // ProcessId.
        requestBody.put("WorkFlowId", processId)
        requestBody.put("Comments", comment)

        return requestBody.toString().toByteArray()
    }

    /**
     * The header set matches ApproveTORequest: there is no session ID, CSRF token or
     * X-Requested-With header.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        headers["X-AppApiKey"] = service.xAPI.toString()
        headers["Token"] = service.sfToken.toString()
        headers[ConstantValues.Email] = service.email
        return headers
    }

}
