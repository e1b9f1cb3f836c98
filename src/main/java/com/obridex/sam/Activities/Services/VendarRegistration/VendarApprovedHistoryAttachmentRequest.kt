/*
 * Volley POST that asks for a vendor's attachments by TRN. The body is a JSON object holding only
 * the TRN, and the single header is the API key of the first com.obridex.sam account. The URL is
 * read from the Ref wrapper once, when the request is built, so later changes to that ref do not
 * reach it.
 */
package com.obridex.sam.Activities.Services.VendarRegistration

import android.accounts.AccountManager
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class VendarApprovedHistoryAttachmentRequest constructor(
    url: Ref.ObjectRef<String>,
    private val vatTRN: String,
    private val activity: VendarApprovedHistory,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener) :
    JsonObjectRequest(Method.POST, url.element, null, listener, errorListener) {

    override fun getBody(): ByteArray {
        val params = JSONObject()
        params.put("TRN", vatTRN)

        return params.toString().toByteArray()
    }

    override fun getHeaders(): Map<String, String> {
        val params = HashMap<String, String>()
        val am: AccountManager = AccountManager.get(activity.applicationContext)
        var XAppApiKey = ""
        try {
            // If no account exists, [0] throws, the catch swallows it and X-AppApiKey is sent as
            // an empty string.
            val account = am.getAccountsByType("com.obridex.sam")[0]
            XAppApiKey = am.getUserData(account, ConstantValues.xapiKey)
        } catch (ignored: Exception) {
        }
        params["X-AppApiKey"] = XAppApiKey
        return params
    }
}
