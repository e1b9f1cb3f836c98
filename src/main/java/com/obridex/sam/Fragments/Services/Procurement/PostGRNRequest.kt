/*
 * Sends one goods receipt line as a JSON object built from the constructor values, with the shared
 * procurement headers read from the app's account.
 */
package com.obridex.sam.Fragments.Services.Procurement

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Fragments.Services.Procurement.GRNFragments.sapHeaders
import org.json.JSONObject

/**
 * CreateGRN for one PO item, for SESFragment's postGRN; the parameters go as the JSON body and are
 * those of GRNFragment's postGRN request (extraField goes as Remarks).
 */
class PostGRNRequest(
    private val poNumber: String,
    private val poItem: String,
    private val material: String,
    private val shortText: String,
    private val quantity: String,
    private val unit: String,
    private val postingDate: String,
    private val documentDate: String,
    private val storageLocation: String,
    private val plant: String,
    private val extraField: String,
    private val fragment: SESFragment,
    url: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {
    /**
     * This map feeds getBody below; because getBody is overridden, Volley does not form-encode it.
     * The unit goes under the key "Uint" and extraField under "Remarks".
     */
    override fun getParams(): MutableMap<String, String> = hashMapOf(
        "PONumber" to poNumber, "POItem" to poItem, "Material" to material, "ShortText" to shortText,
        "Quantity" to quantity, "Uint" to unit, "Plant" to plant, "StorageLocation" to storageLocation,
        "PostingDate" to postingDate, "DocumentDate" to documentDate, "Remarks" to extraField
    )

    /**
     * Every value is a string, so each one goes out as a JSON string; for example, a quantity of 5
     * is sent as "5".
     */
    override fun getBody(): ByteArray = JSONObject(getParams()).toString().toByteArray(Charsets.UTF_8)

    override fun getHeaders(): MutableMap<String, String> = sapHeaders(fragment.context)
}
