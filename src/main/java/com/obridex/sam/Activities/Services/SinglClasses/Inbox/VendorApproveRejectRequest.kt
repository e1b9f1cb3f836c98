/*
 * Builds a Volley POST request that sends an approve or reject decision for one item as a JSON
 * body. The user id and email come from the InboxSingleScreen, and the status and comments are
 * passed in by the caller. getHeaders reads the API key, CSRF token, session id and email from the
 * first device account of type com.obridex.sam. It also writes the API key back into screen.xAPI,
 * then builds the X-AppApiKey header from that field, so the screen and this request share that
 * value. Results and errors go to the listeners given to the constructor.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.accounts.AccountManager

import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues

import org.json.JSONObject

/** How to send or get data from server , params and headers **/
internal class VendorApproveRejectRequest internal constructor(
    url: String?,
    private val id: String,
    private val screen: InboxSingleScreen,
    private val approveRejectType: String,
    private val rejectinComments: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) :
    JsonObjectRequest(Method.POST, url, null, listener, errorListener) {

    /**
     * Volley calls this when it sends the request, so this JSON replaces the null body given to
     * the superclass; Kotlin's toByteArray encodes the text as UTF-8.
     */
    public override fun getBody(): ByteArray {
        val params = JSONObject()
        params.put("Id", id)
        params.put("UserId", screen.mUserId)
        params.put("UserEmail", screen.mEmail)
        // approveRejectType is sent unchanged as Status, and no check of its value is made here.
        params.put("Status", approveRejectType)
        params.put("Comments", rejectinComments)

        val stringBody = params.toString()
        return stringBody.toByteArray()
    }

    @Throws(AuthFailureError::class)
    public override fun getHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        val am = AccountManager.get(screen.applicationContext)
        var xapiKey = ""
        var mSAPSession = ""
        var mCRSFToken = ""
        var emailId = ""

        // Any failure here is swallowed, such as having no account of type com.obridex.sam, where
        // accounts[0] throws. The token headers are then sent as empty strings.
        try {
            val accounts = am.getAccountsByType("com.obridex.sam")
            val account = accounts[0]
            val xapiKeys = am.getUserData(account, ConstantValues.xapiKey)
            screen.xAPI = xapiKeys
            mCRSFToken = am.getUserData(account, ConstantValues.csrfToken)
            mSAPSession = am.getUserData(account, ConstantValues.sessionId)
            emailId = am.getUserData(account, ConstantValues.Email)
        } catch (e: java.lang.Exception) {
        }
        // The header is read from screen.xAPI, not from a local variable, so a failed account read
        // leaves whatever value that field already held.
        headers["X-AppApiKey"] = screen.xAPI.toString()
        headers["CSRFToken"] = mCRSFToken.toString()
        headers["SAPSession"] = mSAPSession.toString()
        // The header name is the ConstantValues.Email key itself, the same key used to read the
        // email from the account.
        headers[ConstantValues.Email] = emailId

        return headers
    }
}
