/*
 * Approves or rejects a list of inbox items in the background, handling one intent at a time on
 * the IntentService worker thread. Each intent first reloads credentials from the platform account
 * into the fields, then branches on the intent action. Approval folds every item into one grouped
 * JSON payload that callingApproveAll posts in a single request. Rejection sends one request per
 * item through the type-specific methods, and two for a leave item. Every request goes through the
 * shared Volley queue from AppSingleton with the same four credential headers, a 100 second
 * timeout and no retries, and outcomes are reported only through toasts and logs.
 */
package com.obridex.sam.Services

import android.accounts.Account
import android.accounts.AccountManager
import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import android.widget.Toast
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.Services.SingleScreens.InboxModelSingle
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONArray
import org.json.JSONObject

/**
 * The string passed to the IntentService constructor names its worker thread. Intents queue behind
 * each other, so a second approve or reject intent waits until the current onHandleIntent returns.
 */
class InboxApproveAllService : IntentService("InboxApproveAllService") {

    /**
     * Assigned at the start of every onHandleIntent. As a lateinit property, reading it before the
     * first intent throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferences : SharedPreferences
    /**
     * Sent as the x-csrf-token header on every request, and as csrfToken inside PR, PO and CO
     * entries of the bulk payload. Like the other credential fields, it starts empty and is
     * overwritten per intent. The header builders read these fields when Volley sends a request,
     * not when it is queued. A later intent that rereads the account can therefore change the
     * values used by a request that is still waiting in the queue.
     */
    var TOKEN: String = ""
    /**
     * Sent as the SessionID header and as sessionId in bulk PR, PO and CO entries. PIPO and LR
     * entries deliberately carry an empty sessionId instead.
     */
    var sessionID: String = ""
    /**
     * Holds the account user id after ConstantFunctions.removeLeadingZeros. It keeps its earlier
     * value whenever reading the account stops before the userId key.
     */
    var mUserId: String = ""
    /**
     * Only bulk LR entries carry this value. PR, PO and CO entries send sfToken as an empty
     * string.
     */
    var sfToken: String = ""
    /**
     * Sent as the X-AppApiKey header on every request, and as xpi in each bulk entry except AC,
     * which has no envelope.
     */
    var xAPI: String = ""

    /**
     * Account email sent by PIPO bodies and by the AC body built in callingApproveACRequest. In
     * the bulk AC branch, a local variable of the same name shadows it.
     */
    var email: String = ""
    /**
     * Sent as tocken in AC and PIPO bodies, and as msToken in bulk PIPO and LR entries.
     */
    var MSIToken: String = ""

