package com.obridex.sam.Activities.Services.HRDashboard

import android.accounts.AccountManager
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import org.json.JSONObject

/**
 * Posts an edited leave request (userId, timeType, attachmentUri, startDate, endDate, comment,
 * externalCode) with the account's SuccessFactors headers.
 */
class UpdateRequestJsonRequest(
    private val userId: String,
    private val timeType: String,
    private val activity: EditLeaveRequest,
    private val attachmentUri: String,
    private val startDate: String,
    private val endDate: String,
    private val comment: String,
    private val externalCode: String,
    url: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {

    override fun getBody(): ByteArray {
        val body = JSONObject()
        body.put("userId", userId)
        body.put("timeType", timeType)
        body.put("attachmentUri", attachmentUri)
        body.put("startDate", startDate)
        body.put("endDate", endDate)
        body.put("comment", comment)
        body.put("externalCode", externalCode)
        return body.toString().toByteArray()
    }

    override fun getHeaders(): Map<String, String> = sfHeaders(activity)
}

/** The cancellation of an approved leave sends the same fields to UpdateRequestCancelLeave. */
typealias UpdateRequestCancelJsonRequest = UpdateRequestJsonRequest

/** Email, X-AppApiKey and Token from the first account; empty when there is none. */
internal fun sfHeaders(activity: EditLeaveRequest): Map<String, String> {
    val accountManager = AccountManager.get(activity.applicationContext)
    var email = ""
    var apiKey = ""
    var token = ""
    try {
        val account = accountManager.getAccountsByType("com.obridex.sam")[0]
        token = accountManager.getUserData(account, ConstantValues.sfToken) ?: ""
        apiKey = accountManager.getUserData(account, ConstantValues.xapiKey) ?: ""
        email = accountManager.getUserData(account, ConstantValues.EAMIL) ?: ""
    } catch (ignored: Exception) {
    }
    return hashMapOf(ConstantValues.Email to email, "X-AppApiKey" to apiKey, "Token" to token)
}
