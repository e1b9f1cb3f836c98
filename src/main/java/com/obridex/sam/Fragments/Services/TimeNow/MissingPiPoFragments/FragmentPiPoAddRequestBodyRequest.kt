/*
 * Posts a request id and date as JSON. The body passed to JsonObjectRequest is null because
 * getBody rebuilds it on each send, and getHeaders adds the API key the same way.
 */
package com.obridex.sam.Fragments.Services.TimeNow.MissingPiPoFragments

import android.accounts.AccountManager

import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues

import org.json.JSONException
import org.json.JSONObject

/**
 * Volley POST whose JSON body and header are read from the first "com.obridex.sam" account at send
 * time.
 */
class FragmentPiPoAddRequestBodyRequest(private val fragment: FragmentPiPoAdd,
                                        private val requestId: String,
                                        private val formatedDate: String,url: String?,
                                        listener: Response.Listener<JSONObject?>,errorListener: Response.ErrorListener) :JsonObjectRequest(
    Method.POST, url, null, listener, errorListener) {
    override fun getBody(): ByteArray {
        var email = ""
        val `object` = JSONObject()
        try {
            // A detached fragment skips every put, so the body is "{}" and no credentials are
            // sent.
            if (fragment.activity != null) {
                val am =
                    AccountManager.get(fragment.requireContext())
                var appKey = ""
                try {
                    // A missing account or an unreadable entry leaves the token and email empty,
                    // but Requestid and Date are still sent.
                    val ac = am.getAccountsByType("com.obridex.sam")
                    appKey = am.getUserData(ac[0], ConstantValues.msToken)
                    email = am.getUserData(ac[0], ConstantValues.EAMIL)
                } catch (ignored: Exception) {
                }
                `object`.put("Requestid", requestId)
                `object`.put("email", email)
                `object`.put("tocken", appKey)
                `object`.put("Date", formatedDate)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val requestBody = `object`.toString()
        // toByteArray encodes as UTF-8, matching the charset JsonObjectRequest declares in its
        // content type.
        return requestBody.toByteArray()
    }


    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        val params: MutableMap<String, String> = HashMap()
        // Without an activity the map is empty and no X-AppApiKey header is sent; with an activity
        // but no account, the header carries an empty string.
        if (fragment.activity != null) {
            val am = AccountManager.get(fragment.requireContext())
            var xapiKey = ""
            try {
                val ac = am.getAccountsByType("com.obridex.sam")
                xapiKey = am.getUserData(ac[0], ConstantValues.xapiKey)
            } catch (ignored: Exception) {
            }
            params["X-AppApiKey"] = xapiKey.toString()
        }
        return params
    }
}
