/*
 * Shows attendance-correction history for a user-chosen date range, fetched from the server by a
 * POST and listed in a RecyclerView, with a details popup per row. onCreate reads the session ID
 * and CSRF token from the device account into two fields, fills the range labels with today and
 * the day 90 days back, then wires every listener. The two date TextViews are the only store of
 * the range: the first load, pull-to-refresh and the generate button all read them, convert them
 * with ConstantFunctions.convertToyyyyMMDD and call gettingACHistory. A successful response builds
 * a new adapter, and a row tap opens a dialog that labels punch times by comparing them with the
 * shift times.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.TimeNow.AttendaceCorrection

import android.accounts.AccountManager
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.AttendanceCorrection.ACHistoryAdapter
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.Services.TimeNow.AttendanceCorrection.GetAttendanceCorrectionModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Activity hosted inside the drawer base screen; it also acts as its own SwipeRefreshLayout
 * listener, so a pull gesture calls onRefresh.
 */
class LateinEarlyoutHistorySingle : BaseActivityForDrawer(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read in onCreate before any fetch is started, and sent later as the SessionID header; it
     * becomes an empty string when the account lookup throws.
     */
    lateinit var sessionID: String
    /**
     * Sent as the x-csrf-token header; set in the same try block as sessionID, so both are either
     * read from the account or both empty.
     */
    lateinit var TOKEN: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The screen layout is inflated without a parent and added at index 0 of the drawer
        // layout, so it sits below the drawer's other children.
        val contentView = inflater!!.inflate(R.layout.activity_latein_earlyout_history_single, null, false)
        // Changing the default locale also affects the SimpleDateFormat objects in
        // showDetailsDialog that are built without a locale, including how they parse AM/PM
        // markers.
        Locale.setDefault(Locale.ENGLISH)
        findViewById<DrawerLayout>(R.id.drawerLayout).addView(contentView, 0)
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)

        val am = AccountManager.get(applicationContext)
        try {
            // Takes the first account of this type; with no account the index lookup throws and
            // the catch falls back to empty strings.
            val accounts = am.getAccountsByType("com.obridex.sam")[0]
            sessionID = am.getUserData(accounts, ConstantValues.sessionId)
            TOKEN = am.getUserData(accounts, ConstantValues.csrfToken)
        } catch (e: Exception) {
            sessionID = ""
            TOKEN = ""
        }
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        // Tablets follow the sensor in landscape; every other device is locked to portrait.
        if (ConstantFunctions.isTablet(this)) requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        else requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        val layoutManagerLinearLM = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        findViewById<RecyclerView>(R.id.rc_pipo_history).setLayoutManager(layoutManagerLinearLM)

        // Default range: the end label gets today and the start label gets 90 days back, both in
        // the display format that convertToyyyyMMDD later turns back for the request.
        val current_date_shift =
            ConstantFunctions.convertToDDMMMYYYY(ConstantFunctions.currentDate())
        val back90days_date_shift =
            ConstantFunctions.convertToDDMMMYYYY(ConstantFunctions.back90DaysDateFromCurrentDay())

        findViewById<TextView>(R.id.tv_end_date).text = current_date_shift
        findViewById<TextView>(R.id.tv_start_date).text = back90days_date_shift

        // Must run after the labels are filled, because its posted block reads them to build the
        // first request.
        swipListLoader()
        onBackArrowClick()
        startDateClick()
        endDateClick()
        generateDateClick()
        loadProfilePic()
        onQRLogoClick()
        onBottomMenuClick()
        ConstantFunctions.changeTopBottomColor(this)
    }

    private fun onBackArrowClick() {
        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener { finish() }
    }

    /**
     * The posted block runs after the layout pass, so the refresh spinner can be shown and the
     * first fetch is made with the default 90-day range.
     */
    private fun swipListLoader() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_container_pipo_add).setOnRefreshListener(this)
        findViewById<SwipeRefreshLayout>(R.id.swipe_container_pipo_add).setColorSchemeResources(R.color.home_red_2,
            R.color.home_orange,
            R.color.home_green,
            R.color.home_blue)
        findViewById<SwipeRefreshLayout>(R.id.swipe_container_pipo_add).post {
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pipo_add).setRefreshing(true)
            val start_date = findViewById<TextView>(R.id.tv_start_date).text.toString()
            val end_date = findViewById<TextView>(R.id.tv_end_date).text.toString()
            val start_date_yyyy_mm_dd = ConstantFunctions.convertToyyyyMMDD(start_date)
            val end_date_yyyy_mm_dd = ConstantFunctions.convertToyyyyMMDD(end_date)
            gettingACHistory(sessionID, TOKEN,start_date_yyyy_mm_dd, end_date_yyyy_mm_dd)
        }
    }

    /**
     * Pull-to-refresh re-reads the current labels, so it uses whatever range the user last picked,
     * even if generate was never pressed.
     */
    override fun onRefresh() {
        val start_date = findViewById<TextView>(R.id.tv_start_date).text.toString()
        val end_date = findViewById<TextView>(R.id.tv_end_date).text.toString()
        val start_date_yyyy_mm_dd = ConstantFunctions.convertToyyyyMMDD(start_date)
        val end_date_yyyy_mm_dd = ConstantFunctions.convertToyyyyMMDD(end_date)
        gettingACHistory(sessionID, TOKEN, start_date_yyyy_mm_dd, end_date_yyyy_mm_dd)
    }

    /**
     * Shows the spinner and overlay, builds a POST whose body comes from getBody and headers from
     * getHeaders, and queues it on the shared Volley queue. Both listeners hide the spinner and
     * overlay and stop the swipe refresh. The sessionID and TOKEN parameters shadow the fields of
     * the same name and are the values put into the headers.
     */
    private fun gettingACHistory(
        sessionID: String,
        TOKEN: String,
        start_date_yyyy_mm_dd: String,
        end_date_yyyy_mm_dd: String,
    ) {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            val dashboardURL: String = APIURLS.GetAttandanceCorrection
            val jsonObjectRequest: JsonObjectRequest =
                object : JsonObjectRequest(
                    Method.POST,
                    dashboardURL, null,
                    Response.Listener { response ->
                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                        findViewById<SwipeRefreshLayout>(R.id.swipe_container_pipo_add).isRefreshing = false
                        // Only a body whose text contains StatusCode is examined; any other body
                        // just clears the loading indicators.
                        if (response != null && response.toString()
                                .contains("StatusCode")
                        ) {
                            val jsonObject = JSONObject(response.toString())
                            val errorMessageJsonObject = jsonObject["ErrorMessage"]
                            val statusCodeJsonObject = jsonObject["StatusCode"]
                            val resultJsonObject = jsonObject["Result"]
                            // On status 200 the whole body is mapped by Gson onto the model; a
                            // null result leaves the current list untouched, while an empty one
                            // shows the no-data panel and still sets an adapter, which clears old
                            // rows.
                            if (statusCodeJsonObject == 200) {
                                val requestModel = Gson().fromJson(
                                    response.toString(),
                                    GetAttendanceCorrectionModel.Base::class.java
                                )
                                val  listOfACHistory = requestModel?.result
                                if (listOfACHistory != null) {
                                    if(listOfACHistory.isEmpty()){
                                        findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.VISIBLE
                                    } else{
                                        findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.GONE
                                    }
                                    settingAdapter(listOfACHistory)
                                }
                            } else if (findViewById<RelativeLayout>(R.id.rl_main) != null) {
                                // errors are only shown while this screen holds window focus
                                var isFocused = false
                                // Only direct children of rl_main are checked; one child holding
                                // window focus is enough for an error dialog to be shown.
                                for (v in findViewById<RelativeLayout>(R.id.rl_main).children) {
                                    if (v.hasWindowFocus()) {
                                        isFocused = true
                                        break
                                    }
                                }
                                // Error text is chosen in order: ErrorMessage when present and not
                                // JSON null, otherwise a message taken from Result. For example, a
                                // body whose ErrorMessage is null and whose Result text contains
                                // innererror has its message read from the ErrorModel chain.
                                if (errorMessageJsonObject != null && errorMessageJsonObject != JSONObject.NULL) {
                                    if (isFocused) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            errorMessageJsonObject.toString(), this
                                        )
                                    }
                                } else if (resultJsonObject != null) {
                                    // The innererror text is searched in the whole body, not only
                                    // in Result, before the body is mapped onto ErrorModel.
                                    if (response.toString().contains("innererror")) {
                                        val requestModel2 =
                                            Gson().fromJson(
                                                response.toString(),
                                                ErrorModel.Base::class.java
                                            )
                                        var header_text: String? = null
                                        if (isFocused) {
                                            if (requestModel2 != null) {
                                                // Walks result, error and message one null check at
                                                // a time; any missing link leaves header_text null
                                                // and no dialog is shown.
                                                header_text = if (requestModel2.result != null) {
                                                    if (requestModel2.result!!.error != null) {
                                                        if (requestModel2.result!!.error!!.message != null) {
                                                            requestModel2.result!!.error!!.message!!.value
                                                        } else {
                                                            null
                                                        }
                                                    } else {
                                                        null
                                                    }
                                                } else {
                                                    null
                                                }
                                            }
                                            if (header_text != null) {
                                                ConstantFunctions.showLoginErrorDialog(
                                                    header_text, this
                                                )
                                            }
                                        }
                                    } else {
                                        // Without innererror, the raw string form of Result is
                                        // shown as the message.
                                        if (isFocused) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                resultJsonObject.toString(), this
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    },
                    Response.ErrorListener {
                        // A network or HTTP failure only resets the indicators; no message is
                        // shown and the list keeps its previous rows.
                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                        findViewById<SwipeRefreshLayout>(R.id.swipe_container_pipo_add).isRefreshing = false
                    }
                ) {
                    // Called by Volley when the request is sent, so the account is read at send
                    // time. The body holds email, tocken, startDate and endDate; a missing account
                    // or key leaves email and token as empty strings, and the inner try lets a
                    // failed email read still keep the token.
                    @Throws(AuthFailureError::class)
                    override fun getBody(): ByteArray {
                        var EAMIL = ""
                        var msTokenS = ""
                        val params = JSONObject()
                        try {
                            if (this@LateinEarlyoutHistorySingle != null) {
                                val accountManager = AccountManager.get(applicationContext)
                                try {
                                    val account = accountManager.getAccountsByType("com.obridex.sam")[0]
                                    msTokenS = accountManager.getUserData(
                                        account,
                                        ConstantValues.msToken
                                    )
                                    try {
                                        EAMIL = accountManager.getUserData(
                                            account,
                                            ConstantValues.EAMIL
                                        )
                                    } catch (e: java.lang.Exception) {
                                    }
                                } catch (e: java.lang.Exception) {
                                }
                                params.put("email", EAMIL)
                                params.put("tocken", msTokenS)

                                // These are the converted dates passed in by the caller, captured
                                // when the request object was built.
                                params.put("startDate", start_date_yyyy_mm_dd)
                                params.put("endDate", end_date_yyyy_mm_dd)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        // The JSON text is sent as UTF-8 bytes.
                        return params.toString().toByteArray(Charsets.UTF_8)
                    }

                    // X-AppApiKey comes from the account and falls back to an empty string;
                    // SessionID and x-csrf-token come from the parameters of gettingACHistory.
                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        val headers: MutableMap<String, String> = HashMap()
                        var apiKey = ""
                        try {
                            val accountManager = AccountManager.get(
                                applicationContext
                            )
                            apiKey = accountManager.getUserData(
                                accountManager.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )
                        } catch (e: java.lang.Exception) {
                        }

                        headers["X-AppApiKey"] = apiKey.toString()
                        headers["SessionID"] = sessionID
                        headers["x-csrf-token"] = TOKEN
                        return headers
                    }
                }
            // A 100000 ms timeout with 0 retries: the request is sent once and can wait up to 100
            // seconds before the error listener runs.
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            // Any exception thrown while building or queueing the request is caught below and
            // printed.
            AppSingleton.getInstance(applicationContext)!!
                .addToRequestQueue(jsonObjectRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each call installs a fresh adapter over the given list, so rows from an earlier fetch are
     * replaced rather than merged.
     */
    private fun settingAdapter(
        listOfACHistory: List<GetAttendanceCorrectionModel.Result>,
    ) {
        val historyAdapter = ACHistoryAdapter(this, listOfACHistory,
            object : CustomListItemClick {
                override fun onSingleItemClick(v: View?, position: Int) {
                    if (v != null) {
                        var isFocused = false
                        // The clicked view is treated as a ViewGroup; the details dialog opens
                        // only if one of its direct children holds window focus.
                        for (vv in (v as ViewGroup).children) {
                            if (vv.hasWindowFocus()) {
                                isFocused = true
                                break
                            }
                        }
                        if (isFocused) {
                            // position indexes the same list that was handed to the adapter, so
                            // the dialog shows the tapped row's record.
                            showDetailsDialog(listOfACHistory[position])
                        }
                    }
                }

                // Long clicks and the GRN callback are not used on this screen and do nothing.
                override fun onLongSingleItemClick(v: View?, position: Int) {
                }

                override fun onSingleItemClickGRN(
                    v: View?,
                    position: Int,
                    listOfPOList: List<POListByUserModel.Results>?,
                ) {
                }
            })
        findViewById<RecyclerView>(R.id.rc_pipo_history).adapter = historyAdapter
        // The adapter is new, so this call only asks the list to draw the rows it now holds.
        historyAdapter.notifyDataSetChanged()
    }

    /**
     * Fills a popup with one record's shift, status, punch times, reason, remarks and comments,
     * and picks its layout by the dark-theme preference. result must not be null, because its
     * first use is dereferenced with !!. The two tag labels start as shift in and shift out and
     * are renamed only when the shift and punch times all parse.
     */
    private fun showDetailsDialog(result:GetAttendanceCorrectionModel.Result?) {
        val dialog = Dialog(this@LateinEarlyoutHistorySingle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        if(Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)) {
            dialog.setContentView(R.layout.custome_layout_popup_pipo_history_item_dark)
        } else {
            dialog.setContentView(R.layout.custome_layout_popup_pipo_history_item)
        }

        val  rl_cancel_bt_dialog    = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        val  tv_shift_timing        = dialog.findViewById<TextView>(R.id.tv_shift_timing)
        val  tv_tag_1               = dialog.findViewById<TextView>(R.id.tv_tag1)
        val  tv_tag_2               = dialog.findViewById<TextView>(R.id.tv_tag2)
        val  view_pipo_history_status   = dialog.findViewById<View>(R.id.view_pipo_history_status)
        val  tv_pipo_history_status   = dialog.findViewById<TextView>(R.id.tv_pipo_history_status)

        val  view_pipo_puchn_in_circle  = dialog.findViewById<View>(R.id.view_pipo_puchn_in_circle)
        val  tv_punch_in_date_or_missing= dialog.findViewById<TextView>(R.id.tv_punch_in_date_or_missing)

        val  view_pipo_puchn_out_circle  = dialog.findViewById<View>(R.id.view_pipo_puchn_out_circle)
        val  tv_punch_out_date_or_missing= dialog.findViewById<TextView>(R.id.tv_punch_out_date_or_missing)

        val  tv_date                    = dialog.findViewById<TextView>(R.id.tv_date)
        val  tv_reason                  = dialog.findViewById<TextView>(R.id.tv_reason)
        val  tv_remark                  = dialog.findViewById<TextView>(R.id.tv_remark)
        val  tv_comment                 = dialog.findViewById<TextView>(R.id.tv_comment)
        val  rc_attached_files          = dialog.findViewById<RecyclerView>(R.id.rc_attached_files)

        val layoutManager2: RecyclerView.LayoutManager
        // Span count 3 with horizontal orientation lays attached files out in three rows that
        // scroll sideways.
        layoutManager2 = GridLayoutManager(
            this,
            3,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        rc_attached_files.setLayoutManager(layoutManager2)

        // Default tags, which remain if shiftTiming is null, has no dash, or any time fails to
        // parse.
        val strTimeIn =this.resources.getString(R.string.shift_in)
        tv_tag_1.text = strTimeIn
        val strTimeOut =this.resources.getString(R.string.shift_out)
        tv_tag_2.text = strTimeOut

        // Both punch circle markers are always hidden in this popup.
        view_pipo_puchn_in_circle.visibility = View.GONE
        view_pipo_puchn_out_circle.visibility  = View.GONE
        tv_shift_timing.text = result!!.shiftTiming

        val workFlowStatus = result.workFlowstatus
        // Matching ignores case: Approved is tinted green, Rejected red, and any other status
        // keeps the layout's default colours.
        if(workFlowStatus != null) {
            tv_pipo_history_status.text = workFlowStatus
            if(workFlowStatus.equals("Approved", true)) {
                tv_pipo_history_status.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                view_pipo_history_status.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green))

            } else if(workFlowStatus.equals("Rejected", true)) {
                tv_pipo_history_status.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                view_pipo_history_status.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
            }
        }

        val punchIn = result.punch_in
        val punchOut = result.punch_out

        // Shows the second space-separated token; for example "<date> 09:15 AM" shows 09:15. A
        // value with no space leaves the layout's text in place.
        if(punchIn != null) {
            if(punchIn.contains(" ")) {
                tv_punch_in_date_or_missing.text = punchIn.split(" ").get(1)
            }
        }

        if(punchOut != null) {
            if(punchOut.contains(" ")) {
                tv_punch_out_date_or_missing.text = punchOut.split(" ").get(1)
            }
        }
        tv_reason.text = result.reason
        tv_remark.text = result.remarks
        tv_comment.text = result.workFlowsRemarks
        tv_date.text = result.date

        val shift_timing = result.shiftTiming

        // Shift ends are expected without a space before the marker, such as 08:00AM; the shift is
        // split on the dash into start and end parts.
        val sdfSource = SimpleDateFormat("hh:mma")

        if(shift_timing != null) {
            if(shift_timing.contains("-")) {

                var mStartTime = Regex("-").split(shift_timing, 0).get(0)
                var mEndTime =  Regex("-").split(shift_timing, 0).get(1)

                try {
                    var sdf2 = SimpleDateFormat("hh:mm a")
                    // The parsed start time is moved forward one hour and reformatted with a
                    // space; for example, 08:00AM becomes 09:00 AM and 11:30PM becomes 12:30 AM.
                    // The end time is only reformatted, so 05:00PM becomes 05:00 PM.
                    var date = sdfSource.parse(mStartTime)
                    var calendarInTime = Calendar.getInstance()
                    calendarInTime.setTime(date)
                    calendarInTime.add(Calendar.HOUR_OF_DAY, 1)
                    mStartTime = (sdf2.format(calendarInTime.time))

                    date = sdfSource.parse(mEndTime)
                    calendarInTime = Calendar.getInstance()
                    calendarInTime.setTime(date)
                    mEndTime = (sdf2.format(calendarInTime.time))

                    var strInTime=""
                    var strOutTime=""
                    var strMeredianInTime=""
                    var strMeredianTimeOut=""

                    // A punch is split only when it has a space and an AM/PM marker in either
                    // case; token 1 is the time and token 2 the marker, so "<date> 09:15 AM" gives
                    // 09:15 and AM. Otherwise both stay empty and the joined string is a single
                    // space.
                    if (punchIn != null) {
                        if (
                            (punchIn.contains(" ")) &&
                            (punchIn.contains("AM") ||
                                    punchIn.contains("PM") ||
                                    punchIn.contains("am") ||
                                    punchIn.contains("pm") )
                        ) {
                            strInTime = Regex(" ").split(punchIn, 0).get(1)
                            strMeredianInTime = Regex(" ").split(punchIn, 0).get(2)
                        }
                    }

                    if (punchOut != null) {
                        if (
                            (punchOut.contains(" ")) &&
                            (punchOut.contains("AM") ||
                                    punchOut.contains("PM") ||
                                    punchOut.contains("am") ||
                                    punchOut.contains("pm") )
                        ) {
                            strOutTime = Regex(" ").split(punchOut, 0).get(1)
                            strMeredianTimeOut = Regex(" ").split(punchOut, 0).get(2)
                        }
                    }
                    val strInTime_N_Meredian= strInTime + " " + strMeredianInTime
                    val strOuTime_N_Meredian= strOutTime + " " + strMeredianTimeOut

                    // ConstantFunctions.parseTimeToHHmm converts the joined time; its result is
                    // then parsed with the hh:mm a pattern, and a ParseException is caught below.
                    val from_time = ConstantFunctions.parseTimeToHHmm(strInTime_N_Meredian)
                    val to_time = ConstantFunctions.parseTimeToHHmm(strOuTime_N_Meredian)

                    val sdf = SimpleDateFormat("hh:mm a")
                    val shiftTimeInTime = sdf.parse(mStartTime)
                    val punchInTime = sdf.parse(from_time)
                    val punchOutTime = sdf.parse(to_time)
                    val shiftTimeOutTime = sdf.parse(mEndTime)

                    // Differences in milliseconds on the same base day; for example, a 09:00 AM
                    // shift start and a 09:15 AM punch give 900000, which is positive.
                    val punchInDiff = (punchInTime.time - shiftTimeInTime.time).toDouble()
                    val punchOutDiff = (punchOutTime.time - shiftTimeOutTime.time).toDouble()

                    // Only when both punch in and punch out come after their shift times is tag 1
                    // actual and tag 2 updated; in every other case the two labels are swapped.
                    if ((punchInDiff > 0.0 && punchOutDiff > 0.0)) {
                        val strActualTime = this.resources.getString(R.string.actual_time)
                        tv_tag_1.text = strActualTime
                        val strUpdateTime = this.resources.getString(R.string.updated_time)
                        tv_tag_2.text = strUpdateTime

                    } else {
                        val strActualTime = this.resources.getString(R.string.updated_time)
                        tv_tag_1.text = strActualTime
                        val strUpdateTime = this.resources.getString(R.string.actual_time)
                        tv_tag_2.text = strUpdateTime

                    }

                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
        }

        rl_cancel_bt_dialog.setOnClickListener{
            dialog.dismiss()
        }

        // Besides the cancel button, the back key can also close the popup.
        dialog.setCancelable(true)
        val langBottomSheetDialog: Window = dialog.window!!

        langBottomSheetDialog.setBackgroundDrawableResource(android.R.color.transparent)

        langBottomSheetDialog.attributes.windowAnimations = R.style.DilaogItem
        // The popup takes 90% of the screen width and 80% of the height; on a 1080×2400 screen
        // that is 972×1920 pixels.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.80).toInt()
        langBottomSheetDialog.setLayout(width, height)
        dialog.show()
    }

    /**
     * The calendar is shared by the listener and the click handler and starts at today, not at the
     * label's date, so the first picker opens on today even though the label shows 90 days back;
     * later it reopens on the last picked date. Dates after now cannot be picked, and choosing a
     * date only updates the label without fetching.
     */
    private fun startDateClick() {
        val cal_start_date    = Calendar.getInstance()

        val date_start = DatePickerDialog.OnDateSetListener { datePicker, year, month, day ->
            cal_start_date.set(Calendar.YEAR, year)
            cal_start_date.set(Calendar.MONTH, month)
            cal_start_date.set(Calendar.DAY_OF_MONTH, day)
            val myFormat = "dd-MMM-yyyy"
            // The label is written as dd-MMM-yyyy with US month names, the same form that the
            // fetch paths convert.
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            findViewById<TextView>(R.id.tv_start_date).text = sdf.format(cal_start_date.getTime())
        }

        findViewById<LinearLayout>(R.id.ll_start_date).setOnClickListener{
            val datePickerDialog = DatePickerDialog(
                this,
                R.style.datepicker,
                date_start,
                cal_start_date.get(Calendar.YEAR),
                cal_start_date.get(Calendar.MONTH),
                cal_start_date.get(Calendar.DAY_OF_MONTH)
            )
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        }
    }

    /**
     * Same behaviour as the start picker, with its own calendar for the end label; the order of
     * start and end is not checked here.
     */
    private fun endDateClick(){
        val cal_end_date    = Calendar.getInstance()

        val date_end = DatePickerDialog.OnDateSetListener { datePicker, year, month, day ->
            cal_end_date.set(Calendar.YEAR, year)
            cal_end_date.set(Calendar.MONTH, month)
            cal_end_date.set(Calendar.DAY_OF_MONTH, day)
            val myFormat = "dd-MMM-yyyy"
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            findViewById<TextView>(R.id.tv_end_date).text = sdf.format(cal_end_date.getTime())
        }

        findViewById<LinearLayout>(R.id.ll_end_date).setOnClickListener{
            val datePickerDialog = DatePickerDialog(
                this,
                R.style.datepicker,
                date_end,
                cal_end_date.get(Calendar.YEAR),
                cal_end_date.get(Calendar.MONTH),
                cal_end_date.get(Calendar.DAY_OF_MONTH)
            )
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        }
    }

    /**
     * Fetches with the currently shown labels; this and pull-to-refresh are the only ways a picked
     * range reaches the server.
     */
    private fun generateDateClick(){
        findViewById<LinearLayout>(R.id.ll_generate).setOnClickListener{
            val start_date = findViewById<TextView>(R.id.tv_start_date).text.toString()
            val end_date = findViewById<TextView>(R.id.tv_end_date).text.toString()
            val start_date_yyyy_mm_dd = ConstantFunctions.convertToyyyyMMDD(start_date)
            val end_date_yyyy_mm_dd = ConstantFunctions.convertToyyyyMMDD(end_date)
            gettingACHistory(sessionID, TOKEN, start_date_yyyy_mm_dd, end_date_yyyy_mm_dd)
        }
    }

    /**
     * The stored Base64 image is decoded before the null check; an empty string shows the default
     * picture, and data that BitmapFactory cannot decode yields a null bitmap, which leaves the
     * view without an image.
     */
    private fun loadProfilePic() {
        val encodedUserImage: String? =  Prefs.getStringPref(sharedPreferences,
            Prefs.profileImage)
        val profileImageByteArray = android.util.Base64.decode(encodedUserImage, android.util.Base64.DEFAULT)
        val profileImageAsBitMap: Bitmap? =  BitmapFactory.decodeByteArray(
            profileImageByteArray, 0,
            profileImageByteArray.size)

        if(encodedUserImage != null){

            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(profileImageAsBitMap)

            if(encodedUserImage.isEmpty()) {
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            } else {

                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(profileImageAsBitMap)
            }
        } else {

            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
        }
    }

    private fun onQRLogoClick() {
        // Opens the QR profile screen on top of this one without finishing it.
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            startActivity(Intent(this, QRProfileScreen::class.java))
        }
    }

    /**
     * Bottom menu: home sets a shared flag and closes this screen; services opens
     * InboxSingleScreen with screen 1 and notifications opens Profile with screen 2, both with
     * clearing flags before this screen finishes; settings opens the drawer from the start edge.
     */
    private fun onBottomMenuClick(){

        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener{
            // The flag is set before finish, so it is already true when the screen below resumes.
            ConstantValues.REQUEST_CODE_ACTIVITYS = true
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener{

            val intent = Intent(this, InboxSingleScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The screen extra tells the target which section to show, 1 here and 2 for the
            // notifications button.
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener{

            val intent = Intent(this, Profile::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }

        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener{
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START)
        }
    }
}
