/*
 * Sends a Volley POST that loads one page of the user's PR history. The body carries the stored
 * username and a From/To range. screen.approverOrCreator chooses between the approver range and
 * the creator range. The URL is taken from the Ref once, at construction. The session ID and token
 * are also fixed at construction, while the username and page range are read from the screen each
 * time Volley builds the body.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR

import android.accounts.AccountManager
import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

/**
 * The superclass receives url.element at creation, so setting the Ref afterwards does not change
 * this request's URL.
 */
class PRHistoryListRequest(url: Ref.ObjectRef<String>,
                           private val screen: PRHistorySingleScreen,
                           private val sessionID: String,
                           private val token: String,
                           listener: Response.Listener<JSONObject>,
                           errorListener: Response.ErrorListener
) : JsonObjectRequest(
    Method.POST,
    url.element,
    null,
    listener,
    errorListener
) {

    // The request body, as raw bytes
    override fun getBody(): ByteArray {

        val requestData = JSONObject()

        // The username is read from the screen's shared preferences when the body is built, not
        // when the request is created.
        val username = Prefs.getStringPref(screen.sharedPreferences, Prefs.Username)

        try {
            requestData.put("UserName", username)
            // Only the exact string "approver" picks the approver range. Any other value,
            // including null, falls to the creator range. For example, "creator" sends
            // From=pageFrom and To=pageTo.
            if(screen.approverOrCreator=="approver") {
                requestData.put("From", screen.pageFromApprover)
                requestData.put("To", screen.pageToApprover)
            }else{
                requestData.put("From", screen.pageFrom)
                requestData.put("To", screen.pageTo)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return requestData.toString().toByteArray()
    }


    // Passing some request headers
    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {

        val headers = HashMap<String, String>()
        var xapikey=""
        var email=""
        // The account lookup matches the other requests: with no account, the key and email are
        // sent as "".
        val accountManager = AccountManager.get(screen.applicationContext)
        try {
            val myAcct = accountManager.getAccountsByType("com.obridex.sam")[0]
            xapikey = accountManager.getUserData(myAcct, ConstantValues.xapiKey)
            try {
                email = accountManager.getUserData(myAcct, ConstantValues.EAMIL)
            }catch (e:Exception){

            }

        } catch (e: Exception) {
            xapikey=""
        }

        headers["X-AppApiKey"]= xapikey
        // These use the constructor's sessionID and token, not screen.sessionID or screen.TOKEN.
        headers["SessionID"]=sessionID
        headers["x-csrf-token"]=token
        headers[ConstantValues.Email]=email
        return headers
    }
}
