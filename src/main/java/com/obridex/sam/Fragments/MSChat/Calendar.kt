/*
 * Shows the signed-in user's Microsoft Graph calendar as a month grid plus a list of events.
 * onCreateView and day taps both build a one-entry list holding a start and end date, then pass it
 * to gettingEventsOfSelectedDate. That method sends a Volley GET to /me/calendarview with a bearer
 * token read from AccountManager and a Prefer header naming mTimeZone. A successful response is
 * parsed with Gson into mEventList, the state shared by addEventsToList and addEventsToCalendar,
 * which then redraw the list and the day markers on the UI thread. A long press on a day opens a
 * dialog that can launch a new-meeting URL for that date.
 */
package com.obridex.sam.Fragments.MSChat

import android.accounts.AccountManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.microsoft.graph.models.Event
import com.obridex.sam.Adapters.MSAdapters.EventListAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.GraphHelper
import com.obridex.sam.Helpers.GraphToIana
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Interfaces.OnReceiveCalenderEvents
import com.obridex.sam.Models.MSModel.MSCalendarModel
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.R
import com.obridex.sam.VolleyLibraryFiles.AppSingletonWithoutCert
import com.obridex.sam.events.calendar.FontsManager
import com.obridex.sam.events.calendar.utils.EventsCalendarUtil
import com.obridex.sam.events.calendar.views.EventsCalendar
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Locale

/**
 * Serves as the EventsCalendar callback for day taps, long presses and month changes. The lateinit
 * view fields can only be used after onCreateView has bound them, and both render methods and the
 * request listeners rely on that.
 */
class Calendar : Fragment(), OnReceiveCalenderEvents, EventsCalendar.Callback {

    lateinit var eventsCalendar: EventsCalendar
    /**
     * Windows-style zone name used in the Prefer header and passed to GraphToIana. onCreate sets
     * it to TIME_ZONE, or to the argument stored under that key when arguments are present.
     */
    private var mTimeZone: String? = null
    /**
     * Serves both as the default zone name and as the argument key that onCreate reads.
     */
    private val TIME_ZONE = "Arabian Standard Time"
    lateinit var rc_ms_calendar: RecyclerView
    lateinit var tv_no_even_found: TextView
    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView
    /**
     * Events from the latest successful response. It stays null until the first response arrives
     * and is replaced as a whole each time.
     */
    private var mEventList: MutableList<MSCalendarModel.Vale?>? = null