    /**
     * Runs on the worker thread for each started intent. Volley's addToRequestQueue returns at
     * once, so this method returns, and its completion logs run, before any server response
     * arrives. Responses are handled later in the listeners, after this method has finished.
     */
    override fun onHandleIntent(intent: Intent?) {
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val accountManager = AccountManager.get(applicationContext)
        // If no account of this type exists, index 0 throws and the catch logs it but leaves every
        // field at its earlier value, which is empty on the first intent. getUserData returns a
        // platform type, so a null value for any key throws when it is assigned to these non-null
        // String fields. Reading stops there, and every later key keeps its earlier value.
        // Reordering these lines changes which fields survive a missing key.
        run {
            try {
                val account: Account =
                    accountManager.getAccountsByType("com.obridex.sam")[0]

                sessionID = accountManager.getUserData(account, ConstantValues.sessionId)
                TOKEN = accountManager.getUserData(account, ConstantValues.csrfToken)
                sfToken = accountManager.getUserData(account, ConstantValues.sfToken)
                xAPI = accountManager.getUserData(account, ConstantValues.xapiKey)
                MSIToken = accountManager.getUserData(account, ConstantValues.msToken)
                email = accountManager.getUserData(account, ConstantValues.EAMIL)
                mUserId = accountManager.getUserData(account, ConstantValues.userId)
                mUserId = ConstantFunctions.removeLeadingZeros(mUserId)
            } catch (e: Exception) {
                Log.e("InboxApproveAllService", "Could not read account data", e)
            }
        }
        // Only the two action constants in the companion object are handled. An intent with a null
        // or different action matches neither branch, so it does nothing beyond reading the
        // account.
        when (intent?.action) {
            ACTION_API_CALL_ALL_APPROVE -> {
                // getSerializableExtra returns null when the extra is absent, and the safe cast
                // also yields null for any value that is not a java.util.ArrayList. Generic
                // element types are erased, so the cast checks only the list class. A list holding
                // other element types would only fail later, when an element is used as
                // InboxModelSingle.Base.
                @Suppress("UNCHECKED_CAST")
                val dataList =
                    intent?.getSerializableExtra("dataList") as? java.util.ArrayList<InboxModelSingle.Base>

                // Action code written into every bulk entry, and passed to callingApproveAll,
                // where it selects the success toast.
                val actionTypeA = "A"

                // When the list is null, nothing is sent, but the completion log after this block
                // still runs. An empty list still sends one request, in which all six type arrays
                // are empty.
                if (dataList != null) {
                    // Receives exactly one wrapper object after the loop, so the request body is a
                    // JSON array with a single element.
                    val calling = JSONArray()
                    // One array per item type. Each item lands in the array for its type, and any
                    // type other than PR, PO, CO, PIPO, AC and TO is skipped. For example, two PR
                    // items and one TO item give resultPR two entries, resultLR one entry, and
                    // four empty arrays.
                    val callingPR = JSONArray()
                    val callingPO = JSONArray()
                    val callingContract = JSONArray()
                    val callingPIPO = JSONArray()
                    val callingTimeNowAC = JSONArray()
                    val callingTimeOff = JSONArray()

                    // Items are visited in list order, so entries keep their relative order within
                    // each type array. The type checks below are separate ifs, but a String can
                    // equal only one of the distinct literals, so each item is handled at most
                    // once.
                    for (i in dataList.indices) {
                        val item = dataList[i]
                        // Only the first PR line item is sent. A PR whose item list is null or
                        // empty, or whose resultsPR is null, adds nothing and is left out of the
                        // bulk request without any message.
                        if (item.type == "PR") {
                            val prDetail = item.resultsPR
                            if (!prDetail?.listOfPRItems.isNullOrEmpty()) {
                                // The emptiness check already rules out a null prDetail and an
                                // empty list. The safe calls here only satisfy the nullable types,
                                // and each field may still come back null from the model.
                                val prItem = prDetail?.listOfPRItems?.get(0)
                                val prNum = prDetail?.PRNumber
                                val wrkId = prItem?.wrkId
                                val username = prItem?.userName
                                val taskId = prItem?.taskId
                                val price = prItem?.price
                                val timestamp = prItem?.timestamp
                                val subject = prItem?.subject
                                val poitem = prItem?.PRItem
                                val material = prItem?.material
                                val plant = prItem?.plant
                                val date = prDetail?.date
                                val shortText = item.resultsPO?.listOfPOItems?.get(0)?.shortText

                                // Each itemData.put(0, ...) stores the same inboxItem at index 0
                                // again, because JSONObject.put returns the object it was called
                                // on. The array therefore always ends with exactly one element:
                                // the fully filled object. For example, after the Comments put,
                                // itemData is
                                // [{"__metadata":{...},"PRNumber":...,"Comments":...}]. A put at
                                // another index would add a second reference to this same object,
                                // not a new item.
                                var inboxItem = JSONObject()
                                var itemObject = JSONObject()
                                val itemData = JSONArray()

                                // The metadata object gives the collection URI and entity type for
                                // a PR inbox item. The PO and CO branches build the same three
                                // keys with their own service names.
                                itemObject.put(
                                    "id",
                                    "https://erp-gateway.example:50201/sap/opu/odata/SAP/ZC_PR_APPROVE_SRV/Inbox_Item_Collection()"
                                )
                                itemObject.put(
                                    "uri",
                                    "https://erp-gateway.example:50201/sap/opu/odata/SAP/ZC_PR_APPROVE_SRV/Inbox_Item_Collection()"
                                )
                                itemObject.put(
                                    "type",
                                    "ZC_PR_APPROVE_SRV.INBOX_ITEM"
                                )


                                itemData.put(0, inboxItem.put("__metadata", itemObject))
                                // JSONObject.put with a null value removes the key instead of
                                // storing null. Any field whose source is null is therefore absent
                                // from inboxItem. For example, a null plant leaves no Plant key at
                                // all, rather than "Plant":null.
                                itemData.put(0, inboxItem.put("PRNumber", prNum))
                                itemData.put(0, inboxItem.put("WrkId", wrkId))
                                itemData.put(0, inboxItem.put("UserName", username))
                                itemData.put(0, inboxItem.put("TaskId", taskId))
                                itemData.put(0, inboxItem.put("Subject", subject))
                                itemData.put(0, inboxItem.put("Timestamp", timestamp))
                                itemData.put(0, inboxItem.put("PRItem", poitem))
                                itemData.put(0, inboxItem.put("Price", price))
                                itemData.put(0, inboxItem.put("Material", material))
                                itemData.put(0, inboxItem.put("Plant", plant))
                                itemData.put(0, inboxItem.put("Date", date))

                                // This branch keeps ShortText present as an empty string, where a
                                // plain put of null would drop the key. A blank value, for example
                                // three spaces, is also replaced by "".
                                if (shortText.isNullOrBlank()) {
                                    itemData.put(0, inboxItem.put("ShortText", ""))
                                } else {
                                    itemData.put(0, inboxItem.put("ShortText", shortText))
                                }

                                // Bulk entries always carry Action A and an empty Comments value,
                                // because this branch only approves and has no reason to send.
                                itemData.put(0, inboxItem.put("Action", actionTypeA))
                                itemData.put(0, inboxItem.put("Comments", ""))

                                // resultPR repeats the PR number next to the one-element
                                // InboxItemCollection. When prNum is null, PRNumber is missing
                                // both here and inside the item.
                                val resultPR = JSONObject()
                                resultPR.put("PRNumber", prNum)
                                resultPR.put("InboxItemCollection", itemData)


                                // Envelope for one PR. The credentials travel inside the body as
                                // well as in the request headers. msToken and sfToken are sent as
                                // empty strings rather than omitted, because put with a non-null
                                // empty string keeps the key.
                                val prObj = JSONObject()
                                prObj.put("Type", "PR")
                                prObj.put("rejectComment", "")
                                prObj.put("Action", actionTypeA)
                                prObj.put("xpi", xAPI)
                                prObj.put("sessionId", sessionID)
                                prObj.put("msToken", "")
                                prObj.put("sfToken", "")
                                prObj.put("csrfToken", TOKEN)
                                prObj.put("resultPR", resultPR)


                                // Appended at the end, so every qualifying PR gets its own slot in
                                // resultPR.
                                callingPR.put(prObj)
                            }
                        }
                        // Handled like a PR. Only the first PO line item is used, and a PO with a
                        // null or empty line list is skipped.
                        if (item.type == "PO") {
                            val poDetail = item.resultsPO
                            if (!poDetail?.listOfPOItems.isNullOrEmpty()) {
                                val poItem = poDetail?.listOfPOItems?.get(0)
                                val poNum = poDetail?.PONumber
                                val wrkId = poItem?.wrkId
                                val username = poItem?.userName
                                val taskId = poItem?.taskId
                                val price = poItem?.price
                                val timestamp = poItem?.timestamp
                                val subject = poItem?.subject
                                val poitem = poItem?.POItem
                                val material = poItem?.material
                                val plant = poItem?.plant
                                val date = poDetail?.date
                                val shortText = item.resultsPO?.listOfPOItems?.get(0)?.shortText

                                var inboxItem = JSONObject()
                                var itemObject = JSONObject()
                                val itemData = JSONArray()

                                itemObject.put(
                                    "id",
                                    "https://erp-gateway.example:50201/sap/opu/odata/SAP/ZC_PO_APPROVE_SRV/Inbox_Item_Collection()"
                                )
                                itemObject.put(
                                    "uri",
                                    "https://erp-gateway.example:50201/sap/opu/odata/SAP/ZC_PO_APPROVE_SRV/Inbox_Item_Collection()"
                                )
                                itemObject.put(
                                    "type",
                                    "ZC_PO_APPROVE_SRV.INBOX_ITEM"
                                )
                                // Same single-element layout as the PR case: index 0 is
                                // overwritten with the same inboxItem each time, and null fields
                                // are dropped from it.
                                itemData.put(0, inboxItem.put("__metadata", itemObject))
                                itemData.put(0, inboxItem.put("PONumber", poNum))
                                itemData.put(0, inboxItem.put("WrkId", wrkId))
                                itemData.put(0, inboxItem.put("UserName", username))
                                itemData.put(0, inboxItem.put("TaskId", taskId))
                                itemData.put(0, inboxItem.put("Subject", subject))
                                itemData.put(0, inboxItem.put("Timestamp", timestamp))
                                itemData.put(0, inboxItem.put("POItem", poitem))
                                itemData.put(0, inboxItem.put("Price", price))
                                itemData.put(0, inboxItem.put("Material", material))
                                itemData.put(0, inboxItem.put("Plant", plant))
                                itemData.put(0, inboxItem.put("Date", date))

                                // As in the PR branch, a null or blank ShortText is sent as "" so
                                // that the key is always present.
                                if (shortText.isNullOrBlank()) {
                                    itemData.put(0, inboxItem.put("ShortText", ""))
                                } else {
                                    itemData.put(0, inboxItem.put("ShortText", shortText))
                                }
                                itemData.put(0, inboxItem.put("Action", actionTypeA))
                                itemData.put(0, inboxItem.put("Comments", ""))

                                // resultPO mirrors resultPR: the PO number plus the one-element
                                // InboxItemCollection.
                                val resultPO = JSONObject()
                                resultPO.put("PONumber", poNum)
                                resultPO.put("InboxItemCollection", itemData)


                                // Same envelope shape as the PR one, with Type PO and the
                                // collection under resultPO. msToken and sfToken are again empty
                                // strings.
                                var poObject = JSONObject()
                                poObject.put("Type", "PO")
                                poObject.put("rejectComment", "")
                                poObject.put("Action", actionTypeA)
                                poObject.put("xpi", xAPI)
                                poObject.put("sessionId", sessionID)
                                poObject.put("msToken", "")
                                poObject.put("sfToken", "")
                                poObject.put("csrfToken", TOKEN)
                                poObject.put("resultPO", resultPO)

                                callingPO.put(poObject)
                            }

                        }
                        // Contracts are read from resultContract, whose line list is named
                        // listOfPOItems. The line's PRItem value is sent under the key COItem. A
                        // contract with no lines is skipped, like PR and PO.
                        if (item.type == "CO") {
                            val coDetail = item.resultContract
                            if (!coDetail?.listOfPOItems.isNullOrEmpty()) {
                                val coItem = coDetail?.listOfPOItems?.get(0)
                                val coNum = coDetail?.CONumber
                                val wrkId = coItem?.wrkId
                                val username = coItem?.userName
                                val taskId = coItem?.taskId
                                val price = coItem?.price
                                val timestamp = coItem?.timestamp
                                val subject = coItem?.subject
                                val poitem = coItem?.PRItem
                                val material = coItem?.material
                                val plant = coItem?.plant
                                val date = coDetail?.date
                                val shortText = item.resultsPO?.listOfPOItems?.get(0)?.shortText


                                var inboxItem = JSONObject()
                                var itemObject = JSONObject()
                                val itemData = JSONArray()

                                itemObject.put(
                                    "id",
                                    "https://erp-gateway.example:50201/sap/opu/odata/SAP/ZC_CO_APPROVE_SRV/Inbox_Item_Collection()"
                                )
                                itemObject.put(
                                    "uri",
                                    "https://erp-gateway.example:50201/sap/opu/odata/SAP/ZC_CO_APPROVE_SRV/Inbox_Item_Collection()"
                                )
                                itemObject.put(
                                    "type",
                                    "ZC_CO_APPROVE_SRV.INBOX_ITEM"
                                )
                                // Same single-element InboxItemCollection as PR and PO, with
                                // CONumber as the key field.
                                itemData.put(0, inboxItem.put("__metadata", itemObject))
                                itemData.put(0, inboxItem.put("CONumber", coNum))
                                itemData.put(0, inboxItem.put("WrkId", wrkId))
                                itemData.put(0, inboxItem.put("UserName", username))
                                itemData.put(0, inboxItem.put("TaskId", taskId))
                                itemData.put(0, inboxItem.put("Subject", subject))
                                itemData.put(0, inboxItem.put("Timestamp", timestamp))
                                itemData.put(0, inboxItem.put("COItem", poitem))
                                itemData.put(0, inboxItem.put("Price", price))
                                itemData.put(0, inboxItem.put("Material", material))
                                itemData.put(0, inboxItem.put("Plant", plant))
                                itemData.put(0, inboxItem.put("Date", date))

                                if (shortText.isNullOrBlank()) {
                                    itemData.put(0, inboxItem.put("ShortText", ""))
                                } else {
                                    itemData.put(0, inboxItem.put("ShortText", shortText))
                                }
                                itemData.put(0, inboxItem.put("Action", actionTypeA))
                                itemData.put(0, inboxItem.put("Comments", ""))


                                val resultCO = JSONObject()
                                resultCO.put("CONumber", coNum)
                                resultCO.put("InboxItemCollection", itemData)



                                // CO envelope: same credentials as PR and PO, with the collection
                                // under resultCO.
                                var coObj = JSONObject()

                                coObj.put("Type", "CO")
                                coObj.put("rejectComment", "")
                                coObj.put("Action", actionTypeA)
                                coObj.put("xpi", xAPI)
                                coObj.put("sessionId", sessionID)
                                coObj.put("msToken", "")
                                coObj.put("sfToken", "")
                                coObj.put("csrfToken", TOKEN)
                                coObj.put("resultCO", resultCO)

                                callingContract.put(coObj)
                            }
                        }
                        // Unlike PR, PO and CO, a PIPO item is added even when resultTimeNowMPIPO
                        // is null. Its fields are then null and their keys are dropped, so
                        // resultPIPO keeps only email, tocken and status.
                        if (item.type == "PIPO") {
                            val requestId = item.resultTimeNowMPIPO?.requestid
                            val remarks = item.resultTimeNowMPIPO?.remarks
                            val date = item.resultTimeNowMPIPO?.date
                            val empid = item.resultTimeNowMPIPO?.empid

                            val resultPIPO = JSONObject()
                            // No local email exists in this branch, so this is the email field
                            // read from the account.
                            resultPIPO.put("email", email)
                            resultPIPO.put("tocken", MSIToken)
                            resultPIPO.put("request_id", requestId)
                            resultPIPO.put("remarks", remarks)
                            // empid fills both modified_by and employee_id. The remarks come from
                            // the item itself, not from any user input.
                            resultPIPO.put("modified_by", empid)
                            resultPIPO.put("status", actionTypeA)
                            resultPIPO.put("tnaDate", date)
                            resultPIPO.put("employee_id", empid)


                            // The PIPO envelope swaps credentials compared with PR. sessionId and
                            // csrfToken are empty, and msToken carries MSIToken.
                            val pipoObj = JSONObject()
                            pipoObj.put("PIPO", resultPIPO)
                            pipoObj.put("Type", "PIPO")
                            pipoObj.put("rejectComment", "")
                            pipoObj.put("Action", actionTypeA)
                            pipoObj.put("xpi", xAPI)
                            pipoObj.put("sessionId", "")
                            pipoObj.put("msToken", MSIToken)
                            pipoObj.put("sfToken", "")
                            pipoObj.put("csrfToken", "")

                            callingPIPO.put(pipoObj)

                        }
                        // The local email declared below shadows the email field. The AC body
                        // therefore carries the requester's email from userdetail, not the account
                        // email.
                        if (item.type == "AC") {
                            val requestId = item.resultTimeNowAC?.requestid
                            val modBy = item.resultTimeNowAC?.modified_by
                            val email = item.resultTimeNowAC?.userdetail?.email
                            val name = item.resultTimeNowAC?.userdetail?.name
                            val empid = item.resultTimeNowAC?.empid

                            // remarks is always empty in a bulk approval. employee_id and
                            // modified_by both take empid, and a null requestId or email drops its
                            // key.
                            val resultAC = JSONObject()

                            resultAC.put("employee_id", empid)
                            resultAC.put("email", email)
                            resultAC.put("tocken", MSIToken)
                            resultAC.put("request_id", requestId)
                            resultAC.put("remarks", "")
                            resultAC.put("modified_by", empid)

                            // An AC entry holds only the AC object, with no Type, Action or
                            // credential keys like the other envelopes have.
                            val acObj = JSONObject()
                            acObj.put("AC", resultAC)


                            callingTimeNowAC.put(acObj)
                        }
                        // A TO item is added only when its workflow results list is non-empty. The
                        // first result supplies the process id.
                        if (item.type == "TO") {
                            val toDetail = item.resultTimeOff
                            val requestId = toDetail?.workFlow?.d?.results

                            if (!requestId.isNullOrEmpty()) {

                                val processId =
                                    item.resultTimeOff?.workFlow?.d?.results?.get(0)?.workflowRequestId
                                val createdBy =
                                    item.resultTimeOff?.workFlow?.d?.results?.get(0)?.createdBy

                                // The bulk LR body holds only ProcessId. A null workflowRequestId
                                // leaves resultLR as an empty object.
                                val resultLR = JSONObject()
                                resultLR.put("ProcessId", processId)

                                // Leave entries go out with Type LR. They carry both MSIToken and
                                // sfToken, with an empty sessionId and csrfToken.
                                val lrObj = JSONObject()
                                lrObj.put("Type", "LR")
                                lrObj.put("rejectComment", "")
                                lrObj.put("Action", actionTypeA)
                                lrObj.put("xpi", xAPI)
                                lrObj.put("sessionId", "")
                                lrObj.put("msToken", MSIToken)
                                lrObj.put("sfToken", sfToken)
                                lrObj.put("csrfToken", "")
                                lrObj.put("LR", resultLR)

                                callingTimeOff.put(lrObj)
                            }
                        }
                    }
                    // Wraps the six arrays in one object. All six keys are always present, even as
                    // empty arrays, giving a body shaped like
                    // [{"resultPR":[...],"resultPO":[...],"resultCO":[...],"resultAC":[...],"resultPIPO":[...],"resultLR":[...]}].
                    calling.put(
                        JSONObject().apply {
                            put("resultPR", callingPR)
                            put("resultPO", callingPO)
                            put("resultCO", callingContract)
                            put("resultAC", callingTimeNowAC)
                            put("resultPIPO", callingPIPO)
                            put("resultLR", callingTimeOff)
                        }
                    )

                    // Only enqueues the request. The toast for the result appears later, from the
                    // Volley listener.
                    callingApproveAll(calling.toString(), actionTypeA)

                }
                // Runs right after enqueueing, so it marks the payload as handed to Volley, not as
                // answered. It also runs when dataList is null and nothing was sent.
                ConstantFunctions.Log("API call completed Arrrove")
            }
            ACTION_API_CALL_ALL_REJECT -> {
                @Suppress("UNCHECKED_CAST")
                val dataList =
                    intent?.getSerializableExtra("dataList") as? java.util.ArrayList<InboxModelSingle.Base>

                // rejectionReason is null when the description extra is missing. Each body that
                // sends it then drops its Comments or remarks key, because put with null removes
                // the key.
                val rejectionReason = intent?.getStringExtra("description")
                val actionTypeR = "R"


                // Rejection builds no shared payload. Each item queues its own request as soon as
                // it is reached, so n matching items give n requests, plus one more for each leave
                // item. The requests run independently, and one failing does not stop the others.
                ConstantFunctions.Log("API call started")
                if (dataList != null) {
                    for (i in dataList.indices) {
                        val item = dataList[i]
                        // As in approval, only the first PR line is rejected, and an empty line
                        // list skips the PR.
                        if (item.type == "PR") {
                            val prDetail = item.resultsPR
                            if (!prDetail?.listOfPRItems.isNullOrEmpty()) {
                                val prItem = prDetail?.listOfPRItems?.get(0)
                                val prNum = prDetail?.PRNumber
                                val wrkId = prItem?.wrkId
                                val username = prItem?.userName
                                val taskId = prItem?.taskId
                                val price = prItem?.price
                                val timestamp = prItem?.timestamp
                                val subject = prItem?.subject
                                val poitem = prItem?.PRItem
                                val material = prItem?.material
                                val plant = prItem?.plant
                                val date = prDetail?.date
                                val shortText = item.resultsPO?.listOfPOItems?.get(0)?.shortText
                                // The PR's fields, action R and the reason go into this PR's own
                                // flat request body.
                                callingApprovePRRequest(
                                    prNum, wrkId, username,
                                    taskId, subject, timestamp, poitem, price, material,
                                    plant, date, shortText, actionTypeR, rejectionReason
                                )
                            }
                        }
                        // Same first-line rule as PR. The whole PO is rejected through
                        // callingApprovePORequest with action R.
                        if (item.type == "PO") {
                            val poDetail = item.resultsPO
                            if (!poDetail?.listOfPOItems.isNullOrEmpty()) {
                                val poitem = poDetail?.listOfPOItems?.get(0)
                                val poNum = poDetail?.PONumber
                                val wrkId = poitem?.wrkId
                                val username = poitem?.userName
                                val taskId = poitem?.taskId
                                val price = poitem?.price
                                val timestamp = poitem?.timestamp
                                val subject = poitem?.subject
                                val poitem1 = poitem?.POItem
                                val material = poitem?.material
                                val plant = poitem?.plant
                                val date = poDetail?.date
                                val shortText = item.resultsPO?.listOfPOItems?.get(0)?.shortText
                                callingApprovePORequest(
                                    poNum, wrkId, username, taskId, subject, timestamp,
                                    poitem1, price, material, plant, date, shortText, actionTypeR,
                                    rejectionReason
                                )
                            }
                        }
                        // Contract lines come from resultContract, and the line's PRItem value is
                        // passed as the COItem field.
                        if (item.type == "CO") {
                            val coDetail = item.resultContract
                            if (!coDetail?.listOfPOItems.isNullOrEmpty()) {
                                val coitem = coDetail?.listOfPOItems?.get(0)
                                val coNum = coDetail?.CONumber
                                val wrkId = coitem?.wrkId
                                val username = coitem?.userName
                                val taskId = coitem?.taskId
                                val price = coitem?.price
                                val timestamp = coitem?.timestamp
                                val subject = coitem?.subject
                                val coitem1 = coitem?.PRItem
                                val material = coitem?.material
                                val plant = coitem?.plant
                                val date = coDetail?.date
                                val shortText = item.resultsPO?.listOfPOItems?.get(0)?.shortText
                                callingApproveCORequest(
                                    coNum, wrkId, username, taskId, subject, timestamp,
                                    coitem1, price, material, plant, date, shortText, actionTypeR
                                    , rejectionReason
                                )
                            }
                        }
                        // PIPO rejection sends no reason. Only the item's own remarks travel, with
                        // status R.
                        if (item.type == "PIPO") {
                            val requestId = item.resultTimeNowMPIPO?.requestid
                            val remarks = item.resultTimeNowMPIPO?.remarks
                            val date = item.resultTimeNowMPIPO?.date
                            val empid = item.resultTimeNowMPIPO?.empid
                            callingApprovePIPORequest(
                                requestId, remarks, actionTypeR, date, empid

                            )
                        }
                        if (item.type == "AC") {
                            val requestId = item.resultTimeNowAC?.requestid
                            val modBy = item.resultTimeNowAC?.modified_by
                            val email = item.resultTimeNowAC?.userdetail?.email
                            val name = item.resultTimeNowAC?.userdetail?.name
                            val empid = item.resultTimeNowAC?.empid

                            // The reason is passed in both the remarks and comments slots. The AC
                            // request body draws on requestId, remarks and empid plus the service
                            // fields, as described at callingApproveACRequest.
                            callingApproveACRequest(
                                requestId, rejectionReason, modBy,
                                rejectionReason, actionTypeR, email, name, empid
                            )
                        }

                        // A leave item is rejected only when its workflow results list is
                        // non-empty, and the first result gives the process id and creator.
                        if (item.type == "TO") {
                            val toDetail = item.resultTimeOff
                            val requestId = toDetail?.workFlow?.d?.results
                            if (!requestId.isNullOrEmpty()) {
                                val processId =
                                    item.resultTimeOff?.workFlow?.d?.results?.get(0)?.workflowRequestId
                                val createdBy =
                                    item.resultTimeOff?.workFlow?.d?.results?.get(0)?.createdBy

                                // The reason is posted first under the bare process id, then the
                                // reject call is queued with L appended. Queue order does not fix
                                // the order in which the server sees them, because Volley can run
                                // requests on separate network threads.
                                postRejection(processId, rejectionReason)
                                // For a process id of 123, the comment goes to 123, while the
                                // reject call and the later notification use 123L. A null id
                                // yields the string nullL, because plus on a nullable String turns
                                // null into the text null.
                                callingApproveTO(processId + "L", createdBy, actionTypeR)
                            }
                        }
                    }
                }
                // Logged once every item has been queued, before any response arrives. Like the
                // approve log, it also runs when dataList is null.
                ConstantFunctions.Log("API call completed Rejection")
            }
        }
    }


