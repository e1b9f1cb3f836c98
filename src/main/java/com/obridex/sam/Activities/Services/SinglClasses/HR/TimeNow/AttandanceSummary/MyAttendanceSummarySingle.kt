/*
 * Shows an employee's attendance figures for a date range inside the drawer screen supplied by
 * BaseActivityForDrawer. onCreate reads preferences and account data, wires every click handler,
 * then sends two POST requests for a default range ending today. The Generate button sends the
 * same pair for a range typed or picked by the user. The detail request fills seven metric values
 * and the report request fills a day panel plus the horizontal week list; both share the spin_kit
 * and rl_bg loading overlay. Seven metric icons and the summary label switch which metric row is
 * expanded and which tints are faded, and bottom-menu buttons leave the screen or open the drawer.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.TimeNow.AttandanceSummary

import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.widget.ImageViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.AttendanceSummary.AttendanceSummaryAdapter.ASDaysOfWeekAdapter
import com.obridex.sam.Helpers.ConstantFunctions.back15DaysDateFromCurrentDay
import com.obridex.sam.Helpers.ConstantFunctions.changeTopBottomColor
import com.obridex.sam.Helpers.ConstantFunctions.convertToDateMMddyyyySlash
import com.obridex.sam.Helpers.ConstantFunctions.currentDay
import com.obridex.sam.Helpers.ConstantFunctions.currentMonth
import com.obridex.sam.Helpers.ConstantFunctions.currentYear
import com.obridex.sam.Helpers.ConstantFunctions.isTablet
import com.obridex.sam.Helpers.ConstantFunctions.showLoginErrorDialog
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.ConstantValues.REQUEST_CODE_ACTIVITYS
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Helpers.Prefs.PREF_NAME
import com.obridex.sam.Helpers.Prefs.getStringPref
import com.obridex.sam.Helpers.Prefs.profileImage
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MySummary.GetAttendanceSummaryDetailModel
import com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MySummary.GetAttendanceSummaryReportModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.android.synthetic.main.activity_my_attance_summary_single.*

import org.json.JSONException
import org.json.JSONObject

/**
 * Has no setContentView call of its own: after super.onCreate the window must already hold a
 * DrawerLayout with id drawerLayout, because onCreate adds this screen's content into it. It also
 * relies on the inherited sharedPreferences field, which onCreate assigns before any preference is
 * read.
 */
class MyAttendanceSummarySingle : BaseActivityForDrawer() {

    /*Declaration*/
    lateinit var TOKEN: String
    /**
     * Both this session id and TOKEN above are copied from the app account's user data in
     * onCreate. If that lookup throws, they stay uninitialized, and any later read would throw
     * UninitializedPropertyAccessException. The request builders below do not read them, because
     * they run their own account lookups when each request is sent.
     */
    lateinit var sessionID: String
    /**
     * Filled from the themDark preference in onCreate, after sharedPreferences has been assigned.
     */
    var themDark : Boolean = false
    /**
     * Color resource used for the label of the highlighted metric, and for all fourteen metric
     * texts once the summary label is tapped.
     */
    var colorId: Int = R.color.home_dark
    /**
     * Color resource used for the texts of the metrics that are not highlighted. It starts equal
     * to colorId, so unless one of the two is reassigned, highlighting a metric changes tints and
     * layouts but not text color.
     */
    var selectedItem: Int = R.color.home_dark

    /*Recycle View*/
    lateinit var horizontalLayoutManager: LinearLayoutManager
    /**
     * Replaced by setAdapter on every successful report response with a non-empty list. It is
     * lateinit, so it exists only after the first such response.
     */
    lateinit var adapter: ASDaysOfWeekAdapter
    private var selected_default: Int = 0

    /**
     * Builds the screen in a fixed order: attach the inflated content to the drawer, load
     * preferences and account data, lock the orientation, wire the listeners, then queue the first
     * pair of requests. init() must run before any report response reaches setAdapter and before
     * an arrow is tapped, because a RecyclerView without a layout manager lays out nothing and the
     * arrow handlers read horizontalLayoutManager.
     */
    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content is inflated with no parent, so the root's layout_width and layout_height
        // from XML are not applied. The DrawerLayout then supplies its own default layout
        // parameters when the view is added below.
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView: View = inflater.inflate(R.layout.activity_my_attance_summary_single, null, false)
        // Sets the process-wide default locale to English, which affects any later formatting or
        // parsing that uses the default locale. The SimpleDateFormat instances in this class pass
        // Locale.US explicitly and do not depend on it.
        Locale.setDefault(Locale.ENGLISH)
        // DrawerLayout expects the main content as its first child so that drawer panes are drawn
        // over it. Index 0 keeps that order whatever children the base layout already holds.
        findViewById<DrawerLayout>(R.id.drawerLayout).addView(contentView, 0)

        /*Shared Preferences*/
        val sPrefs = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Stored in the inherited field before anything reads it. The themDark lookup below and
        // loadProfilePic both pass this field to the Prefs helpers.
        sharedPreferences = sPrefs

        /*Getting CSRF Token and Session ID from Account Manager*/
        val mAccountManager: AccountManager = AccountManager.get(this)
        // Only the first account of the app's own account type is used. With no such account the
        // [0] index throws and the empty catch swallows the exception, so onCreate carries on with
        // TOKEN and sessionID unset.
        try {
            val account: Account = mAccountManager.getAccountsByType("com.obridex.sam")[0]
            // getUserData returns a platform String. If a key is absent, assigning null to these
            // non-null fields throws, and that exception is swallowed by the same catch.
            sessionID = mAccountManager.getUserData(account, ConstantValues.sessionId)
            TOKEN = mAccountManager.getUserData(account, ConstantValues.csrfToken)
        } catch (e: Exception) {
        }

        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        // Tablets follow the sensor between both landscape orientations, while phones are locked
        // to portrait. If the device is in a different orientation when this is set, the activity
        // may be recreated, which runs onCreate and both requests again.
        if (isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }

        Locale.setDefault(Locale.ENGLISH)

        // Apart from init, the order of these setup calls does not matter. startDateClick and
        // endDateClick also prefill the six date fields, which a Generate tap later reads back.
        init()
        backArrowClick()
        startDateClick()
        endDateClick()
        toLeftScrollClick()
        toRightScrollClick()
        summaryClick()
        lateInDaysClick()
        lateInHourClick()
        earlyOutDaysClick()
        earlyOutHourClick()
        extraHoursClick()
        shortfallClick()
        totalHoursClick()
        generateDateClick()
        loadProfilePic()
        onQRLogoClick()
        onBottomMenuClick()

