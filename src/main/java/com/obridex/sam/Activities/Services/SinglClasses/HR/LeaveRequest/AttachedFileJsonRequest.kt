/*
 * Sends one external code as a JSON POST body and attaches the signed-in account's email, API key
 * and token as headers. The leave history screen builds it for a tapped entry and queues it with
 * Volley, which calls getBody and getHeaders while sending. The reply goes to the listener passed
 * in.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.LeaveRequest

import android.accounts.AccountManager

import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues

import org.json.JSONException
import org.json.JSONObject

class AttachedFileJsonRequest(
    private val externalcode: String,
    private val activity: android.app.Activity?,
    url: String?,
    listener: Response.Listener<JSONObject>?,
    errorListener: Response.ErrorListener?
) :
    JsonObjectRequest(Method.POST, url, null, listener, errorListener) {

    /**
     * If put fails, the exception is only printed and the body is sent as the empty object "{}".
     */
    override fun getBody(): ByteArray {
        val postData = JSONObject()
        try {
            postData.put("externalcode", externalcode)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return postData.toString().toByteArray()
    }

    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {

        val headers: MutableMap<String, String> = HashMap()
        //pass your token in headers

        if (activity != null) {
            // With no account of the app's type, the [0] index throws and the empty catch keeps
            // all three values as empty strings, so blank headers are still sent. A null activity
            // sends no headers at all.
            val mAccountManager: AccountManager =
                AccountManager.get(activity.applicationContext)
            var userEmail = ""
            var xapiKey = ""
            var sfToken = ""
            try {
                val account =
                    mAccountManager.getAccountsByType("com.obridex.sam")[0]
                sfToken = mAccountManager.getUserData(account, ConstantValues.sfToken)
                xapiKey = mAccountManager.getUserData(account, ConstantValues.xapiKey)
                userEmail = mAccountManager.getUserData(account, ConstantValues.EAMIL)
            } catch (ignored: java.lang.Exception) {
            }

            headers[ConstantValues.Email] = userEmail.toString()
            headers["X-AppApiKey"] = xapiKey.toString()
            headers["Token"] = sfToken.toString()
        }
        return headers
    }
}
