/*
 * Volley POST request for one page of contract history. The headers use the session ID and token
 * passed to the constructor, plus the API key and email read from the first account of the app's
 * type. The body holds the saved username and a From/To range. The range comes from the approver
 * counters or the creator counters on the activity, depending on its mode.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.Contracts

import android.accounts.AccountManager
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import org.json.JSONException
import org.json.JSONObject

class ContractHistoryRequest(url: String, var single: ContractHistorySingle, var sessionID : String, var token : String, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {

    /**
     * When there is no matching account, accounts[0] throws inside the try, and the API key and
     * email are sent as empty strings.
     */
    override fun getHeaders(): Map<String, String> {
        val params: MutableMap<String, String> = HashMap()
        val mAccountManager = AccountManager.get(single.applicationContext)

        var x_API_Key = ""
        var Email = ""

        try {
            val accounts = mAccountManager.getAccountsByType("com.obridex.sam")
            val account = accounts[0]
            x_API_Key = mAccountManager.getUserData(account, ConstantValues.xapiKey)
            try {
                Email = mAccountManager.getUserData(account, ConstantValues.EAMIL)
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }

        params["X-AppApiKey"] = x_API_Key
        params["SessionID"] = sessionID
        params["x-csrf-token"] = token
        params[ConstantValues.Email] = Email
        return params
    }

    override fun getBody(): ByteArray {
        val jsonObject = JSONObject()
        // The username comes from the activity's shared preferences at the moment the body is
        // built, not when the request was created.
        val sharedPreferences = single.sharedPreferences
        val username = Prefs.getStringPref(sharedPreferences, Prefs.Username)
        try {
            jsonObject.put("UserName", username)

            // For example, the value "approver" sends pageFromApprover/pageToApprover. Any other
            // value, such as "creator", sends pageFrom/pageTo, so each mode pages with its own
            // counters.
            if (single.approverOrCreator == "approver") {
                jsonObject.put("From", single.pageFromApprover)
                jsonObject.put("To", single.pageToApprover)
            } else {
                jsonObject.put("From", single.pageFrom)
                jsonObject.put("To", single.pageTo)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString().toByteArray()
    }
}
