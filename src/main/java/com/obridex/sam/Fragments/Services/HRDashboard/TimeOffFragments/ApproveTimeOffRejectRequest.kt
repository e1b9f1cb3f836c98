/*
 * Builds an authenticated Volley POST whose JSON body holds a process id. Its body and headers are
 * built exactly as in ApproveTimeOffApproveRequest, so what the server does is decided only by the
 * url and listeners the caller supplies.
 */
package com.obridex.sam.Fragments.Services.HRDashboard.TimeOffFragments

import android.accounts.AccountManager
import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import org.json.JSONObject

class ApproveTimeOffRejectRequest constructor(
    private val processId: String?,
    private val fragment: ApproveTimeOff,
    url: String,
    listener: Response.Listener<JSONObject?>?,
    errorListener: Response.ErrorListener?
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {
    /**
     * As in the approve request, a null processId leaves the body as {}, and "42" gives
     * {"ProcessId":"42"}.
     */
    override fun getBody(): ByteArray {
        val info = JSONObject()
        info.put("ProcessId",processId)
        return info.toString().toByteArray()
    }

    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        var email = ""
        // requireContext would throw on a detached fragment, so the activity check comes first,
        // and in that case an empty header map is returned.
        if(fragment.activity != null) {
            val accountManager = AccountManager.get(fragment.requireContext())
            var tk = ""
            var x = ""
            try {
                val account = accountManager.getAccountsByType("com.obridex.sam")[0]
                tk = accountManager.getUserData(account, ConstantValues.sfToken)
                x = accountManager.getUserData(account, ConstantValues.xapiKey)
                email = accountManager.getUserData(account, ConstantValues.EAMIL)
            } catch (e: Exception) { }
            headers.put(ConstantValues.Email, email)
            headers.put("X-AppApiKey", x)
            headers.put("Token", tk)
        }
        return headers
    }
}
