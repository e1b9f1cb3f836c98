/*
 * Builds the Volley POST that fetches PO history for the logged-in user. The body carries the
 * stored username and a From/To page range, taken from the approver counters or the plain ones
 * depending on the activity's approverOrCreator value. Headers combine the API key and e-mail
 * stored on the device account with the session ID and CSRF token passed in. With a null activity
 * the body is "{}" and no headers are sent.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PO

import android.accounts.Account
import android.accounts.AccountManager

import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs

import java.util.HashMap

import kotlin.text.Charsets

import org.json.JSONException
import org.json.JSONObject

public class POHistoryRequest(
        url: String?,
        private val activity: POHisotrySingle?,
        private val sessionID: String,
        private val token: String,
        listener: Response.Listener<JSONObject?>?,
        errorListener: Response.ErrorListener?
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {

    @Throws(AuthFailureError::class)
    override fun getBody(): ByteArray {
        val postParam = JSONObject()
        activity?.let {
            val username = Prefs.getStringPref(it.sharedPreferences, Prefs.Username)
            try {
                postParam.put("UserName", username)

                // Only the exact string "approver" picks the approver range; any other value,
                // including null, uses pageFrom and pageTo.
                if(it.approverOrCreator == "approver"){
                    postParam.put("From", it.pageFromApprover)
                    postParam.put("To", it.pageToApprover)
                }
                else{
                    postParam.put("From", it.pageFrom)
                    postParam.put("To", it.pageTo)
                }


            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

        return postParam.toString().toByteArray(Charsets.UTF_8)
    }

    @Throws(AuthFailureError::class)
    public override fun getHeaders(): Map<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        activity?.let {
            var x: String = ""
            var EmailId: String = ""
            val accountManager = AccountManager.get(it.applicationContext)
            // The e-mail is only read when the API key was read successfully
            try {
                // Index 0 throws when no account of this type exists; the catch then leaves the
                // key empty.
                val account: Account = accountManager.getAccountsByType("com.obridex.sam")[0]
                x = accountManager.getUserData(account, ConstantValues.xapiKey)
                try {
                    EmailId = accountManager.getUserData(account, ConstantValues.EAMIL)
                } catch (ex: Exception) {

                }
            } catch (e: Exception) {
                x = ""
            }
            // All four headers are always sent, as empty strings when the account data is
            // unavailable.
            headers.put("X-AppApiKey", x.toString())
            headers["SessionID"] = sessionID
            headers["x-csrf-token"] = token
            headers[ConstantValues.Email] = EmailId

        }
        return headers
    }
}
