/*
 * Builds the Volley POST that fetches purchase order history. Volley reads getBody for the JSON
 * payload and getHeaders for the credentials. The payload holds the stored user name and a From/To
 * page range, using the approver counters when ConstantValues.canApprovePO is set. The headers
 * take the API key and email from the first account of type "com.obridex.sam" in AccountManager,
 * plus the session ID and CSRF token passed in. Both methods check that the fragment still has an
 * activity.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseOrder

import android.accounts.Account
import android.accounts.AccountManager
import com.android.volley.AuthFailureError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import org.json.JSONException
import org.json.JSONObject

class POHistoryRequest(private val history: POHistory, private val sessionID: String, private val token: String, url: String, listener: Response.Listener<JSONObject?>, errorListener: Response.ErrorListener): JsonObjectRequest(Request.Method.POST, url, null, listener, errorListener) {
    override fun getBody(): ByteArray {
        val params = JSONObject()

        // When the fragment is detached, the body is just "{}".
        if (history.activity != null) {
            val UserName: String = Prefs.getStringPref(history.sharedPreferences, Prefs.Username)
            try {
                params.put("UserName", UserName)
                // Approvers page through their own From/To counters, kept apart from the plain
                // history counters.
                if (ConstantValues.canApprovePO) {
                    params.put("From", history.pageFromApprover)
                    params.put("To", history.pageToApprover)
                }else {
                    params.put("From", history.pageFrom)
                    params.put("To", history.pageTo)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Kotlin's toByteArray encodes the JSON as UTF-8.
        return params.toString().toByteArray()
    }

    @Throws(AuthFailureError::class)
    override fun getHeaders(): MutableMap<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        var EMAIL: String = ""
        // When detached, the map stays empty and the request carries no custom headers.
        if(history.activity != null) {
            var xapiKey: String
            var amObj: AccountManager = AccountManager.get(history.requireContext())
            try {
                val accounts: Array<Account> = amObj.getAccountsByType("com.obridex.sam")
                // With no matching account this throws, and the outer catch sets xapiKey to "" and
                // leaves EMAIL as "".
                val account: Account = accounts[0]
                xapiKey = amObj.getUserData(account, ConstantValues.xapiKey)
                try {
                    // A failed email lookup alone keeps the API key and sends an empty email.
                    EMAIL = amObj.getUserData(account, ConstantValues.EAMIL)
                } catch (err: Exception) {
                }
            } catch (e: Exception) {
                xapiKey = ""
            }
            headers["X-AppApiKey"] = xapiKey
            headers["SessionID"] = sessionID
            headers["x-csrf-token"] = token
            // The header name comes from ConstantValues.Email, while the account data key above is
            // ConstantValues.EAMIL.
            headers[ConstantValues.Email] = EMAIL
        }
        return headers
    }
}
