/*
 * Sends a Volley POST for the budget of one material line of a PR. The body holds CoCode,
 * CostCenter and GL, taken from the plant, cost centre and GL account of the item at
 * materialItemPosition, each passed through removeLeadingZeros. The headers carry the API key and
 * email from the first "com.obridex.sam" account, plus the screen's sessionID and TOKEN. Volley
 * calls getBody and getHeaders when it dispatches the request, so those screen values are read at
 * send time rather than at construction. The caller's listener handles the response.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR

import android.accounts.AccountManager
import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Models.Services.Procurement.PR.PRListModel
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor passes null as the JSON body to the superclass. The getBody override supplies
 * the bytes that are actually sent.
 */
class PRHistoryAvailableBudgetRequest(private val prItem: PRListModel.Result?,
                                      private val materialItemPosition: Int,
                                      private val screen: PRHistorySingleScreen,
                                      url: String,
                                      listener: Response.Listener<JSONObject>,
                                      errorListener: Response.ErrorListener
) : JsonObjectRequest(
    Method.POST,
    url,
    null,
    listener,
    errorListener
) {

    // The request body, as raw bytes
    override fun getBody(): ByteArray {

        // plant, costcentre and gl are vals that are assigned once, inside the try block.
        val requestData = JSONObject()
        val plant: String
        val costcentre: String
        val gl: String

        try {

                // If prItem, the list or a field is null, the value is "" and skips
                // removeLeadingZeros. An out-of-range position
                // throws, and only JSONException is caught below.
                plant =
                    prItem?.listOfPRItems?.get(materialItemPosition)?.plant?.toString() ?: ""
                costcentre =
                    prItem?.listOfPRItems?.get(materialItemPosition)?.costCentre?.toString() ?: ""
                gl = prItem?.listOfPRItems?.get(materialItemPosition)?.GLAccount?.toString() ?: ""



            // Each value defaults to "", so a missing field is sent as an empty string instead of
            // being dropped from the body.
            var cocode1 = ""
            var costcenter1 = ""
            var gLcode1 = ""
            if (plant.isNotEmpty()) {
                // The plant value is sent under the key "CoCode", not under a key named after
                // plant.
                cocode1 = ConstantFunctions.removeLeadingZeros(plant)
            }

            if (costcentre.isNotEmpty()) {
                costcenter1 = ConstantFunctions.removeLeadingZeros(costcentre)
            }
            if (gl.isNotEmpty()) {
                gLcode1 = ConstantFunctions.removeLeadingZeros(gl)
            }
            requestData.put("CoCode", cocode1)
            requestData.put("CostCenter", costcenter1)
            requestData.put("GL", gLcode1)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // If a JSONException stops the puts partway, the body holds only the keys added before it.
        // toByteArray encodes the text as UTF-8.
        return requestData.toString().toByteArray()
    }


    // Passing some request headers
    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {

        val headers = HashMap<String, String>()
        var xapikey=""
        var email=""
        // The activity itself is the context here, whereas the other requests use
        // applicationContext.
        val accountManager = AccountManager.get(screen)
        try {
            // With no account of this type, [0] throws. The outer catch then leaves both the key
            // and the email as "", and the headers are still sent.
            val myAcct = accountManager.getAccountsByType("com.obridex.sam")[0]
            xapikey = accountManager.getUserData(myAcct, ConstantValues.xapiKey)
            try {
                // The inner catch keeps a failure to read the email from wiping the API key that
                // was already read.
                email = accountManager.getUserData(myAcct, ConstantValues.EAMIL)
            }catch (e:Exception){

            }

        } catch (e: Exception) {
            xapikey=""
        }

        // Unlike the attachment request, no X-Requested-With header is added here.
        headers["X-AppApiKey"]= xapikey
        headers["SessionID"]=screen.sessionID
        headers["x-csrf-token"]=screen.TOKEN
        headers[ConstantValues.Email]=email
        return headers
    }
}
