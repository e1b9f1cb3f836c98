/*
 * Builds a Volley POST that approves or rejects one record: getBody sends the record values,
 * reject.mUserId and the stored e-mail as JSON, and getHeaders adds session values. Both read from
 * the first account of type com.obridex.sam, and Volley calls both when it sends the request. If
 * that account is missing when the request runs, every stored value goes out empty.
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
class ApprovalOrRejectRequest(
    url: String,
    private val reject: VRAprroveOrReject,
    private val id: String?,
    private val selectedItem: String?,
    private val rejectionsDescription: String?,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener){

    /**
     * The superclass is given a null JSON object, so this override supplies the real body; with no
     * account, indexing [0] throws and the e-mail stays empty.
     */
    override fun getBody(): ByteArray {
        var mEAMIL = ""
        val mAccountManager = AccountManager.get(reject)
        try {
            val mAccount =
                mAccountManager.getAccountsByType("com.obridex.sam")[0]
            mEAMIL =  mAccountManager.getUserData(
                mAccount,
                ConstantValues.EAMIL
            )

        }catch (e:Exception){
            // no account or no stored e-mail: send an empty one
        }

        // In org.json, put with a null value removes the key, so a null id, selectedItem or
        // rejectionsDescription leaves Id, StepNumber or RejectReason out of the body.
        val params = JSONObject()
        params.put("Id", id)
        params.put("StepNumber", selectedItem)
        params.put("RejectReason", rejectionsDescription)
        params.put("UserId", reject.mUserId)
        params.put("UserEmail", mEAMIL)
        val requestBody = params.toString()
        return requestBody.toByteArray(Charsets.UTF_8)
    }

    /**
     * The e-mail header is named by ConstantValues.Email, but its value is read from the
     * ConstantValues.EAMIL user-data key.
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
                ConstantValues.EAMIL
            )
        }catch (e:Exception){}

        headers["X-AppApiKey"] = xApiKey.toString()
        headers["CSRFToken"] = csrfToken.toString()
        headers["SAPSession"] = sessionID.toString()
        headers[ConstantValues.Email] = email
        return headers
    }

}
