/*
 * Carries the contract history page request. getBody sends the stored user name and a From/To page
 * range, using the approver range when ConstantValues.canApproveCO is set. getHeaders adds the app
 * key and email read from the first device account of type com.obridex.sam, plus the session ID
 * and token passed in. When history has no activity, the body is an empty JSON object and no
 * headers are set.
 */
package com.obridex.sam.Fragments.Services.Procurement.ContractFragments

import android.accounts.Account
import android.accounts.AccountManager
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import org.json.JSONException
import org.json.JSONObject

/**
 * POST request whose JSON body and headers are built when sent, from the current state of history.
 */
class ContractHistoryRequest(
    url: String,
    private val history: ContractHistory,
    private val sessionID: String,
    private val token: String,
    listener: Response.Listener<JSONObject?>?,
    errorListener: Response.ErrorListener?
) : JsonObjectRequest(
    Method.POST,
    url,
    null,
    listener,
    errorListener) {

    override fun getBody(): ByteArray? {
        val jsonObject = JSONObject()
        if (history.activity != null) {
            val userName = Prefs.getStringPref(history.sharedPreferences,Prefs.Username)
            try {
                jsonObject.put("UserName",userName)
                if(ConstantValues.canApproveCO){
                    jsonObject.put("From",history.pageFromApprover)
                    jsonObject.put("To",history.pageToApprover)
                }else{
                    jsonObject.put("From",history.pageFrom)
                    jsonObject.put("To",history.pageTo)
                }
            }catch(e:JSONException){
                // A failed put leaves in place the fields added so far, and the request is still
                // sent.
                e.printStackTrace()
            }
        }
        // Kotlin's toByteArray encodes as UTF-8 when no charset is given.
        return jsonObject.toString().toByteArray()
    }

    override fun getHeaders(): Map<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        var xapiKey = ""
        var currentActivEmail = ""
        if (history.activity != null) {
            val am: AccountManager = AccountManager.get(history.requireContext())
            try {
                val accounts: Array<Account> = am.getAccountsByType("com.obridex.sam")
                // Only the first account is used. If none exists, the indexing throws, the outer
                // catch swallows it, and both values keep their initial contents.
                val acc = accounts[0]
                xapiKey = am.getUserData(acc, ConstantValues.xapiKey)
                // The email lookup is wrapped separately, so a failure there keeps the API key
                // already read.
                try {
                    currentActivEmail = am.getUserData(acc, ConstantValues.EAMIL)
                } catch (e: java.lang.Exception) {
                }
            } catch (e: java.lang.Exception) {
            }
            val xapiKeyHeaderValue: String = xapiKey.toString()
            headers["X-AppApiKey"] = xapiKeyHeaderValue
            headers["SessionID"] = sessionID
            headers["x-csrf-token"] = token
            headers[ConstantValues.Email] = currentActivEmail
        }
        return headers
    }
}
