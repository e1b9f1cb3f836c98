/*
 * A Volley POST request that sends a JSON object holding the user id, with credentials read from
 * the device account as headers. The superclass gets a null JSON argument, and getBody supplies
 * the bytes instead. Headers are read through the given fragment's context, so the map is empty
 * once that fragment's activity is gone. JsonObjectRequest handles parsing the JSON reply and
 * passing it to the listeners.
 */
package com.obridex.sam.Fragments

import android.accounts.Account
import android.accounts.AccountManager

import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues

import org.json.JSONException
import org.json.JSONObject

/**
 * The body comes from getBody, not from the null JSON argument.
 */
class ProfilePhotoRequest(
    private val userId: String,
    private val fragment: NotificationsFragment,
    url: String?,
    listener: Response.Listener<JSONObject?>?,
    errorListener: Response.ErrorListener?
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {

    /**
     * Builds {"UserId": userId} on every call; Kotlin's toByteArray encodes the text as UTF-8 by
     * default.
     */
    override fun getBody(): ByteArray {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("UserId", userId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString().toByteArray()
    }

    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        if (fragment.activity != null) {
            val accountmanager = AccountManager.get(fragment.requireContext())
            var token = ""
            var appkey = ""
            var eamil = ""
            // A failed lookup skips the lookups after it
            run {
                val account: Account
                try {
                    account = accountmanager.getAccountsByType("com.obridex.sam")[0]
                    token = accountmanager.getUserData(account, ConstantValues.sfToken)
                } catch (e: Exception) {
                    return@run
                }
                try {
                    appkey = accountmanager.getUserData(account, ConstantValues.xapiKey)
                } catch (e: Exception) {
                    return@run
                }
                try {
                    eamil = accountmanager.getUserData(account, ConstantValues.EAMIL)
                } catch (e: Exception) {
                }
            }
            // These are set even when the lookups fail; with no account, for example, all three
            // headers are sent as empty strings.
            headers[ConstantValues.Email] = eamil
            headers["X-AppApiKey"] = appkey.toString()
            headers["Token"] = token.toString()
        }
        return headers
    }
}
