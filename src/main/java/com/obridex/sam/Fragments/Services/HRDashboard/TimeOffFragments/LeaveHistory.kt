/*
 * Shows the signed-in user's leave history for a date range and lets the user view, cancel or edit
 * single leave requests. The date range lives as text in six day, month and year fields, and every
 * reload turns those fields into two timestamps and POSTs them with the user id from the
 * AccountManager. Tapping a row first fetches that row's attachment, then opens a details dialog.
 * From the dialog, cancel goes through a confirm dialog, a cancel POST and a success alert that
 * reloads the list. Edit opens another activity and reloads when it returns "okay". All three
 * requests share one spinner, overlay and refresh indicator, and the isItemClick flag blocks a
 * second row tap until the attachment request answers.
 */
package com.obridex.sam.Fragments.Services.HRDashboard.TimeOffFragments

import android.accounts.AccountManager
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.DefaultRetryPolicy
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.Services.HRDashboard.EditLeaveRequest
import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.TimeOff.LeaveHistory.LeaveHistoryTopAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomInerListItemClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.HR.TimeOff.LeaveHistory.GetAttachmentModel
import com.obridex.sam.Models.Services.HR.TimeOff.LeaveHistory.LeavesHistoryModel
import com.obridex.sam.Models.Services.Procurement.GRN.GRNListModel
import com.obridex.sam.Models.Services.Procurement.SES.SESListModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements OnRefreshListener so that the swipe gesture on the list container calls onRefresh,
 * which reloads the same range the fields show.
 */
