/*
 * Builds a Volley POST request that sends one contract change-order decision as JSON and attaches
 * session headers. getBody nests a single inbox item, with fixed OData metadata and every
 * constructor field, inside an InboxItemCollection array next to the CO number. getHeaders reads
 * the API key and email from the first device account of type com.obridex.sam. It then adds the
 * session ID and CSRF token held by the ContractApprove fragment, but only while that fragment is
 * attached to an activity.
 */
package com.obridex.sam.Fragments.Services.Procurement.ContractFragments

import android.accounts.AccountManager
import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import org.json.JSONArray
import org.json.JSONObject
import java.util.HashMap

class ContractApproveCORequest(
    private val coNumber: String,
    private val wrkId: String,
    private val userName: String,
    private val taskId: String,
    private val subject: String,
    private val timestamp: String,
    private val prItem: String,
    private val price: String,
    private val material: String,
    private val plant: String,
    private val date: String,
    private val shortText: String,
    private val action: String,
    private val comments: String,
    private val approve: ContractApprove,
    url: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(
    Method.POST,
    url, null,
    listener, errorListener
) {
    override fun getBody(): ByteArray {
        val jsonRequest = JSONObject()
        val metaData = JSONObject()
        val innerObj = JSONArray()
        metaData.put(
            "id",
            "https://gateway.example:50201/sap/opu/odata/SAP/ZC_CO_APPROVE_SRV/Inbox_Item_Collection()"
        )
        metaData.put(
            "uri",
            "https://gateway.example:50201/sap/opu/odata/SAP/ZC_CO_APPROVE_SRV/Inbox_Item_Collection()"
        )
        metaData.put("type", "ZC_CO_APPROVE_SRV.INBOX_ITEM")
        // JSONObject.put returns the same object, so each line below stores jsonRequest at index 0
        // again. The array ends with exactly one element, and that element holds every field.
        innerObj.put(0, jsonRequest.put("__metadata", metaData))
        innerObj.put(0, jsonRequest.put("CONumber", coNumber))
        innerObj.put(0, jsonRequest.put("WrkId", wrkId))
        innerObj.put(0, jsonRequest.put("UserName", userName))
        innerObj.put(0, jsonRequest.put("TaskId", taskId))
        innerObj.put(0, jsonRequest.put("Subject", subject))
        innerObj.put(0, jsonRequest.put("Timestamp", timestamp))
        // The COItem field takes its value from prItem.
        innerObj.put(0, jsonRequest.put("COItem", prItem))
        innerObj.put(0, jsonRequest.put("Price", price))
        innerObj.put(0, jsonRequest.put("Material", material))
        innerObj.put(0, jsonRequest.put("Plant", plant))
        innerObj.put(0, jsonRequest.put("Date", date))
        innerObj.put(0, jsonRequest.put("ShortText", shortText))
        innerObj.put(0, jsonRequest.put("Action", action))
        innerObj.put(0, jsonRequest.put("Comments", comments))
        // The resulting shape is {CONumber, InboxItemCollection: [{__metadata, CONumber, ...,
        // Comments}]}, so CONumber appears at both levels.
        val finalObj = JSONObject()
        finalObj.put("CONumber", coNumber)
        finalObj.put("InboxItemCollection", innerObj)
        val requestBody = finalObj.toString()
        return requestBody.toByteArray()
    }

    @Throws(AuthFailureError::class)
    override fun getHeaders(): MutableMap<String, String> {
        val params: MutableMap<String, String> = HashMap()
        var XapiKey = ""
        var User = ""

        // With no attached activity the map stays empty, and the request goes out with none of
        // these custom headers.
        if (approve.activity != null) {
            val accountManager = AccountManager.get(approve.requireContext())
            // Any exception, for example from list[0] when no account of this type exists, is
            // swallowed and leaves XapiKey and User as empty strings.
            try {
                val list = accountManager.getAccountsByType("com.obridex.sam")
                val account = list[0]
                XapiKey = accountManager.getUserData(account, ConstantValues.xapiKey)
                // A separate try means a failed email lookup keeps the API key that was already
                // read.
                try {
                    User = accountManager.getUserData(account, ConstantValues.EAMIL)
                } catch (ignored: Exception) {
                }
            } catch (ignored: Exception) {
            }
            params["X-AppApiKey"] = XapiKey.toString()
            params["SessionID"] = approve.sessionID
            params["x-csrf-token"] = approve.TOKEN
            params[ConstantValues.Email] = User
            params["X-Requested-With"] = "application/xml"

        }
        return params
    }
}
