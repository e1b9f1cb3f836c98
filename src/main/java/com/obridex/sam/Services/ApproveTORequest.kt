/*
 * Posts the body {"ProcessId": processId} to approve a process. The API key, sfToken and email
 * from InboxApproveAllService go in the headers.
 */
package com.obridex.sam.Services

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import org.json.JSONObject

class ApproveTORequest(private var processId: String,
                       private val service: InboxApproveAllService,
                       url: String,
                       listener: Response.Listener<JSONObject>,
                       errorListener: Response.ErrorListener) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {

    override fun getBody(): ByteArray {
        val requestBody = JSONObject()
        requestBody.put("ProcessId", processId)
        return requestBody.toString().toByteArray()
    }

    /**
     * This request authenticates with sfToken under the Token header, and sends no session ID or
     * CSRF token, unlike the inbox approvals.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        headers["X-AppApiKey"] = service.xAPI.toString()
        headers["Token"] = service.sfToken.toString()
        headers[ConstantValues.Email] = service.email
        return headers
    }
}
