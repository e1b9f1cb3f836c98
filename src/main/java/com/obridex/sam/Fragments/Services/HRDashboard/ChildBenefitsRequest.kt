/*
 * Posts the user id as a JSON body, with three headers read from the app's account: the email, the
 * API key and a token.
 */
package com.obridex.sam.Fragments.Services.HRDashboard

import android.accounts.AccountManager
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import org.json.JSONObject

/**
 * Posts {"UserId"} for the user's child education benefits, with the account's SuccessFactors
 * headers while the fragment is attached.
 */
class ChildBenefitsRequest(
    private val userId: String,
    private val fragment: ChildEnrollment,
    url: String,
    listener: Response.Listener<JSONObject?>?,
    errorListener: Response.ErrorListener?
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {

    override fun getBody(): ByteArray = JSONObject().put("UserId", userId).toString().toByteArray()

    override fun getHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        // A detached fragment has no context, so the request goes out with no headers.
        val context = fragment.context ?: return headers
        val accountManager = AccountManager.get(context)
        // With no account, indexing throws before any header is set and the map goes out empty; on
        // an existing account, a value it lacks is sent as an empty string.
        try {
            val account = accountManager.getAccountsByType("com.obridex.sam")[0]
            headers[ConstantValues.Email] = accountManager.getUserData(account, ConstantValues.EAMIL) ?: ""
            headers["X-AppApiKey"] = accountManager.getUserData(account, ConstantValues.xapiKey) ?: ""
            headers["Token"] = accountManager.getUserData(account, ConstantValues.sfToken) ?: ""
        } catch (ignored: Exception) {
        }
        return headers
    }
}