    /**
     * Posts the prebuilt payload string unchanged to BulkApproveReject and reports the outcome by
     * toast. On success, the toast depends on action being R or A, and any other action shows
     * nothing. The same response handling recurs in the request methods below: the text must
     * contain StatusCode, the object is parsed again from that text, and only 200 or 201 counts as
     * success.
     */
    private fun callingApproveAll(paylod: String, action: String) {
        try {
            val url = APIURLS.BulkApproveReject
            val stringRequest = object : JsonObjectRequest(
                Method.POST, url, null,
                Response.Listener { response ->
                    if (response != null) {
                        // A substring test over the whole response text. It passes whenever
                        // StatusCode appears anywhere, including inside a value.
                        if (response.toString().contains("StatusCode")) {
                            val jsondata = JSONObject(response.toString())
                            val code = jsondata.get("StatusCode")
                            if (code != null) {
                                // org.json parses a whole number that fits in an int as Integer,
                                // so a numeric 200 matches the literal. A string "200" does not
                                // match and falls through to the failure toast. So does a JSON
                                // null, which arrives as JSONObject.NULL, not Kotlin null, and so
                                // passes the null check above.
                                if (code == 200 || code == 201) {
                                    if (action == "R") {
                                        Toast.makeText(
                                            applicationContext,
                                            "PO has been Rejected successfully",
                                            Toast.LENGTH_SHORT
                                        ).show()

                                    }
                                    if (action == "A") {
                                        Toast.makeText(
                                            applicationContext,
                                            "PO has been Approved successfully",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } else {
                                    Toast.makeText(
                                        applicationContext,
                                        "Something went wrong while processing your request",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                },
                Response.ErrorListener {
                    // Any Volley error, including the 100 second timeout, shows the generic
                    // failure toast. There is no retry.
                    Toast.makeText(
                        applicationContext,
                        "Something went wrong while processing your request",
                        Toast.LENGTH_SHORT
                    ).show()
                }) {
                // The request was built with a null JSON object, so this override is the only
                // source of the body. Volley's JsonRequest sends it with a JSON content type, and
                // toByteArray encodes the text as UTF-8.
                override fun getBody(): ByteArray {
                    return paylod.toByteArray()
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()
                    headers["X-AppApiKey"] = xAPI
                    headers["SessionID"] = sessionID
                    headers["x-csrf-token"] = TOKEN
                    headers["X-Requested-With"] = "application/xml"
                    return headers
                }
            }
            // A 100000 ms timeout with 0 retries means a single attempt that may wait up to 100
            // seconds. The backoff multiplier has no effect without retries.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // The result of getInstance is null-checked with ?., so when it is null the request is
            // never queued and no message appears.
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(stringRequest)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends one PR decision as a flat JSON object, without the metadata wrapper and envelope used
     * by the bulk payload. The reject branch calls it with action R. A server reply shows a PR
     * toast, while a failed request is only logged.
     */
    private fun callingApprovePRRequest(
        prNumber: String?, wrkId: String?, userName: String?,
        taskId: String?, subject: String?,
        timestamp: String?, prItem: String?, price: String?,
        material: String?, plant: String?,
        date: String?, shortText: String?, action: String, comment: String?
    ) {
        try {
            ConstantFunctions.Log("calling api repsone")
            val url = APIURLS.ApprovePR
            val stringRequest = object : JsonObjectRequest(
                Method.POST, url, null,
                Response.Listener { response ->
                    ConstantFunctions.Log("calling api repsone $response")
                    if (response != null) {
                        if (response.toString().contains("StatusCode")) {
                            val jsondata = JSONObject(response.toString())
                            val code = jsondata.get("StatusCode")
                            if (code != null) {
                                if (code == 200 || code == 201) {
                                    if (action == "R") {
                                        ConstantFunctions.Log("PR has been Rejected successfully")
                                        Toast.makeText(
                                            applicationContext,
                                            "PR has been Rejected successfully",
                                            Toast.LENGTH_SHORT
                                        ).show()

                                    }
                                    if (action == "A") {
                                        ConstantFunctions.Log("PR has been Approved successfully")
                                        Toast.makeText(
                                            applicationContext,
                                            "PR has been Approved successfully",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } else {
                                    ConstantFunctions.Log("Something went wrong while processing your request")
                                    Toast.makeText(
                                        applicationContext,
                                        "Something went wrong while processing your request",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                },
                Response.ErrorListener {
                    // Errors produce no toast here. The error text is only passed to
                    // ConstantFunctions.Log.
                    ConstantFunctions.Log(it.toString())
                }) {
                // The body is built when Volley sends the request, from the captured parameters.
                // Null parameters drop their keys, except ShortText, which is forced to "". For
                // example, a shortText of three spaces becomes "", and a null comment removes
                // Comments.
                override fun getBody(): ByteArray {
                    val text = if (shortText.isNullOrBlank()) "" else shortText
                    val data = JSONObject()
                    data.put("PRNumber", prNumber)
                    data.put("WrkId", wrkId)
                    data.put("UserName", userName)
                    data.put("TaskId", taskId)
                    data.put("Subject", subject)
                    data.put("Timestamp", timestamp)
                    data.put("PRItem", prItem)
                    data.put("Price", price)
                    data.put("Material", material)
                    data.put("Plant", plant)
                    data.put("Date", date)
                    data.put("ShortText", text)
                    data.put("Action", action)
                    data.put("Comments", comment)
                    return data.toString().toByteArray()
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()
                    headers["X-AppApiKey"] = xAPI
                    headers["SessionID"] = sessionID
                    headers["x-csrf-token"] = TOKEN
                    headers["X-Requested-With"] = "application/xml"
                    return headers
                }
            }
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(stringRequest)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same flat body and response handling as the PR version, with PONumber and POItem keys and PO
     * toasts. The error listener is empty, so a failed request shows no message at all.
     */
    private fun callingApprovePORequest(
        poNumber: String?, wrkId: String?, userName: String?,
        taskId: String?, subject: String?,
        timestamp: String?, poitem: String?, price: String?,
        material: String?, plant: String?,
        date: String?, shortText: String?, action: String, comment: String?
    ) {
        try {
            val url = APIURLS.ApprovePO
            val stringRequest = object : JsonObjectRequest(
                Method.POST, url, null,
                Response.Listener { response ->
                    if (response != null) {
                        if (response.toString().contains("StatusCode")) {
                            val jsondata = JSONObject(response.toString())
                            val code = jsondata.get("StatusCode")
                            if (code != null) {
                                if (code == 200 || code == 201) {
                                    if (action == "R") {
                                        Toast.makeText(
                                            applicationContext,
                                            "PO has been Rejected successfully",
                                            Toast.LENGTH_SHORT
                                        ).show()

                                    }
                                    if (action == "A") {
                                        Toast.makeText(
                                            applicationContext,
                                            "PO has been Approved successfully",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } else {
                                    Toast.makeText(
                                        applicationContext,
                                        "Something went wrong while processing your request",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                },
                Response.ErrorListener {
                }) {
                // Built at send time like the PR body. A null or blank shortText becomes "", and
                // any other null parameter drops its key.
                override fun getBody(): ByteArray {
                    val text = if (shortText.isNullOrBlank()) "" else shortText
                    val data = JSONObject()
                    data.put("PONumber", poNumber)
                    data.put("WrkId", wrkId)
                    data.put("UserName", userName)
                    data.put("TaskId", taskId)
                    data.put("Subject", subject)
                    data.put("Timestamp", timestamp)
                    data.put("POItem", poitem)
                    data.put("Price", price)
                    data.put("Material", material)
                    data.put("Plant", plant)
                    data.put("Date", date)
                    data.put("ShortText", text)
                    data.put("Action", action)
                    data.put("Comments", comment)
                    return data.toString().toByteArray()
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()
                    headers["X-AppApiKey"] = xAPI
                    headers["SessionID"] = sessionID
                    headers["x-csrf-token"] = TOKEN
                    headers["X-Requested-With"] = "application/xml"
                    return headers
                }
            }
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(stringRequest)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same pattern as the PR version, with CONumber and COItem keys and Contract toasts. Request
     * errors are only written to the debug log.
     */
    private fun callingApproveCORequest(
        coNumber: String?, wrkId: String?,
        userName: String?, taskId: String?,
        subject: String?, timestamp: String?,
        poitem: String?, price: String?,
        material: String?, plant: String?,
        date: String?, shortText: String?,
        action: String, comment: String?
    ) {
        try {
            val url = APIURLS.ApproveCO
            val stringRequest = object : JsonObjectRequest(
                Method.POST, url, null,
                Response.Listener { response ->
                    if (response != null) {
                        if (response.toString().contains("StatusCode")) {
                            val jsondata = JSONObject(response.toString())
                            jsondata.get("ErrorMessage")
                            val code = jsondata.get("StatusCode")
                            if (code != null) {
                                if (code == 200 || code == 201) {
                                    if (action == "R") {
                                        Toast.makeText(
                                            applicationContext,
                                            "Contract has been Rejected successfully",
                                            Toast.LENGTH_SHORT
                                        ).show()

                                    }
                                    if (action == "A") {
                                        Toast.makeText(
                                            applicationContext,
                                            "Contract has been Approved successfully",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } else {
                                    Toast.makeText(
                                        applicationContext,
                                        "Something went wrong while processing your request",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                },
                Response.ErrorListener {
                    Log.d("TAG", "the string response is " + it)
                }) {
                // The poitem parameter, which the reject branch fills from the contract line's
                // PRItem, is sent as COItem.
                override fun getBody(): ByteArray {
                    val text = if (shortText.isNullOrBlank()) "" else shortText
                    val data = JSONObject()
                    data.put("CONumber", coNumber)
                    data.put("WrkId", wrkId)
                    data.put("UserName", userName)
                    data.put("TaskId", taskId)
                    data.put("Subject", subject)
                    data.put("Timestamp", timestamp)
                    data.put("COItem", poitem)
                    data.put("Price", price)
                    data.put("Material", material)
                    data.put("Plant", plant)
                    data.put("Date", date)
                    data.put("ShortText", text)
                    data.put("Action", action)
                    data.put("Comments", comment)
                    return data.toString().toByteArray()
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()
                    headers["X-AppApiKey"] = xAPI
                    headers["SessionID"] = sessionID
                    headers["x-csrf-token"] = TOKEN
                    headers["X-Requested-With"] = "application/xml"
                    return headers
                }
            }
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(stringRequest)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Chooses the endpoint by action: R goes to the reject URL, and every other value, A included,
     * goes to the approve URL assigned first.
     */
    private fun callingApproveACRequest(
        requestId: String?, remarks: String?,
        modifiedBy: String?, comments: String?, action: String,
        requesterEmail: String?, requesterName: String?, empid: String?
    ) {
        try {
            var url = APIURLS.ApproveAttendanceCorrection
            if (action == "A") {
                url = APIURLS.ApproveAttendanceCorrection
            }
            if (action == "R") {
                url = APIURLS.RejectAttendanceCorrection
            }
            val stringRequest = object : JsonObjectRequest(
                Method.POST, url, null,
                Response.Listener { response ->
                    if (response != null) {
                        if (response.toString().contains("StatusCode")) {
                            val jsondata = JSONObject(response.toString())
                            val code = jsondata.get("StatusCode")
                            if (code != null) {
                                if (code == 200 || code == 201) {
                                    if (action == "R") {
                                        Toast.makeText(
                                            applicationContext,
                                            "Attendance Correction has been Rejected",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                    if (action == "A") {
                                        Toast.makeText(
                                            applicationContext,
                                            "Attendance Correction has been Approved",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } else {
                                    Toast.makeText(
                                        applicationContext,
                                        "Something went wrong while processing your request",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                },
                Response.ErrorListener {
                    Log.d("TAG", "the string response is " + it)
                }) {
                // The body draws on empid, requestId and remarks plus the email and MSIToken
                // fields. empid fills both employee_id and modified_by, and a null remarks, for
                // example when no description extra was sent, drops its key.
                override fun getBody(): ByteArray {
                    val data = JSONObject()
                    data.put("employee_id", empid)
                    data.put("email", email)
                    data.put("tocken", MSIToken)
                    data.put("request_id", requestId)
                    data.put("remarks", remarks)
                    data.put("modified_by", empid)
                    return data.toString().toByteArray()
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()
                    headers["X-AppApiKey"] = xAPI
                    headers["SessionID"] = sessionID
                    headers["x-csrf-token"] = TOKEN
                    headers["X-Requested-With"] = "application/xml"
                    return headers
                }
            }
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(stringRequest)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts one PIPO decision to a single URL for both actions. The decision itself travels in the
     * status key of the body.
     */
    private fun callingApprovePIPORequest(
        requestId: String?, remarks: String?,
        action: String, date: String?, empId: String?
    ) {
        try {
            val url = APIURLS.ApprovePunchInPunchOut

            val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST, url, null,
                Response.Listener { jsonObject ->
                    if (jsonObject != null) {
                        if (jsonObject.toString().contains("StatusCode")) {
                            val jsondata = JSONObject(jsonObject.toString())
                            val code = jsondata.get("StatusCode")
                            if (code != null) {
                                if (code == 200 || code == 201) {
                                    if (action == "R") {
                                        Toast.makeText(
                                            applicationContext,
                                            "Time Now Request has been Rejected successfully",
                                            Toast.LENGTH_SHORT
                                        ).show()

                                    }
                                    if (action == "A") {
                                        Toast.makeText(
                                            applicationContext,
                                            "Time Now Request has been Approved successfully",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } else {
                                    Toast.makeText(
                                        applicationContext,
                                        "Something went wrong while processing your request",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                },
                Response.ErrorListener {
                    Log.d("TAG", "the string response is " + it)
                })

            {
                // status carries the action letter, and empId fills both modified_by and
                // employee_id, matching the bulk PIPO entry. A null date drops tnaDate.
                override fun getBody(): ByteArray {
                    val data = JSONObject()
                    data.put("email", email)
                    data.put("tocken", MSIToken)
                    data.put("request_id", requestId)
                    data.put("remarks", remarks)
                    data.put("modified_by", empId)
                    data.put("status", action)
                    data.put("tnaDate", date)
                    data.put("employee_id", empId)

                    return data.toString().toByteArray()
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()
                    headers["X-AppApiKey"] = xAPI.toString()
                    headers["SessionID"] = sessionID
                    headers["x-csrf-token"] = TOKEN
                    headers["X-Requested-With"] = "application/xml"
                    return headers
                }
            }
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )

            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(jsonObjectRequest)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts only ProcessId. After a response containing StatusCode, it shows a toast, and on success
     * it notifies the requester. Only a StatusCode of 200 or 201 counts as success.
     */
    private fun callingApproveTO(processId: String?, createdBy: String?, action: String) {

        try {
            // Any action other than A selects the reject URL.
            var url = APIURLS.ApproveTimeOff
            if (action == "A") {
                url = APIURLS.ApproveTimeOff
            } else {
                url = APIURLS.RejectTimeOff
            }

            val stringRequest = object : JsonObjectRequest(
                Method.POST, url, null,
                Response.Listener { response ->
                    if (response != null) {
                        if (response.toString().contains("StatusCode")) {
                            val jsondata = JSONObject(response.toString())
                            val code = jsondata.get("StatusCode")
                            // This method has no separate null check on code. A JSON null still
                            // fails both comparisons and shows the failure toast.
                            if (code == 200 || code == 201) {
                                if (action == "R") {
                                    Toast.makeText(
                                        applicationContext,
                                        "Leave Request has been Rejected successfully",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    // The requester is notified only after the server confirms.
                                    // IsApproved follows the action letter, and the request id is
                                    // the same processId posted here.
                                    sendingNotificationToRequester(processId, createdBy, false)
                                }
                                if (action == "A") {
                                    Toast.makeText(
                                        applicationContext,
                                        "Leave Request has been Approved successfully",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    sendingNotificationToRequester(processId, createdBy, true)

                                }

                            } else {
                                Toast.makeText(
                                    applicationContext,
                                    "Something went wrong while processing your request",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                },
                Response.ErrorListener {
                }) {
                // The body holds only ProcessId. In the reject branch, this value already ends in
                // L.
                override fun getBody(): ByteArray {
                    val data = JSONObject()
                    data.put("ProcessId", processId)
                    return data.toString().toByteArray()
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()
                    headers["X-AppApiKey"] = xAPI
                    headers["SessionID"] = sessionID
                    headers["x-csrf-token"] = TOKEN
                    headers["X-Requested-With"] = "application/xml"
                    return headers
                }
            }
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(stringRequest)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Unlike the other request methods, this one is public. A success is logged only when the
     * response text contains both StatusCode and Timestamp and the code is exactly 200. A 201 is
     * logged as not sent, and errors are ignored.
     */
    fun sendingNotificationToRequester(requestId: String?, createdBy: String?, isApproved: Boolean) {
        try {
            val url = APIURLS.SendNotificationToSingleUser
            val stringRequest = object : JsonObjectRequest(
                Method.POST, url, null,
                Response.Listener { response ->
                    if (response != null) {
                        if (response.toString().contains("StatusCode")) {
                            val jsondata = JSONObject(response.toString())
                            val jsonObjectString = jsondata.toString()
                            if (jsonObjectString.contains("Timestamp")) {
                                val code = jsondata.get("StatusCode")
                                if (code == 200) {
                                    Log.d("TAg", "Notification has been sent")
                                } else {
                                    Log.d("TAg", "Notification not sent")
                                }
                            }
                        }
                    }
                },
                Response.ErrorListener {
                }
            ) {
                // IsApproved is written as a JSON boolean, not a string. Null requestId or
                // createdBy values drop their keys.
                override fun getBody(): ByteArray {
                    val data = JSONObject()
                    data.put("RequestId", requestId)
                    data.put("UserId", createdBy)
                    data.put("IsApproved", isApproved)
                    return data.toString().toByteArray()
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()
                    headers["X-AppApiKey"] = xAPI
                    headers["SessionID"] = sessionID
                    headers["x-csrf-token"] = TOKEN
                    headers["X-Requested-With"] = "application/xml"
                    return headers
                }
            }
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // Uses !! instead of ?., so a null instance throws NullPointerException. The catch
            // below prints that exception, and the notification is not sent.
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(stringRequest)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Posts the rejection comment for a leave process. Only success is logged, and other codes and
     * errors are ignored. A null comment drops the Comment key, leaving only ProcessId in the
     * body.
     */
    private fun postRejection(processId: String?, comment: String?) {
        try {
            val url = APIURLS.PostRejectReason

            val stringRequest = object : JsonObjectRequest(
                Method.POST, url, null,
                Response.Listener { response ->
                    if (response != null) {
                        if (response.toString().contains("StatusCode")) {
                            val jsondata = JSONObject(response.toString())
                            val code = jsondata.get("StatusCode")
                            if (code != null) {
                                if (code == 200 || code == 201) {
                                    Log.d("TAg", "Comments Submitted")
                                }
                            }
                        }
                    }
                },
                Response.ErrorListener {
                }
            ) {
                override fun getBody(): ByteArray {
                    val data = JSONObject()
                    data.put("ProcessId", processId)
                    data.put("Comment", comment)
                    return data.toString().toByteArray()
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()
                    headers["X-AppApiKey"] = xAPI
                    headers["SessionID"] = sessionID
                    headers["x-csrf-token"] = TOKEN
                    headers["X-Requested-With"] = "application/xml"
                    return headers
                }
            }
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(stringRequest)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Callers must set one of these two action strings on the intent to select a branch of
     * onHandleIntent.
     */
    companion object {
        const val ACTION_API_CALL_ALL_APPROVE = "com.example.myapp.ACTION_API_CALL_ALL_APPROVE"
        const val ACTION_API_CALL_ALL_REJECT = "com.example.myapp.ACTION_API_CALL_ALL_REJECT"
        const val EXTRA_DATA_LIST = "extra_data_list"
    }
}
