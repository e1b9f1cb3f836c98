/*
 * Builds the Volley POST that fetches a PR's attachments. It uses the same account-based API key
 * and email headers as the other PR history requests, plus the screen's sessionID and TOKEN.
 * Volley calls getBody and getHeaders when the request is sent.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR

import android.accounts.AccountManager
import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import org.json.JSONException
import org.json.JSONObject

/**
 * Volley POST whose JSON body carries only the PR number. Auth headers come from the first account
 * of type "com.obridex.sam".
 */
class PRHistoryFetchPOAttachmentRequest(private val prNumber: String,
                                        private val screen: PRHistorySingleScreen,
                                        url: String,
                                        listener: Response.Listener<JSONObject>,
                                        errorListener: Response.ErrorListener
) : JsonObjectRequest(
    Method.POST,
    url,
    null,
    listener,
    errorListener
) {

    override fun getBody(): ByteArray {
        val requestData = JSONObject()
        try {
            // For example, a prNumber of "100" produces the body {"PRNumber":"100"}.
            requestData.put("PRNumber",prNumber)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return requestData.toString().toByteArray()
    }
    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        var xapikey=""
        var email=""
        // The application context is used for the account lookup, so the request holds no
        // reference to the activity through AccountManager.
        val accountManager = AccountManager.get(screen.applicationContext)
        try {
            // If no account exists, [0] throws. The outer catch sets the key to "", and the email
            // stays "".
            val myAcct = accountManager.getAccountsByType("com.obridex.sam")[0]
            xapikey = accountManager.getUserData(myAcct, ConstantValues.xapiKey)
            try {
                email = accountManager.getUserData(myAcct, ConstantValues.EAMIL)
            }catch (e:Exception){

            }

        } catch (e: Exception) {
            xapikey=""
        }

        headers["X-AppApiKey"]= xapikey
        headers["SessionID"]=screen.sessionID
        headers["x-csrf-token"]=screen.TOKEN
        headers[ConstantValues.Email]=email
        // This is the only request among these that sets X-Requested-With, and its value is
        // "application/xml".
        headers["X-Requested-With"]="application/xml"
        return headers
    }
}
