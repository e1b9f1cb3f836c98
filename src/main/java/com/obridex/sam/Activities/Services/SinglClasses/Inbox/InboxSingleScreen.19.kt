package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Adapters.SingleAdapters.InboxAdapter.InboxAdapter
import com.obridex.sam.Models.Services.SingleScreens.InboxModelSingle
import com.obridex.sam.R
import org.json.JSONArray
import org.json.JSONObject

class InboxSingleScreen : BaseActivityForDrawer(), InboxSingleInterface, InboxOptionInterface,
    DeferInterface, StreamRespo.FlowableListener, RequestResponse.ServiceListener,
    TitleListener {
    /**
     * These values start empty. Until they are assigned, every request built here carries empty
     * strings for them.
     */
    private var TOKEN = ""
    private var MSIToken = ""
    private var sfToken = ""
    private var xAPI = ""
    private var sessionID = ""
    private var inboxModel: InboxModelSingle.Base? = null
    private var mEmail = ""
    private var mUserId = ""
    private var adapter: InboxAdapter? = null
    /**
     * This is the rows shown by the adapter. Approved and rejected entries are pruned from it
     * after each bulk action.
     */
    private var mDataList = ArrayList<InboxModelSingle.Base>()
    /**
     * Builds one bulk approve/reject request from the given items and sends it with the same
     * status and reason. It then drops the acted-on rows and resets the selection UI. A null list
     * does nothing at all, including no UI change. Each item is matched by exact, case-sensitive
     * type text. Items of unknown types add nothing to the request.
     */
    private fun makingJsonArrayForApproveAll(
        arrayListForAll: ArrayList<InboxModelSingle.Base>?,
        status: String,
        reason: String
    ) {
        if (arrayListForAll != null) {
            val resultObjAll = JSONObject()
            val arrayPR = JSONArray()
            val arrayPO = JSONArray()
            val arrayCO = JSONArray()
            val arrayAC = JSONArray()
            val arrayPIPO = JSONArray()
            val arrayLR = JSONArray()
            val arrayVR = JSONArray()
            // The type checks are separate ifs rather than else-ifs. Because type is a single
            // value, each item still lands in at most one array.
            for (i in arrayListForAll.indices) {
                //check if PR
                if (arrayListForAll[i].type == "PR") {
                    val resultsPRStatus = arrayListForAll[i].resultsPR
                    // Only the first item in the list is read. An item whose list is null or empty
                    // is skipped without any entry or error.
                    if (resultsPRStatus?.listOfPRItems != null) {
                        if (resultsPRStatus.listOfPRItems!!.isNotEmpty()) {
                            val prNumber = resultsPRStatus.prNumber
                            val wrkIdPR = resultsPRStatus.listOfPRItems!![0]?.wrkId
                            val userNamePR = resultsPRStatus.listOfPRItems!![0]?.userName
                            val taskIdPR = resultsPRStatus.listOfPRItems!![0]?.taskId
                            val subjectPR = resultsPRStatus.listOfPRItems!![0]?.price
                            val timestampPR = resultsPRStatus.listOfPRItems!![0]?.timestamp
                            val prTaskPR = resultsPRStatus.listOfPRItems!![0]?.subject
                            val priceB = resultsPRStatus.listOfPRItems!![0]?.prItem
                            val genericProduct = resultsPRStatus.listOfPRItems!![0]?.material
                            val plantPR = resultsPRStatus.listOfPRItems!![0]?.plant
                            val datePR = resultsPRStatus.date
                            var textPR = arrayListForAll[i].resultsPO?.listOfPOItems?.get(0)?.shortText


                            val resultObject = JSONObject()
                            val __metadataPR = JSONObject()
                            val inboxItemCollectionPR = JSONArray()
                            __metadataPR.put(
                                "id",
                                "https://sap-gateway.example:50201/sap/opu/odata/SAP/ZC_PR_APPROVE_SRV/Inbox_Item_Collection()"
                            )
                            __metadataPR.put(
                                "uri",
                                "https://sap-gateway.example:50201/sap/opu/odata/SAP/ZC_PE_APPROVE_SRV/Inbox_Item_Collection()"
                            )
                            __metadataPR.put("type", "ZC_PR_APPROVE_SRV.INBOX_ITEM")
                            // JSONObject.put returns the same object, so every put(0, ...) call in
                            // this block rewrites index 0 with the one resultObject. The
                            // collection always ends up holding exactly one entry, carrying every
                            // key added below.
                            inboxItemCollectionPR.put(0, resultObject.put("__metadata", __metadataPR))
                            // A blank or whitespace-only text becomes "", so ShortText is always
                            // present as a string and is never dropped as null.
                            if (textPR.isNullOrBlank()) {
                                textPR = ""
                            }

                            // With Android's org.json, putting a null value removes that key
                            // instead of writing null. Any field here that is null on the first
                            // item is left out of the entry.
                            inboxItemCollectionPR.put(0, resultObject.put("PRNumber", prNumber))
                            inboxItemCollectionPR.put(0, resultObject.put("WrkId", wrkIdPR))
                            inboxItemCollectionPR.put(0, resultObject.put("UserName", userNamePR))
                            inboxItemCollectionPR.put(0, resultObject.put("TaskId", taskIdPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Subject", prTaskPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Timestamp", timestampPR))
                            inboxItemCollectionPR.put(0, resultObject.put("PRItem", priceB))
                            // Price carries the item's price field and Subject carries its subject
                            // field, whatever the local names suggest. Likewise, PRItem comes from
                            // prItem and Material from material.
                            inboxItemCollectionPR.put(0, resultObject.put("Price", subjectPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Material", genericProduct))
                            inboxItemCollectionPR.put(0, resultObject.put("Plant",plantPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Date", datePR))
                            inboxItemCollectionPR.put(0, resultObject.put("ShortText", textPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Action", status))
                            inboxItemCollectionPR.put(0, resultObject.put("Comments", reason))
                            inboxItemCollectionPR.put(0, resultObject.put("rejectReason", reason))
                            val resultPR = JSONObject()
                            resultPR.put("PRNumber", prNumber)
                            resultPR.put("InboxItemCollection", inboxItemCollectionPR)
                            val mainResultPR = JSONObject()
                            mainResultPR.put("Type", "PR")
                            // PR, PO and CO entries send the reason only inside the inbox item, as
                            // Comments and rejectReason. At this level rejectComment is always
                            // empty, whereas PIPO and LR put the reason here.
                            mainResultPR.put("rejectComment", "")
                            mainResultPR.put("Action", status)
                            // PR, PO and CO authenticate with the session id and csrf token and
                            // send blank msToken and sfToken. PIPO and LR instead send MSIToken,
                            // LR adds sfToken, and both blank the session and csrf values.
                            mainResultPR.put("xpi", xAPI)
                            mainResultPR.put("sessionId", sessionID)
                            mainResultPR.put("msToken","")
                            mainResultPR.put("sfToken","")
                            mainResultPR.put("csrfToken", TOKEN)
                            mainResultPR.put("resultPR", resultPR)
                            mainResultPR.put("myEmail", mEmail)
                            arrayPR.put(mainResultPR)
                        }
                    }
                }
                //check if PO
                if (arrayListForAll[i].type == "PO") {
                    val poPR = arrayListForAll[i].resultsPO
                    if (poPR?.listOfPOItems != null) {
                        if (poPR.listOfPOItems!!.isNotEmpty()) {
                            val poNumber = poPR.poNumber
                            val wrkIdPR = poPR.listOfPOItems!![0]?.wrkId
                            val userNamePR = poPR.listOfPOItems!![0]?.userName
                            val taskIdPR = poPR.listOfPOItems!![0]?.taskId
                            val subjectPR = poPR.listOfPOItems!![0]?.price
                            val timestampPR = poPR.listOfPOItems!![0]?.timestamp
                            val otherIdPR = poPR.listOfPOItems!![0]?.subject
                            val priceB = poPR.listOfPOItems!![0]?.poItem
                            val genericProduct = poPR.listOfPOItems!![0]?.material
                            val plantPR = poPR.listOfPOItems!![0]?.plant
                            val datePR = poPR.date
                            var textPR = arrayListForAll[i].resultsPO?.listOfPOItems?.get(0)?.shortText
                            val resultObject = JSONObject()
                            val __metadataPR = JSONObject()
                            val inboxItemCollectionPR = JSONArray()
                            __metadataPR.put(
                                "id",
                                "https://sap-gateway.example:50201/sap/opu/odata/SAP/ZC_PO_APPROVE_SRV/Inbox_Item_Collection()"
                            )
                            __metadataPR.put(
                                "uri",
                                "https://sap-gateway.example:50201/sap/opu/odata/SAP/ZC_PO_APPROVE_SRV/Inbox_Item_Collection()"
                            )
                            __metadataPR.put("type", "ZC_PO_APPROVE_SRV.INBOX_ITEM")
                            inboxItemCollectionPR.put(0, resultObject.put("__metadata", __metadataPR))
                            if (textPR.isNullOrBlank()) {
                                textPR = ""
                            }
                            inboxItemCollectionPR.put(0, resultObject.put("PONumber", poNumber))
                            inboxItemCollectionPR.put(0, resultObject.put("WrkId", wrkIdPR))
                            inboxItemCollectionPR.put(0, resultObject.put("UserName", userNamePR))
                            inboxItemCollectionPR.put(0, resultObject.put("TaskId", taskIdPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Subject", otherIdPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Timestamp", timestampPR))
                            inboxItemCollectionPR.put(0, resultObject.put("POItem", priceB))
                            inboxItemCollectionPR.put(0, resultObject.put("Price", subjectPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Material", genericProduct))
                            inboxItemCollectionPR.put(0, resultObject.put("Plant", plantPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Date", datePR))
                            inboxItemCollectionPR.put(0, resultObject.put("ShortText", textPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Action", status))
                            inboxItemCollectionPR.put(0, resultObject.put("Comments", reason))
                            inboxItemCollectionPR.put(0, resultObject.put("rejectReason", reason))
                            val resultPR = JSONObject()
                            resultPR.put("PONumber", poNumber)
                            resultPR.put("InboxItemCollection", inboxItemCollectionPR)
                            val mainResultPR = JSONObject()
                            mainResultPR.put("Type", "PO")
                            mainResultPR.put("rejectComment", "")
                            mainResultPR.put("Action", status)
                            mainResultPR.put("xpi", xAPI)
                            mainResultPR.put("sessionId", sessionID)
                            mainResultPR.put("msToken","")
                            mainResultPR.put("sfToken","")
                            mainResultPR.put("csrfToken", TOKEN)
                            mainResultPR.put("resultPO", resultPR)
                            mainResultPR.put("myEmail", mEmail)
                            arrayPO.put(mainResultPR)


                        }
                    }
                }
                //check if CO
                if (arrayListForAll[i].type == "CO") {
                    val coPR = arrayListForAll[i].resultContract
                    if (coPR?.listOfPOItems != null) {
                        if (coPR.listOfPOItems!!.isNotEmpty()) {
                            val coNumber = coPR.coNumber
                            val wrkIdPR = coPR.listOfPOItems!![0]?.wrkId
                            val userNamePR = coPR.listOfPOItems!![0]?.userName
                            val taskIdPR = coPR.listOfPOItems!![0]?.taskId
                            val subjectPR = coPR.listOfPOItems!![0]?.price
                            val timestampPR = coPR.listOfPOItems!![0]?.timestamp
                            val prTaskPR = coPR.listOfPOItems!![0]?.subject
                            val priceB = coPR.listOfPOItems!![0]?.prItem
                            val genericProduct = coPR.listOfPOItems!![0]?.material
                            val plantPR = coPR.listOfPOItems!![0]?.plant
                            val datePR = coPR.date
                            var textPR = arrayListForAll[i].resultsPO?.listOfPOItems?.get(0)?.shortText
                            val resultObject = JSONObject()
                            val __metadataPR = JSONObject()
                            val inboxItemCollectionPR = JSONArray()
                            __metadataPR.put(
                                "id",
                                "https://sap-gateway.example:50201/sap/opu/odata/SAP/ZC_CO_APPROVE_SRV/Inbox_Item_Collection()"
                            )
                            __metadataPR.put(
                                "uri",
                                "https://sap-gateway.example:50201/sap/opu/odata/SAP/ZC_CO_APPROVE_SRV/Inbox_Item_Collection()"
                            )
                            __metadataPR.put("type", "ZC_CO_APPROVE_SRV.INBOX_ITEM")
                            inboxItemCollectionPR.put(0, resultObject.put("__metadata", __metadataPR))
                            if (textPR.isNullOrBlank()) {
                                textPR = ""
                            }
                            inboxItemCollectionPR.put(0, resultObject.put("CONumber", coNumber))
                            inboxItemCollectionPR.put(0, resultObject.put("WrkId", wrkIdPR))
                            inboxItemCollectionPR.put(0, resultObject.put("UserName", userNamePR))
                            inboxItemCollectionPR.put(0, resultObject.put("TaskId", taskIdPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Subject", prTaskPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Timestamp", timestampPR))
                            inboxItemCollectionPR.put(0, resultObject.put("COItem", priceB))
                            inboxItemCollectionPR.put(0, resultObject.put("Price", subjectPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Material", genericProduct))
                            inboxItemCollectionPR.put(0, resultObject.put("Plant",plantPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Date", datePR))
                            inboxItemCollectionPR.put(0, resultObject.put("ShortText", textPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Action", status))
                            inboxItemCollectionPR.put(0, resultObject.put("Comments", reason))
                            inboxItemCollectionPR.put(0, resultObject.put("rejectReason", reason))
                            val resultPR = JSONObject()
                            resultPR.put("CONumber", coNumber)
                            resultPR.put("InboxItemCollection", inboxItemCollectionPR)
                            val mainResultPR = JSONObject()
                            mainResultPR.put("Type", "CO")
                            mainResultPR.put("rejectComment", "")
                            mainResultPR.put("Action", status)
                            mainResultPR.put("xpi", xAPI)
                            mainResultPR.put("sessionId", sessionID)
                            mainResultPR.put("msToken","")
                            mainResultPR.put("sfToken","")
                            mainResultPR.put("csrfToken", TOKEN)
                            mainResultPR.put("resultCO", resultPR)
                            mainResultPR.put("myEmail", mEmail)
                            arrayCO.put(mainResultPR)


                        }
                    }
                }
                //check if PIPO
                if (arrayListForAll[i].type == "PIPO") {
                    // Unlike the other types, PIPO and AC entries are always added, even when the
                    // item's result object is null. Their inner fields are then simply absent.
                    val pipo = arrayListForAll[i].resultTimeNowMPIPO
                    val requestid = pipo?.requestid
                    val remarks = pipo?.remarks
                    val date = pipo?.date
                    val employeeId = pipo?.empid
                    val userName = pipo?.userdetail?.name
                    val pipoObject = JSONObject()
                    pipoObject.put("email", mEmail)
                    // The key is spelled "tocken" in this payload, and the AC block uses the same
                    // spelling.
                    pipoObject.put("tocken", MSIToken)
                    pipoObject.put("request_id", requestid)
                    pipoObject.put("remarks", remarks)
                    pipoObject.put("modified_by", mUserId)
                    pipoObject.put("status", status)
                    pipoObject.put("tnaDate", date)
                    pipoObject.put("employee_id", employeeId)
                    pipoObject.put("requesterName", userName)
                    val mainPIPO = JSONObject()
                    mainPIPO.put("PIPO", pipoObject)
                    mainPIPO.put("Type", "PIPO")
                    // The reason is sent three ways for PIPO: as rejectComment and rejectReason
                    // here, and as nothing inside the inner object. The inner remarks come from
                    // the item itself.
                    mainPIPO.put("rejectComment", reason)
                    mainPIPO.put("Action", status)
                    mainPIPO.put("xpi", xAPI)
                    mainPIPO.put("sessionId", "")
                    mainPIPO.put("msToken", MSIToken)
                    mainPIPO.put("sfToken","")
                    mainPIPO.put("csrfToken", "")
                    mainPIPO.put("rejectReason", reason)
                    mainPIPO.put("myEmail", mEmail)
                    arrayPIPO.put(mainPIPO)
                }
                if (arrayListForAll[i].type == "AC") {
                    val acP = arrayListForAll[i].resultTimeNowAC
                    val requestid = acP?.requestid
                    val modifiedBy = arrayListForAll[i].resultTimeNowAC?.modified_by
                    val userName = arrayListForAll[i].resultTimeNowMPIPO?.userdetail?.name
                    val employeeId = arrayListForAll[i].resultTimeNowAC?.empid
                    val acObject = JSONObject()
                    acObject.put("employee_id", employeeId)
                    acObject.put("email", mEmail)
                    acObject.put("tocken", MSIToken)
                    acObject.put("Action", status)
                    acObject.put("request_id", requestid)
                    // For AC, remarks carries the caller's reason rather than any remarks stored
                    // on the item.
                    acObject.put("remarks", reason)
                    acObject.put("rejectReason", reason)
                    acObject.put("modified_by", mUserId)
                    acObject.put("myEmail", mEmail)
                    acObject.put("requesterName", userName)
                    // AC entries wrap only the inner object under "AC" and add no Type, Action or
                    // token keys at this level. Action and the token go inside acObject instead.
                    val mainAC = JSONObject()
                    mainAC.put("AC", acObject)
                    arrayAC.put(mainAC)
                }
                if (arrayListForAll[i].type == "TO") {
                    val lrArrayList =
                        arrayListForAll[i].resultTimeOff?.workFlow?.d?.results
                    if (!lrArrayList.isNullOrEmpty()) {
                        val processId = lrArrayList[0]?.workflowRequestId
                        val requesterName =
                            lrArrayList[0]?.userIdNav?.displayName
                        val resultLRObject = JSONObject()
                        // The id is sent with an "L" appended, e.g. 123 becomes "123L". If
                        // workflowRequestId is null, Kotlin's string concatenation produces
                        // "nullL".
                        resultLRObject.put("ProcessId", processId + "L")
                        resultLRObject.put("requesterName", requesterName)
                        val mainLR = JSONObject()
                        // TO items are filed under Type "LR" and collected into resultLR, not
                        // under a TO key.
                        mainLR.put("Type", "LR")
                        mainLR.put("rejectComment", reason)
                        mainLR.put("rejectReason", reason)
                        mainLR.put("Action", status)
                        mainLR.put("xpi", xAPI)
                        mainLR.put("sessionId","")
                        mainLR.put("msToken", MSIToken)
                        mainLR.put("sfToken", sfToken)
                        mainLR.put("csrfToken","")
                        mainLR.put("myEmail", mEmail)
                        mainLR.put("LR", resultLRObject)
                        arrayLR.put(mainLR)
                    }
                }
                if (arrayListForAll[i].type == "VR") {
                    val vrp = arrayListForAll[i].resultsVR?.registration?.id
                    var id: String? = null
                    // A VR item needs a non-empty registration id. Without one it contributes
                    // nothing to the request.
                    if (!vrp.isNullOrEmpty()) {
                        id = arrayListForAll[i].resultsVR?.registration?.id

                        val resultVRObject = JSONObject()
                        resultVRObject.put("Id", id)
                        // VR sends the logged-in user's id and email and the raw status. There is
                        // no Type key and no session data.
                        resultVRObject.put("UserId", mUserId)
                        resultVRObject.put("UserEmail", mEmail)
                        resultVRObject.put("Status", status)
                        resultVRObject.put("Comments", reason)
                        val mainVR = JSONObject()
                        mainVR.put("VR", resultVRObject)
                        arrayVR.put(mainVR)
                    }
                }
            }
            resultObjAll.put("resultPR", arrayPR)
            resultObjAll.put("resultPO", arrayPO)
            resultObjAll.put("resultCO", arrayCO)
            resultObjAll.put("resultAC", arrayAC)
            resultObjAll.put("resultPIPO", arrayPIPO)
            resultObjAll.put("resultLR", arrayLR)
            resultObjAll.put("resultVR", arrayVR)

            val mainArray = JSONArray()
            mainArray.put(resultObjAll)
            // The body is a one-element array wrapping a single object. That object holds all
            // seven per-type arrays, and each key is present even when its array is empty, e.g.
            // [{"resultPR":[...],"resultPO":[],...}].
            callingApproveAll(mainArray.toString(), status, reason)
            // The removal keys on each item's myAction, not on the status argument. Items marked
            // APPROVED or REJECTED leave the list even if their type was skipped above, for
            // example because of an empty item list. Items with any other myAction stay.
            mDataList.removeIf { item ->
                when (item.myAction) {
                    "APPROVED" -> true
                    "REJECTED" -> true
                    else -> false
                }
            }
            // The adapter is given the pruned list and then told to redraw everything. Any earlier
            // row positions are not kept.
            adapter?.updateItemList(mDataList)
            adapter?.notifyDataSetChanged()
            // The select-all bar is hidden whether or not rows remain, which ends the multi-select
            // state after every bulk action.
            findViewById<LinearLayout>(R.id.rl_select_all).visibility = View.GONE
            // When no rows are left, the not-found view is shown and the count and action bar are
            // hidden. Otherwise only the count and action bar are hidden, and the not-found view
            // is kept hidden.
            if (mDataList.isEmpty()) {
                findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.GONE
                // The count text is also cleared, so no stale number shows if the view is made
                // visible again.
                findViewById<TextView>(R.id.tv_selected_item_count).text = ""
                findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility = View.GONE
                adapter?.notifyDataSetChanged()
            } else {
                findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.GONE
                findViewById<TextView>(R.id.tv_selected_item_count).text = ""
                findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.GONE
            }


        }
    }
}
