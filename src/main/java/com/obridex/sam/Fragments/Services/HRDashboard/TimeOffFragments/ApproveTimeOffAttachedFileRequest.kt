/*
 * Builds an authenticated Volley POST that sends a workflow entry's external code as JSON. The two
 * overrides produce the body and the headers when they are needed. The headers come from the first
 * account of type "com.obridex.sam", read through the fragment's context.
 */
package com.obridex.sam.Fragments.Services.HRDashboard.TimeOffFragments

import android.accounts.AccountManager
import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import org.json.JSONException
import org.json.JSONObject

class ApproveTimeOffAttachedFileRequest constructor(
    private val externalCode: String?,
    private val fragment: ApproveTimeOff,
    url: String,
    listener: Response.Listener<JSONObject?>?,
    errorListener: Response.ErrorListener?
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {

    /**
     * A null externalCode omits the key and gives {}, while "E1" gives {"externalcode":"E1"}. A
     * JSONException is only printed, and whatever was built is still sent.
     */
    override fun getBody(): ByteArray {

        val jsonBody = JSONObject()
        try {
            jsonBody.put("externalcode",externalCode)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonBody.toString().toByteArray()
    }

    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        var email = ""
        if(fragment.activity != null) {
            val accountManager = AccountManager.get(fragment.requireContext())
            var tk = ""
            var x = ""
            // Any exception, such as index 0 on an empty account array, ends the lookup. Values
            // read before it are kept, and the rest stay empty strings.
            try {
                val account = accountManager.getAccountsByType("com.obridex.sam")[0]
                tk = accountManager.getUserData(account, ConstantValues.sfToken)
                x = accountManager.getUserData(account, ConstantValues.xapiKey)
                email = accountManager.getUserData(account, ConstantValues.EAMIL)
            } catch (e: Exception) { }
            headers.put(ConstantValues.Email, email)
            headers.put("X-AppApiKey", x)
            headers.put("Token", tk)
        }
        return headers
    }
}
