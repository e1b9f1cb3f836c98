package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.accounts.AccountManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Adapters.SingleAdapters.InboxAdapter.InboxAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Models.InboxDataViewModel
import com.obridex.sam.Models.Services.SingleScreens.InboxModelSingle
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONException
import org.json.JSONObject

class InboxSingleScreen : BaseActivityForDrawer() {

    private var mDataList: ArrayList<InboxModelSingle.Base> = ArrayList()
    private var adapter: InboxAdapter? = null

    private fun callingApprovePIPORequestResponse(
        activity: InboxSingleScreen,
        action: String?,
        requestId: String?,
        response: JSONObject?
    ) {
        // The loading overlay is cleared before parsing, so a parse failure still leaves the
        // screen usable.
        activity.findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
        activity.findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = false
        // jsonObject.get throws JSONException when the key is absent. This text check keeps that
        // from happening when StatusCode is missing from the response.
        if (response != null && response.toString().contains("StatusCode")) {
            val jsonObject = JSONObject(response.toString())
            val statusCode = jsonObject.get("StatusCode")
            if (statusCode != null){
                // StatusCode is read as Any, so it matches only when the JSON holds a number. A
                // quoted "200" goes to the failure toast.
                if (statusCode == 200 || statusCode == 201){
                    //success
                    if (action == "R") {
                        Toast.makeText(
                            activity.applicationContext,
                            "Time Now Request has been Rejected successfully", Toast.LENGTH_SHORT
                        ).show()
                    }
                    if (action == "A") {
                        Toast.makeText(
                            activity.applicationContext,
                            "Time Now Request has been Approved successfully", Toast.LENGTH_SHORT
                        ).show()
                    }
                    for (profileData in activity.mDataList) {
                        if (requestId == profileData.resultTimeNowMPIPO?.requestid) {
                            // The loop breaks right after the removal. Going on with iteration
                            // over the modified ArrayList would throw
                            // ConcurrentModificationException, so only the first matching entry is
                            // removed.
                            activity.mDataList.remove(profileData)
                            // The trimmed list is pushed to the shared view model before the
                            // adapter refresh, so both hold the same contents.
                            InboxDataViewModel.getInstance().setDataList(activity.mDataList)
                            activity.adapter?.notifyDataSetChanged()
                            // The search field is emptied and the icons go back to the idle state,
                            // so the refreshed list is not shown under a stale filter.
                            activity.findViewById<AppCompatEditText>(R.id.et_search_name).setText("")
                            activity.findViewById<ImageView>(R.id.iv_password_hid_show).visibility =
                                View.VISIBLE
                            activity.findViewById<ImageView>(R.id.iv_cancel_show).visibility =
                                View.GONE
                            break
                        }
                    }
                }else{
                    Toast.makeText(
                        activity.applicationContext,
                        "Something went wrong while processing your request",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * On failure the list and the view model are left unchanged, so the request stays in the
     * inbox.
     */
    private fun callingApprovePIPORequestError(activity: InboxSingleScreen, error: VolleyError) {
        Log.d("TAG", "the string response is $error")
        activity.findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
        activity.findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = false
    }

    private fun callingApproveTO(processId: String, createdBy: String, action: String) {

        try{
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = true

            // Only "A" approves. Any other action value posts to the reject URL.
            val url = if (action == "A"){
                APIURLS.ApproveTimeOff
            }else{
                APIURLS.RejectTimeOff
            }

            val listener = Response.Listener<JSONObject> { response ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = false
                if (response != null && response.toString().contains("StatusCode")) {
                    val jsonObject = JSONObject(response.toString())
                    val statusCode = jsonObject.get("StatusCode")
                    // Any StatusCode value counts as success here, even a non-200 one. The
                    // time-now path checks for 200 or 201.
                    if (statusCode != null){
                        //success
                        if (action == "R") {
                            Toast.makeText(
                                applicationContext,
                                "Leave Request has been Rejected successfully", Toast.LENGTH_SHORT
                            ).show()
                            // The notification goes out only after the server replied with a
                            // StatusCode. It carries processId unchanged as its PayLoad.
                            sendingNotificationToRequester(processId, createdBy, false)
                        }
                        if (action == "A") {
                            Toast.makeText(
                                applicationContext,
                                "Leave Request has been Approved successfully", Toast.LENGTH_SHORT
                            ).show()
                            sendingNotificationToRequester(processId, createdBy, true)
                        }
                        for (profileData in mDataList) {
                            // The match is processId against the first workflow result's id with
                            // "L" appended. If any link in the chain is null, the left side
                            // becomes the string "nullL", not null.
                            if ((processId == profileData.resultTimeOff?.workFlow?.d?.results?.get(
                                    0
                                )?.workflowRequestId + "L")
                            ) {
                                // This is removed while iterating, which is only sound because of
                                // the break right after.
                                mDataList.remove(profileData)
                                InboxDataViewModel.getInstance().setDataList(mDataList)
                                adapter?.notifyDataSetChanged()
                                 findViewById<AppCompatEditText>(R.id.et_search_name).setText("")
                                 findViewById<ImageView>(R.id.iv_password_hid_show).visibility =
                                    View.VISIBLE
                                 findViewById<ImageView>(R.id.iv_cancel_show).visibility =
                                    View.GONE
                                break
                            }
                        }
                    }else{
                        Toast.makeText(
                            applicationContext,
                            "Something went wrong while processing your request",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            }
            // A failed approve or reject shows no toast. Only the loading state is cleared, and
            // the entry stays in the list.
            val errorListener = Response.ErrorListener { error ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = false
            }

            val jsonRequest: JsonObjectRequest = CallingApproveTOJbr(
                processId,
                this,
                url,
                listener,
                errorListener
            )
            // 100000 ms is a 100-second timeout. Zero retries means an approve or reject is never
            // resent automatically, so the backoff multiplier has no effect.
            jsonRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(jsonRequest)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    // if single request approved or rejected then sending notification to the requester
    fun sendingNotificationToRequester(
        requestId: String?,
        createdBy: String?,
        isApproved: Boolean
    ) {
        try {
            val url = APIURLS.SendNotificationToSingleUser
            val listener = Response.Listener<JSONObject> { response ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                if (response != null && response.toString().contains("StatusCode")) {
                    val jsonObject = JSONObject(response.toString())
                    // A result is logged only when the response also contains Timestamp. Only a
                    // numeric 200 counts as sent, so 201 logs "not sent".
                    if (jsonObject.toString().contains("Timestamp")) {
                        val statusCode = jsonObject.get("StatusCode")
                        if (statusCode == 200) {
                            Log.d("TAg", "Notification has been sent")
                        } else {
                            Log.d("TAg", "Notification not sent")
                        }
                    }
                }
            }
            val errorListener = Response.ErrorListener { error ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
            }

            val jsonRequest: JsonObjectRequest = object : JsonObjectRequest(
                Request.Method.POST,
                url,
                null,
                listener,
                errorListener
            ) {
                // The body is built when Volley sends the request, not when it is queued, so the
                // account lookup reflects that moment.
                override fun getBody(): ByteArray {
                    val sendObj = JSONObject()
                    val accMgr = AccountManager.get(applicationContext)
                    var authToken = ""
                    try {
                        // authToken holds the ConstantValues.fullName user data of the first
                        // "com.obridex.sam" account and is shown as the approver's name. With no
                        // such account, indexing the empty array throws, and the name stays "".
                        authToken = accMgr.getUserData(
                            accMgr.getAccountsByType("com.obridex.sam")[0],
                            ConstantValues.fullName
                        )
                    } catch (e: Exception) {
                        authToken = ""
                    }
                    try {
                        var title: String = ""
                        var message: String = ""
                        if (isApproved) {
                            title = "Leave Request Approved"
                            message = "Your Leave Requesting has been Approved by $authToken"
                        } else {
                            title = "Leave Request Rejected"
                            message = "Your Leave Requesting has been Rejected by $authToken"
                        }
                        sendObj.put("Title", title)
                        sendObj.put("Message", message)
                        sendObj.put("PayLoad", requestId)
                        sendObj.put("NotificationType", "leave_request_approved")
                        sendObj.put("email", createdBy)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // The JSON is sent as UTF-8 bytes, so non-ASCII names in the message keep
                    // their characters.
                    return sendObj.toString().toByteArray(charset("utf-8"))
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    params["X-AppApiKey"] = getXAPI().toString()
                    return params
                }
            }
            jsonRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(jsonRequest)
        } catch (ste: Exception) {
            ste.printStackTrace()
        }
    }

    private fun postRejection(processId: String, comment: String) {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE

            val url = APIURLS.PostRejectReason
            val listener = Response.Listener<JSONObject> { response ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                if (response != null && response.toString().contains("StatusCode")) {
                    val jsonObject = JSONObject(response.toString())
                    val statusCode = jsonObject.get("StatusCode")
                    if (statusCode != null) {
                        // A successful rejection comment is only logged. The user gets no toast
                        // either way.
                        if (statusCode == 200 || statusCode == 201) {
                            Log.d("TAg", "Comments Submitted")
                        }
                    }
                }
            }
            val errorListener = Response.ErrorListener { error ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
            }

            val jsonRequest: JsonObjectRequest = PostRejectionJbr(
                processId,
                comment,
                this,
                url,
                listener,
                errorListener
            )
            jsonRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(jsonRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun approveAllRequests(dataList:ArrayList<InboxModelSingle.Base>) {
        // Each call replaces the click listener, so the list captured by the latest call is the
        // one acted on. With an empty list, a click does nothing, not even the click effect.
        findViewById<RelativeLayout>(R.id.rl_approve_all).setOnClickListener {
            if (dataList.isNotEmpty()) {
                ConstantFunctions.applyClickEffect(findViewById<RelativeLayout>(R.id.rl_approve_all))
                dialogAlertApproveAll(
                    dataList,
                    "Do You Want To Approve All Selected Requests"
                )
            }
        }
    }

    fun rejectAllRequests(dataList:ArrayList<InboxModelSingle.Base>) {
        // Like approve-all: the latest list wins, and an empty list makes the click a no-op.
        findViewById<RelativeLayout>(R.id.rl_reject_all).setOnClickListener {
            if (dataList.isNotEmpty()) {
                ConstantFunctions.applyClickEffect(findViewById<RelativeLayout>(R.id.rl_reject_all))
                reasonOfRejectionDialogAll(
                    dataList,
                    "Do You Want To Reject All Selected Requests"
                )
            }
        }
    }
}
