/*
 * POSTs the user id as a JSON body through Volley and passes the resulting JSONObject to the
 * listeners. getHeaders attaches credentials taken from the first account of type com.obridex.sam,
 * using the TimeOffProfile fragment's context. As a result, the headers exist only while that
 * fragment is attached, and the body comes only from getBody because the superclass got null.
 */
package com.obridex.sam.Fragments.Services.HRDashboard.TimeOffFragments

import android.accounts.AccountManager
import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import org.json.JSONException
import org.json.JSONObject

class SickLeaveRequest(
    private val userId: String,
    private val profile: TimeOffProfile,
    url: String,
    listener: Response.Listener<JSONObject?>?,
    errorListener: Response.ErrorListener?
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {
    /**
     * Yields {"UserId": userId} as UTF-8 bytes, or "{}" if put throws.
     */
    override fun getBody(): ByteArray {
        val jObj = JSONObject()
        try {
            jObj.put("UserId", userId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jObj.toString().toByteArray()
    }

    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        val profileList: MutableMap<String, String> = HashMap<String, String>()
        // Without an activity, requireContext would throw, so an empty header map is returned
        // instead.
        if (profile.activity != null) {
            val am = AccountManager.get(profile.requireContext())

            var xKey = ""
            var token = ""
            var Email = ""

            // Each read runs only if the one before it worked. For example, if there is no
            // account, index 0 throws and token, key and email all stay empty. A null value fails
            // the non-null assignment the same way.
            try {
                val accounts = am.getAccountsByType("com.obridex.sam")
                token = am.getUserData(accounts[0], ConstantValues.sfToken)
                try {
                    xKey = am.getUserData(accounts[0], ConstantValues.xapiKey)
                    try {
                        Email = am.getUserData(accounts[0], ConstantValues.EAMIL)
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                    xKey = ""
                }
            } catch (e: Exception) {
                token = ""
            }

            // The three headers are always set in this branch, blank when their reads failed.
            profileList[ConstantValues.Email] = Email
            profileList["X-AppApiKey"] = xKey.toString()
            profileList["Token"] = token.toString()

        }
        return profileList
    }
}
