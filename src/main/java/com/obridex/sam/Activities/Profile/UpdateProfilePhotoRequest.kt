/*
 * Builds a Volley POST that uploads a profile photo as JSON and attaches credentials read from the
 * device account. The constructor passes no JSON body to the parent, so Volley sends the bytes
 * from getBody instead. Volley also calls getHeaders when it dispatches the request. There, the
 * token, API key and email are read from the first account of type "com.obridex.sam", using the
 * Profile's application context.
 */
package com.obridex.sam.Activities.Profile

import android.accounts.AccountManager
import com.android.volley.AuthFailureError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.Response.ErrorListener
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import org.json.JSONObject

class UpdateProfilePhotoRequest(
    private val userId: String,
    private val base64Image: String,
    private val photoName: String,
    private val profile: Profile,
    url: String?,
    listener: Response.Listener<JSONObject?>?,
    errorListener: ErrorListener?
) : JsonObjectRequest(
    Request.Method.POST,
    url,
    null,
    listener,
    errorListener
) {
    /**
     * Builds the payload on every call from the constructor values: a "__metadata" object, a fixed
     * photo type of "1", the user id, the Base64 image and the file name.
     */
    override fun getBody(): ByteArray {

        val metadata = JSONObject()
        val json = JSONObject()

        metadata.put("uri", "Photo")
        json.put("__metadata", metadata)
        json.put("photoType", "1")
        json.put("userId", userId)
        json.put("photo",base64Image.toString())// Pass Base64 string
        json.put("photoName", photoName)// Pass file name
        return json.toString().toByteArray()
    }

    @Throws(AuthFailureError::class)
    override fun getHeaders(): MutableMap<String, String> {
        val headers= HashMap<String,String>()
        // Defaults to empty strings, so every header is still sent when a lookup fails.
        var xapikey = ""
        var userToken=""
        var attEmail=""
        val mAccountManager = AccountManager.get(profile.applicationContext)

        try {
            // Index 0 throws when no such account exists; the outer catch then leaves all three
            // values empty. When a later lookup throws, the values read before it are kept.
            val accounts = mAccountManager.getAccountsByType("com.obridex.sam")[0]
            userToken = mAccountManager.getUserData(accounts, ConstantValues.sfToken)
            try{
                xapikey = mAccountManager.getUserData(accounts, ConstantValues.xapiKey)
                try{
                    attEmail = mAccountManager.getUserData(accounts, ConstantValues.EAMIL)
                }
                catch (e:Exception){
                }
            } catch (e:Exception){
            }
        }
        catch (e: Exception) {
        }

        val api=xapikey
        headers["X-AppApiKey"]=api.toString()
        headers[ConstantValues.Email]=attEmail
        headers["Token"]=userToken.toString()
        return headers
    }
}
