/*
 * Sends trnNumber as the JSON body of a Volley POST with account-based session headers, built the
 * same way as in AttachmentRequest; the reply reaches listener as a JSONObject.
 */
package com.obridex.sam.Activities.Services.VendarRegistration

import android.accounts.AccountManager
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import org.json.JSONObject

class LogoDocumentRequest(
    url: String,
    private val trnNumber: String,
    private  val reject: VRAprroveOrReject,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener){

    /**
     * A TRN of "A1" gives the body {"TRN":"A1"}; without this override the request would have no
     * body.
     */
    override fun getBody(): ByteArray {
        val params = JSONObject()
        params.put("TRN", trnNumber)
        val requestBody = params.toString()
        return requestBody.toByteArray(Charsets.UTF_8)
    }

    /**
     * If no account exists, [0] throws before any value is read, and all four headers are sent
     * empty; the reads run in order, so a failure partway keeps the values read before it.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        val mAccountManager = AccountManager.get(reject.applicationContext)
        var xApiKey = ""
        var csrfToken = ""
        var sessionID = ""
        var email=""
        // values that cannot be read stay empty
        try {
            val mAccount =
                mAccountManager.getAccountsByType("com.obridex.sam")[0]
            xApiKey =  mAccountManager.getUserData(
                mAccount,
                ConstantValues.xapiKey
            )
            csrfToken =  mAccountManager.getUserData(
                mAccount,
                ConstantValues.csrfToken
            )
            sessionID =  mAccountManager.getUserData(
                mAccount,
                ConstantValues.sessionId
            )
            email =  mAccountManager.getUserData(
                mAccount,
                ConstantValues.Email
            )
        }catch (e:Exception){}

        headers["X-AppApiKey"] = xApiKey.toString()
        headers["CSRFToken"] = csrfToken.toString()
        headers["SAPSession"] = sessionID.toString()
        headers[ConstantValues.Email] = email
        return headers
    }

}
