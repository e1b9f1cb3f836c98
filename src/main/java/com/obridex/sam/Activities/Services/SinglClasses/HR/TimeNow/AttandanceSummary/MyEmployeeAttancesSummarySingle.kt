/*
 * Shows attendance figures for one date range: seven summary totals, a horizontal list of per-day
 * records with a detail panel, and a second horizontal list built from all report results.
 * onCreate wires every click handler, then queues two POST requests for the range from
 * back15DaysDateFromCurrentDay to today. The generate button sends both requests again for the
 * dates in the six day, month and year fields. Each response hides the shared spinner and either
 * fills its views or passes an error text to ConstantFunctions.showLoginErrorDialog. The seven
 * metric icons act as tabs, and their selection is held only in view tints, text colors and
 * visibilities.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.TimeNow.AttandanceSummary

import android.accounts.AccountManager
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
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.widget.ImageViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.AttendanceSummary.MyEMPASAdapter.ASMyEMPAdapter
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.AttendanceSummary.MyEMPASAdapter.MYEMPASDaysOfWeekAdapter
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MyEMPSummary.GetAttendanceSummaryDetailForEmployeeModel
import com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MyEMPSummary.GetAttendanceSummaryReportForEmployeeModel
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
 * Extends BaseActivityForDrawer and keeps almost all of its state in views. The fields below hold
 * only account data, adapters, the two color resources and the two layout managers. Every handler
 * looks its views up again by id when it runs, so it finds the views that are current at that
 * moment.
 */
