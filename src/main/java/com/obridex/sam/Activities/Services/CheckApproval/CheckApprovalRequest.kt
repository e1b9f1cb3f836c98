package com.obridex.sam.Activities.Services.CheckApproval

import android.accounts.AccountManager

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues

import org.json.JSONObject

/**
 * Asks the backend whether the user may approve on the web (GET, as the services screen sends it):
 * the app key of the signed-in account and the user's email in the UserId header.
 */
class CheckApprovalRequest(
    private val email: String,
    private val activity: CheckApproval,
    url: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Method.GET, url, null, listener, errorListener) {

    override fun getHeaders(): MutableMap<String, String> {
        val accountManager = AccountManager.get(activity)
        val key = try {
            accountManager.getUserData(accountManager.getAccountsByType("com.obridex.sam")[0], ConstantValues.xapiKey)
        } catch (e: Exception) {
            ""
        }
        return hashMapOf("X-AppApiKey" to key.toString(), "UserId" to email)
    }
}
