/*
 * Posts a request for one page of the current user's purchase-request history. The headers follow
 * the same account lookup as the attachment request, but the session ID and token are fixed when
 * the request is constructed. The body carries the user name saved in preferences and a From/To
 * paging range chosen by the role flags in ConstantValues. As with the other requests, nothing is
 * added unless the fragment still has an activity when Volley builds the request.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.accounts.AccountManager
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import org.json.JSONException
import org.json.JSONObject

class GettingPRHistoryRequest(
    url: String,
    private val history: PRHistory,
    private val sessionID: String,
    private val TOKEN: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener,
    ) : JsonObjectRequest(Request.Method.POST, url, null, listener, errorListener ) {

    override fun getHeaders(): MutableMap<String, String> {
        var apikey = ""
        var email = ""
        val params: MutableMap<String, String> = HashMap()
        if (history.activity != null) {

            val am = AccountManager.get(history.requireContext())
            try {
                // With no matching account, the exception is swallowed and the API key and email
                // keep their initial values.
                val accounts = am.getAccountsByType("com.obridex.sam")
                val cn = accounts[0]
                apikey = am.getUserData(cn, ConstantValues.xapiKey)
                try {
                    email = am.getUserData(cn, ConstantValues.EAMIL)
                } catch (e: Exception) {

                }
            } catch (e: Exception) {
            }


            params["X-AppApiKey"] = apikey.toString()
            // These values are the ones passed at construction, unlike FetchPOAttachmentRequest,
            // which reads them from the fragment at send time.
            params["SessionID"] = sessionID
            params["x-csrf-token"] = TOKEN
            params[ConstantValues.Email] = email
        }
        return params
    }

    override fun getBody(): ByteArray {
        val body = JSONObject()
        if (history.activity != null) {
            val userName = Prefs.getStringPref(history.sharedPreferences, Prefs.Username)

            try {
                body.put("UserName", userName)
                // Approver-only users page with the approver range. For example, canApprovePR true
                // and canCreatePR false uses pageFromApprover/pageToApprover, while both true or
                // both false use pageFrom/pageTo.
                if (ConstantValues.canApprovePR && !ConstantValues.canCreatePR){
                    body.put("From", history.pageFromApprover)
                    body.put("To", history.pageToApprover)
                }
                else{
                    body.put("From", history.pageFrom)
                    body.put("To", history.pageTo)
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return body.toString().toByteArray()
    }

}
