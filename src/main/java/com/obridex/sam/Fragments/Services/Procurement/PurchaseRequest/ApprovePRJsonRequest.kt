/*
 * Builds the body and headers for approving or rejecting one purchase requisition item. The body
 * puts a single item object inside a one-element InboxItemCollection array, next to the PR number;
 * the item holds fixed metadata and the constructor's workflow fields. The headers combine the API
 * key and email from the app's account with the session ID and token that the PRApprove fragment
 * holds when Volley asks for them.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.accounts.AccountManager
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import org.json.JSONArray
import org.json.JSONObject

/**
 * Approves ("A") or rejects ("R") one purchase requisition for PRApprove: {"PRNumber",
 * "InboxItemCollection":[item]} with the item's workflow fields, the action and the comment.
 */
class ApprovePRJsonRequest(
    private val prNumber: String,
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
    private val approve: PRApprove,
    url: String,
    listener: Response.Listener<JSONObject?>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {

    override fun getBody(): ByteArray {
        val metadata = JSONObject()
        // The metadata block is the same on every call; only the item fields below vary.
        metadata.put("id", "https://sap-gateway.example:50201/sap/opu/odata/SAP/ZC_PR_APPROVE_SRV/Inbox_Item_Collection()")
        metadata.put("uri", "https://sap-gateway.example:50201/sap/opu/odata/SAP/ZC_PR_APPROVE_SRV/Inbox_Item_Collection()")
        metadata.put("type", "ZC_PR_APPROVE_SRV.INBOX_ITEM")
        val item = JSONObject()
        item.put("__metadata", metadata)
        item.put("PRNumber", prNumber)
        item.put("WrkId", wrkId)
        item.put("UserName", userName)
        item.put("TaskId", taskId)
        item.put("Subject", subject)
        item.put("Timestamp", timestamp)
        item.put("PRItem", prItem)
        item.put("Price", price)
        item.put("Material", material)
        item.put("Plant", plant)
        item.put("Date", date)
        item.put("ShortText", shortText)
        item.put("Action", action)
        item.put("Comments", comments)
        val body = JSONObject()
        body.put("PRNumber", prNumber)
        // The array always holds exactly this one item, so each request carries a single
        // requisition line.
        body.put("InboxItemCollection", JSONArray().put(item))
        return body.toString().toByteArray(Charsets.UTF_8)
    }

    override fun getHeaders(): Map<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        // While the fragment is detached, the header map goes out empty.
        if (approve.activity != null) {
            val accountManager = AccountManager.get(approve.requireContext())
            var xapiKey = ""
            var email = ""
            // The key is read before the email, so a failure at any step keeps what was read up to
            // then; with no account, both values stay empty.
            try {
                val account = accountManager.getAccountsByType("com.obridex.sam")[0]
                xapiKey = accountManager.getUserData(account, ConstantValues.xapiKey)
                email = accountManager.getUserData(account, ConstantValues.EAMIL) ?: ""
            } catch (e: Exception) {
            }
            headers["X-AppApiKey"] = xapiKey
            // The session values are taken from the fragment at send time, so they must be set
            // before the request is queued.
            headers["SessionID"] = approve.sessionID
            headers["x-csrf-token"] = approve.TOKEN
            headers[ConstantValues.Email] = email
            headers["X-Requested-With"] = "application/xml"
        }
        return headers
    }
}
