/*
 * An activity that fetches records for a date range for late-in or early-out correction, shows one
 * record's times for editing, and posts a correction with up to five attached files. onCreate sets
 * up the spinners and the two default dates, reads sessionID and TOKEN from the first account of
 * the app's account type, registers the result launcher and starts the first list load. Tapping a
 * row runs the adapter callback in settingAdapter. That callback fills the time fields, decides
 * late versus early from the shift and punch times, and binds rl_submit_button to submitClick for
 * that row. Files go from the picker or camera into mSelectedFilesList, which the file adapter
 * shows and the multipart request uploads; closing the detail panel or confirming success empties
 * it.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.TimeNow.AttendaceCorrection

import android.Manifest
import android.accounts.AccountManager
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.AttendanceCorrection.ACAddAdapter
import com.obridex.sam.Adapters.ServicesAdapters.WhistleblowingAdapters.FilesSelectedAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Interfaces.SelectedFileClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.SelectedFiles
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.Services.TimeNow.AttendanceCorrection.GetAttandanceCorrectionForLateModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import com.obridex.sam.VolleyLibraryFiles.VolleyMultipartNetworkRequest

import kotlinx.android.synthetic.main.activity_latein_earlyout_single.*

import java.io.ByteArrayOutputStream
import java.io.File
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import kotlin.text.Charsets

import org.json.JSONException
import org.json.JSONObject

/**
 * Content is added into the drawer layout from BaseActivityForDrawer. As the swipe listener, this
 * class reloads the list in onRefresh using whatever the two date texts hold at that moment.
 */
