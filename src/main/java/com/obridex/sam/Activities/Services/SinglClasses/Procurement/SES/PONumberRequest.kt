/*
 * Volley request that looks up service lines by PO number. It overrides getBody, so the
 * jsonRequest argument is not what gets sent.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.SES

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

/**
 * GetSESByPONumber for SESAddSingle: the body is {PONumber, POItem}; the screen adds the headers.
 */
open class PONumberRequest(
    private val poNumber: String,
    private val pOItem: String,
    private val activity: SESAddSingle,
    method: Int,
    url: String,
    jsonRequest: JSONObject?,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(method, url, jsonRequest, listener, errorListener) {
    /**
     * Builds the body each time Volley asks for it, encoded as UTF-8. An empty POItem is sent as
     * "".
     */
    override fun getBody(): ByteArray = JSONObject().put("PONumber", poNumber).put("POItem", pOItem).toString().toByteArray()
}
