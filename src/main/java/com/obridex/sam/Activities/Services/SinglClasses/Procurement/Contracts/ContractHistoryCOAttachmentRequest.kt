/*
 * Volley POST request that asks the server for the attachments of one contract number. The headers
 * combine the API key and email stored on the app's account with the session ID and CSRF token
 * held by the ContractHistorySingle activity. The body is a JSON object carrying only the contract
 * number.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.Contracts

import android.accounts.AccountManager
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import org.json.JSONException
import org.json.JSONObject

/**
 * The JSON request argument is null because getBody builds the payload itself.
 */
class ContractHistoryCOAttachmentRequest(var coNumber : String, var single: ContractHistorySingle, url: String, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {

    /**
     * Rebuilt on every call. If no account of this type exists, accounts[0] throws, the outer
     * catch swallows it, and the key and email headers go out as empty strings.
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
            // Nested so that a failed email lookup still keeps the API key already read.
            try {
                Email = mAccountManager.getUserData(account, ConstantValues.EAMIL)
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }

        params["X-AppApiKey"] = x_API_Key
        params["SessionID"] = single.sessionID
        params["x-csrf-token"] = single.TOKEN
        params[ConstantValues.Email] = Email
        // Sent with this fixed value on this request only; the history request does not add it.
        params["X-Requested-With"] = "application/xml"
        return params
    }

    /**
     * For example, coNumber "4600000012" gives the body {"CONumber":"4600000012"}, encoded as
     * UTF-8.
     */
    override fun getBody(): ByteArray{
        val jsonObject = JSONObject()

        try {
            jsonObject.put("CONumber", coNumber)
    }
    catch (e: JSONException) {
        e.printStackTrace()
    }
    return jsonObject.toString().toByteArray()
}
}
