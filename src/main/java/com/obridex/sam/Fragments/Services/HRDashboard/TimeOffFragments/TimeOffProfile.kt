/*
 * Shows an employee's time-off profile: a calendar with weekends and holidays marked in red, a
 * horizontal list of upcoming holidays, and annual and sick leave counts with percentages on the
 * timer1 and timer2 MyProgress views. onCreateView reads the user id from the first AccountManager
 * account of this app's type, passes it through ConstantFunctions.removeLeadingZeros, and queues
 * two Volley requests: one for holidays and one for combined annual and sick accrual bookings.
 * Every listener reads a JSON envelope with StatusCode and ErrorMessage, maps a 200 body with Gson
 * into a model, and otherwise may show a login error dialog. The balance requests chain into a
 * second accrual request that supplies the total for the percentage. Three loaded flags decide
 * when the holidays response may hide the spinner overlay.
 */
package com.obridex.sam.Fragments.Services.HRDashboard.TimeOffFragments

import android.accounts.Account
import android.accounts.AccountManager
import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.microsoft.graph.models.Event
import com.obridex.sam.Adapters.MSAdapters.EventListAdapter
import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.TimeOff.TimeOffProfile.UpComingHolidaysAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.MyProgress
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Interfaces.OnReceiveCalenderEvents
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.MSModel.MSCalendarModel
import com.obridex.sam.Models.Services.HR.TimeOff.LeaveHistory.GetAnnualAndSickAccuralLeavesModel
import com.obridex.sam.Models.Services.HR.TimeOff.TimeOffProfile.GetAcuralLeavesModel
import com.obridex.sam.Models.Services.HR.TimeOff.TimeOffProfile.GetAllHolidaysModel
import com.obridex.sam.Models.Services.HR.TimeOff.TimeOffProfile.GetTotalLeavesModel
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import com.obridex.sam.events.calendar.FontsManager
import com.obridex.sam.events.calendar.utils.EventsCalendarUtil
import com.obridex.sam.events.calendar.views.EventsCalendar

import java.util.Calendar

import org.json.JSONObject

/**
 * Fragment that also serves as the EventsCalendar callback, handed to setCallback in
 * addEventsToCalendar, and as an OnReceiveCalenderEvents receiver. Its view fields are lateinit
 * and assigned in init, so each request method must run after init; touching spin_kit earlier
 * throws UninitializedPropertyAccessException.
 */
class TimeOffProfile : Fragment(), OnReceiveCalenderEvents, EventsCalendar.Callback {

    /**
     * Rows given to EventListAdapter in addEventsToList; while this is null, no adapter is built
     * there.
     */
    private var mEventList: List<MSCalendarModel.Vale>? = null
    /**
     * Time zone name chosen in onCreate: either the TIME_ZONE default or the fragment argument
     * stored under a key equal to that same string.
     */
    private var mTimeZone: String? = null
    lateinit var sharedPreferences: SharedPreferences
    /**
     * spin_kit and rl_bg together form the loading overlay; each request method shows both before
     * queuing, and each error listener hides both.
     */
    lateinit var spin_kit: SpinKitView
    lateinit var rl_bg: RelativeLayout
    lateinit var eventsCalendar: EventsCalendar
    lateinit var tv_sick_leave_days: TextView
    lateinit var tv_sick_leave_unit: TextView
    lateinit var tv_annual_leave_days: TextView
    lateinit var tv_annual_leave_unit: TextView
    lateinit var tv_total_annual_leaves: TextView
    lateinit var total_sick_leave: TextView
    /**
     * timer1 receives the annual percentage and timer2 the sick percentage, both through
     * secondaryProgress.
     */
    lateinit var timer1: MyProgress
    lateinit var timer2: MyProgress
    /**
     * Horizontal holiday list; init gives it a layout manager and settingHolidayAdapter gives it
     * an adapter.
     */
    lateinit var rc_upcoming_time_off_list: RecyclerView
    /**
     * Set true at the start of the gettingAnnualLeave response, before any parsing. The holidays
     * listener reads it to decide whether it may hide the overlay.
     */
    private var annualLeaveLoaded = false
    /**
     * Set true by the gettingSickLeave response listener, whatever that response contains.
     */
    private var sickLeaveLoaded = false
    /**
     * Set by the holidays listener. Every assignment to these three flags writes true, so once a
     * flag turns true it stays true for the life of this fragment instance.
     */
    private var allHolidaysLoaded = false
    private var onReceive: OnReceiveCalenderEvents? = null

    /**
     * Serves both as the default mTimeZone value and as the argument key read in onCreate.
     */
    private val TIME_ZONE = "Arabian Standard Time"

