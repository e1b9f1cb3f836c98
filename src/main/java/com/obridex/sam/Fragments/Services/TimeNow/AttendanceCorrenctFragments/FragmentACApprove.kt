/*
 * Loads pending attendance correction requests for a date range, lists them, and lets the user
 * approve or reject each one through a confirmation dialog. onCreateView reads session values from
 * the device account, fills the two date labels, and starts a load. gettingPendingAC hands the
 * parsed list to settingAdapter, whose row callbacks and showDetailsDialog all lead to
 * dialogAlert, which calls callingApproveRequest or callingRejectRequest. Both of those reload the
 * list on success. Every reload reads its range from tv_start_date and tv_end_date, and every
 * request shows spin_kit and rl_bg when it starts and hides them in its listeners.
 */
package com.obridex.sam.Fragments.Services.TimeNow.AttendanceCorrenctFragments

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.content.SharedPreferences
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.Approval.ApprovalListItemAdapter
import com.obridex.sam.Helpers.ConstantFunctions.back90DaysDateFromCurrentDay
import com.obridex.sam.Helpers.ConstantFunctions.convertToDDMMMYYYY
import com.obridex.sam.Helpers.ConstantFunctions.currentDate
import com.obridex.sam.Helpers.ConstantFunctions.parseTimeToHHmm
import com.obridex.sam.Helpers.ConstantFunctions.showLoginErrorDialog
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.TimeNowApprovalItemClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.TimeNow.MissingPInPOut.GetPunchInAndOutRequestsModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Implementing OnRefreshListener lets swipe_container_pipo_add call onRefresh when the user pulls
 * the list down.
 */