        // The helper's result is treated as a day/month/year string separated by slashes, the same
        // way startDateClick splits it. That makes the first request use the same start date the
        // fields show.
        val startDate = back15DaysDateFromCurrentDay()
        // Today as zero-padded dd/MM/yyyy with Locale.US digits. This is the same order
        // generateDateClick builds from the text fields, so convertToDateMMddyyyySlash receives
        // one order from both callers.
        val endDate = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Calendar.getInstance().time)
        // The two requests are queued independently and Volley may deliver them in either order.
        // Each response writes only its own views, but the first one to finish also hides the
        // shared loading overlay.
        gettingGetAttendanceSummaryDetail(convertToDateMMddyyyySlash(startDate), convertToDateMMddyyyySlash(endDate))
        gettingGetAttendanceSummaryReport(convertToDateMMddyyyySlash(startDate), convertToDateMMddyyyySlash(endDate))

        changeTopBottomColor(this)
    }

    /**
     * Gives rc_week_days a horizontal, non-reversed layout manager. The same object is kept in
     * horizontalLayoutManager so the arrow handlers can ask it for the first and last visible
     * positions.
     */
    private fun init() {
        horizontalLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rc_week_days.setLayoutManager(horizontalLayoutManager)
    }

    /*Click Methods*/
    private fun backArrowClick() {
        // Finishes with no result and no transition override, returning to whatever activity lies
        // below in the task.
        iv_back_arrow.setOnClickListener() {
            finish()
        }
    }

    /**
     * rc_week_days.getLayoutManager() returns the manager set in init, so the !! inside holds once
     * init has run.
     */
    private fun toLeftScrollClick() {
        iv_to_left.setOnClickListener() {
            // This targets the item just before the first visible one, using the same
            // minimal-scroll rule as the right arrow.
            rc_week_days.getLayoutManager()!!.scrollToPosition(
                horizontalLayoutManager.findFirstVisibleItemPosition() - 1
            )
        }
    }

    /**
     * Targets the position one past the last visible item. scrollToPosition scrolls only as far as
     * needed to bring that item into view. With items 0 to 3 on screen, a tap targets 4 and the
     * strip moves by about one item. A position outside the list is dropped by
     * LinearLayoutManager, so the tap does nothing past the last item, and the left arrow likewise
     * does nothing before item 0.
     */
    private fun toRightScrollClick() {
        iv_to_right.setOnClickListener() {
            rc_week_days.getLayoutManager()!!.scrollToPosition(
                horizontalLayoutManager.findLastVisibleItemPosition() + 1
            )
        }
    }

    /**
     * Checks the six date fields in a fixed order and stops at the first empty one, putting an
     * error only on that field. A second tap after filling it reveals the next empty field, if
     * any. Only emptiness is tested; digits are passed on exactly as typed, and the range is not
     * compared with the pickers' limits.
     */
    private fun generateDateClick() {
        ll_generate.setOnClickListener() {
            // These are var because the day and month values may be zero-padded below before the
            // dates are assembled.
            var startDateDay = et_start_date_day.text.toString()
            var startDateMonth = et_start_date_month.text.toString()
            var startDateYear = et_start_date_year.text.toString()

            var endDateDay = et_end_date_day.text.toString()
            var endDateMonth = et_end_date_month.text.toString()
            var endDateYear = et_end_date_year.text.toString()

            // The when branches run top to bottom, so a start-date gap is always reported before
            // an end-date gap.
            when {
                startDateDay.isEmpty() -> {
                    et_start_date_day.error = resources.getString(R.string.should_not_empty)
                }

                startDateMonth.isEmpty() -> {
                    et_start_date_month.error = resources.getString(R.string.should_not_empty)
                }

                startDateYear.isEmpty() -> {
                    et_start_date_year.error = resources.getString(R.string.should_not_empty)
                }

                endDateDay.isEmpty() -> {
                    et_end_date_day.error = resources.getString(R.string.should_not_empty)
                }

                endDateMonth.isEmpty() -> {
                    et_end_date_month.error = resources.getString(R.string.should_not_empty)
                }

                endDateYear.isEmpty() -> {
                    et_end_date_year.error = resources.getString(R.string.should_not_empty)
                }

                else -> {

                    // Pads one-character day and month values: a typed day of 5 and month of 3
                    // become 05 and 03. Values of two or more characters and all year values are
                    // left unchanged.
                    if (startDateDay.length == 1) {
                        startDateDay = "0" + startDateDay
                    }

                    if (startDateMonth.length == 1) {
                        startDateMonth = "0" + startDateMonth
                    }

                    if (endDateDay.length == 1) {
                        endDateDay = "0" + endDateDay
                    }

                    if (endDateMonth.length == 1) {
                        endDateMonth = "0" + endDateMonth
                    }

                    // Builds the same day/month/year order that onCreate uses, so typed ranges and
                    // default ranges go through the converter alike.
                    val startDate = "${startDateDay}/${startDateMonth}/${startDateYear}"
                    val endDate = "${endDateDay}/${endDateMonth}/${endDateYear}"

                    // Shown here as well as inside each request method; both methods set the same
                    // two views visible again right away.
                    spin_kit.visibility = View.VISIBLE
                    rl_bg.visibility = View.VISIBLE

                    // A new pair of requests goes out on every valid tap, and earlier requests are
                    // not cancelled. If a tap arrives while a previous pair is still pending,
                    // whichever response arrives last sets the views.
                    gettingGetAttendanceSummaryDetail(convertToDateMMddyyyySlash(startDate), convertToDateMMddyyyySlash(endDate))
                    gettingGetAttendanceSummaryReport(convertToDateMMddyyyySlash(startDate), convertToDateMMddyyyySlash(endDate))
                }
            }
        }
    }

    /**
     * POSTs the range to the detail endpoint. The seven metric values from the first element of
     * the result list go into both the plain tv_*_value views and the tv_*_value_selected views,
     * so the same numbers show whichever metric layout is expanded. The outer try covers only
     * building and queuing the request; the listeners run later, outside it.
     */
    private fun gettingGetAttendanceSummaryDetail(startDate: String, endDate: String) {
        try {
            // spin_kit and rl_bg are shared with the report request. Whichever of the two requests
            // finishes first hides them, even if the other is still pending.
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url: String = APIURLS.GetAttendanceSummaryDetail
            // The JSON body argument is null and getBody is overridden instead, so the body is
            // built when Volley sends the request. JsonRequest still declares a JSON content type
            // for it.
            val jsonRequest: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST, url, null,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    // Volley calls this listener on the main thread, so views are set directly. A
                    // null response, or one whose text lacks StatusCode, is ignored after the
                    // overlay has been hidden.
                    if (response != null) {
                        if (response.toString().contains("StatusCode")) {
                            val jsnobject = JSONObject(response.toString())
                            var ErrorMessage: Any? = null
                            // A JSON null comes back as JSONObject.NULL rather than Kotlin null.
                            // takeIf maps it to null so that only a real message counts as an
                            // error to report.
                            ErrorMessage = jsnobject["ErrorMessage"].takeIf { it != JSONObject.NULL }
                            val statusCode = jsnobject["StatusCode"]
                            val result = jsnobject["Result"]
                            // statusCode is an Any from org.json, so this equality holds only for
                            // a numeric 200, which org.json parses as an Integer. A quoted "200"
                            // string would take the error branch.
                            if (statusCode == 200) {
                                val gson = Gson()
                                // Gson maps the whole response into the model, but only its result
                                // list is read below.
                                val getAttendanceSummaryDetailModel = gson.fromJson(response.toString(), GetAttendanceSummaryDetailModel.Base::class.java)
                                // A missing result list leaves every value view unchanged. An
                                // empty list resets all fourteen value views to "00".
                                if (getAttendanceSummaryDetailModel?.getResult() != null) {
                                    if (getAttendanceSummaryDetailModel?.getResult()!!.isNotEmpty()) {
                                        // Only element 0 is displayed; any further elements in the
                                        // list are ignored by this screen.
                                        tv_lid_value.text = getAttendanceSummaryDetailModel?.result!![0]?.lateInDays
                                        tv_lih_value.text = getAttendanceSummaryDetailModel?.result!![0]?.lateInHours
                                        tv_eod_value.text = getAttendanceSummaryDetailModel?.result!![0]?.earlyOutDays
                                        tv_eoh_value.text = getAttendanceSummaryDetailModel?.result!![0]?.earlyOutHours
                                        tv_eh_value.text = getAttendanceSummaryDetailModel?.result!![0]?.extraHours
                                        tv_sf_value.text = getAttendanceSummaryDetailModel?.result!![0]?.shortfall
                                        tv_th_value.text = getAttendanceSummaryDetailModel?.result!![0]?.totalHours

                                        // These copies feed the expanded layouts that the metric
                                        // handlers reveal. They must stay in step with the plain
                                        // views above, or the numbers would change when a metric
                                        // is selected.
                                        tv_lid_value_selected.text = getAttendanceSummaryDetailModel?.result!![0]?.lateInDays
                                        tv_lih_value_selected.text = getAttendanceSummaryDetailModel?.result!![0]?.lateInHours
                                        tv_eod_value_selected.text = getAttendanceSummaryDetailModel?.result!![0]?.earlyOutDays
                                        tv_eoh_value_selected.text = getAttendanceSummaryDetailModel?.result!![0]?.earlyOutHours
                                        tv_eh_value_selected.text = getAttendanceSummaryDetailModel?.result!![0]?.extraHours
                                        tv_sf_value_selected.text = getAttendanceSummaryDetailModel?.result!![0]?.shortfall
                                        tv_th_value_selected.text = getAttendanceSummaryDetailModel?.result!![0]?.totalHours
                                    } else {
                                        // Placeholder shown for an empty result list. The report
                                        // fields use empty strings instead.
                                        tv_lid_value.text = "00"
                                        tv_lih_value.text = "00"
                                        tv_eod_value.text = "00"
                                        tv_eoh_value.text = "00"
                                        tv_eh_value.text = "00"
                                        tv_sf_value.text = "00"
                                        tv_th_value.text = "00"

                                        tv_lid_value_selected.text = "00"
                                        tv_lih_value_selected.text = "00"
                                        tv_eod_value_selected.text = "00"
                                        tv_eoh_value_selected.text = "00"
                                        tv_eh_value_selected.text = "00"
                                        tv_sf_value_selected.text = "00"
                                        tv_th_value_selected.text = "00"
                                    }
                                }
                            } else {
                                // Error branch. If rl_main cannot be found in the current content,
                                // no dialog of any kind is shown for this response.
                                if (rl_main != null) {
                                    // View.hasWindowFocus reports whether the window holding the
                                    // view has focus, so testing any one child is enough. The flag
                                    // is true only while this screen is in front and not covered
                                    // by a dialog or another activity, and it stays false if
                                    // rl_main has no children. Every dialog below needs it to be
                                    // true.
                                    var hasWindowFocus: Boolean = false
                                    for (i in rl_main.children) {
                                        if (i.hasWindowFocus()) {
                                            hasWindowFocus = true
                                            break
                                        }
                                    }
                                    // A non-null ErrorMessage takes precedence and ends the
                                    // listener, whether or not a dialog was shown. Result is
                                    // consulted only when ErrorMessage is absent or JSON null.
                                    if (ErrorMessage != null) {
                                        if (hasWindowFocus) {
                                            showLoginErrorDialog(ErrorMessage.toString(), this)
                                        }
                                        return@Listener
                                    }
                                    // Result is read here only for error text. When the raw
                                    // response mentions innererror, it is reparsed as ErrorModel
                                    // and the nested error.message.value is shown. Otherwise the
                                    // string form of Result itself is shown.
                                    if (result != null) {
                                        var showAlertDialog: Boolean = false
                                        val resultObject = response.toString()
                                        if (resultObject.contains("innererror")) {
                                            val gson = Gson()
                                            val model = gson.fromJson(
                                                response.toString(), ErrorModel.Base::class.java
                                            )
                                            // Each null check guards one level of the ErrorModel
                                            // chain. If any level is missing, showAlertDialog
                                            // stays false and no dialog appears, even though the
                                            // response was an error.
                                            if (hasWindowFocus) {
                                                if (model != null) {
                                                    if (model.result != null) {
                                                        if (model.result.error != null) {
                                                            if (model.result.error.message != null) {
                                                                showAlertDialog = true
                                                                ErrorMessage = model.result.error.message.value
                                                            }
                                                        }
                                                    }
                                                }
                                                if (showAlertDialog && ErrorMessage != null) {
                                                    showLoginErrorDialog(
                                                        ErrorMessage.toString(), this
                                                    )
                                                }
                                            }
                                        } else {
                                            if (hasWindowFocus) {
                                                showLoginErrorDialog(result.toString(), this)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                },
                com.android.volley.Response.ErrorListener {
                    // Network failures, timeouts and non-2xx HTTP responses only hide the overlay.
                    // No message is shown and the metric views keep their previous values.
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                }) {
                // Builds the JSON body at send time. Both user-data lookups use the first account
                // of the app's type. The email lookup sits inside the token try, so if the token
                // lookup throws for any reason, the email is never read and both stay empty
                // strings. The body is still sent in that case.
                override fun getBody(): ByteArray {
                    var mobileToken = ""
                    val requestObject = JSONObject()
                    var employeeEmail = ""
                    try {
                        mobileToken = AccountManager.get(applicationContext).getUserData(AccountManager.get(
                            applicationContext).getAccountsByType("com.obridex.sam").get(0),
                            ConstantValues.msToken)
                        try {
                            employeeEmail =
                                AccountManager.get(applicationContext).getUserData(AccountManager.get(
                                    applicationContext).getAccountsByType("com.obridex.sam")
                                    .get(0), ConstantValues.EAMIL)
                        } catch (e: java.lang.Exception) {
                        }
                    } catch (e: Exception) {
                    }

                    // Keys are sent exactly as spelled here: email, tocken, startDate and EndDate.
                    // The dates are the already converted strings passed by the caller.
                    try {
                        requestObject.put("email", employeeEmail);
                        requestObject.put("tocken", mobileToken);
                        requestObject.put("startDate", startDate);
                        requestObject.put("EndDate", endDate);
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Encoded as UTF-8 to match the charset that JsonRequest declares in its
                    // content type.
                    return requestObject.toString().toByteArray(Charsets.UTF_8)
                }

                // Returns a map holding only X-AppApiKey in place of Volley's empty default
                // headers. The key comes from the same account user data as the body.
                override fun getHeaders(): MutableMap<String, String> {
                    val header: MutableMap<String, String> = HashMap()
                    var apiKey = ""
                    try {
                        apiKey = AccountManager.get(applicationContext).getUserData(AccountManager.get(
                            applicationContext).getAccountsByType("com.obridex.sam").get(0),
                            ConstantValues.xapiKey)
                    } catch (e: Exception) {
                    }
                    // If the account lookup failed, the header is still sent, carrying an empty
                    // value rather than being left out.
                    header["X-AppApiKey"] = apiKey.toString()
                    return header
                }
            }

            // A 100000 ms initial timeout, zero retries and a backoff multiplier of 1. The request
            // is tried once and waits up to 100 seconds before the error listener runs.
            jsonRequest.retryPolicy =
                DefaultRetryPolicy(100000, 0, 1f)
            // Queues the request on the app-wide queue held by AppSingleton. The network work
            // happens on Volley's threads, and the listeners run later on the main thread.
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(jsonRequest)
        } catch (e: Exception) {
            // Catches failures raised while building or queuing the request, not failures raised
            // inside the listeners.
            e.printStackTrace()
        }
    }

    /**
     * Uses the same request shape, body, header, retry policy and error handling as the detail
     * request, but sends to the report endpoint. On success, the first row fills the day panel and
     * the whole list goes to setAdapter for the week strip. An empty list clears the panel but
     * leaves the previous adapter and its days in rc_week_days.
     */
    private fun gettingGetAttendanceSummaryReport(startDate: String, endDate: String) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url: String = APIURLS.GetAttendanceSummaryReport
            val jsonRequest: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST, url, null,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    if (response != null) {
                        if (response.toString().contains("StatusCode")) {
                            val jsnobject = JSONObject(response.toString())
                            var ErrorMessage: Any? = null
                            ErrorMessage = jsnobject["ErrorMessage"].takeIf { it != JSONObject.NULL }
                            val statusCode = jsnobject["StatusCode"]
                            val result = jsnobject["Result"]
                            // Same numeric 200 rule as the detail listener. Any other value leads
                            // to the dialog logic further down.
                            if (statusCode == 200) {
                                val gson = Gson()
                                val getAttendanceSummaryReportModel = gson.fromJson(response.toString(), GetAttendanceSummaryReportModel.Base::class.java)
                                // A null result list changes nothing on screen, neither the panel
                                // nor the week strip.
                                if (getAttendanceSummaryReportModel?.getResult() != null) {
                                    if (getAttendanceSummaryReportModel?.getResult()!!.isNotEmpty()) {
                                        // The panel starts on element 0 until a day is tapped in
                                        // the week strip.
                                        tv_shift_time.text = getAttendanceSummaryReportModel?.result!![0]?.shiftTiming
                                        tv_time_in.text = getAttendanceSummaryReportModel?.result!![0]?.timeIn
                                        tv_shift_start_time.text = getAttendanceSummaryReportModel?.result!![0]?.shiftStartTime
                                        tv_time_out.text = getAttendanceSummaryReportModel?.result!![0]?.timeOut
                                        tv_shift_end_time.text = getAttendanceSummaryReportModel?.result!![0]?.shiftEndTime
                                        tv_late_in_hours.text = getAttendanceSummaryReportModel?.result!![0]?.lateIn
                                        tv_shift_hours.text = getAttendanceSummaryReportModel?.result!![0]?.shiftHours
                                        tv_early_out_hours.text = getAttendanceSummaryReportModel?.result!![0]?.earlyOut
                                        tv_attendance.text = getAttendanceSummaryReportModel?.result!![0]?.attendanceType
                                        tv_extra_hours.text = getAttendanceSummaryReportModel?.result!![0]?.extraHours
                                        tv_attendance_status.text = getAttendanceSummaryReportModel?.result!![0]?.attendanceStatus
                                        tv_shortfall_hours.text = getAttendanceSummaryReportModel?.result!![0]?.shortFall
                                        tv_total_worked_hours.text = getAttendanceSummaryReportModel?.result!![0]?.totalHours

                                        // The full list, element 0 included, is handed to
                                        // setAdapter, so the adapter and its click handler receive
                                        // the same list instance.
                                        setAdapter(getAttendanceSummaryReportModel?.result!!)
                                    } else {
                                        // Cleared with empty strings, unlike the "00" placeholders
                                        // used for the detail values. The week strip is not
                                        // touched here.
                                        tv_shift_time.text = ""
                                        tv_time_in.text = ""
                                        tv_shift_start_time.text = ""
                                        tv_time_out.text = ""
                                        tv_shift_end_time.text = ""
                                        tv_late_in_hours.text = ""
                                        tv_shift_hours.text = ""
                                        tv_early_out_hours.text = ""
                                        tv_attendance.text = ""
                                        tv_extra_hours.text = ""
                                        tv_attendance_status.text = ""
                                        tv_shift_hours.text = ""
                                        tv_shortfall_hours.text = ""
                                        tv_total_worked_hours.text = ""
                                    }
                                }
                            } else {
                                // Error reporting follows the same focus check and the same
                                // precedence as the detail listener: ErrorMessage first, then
                                // innererror, then Result.
                                if (rl_main != null) {
                                    var hasWindowFocus: Boolean = false
                                    for (i in rl_main.children) {
                                        if (i.hasWindowFocus()) {
                                            hasWindowFocus = true
                                            break
                                        }
                                    }
                                    if (ErrorMessage != null) {
                                        if (hasWindowFocus) {
                                            showLoginErrorDialog(ErrorMessage.toString(), this)
                                        }
                                        return@Listener
                                    }
                                    if (result != null) {
                                        var showAlertDialog: Boolean = false
                                        val resultObject = response.toString()
                                        if (resultObject.contains("innererror")) {
                                            val gson = Gson()
                                            val model = gson.fromJson(
                                                response.toString(), ErrorModel.Base::class.java
                                            )
                                            if (hasWindowFocus) {
                                                if (model != null) {
                                                    if (model.result != null) {
                                                        if (model.result.error != null) {
                                                            if (model.result.error.message != null) {
                                                                showAlertDialog = true
                                                                ErrorMessage = model.result.error.message.value
                                                            }
                                                        }
                                                    }
                                                }
                                                if (showAlertDialog && ErrorMessage != null) {
                                                    showLoginErrorDialog(
                                                        ErrorMessage.toString(), this
                                                    )
                                                }
                                            }
                                        } else {
                                            if (hasWindowFocus) {
                                                showLoginErrorDialog(result.toString(), this)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                },
                com.android.volley.Response.ErrorListener {
                    // Failure hides the shared overlay, which the detail request may still be
                    // waiting on if it is pending.
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                }) {
                // Identical body, so both requests send the same four keys for the same range and
                // differ only in URL.
                override fun getBody(): ByteArray {
                    var mobileToken = ""
                    val requestObject = JSONObject()
                    var employeeEmail = ""
                    try {
                        mobileToken = AccountManager.get(applicationContext).getUserData(AccountManager.get(
                            applicationContext).getAccountsByType("com.obridex.sam").get(0),
                            ConstantValues.msToken)
                        try {
                            employeeEmail =
                                AccountManager.get(applicationContext).getUserData(AccountManager.get(
                                    applicationContext).getAccountsByType("com.obridex.sam")
                                    .get(0), ConstantValues.EAMIL)
                        } catch (e: java.lang.Exception) {
                        }
                    } catch (e: Exception) {
                    }

                    try {
                        requestObject.put("email", employeeEmail);
                        requestObject.put("tocken", mobileToken);
                        requestObject.put("startDate", startDate);
                        requestObject.put("EndDate", endDate);
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return requestObject.toString().toByteArray(Charsets.UTF_8)
                }

                // Same single X-AppApiKey header as the detail request, with the same empty-value
                // fallback.
                override fun getHeaders(): MutableMap<String, String> {
                    val header: MutableMap<String, String> = HashMap()
                    var apiKey = ""
                    try {
                        apiKey = AccountManager.get(applicationContext).getUserData(AccountManager.get(
                            applicationContext).getAccountsByType("com.obridex.sam").get(0),
                            ConstantValues.xapiKey)
                    } catch (e: Exception) {
                    }
                    header["X-AppApiKey"] = apiKey.toString()
                    return header
                }
            }

            // Same single attempt with a 100-second timeout as the detail request.
            jsonRequest.retryPolicy =
                DefaultRetryPolicy(100000, 0, 1f)
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(jsonRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the metric strip to its overview state. Every icon and colored bar gets its full
     * color, all fourteen labels and values take colorId, and every metric shows its plain layout.
     * It is the only handler that gives the v_ bars full colors; each metric handler sets all
     * seven bars to their _50 variants.
     */
    private fun summaryClick() {
        tv_summary.setOnClickListener() {
            // Each metric is paired with one color: late-in days yellow, late-in hours home_green,
            // early-out days home_blue, early-out hours home_red_2, extra hours purple, shortfall
            // home_orange, total hours green. The metric handlers below use the _50 resources for
            // the metrics that are not highlighted.
            ImageViewCompat.setImageTintList(iv_late_in_days, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow)))
            ImageViewCompat.setImageTintList(iv_late_in_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green)))
            ImageViewCompat.setImageTintList(iv_early_out_day, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue)))
            ImageViewCompat.setImageTintList(iv_early_out_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2)))
            ImageViewCompat.setImageTintList(iv_extra_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple)))
            ImageViewCompat.setImageTintList(iv_shorfall, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange)))
            ImageViewCompat.setImageTintList(iv_total_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green)))

            // These tints bring the bars back from the _50 variants that any earlier metric tap
            // left on them.
            ViewCompat.setBackgroundTintList(v_lid, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow)))
            ViewCompat.setBackgroundTintList(v_lih, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green)))
            ViewCompat.setBackgroundTintList(v_eod, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue)))
            ViewCompat.setBackgroundTintList(v_eoh, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2)))
            ViewCompat.setBackgroundTintList(v_eh, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple)))
            ViewCompat.setBackgroundTintList(v_sf, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange)))
            ViewCompat.setBackgroundTintList(v_th, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green)))

            // Labels and values alike take colorId here, undoing the selectedItem colors a metric
            // handler applied.
            tv_lid.setTextColor(ContextCompat.getColor(this, colorId))
            tv_lih.setTextColor(ContextCompat.getColor(this, colorId))
            tv_eod.setTextColor(ContextCompat.getColor(this, colorId))
            tv_eoh.setTextColor(ContextCompat.getColor(this, colorId))
            tv_eh.setTextColor(ContextCompat.getColor(this, colorId))
            tv_sf.setTextColor(ContextCompat.getColor(this, colorId))
            tv_th.setTextColor(ContextCompat.getColor(this, colorId))
            tv_lid_value.setTextColor(ContextCompat.getColor(this, colorId))
            tv_lih_value.setTextColor(ContextCompat.getColor(this, colorId))
            tv_eod_value.setTextColor(ContextCompat.getColor(this, colorId))
            tv_eoh_value.setTextColor(ContextCompat.getColor(this, colorId))
            tv_eh_value.setTextColor(ContextCompat.getColor(this, colorId))
            tv_sf_value.setTextColor(ContextCompat.getColor(this, colorId))
            tv_th_value.setTextColor(ContextCompat.getColor(this, colorId))

            // Each metric has a plain and a _selected layout. Here every pair is set to plain
            // visible and _selected gone, so no metric stays expanded.
            ll_late_in_days.visibility = View.VISIBLE
            ll_late_in_days_selected.visibility = View.GONE

            ll_late_in_hour.visibility = View.VISIBLE
            ll_late_in_hour_selected.visibility = View.GONE

            ll_early_out_day.visibility = View.VISIBLE
            ll_early_out_day_selected.visibility = View.GONE

            ll_early_out_hour.visibility = View.VISIBLE
            ll_early_out_hour_selected.visibility = View.GONE

            ll_extra_hour.visibility = View.VISIBLE
            ll_extra_hour_selected.visibility = View.GONE

            ll_shorfall.visibility = View.VISIBLE
            ll_shorfall_selected.visibility = View.GONE

            ll_total_hour.visibility = View.VISIBLE
            ll_total_hour_selected.visibility = View.GONE
        }
    }

    /**
     * Highlights late-in days. Its icon keeps full yellow while the other six icons take _50
     * tints, and its _selected layout replaces the plain one. Every other metric is forced back to
     * plain, so switching straight from one metric to another leaves only the new one expanded.
     * The six other metric handlers follow the same pattern for their own row and color.
     */
    private fun lateInDaysClick() {
        iv_late_in_days.setOnClickListener() {
            ImageViewCompat.setImageTintList(iv_late_in_days, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow)))
            ImageViewCompat.setImageTintList(iv_late_in_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green_50)))
            ImageViewCompat.setImageTintList(iv_early_out_day, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue_50)))
            ImageViewCompat.setImageTintList(iv_early_out_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2_50)))
            ImageViewCompat.setImageTintList(iv_extra_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_50)))
            ImageViewCompat.setImageTintList(iv_shorfall, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange_50)))
            ImageViewCompat.setImageTintList(iv_total_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_50)))

            ViewCompat.setBackgroundTintList(v_lid, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow_50)))
            ViewCompat.setBackgroundTintList(v_lih, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green_50)))
            ViewCompat.setBackgroundTintList(v_eod, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue_50)))
            ViewCompat.setBackgroundTintList(v_eoh, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2_50)))
            ViewCompat.setBackgroundTintList(v_eh, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_50)))
            ViewCompat.setBackgroundTintList(v_sf, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange_50)))
            ViewCompat.setBackgroundTintList(v_th, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_50)))

            // Only the late-in days label takes colorId here. Its value text and all other labels
            // and values take selectedItem.
            tv_lid.setTextColor(ContextCompat.getColor(this, colorId))
            tv_lih.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eod.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eoh.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eh.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_sf.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_th.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_lid_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_lih_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eod_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eoh_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eh_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_sf_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_th_value.setTextColor(ContextCompat.getColor(this, selectedItem))

            // Only this pair is flipped to expanded. The other six pairs are reset to plain, so at
            // most one _selected layout is visible after any metric tap.
            ll_late_in_days_selected.visibility = View.VISIBLE
            ll_late_in_days.visibility = View.GONE

            ll_late_in_hour.visibility = View.VISIBLE
            ll_late_in_hour_selected.visibility = View.GONE

            ll_early_out_day.visibility = View.VISIBLE
            ll_early_out_day_selected.visibility = View.GONE

            ll_early_out_hour.visibility = View.VISIBLE
            ll_early_out_hour_selected.visibility = View.GONE

            ll_extra_hour.visibility = View.VISIBLE
            ll_extra_hour_selected.visibility = View.GONE

            ll_shorfall.visibility = View.VISIBLE
            ll_shorfall_selected.visibility = View.GONE

            ll_total_hour.visibility = View.VISIBLE
            ll_total_hour_selected.visibility = View.GONE

            // The bounce animation is loaded fresh on each tap and runs only on the tapped icon.
            // startAnimation replaces any animation still running on that view.
            val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.bounce)
            iv_late_in_days.startAnimation(animation)
        }
    }

    /**
     * Same highlight pattern for late-in hours with home_green. Here both its label and its value
     * take colorId.
     */
    private fun lateInHourClick() {
        iv_late_in_hour.setOnClickListener() {
            ImageViewCompat.setImageTintList(iv_late_in_days, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow_50)))
            ImageViewCompat.setImageTintList(iv_late_in_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green)))
            ImageViewCompat.setImageTintList(iv_early_out_day, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue_50)))
            ImageViewCompat.setImageTintList(iv_early_out_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2_50)))
            ImageViewCompat.setImageTintList(iv_extra_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_50)))
            ImageViewCompat.setImageTintList(iv_shorfall, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange_50)))
            ImageViewCompat.setImageTintList(iv_total_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_50)))

            ViewCompat.setBackgroundTintList(v_lid, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow_50)))
            ViewCompat.setBackgroundTintList(v_lih, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green_50)))
            ViewCompat.setBackgroundTintList(v_eod, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue_50)))
            ViewCompat.setBackgroundTintList(v_eoh, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2_50)))
            ViewCompat.setBackgroundTintList(v_eh, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_50)))
            ViewCompat.setBackgroundTintList(v_sf, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange_50)))
            ViewCompat.setBackgroundTintList(v_th, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_50)))

            // Six labels and six values take selectedItem, and only the tv_lih pair differs.
            tv_lid.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_lih.setTextColor(ContextCompat.getColor(this, colorId))
            tv_eod.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eoh.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eh.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_sf.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_th.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_lid_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_lih_value.setTextColor(ContextCompat.getColor(this, colorId))
            tv_eod_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eoh_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eh_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_sf_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_th_value.setTextColor(ContextCompat.getColor(this, selectedItem))

            // The expanded late-in hours layout also shows the tv_lih_value_selected text that the
            // detail response fills.
            ll_late_in_hour_selected.visibility = View.VISIBLE
            ll_late_in_hour.visibility = View.GONE

            ll_late_in_days.visibility = View.VISIBLE
            ll_late_in_days_selected.visibility = View.GONE

            ll_early_out_day.visibility = View.VISIBLE
            ll_early_out_day_selected.visibility = View.GONE

            ll_early_out_hour.visibility = View.VISIBLE
            ll_early_out_hour_selected.visibility = View.GONE

            ll_extra_hour.visibility = View.VISIBLE
            ll_extra_hour_selected.visibility = View.GONE

            ll_shorfall.visibility = View.VISIBLE
            ll_shorfall_selected.visibility = View.GONE

            ll_total_hour.visibility = View.VISIBLE
            ll_total_hour_selected.visibility = View.GONE

            val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.bounce)
            iv_late_in_hour.startAnimation(animation)
        }
    }

    /**
     * Same pattern for early-out days. Its own bar v_eod still gets home_blue_50 like every other
     * bar; only its icon is in full color.
     */
    private fun earlyOutDaysClick() {
        iv_early_out_day.setOnClickListener() {
            ImageViewCompat.setImageTintList(iv_late_in_days, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow_50)))
            ImageViewCompat.setImageTintList(iv_late_in_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green_50)))
            ImageViewCompat.setImageTintList(iv_early_out_day, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue)))
            ImageViewCompat.setImageTintList(iv_early_out_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2_50)))
            ImageViewCompat.setImageTintList(iv_extra_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_50)))
            ImageViewCompat.setImageTintList(iv_shorfall, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange_50)))
            ImageViewCompat.setImageTintList(iv_total_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_50)))

            ViewCompat.setBackgroundTintList(v_lid, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow_50)))
            ViewCompat.setBackgroundTintList(v_lih, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green_50)))
            ViewCompat.setBackgroundTintList(v_eod, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue_50)))
            ViewCompat.setBackgroundTintList(v_eoh, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2_50)))
            ViewCompat.setBackgroundTintList(v_eh, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_50)))
            ViewCompat.setBackgroundTintList(v_sf, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange_50)))
            ViewCompat.setBackgroundTintList(v_th, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_50)))

            // tv_eod and tv_eod_value take colorId, and all other texts take selectedItem.
            tv_lid.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_lih.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eod.setTextColor(ContextCompat.getColor(this, colorId))
            tv_eoh.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eh.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_sf.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_th.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_lid_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_lih_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eod_value.setTextColor(ContextCompat.getColor(this, colorId))
            tv_eoh_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eh_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_sf_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_th_value.setTextColor(ContextCompat.getColor(this, selectedItem))

            ll_early_out_day_selected.visibility = View.VISIBLE
            ll_early_out_day.visibility = View.GONE

            ll_late_in_hour.visibility = View.VISIBLE
            ll_late_in_hour_selected.visibility = View.GONE

            ll_late_in_days.visibility = View.VISIBLE
            ll_late_in_days_selected.visibility = View.GONE

            ll_early_out_hour.visibility = View.VISIBLE
            ll_early_out_hour_selected.visibility = View.GONE

            ll_extra_hour.visibility = View.VISIBLE
            ll_extra_hour_selected.visibility = View.GONE

            ll_shorfall.visibility = View.VISIBLE
            ll_shorfall_selected.visibility = View.GONE

            ll_total_hour.visibility = View.VISIBLE
            ll_total_hour_selected.visibility = View.GONE

            val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.bounce)
            iv_early_out_day.startAnimation(animation)
        }
    }

    /**
     * Same pattern for early-out hours with home_red_2. The tv_eoh label and value take colorId.
     */
    private fun earlyOutHourClick() {
        iv_early_out_hour.setOnClickListener() {
            ImageViewCompat.setImageTintList(iv_late_in_days, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow_50)))
            ImageViewCompat.setImageTintList(iv_late_in_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green_50)))
            ImageViewCompat.setImageTintList(iv_early_out_day, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue_50)))
            ImageViewCompat.setImageTintList(iv_early_out_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2)))
            ImageViewCompat.setImageTintList(iv_extra_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_50)))
            ImageViewCompat.setImageTintList(iv_shorfall, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange_50)))
            ImageViewCompat.setImageTintList(iv_total_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_50)))

            ViewCompat.setBackgroundTintList(v_lid, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow_50)))
            ViewCompat.setBackgroundTintList(v_lih, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green_50)))
            ViewCompat.setBackgroundTintList(v_eod, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue_50)))
            ViewCompat.setBackgroundTintList(v_eoh, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2_50)))
            ViewCompat.setBackgroundTintList(v_eh, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_50)))
            ViewCompat.setBackgroundTintList(v_sf, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange_50)))
            ViewCompat.setBackgroundTintList(v_th, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_50)))

            tv_lid.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_lih.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eod.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eoh.setTextColor(ContextCompat.getColor(this, colorId))
            tv_eh.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_sf.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_th.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_lid_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_lih_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eod_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eoh_value.setTextColor(ContextCompat.getColor(this, colorId))
            tv_eh_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_sf_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_th_value.setTextColor(ContextCompat.getColor(this, selectedItem))

            ll_early_out_hour_selected.visibility = View.VISIBLE
            ll_early_out_hour.visibility = View.GONE

            ll_early_out_day.visibility = View.VISIBLE
            ll_early_out_day_selected.visibility = View.GONE

            ll_late_in_hour.visibility = View.VISIBLE
            ll_late_in_hour_selected.visibility = View.GONE

            ll_late_in_days.visibility = View.VISIBLE
            ll_late_in_days_selected.visibility = View.GONE

            ll_extra_hour.visibility = View.VISIBLE
            ll_extra_hour_selected.visibility = View.GONE

            ll_shorfall.visibility = View.VISIBLE
            ll_shorfall_selected.visibility = View.GONE

            ll_total_hour.visibility = View.VISIBLE
            ll_total_hour_selected.visibility = View.GONE

            val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.bounce)
            iv_early_out_hour.startAnimation(animation)
        }
    }

    /**
     * Same pattern for extra hours with purple. The tv_eh label and value take colorId.
     */
    private fun extraHoursClick() {
        iv_extra_hour.setOnClickListener() {
            ImageViewCompat.setImageTintList(iv_late_in_days, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow_50)))
            ImageViewCompat.setImageTintList(iv_late_in_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green_50)))
            ImageViewCompat.setImageTintList(iv_early_out_day, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue_50)))
            ImageViewCompat.setImageTintList(iv_early_out_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2_50)))
            ImageViewCompat.setImageTintList(iv_extra_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple)))
            ImageViewCompat.setImageTintList(iv_shorfall, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange_50)))
            ImageViewCompat.setImageTintList(iv_total_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_50)))

            ViewCompat.setBackgroundTintList(v_lid, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow_50)))
            ViewCompat.setBackgroundTintList(v_lih, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green_50)))
            ViewCompat.setBackgroundTintList(v_eod, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue_50)))
            ViewCompat.setBackgroundTintList(v_eoh, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2_50)))
            ViewCompat.setBackgroundTintList(v_eh, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_50)))
            ViewCompat.setBackgroundTintList(v_sf, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange_50)))
            ViewCompat.setBackgroundTintList(v_th, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_50)))

            tv_lid.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_lih.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eod.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eoh.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eh.setTextColor(ContextCompat.getColor(this, colorId))
            tv_sf.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_th.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_lid_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_lih_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eod_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eoh_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eh_value.setTextColor(ContextCompat.getColor(this, colorId))
            tv_sf_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_th_value.setTextColor(ContextCompat.getColor(this, selectedItem))

            ll_extra_hour_selected.visibility = View.VISIBLE
            ll_extra_hour.visibility = View.GONE

            ll_early_out_hour.visibility = View.VISIBLE
            ll_early_out_hour_selected.visibility = View.GONE

            ll_early_out_day.visibility = View.VISIBLE
            ll_early_out_day_selected.visibility = View.GONE

            ll_late_in_hour.visibility = View.VISIBLE
            ll_late_in_hour_selected.visibility = View.GONE

            ll_late_in_days.visibility = View.VISIBLE
            ll_late_in_days_selected.visibility = View.GONE

            ll_shorfall.visibility = View.VISIBLE
            ll_shorfall_selected.visibility = View.GONE

            ll_total_hour.visibility = View.VISIBLE
            ll_total_hour_selected.visibility = View.GONE

            val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.bounce)
            iv_extra_hour.startAnimation(animation)
        }
    }

    /**
     * Same pattern for shortfall with home_orange. The view ids are spelled shorfall in the layout
     * and are used as they stand.
     */
    private fun shortfallClick() {
        iv_shorfall.setOnClickListener() {
            ImageViewCompat.setImageTintList(iv_late_in_days, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow_50)))
            ImageViewCompat.setImageTintList(iv_late_in_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green_50)))
            ImageViewCompat.setImageTintList(iv_early_out_day, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue_50)))
            ImageViewCompat.setImageTintList(iv_early_out_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2_50)))
            ImageViewCompat.setImageTintList(iv_extra_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_50)))
            ImageViewCompat.setImageTintList(iv_shorfall, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange)))
            ImageViewCompat.setImageTintList(iv_total_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_50)))

            ViewCompat.setBackgroundTintList(v_lid, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow_50)))
            ViewCompat.setBackgroundTintList(v_lih, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green_50)))
            ViewCompat.setBackgroundTintList(v_eod, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue_50)))
            ViewCompat.setBackgroundTintList(v_eoh, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2_50)))
            ViewCompat.setBackgroundTintList(v_eh, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_50)))
            ViewCompat.setBackgroundTintList(v_sf, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange_50)))
            ViewCompat.setBackgroundTintList(v_th, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_50)))

            tv_lid.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_lih.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eod.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eoh.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eh.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_sf.setTextColor(ContextCompat.getColor(this, colorId))
            tv_th.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_lid_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_lih_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eod_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eoh_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eh_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_sf_value.setTextColor(ContextCompat.getColor(this, colorId))
            tv_th_value.setTextColor(ContextCompat.getColor(this, selectedItem))

            ll_shorfall_selected.visibility = View.VISIBLE
            ll_shorfall.visibility = View.GONE

            ll_extra_hour.visibility = View.VISIBLE
            ll_extra_hour_selected.visibility = View.GONE

            ll_early_out_hour.visibility = View.VISIBLE
            ll_early_out_hour_selected.visibility = View.GONE

            ll_early_out_day.visibility = View.VISIBLE
            ll_early_out_day_selected.visibility = View.GONE

            ll_late_in_hour.visibility = View.VISIBLE
            ll_late_in_hour_selected.visibility = View.GONE

            ll_late_in_days.visibility = View.VISIBLE
            ll_late_in_days_selected.visibility = View.GONE

            ll_total_hour.visibility = View.VISIBLE
            ll_total_hour_selected.visibility = View.GONE

            val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.bounce)
            iv_shorfall.startAnimation(animation)
        }
    }

    /**
     * Same pattern for total hours with green. The tv_th label and value take colorId.
     */
    private fun totalHoursClick() {
        iv_total_hour.setOnClickListener() {
            ImageViewCompat.setImageTintList(iv_late_in_days, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow_50)))
            ImageViewCompat.setImageTintList(iv_late_in_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green_50)))
            ImageViewCompat.setImageTintList(iv_early_out_day, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue_50)))
            ImageViewCompat.setImageTintList(iv_early_out_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2_50)))
            ImageViewCompat.setImageTintList(iv_extra_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_50)))
            ImageViewCompat.setImageTintList(iv_shorfall, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange_50)))
            ImageViewCompat.setImageTintList(iv_total_hour, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green)))

            ViewCompat.setBackgroundTintList(v_lid, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow_50)))
            ViewCompat.setBackgroundTintList(v_lih, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green_50)))
            ViewCompat.setBackgroundTintList(v_eod, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue_50)))
            ViewCompat.setBackgroundTintList(v_eoh, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2_50)))
            ViewCompat.setBackgroundTintList(v_eh, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_50)))
            ViewCompat.setBackgroundTintList(v_sf, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange_50)))
            ViewCompat.setBackgroundTintList(v_th, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_50)))

            tv_lid.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_lih.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eod.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eoh.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eh.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_sf.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_th.setTextColor(ContextCompat.getColor(this, colorId))
            tv_lid_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_lih_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eod_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eoh_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_eh_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_sf_value.setTextColor(ContextCompat.getColor(this, selectedItem))
            tv_th_value.setTextColor(ContextCompat.getColor(this, colorId))

            // Total hours is the last metric in the strip, and its expanded layout shows
            // tv_th_value_selected.
            ll_total_hour_selected.visibility = View.VISIBLE
            ll_total_hour.visibility = View.GONE

            ll_shorfall.visibility = View.VISIBLE
            ll_shorfall_selected.visibility = View.GONE

            ll_extra_hour.visibility = View.VISIBLE
            ll_extra_hour_selected.visibility = View.GONE

            ll_early_out_hour.visibility = View.VISIBLE
            ll_early_out_hour_selected.visibility = View.GONE

            ll_early_out_day.visibility = View.VISIBLE
            ll_early_out_day_selected.visibility = View.GONE

            ll_late_in_hour.visibility = View.VISIBLE
            ll_late_in_hour_selected.visibility = View.GONE

            ll_late_in_days.visibility = View.VISIBLE
            ll_late_in_days_selected.visibility = View.GONE

            val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.bounce)
            iv_total_hour.startAnimation(animation)
        }
    }

    /*Week days list; a tapped day fills the report fields*/
    private fun setAdapter(result: List<GetAttendanceSummaryReportModel.Result>) {
        // A new adapter and a new AttendanceSummaryItemClick are created for each successful
        // non-empty report. Each holds the list from that response, so taps refer to the latest
        // range. The activity is passed as context to both.
        adapter = ASDaysOfWeekAdapter(this, result, AttendanceSummaryItemClick(result, this))
        rc_week_days.setAdapter(adapter)
        adapter.notifyDataSetChanged()
    }

    /*Start Date Click*/
    private fun startDateClick() {
        // Takes parts 0, 1 and 2 of the helper's result as day, month and year. The result must
        // have at least three slash-separated parts, or the indexing throws during onCreate.
        var startDatePass = back15DaysDateFromCurrentDay()
        var startDatePassArray = startDatePass.split("/")
        et_start_date_day.setText(startDatePassArray[0])
        et_start_date_month.setText(startDatePassArray[1])
        et_start_date_year.setText(startDatePassArray[2])

        // calStartDate starts at today, not at the prefilled start date, so the first time the
        // picker opens it shows today. After a pick it reopens on the picked date, because the
        // listener writes back into this same Calendar. Dates typed into the fields are not read
        // back into it.
        val calStartDate = Calendar.getInstance()
        // DatePicker months are zero-based like Calendar.MONTH, so month is stored as given. The
        // MM format then turns it into a one-based two-digit string: month index 2 becomes 03. The
        // day is padded the same way by dd, so 5 becomes 05.
        val startDateSet = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->

            calStartDate.set(Calendar.YEAR, year)
            calStartDate.set(Calendar.MONTH, month)
            calStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val fromDate = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
            val sdfday = SimpleDateFormat("dd", Locale.US)
            val sdfmonth = SimpleDateFormat("MM", Locale.US)
            val sdfyear = SimpleDateFormat("yyyy", Locale.US)
            val dayonly: String = sdfday.format(calStartDate.time)
            val montnhOnly: String = sdfmonth.format(calStartDate.time)
            val yearonly: String = sdfyear.format(calStartDate.time)
            et_start_date_day.setText(dayonly)
            et_start_date_month.setText(montnhOnly)
            et_start_date_year.setText(yearonly)
        }

        // A new dialog is built on each tap, starting from the current fields of calStartDate.
        ll_start_date.setOnClickListener() {
            var dialog = DatePickerDialog(
                this, R.style.datepicker, startDateSet, calStartDate[Calendar.YEAR],
                calStartDate[Calendar.MONTH],
                calStartDate[Calendar.DAY_OF_MONTH]
            )
            // A maxDate of now keeps future dates out of the picker. There is no minDate and no
            // link to the end date.
            dialog.datePicker.maxDate = System.currentTimeMillis()
            dialog.show()
        }
    }

    /*End Date Click*/
    private fun endDateClick() {
        // Fills the end fields with the toString form of currentDay, currentMonth and currentYear.
        // generateDateClick pads any one-character day or month before sending.
        et_end_date_day.setText(currentDay().toString())
        et_end_date_month.setText(currentMonth().toString())
        et_end_date_year.setText(currentYear().toString())

        // Starts at today, which matches the prefilled end fields. The picker reopens on the last
        // picked end date.
        val calEndDate = Calendar.getInstance()
        // Uses the same zero-based month handling as the start listener. Picking day 9 with month
        // index 11 fills the fields with 09 and 12, followed by the four-digit year.
        val endDateSet = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->

            calEndDate.set(Calendar.YEAR, year)
            calEndDate.set(Calendar.MONTH, month)
            calEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val fromDate = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
            val sdfday = SimpleDateFormat("dd", Locale.US)
            val sdfmonth = SimpleDateFormat("MM", Locale.US)
            val sdfyear = SimpleDateFormat("yyyy", Locale.US)
            val dayonly: String = sdfday.format(calEndDate.time)
            val montnhOnly: String = sdfmonth.format(calEndDate.time)
            val yearonly: String = sdfyear.format(calEndDate.time)
            et_end_date_day.setText(dayonly)
            et_end_date_month.setText(montnhOnly)
            et_end_date_year.setText(yearonly)
        }

        ll_end_date.setOnClickListener() {
            var dialog = DatePickerDialog(
                this, R.style.datepicker, endDateSet, calEndDate[Calendar.YEAR],
                calEndDate[Calendar.MONTH],
                calEndDate[Calendar.DAY_OF_MONTH]
            )
            // Same upper bound of today as the start picker.
            dialog.datePicker.maxDate = System.currentTimeMillis()
            dialog.show()
        }
    }

    /*Load Profile Pic*/
    private fun loadProfilePic() {
        // Reads the stored profile image as a Base64 string and decodes it into a bitmap. An empty
        // string decodes to zero bytes, so the default_person drawable is used instead. Text that
        // does not decode as an image gives a null bitmap from BitmapFactory, which leaves
        // iv_person without an image.
        val profilePath: String? =
            getStringPref(sharedPreferences, profileImage)
        // Base64.DEFAULT accepts standard Base64 with padding and line breaks.
        val decodedString: ByteArray = Base64.decode(profilePath, Base64.DEFAULT)
        val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        if (profilePath != null) {
            iv_person.setImageBitmap(decodedByte)
            // The empty-string case overrides the bitmap set just above and shows the default
            // drawable.
            if (profilePath.equals("")) {
                iv_person.setImageResource(R.drawable.default_person)
            } else {
                iv_person.setImageBitmap(decodedByte)
            }
        } else {
            iv_person.setImageResource(R.drawable.default_person)
        }
    }

    /*QR Logo Click*/
    private fun onQRLogoClick() {
        // Starts QRProfileScreen on top without finishing this activity, so Back returns here with
        // the current range and values still shown.
        crdview_qr_logo.setOnClickListener {
            val intent = Intent(this, QRProfileScreen::class.java)
            startActivity(intent)
        }
    }

    /*Bottom Menu Click*/
    private fun onBottomMenuClick() {
        // Sets the shared REQUEST_CODE_ACTIVITYS flag in ConstantValues, which outlives this
        // activity, then finishes. The fade pair replaces the default exit animation and has to be
        // called right after finish to take effect.
        rl_menu_home.setOnClickListener() {
            REQUEST_CODE_ACTIVITYS = true;
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            );
        }

        // Opens InboxSingleScreen with the extra screen set to 1 and finishes this activity, so
        // Back does not return here.
        rl_menu_services.setOnClickListener() {
            val intent = Intent(this, InboxSingleScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }

        // Opens Profile with the extra screen set to 2 and finishes this activity, using the same
        // flags and fade as the services button.
        rl_menu_notifications.setOnClickListener() {
            val intent = Intent(this, Profile::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }

        // Opens the navigation drawer from the start edge, which is the left edge in left-to-right
        // layouts. This activity stays open.
        rl_menu_settings.setOnClickListener() {
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START)
        }
    }
}
