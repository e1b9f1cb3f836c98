/*
 * Posts a PO number and item as JSON and sends the shared procurement headers, which are empty
 * when the fragment has no context.
 */
package com.obridex.sam.Fragments.Services.Procurement.SESFragments

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Fragments.Services.Procurement.GRNFragments.sapHeaders
import org.json.JSONObject

/**
 * POST GetSESByPONumber {PONumber, POItem}: the service lines of one PO, for SESFragmentAdd.
 */
class GetSesByPoJsonRequest(
    private val poNumber: String,
    private val pOItem: String,
    private val fragment: SESFragmentAdd,
    url: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {
    /**
     * Values go under PONumber and POItem exactly as given; for example, an empty item is sent as
     * "".
     */
    override fun getBody(): ByteArray = JSONObject().put("PONumber", poNumber).put("POItem", pOItem).toString().toByteArray()

    override fun getHeaders(): MutableMap<String, String> = sapHeaders(fragment.context)
}
