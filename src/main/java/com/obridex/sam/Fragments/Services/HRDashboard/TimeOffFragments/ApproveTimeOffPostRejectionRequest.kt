/*
 * Builds an authenticated Volley POST that sends a workflow id together with a comment. getBody
 * sends both values as JSON. getHeaders reads the token, API key and email from the first account
 * of type "com.obridex.sam", and adds nothing while the fragment is detached.
 */
package com.obridex.sam.Fragments.Services.HRDashboard.TimeOffFragments

import android.accounts.AccountManager
import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import org.json.JSONObject

class ApproveTimeOffPostRejectionRequest constructor(
    private val processId: String?,
    private val comment: String?,
    private val fragment: ApproveTimeOff,
    url: String,
    listener: Response.Listener<JSONObject?>?,
    errorListener: Response.ErrorListener?
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {
    /**
     * A null value drops its key. processId "7" with comment "Late" gives
     * {"WorkFlowId":"7","Comments":"Late"}, and a null comment gives {"WorkFlowId":"7"}. The bytes
     * use Kotlin's default UTF-8.
     */
    override fun getBody(): ByteArray {
        val info = JSONObject()
        info.put("WorkFlowId",processId)
        info.put("Comments",comment)
        return info.toString().toByteArray()
    }

    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        var email = ""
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
            // These three entries are added even when the lookup failed, and then they carry empty
            // strings.
            headers.put(ConstantValues.Email, email)
            headers.put("X-AppApiKey", x)
            headers.put("Token", tk)
        }
        return headers
    }
}
