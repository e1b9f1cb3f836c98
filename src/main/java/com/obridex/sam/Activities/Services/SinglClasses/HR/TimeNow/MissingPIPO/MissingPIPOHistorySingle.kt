/*
 * Shows the signed-in user's punch-in and punch-out correction history between two dates, fetched
 * by POST from the backend, and opens one entry's details in a dialog. onCreate fills the two
 * lateinit credentials from the account manager and sets the date fields to today and 90 days
 * back. It then starts the first load through a posted swipe-refresh runnable. The date fields are
 * the shared state: the first load, pull-to-refresh and the generate button all read their current
 * text and call gettingPIPOHistory. On a 200 status that method hands the parsed list to
 * settingAdapter, whose row taps call showDetailsDialog.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.TimeNow.MissingPIPO

import android.accounts.AccountManager
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Base64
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
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.MissingPIPO.ItemFilesListAdapter.MPIPOHistoryItemFilesAdapter
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.MissingPIPO.MissingPIPOHistoryAdapter
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Interfaces.SelectedFileClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.SelectedFiles
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.Services.TimeNow.MissingPInPOut.GetPunchInAndOutHistoryModel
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
 * The activity is itself the swipe-refresh listener, so onRefresh below is what a pull gesture
 * triggers.
 */
class MissingPIPOHistorySingle : BaseActivityForDrawer(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onCreate on both the success and catch paths before any load is started, so
     * later reads never hit an uninitialised lateinit.
     */
    lateinit var sessionID:String
    lateinit var TOKEN:String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen layout is inflated without a parent and inserted at index 0 of the inherited
        // drawer layout, so it becomes the drawer's first child, the content area, with the drawer
        // panel kept above it.
        val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView: View =
            layoutInflater.inflate(R.layout.activity_missing_pipohistory_single, null, false)
        // This sets the JVM default locale for the whole process, not just this screen, so
        // default-locale formatting elsewhere also becomes English.
        Locale.setDefault(Locale.ENGLISH)
        findViewById<DrawerLayout>(R.id.drawerLayout).addView(contentView, 0)


        // Must be assigned before loadProfilePic and showDetailsDialog, which both read
        // preferences through this field.
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)

        // Tablets follow the sensor between the two landscape orientations; phones are fixed to
        // portrait.
        if (ConstantFunctions.isTablet(this@MissingPIPOHistorySingle)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }



        // Session id and CSRF token come from the first account of this type. If no such account
        // exists, accounts[0] throws, the catch swallows it, and both properties are set to empty
        // strings.
        val mAccountManager = AccountManager.get(getApplicationContext())
        try {


            val accounts = mAccountManager.getAccountsByType("com.obridex.sam")

            val accountTem = accounts[0]


            // getUserData can return null; assigning that to the non-null String throws, which
            // also lands in the catch, so one missing key empties both session id and token, not
            // just one.
            sessionID = mAccountManager.getUserData(accountTem, ConstantValues.sessionId)
            TOKEN = mAccountManager.getUserData(accountTem, ConstantValues.csrfToken)


        } catch (e: Exception) {
            sessionID = ""
            TOKEN = ""
        }

        // Theme flag is read here but not applied to this screen
        Prefs.getBooleanPref(sharedPreferences,Prefs.themDark)

        // Only the layout manager is set here; the adapter is attached later by settingAdapter
        // once data arrives.
        val layoutManager = LinearLayoutManager(this@MissingPIPOHistorySingle, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rc_pipo_history).setLayoutManager(layoutManager)


        // The load inside this call is posted, so it runs after onCreate returns and reads the
        // date texts set just below, giving a first request covering the last 90 days.
        swipListLoader()

        // The request sends whatever text these fields hold, so this text and the pickers'
        // dd-MMM-yyyy output are what the backend receives as dates.
        val currentDate = ConstantFunctions.convertToDDMMMYYYY(ConstantFunctions.currentDate())
        val nintyDate = ConstantFunctions.convertToDDMMMYYYY(ConstantFunctions.back90DaysDateFromCurrentDay())
        findViewById<TextView>(R.id.tv_end_date).text = currentDate
        findViewById<TextView>(R.id.tv_start_date).text = nintyDate

        backArrowClick()
        startDateClick()
        endDateClick()
        generateDateClick()
        loadProfilePic()
        onQRLogoClick()
        onBottomMenuClick()
        ConstantFunctions.changeTopBottomColor(this@MissingPIPOHistorySingle)

    }

    /**
     * Closes only this activity and returns to whatever started it.
     */
    private fun backArrowClick() {

        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener {
            finish()
        }
    }


    /**
     * Registers the refresh listener and colours, then starts the first load.
     */
    private fun swipListLoader() {

        val swipeRefresh = findViewById<SwipeRefreshLayout>(R.id.swipe_container_pipo_add)
        swipeRefresh.setOnRefreshListener(this)
        swipeRefresh.setColorSchemeResources(

            R.color.home_red_2,
            R.color.home_orange,
            R.color.home_green,
            R.color.home_blue
        )
        // Posting defers the refresh indicator and the first request until the queued message
        // runs, after the layout is attached and the date fields are filled.
        swipeRefresh.post(Runnable {
            swipeRefresh.isRefreshing = true

            val startDate = findViewById<TextView>(R.id.tv_start_date).text.toString()
            val endDate = findViewById<TextView>(R.id.tv_end_date).text.toString()
            gettingPIPOHistory(sessionID, TOKEN, startDate, endDate)


        })


    }

    /**
     * Uses the dates currently shown, including any picked but not yet generated.
     */
    override fun onRefresh() {

        val startDate = findViewById<TextView>(R.id.tv_start_date).text.toString()
        val endDate = findViewById<TextView>(R.id.tv_end_date).text.toString()

        gettingPIPOHistory(sessionID, TOKEN, startDate, endDate)

    }

    /**
     * Shows the spinner, overlay and refresh indicator and hides the empty-state view, then queues
     * a POST. The session id and token come in as parameters and are what the headers use; the
     * dates go into the JSON body. All outcomes, success or failure, hide the loaders again first.
     */
    private fun gettingPIPOHistory(sessionID: String,
                                   token: String,startDate: String, endDate: String) {

        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pipo_add).isRefreshing = true
            findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.GONE
            val url = APIURLS.GetPunchInAndOutHistory
            // A null JSON body is passed to the constructor because getBody below builds the body
            // itself.
            val postRequest = object :
                JsonObjectRequest(Request.Method.POST, url, null, Response.Listener { response ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    findViewById<SwipeRefreshLayout>(R.id.swipe_container_pipo_add).isRefreshing = false

                    if (response != null) {
                        // A plain text search over the whole response: a body without StatusCode
                        // is ignored after the loaders are hidden, and nothing is shown.
                        if (response.toString().contains("StatusCode")) {
                            val json = JSONObject(response.toString())
                            // A JSON null ErrorMessage becomes Kotlin null, so the branch below
                            // treats it as no message.
                            val errorMessage: Any? = json["ErrorMessage"].takeIf { it != JSONObject.NULL }
                            val statusCode = json["StatusCode"]
                            val valueResponse: Any? = json.get("Result")

                            // statusCode is an untyped JSON value compared by equals, so only a
                            // numeric 200 matches; for example a string "200" would take the error
                            // branch.
                            if (statusCode == 200) {

                                val servicesModel = Gson().fromJson(
                                    response.toString(),
                                    GetPunchInAndOutHistoryModel.Base::class.java
                                )
                                val list: List<GetPunchInAndOutHistoryModel.Result>? =
                                    servicesModel?.result


                                // A null list leaves the previous adapter in place; an empty list
                                // shows the not-found view and still installs an empty adapter,
                                // clearing old rows.
                                if (list != null) {

                                    if (list.isNotEmpty()) {
                                        findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.GONE
                                    } else {
                                        findViewById<LinearLayout>(R.id.ll_data_not_found).visibility =
                                            View.VISIBLE
                                    }
                                    settingAdapter(list)
                                }


                            } else {


                                // Error dialogs appear only when a child of rl_main has window
                                // focus, so nothing pops up while another window is in front of
                                // this activity.
                                if (findViewById<RelativeLayout>(R.id.rl_main) != null) {

                                    val checkFocus = findViewById<RelativeLayout>(R.id.rl_main)
                                    var hasFocus = checkFocus.children.any { it.hasWindowFocus() }
                                    // Message priority: ErrorMessage first; else, if Result is
                                    // present, the nested inner error message when the text
                                    // contains innererror, otherwise Result printed as text.
                                    if(errorMessage!=null){
                                        if (hasFocus){
                                            ConstantFunctions.showLoginErrorDialog(errorMessage.toString(),this@MissingPIPOHistorySingle)
                                        }
                                    }else{
                                        if(valueResponse!=null) {
                                            if (response.toString()
                                                    .contains("innererror")
                                            ) {
                                                val servicesModel = Gson().fromJson(
                                                    response.toString(),
                                                    ErrorModel.Base::class.java
                                                )

                                                var msgError: String? = servicesModel?.result?.error?.message?.value

                                                if (hasFocus){
                                                    if(msgError!=null){
                                                        ConstantFunctions.showLoginErrorDialog(msgError,this@MissingPIPOHistorySingle)
                                                        // Ends the lambda early; if msgError is null or
                                                        // focus is lacking, nothing is shown for this
                                                        // response.
                                                        return@Listener
                                                    }
                                                }


                                            } else {
                                                if (hasFocus) {
                                                    ConstantFunctions.showLoginErrorDialog(valueResponse.toString(),this@MissingPIPOHistorySingle)
                                                }

                                            }
                                        }


                                    }


                                }


                            }
                        }
                    }
                }, Response.ErrorListener { error ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    // Failures only clear the loaders; no message is shown and the list keeps its
                    // previous contents.
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    findViewById<SwipeRefreshLayout>(R.id.swipe_container_pipo_add).isRefreshing = false

                }) {



                // The API key is read from the account at send time; if no account exists or the
                // key is null, the catch sends an empty X-AppApiKey.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()

                    if (this@MissingPIPOHistorySingle != null) {
                        val mAccountManager = AccountManager.get(this@MissingPIPOHistorySingle)

                        var xApiKey = ""
                        try {

                            val accounts = mAccountManager.getAccountsByType("com.obridex.sam")

                            val accountTem = accounts[0]
                            xApiKey =
                                mAccountManager.getUserData(accountTem, ConstantValues.xapiKey)
                        } catch (e: Exception) {
                            xApiKey = ""

                        }

                        // sessionID and token here are the method parameters, which shadow the
                        // activity fields of the same names.
                        headers["X-AppApiKey"] = xApiKey.toString()
                        headers["SessionID"] = sessionID.toString()
                        headers["x-csrf-token"] = token.toString()
                    }
                    return headers
                }

                // Builds the request JSON fresh on each send from account data and the captured
                // date strings.
                override fun getBody(): ByteArray {

                    val params2 = JSONObject()
                    if (this@MissingPIPOHistorySingle != null) {

                        var iToken: String = ""

                        var email: String = ""
                        val mAccountManager = AccountManager.get(this@MissingPIPOHistorySingle)

                        iToken = ""
                        // If the account is missing or its ms token is null, the outer catch runs
                        // before email is read, so both values are sent empty; a failing email
                        // alone keeps the token.
                        try {

                            val accounts = mAccountManager.getAccountsByType("com.obridex.sam")

                            val accountTem = accounts[0]
                            iToken =
                                mAccountManager.getUserData(accountTem, ConstantValues.msToken)

                            try {
                                email =
                                    mAccountManager.getUserData(accountTem, ConstantValues.EAMIL)


                            } catch (e: Exception) {
                                email = ""

                            }

                        } catch (e: Exception) {
                            iToken = ""

                        }

                        try {
                            // Key names, spelling and case are sent exactly as written here, so
                            // they must match what the backend expects.
                            params2.put("email", email)
                            params2.put("tocken", iToken)
                            params2.put("startDate", startDate)
                            params2.put("EndDate", endDate)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }


                    // The body is sent as UTF-8 bytes of the JSON text.
                    return params2.toString().toByteArray(Charsets.UTF_8)
                }
            }

            // A 100-second timeout with zero retries: the POST is sent once, so the backoff
            // multiplier has no effect.
            postRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )

            // Volley delivers the listener callbacks on the main thread, which the view updates
            // inside them rely on.
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(postRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new adapter on every load instead of updating the old one; positions from clicks
     * index this same prList.
     */
    private fun settingAdapter(prList: List<GetPunchInAndOutHistoryModel.Result>) {

        if (prList!=null)
            run {
                val missingPInPOutHistoryAdapter = MissingPIPOHistoryAdapter(
                    this@MissingPIPOHistorySingle,
                    prList,
                    object : CustomListItemClick {
                        override fun onSingleItemClick(view: View?, position: Int
                        ) {
                            if (view!=null){
                                val checkFocus = view as ViewGroup
                                var hasFocus = checkFocus.children.any { it.hasWindowFocus() }
                                // Opens the dialog only while the tapped row's window has focus,
                                // so a tap that arrives while another window is in front is
                                // ignored.
                                if (hasFocus){
                                    showDetailsDialog(prList.get(position))
                                }
                            }

                        }
                        // Long presses and the GRN callback are part of the shared click interface
                        // and do nothing on this screen.
                        override fun onLongSingleItemClick(view: View?, position: Int) {

                        }

                        override fun onSingleItemClickGRN(
                            view: View?,
                            position: Int,
                            listOfPOList: List<POListByUserModel.Results>
                        ) {

                        }
                    })
                findViewById<RecyclerView>(R.id.rc_pipo_history).adapter = missingPInPOutHistoryAdapter
                missingPInPOutHistoryAdapter.notifyDataSetChanged()
            }
    }
    /**
     * The dark or light layout is chosen from the theme preference; both must contain every id
     * looked up below, since the lookups are typed non-null.
     */
    private fun showDetailsDialog(result: GetPunchInAndOutHistoryModel.Result) {
        val dialog = Dialog(this@MissingPIPOHistorySingle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val isDarkThemeOn = Prefs.getBooleanPref(sharedPreferences,Prefs.themDark)
        when {
            isDarkThemeOn -> {
                dialog.setContentView(R.layout.custome_layout_popup_pipo_history_item_dark)}
            else -> {
                dialog.setContentView(R.layout.custome_layout_popup_pipo_history_item)}
        }

        val rl_cancel_bt_dialog: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)
        val tv_shift_timing: TextView = dialog.findViewById(R.id.tv_shift_timing)
        val tv_tag1: TextView = dialog.findViewById(R.id.tv_tag1)
        val tv_tag2: TextView = dialog.findViewById(R.id.tv_tag2)
        val viewStatus: View = dialog.findViewById(R.id.view_pipo_history_status)
        val tvStatus: TextView = dialog.findViewById(R.id.tv_pipo_history_status)
        val view_punch_in: View = dialog.findViewById(R.id.view_pipo_puchn_in_circle)
        val tv_punch_in: TextView = dialog.findViewById(R.id.tv_punch_in_date_or_missing)
        val view_punch_out: View = dialog.findViewById(R.id.view_pipo_puchn_out_circle)
        val tv_punch_out: TextView = dialog.findViewById(R.id.tv_punch_out_date_or_missing)
        val tv_date: TextView = dialog.findViewById(R.id.tv_date)
        val tv_reason: TextView = dialog.findViewById(R.id.tv_reason)
        val tvRemark: TextView = dialog.findViewById(R.id.tv_remark)
        val tv_comment: TextView = dialog.findViewById(R.id.tv_comment)
        val rc_attached_files: RecyclerView = dialog.findViewById(R.id.rc_attached_files)

        val shiftTiming = result.shiftTiming
        var punchIn = result.punch_in
        var punchOut = result.punch_out
        val reason = result.reason
        val status = result.workFlowstatus
        val date = result.date
        val comment = result.workFlowsRemarks
        val remark = result.remarks
        val attachments = result.attachment

        // An empty punch time shows the red marker and the word Missing in red; a present time
        // hides the marker and uses the theme's text colour; null leaves the layout's default
        // colours.
        if(punchIn!=null){
            if (punchIn.isEmpty()) {
                view_punch_in.visibility= View.VISIBLE
                tv_punch_in!!.setTextColor(ContextCompat.getColor(this@MissingPIPOHistorySingle,R.color.home_red_2))
                punchIn = "Missing"
            }
            else{
                view_punch_in.visibility= View.GONE
                if (isDarkThemeOn){
                    tv_punch_in!!.setTextColor(ContextCompat.getColor(this@MissingPIPOHistorySingle,R.color.white))
                }else{
                    tv_punch_in!!.setTextColor(ContextCompat.getColor(this@MissingPIPOHistorySingle,R.color.home_dark))
                }
            }
        }

        if(punchOut!=null){
            if (punchOut.isEmpty()) {
                view_punch_out.visibility= View.VISIBLE
                tv_punch_out!!.setTextColor(ContextCompat.getColor(this@MissingPIPOHistorySingle,R.color.home_red_2))
                punchOut = "Missing"
            }
            else{
                view_punch_out.visibility= View.GONE
                if (isDarkThemeOn){
                    tv_punch_out!!.setTextColor(ContextCompat.getColor(this@MissingPIPOHistorySingle,R.color.white))
                }else{
                    tv_punch_out!!.setTextColor(ContextCompat.getColor(this@MissingPIPOHistorySingle,R.color.home_dark))
                }
            }
        }

        when {
            status.equals(
                "Cancelled",
                true
            ) ||  status.equals(
                "Rejected",
                true
            ) -> {
                viewStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@MissingPIPOHistorySingle, R.color.home_red_2))
                tvStatus.setTextColor(ContextCompat.getColor(this@MissingPIPOHistorySingle, R.color.home_red_2))
            }
            status.equals("InProgress",true) -> {    viewStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@MissingPIPOHistorySingle, R.color.home_orange))
                tvStatus.setTextColor(ContextCompat.getColor(this@MissingPIPOHistorySingle, R.color.home_orange))

            }
            else -> {
                viewStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@MissingPIPOHistorySingle, R.color.home_green))
                tvStatus!!.setTextColor(ContextCompat.getColor(this@MissingPIPOHistorySingle,R.color.home_green))
            }
        }

        tv_shift_timing.text = shiftTiming
        tvStatus.text = status
        if (status.equals("REJECTED",true)) {
            tvStatus!!.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this@MissingPIPOHistorySingle, R.color.home_red_2)))
            viewStatus!!.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@MissingPIPOHistorySingle, R.color.home_red_2))
        }
        tv_punch_in.text = punchIn
        tv_punch_out.text = punchOut
        tv_date.text = date
        tv_reason.text = reason
        tvRemark.text = remark
        tv_comment.text = comment
        // With three spans in horizontal orientation, files are laid out in three rows that scroll
        // sideways.
        rc_attached_files!!.setLayoutManager(GridLayoutManager(this@MissingPIPOHistorySingle,3,RecyclerView.HORIZONTAL, false))
        // The entry's one attachment, as a path on the backend host; none gives an empty list.
        val files = if (attachments.isNullOrEmpty()) emptyList() else listOf(SelectedFiles.selectedFile(result.filename, uri = Uri.parse(APIURLS.BASEURL + attachments)))
        // All file callbacks are empty, so tapping or long-pressing an attachment here does
        // nothing.
        rc_attached_files.adapter = MPIPOHistoryItemFilesAdapter(this@MissingPIPOHistorySingle, files, object : SelectedFileClick {
            override fun onSingleItemClick(view: View?, position: Int) {}
            override fun onLongSingleItemClick(view: View?, position: Int) {}
            override fun onCheckChangeItemClick(view: View?, position: Int, isChecked: Boolean, fileName: String?) {}
            override fun onRemoveItemClick(view: View?, position: Int, fileName: String?) {}
        })

        rl_cancel_bt_dialog!!.setOnClickListener { dialog.dismiss() }

        dialog.setCancelable(true)
        // The transparent window background lets the layout's own background shape show through.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem
        // The dialog takes 90% of screen width and 80% of height; on a 1080×2340 screen that is
        // 972×1872 pixels.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.80).toInt()
        dialog.window!!.setLayout(width, height)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * The calendar is captured by the listener and keeps the last picked date, so later openings
     * start there. It starts at today, not at the 90-day-back date shown in the field.
     */
    private fun startDateClick() {
        var calStartDate: Calendar = Calendar.getInstance()
        var date =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                calStartDate.set(Calendar.YEAR, year)
                calStartDate.set(Calendar.MONTH, monthOfYear)
                calStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val myFormat = "dd-MMM-yyyy"
                val sdf =
                    SimpleDateFormat(myFormat, Locale.US)
                findViewById<TextView>(R.id.tv_start_date).setText(sdf.format(calStartDate.time))
            }
        findViewById<LinearLayout>(R.id.ll_start_date).setOnClickListener(View.OnClickListener {
            val datePicker = DatePickerDialog(
                this@MissingPIPOHistorySingle,R.style.datepicker, date, calStartDate.get(Calendar.YEAR),
                calStartDate.get(Calendar.MONTH),
                calStartDate.get(Calendar.DAY_OF_MONTH)
            )
 // Dates after the present moment cannot be picked. Picking only updates the text; nothing loads
 // until generate or a refresh.
 datePicker.getDatePicker().setMaxDate(System.currentTimeMillis())
            datePicker.show()

        })



    }

    /**
     * Same pattern as the start date, with its own calendar so the two pickers remember their own
     * picks.
     */
    private fun endDateClick() {
        var calEndDate: Calendar = Calendar.getInstance()
        var date =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                calEndDate.set(Calendar.YEAR, year)
                calEndDate.set(Calendar.MONTH, monthOfYear)
                calEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val myFormat = "dd-MMM-yyyy"
                val sdf =
                    SimpleDateFormat(myFormat, Locale.US)
                findViewById<TextView>(R.id.tv_end_date).setText(sdf.format(calEndDate.time))
            }
        findViewById<LinearLayout>(R.id.ll_end_date).setOnClickListener(View.OnClickListener {
            val datePicker = DatePickerDialog(
                this@MissingPIPOHistorySingle,R.style.datepicker, date, calEndDate.get(Calendar.YEAR), calEndDate.get(Calendar.MONTH),
                calEndDate.get(Calendar.DAY_OF_MONTH)
            )
 datePicker.getDatePicker().setMaxDate(System.currentTimeMillis())
            datePicker.show()

        })



    }

    /**
     * The explicit load action, using whatever the two date fields show.
     */
    private fun generateDateClick() {
        findViewById<LinearLayout>(R.id.ll_generate).setOnClickListener(View.OnClickListener {
            val startDate = findViewById<TextView>(R.id.tv_start_date).text.toString()
            val endDate = findViewById<TextView>(R.id.tv_end_date).text.toString()

            gettingPIPOHistory(sessionID, TOKEN, startDate, endDate)

        })



    }

    /**
     * An empty or null stored string shows the default picture; otherwise the decoded bitmap is
     * shown, which is null and leaves the view blank when the bytes are not a valid image.
     */
    private fun loadProfilePic() {
        val sEncoded = Prefs.getStringPref(sharedPreferences,Prefs.profileImage)
        val decodedString = Base64.decode(sEncoded, Base64.DEFAULT)
        val decodedByte: Bitmap? = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        if (sEncoded != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            if (sEncoded.isEmpty()) {
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            } else {

                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            }
        } else {
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
        }


    }
    /**
     * Opens the QR profile screen on top of this one without finishing it.
     */
    private fun onQRLogoClick() {
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            startActivity(Intent(this@MissingPIPOHistorySingle, QRProfileScreen::class.java))
        }
    }

    /**
     * Home sets the shared activity flag and finishes; services and notifications open their
     * screens with a screen extra of 1 and 2 and finish this one; settings opens the drawer from
     * the start side.
     */
    private fun onBottomMenuClick() {


        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            ConstantValues.REQUEST_CODE_ACTIVITYS = true
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )



        }

        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            val i = Intent(this@MissingPIPOHistorySingle, InboxSingleScreen::class.java)
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            i.putExtra("screen",1)
            startActivity(i)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )


        }

        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            val i = Intent(this@MissingPIPOHistorySingle, Profile::class.java)
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            i.putExtra("screen",2)
            startActivity(i)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )


        }
        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {

            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START)

        }


    }
}
