/*
 * Shows the signed-in user's leave requests between two chosen dates and lets the user open, edit
 * or cancel one of them. Each load reads the user id from the account manager and the six day,
 * month and year fields, joins them into two timestamps and posts them through
 * LeaveHistoryJsonRequest; the reply fills a grouped RecyclerView. Tapping an entry first fetches
 * its attachment with AttachedFileJsonRequest, then opens a details dialog that leads to
 * EditLeaveRequest or to a cancel posted with CancelLeaveRequestJsonRequest. All three network
 * calls share the spinner, overlay and swipe-refresh state, and isItemClick blocks further taps
 * until the attachment call answers.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.LeaveRequest

import android.accounts.AccountManager
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Base64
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
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.HRDashboard.EditLeaveRequest
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.TimeOff.LeaveHistory.LeaveHistoryTopAdapter
import com.obridex.sam.Helpers.CircleImageView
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

import org.json.JSONObject

/**
 * Implements OnRefreshListener itself, so a pull on the swipe container calls onRefresh, which
 * loads with the same inputs as the Generate button.
 */
class LeaveRequestHistorySingle : BaseActivityForDrawer(), SwipeRefreshLayout.OnRefreshListener {

    private var backStack = false
    /**
     * True from an accepted entry tap until the attachment request answers or fails. While it is
     * true, further entry taps are ignored, so only one details dialog is fetched at a time.
     */
    var isItemClick = false
    /**
     * Read once in onCreate from preferences. When true, the details dialog uses the dark layout
     * and the text-file icon is tinted white instead of dark.
     */
    var themDark = false

    /**
     * Gives the list a vertical LinearLayoutManager. onCreate calls this before the first load, so
     * the adapter set later has a layout manager to lay out its rows.
     */
    fun init() {
        val layoutManager =
            LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
            )
        findViewById<RecyclerView>(R.id.rc_leave_history).layoutManager = layoutManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen's own layout is inflated with no parent and then inserted into the drawer
        // layout that super.onCreate has already made findable, instead of being set with
        // setContentView.
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView =
            inflater.inflate(R.layout.activity_leave_request_history_single, null, false)
        // Sets the process-wide default locale to English, so any later formatting that relies on
        // the default locale uses English.
        Locale.setDefault(Locale.ENGLISH)
        // Index 0 puts the content first among the drawer layout's children, so it is drawn
        // beneath any panel added after it.
        findViewById<DrawerLayout>(R.id.drawerLayout).addView(contentView, 0)

        val sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        // Stored on the inherited field before loadProfilePic runs, because that method reads the
        // profile image from it.
        this.sharedPreferences = sharedPreferences

        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        // Tablets are locked to landscape, following the sensor between the two landscape
        // directions; phones are locked to portrait.
        if (ConstantFunctions.isTablet(this)) {
            //device is tablet
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            // device is not a tablet
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Order matters here. init sets the layout manager before any load, swipListLoader posts
        // the first load, and startDateClick and endDateClick fill the date fields before that
        // posted load runs.
        init()
        backArrowClick()
        swipListLoader()
        generateDateClick()
        startDateClick()
        endDateClick()
        loadProfilePic()
        onQRLogoClick()
        onBottomMenuClick()
        ConstantFunctions.changeTopBottomColor(this)
    }

    private fun backArrowClick() {
        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener {
            finish()
        }
    }

