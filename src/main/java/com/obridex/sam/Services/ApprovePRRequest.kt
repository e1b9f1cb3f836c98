/*
 * Encodes a purchase-requisition inbox decision as a JSON POST and authenticates it with
 * InboxApproveAllService's session state. The fields are stored on construction. getBody creates
 * one inbox item with a constant metadata header and puts it in a one-element InboxItemCollection
 * under a top-level PRNumber. getHeaders sends the API key, session ID, CSRF token and user email.
 * Both are evaluated lazily when Volley prepares the call.
 */
package com.obridex.sam.Services

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import org.json.JSONArray
import org.json.JSONObject

class ApprovePRRequest (private val shortText: String?,
                        private val prNumber : String,
                        private val wrkId : String,
                        private val userName : String,
                        private val taskId : String,
                        private val subject: String,
                        private val timestamp: String,
                        private val prItem : String,
                        private val price : String,
                        private val material: String,
                        private val plant: String,
                        private val date: String,
                        private val action: String,
                        private val comments: String,
                        private val service: InboxApproveAllService,
                        url: String,
                        listener: Response.Listener<JSONObject>,
                        errorListener: Response.ErrorListener
                        ) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {
    /**
     * The body reads {"PRNumber": n, "InboxItemCollection": [{"__metadata": {...}, "PRNumber": n,
     * ..., "Action": a, "Comments": c}]}, serialized to UTF-8.
     */
    override fun getBody(): ByteArray {
        val requestBody = JSONObject()
        val metaData = JSONObject()
        val inboxItem = JSONObject()
        val inboxColjsonObject = JSONArray()
        metaData.put("id", "https://sap-gateway.example:50201/sap/opu/odata/SAP/ZC_PR_APPROVE_SRV/Inbox_Item_Collection()")
        metaData.put("uri", "https://sap-gateway.example:50201/sap/opu/odata/SAP/ZC_PR_APPROVE_SRV/Inbox_Item_Collection()")
        // The id, uri and type are fixed for every requisition, so these lines never depend on
        // input.
        metaData.put("type", "ZC_PR_APPROVE_SRV.INBOX_ITEM")

        // If shortText is null or only whitespace, an empty string is sent instead. For example,
        // null becomes "", while "Pump" is sent unchanged.
        var shortTextToBeSent : String = if(shortText.isNullOrBlank()){
            ""
        } else
            shortText

        // Because JSONObject.put hands back inboxItem, all fifteen statements overwrite position 0
        // with that same object. The array serializes with one element carrying every key set
        // below.
        inboxColjsonObject.put(0, inboxItem.put("__metadata", metaData))
        inboxColjsonObject.put(0, inboxItem.put("PRNumber", prNumber))
        inboxColjsonObject.put(0, inboxItem.put("WrkId", wrkId))
        inboxColjsonObject.put(0, inboxItem.put("UserName", userName))
        inboxColjsonObject.put(0, inboxItem.put("TaskId", taskId))
        inboxColjsonObject.put(0, inboxItem.put("Subject", subject))
        inboxColjsonObject.put(0, inboxItem.put("Timestamp", timestamp))
        inboxColjsonObject.put(0, inboxItem.put("PRItem", prItem))
        inboxColjsonObject.put(0, inboxItem.put("Price", price))
        inboxColjsonObject.put(0, inboxItem.put("Material", material))
        inboxColjsonObject.put(0, inboxItem.put("Plant", plant))
        inboxColjsonObject.put(0, inboxItem.put("Date", date))
        inboxColjsonObject.put(0, inboxItem.put("ShortText", shortTextToBeSent))
        inboxColjsonObject.put(0, inboxItem.put("Action", action))
        inboxColjsonObject.put(0, inboxItem.put("Comments", comments))

        // The requisition number is repeated at the top level in addition to the copy inside the
        // item.
        requestBody.put("PRNumber", prNumber)
        requestBody.put("InboxItemCollection", inboxColjsonObject)
        return requestBody.toString().toByteArray()
    }

    override fun getHeaders(): MutableMap<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        headers["X-AppApiKey"] = service.xAPI.toString()
        headers["SessionID"] = service.sessionID
        headers["x-csrf-token"] = service.TOKEN
        // The email is supplied as a header under ConstantValues.Email and does not appear in the
        // body.
        headers[ConstantValues.Email] = service.email
        headers["X-Requested-With"] = "application/xml"
        return headers
    }
}