class FragmentACApprove : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    lateinit var rc_attendance_summary: RecyclerView
    /**
     * rl_bg and spin_kit are always shown and hidden together as the loading overlay for every
     * request this fragment sends.
     */
    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView
    lateinit var ll_start_date: LinearLayout
    lateinit var ll_end_date: LinearLayout
    lateinit var ll_generate: LinearLayout
    lateinit var tv_start_date: TextView
    lateinit var tv_end_date: TextView
    /**
     * ll_data_not_found is shown only after a successful load returns an empty list, and is hidden
     * when the list has items.
     */
    lateinit var ll_data_not_found: LinearLayout
    lateinit var ll_api_not_found: LinearLayout
    /**
     * Every response and error listener in this class clears the refresh indicator, including
     * those for approve, reject and notification calls.
     */
    lateinit var swipe_container_pipo_add: SwipeRefreshLayout
    lateinit var sharedPreferences: SharedPreferences
    /**
     * sessionID and TOKEN are assigned only in onCreateView, so approve and reject requests keep
     * using the values read when the view was created.
     */
    var sessionID: String = ""
    var TOKEN: String = ""

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The preferences must be set here before showDetailsDialog, dialogAlert or the approve
        // request body read from them.
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)

        val accountManager = AccountManager.get(requireContext())

        try {
            // When no account of this type exists, index 0 throws and the empty catch swallows it.
            // sessionID and TOKEN then stay empty, and the approve and reject headers read both,
            // so those calls depend on an account being present here.
            val sAccount = accountManager.getAccountsByType("com.obridex.sam")[0]
            sessionID = accountManager.getUserData(sAccount, ConstantValues.sessionId)
            TOKEN = accountManager.getUserData(sAccount, ConstantValues.csrfToken)
        } catch (ex: Exception) {
        }

        val themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark);
        val v = inflater.inflate(R.layout.layout_timenow_approval_fragment, container, false)
        rl_bg = v.findViewById(R.id.rl_bg)
        spin_kit = v.findViewById(R.id.spin_kit)
        rc_attendance_summary = v.findViewById(R.id.rc_attendance_summary)
        ll_start_date = v.findViewById(R.id.ll_start_date)
        ll_end_date = v.findViewById(R.id.ll_end_date)
        ll_generate = v.findViewById(R.id.ll_generate)
        tv_start_date = v.findViewById(R.id.tv_start_date)
        tv_end_date = v.findViewById(R.id.tv_end_date)
        ll_data_not_found = v.findViewById(R.id.ll_data_not_found)

        ll_api_not_found = v.findViewById(R.id.ll_api_not_found)
        swipe_container_pipo_add = v.findViewById(R.id.swipe_container_pipo_add)

        // A vertical list with one pending request per row.
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rc_attendance_summary.layoutManager = layoutManager

        // The helpers' output is converted to the display format, and the same text is later read
        // back from the labels and sent as the request dates, so the label format is also the
        // format the server receives.
        val tmpCurrentDate = currentDate()
        val currentDate = convertToDDMMMYYYY(tmpCurrentDate)
        val tmp90daysGapDate = back90DaysDateFromCurrentDay()
        val date90DaysBack = convertToDDMMMYYYY(tmp90daysGapDate)

        tv_end_date.text = currentDate
        tv_start_date.text = date90DaysBack

        // swipListLoader posts a second load, so two requests for the same range are queued when
        // the view is created.
        if (activity != null) {
            swipListLoader()
        }

        // This first load runs right away with the default range, before the posted load in
        // swipListLoader.
        gettingPendingAC(date90DaysBack, currentDate)


        // The API-not-found panel is hidden here and is not shown anywhere else in this class.
        ll_api_not_found.visibility = View.GONE
        // The click listeners are wired only after the date labels hold their default text,
        // because the Generate handler reads those labels.
        startDateClick()
        endDateClick()
        generateDateClick()
        return v
    }

    /**
     * Registers the pull-to-refresh callback, sets the indicator colours, and posts a load that
     * shows the refresh indicator while it runs.
     */
    private fun swipListLoader() {
        swipe_container_pipo_add.setOnRefreshListener(this)
        swipe_container_pipo_add.setColorSchemeResources(
            R.color.home_red_2,
            R.color.home_orange,
            R.color.home_green,
            R.color.home_blue
        )
        // post defers the runnable to the view's message queue, so it runs after onCreateView has
        // returned and reads the label text set there.
        swipe_container_pipo_add.post(Runnable {
            swipe_container_pipo_add.isRefreshing = true
            gettingPendingAC(
                tv_start_date.text.toString(),
                tv_end_date.text.toString(),
            )
        })
    }

    /**
     * SwipeRefreshLayout already shows its indicator during the gesture; the load's listeners turn
     * it off when the response or error arrives.
     */
    override fun onRefresh() {
        gettingPendingAC(
            tv_start_date.text.toString(),
            tv_end_date.text.toString(),
        )
    }

    @SuppressLint("SetTextI18n")
    private fun startDateClick() {
        // The lambda closes over this Calendar, so it starts at today rather than at the shown
        // start label, and it keeps the last picked date between openings.
        var calStartDate = Calendar.getInstance()

        // The picker's month index and Calendar.MONTH both count from zero, so the value is stored
        // without any adjustment.
        var startDateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            calStartDate.set(Calendar.YEAR, year)
            calStartDate.set(Calendar.MONTH, monthOfYear)
            calStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val myFormat = "dd-MMM-yyyy"
            // Locale.US keeps the month abbreviation in English whatever the device language is,
            // so the label text stays in one fixed format.
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            tv_start_date.text = sdf.format(calStartDate.time)
        }
        ll_start_date.setOnClickListener {
            val datePicker = DatePickerDialog(requireActivity(),
                R.style.datepicker,
                startDateSetListener,
                calStartDate.get(Calendar.YEAR),
                calStartDate.get(Calendar.MONTH),
                calStartDate.get(Calendar.DAY_OF_MONTH))
            // Limiting the picker to the current moment stops the user from choosing a future
            // start date.
            datePicker.datePicker.maxDate = System.currentTimeMillis()
            datePicker.show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun endDateClick() {
        // Works like startDateClick, but for the end label, and has its own Calendar so the two
        // pickers remember their picks separately.
        var calEndDate = Calendar.getInstance()
        var endDateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            calEndDate.set(Calendar.YEAR, year)
            calEndDate.set(Calendar.MONTH, monthOfYear)
            calEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val myFormat = "dd-MMM-yyyy"
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            tv_end_date.text = sdf.format(calEndDate.time)
        }
        ll_end_date.setOnClickListener {
            val datePicker = DatePickerDialog(requireContext(),
                R.style.datepicker,
                endDateSetListener,
                calEndDate.get(Calendar.YEAR),
                calEndDate.get(Calendar.MONTH),
                calEndDate.get(Calendar.DAY_OF_MONTH))
            // Future end dates cannot be picked, matching the start picker.
            datePicker.datePicker.maxDate = System.currentTimeMillis()
            datePicker.show()
        }
    }

    /**
     * Generate reloads with whatever the two labels show now; the order of the two dates is not
     * checked here.
     */
    private fun generateDateClick() {
        ll_generate.setOnClickListener {
            gettingPendingAC(
                tv_start_date.text.toString(),
                tv_end_date.text.toString(),
            )
        }
    }

    /**
     * Posts the range to the pending-corrections endpoint and shows the result through
     * settingAdapter, or shows an error dialog when the status is not 200. Start and end are sent
     * exactly as the label text.
     */
    private fun gettingPendingAC(startDate: String, endDate: String) {
        spin_kit.visibility = View.VISIBLE
        rl_bg.visibility = View.VISIBLE
        val url = APIURLS.GetAttandanceCorrectionPending

        val listener = Response.Listener<JSONObject> { response ->
            spin_kit.visibility = View.GONE
            rl_bg.visibility = View.GONE
            swipe_container_pipo_add.isRefreshing = false
            // A response without "StatusCode" in its text is ignored apart from hiding the
            // loaders.
            if (response != null) {
                if (response.toString().contains("StatusCode")) {
                    // get throws JSONException when a key is absent, so once StatusCode is
                    // present, ErrorMessage and Result must be present too.
                    val jsonObject = JSONObject(response.toString())
                    val errorMessage = jsonObject.get("ErrorMessage")
                    val status = jsonObject["StatusCode"]
                    val result = jsonObject.get("Result")

                    if (activity != null) {
                        // The comparison calls equals on the boxed JSON value, so a status sent as
                        // the string "200" falls to the error branch.
                        if (status == 200) {
                            // The whole response is mapped again with Gson so that its result
                            // field holds the typed list of requests.
                            val mUserTimeNowData: GetPunchInAndOutRequestsModel.Base? = Gson().fromJson(
                                response.toString(),
                                GetPunchInAndOutRequestsModel.Base::class.java
                            )

                            val prList = mUserTimeNowData?.result
                            // When result is null, the list and the not-found panel are left as
                            // they were.
                            if (prList != null && activity != null) {
                                if (prList.isEmpty()) {
                                    ll_data_not_found.visibility = View.VISIBLE
                                } else {
                                    ll_data_not_found.visibility = View.GONE
                                }
                                // An empty list is still passed on, so the rows from any earlier
                                // load are replaced by an empty adapter.
                                settingAdapter(prList)
                            }
                        } else {
                            if (requireActivity() != null && view != null) {
                                var windowFocused = false
                                // view is the fragment's root; the cast assumes the layout root is
                                // a ViewGroup.
                                var viewGroup = view as ViewGroup
                                // return@forEach only moves on to the next child, so the flag ends
                                // up true if any direct child reports window focus; the dialogs
                                // below are shown only then.
                                viewGroup.children.forEach {
                                    if (it.hasWindowFocus()) {
                                        windowFocused = true
                                        return@forEach
                                    }
                                }

                                // A JSON null arrives as the JSONObject.NULL sentinel, not a
                                // Kotlin null, so both must be excluded before ErrorMessage counts
                                // as a message.
                                if (errorMessage != null && errorMessage != JSONObject.NULL) {
                                    if (windowFocused)
                                        showLoginErrorDialog(errorMessage.toString(), requireActivity())
                                } else if (result != null) {
                                    if (response.toString().contains("innererror")) {
                                        val errorModel: ErrorModel.Base? = Gson().fromJson(
                                            response.toString(),
                                            ErrorModel.Base::class.java
                                        )

                                        if (windowFocused) {
                                            // The text shown is found at
                                            // result.error.message.value; if any part of that path
                                            // is missing, no dialog appears.
                                            val errorString = errorModel?.let { it.result?.error?.message?.value }
                                            if (errorString != null)
                                                showLoginErrorDialog(errorString!!, requireActivity())
                                        }
                                    } else {
                                        if (windowFocused)
                                            showLoginErrorDialog(result.toString(), requireActivity())
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        // Network failures and timeouts only clear the loaders; the user sees no message and the
        // list is kept.
        val errorListener = Response.ErrorListener { error ->
            spin_kit.visibility = View.GONE
            rl_bg.visibility = View.GONE
            swipe_container_pipo_add.isRefreshing = false
        }

        // The JSON request argument is null, so the body comes only from the getBody override
        // below.
        val postRequest: JsonObjectRequest = object : JsonObjectRequest(
            Method.POST,
            url,
            null,
            listener,
            errorListener
        ) {
            // Volley calls this when the request is sent, so the account is read at send time; if
            // the fragment has no activity by then, an empty JSON object is sent.
            override fun getBody(): ByteArray? {
                val jsonStringRequest = JSONObject()
                var userName = ""

                if (activity != null) {
                    var fullEmail = ""
                    val accountManager = AccountManager.get(requireContext())
                    try {
                        val sAccount = accountManager.getAccountsByType("com.obridex.sam")[0]
                        userName = accountManager.getUserData(sAccount, ConstantValues.msToken)
                        // The nested try lets a failed email lookup keep the token that was
                        // already read; it then stays empty in the body.
                        try {
                            fullEmail = accountManager.getUserData(sAccount, ConstantValues.EAMIL)
                        } catch (ex: Exception) {
                        }
                    } catch (ex: Exception) {
                    }

                    try {
                        jsonStringRequest.put("startDate", startDate)
                        jsonStringRequest.put("endDate", endDate)
                        jsonStringRequest.put("email", fullEmail)
                        jsonStringRequest.put("tocken", userName)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // Kotlin's toByteArray encodes in UTF-8 by default.
                return jsonStringRequest.toString().toByteArray()
            }

            // This list call sends only the API key header, without the SessionID or CSRF headers
            // that approve and reject add.
            override fun getHeaders(): MutableMap<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                val accountManager = AccountManager.get(requireContext())
                var userXAPIKey = ""

                try {
                    val sAccount = accountManager.getAccountsByType("com.obridex.sam")[0]
                    userXAPIKey = accountManager.getUserData(sAccount, ConstantValues.xapiKey)
                } catch (ex: Exception) {
                }
                // When no account is found the header is still sent, with an empty value.
                headers["X-AppApiKey"] = userXAPIKey.toString()
                return headers
            }
        }
        // A 100 000 ms timeout with zero retries: the request is sent once, and the multiplier of
        // 1.0 has no effect without retries.
        postRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)

        // If the fragment has no activity, let returns null and the !! throws before the request
        // is queued.
        activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(postRequest)
    }

    /**
     * Builds a new adapter for each load, so callbacks always index the list they were created
     * with.
     */
    private fun settingAdapter(prList: List<GetPunchInAndOutRequestsModel.Result>) {
        val timeNowSummaryAdapter = ApprovalListItemAdapter(requireActivity(),
            prList,
            object : TimeNowApprovalItemClick {
                override fun onSingleItemClick(view: View?, position: Int) {

                }

                override fun onLongSingleItemClick(view: View?, position: Int) {

                }

                override fun onApproveClick(view: View?, position: Int, et_comment: EditText?) {
                    // The !! requires the adapter to pass the row's comment field; an empty
                    // comment is replaced by the placeholder text "comments".
                    var comments = et_comment!!.text.toString()
                    if (comments.isEmpty()) {
                        comments = "comments"
                    }
                    // The clicked view must be a ViewGroup for the cast below, and the action runs
                    // only while one of its children has window focus.
                    if (view != null) {
                        var windowFocused = false
                        var viewGroup = view as ViewGroup
                        viewGroup.children.forEach {
                            if (it.hasWindowFocus()) {
                                windowFocused = true
                                return@forEach
                            }
                        }

                        if (windowFocused) {
                            // The request fields come from the row at position, so the adapter's
                            // position must match the index in prList.
                            val requestId = prList[position]?.requestid
                            val remarks = (comments).toString()
                            val modifiedBy = prList[position]?.modified_by
                            val action = "A"
                            val requesterEmail = prList[position]?.userdetail?.email
                            val requesterName = prList[position]?.userdetail?.name
                            val emp_id = prList[position]?.empid
                            // If any field is missing, nothing is shown and no request is sent.
                            if (requestId != null && remarks != null && modifiedBy != null && action != null && requesterEmail != null && requesterName != null && emp_id != null)
                                dialogAlert(
                                    requestId,
                                    remarks,
                                    modifiedBy,
                                    action,
                                    requesterEmail,
                                    requesterName,
                                    emp_id)
                        }

                    }
                }

                // Same flow as onApproveClick, but passes action "R", which dialogAlert sends to
                // the reject call.
                override fun onRejectClick(view: View?, position: Int, et_comment: EditText?) {
                    var comments = et_comment!!.text.toString()
                    if (comments.isEmpty()) {
                        comments = "comments"
                    }
                    if (view != null) {
                        var windowFocused = false
                        var viewGroup = view as ViewGroup
                        viewGroup.children.forEach {
                            if (it.hasWindowFocus()) {
                                windowFocused = true
                                return@forEach
                            }
                        }

                        if (windowFocused) {
                            val requestId = prList[position]?.requestid
                            val remarks = (comments).toString()
                            val modifiedBy = prList[position]?.modified_by
                            val action = "R"
                            val requesterEmail = prList[position]?.userdetail?.email
                            val requesterName = prList[position]?.userdetail?.name
                            val emp_id = prList[position]?.empid
                            if (requestId != null && remarks != null && modifiedBy != null && action != null && requesterEmail != null && requesterName != null && emp_id != null)
                                dialogAlert(
                                    requestId,
                                    remarks,
                                    modifiedBy,
                                    action,
                                    requesterEmail,
                                    requesterName,
                                    emp_id)
                        }
                    }
                }

                // Opens the full detail dialog for the row, using the same window-focus check as
                // approve and reject.
                override fun onDetailClick(view: View?, position: Int, et_comment: EditText?) {
                    if (view != null) {
                        var windowFocused = false
                        var viewGroup = view as ViewGroup
                        viewGroup.children.forEach {
                            if (it.hasWindowFocus()) {
                                windowFocused = true
                                return@forEach
                            }
                        }

                        if (windowFocused)
                            showDetailsDialog(prList[position])
                    }
                }
            })
        // The new adapter replaces the old one, so the notifyDataSetChanged call only redraws the
        // rows just bound.
        rc_attendance_summary.adapter = timeNowSummaryAdapter
        timeNowSummaryAdapter.notifyDataSetChanged()
    }

    @SuppressLint("SuspiciousIndentation")
    internal fun showDetailsDialog(item: GetPunchInAndOutRequestsModel.Result) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark);
        dialog.setContentView(R.layout.custome_layout_popup_timenow_approval_item)

        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        val tv_shift = dialog.findViewById<TextView>(R.id.tv_shift)
        val tv_leavetype = dialog.findViewById<TextView>(R.id.tv_leavetype)
        val tv_shift_in = dialog.findViewById<TextView>(R.id.tv_shift_in)
        val tv_shift_out = dialog.findViewById<TextView>(R.id.tv_shift_out)
        val tv_date = dialog.findViewById<TextView>(R.id.tv_date)
        val tv_reason = dialog.findViewById<TextView>(R.id.tv_reason)
        val tv_remark = dialog.findViewById<TextView>(R.id.tv_remark)
        val et_comment = dialog.findViewById<EditText>(R.id.et_comment)
        val rl_approve = dialog.findViewById<RelativeLayout>(R.id.rl_approve)
        val rl_reject = dialog.findViewById<RelativeLayout>(R.id.rl_reject)
        val rc_attached_files = dialog.findViewById<RecyclerView>(R.id.rc_attached_files)

        // With a horizontal orientation, spanCount 3 gives three rows that scroll sideways.
        rc_attached_files.layoutManager = GridLayoutManager(activity, 3, RecyclerView.HORIZONTAL, false)

        var punchIn: String? = null
        var punchOut: String? = null
        var shifTiming: String? = null
        var punchIn1: String? = item.punch_in
        val punchOut1 = item.punch_out
        val date = item.date
        val remarks = item.remarks
        val workFlowsRemarks = item.workFlowsRemarks
        shifTiming = item.shiftTiming

        // Null and empty punch-in values both display as an empty string.
        if (punchIn1 == null) {
            punchIn = ""
        } else {
            if (punchIn1.isEmpty()) {
                punchIn = ""
            } else {
                val splt = punchIn1.contains(" ")
                if (splt) {
                    // limit 2 splits only at the first space, so "A B C" gives parts ["A", "B C"]
                    // and the kept text is "B C", which is then given to parseTimeToHHmm.
                    val parts: Array<String> = punchIn1.split(" ".toRegex(), limit = 2).toTypedArray()
                    punchIn1 = parts.drop(1).joinToString("")
                    punchIn = punchIn1
                    punchIn = parseTimeToHHmm(punchIn1!!)
                } else {
                    // A value without a space is shown as it is, without time parsing.
                    punchIn = punchIn1
                }
            }
        }

        // Punch-out is handled the same way as punch-in, using its own local variable.
        if (punchOut1 == null) {
            punchOut = ""
        } else {
            if (punchOut1.isEmpty()) {
                punchOut = ""
            } else {
                val splt = punchOut1.contains(" ")
                if (splt) {
                    val parts: Array<String> = punchOut1.split(" ".toRegex(), limit = 2).toTypedArray()
                    val punchOut2 = parts.drop(1).joinToString("")
                    punchOut = punchOut2
                    punchOut = parseTimeToHHmm(punchOut2)
                } else {
                    punchOut = punchOut1
                }
            }
        }

        tv_leavetype.text = "Attendance Correction"
        tv_shift.text = shifTiming
        tv_shift_in.text = punchIn
        tv_shift_out.text = punchOut
        tv_date.text = date
        tv_reason.text = remarks
        tv_remark.text = workFlowsRemarks

        rl_approve.setOnClickListener {
            // The detail dialog closes before the confirmation opens, so cancelling the
            // confirmation does not bring it back.
            dialog.dismiss()

            var comment = et_comment.text.toString()
            if (comment.isEmpty()) {
                comment = "comments"
            }
            // Unlike the list path, toString turns a missing field into the text "null", so the
            // check below passes and the confirmation still opens with that text.
            val requestId = (item.requestid).toString()
            val remarks = (comment).toString()
            val modifiedBy = (item.modified_by).toString()
            val action = "A"
            val requesterEmail = (item.userdetail?.email).toString()
            val requesterName = (item.userdetail?.name).toString()
            val emp_id = (item.empid).toString()
            if (requestId != null && remarks != null && modifiedBy != null && action != null && requesterEmail != null && requesterName != null && emp_id != null)
                dialogAlert(requestId, remarks, modifiedBy, action, requesterEmail, requesterName, emp_id)
        }
        rl_reject.setOnClickListener {
            dialog.dismiss()

            var comment = et_comment.text.toString()
            if (comment.isEmpty()) {
                comment = "comments"
            }
            val requestId = (item.requestid).toString()
            val remarks = (comment).toString()
            val modifiedBy = (item.modified_by).toString()
            val action = "R"
            val requesterEmail = (item.userdetail?.email).toString()
            val requesterName = (item.userdetail?.name).toString()
            val emp_id = (item.empid).toString()
            if (requestId != null && remarks != null && modifiedBy != null && action != null && requesterEmail != null && requesterName != null && emp_id != null)
                dialogAlert(requestId, remarks, modifiedBy, action, requesterEmail, requesterName, emp_id)
        }
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem
        // For example, on a 1080 by 2400 pixel screen the dialog is 972 by 1920 pixels.
        dialog.window!!.setLayout((resources.displayMetrics.widthPixels * 0.9).toInt(), (resources.displayMetrics.heightPixels * 0.8).toInt())
        dialog.show()
    }

    /**
     * Asks the user to confirm, then sends action "A" to callingApproveRequest and "R" to
     * callingRejectRequest; any other action only closes the dialog. remarks is the comment text,
     * and the fixed description string passed on is not put in either request body.
     */
    internal fun dialogAlert(
        requestId: String,
        remarks: String,
        modifiedBy: String,
        action: String,
        requesterEmail: String,
        requesterName: String,
        empid: String,
    ) {
        // dialog is null when the fragment has no activity, and the !! calls below then throw.
        val dialog = activity?.let { Dialog(it) }
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        val themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark);
        if (dialog != null) {
            dialog.setContentView(R.layout.custom_alert_dialog)
        }
        val rl_no = dialog?.findViewById<RelativeLayout>(R.id.rl_no)
        val rl_yes = dialog?.findViewById<RelativeLayout>(R.id.rl_yes)
        val rl_cancel_bt_dialog = dialog?.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        val tv_message = dialog?.findViewById<TextView>(R.id.tv_message)
        val iv_logo = dialog?.findViewById<ImageView>(R.id.iv_logo)



        // The confirmation closes before the request starts, so the loading overlay is the only
        // feedback while it runs.
        rl_yes!!.setOnClickListener {
            dialog!!.dismiss()

            if (action == "A") {
                callingApproveRequest(requestId,
                    remarks,
                    modifiedBy,
                    "approving ac",
                    action,
                    requesterEmail,
                    requesterName,
                    empid)
            } else if (action == "R") {
                callingRejectRequest(requestId,
                    remarks,
                    modifiedBy,
                    "Rejecting ac",
                    action,
                    requesterEmail,
                    requesterName,
                    empid)
            }
        }
        rl_no!!.setOnClickListener {
            dialog!!.dismiss()
        }
        rl_cancel_bt_dialog!!.setOnClickListener {
            dialog!!.dismiss()
        }
        dialog!!.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // The dialog can also be closed with back or an outside tap, because it is cancelable.
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }

    /**
     * Posts the approval for one request; on status 200 or 201 it shows a success dialog and
     * reloads the current range, and otherwise it shows the server's error text.
     */
    private fun callingApproveRequest(requestId: String,
                                      remarks: String,
                                      modifiedBy: String,
                                      comments: String,
                                      action: String,
                                      requesterEmail: String,
                                      requesterName: String,
                                      empid: String,) {
        // The try covers only building and queueing the request; exceptions thrown later inside
        // the listeners are not caught here.
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url = APIURLS.ApproveAttendanceCorrection

            val listener = Response.Listener<JSONObject> { response ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pipo_add.isRefreshing = false
                if (response != null) {
                    if (response.toString().contains("StatusCode")) {
                        val jsonObject = JSONObject(response.toString())
                        val errorMessage = jsonObject.get("ErrorMessage")
                        val status = jsonObject["StatusCode"]
                        // As in the list load, the status is compared by equals on the boxed JSON
                        // value, so only a numeric 200 or 201 counts as success.
                        if (status != null && activity != null) {
                            if (status == 200 || status == 201) {
                                // The reload reads the current labels, so the list refreshes for
                                // the range the user is viewing.
                                showLoginErrorDialog("Attendance Correction has been approved successfully", requireActivity())
                                gettingPendingAC(
                                    tv_start_date.text.toString(),
                                    tv_end_date.text.toString(),
                                )
                            } else {
                                if (requireActivity() != null) {
                                    val errorModel: ErrorModel.Base? = Gson().fromJson(
                                        response.toString(),
                                        ErrorModel.Base::class.java
                                    )

                                    if (view != null) {
                                        var windowFocused = false
                                        var viewGroup = view as ViewGroup
                                        viewGroup.children.forEach {
                                            if (it.hasWindowFocus()) {
                                                windowFocused = true
                                                return@forEach
                                            }
                                        }

                                        // With no result object, the ErrorMessage text is shown; a
                                        // JSON null there prints as "null".
                                        if (errorModel!!.result == null) {
                                            if (windowFocused)
                                                showLoginErrorDialog(errorMessage.toString(), requireActivity())
                                        } else {
                                            if (windowFocused) {
                                                // Otherwise only result.error.message.value is
                                                // shown, and nothing is shown when it is absent.
                                                val errorString = errorModel?.let { it.result?.error?.message?.value }
                                                if (errorString != null)
                                                    showLoginErrorDialog(errorString!!, requireActivity())
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Failures are only logged and clear the loaders; the request stays pending on the
            // server and in the list.
            val errorListener = Response.ErrorListener { error ->
                val stringResponse: String = error.toString()
                Log.d("TAG", "the string response is $stringResponse")
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pipo_add.isRefreshing = false
            }
            val postRequest: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST,
                url,
                null,
                listener,
                errorListener
            ) {
                override fun getBody(): ByteArray? {
                    val jsonStringRequest = JSONObject()

                    // modified_by in this body comes from the stored Username preference, not from
                    // the modifiedBy argument.
                    val user = Prefs.getStringPref(sharedPreferences, Prefs.Username)
                    var fullEmail = ""
                    var userName = ""
                    if (activity != null) {
                        val accountManager = AccountManager.get(requireContext())
                        try {
                            val sAccount = accountManager.getAccountsByType("com.obridex.sam")[0]
                            userName = accountManager.getUserData(sAccount, ConstantValues.msToken)
                            try {
                                fullEmail = accountManager.getUserData(sAccount, ConstantValues.EAMIL)
                            } catch (ex: Exception) {
                            }
                        } catch (ex: Exception) {
                        }
                    }

                    // These six keys form the approve body; email and token are empty strings when
                    // the account lookup fails.
                    jsonStringRequest.put("employee_id", empid)
                    jsonStringRequest.put("email", fullEmail)
                    jsonStringRequest.put("tocken", userName)
                    jsonStringRequest.put("request_id", requestId)
                    jsonStringRequest.put("remarks", remarks)
                    jsonStringRequest.put("modified_by", user)

                    return jsonStringRequest.toString().toByteArray()
                }

                // Approve adds the session headers read in onCreateView to the API key; if the
                // fragment has no activity, no headers are sent.
                override fun getHeaders(): MutableMap<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    if (activity != null) {
                        var userXAPIKey = ""
                        val accountManager = AccountManager.get(requireContext())
                        try {
                            val sAccount = accountManager.getAccountsByType("com.obridex.sam")[0]
                            userXAPIKey = accountManager.getUserData(sAccount, ConstantValues.xapiKey)
                        } catch (ex: Exception) {
                        }

                        headers["X-AppApiKey"] = userXAPIKey.toString()
                        headers["SessionID"] = sessionID
                        headers["x-csrf-token"] = TOKEN
                        // The X-Requested-With header is sent with the fixed value
                        // "application/xml".
                        headers["X-Requested-With"] = "application/xml"
                    }

                    return headers
                }
            }
            // Sent once with a 100 second timeout, as with the list load.
            postRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            AppSingleton.getInstance(requireContext())?.addToRequestQueue(postRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts the rejection for one request; it works like callingApproveRequest, but hits the
     * reject endpoint and shows a rejection message.
     */
    private fun callingRejectRequest(requestId: String,
                                     remarks: String,
                                     modifiedBy: String,
                                     comments: String,
                                     action: String,
                                     requesterEmail: String,
                                     requesterName: String,
                                     empid: String,) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url = APIURLS.RejectAttendanceCorrection
            // The raw reject response is logged before it is handled.
            val listener = Response.Listener<JSONObject> { response ->
                Log.d("TAG", "AC Reject Response $response")
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pipo_add.isRefreshing = false
                if (response != null) {
                    if (response.toString().contains("StatusCode")) {
                        val jsonObject = JSONObject(response.toString())
                        val errorMessage = jsonObject.get("ErrorMessage")
                        val status = jsonObject["StatusCode"]

                        if (status != null && activity != null) {
                            // Here the reload is queued before the message dialog, the reverse of
                            // the approve order; both responses arrive later in any case.
                            if (status == 200 || status == 201) {
                                gettingPendingAC(
                                    tv_start_date.text.toString(),
                                    tv_end_date.text.toString(),
                                )
                                showLoginErrorDialog("Attendance Correction has been Rejected", requireActivity())
                            } else {
                                if (requireActivity() != null) {
                                    val errorModel: ErrorModel.Base? = Gson().fromJson(
                                        response.toString(),
                                        ErrorModel.Base::class.java
                                    )

                                    if (view != null) {
                                        var windowFocused = false
                                        var viewGroup = view as ViewGroup
                                        viewGroup.children.forEach {
                                            if (it.hasWindowFocus()) {
                                                windowFocused = true
                                                return@forEach
                                            }
                                        }

                                        // Error display follows the same rules as approve:
                                        // ErrorMessage when there is no result, otherwise the
                                        // nested message value.
                                        if (errorModel!!.result == null) {
                                            if (windowFocused)
                                                showLoginErrorDialog(errorMessage.toString(), requireActivity())
                                        } else {
                                            if (windowFocused) {
                                                val errorString = errorModel?.let { it.result?.error?.message?.value }
                                                if (errorString != null)
                                                    showLoginErrorDialog(errorString!!, requireActivity())
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val errorListener = Response.ErrorListener { error ->
                val stringResponse: String = error.toString()
                Log.d("TAG", "the string response is $stringResponse")
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pipo_add.isRefreshing = false
            }
            val postRequest: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST,
                url,
                null,
                listener,
                errorListener
            ) {
                override fun getBody(): ByteArray? {
                    var fullEmail = ""
                    var userName = ""

                    // This body has no activity check, unlike the approve body, so requireContext
                    // is called directly.
                    val accountManager = AccountManager.get(requireContext())
                    try {
                        val sAccount = accountManager.getAccountsByType("com.obridex.sam")[0]
                        userName = accountManager.getUserData(sAccount, ConstantValues.msToken)
                        try {
                            fullEmail = accountManager.getUserData(sAccount, ConstantValues.EAMIL)
                        } catch (ex: Exception) {
                        }
                    } catch (ex: Exception) {
                    }

                    val jsonStringRequest = JSONObject()
                    jsonStringRequest.put("employee_id", empid)
                    jsonStringRequest.put("email", fullEmail)
                    jsonStringRequest.put("tocken", userName)
                    jsonStringRequest.put("request_id", requestId)
                    jsonStringRequest.put("remarks", remarks)
                    // modified_by here is the account email, while approve sends the stored
                    // Username.
                    jsonStringRequest.put("modified_by", fullEmail)

                    return jsonStringRequest.toString().toByteArray()
                }

                override fun getHeaders(): MutableMap<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    if (activity != null) {
                        var userXAPIKey = ""
                        val accountManager = AccountManager.get(requireContext())
                        try {
                            val sAccount = accountManager.getAccountsByType("com.obridex.sam")[0]
                            userXAPIKey = accountManager.getUserData(sAccount, ConstantValues.xapiKey)
                        } catch (ex: Exception) {
                        }

                        // Same header set as approve, including the session values captured in
                        // onCreateView.
                        headers["X-AppApiKey"] = userXAPIKey.toString()
                        headers["SessionID"] = sessionID
                        headers["x-csrf-token"] = TOKEN
                        headers["X-Requested-With"] = "application/xml"
                    }

                    return headers
                }
            }
            postRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            AppSingleton.getInstance(requireContext())?.addToRequestQueue(postRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Sends a push notification about one request to the requester's email through the single-user
     * notification endpoint, and shows an error dialog only when the reply carries a non-200
     * status.
     */
    fun sendingNotificationToManager(requestId: String,
                                     title: String,
                                     requesterName: String,
                                     requesterEmail: String,) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            // This method turns on the refresh indicator itself, so its listeners are what clear
            // it.
            swipe_container_pipo_add.isRefreshing = true
            val url = APIURLS.SendNotificationToSingleUser
            val listener = Response.Listener<JSONObject> { response ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pipo_add.isRefreshing = false
                if (response != null) {
                    if (response.toString().contains("StatusCode")) {
                        val jsonObject = JSONObject(response.toString())
                        // Replies must contain both "StatusCode" and "Timestamp" to be checked;
                        // any other reply only hides the loaders.
                        if (jsonObject.toString().contains("Timestamp")) {
                            val errorMessage = jsonObject.get("ErrorMessage")
                            val statusCode: Any = jsonObject["StatusCode"]
                            // Any status value other than a boxed 200, including a string, counts
                            // as a failure here.
                            if (statusCode != 200 && view != null) {
                                var windowFocused = false
                                var viewGroup = view as ViewGroup
                                viewGroup.children.forEach {
                                    if (it.hasWindowFocus()) {
                                        windowFocused = true
                                        return@forEach
                                    }
                                }
                                if (windowFocused) {
                                    // When ErrorMessage is null or JSON null, a fixed
                                    // session-expired message is shown instead.
                                    if (errorMessage != null && errorMessage != JSONObject.NULL)
                                        showLoginErrorDialog(errorMessage.toString(), requireActivity())
                                    else
                                        showLoginErrorDialog("Session has been expired please login again", requireActivity())
                                }
                            }
                        }
                    }
                }
            }
            val errorListener = Response.ErrorListener { error ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pipo_add.isRefreshing = false
            }
            val postRequest: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST,
                url,
                null,
                listener,
                errorListener
            ) {
                override fun getBody(): ByteArray? {
                    val jsonStringRequest = JSONObject()
                    var fullName = ""
                    if (activity != null) {
                        val accountManager = AccountManager.get(requireContext())
                        try {
                            val sAccount = accountManager.getAccountsByType("com.obridex.sam")[0]
                            // The sender's full name comes from the account; if the lookup fails,
                            // it stays empty and the message ends with "from ".
                            fullName = accountManager.getUserData(sAccount, ConstantValues.fullName)
                        } catch (ex: Exception) {
                        }
                        try {
                            jsonStringRequest.put("Title", title)
                            // For a title T and a full name N, the message reads "T from N", and
                            // PayLoad carries the request id.
                            jsonStringRequest.put("Message", "$title from $fullName")
                            jsonStringRequest.put("PayLoad", requestId)
                            jsonStringRequest.put("NotificationType", "Attendance Correction approve reject")
                            jsonStringRequest.put("email", requesterEmail)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    return jsonStringRequest.toString().toByteArray()
                }

                override fun getHeaders(): MutableMap<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    val accountManager = AccountManager.get(requireContext())
                    var userXAPIKey = ""

                    try {
                        val sAccount = accountManager.getAccountsByType("com.obridex.sam")[0]
                        userXAPIKey = accountManager.getUserData(sAccount, ConstantValues.xapiKey)
                    } catch (ex: Exception) {
                    }

                    // Only the API key header is sent, as in the list load.
                    headers["X-AppApiKey"] = userXAPIKey.toString()
                    return headers
                }
            }
            postRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            // As in gettingPendingAC, a missing activity makes the !! throw, and the catch below
            // logs the exception.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(postRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
