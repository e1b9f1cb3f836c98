/*
 * Shows the signed-in user's Graph calendar as a month grid marked with event days, with a list of
 * events below it. A default date window is fetched on start, each tapped day fetches that day's
 * window again, and a long press offers a dialog that opens a Teams new-meeting link for that
 * date. All fetches go through gettingEventsOfSelectedDate, whose success handler stores the
 * parsed events in mEventList and then calls addEventsToList and addEventsToCalendar. Both of
 * those read that shared field on the UI thread. The bottom bar, back arrow and QR card leave the
 * screen or open the drawer.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Office365

import android.accounts.AccountManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.microsoft.graph.models.Event
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.MSAdapters.EventListAdapter
import com.obridex.sam.Helpers.CircleImageView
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
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * Implements EventsCalendar.Callback so day taps, long presses and month changes from the grid
 * arrive here. The OnReceiveCalenderEvents hook has an empty body.
 */
class CalendarSingle : BaseActivityForDrawer(), OnReceiveCalenderEvents, EventsCalendar.Callback{

    private var onReceive: OnReceiveCalenderEvents?=null
    /**
     * Holds the events from the latest successful Graph response, replaced as a whole on each
     * fetch. It stays null until the first response is parsed.
     */
    private var mEventList : List<MSCalendarModel.Vale>?= null
    private var mTimeZone: String? = null
    private val TIME_ZONE = "Arabian Standard Time"

