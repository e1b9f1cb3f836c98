/*
 * Sends a POST with the purchase request number in the body. Its headers carry the signed-in
 * account's API key and email, plus the session ID and CSRF token read from the PRApproverHistory
 * screen when the request is sent. The body and headers are built only while that screen is
 * attached to an activity; otherwise "{}" and an empty header map go out.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.accounts.AccountManager
import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import org.json.JSONException
import org.json.JSONObject

class PRApproverHistoryFetchPOAttachmentRequest(
    private val history: PRApproverHistory,
    private val prNumber: String,
    baseUrl: String,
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
        // When detached, the server receives no PRNumber at all.
        if (history.activity != null) {
            try {
                jsonObject.put("PRNumber", prNumber)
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

            // The activity check above means requireContext has a context to return here.
            val accountManager = AccountManager.get(history.requireContext())
            // The email is only read once the API key was found on the account
            xApiKey = try {
                // With no account of this type, indexing [0] throws, and the outer catch leaves
                // both the key and the email empty.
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
            // Session ID and token come from the screen's fields at send time, not from
            // constructor arguments as in the history request.
            params["SessionID"] = history.sessionID
            params["x-csrf-token"] = history.TOKEN
            params[ConstantValues.Email] = email
            params["X-Requested-With"] = "application/xml"
        }
        return params
    }
}
