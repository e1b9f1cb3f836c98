/*
 * Builds a Volley JSON POST carrying a request id, a date, and the user's email and token. It
 * sends an X-AppApiKey header. The email, token and key are read from the first account of type
 * "com.obridex.sam" each time Volley asks for the body or headers. If any lookup fails, the
 * matching value is sent as an empty string rather than failing the request.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.TimeNow.MissingPIPO

import android.accounts.AccountManager

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues

import org.json.JSONException
import org.json.JSONObject

/**
 * POST whose JSON body and API-key header come from the first account of type "com.obridex.sam".
 */
class GetRequestByIdJsonRequest(
    private val activity: MissingPIPOSingle,
    private val requestId: String,
    private val formatedDate: String,
    url: String?,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) :
    JsonObjectRequest(
        Method.POST, url, null, listener,
        errorListener
    ) {

    /**
     * Volley calls this to get the bytes to send. The listener and error listener passed in
     * receive the outcome.
     */
    override fun getBody(): ByteArray {
        val postData = JSONObject()
        try {
            if (activity != null) {
                val mAccountManager = AccountManager.get(activity)
                var msToken = ""
                var email = ""
                try {
                    // Indexing [0] throws when no such account exists. The outer catch then leaves
                    // both token and email empty.
                    val account = mAccountManager!!.getAccountsByType("com.obridex.sam")[0]
                    // getUserData is platform-typed, and the variable is non-null String. So a
                    // missing value throws at this assignment, is caught, and skips the email
                    // lookup too.
                    msToken = mAccountManager.getUserData(
                        account,
                        ConstantValues.msToken
                    )
                    // This has its own catch, so a missing email keeps the token already read.
                    try {
                        email = mAccountManager.getUserData(
                            account,
                            ConstantValues.EAMIL
                        )
                    } catch (ex: Exception) {
                    }
                } catch (ex: Exception) {
                }
                postData.put("Requestid", requestId);
                postData.put("email", email);
                postData.put("tocken", msToken);
                postData.put("Date", formatedDate);


            }

        } catch (e: JSONException) {
            // A JSON failure still sends whatever fields were put before it.
            e.printStackTrace()
        }
        // Kotlin's toByteArray() encodes as UTF-8.
        return postData.toString().toByteArray()
    }

    override fun getHeaders(): MutableMap<String, String> {
        val params = HashMap<String, String>();
        if (activity != null) {
            val mAccountManager = AccountManager.get(activity)
            var xapiKey = ""
            try {
                // With no matching account, or a null key value, the exception is caught and the
                // header carries an empty string.
                val account = mAccountManager!!.getAccountsByType("com.obridex.sam")[0]
                xapiKey = mAccountManager.getUserData(
                    account,
                    ConstantValues.xapiKey
                )
            } catch (ex: Exception) {
            }
            params!!["X-AppApiKey"] = "" + xapiKey
        }
        return params
    }
}