class LeaveHistory : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    lateinit var swipe_container_leave_history: SwipeRefreshLayout
    lateinit var rc_leave_history: RecyclerView
    lateinit var spin_kit: SpinKitView
    lateinit var rl_bg: RelativeLayout
    lateinit var ll_data_not_found: LinearLayout
    lateinit var ll_api_not_found: LinearLayout
    lateinit var ll_start_date: LinearLayout
    lateinit var ll_end_date: LinearLayout
    lateinit var ll_generate: LinearLayout
    /**
     * The six date fields are the only store of the chosen range: each reload reads their text as
     * is, with no padding or validation, and joins it in year-month-day order.
     */
    lateinit var et_start_date_day: EditText
    lateinit var et_start_date_month: EditText
    lateinit var et_start_date_year: EditText
    lateinit var et_end_date_day: EditText
    lateinit var et_end_date_month: EditText
    lateinit var et_end_date_year: EditText
    /**
     * Read in onCreateView before any view is inflated; themDark is filled from it with
     * Prefs.themDark at that point.
     */
    lateinit var sharedPreferences: SharedPreferences
    var themDark: Boolean = false
    /**
     * Set true when a row tap starts an attachment request and set false again in that request's
     * response and error callbacks, so taps made while the request is in flight are ignored.
     */
    var isItemClick: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The preference file is opened with MODE_PRIVATE under Prefs.PREF_NAME, and the theme
        // flag is taken from it once per view creation.
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        val view: View = inflater.inflate(R.layout.layout_fragment_leave_history, container, false)
        // Must run first: the setup calls after it touch lateinit views, and reading one before
        // init assigns it throws UninitializedPropertyAccessException.
        init(view)
        // The first load is posted rather than run at once, so it runs after startDateClick and
        // endDateClick below have filled the default dates into the fields.
        swipListLoader()
        generateDateClick()
        startDateClick()
        endDateClick()

        return view
    }

    fun init(view: View) {

        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)
        rc_leave_history = view.findViewById(R.id.rc_leave_history)
        swipe_container_leave_history = view.findViewById(R.id.swipe_container_leave_history)
        ll_data_not_found = view.findViewById(R.id.ll_data_not_found)
        ll_api_not_found = view.findViewById(R.id.ll_api_not_found)
        ll_start_date = view.findViewById(R.id.ll_start_date)
        ll_end_date = view.findViewById(R.id.ll_end_date)
        ll_generate = view.findViewById(R.id.ll_generate)
        et_start_date_day = view.findViewById(R.id.et_start_date_day)
        et_start_date_month = view.findViewById(R.id.et_start_date_month)
        et_start_date_year = view.findViewById(R.id.et_start_date_year)
        et_end_date_day = view.findViewById(R.id.et_end_date_day)
        et_end_date_month = view.findViewById(R.id.et_end_date_month)
        et_end_date_year = view.findViewById(R.id.et_end_date_year)
        // A vertical LinearLayoutManager is attached here, but the adapter is only set later, in
        // settingAdapter, once a history response arrives.
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rc_leave_history!!.layoutManager = layoutManager


    }

    /**
     * Wires the swipe container to this fragment, sets its four spinner colours and queues the
     * initial history load.
     */
    private fun swipListLoader() {
        swipe_container_leave_history!!.setOnRefreshListener(this)
        swipe_container_leave_history!!.setColorSchemeResources(
            R.color.home_red_2,
            R.color.home_orange,
            R.color.home_green,
            R.color.home_blue
        )
        // post queues the runnable on the view's message queue, so it runs after onCreateView has
        // returned and all date defaults are in place.
        swipe_container_leave_history!!.post(
            Runnable {
                // Turns the refresh indicator on right away; gettingLeaveHistory sets it again and
                // its callbacks turn it off.
                swipe_container_leave_history!!.isRefreshing = true
                if (activity != null) {
                    // Uses the first account of the app's account type. With no such account, the
                    // [0] index throws, the catch leaves userId empty, and the request is still
                    // sent.
                    val accountManager = AccountManager.get(requireContext())
                    var userId = ""
                    try {
                        val account = accountManager.getAccountsByType("com.obridex.sam")[0]
                        userId = accountManager.getUserData(account, ConstantValues.userId)
                    } catch (e: java.lang.Exception) {
                        userId = ""
                    }

                    // Every path that calls gettingLeaveHistory passes the stored id through
                    // ConstantFunctions.removeLeadingZeros first, so the server always gets the id
                    // in the same form.
                    userId = ConstantFunctions.removeLeadingZeros(userId)

                    val startDay = et_start_date_day!!.getText().toString()
                    val startMonth = et_start_date_month!!.getText().toString()
                    val startYear = et_start_date_year!!.getText().toString()
                    val endDay = et_end_date_day!!.getText().toString()
                    val endMonth = et_end_date_month!!.getText().toString()
                    val endYear = et_end_date_year!!.getText().toString()

                    // With day "dd", month "MM" and year "yyyy" in the fields, this gives
                    // "yyyy-MM-ddT23:00:00". The same fixed time of day is added to both ends of
                    // the range.
                    var startDate = "${startYear}-${startMonth}-${startDay}" + "T23:00:00"
                    var endDate = "${endYear}-${endMonth}-${endDay}" + "T23:00:00"
                    gettingLeaveHistory(userId, startDate, endDate)
                }

            }
        )
    }

    /**
     * The generate button re-reads the fields at tap time, so edits made through the date pickers
     * take effect only when it is pressed (or on a swipe refresh).
     */
    private fun generateDateClick() {
        ll_generate.setOnClickListener {
            if (activity != null) {
                val startDay = et_start_date_day!!.getText().toString()
                val startMonth = et_start_date_month!!.getText().toString()
                val startYear = et_start_date_year!!.getText().toString()
                val endDay = et_end_date_day!!.getText().toString()
                val endMonth = et_end_date_month!!.getText().toString()
                val endYear = et_end_date_year!!.getText().toString()

                var startDate = "${startYear}-${startMonth}-${startDay}" + "T23:00:00"
                var endDate = "${endYear}-${endMonth}-${endDay}" + "T23:00:00"

                // Same account lookup as the initial load: with no account the id falls back to an
                // empty string instead of stopping the request.
                val accountManager = AccountManager.get(requireContext())
                var userId = ""
                try {
                    val account = accountManager.getAccountsByType("com.obridex.sam")[0]
                    userId = accountManager.getUserData(account, ConstantValues.userId)
                } catch (e: java.lang.Exception) {
                    userId = ""
                }
                userId = ConstantFunctions.removeLeadingZeros(userId)

                gettingLeaveHistory(userId, startDate, endDate)
            }


        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is started,
     * as registerForActivityResult needs. The edit button in showDetailsDialog launches
     * EditLeaveRequest through it.
     */
    private val getResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val getResult = data?.getStringExtra("result")
                // Reloads only when the result code is RESULT_OK and the "result" extra equals
                // "okay". A missing extra makes getResult null, and the null-safe equals then
                // returns false, so no reload happens.
                if (getResult.equals("okay")) {
                    val startDay = et_start_date_day!!.getText().toString()
                    val startMonth = et_start_date_month!!.getText().toString()
                    val startYear = et_start_date_year!!.getText().toString()
                    val endDay = et_end_date_day!!.getText().toString()
                    val endMonth = et_end_date_month!!.getText().toString()
                    val endYear = et_end_date_year!!.getText().toString()

                    var startDate = "${startYear}-${startMonth}-${startDay}" + "T23:00:00"
                    var endDate = "${endYear}-${endMonth}-${endDay}" + "T23:00:00"
                    // The reload needs an attached activity for requireContext; when it is
                    // detached, the result is dropped without reloading.
                    if (activity != null) {
                        val accountManager = AccountManager.get(requireContext())
                        var userId = ""
                        try {
                            val account = accountManager.getAccountsByType("com.obridex.sam")[0]
                            userId = accountManager.getUserData(account, ConstantValues.userId)
                        } catch (e: java.lang.Exception) {
                            userId = ""
                        }
                        userId = ConstantFunctions.removeLeadingZeros(userId)
                        gettingLeaveHistory(userId, startDate, endDate)
                    }
                }
            }
        }

    /**
     * Builds a new adapter from the response groups on each successful history load, replacing
     * whatever the list showed before; an empty list clears the rows.
     */
    private fun settingAdapter(leave_history: List<LeavesHistoryModel.Result>) {
        try {
            val customInerListItemClick: CustomInerListItemClick = object : CustomInerListItemClick {
                // mPostion picks the outer group (a Result) and position picks the entry inside
                // that group's listOfLeaveHistory.
                override fun onSingleItemClick(view: View?, position: Int, mPostion: Int) {
                    if (!isItemClick) {
                        isItemClick = true
                        // The entry's externalCode becomes gettingAttachedFile's externalcode
                        // argument and the group's timeTypeName becomes its leaveType, which the
                        // dialog later shows as the leave type.
                        var leaveType = leave_history!!.get(mPostion)?.listOfLeaveHistory?.get(position)?.externalCode
                        var requestType = leave_history!!.get(mPostion)?.timeTypeName
                        var item = leave_history!!.get(mPostion)?.listOfLeaveHistory?.get(position)
                        // The attachment request is made only when all three values resolved;
                        // otherwise the tap ends here.
                        if (leaveType != null && requestType != null && item != null) {
                            gettingAttachedFile(leaveType, requestType, item)
                        }
                    }

                }

                // The listener interface requires these callbacks; long presses and the GRN and
                // SES item clicks do nothing on this screen.
                override fun onLongSingleItemClick(view: View?, position: Int) {

                }

                override fun onSingleItemClickGRN(
                    view: View?,
                    mPostion: Int,
                    position: Int,
                    listOfPoList: List<GRNListModel.ListOfPO>?
                ) {

                }

                override fun onSingleItemClickSES(
                    view: View?,
                    mPostion: Int,
                    position: Int,
                    listOfPoList: List<SESListModel.ListOfPO>?
                ) {

                }
            }
            // The adapter gets a mutable copy of the response list, so changes the adapter makes
            // do not reach the parsed model.
            val adapter = LeaveHistoryTopAdapter(requireActivity(), leave_history.toMutableList(), customInerListItemClick)
            rc_leave_history!!.adapter = adapter
            adapter!!.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills and shows the detail dialog for one leave entry. fileName is the attachment path
     * returned by gettingAttachedFile, or "" when there is none; externalcode is what a cancel
     * sends to the server.
     */
    private fun showDetailsDialog(
        leaveType: String,
        item: LeavesHistoryModel.ListOfLeaveHistory,
        fileHave: Boolean,
        fileName: String, externalcode: String
    ) {
        // A new Dialog is built on each call; the title bar is removed before setContentView, as
        // Dialog requires.
        val dialog = Dialog(requireActivity())
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.custome_layout_popup_leave_history_item)
        val ll_leave_cancel_edit: LinearLayoutCompat = dialog.findViewById(R.id.ll_leave_cancel_edit)
        val rl_cancel_leave_history: RelativeLayout = dialog.findViewById(R.id.rl_cancel_leave_history)
        val rl_edit_leave_history: RelativeLayout = dialog.findViewById(R.id.rl_edit_leave_history)
        val rl_cancel_bt_dialog: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)
        val tv_leave_type: TextView = dialog.findViewById(R.id.tv_leave_type)
        val tv_status: TextView = dialog.findViewById(R.id.tv_status)
        val tv_start_date: TextView = dialog.findViewById(R.id.tv_start_date)
        val tv_end_date: TextView = dialog.findViewById(R.id.tv_end_date)
        val tv_returning_to_work: TextView = dialog.findViewById(R.id.tv_returning_to_work)
        val tv_requesting: TextView = dialog.findViewById(R.id.tv_requesting)
        val tv_comments: TextView = dialog.findViewById(R.id.tv_comments)
        val tv_file_name: TextView = dialog.findViewById(R.id.tv_file_name)
        val view_status: View = dialog.findViewById(R.id.view_status)
        val iv_doc_img: ImageView = dialog.findViewById(R.id.iv_doc_img)

        var status = item?.approvalStatus
        // The cancel/edit row is made visible for every entry, whatever its status.
        ll_leave_cancel_edit.visibility = View.VISIBLE

        var startDate = item?.startDate
        var endDate = item?.endDate
        var duration = item?.quantityInDays
        var comments = item?.comment
        var filePath = ""

        var actualReturn = item?.loaActualReturnDate

        // An empty fileName skips the whole attachment block, so the name stays blank, the icon
        // keeps its layout default and tapping it opens nothing.
        if (fileName?.length!! > 0) {
            // Strips every "~" and splits on "/", then shows the third segment. For example
            // "~/docs/leave.pdf" becomes "/docs/leave.pdf", which splits into "", "docs" and
            // "leave.pdf", so "leave.pdf" is shown. The path needs at least three segments.
            var fileName = fileName.replace("~", "")
            var fileSpilt = fileName.split("/")
            var fileNamesOnly = fileSpilt!!.get(2)
            tv_file_name.setText(fileNamesOnly)
            // Pick the icon from the file extension
            if (fileNamesOnly.contains("txt", ignoreCase = true)) {
                // The checks are substring matches tried in order and the first hit wins, so a
                // name like "pdf_notes.txt" gets the text icon, because the "txt" test comes
                // first.
                iv_doc_img.setImageResource(R.drawable.files)
                iv_doc_img.imageTintList =
                    ContextCompat.getColorStateList(requireActivity(), R.color.home_dark)
            } else if (fileNamesOnly.contains("pdf", ignoreCase = true)) {
                iv_doc_img.setImageResource(R.drawable.pdf)
            } else if (fileNamesOnly.contains("docx", ignoreCase = true)) {
                iv_doc_img.setImageResource(R.drawable.docx)
            } else if (fileNamesOnly.contains("txt", ignoreCase = true)) {
                iv_doc_img.setImageResource(R.drawable.docx)
            } else if (fileNamesOnly.contains("xlsx", ignoreCase = true) || fileNamesOnly.contains(
                    "xls", ignoreCase = true
                )
            ) {
                iv_doc_img.setImageResource(R.drawable.xls)
            } else if (fileNamesOnly.contains("jpg", ignoreCase = true) || fileNamesOnly.contains(
                    "jpeg", ignoreCase = true
                ) || fileNamesOnly.contains("png", ignoreCase = true)
            ) {
                iv_doc_img.setImageResource(R.drawable.picture)
            }
            // The stripped path (for example "/docs/leave.pdf") is appended to APIURLS.BASEURL
            // when the icon is tapped.
            filePath = fileName
            iv_doc_img.setOnClickListener {
                // ACTION_VIEW with the built URL lets the system pick an app to open the file.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(APIURLS.BASEURL + filePath))
                startActivity(intent)
            }

        }
        var date = ""
        var finalStartDate = ""
        var finalEndDate = ""
        var finalActualReturnDate = ""
        // Each date goes through parseDateToWBHistory only when it is present and non-empty;
        // otherwise its text view shows an empty string.
        if (startDate != null && startDate.length > 0) {
            date = ConstantFunctions.parseDateToWBHistory(startDate)
            finalStartDate = date
        }
        if (endDate != null && endDate.length > 0) {
            date = ConstantFunctions.parseDateToWBHistory(endDate)
            finalEndDate = date
        }
        if (actualReturn != null && actualReturn.length > 0) {
            date = ConstantFunctions.parseDateToWBHistory(actualReturn)
            finalActualReturnDate = date
        }

        tv_leave_type.setText(leaveType)
        tv_status.setText(status)
        tv_start_date!!.setText(finalStartDate)
        tv_end_date!!.setText(finalEndDate)
        tv_status!!.setText(item?.approvalStatus)
        // The day count is shown as its string form followed by " Days".
        tv_requesting!!.setText("${duration} Days")
        tv_comments!!.setText(comments)
        tv_returning_to_work!!.setText(finalActualReturnDate)

        // Colour rule for the status text and dot: "Cancelled" and "Rejected" are red, "Approved"
        // is green, and any other value, including a null status, is orange. Case is ignored.
        if (status.equals("Cancelled", ignoreCase = true)) {
            tv_status.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_red_2
                )
            )
            view_status.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_red_2
                )
            )
        } else if (status.equals("Rejected", ignoreCase = true)) {
            tv_status.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_red_2
                )
            )
            view_status.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_red_2
                )
            )
        } else if (status.equals("Approved", ignoreCase = true)) {
            tv_status.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_green
                )
            )
            view_status.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_green
                )
            )
        } else {
            tv_status.setTextColor(
                ContextCompat.getColor(requireActivity(), R.color.home_orange)
            )
            view_status.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_orange
                )
            )
        }


        // The details dialog is dismissed before the confirm dialog opens, so only one dialog is
        // on screen at a time.
        rl_cancel_leave_history.setOnClickListener {
            dialog!!.dismiss()
            cancelAlert(externalcode)
        }
        // Passes the entry's fields as extras to EditLeaveRequest. Launching through getResult
        // means that a return of RESULT_OK with "okay" reloads the list.
        rl_edit_leave_history.setOnClickListener {
            dialog!!.dismiss()
            val intent = Intent(requireActivity(), EditLeaveRequest::class.java)
            intent.putExtra("externalCode", item?.externalCode)
            intent.putExtra("startDate", item?.startDate)
            intent.putExtra("wfRID", item?.workflowRequestId)
            intent.putExtra("requestType", leaveType)
            intent.putExtra("endDate", item?.endDate)
            intent.putExtra("comments", item?.comment)
            intent.putExtra("timeType", item?.timeType)
            intent.putExtra("approvalStatus", item?.approvalStatus)
            getResult.launch(intent)
        }
        rl_cancel_bt_dialog.setOnClickListener {
            dialog!!.dismiss()
        }
        // Tapping outside the dialog or pressing back dismisses it.
        dialog!!.setCancelable(true)
        val window: Window = dialog.getWindow()!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.attributes.windowAnimations = R.style.DilaogItem
        // The dialog takes 90% of the screen width and 80% of its height; on a 1080×2400 pixel
        // screen that is 972×1920.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.80).toInt()
        window.setLayout(width, height)
        // The dialog is shown only if one of the fragment root's direct children has window focus.
        // Otherwise it is built but never shown, for example when another window is in front.
        var showDialog = false
        if (view != null) {
            for (viewsv in (requireView() as ViewGroup).children) {
                if (viewsv!!.hasWindowFocus()) {
                    showDialog = true
                    break
                }
            }
        }
        if (showDialog) {
            dialog!!.show()
        }
    }

    /**
     * POSTs the user id and date range to APIURLS.LeavesHistory and, on a 200 answer, hands the
     * result groups to settingAdapter. Every reload path in this fragment ends here.
     */
    private fun gettingLeaveHistory(userId: String, startDate: String, endDate: String) {
        try {
            // Each request shows the spinner and background overlay and hides the not-found panels.
            // Both the response and the error callback hide the spinner and overlay again.
            spin_kit!!.visibility = View.VISIBLE
            rl_bg!!.visibility = View.VISIBLE
            swipe_container_leave_history!!.isRefreshing = true
            ll_data_not_found!!.visibility = View.GONE
            ll_api_not_found.visibility = View.GONE
            val url: String? = APIURLS.LeavesHistory
            // The constructor body is null because the JSON payload comes from the getBody
            // override below.
            val stringRequest: JsonObjectRequest = object : JsonObjectRequest(Method.POST, url, null,
                { response ->
                    spin_kit!!.visibility = View.GONE
                    rl_bg!!.visibility = View.GONE
                    swipe_container_leave_history!!.isRefreshing = false
                    // A response whose text lacks "StatusCode" only clears the loading indicators;
                    // no list update and no message follow.
                    if (response?.toString()?.contains("StatusCode") == true) {
                        // ErrorMessage, StatusCode and Result are read up front; JSONObject.get
                        // throws JSONException if any of them is absent.
                        val jsonObj = JSONObject(response?.toString())
                        val errorMsg = jsonObj!!.get("ErrorMessage")
                        val statusCode = jsonObj!!.get("StatusCode")
                        val result = jsonObj!!.get("Result")
                        if (activity != null) {
                            // StatusCode is compared as a boxed number: a JSON integer 200
                            // matches, while a string "200" would not and falls into the error
                            // branch.
                            if (statusCode == 200) {
                                val base = Gson().fromJson(
                                    response?.toString(),
                                    LeavesHistoryModel.Base::class.java
                                )

                                if (base.result != null) {
                                    var resultLeaveHistory = base.result
                                    // An empty result shows the not-found panel, and the adapter
                                    // is still replaced so the old rows disappear.
                                    if (resultLeaveHistory.isEmpty()) {
                                        ll_data_not_found!!.visibility = View.VISIBLE
                                    }
                                    settingAdapter(resultLeaveHistory)
                                }
                            } else {
                                // A response containing "value" is parsed as ErrorModel. A null
                                // result there falls back to the top-level ErrorMessage; otherwise
                                // the nested error.message.value is shown, and nothing is shown if
                                // that value is null.
                                if (response?.toString()!!.contains("value")) {
                                    val base = Gson().fromJson(response?.toString(), ErrorModel.Base::class.java)
                                    // Like the details dialog, the error dialog in this branch
                                    // appears only while a child of the fragment root has window
                                    // focus.
                                    var showDialog = false
                                    if (view != null) {
                                        for (view in (requireView() as ViewGroup).children) {
                                            if (view!!.hasWindowFocus()) {
                                                showDialog = true
                                                break
                                            }
                                        }
                                    }
                                    if (base.result == null) {
                                        if (showDialog) {
                                            ConstantFunctions.showLoginErrorDialog(errorMsg.toString(), requireActivity())
                                        }
                                    } else {
                                        if (showDialog) {
                                            val sms = base?.result?.error?.message?.value
                                            if (sms != null) {
                                                ConstantFunctions.showLoginErrorDialog(sms, requireActivity())
                                            }
                                        }
                                    }


                                } else {
                                    // Without "value" in the text, the top-level ErrorMessage is
                                    // shown with no window-focus check.
                                    ConstantFunctions.showLoginErrorDialog(errorMsg.toString(), requireActivity())
                                }

                            }
                        }
                    }

                }, { error ->
                    spin_kit!!.visibility = View.GONE
                    // A network failure stops the spinner, overlay and refresh indicator and shows
                    // the api-not-found panel; the list keeps its previous rows.
                    rl_bg!!.visibility = View.GONE
                    swipe_container_leave_history!!.isRefreshing = false
                    ll_api_not_found.visibility = View.VISIBLE

                }
            ) {
                // The body is JSON with UserId, StartDate and EndDate, for example
                // {"UserId":"…","StartDate":"yyyy-MM-ddT23:00:00","EndDate":"…"}, encoded with the
                // platform default charset by toByteArray.
                override fun getBody(): ByteArray {
                    val jsonObj = JSONObject()
                    try {
                        jsonObj.put("UserId", userId)
                        jsonObj.put("StartDate", startDate)
                        jsonObj.put("EndDate", endDate)

                    } catch (error: JSONException) {
                        error.printStackTrace()
                    }
                    val body: String = jsonObj.toString()
                    return body.toByteArray()
                }

                // Header values come from the same account as the user id. If the fragment is
                // detached, an empty map is returned and the request goes out with no auth
                // headers.
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    if (activity != null) {
                        val accountManager = AccountManager.get(requireContext())
                        var sftoken = ""
                        var xapikey = ""
                        var email = ""
                        // A failed lookup leaves the following values empty
                        try {
                            // A failure in an outer lookup skips the inner ones, so a missing
                            // token also leaves the API key and email empty.
                            val account = accountManager.getAccountsByType("com.obridex.sam")[0]
                            sftoken = accountManager.getUserData(account, ConstantValues.sfToken)
                            try {
                                xapikey = accountManager.getUserData(account, ConstantValues.xapiKey)
                                try {
                                    email = accountManager.getUserData(account, ConstantValues.EAMIL)
                                } catch (e: java.lang.Exception) {
                                }
                            } catch (e: java.lang.Exception) {
                                xapikey = ""
                            }
                        } catch (e: java.lang.Exception) {
                            sftoken = ""
                        }

                        // The email header's name comes from ConstantValues.Email, while its value
                        // is read under ConstantValues.EAMIL.
                        params[ConstantValues.Email] = email
                        params["X-AppApiKey"] = xapikey.toString()
                        params["Token"] = sftoken.toString()
                    }
                    return params
                }
            }
            // The timeout is 100000 ms with 0 retries, so each request is tried once and a timeout
            // goes straight to the error callback.
            stringRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            // All requests go through the app-wide AppSingleton queue obtained with the activity
            // context.
            val queue: AppSingleton = AppSingleton.getInstance(requireActivity())!!
            queue.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * POSTs the entry's externalCode as RequestLeaveId to APIURLS.DeleteRequestLeave. The id
     * travels from settingAdapter through gettingAttachedFile, showDetailsDialog and cancelAlert.
     */
    private fun cancellingLeaveRequest(leaveRequestId: String) {
        try {
            spin_kit!!.visibility = View.VISIBLE
            rl_bg!!.visibility = View.VISIBLE
            swipe_container_leave_history!!.isRefreshing = true
            // Unlike the history load, this request leaves the api-not-found panel as it is.
            ll_data_not_found!!.visibility = View.GONE
            val url: String? = APIURLS.DeleteRequestLeave
            val stringRequest: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST, url, null,
                { response ->
                    spin_kit!!.visibility = View.GONE
                    rl_bg!!.visibility = View.GONE
                    swipe_container_leave_history!!.isRefreshing = false
                    if (response?.toString()?.contains("StatusCode") == true) {
                        val jsonObj = JSONObject(response?.toString())
                        val errorMsg = jsonObj!!.get("ErrorMessage")
                        val statusCode = jsonObj!!.get("StatusCode")
                        if (activity != null) {
                            // On success, the list is not reloaded here; the reload happens when
                            // the user taps OK in successAlert.
                            if (statusCode == 200) {
                                successAlert()
                            } else {
                                // Error responses follow the same "value" test, ErrorModel
                                // fallback and window-focus check as the history load.
                                if (response?.toString()!!.contains("value")) {
                                    val base = Gson().fromJson(
                                        response?.toString(),
                                        ErrorModel.Base::class.java
                                    )
                                    var showDialog = false
                                    if (view != null) {
                                        for (view in (requireView() as ViewGroup).children) {
                                            if (view!!.hasWindowFocus()) {
                                                showDialog = true
                                                break
                                            }
                                        }
                                    }
                                    if (base.result == null) {
                                        if (showDialog) {
                                            ConstantFunctions.showLoginErrorDialog(errorMsg.toString(), requireActivity())
                                        }
                                    } else {
                                        if (showDialog) {
                                            val sms = base?.result?.error?.message?.value
                                            if (sms != null) {
                                                ConstantFunctions.showLoginErrorDialog(sms, requireActivity())
                                            }
                                        }
                                    }


                                } else {
                                    ConstantFunctions.showLoginErrorDialog(errorMsg.toString(), requireActivity())
                                }

                            }
                        }
                    }

                }, { error ->
                    spin_kit!!.visibility = View.GONE
                    rl_bg!!.visibility = View.GONE
                    swipe_container_leave_history!!.isRefreshing = false

                }
            ) {
                override fun getBody(): ByteArray {
                    val jsonObj = JSONObject()
                    try {
                        // The payload holds only RequestLeaveId; user identity is carried in the
                        // headers.
                        jsonObj.put("RequestLeaveId", leaveRequestId)

                    } catch (error: JSONException) {
                        error.printStackTrace()
                    }
                    val body: String = jsonObj.toString()
                    return body.toByteArray()
                }

                // Same header construction as in gettingLeaveHistory: token, API key and email
                // from the first account, all left empty when the fragment is detached.
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    if (activity != null) {
                        val accountManager = AccountManager.get(requireContext())
                        var sftoken = ""
                        var xapikey = ""
                        var email = ""
                        // A failed lookup leaves the following values empty
                        try {
                            val account = accountManager.getAccountsByType("com.obridex.sam")[0]
                            sftoken = accountManager.getUserData(account, ConstantValues.sfToken)
                            try {
                                xapikey = accountManager.getUserData(account, ConstantValues.xapiKey)
                                try {
                                    email = accountManager.getUserData(account, ConstantValues.EAMIL)
                                } catch (e: java.lang.Exception) {
                                }
                            } catch (e: java.lang.Exception) {
                                xapikey = ""
                            }
                        } catch (e: java.lang.Exception) {
                            sftoken = ""
                        }

                        params[ConstantValues.Email] = email
                        params["X-AppApiKey"] = xapikey.toString()
                        params["Token"] = sftoken.toString()
                    }
                    return params
                }
            }
            stringRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            val queue: AppSingleton = AppSingleton.getInstance(requireActivity())!!
            queue.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called by the swipe gesture; reloads the range currently shown in the fields, with the same
     * id lookup as the other reload paths.
     */
    override fun onRefresh() {
        val startDay = et_start_date_day!!.getText().toString()
        val startMonth = et_start_date_month!!.getText().toString()
        val startYear = et_start_date_year!!.getText().toString()
        val endDay = et_end_date_day!!.getText().toString()
        val endMonth = et_end_date_month!!.getText().toString()
        val endYear = et_end_date_year!!.getText().toString()

        var startDate = "${startYear}-${startMonth}-${startDay}" + "T23:00:00"
        var endDate = "${endYear}-${endMonth}-${endDay}" + "T23:00:00"
        // The fields are read before this check, but the request is made only while an activity is
        // attached.
        if (activity != null) {
            val accountManager = AccountManager.get(requireContext())
            var userId = ""
            try {
                val account = accountManager.getAccountsByType("com.obridex.sam")[0]
                userId = accountManager.getUserData(account, ConstantValues.userId)
            } catch (e: java.lang.Exception) {
                userId = ""
            }
            userId = ConstantFunctions.removeLeadingZeros(userId)
            gettingLeaveHistory(userId, startDate, endDate)
        }
    }

    /**
     * Fills the start fields from back30DaysDateFromCurrentDay, splitting its text on "/" and
     * taking day, month and year as indices 0, 1 and 2, then makes the start row open a date
     * picker.
     */
    private fun startDateClick() {
        val back30Days = ConstantFunctions.back30DaysDateFromCurrentDay()
        val spiltDate = back30Days.split("/")

        et_start_date_day!!.setText(spiltDate[0])
        et_start_date_month!!.setText(spiltDate[1])
        et_start_date_year!!.setText(spiltDate[2])

        // The picker's calendar starts at today, not at the default above, and keeps the last
        // picked date for the next time it opens.
        val calStartDate = Calendar.getInstance()
        val startDateListener = DatePickerDialog.OnDateSetListener {
                view, year, month, day ->
            calStartDate.set(Calendar.YEAR, year)
            // DatePickerDialog reports the month 0-based, as Calendar.MONTH stores it, and the
            // "MM" format prints it 1-based: a picked month of 2 is written to the field as "03".
            calStartDate.set(Calendar.MONTH, month)
            calStartDate.set(Calendar.DAY_OF_MONTH, day)
            val sdf = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
            val sdf2 = SimpleDateFormat("dd", Locale.US)
            val sdf3 = SimpleDateFormat("MM", Locale.US)
            val sdf4 = SimpleDateFormat("yyyy", Locale.US)


            // "dd" and "MM" pad to two digits and "yyyy" gives four, so a picked date always fills
            // the fields with fixed-width text.
            et_start_date_day!!.setText(sdf2.format(calStartDate.time))
            et_start_date_month!!.setText(sdf3.format(calStartDate.time))
            et_start_date_year!!.setText(sdf4.format(calStartDate.time))
        }

        // Each tap builds a new DatePickerDialog in the datepicker style, opened on the calendar's
        // current values.
        ll_start_date.setOnClickListener {
            DatePickerDialog(requireActivity(),
                R.style.datepicker,
                startDateListener,
                calStartDate.get(Calendar.YEAR),
                calStartDate.get(Calendar.MONTH),
                calStartDate.get(Calendar.DAY_OF_MONTH)
            ).show()

        }
    }

    /**
     * Fills the end fields from add72DaysDateFromCurrentDay through the getDD, getMM and getYYYY
     * helpers, then makes the end row open a date picker.
     */
    private fun endDateClick() {
        val after72Days = ConstantFunctions.add72DaysDateFromCurrentDay().toString()

        et_end_date_day!!.setText(ConstantFunctions.getDD(after72Days))
        et_end_date_month!!.setText(ConstantFunctions.getMM(after72Days))
        et_end_date_year!!.setText(ConstantFunctions.getYYYY(after72Days))


        // As with the start date, the end picker opens on today the first time and on the last
        // picked end date after that.
        val calEndtDate = Calendar.getInstance()
        val endDateListener = DatePickerDialog.OnDateSetListener {
                view, year, month, day ->
            calEndtDate.set(Calendar.YEAR, year)
            calEndtDate.set(Calendar.MONTH, month)
            calEndtDate.set(Calendar.DAY_OF_MONTH, day)
            val sdf = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
            val sdf2 = SimpleDateFormat("dd", Locale.US)
            val sdf3 = SimpleDateFormat("MM", Locale.US)
            val sdf4 = SimpleDateFormat("yyyy", Locale.US)
            et_end_date_day!!.setText(sdf2.format(calEndtDate.time))
            et_end_date_month!!.setText(sdf3.format(calEndtDate.time))
            et_end_date_year!!.setText(sdf4.format(calEndtDate.time))
        }

        ll_end_date.setOnClickListener {
            // The end picker opens only while an activity is attached; a tap while detached does
            // nothing.
            if (activity != null)
                DatePickerDialog(requireContext(),
                    R.style.datepicker,
                    endDateListener,
                    calEndtDate.get(Calendar.YEAR),
                    calEndtDate.get(Calendar.MONTH),
                    calEndtDate.get(Calendar.DAY_OF_MONTH)
                ).show()
        }
    }

    /**
     * POSTs the entry's externalcode to APIURLS.GetAttachment and opens showDetailsDialog with the
     * returned path. The argument order is externalcode first, then leaveType.
     */
    fun gettingAttachedFile(
        externalcode: String,
        leaveType: String,
        item: LeavesHistoryModel.ListOfLeaveHistory
    ) {
        try {
            spin_kit!!.visibility = View.VISIBLE
            rl_bg!!.visibility = View.VISIBLE
            swipe_container_leave_history!!.isRefreshing = true
            ll_data_not_found!!.visibility = View.GONE
            val url: String? = APIURLS.GetAttachment
            val stringRequest: JsonObjectRequest = object : JsonObjectRequest(Method.POST, url, null,
                { response ->
                    isItemClick = false
                    spin_kit!!.visibility = View.GONE
                    rl_bg!!.visibility = View.GONE
                    swipe_container_leave_history!!.isRefreshing = false
                    if (response?.toString()?.contains("StatusCode") == true) {
                        val jsonObj = JSONObject(response?.toString())
                        val errorMsg = jsonObj!!.get("ErrorMessage")
                        val statusCode = jsonObj!!.get("StatusCode")
                        if (activity != null) {
                            if (statusCode == 200) {
                                val base = Gson().fromJson(
                                    response?.toString(),
                                    GetAttachmentModel.Base::class.java
                                )
                                // On a 200 with a null result, no dialog opens and the tap has no
                                // visible effect beyond the spinner.
                                if (base.result != null) {
                                    showDetailsDialog(leaveType, item, true, base.result, externalcode)
                                    isItemClick = false
                                }
                            } else {
                                // Any non-200 status still opens the dialog, with "" as the file
                                // name so the attachment block is skipped; a response without
                                // StatusCode opens nothing.
                                showDetailsDialog(leaveType, item, false, "", externalcode)
                                isItemClick = false
                            }

                        }
                    }

                }, { error ->
                    spin_kit!!.visibility = View.GONE
                    rl_bg!!.visibility = View.GONE
                    swipe_container_leave_history!!.isRefreshing = false
                    // A network failure releases the tap guard without opening a dialog, so the
                    // user can tap the row again.
                    isItemClick = false

                }
            ) {
                override fun getBody(): ByteArray {
                    val jsonObj = JSONObject()
                    try {
                        // The key here is lower-case "externalcode", unlike the "RequestLeaveId"
                        // key used by the cancel request.
                        jsonObj.put("externalcode", externalcode)
                    } catch (error: JSONException) {
                        error.printStackTrace()
                    }
                    val body: String = jsonObj.toString()
                    return body.toByteArray()
                }

                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    if (activity != null) {
                        val accountManager = AccountManager.get(requireContext())
                        var sftoken = ""
                        var xapikey = ""
                        var email = ""
                        // A failed lookup leaves the following values empty
                        try {
                            val account = accountManager.getAccountsByType("com.obridex.sam")[0]
                            sftoken = accountManager.getUserData(account, ConstantValues.sfToken)
                            try {
                                xapikey = accountManager.getUserData(account, ConstantValues.xapiKey)
                                try {
                                    email = accountManager.getUserData(account, ConstantValues.EAMIL)
                                } catch (e: java.lang.Exception) {
                                }
                            } catch (e: java.lang.Exception) {
                                xapikey = ""
                            }
                        } catch (e: java.lang.Exception) {
                            sftoken = ""
                        }

                        params[ConstantValues.Email] = email
                        params["X-AppApiKey"] = xapikey.toString()
                        params["Token"] = sftoken.toString()
                    }
                    return params
                }
            }
            stringRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            val queue: AppSingleton = AppSingleton.getInstance(requireActivity())!!
            queue.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reuses the login-error dialog layout as a yes/no prompt. Only the confirm button sends the
     * cancel request; the other button and an outside tap just dismiss it.
     */
    private fun cancelAlert(externalcode: String) {
        val dialog = Dialog(requireActivity())
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.custome_login_error_dialog)
        val tv_error_text: TextView = dialog.findViewById(R.id.tv_error_text)
        val tv_button_text: TextView = dialog.findViewById(R.id.tv_button_text)
        val rl_mc_create_button: RelativeLayout = dialog.findViewById(R.id.rl_mc_create_button_)
        val rl_cancel_bt_dialog: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)
        tv_error_text.text = "Do you want to cancel request?"
        tv_button_text.text = "Yes"
        rl_mc_create_button.setOnClickListener {
            dialog.dismiss()
            // The prompt is dismissed before the request starts, so the spinner and overlay are
            // visible behind no dialog.
            cancellingLeaveRequest(externalcode)
        }
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCancelable(true)
        val window: Window = dialog.getWindow()!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }

    /**
     * Shown after a successful cancel. It cannot be dismissed with back or an outside tap, so the
     * user must pick one of its two buttons.
     */
    private fun successAlert() {
        val dialog = Dialog(requireActivity())
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.custome_login_error_dialog)
        val tv_error_text: TextView = dialog.findViewById(R.id.tv_error_text)
        val tv_button_text: TextView = dialog.findViewById(R.id.tv_button_text)
        val rl_mc_create_button: RelativeLayout = dialog.findViewById(R.id.rl_mc_create_button_)
        val rl_cancel_bt_dialog: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)
        tv_error_text.text = "Request cancelled successfully."
        tv_button_text.text = "OK"
        // OK dismisses the alert and reloads the list with the range in the fields, so the
        // cancelled entry's new status appears.
        rl_mc_create_button.setOnClickListener {
            dialog.dismiss()
            val startDay = et_start_date_day!!.getText().toString()
            val startMonth = et_start_date_month!!.getText().toString()
            val startYear = et_start_date_year!!.getText().toString()
            val endDay = et_end_date_day!!.getText().toString()
            val endMonth = et_end_date_month!!.getText().toString()
            val endYear = et_end_date_year!!.getText().toString()

            var startDate = "${startYear}-${startMonth}-${startDay}" + "T23:00:00"
            var endDate = "${endYear}-${endMonth}-${endDay}" + "T23:00:00"
            if (activity != null) {
                val accountManager = AccountManager.get(requireContext())
                var userId = ""
                try {
                    val account = accountManager.getAccountsByType("com.obridex.sam")[0]
                    userId = accountManager.getUserData(account, ConstantValues.userId)
                } catch (e: java.lang.Exception) {
                    userId = ""
                }
                userId = ConstantFunctions.removeLeadingZeros(userId)

                gettingLeaveHistory(userId, startDate, endDate)
            }
        }
        // The second button only closes the alert and does not reload, so the list keeps showing
        // the entry's old status until the next refresh.
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCancelable(false)
        val window: Window = dialog.getWindow()!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }
}