    /**
     * Registers pull-to-refresh, sets the spinner colours and posts the first load onto the
     * container's message queue. Because the posted block runs after onCreate returns,
     * startDateClick and endDateClick have already pre-filled the date fields when the block reads
     * them.
     */
    private fun swipListLoader() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_container_leave_history).setOnRefreshListener(
            this
        )
        findViewById<SwipeRefreshLayout>(R.id.swipe_container_leave_history).setColorSchemeResources(
            R.color.home_red_2,
            R.color.home_orange,
            R.color.home_green,
            R.color.home_blue
        )

        findViewById<SwipeRefreshLayout>(R.id.swipe_container_leave_history).post {
            // The refresh spinner is turned on here and again in gettingLeaveHistory, whose
            // listeners turn it off when the reply or error arrives.
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_leave_history).isRefreshing = true
            var userId_ = ""

            // If no account of the app's type exists, [0] throws and the catch keeps userId_
            // empty. The request is still sent, using whatever removeLeadingZeros returns for the
            // empty id.
            try {
                val mAccountManager: AccountManager = AccountManager.get(applicationContext)
                val account =
                    mAccountManager.getAccountsByType("com.obridex.sam")[0]

                userId_ = mAccountManager.getUserData(account, ConstantValues.userId)
            } catch (e: Exception) {
            }

            val userId = ConstantFunctions.removeLeadingZeros(userId_)
            var startDay = ""
            var startMonth = ""
            var startYear = ""

            var endDay = ""
            var endMonth = ""
            var endYear = ""

            startDay = findViewById<EditText>(R.id.et_start_date_day).text.toString()
            startMonth = findViewById<EditText>(R.id.et_start_date_month).text.toString()
            startYear = findViewById<EditText>(R.id.et_start_date_year).text.toString()
            endDay = findViewById<EditText>(R.id.et_end_date_day).text.toString()
            endMonth = findViewById<EditText>(R.id.et_end_date_month).text.toString()

            endYear = findViewById<EditText>(R.id.et_end_date_year).text.toString()
            // The fields are joined as typed, with no padding or checks: day "07", month "09" and
            // year "yyyy" give "yyyy-09-07T23:00:00". The same joining is repeated in the result
            // callback, generateDateClick, onRefresh and successAlert, so a change to the format
            // must be made in all five places.
            val startDate = startYear + "-" + startMonth + "-" + startDay + "T23:00:00"
            val endDate = endYear + "-" + endMonth + "-" + endDay + "T23:00:00"

            gettingLeaveHistory(userId, startDate, endDate)

        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * the Activity Result API requires. The details dialog launches EditLeaveRequest through it.
     * Only a RESULT_OK reply whose "result" extra equals "okay" reloads the history; any other
     * result leaves the list as it was.
     */
    private val getResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val backRes = data?.getStringExtra("result")
                // backRes is nullable, and Kotlin's String?.equals returns false for null, so a
                // missing extra skips the reload.
                if (backRes.equals("okay")) {
                    var startDay = ""
                    var startMonth = ""
                    var startYear = ""

                    var endDay = ""
                    var endMonth = ""
                    var endYear = ""

                    startDay = findViewById<EditText>(R.id.et_start_date_day).text.toString()
                    startMonth = findViewById<EditText>(R.id.et_start_date_month).text.toString()
                    startYear = findViewById<EditText>(R.id.et_start_date_year).text.toString()
                    endDay = findViewById<EditText>(R.id.et_end_date_day).text.toString()
                    endMonth = findViewById<EditText>(R.id.et_end_date_month).text.toString()

                    endYear = findViewById<EditText>(R.id.et_end_date_year).text.toString()
                    val startDate = startYear + "-" + startMonth + "-" + startDay + "T23:00:00"
                    val endDate = endYear + "-" + endMonth + "-" + endDay + "T23:00:00"

                    var userId_ = ""

                    try {
                        val mAccountManager: AccountManager = AccountManager.get(applicationContext)
                        val account =
                            mAccountManager.getAccountsByType("com.obridex.sam")[0]

                        userId_ = mAccountManager.getUserData(account, ConstantValues.userId)
                    } catch (e: Exception) {
                    }

                    val userId = ConstantFunctions.removeLeadingZeros(userId_)

                    gettingLeaveHistory(userId, startDate, endDate)

                }
            }
        }

    /**
     * The Generate button reloads with whatever the six date fields hold at that moment, whether
     * the values were typed by hand or set by the date pickers.
     */
    private fun generateDateClick() {

        findViewById<LinearLayout>(R.id.ll_generate).setOnClickListener {
            var startDay = ""
            var startMonth = ""
            var startYear = ""

            var endDay = ""
            var endMonth = ""
            var endYear = ""

            startDay = findViewById<EditText>(R.id.et_start_date_day).text.toString()
            startMonth = findViewById<EditText>(R.id.et_start_date_month).text.toString()
            startYear = findViewById<EditText>(R.id.et_start_date_year).text.toString()
            endDay = findViewById<EditText>(R.id.et_end_date_day).text.toString()
            endMonth = findViewById<EditText>(R.id.et_end_date_month).text.toString()

            endYear = findViewById<EditText>(R.id.et_end_date_year).text.toString()
            val startDate = startYear + "-" + startMonth + "-" + startDay + "T23:00:00"
            val endDate = endYear + "-" + endMonth + "-" + endDay + "T23:00:00"

            var userId_ = ""

            try {
                val mAccountManager: AccountManager = AccountManager.get(applicationContext)
                val account =
                    mAccountManager.getAccountsByType("com.obridex.sam")[0]

                userId_ = mAccountManager.getUserData(account, ConstantValues.userId)
            } catch (e: Exception) {
            }

            val userId = ConstantFunctions.removeLeadingZeros(userId_)

            gettingLeaveHistory(userId, startDate, endDate)
        }

    }

    /**
     * Builds a new adapter on every load rather than updating the old one, so the list mirrors the
     * last reply. A null list throws at !!; the catch only prints the exception, and the previous
     * adapter stays in place.
     */
    private fun settingAdapter(leaveHistoryList: List<LeavesHistoryModel.Result>?) {

        try {
            // The listener interface also carries long-click, GRN and SES callbacks. This screen
            // leaves those empty and reacts only to onSingleItemClick.
            val leaveHistoryTopAdapter = LeaveHistoryTopAdapter(this,leaveHistoryList!!.toMutableList(),object : CustomInerListItemClick{
                override fun onLongSingleItemClick(view: View?, mPosition: Int) {
                }

                override fun onSingleItemClick(view: View?, mPosition: Int, mPosition2: Int) {
                    // The flag is set before the request goes out and is cleared by
                    // gettingAttachedFile's listeners, so a quick second tap does nothing.
                    if (!isItemClick) {
                        isItemClick = true

                        // the third argument selects the group, the second the entry inside it
                        val externalCode = leaveHistoryList[mPosition2]?.listOfLeaveHistory?.get(mPosition)?.externalCode
                        val leaveType = leaveHistoryList[mPosition2]?.timeTypeName
                        val item = leaveHistoryList[mPosition2]?.listOfLeaveHistory?.get(mPosition)

                        // If any of the three values is missing, no request is sent, so the flag
                        // is cleared here to let the next tap through.
                        if (externalCode != null && leaveType != null && item != null) {
                            gettingAttachedFile(externalCode, leaveType, item)
                        } else {
                            isItemClick = false
                        }
                    }


                }

                override fun onSingleItemClickGRN(
                    view: View?,
                    mPosition: Int,
                    mPosition2: Int,
                    listOfPOList: List<GRNListModel.ListOfPO?>?
                ) {
                }

                override fun onSingleItemClickSES(
                    view: View?,
                    mPosition: Int,
                    mPosition2: Int,
                    listOfPOList: List<SESListModel.ListOfPO?>?
                ) {
                }
            })
            findViewById<RecyclerView>(R.id.rc_leave_history).adapter = leaveHistoryTopAdapter
            leaveHistoryTopAdapter.notifyDataSetChanged()
        }catch (e:Exception){e.printStackTrace()}
    }

    /**
     * Builds the details popup for one leave entry from the tapped item, the group's leave type
     * and the attachment path returned by gettingAttachedFile. An empty fileName means no
     * attachment, and the file row then keeps whatever the layout defines.
     */
    private fun showDetailsDialog(
        leaveType: String,
        item: LeavesHistoryModel.ListOfLeaveHistory,
        fileHave: Boolean,
        fileName: String,
        externalcode: String
    ) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_layout_popup_leave_history_item)
        // In dark mode the dark layout replaces the light one just set, and every lookup below
        // runs against the dark layout, so both layouts must define the same ids.
        if (themDark) {
            dialog.setContentView(R.layout.custome_layout_popup_leave_history_item_dark)
        }

        val ll_leave_cancel_edit: LinearLayoutCompat =
            dialog.findViewById(R.id.ll_leave_cancel_edit)

        val rl_cancel_leave_history: RelativeLayout =
            dialog.findViewById(R.id.rl_cancel_leave_history)
        val rl_edit_leave_history: RelativeLayout = dialog.findViewById(R.id.rl_edit_leave_history)
        val rl_cancel_bt_dialog: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)

        val tv_leave_type: TextView = dialog.findViewById(R.id.tv_leave_type)
        val tv_status: TextView = dialog.findViewById(R.id.tv_status)
        val tv_start_date: TextView = dialog.findViewById(R.id.tv_start_date)
        val tv_end_date: TextView = dialog.findViewById(R.id.tv_end_date)

        val tv_returning_to_work: TextView = dialog.findViewById(R.id.tv_returning_to_work)
        val tv_requesting: TextView = dialog.findViewById(R.id.tv_requesting)
        val tv_comments: TextView = dialog.findViewById(R.id.tv_comments)

        var tv_file_name: TextView = dialog.findViewById(R.id.tv_file_name)
        val view_status: View = dialog.findViewById(R.id.view_status)
        val iv_doc_img: ImageView = dialog.findViewById(R.id.iv_doc_img)

        val status = item.approvalStatus

        // The Cancel and Edit buttons are made visible for every entry, whatever its approval
        // status.
        ll_leave_cancel_edit.visibility = View.VISIBLE

        val startDate = item.startDate
        val endDate = item.endDate

        val quantityInDays = item.quantityInDays

        val comment = item.comment

        val loaActualReturnDate = item.loaActualReturnDate

        // The stored path has "~" removed and is split on "/", and the third piece is shown as the
        // name. For example, "~/docs/leave.pdf" becomes "/docs/leave.pdf", splits into "", "docs"
        // and "leave.pdf", and shows "leave.pdf". A path with fewer than two slashes after
        // cleaning makes [2] throw.
        if (fileName.length > 0) {
            val originalString = fileName
            val cleanedString = originalString.replace("~", "")
            val lastPad = cleanedString.split("/")[2]
            tv_file_name.setText(lastPad)
            // Extensions are tested with case-insensitive contains in this order, and the first
            // match picks the icon. "Leave.PDF" gets the PDF icon and "sheet.xlsx" the spreadsheet
            // icon; a name that matches none keeps the layout's default image.
            if (lastPad.contains("txt", true)) {
                iv_doc_img.setImageResource(R.drawable.files)

                iv_doc_img.imageTintList = ContextCompat.getColorStateList(this, R.color.home_dark)

                if (themDark) {
                    iv_doc_img.imageTintList = ContextCompat.getColorStateList(this, R.color.white)

                }
            } else if (lastPad.contains("pdf", true)) {
                iv_doc_img.setImageResource(R.drawable.pdf)
            } else if (lastPad.contains("docx", true)) {
                iv_doc_img.setImageResource(R.drawable.docx)
            } else if (lastPad.contains("txt", true)) {
                iv_doc_img.setImageResource(R.drawable.docx)
            } else if (lastPad.contains("xlsx", true) || lastPad.contains("xls", true)) {
                iv_doc_img.setImageResource(R.drawable.xls)
            } else if (lastPad.contains("jpg", true) || lastPad.contains("jpeg", true) || lastPad.contains(
                    "png",
                    true
                )
            ) {
                iv_doc_img.setImageResource(R.drawable.picture)
            }

            // Hands the file URL to whatever app handles ACTION_VIEW. The URL is the base API URL
            // plus the path without "~", so "~/docs/leave.pdf" becomes BASEURL +
            // "/docs/leave.pdf".
            iv_doc_img.setOnClickListener {
                val urlString: String =
                    APIURLS.BASEURL + fileName.replace("~", "")

                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(urlString)
                startActivity(intent)
            }

        }

        // Each date is formatted only when present, so a null or empty value shows as an empty
        // field and never reaches parseDateToWBHistory.
        var formattedStartDate = ""
        if (!startDate.isNullOrEmpty()) {
            formattedStartDate = ConstantFunctions.parseDateToWBHistory(startDate)
        }
        var formattedEndDate = ""

        if (!endDate.isNullOrEmpty()) {
            formattedEndDate = ConstantFunctions.parseDateToWBHistory(endDate)
        }

        var formattedReturningDate = ""
        if (!loaActualReturnDate.isNullOrEmpty()) {
            formattedReturningDate = ConstantFunctions.parseDateToWBHistory(loaActualReturnDate)
        }

        tv_leave_type.setText(leaveType)
        tv_status.setText(status)
        tv_start_date.setText(formattedStartDate)
        tv_end_date.setText(formattedEndDate)
        tv_status.setText(item.approvalStatus)
        tv_requesting.setText(quantityInDays + " Days")
        tv_comments.setText(comment)
        tv_returning_to_work.setText(formattedReturningDate)

        // Colours are chosen by case-insensitive status: cancelled and rejected are red, approved
        // is green, and any other value is orange.
        if (status.equals("cancelled", true)) {
            tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            view_status.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
        } else if (status.equals("rejected", true)) {
            tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            view_status.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
        } else if (status.equals("approved", true)) {
            tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            view_status.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green))
        } else {
            tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
            view_status.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange))
        }

        // The external code goes to cancelAlert, which asks for confirmation before
        // cancellingLeaveRequest posts the code as RequestLeaveId.
        rl_cancel_leave_history.setOnClickListener {
            dialog.dismiss()
            cancelAlert(externalcode)
        }

        // Passes the entry's fields to EditLeaveRequest and launches it through getResult, so a
        // successful edit that returns "okay" refreshes this list.
        rl_edit_leave_history.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(this, EditLeaveRequest::class.java)
            intent.putExtra("externalCode", item.externalCode)
            intent.putExtra("startDate", item.startDate)
            intent.putExtra("wfRID", item.workflowRequestId)
            intent.putExtra("requestType", leaveType)
            intent.putExtra("endDate", item.endDate)
            intent.putExtra("comments", item.comment)
            intent.putExtra("timeType", item.timeType)
            intent.putExtra("approvalStatus", item.approvalStatus)
            getResult.launch(intent)
        }

        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem
        // Sizes the popup to 90% of the screen width and 80% of its height. On a 1080 x 2400 pixel
        // screen that is 972 x 1920.
        var width = (this.resources.displayMetrics.widthPixels * 0.90).toInt()
        var height = (this.resources.displayMetrics.heightPixels * 0.80).toInt()
        dialog.window!!.setLayout(width, height)

        // only show the dialog while this screen still has window focus
        if (findViewById<RelativeLayout>(R.id.rl_main) != null) {
            val layout3 = findViewById<ViewGroup>(R.id.rl_main)

            // If rl_main has no children, or none of them reports window focus (for instance while
            // another dialog is in front), the dialog is built but never shown.
            var dialogStatus = false

            for (view in layout3.children) {
                if (view.hasWindowFocus()) {
                    dialogStatus = true
                    break
                }
            }
            if (dialogStatus) {
                dialog.show()
            }

        }
    }

    /**
     * Posts the user id and date range, showing the spinner, grey overlay and refresh indicator
     * until the reply or error arrives. On a reply, 200 fills the list, 401 shows the
     * session-expired dialog and any other status shows an error message.
     */
    private fun gettingLeaveHistory(userId: String, startDate: String, endDate: String) {

        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_leave_history).isRefreshing = true
            // The no-data view is hidden at the start of each load and shown again only when a 200
            // reply carries an empty list.
            findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.GONE
            val url = APIURLS.LeavesHistory
            val removeLeavesQueueListener: Response.Listener<JSONObject> =
                object : Response.Listener<JSONObject> {
                    override fun onResponse(response: JSONObject?) {
                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                        findViewById<SwipeRefreshLayout>(R.id.swipe_container_leave_history).isRefreshing =
                            false
                        if (response != null) {
                            // A reply whose text lacks "StatusCode" is ignored once the indicators
                            // are hidden, so the list keeps its old rows.
                            if (response.toString().contains("StatusCode")) {
                                val jsonObject =
                                    JSONObject(response.toString())
                                val ErrorMessage = jsonObject.get("ErrorMessage")
                                val statusCode = jsonObject.get("StatusCode")
                                val result = jsonObject.get("Result")
                                // statusCode comes from JSONObject.get. It equals 200 only when
                                // the JSON holds the number 200, because a boxed Integer matches
                                // but a JSON string "200" does not.
                                if (statusCode == 200) {
                                    val gson = Gson()
                                    val responseModel = gson.fromJson(
                                        response.toString(),
                                        LeavesHistoryModel.Base::class.java
                                    )
                                    // A null result leaves the old list untouched. An empty one
                                    // shows the no-data view and still sets an empty adapter,
                                    // which clears the previous rows.
                                    if (responseModel!!.result != null) {
                                        val leaveHistory = responseModel!!.result
                                        if (leaveHistory!!.isEmpty()) {
                                            findViewById<LinearLayout>(R.id.ll_data_not_found).visibility =
                                                View.VISIBLE
                                        }
                                        settingAdapter(leaveHistory!!)
                                    }


                                } else if (statusCode == 401) {
                                    ConstantFunctions.showLoginSessionExpiredDialog(this@LeaveRequestHistorySingle)
                                } else {
                                    // Error replies whose text contains "value" anywhere are
                                    // parsed with ErrorModel. The nested message is shown when
                                    // result is present, and the top-level ErrorMessage when it is
                                    // null. Either dialog appears only while a child of rl_main
                                    // holds window focus. Replies without "value" show
                                    // ErrorMessage at once, without the focus check.
                                    if (response.toString().contains("value")) {
                                        val gson = Gson()
                                        val responseModel = gson.fromJson(
                                            response.toString(),
                                            ErrorModel.Base::class.java
                                        )

                                        if (findViewById<RelativeLayout>(R.id.rl_main) != null) {
                                            val layout3 =
                                                findViewById<ViewGroup>(R.id.rl_main)

                                            var dialogStatus = false

                                            for (view in layout3.children) {
                                                if (view.hasWindowFocus()) {
                                                    dialogStatus = true
                                                    break
                                                }
                                            }

                                            if (responseModel!!.result == null) {
                                                if (dialogStatus) {
                                                    ConstantFunctions.showLoginErrorDialog(
                                                        ErrorMessage.toString(),
                                                        this@LeaveRequestHistorySingle
                                                    )
                                                }
                                            } else if (dialogStatus) {
                                                val message =
                                                    responseModel?.result?.error?.message?.value
                                                if (message != null) {
                                                    ConstantFunctions.showLoginErrorDialog(
                                                        message,
                                                        this@LeaveRequestHistorySingle
                                                    )
                                                }
                                            }
                                        }

                                    } else {

                                        ConstantFunctions.showLoginErrorDialog(
                                            ErrorMessage.toString(),
                                            this@LeaveRequestHistorySingle
                                        )
                                    }
                                }
                            }

                        }
                    }
                }

            val currentAcquittancesErrorListener: Response.ErrorListener =
                object : Response.ErrorListener {

                    override fun onErrorResponse(error: VolleyError?) {
                        // Network failures and timeouts only clear the loading indicators. No
                        // message is shown and the list keeps its previous contents.
                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                        findViewById<SwipeRefreshLayout>(R.id.swipe_container_leave_history).isRefreshing =
                            false
                    }
                }
            // The activity is passed so LeaveHistoryJsonRequest can read the account's email, API
            // key and token for its headers.
            val stringRequest: JsonObjectRequest = this.let {
                LeaveHistoryJsonRequest(
                    userId,
                    startDate,
                    endDate,
                    this,
                    url,
                    removeLeavesQueueListener,
                    currentAcquittancesErrorListener
                )
            }
            // A timeout of 100000 ms, that is 100 seconds, with zero retries, so Volley waits once
            // on a slow server rather than posting the request again.
            stringRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000, 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            // Queued on the shared request queue from AppSingleton; the listeners above run when
            // Volley delivers the reply or the error.
            AppSingleton.getInstance(this@LeaveRequestHistorySingle)!!.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts the entry's external code as RequestLeaveId. It uses the same indicators and reply
     * rules as gettingLeaveHistory, except that a 200 reply shows successAlert. The list is
     * reloaded only when that alert's OK button is pressed, not here.
     */
    private fun cancellingLeaveRequest(leaveRequestId: String) {


        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_leave_history).isRefreshing = true
            // Hiding the no-data view here means an empty-list message disappears during the
            // cancel and returns only on the reload started from successAlert.
            findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.GONE
            val url = APIURLS.DeleteRequestLeave
            val removeLeavesQueueListener: Response.Listener<JSONObject> =
                object : Response.Listener<JSONObject> {
                    override fun onResponse(response: JSONObject?) {
                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                        findViewById<SwipeRefreshLayout>(R.id.swipe_container_leave_history).isRefreshing =
                            false
                        if (response != null) {
                            if (response.toString().contains("StatusCode")) {
                                val jsonObject =
                                    JSONObject(response.toString())
                                val ErrorMessage = jsonObject.get("ErrorMessage")
                                val statusCode = jsonObject.get("StatusCode")
                                if (statusCode == 200) {
                                    successAlert()
                                } else if (statusCode == 401) {
                                    ConstantFunctions.showLoginSessionExpiredDialog(this@LeaveRequestHistorySingle)
                                } else {
                                    if (response.toString().contains("value")) {
                                        val gson = Gson()
                                        val responseModel = gson.fromJson(
                                            response.toString(),
                                            ErrorModel.Base::class.java
                                        )

                                        if (findViewById<RelativeLayout>(R.id.rl_main) != null) {
                                            val layout3 =
                                                findViewById<ViewGroup>(R.id.rl_main)

                                            var dialogStatus = false

                                            for (view in layout3.children) {
                                                if (view.hasWindowFocus()) {
                                                    dialogStatus = true
                                                    break
                                                }
                                            }

                                            if (responseModel!!.result == null) {
                                                if (dialogStatus) {
                                                    ConstantFunctions.showLoginErrorDialog(
                                                        ErrorMessage.toString(),
                                                        this@LeaveRequestHistorySingle
                                                    )
                                                }
                                            } else if (dialogStatus) {
                                                val message =
                                                    responseModel?.result?.error?.message?.value
                                                if (message != null) {
                                                    ConstantFunctions.showLoginErrorDialog(
                                                        message,
                                                        this@LeaveRequestHistorySingle
                                                    )
                                                }
                                            }
                                        }
                                    } else {
                                        ConstantFunctions.showLoginErrorDialog(
                                            ErrorMessage.toString(),
                                            this@LeaveRequestHistorySingle
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

            val currentAcquittancesErrorListener: Response.ErrorListener =
                object : Response.ErrorListener {

                    // A failed cancel only clears the indicators. No message is shown, and the
                    // entry stays in the list as it was.
                    override fun onErrorResponse(error: VolleyError?) {
                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                        findViewById<SwipeRefreshLayout>(R.id.swipe_container_leave_history).isRefreshing =
                            false
                    }
                }
            val stringRequest: JsonObjectRequest = this.let {
                CancelLeaveRequestJsonRequest(
                    leaveRequestId,
                    this,
                    url,
                    removeLeavesQueueListener,
                    currentAcquittancesErrorListener
                )
            }
            // The same single 100-second attempt as the history load; with retries off, Volley
            // does not re-send a timed-out cancel.
            stringRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000, 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            AppSingleton.getInstance(this@LeaveRequestHistorySingle)!!.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called by the swipe container on a pull. It reads the same account id and date fields as the
     * Generate button and runs the same load.
     */
    override fun onRefresh() {

        var userId_ = ""

        try {
            val mAccountManager: AccountManager = AccountManager.get(applicationContext)
            val account =
                mAccountManager.getAccountsByType("com.obridex.sam")[0]

            userId_ = mAccountManager.getUserData(account, ConstantValues.userId)
        } catch (e: Exception) {
        }

        val userId = ConstantFunctions.removeLeadingZeros(userId_)

        var startDay = ""
        var startMonth = ""
        var startYear = ""

        var endDay = ""
        var endMonth = ""
        var endYear = ""

        startDay = findViewById<EditText>(R.id.et_start_date_day).text.toString()
        startMonth = findViewById<EditText>(R.id.et_start_date_month).text.toString()
        startYear = findViewById<EditText>(R.id.et_start_date_year).text.toString()
        endDay = findViewById<EditText>(R.id.et_end_date_day).text.toString()
        endMonth = findViewById<EditText>(R.id.et_end_date_month).text.toString()

        endYear = findViewById<EditText>(R.id.et_end_date_year).text.toString()
        val startDate = startYear + "-" + startMonth + "-" + startDay + "T23:00:00"
        val endDate = endYear + "-" + endMonth + "-" + endDay + "T23:00:00"

        gettingLeaveHistory(userId, startDate, endDate)
    }

    /**
     * Pre-fills the start fields from back30DaysDateFromCurrentDay, whose text is split on "/"
     * into day, month and year in that order. The helper's result must have at least three
     * slash-separated parts, or list[1] and list[2] throw.
     */
    private fun startDateClick() {

        var past30date: String = ConstantFunctions.back30DaysDateFromCurrentDay()
        val list = past30date.split("/")
        findViewById<EditText>(R.id.et_start_date_day).setText(list[0])
        findViewById<EditText>(R.id.et_start_date_month).setText(list[1])
        findViewById<EditText>(R.id.et_start_date_year).setText(list[2])

        // The picker's calendar starts at today, not at the pre-filled date, and keeps the last
        // picked date for the next time the picker opens.
        val calStartDate = Calendar.getInstance()

        val date =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

                calStartDate.set(Calendar.YEAR, year)
                // Calendar.MONTH is zero-based, so monthOfYear from the picker is stored as is;
                // formatting with "MM" later turns index 2 into "03".
                calStartDate.set(Calendar.MONTH, monthOfYear)
                calStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                val myFormat = "dd-MMM-yyyy"
                val sdf = SimpleDateFormat(myFormat, Locale.US)

                // The dd, MM and yyyy formats give zero-padded fields, so day 5 becomes "05".
                // These are the parts the loaders join into the timestamp.
                val dd = SimpleDateFormat("dd", Locale.US)
                val mm = SimpleDateFormat("MM", Locale.US)
                val yyyy = SimpleDateFormat("yyyy", Locale.US)

                findViewById<EditText>(R.id.et_start_date_day).setText(dd.format(calStartDate.time))
                findViewById<EditText>(R.id.et_start_date_month).setText(mm.format(calStartDate.time))
                findViewById<EditText>(R.id.et_start_date_year).setText(yyyy.format(calStartDate.time))

            }

        findViewById<LinearLayout>(R.id.ll_start_date).setOnClickListener {

            DatePickerDialog(
                this, R.style.datepicker, date, calStartDate
                    .get(Calendar.YEAR), calStartDate.get(Calendar.MONTH),
                calStartDate.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }

    /**
     * Pre-fills the end fields from add72DaysDateFromCurrentDay, taking its parts with the getDD,
     * getMM and getYYYY helpers rather than by splitting on "/". It then wires a picker that works
     * like the start one.
     */
    private fun endDateClick() {

        var future72date = ConstantFunctions.add72DaysDateFromCurrentDay().toString()
        findViewById<EditText>(R.id.et_end_date_day).setText(ConstantFunctions.getDD(future72date))
        findViewById<EditText>(R.id.et_end_date_month).setText(ConstantFunctions.getMM(future72date))
        findViewById<EditText>(R.id.et_end_date_year).setText(ConstantFunctions.getYYYY(future72date))
        // Like the start calendar, this one starts at today and keeps the last picked end date for
        // the next time the picker opens.
        val calEndDate = Calendar.getInstance()

        val date =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

                calEndDate.set(Calendar.YEAR, year)
                calEndDate.set(Calendar.MONTH, monthOfYear)
                calEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                val myFormat = "dd-MMM-yyyy"
                val sdf = SimpleDateFormat(myFormat, Locale.US)

                val dd = SimpleDateFormat("dd", Locale.US)
                val mm = SimpleDateFormat("MM", Locale.US)
                val yyyy = SimpleDateFormat("yyyy", Locale.US)

                findViewById<EditText>(R.id.et_end_date_day).setText(dd.format(calEndDate.time))
                findViewById<EditText>(R.id.et_end_date_month).setText(mm.format(calEndDate.time))
                findViewById<EditText>(R.id.et_end_date_year).setText(yyyy.format(calEndDate.time))

            }

        findViewById<LinearLayout>(R.id.ll_end_date).setOnClickListener {

            DatePickerDialog(
                this, R.style.datepicker, date, calEndDate
                    .get(Calendar.YEAR), calEndDate.get(Calendar.MONTH),
                calEndDate.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }

    /**
     * Fetches the attachment path for one leave entry, then opens showDetailsDialog. A 200 reply
     * with a non-null result passes that path, and any status other than 200 or 401 opens the
     * dialog with no file. A reply without "StatusCode" and a network error open nothing.
     */
    fun gettingAttachedFile(externalcode: String, leaveType: String, item: LeavesHistoryModel.ListOfLeaveHistory) {


        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_leave_history).isRefreshing = true
            findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.GONE
            val url = APIURLS.GetAttachment
            val removeLeavesQueueListener: Response.Listener<JSONObject> =
                object : Response.Listener<JSONObject> {
                    override fun onResponse(response: JSONObject?) {
                        // Cleared first, so every reply lets the next entry tap through, whichever
                        // branch it takes.
                        isItemClick = false
                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                        findViewById<SwipeRefreshLayout>(R.id.swipe_container_leave_history).isRefreshing =
                            false
                        if (response != null) {
                            if (response.toString().contains("StatusCode")) {
                                val jsonObject =
                                    JSONObject(response.toString())
                                val ErrorMessage = jsonObject.get("ErrorMessage")
                                val statusCode = jsonObject.get("StatusCode")
                                if (statusCode == 200) {
                                    val gson = Gson()
                                    val responseModel = gson.fromJson(
                                        response.toString(),
                                        GetAttachmentModel.Base::class.java
                                    )

                                    // A 200 reply with a null result opens no dialog; the flag was
                                    // already cleared at the top of onResponse.
                                    if (responseModel!!.result != null) {
                                        showDetailsDialog(
                                            leaveType,
                                            item,
                                            true,
                                            responseModel.result!!,
                                            externalcode
                                        )
                                        isItemClick = false

                                    }


                                } else if (statusCode == 401) {
                                    ConstantFunctions.showLoginSessionExpiredDialog(this@LeaveRequestHistorySingle)
                                } else {
                                    // Replies that are neither 200 nor 401 still show the details,
                                    // with an empty file name, so the file row is left as the
                                    // layout defines it.
                                    showDetailsDialog(
                                        leaveType,
                                        item,
                                        false,
                                        "", externalcode
                                    )

                                    isItemClick = false
                                }
                            }
                        }
                    }
                }

            val currentAcquittancesErrorListener: Response.ErrorListener =
                object : Response.ErrorListener {

                    override fun onErrorResponse(error: VolleyError?) {
                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                        findViewById<SwipeRefreshLayout>(R.id.swipe_container_leave_history).isRefreshing =
                            false
                        // Also cleared on failure, so the list does not stay locked after a
                        // timeout.
                        isItemClick = false
                    }
                }
            // AttachedFileJsonRequest sends the code under "externalcode", and the activity
            // supplies the header credentials.
            val stringRequest: JsonObjectRequest = this.let {
                AttachedFileJsonRequest(
                    externalcode,
                    this,
                    url,
                    removeLeavesQueueListener,
                    currentAcquittancesErrorListener
                )
            }
            stringRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000, 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            AppSingleton.getInstance(this@LeaveRequestHistorySingle)!!.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for confirmation in the shared error-dialog layout with its text and button label
     * replaced. "Yes" runs cancellingLeaveRequest with the external code; the other button, back
     * and outside taps only close the dialog.
     */
    private fun cancelAlert(externalcode: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_login_error_dialog)

        val tv_error_text: TextView = dialog.findViewById(R.id.tv_error_text)
        val tv_button_text: TextView = dialog.findViewById(R.id.tv_button_text)
        val rl_create_button: RelativeLayout = dialog.findViewById(R.id.rl_mc_create_button_)
        val rl_cancel_bt_dialog: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)

        tv_error_text.setText("Do you want to cancel request?")
        tv_button_text.setText("Yes")
        rl_create_button.setOnClickListener {
            dialog.dismiss()
            cancellingLeaveRequest(externalcode)
        }

        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen

        dialog.show()
    }

    /**
     * Confirms a cancel. It cannot be closed with back or an outside tap. OK closes it and reloads
     * the history with the current account id and date fields, so the list reflects the server
     * after the cancel; the second button only closes it, without reloading.
     */
    private fun successAlert() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_login_error_dialog)

        val tv_error_text: TextView = dialog.findViewById(R.id.tv_error_text)
        val tv_button_text: TextView = dialog.findViewById(R.id.tv_button_text)
        val rl_create_button: RelativeLayout = dialog.findViewById(R.id.rl_mc_create_button_)
        val rl_cancel_bt_dialog: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)

        tv_error_text.setText("Request cancelled successfully.")
        tv_button_text.setText("OK")
        rl_create_button.setOnClickListener {
            dialog.dismiss()

            var userId = ""

            try {
                val mAccountManager: AccountManager = AccountManager.get(applicationContext)
                val account =
                    mAccountManager.getAccountsByType("com.obridex.sam")[0]

                userId = mAccountManager.getUserData(account, ConstantValues.userId)
            } catch (e: Exception) {
            }

            userId = ConstantFunctions.removeLeadingZeros(userId)

            var startDay = ""
            var startMonth = ""
            var startYear = ""

            var endDay = ""
            var endMonth = ""
            var endYear = ""

            startDay = findViewById<EditText>(R.id.et_start_date_day).text.toString()
            startMonth = findViewById<EditText>(R.id.et_start_date_month).text.toString()
            startYear = findViewById<EditText>(R.id.et_start_date_year).text.toString()
            endDay = findViewById<EditText>(R.id.et_end_date_day).text.toString()
            endMonth = findViewById<EditText>(R.id.et_end_date_month).text.toString()

            endYear = findViewById<EditText>(R.id.et_end_date_year).text.toString()
            val startDate = startYear + "-" + startMonth + "-" + startDay + "T23:00:00"
            val endDate = endYear + "-" + endMonth + "-" + endDay + "T23:00:00"


            gettingLeaveHistory(userId, startDate, endDate)
        }

        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen

        dialog.show()
    }

    /**
     * Shows the profile picture stored in preferences as Base64 text, decoded with flag 0, which
     * is Base64.DEFAULT. A null or empty string shows the default person image instead. If the
     * bytes are not a valid image, decodeByteArray returns null and the view is left without a
     * bitmap.
     */
    private fun loadProfilePic() {
        val imageProfileBase64 = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        val decodedBytes = Base64.decode(imageProfileBase64, 0)
        val decodedByte = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)

        if (imageProfileBase64 != null) {

            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)


            if (imageProfileBase64.length == 0) {
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            } else
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
        } else {
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
        }
    }

    /**
     * Opens QRProfileScreen on top of this screen, which stays in the back stack.
     */
    private fun onQRLogoClick() {
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            val intent = Intent(this, QRProfileScreen::class.java)
            startActivity(intent)
        }
    }

    /**
     * Home sets the static flag ConstantValues.REQUEST_CODE_ACTIVITYS and then finishes this
     * screen. Services opens InboxSingleScreen with "screen" 1, and the notifications slot opens
     * Profile with "screen" 2; both then finish this screen. Settings only opens the side drawer.
     * Every tap that leaves the screen uses the same fade animation pair.
     */
    private fun onBottomMenuClick() {
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            ConstantValues.REQUEST_CODE_ACTIVITYS = true
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }

        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {

            val intent = Intent(this, InboxSingleScreen::class.java)

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }

        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {

            val intent = Intent(this, Profile::class.java)

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }

        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START);
        }
    }
}