class MyEmployeeAttancesSummarySingle : BaseActivityForDrawer() {
    /**
     * Set in onCreate from the Prefs.themDark flag, once sharedPreferences is available. It stays
     * false until then.
     */
    var themDark: Boolean = false
    /**
     * Assigned in onCreate from the first account's csrfToken user data. Because it is lateinit,
     * it stays unassigned when that lookup throws, and reading it in that state throws
     * UninitializedPropertyAccessException.
     */
    lateinit var TOKEN: String
    /**
     * Comes from the same account lookup as TOKEN, under ConstantValues.sessionId. It is assigned
     * first, so a failure here also leaves TOKEN unassigned.
     */
    lateinit var sessionID: String
    /**
     * Replaced by setAdapter whenever a report response yields day records. Reading it before the
     * first such response throws, because it is lateinit.
     */
    lateinit var adapter: MYEMPASDaysOfWeekAdapter
    /**
     * Rebuilt by setAdapterMyEmployees from the whole result list of each successful, non-empty
     * report response.
     */
    lateinit var adapterMEMP: ASMyEMPAdapter
    /**
     * Color resource for the highlighted metric's title and value, and for every title and value
     * in summary mode. Handlers read it when a tap happens, so changing it affects the next tap,
     * not the current display.
     */
    var colorId: Int = R.color.home_dark
    /**
     * Color resource for the titles and values of the metrics that are not highlighted. It starts
     * equal to colorId, so until one of the two is reassigned, the highlight shows only through
     * icon tints and the swapped layouts.
     */
    var selectedItem: Int = R.color.home_dark
    private var selected_default: Int = 0
    /**
     * Created in init and attached to rc_week_days. The arrow handlers ask it for visible
     * positions, so init has to run before either arrow can be tapped.
     */
    lateinit var horizontalLayoutManager: LinearLayoutManager
    /**
     * Attached to rc_employees_list in init. A RecyclerView lays out no items without a layout
     * manager, so this must be in place before setAdapterMyEmployees gives the list an adapter.
     */
    lateinit var horizontalLayoutManager2: LinearLayoutManager
    /**
     * Builds the screen, reads account data, wires every handler and starts the first two
     * requests. The order matters: the content view must be added to the drawer before any
     * findViewById for its views, and init must run before the scroll handlers or the response
     * adapters use the layout managers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen layout is inflated with no parent and attached by hand below instead of
        // through setContentView. This puts it inside the DrawerLayout already in the window.
        val layoutInflater: LayoutInflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView: View =
            layoutInflater.inflate(R.layout.activity_my_employee_attances_sumary_single, null, false)
        // Changes the process-wide default locale, which affects every later formatter that does
        // not name its own locale. The SimpleDateFormat instances in this class pass Locale.US
        // explicitly.
        Locale.setDefault(Locale.ENGLISH);
        // Needs super.onCreate to have placed a view with id drawerLayout in the window. If that
        // view is missing, findViewById returns null and the addView call below throws.
        val drawerLayoutNew = findViewById<DrawerLayout>(R.id.drawerLayout)
        // Index 0 places the content before any drawer pane among the DrawerLayout's children, so
        // the panes are drawn over it when opened.
        drawerLayoutNew.addView(contentView,0);
        // Assigns the preferences used by the theme read below and by loadProfilePic, so it must
        // come before both.
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        // Only the first account of type com.obridex.sam is used here, and the request headers and
        // bodies read the same first account again when they are sent.
        val accountManager = AccountManager.get(this)
        try {
            val accounts = accountManager.getAccountsByType("com.obridex.sam")
            // With no account of that type the array is empty, this index throws, and the empty
            // catch skips both assignments below.
            val account = accounts[0]
            // getUserData returns a platform type that may be null. Assigning null to the non-null
            // lateinit String throws NullPointerException, which the same catch absorbs, so TOKEN
            // is then skipped too.
            sessionID = accountManager.getUserData(account, ConstantValues.sessionId)
            TOKEN = accountManager.getUserData(account, ConstantValues.csrfToken)
        } catch (e: java.lang.Exception) {
        }
        // Reads the theme flag through Prefs from the sharedPreferences assigned above.
        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        // Devices that ConstantFunctions.isTablet accepts are locked to landscape, with the sensor
        // choosing which landscape side. All other devices are locked to portrait.
        if (ConstantFunctions.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        Locale.setDefault(Locale.ENGLISH);
        // init must come first: the arrow handlers and the adapters set from the responses all
        // rely on the layout managers it attaches.
        init()
        backArrowClick()
        // startDateClick and endDateClick also prefill the six date fields, so generateDateClick
        // finds them filled before the user picks anything.
        startDateClick()
        endDateClick()
        toLeftScrollClick()
        toRightScrollClick()
        // Every metric handler, and the summary handler, sets the visual state of all seven
        // metrics together. Their registration order therefore does not matter, and only the last
        // tap decides what is shown.
        summaryClick()
        lateInDaysClick()
        lateInHourClick()
        earlyOutDaysClick()
        earlyOutHourClick()
        extraHoursClick()
        shortfallClick()
        totalHoursClick()
        generateDateClick()
        // loadProfilePic depends on sharedPreferences, which is assigned earlier in this method.
        loadProfilePic()
        onQRLogoClick()
        onBottomMenuClick()

        // The first range runs from fifteen days back to today, the same range that the start-date
        // and end-date fields show.
        val fromDate = ConstantFunctions.back15DaysDateFromCurrentDay()
        // Today's date in the day/month/year slash order that startDateClick assumes for
        // back15DaysDateFromCurrentDay. Both ends of the first range then pass through the same
        // two conversions.
        val toDate = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Calendar.getInstance().time)
        // Each end of the range goes through convertToDateMMddyyyySlash and then
        // convertToDDMMMYYYY. The resulting strings are what both request bodies send under
        // startDate and EndDate.
        val fromDateYyyy = ConstantFunctions.convertToDateMMddyyyySlash(fromDate)
        val toDateYyyy = ConstantFunctions.convertToDateMMddyyyySlash(toDate)
        // The converted value is turned into a String with toString before it is passed on,
        // because the request methods take String parameters.
        val fromDateDDMMMYY = ConstantFunctions.convertToDDMMMYYYY(fromDateYyyy).toString()
        val toDateDDMMMYY = ConstantFunctions.convertToDDMMMYYYY(toDateYyyy).toString()
        // The two requests are queued one after the other and run independently, so their
        // responses can arrive in either order. Apart from the shared spinner and overlay, each
        // response writes only to its own views.
        gettingGetAttendanceSummaryDetail(fromDateDDMMMYY,toDateDDMMMYY)
        gettingGetAttendanceSummaryReport(fromDateDDMMMYY,toDateDDMMMYY)
        ConstantFunctions.changeTopBottomColor(this)
    }
    /**
     * Attaches a horizontal, non-reversed LinearLayoutManager to each of the two lists. The
     * managers are also kept in fields, so click handlers can ask them for visible positions.
     */
    private fun init() {
        horizontalLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // rc_week_days belongs to the inflated content, so this lookup only succeeds after
        // onCreate has added that content to the drawer.
        val recyclerView = findViewById<RecyclerView>(R.id.rc_week_days)
        recyclerView.layoutManager = horizontalLayoutManager
        horizontalLayoutManager2 = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val recyclerView2 = findViewById<RecyclerView>(R.id.rc_employees_list)
        recyclerView2.layoutManager = horizontalLayoutManager2
    }
    /**
     * Closes the screen with finish, returning to the activity below it in the task. No result is
     * set for the caller.
     */
    private fun backArrowClick() {
        val backArrwoBtn = findViewById<ImageView>(R.id.iv_back_arrow)
        backArrwoBtn.setOnClickListener {
            finish()
        }
    }
    /**
     * Scrolls the week-days list relative to the first fully or partly visible item.
     */
    private fun toLeftScrollClick() {
        // The target position is computed on each tap, not when the listener is registered, so it
        // follows the list's current scroll position.
        val btnToLeftScroll = findViewById<ImageView>(R.id.iv_to_left)
        btnToLeftScroll.setOnClickListener {
            // Example: with items 3 to 6 visible the target is 2, one item past the left edge.
            // scrollToPosition only scrolls as far as needed to bring the target into view.
            val iFirst = horizontalLayoutManager.findFirstVisibleItemPosition() - 1
            // The layout manager read back here is the horizontalLayoutManager attached in init,
            // so the position query and the scroll use the same manager. The !! throws if
            // rc_week_days has no layout manager.
            findViewById<RecyclerView>(R.id.rc_week_days).layoutManager!!.scrollToPosition(iFirst)
        }
    }
    /**
     * Mirrors the left arrow. The target is one past the last fully or partly visible item: with
     * items 3 to 6 visible it is 7, and scrollToPosition moves the list only far enough to show
     * it. When the final item is already visible, the target is one past the end of the list.
     */
    private fun toRightScrollClick() {
        val btnToRightScroll = findViewById<ImageView>(R.id.iv_to_right)
        btnToRightScroll.setOnClickListener {
            val iFirst = horizontalLayoutManager.findLastVisibleItemPosition() + 1
            findViewById<RecyclerView>(R.id.rc_week_days).layoutManager!!.scrollToPosition(iFirst)
        }
    }
    /**
     * Prefills the start fields with the date from back15DaysDateFromCurrentDay and lets a tap on
     * ll_start_date pick another date. A picked date is written only into the three EditTexts;
     * nothing is requested until the generate button is tapped.
     */
    private fun startDateClick() {
        val startDate = ConstantFunctions.back15DaysDateFromCurrentDay()
        // Assumes the string splits on slashes into at least three parts, in day, month, year
        // order, as the three assignments below treat them. With fewer parts, the indexing throws
        // IndexOutOfBoundsException while onCreate is still running.
        val mySplit = startDate.split("/")
        val et_start_date_day= findViewById<EditText>(R.id.et_start_date_day)
        val  et_start_date_month= findViewById<EditText>(R.id.et_start_date_month)
        val  et_start_date_year= findViewById<EditText>(R.id.et_start_date_year)
        et_start_date_day.setText(mySplit[0])
        et_start_date_month.setText(mySplit[1])
        et_start_date_year.setText(mySplit[2])
        val ll_start_date = findViewById<LinearLayout>(R.id.ll_start_date)
        // Starts at the current time, not at the prefilled date. Each pick updates it, so the
        // dialog reopens on the last date chosen. Typing into the fields does not change it.
        val calStartDate: Calendar = Calendar.getInstance()
        // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged, while the MM
        // pattern prints months one-based. For example, the third month arrives as 2 and is
        // written as 03, and dd pads a single-digit day the same way.
        val dateStartDate = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                calStartDate.set(Calendar.YEAR, year)
                calStartDate.set(Calendar.MONTH, monthOfYear)
                calStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val myFormat = "dd-MMM-yyyy"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                val sdfDate = SimpleDateFormat("dd", Locale.US)
                val sdfMonth = SimpleDateFormat("MM", Locale.US)
                val sdfYear = SimpleDateFormat("yyyy", Locale.US)
                // Each field gets its part of the picked date, replacing whatever the user had
                // typed there.
                et_start_date_day.setText(sdfDate.format(calStartDate.time))
                et_start_date_month.setText(sdfMonth.format(calStartDate.time))
                et_start_date_year.setText(sdfYear.format(calStartDate.time))
            }
        ll_start_date.setOnClickListener(View.OnClickListener {
            // The dialog is themed with R.style.datepicker and opens on the year, month and day
            // currently held in calStartDate.
            val datePickerDialog = DatePickerDialog(this,R.style.datepicker,dateStartDate,calStartDate.get(Calendar.YEAR),calStartDate.get(Calendar.MONTH),calStartDate.get(Calendar.DAY_OF_MONTH))
            // Caps the selectable date at the moment the dialog is built, so a future start date
            // cannot be picked. No lower limit is set here.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis())
            datePickerDialog.show()
        })
    }
    /**
     * Prefills the end fields with today's day, month and year from ConstantFunctions. A tap on
     * ll_end_date opens a date picker that writes back into the same three fields, as in
     * startDateClick.
     */
    private fun endDateClick() {
        val et_end_date_day= findViewById<EditText>(R.id.et_end_date_day)
        val  et_end_date_month= findViewById<EditText>(R.id.et_end_date_month)
        val  et_end_date_year= findViewById<EditText>(R.id.et_end_date_year)
        // The day, month and year values are converted with toString. If a value has one
        // character, such as 7, generateDateClick pads it to 07 before building the range.
        et_end_date_day.setText(ConstantFunctions.currentDay().toString())
        et_end_date_month.setText(ConstantFunctions.currentMonth().toString())
        et_end_date_year.setText(ConstantFunctions.currentYear().toString())
        val ll_end_date = findViewById<LinearLayout>(R.id.ll_end_date)
        // Like calStartDate, it starts at the current time and then keeps the last date picked in
        // the end-date dialog.
        val calEndDate: Calendar = Calendar.getInstance()

        // Writes the picked end date back as a two-digit day, a two-digit month and the year,
        // replacing anything typed into those fields.
        val dateEndDate = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            calEndDate.set(Calendar.YEAR, year)
            calEndDate.set(Calendar.MONTH, monthOfYear)
            calEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val myFormat = "dd-MMM-yyyy"
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            val sdfDate = SimpleDateFormat("dd", Locale.US)
            val sdfMonth = SimpleDateFormat("MM", Locale.US)
            val sdfYear = SimpleDateFormat("yyyy", Locale.US)
            et_end_date_day.setText(sdfDate.format(calEndDate.time))
            et_end_date_month.setText(sdfMonth.format(calEndDate.time))
            et_end_date_year.setText(sdfYear.format(calEndDate.time))
        }
        ll_end_date.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Inside the anonymous OnClickListener, this refers to the listener, so the
                // activity is named explicitly as the dialog's context.
                val datePickerDialog = DatePickerDialog(this@MyEmployeeAttancesSummarySingle,R.style.datepicker,dateEndDate,calEndDate.get(Calendar.YEAR),calEndDate.get(Calendar.MONTH),calEndDate.get(Calendar.DAY_OF_MONTH))
                // The end date can be no later than the moment the dialog opens.
                datePickerDialog.datePicker.setMaxDate(System.currentTimeMillis())
                datePickerDialog.show()
            }
        })

    }
    /**
     * Checks that all six date fields contain text, builds day/month/year strings for both ends of
     * the range, and sends both requests again with them. Nothing is sent while any field is
     * empty.
     */
    private fun generateDateClick() {
        val ll_generate = findViewById<LinearLayout>(R.id.ll_generate)
        ll_generate.setOnClickListener {
            // The texts are read on each tap, so values typed by hand and values written by the
            // pickers are treated the same.
            val startDateDay = findViewById<EditText>(R.id.et_start_date_day).text.toString()
            val startDateMonth = findViewById<EditText>(R.id.et_start_date_month).text.toString()
            val startDateYear = findViewById<EditText>(R.id.et_start_date_year).text.toString()
            val endDateDay = findViewById<EditText>(R.id.et_end_date_day).text.toString()
            val endDateMonth = findViewById<EditText>(R.id.et_end_date_month).text.toString()
            val endDateYear = findViewById<EditText>(R.id.et_end_date_year).text.toString()
            // Fields are checked in this order: start day, month and year, then end day, month and
            // year. Only the first empty field gets the should_not_empty error on a given tap.
            if (startDateDay.isEmpty()) {
                findViewById<EditText>(R.id.et_start_date_day).error =
                    resources.getString(R.string.should_not_empty)
            } else if(startDateMonth.isEmpty()) {
                findViewById<EditText>(R.id.et_start_date_month).error =
                    resources.getString(R.string.should_not_empty)
            } else if(startDateYear.isEmpty()) {
                findViewById<EditText>(R.id.et_start_date_year).error =
                    resources.getString(R.string.should_not_empty)
            } else if(endDateDay.isEmpty()) {
                findViewById<EditText>(R.id.et_end_date_day).error =
                    resources.getString(R.string.should_not_empty)
            } else if(endDateMonth.isEmpty()) {
                findViewById<EditText>(R.id.et_end_date_month).error =
                    resources.getString(R.string.should_not_empty)
            } else if(endDateYear.isEmpty()) {
                findViewById<EditText>(R.id.et_end_date_year).error =
                    resources.getString(R.string.should_not_empty)
            } else {
                // The padded copies start as the raw texts and change only when a value has
                // exactly one character.
                var startDateDayNew  = startDateDay
                var startDateMonthNew= startDateMonth
                var endDateDayNew    = endDateDay
                var endDateMonthNew  = endDateMonth
                // A one-character day or month gets a leading zero; the year is used as typed. For
                // example, day 7 and month 3 become 07/03, followed by the year.
                if (startDateDay.length==1){startDateDayNew  = "0$startDateDay"    }
                if (startDateMonth.length==1){startDateMonthNew= "0$startDateMonth"}
                if (endDateDay.length==1){endDateDayNew    = "0$endDateDay"        }
                if (endDateMonth.length==1){endDateMonthNew  ="0$endDateMonth"     }
               // Both ends are assembled in day/month/year order, the same order that onCreate
               // feeds into its first conversion.
               val dateFrom = "$startDateDayNew/$startDateMonthNew/$startDateYear"
                val dateTo   = "$endDateDayNew/$endDateMonthNew/$endDateYear"
                // Shows the spinner and the dimming overlay at once. The request methods show them
                // again, and each response hides them.
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
                val rl_bg = findViewById<RelativeLayout>(R.id.rl_bg)
                rl_bg.visibility = View.VISIBLE
                // These converted strings are passed straight to the request methods, which send
                // them unchanged. Unlike onCreate, no convertToDDMMMYYYY step follows here.
                val fromDateYyyy = ConstantFunctions.convertToDateMMddyyyySlash(dateFrom)
                val toDateYyyy = ConstantFunctions.convertToDateMMddyyyySlash(dateTo)
                // Every valid tap queues two more requests. Earlier requests are not cancelled, so
                // their responses still update the views when they arrive.
                gettingGetAttendanceSummaryDetail(fromDateYyyy,toDateYyyy)
                gettingGetAttendanceSummaryReport(fromDateYyyy,toDateYyyy)
            }
        }
    }
    /**
     * Posts the date range to APIURLS.GetAttendanceSummaryDetailForEmployee and writes the seven
     * totals of the first result into both the plain and the _selected version of each metric
     * value. If building or queueing the request throws, the exception is printed and the spinner
     * it has just shown stays visible.
     */
    private fun gettingGetAttendanceSummaryDetail(fromDateYyyy:String,toDateYyyy:String){
        try {
            // The spinner is shown before queueing and hidden in both listeners. The report
            // request uses the same two views, so whichever response arrives first hides them.
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            val rl_bg = findViewById<RelativeLayout>(R.id.rl_bg)
            rl_bg.visibility = View.VISIBLE
            val USER_POSTS: String = APIURLS.GetAttendanceSummaryDetailForEmployee
            // jsonRequest is null because getBody below supplies the body. The content type still
            // comes from JsonObjectRequest, which declares JSON in UTF-8.
            val jsObjectRequest = object : JsonObjectRequest(Request.Method.POST, USER_POSTS,
                null,
                Response.Listener { response ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    // Hidden before any parsing, so a payload that is ignored or that throws below
                    // still clears the overlay.
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    try {
                        // The payload is handled only if its text contains StatusCode somewhere.
                        // Any other payload is dropped without a dialog.
                        if (response != null) {
                            if (response.toString().contains("StatusCode")) {
                                // Decides whether error dialogs may appear. It is recomputed from
                                // window focus in the non-200 branch before any dialog is shown.
                                var session = true
                                // Parses the response text again into a fresh JSONObject for the
                                // raw key lookups below.
                                val jsonObject = JSONObject(response.toString())
                                // JSONObject.get throws JSONException for a missing key, and the
                                // catch below ends the handling of such a payload.
                                val errorMessage = jsonObject.get("ErrorMessage")
                                // get returns an Object, so the comparison with 200 is an equals
                                // check against a boxed Int. It matches when the parser produced
                                // the Integer 200; a string "200" or a decimal 200.0 takes the
                                // error branch.
                                val statusCode = jsonObject.get("StatusCode")
                                val result = jsonObject.get("Result")

                                if (statusCode == 200) {
                                    // Gson maps the same text onto the detail model for the
                                    // success case. The raw JSONObject is used only for the status
                                    // and error keys.
                                    val responseNew = Gson().fromJson(
                                        response.toString(),
                                        GetAttendanceSummaryDetailForEmployeeModel.Base::class.java
                                    )
                                    // A null result changes no views, so the totals from an
                                    // earlier range stay on screen. An empty list resets them to
                                    // 00 below.
                                    if (responseNew?.result != null) {
                                        // The safe call yields a nullable Boolean; result was
                                        // checked for null just above, so the !! holds.
                                        if (responseNew.result?.isNotEmpty()!!) {

                                            // Only the first result is shown, and any further
                                            // entries are ignored. Each figure is written twice,
                                            // to the plain view and its _selected twin, so
                                            // whichever of the pair the current tab shows displays
                                            // the same number.
                                            findViewById<TextView>(R.id.tv_lid_value).text = responseNew.result?.get(0)?.lateInDays
                                            findViewById<TextView>(R.id.tv_lih_value).text = responseNew.result?.get(0)?.lateInHours
                                            findViewById<TextView>(R.id.tv_eod_value).text = responseNew.result?.get(0)?.earlyOutDays
                                            findViewById<TextView>(R.id.tv_eoh_value).text = responseNew.result?.get(0)?.earlyOutHours
                                            findViewById<TextView>(R.id.tv_eh_value).text = responseNew.result?.get(0)?.extraHours
                                            findViewById<TextView>(R.id.tv_sf_value).text = responseNew.result?.get(0)?.shortfall
                                            findViewById<TextView>(R.id.tv_th_value).text = responseNew.result?.get(0)?.totalHours
                                            // The _selected views sit inside the layouts that a
                                            // metric handler makes visible for the highlighted
                                            // metric.
                                            findViewById<TextView>(R.id.tv_lid_value_selected).text = responseNew.result?.get(0)?.lateInDays
                                            findViewById<TextView>(R.id.tv_lih_value_selected).text = responseNew.result?.get(0)?.lateInHours
                                            findViewById<TextView>(R.id.tv_eod_value_selected).text = responseNew.result?.get(0)?.earlyOutDays
                                            findViewById<TextView>(R.id.tv_eoh_value_selected).text = responseNew.result?.get(0)?.earlyOutHours
                                            findViewById<TextView>(R.id.tv_eh_value_selected).text = responseNew.result?.get(0)?.extraHours
                                            findViewById<TextView>(R.id.tv_sf_value_selected).text = responseNew.result?.get(0)?.shortfall
                                            findViewById<TextView>(R.id.tv_th_value_selected).text = responseNew.result?.get(0)?.totalHours
                                        } else {
                                            // An empty result list writes 00 into all fourteen
                                            // value views instead of keeping the previous range's
                                            // figures.
                                            findViewById<TextView>(R.id.tv_lid_value).text        = "00"
                                            findViewById<TextView>(R.id.tv_lih_value).text        = "00"
                                            findViewById<TextView>(R.id.tv_eod_value).text          = "00"
                                            findViewById<TextView>(R.id.tv_eoh_value).text        = "00"
                                            findViewById<TextView>(R.id.tv_eh_value).text           = "00"
                                            findViewById<TextView>(R.id.tv_sf_value).text           = "00"
                                            findViewById<TextView>(R.id.tv_th_value).text           = "00"
                                            findViewById<TextView>(R.id.tv_lid_value_selected).text = "00"
                                            findViewById<TextView>(R.id.tv_lih_value_selected).text = "00"
                                            findViewById<TextView>(R.id.tv_eod_value_selected).text = "00"
                                            findViewById<TextView>(R.id.tv_eoh_value_selected).text = "00"
                                            findViewById<TextView>(R.id.tv_eh_value_selected).text = "00"
                                            findViewById<TextView>(R.id.tv_sf_value_selected).text  ="00"
                                            findViewById<TextView>(R.id.tv_th_value_selected).text  ="00"
                                        }
                                    }
                                } else {
                                    // Errors are reported only while rl_main is in the layout. If
                                    // it is missing, a non-200 status shows no dialog.
                                    if (findViewById<RelativeLayout>(R.id.rl_main) != null) {
                                        val rl_main = findViewById<RelativeLayout>(R.id.rl_main)
                                        // session becomes true only if some child of rl_main
                                        // reports window focus. hasWindowFocus reflects the window
                                        // rather than the child, so the result is true whenever
                                        // the activity window has focus and rl_main has at least
                                        // one child.
                                        session = false
                                        // The loop stops at the first child whose window has
                                        // focus; a childless rl_main leaves session false.
                                        for (child: View in rl_main.children) {
                                            if (child.hasWindowFocus()){
                                                session = true
                                                break
                                            }
                                        }
                                        // A JSON null in ErrorMessage comes back from get() as
                                        // JSONObject.NULL, not as Kotlin null, so it is checked
                                        // for separately. Either kind of null leads to the Result
                                        // branches below.
                                        if (errorMessage != null && errorMessage != JSONObject.NULL) {
                                            // The server's ErrorMessage text is passed as it is to
                                            // ConstantFunctions.showLoginErrorDialog, and only
                                            // while session is true.
                                            if (session) {
                                                ConstantFunctions.showLoginErrorDialog(
                                                    errorMessage.toString(),
                                                    this@MyEmployeeAttancesSummarySingle
                                                )
                                            }
                                        } else {
                                            // Reached when ErrorMessage is JSON null; the message
                                            // then has to come from Result.
                                            if (result != null) {
                                                // If the response text contains innererror anywhere,
                                                // it is read as ErrorModel.Base and only the nested
                                                // error.message.value is shown. If any link in that
                                                // chain is null, no dialog appears.
                                                if (response.toString().contains("innererror")) {
                                                    val responseNew = Gson().fromJson(
                                                        response.toString(),
                                                        ErrorModel.Base::class.java
                                                    )
                                                    if (session) {
                                                        responseNew?.result?.error?.message?.value?.let {
                                                            ConstantFunctions.showLoginErrorDialog(
                                                                it,
                                                                this@MyEmployeeAttancesSummarySingle
                                                            )
                                                        }
                                                    }
                                                } else {
                                                    // Any other Result is shown as its JSON text through
                                                    // toString.
                                                    if (session) {
                                                        ConstantFunctions.showLoginErrorDialog(
                                                            result.toString(),
                                                            this@MyEmployeeAttancesSummarySingle
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (error: Exception) {
                        // Parsing errors from JSONObject or Gson are also caught by this handler.
                        error.printStackTrace()
                    }
                },
                Response.ErrorListener { error: VolleyError ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    // Network failures, timeouts and non-success HTTP statuses arrive here instead
                    // of in the response listener, so the overlay is cleared on both paths.
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    // No dialog is shown once the activity is finishing, for example after the
                    // back arrow. When the VolleyError has no message, its toString is shown
                    // instead.
                    if (!isFinishing) {
                        ConstantFunctions.showLoginErrorDialog(
                            error.message ?: error.toString(),
                            this@MyEmployeeAttancesSummarySingle
                        )
                    }
                }) {
                // Volley calls this when it sends the request, so the API key is read from the
                // account at send time, not when the request is built. Only X-AppApiKey is
                // supplied here; the content type comes from getBodyContentType.
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    var xApi = ""
                    // The application context is used for the lookup, so the call does not depend
                    // on this activity object.
                    val accountManager = AccountManager.get(this@MyEmployeeAttancesSummarySingle.applicationContext)
                    try {
                        val accounts = accountManager.getAccountsByType("com.obridex.sam")
                        val accountXApi = accounts[0]
                        // A null user value fails the assignment to the non-null String xApi with
                        // NullPointerException, which reaches the catch below just as a missing
                        // account does.
                        xApi = accountManager.getUserData(accountXApi, ConstantValues.xapiKey)

                    } catch (e: java.lang.Exception) {
                        xApi = ""
                    }
                    // The header is always present and is empty when no key could be read.
                    headers["X-AppApiKey"] = xApi.toString()
                    return headers
                }

                // Builds the JSON body each time Volley asks for it. The keys email, tocken,
                // startDate and EndDate are sent exactly as written here, including spelling and
                // capitalisation.
                override fun getBody(): ByteArray {
                        // Both values default to empty strings, so the body always carries the
                        // email and tocken keys even when the account lookup fails.
                        var mToken = ""
                        var emaiL  = ""
                        val params = JSONObject()
                        val contextP = this@MyEmployeeAttancesSummarySingle
                        if (contextP != null) {
                            val accountManager2 = AccountManager.get(contextP.applicationContext)
                            try {
                                val accounts = accountManager2.getAccountsByType("com.obridex.sam")
                                val accountmToken = accounts[0]
                                // A missing account, or a null token, ends up in the outer catch
                                // and leaves mToken empty. The email is looked up only after a
                                // token has been read.
                                mToken = accountManager2.getUserData(accountmToken, ConstantValues.msToken)
                                // The email has its own catch, so a null email leaves emaiL empty
                                // while keeping a token that was already read.
                                try {
                                    emaiL  = accountManager2.getUserData(accountmToken, ConstantValues.EAMIL)
                                }catch (e: Exception){}

                            } catch (e: java.lang.Exception) {
                                mToken = ""
                            }
                            try {

                                // The range strings are the method parameters, captured by this
                                // anonymous request when it was built.
                                params.put("email", emaiL)
                                params.put("tocken", mToken)
                                params.put("startDate", fromDateYyyy)
                                params.put("EndDate", toDateYyyy)

                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        // String.toByteArray encodes in UTF-8, which matches the charset of the
                        // JSON content type.
                        val requestBody = params.toString()
                        return requestBody.toByteArray()
                    }
            }
            // The timeout is 100000 ms, which is 100 seconds. With 0 retries the request is tried
            // once, so the backoff multiplier has no effect.
            jsObjectRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // AppSingleton supplies the shared request queue. The !! throws if getInstance returns
            // null, and the outer catch then prints the exception while the spinner stays visible.
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(jsObjectRequest)
        }catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Posts the same kind of body to APIURLS.GetAttendanceSummaryReportForEmployee. The first
     * record of the first result fills the day-detail panel, the first result's records fill
     * rc_week_days, and every result fills rc_employees_list. Headers, body, retry policy and
     * error flow match the detail request.
     */
    private fun gettingGetAttendanceSummaryReport(fromDateYyyy:String,toDateYyyy:String){
        try {
            // Shows the same spinner and overlay as the detail request, so either request can show
            // or hide them for both.
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            val rl_bg = findViewById<RelativeLayout>(R.id.rl_bg)
            rl_bg.visibility = View.VISIBLE
            val USER_POSTS: String = APIURLS.GetAttendanceSummaryReportForEmployee
            val jsObjectRequest = object : JsonObjectRequest(Request.Method.POST, USER_POSTS,
                null,
                Response.Listener { response ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    // Cleared here too; when the detail response has already hidden them, this
                    // changes nothing.
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    try {
                        if (response != null) {
                            // The same StatusCode text check as in the detail request decides
                            // whether the payload is handled at all.
                            if (response.toString().contains("StatusCode")) {
                                var session = true
                                val jsonObject = JSONObject(response.toString())
                                val errorMessage = jsonObject.get("ErrorMessage")
                                val statusCode = jsonObject.get("StatusCode")
                                val result = jsonObject.get("Result")

                                // As in the detail request, only an Integer 200 counts as success.
                                if (statusCode == 200) {
                                    // The report model holds a list of results, each with its own
                                    // listOfRecord of per-day entries.
                                    val responseNew = Gson().fromJson(
                                        response.toString(),
                                        GetAttendanceSummaryReportForEmployeeModel.Base::class.java
                                    )
                                    // A null result changes nothing, so the panel and both lists
                                    // keep the previous range's content.
                                    if (responseNew?.result != null) {
                                        // The same nullable-Boolean check as in the detail
                                        // request; result is known to be non-null here.
                                        if (responseNew.result?.isNotEmpty()!!) {

                                            // Every detail field reads the first record of the
                                            // first result. get(0) on an empty listOfRecord
                                            // throws, and the catch below ends the handling; the
                                            // safe calls only cover null.
                                            findViewById<TextView>(R.id.tv_shift_time).text             =  responseNew.result?.get(0)?.listOfRecord?.get(0)?.shiftTiming
                                            findViewById<TextView>(R.id.tv_time_in).text                =  responseNew.result?.get(0)?.listOfRecord?.get(0)?.timeIn
                                            findViewById<TextView>(R.id.tv_shift_start_time).text       =  responseNew.result?.get(0)?.listOfRecord?.get(0)?.shiftStartTime
                                            findViewById<TextView>(R.id.tv_time_out).text               =  responseNew.result?.get(0)?.listOfRecord?.get(0)?.timeOut
                                            findViewById<TextView>(R.id.tv_shift_end_time).text         =  responseNew.result?.get(0)?.listOfRecord?.get(0)?.shiftEndTime
                                            findViewById<TextView>(R.id.tv_late_in_hours).text          =  responseNew.result?.get(0)?.listOfRecord?.get(0)?.lateIn
                                            findViewById<TextView>(R.id.tv_shift_hours).text            =  responseNew.result?.get(0)?.listOfRecord?.get(0)?.shiftHours
                                            findViewById<TextView>(R.id.tv_early_out_hours).text        =  responseNew.result?.get(0)?.listOfRecord?.get(0)?.earlyOut
                                            findViewById<TextView>(R.id.tv_attendance).text             =  responseNew.result?.get(0)?.listOfRecord?.get(0)?.attendanceType
                                            findViewById<TextView>(R.id.tv_extra_hours).text            =  responseNew.result?.get(0)?.listOfRecord?.get(0)?.extraHours
                                            findViewById<TextView>(R.id.tv_attendance_status).text      =  responseNew.result?.get(0)?.listOfRecord?.get(0)?.attendanceStatus
                                            findViewById<TextView>(R.id.tv_shortfall_hours).text        =  responseNew.result?.get(0)?.listOfRecord?.get(0)?.shortFall
                                            findViewById<TextView>(R.id.tv_total_worked_hours).text     =  responseNew.result?.get(0)?.listOfRecord?.get(0)?.totalHours

                                            // The week-days list gets the first result's records,
                                            // so tapping a day refills the same panel set just
                                            // above. A null listOfRecord skips only this call. If
                                            // listOfRecord is empty, the get(0) reads above have
                                            // already thrown, and neither list is rebuilt.
                                            responseNew.result?.get(0)?.listOfRecord?.let { setAdapter(it) }
                                            // rc_employees_list receives every result; the !!
                                            // holds because result was checked for null above.
                                            setAdapterMyEmployees(responseNew.result!!)
                                        } else {
                                            // An empty result list clears all thirteen detail
                                            // fields, but neither list is rebuilt, so both keep
                                            // the items of the previous range.
                                            findViewById<TextView>(R.id.tv_shift_time).text       = ""
                                            findViewById<TextView>(R.id.tv_time_in).text          = ""
                                            findViewById<TextView>(R.id.tv_shift_start_time).text = ""
                                            findViewById<TextView>(R.id.tv_time_out).text         = ""
                                            findViewById<TextView>(R.id.tv_shift_end_time).text   = ""
                                            findViewById<TextView>(R.id.tv_late_in_hours).text    = ""
                                            findViewById<TextView>(R.id.tv_shift_hours).text      = ""
                                            findViewById<TextView>(R.id.tv_early_out_hours).text  = ""
                                            findViewById<TextView>(R.id.tv_attendance).text       = ""
                                            findViewById<TextView>(R.id.tv_extra_hours).text      = ""
                                            findViewById<TextView>(R.id.tv_attendance_status).text= ""
                                            findViewById<TextView>(R.id.tv_shortfall_hours).text  = ""
                                            findViewById<TextView>(R.id.tv_total_worked_hours).text = ""
                                        }
                                    }
                                } else {
                                    // Non-200 handling follows the detail request: rl_main must
                                    // exist and report a focused window before any dialog is
                                    // shown.
                                    if (findViewById<RelativeLayout>(R.id.rl_main) != null) {
                                        val rl_main = findViewById<RelativeLayout>(R.id.rl_main)
                                        session = false
                                        // As in the detail request, one child in a focused window
                                        // is enough to allow the dialog.
                                        for (child: View in rl_main.children) {
                                            if (child.hasWindowFocus()){
                                                session = true
                                                break
                                            }
                                        }
                                        // A JSON null in ErrorMessage is also treated as absent here.
                                        if (errorMessage != null && errorMessage != JSONObject.NULL) {
                                            // Shows the server's ErrorMessage only while session
                                            // is true.
                                            if (session) {
                                                ConstantFunctions.showLoginErrorDialog(
                                                    errorMessage.toString(),
                                                    this@MyEmployeeAttancesSummarySingle
                                                )
                                            }
                                        } else {
                                            if (result != null) {
                                                // The same innererror text test as in the detail
                                                // request picks the parsing model for the error.
                                                if (response.toString().contains("innererror")) {
                                                    val responseNew = Gson().fromJson(
                                                        response.toString(),
                                                        ErrorModel.Base::class.java
                                                    )
                                                    // Only the nested message value is shown; if any
                                                    // link of the chain is null, no dialog appears.
                                                    if (session) {
                                                        responseNew?.result?.error?.message?.value?.let {
                                                            ConstantFunctions.showLoginErrorDialog(
                                                                it,
                                                                this@MyEmployeeAttancesSummarySingle
                                                            )
                                                        }
                                                    }
                                                } else {
                                                    // Without innererror, the raw Result text is shown.
                                                    if (session) {
                                                        ConstantFunctions.showLoginErrorDialog(
                                                            result.toString(),
                                                            this@MyEmployeeAttancesSummarySingle
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (error: Exception) {
                        // Parsing and index exceptions are also handled here.
                        error.printStackTrace()
                    }
                },
                Response.ErrorListener { error: VolleyError ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    // As in the detail request, the overlay is cleared first, and a dialog appears
                    // only while the activity is not finishing.
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    if (!isFinishing) {
                        ConstantFunctions.showLoginErrorDialog(
                            error.message ?: error.toString(),
                            this@MyEmployeeAttancesSummarySingle
                        )
                    }
                }) {
                // Reads the API key from the first account every time Volley sends this request,
                // and sends an empty string on failure.
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    var xApi = ""
                    val accountManager = AccountManager.get(this@MyEmployeeAttancesSummarySingle.applicationContext)
                    try {
                        val accounts = accountManager.getAccountsByType("com.obridex.sam")
                        val accountXApi = accounts[0]
                        xApi = accountManager.getUserData(accountXApi, ConstantValues.xapiKey)

                    } catch (e: java.lang.Exception) {
                        xApi = ""
                    }
                    headers["X-AppApiKey"] = xApi.toString()
                    return headers
                }

                // Sends the same four keys as the detail request. Here the activity itself, not
                // its application context, is passed to AccountManager.get.
                override fun getBody(): ByteArray {
                        var mToken = ""
                        var emaiL  = ""
                        val params = JSONObject()
                        val contextP = this@MyEmployeeAttancesSummarySingle
                        if (contextP != null) {
                            // For this lookup AccountManager.get receives the activity rather than
                            // its application context.
                            val accountManager2 = AccountManager.get(contextP)
                            try {
                                val accounts = accountManager2.getAccountsByType("com.obridex.sam")
                                val accountmToken = accounts[0]
                                mToken = accountManager2.getUserData(accountmToken, ConstantValues.msToken)
                                try {
                                    // A null email is absorbed here, as in the detail body,
                                    // without discarding the token.
                                    emaiL  = accountManager2.getUserData(accountmToken, ConstantValues.EAMIL)
                                }catch (e: Exception){}

                            } catch (e: java.lang.Exception) {
                                mToken = ""
                            }
                            try {

                                params.put("email", emaiL)
                                params.put("tocken", mToken)
                                params.put("startDate", fromDateYyyy)
                                params.put("EndDate", toDateYyyy)

                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        val requestBody = params.toString()
                        return requestBody.toByteArray()
                    }
            }
            // Same single attempt with a 100-second timeout as the detail request.
            jsObjectRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(jsObjectRequest)
        }catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the metrics to the overview state. Every icon and underline gets its full color,
     * every title and value gets colorId, and each plain layout is shown with its _selected twin
     * hidden. Unlike the metric handlers, it plays no bounce animation.
     */
    private fun summaryClick() {
        val tv_lid = findViewById<TextView>(R.id.tv_summary)
        tv_lid.setOnClickListener {
            // Each metric has a fixed color pair, full and _50. In order from late-in days to
            // total hours they are yellow, home_green, home_blue, home_red_2, purple, home_orange
            // and green.
            val ivLateInDays = findViewById<ImageView>(R.id.iv_late_in_days)
            // ImageViewCompat applies the tint through the AndroidX compat layer, so the same call
            // covers every supported API level.
            ImageViewCompat.setImageTintList(
                ivLateInDays,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow))
            )
            val ivLateInHour= findViewById<ImageView>(R.id.iv_late_in_hour)
            ImageViewCompat.setImageTintList(
                ivLateInHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green))
            )
            val ivEarlyOutDay = findViewById<ImageView>(R.id.iv_early_out_day)
            ImageViewCompat.setImageTintList(
                ivEarlyOutDay,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue))
            )
            val ivEarlyOutHour= findViewById<ImageView>(R.id.iv_early_out_hour)
            ImageViewCompat.setImageTintList(
                ivEarlyOutHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
            )
            val ivExtraHour= findViewById<ImageView>(R.id.iv_extra_hour)
            ImageViewCompat.setImageTintList(
                ivExtraHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple))
            )
            val ivShortfall= findViewById<ImageView>(R.id.iv_shorfall)
            ImageViewCompat.setImageTintList(
                ivShortfall,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange))
            )
            val ivTotalHour= findViewById<ImageView>(R.id.iv_total_hour)
            ImageViewCompat.setImageTintList(
                ivTotalHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green))
            )

            //underline
            val v_lid = findViewById<View>(R.id.v_lid)
            // Only this handler gives the underlines v_lid to v_th their full colors; every metric
            // handler gives all seven the _50 variant.
            ViewCompat.setBackgroundTintList(
                v_lid,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow))
            )
            val v_lih = findViewById<View>(R.id.v_lih)
            ViewCompat.setBackgroundTintList(
                v_lih,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green))
            )
            val v_eod = findViewById<View>(R.id.v_eod)
            ViewCompat.setBackgroundTintList(
                v_eod,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue))
            )
            val v_eoh = findViewById<View>(R.id.v_eoh)
            ViewCompat.setBackgroundTintList(
                v_eoh,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
            )
            val v_eh = findViewById<View>(R.id.v_eh)
            ViewCompat.setBackgroundTintList(
                v_eh,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple))
            )
            val v_sf = findViewById<View>(R.id.v_sf)
            ViewCompat.setBackgroundTintList(
                v_sf,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange))
            )
            val v_th = findViewById<View>(R.id.v_th)
            ViewCompat.setBackgroundTintList(
                v_th,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green))
            )
            //textview titels
            findViewById<TextView>(R.id.tv_lid).setTextColor(ContextCompat.getColor(this,colorId))
            // Every title takes colorId here, so no single metric stands out by text color in
            // summary mode.
            findViewById<TextView>(R.id.tv_lih).setTextColor(ContextCompat.getColor(this,colorId))
            findViewById<TextView>(R.id.tv_eod).setTextColor(ContextCompat.getColor(this,colorId))
            findViewById<TextView>(R.id.tv_eoh).setTextColor(ContextCompat.getColor(this,colorId))
            findViewById<TextView>(R.id.tv_eh).setTextColor( ContextCompat.getColor(this,colorId))
            findViewById<TextView>(R.id.tv_sf).setTextColor( ContextCompat.getColor(this,colorId))
            findViewById<TextView>(R.id.tv_th).setTextColor( ContextCompat.getColor(this,colorId))
            //textview values
            findViewById<TextView>(R.id.tv_lid_value).setTextColor(ContextCompat.getColor(this,colorId))
            // Value texts follow their titles and also all take colorId.
            findViewById<TextView>(R.id.tv_lih_value).setTextColor(ContextCompat.getColor(this,colorId))
            findViewById<TextView>(R.id.tv_eod_value).setTextColor(ContextCompat.getColor(this,colorId))
            findViewById<TextView>(R.id.tv_eoh_value).setTextColor(ContextCompat.getColor(this,colorId))
            findViewById<TextView>(R.id.tv_eh_value).setTextColor( ContextCompat.getColor(this,colorId))
            findViewById<TextView>(R.id.tv_sf_value).setTextColor( ContextCompat.getColor(this,colorId))
            findViewById<TextView>(R.id.tv_th_value).setTextColor( ContextCompat.getColor(this,colorId))

            // Shows all seven plain layouts and hides every _selected twin, a combination that no
            // metric handler produces. Both versions already hold the same figures from the detail
            // response.
            findViewById<LinearLayout>(R.id.ll_late_in_days).visibility           = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_late_in_days_selected).visibility  = View.GONE
            findViewById<LinearLayout>(R.id.ll_late_in_hour).visibility           = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_late_in_hour_selected).visibility  = View.GONE
            findViewById<LinearLayout>(R.id.ll_early_out_day).visibility          = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_early_out_day_selected).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_early_out_hour).visibility         = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_early_out_hour_selected).visibility= View.GONE
            findViewById<LinearLayout>(R.id.ll_extra_hour).visibility             = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_extra_hour_selected).visibility    = View.GONE
            findViewById<LinearLayout>(R.id.ll_shorfall).visibility               = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_shorfall_selected).visibility      = View.GONE
            findViewById<LinearLayout>(R.id.ll_total_hour).visibility             = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_total_hour_selected).visibility    = View.GONE
        }
    }
    /**
     * Highlights late-in days. Its icon gets full yellow while the other six icons get their _50
     * colors, its title and value take colorId and the rest take selectedItem, and
     * ll_late_in_days_selected replaces ll_late_in_days. The tapped icon then bounces.
     */
    private fun lateInDaysClick() {
        val iv_late_in_days = findViewById<ImageView>(R.id.iv_late_in_days)
        // The listener looks iv_late_in_days up again for tinting, but it is the same view
        // captured here, which the animation below uses.
        iv_late_in_days.setOnClickListener {
            val ivLateInDays = findViewById<ImageView>(R.id.iv_late_in_days)
            ImageViewCompat.setImageTintList(
                ivLateInDays,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow))
            )
            // The other six icons get their _50 colors so that only the tapped one keeps its full
            // color.
            val ivLateInHour= findViewById<ImageView>(R.id.iv_late_in_hour)
            ImageViewCompat.setImageTintList(
                ivLateInHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green_50))
            )
            val ivEarlyOutDay = findViewById<ImageView>(R.id.iv_early_out_day)
            ImageViewCompat.setImageTintList(
                ivEarlyOutDay,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue_50))
            )
            val ivEarlyOutHour= findViewById<ImageView>(R.id.iv_early_out_hour)
            ImageViewCompat.setImageTintList(
                ivEarlyOutHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2_50))
            )
            val ivExtraHour= findViewById<ImageView>(R.id.iv_extra_hour)
            ImageViewCompat.setImageTintList(
                ivExtraHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_50))
            )
            val ivShortfall= findViewById<ImageView>(R.id.iv_shorfall)
            ImageViewCompat.setImageTintList(
                ivShortfall,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange_50))
            )
            val ivTotalHour= findViewById<ImageView>(R.id.iv_total_hour)
            ImageViewCompat.setImageTintList(
                ivTotalHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_50))
            )
            //underline
            val v_lid = findViewById<View>(R.id.v_lid)
            // While a metric is highlighted, all seven underlines take their _50 colors, including
            // the tapped metric's own.
            ViewCompat.setBackgroundTintList(
                v_lid,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow_50))
            )
            val v_lih = findViewById<View>(R.id.v_lih)
            ViewCompat.setBackgroundTintList(
                v_lih,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green_50))
            )
            val v_eod = findViewById<View>(R.id.v_eod)
            ViewCompat.setBackgroundTintList(
                v_eod,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue_50))
            )
            val v_eoh = findViewById<View>(R.id.v_eoh)
            ViewCompat.setBackgroundTintList(
                v_eoh,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2_50))
            )
            val v_eh  = findViewById<View>(R.id.v_eh)
            ViewCompat.setBackgroundTintList(
                v_eh,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_50))
            )
            val v_sf  = findViewById<View>(R.id.v_sf)
            ViewCompat.setBackgroundTintList(
                v_sf,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange_50))
            )
            val v_th  = findViewById<View>(R.id.v_th)
            ViewCompat.setBackgroundTintList(
                v_th,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_50))
            )
            //textview titels
            findViewById<TextView>(R.id.tv_lid).setTextColor(ContextCompat.getColor(this,colorId))
            // Only tv_lid keeps colorId; the other six titles switch to selectedItem.
            findViewById<TextView>(R.id.tv_lih).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eod).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eoh).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eh).setTextColor( ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_sf).setTextColor( ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_th).setTextColor( ContextCompat.getColor(this,selectedItem))
            //textview values
            findViewById<TextView>(R.id.tv_lid_value).setTextColor(ContextCompat.getColor(this,colorId))
            // Values follow the same split as the titles: colorId for late-in days, selectedItem
            // for the rest.
            findViewById<TextView>(R.id.tv_lih_value).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eod_value).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eoh_value).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eh_value).setTextColor( ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_sf_value).setTextColor( ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_th_value).setTextColor( ContextCompat.getColor(this,selectedItem))

            // The _selected layout replaces the plain one only for the tapped metric. Because all
            // fourteen layouts are set, no earlier selection survives.
            findViewById<LinearLayout>(R.id.ll_late_in_days_selected).visibility  = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_late_in_days).visibility           = View.GONE
            findViewById<LinearLayout>(R.id.ll_late_in_hour).visibility           = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_late_in_hour_selected).visibility  = View.GONE
            findViewById<LinearLayout>(R.id.ll_early_out_day).visibility          = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_early_out_day_selected).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_early_out_hour).visibility         = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_early_out_hour_selected).visibility= View.GONE
            findViewById<LinearLayout>(R.id.ll_extra_hour).visibility             = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_extra_hour_selected).visibility    = View.GONE
            findViewById<LinearLayout>(R.id.ll_shorfall).visibility               = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_shorfall_selected).visibility      = View.GONE
            findViewById<LinearLayout>(R.id.ll_total_hour).visibility             = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_total_hour_selected).visibility    = View.GONE

            // The bounce animation is loaded from R.anim.bounce on each tap and played only on the
            // tapped icon.
            val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.bounce)
            iv_late_in_days.startAnimation(animation)
        }
    }
    /**
     * Highlights late-in hours: full home_green on iv_late_in_hour, colorId on tv_lih and
     * tv_lih_value, and ll_late_in_hour_selected shown in place of ll_late_in_hour. Every other
     * metric is dimmed to its _50 color and selectedItem.
     */
    private fun lateInHourClick() {
        val iv_late_in_hour = findViewById<ImageView>(R.id.iv_late_in_hour)
        iv_late_in_hour.setOnClickListener {
            // Late-in days now drops to yellow_50, undoing its highlight if it was the previous
            // selection.
            val ivLateInDays = findViewById<ImageView>(R.id.iv_late_in_days)
            ImageViewCompat.setImageTintList(
                ivLateInDays,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow_50))
            )
            val ivLateInHour= findViewById<ImageView>(R.id.iv_late_in_hour)
            ImageViewCompat.setImageTintList(
                ivLateInHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green))
            )
            val ivEarlyOutDay = findViewById<ImageView>(R.id.iv_early_out_day)
            ImageViewCompat.setImageTintList(
                ivEarlyOutDay,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue_50))
            )
            val ivEarlyOutHour= findViewById<ImageView>(R.id.iv_early_out_hour)
            ImageViewCompat.setImageTintList(
                ivEarlyOutHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2_50))
            )
            val ivExtraHour= findViewById<ImageView>(R.id.iv_extra_hour)
            ImageViewCompat.setImageTintList(
                ivExtraHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_50))
            )
            val ivShortfall= findViewById<ImageView>(R.id.iv_shorfall)
            ImageViewCompat.setImageTintList(
                ivShortfall,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange_50))
            )
            val ivTotalHour= findViewById<ImageView>(R.id.iv_total_hour)
            ImageViewCompat.setImageTintList(
                ivTotalHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_50))
            )
            //underline
            val v_lid = findViewById<View>(R.id.v_lid)
            ViewCompat.setBackgroundTintList(
                v_lid,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow_50))
            )
            val v_lih = findViewById<View>(R.id.v_lih)
            ViewCompat.setBackgroundTintList(
                v_lih,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green_50))
            )
            val v_eod = findViewById<View>(R.id.v_eod)
            ViewCompat.setBackgroundTintList(
                v_eod,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue_50))
            )
            val v_eoh = findViewById<View>(R.id.v_eoh)
            ViewCompat.setBackgroundTintList(
                v_eoh,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2_50))
            )
            val v_eh = findViewById<View>(R.id.v_eh)
            ViewCompat.setBackgroundTintList(
                v_eh,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_50))
            )
            val v_sf = findViewById<View>(R.id.v_sf)
            ViewCompat.setBackgroundTintList(
                v_sf,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange_50))
            )
            val v_th = findViewById<View>(R.id.v_th)
            ViewCompat.setBackgroundTintList(
                v_th,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_50))
            )
            //textview titels
            findViewById<TextView>(R.id.tv_lid).setTextColor(ContextCompat.getColor(this,selectedItem))
            // tv_lid takes selectedItem here, and tv_lih is the only title left on colorId.
            findViewById<TextView>(R.id.tv_lih).setTextColor(ContextCompat.getColor(this,colorId))
            findViewById<TextView>(R.id.tv_eod).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eoh).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eh).setTextColor( ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_sf).setTextColor( ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_th).setTextColor( ContextCompat.getColor(this,selectedItem))
            //textview values
            findViewById<TextView>(R.id.tv_lid_value).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_lih_value).setTextColor(ContextCompat.getColor(this,colorId))
            findViewById<TextView>(R.id.tv_eod_value).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eoh_value).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eh_value).setTextColor( ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_sf_value).setTextColor( ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_th_value).setTextColor( ContextCompat.getColor(this,selectedItem))

            // Shows the late-in hours twin and restores the other six plain layouts. Each pair is
            // set explicitly, so the order of these assignments has no effect.
            findViewById<LinearLayout>(R.id.ll_late_in_hour_selected).visibility  = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_late_in_hour).visibility           = View.GONE
            findViewById<LinearLayout>(R.id.ll_late_in_days).visibility           = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_late_in_days_selected).visibility  = View.GONE
            findViewById<LinearLayout>(R.id.ll_early_out_day).visibility          = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_early_out_day_selected).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_early_out_hour).visibility         = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_early_out_hour_selected).visibility= View.GONE
            findViewById<LinearLayout>(R.id.ll_extra_hour).visibility             = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_extra_hour_selected).visibility    = View.GONE
            findViewById<LinearLayout>(R.id.ll_shorfall).visibility               = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_shorfall_selected).visibility      = View.GONE
            findViewById<LinearLayout>(R.id.ll_total_hour).visibility             = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_total_hour_selected).visibility    = View.GONE

            val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.bounce)
            // The bounce plays on iv_late_in_hour, the view whose tap triggered this handler.
            iv_late_in_hour.startAnimation(animation)
        }
    }
    /**
     * Highlights early-out days with full home_blue on iv_early_out_day, colorId on tv_eod and
     * tv_eod_value, and ll_early_out_day_selected shown. All other metrics fall back to their _50
     * tints and selectedItem.
     */
    private fun earlyOutDaysClick() {
        val iv_early_out_day = findViewById<ImageView>(R.id.iv_early_out_day)
        iv_early_out_day.setOnClickListener {
            val ivLateInDays = findViewById<ImageView>(R.id.iv_late_in_days)
            ImageViewCompat.setImageTintList(
                ivLateInDays,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow_50))
            )
            val ivLateInHour= findViewById<ImageView>(R.id.iv_late_in_hour)
            ImageViewCompat.setImageTintList(
                ivLateInHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green_50))
            )
            // iv_early_out_day is the only icon given a full color in this handler.
            val ivEarlyOutDay = findViewById<ImageView>(R.id.iv_early_out_day)
            ImageViewCompat.setImageTintList(
                ivEarlyOutDay,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue))
            )
            val ivEarlyOutHour= findViewById<ImageView>(R.id.iv_early_out_hour)
            ImageViewCompat.setImageTintList(
                ivEarlyOutHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2_50))
            )
            val ivExtraHour= findViewById<ImageView>(R.id.iv_extra_hour)
            ImageViewCompat.setImageTintList(
                ivExtraHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_50))
            )
            val ivShortfall= findViewById<ImageView>(R.id.iv_shorfall)
            ImageViewCompat.setImageTintList(
                ivShortfall,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange_50))
            )
            val ivTotalHour= findViewById<ImageView>(R.id.iv_total_hour)
            ImageViewCompat.setImageTintList(
                ivTotalHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_50))
            )
            //underline
            val v_lid = findViewById<View>(R.id.v_lid)
            ViewCompat.setBackgroundTintList(
                v_lid,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow_50))
            )
            val v_lih = findViewById<View>(R.id.v_lih)
            ViewCompat.setBackgroundTintList(
                v_lih,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green_50))
            )
            // Even the highlighted metric's underline, v_eod, gets home_blue_50, matching every
            // other metric handler.
            val v_eod = findViewById<View>(R.id.v_eod)
            ViewCompat.setBackgroundTintList(
                v_eod,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue_50))
            )
            val v_eoh = findViewById<View>(R.id.v_eoh)
            ViewCompat.setBackgroundTintList(
                v_eoh,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2_50))
            )
            val v_eh = findViewById<View>(R.id.v_eh)
            ViewCompat.setBackgroundTintList(
                v_eh,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_50))
            )
            val v_sf = findViewById<View>(R.id.v_sf)
            ViewCompat.setBackgroundTintList(
                v_sf,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange_50))
            )
            val v_th = findViewById<View>(R.id.v_th)
            ViewCompat.setBackgroundTintList(
                v_th,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_50))
            )
            //textview titels
            findViewById<TextView>(R.id.tv_lid).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_lih).setTextColor(ContextCompat.getColor(this,selectedItem))
            // tv_eod alone keeps colorId among the titles.
            findViewById<TextView>(R.id.tv_eod).setTextColor(ContextCompat.getColor(this,colorId))
            findViewById<TextView>(R.id.tv_eoh).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eh).setTextColor( ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_sf).setTextColor( ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_th).setTextColor( ContextCompat.getColor(this,selectedItem))
            //textview values
            findViewById<TextView>(R.id.tv_lid_value).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_lih_value).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eod_value).setTextColor(ContextCompat.getColor(this,colorId))
            findViewById<TextView>(R.id.tv_eoh_value).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eh_value).setTextColor( ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_sf_value).setTextColor( ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_th_value).setTextColor( ContextCompat.getColor(this,selectedItem))

            // The early-out days twin is shown and its plain layout hidden, while the other six
            // return to plain.
            findViewById<LinearLayout>(R.id.ll_early_out_day_selected).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_early_out_day).visibility          = View.GONE
            findViewById<LinearLayout>(R.id.ll_late_in_hour).visibility           = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_late_in_hour_selected).visibility  = View.GONE
            findViewById<LinearLayout>(R.id.ll_late_in_days).visibility           = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_late_in_days_selected).visibility  = View.GONE
            findViewById<LinearLayout>(R.id.ll_early_out_hour).visibility         = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_early_out_hour_selected).visibility= View.GONE
            findViewById<LinearLayout>(R.id.ll_extra_hour).visibility             = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_extra_hour_selected).visibility    = View.GONE
            findViewById<LinearLayout>(R.id.ll_shorfall).visibility               = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_shorfall_selected).visibility      = View.GONE
            findViewById<LinearLayout>(R.id.ll_total_hour).visibility             = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_total_hour_selected).visibility    = View.GONE
            val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.bounce)
            iv_early_out_day.startAnimation(animation)
        }
    }
    /**
     * Highlights early-out hours with full home_red_2 on iv_early_out_hour, colorId on tv_eoh and
     * tv_eoh_value, and ll_early_out_hour_selected shown. The other six metrics are dimmed.
     */
    private fun earlyOutHourClick() {
        val iv_early_out_hour = findViewById<ImageView>(R.id.iv_early_out_hour)
        iv_early_out_hour.setOnClickListener {
            val ivLateInDays = findViewById<ImageView>(R.id.iv_late_in_days)
            ImageViewCompat.setImageTintList(
                ivLateInDays,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow_50))
            )
            val ivLateInHour= findViewById<ImageView>(R.id.iv_late_in_hour)
            ImageViewCompat.setImageTintList(
                ivLateInHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green_50))
            )
            val ivEarlyOutDay = findViewById<ImageView>(R.id.iv_early_out_day)
            ImageViewCompat.setImageTintList(
                ivEarlyOutDay,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue_50))
            )
            // iv_early_out_hour keeps full home_red_2; in the other metric handlers it gets
            // home_red_2_50.
            val ivEarlyOutHour= findViewById<ImageView>(R.id.iv_early_out_hour)
            ImageViewCompat.setImageTintList(
                ivEarlyOutHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
            )
            val ivExtraHour= findViewById<ImageView>(R.id.iv_extra_hour)
            ImageViewCompat.setImageTintList(
                ivExtraHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_50))
            )
            val ivShortfall= findViewById<ImageView>(R.id.iv_shorfall)
            ImageViewCompat.setImageTintList(
                ivShortfall,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange_50))
            )
            val ivTotalHour= findViewById<ImageView>(R.id.iv_total_hour)
            ImageViewCompat.setImageTintList(
                ivTotalHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_50))
            )
            //underline
            val v_lid = findViewById<View>(R.id.v_lid)
            ViewCompat.setBackgroundTintList(
                v_lid,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow_50))
            )
            val v_lih = findViewById<View>(R.id.v_lih)
            ViewCompat.setBackgroundTintList(
                v_lih,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green_50))
            )
            val v_eod = findViewById<View>(R.id.v_eod)
            ViewCompat.setBackgroundTintList(
                v_eod,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue_50))
            )
            val v_eoh = findViewById<View>(R.id.v_eoh)
            ViewCompat.setBackgroundTintList(
                v_eoh,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2_50))
            )
            val v_eh = findViewById<View>(R.id.v_eh)
            ViewCompat.setBackgroundTintList(
                v_eh,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_50))
            )
            val v_sf = findViewById<View>(R.id.v_sf)
            ViewCompat.setBackgroundTintList(
                v_sf,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange_50))
            )
            val v_th = findViewById<View>(R.id.v_th)
            ViewCompat.setBackgroundTintList(
                v_th,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_50))
            )
            //textview titels
            findViewById<TextView>(R.id.tv_lid).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_lih).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eod).setTextColor(ContextCompat.getColor(this,selectedItem))
            // tv_eoh is the title left on colorId; the rest get selectedItem.
            findViewById<TextView>(R.id.tv_eoh).setTextColor(ContextCompat.getColor(this,colorId))
            findViewById<TextView>(R.id.tv_eh).setTextColor( ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_sf).setTextColor( ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_th).setTextColor( ContextCompat.getColor(this,selectedItem))
            //textview values
            findViewById<TextView>(R.id.tv_lid_value).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_lih_value).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eod_value).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eoh_value).setTextColor(ContextCompat.getColor(this,colorId))
            findViewById<TextView>(R.id.tv_eh_value).setTextColor( ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_sf_value).setTextColor( ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_th_value).setTextColor( ContextCompat.getColor(this,selectedItem))

            // Only the early-out hours pair is swapped to its _selected layout.
            findViewById<LinearLayout>(R.id.ll_early_out_hour_selected).visibility  = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_early_out_hour).visibility           = View.GONE
            findViewById<LinearLayout>(R.id.ll_early_out_day).visibility           = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_early_out_day_selected).visibility  = View.GONE
            findViewById<LinearLayout>(R.id.ll_late_in_hour).visibility           = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_late_in_hour_selected).visibility  = View.GONE
            findViewById<LinearLayout>(R.id.ll_late_in_days).visibility           = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_late_in_days_selected).visibility  = View.GONE
            findViewById<LinearLayout>(R.id.ll_extra_hour).visibility             = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_extra_hour_selected).visibility    = View.GONE
            findViewById<LinearLayout>(R.id.ll_shorfall).visibility               = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_shorfall_selected).visibility      = View.GONE
            findViewById<LinearLayout>(R.id.ll_total_hour).visibility             = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_total_hour_selected).visibility    = View.GONE

            val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.bounce)
            iv_early_out_hour.startAnimation(animation)
        }
    }
    /**
     * Highlights extra hours with full purple on iv_extra_hour, colorId on tv_eh and tv_eh_value,
     * and ll_extra_hour_selected shown. The other metrics are dimmed as in the handlers above.
     */
    private fun extraHoursClick() {
        val iv_extra_hour = findViewById<ImageView>(R.id.iv_extra_hour)
        iv_extra_hour.setOnClickListener {
            val ivLateInDays = findViewById<ImageView>(R.id.iv_late_in_days)
            ImageViewCompat.setImageTintList(
                ivLateInDays,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow_50))
            )
            val ivLateInHour= findViewById<ImageView>(R.id.iv_late_in_hour)
            ImageViewCompat.setImageTintList(
                ivLateInHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green_50))
            )
            val ivEarlyOutDay = findViewById<ImageView>(R.id.iv_early_out_day)
            ImageViewCompat.setImageTintList(
                ivEarlyOutDay,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue_50))
            )
            val ivEarlyOutHour= findViewById<ImageView>(R.id.iv_early_out_hour)
            ImageViewCompat.setImageTintList(
                ivEarlyOutHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2_50))
            )
            // Only iv_extra_hour gets the full purple here.
            val ivExtraHour= findViewById<ImageView>(R.id.iv_extra_hour)
            ImageViewCompat.setImageTintList(
                ivExtraHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple))
            )
            val ivShortfall= findViewById<ImageView>(R.id.iv_shorfall)
            ImageViewCompat.setImageTintList(
                ivShortfall,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange_50))
            )
            val ivTotalHour= findViewById<ImageView>(R.id.iv_total_hour)
            ImageViewCompat.setImageTintList(
                ivTotalHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_50))
            )
            //underline
            val v_lid = findViewById<View>(R.id.v_lid)
            ViewCompat.setBackgroundTintList(
                v_lid,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow_50))
            )
            val v_lih = findViewById<View>(R.id.v_lih)
            ViewCompat.setBackgroundTintList(
                v_lih,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green_50))
            )
            val v_eod = findViewById<View>(R.id.v_eod)
            ViewCompat.setBackgroundTintList(
                v_eod,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue_50))
            )
            val v_eoh = findViewById<View>(R.id.v_eoh)
            ViewCompat.setBackgroundTintList(
                v_eoh,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2_50))
            )
            val v_eh = findViewById<View>(R.id.v_eh)
            ViewCompat.setBackgroundTintList(
                v_eh,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_50))
            )
            val v_sf = findViewById<View>(R.id.v_sf)
            ViewCompat.setBackgroundTintList(
                v_sf,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange_50))
            )
            val v_th = findViewById<View>(R.id.v_th)
            ViewCompat.setBackgroundTintList(
                v_th,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_50))
            )
            //textview titels
            findViewById<TextView>(R.id.tv_lid).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_lih).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eod).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eoh).setTextColor(ContextCompat.getColor(this,selectedItem))
            // tv_eh keeps colorId, the marker for the highlighted title.
            findViewById<TextView>(R.id.tv_eh).setTextColor( ContextCompat.getColor(this,colorId))
            findViewById<TextView>(R.id.tv_sf).setTextColor( ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_th).setTextColor( ContextCompat.getColor(this,selectedItem))
            //textview values
            findViewById<TextView>(R.id.tv_lid_value).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_lih_value).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eod_value).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eoh_value).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eh_value).setTextColor( ContextCompat.getColor(this,colorId))
            findViewById<TextView>(R.id.tv_sf_value).setTextColor( ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_th_value).setTextColor( ContextCompat.getColor(this,selectedItem))

            // Shows the extra-hours twin; every other pair returns to its plain layout.
            findViewById<LinearLayout>(R.id.ll_extra_hour_selected).visibility   = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_extra_hour).visibility            = View.GONE
            findViewById<LinearLayout>(R.id.ll_early_out_hour).visibility        = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_early_out_hour_selected).visibility  = View.GONE
            findViewById<LinearLayout>(R.id.ll_early_out_day).visibility           = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_early_out_day_selected).visibility  = View.GONE
            findViewById<LinearLayout>(R.id.ll_late_in_hour).visibility           = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_late_in_hour_selected).visibility  = View.GONE
            findViewById<LinearLayout>(R.id.ll_late_in_days).visibility           = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_late_in_days_selected).visibility  = View.GONE
            findViewById<LinearLayout>(R.id.ll_shorfall).visibility               = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_shorfall_selected).visibility      = View.GONE
            findViewById<LinearLayout>(R.id.ll_total_hour).visibility             = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_total_hour_selected).visibility    = View.GONE

            val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.bounce)
            iv_extra_hour.startAnimation(animation)
        }
    }
    /**
     * Highlights shortfall with full home_orange on iv_shorfall, colorId on tv_sf and tv_sf_value,
     * and ll_shorfall_selected shown. The other six metrics get their _50 tints and selectedItem.
     */
    private fun shortfallClick() {
        val iv_shorfall = findViewById<ImageView>(R.id.iv_shorfall)
        iv_shorfall.setOnClickListener {
            val ivLateInDays = findViewById<ImageView>(R.id.iv_late_in_days)
            ImageViewCompat.setImageTintList(
                ivLateInDays,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow_50))
            )
            val ivLateInHour= findViewById<ImageView>(R.id.iv_late_in_hour)
            ImageViewCompat.setImageTintList(
                ivLateInHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green_50))
            )
            val ivEarlyOutDay = findViewById<ImageView>(R.id.iv_early_out_day)
            ImageViewCompat.setImageTintList(
                ivEarlyOutDay,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue_50))
            )
            val ivEarlyOutHour= findViewById<ImageView>(R.id.iv_early_out_hour)
            ImageViewCompat.setImageTintList(
                ivEarlyOutHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2_50))
            )
            val ivExtraHour= findViewById<ImageView>(R.id.iv_extra_hour)
            ImageViewCompat.setImageTintList(
                ivExtraHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_50))
            )
            // iv_shorfall alone gets the full home_orange tint.
            val ivShortfall= findViewById<ImageView>(R.id.iv_shorfall)
            ImageViewCompat.setImageTintList(
                ivShortfall,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange))
            )
            val ivTotalHour= findViewById<ImageView>(R.id.iv_total_hour)
            ImageViewCompat.setImageTintList(
                ivTotalHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_50))
            )
            //underline
            val v_lid = findViewById<View>(R.id.v_lid)
            ViewCompat.setBackgroundTintList(
                v_lid,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow_50))
            )
            val v_lih = findViewById<View>(R.id.v_lih)
            ViewCompat.setBackgroundTintList(
                v_lih,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green_50))
            )
            val v_eod = findViewById<View>(R.id.v_eod)
            ViewCompat.setBackgroundTintList(
                v_eod,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue_50))
            )
            val v_eoh = findViewById<View>(R.id.v_eoh)
            ViewCompat.setBackgroundTintList(
                v_eoh,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2_50))
            )
            val v_eh = findViewById<View>(R.id.v_eh)
            ViewCompat.setBackgroundTintList(
                v_eh,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_50))
            )
            val v_sf = findViewById<View>(R.id.v_sf)
            ViewCompat.setBackgroundTintList(
                v_sf,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange_50))
            )
            val v_th = findViewById<View>(R.id.v_th)
            ViewCompat.setBackgroundTintList(
                v_th,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_50))
            )
            //textview titels
            findViewById<TextView>(R.id.tv_lid).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_lih).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eod).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eoh).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eh).setTextColor( ContextCompat.getColor(this,selectedItem))
            // tv_sf is the title on colorId here.
            findViewById<TextView>(R.id.tv_sf).setTextColor( ContextCompat.getColor(this,colorId))
            findViewById<TextView>(R.id.tv_th).setTextColor( ContextCompat.getColor(this,selectedItem))
            //textview values
            findViewById<TextView>(R.id.tv_lid_value).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_lih_value).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eod_value).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eoh_value).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eh_value).setTextColor( ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_sf_value).setTextColor( ContextCompat.getColor(this,colorId))
            findViewById<TextView>(R.id.tv_th_value).setTextColor( ContextCompat.getColor(this,selectedItem))

            // The shortfall pair is the one swapped to its _selected layout.
            findViewById<LinearLayout>(R.id.ll_shorfall_selected).visibility   = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_shorfall).visibility            = View.GONE
            findViewById<LinearLayout>(R.id.ll_extra_hour).visibility        = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_extra_hour_selected).visibility  = View.GONE
            findViewById<LinearLayout>(R.id.ll_early_out_hour).visibility        = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_early_out_hour_selected).visibility  = View.GONE
            findViewById<LinearLayout>(R.id.ll_early_out_day).visibility           = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_early_out_day_selected).visibility  = View.GONE
            findViewById<LinearLayout>(R.id.ll_late_in_hour).visibility           = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_late_in_hour_selected).visibility  = View.GONE
            findViewById<LinearLayout>(R.id.ll_late_in_days).visibility           = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_late_in_days_selected).visibility  = View.GONE
            findViewById<LinearLayout>(R.id.ll_total_hour).visibility             = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_total_hour_selected).visibility    = View.GONE

            val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.bounce)
            iv_shorfall.startAnimation(animation)
        }
    }
    /**
     * Highlights total hours with full green on iv_total_hour, colorId on tv_th and tv_th_value,
     * and ll_total_hour_selected shown. Every other metric is dimmed.
     */
    private fun totalHoursClick() {
        val iv_total_hour = findViewById<ImageView>(R.id.iv_total_hour)
        iv_total_hour.setOnClickListener {
            val ivLateInDays = findViewById<ImageView>(R.id.iv_late_in_days)
            ImageViewCompat.setImageTintList(
                ivLateInDays,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow_50))
            )
            val ivLateInHour= findViewById<ImageView>(R.id.iv_late_in_hour)
            ImageViewCompat.setImageTintList(
                ivLateInHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green_50))
            )
            val ivEarlyOutDay = findViewById<ImageView>(R.id.iv_early_out_day)
            ImageViewCompat.setImageTintList(
                ivEarlyOutDay,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue_50))
            )
            val ivEarlyOutHour= findViewById<ImageView>(R.id.iv_early_out_hour)
            ImageViewCompat.setImageTintList(
                ivEarlyOutHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2_50))
            )
            val ivExtraHour= findViewById<ImageView>(R.id.iv_extra_hour)
            ImageViewCompat.setImageTintList(
                ivExtraHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_50))
            )
            val ivShortfall= findViewById<ImageView>(R.id.iv_shorfall)
            ImageViewCompat.setImageTintList(
                ivShortfall,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange_50))
            )
            // iv_total_hour keeps full green; every other icon takes its _50 variant.
            val ivTotalHour= findViewById<ImageView>(R.id.iv_total_hour)
            ImageViewCompat.setImageTintList(
                ivTotalHour,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green))
            )

            //underline
            val v_lid = findViewById<View>(R.id.v_lid)
            ViewCompat.setBackgroundTintList(
                v_lid,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow_50))
            )
            val v_lih = findViewById<View>(R.id.v_lih)
            ViewCompat.setBackgroundTintList(
                v_lih,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green_50))
            )
            val v_eod = findViewById<View>(R.id.v_eod)
            ViewCompat.setBackgroundTintList(
                v_eod,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_blue_50))
            )
            val v_eoh = findViewById<View>(R.id.v_eoh)
            ViewCompat.setBackgroundTintList(
                v_eoh,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2_50))
            )
            val v_eh = findViewById<View>(R.id.v_eh)
            ViewCompat.setBackgroundTintList(
                v_eh,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_50))
            )
            val v_sf = findViewById<View>(R.id.v_sf)
            ViewCompat.setBackgroundTintList(
                v_sf,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange_50))
            )
            val v_th = findViewById<View>(R.id.v_th)
            ViewCompat.setBackgroundTintList(
                v_th,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_50))
            )
            //textview titels
            findViewById<TextView>(R.id.tv_lid).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_lih).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eod).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eoh).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eh).setTextColor( ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_sf).setTextColor( ContextCompat.getColor(this,selectedItem))
            // Only tv_th keeps colorId in this handler.
            findViewById<TextView>(R.id.tv_th).setTextColor( ContextCompat.getColor(this,colorId))
            //textview values
            findViewById<TextView>(R.id.tv_lid_value).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_lih_value).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eod_value).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eoh_value).setTextColor(ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_eh_value).setTextColor( ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_sf_value).setTextColor( ContextCompat.getColor(this,selectedItem))
            findViewById<TextView>(R.id.tv_th_value).setTextColor( ContextCompat.getColor(this,colorId))

            // The total-hours twin is shown and the other six metrics return to their plain
            // layouts.
            findViewById<LinearLayout>(R.id.ll_total_hour_selected).visibility   = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_total_hour).visibility            = View.GONE
            findViewById<LinearLayout>(R.id.ll_shorfall).visibility        = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_shorfall_selected).visibility  = View.GONE
            findViewById<LinearLayout>(R.id.ll_extra_hour).visibility        = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_extra_hour_selected).visibility  = View.GONE
            findViewById<LinearLayout>(R.id.ll_early_out_hour).visibility        = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_early_out_hour_selected).visibility  = View.GONE
            findViewById<LinearLayout>(R.id.ll_early_out_day).visibility           = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_early_out_day_selected).visibility  = View.GONE
            findViewById<LinearLayout>(R.id.ll_late_in_hour).visibility           = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_late_in_hour_selected).visibility  = View.GONE
            findViewById<LinearLayout>(R.id.ll_late_in_days).visibility           = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_late_in_days_selected).visibility  = View.GONE

            val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.bounce)
            iv_total_hour.startAnimation(animation)
        }
    }
    /**
     * Builds a new week-days adapter over records and sets it on rc_week_days, replacing any
     * earlier one. Its click callback fills the detail panel from the record at the tapped
     * position. Only the report response calls this.
     */
    private fun setAdapter(records : List<GetAttendanceSummaryReportForEmployeeModel.ListOfRecord>) {
        adapter = MYEMPASDaysOfWeekAdapter(this,records, object : CustomListItemClick {
            override fun onSingleItemClick(view: View, position: Int) {
                // Tapping a day fills the detail panel from that day's record. Here tv_shift_time
                // takes shiftTiming.
                findViewById<TextView>(R.id.tv_shift_time).text         =  records[position]?.shiftTiming
                // position indexes the same list the adapter was built from, so it has to stay
                // within records' size. The ?. calls only protect against null entries.
                findViewById<TextView>(R.id.tv_time_in).text            =  records[position]?.timeIn
                findViewById<TextView>(R.id.tv_shift_start_time).text   =  records[position]?.shiftStartTime
                findViewById<TextView>(R.id.tv_time_out).text           =  records[position]?.timeOut
                findViewById<TextView>(R.id.tv_shift_end_time).text     =  records[position]?.shiftEndTime
                findViewById<TextView>(R.id.tv_late_in_hours).text      =  records[position]?.lateIn
                findViewById<TextView>(R.id.tv_shift_hours).text        =  records[position]?.shiftHours
                findViewById<TextView>(R.id.tv_early_out_hours).text    =  records[position]?.earlyOut
                findViewById<TextView>(R.id.tv_attendance).text         =  records[position]?.attendanceType
                findViewById<TextView>(R.id.tv_extra_hours).text        =  records[position]?.extraHours
                findViewById<TextView>(R.id.tv_attendance_status).text  =  records[position]?.attendanceStatus
                findViewById<TextView>(R.id.tv_shortfall_hours).text    =  records[position]?.shortFall
                findViewById<TextView>(R.id.tv_total_worked_hours).text =  records[position]?.totalHours
            }
            // Long taps and the GRN callback required by CustomListItemClick do nothing on this
            // screen.
            override fun onLongSingleItemClick(view: View, position: Int) {
            }
            override fun onSingleItemClickGRN(
                view: View,
                position: Int,
                listOfPOList: List<POListByUserModel.Results?>
            ) {
            }
        })
        // Replaces any adapter from an earlier range; the layout manager attached in init stays in
        // place.
        findViewById<RecyclerView>(R.id.rc_week_days).adapter = adapter
        adapter.notifyDataSetChanged()
    }
    /**
     * Builds the rc_employees_list adapter over every report result. A tap writes only the first
     * record's shiftStartTime into tv_shift_time and leaves the other twelve detail fields
     * unchanged.
     */
    private fun setAdapterMyEmployees(result : List<GetAttendanceSummaryReportForEmployeeModel.Result>) {
        adapterMEMP = ASMyEMPAdapter(this,result, object : CustomListItemClick {
            override fun onSingleItemClick(view: View, position: Int) {
                // A null listOfRecord or null entry makes the chain yield null, and the TextView
                // then shows empty text.
                findViewById<TextView>(R.id.tv_shift_time).text         =  result[position]?.listOfRecord?.get(0)?.shiftStartTime
            }
            override fun onLongSingleItemClick(view: View, position: Int) {
            }
            override fun onSingleItemClickGRN(
                view: View,
                position: Int,
                listOfPOList: List<POListByUserModel.Results?>
            ) {
            }
        })
        // The adapter is set on the list that init gave horizontalLayoutManager2.
        findViewById<RecyclerView>(R.id.rc_employees_list).adapter = adapterMEMP
        adapterMEMP.notifyDataSetChanged()
    }
    /**
     * Shows the profile picture stored in preferences as a Base64 string. An empty value shows
     * R.drawable.default_person, and any other value shows the bitmap decoded from it.
     */
    private fun loadProfilePic() {
        val profileImg  = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        val decodedString: ByteArray = Base64.decode(profileImg, Base64.DEFAULT)
        // BitmapFactory returns null for bytes that do not form an image, and setImageBitmap then
        // clears the view's image.
        val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        if (profileImg != null) {
            // Sets the decoded bitmap first. The check below replaces it with the default drawable
            // when the stored string is empty.
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            if (profileImg.isEmpty()) {
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            } else {
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            }
        } else {
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
        }
    }
    /**
     * Opens QRProfileScreen on top of this activity without finishing it, so back returns here.
     */
    private fun onQRLogoClick(){
        val crdview_qr_logo = findViewById<CardView>(R.id.crdview_qr_logo)
        crdview_qr_logo.setOnClickListener {
            startActivity(Intent(this,QRProfileScreen::class.java))
        }
    }
    // setOnBottiomNavi
    private fun onBottomMenuClick() {
        // Wires the four bottom-menu entries. Home, services and notifications finish this
        // activity with a fade transition, while settings only opens the drawer.
        val rl_menu_home= findViewById<RelativeLayout>(R.id.rl_menu_home)
        rl_menu_home.setOnClickListener {
            // Sets a flag on ConstantValues, which outlives this activity, before finishing, so
            // code that reads it later sees true after this tap.
            ConstantValues.REQUEST_CODE_ACTIVITYS = true
            finish()
            // Called right after finish, so the two fade animations replace the default transition
            // for this close.
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        val rl_menu_services = findViewById<RelativeLayout>(R.id.rl_menu_services)
        rl_menu_services.setOnClickListener {
            // Starts InboxSingleScreen with CLEAR_TOP and CLEAR_TASK and then finishes this
            // activity.
            val intent = Intent(this, InboxSingleScreen::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The services entry passes 1 under the screen key; the notifications entry passes 2
            // under the same key.
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        val rl_menu_notifications = findViewById<RelativeLayout>(R.id.rl_menu_notifications)
        rl_menu_notifications.setOnClickListener {
            // The notifications entry opens Profile with the same flags, finish and fade as the
            // services entry.
            val intent = Intent(this, Profile::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        val rl_menu_settings = findViewById<RelativeLayout>(R.id.rl_menu_settings)
        rl_menu_settings.setOnClickListener {
            // Opens the drawer from the start edge while this activity stays open. openDrawer
            // throws IllegalArgumentException if the DrawerLayout has no drawer with start
            // gravity.
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START)
        }
    }

}
