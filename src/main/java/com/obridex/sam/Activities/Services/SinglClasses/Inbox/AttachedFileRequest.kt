/*
 * Builds a Volley POST whose JSON body holds only the external code, with headers read from the
 * InboxSingleScreen. Volley calls getBody and getHeaders when it sends, so the screen's API key,
 * token and email are read at send time, not when the request is built.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import org.json.JSONException
import org.json.JSONObject

class AttachedFileRequest (  private val externalCode: String, private val  screen: InboxSingleScreen, url:String, listener:Response.Listener<JSONObject>, errorListener:Response.ErrorListener):JsonObjectRequest(Method.POST, url, null, listener, errorListener) {

    override fun getBody(): ByteArray {
        val params = JSONObject()
        try {
            params.put("externalcode", externalCode)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Overriding getBody replaces the null request object passed to the constructor, so this
        // JSON, encoded as UTF-8, is what gets sent.
        return params.toString().toByteArray(charset("utf-8"))

    }
    override fun getHeaders(): Map<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        headers["X-AppApiKey"] =screen.xAPI.toString()
        headers["Token"] =screen.sfToken.toString()
        headers[ConstantValues.Email] = screen.mEmail
        return headers
    }
}
