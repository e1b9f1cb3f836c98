/*
 * Posts a page request for the purchase-request approval history: the stored user name and the
 * screen's pageFromApprover and pageToApprover bounds. The headers carry the account's API key and
 * email, plus the session ID and CSRF token passed in when the request was built, so later changes
 * on the screen do not reach them. When the PRApproverHistory screen is detached from its
 * activity, both the body and the headers come out empty.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.accounts.AccountManager
import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import org.json.JSONException
import org.json.JSONObject

class PRApproverHistoryGettingPRHistoryRequest(
    baseUrl: String,
    private val history: PRApproverHistory,
    private val sessionID: String,
    private val token: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(
    Method.POST,
    baseUrl,
    null,
    listener,
    errorListener
) {

    override fun getBody(): ByteArray {
        val jsonObject = JSONObject()
        // The user name is read from the screen's shared preferences when the body is built, not
        // when the request is constructed.
        if (history.activity != null) {
            val username =
                Prefs.getStringPref(history.sharedPreferences, Prefs.Username)

            try {
                jsonObject.put("UserName", username)
                jsonObject.put("From", history.pageFromApprover)
                jsonObject.put("To", history.pageToApprover)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return jsonObject.toString().toByteArray()
    }

    @Throws(AuthFailureError::class)
    override fun getHeaders(): MutableMap<String, String> {

        val params: MutableMap<String, String> = HashMap()

        if (history.activity != null) {

            val xApiKey: String

            var email = ""

            val accountManager = AccountManager.get(history.requireContext())
            // The email is only read once the API key was found on the account
            xApiKey = try {
                // No account of this type makes [0] throw; the catch turns that into an empty key,
                // and the email stays empty too.
                val account = accountManager.getAccountsByType("com.obridex.sam")[0]
                val key: String = accountManager.getUserData(account, ConstantValues.xapiKey)
                try {
                    email = accountManager.getUserData(account, ConstantValues.EAMIL)
                } catch (ex: Exception) {
                }
                key
            } catch (e: Exception) {
                ""
            }

            params["X-AppApiKey"] = xApiKey
            // These are the constructor values, whereas the attachment request reads them from the
            // screen.
            params["SessionID"] = sessionID
            params["x-csrf-token"] = token
            params[ConstantValues.Email] = email
        }
        return params
    }
}
