/*
 * Sends a pay slip lookup as a Volley POST whose JSON body carries a sequence number and a
 * personnel assignment, and whose headers are read from the first account of the app's account
 * type. The screen is used only for its application context, and the two listeners passed in
 * receive the parsed JSON reply or the error.
 */
package com.obridex.sam.Activities.Services.PaySlip

import android.accounts.AccountManager
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

class PaySlipByIdRequest(
    private val sequencenumber: String?,
    private val personnelAssignment: String?, private val screen: PaySlipsScreen,
    url: String?, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener
) : JsonObjectRequest(
    Request.Method.POST, url, null, listener,
    errorListener
) {
    /**
     * Overrides the body, so the null request body given to the superclass is never sent. For
     * example, "12" and "A1" become {"SEQUENCENUMBER":"12","PersonnelAssignment":"A1"} as UTF-8
     * bytes, and org.json drops any key whose value is null.
     */
    override fun getBody(): ByteArray {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("SEQUENCENUMBER", sequencenumber)
            jsonObject.put("PersonnelAssignment", personnelAssignment)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString().toByteArray()
    }

    /**
     * If no account of that type exists, accounts[0] throws and the empty catch swallows it. All
     * four headers are then sent as empty strings, and the request still goes out.
     */
    override fun getHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        val accountManager = AccountManager.get(screen.applicationContext)
        var sessionID = ""
        var csrfToken = ""
        var apiKEY = ""
        var EMAIL = ""
        try {
            val accounts = accountManager.getAccountsByType("com.obridex.sam")
            val account = accounts[0]
            sessionID = accountManager.getUserData(account, ConstantValues.sessionId)
            csrfToken = accountManager.getUserData(account, ConstantValues.csrfToken)
            apiKEY = accountManager.getUserData(account, ConstantValues.xapiKey)
            EMAIL = accountManager.getUserData(account, ConstantValues.EAMIL)
        } catch (e: Exception) {
        }
        headers["X-AppApiKey"] = apiKEY
        headers["SessionID"] = sessionID
        headers["x-csrf-token"] = csrfToken
        headers[ConstantValues.Email] = EMAIL
        return headers
    }
}