    /**
     * Builds the view and starts the data loads in one pass. The requests are queued before the
     * view is returned, and their listeners use the fields bound in init, so init has to run
     * first.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Preferences are opened in MODE_PRIVATE under Prefs.PREF_NAME.
        sharedPreferences = requireActivity().getSharedPreferences(
            Prefs.PREF_NAME,
            Context.MODE_PRIVATE
        )
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        // Inflate the layout for this fragment
        val root =
            inflater.inflate(R.layout.layout_time_off_profile_fragment, container, false)

        // init must come before the request calls below, because each of them sets spin_kit and
        // rl_bg visibility as its first step.
        init(root)
        // Stays empty when no account of this type exists. accounts[0] then throws
        // ArrayIndexOutOfBoundsException, the empty catch swallows it, and the requests go out
        // with an empty id.
        var loggedInUsername = ""
        val am: AccountManager = AccountManager.get(requireContext())
        try {
            // Only the first account of type com.obridex.sam is read. Its ConstantValues.userId
            // user data becomes the id.
            val accounts: Array<Account> = am.getAccountsByType("com.obridex.sam")
            val obj = am.getUserData(accounts[0], ConstantValues.userId) //get the user id
            loggedInUsername = obj

        } catch (ignored: Exception) {
        }

        // This stripped id is the one value every request in this class sends, including the
        // chained accrual requests.
        val modifiedUserId = ConstantFunctions.removeLeadingZeros(loggedInUsername)

        // The two requests are queued back to back and can answer in either order. The accrual
        // listener hides the overlay on any response. The holidays listener hides it only when
        // sickLeaveLoaded and annualLeaveLoaded are both true.
        gettingAllHolidays(modifiedUserId)

        // This single request fills both the annual and the sick views, and both percentages.
        getAnnualAndSickAccuralLeaves(modifiedUserId)

        return root

    }

    /**
     * Binds each lateinit view field from root. Until this runs, reading any of those fields
     * throws.
     */
    fun init(root: View) {
        rl_bg = root.findViewById(R.id.rl_bg)
        spin_kit = root.findViewById(R.id.spin_kit)
        eventsCalendar = root.findViewById(R.id.eventsCalendar)
        tv_annual_leave_days = root.findViewById(R.id.tv_annual_leave_days)
        tv_annual_leave_unit = root.findViewById(R.id.tv_annual_leave_unit)
        tv_sick_leave_days = root.findViewById(R.id.tv_sick_leave_days)
        tv_sick_leave_unit = root.findViewById(R.id.tv_sick_leave_unit)
        tv_total_annual_leaves = root.findViewById(R.id.tv_total_annual_leaves)
        total_sick_leave = root.findViewById(R.id.total_sick_leave)
        timer1 = root.findViewById(R.id.timer1)
        timer2 = root.findViewById(R.id.timer2)
        rc_upcoming_time_off_list = root.findViewById(R.id.rc_upcoming_time_off_list)
        // Uses HORIZONTAL with reverseLayout false, so holidays run left to right in adapter
        // order.
        val linearLayoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rc_upcoming_time_off_list.layoutManager = linearLayoutManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Default first, so the value is set even when the fragment has no arguments.
        mTimeZone = TIME_ZONE
        if (arguments != null) {
            // If arguments exist but hold no string under that key, getString returns null and
            // mTimeZone becomes null, replacing the default.
            mTimeZone = arguments?.getString(TIME_ZONE)
        }
    }

    /**
     * Events delivered through OnReceiveCalenderEvents are dropped. The parameter shadows the
     * mEventList field, and nothing is stored.
     */
    override fun onReceive(mEventList: List<Event>) {}


