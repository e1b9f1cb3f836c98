/*
 * Builds a POST request that submits an action and comments on one PR inbox item. getBody packs
 * the item's fields into a one-element InboxItemCollection array under a top-level PRNumber.
 * getHeaders copies the session credentials from the InboxSingleScreen. Volley calls both methods
 * when it sends the request, so the screen's values are read at send time rather than when the
 * object is built.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import org.json.JSONArray
import org.json.JSONObject

/**
 * shortText is the only nullable field; all other values are sent as passed in, and prItem goes
 * out under the PRItem key.
 */
class PrApproveRequest(
    private val shortText: String?,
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
    private val action: String,
    private val comments: String,
    private val screen: InboxSingleScreen,
    url: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Request.Method.POST, url, null, listener, errorListener) {

    /**
     * The superclass's null body is ignored because this override supplies the bytes. The result
     * has the shape
     * {"PRNumber":r,"InboxItemCollection":[{"__metadata":{…},"PRNumber":r,…,"Comments":m}]},
     * encoded as UTF-8 by Kotlin's default toByteArray.
     */
    override fun getBody(): ByteArray {
        val jsonObject = JSONObject()
        val metaObject = JSONObject()
        val array = JSONArray()

        // id, uri and type are fixed strings naming the PR approval service's inbox item entity,
        // so every item gets the same metadata.
        metaObject.put(
            "id",
            "https://sap.example:50201/sap/opu/odata/SAP/ZC_PR_APPROVE_SRV/Inbox_Item_Collection()"
        )

        metaObject.put(
            "uri",
            "https://sap.example:50201/sap/opu/odata/SAP/ZC_PR_APPROVE_SRV/Inbox_Item_Collection()"
        )

        metaObject.put(
            "type",
            "ZC_PR_APPROVE_SRV.INBOX_ITEM"
        )

        // org.json's put removes a key whose value is null, so without this fallback a null short
        // text would drop ShortText from the item instead of sending "".
        val shortTextOrEmpty =  shortText ?: ""

        // put() returns the same object, so the array holds a single item carrying all fields
        array.put(0, jsonObject.put("__metadata", metaObject))
        array.put(0, jsonObject.put("PRNumber", prNumber))
        array.put(0, jsonObject.put("WrkId", wrkId))
        array.put(0, jsonObject.put("UserName", userName))
        array.put(0, jsonObject.put("TaskId", taskId))
        array.put(0, jsonObject.put("Subject", subject))
        array.put(0, jsonObject.put("Timestamp", timestamp))
        array.put(0, jsonObject.put("PRItem", prItem))
        array.put(0, jsonObject.put("Price", price))
        array.put(0, jsonObject.put("Material", material))
        array.put(0, jsonObject.put("Plant", plant))
        array.put(0, jsonObject.put("Date", date))
        array.put(0, jsonObject.put("ShortText", shortTextOrEmpty))
        array.put(0, jsonObject.put("Action", action))
        array.put(0, jsonObject.put("Comments", comments))

        // PRNumber appears twice, once at the top level and once inside the single item.
        val prObj = JSONObject()
        prObj.put("PRNumber", prNumber)
        prObj.put("InboxItemCollection", array)

        return prObj.toString().toByteArray()
    }

    /**
     * A new map is built on each call from the screen's current API key, session ID, CSRF token
     * and e-mail; the e-mail header's name comes from ConstantValues.Email.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["X-AppApiKey"] = screen.xAPI.toString()
        headers["SessionID"] = screen.sessionID
        headers["x-csrf-token"] = screen.TOKEN
        headers[ConstantValues.Email] = screen.mEmail
        headers["X-Requested-With"] = "application/xml"
        return headers
    }
}
