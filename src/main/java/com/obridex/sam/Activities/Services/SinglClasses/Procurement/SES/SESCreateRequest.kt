/*
 * Volley request for CreateSES. It overrides getBody, so the body comes from the stored line list
 * and the two dates, not from the jsonRequest argument.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.SES

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Fragments.Services.Procurement.SESFragments.CreateSesJsonRequest
import org.json.JSONObject

/**
 * CreateSES for SESAddSingle, with the body the fragment screen sends (CreateSesJsonRequest.body);
 * the screen adds the headers.
 */
open class SESCreateRequest(
    private val mDataList: ArrayList<HashMap<String, String>>,
    private val postingDate: String,
    private val documentDate: String,
    private val activity: SESAddSingle,
    method: Int,
    url: String,
    jsonRequest: JSONObject?,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(method, url, jsonRequest, listener, errorListener) {
    /**
     * The list is stored, not copied, so the body uses the row values as they stand when Volley
     * calls getBody.
     */
    override fun getBody(): ByteArray = CreateSesJsonRequest.body(mDataList, postingDate, documentDate)
}
