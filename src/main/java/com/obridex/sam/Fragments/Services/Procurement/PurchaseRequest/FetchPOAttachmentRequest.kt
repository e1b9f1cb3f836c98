/*
 * Sends a Volley POST that asks for the attachments of one purchase request. The JSON body carries
 * the PR number, and the headers are built from the device account and the PRHistory fragment.
 * Volley calls getBody and getHeaders when it dispatches the request, not when it is built. Both
 * depend on the fragment still having an activity at that moment; without one, the body is "{}"
 * and no headers are sent. Results and errors go to the listeners passed in.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.accounts.AccountManager
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import org.json.JSONException
import org.json.JSONObject

class FetchPOAttachmentRequest(
    private val history: PRHistory,
    private val prNumber: String,
    url: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Request.Method.POST, url, null, listener, errorListener ){
    /**
     * Null is given to the superclass as the JSON payload, so this override alone decides what is
     * sent.
     */
    override fun getBody(): ByteArray {
        val body = JSONObject()
        if (history.activity != null) {
            try {
                body.put("PRNumber", prNumber)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return body.toString().toByteArray()
    }
    override fun getHeaders(): MutableMap<String, String> {
        var apikey = ""
        var email = ""
        val params: MutableMap<String, String> = HashMap()
        if (history.activity != null) {

            val am = AccountManager.get(history.requireContext())
            try {
                // Only the first account of this type is used. If there is none, accounts[0]
                // throws, the outer catch runs and both values keep their initial state.
                val accounts = am.getAccountsByType("com.obridex.sam")
                val cn = accounts[0]
                apikey = am.getUserData(cn, ConstantValues.xapiKey)
                // The inner catch lets an API key that was already read survive a failed email
                // lookup.
                try {
                    email = am.getUserData(cn, ConstantValues.EAMIL)
                } catch (e: Exception) {

                }
            } catch (e: Exception) {
            }


            params["X-AppApiKey"] = apikey.toString()
            // Session ID and token are read from the fragment at send time, so any value updated
            // after construction is used.
            params["SessionID"] = history.sessionID
            params["x-csrf-token"] = history.TOKEN
            params[ConstantValues.Email] = email
            params["X-Requested-With"] = "application/xml"
        }
        return params
    }
}
