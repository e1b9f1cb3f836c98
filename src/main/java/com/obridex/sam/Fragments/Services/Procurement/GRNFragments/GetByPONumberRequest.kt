package com.obridex.sam.Fragments.Services.Procurement.GRNFragments

import android.accounts.AccountManager
import android.content.Context
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import org.json.JSONObject

/**
 * POST GetByPONumber {PONumber, UserID}: the items of one purchase order, for GRNFragmentAdd and
 * SESFragment. UserID is the stored user name.
 */
class GetByPONumberRequest(
    private val poNumber: String,
    private val fragment: Fragment,
    url: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {
    override fun getBody(): ByteArray {
        val body = JSONObject()
        body.put("PONumber", poNumber)
        fragment.context?.let { body.put("UserID", Prefs.getStringPref(it.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE), Prefs.Username)) }
        return body.toString().toByteArray()
    }

    override fun getHeaders(): MutableMap<String, String> = sapHeaders(fragment.context)
}

/**
 * The SAP header profile of the procurement calls (X-AppApiKey, SessionID, x-csrf-token, Email),
 * read from the app's account; values are empty when there is no account or no context.
 */
internal fun sapHeaders(context: Context?): MutableMap<String, String> {
    val headers = HashMap<String, String>()
    if (context == null) return headers
    val am = AccountManager.get(context)
    val account = am.getAccountsByType("com.obridex.sam").firstOrNull()
    fun data(key: String): String = account?.let { am.getUserData(it, key) } ?: ""
    headers["X-AppApiKey"] = data(ConstantValues.xapiKey)
    headers["SessionID"] = data(ConstantValues.sessionId)
    headers["x-csrf-token"] = data(ConstantValues.csrfToken)
    headers[ConstantValues.Email] = data(ConstantValues.EAMIL)
    return headers
}