class LateinEarlyoutSingle : BaseActivityForDrawer(),
    SwipeRefreshLayout.OnRefreshListener {
    var themDark = false
    /**
     * Request code given to requestPermissions; onRequestPermissionsResult acts only when the
     * callback carries this value.
     */
    val REQUEST_ID_MULTIPLE_PERMISSIONS = 7
    /**
     * Adapter over mSelectedFilesList. It stays null until the first successful picker or camera
     * result, so every later use checks for null or uses ?. before notifying.
     */
    var mFileAdapter: FilesSelectedAdapter? = null
    /**
     * One launcher serves both the camera and the document picker. The callback in resultIntent
     * tells them apart by clipData and mType. It is assigned in onCreate, and a launch made before
     * resultIntent runs would hit an uninitialized lateinit.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private var isSubmitClick = false

    /**
     * Assigned on each single camera or picker result. For the camera it holds the MediaStore DATA
     * path; for the picker it holds the Uri's text.
     */
    lateinit var mFilePath: String
    val DOC = "application/msword"
    val DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    val IMAGE = "image/*"
    val PDF = "application/pdf"
    val XLS = "application/vnd.ms-excel"
    val XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    val MSG = "application/vnd.ms-outlook"
    val PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation"

    /**
     * Files attached to the current correction, in pick order. attacheFileClick refuses to open
     * the picker at five, getByteData uploads them as file parts, and closing the panel or
     * confirming success clears the list.
     */
    val mSelectedFilesList = ArrayList<SelectedFiles.selectedFile>()


    /**
     * Holds the bytes of the file read last in the multi-select loop. readBytes returns a new
     * array each time, so each SelectedFiles entry keeps its own bytes.
     */
    lateinit var byteArray: ByteArray

    /**
     * sessionID and TOKEN are read once in onCreate and sent as the SessionID and x-csrf-token
     * headers; both are empty strings when no account exists.
     */
    private lateinit var sessionID: String
    private lateinit var TOKEN: String
    private val SELECT_REQUEST = 777
    /**
     * Set to "c" for the camera or "g" for the document picker by photoDialog. The permission
     * callback and the result callback both read it later to decide what to launch and how to read
     * the result.
     */
    var mType: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated with no parent so it can be added to the drawer layout below.
        val contentView = inflater.inflate(R.layout.activity_latein_earlyout_single, null, false)
        // The SimpleDateFormat instances later in this class that use the default locale ("hh:mma"
        // and "hh:mm a") then parse and print English AM/PM markers, matching the times this
        // screen handles.
        Locale.setDefault(Locale.ENGLISH)
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayout)
        // Index 0 places the screen content before the drawer's other children. DrawerLayout
        // expects the main content as its first child and the drawer views after it.
        drawerLayout.addView(contentView, 0)
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        // Tablets follow the sensor in landscape only, and phones are held in portrait.
        if (ConstantFunctions.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Both arrays come from resources. Later code treats position 0 of am_pm as AM and
        // position 1 as PM when it sets spinner selections.
        val alReason = resources.getStringArray(R.array.missing_reason)
        val arAmPm = resources.getStringArray(R.array.am_pm)


        val aa = ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, alReason)
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        sp_reason.adapter = aa

        val aaAmPm = ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arAmPm)
        val aaAmPmTo = ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arAmPm)

        aaAmPm.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        sp_am_pm_out.adapter = aaAmPm
        aaAmPmTo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sp_am_pm_out_to.adapter = aaAmPmTo

        // The shared listener recolors the shown item's text on each selection; it changes no
        // data.
        sp_reason.onItemSelectedListener = listener
        sp_am_pm_out.onItemSelectedListener = listener
        sp_am_pm_out_to.onItemSelectedListener = listener
        sp_am_pm_out_to.onItemSelectedListener = listener

        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager can be
        // attached to only one RecyclerView.
        val listLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rc_pipo_add.layoutManager = listLayoutManager

        val filesLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rc_selected_files.layoutManager = filesLayoutManager

        val mAccountManager = AccountManager.get(applicationContext)
        try {
            // Only the first account of this type is read. With no account, indexing throws, and
            // the catch sets sessionID and TOKEN to empty strings.
            val accounts = mAccountManager.getAccountsByType("com.obridex.sam")[0]
            sessionID = mAccountManager.getUserData(accounts, ConstantValues.sessionId)
            TOKEN = mAccountManager.getUserData(accounts, ConstantValues.csrfToken)
        } catch (e: Exception) {
            sessionID = ""
            TOKEN = ""
        }


        // Today becomes the end date, and fifteen days back becomes the start date.
        val today = ConstantFunctions.currentDate()
        val fifteenDaysBack = ConstantFunctions.back15DaysDateFromCurrentDay()

        // Both dates are turned into display text by a ConstantFunctions helper. From here on, the
        // text in tv_start_date and tv_end_date is what every list request sends.
        val eDate = ConstantFunctions.convertToDDMMMYYYY(today)
        val sDate = ConstantFunctions.convertToDDMMMYYYY(fifteenDaysBack)

        tv_end_date.text = eDate
        tv_start_date.text = sDate

        // This must run after the two date texts are set, because the posted load reads them.
        swipListLoader()


        // These calls only attach click listeners, so their order does not matter and none of them
        // waits for the list to load.
        backArrowClick()
        onBackPressSingleItem()

        attacheFileClick()
        startDateClick()
        endDateClick()
        generateDateClick()
        loadProfilePic()
        onQRLogoClick()
        onBottomMenuClick()

        // registerForActivityResult has to be called before the activity reaches STARTED. Calling
        // it here in onCreate keeps it valid for the later clicks that launch it.
        resultIntent()

        ConstantFunctions.changeTopBottomColor(this)
    }

    /**
     * Wires pull-to-refresh to onRefresh and starts the first load with the spinner showing.
     */
    private fun swipListLoader() {
        swipe_container_pipo_add.setOnRefreshListener(this)
        swipe_container_pipo_add.setColorSchemeResources(R.color.home_red_2, R.color.home_orange,
                R.color.home_green, R.color.home_blue)

        // post runs the block after the view is attached and laid out. The refreshing indicator
        // can then be shown, and the date texts already hold the defaults from onCreate.
        swipe_container_pipo_add.post {
            swipe_container_pipo_add.isRefreshing = true
            val sDate = tv_start_date.text.toString()
            val eDate = tv_end_date.text.toString()
            gettingListOfAttendanceCorrection(sessionID, TOKEN, sDate, eDate);
        }
    }


    /**
     * Posts the two date texts to GetAttandanceCorrectionForLate and rebuilds the list from the
     * reply. Callers are the first load, swipe refresh, ll_generate and the success dialog. The
     * loader and swipe spinner are hidden on both a reply and a network error. The outer try
     * guards only building and queueing the request, not the reply handling that runs later.
     */
    private fun gettingListOfAttendanceCorrection(sessionId: String, token: String, startDate: String, endDate: String) {
        val context: Context = this

        try {

            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val fetchAttandanceCorrectionRequest = APIURLS.GetAttandanceCorrectionForLate;

            val jsonObjReq: JsonObjectRequest = object : JsonObjectRequest(Request.Method.POST, fetchAttandanceCorrectionRequest, null,
                    Response.Listener { response ->

                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                        swipe_container_pipo_add.isRefreshing = false

                        var prList: List<GetAttandanceCorrectionForLateModel.Result>? = null

                        var check: Boolean = false
                        // Only replies whose text contains StatusCode are handled. Any other reply
                        // just hides the loaders and leaves the list unchanged.
                        if (response.toString().contains("StatusCode")) {
                            check = true
                        }
                        if (check) {

                            // JSONObject.get throws when a key is missing, so the reply must also
                            // carry ErrorMessage and Result. takeIf turns a JSON null ErrorMessage
                            // into Kotlin null. sStatusCode holds ErrorMessage and sMessage holds
                            // StatusCode.
                            val jsonObject = JSONObject(response.toString())
                            val sStatusCode = jsonObject["ErrorMessage"].takeIf { it != JSONObject.NULL }
                            val sMessage = jsonObject["StatusCode"]
                            val sResult = jsonObject["Result"]


                            // StatusCode must be the JSON number 200. Comparing Any with an Int
                            // uses equals against a boxed Integer, so a string "200" goes to the
                            // error branch.
                            if (sMessage == 200) {
                                // Gson maps the whole reply onto the model, and the list comes
                                // from its result field.
                                val Response = Gson().fromJson(response.toString(), GetAttandanceCorrectionForLateModel.Base::class.java)
                                if (Response != null) {
                                    prList = Response.result
                                }
                                // A null result changes nothing on screen, so the previous list
                                // and not-found state stay. An empty result shows
                                // ll_data_not_found and still installs an empty adapter.
                                if (prList != null) {

                                    if (prList.isEmpty()) {
                                        ll_data_not_found.visibility = View.VISIBLE
                                    } else {
                                        ll_data_not_found.visibility = View.GONE
                                    }

                                    settingAdapter(prList)


                                }
                            } else {


                                // View.hasWindowFocus reports whether the window holding the view
                                // has focus. mDilog is true when rl_main has a child and the
                                // activity window is focused, for example with no dialog on top.
                                // It is false when rl_main has no children.
                                var mDilog: Boolean = false
                                if (rl_main != null) {

                                    val layout: RelativeLayout = findViewById(R.id.rl_main)
                                    for (child in layout.children) {

                                        if (child.hasWindowFocus()) {
                                            mDilog = true
                                            break
                                        } else {
                                            mDilog = false
                                        }

                                    }


                                    // A non-null ErrorMessage wins and is shown as text. The
                                    // Result branch is reached only when ErrorMessage was JSON
                                    // null.
                                    if (sStatusCode != null) {
                                        if (mDilog) {
                                            ConstantFunctions.showLoginErrorDialog(sStatusCode.toString(), this@LateinEarlyoutSingle)
                                        }
                                    } else if (sResult != null) {

                                        check = false
                                        if (response.toString().contains("innererror")) {
                                            check = true
                                        }
                                        if (check) {
                                            val Response = Gson().fromJson(response.toString(), ErrorModel.Base::class.java)


                                            var sMessage: String? = null
                                            if (mDilog) {
                                                if (Response != null) {
                                                    sMessage = Response?.result?.error?.message?.value
                                                }

                                                if (sMessage != null) {
                                                    ConstantFunctions.showLoginErrorDialog(sMessage, this@LateinEarlyoutSingle)
                                                }

                                            }
                                        } else {
                                            if (mDilog) {
                                                ConstantFunctions.showLoginErrorDialog(sResult.toString(), this@LateinEarlyoutSingle)
                                            }
                                        }

                                    }
                                }
                            }

                        }
                    }, Response.ErrorListener { error ->
                // Error in request
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pipo_add.isRefreshing = false
            }) {

                // The body is {"email": ..., "tocken": ..., "startDate": ..., "endDate": ...}; email
                // and tocken are taken from the account's user data and fall back to "" when the
                // account or the value is missing. The keys are sent exactly as spelled here.
                override fun getBody(): ByteArray {

                    var paramNames = ""
                    val postData = JSONObject()
                    try {


                        if (context != null) {
                            val mAccountManager = AccountManager.get(context)
                            var authToken = ""
                            try {
                                val account = mAccountManager.getAccountsByType("com.obridex.sam")[0]
                                authToken = mAccountManager.getUserData(account, ConstantValues.msToken)
                                try {
                                    paramNames = mAccountManager.getUserData(account, ConstantValues.EAMIL)
                                } catch (e: Exception) {
                                }
                            } catch (e: Exception) {
                            }

                            postData.put("email", paramNames)
                            postData.put("tocken", authToken)
                            postData.put("startDate", startDate)
                            postData.put("endDate", endDate)
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return postData.toString().toByteArray(Charsets.UTF_8)
                }


                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    if (context != null) {
                        var app_key: String = ""
                        val mAccountManager = AccountManager.get(context)
                        try {
                            val account = mAccountManager.getAccountsByType("com.obridex.sam")[0]
                            app_key = mAccountManager.getUserData(account, ConstantValues.xapiKey)
                        } catch (e: Exception) {
                        }


                        headers["X-AppApiKey"] = app_key.toString()
                        headers["SessionID"] = sessionId
                        headers["x-csrf-token"] = token
                    }
                    return headers
                }


            }

            // Volley's DefaultRetryPolicy gets a 100000 ms timeout and zero retries, so a slow
            // request is sent once and waits up to that timeout before the error listener runs.
            jsonObjReq.retryPolicy = DefaultRetryPolicy(100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            // The request goes onto the app-wide queue from AppSingleton. Its listeners run on the
            // main thread, which is why they touch views directly.
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(jsonObjReq)

        } catch (e: Exception) {


            e.printStackTrace()
        }
    }

    /**
     * Installs a fresh ACAddAdapter for prList; only onSingleItemClick does anything. A click
     * hides the list (ll_main), shows the detail panel, fills both time rows from the record,
     * chooses the late or early layout and binds the submit button to that record.
     */
    private fun settingAdapter(prList: List<GetAttandanceCorrectionForLateModel.Result>) {
        try {
            val adapter = ACAddAdapter(this, prList!!, object : CustomListItemClick {
                override fun onSingleItemClick(layout: View, position: Int) {
                    sc_single_item_add_pipo.visibility = View.VISIBLE
                    ll_main.visibility = View.GONE


                    // Every field of the record may be null. The ids get defaults further down,
                    // and a missing date becomes "".
                    val sRequestByID = prList?.get(position)?.modified_by
                    val sId = prList?.get(position)?.id
                    val sRequestId = prList?.get(position)?.requestid
                    val sEmpid = prList?.get(position)?.empid
                    val sDate = prList?.get(position)?.date ?: ""

                    val sShiftTimeIn = prList?.get(position)?.shiftTimeIN
                    val sShiftTimeOut = prList?.get(position)?.shiftTimeOut

                    // The shift times must look like "08:00AM", with the marker right after the
                    // minutes. parse without a ParsePosition throws ParseException for any other
                    // shape, and settingAdapter's try does not cover this callback, which runs
                    // later.
                    val inputPattern = "hh:mma"
                    val inputSDF = SimpleDateFormat(inputPattern)

                    var sShiftTimeInFirst = ""
                    var sShiftTimeOutFirst = ""
                    if (sShiftTimeIn != null) {
                        var d = inputSDF.parse(sShiftTimeIn)
                        val cal = Calendar.getInstance()
                        cal.time = d
                        // One hour is added before comparing, so a punch counts as late only from
                        // the shifted time on. For example, "07:30PM" becomes "08:30 PM", and
                        // "11:30PM" becomes "12:30 AM".
                        cal.add(Calendar.HOUR_OF_DAY, 1)
                        sShiftTimeInFirst = SimpleDateFormat("hh:mm a").format(cal.time)
                    }
                    if (sShiftTimeOut != null) {
                        var d = inputSDF.parse(sShiftTimeOut)
                        val cal = Calendar.getInstance()
                        cal.time = d
                        cal.add(Calendar.HOUR_OF_DAY, 1)
                        sShiftTimeOutFirst = SimpleDateFormat("hh:mm a").format(cal.time)
                    }

                    // The raw punch strings are used twice. A ConstantFunctions helper converts
                    // them for the time comparison, and a split on ":" fills the hour and minute
                    // fields.
                    var sPunchIn = prList?.get(position)?.punch_in
                    var sPunchOut = prList?.get(position)?.punch_out


                    var sPunchHourIn: String = ""
                    var sPunchTimeIn: String = ""
                    var sPunchHourOut: String = ""
                    var sPunchTimeOut: String = ""

                    var sPunchTimeInFirce: String = ""

                    // Example: "9:05 AM" splits into "9" and "05 AM". A value without ":" leaves
                    // the hour and minute strings empty, so the fields they later fill stay blank
                    // and submitClick rejects them.
                    if (sPunchIn != null) {
                        sPunchTimeInFirce = ConstantFunctions.parseTimeToHHmmSpace(sPunchIn)
                        if (sPunchIn.contains(":")) {
                            sPunchHourIn = sPunchIn.split(":")[0]
                            sPunchTimeIn = sPunchIn.split(":")[1]
                        }
                    }

                    var sPunchTimeOutFirce: String = ""
                    if (sPunchOut != null) {
                        sPunchTimeOutFirce = ConstantFunctions.parseTimeToHHmmSpace(sPunchOut)
                        if (sPunchOut.contains(":")) {
                            sPunchHourOut = sPunchOut.split(":")[0]
                            sPunchTimeOut = sPunchOut.split(":")[1]
                        }
                    }

                    val sdf: SimpleDateFormat = SimpleDateFormat("hh:mm a")
                    // Both the shifted time and the punch time must parse as "hh:mm a". A missing
                    // shift time leaves "" here; parse then returns null and the late branch is skipped.
                    val startDate = sdf.parse(sShiftTimeInFirst, ParsePosition(0))
                    val endDate = sdf.parse(sPunchTimeInFirce, ParsePosition(0))

                    var diff = if (startDate != null && endDate != null) endDate.time - startDate.time else -60000L


                    // Whole minutes are kept, with the sign.
                    // Example: shift-in "08:00AM" becomes 09:00 AM. A punch-in of 09:20 AM gives
                    // 20, 10:15 AM gives 75, 08:30 AM gives -30, and exactly 08:00 AM gives -60,
                    // which does not count as late.
                    val diffMinutes = diff / (60 * 1000)

                    ConstantFunctions.Log("SSSSSS e " + endDate?.time)
                    ConstantFunctions.Log("SSSSSS s " + startDate?.time)
                    ConstantFunctions.Log("SSSSSS s " + diffMinutes)

                    var b = false
                    var b2 = false

                    // Late case. The first row (tv_t_minut_out, tv_t_second_out, sp_am_pm_out)
                    // becomes the editable update row, prefilled with the shifted shift-in time.
                    // The second row shows the recorded punch-in, with its spinner disabled and
                    // its fields made non-focusable.
                    if (diffMinutes >= 0) {
                        b = true
                        ConstantFunctions.Log("this is correction for late punch in")

                        sp_am_pm_out_to.isEnabled = false
                        sp_am_pm_out_to.isClickable = false
                        tv_t_minut_out_to.isFocusable = false
                        tv_t_second_out_to.isFocusable = false

                        sp_am_pm_out.isEnabled = true
                        sp_am_pm_out.isClickable = true
                        tv_t_minut_out.isFocusable = true
                        tv_t_minut_out.isFocusableInTouchMode = true
                        tv_t_second_out.isFocusable = true
                        tv_t_second_out.isFocusableInTouchMode = true

                        val inFormat = SimpleDateFormat("hh:mm a", Locale.US);
                        val d = inFormat.parse(sShiftTimeInFirst);

                        val cal: Calendar = Calendar.getInstance();
                        cal.time = d;
                        // Calendar.HOUR runs 0 to 11, so hour 0 is shown as 12, e.g. 12:30 PM
                        // fills the hour field with "12".
                        val hrs = if (cal.get(Calendar.HOUR) == 0) 12 else cal.get(Calendar.HOUR);
                        val min = cal.get(Calendar.MINUTE);
                        val am_pm = cal.get(Calendar.AM_PM)
                        var h = String.format("%02d", hrs)
                        var m = String.format("%02d", min)
                        var s = "AM"

                        if (am_pm == 0) s = "AM"
                        else s = "PM"

                        // Hour and minute go into separate fields, each padded to two digits by
                        // %02d; for example 9 and 5 become "09" and "05". The spinner selection is
                        // then set from the AM/PM value worked out above.
                        tv_t_minut_out.setText("${h}")
                        tv_t_second_out.setText("${m}")
                        sp_am_pm_out.setSelection(1)

                        if (s.contains("AM", true)) {
                            sp_am_pm_out.setSelection(0)
                        } else {
                            sp_am_pm_out.setSelection(1)
                        }

                        tv_pi_po_tag.text = resources.getString(R.string.update_time)
                        tv_pi_po_tag_to.text = resources.getString(R.string.actual_time)

                        tv_pi_po_tag.setTypeface(null, Typeface.BOLD)
                        tv_pi_po_tag_to.setTypeface(null, Typeface.NORMAL)


                        // Single-digit hours get a leading zero. All non-digits are removed from
                        // the minute part, so "05 AM" gives "05" and "5PM" gives "05".
                        var sPunchHourInTemp = sPunchHourIn
                        if (sPunchHourIn.length == 1) {
                            sPunchHourInTemp = "0" + sPunchHourIn
                        }
                        var sPunchTimeInNumbers = sPunchTimeIn.let { "[^0-9]".toRegex().replace(it, "") }
                        var sPunchTimeInNumbersTemp = sPunchTimeInNumbers
                        if (sPunchTimeInNumbers.length == 1) {
                            sPunchTimeInNumbersTemp = "0" + sPunchTimeInNumbers
                        }

                        tv_t_minut_out_to.setText("${sPunchHourInTemp}")
                        tv_t_second_out_to.setText("${sPunchTimeInNumbersTemp}")

                        // AM or PM is taken from the minute part's text. A part containing "am" in
                        // any case selects index 0; anything else, including a part with no
                        // marker, selects PM.
                        if (sPunchTimeIn.contains("AM", true)) {
                            sp_am_pm_out_to.setSelection(0)
                        } else {
                            sp_am_pm_out_to.setSelection(1)
                        }

                    }


                    // Early case. The difference is the shifted shift-out minus the punch-out. For
                    // example, "05:00PM" becomes 06:00 PM: a punch-out at 05:30 PM gives 30 and
                    // qualifies, 06:00 PM gives 0 and still qualifies, and 07:00 PM gives -60 and
                    // does not. A missing value gives -1 through the -60000 default.
                    val sdf2: SimpleDateFormat = SimpleDateFormat("hh:mm a")
                    val startDate2 = sdf2.parse(sPunchTimeOutFirce, ParsePosition(0))
                    val endDate2 = sdf2.parse(sShiftTimeOutFirst, ParsePosition(0))

                    var diff2 = if (startDate2 != null && endDate2 != null) endDate2.time - startDate2.time else -60000L


                    val diffMinutes2 = diff2 / (60 * 1000)
                    if (diffMinutes2 >= 0) {
                        b2 = true
                        ConstantFunctions.Log("this is correction for early punch out")

                        // The roles swap here. The second row becomes the editable update row,
                        // prefilled with the shifted shift-out time, and the first row shows the
                        // recorded punch-out with its spinner disabled.
                        sp_am_pm_out.isEnabled = false
                        sp_am_pm_out.isClickable = false
                        tv_t_minut_out.isFocusable = false
                        tv_t_second_out.isFocusable = false

                        val inFormat = SimpleDateFormat("hh:mm a", Locale.US);
                        val d2 = inFormat.parse(sShiftTimeOutFirst);

                        val cal: Calendar = Calendar.getInstance()
                        cal.time = d2
                        val hrs2 = if (cal.get(Calendar.HOUR) == 0) 12 else cal.get(Calendar.HOUR)
                        val min2 = cal.get(Calendar.MINUTE)
                        val am_pm2 = cal.get(Calendar.AM_PM)
                        var h2 = String.format("%02d", hrs2)
                        var m2 = String.format("%02d", min2)
                        var s3: String

                        if (am_pm2 == 0) s3 = "AM"
                        else s3 = "PM"


                        if (s3.contains("AM", true)) {
                            sp_am_pm_out_to.setSelection(0)
                        } else {
                            sp_am_pm_out_to.setSelection(1)
                        }

                        tv_t_minut_out_to.setText("${h2}")
                        tv_t_second_out_to.setText("${m2}")


                        sp_am_pm_out_to.isEnabled = true
                        sp_am_pm_out_to.isClickable = true
                        tv_t_minut_out_to.isFocusable = true
                        tv_t_minut_out_to.isFocusableInTouchMode = true
                        tv_t_second_out_to.isFocusable = true
                        tv_t_second_out_to.isFocusableInTouchMode = true

                        tv_pi_po_tag.text = resources.getString(R.string.actual_time)
                        tv_pi_po_tag_to.text = resources.getString(R.string.update_time)

                        tv_pi_po_tag_to.setTypeface(null, Typeface.BOLD)
                        tv_pi_po_tag.setTypeface(null, Typeface.NORMAL)


                        // The punch-out is padded and stripped of non-digits the same way as the
                        // punch-in above, then written into the first row.
                        var sPunchHourOutTemp = sPunchHourOut
                        if (sPunchHourOut.length == 1) {
                            sPunchHourOutTemp = "0" + sPunchHourOut
                        }

                        var sPunchTimeOutNumbers = sPunchTimeOut.let { "[^0-9]".toRegex().replace(it, "") }
                        var sPunchTimeOutNumbersTemp = sPunchTimeOutNumbers
                        if (sPunchTimeOutNumbers.length == 1) {
                            sPunchTimeOutNumbersTemp = "0" + sPunchTimeOutNumbers
                        }

                        tv_t_minut_out.setText("${sPunchHourOutTemp}")
                        tv_t_second_out.setText("${sPunchTimeOutNumbersTemp}")
                        if (sPunchTimeOut.contains("AM", true)) {
                            sp_am_pm_out.setSelection(0)
                        } else {
                            sp_am_pm_out.setSelection(1)
                        }

                    }
                    // When both checks pass, the early branch ran last, so the first row holds the
                    // punch-out and the second the shifted shift-out. Both rows are made editable
                    // and both labels bold. When neither passes, nothing here changes the fields,
                    // and they keep the text, selection and enabled state left by an earlier row
                    // or the layout.
                    if (b && b2) {
                        sp_am_pm_out.isEnabled = true
                        sp_am_pm_out.isClickable = true
                        tv_t_minut_out.isFocusable = true
                        tv_t_minut_out.isFocusableInTouchMode = true
                        tv_t_second_out.isFocusable = true
                        tv_t_second_out.isFocusableInTouchMode = true

                        sp_am_pm_out_to.isEnabled = true
                        sp_am_pm_out_to.isClickable = true
                        tv_t_minut_out_to.isFocusable = true
                        tv_t_minut_out_to.isFocusableInTouchMode = true
                        tv_t_second_out_to.isFocusable = true
                        tv_t_second_out_to.isFocusableInTouchMode = true

                        tv_pi_po_tag.setTypeface(null, Typeface.BOLD)
                        tv_pi_po_tag_to.setTypeface(null, Typeface.BOLD)
                    }


                    // A missing modified_by becomes "0", and missing id, requestid and empid
                    // become "". This is why the !! calls on these values below cannot fail.
                    var sRequestByIDTEmp = sRequestByID
                    if (sRequestByID == null) {
                        sRequestByIDTEmp = "0"
                    }
                    var sIdTEmp = sId
                    if (sId == null) {
                        sIdTEmp = ""
                    }
                    var sRequestIdTEmp = sRequestId
                    if (sRequestId == null) {
                        sRequestIdTEmp = ""
                    }
                    var sEmpidTEmp = sEmpid
                    if (sEmpid == null) {
                        sEmpidTEmp = ""
                    }
                    // setOnClickListener replaces any earlier listener, so the submit button
                    // always works on the row opened last. The record's date fills both date
                    // parameters, and the modify type is always the empty string.
                    submitClick(sEmpidTEmp, sRequestByIDTEmp, sIdTEmp!!, sDate, sRequestIdTEmp!!, "", sDate)

                }

                override fun onLongSingleItemClick(layout: View, position: Int) {

                }

                override fun onSingleItemClickGRN(layout: View, position: Int, listOfPOList: List<POListByUserModel.Results>?) {

                }


            })
            rc_pipo_add.adapter = adapter
            adapter.notifyDataSetChanged()


        } catch (e: Exception) {


            e.printStackTrace()
        }
    }

    /**
     * Hides the not-found view before reloading. A reply with a null result, or a failed reply,
     * then leaves it hidden.
     */
    override fun onRefresh() {
        try {
            ll_data_not_found.visibility = View.GONE
            val sDate = tv_start_date.text.toString()
            val eDate = tv_end_date.text.toString()
            gettingListOfAttendanceCorrection(sessionID, TOKEN, sDate, eDate)
        } catch (e: Exception) {


            e.printStackTrace()
        }
    }

    /**
     * With the detail panel open, the toolbar back arrow works like onBackPressed and ll_back.
     * With only the list shown, it finishes the activity.
     */
    private fun backArrowClick() {
        iv_back_arrow.setOnClickListener {
            if (sc_single_item_add_pipo.visibility == View.VISIBLE) {
                val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // When the first hide call returns true, the press only dismisses the keyboard and
                // the panel stays open, so a further press is needed to close it.
                if (imm.hideSoftInputFromWindow(window.decorView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)) {
                    imm.hideSoftInputFromWindow(window.decorView.windowToken, 0) //for hide keyboard
                } else {
                    sc_single_item_add_pipo.visibility = View.GONE
                    ll_main.visibility = View.VISIBLE
                    // Closing the panel discards attachments and remarks but leaves the time
                    // fields as they are. The next row click fills them again.
                    mSelectedFilesList.clear()
                    if (mFileAdapter != null) {
                        mFileAdapter!!.notifyDataSetChanged()
                    }
                    et_remarks.setText(null)
                }
            } else {
                finish()
            }
        }
    }


    /**
     * Same panel handling as the back arrow. With the list shown, the default back handling runs,
     * and finish is then called as well.
     */
    override fun onBackPressed() {


        if (sc_single_item_add_pipo.visibility == View.VISIBLE) {
            val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.hideSoftInputFromWindow(window.decorView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)) {
                imm.hideSoftInputFromWindow(window.decorView.windowToken, 0) //for hide keyboard
            } else {
                sc_single_item_add_pipo.visibility = View.GONE
                ll_main.visibility = View.VISIBLE
                mSelectedFilesList.clear()
                if (mFileAdapter != null) {
                    mFileAdapter!!.notifyDataSetChanged()
                }
                et_remarks.setText(null)
            }
        } else {
            super.onBackPressed()
            finish()
        }

    }

    /**
     * ll_back always acts as the panel's close control. It has no list-screen case.
     */
    private fun onBackPressSingleItem() {
        ll_back.setOnClickListener {

            val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.hideSoftInputFromWindow(window.decorView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)) {
                imm.hideSoftInputFromWindow(window.decorView.windowToken, 0) //for hide keyboard
            } else {
                sc_single_item_add_pipo.visibility = View.GONE
                ll_main.visibility = View.VISIBLE
                mSelectedFilesList.clear()
                if (mFileAdapter != null) {
                    mFileAdapter!!.notifyDataSetChanged()
                }
                et_remarks.setText(null)
            }
        }
    }

    /**
     * The picker dialog opens only while fewer than five files are attached; at five, a toast is
     * shown instead.
     */
    private fun attacheFileClick() {
        ll_main_item_views.setOnClickListener {
            if (mSelectedFilesList != null) {
                if (mSelectedFilesList.size < 5) {
                    photoDialog()
                } else {

                    Toast.makeText(this, "Maximum 5 files can be selected", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * The delete row is shown and its label set to chose_photo, while the choose row is hidden.
     * The visible options are therefore take photo, this relabeled row and cancel, and the
     * relabeled row opens the document picker.
     */
    private fun photoDialog() {
        val dialog = android.app.Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_profile_taking_photo_dialog)
        val llTakePhoto = dialog.findViewById<View>(R.id.rl_take_photo) as RelativeLayout
        val llChosePhoto = dialog.findViewById<View>(R.id.rl_chose_photo) as RelativeLayout
        val llDeletePhoto = dialog.findViewById<View>(R.id.rl_delete_photo) as RelativeLayout
        val rlCancel = dialog.findViewById<View>(R.id.rl_cancel) as RelativeLayout
        val tvChosePhoto = dialog.findViewById<View>(R.id.tv_del_photo) as TextView

        llDeletePhoto.visibility = View.VISIBLE
        llChosePhoto.visibility = View.GONE

        tvChosePhoto.text = resources.getString(R.string.chose_photo)

        // mType is set after checkAndroidVersion returns. Both the permission callback and the
        // launcher callback run later on the main thread, so they still see the new value.
        llTakePhoto.setOnClickListener {
            dialog.dismiss()
            checkAndroidVersion("c")
            mType = "c"
        }
        llChosePhoto.setOnClickListener {
            dialog.dismiss()
            checkAndroidVersion("g")
            mType = "g"
        }
        llDeletePhoto.setOnClickListener {
            dialog.dismiss()
            checkAndroidVersion("g")
            mType = "g"

        }
        rlCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow()!!.getAttributes().windowAnimations = R.style.DialogAnimationTooDouen
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Writes the bitmap into the shared image collection under the title "Title" and parses the
     * returned location string as a Uri. The camera result then has a content Uri that can be
     * named and read like a picked file.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * Reads the DATA column of the first row the query returns. It returns "" only when the
     * resolver or the cursor is null; uri must be non-null because of the !!.
     */
    fun getRealPathFromURI(uri: Uri?): String {


        if (contentResolver != null) {
            val cursor = contentResolver.query(uri!!, null, null, null, null)
            if (cursor != null) {
                cursor.moveToFirst()
                val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                val filePath: String = cursor.getString(idx)
                cursor.close()
                return filePath
            }
        }
        return ""
    }

    /**
     * When permissions are missing, this only requests them and returns false through
     * checkAndRequestPermissions. onRequestPermissionsResult then launches according to mType, not
     * this argument.
     */
    private fun checkAndroidVersion(type: String) {
        if (checkAndRequestPermissions()) {
            if (type == "c") {
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                resultLauncher.launch(cameraIntent)
            } else if (type == "g") {
                openFile(SELECT_REQUEST)
            }
        }

    }


    /**
     * Opens the system document picker limited to the eight allowed MIME types, with multi-select
     * on; the result comes back through resultLauncher.
     */
    private fun openFile(requestCode: Int) {
        val allowedFile = getCustomFileChooserIntent(DOC, PDF, IMAGE, DOCX, XLS, XLSX, PPTX, MSG)
        resultLauncher.launch(allowedFile)
    }

    private fun getCustomFileChooserIntent(vararg type: String): Intent {
        var intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, type)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        return intent
    }

    /**
     * Returns true only when nothing needs to be requested; otherwise it starts a request and
     * returns false. The camera is checked even when only the document picker is wanted.
     */
    private fun checkAndRequestPermissions(): Boolean {


        val camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val readExternal = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val readExternalImages = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
        val readExternalVideo = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO)
        val listPermissionsNeeded: MutableList<String> = ArrayList()

        // On Android 13 and later the media permissions replace the storage ones. Each missing one
        // of images, video or camera adds all three, so with all three missing the array holds
        // nine entries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {


            if (readExternalImages != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES)
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_VIDEO)
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
            }

            if (readExternalVideo != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES)
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_VIDEO)
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
            }
            if (camera != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES)
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_VIDEO)
            }

        } else {

            // Before Android 13, each missing permission among camera, write storage and read
            // storage is added once.
            if (camera != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
            }
            if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (readExternal != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

        }
        // requestPermissions is asynchronous. Its outcome arrives in onRequestPermissionsResult
        // with REQUEST_ID_MULTIPLE_PERMISSIONS.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toTypedArray(), REQUEST_ID_MULTIPLE_PERMISSIONS)
            return false
        }
        return true
    }

    /**
     * Handles the answer to checkAndRequestPermissions. When access is complete it performs the
     * launch that photoDialog asked for, using mType; otherwise it offers a rationale or points to
     * settings.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d("in fragment on request", "Permission callback called-------")
        when (requestCode) {
            REQUEST_ID_MULTIPLE_PERMISSIONS -> {
                val perms: MutableMap<String, Int> = HashMap()
                // Initialize the map with all requested permissions
                perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.READ_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.READ_MEDIA_IMAGES] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.READ_MEDIA_VIDEO] = PackageManager.PERMISSION_GRANTED


                // An empty grantResults, as when the request is interrupted, leaves everything as
                // it is and launches nothing.
                if (grantResults.isNotEmpty()) {
                    for (i in permissions.indices) perms[permissions[i]] = grantResults[i]
                    // Check the permissions needed for this Android version

                    val readExternalImages = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)

                    val readExternalVideo = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO)

                    val camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    val storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    val readExternal = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)

                    // The decision rereads the current grant state instead of the callback arrays.
                    // Both branches require the camera alongside the media or storage permissions,
                    // even when the user chose the document picker.
                    val isStorageFullyAccess = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        readExternalVideo == PackageManager.PERMISSION_GRANTED &&
                                readExternalImages == PackageManager.PERMISSION_GRANTED &&
                                camera == PackageManager.PERMISSION_GRANTED
                    } else {
                        storagePermission == PackageManager.PERMISSION_GRANTED &&
                                readExternal == PackageManager.PERMISSION_GRANTED &&
                                camera == PackageManager.PERMISSION_GRANTED
                    }

                    when {
                        isStorageFullyAccess -> {
                            Log.d("in fragment on request", "CAMERA & WRITE_EXTERNAL_STORAGE READ_EXTERNAL_STORAGE permission granted")
                            if (mType == "c") {
                                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                resultLauncher.launch(cameraIntent)
                            } else if (mType == "g") {
                                openFile(SELECT_REQUEST)
                            }
                        }

                        else -> {
                            Log.d("in fragment on request", "Some permissions are not granted ask again ")
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // On Android 13 and later, only the two media permissions are
                                // checked for a rationale. If neither has one, the only response
                                // is the settings toast.
                                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_VIDEO)) {
                                    showDialogOK("Camera and Storage Permission required for this app") { dialog, which ->
                                        when (which) {
                                            // OK asks again, and a later answer returns to this
                                            // method. If every permission was granted in the
                                            // meantime, checkAndRequestPermissions returns true
                                            // and nothing is launched.
                                            DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                                            DialogInterface.BUTTON_NEGATIVE -> Unit

                                        }
                                    }
                                } else {
                                    Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show()
                                }
                            } else {
                                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                                        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) ||
                                        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    showDialogOK("Camera and Storage Permission required for this app") { dialog, which ->
                                        when (which) {
                                            DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                                            DialogInterface.BUTTON_NEGATIVE -> Unit

                                        }
                                    }
                                } else {
                                    Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show()
                                }
                            }
                        }

                    }
                }
            }

        }
    }

    /**
     * Both buttons share okListener, which receives BUTTON_POSITIVE or BUTTON_NEGATIVE as which.
     * Cancel does nothing in the callers shown here.
     */
    private fun showDialogOK(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show()
    }

    /**
     * Builds a new adapter on each call. It shares the selectedFiles list instance and gets a
     * LateinEarlyoutFileClick built from the same list and this activity.
     */
    fun addFilesSelectedAdapter(selectedFiles: ArrayList<SelectedFiles.selectedFile>) {
        mFileAdapter = FilesSelectedAdapter(this, selectedFiles, LateinEarlyoutFileClick(selectedFiles, this))
        rc_selected_files.adapter = mFileAdapter
        mFileAdapter!!.notifyDataSetChanged()
    }


    /**
     * Content Uris take their name from the provider's DISPLAY_NAME. Other schemes use the last
     * segment of the Uri path, and a Uri without a path gives null.
     */
    fun Context.getFileName(uri: Uri): String? = when (uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> getContentFileName(uri)
        else -> uri.path?.let(::File)?.name
    }

    /**
     * runCatching turns any failure of the query or column lookup into null, as does a null
     * cursor.
     */
    private fun Context.getContentFileName(uri: Uri): String? = runCatching {
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            cursor.moveToFirst()
            val columnIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
            cursor.getString(columnIndex)
        }
    }.getOrNull()


    /**
     * Returns true for files shorter than 4000000 bytes. File.length gives 0 for a path that does
     * not exist, so a missing file also returns true.
     */
    fun MaxSizeImage(imagePath: String): Boolean {
        val mFile = File(imagePath)
        if (mFile.length() < 4000000) {

            return true
        } else {

            return false
        }
    }

    /**
     * The calendar is created once and kept by the listener, so the picker reopens on the last
     * chosen day. It starts at today, not at the default start date. The chosen day is written as
     * dd-MMM-yyyy with US month names.
     */
    private fun startDateClick() {
        val myCalendar = Calendar.getInstance()
        val datePickerListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val myFormat = "dd-MMM-yyyy"
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            tv_start_date.setText(sdf.format(myCalendar.getTime()))

        }
        ll_start_date.setOnClickListener {
            val d: DatePickerDialog = DatePickerDialog(this, R.style.datepicker, datePickerListener,
                    myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH))
            // maxDate is set to the current time each time the picker opens, so no day after today
            // can be picked. The start and end dates are not checked against each other.
            d.datePicker.maxDate = System.currentTimeMillis()
            d.show()
        }

    }

    private fun endDateClick() {
        val myCalendar = Calendar.getInstance()
        val datePickerListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val myFormat = "dd-MMM-yyyy"
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            tv_end_date.setText(sdf.format(myCalendar.getTime()))
        }
        ll_end_date.setOnClickListener {
            val d: DatePickerDialog = DatePickerDialog(this, R.style.datepicker, datePickerListener,
                    myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH))
            d.datePicker.maxDate = System.currentTimeMillis()
            d.show()
        }

    }

    /**
     * Sends the two date texts exactly as shown, whether they hold the defaults from onCreate or
     * dates picked here.
     */
    private fun generateDateClick() {
        ll_generate.setOnClickListener {
            val sDate = tv_start_date.text.toString()
            val eDate = tv_end_date.text.toString()

            gettingListOfAttendanceCorrection(sessionID, TOKEN, sDate, eDate)
        }


    }

    /**
     * Only binds the button. Validation and sending happen on each press and read the four time
     * fields, both AM/PM spinners and the remarks as they are at that moment.
     */
    private fun submitClick(sEmpidT: String?, sRequestByIDTEmp: String?, sIdTEmp: String, sDateT: String, sRequestIdTEmp: String, s: String, sTnaDate: String) {
        rl_submit_button.setOnClickListener {
            val mHourIn = tv_t_minut_out.text.toString()
            val mTimeIn = tv_t_second_out.text.toString()
            val mAMInTo = sp_am_pm_out.selectedItem.toString()

            val mHourOut = tv_t_minut_out_to.text.toString()
            val mTimeOut = tv_t_second_out_to.text.toString()
            val mAMOut = sp_am_pm_out_to.selectedItem.toString()

            val mMissingReason = sp_reason.selectedItem.toString()
            val mOptionalRemarks = et_remarks.text

            // Checks stop at the first empty field, so each press marks only one error. The order
            // is first-row hour, first-row minute, second-row hour, second-row minute, then
            // remarks, which must not be empty.
            when {
                mHourIn.isEmpty() -> {
                    tv_t_minut_out.error = resources.getString(R.string.should_not_empty)
                }

                mTimeIn.isEmpty() -> {
                    tv_t_second_out.error = resources.getString(R.string.should_not_empty)
                }
                mHourOut.isEmpty() -> {
                    tv_t_minut_out_to.error = resources.getString(R.string.should_not_empty)
                }

                mTimeOut.isEmpty() -> {
                    tv_t_second_out_to.error = resources.getString(R.string.should_not_empty)
                }


                mOptionalRemarks.isEmpty() -> {
                    et_remarks.error = resources.getString(R.string.should_not_empty)
                }
                else -> {
                    // The record's date is converted by a ConstantFunctions helper, and that text
                    // leads both punch values and is also sent as the tna date.
                    val mDate: String = ConstantFunctions.convertToDDMMMYYYYShoaib(sTnaDate)
                    val sPunchIn = mDate + " " + mHourIn + ":" + mTimeIn + ":00 " + sp_am_pm_out.selectedItem
                    val sPunchOut = mDate + " " + mHourOut + ":" + mTimeOut + ":00 " + sp_am_pm_out_to.selectedItem

                    // Each row is rebuilt as "hh:mm AM" text and passed to the ConstantFunctions
                    // converter; for example, fields 09 and 30 with PM give "09:30 PM". The
                    // converted text goes after the date, and ":00.000" is appended to it.
                    val time24hrFrom12Hr = mHourIn + ":" + mTimeIn + " " + mAMInTo
                    val sPunchInForPass = ConstantFunctions.convertingTimeTo24Hrfrom12Hr(time24hrFrom12Hr)

                    val time24hrFrom12Hr2 = mHourOut + ":" + mTimeOut + " " + mAMOut
                    val sPunchOutForPass = ConstantFunctions.convertingTimeTo24Hrfrom12Hr(time24hrFrom12Hr2)

                    // Arguments follow submitAttendanceCorrection's order: employee id, punch in,
                    // punch out, remarks, modified by, id, tna date, request id, modify type.
                    submitAttendanceCorrection(
                            sEmpidT!!,
                            mDate + " " + sPunchInForPass + ":00.000",
                            mDate + " " + sPunchOutForPass + ":00.000",
                            mOptionalRemarks.toString(),
                            sRequestByIDTEmp!!,
                            sIdTEmp,
                            mDate,
                            sRequestIdTEmp!!, s
                    )


                }
            }


        }

    }

    /**
     * Posts one multipart request to InsertAttendanceCorrecionRequest and shows the loader. The
     * loader is hidden again by the reply listener or by
     * submitAttendanceCorrectionOnErrorResponse.
     */
    private fun submitAttendanceCorrection(employeeId: String, punchIn: String, punchOut: String, remarks: String, modifiedBy: String, id: String, tnaDate: String, requestId: String, modifyType: String) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url = APIURLS.InsertAttendanceCorrecionRequest;


            // Sent as a multipart form POST whose fields are the ones in getParams and whose file
            // parts are the picked files.
            val jsonObjReq: VolleyMultipartNetworkRequest = object : VolleyMultipartNetworkRequest(Request.Method.POST, url,
                    Response.Listener { response ->
                        val resultResponse = String(response!!.data, Charsets.UTF_8)
                        // The raw network bytes are decoded as UTF-8 before any checks. A reply
                        // without the text StatusCode only hides the loaders.
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                        swipe_container_pipo_add.isRefreshing = false

                        var check: Boolean = false
                        if (resultResponse.toString().contains("StatusCode")) {
                            check = true
                        }
                        if (check) {

                            val jsonObject = JSONObject(resultResponse)
                            val sStatusCode = jsonObject["ErrorMessage"].takeIf { it != JSONObject.NULL }
                            val sResult = jsonObject["Result"]
                            val sMessage = jsonObject["StatusCode"]


                            // StatusCode must be the JSON number 200 or 201; equals compares
                            // against boxed Int values, so a string status counts as failure.
                            // Success opens showSuccessAlert, which leaves the panel open until OK
                            // is pressed.
                            if (sMessage.equals(200) || sMessage.equals(201)) {

                                showSuccessAlert("Attendance correction request has been submitted", this@LateinEarlyoutSingle)

                            } else {

                                var mDilog: Boolean = false
                                if (rl_main != null) {

                                    val layout: RelativeLayout = findViewById(R.id.rl_main)
                                    for (child in layout.children) {

                                        if (child.hasWindowFocus()) {
                                            mDilog = true
                                            break
                                        } else {
                                            mDilog = false
                                        }

                                    }

                                    // Error display follows the list request: dialogs appear only
                                    // while the activity window has focus, and a non-null
                                    // ErrorMessage takes priority over Result.
                                    if (sStatusCode != null) {
                                        if (mDilog) {
                                            // An ErrorMessage containing "One or more errors
                                            // occurred", in any case, is replaced by a fixed
                                            // access message. Any other ErrorMessage is shown as
                                            // sent.
                                            if (sStatusCode.toString().contains("One or more errors occurred", ignoreCase = true)) {
                                                ConstantFunctions.showLoginErrorDialog("You Don’t have access please contact Administrator", this@LateinEarlyoutSingle)
                                            } else {
                                                ConstantFunctions.showLoginErrorDialog(sStatusCode.toString(), this@LateinEarlyoutSingle)
                                            }
                                        }
                                    } else if (sResult != null) {

                                        check = false
                                        if (resultResponse.contains("innererror")) {
                                            check = true
                                        }
                                        if (check) {
                                            val Response = Gson().fromJson(resultResponse, ErrorModel.Base::class.java)


                                            var sMessage: String? = null
                                            if (mDilog) {
                                                if (Response != null) {
                                                    sMessage = Response?.result?.error?.message?.value
                                                }

                                                if (sMessage != null) {
                                                    ConstantFunctions.showLoginErrorDialog(sMessage, this@LateinEarlyoutSingle)
                                                }

                                            }
                                        } else {
                                            if (mDilog) {
                                                ConstantFunctions.showLoginErrorDialog(sResult.toString(), this@LateinEarlyoutSingle)
                                            }
                                        }

                                    }
                                }
                            }

                        }
                    },
                    Response.ErrorListener { error -> submitAttendanceCorrectionOnErrorResponse(error) }) {

                // The API key comes from account user data and falls back to "" when no account
                // exists. The session headers use the fields read in onCreate.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): MutableMap<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    var app_key: String = ""
                    val mAccountManager = AccountManager.get(this@LateinEarlyoutSingle)
                    try {
                        val account = mAccountManager.getAccountsByType("com.obridex.sam")[0]
                        app_key = mAccountManager.getUserData(account, ConstantValues.xapiKey)
                    } catch (e: Exception) {
                    }
                    headers["X-AppApiKey"] = app_key
                    headers["SessionID"] = sessionID
                    headers["x-csrf-token"] = TOKEN
                    return headers
                }

                // The plain form fields of the multipart body. Each is a non-null string, because
                // the caller replaced missing record values with "" or "0".
                override fun getParams(): MutableMap<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    params["empid"] = employeeId
                    params["punch_in"] = punchIn
                    params["punch_out"] = punchOut
                    params["remarks"] = remarks
                    params["id"] = id
                    params["tna_date"] = tnaDate
                    params["requestid"] = requestId
                    params["modify_type"] = modifyType
                    return params
                }

                // Each attached file becomes a part named file0, file1 and so on in list order,
                // carrying its display name and bytes. With no attachments, no file parts are
                // added.
                override fun getByteData(): MutableMap<String, DataPart> {
                    val params: MutableMap<String, DataPart> = HashMap()
                    for (i in mSelectedFilesList.indices) {
                        params["file$i"] = DataPart(mSelectedFilesList[i].fileName, mSelectedFilesList[i].bytes)
                    }
                    return params
                }
            }


            // Same timeout and no-retry policy as the list request, so a submit is never resent by
            // Volley on its own.
            jsonObjReq.retryPolicy = DefaultRetryPolicy(100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(jsonObjReq)


        } catch (e: Exception) {


            e.printStackTrace()
        }
    }

    /**
     * A network failure only hides the loaders and logs. No dialog is shown, and the panel keeps
     * its fields and attachments for another try.
     */
    private fun submitAttendanceCorrectionOnErrorResponse(error: VolleyError) {
        spin_kit.visibility = View.GONE
        rl_bg.visibility = View.GONE
        swipe_container_pipo_add.isRefreshing = false
        val networkResponse = error.networkResponse
        isSubmitClick = false
        Log.i("Error", "Unknown error")
        error.printStackTrace()
    }

    /**
     * Reuses the error-dialog layout with the button label set to OK. Only the OK button resets
     * the form and reloads the list with the current date texts. Cancel, or tapping outside since
     * the dialog is cancelable, just closes it and leaves the panel and attached files as they
     * were.
     */
    fun showSuccessAlert(message: String?, activity: Activity) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_login_error_dialog)
        val tv_error_text = dialog.findViewById<View>(R.id.tv_error_text) as TextView
        val tv_button_text = dialog.findViewById<View>(R.id.tv_button_text) as TextView
        val rl_mc_create_button_ = dialog.findViewById<View>(R.id.rl_mc_create_button_) as RelativeLayout
        val rl_cancel_bt_dialog = dialog.findViewById<View>(R.id.rl_cancel_bt_dialog) as RelativeLayout
        tv_button_text.text = "OK"

        tv_error_text.text = message

        rl_mc_create_button_.setOnClickListener {
            dialog.dismiss()
            mSelectedFilesList.clear()
            mFileAdapter?.notifyDataSetChanged()

            sc_single_item_add_pipo.visibility = View.GONE
            ll_main.visibility = View.VISIBLE

            val sDate = tv_start_date.text.toString()
            val eDate = tv_end_date.text.toString()
            gettingListOfAttendanceCorrection(sessionID, TOKEN, sDate, eDate)
        }
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow()!!.getAttributes().windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }

    /**
     * Posts a notification request with the given request id as PayLoad and shows the loaders
     * until a reply or an error. Unlike the other two requests, it uses the activity itself as the
     * context for AppSingleton.
     */
    fun sendingNotificationToManager(requestId: String) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pipo_add.isRefreshing = true
            val sendNotificationToSingleUser = APIURLS.SendNotificationToSingleUser;
            val jsonObjReq: JsonObjectRequest = object : JsonObjectRequest(Request.Method.POST, sendNotificationToSingleUser, null,
                    Response.Listener { response ->

                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                        swipe_container_pipo_add.isRefreshing = false

                        var check: Boolean = false
                        if (response.toString().contains("StatusCode")) {
                            check = true
                        }
                        if (check) {

                            val jsonObject = JSONObject(response.toString())
                            // Besides StatusCode, the reply text must also contain Timestamp;
                            // otherwise the reply is ignored after the loaders are hidden.
                            val check = jsonObject.toString().contains("Timestamp")
                            if (check) {
                                val sStatusCode = jsonObject["ErrorMessage"]
                                val sMessage = jsonObject["StatusCode"]


                                // A status of 200 has no further effect. Any other status shows
                                // ErrorMessage's text, provided the activity window has focus.
                                if (sMessage.equals(200)) {

                                } else {

                                    var mDilog: Boolean = false
                                    if (rl_main != null) {

                                        val layout: RelativeLayout = findViewById(R.id.rl_main)
                                        for (child in layout.children) {

                                            if (child.hasWindowFocus()) {
                                                mDilog = true
                                                break
                                            }

                                        }

                                        if (mDilog) {
                                            if (sStatusCode != null) {
                                                ConstantFunctions.showLoginErrorDialog(sStatusCode.toString(), this@LateinEarlyoutSingle)
                                            } else {
                                                ConstantFunctions.showLoginErrorDialog("Session has been expired please login again", this@LateinEarlyoutSingle)
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }, Response.ErrorListener { error ->
                // Error in request
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pipo_add.isRefreshing = false
            }) {

                // The manager's email comes from preferences, and the sender's name in Message
                // comes from the account's fullName. With no account the name is "", so the
                // message ends with "from ".
                override fun getBody(): ByteArray {
                    val postData = JSONObject()
                    if (this@LateinEarlyoutSingle != null) {

                        val enail = Prefs.getStringPref(this@LateinEarlyoutSingle.sharedPreferences, Prefs.userManagerEmail);
                        val mAccountManager = AccountManager.get(this@LateinEarlyoutSingle)
                        var app_key: String = ""
                        try {
                            val account = mAccountManager.getAccountsByType("com.obridex.sam")[0]
                            app_key = mAccountManager.getUserData(account, ConstantValues.fullName)

                        } catch (e: Exception) {
                        }
                        try {
                            postData.put("Title", "Attendance Correction Request")
                            postData.put("Message", "You have new request of attendance correction from " + app_key)
                            postData.put("PayLoad", requestId)
                            postData.put("NotificationType", "Attendance Correction")
                            postData.put("email", enail.toString())
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    return postData.toString().toByteArray(Charsets.UTF_8)
                }


                // Only X-AppApiKey is sent. SessionID and x-csrf-token, which the other two
                // requests add, are not set here.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    var app_key: String = ""
                    val mAccountManager = AccountManager.get(this@LateinEarlyoutSingle)
                    try {
                        val account = mAccountManager.getAccountsByType("com.obridex.sam")[0]
                        app_key = mAccountManager.getUserData(account, ConstantValues.xapiKey)

                    } catch (e: Exception) {
                    }

                    headers["X-AppApiKey"] = app_key.toString()
                    return headers
                }


            }

            jsonObjReq.retryPolicy = DefaultRetryPolicy(100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            AppSingleton.getInstance(this)!!.addToRequestQueue(jsonObjReq)

        } catch (e: Exception) {


            e.printStackTrace()
        }
    }


    // region Load Profile Picture

    private fun loadProfilePic() {
        // The stored image is Base64 text, and flag 0 is Base64.DEFAULT. It is decoded before the
        // null check, and an empty string decodes to an empty array, for which decodeByteArray
        // returns null.
        val strProfileImage = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)

        val imageByte = Base64.decode(strProfileImage, 0)
        val bitMap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.size)

        // An empty stored string shows the default person image instead of the null bitmap set
        // just above.
        if (strProfileImage != null) {
            iv_person.setImageBitmap(bitMap)
            if (strProfileImage!!.length == 0) {
                iv_person.setImageResource(R.drawable.default_person)
            } else {
                iv_person.setImageBitmap(bitMap)
            }
        } else {
            iv_person.setImageResource(R.drawable.default_person)
        }
    }

    // endregion

    // region On Click Methods

    private fun onQRLogoClick() {
        crdview_qr_logo.setOnClickListener {
            val intent = Intent(this@LateinEarlyoutSingle, QRProfileScreen::class.java)
            startActivity(intent)
        }
    }

    /**
     * Home sets ConstantValues.REQUEST_CODE_ACTIVITYS and finishes this screen. Services and
     * notifications open InboxSingleScreen or Profile with a "screen" extra of 1 or 2 and finish
     * this screen. Settings opens the base class's drawer from the start edge.
     */
    private fun onBottomMenuClick() {
        rl_menu_home.setOnClickListener {
            ConstantValues.REQUEST_CODE_ACTIVITYS = true
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        rl_menu_services.setOnClickListener {
            val intent = Intent(this@LateinEarlyoutSingle, InboxSingleScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        rl_menu_notifications.setOnClickListener {
            val intent = Intent(this@LateinEarlyoutSingle, Profile::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        rl_menu_settings.setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START);
        }
    }

    // endregion


    private val listener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        // The TextView of the spinner's shown item is its child 0. On every selection that text is
        // colored dark_white.
        override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            val mTheme: Boolean = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
            (parent.getChildAt(0) as TextView).setTextColor(ContextCompat.getColor(this@LateinEarlyoutSingle, R.color.dark_white))
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    //region result Intent
    private fun resultIntent() {
        // The single result callback for both the camera and the document picker. Anything other
        // than RESULT_OK is ignored. Each accepted file is fully read into memory and stored with
        // its name and Uri.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                // A multi-select pick arrives in clipData. A single document pick or a camera shot
                // arrives without it, and mType then decides how the result is read.
                if (intent?.clipData != null) {
                    val mClipData = intent.clipData
                    val cout = mClipData?.itemCount
                    for (i in 0 until cout!!) {
                        val mClipUri = intent.clipData?.getItemAt(i)?.uri
                        val mClipInputStream = mClipUri?.let { contentResolver?.openInputStream(it) }
                        // Each chosen item is read completely into memory, and a Uri that cannot
                        // be opened ends the callback through the !!. The bytes stay in the entry
                        // until they are uploaded or cleared.
                        byteArray = mClipInputStream!!.readBytes()
                        mClipInputStream.close()
                        val mClipPath = mClipUri?.let {
                            getFileName(it)
                        }
                        // A name that getFileName cannot read becomes the text "null" through
                        // toString.
                        val selectedFiles = SelectedFiles.selectedFile(mClipPath.toString(), byteArray, mClipUri)
                        if (mSelectedFilesList != null) {
                            // Items past the fifth are read but dropped. For example, with 3 files
                            // attached and 4 picked, 2 are added and the list stops at 5.
                            if (mSelectedFilesList.size < 5) {
                                mSelectedFilesList.add(selectedFiles)
                            }
                        }
                    }
                } else {
                    // The camera result used here is the bitmap in the "data" extra. It is saved
                    // through getImageUri so it gets a content Uri, a name and bytes like any
                    // picked file.
                    if (mType == "c") {
                        val photo = intent?.extras?.get("data") as Bitmap
                        val tempUri = getImageUri(applicationContext, photo)
                        val mFileName = getFileName(tempUri)
                        val mFinalPath = getRealPathFromURI(tempUri)
                        mFilePath = File(mFinalPath).toString()
                        val inputStream = tempUri.let { contentResolver?.openInputStream(it) }
                        val byteArray: ByteArray
                        byteArray = inputStream!!.readBytes()
                        inputStream.close()
                        val selectedFiles = SelectedFiles.selectedFile(mFileName.toString(), byteArray, tempUri)
                        if (mSelectedFilesList != null) {
                            // This path checks against 25. attacheFileClick never opens the dialog
                            // at 5 or more files, so one addition keeps the list at most 5.
                            if (mSelectedFilesList.size < 25) {
                                mSelectedFilesList.add(selectedFiles)
                            }
                        }
                    }
                    // A single item from the document picker comes in intent.data rather than
                    // clipData. Its name, bytes and Uri are stored the same way as in the
                    // multi-select loop.
                    if (mType == "g") {
                        val selectedImage = intent?.data
                        val fileName = selectedImage?.let { getFileName(it) }
                        mFilePath = selectedImage.toString()
                        val inputStream = selectedImage?.let { contentResolver?.openInputStream(it) }
                        val byteArray: ByteArray = inputStream!!.readBytes()
                        inputStream.close()
                        var selectedFiles: SelectedFiles.selectedFile? = null
                        selectedImage?.let {
                            selectedFiles = SelectedFiles.selectedFile(fileName.toString(), byteArray, it)
                        }
                        selectedFiles?.let {
                            if (mSelectedFilesList != null) {
                                if (mSelectedFilesList.size < 25) {
                                    mSelectedFilesList.add(it)
                                }
                            }
                        }
                    }
                }
                // The toast appears whenever the list ends at five or more, including when the
                // fifth file was just added.
                if (!mSelectedFilesList.isEmpty()) {
                    if (mSelectedFilesList.size >= 5) {
                        Toast.makeText(applicationContext, "Maximum 5 files can be selected", Toast.LENGTH_SHORT).show()
                    }
                }
                // Every successful result replaces mFileAdapter with a new adapter over the same
                // list instance, so clearing mSelectedFilesList elsewhere also empties what it
                // shows.
                addFilesSelectedAdapter(mSelectedFilesList)
                if (mFileAdapter != null) {
                    mFileAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }
    // endregion


}
