/*
 * Sends a Volley POST whose JSON body holds only the TRN value, with API key, CSRF token, session
 * ID and e-mail headers read from the first com.obridex.sam account. The activity passed as reject
 * serves only as the AccountManager context.
 */
package com.obridex.sam.Activities.Services.VendarRegistration

import android.accounts.AccountManager
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * url is read once, when the request is built; reassigning the ref afterwards does not
 * change where this request goes.
 */
class  AttachmentRequest(
    url: String,
    private val vatTRN: String,
    private  val reject: VRAprroveOrReject,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener){

    /**
     * Replaces the empty body that the superclass would send for its null JSON object; for
     * example, vatTRN "123" is sent as {"TRN":"123"} in UTF-8.
     */
    override fun getBody(): ByteArray {
        val params = JSONObject()

        params.put("TRN", vatTRN)


        val requestBody = params.toString()
        return requestBody.toByteArray(Charsets.UTF_8)
    }

    /**
     * Account values are read on each call rather than kept, so a session stored in the account
     * after this request was created is still used when Volley asks for headers.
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
