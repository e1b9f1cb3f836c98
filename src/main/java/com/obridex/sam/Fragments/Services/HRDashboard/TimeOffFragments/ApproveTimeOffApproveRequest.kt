/*
 * Builds an authenticated Volley POST whose JSON body holds a process id. getBody builds the body
 * when it is sent. getHeaders reads the token, API key and email from the first account of type
 * "com.obridex.sam" through the fragment's context, each time it is called.
 */
package com.obridex.sam.Fragments.Services.HRDashboard.TimeOffFragments

import android.accounts.AccountManager
import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import org.json.JSONObject

class ApproveTimeOffApproveRequest constructor(
    private val processId: String?,
    private val fragment: ApproveTimeOff,
    url: String,
    listener: Response.Listener<JSONObject?>?,
    errorListener: Response.ErrorListener?
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {
    /**
     * This replaces the null JSON given to the superclass. A null processId drops the key, so "42"
     * sends {"ProcessId":"42"} and null sends {}.
     */
    override fun getBody(): ByteArray {
        val info = JSONObject()
        info.put("ProcessId",processId)
        return info.toString().toByteArray()
    }

    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        var email = ""
        // A detached fragment has no context for AccountManager, so no headers are added at all.
        if(fragment.activity != null) {
            val accountManager = AccountManager.get(fragment.requireContext())
            var tk = ""
            var x = ""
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
