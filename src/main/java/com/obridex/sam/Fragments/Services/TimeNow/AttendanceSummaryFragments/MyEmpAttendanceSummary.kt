/*
 * Shows attendance totals and day records fetched from two POST endpoints, in seven summary tiles,
 * a detail panel, a day list and an employee list. onCreateView reads the first account of the app
 * type, binds all views in init, wires the date fields, arrows, tiles and Generate, then sends a
 * detail request and a report request through the AppSingleton queue. The detail reply fills both
 * value views of each tile. The report reply fills the panel from the first record of the first
 * result and rebuilds both lists. Generate re-sends both requests for the entered range, and a
 * tapped day refills the panel.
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
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.AttendanceSummary.MyEMPASAdapter.ASMyEMPAdapter
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.AttendanceSummary.MyEMPASAdapter.MYEMPASDaysOfWeekAdapter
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
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

// Attendance summary screen for the user's employees. Holds the view
// references, adapters, layout managers and small state fields it uses.
// Late-initialised view references used by the attendance summary screen.
// Fragment that loads the attendance summary report of the user's employees.
// Click handlers for the summary tiles, which recolour the icons, backgrounds and texts and
// toggle the selected and unselected layouts of each attendance category.
/**
 * Fragment that reads session data from the account store, wires the date and filter clicks, and
 * requests the attendance summary detail and report when its view is created.
 *
 * Lets the user pick start and end dates, posts them to the attendance summary endpoint, and fills
 * both sets of value views from the first result.
 *
 * Seven summary tiles share one selection style: a click on a tile's icon highlights that tile and
 * resets the other six, and each handler repeats the full reset for all seven.
 */
class MyEmpAttendanceSummary : Fragment() {
    /**
     * Opened in onCreateView from Prefs.PREF_NAME in private mode. Within this class it is read
     * only once, for the theme flag.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Both stay empty until they are read from the account in onCreateView.
     */
    var sessionID: String = ""
    var TOKEN: String = ""
    /**
     * Filled in onCreateView from the themDark preference; it is false until then.
     */
    var themDark = false
    /**
     * Holds a color resource ID, not a resolved color int, so it must be resolved through a
     * Context before it is applied to a view.
     *
     * Both colours start as white. The chosen tile's label and value read colorId, and every other
     * tile reads selectedItem, so the two look the same until one of them is reassigned.
     *
     * The clicked tile's label and value text take colorId, and the other six take selectedItem.
     * Both start as white, so the two groups only look different once one of these is changed.
     *
     * colorId is used only for the label and value text of the tile that was just tapped, and
     * selectedItem for every other tile. Both start as the same resource, so the text stays one
     * colour until one of them is changed.
     */
    var colorId = R.color.white
    var selectedItem = R.color.white
    // adapters
    lateinit var adapter: MYEMPASDaysOfWeekAdapter
    private var selected_default = 0
    // recycler layout manager
    lateinit var horizontalLayoutManager: LinearLayoutManager
    /**
     * This manager and horizontalLayoutManager above are kept in fields, not only attached,
     * because the arrow buttons ask horizontalLayoutManager for the first and last visible
     * positions. init attaches horizontalLayoutManager to rc_week_days, so
     * rc_week_days.layoutManager and that field are the same object. This one goes to
     * rc_employees_list, and the arrow handlers here work only on the day list.
     */
    lateinit var horizontalLayoutManager2: LinearLayoutManager
    /**
     * Created anew by setAdapterMyEmployees on every non-empty report reply from the whole result
     * list, replacing the previous employee adapter.
     */
    lateinit var adapterMEMP: ASMyEMPAdapter

    /**
     * Tapping either row opens its date picker. The picker only writes into the day, month and
     * year boxes below, and generateDateClick reads those boxes, so a value typed by hand is sent
     * the same way as a picked one.
     */
    lateinit var ll_start_date: LinearLayout
    lateinit var ll_end_date: LinearLayout
    lateinit var rc_week_days: RecyclerView
    lateinit var rc_employees_list: RecyclerView
    // TextViews
    lateinit var tv_attendance: TextView
    /**
     * Together with tv_attendance above, these views form the detail panel for one day record. The
     * report listener fills it from record 0 of the first result, and the day list's click fills
     * it from the tapped record. Both write the same thirteen views.
     */
    lateinit var tv_total_worked_hours: TextView
    lateinit var tv_shift_hours: TextView
    lateinit var tv_shift_time: TextView
    lateinit var tv_shortfall_hours: TextView
    lateinit var tv_late_in_hours: TextView
    lateinit var tv_early_out_hours: TextView
    lateinit var tv_extra_hours: TextView
    /**
     * Background bars of the seven tiles. Every tile handler sets all seven to their _50 tints,
     * and only summaryClickHandler sets the full tints.
     */
    lateinit var v_sf: View
    lateinit var v_lid: View
    lateinit var v_lih: View
    lateinit var v_eod: View
    lateinit var v_eoh: View
    lateinit var v_eh: View
    lateinit var v_th: View
    /**
     * Each tile has a plain layout and a _selected twin. A tile handler shows the tapped tile's
     * twin and hides its plain layout, and does the opposite for the other six, so exactly one
     * twin is visible after any tile tap. summaryClickHandler hides all seven twins.
     */
    lateinit var ll_total_hour: LinearLayout
    lateinit var ll_late_in_days: LinearLayout
    lateinit var ll_late_in_hour: LinearLayout
    lateinit var ll_early_out_day: LinearLayout
    lateinit var ll_early_out_hour: LinearLayout
    lateinit var ll_shorfall: LinearLayout
    lateinit var tv_shift_start_time: TextView
    lateinit var tv_shift_end_time: TextView
    lateinit var et_start_date_day: EditText
    lateinit var et_start_date_month: EditText
    lateinit var et_start_date_year: EditText
    lateinit var et_end_date_day: EditText
    lateinit var et_end_date_month: EditText
    lateinit var et_end_date_year: EditText
    lateinit var tv_attendance_status: TextView
    /**
     * spin_kit and rl_bg act as one loading overlay. Both request methods and generateDateClick
     * show them, and every reply and error listener hides them.
     */
    lateinit var spin_kit: SpinKitView
    /**
     * Each tile shows its figure twice, in a _value view and a _value_selected view. The detail
     * listener writes the same text to both, so swapping a tile's layouts keeps its figure.
     */
    lateinit var tv_lih_value: TextView
    lateinit var tv_eoh_value: TextView
    lateinit var tv_eod_value: TextView
    lateinit var tv_eh_value: TextView
    lateinit var ll_late_in_hour_selected: LinearLayout
    lateinit var ll_early_out_day_selected: LinearLayout
    lateinit var ll_early_out_hour_selected: LinearLayout
    lateinit var tv_lih_value_selected: TextView
    lateinit var tv_eoh_value_selected: TextView
    lateinit var tv_eod_value_selected: TextView
    lateinit var tv_eh_value_selected: TextView
    /**
     * Tile icons, each with its own click handler wired in onCreateView. The tapped icon gets its
     * full tint and the other six get their _50 tints.
     */
    lateinit var iv_late_in_hour: ImageView
    lateinit var iv_late_in_days: ImageView
    lateinit var iv_early_out_hour: ImageView
    lateinit var iv_early_out_day: ImageView
    lateinit var iv_extra_hour: ImageView
    lateinit var iv_shorfall: ImageView
    lateinit var iv_total_hour: ImageView
    lateinit var ll_late_in_days_selected: LinearLayout
    lateinit var ll_extra_hour_selected: LinearLayout
    lateinit var ll_shorfall_selected: LinearLayout
    lateinit var ll_extra_hour: LinearLayout
    /**
     * Its click runs summaryClickHandler, the only handler that returns every tile to full colour
     * with none selected.
     */
    lateinit var tv_summary: TextView
    /**
     * Tile labels. After a tile tap, the tapped tile's label uses colorId and the other six use
     * selectedItem. After a summary tap, all seven use colorId.
     */
    lateinit var tv_lih: TextView
    lateinit var tv_eoh: TextView
    lateinit var tv_eod: TextView
    lateinit var tv_eh: TextView
    lateinit var tv_th: TextView
    lateinit var tv_sf: TextView
    lateinit var tv_lid: TextView
    lateinit var rl_bg: RelativeLayout
    /**
     * Arrow buttons for rc_week_days; each tap asks for one item beyond the visible edge.
     */
    lateinit var iv_to_left: ImageView
    lateinit var iv_to_right: ImageView
    lateinit var tv_th_value: TextView
    lateinit var tv_th_value_selected: TextView
    /**
     * Its click checks the six date boxes and, when all are filled, sends both requests again for
     * that range.
     */
    lateinit var ll_generate: LinearLayout
    lateinit var ll_total_hour_selected: LinearLayout
    lateinit var tv_sf_value: TextView
    lateinit var tv_sf_value_selected: TextView
    lateinit var tv_lid_value: TextView
    lateinit var tv_lid_value_selected: TextView
    lateinit var tv_time_in: TextView
    lateinit var tv_time_out: TextView
    lateinit var iv_to_left_emlist: ImageView
    lateinit var iv_to_right_emlist: ImageView

