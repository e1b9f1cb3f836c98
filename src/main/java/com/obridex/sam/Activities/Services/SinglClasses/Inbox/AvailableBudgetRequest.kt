/*
 * Builds a Volley POST that sends a plant, cost center and GL account, each passed through
 * removeLeadingZeros when non-empty. Its headers take the API key and email from the device
 * account of type com.obridex.sam rather than from the screen, while the session ID and CSRF token
 * still come from InboxSingleScreen.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.accounts.AccountManager
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import org.json.JSONException
import org.json.JSONObject

class AvailableBudgetRequest(  private val plant:String,private val costCenter: String, private val glAccount: String, private val  screen:InboxSingleScreen, url:String, listener:Response.Listener<JSONObject>, errorListener:Response.ErrorListener):JsonObjectRequest(
    Method.POST, url, null, listener, errorListener) {

    override fun getBody(): ByteArray {
        val params = JSONObject()
        try {
            var cCode=plant
            var crCenter=costCenter
            var glCode=glAccount
            // Empty values skip removeLeadingZeros and are sent as empty strings.
            if(cCode.isNotEmpty())
                cCode=ConstantFunctions.removeLeadingZeros(cCode)
            if(crCenter.isNotEmpty())
                crCenter=ConstantFunctions.removeLeadingZeros(crCenter)
            if(glCode.isNotEmpty())
                glCode=ConstantFunctions.removeLeadingZeros(glCode)

            // The plant value goes out under the key CoCode.
            params.put("CoCode", cCode)
            params.put("CostCenter", crCenter)
            params.put("GL", glCode)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return params.toString().toByteArray(charset("utf-8"))

    }
    override fun getHeaders(): Map<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        val manager = AccountManager.get(screen)
        var mEmail = ""
        var mXAPI: String
        try {
            // Takes the first account of this type; with none, indexing throws and the outer catch
            // sends an empty API key.
            val account = manager.getAccountsByType("com.obridex.sam")[0]
            mXAPI = manager.getUserData(account, ConstantValues.xapiKey)
            try {
                // Email lookup is nested so that a failure there keeps the API key already read
                // and leaves the email empty.
                mEmail = manager.getUserData(account, ConstantValues.EAMIL)
            }catch (e:java.lang.Exception){
                // email is optional; keep the empty default
            }
        }catch (e:java.lang.Exception){
            mXAPI = ""
        }

        headers["X-AppApiKey"] = "" + mXAPI
        // Session ID and CSRF token are read from the screen when Volley sends, so they must be
        // set there before the request goes out.
        headers["SessionID"] = screen.sessionID
        headers["x-csrf-token"] = screen.TOKEN
        headers[ConstantValues.Email] = mEmail
        return headers
    }

}
