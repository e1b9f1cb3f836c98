/*
 * Builds the authenticated POST that sends one purchase-order decision. The constructor captures
 * the PO item's fields plus the action and comments. getBody serialises them into one JSON object
 * inside an InboxItemCollection array. getHeaders adds the API key and user mail read from the
 * Android account, along with the session id and CSRF token held by POApprove. Volley's listeners
 * pass straight through to JsonObjectRequest, whose own body argument is null because getBody
 * supplies the payload.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseOrder

import android.accounts.AccountManager

import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues

import kotlin.text.Charsets

import org.json.JSONArray
import org.json.JSONObject

/**
 * For PO Approve or Reject Service call
 */
internal class POApproveJsonRequest(
    private val poNumber: String,
    private val wrkId: String,
    private val userName: String,
    private val taskId: String,
    private val subject: String,
    private val timestamp: String,
    private val poItem: String,
    private val price: String,
    private val material: String,
    private val plant: String,
    private val date: String,
    private val shortText: String,
    private val action: String,
    private val comments: String,
    private val approve: POApprove,
    url: String?, listener: Response.Listener<JSONObject?>?, errorListener: Response.ErrorListener?
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {
    /**
     * Produces {"PONumber": …, "InboxItemCollection": [ {…} ]} where the single item carries a
     * __metadata block followed by the PO fields, the action and the comments.
     */
    override fun getBody(): ByteArray {
        val firstObject = JSONObject()
        val metadataObject = JSONObject()
        metadataObject.put(
            "id",
            "https://erp.portal.example:50201/sap/opu/odata/SAP/ZC_PO_APPROVE_SRV/Inbox_Item_Collection()"
        )
        metadataObject.put(
            "uri",
            "https://erp.portal.example:50201/sap/opu/odata/SAP/ZC_PO_APPROVE_SRV/Inbox_Item_Collection()"
        )
        metadataObject.put("type", "ZC_PO_APPROVE_SRV.INBOX_ITEM")
        val secondArray = JSONArray()
        // JSONObject.put returns the same object, so each put(0, …) stores firstObject at index 0
        // again; the array ends with one element, firstObject, holding every field added in these
        // lines.
        secondArray.put(0, firstObject.put("__metadata", metadataObject))
        secondArray.put(0, firstObject.put("PONumber", poNumber))
        secondArray.put(0, firstObject.put("WrkId", wrkId))
        secondArray.put(0, firstObject.put("UserName", userName))
        secondArray.put(0, firstObject.put("TaskId", taskId))
        secondArray.put(0, firstObject.put("Subject", subject))
        secondArray.put(0, firstObject.put("Timestamp", timestamp))
        secondArray.put(0, firstObject.put("POItem", poItem))
        secondArray.put(0, firstObject.put("Price", price))
        secondArray.put(0, firstObject.put("Material", material))
        secondArray.put(0, firstObject.put("Plant", plant))
        secondArray.put(0, firstObject.put("Date", date))
        secondArray.put(0, firstObject.put("ShortText", shortText))
        secondArray.put(0, firstObject.put("Action", action))
        secondArray.put(0, firstObject.put("Comments", comments))
        val secondObject = JSONObject()
        // PONumber is sent twice, once at the top level here and once inside the item object.
        secondObject.put("PONumber", poNumber)
        secondObject.put("InboxItemCollection", secondArray)
        return secondObject.toString().toByteArray(charset = Charsets.UTF_8)
    }

    /**
     * Headers are only filled while the fragment has an activity; otherwise an empty map is
     * returned and the request carries no custom headers.
     */
    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        var userMail = ""
        val params: MutableMap<String, String> = HashMap()
        if (approve.activity != null) {
            val accountManager = AccountManager.get(approve.requireContext())
            var authKey = ""
            try {
                // Takes the first account of the app's account type; if none exists the index
                // throws and the outer catch leaves authKey empty.
                val account = accountManager.getAccountsByType("com.obridex.sam")[0]
                authKey = accountManager.getUserData(account, ConstantValues.xapiKey)
                // A failed mail lookup is caught on its own, so the API key already read is kept
                // and userMail stays empty.
                try {
                    userMail = accountManager.getUserData(account, ConstantValues.EAMIL)
                } catch (e: Exception) {
                }
            } catch (e: Exception) {
                authKey = ""
            }
            params["X-AppApiKey"] = authKey
            // sessionID and TOKEN are read when Volley asks for the headers, not when the request
            // is constructed.
            params["SessionID"] = approve.sessionID
            params["x-csrf-token"] = approve.TOKEN
            params[ConstantValues.Email] = userMail
            params["X-Requested-With"] = "application/xml"
        }
        return params
    }
}