    /**
     * Order matters here. init must bind every lateinit view before any wiring call or request,
     * because the listeners and reply callbacks use those fields and an unbound one throws
     * UninitializedPropertyAccessException. The two requests go last so that their callbacks find
     * the overlay, value views and lists in place.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        // Only the first account of this type is read, here and again in each request's getBody
        // and getHeaders, so all of them depend on that same account.
        val am = AccountManager.get(requireContext())
        // If no account of this type exists, accounts[0] throws, the catch swallows it, and
        // sessionID and TOKEN stay empty.
        try {
            val accounts = am.getAccountsByType("com.obridex.sam")
            val account = accounts[0]
            // Both reads sit in one try, so a failure on this line also skips the TOKEN read on
            // the next.
            sessionID = am.getUserData(account, ConstantValues.sessionId)
            TOKEN = am.getUserData(account, ConstantValues.csrfToken)
        }catch (e: Exception) { }

        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        // Inflated with attachToRoot false. The returned view becomes this fragment's root, the
        // one that both error branches cast to ViewGroup when checking focus.
        val v = inflater.inflate(R.layout.layout_attendance_summary_fragment_meas, container, false)
        // Both are reassigned before any tap can fire. From here on, the tapped tile's label and
        // value take home_dark and every other tile's take hintColorW, while summaryClickHandler
        // gives all fourteen texts home_dark.
        colorId = R.color.home_dark
        selectedItem = R.color.hintColorW
        //init views
        Locale.setDefault(Locale.ENGLISH)

        // Locale.setDefault just above changes the default locale of the whole process, not only
        // this fragment. Any later default-locale formatting, in ConstantFunctions or on other
        // screens, therefore uses English.
        init(v)

        // These wiring calls only set listeners or fill default text and wait on nothing, so their
        // order among themselves does not matter. They only need init to have run.
        startDateClick()
        endDateClick()
        toLeftScrollClick()
        toRightScrollClick()

        // Every tile handler restyles all seven tiles, so the last tap alone decides the look,
        // whichever handler received it.
        summaryClick()
        lateInDaysClick()
        lateInHourClick()
        earlyOutDaysClick()
        earlyOutHourClick()
        extraHoursClick()
        shortfallClick()
        totalHoursClick()

        generateDateClick()

        // Default range: back15DaysDateFromCurrentDay for the start and currentDate for the end,
        // each passed through convertToDateMMddyyyySlash and then convertToDDMMMYYYY.
        // generateDateClick posts the convertToDateMMddyyyySlash result without that second step,
        // so the first load and a Generate tap send strings built by different helpers.
        val getData15Days = ConstantFunctions.back15DaysDateFromCurrentDay()
        val getDataToday = ConstantFunctions.currentDate()
        val startDate = ConstantFunctions.convertToDateMMddyyyySlash(getData15Days)
        val endDate = ConstantFunctions.convertToDateMMddyyyySlash(getDataToday)
        // The detail and report requests are independent, and nothing orders their replies. Each
        // listener hides the shared overlay when its own reply or error arrives, whether or not
        // the other request has finished.
        gettingGetAttendanceSummaryDetail(
            ConstantFunctions.convertToDDMMMYYYY(startDate).toString(),
            ConstantFunctions.convertToDDMMMYYYY(endDate).toString())

        // Sent right after the detail request with the same two strings.
        gettingGetAttendanceSummaryReport(
            ConstantFunctions.convertToDDMMMYYYY(startDate).toString(),
            ConstantFunctions.convertToDDMMMYYYY(endDate).toString())

        return v
    }

    /**
     * Binds each lateinit view from the inflated layout and gives both lists horizontal layout
     * managers. It has to run before any wiring call, request or handler reads these fields.
     */
    private fun init(view: View) {
        tv_summary = view.findViewById(R.id.tv_summary)
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)

