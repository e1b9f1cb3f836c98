/*
 * Loads and shows attendance figures for a date range. When the view is created, and on each
 * Generate tap, it sends two POSTs: a detail request whose first record fills seven summary cards,
 * and a report request whose list fills a horizontal day list. Both requests read credentials from
 * the first device account of the app's type, send them with the two dates in a JSON body, and
 * share one loading overlay that any response or error hides. The seven cards act as single-choice
 * tabs: each icon listener recolors every icon, marker and label and swaps every card between its
 * plain and selected layout, while the summary label returns all cards to their plain look. All
 * view fields are bound in init, which onCreateView calls before it wires any listener or sends
 * any request.
 */
package com.obridex.sam.Fragments.Services.TimeNow.AttendanceSummaryFragments

import android.accounts.Account
import android.accounts.AccountManager
import android.app.DatePickerDialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.Response.ErrorListener
import com.android.volley.Response.Listener
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.AttendanceSummary.AttendanceSummaryAdapter.ASDaysOfWeekAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.ConstantVariables
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Helpers.VolleyRequestQueue
import com.obridex.sam.Helpers.VolleyTimeOuts
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MySummary.GetAttendanceSummaryDetailModel
import com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MySummary.GetAttendanceSummaryReportModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONException
import org.json.JSONObject
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * Fragment that holds view references for the attendance summary screen. Every lateinit field
 * throws UninitializedPropertyAccessException if it is read before being assigned, so all reads
 * must come after the views are bound.
 *
 * Fragment subclasses need a public no-argument constructor so the platform can recreate them
 * after a configuration change or process death; this class has only the default one.
 *
 * Attendance summary screen: shows a date range, per-metric cards (late in, early out, extra,
 * shortfall, total hours) and a horizontal day list, and loads detail and report data for the
 * range on creation.
 *
 * Shows attendance totals for a user-chosen date range. Each "Generate" click sends two POST
 * requests, a detail request and a report request, built from the same two dates.
 *
 * Fragment showing one employee's attendance summary. It fills the detail fields from the first
 * record returned by the report service, and the seven summary items underneath act as
 * single-choice tabs.
 *
 * Seven summary cards are shown: late-in days, late-in hours, early-out days, early-out hours,
 * extra hours, shortfall and total hours. Tapping a card's icon makes it the one chosen card.
 *
 * Attendance summary screen with seven summary cards, of which one is highlighted at a time, plus
 * a week-days list and a start date picker.
 */
class AttendanceSummary : Fragment() {
    /**
     * Used as the Volley tag of the request built by the five-argument report call, so requests
     * from this screen can be found by tag in the shared queue.
     */
    private val TAG = "AttendanceSummary"
    /**
     * Each date is held in three separate EditTexts for day, month and year. The Generate handler
     * reads them as raw text and pads only the day and the month, so the year is sent exactly as
     * typed or as the picker wrote it.
     */
    lateinit var rl_start_date: RelativeLayout
    lateinit var et_start_date_day: EditText
    lateinit var et_start_date_month: EditText
    lateinit var et_start_date_year: EditText

    lateinit var rl_end_date: RelativeLayout
    lateinit var et_end_date_day: EditText
    lateinit var et_end_date_month: EditText
    lateinit var et_end_date_year: EditText

    /**
     * These two rows are the tap targets that open the date pickers. The pickers write their
     * result back into the three EditTexts of the matching date, not into these layouts.
     */
    lateinit var ll_start_date: LinearLayout
    lateinit var ll_end_date: LinearLayout
    /**
     * Tapping this layout checks the six date fields, builds both dates and sends the detail and
     * report requests again.
     */
    lateinit var ll_generate: LinearLayout

    var themDark = false
    /**
     * colorId and selectedItem hold color resource ids, not ARGB values. Resolve them through the
     * resources before applying them to a view.
     *
     * colorId and selectedItem hold colour resource IDs, not colour values, so every use goes
     * through ContextCompat.getColor. Both start as white.
     */
    var colorId = R.color.white
    /**
     * Despite its name, selectedItem is the text color for every card that is not chosen. colorId
     * goes only to the chosen card's title and value. Both start as white, so chosen and unchosen
     * texts show the same color unless one of them is reassigned.
     *
     * Both fields hold color resource ids, not color ints, and are resolved through
     * ContextCompat.getColor on every click. While both are white, selected and unselected labels
     * look the same, so only the icon tint and the layout swap show the selection.
     */
    var selectedItem = R.color.white

    /**
     * Each summary card exists as two layouts, a plain one and a *_selected one. Every card
     * listener shows the selected layout of the tapped card and the plain layout of the other six,
     * so exactly one layout of each pair is visible after any card tap. summaryClick shows all
     * seven plain layouts and hides every selected one.
     */
    lateinit var ll_total_hour_selected: LinearLayout
    lateinit var ll_extra_hour_selected: LinearLayout
    lateinit var ll_late_in_hour_selected: LinearLayout
    lateinit var ll_early_out_hour_selected: LinearLayout
    lateinit var ll_late_in_days_selected: LinearLayout
    lateinit var ll_early_out_day_selected: LinearLayout
    lateinit var ll_shorfall_selected: LinearLayout

    lateinit var ll_total_hour: LinearLayout
    lateinit var ll_extra_hour: LinearLayout
    lateinit var ll_late_in_hour: LinearLayout
    lateinit var ll_early_out_hour: LinearLayout
    lateinit var ll_late_in_days: LinearLayout
    lateinit var ll_early_out_day: LinearLayout
    lateinit var ll_shorfall: LinearLayout

    /**
     * Card titles. A card listener gives the tapped card's title colorId and every other title
     * selectedItem; summaryClick gives all of them colorId.
     */
    lateinit var tv_th: TextView
    lateinit var tv_eh: TextView
    lateinit var tv_lih: TextView
    lateinit var tv_eoh: TextView
    lateinit var tv_lid: TextView
    lateinit var tv_eod: TextView
    lateinit var tv_sf: TextView

    /**
     * Values inside the plain layouts. The detail response writes the same first-record value here
     * and into the matching *_value_selected view, so swapping a card's layout never shows a
     * different number.
     */
    lateinit var tv_th_value: TextView
    lateinit var tv_eh_value: TextView
    lateinit var tv_lih_value: TextView
    lateinit var tv_eoh_value: TextView
    lateinit var tv_lid_value: TextView
    lateinit var tv_eod_value: TextView
    lateinit var tv_sf_value: TextView

    /**
     * Values inside the selected layouts. Only their text is set, by the detail response; no click
     * handler changes their color.
     */
    lateinit var tv_th_value_selected: TextView
    lateinit var tv_eh_value_selected: TextView
    lateinit var tv_lih_value_selected: TextView
    lateinit var tv_eoh_value_selected: TextView
    lateinit var tv_lid_value_selected: TextView
    lateinit var tv_eod_value_selected: TextView
    lateinit var tv_sf_value_selected: TextView

    /**
     * One colored marker per card, recolored through its background tint. Every card listener sets
     * all seven markers to their *_50 color, including the tapped card's marker; only summaryClick
     * puts the full colors back.
     */
    lateinit var v_th: View
    lateinit var v_eh: View
    lateinit var v_lih: View
    lateinit var v_eoh: View
    lateinit var v_lid: View
    lateinit var v_eod: View
    lateinit var v_sf: View

    /**
     * A new adapter is built on every setAdapter call, so this field always holds the adapter of
     * the latest report list. It is lateinit and stays unset until the first report response with
     * a non-null result arrives.
     */
    lateinit var adapter: ASDaysOfWeekAdapter
    private var selected_default: Int = 0

    /**
     * Arrow buttons that scroll rc_week_days by one position relative to the items currently
     * visible.
     */
    lateinit var iv_to_left: ImageView
    lateinit var iv_to_right: ImageView

    /**
     * Day-detail fields. The five-argument report call writes them straight from the first record
     * of its list and clears them to empty text when the list is empty.
     */
    lateinit var tv_attendance: TextView
    lateinit var tv_shift_time: TextView
    lateinit var tv_shift_start_time: TextView
    lateinit var tv_shift_end_time: TextView
    lateinit var tv_shift_hours: TextView

    lateinit var tv_time_in: TextView
    lateinit var tv_time_out: TextView
    lateinit var tv_total_worked_hours: TextView
    lateinit var tv_extra_hours: TextView
    lateinit var tv_late_in_hours: TextView
    lateinit var tv_early_out_hours: TextView
    lateinit var tv_attendance_status: TextView

    lateinit var tv_shortfall_hours: TextView
    lateinit var tv_summary: TextView

    /**
     * rl_bg and spin_kit form one loading overlay and are always shown or hidden together. Both
     * request functions and the Generate handler share it.
     */
    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView

    /**
     * Both stay empty until they are read from the account in onCreateView.
     */
    var sessionID: String = ""
    var TOKEN: String = ""

    /**
     * init installs horizontalLayoutManager as this list's layout manager, so the two scroll
     * listeners read positions from the field and scroll through rc_week_days.layoutManager, and
     * both refer to the same object.
     */
    lateinit var rc_week_days: RecyclerView
    lateinit var horizontalLayoutManager: LinearLayoutManager

    /**
     * Opened in onCreateView and read only once there, for the theme flag.
     */
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * The card icons. Each icon is the tap target that makes its card the chosen one; the icon of
     * the chosen card gets its full color and the other six get their *_50 color.
     */
    lateinit var iv_total_hour: ImageView
    lateinit var iv_extra_hour: ImageView
    lateinit var iv_late_in_days: ImageView
    lateinit var iv_early_out_day: ImageView
    lateinit var iv_shorfall: ImageView
    lateinit var iv_late_in_hour: ImageView
    lateinit var iv_early_out_hour: ImageView

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // This must come before the themDark read below, which needs the preferences object.
        // requireActivity is valid here because onCreateView runs only while the fragment is
        // attached.
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)

        // sessionID and TOKEN come from the device AccountManager, not from preferences. The
        // request bodies and headers read the account again each time a request is sent instead of
        // using these two fields.
        var instance = AccountManager.get(requireContext())
        try {

            // Only the first account of this type is used. If none exists, indexing throws, the
            // catch swallows it, and sessionID and TOKEN stay empty.
            var account = instance.getAccountsByType("com.obridex.sam")[0]
            sessionID = instance.getUserData(account, ConstantValues.sessionId)
            TOKEN = instance.getUserData(account, ConstantValues.csrfToken)

        } catch (e: Exception) {
        }
        // Stored as-is; onCreateView uses its value for no other step.
        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching here as well would add the view twice.
        var rootView = inflater.inflate(R.layout.layout_attendance_summary_fragment_as, container, false)
        // These assignments replace the white defaults before any click listener can run, because
        // the listeners are set further down and fire only on user taps. From then on, colorId is
        // home_dark and selectedItem is hintColorW.
        colorId = R.color.home_dark
        selectedItem = R.color.hintColorW
        // Locale.setDefault changes the JVM default locale for the whole app process, not just
        // this screen. Any later code anywhere that formats or parses with the default locale will
        // use English until something sets the default again.
        Locale.setDefault(Locale.ENGLISH)

        // The order matters: every call after this line reads lateinit view fields, and reading
        // one before init binds it throws UninitializedPropertyAccessException.
        init(rootView)

        // Besides wiring the pickers, startDateClick and endDateClick fill the six date fields.
        // Because of this, a Generate tap right after opening the screen already has a full date
        // range to send.
        startDateClick()
        endDateClick()
        // Every listener below only registers a click callback; none of them changes a view until
        // the user taps.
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

        // The first load uses the date from back15DaysDateFromCurrentDay as the start and
        // currentDate as the end. Both dates pass through convertToDateMMddyyyySlash, the same
        // conversion the Generate handler applies, so the first load and later loads send dates in
        // the same form.
        var backDate = ConstantFunctions.back15DaysDateFromCurrentDay()

        var currentDate = ConstantFunctions.currentDate()
        var backDate15Value = ConstantFunctions.convertToDateMMddyyyySlash(backDate)
        var currentDateValue = ConstantFunctions.convertToDateMMddyyyySlash(currentDate)

        // The two requests are queued one after the other and their responses are not ordered.
        // Each response hides the shared overlay, so the overlay can go away while the other
        // request is still waiting for its answer.
        gettingGetAttendanceSummaryDetail(
                backDate15Value,
                currentDateValue
        )
        gettingGetAttendanceSummaryReport(
                backDate15Value,
                currentDateValue
        )

        return rootView
    }

    /**
     * This binds every view field from the inflated layout and must run before any listener or
     * request touches those fields. A layout without one of these ids makes the assignment to the
     * non-null lateinit field fail.
     */
    private fun init(rootView: View) {
        tv_summary = rootView.findViewById(R.id.tv_summary)
        rl_bg = rootView.findViewById(R.id.rl_bg)
        spin_kit = rootView.findViewById(R.id.spin_kit)

        et_start_date_day = rootView.findViewById(R.id.et_start_date_day)
        et_start_date_month = rootView.findViewById(R.id.et_start_date_month)
        et_start_date_year = rootView.findViewById(R.id.et_start_date_year)

        et_end_date_day = rootView.findViewById(R.id.et_end_date_day)
        et_end_date_month = rootView.findViewById(R.id.et_end_date_month)
        et_end_date_year = rootView.findViewById(R.id.et_end_date_year)

        ll_generate = rootView.findViewById(R.id.ll_generate)

        iv_late_in_hour = rootView.findViewById(R.id.iv_late_in_hour)
        iv_early_out_day = rootView.findViewById(R.id.iv_early_out_day)
        iv_extra_hour = rootView.findViewById(R.id.iv_extra_hour)
        iv_early_out_hour = rootView.findViewById(R.id.iv_early_out_hour)
        iv_shorfall = rootView.findViewById(R.id.iv_shorfall)
        iv_total_hour = rootView.findViewById(R.id.iv_total_hour)
        iv_late_in_days = rootView.findViewById(R.id.iv_late_in_days)

        iv_to_left = rootView.findViewById(R.id.iv_to_left)
        iv_to_right = rootView.findViewById(R.id.iv_to_right)

        v_lid = rootView.findViewById(R.id.v_lid)
        v_lih = rootView.findViewById(R.id.v_lih)
        v_eod = rootView.findViewById(R.id.v_eod)
        v_eoh = rootView.findViewById(R.id.v_eoh)
        v_eh = rootView.findViewById(R.id.v_eh)
        v_sf = rootView.findViewById(R.id.v_sf)
        v_th = rootView.findViewById(R.id.v_th)

        tv_lid = rootView.findViewById(R.id.tv_lid)
        tv_lih = rootView.findViewById(R.id.tv_lih)
        tv_eod = rootView.findViewById(R.id.tv_eod)
        tv_eoh = rootView.findViewById(R.id.tv_eoh)
        tv_eh = rootView.findViewById(R.id.tv_eh)
        tv_sf = rootView.findViewById(R.id.tv_sf)
        tv_th = rootView.findViewById(R.id.tv_th)

        tv_lid_value = rootView.findViewById(R.id.tv_lid_value)
        tv_lih_value = rootView.findViewById(R.id.tv_lih_value)
        tv_eod_value = rootView.findViewById(R.id.tv_eod_value)
        tv_eoh_value = rootView.findViewById(R.id.tv_eoh_value)
        tv_eh_value = rootView.findViewById(R.id.tv_eh_value)
        tv_sf_value = rootView.findViewById(R.id.tv_sf_value)
        tv_th_value = rootView.findViewById(R.id.tv_th_value)

        tv_lid_value_selected = rootView.findViewById(R.id.tv_lid_value_selected)
        tv_lih_value_selected = rootView.findViewById(R.id.tv_lih_value_selected)
        tv_eod_value_selected = rootView.findViewById(R.id.tv_eod_value_selected)
        tv_eoh_value_selected = rootView.findViewById(R.id.tv_eoh_value_selected)
        tv_eh_value_selected = rootView.findViewById(R.id.tv_eh_value_selected)
        tv_sf_value_selected = rootView.findViewById(R.id.tv_sf_value_selected)
        tv_th_value_selected = rootView.findViewById(R.id.tv_th_value_selected)

        ll_late_in_hour = rootView.findViewById(R.id.ll_late_in_hour)
        ll_late_in_hour_selected = rootView.findViewById(R.id.ll_late_in_hour_selected)

        ll_early_out_day = rootView.findViewById(R.id.ll_early_out_day)
        ll_early_out_day_selected = rootView.findViewById(R.id.ll_early_out_day_selected)

        ll_extra_hour = rootView.findViewById(R.id.ll_extra_hour)
        ll_extra_hour_selected = rootView.findViewById(R.id.ll_extra_hour_selected)

        ll_early_out_hour = rootView.findViewById(R.id.ll_early_out_hour)
        ll_early_out_hour_selected = rootView.findViewById(R.id.ll_early_out_hour_selected)

        ll_shorfall = rootView.findViewById(R.id.ll_shorfall)
        ll_shorfall_selected = rootView.findViewById(R.id.ll_shorfall_selected)

        ll_total_hour = rootView.findViewById(R.id.ll_total_hour)
        ll_total_hour_selected = rootView.findViewById(R.id.ll_total_hour_selected)

        ll_late_in_days = rootView.findViewById(R.id.ll_late_in_days)
        ll_late_in_days_selected = rootView.findViewById(R.id.ll_late_in_days_selected)

        rc_week_days = rootView.findViewById(R.id.rc_week_days)

        rl_start_date = rootView.findViewById(R.id.rl_start_date)
        rl_end_date = rootView.findViewById(R.id.rl_end_date)

        ll_start_date = rootView.findViewById(R.id.ll_start_date)
        ll_end_date = rootView.findViewById(R.id.ll_end_date)

        tv_shift_time = rootView.findViewById(R.id.tv_shift_time)
        tv_time_in = rootView.findViewById(R.id.tv_time_in)
        tv_shift_start_time = rootView.findViewById(R.id.tv_shift_start_time)

        tv_time_out = rootView.findViewById(R.id.tv_time_out)
        tv_shift_end_time = rootView.findViewById(R.id.tv_shift_end_time)

        tv_late_in_hours = rootView.findViewById(R.id.tv_late_in_hours)
        tv_shift_hours = rootView.findViewById(R.id.tv_shift_hours)
        tv_early_out_hours = rootView.findViewById(R.id.tv_early_out_hours)

        tv_attendance = rootView.findViewById(R.id.tv_attendance)
        tv_extra_hours = rootView.findViewById(R.id.tv_extra_hours)
        tv_attendance_status = rootView.findViewById(R.id.tv_attendance_status)

        tv_shortfall_hours = rootView.findViewById(R.id.tv_shortfall_hours)
        tv_total_worked_hours = rootView.findViewById(R.id.tv_total_worked_hours)

        // The list is horizontal and not reversed, so position 0 sits at the left edge. The two
        // scroll listeners rely on this: the left arrow subtracts from the first visible position
        // and the right arrow adds to the last one.
        horizontalLayoutManager = LinearLayoutManager(
                activity as Context?,
                LinearLayoutManager.HORIZONTAL,
                false
        )

        // From here on, rc_week_days.layoutManager and horizontalLayoutManager are the same
        // object, which lets the scroll listeners use the !! on layoutManager.
        rc_week_days.setLayoutManager(horizontalLayoutManager)

    }

    /**
     * Scrolls the week-day list by one position, using the first visible item of
     * horizontalLayoutManager as the reference point.
     */
    private fun toLeftScrollClick() {
        // Worked example: if items 3 to 6 are visible, findFirstVisibleItemPosition returns 3 and
        // scrollToPosition(2) moves the list just far enough to bring item 2 into view at the
        // left. Each tap therefore reveals at most one new item.
        iv_to_left.setOnClickListener {
            val layoutManager =
                rc_week_days.layoutManager
            layoutManager!!.scrollToPosition(
                horizontalLayoutManager.findFirstVisibleItemPosition() - 1)
        }
    }

    /**
     * This mirrors the left arrow: it takes the last visible position and asks for the next one.
     */
    private fun toRightScrollClick() {
        iv_to_right.setOnClickListener {
            val layoutManager =
                rc_week_days.layoutManager
            // Worked example: if items 3 to 6 are visible, findLastVisibleItemPosition returns 6
            // and scrollToPosition(7) brings item 7 into view at the right edge.
            layoutManager!!.scrollToPosition(
                horizontalLayoutManager.findLastVisibleItemPosition() + 1)
        }
    }

    /**
     * Builds a start date and an end date from the six fields and, if none of them is empty, sends
     * both requests for that range. The detail cards and the day list are then replaced by the
     * responses.
     */
    private fun generateDateClick() {
        ll_generate.setOnClickListener {
            val startDay = et_start_date_day.text.toString()
            val startMonth = et_start_date_month.text.toString()
            val startYear = et_start_date_year.text.toString()

            val endDay = et_end_date_day.text.toString()
            val endMonth = et_end_date_month.text.toString()
            val endYear = et_end_date_year.text.toString()

            // The chain stops at the first empty field, in the order start day, month, year, then
            // end day, month, year. Only that one field gets an error per tap, and no request is
            // sent. A field that holds only spaces is not empty, so it passes this check.
            if (startDay.isEmpty()){
                et_start_date_day.error = resources.getString(R.string.should_not_empty)
            } else if (startMonth.isEmpty()){
                et_start_date_month.error =  resources.getString(R.string.should_not_empty)
            } else if (startYear.isEmpty()){
                et_start_date_year.error =  resources.getString(R.string.should_not_empty)
            } else if (endDay.isEmpty()){
                et_end_date_day.error =  resources.getString(R.string.should_not_empty)
            } else if (endMonth.isEmpty()){
                et_end_date_month.error =  resources.getString(R.string.should_not_empty)
            } else if (endYear.isEmpty()){
                et_end_date_year.error =  resources.getString(R.string.should_not_empty)
            } else {
                // Only one-character day and month values are padded. Example: day "5" and month
                // "3" become "05" and "03", while "12" passes unchanged. Longer text such as "123"
                // and the year are never changed.
                var startDayNew = startDay
                var startMonthNew = startMonth
                var endDayNew = endDay
                var endMonthNew = endMonth
                if (startDay.length == 1){
                    startDayNew = "0$startDay"
                }
                if (startMonth.length == 1){
                    startMonthNew = "0$startMonth"
                }
                if (endDay.length == 1){
                    endDayNew = "0$endDay"
                }
                if (endMonth.length == 1){
                    endMonthNew = "0$endMonth"
                }
                // The date is joined as day/month/year with slashes. No range check is made here,
                // so a month of "13" or a day of "40" reaches convertToDateMMddyyyySlash
                // unchanged.
                val startDate = "$startDayNew/$startMonthNew/$startYear"
                val endDate = "$endDayNew/$endMonthNew/$endYear"
                // The overlay is shown before the conversion calls. Each request function shows it
                // again, so it stays visible until the first response or error hides it.
                spin_kit.visibility = View.VISIBLE
                rl_bg.visibility = View.VISIBLE
                val startDate_ = ConstantFunctions.
                convertToDateMMddyyyySlash(startDate)
                val endDate_ = ConstantFunctions.
                convertToDateMMddyyyySlash(endDate)
                // Both requests get the same converted pair of dates, in the same order as the
                // first load in onCreateView.
                gettingGetAttendanceSummaryDetail(startDate_, endDate_)
                gettingGetAttendanceSummaryReport(startDate_, endDate_)
            }
        }
    }

    /**
     * Sends the detail POST for one date range and, on a 200 status, copies the first record's
     * seven totals into both the plain and the selected value views of the cards. On other
     * statuses it may show one error dialog. The outer try covers only building and queueing the
     * request, not the response handling, which runs later in the listener.
     */
    private fun gettingGetAttendanceSummaryDetail(startDate: String, endDate: String) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url =
                APIURLS.GetAttendanceSummaryDetail
            // The request is built with a null JSON body, and getBody below supplies the real
            // body. Volley's JsonObjectRequest still sends its JSON content type, so the server
            // receives the object built in getBody.
            val getAttendanceSummaryDetail = object : JsonObjectRequest(
                Method.POST,
                url,
                null,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    // A response without the text StatusCode anywhere in it is ignored entirely,
                    // apart from hiding the overlay above.
                    if (response != null && response.toString()
                            .contains("StatusCode")
                    ) {
                        val json = JSONObject(response.toString())
                        // takeIf turns a JSON null into a Kotlin null, so an ErrorMessage of null
                        // counts as no error message. json.get throws JSONException when a key is
                        // missing, so ErrorMessage, StatusCode and Result must all be present in
                        // any response that mentions StatusCode.
                        val errorMessage = json.get("ErrorMessage").takeIf { it != JSONObject.NULL }
                        val statusCode = json.get("StatusCode")
                        val result = json.get("Result")
                        if (activity != null) {
                            // statusCode is an untyped value compared through equals. The org.json
                            // parser returns an Integer for 200, which matches, but a status sent
                            // as the string "200" or as 200.0 does not match and falls into the
                            // error branch.
                            if (statusCode == 200) {
                                val base = Gson().
                                fromJson(response.toString(),
                                    GetAttendanceSummaryDetailModel.Base::class.java)
                                // Gson maps the whole response to the model. A missing or null
                                // Result leaves result null, and then nothing on screen changes.
                                val getAttendanceSummaryDetailModel = base?.result
                                if (getAttendanceSummaryDetailModel != null) {
                                    if (activity != null) {

                                        // Only element 0 of the list is used; any further records
                                        // are ignored. The safe calls let a null element or null
                                        // property set null text, and a TextView shows null text
                                        // as an empty string.
                                        if (getAttendanceSummaryDetailModel.isNotEmpty()) {
                                            tv_lid_value.text = getAttendanceSummaryDetailModel[0]?.lateInDays
                                            tv_lih_value.text = getAttendanceSummaryDetailModel[0]?.lateInHours
                                            tv_eod_value.text = getAttendanceSummaryDetailModel[0]?.earlyOutDays
                                            tv_eoh_value.text = getAttendanceSummaryDetailModel[0]?.earlyOutHours
                                            tv_eh_value.text = getAttendanceSummaryDetailModel[0]?.extraHours
                                            tv_sf_value.text = getAttendanceSummaryDetailModel[0]?.shortfall
                                            tv_th_value.text = getAttendanceSummaryDetailModel[0]?.totalHours

                                            tv_lid_value_selected.text = getAttendanceSummaryDetailModel[0]?.lateInDays
                                            tv_lih_value_selected.text = getAttendanceSummaryDetailModel[0]?.lateInHours
                                            tv_eod_value_selected.text = getAttendanceSummaryDetailModel[0]?.earlyOutDays
                                            tv_eoh_value_selected.text = getAttendanceSummaryDetailModel[0]?.earlyOutHours
                                            tv_eh_value_selected.text = getAttendanceSummaryDetailModel[0]?.extraHours
                                            tv_sf_value_selected.text = getAttendanceSummaryDetailModel[0]?.shortfall
                                            tv_th_value_selected.text = getAttendanceSummaryDetailModel[0]?.totalHours
                                        } else {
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
                                }
                            } else {
                                // The error path needs both the activity, for the dialog, and the
                                // root view, for the focus check. If either is missing, nothing is
                                // shown.
                                if (activity != null && view != null){
                                    // Error dialogs are shown only while one of the child views has window focus
                                    val hasWindowFocus = (view as ViewGroup).children.any {
                                        it.hasWindowFocus()
                                    }
                                    // ErrorMessage wins: when it is present, no Result-based
                                    // dialog can appear, so at most one dialog is shown per
                                    // response.
                                    if (errorMessage != null) {
                                        if (hasWindowFocus) {
                                            ConstantFunctions
                                                .showLoginErrorDialog(errorMessage.toString(),
                                                    requireActivity())
                                        }
                                        return@Listener
                                    }
                                    // json.get never returns a Kotlin null, because a JSON null
                                    // comes back as JSONObject.NULL, so this branch runs whenever
                                    // ErrorMessage was absent or null.
                                    if (result != null) {
                                        // This is a plain substring check over the whole response
                                        // text. The text innererror anywhere, even inside a
                                        // message, selects the ErrorModel parsing path.
                                        if (response.toString().contains("innererror")) {
                                            val base = Gson()
                                                .fromJson(response.toString(),
                                                    ErrorModel.Base::class.java)
                                            var errorMessageFinal: String? = null
                                            if (hasWindowFocus) {
                                                // The dialog appears only if every level from result
                                                // down to message.value is present. Otherwise
                                                // nothing is shown and the listener still returns.
                                                errorMessageFinal =
                                                    base?.result?.error?.message?.value
                                                if (errorMessageFinal != null) {
                                                    ConstantFunctions
                                                        .showLoginErrorDialog(errorMessageFinal,
                                                            requireActivity())
                                                }
                                            }
                                            return@Listener
                                        } else {
                                            // Without innererror, the dialog shows Result
                                            // converted to text. For an object that is its JSON
                                            // text, and for JSONObject.NULL it is the word null.
                                            if (hasWindowFocus) {
                                                ConstantFunctions.showLoginErrorDialog(result
                                                    .toString(), requireActivity())
                                            }
                                            return@Listener
                                        }
                                    }
                                }
                            }
                        }
                    }
                },
                Response.ErrorListener { error ->
                    spin_kit.visibility = View.GONE
                    // On a network or HTTP error only the overlay is hidden. No message is shown,
                    // and the cards keep whatever values they had before.
                    rl_bg.visibility = View.GONE
                }
            ) {
                // Volley asks for the body when the request is sent, so the account is read at
                // that moment, not when the request was built. If the fragment has no activity by
                // then, the body is an empty JSON object and carries no dates at all.
                override fun getBody(): ByteArray? {
                    var email = ""
                    var token = ""
                    val paramsObj = JSONObject()
                    if (activity != null) {
                        val mAccountManager: AccountManager =
                            AccountManager.get(requireContext())
                        // accounts.get(0) throws when no account of the app's type exists. The
                        // outer catch then leaves the token empty, and the email keeps its empty
                        // default because its read is skipped.
                        try {
                            val accounts: Array<out Account> =
                                mAccountManager.getAccountsByType(
                                    "com.obridex.sam")
                            val account = accounts.get(0)
                            token = mAccountManager.getUserData(account,
                                ConstantValues.msToken)
                            // The email is read in its own try, so a failed email read still sends
                            // the token that was already read.
                            try {
                                email = mAccountManager.getUserData(account,
                                    ConstantValues.EAMIL)
                            } catch (ex: Exception) {
                            }
                        } catch (ex: Exception) {
                            token = ""
                        }
                        try {
                            // These four key names are sent exactly as written, including their
                            // spelling and mixed capitalisation. startDate and endDate are the
                            // converted strings passed in by the caller.
                            paramsObj.put("email", email)
                            paramsObj.put("tocken", token)
                            paramsObj.put("startDate", startDate)
                            paramsObj.put("EndDate", endDate)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    // Kotlin's toByteArray encodes as UTF-8, which matches the charset in
                    // JsonObjectRequest's default content type.
                    return paramsObj.toString().toByteArray()
                }
                // Every request carries a single custom header, X-AppApiKey, read from the
                // account's user data under ConstantValues.xapiKey. Any failure, including a
                // missing account, sends the header with an empty value rather than leaving it
                // out.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    val mAccountManager: AccountManager =
                        AccountManager.get(requireContext())
                    var apikey = ""
                    try {
                        val accounts: Array<out Account> =
                            mAccountManager.
                            getAccountsByType("com.obridex.sam")
                        val account = accounts.get(0)
                        apikey = mAccountManager.
                        getUserData(account, ConstantValues.xapiKey)
                    } catch (ex: Exception) {
                        apikey = ""
                    }

                    headers["X-AppApiKey"] = apikey.toString()
                    return headers
                }
            }
            // This allows a 100000 ms timeout and zero retries, so a slow or failed attempt is not
            // sent again. With no retries, the backoff multiplier of 1.0 never takes effect.
            getAttendanceSummaryDetail.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1.0f)
            // If activity is null, the !! throws a NullPointerException before anything is queued.
            // The catch below then prints it, and the overlay shown at the top stays visible.
            activity?.let {
                AppSingleton.getInstance(it)
            }!!.addToRequestQueue(getAttendanceSummaryDetail)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Sends the report POST for one date range. It differs from the detail request only in its
     * URL, its model class and its success handling, which rebuilds the day list and triggers the
     * day-click object for index 0. Body, headers, retry policy, overlay handling and error
     * dialogs follow the same rules as the detail request.
     */
    private fun gettingGetAttendanceSummaryReport(startDate: String, endDate: String) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url =
                APIURLS.GetAttendanceSummaryReport
            val getAttendanceSummaryReport = object : JsonObjectRequest(
                Method.POST,
                url,
                null,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    if (response != null && response.toString()
                            .contains("StatusCode")
                    ) {
                        val json = JSONObject(response.toString())
                        val errorMessage = json.get("ErrorMessage").takeIf { it != JSONObject.NULL }
                        val statusCode = json.get("StatusCode")
                        val result = json.get("Result")
                        if (activity != null) {
                            if (statusCode == 200) {
                                // Unlike the detail path, base is dereferenced without a safe
                                // call, so a response that Gson maps to null would throw here,
                                // inside the listener.
                                val base = Gson().
                                fromJson(response.toString(),
                                    GetAttendanceSummaryReportModel.Base::class.java)
                                // The days fill the week list, and the first day the detail fields.
                                val getAttendanceSummaryReportModel = base.result
                                if (getAttendanceSummaryReportModel != null) {
                                    if (activity != null) {
                                        // setAdapter runs even for an empty list. A new adapter
                                        // built from that list replaces the old one, so day items
                                        // from a previous range do not stay in the list.
                                        setAdapter(getAttendanceSummaryReportModel)
                                        // Index 0 is passed only when the list has at least one
                                        // element; with an empty list no click is simulated. A
                                        // fresh AttendanceSummarySetAdapterClick is built for this
                                        // call, separate from the one given to the adapter.
                                        if (getAttendanceSummaryReportModel.isNotEmpty()) AttendanceSummarySetAdapterClick(getAttendanceSummaryReportModel, this@AttendanceSummary).onSingleItemClick(null, 0)
                                    }
                                }
                            } else {
                                // This is the same error handling as in the detail request: the
                                // focus check first, then ErrorMessage, then Result with or
                                // without innererror.
                                if (activity != null && view != null){
                                    // Error dialogs are shown only while one of the child views has window focus
                                    val hasWindowFocus = (view as ViewGroup).children.any {
                                        it.hasWindowFocus()
                                    }
                                    if (errorMessage != null) {
                                        if (hasWindowFocus) {
                                            ConstantFunctions
                                                .showLoginErrorDialog(errorMessage.toString(),
                                                    requireActivity())
                                        }
                                        return@Listener
                                    }
                                    if (result != null) {
                                        if (response.toString().contains("innererror")) {
                                            val base = Gson()
                                                .fromJson(response.toString(),
                                                    ErrorModel.Base::class.java)
                                            var errorMessageFinal: String? = null
                                            if (hasWindowFocus) {
                                                errorMessageFinal =
                                                    base?.result?.error?.message?.value
                                                if (errorMessageFinal != null) {
                                                    ConstantFunctions
                                                        .showLoginErrorDialog(errorMessageFinal,
                                                            requireActivity())
                                                }
                                            }
                                            return@Listener
                                        } else {
                                            if (hasWindowFocus) {
                                                ConstantFunctions.showLoginErrorDialog(result
                                                    .toString(), requireActivity())
                                            }
                                            return@Listener
                                        }
                                    }
                                }
                            }
                        }
                    }
                },
                Response.ErrorListener { error ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                }
            ) {
                // The body is built the same way as the detail request's body, with the same four
                // keys and the same fallbacks to empty strings.
                override fun getBody(): ByteArray? {
                    var email = ""
                    var token = ""
                    val paramsObj = JSONObject()
                    if (activity != null) {
                        val mAccountManager: AccountManager =
                            AccountManager.get(requireContext())
                        try {
                            val accounts: Array<out Account> =
                                mAccountManager.getAccountsByType(
                                    "com.obridex.sam")
                            val account = accounts.get(0)
                            token = mAccountManager.getUserData(account,
                                ConstantValues.msToken)
                            try {
                                email = mAccountManager.getUserData(account,
                                    ConstantValues.EAMIL)
                            } catch (ex: Exception) {
                            }
                        } catch (ex: Exception) {
                            token = ""
                        }
                        try {
                            paramsObj.put("email", email)
                            paramsObj.put("tocken", token)
                            paramsObj.put("startDate", startDate)
                            paramsObj.put("EndDate", endDate)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    return paramsObj.toString().toByteArray()
                }
                // The header is built the same way as the detail request's header, so both calls
                // send the same X-AppApiKey value.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    val mAccountManager: AccountManager =
                        AccountManager.get(requireContext())
                    var apikey = ""
                    try {
                        val accounts: Array<out Account> =
                            mAccountManager.
                            getAccountsByType("com.obridex.sam")
                        val account = accounts.get(0)
                        apikey = mAccountManager.
                        getUserData(account, ConstantValues.xapiKey)
                    } catch (ex: Exception) {
                        apikey = ""
                    }

                    headers["X-AppApiKey"] = apikey.toString()
                    return headers
                }
            }
            // Same single-attempt policy as the detail request: a 100000 ms timeout and zero
            // retries.
            getAttendanceSummaryReport.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1.0f)
            activity?.let {
                AppSingleton.getInstance(it)
            }!!.addToRequestQueue(getAttendanceSummaryReport)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * This overload takes five strings and puts them into the JSON body under requestor, locale,
     * employeeID, beginDate and endDate. It posts to ConstantVariables.GetAttendanceSummaryReport,
     * not to the APIURLS endpoint, and sends no X-AppApiKey header of its own. On success it
     * writes the first record straight into the thirteen day-detail fields.
     */
    private fun gettingGetAttendanceSummaryReport(requestor: String, locale: String, employeeID: String, beginDate: String, endDate: String) {
        spin_kit.visibility = View.VISIBLE
        rl_bg.visibility = View.VISIBLE
        // Here the body is passed to the JsonObjectRequest constructor instead of through a
        // getBody override, so its content is fixed when the request is built.
        val jsonObject = JSONObject()
        jsonObject.put("requestor", requestor)
        jsonObject.put("locale", locale)
        jsonObject.put("employeeID", employeeID)
        jsonObject.put("beginDate", beginDate)
        jsonObject.put("endDate", endDate)

        JsonObjectRequest(
            Request.Method.POST,
            ConstantVariables.GetAttendanceSummaryReport,
            jsonObject,
            Listener {
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                if (it != null && it.toString().contains("StatusCode")) {
                    val `object` = JSONObject(it.toString())
                    // The same key rules apply here: ErrorMessage, StatusCode and Result must all
                    // exist, and a JSON null ErrorMessage becomes a Kotlin null.
                    val errorMessage = `object`["ErrorMessage"].takeIf { it != JSONObject.NULL }
                    val statusCode = `object`["StatusCode"]
                    val result = `object`["Result"]
                    if (activity != null) {
                        if (statusCode == 200) {
                            val getAttendanceSummaryReportModel = Gson().fromJson(it.toString(), GetAttendanceSummaryReportModel.Base::class.java)
                            val resultList = getAttendanceSummaryReportModel?.result
                            if (resultList != null && activity != null) {
                                // Only record 0 fills the detail fields, and setAdapter is called
                                // only in this non-empty case. An empty list clears the fields but
                                // leaves the previous day list in place.
                                if (resultList.size > 0) {
                                    tv_shift_time.setText(resultList[0]?.shiftTiming)
                                    tv_time_in.setText(resultList[0]?.timeIn)
                                    tv_shift_start_time.setText(resultList[0]?.shiftStartTime)
                                    tv_time_out.setText(resultList[0]?.timeOut)
                                    tv_shift_end_time.setText(resultList[0]?.shiftEndTime)
                                    tv_late_in_hours.setText(resultList[0]?.lateIn)
                                    tv_shift_hours.setText(resultList[0]?.shiftHours)
                                    tv_early_out_hours.setText(resultList[0]?.earlyOut)
                                    tv_attendance.setText(resultList[0]?.attendanceType)
                                    tv_extra_hours.setText(resultList[0]?.extraHours)
                                    tv_attendance_status.setText(resultList[0]?.attendanceStatus)
                                    tv_shortfall_hours.setText(resultList[0]?.shortFall)
                                    tv_total_worked_hours.setText(resultList[0]?.totalHours)

                                    setAdapter(resultList)
                                } else {
                                    // Every day-detail field is set to empty text so that values
                                    // from an earlier range do not remain. tv_shift_hours is
                                    // cleared twice, which has the same result as clearing it
                                    // once.
                                    tv_shift_time.setText("")
                                    tv_time_in.setText("")
                                    tv_shift_start_time.setText("")
                                    tv_time_out.setText("")
                                    tv_shift_end_time.setText("")
                                    tv_late_in_hours.setText("")
                                    tv_shift_hours.setText("")
                                    tv_early_out_hours.setText("")
                                    tv_attendance.setText("")
                                    tv_extra_hours.setText("")
                                    tv_attendance_status.setText("")
                                    tv_shift_hours.setText("")
                                    tv_shortfall_hours.setText("")
                                    tv_total_worked_hours.setText("")

                                }
                            }
                        } else {
                            // This error handling has the same precedence as in the other two
                            // requests: an ErrorMessage dialog first, otherwise Result, with
                            // innererror parsed through ErrorModel.
                            if (activity != null && view != null) {
                                // Error dialogs are only shown while one of the screen's views has window focus
                                val windowFrame = (view as ViewGroup).children.any { it.hasWindowFocus() }
                                if (errorMessage != null) {
                                    if (windowFrame) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            errorMessage.toString(),
                                            requireActivity()
                                        )
                                    }
                                    return@Listener
                                } else if (result != null) {
                                    if (it.toString().contains("innererror")) {
                                        val errorModel = Gson().fromJson(it.toString(), ErrorModel.Base::class.java)
                                        if (windowFrame) {
                                            val errorMsg = errorModel?.result?.error?.message?.value
                                            if (errorMsg != null) {
                                                ConstantFunctions.showLoginErrorDialog(
                                                    errorMsg,
                                                    requireActivity()
                                                )
                                            }
                                        }
                                        return@Listener
                                    } else {
                                        if (windowFrame) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                result.toString(),
                                                requireActivity()
                                            )
                                        }
                                        return@Listener
                                    }
                                }
                            }
                        }
                    }
                }

            }, ErrorListener {
                // As in the other requests, a network or HTTP error only hides the overlay.
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE

            }).apply {
            // The retry policy comes from VolleyTimeOuts.DEFUALT_POLICY instead of the 100000 ms
            // single-attempt policy used by the other two calls.
            retryPolicy = VolleyTimeOuts.DEFUALT_POLICY
            tag = TAG
            // The request is queued through VolleyRequestQueue rather than AppSingleton. If that
            // call returns a queue with a cache, the cache is cleared right after the request is
            // added.
            VolleyRequestQueue.addToRequestQueue(requireContext(), this)?.cache?.clear()
        }
    }

    /**
     * Tapping the summary label clears the selection. All icons and markers get their full colors,
     * every title and value gets colorId, and every card shows its plain layout. It also restores
     * the marker colors, which every card listener sets to their *_50 variants.
     */
    private fun summaryClick() {
        tv_summary.setOnClickListener {
            // Each card keeps its own hue across all handlers: late-in days yellow, late-in hours
            // home_green, early-out days home_blue, early-out hours home_red_2, extra purple,
            // shortfall home_orange and total green. The *_50 resources are the dimmed versions of
            // the same hues.
            ImageViewCompat.setImageTintList(iv_late_in_days, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow)))
            ImageViewCompat.setImageTintList(iv_late_in_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green)))
            ImageViewCompat.setImageTintList(iv_early_out_day, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue)))
            ImageViewCompat.setImageTintList(iv_early_out_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2)))
            ImageViewCompat.setImageTintList(iv_extra_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple)))
            ImageViewCompat.setImageTintList(iv_shorfall, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange)))
            ImageViewCompat.setImageTintList(iv_total_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green)))

            ViewCompat.setBackgroundTintList(v_lid, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow)))
            ViewCompat.setBackgroundTintList(v_lih, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green)))
            ViewCompat.setBackgroundTintList(v_eod, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue)))
            ViewCompat.setBackgroundTintList(v_eoh, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2)))
            ViewCompat.setBackgroundTintList(v_eh, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple)))
            ViewCompat.setBackgroundTintList(v_sf, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange)))
            ViewCompat.setBackgroundTintList(v_th, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green)))

            // Titles and values all get colorId here. The card listeners, by contrast, give
            // selectedItem to every card that is not tapped.
            tv_lid.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_lih.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_eod.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_eh.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_sf.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_th.setTextColor(ContextCompat.getColor(requireActivity(), colorId))

            tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId))

            // All seven plain layouts are shown and all seven selected layouts are hidden. This is
            // the only handler that leaves no card in its selected state.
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
     * Makes late-in days the chosen card. Its icon gets full yellow and the other six icons get
     * their *_50 color, every marker gets its *_50 color, and the late-in days card swaps to its
     * selected layout while the other six show their plain layouts.
     */
    private fun lateInDaysClick() {
        iv_late_in_days.setOnClickListener {
            // Only the tapped card's icon keeps its full color. Every other icon is set explicitly
            // on each tap, so the result does not depend on which card was chosen before.
            ImageViewCompat.setImageTintList(iv_late_in_days, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow)))
            ImageViewCompat.setImageTintList(iv_late_in_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))
            ImageViewCompat.setImageTintList(iv_early_out_day, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))
            ImageViewCompat.setImageTintList(iv_early_out_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))
            ImageViewCompat.setImageTintList(iv_extra_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))
            ImageViewCompat.setImageTintList(iv_shorfall, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))
            ImageViewCompat.setImageTintList(iv_total_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))

            // The chosen card's own marker also gets yellow_50; in the card listeners, only the
            // icon shows which card is chosen, not the marker.
            ViewCompat.setBackgroundTintList(v_lid, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))
            ViewCompat.setBackgroundTintList(v_lih, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))
            ViewCompat.setBackgroundTintList(v_eod, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))
            ViewCompat.setBackgroundTintList(v_eoh, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))
            ViewCompat.setBackgroundTintList(v_eh, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))
            ViewCompat.setBackgroundTintList(v_sf, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))
            ViewCompat.setBackgroundTintList(v_th, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))

            // Only the chosen card's title gets colorId; its plain value tv_lid_value gets
            // selectedItem like all the other values. The later card listeners, apart from
            // lateInHourClick, give colorId to both the title and the value.
            tv_lid.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_lih.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eod.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_sf.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_th.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))

            tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))

            // The selected layout is shown before the plain one is hidden; both changes happen in
            // the same click, so the order has no visible effect.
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

            // The bounce animation is loaded again from R.anim.bounce on every tap and plays only
            // on the tapped icon.
            iv_late_in_days.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
        }
    }

    /**
     * Makes late-in hours the chosen card, with the same pattern as lateInDaysClick: a full
     * home_green icon, every other icon and every marker dimmed, and the late-in hours card
     * swapped to its selected layout.
     */
    private fun lateInHourClick() {
        iv_late_in_hour.setOnClickListener {
            // This listener calls ImageView.setImageTintList and View.setBackgroundTintList
            // directly instead of the ImageViewCompat and ViewCompat wrappers used elsewhere.
            // Those two platform methods exist only from API level 21.
            iv_late_in_hour.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green)))
            iv_late_in_days.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))
            iv_early_out_day.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))
            iv_early_out_hour.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))
            iv_extra_hour.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))
            iv_shorfall.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))
            iv_total_hour.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))

            v_lid.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))
            v_lih.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))
            v_eod.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))
            v_eoh.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))
            v_eh.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))
            v_sf.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))
            v_th.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))

            // As in lateInDaysClick, only the chosen card's title gets colorId. tv_lih_value stays
            // selectedItem like every other value.
            tv_lid.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_lih.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_eod.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_sf.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_th.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))

            tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))

            // After this block only ll_late_in_hour_selected is visible among the selected
            // layouts; the other six cards show their plain layouts.
            ll_late_in_days_selected.visibility = View.GONE
            ll_late_in_days.visibility = View.VISIBLE

            ll_late_in_hour.visibility = View.GONE
            ll_late_in_hour_selected.visibility = View.VISIBLE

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

            // The bounce plays on the late-in hours icon only.
            iv_late_in_hour.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))

        }
    }

    // highlights the late-in-hours card and dims the other cards
    private fun lateInHourClickHandler(view: View) {
        // Applies the same late-in-hours selection as the icon listener, but as a method that
        // takes a view. The view argument is never read, so the result is the same whichever view
        // is passed. Unlike the listener, it gives colorId to both tv_lih and tv_lih_value.
        ImageViewCompat.setImageTintList(
            iv_late_in_days,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.yellow_50
                )
            )
        );
        ImageViewCompat.setImageTintList(
            iv_late_in_hour,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_green
                )
            )
        );
        ImageViewCompat.setImageTintList(
            iv_early_out_day,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_blue_50
                )
            )
        );
        ImageViewCompat.setImageTintList(
            iv_early_out_hour,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_red_2_50
                )
            )
        );
        ImageViewCompat.setImageTintList(iv_extra_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)));
        ImageViewCompat.setImageTintList(
            iv_shorfall,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_orange_50
                )
            )
        );
        ImageViewCompat.setImageTintList(iv_total_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)));
        ViewCompat.setBackgroundTintList(
            v_lid,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.yellow_50
                )
            )
        )
        ViewCompat.setBackgroundTintList(
            v_lih,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_green_50
                )
            )
        )
        ViewCompat.setBackgroundTintList(
            v_eod,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_blue_50
                )
            )
        )
        ViewCompat.setBackgroundTintList(
            v_eoh,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_red_2_50
                )
            )
        )
        ViewCompat.setBackgroundTintList(
            v_eh,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.purple_50
                )
            )
        )
        ViewCompat.setBackgroundTintList(
            v_sf,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_orange_50
                )
            )
        )
        ViewCompat.setBackgroundTintList(
            v_th,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.green_50
                )
            )
        )
        // The chosen card's title and value both get colorId; every other title and value gets
        // selectedItem.
        tv_lid.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
        tv_lih.setTextColor(ContextCompat.getColor(requireActivity(), colorId));
        tv_eod.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
        tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
        tv_eh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
        tv_sf.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
        tv_th.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
        tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
        tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId));
        tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
        tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
        tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
        tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
        tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
        // The late-in hours card shows its selected layout and the other six show their plain
        // layouts, the same end state that lateInHourClick produces.
        ll_late_in_hour_selected.visibility = View.VISIBLE;
        ll_late_in_hour.visibility = View.GONE;
        ll_late_in_days.visibility = View.VISIBLE;
        ll_late_in_days_selected.visibility = View.GONE;
        ll_early_out_day.visibility = View.VISIBLE;
        ll_early_out_day_selected.visibility = View.GONE;
        ll_early_out_hour.visibility = View.VISIBLE;
        ll_early_out_hour_selected.visibility = View.GONE;
        ll_extra_hour.visibility = View.VISIBLE;
        ll_extra_hour_selected.visibility = View.GONE;
        ll_shorfall.visibility = View.VISIBLE;
        ll_shorfall_selected.visibility = View.GONE;
        ll_total_hour.visibility = View.VISIBLE;
        ll_total_hour_selected.visibility = View.GONE;
        // The animation is loaded fresh on each call, so each call starts the bounce from the
        // beginning.
        val scaleUpAnimation: Animation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.bounce
        )

        iv_late_in_hour.startAnimation(scaleUpAnimation)

    }

    private fun earlyOutDaysClick()
    {
        // Makes early-out days the chosen card: a full home_blue icon, every other icon and every
        // marker in its *_50 color, colorId on both the title and the value of this card, and its
        // selected layout shown.
        iv_early_out_day.setOnClickListener { //set icon color
            ImageViewCompat.setImageTintList(
                iv_late_in_days,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.yellow_50
                    )
                )
            );
            ImageViewCompat.setImageTintList(
                iv_late_in_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_green_50
                    )
                )
            );
            // This is the only icon left at full color, which is what marks early-out days as
            // chosen.
            ImageViewCompat.setImageTintList(
                iv_early_out_day,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_blue
                    )
                )
            );
            ImageViewCompat.setImageTintList(
                iv_early_out_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_red_2_50
                    )
                )
            );
            ImageViewCompat.setImageTintList(
                iv_extra_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.purple_50
                    )
                )
            );
            ImageViewCompat.setImageTintList(
                iv_shorfall,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_orange_50
                    )
                )
            );
            ImageViewCompat.setImageTintList(
                iv_total_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.green_50
                    )
                )
            );

            //set background color
            ViewCompat.setBackgroundTintList(
                v_lid,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.yellow_50
                    )
                )
            )
            ViewCompat.setBackgroundTintList(
                v_lih,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_green_50
                    )
                )
            )
            ViewCompat.setBackgroundTintList(
                v_eod,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_blue_50
                    )
                )
            )
            ViewCompat.setBackgroundTintList(
                v_eoh,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_red_2_50
                    )
                )
            )
            ViewCompat.setBackgroundTintList(
                v_eh,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.purple_50
                    )
                )
            )
            ViewCompat.setBackgroundTintList(
                v_sf,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_orange_50
                    )
                )
            )
            ViewCompat.setBackgroundTintList(
                v_th,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.green_50
                    )
                )
            )

            //set title text color
            tv_lid.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_lih.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            // The early-out days card is the only one whose title and value both get colorId here.
            tv_eod.setTextColor(ContextCompat.getColor(requireActivity(), colorId));
            tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_eh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_sf.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_th.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));

            //set value text color
            tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId));
            tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));

            //set layouts visibility
            ll_early_out_day_selected.visibility = View.VISIBLE;
            // The plain early-out days layout is hidden and every other card's plain layout is
            // shown, so the previous selection, whichever card it was, is undone.
            ll_early_out_day.visibility = View.GONE;
            ll_late_in_hour.visibility = View.VISIBLE;
            ll_late_in_hour_selected.visibility = View.GONE;
            ll_late_in_days.visibility = View.VISIBLE;
            ll_late_in_days_selected.visibility = View.GONE;
            ll_early_out_hour.visibility = View.VISIBLE;
            ll_early_out_hour_selected.visibility = View.GONE;
            ll_extra_hour.visibility = View.VISIBLE;
            ll_extra_hour_selected.visibility = View.GONE;
            ll_shorfall.visibility = View.VISIBLE;
            ll_shorfall_selected.visibility = View.GONE;
            ll_total_hour.visibility = View.VISIBLE;
            ll_total_hour_selected.visibility = View.GONE;
            val scaleUpAnimation: Animation = AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.bounce
            )
            // The bounce plays on the tapped early-out days icon.
            iv_early_out_day.startAnimation(scaleUpAnimation)

        }
    }

    private fun earlyOutHourClick()
    {
        // Makes early-out hours the chosen card: a full home_red_2 icon, every other icon and
        // every marker dimmed, colorId on both this card's title and value, and its selected
        // layout shown.
        iv_early_out_hour.setOnClickListener {

            ImageViewCompat.setImageTintList(
                iv_late_in_days,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.yellow_50
                    )
                )
            );
            ImageViewCompat.setImageTintList(
                iv_late_in_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_green_50
                    )
                )
            );
            ImageViewCompat.setImageTintList(
                iv_early_out_day,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_blue_50
                    )
                )
            );
            // Only the early-out hours icon keeps its full color.
            ImageViewCompat.setImageTintList(
                iv_early_out_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_red_2
                    )
                )
            );
            ImageViewCompat.setImageTintList(
                iv_extra_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.purple_50
                    )
                )
            );
            ImageViewCompat.setImageTintList(
                iv_shorfall,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_orange_50
                    )
                )
            );
            ImageViewCompat.setImageTintList(
                iv_total_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.green_50
                    )
                )
            );
            ViewCompat.setBackgroundTintList(
                v_lid,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.yellow_50
                    )
                )
            )
            ViewCompat.setBackgroundTintList(
                v_lih,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_green_50
                    )
                )
            )
            ViewCompat.setBackgroundTintList(
                v_eod,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_blue_50
                    )
                )
            )
            ViewCompat.setBackgroundTintList(
                v_eoh,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_red_2_50
                    )
                )
            )
            ViewCompat.setBackgroundTintList(
                v_eh,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.purple_50
                    )
                )
            )
            ViewCompat.setBackgroundTintList(
                v_sf,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_orange_50
                    )
                )
            )
            ViewCompat.setBackgroundTintList(
                v_th,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.green_50
                    )
                )
            )
            tv_lid.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_lih.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_eod.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            // Early-out hours gets colorId for both its title and its value; the other six cards
            // get selectedItem for both.
            tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(), colorId));
            tv_eh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_sf.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_th.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId));
            tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            // The early-out hours card swaps to its selected layout and every other card returns
            // to its plain layout.
            ll_early_out_hour_selected.visibility = View.VISIBLE;
            ll_early_out_hour.visibility = View.GONE;
            ll_early_out_day.visibility = View.VISIBLE;
            ll_early_out_day_selected.visibility = View.GONE;
            ll_late_in_hour.visibility = View.VISIBLE;
            ll_late_in_hour_selected.visibility = View.GONE;
            ll_late_in_days.visibility = View.VISIBLE;
            ll_late_in_days_selected.visibility = View.GONE;
            ll_extra_hour.visibility = View.VISIBLE;
            ll_extra_hour_selected.visibility = View.GONE;
            ll_shorfall.visibility = View.VISIBLE;
            ll_shorfall_selected.visibility = View.GONE;
            ll_total_hour.visibility = View.VISIBLE;
            ll_total_hour_selected.visibility = View.GONE;
            val scaleUpAnimation: Animation = AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.bounce
            )
            // The bounce plays on the tapped early-out hours icon.
            iv_early_out_hour.startAnimation(scaleUpAnimation)

        }

    }

    // Highlights the extra hours card and resets all other summary cards
    private fun extraHoursClick() {

        // Selecting extra hours follows the same pattern as the other card listeners. Because
        // every listener sets all seven cards, the end state depends only on which icon was tapped
        // last.
        iv_extra_hour.setOnClickListener {

            ImageViewCompat.setImageTintList(iv_late_in_days, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))
            ImageViewCompat.setImageTintList(iv_late_in_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))

            ImageViewCompat.setImageTintList(iv_early_out_day, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))
            ImageViewCompat.setImageTintList(iv_early_out_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))

            // Only the extra hours icon gets its full purple.
            ImageViewCompat.setImageTintList(iv_extra_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple)))
            ImageViewCompat.setImageTintList(iv_shorfall, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))

            ImageViewCompat.setImageTintList(iv_total_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))

            ViewCompat.setBackgroundTintList(v_lid, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))
            ViewCompat.setBackgroundTintList(v_lih, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))

            ViewCompat.setBackgroundTintList(v_eod, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))
            ViewCompat.setBackgroundTintList(v_eoh, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))

            // The extra hours marker itself is set to purple_50 along with all the others.
            ViewCompat.setBackgroundTintList(v_eh, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))
            ViewCompat.setBackgroundTintList(v_sf, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))

            ViewCompat.setBackgroundTintList(v_th, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))

            (tv_lid.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_lih.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eod.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eh.setTextColor(ContextCompat.getColor(requireActivity(), colorId)))
            (tv_sf.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_th.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))

            (tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId)))
            (tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))

            // The extra hours card shows its selected layout; the other six show their plain
            // layouts.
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

            val animAlpha = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)
            // The bounce plays on the tapped extra hours icon.
            iv_extra_hour.startAnimation(animAlpha)

        }

    }

    // Highlights the shortfall card and resets all other summary cards
    private fun shortfallClick() {

        // This works like the extra hours listener, with the full color and the selected layout
        // given to the shortfall card instead.
        iv_shorfall.setOnClickListener {

            ImageViewCompat.setImageTintList(iv_late_in_days, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))
            ImageViewCompat.setImageTintList(iv_late_in_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))

            ImageViewCompat.setImageTintList(iv_early_out_day, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))
            ImageViewCompat.setImageTintList(iv_early_out_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))

            ImageViewCompat.setImageTintList(iv_extra_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))
            // Only the shortfall icon keeps its full home_orange.
            ImageViewCompat.setImageTintList(iv_shorfall, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange)))

            ImageViewCompat.setImageTintList(iv_total_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))

            ViewCompat.setBackgroundTintList(v_lid, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))
            ViewCompat.setBackgroundTintList(v_lih, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))

            ViewCompat.setBackgroundTintList(v_eod, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))
            ViewCompat.setBackgroundTintList(v_eoh, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))

            ViewCompat.setBackgroundTintList(v_eh, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))
            // The shortfall marker is dimmed to home_orange_50 together with the rest.
            ViewCompat.setBackgroundTintList(v_sf, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))

            ViewCompat.setBackgroundTintList(v_th, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))

            (tv_lid.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_lih.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eod.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_sf.setTextColor(ContextCompat.getColor(requireActivity(), colorId)))
            (tv_th.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))

            (tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId)))
            (tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))

            // The shortfall card shows its selected layout; every other card shows its plain
            // layout.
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

            val animAlpha = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)
            // The bounce plays on the tapped shortfall icon.
            iv_shorfall.startAnimation(animAlpha)

        }

    }

    // Highlights the total hours card and resets all other summary cards
    private fun totalHoursClick() {

        // This works like the other card listeners, with the full color and the selected layout
        // given to the total hours card.
        iv_total_hour.setOnClickListener {

            ImageViewCompat.setImageTintList(iv_late_in_days, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))
            ImageViewCompat.setImageTintList(iv_late_in_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))

            ImageViewCompat.setImageTintList(iv_early_out_day, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))
            ImageViewCompat.setImageTintList(iv_early_out_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))

            ImageViewCompat.setImageTintList(iv_extra_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))
            ImageViewCompat.setImageTintList(iv_shorfall, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))

            // Only the total hours icon keeps its full green.
            ImageViewCompat.setImageTintList(iv_total_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green)))

            ViewCompat.setBackgroundTintList(v_lid, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))
            ViewCompat.setBackgroundTintList(v_lih, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))

            ViewCompat.setBackgroundTintList(v_eod, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))
            ViewCompat.setBackgroundTintList(v_eoh, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))

            ViewCompat.setBackgroundTintList(v_eh, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))
            ViewCompat.setBackgroundTintList(v_sf, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))

            // The total hours marker is dimmed to green_50, the same as every other marker.
            ViewCompat.setBackgroundTintList(v_th, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))

            (tv_lid.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_lih.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eod.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_sf.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_th.setTextColor(ContextCompat.getColor(requireActivity(), colorId)))

            (tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem)))
            (tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId)))

            // The total hours card shows its selected layout; the other six show their plain
            // layouts.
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

            val animAlpha = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)
            // The bounce plays on the tapped total hours icon.
            iv_total_hour.startAnimation(animAlpha)

        }

    }

    /**
     * Replaces the day list's adapter with one built from this result list. Setting a new adapter
     * already makes the RecyclerView rebind every item; notifyDataSetChanged then repeats that on
     * the new adapter.
     */
    private fun setAdapter(result: List<GetAttendanceSummaryReportModel.Result>) {
        // A tapped day fills the detail fields.
        adapter = ASDaysOfWeekAdapter(requireActivity(), result, AttendanceSummarySetAdapterClick(result, this))
        rc_week_days.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Fills the start date fields from back15DaysDateFromCurrentDay and makes ll_start_date open a
     * date picker that writes the chosen day back into the fields.
     */
    private fun startDateClick() {
        var back15DaysDateFromCurrentDay = ConstantFunctions.back15DaysDateFromCurrentDay()

        // The helper's string is split on "/" and its first three parts are used as day, month and
        // year. A string with fewer than three parts makes date[2] throw IndexOutOfBoundsException
        // during onCreateView.
        var date = back15DaysDateFromCurrentDay.split("/")
        et_start_date_day.setText(date[0])
        et_start_date_month.setText(date[1])
        et_start_date_year.setText(date[2])

        // The calendar starts at the current moment, not at the prefilled start date, so the first
        // time the picker opens it shows today. After a pick, the calendar holds the picked date
        // and the next opening starts from it.
        val myCalendar = Calendar.getInstance()
        // The picker passes a zero-based month, and Calendar.MONTH uses the same numbering, so it
        // is stored without change.
        val date1 = DatePickerDialog.OnDateSetListener { view, year, month, day ->

            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, month)
            myCalendar.set(Calendar.DAY_OF_MONTH, day)

            val myFormat = "dd-MMM-yyyy"
            val sdf = SimpleDateFormat(myFormat, Locale.US)

            // The "dd" and "MM" patterns always give two digits, so a picked date is already
            // zero-padded. Example: the fifth day of the third month gives "05" and "03", and
            // Generate's padding then has nothing left to add.
            val dateFormat: DateFormat = SimpleDateFormat("dd", Locale.US)
            val monthFormat: DateFormat = SimpleDateFormat("MM", Locale.US)
            val yearFormat: DateFormat = SimpleDateFormat("yyyy", Locale.US)

            // Each field is set separately; typing into one field afterwards does not change
            // myCalendar.
            et_start_date_day.setText(dateFormat.format(myCalendar.time))
            et_start_date_month.setText(monthFormat.format(myCalendar.time))
            et_start_date_year.setText(yearFormat.format(myCalendar.time))
        }

        // A new dialog is built on every tap, opened at the date myCalendar currently holds.
        ll_start_date.setOnClickListener {

            // This dialog uses the default theme and sets no maximum date, so future days can be
            // chosen for the start date, unlike the end date picker.
            var datePickerDialog = DatePickerDialog(

                requireContext(),
                date1,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            )

            datePickerDialog.show()

        }

    }

    //Start date
    private fun openStartDatePicker(
        startDateSetListener: DatePickerDialog.OnDateSetListener,
        calStartDate: Calendar,
        view: View
    ) {
        // Opens a picker themed with R.style.datepicker at the date held by calStartDate, and
        // reports the chosen day to the given listener. The view argument is not read.
        val dialog = DatePickerDialog(
            requireActivity(), R.style.datepicker, startDateSetListener,
            // open the picker at the date currently held by the calendar
            calStartDate[Calendar.YEAR],
            calStartDate[Calendar.MONTH],
            calStartDate[Calendar.DAY_OF_MONTH]
        )
        // maxDate is set to the current time, so no day after today can be chosen.
        dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
    }

    //EndDate
    private fun endDateClick() {
        // The end fields are set with toString(), so whether a day or month carries a leading zero
        // depends on what these helpers return. The Generate handler pads any one-character day
        // and month before sending.
        et_end_date_day.setText(ConstantFunctions.currentDay().toString())
        et_end_date_month.setText(ConstantFunctions.currentMonth().toString())
        et_end_date_year.setText(ConstantFunctions.currentYear().toString())

        // create an OnDateSetListener
        val cal: Calendar = Calendar.getInstance()
        // The listener's year and month parameters are shadowed by the SimpleDateFormat values of
        // the same names declared below. The calendar assignments come first, so they still
        // receive the picked numbers.
        val endDateSetListener =
            DatePickerDialog.OnDateSetListener { _: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                cal[Calendar.YEAR] = year
                cal[Calendar.MONTH] = month
                cal[Calendar.DAY_OF_MONTH] = dayOfMonth
                // As in the start picker, "dd" and "MM" produce two-digit values.
                val sdf = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                val day = SimpleDateFormat("dd", Locale.US)
                val month = SimpleDateFormat("MM", Locale.US)
                val year = SimpleDateFormat("yyyy", Locale.US)

                // The safe calls behave like plain calls here, because lateinit fields are
                // non-null once assigned.
                et_end_date_day?.setText(day.format(cal.time))
                et_end_date_month?.setText(month.format(cal.time))
                et_end_date_year?.setText(year.format(cal.time))

            }
        // Each tap builds a new dialog opened at the last picked end date, or today before any
        // pick.
        ll_end_date.setOnClickListener {
            val dialog = DatePickerDialog(
                requireContext(),
                R.style.datepicker,
                endDateSetListener,
                // open the picker at the date currently held by the calendar
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
            // maxDate is set from the current time at the moment of the tap, so the end date
            // cannot be later than today.
            dialog.datePicker.maxDate = System.currentTimeMillis()
            dialog.show()
        }
    }
}