    /**
     * On the UI thread, hides the overlay and, when mEventList is set, builds an EventListAdapter
     * over it. Exceptions thrown while this method schedules the block are printed and swallowed.
     */
    private fun addEventsToList() {
        try {
            // activity is null once the fragment is detached; the ?. then skips the whole block.
            activity?.runOnUiThread {
                rl_bg.visibility = View.GONE
                spin_kit.visibility = View.GONE
                val prettyJson = ObjectMapper().writeValueAsString(mEventList)
                var adapter: EventListAdapter? = null
                if (mEventList != null) {
                    // The !! follows the null check above. mEventList is a mutable property, so
                    // the compiler cannot smart-cast it.
                    adapter = EventListAdapter(requireActivity(), mEventList!!,
                        object : CustomListItemClick {
                            // All three click callbacks are empty, so taps and long presses on
                            // event rows do nothing.
                            override fun onSingleItemClickGRN(
                                view: View,
                                position: Int,
                                listOfPOList: MutableList<POListByUserModel.Results>?
                            ) {
                            }

                            override fun onLongSingleItemClick(view: View?, position: Int) {
                            }

                            override fun onSingleItemClick(view: View?, position: Int) {
                            }

                        })
                }

                // Runs only when the adapter was built; adapter?. skips the call when mEventList
                // was null.
                adapter?.notifyDataSetChanged()

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Configures the calendar, marks every Saturday and Sunday in the next two years and each
     * dated holiday, then builds the calendar view.
     */
    private fun addEventsToCalendar(holidayList: List<GetAllHolidaysModel.Result>) {
        try {
            // Activity.runOnUiThread runs the block at once when called on the main thread, so
            // exceptions thrown inside it reach the catch below. From another thread the block is
            // posted, and its exceptions bypass that catch.
            activity?.runOnUiThread {
                //  getting today calendar instance
                val today = Calendar.getInstance()

                //  max date two years from today, in order to set the limits
                val max = Calendar.getInstance()
                // max is today with 2 added to the YEAR field. The weekend marks below span the
                // same two-year window.
                max.add(Calendar.YEAR, 2)

                //  setting the calendar settings with one callback function which extends from CalendarCallback
                eventsCalendar
                    //  single selection mode, to allow only pick on day from the calendar
                    .setSelectionMode(eventsCalendar.SINGLE_SELECTION)
                    //  setting today date to highlight the date
                    .setToday(today)
                    //  setting date range, allow only navigations between today and max date
                    .setMonthRange(today, max)
                    //  setting first week day, in this case to sunday
                    .setWeekStartDay(Calendar.SUNDAY, false)
                    //  enabling this flag, the bold properties of the selected days will be activate
                    .setIsBoldTextOnSelectionEnabled(true)
                    //  setting different font type properties
                    .setDatesTypeface(
                        FontsManager.getTypeface(
                            FontsManager.OPENSANS_REGULAR,
                            activity
                        )
                    )
                    .setMonthTitleTypeface(
                        FontsManager.getTypeface(
                            FontsManager.OPENSANS_SEMIBOLD,
                            activity
                        )
                    )
                    .setWeekHeaderTypeface(
                        FontsManager.getTypeface(
                            FontsManager.OPENSANS_REGULAR,
                            activity
                        )
                    )
                    //  setting the event callback, in this case the class which extends from the parent
                    .setCallback(this)
                    .build() //  and build the calendar view

                // c.time is now, and add2YearsInSelectedDate supplies the end point.
                // saturdaySundayCount returns the dates looped over below, which are
                // java.util.Date values because each is assigned to Calendar.time.
                val c = Calendar.getInstance()
                val saturdaysAndSundaysDateList =
                    ConstantFunctions.saturdaySundayCount(
                        c.time,
                        ConstantFunctions.add2YearsInSelectedDate(c.time, c)
                    )

                //  travel between the days of week and add all saturday and sunday
                for (fakeEvent in saturdaysAndSundaysDateList) {
                    // A fresh Calendar for each date, because reusing one would pass the same
                    // mutable object to every addEvent call.
                    val date = Calendar.getInstance()
                    date.time = fakeEvent

                    // Weekends and holidays share the home_red color, so the calendar shows no
                    // difference between them.
                    eventsCalendar.addEvent(
                        date, ContextCompat.getColor(
                            requireActivity(),
                            R.color.home_red
                        )
                    )
                }

                holidayList.forEach {
                    //  mark every holiday that has a date in the calendar
                    if (it.date != null) {
                        // partDateTime turns the holiday's date into the Date set here; holidays
                        // without a date were skipped by the check above.
                        val date = Calendar.getInstance()
                        date.time = ConstantFunctions.partDateTime(it.date)
                        eventsCalendar.addEvent(
                            date,
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.home_red
                            )
                        )
                    }
                }

                // This setCallback and build pair runs after all the addEvent calls, whereas the
                // first build in the chain above ran before any event was added.
                eventsCalendar
                    .setCallback(this)
                    .build()

                val currentDateToFilterFromSelectedRange = Calendar.getInstance()
                val mapper = ObjectMapper()
            }
        } catch (e: Exception) {
            // Prints and swallows the exception, so a failure here leaves the calendar unmarked
            // with no message to the user.
            e.printStackTrace()
        }
    }

    /**
     * A tap on a day does nothing; only long presses and month changes are logged.
     */
    override fun onDaySelected(selectedDate: Calendar) {}

    override fun onDayLongPressed(selectedDate: Calendar) {
        // Logs the long-pressed date, formatted as DD_MM_YYYY, under the LONG CLICKED tag at error
        // level.
        Log.e("LONG CLICKED", EventsCalendarUtil.getDateString(selectedDate, EventsCalendarUtil.DD_MM_YYYY))
    }

    /**
     * Logs only a fixed marker; the new month start date is not used.
     */
    override fun onMonthChanged(monthStartDate: Calendar) {
        Log.e("MON", "CHANGED")
    }

    /**
     * Fetches the annual leave balance. On a 200 response it sets the unit, queues
     * gettingAcuralAnnualLeave with the balance, and animates the count. This listener does not
     * hide the overlay itself; the error listener, the chained request or another response does
     * that.
     */
    private fun gettingAnnualLeave(modifiedUserId: String) {
        try {

            // The overlay is shown before queuing and stays up until some listener hides it.
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url = APIURLS.GetAnnualLeaves
            val jsonObjectRequest = object : Response.Listener<JSONObject?> {
                override fun onResponse(response: JSONObject?) {

                    // Set before the null and status checks, so a null body or an error still
                    // counts as loaded for the holidays listener.
                    annualLeaveLoaded = true


                    if (
                        response != null
                    ) {
                        // A substring test on the serialized JSON; a body without the text
                        // StatusCode falls through and nothing at all happens.
                        if (response.toString().contains("StatusCode")) {


                            // The body is parsed into a fresh JSONObject to read the two fields.
                            // get throws JSONException when either key is missing at the top
                            // level, for example when StatusCode appears only in nested content.
                            val jsonObject2 = JSONObject(response.toString())
                            val errorMsg = jsonObject2.get("ErrorMessage")
                            val statusCode = jsonObject2.get("StatusCode")

                            // A detached fragment drops the response without touching any view.
                            if (activity != null) {
                                // statusCode is typed Any, so == calls equals against a boxed Int.
                                // The JSON number 200 matches, but a string "200" does not and
                                // goes to the error branch.
                                if ((statusCode == 200)) {

                                    val res = Gson().fromJson(
                                        response.toString(),
                                        GetTotalLeavesModel.Base::class.java
                                    )
                                    // Only the last balance entry is used: for a results list of
                                    // size 3 that is index 2. A null or empty list leaves the
                                    // annual views unchanged.
                                    val LeaveBalances = res?.result?.data?.d?.results
                                    if (LeaveBalances != null && LeaveBalances.isNotEmpty()) {
                                        val entitlement = LeaveBalances[LeaveBalances.size - 1]
                                        val get: String? = entitlement?.balance
                                        val unit: String? = LeaveBalances[LeaveBalances.size - 1]?.timeUnit

                                        if (get != null) {
                                            tv_annual_leave_unit.text = unit

                                            // The balance string is passed on unchanged.
                                            // gettingAcuralAnnualLeave divides it by the accrued
                                            // total to get timer1's percentage.
                                            gettingAcuralAnnualLeave(modifiedUserId, get)

                                            // get.toInt() expects a whole-number string; the
                                            // animation then counts tv_annual_leave_days from 0 up
                                            // to the balance.
                                            startCountAnimation(get.toInt(), tv_annual_leave_days)
                                        }
                                    }

                                } else {

                                    // A "value" substring marks a structured error body, which is
                                    // parsed as ErrorModel.Base. A failure without that marker
                                    // goes to the else branch and shows ErrorMessage at once.
                                    if (response.toString().contains("value")) {
                                        val res =
                                            Gson().fromJson(
                                                response.toString(),
                                                ErrorModel.Base::class.java
                                            )

                                        if (view != null) {
                                            var isResumeByParent = false
                                            // hasWindowFocus reports focus on the window holding a
                                            // view, so any child answering true means this
                                            // fragment's window is focused. If the root has no
                                            // children, the loop finds nothing and no dialog
                                            // appears.
                                            val iterator: Iterator<View> = (view as ViewGroup).children.iterator()
                                            while (iterator.hasNext()) {
                                                if (iterator.next().hasWindowFocus()) {
                                                    isResumeByParent = true
                                                    break
                                                }
                                            }
                                            if (isResumeByParent) {
                                                // The nested error.message.value wins. If result
                                                // exists but that message is null, no dialog is
                                                // shown; only a null result falls back to the
                                                // ErrorMessage field.
                                                if (res?.result != null){
                                                    val message = res?.result?.error?.message?.value
                                                    if (message != null) {
                                                        ConstantFunctions.showLoginErrorDialog(
                                                            message,
                                                            requireActivity()
                                                        )
                                                    }
                                                }else{
                                                    ConstantFunctions.showLoginErrorDialog(
                                                        errorMsg.toString(),
                                                        requireActivity()
                                                    )
                                                }

                                            }
                                        }

                                    } else {
                                        // Without the "value" marker, ErrorMessage is shown
                                        // directly, with no window-focus check.
                                        ConstantFunctions.showLoginErrorDialog(
                                            errorMsg.toString(),
                                            requireActivity()
                                        )
                                    }
                                }
                            }

                        }
                    }
                }
            }

            // A network error or timeout only hides the overlay, with no message.
            // annualLeaveLoaded stays false, so the holidays listener will not hide the overlay
            // afterwards.
            val errorListener = Response.ErrorListener {
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
            }

            // Despite its name, the variable holds one request: AnnualLeaveRequest built from the
            // id, this fragment, the URL and both listeners.
            val requestQueue = AnnualLeaveRequest(
                modifiedUserId,
                this,
                url,
                jsonObjectRequest,
                errorListener
            )

            // Volley's DefaultRetryPolicy takes a 100000 ms initial timeout, 0 retries and a
            // backoff multiplier of 1. That gives a single attempt lasting up to 100 seconds
            // before the error listener runs.
            requestQueue.retryPolicy = DefaultRetryPolicy(
                100000, /*time to wait request when timeout*/
                0,
                1f
            )

            // The !! throws if AppSingleton returns null. The surrounding catch covers building
            // and queuing only; exceptions in the listeners happen later, after this try has
            // exited.
            AppSingleton.getInstance(requireActivity())!!.addToRequestQueue(requestQueue)
        } catch (e: Exception) {
            // Any failure while setting up is printed. The overlay made visible above then stays
            // shown, because no listener will run.
            e.printStackTrace()
        }
    }

    /**
     * Same flow as gettingAnnualLeave, but for the sick balance: it feeds tv_sick_leave_unit and
     * tv_sick_leave_days and chains into gettingAcuralSickLeave.
     */
    private fun gettingSickLeave(modifiedUserId: String) {
        try {

            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url = APIURLS.GetSickLeaves
            val jsonObjectRequest = object : Response.Listener<JSONObject?> {
                override fun onResponse(response: JSONObject?) {
                    // Set before any parsing, like annualLeaveLoaded, so failures still count as
                    // loaded.
                    sickLeaveLoaded = true
                    if (allHolidaysLoaded && annualLeaveLoaded) {
                    }

                    if (
                        response != null
                    ) {
                        // Envelope handling matches gettingAnnualLeave: a substring test, then
                        // StatusCode and ErrorMessage read from a fresh JSONObject.
                        if (response.toString().contains("StatusCode")) {


                            val jsonObject2 = JSONObject(response.toString())
                            val errorMsg = jsonObject2.get("ErrorMessage")
                            val statusCode = jsonObject2.get("StatusCode")

                            if (activity != null) {
                                if ((statusCode == 200)) {

                                    val res = Gson().fromJson(
                                        response.toString(),
                                        GetTotalLeavesModel.Base::class.java
                                    )
                                    // Again only the last entry is read; a null or empty list
                                    // leaves the sick views unchanged.
                                    val LeaveBalances = res?.result?.data?.d?.results
                                    if (LeaveBalances != null && LeaveBalances.isNotEmpty()) {
                                        val entitlement = LeaveBalances[LeaveBalances.size - 1]
                                        val get: String? = entitlement?.balance
                                        val unit: String? = LeaveBalances[LeaveBalances.size - 1]?.timeUnit

                                        if (get != null) {
                                            tv_sick_leave_unit.text = unit

                                            // The chained request uses this balance to compute
                                            // timer2's percentage.
                                            gettingAcuralSickLeave(modifiedUserId, get)

                                            // The count animates tv_sick_leave_days from 0 up to
                                            // the balance; the balance string must be a whole
                                            // number for toInt.
                                            startCountAnimation(get.toInt(), tv_sick_leave_days)
                                        }
                                    }

                                } else {

                                    if (response.toString().contains("value")) {
                                        val res =
                                            Gson().fromJson(
                                                response.toString(),
                                                ErrorModel.Base::class.java
                                            )

                                        // The same focus rule applies as in the annual listener: a
                                        // dialog appears only while this fragment's window has
                                        // focus.
                                        if (view != null) {
                                            var isResumeByParent = false
                                            val iterator: Iterator<View> = (view as ViewGroup).children.iterator()
                                            while (iterator.hasNext()) {
                                                if (iterator.next().hasWindowFocus()) {
                                                    isResumeByParent = true
                                                    break
                                                }
                                            }
                                            if (isResumeByParent) {
                                                if (res?.result != null){
                                                    val message = res?.result?.error?.message?.value
                                                    if (message != null) {
                                                        ConstantFunctions.showLoginErrorDialog(
                                                            message,
                                                            requireActivity()
                                                        )
                                                    }
                                                }else{
                                                    ConstantFunctions.showLoginErrorDialog(
                                                        errorMsg.toString(),
                                                        requireActivity()
                                                    )
                                                }

                                            }
                                        }

                                    } else {
                                        ConstantFunctions.showLoginErrorDialog(
                                            errorMsg.toString(),
                                            requireActivity()
                                        )
                                    }
                                }
                            }

                        }
                    }
                }
            }

            // On a network error sickLeaveLoaded stays false, which stops the holidays listener
            // from hiding the overlay.
            val errorListener = Response.ErrorListener {
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
            }

            // SickLeaveRequest is built from the same five inputs as the annual request, with the
            // sick URL.
            val requestQueue = SickLeaveRequest(
                modifiedUserId,
                this,
                url,
                jsonObjectRequest,
                errorListener
            )

            // One attempt with a 100 second timeout and no retries.
            requestQueue.retryPolicy = DefaultRetryPolicy(
                100000, /*time to wait request when timeout*/
                0,
                1f
            )

            AppSingleton.getInstance(requireActivity())!!.addToRequestQueue(requestQueue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the accrued sick total and turns the balance get into a whole-number percentage on
     * timer2, and writes the total text.
     */
    private fun gettingAcuralSickLeave(modifiedUserId: String, get: String) {
        try {

            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url = APIURLS.GetAcuralSickLeaves
            val jsonObjectRequest = object : Response.Listener<JSONObject?> {
                override fun onResponse(response: JSONObject?) {

                    // Hidden at the start of every response, before the envelope is checked, so
                    // even an unrecognized body clears the overlay.
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE



                    if (
                        response != null
                    ) {
                        if (response.toString().contains("StatusCode")) {


                            val jsonObject2 = JSONObject(response.toString())
                            val errorMsg = jsonObject2.get("ErrorMessage")
                            val statusCode = jsonObject2.get("StatusCode")

                            if (activity != null) {
                                if ((statusCode == 200)) {

                                    val res = Gson().fromJson(
                                        response.toString(),
                                        GetAcuralLeavesModel.Base::class.java
                                    )
                                    val result = res?.result
                                    if (result != null) {
                                        val bookingAmount = result.bookingAmount

                                        // The total text uses the raw bookingAmount string, before
                                        // any conversion.
                                        total_sick_leave.text = "Total " + result.bookingAmount + " Days"

                                        var totalLeaveLength: Int? = null
                                        if (bookingAmount != null) {
                                            // toInt expects a whole-number string such as "15".
                                            totalLeaveLength = bookingAmount.toInt()
                                        }


                                        var length: Int? = 0
                                        // Integer percentage of the balance over the total: a get
                                        // of "6" and a total of 15 give 600 / 15 = 40. A total
                                        // that is null, 0 or negative gives 0 and avoids dividing
                                        // by zero.
                                        if ((totalLeaveLength != null) && totalLeaveLength > 0) {
                                            length =
                                                (((get.toInt()) * 100) / totalLeaveLength)
                                        } else {
                                            length = 0
                                        }

                                        // The percentage is not capped, so a balance above the
                                        // total, such as 20 of 15, gives 133.
                                        timer2.secondaryProgress = length
                                        timer2.animate()
                                    }

                                } else {

                                    if (response.toString().contains("value")) {
                                        val res =
                                            Gson().fromJson(
                                                response.toString(),
                                                ErrorModel.Base::class.java
                                            )

                                        // Same window-focus gate and message choice as the other
                                        // listeners.
                                        if (view != null) {
                                            var isResumeByParent = false
                                            val iterator: Iterator<View> = (view as ViewGroup).children.iterator()
                                            while (iterator.hasNext()) {
                                                if (iterator.next().hasWindowFocus()) {
                                                    isResumeByParent = true
                                                    break
                                                }
                                            }
                                            if (isResumeByParent) {
                                                if (res?.result != null){
                                                    val message = res?.result?.error?.message?.value
                                                    if (message != null) {
                                                        ConstantFunctions.showLoginErrorDialog(
                                                            message,
                                                            requireActivity()
                                                        )
                                                    }
                                                }else{
                                                    ConstantFunctions.showLoginErrorDialog(
                                                        errorMsg.toString(),
                                                        requireActivity()
                                                    )
                                                }

                                            }
                                        }

                                    } else {
                                        // This branch shows ErrorMessage directly, with no focus
                                        // check.
                                        ConstantFunctions.showLoginErrorDialog(
                                            errorMsg.toString(),
                                            requireActivity()
                                        )
                                    }
                                }
                            }

                        }
                    }
                }
            }

            // Hides the overlay on a network failure; timer2 keeps whatever value it had.
            val errorListener = Response.ErrorListener {
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
            }

            val requestQueue = SickAccuralLeaveRequest(
                modifiedUserId,
                this,
                url,
                jsonObjectRequest,
                errorListener
            )

            requestQueue.retryPolicy = DefaultRetryPolicy(
                100000, /*time to wait request when timeout*/
                0,
                1f
            )

            // Queued through the same AppSingleton as the other requests in this class.
            AppSingleton.getInstance(requireActivity())!!.addToRequestQueue(requestQueue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches every time account for the user and computes, for the annual and sick accounts, an
     * accrued total and the amount booked up to today. It writes both figures to the views and
     * sets timer1 and timer2 to past over total as a percentage.
     */
    private fun getAnnualAndSickAccuralLeaves(modifiedUserId: String) {
        try {

            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url = APIURLS.GetAnnualAndSickAccuralLeaves
            val jsonObjectRequest = object : Response.Listener<JSONObject?> {
                override fun onResponse(response: JSONObject?) {

                    // Hidden on any response before parsing, whatever the holidays listener
                    // decides later.
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE



                    if (
                        response != null
                    ) {
                        if (response.toString().contains("StatusCode")) {


                            val jsonObject2 = JSONObject(response.toString())
                            val errorMsg = jsonObject2.get("ErrorMessage")
                            val statusCode = jsonObject2.get("StatusCode")

                            if (activity != null) {
                                if ((statusCode == 200)) {

                                    val res = Gson().fromJson(
                                        response.toString(),
                                        GetAnnualAndSickAccuralLeavesModel.Base::class.java
                                    )

                                    val result = res?.result
                                    if (result != null) {
                                        // !! throws NullPointerException when d or its results is
                                        // null. That happens in the listener, outside this
                                        // method's try.
                                        val results = result.d?.results!!

                                        // Declared outside the account loop, so a second account
                                        // of the same type adds to these running sums, and its
                                        // pass rewrites the views with the combined figures.
                                        var totalAnnualBookingAmount = 0
                                        var totalAnnualPastBookingAmount = 0

                                        // The total2 pair holds the sick account's accrued total
                                        // and past amount.
                                        var total2AnnualBookingAmount = 0
                                        var total2AnnualPastBookingAmount = 0

                                        results.forEach {
                                            // Accounts are matched by exact accountType strings;
                                            // any other type is ignored.
                                            if (it.accountType == "Annual_Account_type") {
                                                //Annual Accrual Booking
                                                val annualAccountDetails = it.timeAccountDetails
                                                if (annualAccountDetails != null) {
                                                    // !! requires a results list whenever
                                                    // timeAccountDetails is present. The inner it
                                                    // shadows the account.
                                                    annualAccountDetails.results!!.forEach {
                                                        // Entries with a null bookingType count toward
                                                        // neither sum.
                                                        if (it.bookingType != null) {
                                                            // A null, empty or unparsable annual bookingAmount
                                                            // counts as 0, and a decimal is truncated as in the
                                                            // sick branch: "7.5" gives 7.
                                                            val bookingAmount = it.bookingAmount?.toDoubleOrNull()?.toInt() ?: 0
                                                            // Only ACCRUAL and PERIOD_END_PROCESSING entries add
                                                            // to the annual total: ACCRUAL 10 plus
                                                            // PERIOD_END_PROCESSING "2.5" gives 10 + 2 = 12.
                                                            if ((it.bookingType == "ACCRUAL" || it.bookingType == "PERIOD_END_PROCESSING") && it.bookingAmount != null) {
                                                                totalAnnualBookingAmount += bookingAmount
                                                            }

                                                            //Current and Past Booking Value
                                                            if (it.bookingAmount != null) {
                                                                // The past sum takes any booking type with an amount
                                                                // and a date, not only accrual types.
                                                                if (it.bookingDate != null) {
                                                                    var fStartDate =
                                                                        ConstantFunctions.parseDateToddMMyyyy(it.bookingDate)

                                                                    val currentDateToCompare =
                                                                        ConstantFunctions.currentDateMMM()

                                                                    // The booking date, reformatted by
                                                                    // parseDateToddMMyyyy, is compared with today's date
                                                                    // from currentDateMMM. Entries whose day count comes
                                                                    // out 0 or below add to the past sum.
                                                                    val calculateBetweenDays =
                                                                        ConstantFunctions.daysBetweenTwoDates(
                                                                            fStartDate,
                                                                            currentDateToCompare
                                                                        )

                                                                    if (calculateBetweenDays.toInt() <= 0) {
                                                                        totalAnnualPastBookingAmount += bookingAmount
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                //setting Annual Value to UI
                                                tv_annual_leave_days.text = totalAnnualPastBookingAmount.toString()
                                                // The total shows the summed whole numbers, so
                                                // truncated decimals are already dropped here.
                                                tv_total_annual_leaves.text = "Total " + totalAnnualBookingAmount + " Days"
                                                // The plain text set just above is replaced frame by
                                                // frame by this 0-to-past count over 4 seconds.
                                                startCountAnimation(totalAnnualPastBookingAmount, tv_annual_leave_days)

                                                var length: Int = 0
                                                // Share of the accrued total already booked: a past
                                                // of 12 and a total of 30 give 1200 / 30 = 40. If
                                                // either is 0 or negative, timer1 gets 0.
                                                if (totalAnnualPastBookingAmount > 0 && totalAnnualBookingAmount > 0) {
                                                    length = (totalAnnualPastBookingAmount * 100) / totalAnnualBookingAmount
                                                }

                                                // Set inside the account loop, so with two annual
                                                // accounts timer1 ends with the percentage of the
                                                // combined sums.
                                                timer1.secondaryProgress = length
                                                timer1.animate()



                                            } else if (it.accountType == "SickLeave_Account_Type") {
                                                //Sick Accrual Booking
                                                val sickAccountDetails = it.timeAccountDetails
                                                // Same structure as the annual branch, with its own
                                                // parsing and totals.
                                                if (sickAccountDetails != null) {
                                                    sickAccountDetails.results!!.forEach {
                                                        if (it.bookingType != null) {

                                                            // Sick amounts are parsed separately. An empty
                                                            // string gives 0 and a dot-free string goes through
                                                            // toInt, so "3" gives 3 but a dot-free non-integer
                                                            // throws. A string with a dot is truncated, so "2.5"
                                                            // gives 2 and an unparsable one gives 0.
                                                            var bookingAmount = 0
                                                            if (it.bookingAmount != null) {
                                                                if (it.bookingAmount.length > 0){
                                                                    if(!it.bookingAmount.contains(".")){
                                                                        bookingAmount = it.bookingAmount.toInt()
                                                                    }else{
                                                                        bookingAmount = it.bookingAmount.toDoubleOrNull()?.toInt() ?: 0
                                                                    }
                                                                }
                                                            }

                                                            // Only ACCRUAL counts toward the sick total; unlike
                                                            // the annual branch, PERIOD_END_PROCESSING does not.
                                                            if (it.bookingType == "ACCRUAL" && it.bookingAmount != null) {
                                                                total2AnnualBookingAmount += bookingAmount
                                                            }

                                                            //Current and Past Booking Value
                                                            if (it.bookingAmount != null) {
                                                                if (it.bookingDate != null) {
                                                                    var fStartDate =
                                                                        ConstantFunctions.parseDateToddMMyyyy(it.bookingDate)

                                                                    val currentDateToCompare =
                                                                        ConstantFunctions.currentDateMMM()

                                                                    val calculateBetweenDays =
                                                                        ConstantFunctions.daysBetweenTwoDates(
                                                                            fStartDate,
                                                                            currentDateToCompare
                                                                        )

                                                                    // The same day-count rule as the annual branch
                                                                    // decides which sick amounts count as past.
                                                                    if (calculateBetweenDays.toInt() <= 0) {
                                                                        total2AnnualPastBookingAmount += bookingAmount
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                //setting Sick Value to UI
                                                tv_sick_leave_days.text = total2AnnualPastBookingAmount.toString()
                                                // The total text shows the accrued sick sum;
                                                // total_sick_leave is also written by
                                                // gettingAcuralSickLeave, and the last response to
                                                // arrive wins.
                                                total_sick_leave.text = "Total " + total2AnnualBookingAmount + " Days"
                                                startCountAnimation(total2AnnualPastBookingAmount, tv_sick_leave_days)

                                                var length: Int = 0
                                                // A past of 4 and a total of 10 give 400 / 10 = 40.
                                                // The result is not capped at 100 when past amounts
                                                // exceed accruals.
                                                if (total2AnnualPastBookingAmount > 0 && total2AnnualBookingAmount > 0) {
                                                    length = (total2AnnualPastBookingAmount * 100) / total2AnnualBookingAmount
                                                }

                                                // Rewritten for each sick account that passes
                                                // through the loop, like timer1 above.
                                                timer2.secondaryProgress = length
                                                timer2.animate()
                                            }


                                        }
                                    }


                                } else {

                                    // Error handling is the same as in the single-balance
                                    // listeners: a structured body is shown only under window
                                    // focus.
                                    if (response.toString().contains("value")) {
                                        val res =
                                            Gson().fromJson(
                                                response.toString(),
                                                ErrorModel.Base::class.java
                                            )

                                        if (view != null) {
                                            var isResumeByParent = false
                                            val iterator: Iterator<View> = (view as ViewGroup).children.iterator()
                                            while (iterator.hasNext()) {
                                                if (iterator.next().hasWindowFocus()) {
                                                    isResumeByParent = true
                                                    break
                                                }
                                            }
                                            if (isResumeByParent) {
                                                if (res?.result != null){
                                                    val message = res?.result?.error?.message?.value
                                                    if (message != null) {
                                                        ConstantFunctions.showLoginErrorDialog(
                                                            message,
                                                            requireActivity()
                                                        )
                                                    }
                                                }else{
                                                    ConstantFunctions.showLoginErrorDialog(
                                                        errorMsg.toString(),
                                                        requireActivity()
                                                    )
                                                }

                                            }
                                        }

                                    } else {
                                        ConstantFunctions.showLoginErrorDialog(
                                            errorMsg.toString(),
                                            requireActivity()
                                        )
                                    }
                                }
                            }

                        }
                    }
                }
            }

            // Hides the overlay on failure; the annual and sick views keep their layout values.
            val errorListener = Response.ErrorListener {
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
            }

            // Built with the same five inputs as the other requests.
            val requestQueue = AnnualAndSickAccuralLeavesRequest(
                modifiedUserId,
                this,
                url,
                jsonObjectRequest,
                errorListener
            )

            // 100 second timeout, no retries, backoff 1.
            requestQueue.retryPolicy = DefaultRetryPolicy(
                100000, /*time to wait request when timeout*/
                0,
                1f
            )

            // Queued right after the holidays request from onCreateView.
            AppSingleton.getInstance(requireActivity())!!.addToRequestQueue(requestQueue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the accrued annual total, writes the total text, and sets timer1 to the balance get
     * as a percentage of that total.
     */
    private fun gettingAcuralAnnualLeave(modifiedUserId: String, get: String) {
        try {

            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url = APIURLS.AnnualAcuralLeaves
            val jsonObjectRequest = object : Response.Listener<JSONObject?> {
                override fun onResponse(response: JSONObject?) {

                    // Hidden before parsing, on any response.
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE



                    if (
                        response != null
                    ) {
                        if (response.toString().contains("StatusCode")) {


                            val jsonObject2 = JSONObject(response.toString())
                            val errorMsg = jsonObject2.get("ErrorMessage")
                            val statusCode = jsonObject2.get("StatusCode")

                            if (activity != null) {

                                if ((statusCode == 200)) {

                                    val res = Gson().fromJson(
                                        response.toString(),
                                        GetAcuralLeavesModel.Base::class.java
                                    )
                                    val result = res?.result
                                    if (result != null) {
                                        val bookingAmount = result.bookingAmount

                                        // Uses the raw bookingAmount string, as the sick variant
                                        // does.
                                        tv_total_annual_leaves.text = "Total " + result.bookingAmount + " Days"

                                        var totalLeaveLength: Int? = null
                                        if (bookingAmount != null) {
                                            totalLeaveLength = bookingAmount.toInt()
                                        }


                                        // timer1 changes only when a total was parsed; a null
                                        // bookingAmount leaves its earlier value. With get "9" and
                                        // a total of 18, length is 900 / 18 = 50.
                                        if (totalLeaveLength != null) {
                                            var length: Int = 0
                                            if ((totalLeaveLength != null) && totalLeaveLength > 0) {
                                                length = (((get.toInt()) * 100) / totalLeaveLength)
                                            } else {
                                                length = 0
                                            }

                                            // As in the sick variant, the value is not capped at
                                            // 100.
                                            timer1.secondaryProgress = length
                                            timer1.animate()
                                        }
                                    }




                                } else {

                                    if (response.toString().contains("value")) {
                                        val res =
                                            Gson().fromJson(
                                                response.toString(),
                                                ErrorModel.Base::class.java
                                            )

                                        // Only shows the dialog while this fragment's window has
                                        // focus.
                                        if (view != null) {
                                            var isResumeByParent = false
                                            val iterator: Iterator<View> = (view as ViewGroup).children.iterator()
                                            while (iterator.hasNext()) {
                                                if (iterator.next().hasWindowFocus()) {
                                                    isResumeByParent = true
                                                    break
                                                }
                                            }
                                            if (isResumeByParent) {
                                                if (res?.result != null){
                                                    val message = res?.result?.error?.message?.value
                                                    if (message != null) {
                                                        ConstantFunctions.showLoginErrorDialog(
                                                            message,
                                                            requireActivity()
                                                        )
                                                    }
                                                }else{
                                                    ConstantFunctions.showLoginErrorDialog(
                                                        errorMsg.toString(),
                                                        requireActivity()
                                                    )
                                                }

                                            }
                                        }

                                    } else {
                                        ConstantFunctions.showLoginErrorDialog(
                                            errorMsg.toString(),
                                            requireActivity()
                                        )
                                    }
                                }
                            }

                        }
                    }
                }
            }

            // Network failure hides the overlay and leaves timer1 unchanged.
            val errorListener = Response.ErrorListener {
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
            }

            // AnnualAccuralLeaveRequest uses the AnnualAcuralLeaves URL.
            val requestQueue = AnnualAccuralLeaveRequest(
                modifiedUserId,
                this,
                url,
                jsonObjectRequest,
                errorListener
            )

            requestQueue.retryPolicy = DefaultRetryPolicy(
                100000, /*time to wait request when timeout*/
                0,
                1f
            )

            AppSingleton.getInstance(requireActivity())!!.addToRequestQueue(requestQueue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the holiday list, hands it to addEventsToCalendar and settingHolidayAdapter, and
     * decides from the loaded flags whether to hide the overlay.
     */
    private fun gettingAllHolidays(modifiedUserId: String) {
        try {

            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url = APIURLS.GetAllHolidays
            val jsonObjectRequest = object : Response.Listener<JSONObject?> {
                override fun onResponse(response: JSONObject?) {
                    // Set before the check below, so the check reads the other two flags, not this
                    // one.
                    allHolidaysLoaded = true
                    // Both other flags must be true. If either request failed or has not answered,
                    // the overlay stays up after this response.
                    if (sickLeaveLoaded && annualLeaveLoaded) {
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                    }
                    if (
                        response != null
                    ) {
                        if (response.toString().contains("StatusCode")) {


                            val jsonObject2 = JSONObject(response.toString())
                            val errorMsg = jsonObject2.get("ErrorMessage")
                            val statusCode = jsonObject2.get("StatusCode")

                            if (activity != null) {
                                if ((statusCode == 200)) {

                                    val res = Gson().fromJson(
                                        response.toString(),
                                        GetAllHolidaysModel.Base::class.java
                                    )
                                    // result is the holiday list. When it is null, neither the
                                    // calendar nor the list is set up.
                                    val holidayList = res.result

                                    if (holidayList != null) {
                                        // Weekend marks and the calendar build both live in
                                        // addEventsToCalendar, so it runs even for an empty
                                        // holiday list. The list adapter below is also set.
                                        addEventsToCalendar(holidayList)
                                        val holList = holidayList

                                        // The same list feeds the calendar marks above and the
                                        // horizontal list here.
                                        settingHolidayAdapter(holList)
                                    }

                                } else {

                                    if (response.toString().contains("value")) {
                                        val res =
                                            Gson().fromJson(
                                                response.toString(),
                                                ErrorModel.Base::class.java
                                            )

                                        // Same window-focus gate as the other listeners before any
                                        // dialog.
                                        if (view != null) {
                                            var isResumeByParent = false
                                            val iterator: Iterator<View> = (view as ViewGroup).children.iterator()
                                            while (iterator.hasNext()) {
                                                if (iterator.next().hasWindowFocus()) {
                                                    isResumeByParent = true
                                                    break
                                                }
                                            }
                                            if (isResumeByParent) {
                                                if (res?.result != null){
                                                    val message = res?.result?.error?.message?.value
                                                    if (message != null) {
                                                        ConstantFunctions.showLoginErrorDialog(
                                                            message,
                                                            requireActivity()
                                                        )
                                                    }
                                                }else{
                                                    ConstantFunctions.showLoginErrorDialog(
                                                        errorMsg.toString(),
                                                        requireActivity()
                                                    )
                                                }

                                            }
                                        }

                                    } else {
                                        ConstantFunctions.showLoginErrorDialog(
                                            errorMsg.toString(),
                                            requireActivity()
                                        )
                                    }


                                }
                            }

                        }
                    }
                }
            }

            // A failed holiday load hides the overlay; the calendar is then left unbuilt and the
            // list empty.
            val errorListener = Response.ErrorListener {
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
            }

            // AllHolidaysRequest is built from the same five inputs with the holidays URL.
            val requestQueue = AllHolidaysRequest(
                modifiedUserId,
                this,
                url,
                jsonObjectRequest,
                errorListener
            )

            requestQueue.retryPolicy = DefaultRetryPolicy(
                100000, /*time to wait request when timeout*/
                0,
                1f
            )

            // Queued first from onCreateView, ahead of the accrual request.
            AppSingleton.getInstance(requireActivity())!!.addToRequestQueue(requestQueue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Installs a new UpComingHolidaysAdapter over a copy of the list with null entries removed,
     * replacing any earlier adapter. Does nothing when the fragment is detached or the list is
     * null.
     */
    private fun settingHolidayAdapter(holidayList: List<GetAllHolidaysModel.Result?>?) {
        if (activity != null) {
            if (holidayList != null) {


                // filterNotNull().toMutableList() builds a new list, so the adapter does not
                // receive the caller's list object.
                val adapter =
                    UpComingHolidaysAdapter(
                        requireActivity(),
                        holidayList.filterNotNull().toMutableList(),
                        HolidayAdapterItemClickListener(),
                        HolidayAdapterFilterListener()
                    )

                rc_upcoming_time_off_list.adapter = adapter
                // Called right after the adapter is set, on the rows it was just created with.
                adapter.notifyDataSetChanged()
            }

        }
    }

    /**
     * Counts a TextView from 0 up to toValue over 4 seconds, overwriting any text set just before.
     */
    private fun startCountAnimation(toValue: Int, tv_: TextView) {
        // ofInt yields whole numbers, so a target of 12 shows integers from 0 to 12, not
        // necessarily every one. A negative target counts downward.
        val animator: ValueAnimator = ValueAnimator.ofInt(0, toValue)
        animator.setDuration(4000) //Set Timer or Animation Duration
        // Each frame writes the current animated integer as text.
        animator.addUpdateListener {
            tv_.text = it.animatedValue.toString() //Set Value to TextView
        }
        // Starts on the calling thread. The listeners call this on the thread that delivers their
        // responses.
        animator.start()
    }

}