    private var onReceive: OnReceiveCalenderEvents? = null
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Binds the views, shows the loading overlay and starts the first fetch. The views are bound
     * before the request is queued, so its listeners can touch them.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        if (activity != null)
            sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)

        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        val view = inflater.inflate(R.layout.microsoft_calendar_fragment_layout, container, false)

        // Forces light mode for the whole app. This happens after the stored dark-theme flag has
        // been read above.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)
        tv_no_even_found = view.findViewById(R.id.tv_no_even_found)
        eventsCalendar = view.findViewById(R.id.eventsCalendar)
        rc_ms_calendar = view.findViewById(R.id.rc_ms_calendar)

        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rc_ms_calendar.layoutManager = layoutManager

        // The overlay and spinner stay visible until the success or error listener hides them.
        rl_bg.visibility = View.VISIBLE
        spin_kit.visibility = View.VISIBLE
        GraphHelper.getInstance()
        val zonedStartDate = ZonedDateTime.now(GraphToIana.getZoneIdFromWindows(mTimeZone))
            .with(
                TemporalAdjusters.previousOrSame(
                    DayOfWeek.SUNDAY
                )
            )
            .truncatedTo(ChronoUnit.DAYS)
            .withZoneSameInstant(ZoneId.of("UTC+04:00"))
        val zonedEndDate = zonedStartDate.plusDays(30L)


        // gettingEventsOfSelectedDate reads only element 0 and its startDate and endDate keys, so
        // one map is enough.
        val dataList: ArrayList<HashMap<String, String>> = ArrayList()


        // Both strings are pasted into the query URL unchanged, so they must already be in a form
        // Graph accepts.
        val currentDateandTime: String = ConstantFunctions.msCalenderFormat()

        val currentDateandTimePlus7: String = ConstantFunctions.msCalenderFormat7Days()

        val data  = HashMap<String, String>()
        data["startDate"]= currentDateandTime
        data["endDate"]= currentDateandTimePlus7

        dataList.add(data)



        gettingEventsOfSelectedDate(dataList)

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTimeZone = TIME_ZONE
        if (arguments != null) {
            mTimeZone = arguments?.getString(TIME_ZONE)
        }
    }

    override fun onReceive(mEventList: MutableList<Event>?) {
    }


    /**
     * Hides the loading views on the UI thread, wraps mEventList in a new EventListAdapter whose
     * click handlers do nothing, and shows the empty-state text when there are no events.
     */
    private fun addEventsToList() {
        try {
            activity?.runOnUiThread {
                rl_bg.visibility = View.GONE
                spin_kit.visibility = View.GONE
                // Takes a local snapshot, so the null check, the adapter and the size test all see
                // the same list even if mEventList is reassigned.
                val eventList = mEventList

                val stringArray = ObjectMapper().writeValueAsString(eventList)
                val calendarMSAdapter: EventListAdapter? = if (eventList != null) EventListAdapter(
                    requireActivity(),
                    eventList, customListItemClick = object : CustomListItemClick {
                        override fun onSingleItemClick(view: View, position: Int) {

                        }

                        override fun onSingleItemClickGRN(
                            view: View,
                            position: Int,
                            listOfPOList: MutableList<POListByUserModel.Results>
                        ) {
                        }

                        override fun onLongSingleItemClick(view: View, position: Int) {

                        }

                    }

                ) else null
                // Zero events show the "no events" text, and the RecyclerView still gets an
                // adapter over the empty list.
                if (eventList!!.size > 0) {
                    tv_no_even_found.visibility = View.GONE
                } else {
                    tv_no_even_found.visibility = View.VISIBLE
                }
                rc_ms_calendar.adapter = calendarMSAdapter
                calendarMSAdapter?.notifyDataSetChanged()

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Configures the EventsCalendar with single selection, a range from today to two years ahead,
     * weeks starting on Sunday, fonts, and this fragment as callback. It then adds a colored
     * marker for each event's start, and finally sets up the same list adapter and empty-state
     * text as addEventsToList.
     */
    private fun addEventsToCalendar() {
        try {
            activity?.runOnUiThread {
                rl_bg.visibility = View.GONE
                spin_kit.visibility = View.GONE

                val eventList = mEventList
                mEventList?.let { it1 ->
                    var eventsCalendars = java.util.Calendar.getInstance()
                    // The range end is today plus two years. Paging runs from the current month up
                    // to the month two years on.
                    val monthEndDate = java.util.Calendar.getInstance()
                    monthEndDate.add(java.util.Calendar.YEAR, 2)
                    eventsCalendar.setSelectionMode(eventsCalendar.SINGLE_SELECTION)
                        .setToday(eventsCalendars)
                        .setMonthRange(eventsCalendars, monthEndDate)
                        .setWeekStartDay(java.util.Calendar.SUNDAY, false)
                        .setIsBoldTextOnSelectionEnabled(true)
                        .setDatesTypeface(
                            FontsManager.getTypeface(
                                FontsManager.OPENSANS_REGULAR, activity
                            )
                        )
                        .setMonthTitleTypeface(
                            FontsManager.getTypeface(
                                FontsManager.OPENSANS_SEMIBOLD, activity
                            )
                        )
                        .setWeekHeaderTypeface(
                            FontsManager.getTypeface(
                                FontsManager.OPENSANS_REGULAR, activity
                            )
                        )
                        .setCallback(this)
                        .build()
                    // Every event needs start.dateTime. Because of the !! operators, a missing
                    // value throws and ends the loop.
                    it1.forEach { event ->
                        // Graph returns seven fractional digits that the parser can't handle
                        val dateTime = event!!.start!!.dateTime!!.replace(".0000000", "")
                        // A fresh instance for each event, so a Calendar already passed to
                        // addEvent is not changed by the next parse.
                        eventsCalendars = java.util.Calendar.getInstance()
                        // Parsed with no zone, so the wall-clock time Graph returned in the
                        // Prefer-header zone is read in the device's default zone. For example,
                        // "<year>-03-07T09:30:00.0000000" becomes 09:30 on March 7.
                        eventsCalendars.time =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(dateTime)
                        eventsCalendar.addEvent(
                            eventsCalendars,
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.home_dark
                            )
                        )
                    }
                    eventsCalendar.setCallback(this).build()
                    eventsCalendars = java.util.Calendar.getInstance()
                }

                val stringArray = ObjectMapper().writeValueAsString(eventList)
                val calendarMSAdapter: EventListAdapter? = if (eventList != null) EventListAdapter(
                    requireActivity(),
                    eventList, customListItemClick = object : CustomListItemClick {
                        override fun onSingleItemClick(view: View, position: Int) {

                        }

                        override fun onSingleItemClickGRN(
                            view: View,
                            position: Int,
                            listOfPOList: MutableList<POListByUserModel.Results>
                        ) {
                        }

                        override fun onLongSingleItemClick(view: View, position: Int) {

                        }

                    }

                ) else null
                if (eventList!!.size > 0) {
                    tv_no_even_found.visibility = View.GONE
                } else {
                    tv_no_even_found.visibility = View.VISIBLE
                }
                rc_ms_calendar.adapter = calendarMSAdapter
                calendarMSAdapter?.notifyDataSetChanged()

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Formats the pressed day as DD_MM_YYYY and converts it with parseToMSCalendarDate. The result
     * becomes the start time offered in the create-meeting dialog.
     */
    override fun onDayLongPressed(selectedDate: java.util.Calendar?) {
        var selectedDay = EventsCalendarUtil.getDateString(selectedDate, EventsCalendarUtil.DD_MM_YYYY)
        showDialogForCreatingEvent(ConstantFunctions.parseToMSCalendarDate(selectedDay))
    }

    override fun onMonthChanged(monthStartDate: java.util.Calendar?) {
        Log.e("MON", "CHANGED")
    }

    /**
     * Turns the tapped date into a one-day range and fetches again. The list then shows only that
     * day's events, and the grid is set up again when the response arrives.
     */
    override fun onDaySelected(selectedDate: java.util.Calendar?) {
        try {
            eventsCalendar.setSelectionColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.red
                )
            ).callOnClick()
            Log.e("CLICKED", EventsCalendarUtil.getDateString(selectedDate, EventsCalendarUtil.YYYY_MM_DD))
            val selectedDates = EventsCalendarUtil.getDatesInSelectedRange().values


            val dataList: ArrayList<HashMap<String, String>> = ArrayList()

            val year = selectedDate?.get(java.util.Calendar.YEAR)
            // Calendar.MONTH counts from zero, so 1 is added. Both the padded string and
            // LocalDate.of below need a value from 1 to 12.
            val month = selectedDate?.get(java.util.Calendar.MONTH)?.plus(1)
            val date = selectedDate?.get(java.util.Calendar.DATE)


            // Graph expects two-digit month and day
            val stringMonth: String =
                if (month.toString().length == 1) ("0$month") else month.toString()
            val stringDate: String =
                if (date.toString().length == 1) ("0$date") else date.toString()

            // The +04:00 offset (URL-encoded) makes this a day in the Prefer header's zone. Month 3
            // and day 7 give "<year>-03-07T00:00:00+04:00" to "<year>-03-08T00:00:00+04:00", the
            // next midnight, so the whole day is covered.
            val dayStart = "${year}" + "-" + stringMonth + "-${stringDate}T" + "00:00:00%2B04:00"
            // LocalDate handles month-end and year-end: month 12, day 31 gives the next year's
            // 01-01, and its toString already pads both fields. A null selectedDate makes the !!
            // throw, the catch below swallows it, and no request is sent.
            val dayEnd = "${LocalDate.of(year!!, month!!, date!!).plusDays(1)}T00:00:00%2B04:00"


            val data = HashMap<String, String>()
            data["startDate"] = dayStart
            data["endDate"] = dayEnd

            dataList.add(data)



            gettingEventsOfSelectedDate(dataList)


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Returns "<month name> <day>, <year>" in the device's default zone. For example, month index
     * 2 and day 7 give "March 7, <year>". A null argument gives an empty string.
     */
    private fun getDateString(milliseconds: Long?): String {
        var myStartDate = ""
        if (milliseconds != null) {
            val mycalendar: java.util.Calendar = java.util.Calendar.getInstance()
            mycalendar.timeInMillis = milliseconds
            when (mycalendar.get(java.util.Calendar.MONTH)) {
                0 -> {
                    myStartDate = "January"
                }
                1 -> {
                    myStartDate = "February"
                }
                2 -> {
                    myStartDate = "March"

                }
                3 -> {
                    myStartDate = "April"

                }
                4 -> {
                    myStartDate = "May"

                }
                5 -> {
                    myStartDate = "June"

                }
                6 -> {
                    myStartDate = "July"

                }
                7 -> {
                    myStartDate = "August"

                }
                8 -> {
                    myStartDate = "September"

                }
                9 -> {
                    myStartDate = "October"

                }
                10 -> {
                    myStartDate = "November"

                }
                11 -> {
                    myStartDate = "December"
                }
            }
            return myStartDate + " " + mycalendar.get(java.util.Calendar.DATE) + ", " + mycalendar.get(
                java.util.Calendar.YEAR
            )
        }
        return myStartDate
    }


    /**
     * Shows a dialog with no title and a transparent background. Create dismisses it and opens an
     * ACTION_VIEW intent for a new-meeting URL whose startTime is eventDate. Cancel, or tapping
     * outside the dialog, only dismisses it.
     */
    private fun showDialogForCreatingEvent(eventDate: String) {

        val dialog = activity?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.custom_dialog_creating_event_alert)

        // Needs an attached activity. A null dialog, or a layout without these ids, makes the cast
        // throw.
        val rl_mc_create_button = dialog?.findViewById<View>(R.id.rl_mc_create_button_) as RelativeLayout
        val rl_cancel_bt_dialog = dialog?.findViewById<View>(R.id.rl_cancel_bt_dialog) as RelativeLayout

        rl_mc_create_button.setOnClickListener {
            dialog?.dismiss()

            val intent = Intent(Intent.ACTION_VIEW,
                Uri.parse("https://teams.microsoft.com/l/meeting/new?startTime=$eventDate"))
            activity?.startActivity(intent)
        }

        rl_cancel_bt_dialog.setOnClickListener { dialog?.dismiss() }
        dialog!!.setCancelable(true)

        val window: Window = dialog.window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }


    /**
     * Asks Graph for at most 25 events in the range from dataList[0], sorted by start and limited
     * to four fields. On success, and only while the fragment is attached, the parsed value
     * replaces mEventList and both render methods run. On error only the loading views are hidden,
     * so the list already on screen stays.
     */
    private fun gettingEventsOfSelectedDate(dataList: ArrayList<HashMap<String, String>>) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE


            // The dates go into the query unencoded, so callers must encode them first, as
            // onDaySelected does with %2B for '+'.
            val url =
                "${com.obridex.sam.Utilities.APIURLS.MSGraph}/me/calendarview?startDateTime=${dataList[0]["startDate"]}&endDateTime=${dataList[0]["endDate"]}&select=subject,organizer,start,end&orderby=start/dateTime&top=25"
            val jsonObjReq: StringRequest = object : StringRequest(
                Method.GET, url,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    val stringResponse = response.toString()
                    val calendarModel: MSCalendarModel.Base? =
                        Gson().fromJson(stringResponse, MSCalendarModel.Base::class.java)


                    if (calendarModel != null) {

                        if (activity != null) {
                            // Assigned before either render call, since both read mEventList
                            // rather than taking a parameter.
                            mEventList = calendarModel.value
                            addEventsToList()
                            addEventsToCalendar()
                        }


                    }

                },
                com.android.volley.Response.ErrorListener { error ->
                    Log.d("TAG", "the string response is $error")
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                }) {
                // Volley calls this while it prepares the request. If no activity is attached, the
                // request is sent without the Authorization and Prefer headers.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    if (activity != null) {

                        val accountManager =
                            AccountManager.get(requireContext())

                        var accessTokenss = ""
                        try {
                            // The token comes from the first account of type "com.obridex.sam". If
                            // there is no such account, the indexing throws and is swallowed, and
                            // the header becomes "Bearer " with an empty token.
                            accessTokenss =
                                accountManager.getUserData(
                                    accountManager.getAccountsByType("com.obridex.sam")[0],
                                    ConstantValues.msToken
                                )
                        } catch (e: Exception) {

                        }

                        params["Authorization"] =
                            "Bearer " + accessTokenss

                        // Asks Graph to return start and end dateTime values in mTimeZone. The
                        // date parsing in addEventsToCalendar reads those values as local
                        // wall-clock times.
                        params["Prefer"] = "outlook.timezone=\"$mTimeZone\""
                    }

                    return params
                }
            }

            // 100-second timeout with zero retries. A slow or failed call reaches the error
            // listener once, and the GET is not sent again.
            jsonObjReq.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // Adding request to request queue
            val requestQueue = activity?.let { AppSingletonWithoutCert.getInstance(it) }
            // Uses the shared queue from AppSingletonWithoutCert. With no attached activity the !!
            // throws, the catch swallows it, and nothing is queued.
            requestQueue!!.addToRequestQueue(jsonObjReq)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
