package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Adapters.SingleAdapters.InboxAdapter.InboxAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Models.InboxDataViewModel
import com.obridex.sam.Models.Services.SingleScreens.InboxModelSingle
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONException
import org.json.JSONObject

// Inbox approvals: approve and reject requests for contracts, purchase requests,
// attendance corrections and punch-in/punch-out requests, and their response handling.
@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class InboxSingleScreen : BaseActivityForDrawer() {
    /**
     * Items are removed from this list in place after a successful approve or reject, and the list
     * is then handed to InboxDataViewModel.
     */
    private var mDataList: ArrayList<InboxModelSingle.Base> = ArrayList()
    private var adapter: InboxAdapter? = null

    /**
     * Posts an approve or reject for a contract line. On a 200 or 201 status, it removes the first
     * item whose cONumber equals oNumber. action2 picks the toast: "R" for rejected, "A" for
     * approved, and any other value removes the item with no toast.
     */
    private fun callingApproveCORequest(
        oNumber: String, lineNo: String, action: String, quantity: String, actualQuantity: String,
        notReceivedQuantity: String, receivedQuantity: String, receivedWithIssueQuantity: String,
        comments: String?, requestedByEmpId: String, requestedByUserName: String, requestedByEmail: String,
        action2: String, modifiedBy: String,

    ) {
        try {

            // The spinner, the background overlay and the refresh indicator are shown here; both
            // the success and error listeners hide all three again.
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = true

            val URL: String = APIURLS.ApproveCO
            val response: Response.Listener<JSONObject> = Response.Listener<JSONObject> { response ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = false
                // Only a body whose text contains StatusCode is inspected. Any other response
                // leaves the list untouched and shows no toast.
                if (response != null && response.toString().contains("StatusCode")) {
                    val jsonObject: JSONObject = JSONObject(response.toString())

                    jsonObject["ErrorMessage"]
                    val statusCode: Any =
                        jsonObject["StatusCode"]!!
                    // StatusCode is typed Any, so this matches only when the JSON holds the
                    // integer 200 or 201. A quoted "200" falls to the error toast.
                    if (statusCode == 200 || statusCode == 201) {
                        if (action2 == "R") {
                            Toast.makeText(
                                applicationContext,
                                "Contract has been Rejected successfully",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                        if (action2 == "A") {
                            Toast.makeText(
                                applicationContext,
                                "Contract has been Approved successfully",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                        // The loop breaks right after the remove. Going on with the for-each
                        // iterator after changing the list would throw
                        // ConcurrentModificationException, and the break also limits removal to
                        // the first match.
                        for (b: InboxModelSingle.Base in mDataList) {
                            if ( (oNumber == (b.getResultContract()?.cONumber))) {
                                mDataList.remove(b)
                                InboxDataViewModel.getInstance().setDataList(mDataList)
                                adapter?.notifyDataSetChanged()
                                // The search field is cleared and the two icons are reset so the
                                // search UI matches the updated list.
                                findViewById<AppCompatEditText>(R.id.et_search_name).setText("")
                                findViewById<ImageView>(R.id.iv_password_hid_show).visibility =
                                    View.VISIBLE
                                findViewById<ImageView>(R.id.iv_cancel_show).visibility =
                                    View.GONE
                                break
                            }
                        }
                    }

                    else {
                        Toast.makeText(
                            applicationContext,
                            "Something went wrong while processing your request",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            val errorListener: Response.ErrorListener = Response.ErrorListener { error ->

                Log.d("TAG", "the string response is $error")
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = false
            }
            requestedByUserName?.let {
                // Arguments follow the constructor's order, not this method's: the user name comes
                // first, quantity comes after receivedWithIssueQuantity, and action2 comes before
                // action.
                ApproveCORequestJbr(
                    it,oNumber,
                    lineNo,actualQuantity,notReceivedQuantity,receivedQuantity,
                    receivedWithIssueQuantity,quantity,comments, requestedByEmpId,
                    requestedByEmail,action2, action,modifiedBy,this@InboxSingleScreen,
                    URL,response,errorListener
                )
            }.let {
                val socketTimeout = 100000 // 100 seconds
                // 100000 ms timeout with 0 retries, so a slow approval is not resent. The backoff
                // multiplier of 1 has no effect with zero retries.
                val policy: RetryPolicy = DefaultRetryPolicy(
                    socketTimeout,
                    0,
                    1f
                )
                it?.let { it1 ->
                    it1.retryPolicy = policy
                    val appSingleton = AppSingleton.getInstance(applicationContext)
                    appSingleton?.addToRequestQueue(it1)
                }
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Posts an approve or reject for a purchase request. On a 200 or 201 status, it removes the
     * first item whose prNumber equals PRNumber. action2 "A" or "R" selects the toast.
     */
    private fun callingApprovePRRequest(
        PRNumber: String, lineNumber: String, action: String, quantity: String, actualQuantity: String,
        unPlannedQuantity: String, remarks: String,
        comments: String?, requestedByEmpId: String, requestedByUserName: String, requestedByEmail: String,
        modifiedBy: String, action2: String, requestType: String

    ) {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = true

            val URL: String = APIURLS.ApprovePR
            val response: Response.Listener<JSONObject> =
                Response.Listener<JSONObject> { response ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = false
                    // Same guard as the contract flow: a response without StatusCode in its text
                    // is ignored.
                    if (response != null && response.toString().contains("StatusCode")) {
                        val jsonObject = JSONObject(response.toString())

                        jsonObject["ErrorMessage"]
                        val statusCode: Any =
                            jsonObject["StatusCode"]!!
                        if (statusCode == 200 || statusCode == 201) {
                            if (action2 == "R") {
                                Toast.makeText(
                                    applicationContext,
                                    "PR has been Rejected successfully",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                            if (action2 == "A") {
                                Toast.makeText(
                                    applicationContext,
                                    "PR has been Approved successfully",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                            // Break after remove for the same iterator reason as above; only the
                            // first matching PR is removed.
                            for (b: InboxModelSingle.Base in mDataList) {
                                if ((PRNumber == (b.getResultsPR()?.prNumber))) {
                                    mDataList.remove(b)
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
                        } else {
                            ConstantFunctions.Log("AAAAA error " + response.toString())
                            Toast.makeText(
                                applicationContext,
                                "Something went wrong while processing your request",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

            val errorListener: Response.ErrorListener =
                Response.ErrorListener { error ->

                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = false
                    ConstantFunctions.Log("AAAAA error " + error.toString())
                }

            requestedByUserName?.let {
                // Argument order differs from the parameters: modifiedBy comes before action and
                // action2, then requestType.
                ApprovePRRequestJbr(
                    it,PRNumber, lineNumber,actualQuantity, unPlannedQuantity,
                    remarks, quantity, comments, requestedByEmpId,
                    requestedByEmail,modifiedBy, action,action2!!,requestType,this@InboxSingleScreen,
                    URL,response,errorListener)
            }.let {
                // Same policy as the contract request: 100 s timeout and no retry.
                val socketTimeout = 100000 // 100 seconds
                val policy: RetryPolicy = DefaultRetryPolicy(
                    socketTimeout,
                    0,
                    1f
                )
                it?.let { it1 ->
                    it1.retryPolicy = policy
                    val appSingleton = AppSingleton.getInstance(applicationContext)
                    appSingleton?.addToRequestQueue(it1)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Approves or rejects an attendance correction. The item is matched by requestid. mComments,
     * mModifiedBy, mEmpEmailID and mEmpName are not passed to the request.
     */
    private fun callingApproveACRequest(
        mRequestId: String, mRemarks: String, mModifiedBy: String,
        mComments: String?, mAction: String, mEmpEmailID: String, mEmpName: String, mEmpId: String
    ) {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = true
            // Any mAction other than "A" or "R" keeps the approve URL set here.
            var URL: String = APIURLS.ApproveAttendanceCorrection

            if (mAction == "A") {
                URL = APIURLS.ApproveAttendanceCorrection
            }
            if (mAction == "R") {
                URL = APIURLS.RejectAttendanceCorrection
            }

            val response: Response.Listener<JSONObject> =
                Response.Listener<JSONObject> { response ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = false
                    if (response != null && response.toString().contains("StatusCode")) {
                        val jsonObject: JSONObject = JSONObject(response.toString())
                        val status_Code: Any =
                            jsonObject["StatusCode"]!!
                        // Integer-only comparison, as in the other flows.
                        if (status_Code == 200 || status_Code == 201) {
                            if (mAction == "R") {
                                Toast.makeText(
                                    applicationContext,
                                    "Attendance Correction has been Rejected",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            if (mAction == "A") {
                                Toast.makeText(
                                    applicationContext,
                                    "Attendance Correction has been Approved successfully",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            // Only the first item with a matching requestid is removed; the break
                            // ends iteration before the iterator is used again.
                            for (b: InboxModelSingle.Base in mDataList) {
                                if (mRequestId == (b.getResultTimeNowAC()?.requestid)) {
                                    mDataList.remove(b)
                                    InboxDataViewModel.getInstance().setDataList(mDataList)
                                    adapter?.notifyDataSetChanged()
                                    findViewById<AppCompatEditText>(R.id.et_search_name).setText("")
                                    findViewById<ImageView>(R.id.iv_password_hid_show).visibility =
                                        View.VISIBLE
                                    findViewById<ImageView>(R.id.iv_cancel_show).visibility = View.GONE
                                    break
                                }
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

            val errorListener: Response.ErrorListener = Response.ErrorListener { error ->
                Log.d("TAG", "the string response is $error")
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = false
            }
            val approveACRequestJbr = ApproveACRequestJbr(
                URL,
                mEmpId,mRequestId,mRemarks, this@InboxSingleScreen,response,errorListener
            )
            // 100 s timeout, no retries.
            approveACRequestJbr.retryPolicy = DefaultRetryPolicy(100000,
                0, 1f)
            val appSingleton: AppSingleton? = AppSingleton.getInstance(applicationContext)
            appSingleton?.addToRequestQueue(approveACRequestJbr)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Posts a punch-in/punch-out decision. Outcome handling is delegated to the two callbacks
     * below.
     */
    private fun  callingApprovePIPORequest(
        requestId: String, remarks: String, action: String, date: String,id:String) {

       try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = true
            var URL: String = APIURLS.ApprovePunchInPunchOut

            // Inside this lambda, this is the activity, because a lambda has no receiver of its
            // own.
            val response: Response.Listener<JSONObject> =
                Response.Listener<JSONObject> { response ->
                    callingApprovePIPORequestSuccess(this, action, requestId, response)
                }

            val errorListener = Response.ErrorListener { error ->
                callingApprovePIPORequestError(this, error)
            }

            // The request is built with a null JSON object, so the body comes only from the
            // getBody override below.
            val approvePunchInPunchOutPostRequest =
                object : JsonObjectRequest(
                    Method.POST, URL, null, response, errorListener
                ) {

                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        // Volley calls getHeaders when the request is sent, so these values are
                        // read from the activity at that moment rather than when the request is
                        // queued.
                        val headers = HashMap<String, String>()
                        headers["X-AppApiKey"] = XAPI.toString()
                        headers["SessionID"] = sessionID
                        headers["x-csrf-token"] = TOKEN
                        headers["X-Requested-With"] = "application/xml"
                        return headers
                    }

                    // Without this override, a JsonObjectRequest built with null would send no
                    // body.
                    override fun getBody(): ByteArray? {

                        try {


                            val jsonObject = JSONObject()
                            jsonObject.put("email", mEmail)
                            // The key is spelled "tocken" as written; the request carries it under
                            // exactly that name.
                            jsonObject.put("tocken", mSIToken)
                            jsonObject.put("request_id", requestId)
                            jsonObject.put("remarks", remarks)
                            jsonObject.put("modified_by", mUserId)
                            jsonObject.put("status", action)
                            jsonObject.put("tnaDate", date)

                            jsonObject.put("employee_id", id)


                            // Kotlin's toByteArray encodes as UTF-8.
                            return jsonObject.toString().toByteArray()
                        } catch (e: JSONException) {
                            // The exception is rethrown rather than swallowed, so a failure to
                            // build the body does not send an empty request.
                            throw e
                        }

                    }
                }
            // 100 s timeout with no retry, the same as the other approval requests.
            val socketTimeout = 100000 // 100 seconds
            val policy: RetryPolicy = DefaultRetryPolicy(
                socketTimeout,
                0,
                1f
            )
            approvePunchInPunchOutPostRequest.retryPolicy = policy
            val appSingleton = AppSingleton.getInstance(applicationContext)
            appSingleton?.addToRequestQueue(approvePunchInPunchOutPostRequest)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Lives in the companion, so it takes the activity explicitly. It only hides the three
         * progress views and gives the user no message.
         */
        private fun callingApprovePORequestError(activity: InboxSingleScreen, error: VolleyError){
            activity.findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
            activity.findViewById<RelativeLayout>(R.id.rl_bg)!!.visibility = View.GONE
            activity.findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl)!!.isRefreshing = false
        }
    }
}
