package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Adapters.SingleAdapters.InboxAdapter.InboxAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.InboxDataViewModel
import com.obridex.sam.Models.Services.Procurement.PO.POPendingApprovalsModel
import com.obridex.sam.Models.Services.SingleScreens.InboxModelSingle
import com.obridex.sam.Models.Services.TimeNow.MissingPInPOut.GetPunchInAndOutRequestsModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONObject

/**
 * Inbox screen. It shows attendance correction and missing punch details in dialogs, and sends PO
 * approve/reject requests, removing the PO from the list on success.
 */
class InboxSingleScreen : BaseActivityForDrawer() {
    /**
     * Backing list for the adapter. Removals here are pushed to InboxDataViewModel.
     */
    private var mDataList: ArrayList<InboxModelSingle.Base> =
        ArrayList<InboxModelSingle.Base>()
    private var adapter: InboxAdapter? = null
    private var detailsClick = false

    /**
     * Closes the details dialog and clears detailsClick so the flag no longer marks a dialog as
     * open.
     */
    private fun showPRDetailsDialogClick(
        rlCancelBtDialog: RelativeLayout,
        dialog: Dialog,
        screen: InboxSingleScreen,
        view: View
    ) {
        ConstantFunctions.applyClickEffect(rlCancelBtDialog)
        dialog.dismiss()
        screen.detailsClick = false
    }

    /**
     * Read-only dialog for an attendance correction request. The punch times are cut to the part
     * after the first space and shown as HH:mm.
     */
    private fun showACDetailsDialog(resultsAC: GetPunchInAndOutRequestsModel.Result) {
        val dialog: Dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custome_layout_popup_timenow_approval_item)

