/*
 * Volley POST that sends an approve-or-reject call for one record. The JSON body holds the record
 * id, the activity's mUserId and the signed-in user's email. The headers carry the API key, CSRF
 * token, session id and email from the first account of type com.obridex.sam. Both overrides read
 * the account store again each time Volley asks for them.
 */
package com.obridex.sam.Activities.Services.VendarRegistration

import android.accounts.AccountManager
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class VRAprroveOrRejectRequest constructor(url: String, private val activity: VRAprroveOrReject, private val id: String?, listener: Response.Listener<JSONObject>,
                                           errorListener: Response.ErrorListener) :
    JsonObjectRequest(Method.POST, url, null, listener, errorListener) {

    override fun getHeaders(): Map<String, String> {
        val params = HashMap<String, String>()
        val am: AccountManager = AccountManager.get(activity.applicationContext)
        var XAppApiKey = ""
        var Email = ""
        var CSRFToken = ""
        var SAPSession = ""
        try {
            // With no such account, indexing [0] throws and the catch swallows it, so every header
            // goes out as an empty string. If a later read fails, the values already fetched are
            // kept.
            val account = am.getAccountsByType("com.obridex.sam")[0]
            XAppApiKey = am.getUserData(account, ConstantValues.xapiKey)
            CSRFToken = am.getUserData(account, ConstantValues.csrfToken)
            SAPSession = am.getUserData(account, ConstantValues.sessionId)
            Email = am.getUserData(account, ConstantValues.Email)
        } catch (ignored: Exception) {
        }
        params["X-AppApiKey"] = XAppApiKey
        params["CSRFToken"] = CSRFToken
        params["SAPSession"] = SAPSession
        params[ConstantValues.Email] = Email
        return params
    }

    /**
     * The superclass gets a null request object, so this override alone supplies the body.
     * toByteArray encodes it as UTF-8.
     */
    override fun getBody(): ByteArray {
        val manager = AccountManager.get(activity.applicationContext)
        var userEmail = ""
        try {
            // A missing account makes this throw, and the error is swallowed, so UserEmail is sent
            // as an empty string.
            userEmail = manager.getUserData(manager.getAccountsByType("com.obridex.sam")[0], ConstantValues.EAMIL)
        } catch (_: Exception) {
        }
        val params = JSONObject()
        // JSONObject.put with a null value removes the key, so a null id leaves Id out of the body
        // entirely.
        params.put("Id", id)
        params.put("UserId", activity.mUserId)
        params.put("UserEmail", userEmail)

        return params.toString().toByteArray()
    }

}
