/*
 * Asks the server to notify the creator of a leave request of the decision. It sends a title, a
 * message, the request ID and the recipient's email, with only the API key as a header.
 */
package com.obridex.sam.Services

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantFunctions
import org.json.JSONException
import org.json.JSONObject

class NotificationToRequesterRequest(private var isApproved: Boolean,
                                     private var requestId : String,
                                     private val createdBy: String,
                                     private val service: InboxApproveAllService,
                                     url: String,
                                     listener: Response.Listener<JSONObject>,
                                     errorListener: Response.ErrorListener
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {

    /**
     * isApproved selects the wording. For example, false yields Title "Leave Request Rejected" and
     * the matching rejection message, while the request ID always goes under PayLoad and createdBy
     * under email.
     */
    override fun getBody(): ByteArray {
        val requestBody = JSONObject()
        try {
            var title = ""
            var message = ""
            if (isApproved){
                title = "Leave Request Approved"
                message = "Your Leave Requesting has been Approved"
            } else {
                title = "Leave Request Rejected"
                message = "Your Leave Requesting has been Rejected"
            }

            requestBody.put("Title", title)
            requestBody.put("Message", message)
            requestBody.put("PayLoad", requestId)
            requestBody.put("NotificationType", "leave_request")
            requestBody.put("email", createdBy)
            // createdBy is also passed to ConstantFunctions.Log with a TTTT prefix.
            ConstantFunctions.Log("TTTT $createdBy")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return requestBody.toString().toByteArray()
    }

    override fun getHeaders(): MutableMap<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        headers["X-AppApiKey"] = service.xAPI.toString()
        return headers
    }
}