        //component intilizations
        val rlCancelBtDialog: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)
        val tvShiftTiming: TextView = dialog.findViewById(R.id.tv_shifts_timing)
        val tvTitle: TextView = dialog.findViewById(R.id.tv_details_text)
        val shiftIn: TextView = dialog.findViewById(R.id.tv_shift_in)
        val shiftout: TextView = dialog.findViewById(R.id.tv_shift_out)
        val date: TextView = dialog.findViewById(R.id.tv_date)
        val reason: TextView = dialog.findViewById(R.id.tv_reason)
        val remark: TextView = dialog.findViewById(R.id.tv_remark)
        val etComment: EditText = dialog.findViewById(R.id.et_comment)
        val rlApprove: RelativeLayout = dialog.findViewById(R.id.rl_approve)
        val rlReject: RelativeLayout = dialog.findViewById(R.id.rl_reject)
        val llComment: LinearLayout = dialog.findViewById(R.id.ll_comment)
        val ll_approve_reject: LinearLayout = dialog.findViewById(R.id.ll_approve_reject)
        // Comment and approve/reject sections are hidden, so this dialog only shows the record.
        llComment.visibility = View.GONE
        ll_approve_reject.visibility = View.GONE
        val rvAttachedFiles: RecyclerView = dialog.findViewById(R.id.rc_attached_files)
        // With HORIZONTAL orientation the span count 3 is the number of rows, and the files scroll
        // sideways.
        rvAttachedFiles.layoutManager =
            GridLayoutManager(this, 3, RecyclerView.HORIZONTAL, false)

        //start getting values from listItem
        var checkInTime = resultsAC.punch_in
        val shiftTiming = resultsAC.shiftTiming
        var checkOutTime = resultsAC.punch_out
        val attCorrectionDate = resultsAC.date
        val attCorrectionReason = resultsAC.reason
        val remarks = resultsAC.remarks

        //method for getting the time
        checkInTime = if (checkInTime != null && !checkInTime.isEmpty() && checkInTime.contains(" ")) {
            // With limit 2 the array holds at most two parts, so only the text after the first
            // space is kept. For example "a b c" gives "b c", and "x 08:30" gives "08:30" before
            // it is parsed to HH:mm.
            val timeInArray = checkInTime.split(" ".toRegex(), limit = 2).toTypedArray()
            var timeIn = ""
            for (i in timeInArray.indices) {
                if (i != 0) {
                    timeIn += timeInArray[i]
                }
            }
            ConstantFunctions.parseTimeToHHmm(timeIn)
        } else {
            checkInTime
        }
        checkOutTime = if (checkOutTime != null && !checkOutTime.isEmpty() && checkOutTime.contains(" ")) {
            val timeOutArray = checkOutTime.split(" ".toRegex(), limit = 2).toTypedArray()
            var timeOut = ""
            for (i in timeOutArray.indices) {
                if (i != 0) {
                    timeOut += timeOutArray[i]
                }
            }
            ConstantFunctions.parseTimeToHHmm(timeOut)
        } else {
            checkOutTime
        }

        //setting values to components
        tvTitle.text = "Attendance Correction"
        tvShiftTiming.setText(shiftTiming)
        shiftIn.setText(checkInTime)
        shiftout.setText(checkOutTime)
        date.setText(attCorrectionDate)
        reason.setText(attCorrectionReason)
        remark.setText(remarks)

        //close button
        rlCancelBtDialog.setOnClickListener { view ->
            ConstantFunctions.applyClickEffect(rlCancelBtDialog)
            dialog.dismiss()
        }
        // Back press cancels the dialog as well as the close button.
        dialog.setCancelable(true)
        // Transparent window background, so only the layout's own drawn shape is visible around
        // the content.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem
        // The dialog takes 90% of the screen width and 80% of the height. For example, 1080 x 2340
        // px gives 972 x 1872.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.8).toInt()
        dialog.window!!.setLayout(width, height)
        dialog.show()
    }

    /**
     * Read-only dialog for a missing punch in/out request, using the same layout and time parsing
     * as the attendance dialog.
     */
    private fun showPIPODetailsDialog(resultsPIPO: GetPunchInAndOutRequestsModel.Result) {
        val dialog: Dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_layout_popup_timenow_approval_item)

        //component intitilizations
        val rlCancelBtDialog: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)
        val tvShiftTiming: TextView = dialog.findViewById(R.id.tv_shifts_timing)
        val tvCheckInTime: TextView = dialog.findViewById(R.id.tv_shift_in)
        val tvCheckOutTime: TextView = dialog.findViewById(R.id.tv_shift_out)
        val txtDetailsData: TextView = dialog.findViewById(R.id.tv_reason)
        val tvTitle: TextView = dialog.findViewById(R.id.tv_details_text)
        val tvRemark: TextView = dialog.findViewById(R.id.tv_remark)
        val tvDate: TextView = dialog.findViewById(R.id.tv_date)
        val etComment: EditText = dialog.findViewById(R.id.et_comment)
        val rlApprove: RelativeLayout = dialog.findViewById(R.id.rl_approve)
        val rlReject: RelativeLayout = dialog.findViewById(R.id.rl_reject)
        val llComment: LinearLayout = dialog.findViewById(R.id.ll_comment)
        val ll_approve_reject: LinearLayout = dialog.findViewById(R.id.ll_approve_reject)
        // Comment and approve/reject sections are hidden. The approve and reject listeners set
        // below are on views inside that hidden section.
        llComment.visibility = View.GONE
        ll_approve_reject.visibility = View.GONE
        val rvAttachedFiles: RecyclerView = dialog.findViewById(R.id.rc_attached_files)

        //start getting values from listItem
        var checkInTime = resultsPIPO.punch_in
        val shiftTiming = resultsPIPO.shiftTiming
        var checkOutTime = resultsPIPO.punch_out
        val details = resultsPIPO.date
        val reason = resultsPIPO.reason
        val remarks = resultsPIPO.remarks

        //method for getting the time
        checkInTime = if (checkInTime != null && !checkInTime.isEmpty() && checkInTime.contains(" ")) {
            // Same rule as the attendance correction dialog: only the text after the first space
            // is kept, e.g. "x 08:30" becomes "08:30" before parsing.
            val timeInArray = checkInTime.split(" ".toRegex(), limit = 2).toTypedArray()
            var timeIn = ""
            for (i in timeInArray.indices) {
                if (i != 0) {
                    timeIn += timeInArray[i]
                }
            }
            ConstantFunctions.parseTimeToHHmm(timeIn)
        } else {
            checkInTime
        }
        checkOutTime = if (checkOutTime != null && !checkOutTime.isEmpty() && checkOutTime.contains(" ")) {
            val timeOutArray = checkOutTime.split(" ".toRegex(), limit = 2).toTypedArray()
            var timeOut = ""
            for (i in timeOutArray.indices) {
                if (i != 0) {
                    timeOut += timeOutArray[i]
                }
            }
            ConstantFunctions.parseTimeToHHmm(timeOut)
        } else {
            checkOutTime
        }

        //setting values to components
        tvTitle.text = "Missing Punch In/Out"
        tvShiftTiming.setText(shiftTiming)
        tvCheckInTime.setText(checkInTime)
        tvCheckOutTime.setText(checkOutTime)
        txtDetailsData.setText(reason)
        tvRemark.setText(remarks)
        tvDate.setText(details)
        rvAttachedFiles.layoutManager =
            GridLayoutManager(this, 3, RecyclerView.HORIZONTAL, false)

        //approve and reject click listnere
        rlApprove.setOnClickListener { view ->
            ConstantFunctions.applyClickEffect(rlApprove)
            dialog.dismiss()
        }
        rlReject.setOnClickListener { view ->
            ConstantFunctions.applyClickEffect(rlReject)
            dialog.dismiss()
        }

        //close button
        rlCancelBtDialog.setOnClickListener { view ->
            ConstantFunctions.applyClickEffect(rlCancelBtDialog)
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem
        // Same sizing as the attendance dialog: 90% of width, 80% of height, truncated to whole
        // pixels.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.80).toInt()
        dialog.window!!.setLayout(width, height)
        dialog.show()
    }

    /**
     * Sends the PO action with the given fields. On a 200/201 StatusCode the matching PO is
     * removed from mDataList and the views are refreshed.
     */
    private fun callingApprovePORequest(
        pONumber: String,
        companyCode: String,
        cMainDesc: String,
        cOrdDate: String,
        supplyingCompany: String,
        supplyingCompanyName: String,
        arbCurrCode: String,
        arbCurrDesc: String,
        enteredBy: String,
        enteredByEmpName: String,
        releaseBy: String,
        releaseByEmpName: String,
        action: String,
        comment: String
    ) {
        try {
            // Spinner, overlay and refresh indicator show while the request runs. The success
            // listener hides them again.
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg)
                .setVisibility(View.VISIBLE)
            findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl)
                .setRefreshing(true)
            val url: String = APIURLS.ApprovePO
            val listener =
                Response.Listener<JSONObject> { response ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg)
                        .setVisibility(View.GONE)
                    findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl)
                        .setRefreshing(false)
                    var checkParsing = false
                    // JSONObject.get throws when the key is absent, so the text check keeps the
                    // lookup below from failing on a reply without StatusCode.
                    if (response != null) {
                        if (response.toString()
                                .contains("StatusCode")
                        ) {
                            checkParsing = true
                        }
                    }
                    if (checkParsing) {
                        val statusCode: Any? = JSONObject(response.toString())
                            .get("StatusCode")
                        if (statusCode != null) {
                            // JSONObject.get returns Any. This equality holds only for an Int of
                            // 200 or 201; a string "200" goes to the else branch.
                            if (statusCode == 200 || statusCode == 201) {
                                // Only "R" and "A" show a toast. Any other action still removes
                                // the PO from the list on success.
                                if (action == "R") Toast.makeText(
                                    applicationContext,
                                    "PO has been Rejected successfully",
                                    Toast.LENGTH_SHORT
                                ).show()
                                if (action == "A") Toast.makeText(
                                    applicationContext,
                                    "PO has been Approved successfully",
                                    Toast.LENGTH_SHORT
                                ).show()


                                //code to remove Done approval PO from list data and update your views
                                for (item in mDataList) {
                                    val resultsPO: POPendingApprovalsModel.Results? = item.resultsPO
                                    // Items with no resultsPO give null here, never equal a PO
                                    // number, and are skipped.
                                    if (pONumber == resultsPO?.PONumber) {

                                        //removing
                                        mDataList.remove(item)
                                        // The shared view model gets the shortened list so other
                                        // readers see the removal too.
                                        InboxDataViewModel.getInstance().setDataList(mDataList)

                                        //updating views
                                        if (adapter != null) {
                                            adapter!!.notifyDataSetChanged()
                                        }
                                        // The search box is cleared and its icons reset, so the
                                        // list is no longer shown filtered by old text.
                                        findViewById<AppCompatEditText>(
                                            R.id.et_search_name
                                        ).setText("")
                                        findViewById<ImageView>(
                                            R.id.iv_password_hid_show
                                        ).visibility = View.VISIBLE
                                        findViewById<ImageView>(
                                            R.id.iv_cancel_show
                                        ).visibility = View.GONE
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
                }
            val errorListener =
                Response.ErrorListener { error -> callingApprovePORequestError(this@InboxSingleScreen, error) }
            val mRequest: JsonObjectRequest = object :
                JsonObjectRequest(
                    url,
                    null,
                    listener,
                    errorListener
                ) {
                //This is the code to pass Parameters
                @Throws(AuthFailureError::class)
                override fun getBody(): ByteArray? {
                    val paramsApproval = JSONObject()
                    try {
                        paramsApproval.put("PONumber", pONumber)
                        paramsApproval.put("CMainDesc", cMainDesc)
                        paramsApproval.put("CompanyCode", companyCode)
                        paramsApproval.put("COrdDate", cOrdDate)
                        paramsApproval.put("SupplyingCompany", supplyingCompany)
                        paramsApproval.put("SupplyingCompanyName", supplyingCompanyName)
                        paramsApproval.put("ARBCurrCode", arbCurrCode)
                        paramsApproval.put("ARBCurrDesc", arbCurrDesc)
                        paramsApproval.put("EnteredBy", enteredBy)
                        paramsApproval.put("EnteredByEmpName", enteredByEmpName)
                        paramsApproval.put("ReleaseBy", releaseBy)
                        paramsApproval.put("ReleaseByEmpName", releaseByEmpName)
                        paramsApproval.put("Action", action)
                        paramsApproval.put("Reason", comment)
                        // The employee text stored in preferences is sent with every approval
                        // request.
                        paramsApproval.put(
                            "EmployeeEncryptedText",
                            Prefs.getUserNameENG(sharedPreferences)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Kotlin's toByteArray encodes as UTF-8, which matches the charset in the
                    // content type below.
                    return paramsApproval.toString().toByteArray()
                }

                override fun getBodyContentType(): String {
                    return "application/json; charset=utf-8"
                }
            }
            // 100000 ms timeout, 0 retries, backoff multiplier 1.0. The approval is sent at most
            // once, so a slow reply cannot cause a second submission.
            mRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1.0f
            )
            // If AppSingleton.getInstance returns null, the safe call skips the request and no
            // network call is made.
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(mRequest)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