    /**
     * The java.time types used in this method (ZonedDateTime, ZoneId, ChronoUnit) need API level
     * 26.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = this
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent so it is not attached yet. The next lines insert it into the
        // drawer layout that the base activity has already set up.
        val contentView = inflater.inflate(R.layout.activity_calendar_single, null, false)
        // Sets the process default locale to English before any date strings are built.
        // Default-locale formatting done later then produces English text and digits.
        Locale.setDefault(Locale.ENGLISH)
        val drawer = findViewById<DrawerLayout>(R.id.drawerLayout)
        // Index 0 places the screen content first among the drawer's children, ahead of the drawer
        // panel.
        drawer.addView(contentView,0)
        mTimeZone = "Asia/Dubai"
        val sharedPref = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        // Must be assigned before loadProfilePic, which reads the profile image from this
        // inherited field.
        sharedPreferences = sharedPref
        // Tablets are held in sensor landscape and all other devices in portrait.
        if (ConstantFunctions.isTablet(this)) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rc_ms_calendar).layoutManager = layoutManager

        // The overlay and spinner stay visible until the first fetch either succeeds or fails.
        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
        GraphHelper.getInstance()

        // Only the first map of this list is read by gettingEventsOfSelectedDate, so exactly one
        // start/end pair is added.
        val dateRanges = ArrayList<HashMap<String, String>>()

        val startOfWeek = ZonedDateTime.now(GraphToIana.getZoneIdFromWindows(mTimeZone))
            .with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)).truncatedTo(ChronoUnit.DAYS)
            .withZoneSameInstant(ZoneId.of("UTC+04:00"))

        val endOfWeek = startOfWeek.plusDays(30)
        // The initial window comes from two ConstantFunctions helpers. The strings go into the
        // request URL as they are.
        val startDate = ConstantFunctions.msCalenderFormat()
        val endDate = ConstantFunctions.msCalenderFormat7Days()

        val dates: HashMap<String, String> = HashMap()
        dates["startDate"] = startDate
        dates["endDate"] = endDate
        dateRanges.add(dates)
        // Listeners and the profile picture are set up after the request is queued. The response
        // is delivered later on the main thread, so these lines finish before it arrives.
        onBackArrowClick()
        gettingEventsOfSelectedDate(dateRanges)
        loadProfilePic()
        onQRLogoClick()
        onBottomMenuClick()
        ConstantFunctions.changeTopBottomColor(this)

    }


    private fun onBackArrowClick() {
        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener {
            finish()
        }
    }

    /**
     * Hides the loading overlay and rebuilds the list from mEventList. When the list is empty, it
     * shows the "no events" text instead.
     */
    private fun addEventsToList(){
        try {
            runOnUiThread {
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE

                var adapter: EventListAdapter? = null
                val jsonInString = ObjectMapper().writeValueAsString(mEventList)

                if (mEventList != null) {

                    // All three click callbacks have empty bodies, so this listener does nothing
                    // when a row is tapped or long-pressed.
                    adapter = EventListAdapter(this, mEventList!!, object : CustomListItemClick {
                        override fun onSingleItemClickGRN(
                            view: View?,
                            position: Int,
                            listOfPOList: List<POListByUserModel.Results>?
                        ) {

                        }

                        override fun onSingleItemClick(view: View?, position: Int) {
                        }

                        override fun onLongSingleItemClick(view: View?, position: Int) {

                        }
                    })
                }

                // Shows the "no events" label only when the parsed list has zero entries.
                if (mEventList?.size!! > 0) {
                    findViewById<TextView>(R.id.tv_no_even_found).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tv_no_even_found).visibility = View.VISIBLE
                }


                // When mEventList is null, the adapter stays null and setting it clears any rows
                // shown before.
                findViewById<RecyclerView>(R.id.rc_ms_calendar).adapter = adapter
                adapter?.notifyDataSetChanged()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    /**
     * Rebuilds the month grid and marks a dot for each event's start day, then rebuilds the same
     * list that addEventsToList made. Because the success handler calls this second, the adapter
     * set here is the one left on screen.
     */
    private fun addEventsToCalendar(){

        try {
            runOnUiThread {
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                if (mEventList != null){

                    // The grid is built with today as both the "today" marker and the lower bound,
                    // and two years ahead as the upper bound. The week starts on Sunday and only
                    // one day can be selected at a time.
                    val minDate = Calendar.getInstance()
                    val maxDate = Calendar.getInstance()
                    maxDate.add(Calendar.YEAR, 2)

                    findViewById<EventsCalendar>(R.id.eventsCalendar)
                        .setSelectionMode(findViewById<EventsCalendar>(R.id.eventsCalendar).SINGLE_SELECTION)
                        .setToday(minDate)
                        .setMonthRange(minDate, maxDate)
                        .setWeekStartDay(Calendar.SUNDAY, false)
                        .setIsBoldTextOnSelectionEnabled(true)
                        .setDatesTypeface(FontsManager.getTypeface(FontsManager.OPENSANS_REGULAR, this))
                        .setMonthTitleTypeface(FontsManager.getTypeface(FontsManager.OPENSANS_SEMIBOLD, this))
                        .setWeekHeaderTypeface(FontsManager.getTypeface(FontsManager.OPENSANS_REGULAR, this))
                        .setCallback(this)
                        .build()

                    // Each event adds one dot on the day of its start time, so several events on
                    // one day add several dots to that date.
                    mEventList?.forEach {

                        val event = it
                        val start = event.start
                        val string = start?.dateTime
                        // Graph returns seven fractional-second digits, such as
                        // "T09:30:00.0000000". Removing ".0000000" leaves "T09:30:00", which
                        // matches the pattern on the next line.
                        val newString = string!!.replace(".0000000","")
                        val calendar = Calendar.getInstance()
                        val sdf1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                        // The string has no offset after the Prefer header's zone is applied.
                        // SimpleDateFormat reads it in the device's default time zone, and that
                        // decides which day gets the dot.
                        calendar.time = sdf1.parse(newString);
                        findViewById<EventsCalendar>(R.id.eventsCalendar).addEvent(calendar, ContextCompat.getColor(this@CalendarSingle,R.color.home_dark))
                    }

                    // The grid is built a second time after the events are added, with this
                    // activity set again as the callback.
                    findViewById<EventsCalendar>(R.id.eventsCalendar).setCallback(this).build()
                    val todayCalendar = Calendar.getInstance()

                }

                // Builds the same adapter as addEventsToList from the same mEventList.
                var adapter: EventListAdapter? = null
                val jsonInString = ObjectMapper().writeValueAsString(mEventList)

                if (mEventList != null) {

                    adapter = EventListAdapter(this, mEventList!!, object : CustomListItemClick {
                        override fun onSingleItemClickGRN(
                            view: View?,
                            position: Int,
                            listOfPOList: List<POListByUserModel.Results>?
                        ) {

                        }

                        override fun onSingleItemClick(view: View?, position: Int) {
                        }

                        override fun onLongSingleItemClick(view: View?, position: Int) {

                        }
                    })


                }

                if (mEventList?.size!! > 0){
                    findViewById<TextView>(R.id.tv_no_even_found).visibility = View.GONE
                }else{
                    findViewById<TextView>(R.id.tv_no_even_found).visibility = View.VISIBLE
                }



                findViewById<RecyclerView>(R.id.rc_ms_calendar).adapter = adapter
                adapter?.notifyDataSetChanged()

            }


        }catch (e:Exception){
            e.printStackTrace()
        }

    }
    /**
     * On a tap, the selection is recolored red and a fetch is started for just that day. Its
     * result replaces mEventList and redraws both the list and the grid.
     */
    override fun onDaySelected(selectedDate: Calendar?) {
        try {

            findViewById<EventsCalendar>(R.id.eventsCalendar).
                setSelectionColor(ContextCompat.getColor(this, R.color.red)).
                callOnClick()
            Log.e("CLICKED", selectedDate?.let { EventsCalendarUtil.getDateString(it, EventsCalendarUtil.YYYY_MM_DD) }.toString())

            val set = EventsCalendarUtil.getDatesInSelectedRange().values
            val dateRanges = ArrayList<HashMap<String, String>>()
            val year = selectedDate?.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so index 2 becomes 3 and is padded to "03" below, as
            // is a single-digit day ("-03-05").
            val month = selectedDate?.get(Calendar.MONTH)?.plus(1)
            // The day is padded to two digits, so day 5 becomes "05" and day 12 stays "12".
            val day = selectedDate?.get(Calendar.DAY_OF_MONTH).toString().padStart(2, '0')
            var monthPadded = ""
            // Single-digit months get a leading zero
            monthPadded = if (month.toString().length== 1){
                "0" + (""+"0"+month.toString()).toInt().toShort()
            }else{
                month.toString()
            }

            // The +04:00 offset (URL-encoded) makes the query window Asia/Dubai midnight to the
            // next midnight for the picked day. The Prefer header only changes the zone of returned
            // times, not how this window is read.
            val onlyDate = year.toString() + "-" + monthPadded + "-" +day.toString()+"T"+"00:00:00"+"%2B04:00"
            // LocalDate handles rollover across months and years, so day 31 of month 12 gives day
            // 1 of month 1 of the next year. The month used here is the unpadded 1-based value,
            // because LocalDate.of expects 1 to 12.
            val onlyDateEnd = "${LocalDate.of(year!!, month!!, day.toInt()).plusDays(1)}T00:00:00%2B04:00"

            val dates: HashMap<String, String> = HashMap()
            dates["startDate"] = onlyDate
            dates["endDate"] = onlyDateEnd
            dateRanges.add(dates)
            // Sends a list with a single map, matching what gettingEventsOfSelectedDate reads at
            // index 0.
            gettingEventsOfSelectedDate(dateRanges)


        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    override fun onMonthChanged(monthStartDate: Calendar?) {
        Log.e("MON", "CHANGED")
    }


    /**
     * On a long press, the picked day is formatted as DD_MM_YYYY and converted by
     * ConstantFunctions.parseToMSCalendarDate. That value becomes the Teams startTime.
     */
    override fun onDayLongPressed(selectedDate: Calendar?) {
        val eventDate = ConstantFunctions.parseToMSCalendarDate(selectedDate?.let {
            EventsCalendarUtil.getDateString(
                it,
                EventsCalendarUtil.DD_MM_YYYY
            )
        })

        showDialogForCreatingEvent(eventDate)
    }

    /**
     * Builds text such as "March 5, " followed by the year, with the day unpadded. A null time
     * returns an empty string.
     */
    private fun getDateString(time: Long?): String {
        if (time == null) return ""
        val cal = Calendar.getInstance()
        cal.timeInMillis = time
        var month = ""
        when (cal[Calendar.MONTH]) {
            Calendar.JANUARY -> month = "January"
            Calendar.FEBRUARY -> month = "February"
            Calendar.MARCH -> month = "March"
            Calendar.APRIL -> month = "April"
            Calendar.MAY -> month = "May"
            Calendar.JUNE -> month = "June"
            Calendar.JULY -> month = "July"
            Calendar.AUGUST -> month = "August"
            Calendar.SEPTEMBER -> month = "September"
            Calendar.OCTOBER -> month = "October"
            Calendar.NOVEMBER -> month = "November"
            Calendar.DECEMBER -> month = "December"
        }
        return month + " " + cal[Calendar.DAY_OF_MONTH] + ", " + cal[Calendar.YEAR]
    }

    /**
     * Shows a cancelable, untitled dialog. Its create button dismisses the dialog and opens a
     * Teams new-meeting link with an ACTION_VIEW intent, and its cancel button only dismisses it.
     */
    private fun showDialogForCreatingEvent(eventDate: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custom_dialog_creating_event_alert)

        val videoCall = dialog.findViewById<RelativeLayout>(R.id.rl_mc_create_button_)
        val cancel = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        videoCall.setOnClickListener {
            dialog.dismiss()
            // eventDate is placed into the query string exactly as parseToMSCalendarDate returned
            // it.
            val urlString =
                "https://teams.microsoft.com/l/meeting/new?startTime=$eventDate"
            val i: Intent = Intent(Intent.ACTION_VIEW,
                Uri.parse(urlString))
            startActivity(i)
        }

        cancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        // The transparent window background lets the rounded shape from the custom layout show
        // without the default dialog frame.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()

    }

    /**
     * Shows the loading overlay and queues one GET to the Graph calendarview endpoint for the
     * window in dataList[0]. On success it replaces mEventList and redraws both views; on error it
     * only hides the overlay.
     */
    private fun gettingEventsOfSelectedDate(dataList: ArrayList<HashMap<String, String>>) {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            // The query asks for subject, organizer, start and end, ordered by start time, with
            // top=25 limiting how many events come back in this one request.
            val url = "${com.obridex.sam.Utilities.APIURLS.MSGraph}/me/calendarview?startDateTime=${dataList[0]["startDate"]}&endDateTime=${dataList[0]["endDate"]}&select=subject,organizer,start,end&orderby=start/dateTime&top=25"
            val stringReq: StringRequest =
                object : StringRequest(Request.Method.GET, url,
                    Response.Listener { response ->
                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                        val gson = Gson()
                        val eventListModel =
                            gson.fromJson(
                                response.toString(),
                                MSCalendarModel.Base::class.java
                            )

                        // A body that Gson parses to null leaves mEventList and both views as they
                        // were.
                        if (eventListModel != null) {
                            this.mEventList = eventListModel.value
                            addEventsToList()
                            addEventsToCalendar()

                        }
                    },

                    Response.ErrorListener { error ->
                        Log.d("TAG", "the string response is $error")
                        // On error, the previous list and grid stay on screen and only the overlay
                        // is hidden.
                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE

                    }) {
                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        val headers =
                            HashMap<String, String>()
                        if (this@CalendarSingle != null) {
                            val am = AccountManager.get(this@CalendarSingle.applicationContext)

                            // Graph access token saved on the app's account
                            val user: String
                            user = try {
                                // Reads the token from the first account of this type. With no
                                // such account, indexing the empty array throws, the catch returns
                                // an empty string, and the header becomes "Bearer " with nothing
                                // after it.
                                am.getUserData(
                                    am.getAccountsByType("com.obridex.sam")[0],
                                    ConstantValues.msToken
                                )
                            } catch (exception: Exception) {
                                ""
                            }
                            headers["Authorization"] = "Bearer $user"
                            headers["Prefer"] = "outlook.timezone=\"Asia/Dubai\""

                        }
                        return headers
                    }
                }
            // Sets a 100000 ms timeout with zero retries, so a slow or failed request is tried
            // only once.
            stringReq.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )

            // Queued through the app's shared Volley singleton rather than a per-screen queue.
            AppSingletonWithoutCert.getInstance(this)!!.addToRequestQueue(stringReq)

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * The profile image is stored in prefs as a Base64 string and decoded to a Bitmap. A null or
     * empty stored value shows the default person drawable instead.
     */
    private fun loadProfilePic(){
        var profileImageValue = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        val decodedString: ByteArray = Base64.decode(profileImageValue, Base64.DEFAULT)
        val decodedByte: Bitmap? = BitmapFactory.decodeByteArray(decodedString,0,decodedString.size)

        if (profileImageValue != null){
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            if (profileImageValue!!.isEmpty()){
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            }else{
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            }
        }else{
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
        }
    }

    private fun onQRLogoClick(){
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            startActivity(Intent(this, QRProfileScreen::class.java))
        }
    }

    /**
     * This callback is required by OnReceiveCalenderEvents. Events for this screen arrive through
     * the Volley response instead.
     */
    override fun onReceive(mEventList: List<Event>?) {

    }

    private fun onBottomMenuClick(){

        // The home button sets the shared REQUEST_CODE_ACTIVITYS flag before finishing, so the
        // screen underneath can read it when it resumes.
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            ConstantValues.REQUEST_CODE_ACTIVITYS = true
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }

        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            val intent = Intent(this, InboxSingleScreen::class.java)
            // Services and notifications both start their screen with the same flags and a
            // "screen" extra (1 for Inbox, 2 for Profile), then finish this activity with a fade.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }

        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            val intent = Intent(this, Profile::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }

        // Settings does not leave the screen; it opens the navigation drawer from the start edge.
        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {
            val drawer = findViewById<DrawerLayout>(R.id.drawerLayout)
            drawer.openDrawer(Gravity.START)
        }
    }
}