        et_start_date_day = view.findViewById(R.id.et_start_date_day)
        et_start_date_month = view.findViewById(R.id.et_start_date_month)
        et_start_date_year = view.findViewById(R.id.et_start_date_year)
        et_end_date_day = view.findViewById(R.id.et_end_date_day)
        et_end_date_month = view.findViewById(R.id.et_end_date_month)
        et_end_date_year = view.findViewById(R.id.et_end_date_year)
        ll_generate = view.findViewById(R.id.ll_generate)
        ll_start_date = view.findViewById(R.id.ll_start_date)
        ll_end_date = view.findViewById(R.id.ll_end_date)
        iv_late_in_hour = view.findViewById(R.id.iv_late_in_hour)
        iv_early_out_day = view.findViewById(R.id.iv_early_out_day)
        iv_extra_hour = view.findViewById(R.id.iv_extra_hour)
        iv_early_out_hour = view.findViewById(R.id.iv_early_out_hour)
        iv_shorfall = view.findViewById(R.id.iv_shorfall)
        iv_total_hour = view.findViewById(R.id.iv_total_hour)
        iv_late_in_days = view.findViewById(R.id.iv_late_in_days)
        iv_to_left = view.findViewById(R.id.iv_to_left)
        iv_to_right = view.findViewById(R.id.iv_to_right)
        iv_to_left_emlist = view.findViewById(R.id.iv_to_left_emlist)
        iv_to_right_emlist = view.findViewById(R.id.iv_to_right_emlist)
        v_lid = view.findViewById(R.id.v_lid)
        v_lih = view.findViewById(R.id.v_lih)
        v_eod = view.findViewById(R.id.v_eod)
        v_eoh = view.findViewById(R.id.v_eoh)
        v_eh = view.findViewById(R.id.v_eh)
        v_sf = view.findViewById(R.id.v_sf)
        v_th = view.findViewById(R.id.v_th)
        tv_lid = view.findViewById(R.id.tv_lid)
        tv_lih = view.findViewById(R.id.tv_lih)
        tv_eod = view.findViewById(R.id.tv_eod)
        tv_eoh = view.findViewById(R.id.tv_eoh)
        tv_eh = view.findViewById(R.id.tv_eh)
        tv_sf = view.findViewById(R.id.tv_sf)
        tv_th = view.findViewById(R.id.tv_th)
        tv_lid_value = view.findViewById(R.id.tv_lid_value)
        tv_lih_value = view.findViewById(R.id.tv_lih_value)
        tv_eod_value = view.findViewById(R.id.tv_eod_value)
        tv_eoh_value = view.findViewById(R.id.tv_eoh_value)
        tv_eh_value = view.findViewById(R.id.tv_eh_value)
        tv_sf_value = view.findViewById(R.id.tv_sf_value)
        tv_th_value = view.findViewById(R.id.tv_th_value)
        tv_lid_value_selected = view.findViewById(R.id.tv_lid_value_selected)
        tv_lih_value_selected = view.findViewById(R.id.tv_lih_value_selected)
        tv_eod_value_selected = view.findViewById(R.id.tv_eod_value_selected)
        tv_eoh_value_selected = view.findViewById(R.id.tv_eoh_value_selected)
        tv_eh_value_selected = view.findViewById(R.id.tv_eh_value_selected)
        tv_sf_value_selected = view.findViewById(R.id.tv_sf_value_selected)
        tv_th_value_selected = view.findViewById(R.id.tv_th_value_selected)
        ll_late_in_hour = view.findViewById(R.id.ll_late_in_hour)
        ll_late_in_hour_selected = view.findViewById(R.id.ll_late_in_hour_selected)
        ll_early_out_day = view.findViewById(R.id.ll_early_out_day)
        ll_early_out_day_selected = view.findViewById(R.id.ll_early_out_day_selected)
        ll_extra_hour = view.findViewById(R.id.ll_extra_hour)
        ll_extra_hour_selected = view.findViewById(R.id.ll_extra_hour_selected)
        ll_early_out_hour = view.findViewById(R.id.ll_early_out_hour)
        ll_early_out_hour_selected = view.findViewById(R.id.ll_early_out_hour_selected)
        ll_shorfall = view.findViewById(R.id.ll_shorfall)
        ll_shorfall_selected = view.findViewById(R.id.ll_shorfall_selected)
        ll_total_hour = view.findViewById(R.id.ll_total_hour)
        ll_total_hour_selected = view.findViewById(R.id.ll_total_hour_selected)
        ll_late_in_days = view.findViewById(R.id.ll_late_in_days)
        ll_late_in_days_selected = view.findViewById(R.id.ll_late_in_days_selected)
        rc_week_days = view.findViewById(R.id.rc_week_days)
        rc_employees_list = view.findViewById(R.id.rc_employees_list)
        tv_shift_time = view.findViewById(R.id.tv_shift_time)
        tv_time_in = view.findViewById(R.id.tv_time_in)
        tv_shift_start_time = view.findViewById(R.id.tv_shift_start_time)
        tv_time_out = view.findViewById(R.id.tv_time_out)
        tv_shift_end_time = view.findViewById(R.id.tv_shift_end_time)
        tv_late_in_hours = view.findViewById(R.id.tv_late_in_hours)
        tv_shift_hours = view.findViewById(R.id.tv_shift_hours)
        tv_early_out_hours = view.findViewById(R.id.tv_early_out_hours)
        tv_attendance = view.findViewById(R.id.tv_attendance)
        tv_extra_hours = view.findViewById(R.id.tv_extra_hours)
        tv_attendance_status = view.findViewById(R.id.tv_attendance_status)
        tv_shortfall_hours = view.findViewById(R.id.tv_shortfall_hours)
        tv_total_worked_hours = view.findViewById(R.id.tv_total_worked_hours)

