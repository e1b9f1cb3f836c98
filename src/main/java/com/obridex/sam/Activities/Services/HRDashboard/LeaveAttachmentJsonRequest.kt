package com.obridex.sam.Activities.Services.HRDashboard

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

/**
 * Uploads a leave attachment as {"fileName", "fileContent" (base64)}; the answer carries the
 * attachment id and its metadata URI.
 */
class LeaveAttachmentJsonRequest(
    private val fileName: String,
    private val fileContent: String,
    private val activity: EditLeaveRequest,
    url: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {

    override fun getBody(): ByteArray {
        val body = JSONObject()
        body.put("fileName", fileName)
        body.put("fileContent", fileContent)
        return body.toString().toByteArray()
    }

    override fun getHeaders(): Map<String, String> = sfHeaders(activity)
}
