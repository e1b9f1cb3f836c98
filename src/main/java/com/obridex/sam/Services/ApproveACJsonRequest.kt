/*
 * Builds an approval POST whose JSON body holds the employee, request, remarks and the stored
 * Username as modified_by, with the email and tocken values taken from InboxApproveAllService. Its
 * headers carry the service's API key, session ID and CSRF token.
 */
package com.obridex.sam.Services

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.Prefs
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Only url.element, as it stands at construction, is passed to the superclass, so later changes to
 * the Ref do not change the request's URL.
 */
class ApproveACJsonRequest (
    url: Ref.ObjectRef<String>,
    private val service: InboxApproveAllService,
    private val employeeId: String,
    private val requestId: String,
    private val remarks: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Method.POST, url.element, null, listener, errorListener) {

    /**
     * The service fields and the Username preference are read when Volley asks for the body, not
     * when the request is built.
     */
    override fun getBody(): ByteArray {
        val pref = Prefs.getStringPref(service.sharedPreferences, Prefs.Username)
        val requestBody = JSONObject()
        requestBody.put("employee_id", employeeId)
        requestBody.put("email", service.email)
        requestBody.put("tocken", service.MSIToken)
        requestBody.put("request_id", requestId)
        requestBody.put("remarks", remarks)
        requestBody.put("modified_by", pref)

        return requestBody.toString().toByteArray()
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
