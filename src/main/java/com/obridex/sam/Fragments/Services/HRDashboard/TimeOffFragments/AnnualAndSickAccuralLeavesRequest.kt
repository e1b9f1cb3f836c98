/*
 * Issues a Volley POST carrying {"UserId": userId} and returns the server's JSONObject to the
 * supplied listeners. getHeaders pulls a token, an API key and an email from the first account of
 * type com.obridex.sam. It does this through the TimeOffProfile's context, so the fragment has to
 * be attached to an activity when Volley asks for headers. Here accounts are typed as nullable
 * Account entries, and they are read with get(0) and put rather than index operators.
 */
package com.obridex.sam.Fragments.Services.HRDashboard.TimeOffFragments

import android.accounts.Account
import android.accounts.AccountManager
import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import org.json.JSONException
import org.json.JSONObject

class AnnualAndSickAccuralLeavesRequest(
    private val userId: String,
    private val profile: TimeOffProfile,
    url: String,
    listener: Response.Listener<JSONObject?>?,
    errorListener: Response.ErrorListener?
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {
    /**
     * Builds the only request body, since the superclass got null. If put fails, the stack trace
     * is printed and an empty JSON object is sent.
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
        // Skipping this block when there is no activity returns an empty map, because
        // requireContext would throw on a detached fragment.
        if (profile.activity != null) {
            val am: AccountManager = AccountManager.get(profile.requireContext())
            var xKey = ""
            var token = ""
            var Email = ""
            // get(0) throws on an empty array, and a null stored value fails the non-null
            // assignment. Either ends the current level, so later lookups never run and their
            // values remain "".
            try {
                val accounts: Array<out Account?> = am.getAccountsByType("com.obridex.sam")
                token = am.getUserData(accounts.get(0), ConstantValues.sfToken)
                try {
                    xKey = am.getUserData(accounts.get(0), ConstantValues.xapiKey)
                    try {
                        Email = am.getUserData(accounts.get(0), ConstantValues.EAMIL)
                    } catch (e: java.lang.Exception) {
                    }
                } catch (e: java.lang.Exception) {
                    xKey = ""
                }
            } catch (e: java.lang.Exception) {
                token = ""
            }
            // Keys are added whether or not their lookups succeeded, so a failed value goes out as
            // an empty header.
            profileList.put(ConstantValues.Email, Email)
            profileList.put("X-AppApiKey", xKey.toString())
            profileList.put("Token", token.toString())
        }
        return profileList
    }
}
