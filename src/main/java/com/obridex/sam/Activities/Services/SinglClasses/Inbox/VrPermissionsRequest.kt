/*
 * Builds a Volley POST whose body holds only the screen's email and whose one header is the API
 * key. Both are read from InboxSingleScreen when Volley sends, so they must be set by then.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class VrPermissionsRequest( url:String,private val  screen:InboxSingleScreen, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener):
    JsonObjectRequest(Method.POST, url, null, listener, errorListener) {

    override fun getBody(): ByteArray {
        val params = JSONObject()
        // The key here is Email with a capital E, unlike the lowercase email in PendingAcRequest.
        params.put("Email", screen.mEmail)
        return params.toString().toByteArray(charset("utf-8"))

    }
    override fun getHeaders(): Map<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        headers["X-AppApiKey"] = screen.xAPI.toString()
        return headers
    }

}