        // false means items are not laid out in reverse, so position 0 sits at the left edge. The
        // scroll arrows rely on this when they treat first-visible minus one as moving left.
        horizontalLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rc_week_days.layoutManager = horizontalLayoutManager
        horizontalLayoutManager2 = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rc_employees_list.layoutManager = horizontalLayoutManager2
    }

    /**
     * Fills the start boxes with a default and installs a picker whose choice overwrites them. The
     * dialog and its listener share calStartDate, so reopening the dialog starts on the last
     * picked date.
     */
    private fun startDateClick() {
        // Default start date is 15 days back, split into day / month / year fields
        val list = ConstantFunctions.back15DaysDateFromCurrentDay().split("/")
        // The string is split on "/", and its first, second and third parts fill day, month and
        // year. A value with fewer than three parts makes the indexing throw
        // IndexOutOfBoundsException inside onCreateView.
        et_start_date_day.setText(list[0])
        et_start_date_month.setText(list[1])
        et_start_date_year.setText(list[2])

        // Starts at the current moment and changes only when a date is picked. The first dialog
        // therefore opens on today, even though the boxes show the earlier default.
        var calStartDate = Calendar.getInstance()
        val listener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

            calStartDate.set(Calendar.YEAR, year)
            // monthOfYear is zero-based like Calendar.MONTH, so it is stored as given. The "MM"
            // format adds one back for display; for example, 2 is shown as "03".
            calStartDate.set(Calendar.MONTH, monthOfYear)
            calStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            SimpleDateFormat("dd-MMM-yyyy", Locale.US)
            // Locale.US keeps the digits ASCII, and each pattern pads with zeros, so day 5 is
            // written as "05".
            val daySdf = SimpleDateFormat("dd", Locale.US)
            val monthSdf = SimpleDateFormat("MM", Locale.US)
            val yearSdf = SimpleDateFormat("yyyy", Locale.US)
            et_start_date_day.setText(daySdf.format(calStartDate.time))
            et_start_date_month.setText(monthSdf.format(calStartDate.time))
            et_start_date_year.setText(yearSdf.format(calStartDate.time))
        }

        // Builds a new dialog on every tap, opening on the date held in calStartDate.
        ll_start_date.setOnClickListener {

            DatePickerDialog(requireActivity(), listener,
                calStartDate.get(Calendar.YEAR),
                calStartDate.get(Calendar.MONTH),
                calStartDate.get(Calendar.DAY_OF_MONTH)).show()
        }
    }

    /**
     * Asks for the item just before the first visible one. scrollToPosition only brings that item
     * into view, so a tap moves the list by about one item. Example: with items 3 to 6 visible,
     * the target is 2. When item 0 is already first, the target is -1. The !! holds once init has
     * attached horizontalLayoutManager.
     */
    private fun toLeftScrollClick() {
        iv_to_left.setOnClickListener {
            rc_week_days.layoutManager!!.scrollToPosition(horizontalLayoutManager.findFirstVisibleItemPosition()-1)
        }
    }

    /**
     * Mirror of the left arrow: with items 3 to 6 visible, the target is 7. When the last item is
     * already visible, the target equals the item count.
     */
    private fun toRightScrollClick() {
        iv_to_right.setOnClickListener {
            rc_week_days.layoutManager!!.scrollToPosition(horizontalLayoutManager.findLastVisibleItemPosition()+1)
        }
    }

    private fun showStartDatePicker(
        startDateSetListener: DatePickerDialog.OnDateSetListener,
        calStartDate: Calendar,
        fromDate: View
    ) {
        val date = DatePickerDialog(
            requireActivity(),
            R.style.datepicker,
            startDateSetListener,
            calStartDate.get(Calendar.YEAR),
            calStartDate.get(Calendar.MONTH),
            calStartDate.get(Calendar.DAY_OF_MONTH)
        )
        date.datePicker.maxDate = System.currentTimeMillis()
        date.show()
    }

    /**
     * Fills the end boxes with today's parts from ConstantFunctions and installs a picker capped
     * at the current time, so no future end date can be picked. msCalEndDate is shared by the
     * dialog and its listener and remembers the last pick for the next opening.
     */
    private fun endDateClick() {
        // The values are converted with toString and not padded here. If currentDay gives a
        // one-digit number, the box shows for example "7", which generateDateClick later turns
        // into "07".
        et_end_date_day.setText(ConstantFunctions.currentDay().toString())
        et_end_date_month.setText(ConstantFunctions.currentMonth().toString())
        et_end_date_year.setText(ConstantFunctions.currentYear().toString())

        // Starts at the current moment, so the first dialog opens on today, matching the default
        // boxes.
        val msCalEndDate = Calendar.getInstance()

        val endDateListener =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                msCalEndDate.set(Calendar.YEAR, year)
                // Stored as given, like the start listener; the "MM" format below shows month
                // index 2 as "03".
                msCalEndDate.set(Calendar.MONTH, monthOfYear)
                msCalEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val df = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                val ddDate = SimpleDateFormat("dd", Locale.US)
                val MMDate = SimpleDateFormat("MM", Locale.US)
                val yyyyDate = SimpleDateFormat("yyyy", Locale.US)
                // Each part is zero-padded by its pattern, so after a pick the boxes always hold a
                // two-digit day and month.
                val endDateValue: String = ddDate.format(msCalEndDate.time)
                val endDateValueMonth: String = MMDate.format(msCalEndDate.time)
                val endDateValueYear: String = yyyyDate.format(msCalEndDate.time)
                et_end_date_day.setText(endDateValue)
                et_end_date_month.setText(endDateValueMonth)
                et_end_date_year.setText(endDateValueYear)
            }
        // Unlike the start dialog, this one is built with R.style.datepicker and given a maxDate.
        ll_end_date.setOnClickListener {
            val date = DatePickerDialog(
                requireContext(),
                R.style.datepicker,
                endDateListener,
                msCalEndDate.get(Calendar.YEAR),
                msCalEndDate.get(Calendar.MONTH),
                msCalEndDate.get(Calendar.DAY_OF_MONTH)
            )

            // The cap is taken when the dialog is built, so it is the current instant each time
            // the row is tapped.
            date.datePicker.maxDate = System.currentTimeMillis()
            date.show()
        }
    }

    /**
     * Reads the six boxes at tap time, so picked and typed values are treated alike.
     */
    private fun generateDateClick() {
        ll_generate.setOnClickListener {
            val startDay = et_start_date_day.text.toString()
            val startMonth = et_start_date_month.text.toString()
            val StartYear = et_start_date_year.text.toString()
            val endDay = et_end_date_day.text.toString()
            val endMonth = et_end_date_month.text.toString()
            val endYear = et_end_date_year.text.toString()

            // Every start and end date field must be filled in
            if (startDay.isEmpty()) {
                // Only the first empty box in this order gets an error, and the tap ends without a
                // request. If both the start month and the end day are empty, only the start month
                // is marked.
                et_start_date_day.error = resources.getString(R.string.should_not_empty)
            } else if (startMonth.isEmpty()) {
                et_start_date_month.error = resources.getString(R.string.should_not_empty)
            } else if (StartYear.isEmpty()) {
                et_start_date_year.error = resources.getString(R.string.should_not_empty)
            } else if (endDay.isEmpty()) {
                et_end_date_day.error = resources.getString(R.string.should_not_empty)
            } else if (endMonth.isEmpty()) {
                et_end_date_month.error = resources.getString(R.string.should_not_empty)
            } else if (endYear.isEmpty()) {
                et_end_date_year.error = resources.getString(R.string.should_not_empty)
            } else {
                // Pad single-digit days and months with a leading zero
                val newStartDay = if (startDay.length == 1) "0" + startDay else startDay
                // Years are not padded, and values of two or more characters pass through
                // unchanged; day "7" and month "3" become "07" and "03".
                val newStartMonth = if (startMonth.length == 1) "0" + startMonth else startMonth
                val newEndDay = if (endDay.length == 1) "0" + endDay else endDay
                val newEndMonth = if (endMonth.length == 1) "0" + endMonth else endMonth

                // Built day first: the example above gives "07/03/" followed by the year as typed,
                // and that is what convertToDateMMddyyyySlash receives.
                val startDateComplete = "$newStartDay/$newStartMonth/$StartYear"
                val endDateComplete = "$newEndDay/$newEndMonth/$endYear"

                // Shown here before the conversions. Each request method shows it again, and the
                // first listener to answer hides it.
                spin_kit.visibility = View.VISIBLE
                rl_bg.visibility = View.VISIBLE

                val startConvertedDateForRCA: String = ConstantFunctions.convertToDateMMddyyyySlash(startDateComplete)
                val endConvertedDateForRCA: String = ConstantFunctions.convertToDateMMddyyyySlash(endDateComplete)

                // Both requests get the same two converted strings, in the same order as on the
                // first load: detail first, then report.
                gettingGetAttendanceSummaryDetail(startConvertedDateForRCA,endConvertedDateForRCA)
                gettingGetAttendanceSummaryReport(startConvertedDateForRCA,endConvertedDateForRCA)
            }
        }
    }

    /**
     * Posts the range to the detail endpoint. On a 200 reply, the first result's seven figures go
     * into both value views of each tile, or "00" into all fourteen when the result list is empty.
     * Other status codes lead to an error dialog, shown only while the fragment's window has
     * focus. The surrounding try only covers building and queueing the request; both listeners run
     * later, outside it.
     */
    private fun gettingGetAttendanceSummaryDetail(
        startDate: String,
        endDate: String,
    ) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url = APIURLS.GetAttendanceSummaryDetailForEmployee
            val response =
                Response.Listener { jsonObjectR: JSONObject? ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    // A substring test on the whole reply text. A reply mentioning StatusCode
                    // anywhere is parsed further, and any other reply is dropped with the overlay
                    // already hidden. A null reply fails the test because the safe call gives
                    // null.
                    if (jsonObjectR?.toString()?.contains("StatusCode") == true) {
                        val jsonObjectSuccess = JSONObject(jsonObjectR.toString())

                        // JSONObject.get throws JSONException for a missing key, so ErrorMessage,
                        // StatusCode and Result must all be present. A JSON null comes back as
                        // JSONObject.NULL, not as Kotlin null.
                        val errorMessage = jsonObjectSuccess.get("ErrorMessage")
                        val statusCode = jsonObjectSuccess.get("StatusCode")
                        val result = jsonObjectSuccess.get("Result")

                        // The fragment may have lost its activity while the request was in flight;
                        // in that case nothing on screen is touched.
                        if (activity != null) {
                            // StatusCode is an untyped value compared with the Int 200. A numeric
                            // 200 parses as an Integer and matches. A string "200" does not match
                            // and goes to the error branch.
                            if (statusCode == 200) {
                                // Gson maps the whole reply again onto the model. A null result
                                // leaves every tile as it was.
                                val summaryDetailModel =
                                    Gson().fromJson(
                                        jsonObjectR.toString(),
                                        GetAttendanceSummaryDetailForEmployeeModel.Base::class.java
                                    )
                                val summaryDetails =
                                    summaryDetailModel?.result
                                if (summaryDetails != null && activity != null) {

                                    // Only element 0 is read, and any further results are ignored.
                                    // A null element or field is written as null, which a TextView
                                    // shows as empty text.
                                    if(summaryDetails.isNotEmpty()) {
                                        tv_lid_value.text = summaryDetails[0]?.lateInDays
                                        tv_lih_value.text = summaryDetails[0]?.lateInHours
                                        tv_eod_value.text = summaryDetails[0]?.earlyOutDays
                                        tv_eoh_value.text = summaryDetails[0]?.earlyOutHours
                                        tv_eh_value.text = summaryDetails[0]?.extraHours
                                        tv_sf_value.text = summaryDetails[0]?.shortfall
                                        tv_th_value.text = summaryDetails[0]?.totalHours

                                        // The same seven figures go to the _selected views, so a
                                        // tile shows one number whether or not it is highlighted.
                                        tv_lid_value_selected.text = summaryDetails[0]?.lateInDays
                                        tv_lih_value_selected.text = summaryDetails[0]?.lateInHours
                                        tv_eod_value_selected.text = summaryDetails[0]?.earlyOutDays
                                        tv_eoh_value_selected.text = summaryDetails[0]?.earlyOutHours
                                        tv_eh_value_selected.text = summaryDetails[0]?.extraHours
                                        tv_sf_value_selected.text = summaryDetails[0]?.shortfall
                                        tv_th_value_selected.text = summaryDetails[0]?.totalHours
                                    } else {
                                        // An empty result list shows "00" in all seven tiles, in
                                        // both layouts.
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
                                // view is the fragment's root; it is cast to ViewGroup below so
                                // its direct children can be checked.
                                if (activity != null && view != null) {
                                    // Only show a dialog while one of the children has window focus
                                    var viewV = false

                                    // hasWindowFocus reports on the window a child is attached to,
                                    // so the flag turns true when that window has focus and stays
                                    // false while another window holds it. With no children, the
                                    // flag stays false and no dialog is shown.
                                    for (view in (view as ViewGroup).children) {
                                        if (view.hasWindowFocus()) {
                                            viewV = true
                                            break
                                        }
                                    }

                                    // An ErrorMessage that is present and not JSON null is shown
                                    // as is, and Result is not looked at.
                                    if (errorMessage != null && errorMessage != JSONObject.NULL) {
                                        if (viewV) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage.toString(),
                                                requireActivity()
                                            )
                                        }
                                    } else {
                                        // Without an ErrorMessage, Result decides. If the reply
                                        // text contains innererror, the reply is read as
                                        // ErrorModel and its nested message value is shown.
                                        // Otherwise Result's own text is shown.
                                        if (result != null) {
                                            val checkErrorModel =
                                                jsonObjectR.toString()
                                            // Stays null unless the reply text contains
                                            // innererror.
                                            var modelError: ErrorModel.Base? = null
                                            if (checkErrorModel.contains("innererror")) {
                                                modelError = Gson().fromJson(
                                                    jsonObjectR.toString(),
                                                    ErrorModel.Base::class.java
                                                )
                                                if (viewV) {
                                                    // A null at any step of result.error.message.value
                                                    // means no dialog is shown.
                                                    val errorValue = modelError?.result?.error?.message?.value
                                                    if (errorValue != null) {
                                                        ConstantFunctions.showLoginErrorDialog(
                                                            errorValue,
                                                            requireActivity()
                                                        )
                                                    }
                                                }

                                            } else {
                                                // Result is shown through its toString, so a JSON
                                                // object or array appears as its JSON text.
                                                if (viewV) {
                                                    ConstantFunctions.showLoginErrorDialog(
                                                        result.toString(),
                                                        requireActivity()
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            // A network or HTTP failure hides the overlay and shows the error.
            val errorListener = Response.ErrorListener { error: VolleyError? ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                // Some VolleyError types, such as a timeout, can carry no message; in that case
                // the error's toString is shown instead.
                ConstantFunctions.showLoginErrorDialog(error?.message ?: error.toString(), activity)
            }
            // An anonymous JsonObjectRequest subclass. getBody replaces the null body given to the
            // constructor, and getHeaders supplies the API key header.
            val jsonObjectRequest: JsonObjectRequest =
                object : JsonObjectRequest(
                    Request.Method.POST, url, null, response, errorListener
                ) {
                    // Builds the JSON body every time Volley asks for it, from the first account
                    // of the app type. Keys go out exactly as spelled here: email, tocken,
                    // startDate and EndDate. With no activity, the body is "{}".
                    override fun getBody(): ByteArray {
                        // Both start empty and change only through a successful account read.
                        var token = ""
                        var email = ""
                        val listBody = JSONObject()
                        if (activity != null) {
                            val am = AccountManager.get(requireContext())
                            try {
                                val account = am.getAccountsByType("com.obridex.sam")[0]
                                // If the token read throws, the outer catch also skips the email
                                // read, so the body carries an empty token and an empty email. If
                                // only the email read throws, the token is kept.
                                token = am.getUserData(account, ConstantValues.msToken)
                                try{
                                    email = am.getUserData(account, ConstantValues.EAMIL)
                                } catch (e: Exception) {

                                }
                            } catch (ex: Exception) {
                                token = ""
                            }
                            try {
                                listBody.put("email", email)
                                listBody.put("tocken", token)
                                listBody.put("startDate", startDate)
                                listBody.put("EndDate", endDate)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        // Kotlin's toByteArray defaults to UTF-8, the same charset the report
                        // request names explicitly.
                        return listBody.toString().toByteArray()
                    }

                    // Returns a new map holding only X-AppApiKey, read from the same first
                    // account. If the lookup throws, for example because there is no account, the
                    // header is still sent with an empty value.
                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        val params: MutableMap<String, String> =
                            HashMap()
                        val am =
                            AccountManager.get(requireContext())
                        var value: String
                        value = try {
                            val account: Account = am.getAccountsByType("com.obridex.sam")
                                .get(0)
                            am.getUserData(account, ConstantValues.xapiKey)
                        } catch (ex: Exception) {
                            ""
                        }
                        // The header is always present, possibly empty, and this override adds no
                        // other header.
                        params["X-AppApiKey"] = value
                        return params
                    }
                }

            // A 100000 ms timeout with no retries: a request that gets no answer in time reaches
            // errorListener once and is not sent again.
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // When the fragment has no activity, the let gives null and !! throws. The catch below
            // then prints the exception, and the request is never queued.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(jsonObjectRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes this fragment to the companion's summaryClickHandler, which reaches every view and
     * colour through that argument.
     */
    private fun summaryClick(){
        tv_summary.setOnClickListener { summaryClickHandler(this, it) }

    }

    /**
     * Posts the same body shape as the detail request to the report endpoint. On a 200 reply with
     * results, the panel shows record 0 of the first result, rc_week_days lists that result's
     * records, and rc_employees_list lists every result. An empty result list blanks the panel and
     * leaves both lists as they were. Error replies follow the detail request's rules.
     */
    private fun gettingGetAttendanceSummaryReport(startDate:String, endDate:String){
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE

            val url: String = APIURLS.GetAttendanceSummaryReportForEmployee
            val stringRequest: JsonObjectRequest = object : JsonObjectRequest(Request.Method.POST, url, null, object : Response.Listener<JSONObject?> {
                override fun onResponse(response: JSONObject?) {

                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    try {

                    // Same StatusCode substring gate as the detail listener; a null reply turns
                    // into the text "null" here and fails it.
                    if (response.toString().contains("StatusCode")) {
                        val jobj = JSONObject( response.toString())
                        val errorMessage = jobj.get("ErrorMessage")
                        val resCode = jobj.get("StatusCode")
                        val result = jobj.get("Result")

                        if (activity!=null){

                            // Same rule for a numeric 200 as in the detail listener.
                            if (resCode == 200) {
                                val data: GetAttendanceSummaryReportForEmployeeModel.Base? = Gson().fromJson(response.toString(), GetAttendanceSummaryReportForEmployeeModel.Base::class.java)
                                val dataa: List<GetAttendanceSummaryReportForEmployeeModel.Result>? = data?.result

                                // dataa is non-null past this check, so the isNullOrEmpty test
                                // below only checks for emptiness.
                                if (dataa != null && activity != null ) {

                                    if (!dataa.isNullOrEmpty()){

                                        // getOrNull(0) gives null for an empty record list, so the
                                        // panel fields turn into empty text instead of throwing. A
                                        // first result with no records still builds both lists
                                        // below.
                                        tv_shift_time.text = dataa[0]?.listOfRecord?.getOrNull(0)?.shiftTiming
                                        tv_time_in.text = dataa[0]?.listOfRecord?.getOrNull(0)?.timeIn
                                        tv_shift_start_time.text = dataa[0]?.listOfRecord?.getOrNull(0)?.shiftStartTime
                                        tv_time_out.text = dataa[0]?.listOfRecord?.getOrNull(0)?.timeOut
                                        tv_shift_end_time.text = dataa[0]?.listOfRecord?.getOrNull(0)?.shiftEndTime
                                        tv_late_in_hours.text = dataa[0]?.listOfRecord?.getOrNull(0)?.lateIn
                                        tv_shift_hours.text = dataa[0]?.listOfRecord?.getOrNull(0)?.shiftHours
                                        tv_early_out_hours.text = dataa[0]?.listOfRecord?.getOrNull(0)?.earlyOut
                                        tv_attendance.text = dataa[0]?.listOfRecord?.getOrNull(0)?.attendanceType
                                        tv_extra_hours.text = dataa[0]?.listOfRecord?.getOrNull(0)?.extraHours
                                        tv_attendance_status.text = dataa[0]?.listOfRecord?.getOrNull(0)?.attendanceStatus
                                        tv_shortfall_hours.text = dataa[0]?.listOfRecord?.getOrNull(0)?.shortFall
                                        tv_total_worked_hours.text = dataa[0]?.listOfRecord?.getOrNull(0)?.totalHours

                                        // Only the first result's records feed the day list; the
                                        // employee list gets every result.
                                        dataa[0]?.listOfRecord?.let { setAdapter(it) }
                                        setAdapterMyEmployees(dataa)

                                    }else{
                                        // The empty case clears the panel with empty strings,
                                        // whereas the detail listener's empty case writes "00".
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
                                        tv_shortfall_hours.text = ""
                                        tv_total_worked_hours.text = ""
                                    }

                                }
                            } else {

                                // Same error path as the detail listener: the focus check, then
                                // ErrorMessage, then innererror parsing or Result's own text.
                                if (activity != null && view != null) {

                                    val viewGroup: ViewGroup = view as ViewGroup
                                    var hasWindowFocused: Boolean = false

                                    // Dialogs are only shown while one of the fragment's views has window focus
                                    for (view1 in viewGroup.children) {
                                        // No break here: every child is checked, which gives the
                                        // same flag as stopping at the first focused one.
                                        if (view1.hasWindowFocus()) {
                                            hasWindowFocused = true
                                        }
                                    }

                                    // Same precedence as the detail listener: a present, non-null
                                    // ErrorMessage is shown and Result is skipped.
                                    if (errorMessage != null && errorMessage != JSONObject.NULL) {

                                        if (hasWindowFocused) {
                                            ConstantFunctions.showLoginErrorDialog(errorMessage.toString(), requireActivity())
                                        }
                                    } else {

                                        if (result != null) {

                                            if (response.toString().contains("innererror")) {
                                                // Parsed as ErrorModel only when the reply text
                                                // contains innererror. A null anywhere along
                                                // result.error.message.value means no dialog.
                                                val data: ErrorModel.Base? = Gson().fromJson(response.toString(), ErrorModel.Base::class.java)
                                                if (hasWindowFocused) {
                                                    val message = data?.result?.error?.message?.value
                                                    if (message != null) {
                                                        ConstantFunctions.showLoginErrorDialog(message, requireActivity())
                                                    }
                                                }
                                            } else {
                                                // Result's toString text is shown, so an object or
                                                // array appears as raw JSON.
                                                if (hasWindowFocused) {
                                                    ConstantFunctions.showLoginErrorDialog(result.toString(), requireActivity())
                                                }
                                            }
                                        }

                                    }

                                }
                            }

                        }

                    }
                    } catch (e: Exception) {
                        // A payload without one of the three keys ends here.
                        e.printStackTrace()
                    }

                }
            }, object : Response.ErrorListener {
                // On a network or server error the loading views are hidden and the error is
                // shown.
                override fun onErrorResponse(error: VolleyError) {
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    ConstantFunctions.showLoginErrorDialog(error.message ?: error.toString(), activity)
                }
            }) {
                // Same keys and fallbacks as the detail request's body: email, tocken, startDate
                // and EndDate, and "{}" with no activity.
                override fun getBody(): ByteArray {
                    var mstoken: String = ""
                    var email: String = ""
                    val jsons = JSONObject()

                    if (activity != null) {
                        val accountManager = AccountManager.get(requireContext())

                        try {
                            val acconts: Array<Account?> = accountManager.getAccountsByType("com.obridex.sam")
                            // acconts[0] throws on an empty array; the catch below then leaves
                            // both the token and the email empty.
                            mstoken = accountManager.getUserData(acconts[0], ConstantValues.msToken)

                            try {
                                email = accountManager.getUserData(acconts[0], ConstantValues.EAMIL)
                            } catch (e: Exception) {

                            }

                        } catch (e: Exception) {
                            mstoken = ""
                        }

                        try {
                            jsons.put("email", email)
                            jsons.put("tocken", mstoken)
                            jsons.put("startDate", startDate)
                            jsons.put("EndDate", endDate)

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    // The charset is named here, while the detail request relies on Kotlin's UTF-8
                    // default for the same bytes.
                    return jsons.toString().toByteArray(Charsets.UTF_8)
                }

                // Same single X-AppApiKey header as the detail request, empty when the account
                // lookup throws.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()

                    var xApiKey: String = ""

                    val accountManager = AccountManager.get(requireContext())

                    try {

                        val acconts: Array<Account?> = accountManager.getAccountsByType("com.obridex.sam")

                        xApiKey = accountManager.getUserData(acconts[0], ConstantValues.xapiKey)

                    } catch (e: java.lang.Exception) {
                        xApiKey = ""

                    }
                    // The header is always present, possibly with an empty value.
                    headers["X-AppApiKey"] = xApiKey

                    return headers

                }
            }

            // Same 100000 ms timeout with no retries as the detail request.
            val retryPolicy: RetryPolicy =
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            stringRequest.retryPolicy = retryPolicy

            // Same queueing rule as the detail request: with no activity, !! throws and the
            // request is not sent.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(stringRequest)

        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Highlights the late-in-days tile. Its icon turns full yellow and the other six icons take
     * their _50 tints, and all seven bars take _50 tints. Its label and value use colorId and the
     * other twelve texts use selectedItem. Its _selected layout replaces its plain one, and its
     * icon plays the bounce animation. The other six tile handlers repeat these steps for their
     * own tile.
     */
    private fun lateInDaysClick(){
        iv_late_in_days.setOnClickListener {

            // Each tile has a fixed colour: yellow, home_green, home_blue, home_red_2, purple,
            // home_orange or green, each with a _50 twin. Every handler sets all seven icons, so
            // none keeps a tint from an earlier tap.
            ImageViewCompat.setImageTintList(
                iv_late_in_days, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.yellow
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                iv_late_in_hour, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_green_50
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                iv_early_out_day, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_blue_50
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                iv_early_out_hour, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_red_2_50
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                iv_extra_hour, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.purple_50
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                iv_shorfall, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_orange_50
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                iv_total_hour, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.green_50
                    )
                )
            );

            // Even the chosen tile's bar stays at yellow_50; bars reach their full tints only in
            // summaryClickHandler.
            ViewCompat.setBackgroundTintList(
                v_lid, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.yellow_50
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                v_lih, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_green_50
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                v_eod, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_blue_50
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                v_eoh, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_red_2_50
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                v_eh, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.purple_50
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                v_sf, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_orange_50
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                v_th, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.green_50
                    )
                )
            );

            // colorId goes to this tile's label and value, and selectedItem to the other twelve
            // text views.
            tv_lid.setTextColor(ContextCompat.getColor(requireActivity(),colorId))
            tv_lih.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_eod.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_eh.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_sf.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_th.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(),colorId))
            tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))

            // After this block, ll_late_in_days_selected is the only one of the seven _selected
            // layouts still showing.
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

            // The animation is loaded again on each tap and plays on the tapped icon only.
            val myAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)

            iv_late_in_days.startAnimation(myAnim)

        }
    }

    /**
     * Highlights the late-in-hour tile with the same steps as lateInDaysClick. Its icon takes full
     * home_green, and the other six icons and all seven bars take their _50 tints.
     */
    private fun lateInHourClick(){
        iv_late_in_hour.setOnClickListener {

            ImageViewCompat.setImageTintList(
                iv_late_in_days, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.yellow_50
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                iv_late_in_hour, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_green
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                iv_early_out_day, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_blue_50
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                iv_early_out_hour, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_red_2_50
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                iv_extra_hour, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.purple_50
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                iv_shorfall, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_orange_50
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                iv_total_hour, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.green_50
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                v_lid, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.yellow_50
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                v_lih, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_green_50
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                v_eod, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_blue_50
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                v_eoh, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_red_2_50
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                v_eh, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.purple_50
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                v_sf, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_orange_50
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                v_th, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.green_50
                    )
                )
            );

            tv_lid.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            // tv_lih and tv_lih_value take colorId; the other twelve texts take selectedItem.
            tv_lih.setTextColor(ContextCompat.getColor(requireActivity(),colorId))
            tv_eod.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_eh.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_sf.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_th.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(),colorId))
            tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))

            // After this block, the late-in-hour tile is the only tile showing its _selected
            // layout.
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

            val myAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)

            iv_late_in_hour.startAnimation(myAnim)

        }
    }

    /**
     * Highlights the early-out-day tile with the same steps. Its icon takes full home_blue, and
     * the other six icons and all seven bars take their _50 tints.
     */
    private fun earlyOutDaysClick() {
        iv_early_out_day.setOnClickListener {
            ImageViewCompat.setImageTintList(iv_late_in_days
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))

            ImageViewCompat.setImageTintList(iv_late_in_hour
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))

            ImageViewCompat.setImageTintList(iv_early_out_day
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue)))

            ImageViewCompat.setImageTintList(iv_early_out_hour
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))

            ImageViewCompat.setImageTintList(iv_extra_hour
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))

            ImageViewCompat.setImageTintList(iv_shorfall
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))

            ImageViewCompat.setImageTintList(iv_total_hour
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))

            ViewCompat.setBackgroundTintList(v_lid
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))

            ViewCompat.setBackgroundTintList(v_lih
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))

            ViewCompat.setBackgroundTintList(v_eod
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))

            ViewCompat.setBackgroundTintList(v_eoh
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))

            ViewCompat.setBackgroundTintList(v_eh
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))

            ViewCompat.setBackgroundTintList(v_sf
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))

            ViewCompat.setBackgroundTintList(v_th
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))

            tv_lid.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_lih.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            // tv_eod and tv_eod_value take colorId here.
            tv_eod.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_sf.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_th.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))

            tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))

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

            // The bounce plays on iv_early_out_day only.
            val animation: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)
            iv_early_out_day.startAnimation(animation)
        }
    }

    /**
     * Holds summaryClickHandler, which works on the fragment passed in instead of an instance
     * receiver.
     */
    companion object {

        /**
         * Puts every tile back to the unselected look. All seven icons and bars get their full
         * tints, all fourteen label and value texts get colorId, every plain layout is shown and
         * every _selected layout is hidden. Unlike the tile handlers, it plays no animation. It
         * reads colorId from the fragment, so it depends on onCreateView having set that field.
         */
        private fun summaryClickHandler(fragment: MyEmpAttendanceSummary, it: View) {
            ImageViewCompat.setImageTintList(
                fragment.iv_late_in_days, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.yellow
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                fragment.iv_late_in_hour, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.home_green
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                fragment.iv_early_out_day, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.home_blue
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                fragment.iv_early_out_hour, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.home_red_2
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                fragment.iv_extra_hour, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.purple
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                fragment.iv_shorfall, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.home_orange
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                fragment.iv_total_hour, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.green
                    )
                )
            );

            // Bars get their full tints here, the only place in this class that does so.
            ViewCompat.setBackgroundTintList(
                fragment.v_lid, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.yellow
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                fragment.v_lih, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.home_green
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                fragment.v_eod, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.home_blue
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                fragment.v_eoh, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.home_red_2
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                fragment.v_eh, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.purple
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                fragment.v_sf, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.home_orange
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                fragment.v_th, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.green
                    )
                )
            );

            // colorId is used here rather than selectedItem, so every tile's text matches the
            // colour a tile handler gives only the tapped tile.
            fragment.tv_lid.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))
            fragment.tv_lih.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))
            fragment.tv_eod.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))
            fragment.tv_eoh.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))
            fragment.tv_eh.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))
            fragment.tv_sf.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))
            fragment.tv_th.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))
            fragment.tv_lid_value.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))
            fragment.tv_lih_value.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))
            fragment.tv_eod_value.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))
            fragment.tv_eoh_value.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))
            fragment.tv_eh_value.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))
            fragment.tv_sf_value.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))
            fragment.tv_th_value.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))

            // All seven plain layouts are shown and all _selected layouts hidden, so no tile stays
            // highlighted.
            fragment.ll_late_in_days.visibility = View.VISIBLE
            fragment.ll_late_in_days_selected.visibility = View.GONE

            fragment.ll_late_in_hour.visibility = View.VISIBLE
            fragment.ll_late_in_hour_selected.visibility = View.GONE

            fragment.ll_early_out_day.visibility = View.VISIBLE
            fragment.ll_early_out_day_selected.visibility = View.GONE

            fragment.ll_early_out_hour.visibility = View.VISIBLE
            fragment.ll_early_out_hour_selected.visibility = View.GONE

            fragment.ll_extra_hour.visibility = View.VISIBLE
            fragment.ll_extra_hour_selected.visibility = View.GONE

            fragment.ll_shorfall.visibility = View.VISIBLE
            fragment.ll_shorfall_selected.visibility = View.GONE

            fragment.ll_total_hour.visibility = View.VISIBLE
            fragment.ll_total_hour_selected.visibility = View.GONE
        }
    }

    //Listener To all items to display what item is clicked
    private fun earlyOutHourClick() {
        // Highlights the early-out-hour tile with the same steps. Its icon takes full home_red_2,
        // and the other six icons and all seven bars take their _50 tints.
        iv_early_out_hour.setOnClickListener {
            ImageViewCompat.setImageTintList(iv_late_in_days
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))

            ImageViewCompat.setImageTintList(iv_late_in_hour
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))

            ImageViewCompat.setImageTintList(iv_early_out_day
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))

            ImageViewCompat.setImageTintList(iv_early_out_hour
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2)))

            ImageViewCompat.setImageTintList(iv_extra_hour
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))

            ImageViewCompat.setImageTintList(iv_shorfall
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))

            ImageViewCompat.setImageTintList(iv_total_hour
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))

            ViewCompat.setBackgroundTintList(v_lid
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))

            ViewCompat.setBackgroundTintList(v_lih
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))

            ViewCompat.setBackgroundTintList(v_eod
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))

            ViewCompat.setBackgroundTintList(v_eoh
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))

            ViewCompat.setBackgroundTintList(v_eh
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))

            ViewCompat.setBackgroundTintList(v_sf
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))

            ViewCompat.setBackgroundTintList(v_th
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))

            tv_lid.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_lih.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eod.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            // tv_eoh and tv_eoh_value take colorId here.
            tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_eh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_sf.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_th.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))

            tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))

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

            val animation: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)
            iv_early_out_hour.startAnimation(animation)
        }
    }

    /**
     * Highlights the extra-hours tile with the same steps. Its icon takes full purple, and the
     * other six icons and all seven bars take their _50 tints.
     */
    private fun extraHoursClick() {
        iv_extra_hour.setOnClickListener {
            ImageViewCompat.setImageTintList(iv_late_in_days
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))

            ImageViewCompat.setImageTintList(iv_late_in_hour
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))

            ImageViewCompat.setImageTintList(iv_early_out_day
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))

            ImageViewCompat.setImageTintList(iv_early_out_hour
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))

            ImageViewCompat.setImageTintList(iv_extra_hour
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple)))

            ImageViewCompat.setImageTintList(iv_shorfall
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))

            ImageViewCompat.setImageTintList(iv_total_hour
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))

            ViewCompat.setBackgroundTintList(v_lid
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))

            ViewCompat.setBackgroundTintList(v_lih
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))

            ViewCompat.setBackgroundTintList(v_eod
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))

            ViewCompat.setBackgroundTintList(v_eoh
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))

            ViewCompat.setBackgroundTintList(v_eh
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))

            ViewCompat.setBackgroundTintList(v_sf
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))

            ViewCompat.setBackgroundTintList(v_th
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))

            tv_lid.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_lih.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eod.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            // tv_eh and tv_eh_value take colorId here.
            tv_eh.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_sf.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_th.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))

            tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))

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

            val animation: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)
            iv_extra_hour.startAnimation(animation)
        }
    }

    // Highlights the shortfall tile and resets all other tiles to their normal state.
    private fun shortfallClick() {
        iv_shorfall.setOnClickListener {
            ImageViewCompat.setImageTintList(
                iv_late_in_days,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.yellow_50)
                )
            )
            ImageViewCompat.setImageTintList(
                iv_late_in_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_green_50)
                )
            )
            ImageViewCompat.setImageTintList(
                iv_early_out_day,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_blue_50)
                )
            )
            ImageViewCompat.setImageTintList(
                iv_early_out_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)
                )
            )
            ImageViewCompat.setImageTintList(
                iv_extra_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.purple_50)
                )
            )
            // Only this icon takes the full home_orange. v_sf below still gets home_orange_50, as
            // every bar does in a tile handler.
            ImageViewCompat.setImageTintList(
                iv_shorfall,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_orange)
                )
            )
            ImageViewCompat.setImageTintList(
                iv_total_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.green_50)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_lid,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.yellow_50)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_lih,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_green_50)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_eod,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_blue_50)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_eoh,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_eh,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.purple_50)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_sf,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_orange_50)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_th,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.green_50)
                )
            )

            tv_lid.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_lih.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_eod.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_eoh.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_eh.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            // tv_sf and tv_sf_value take colorId; the other twelve texts take selectedItem.
            tv_sf.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    colorId
                )
            )

            tv_th.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_lid_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_lih_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_eod_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_eoh_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_eh_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_sf_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    colorId
                )
            )

            tv_th_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            // After this block, ll_shorfall_selected is the only _selected layout showing.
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

            // A fresh bounce animation is loaded for this tap and played on the shortfall icon.
            iv_shorfall.startAnimation(
                AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.bounce
                )
            )
        }
    }

    // Highlights the total hours tile and resets all other tiles to their normal state.
    private fun totalHoursClick() {
        iv_total_hour.setOnClickListener {
            ImageViewCompat.setImageTintList(
                iv_late_in_days,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.yellow_50)
                )
            )
            ImageViewCompat.setImageTintList(
                iv_late_in_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_green_50)
                )
            )
            ImageViewCompat.setImageTintList(
                iv_early_out_day,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_blue_50)
                )
            )
            ImageViewCompat.setImageTintList(
                iv_early_out_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)
                )
            )
            ImageViewCompat.setImageTintList(
                iv_extra_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.purple_50)
                )
            )
            ImageViewCompat.setImageTintList(
                iv_shorfall,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_orange_50)
                )
            )
            // Only this icon takes full green; v_th keeps green_50 like every other bar.
            ImageViewCompat.setImageTintList(
                iv_total_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.green)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_lid,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.yellow_50)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_lih,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_green_50)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_eod,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_blue_50)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_eoh,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_eh,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.purple_50)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_sf,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.home_orange_50)
                )
            )

            ViewCompat.setBackgroundTintList(
                v_th,
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.green_50)
                )
            )

            tv_lid.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_lih.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_eod.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_eoh.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_eh.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_sf.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            // tv_th and tv_th_value take colorId here.
            tv_th.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    colorId
                )
            )

            tv_lid_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_lih_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_eod_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_eoh_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_eh_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_sf_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    selectedItem
                )
            )

            tv_th_value.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    colorId
                )
            )

            // After this block, the total-hours tile is the only tile showing its _selected
            // layout.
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
            iv_total_hour.startAnimation(
                AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.bounce
                )
            )
        }
    }

    /**
     * Installs a fresh day-list adapter over result on each non-empty report reply. Its click
     * copies the tapped record's thirteen fields into the detail panel, the same views the report
     * listener fills from record 0.
     */
    private fun setAdapter(result: List<GetAttendanceSummaryReportForEmployeeModel.ListOfRecord>) {

        // Only onSingleItemClick does any work; the long-click and GRN callbacks are left empty.
        val click = object : CustomListItemClick {
            override fun onSingleItemClick(view: View, pos: Int) {
                // tv_shift_time gets shiftTiming, as on the first load. If result[pos] is null,
                // every field below is set to null, which a TextView shows as empty text.
                tv_shift_time.text = result[pos]?.shiftTiming
                tv_time_in.text = result[pos]?.timeIn
                tv_shift_start_time.text = result[pos]?.shiftStartTime
                tv_time_out.text = result[pos]?.timeOut
                tv_shift_end_time.text = result[pos]?.shiftEndTime
                tv_late_in_hours.text = result[pos]?.lateIn
                tv_shift_hours.text = result[pos]?.shiftHours
                tv_early_out_hours.text = result[pos]?.earlyOut
                tv_attendance.text = result[pos]?.attendanceType
                tv_extra_hours.text = result[pos]?.extraHours
                tv_attendance_status.text = result[pos]?.attendanceStatus
                tv_shortfall_hours.text = result[pos]?.shortFall
                tv_total_worked_hours.text = result[pos]?.totalHours
            }

            override fun onLongSingleItemClick(view: View, pos: Int) {}
            override fun onSingleItemClickGRN(
                view: View,
                position: Int,
                listOfPOList: MutableList<POListByUserModel.Results?>?
            ) {
            }
        }

        // Stored in the adapter field, replacing the adapter built for the previous reply; until
        // the first such reply, reading that lateinit field throws. The listener captures this
        // same result list, so pos indexes into it, and a pos outside the list throws
        // IndexOutOfBoundsException.
        adapter = MYEMPASDaysOfWeekAdapter(
            requireActivity(),
            result,
            click
        )
        rc_week_days.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Installs a fresh employee-list adapter over every result from the report reply. Each tap
     * builds a MyEmpAttendanceSummarySetAdapterMyEmployeesClick from the full result list and this
     * fragment, then hands it the view and position.
     */
    private fun setAdapterMyEmployees(result: List<GetAttendanceSummaryReportForEmployeeModel.Result>) {

        val click = object : CustomListItemClick {
            override fun onSingleItemClick(view: View, pos: Int) {
                // A pos outside result throws IndexOutOfBoundsException.
                MyEmpAttendanceSummarySetAdapterMyEmployeesClick(result, this@MyEmpAttendanceSummary).onSingleItemClick(view, pos)
            }

            override fun onLongSingleItemClick(view: View, pos: Int) {}
            override fun onSingleItemClickGRN(
                view: View,
                position: Int,
                listOfPOList: MutableList<POListByUserModel.Results?>?
            ) {
            }
        }

        // Replaces any earlier employee adapter, so the list reflects the latest non-empty report
        // reply.
        adapterMEMP = ASMyEMPAdapter(
            requireActivity(),
            result,
            click
        )
        rc_employees_list.adapter = adapterMEMP
        adapterMEMP.notifyDataSetChanged()
    }
}
