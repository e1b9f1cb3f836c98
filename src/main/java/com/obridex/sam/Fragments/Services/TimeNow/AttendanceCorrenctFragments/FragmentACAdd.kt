/*
 * Lists attendance records for a date range and files a correction for one of them, treated as a
 * late punch-in, an early punch-out or both, with a reason, remarks and up to five files.
 * onCreateView binds the views, reads the session id and CSRF token, sets a default range ending
 * today and starts the first load. Pull-to-refresh, the generate button and the success dialog
 * reload the list. A row tap swaps the list (ll_main) for a detail form, prefills its two time
 * rows and arms submit with that record's ids. Submit validates the form and posts a multipart
 * request with the fields and the files in mSelectedFilesList.
 */
package com.obridex.sam.Fragments.Services.TimeNow.AttendanceCorrenctFragments

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.app.Dialog
import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.AttendanceCorrection.ACAddAdapter
import com.obridex.sam.Adapters.ServicesAdapters.WhistleblowingAdapters.FilesSelectedAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Interfaces.SelectedFileClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.SelectedFiles.selectedFile
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.Services.TimeNow.AttendanceCorrection.GetAttandanceCorrectionForLateModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import com.obridex.sam.VolleyLibraryFiles.VolleyMultipartNetworkRequest
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Hashtable
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class FragmentACAdd: Fragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Rows for the current date range. settingAdapter gives it a new adapter on every load that
     * returns a result list.
     */
    lateinit var rc_pipo_add: RecyclerView
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * sessionID and TOKEN are filled once in onCreateView. They are then passed as arguments to
     * every list load: swipListLoader, onRefresh, the generate button and the success dialog.
     */
    private var sessionID: String = ""
    private var TOKEN: String = ""
    lateinit var sp_reason: Spinner
    lateinit var sp_am_pm_in: Spinner
    lateinit var rl_am_pm_in: RelativeLayout
    lateinit var sp_am_pm_out: Spinner
    lateinit var sp_am_pm_out_to: Spinner
    lateinit var rl_am_pm_out: RelativeLayout
    /**
     * The detail form for one record. It and ll_main are shown one at a time, swapped by a row
     * tap, the back button and the success dialog's OK.
     */
    lateinit var sc_single_item_add_pipo: ScrollView
    lateinit var tv_pi_po_tag: TextView
    lateinit var tv_pi_po_tag_to: TextView
    lateinit var rl_bg: RelativeLayout
    lateinit var ll_main: LinearLayout
    lateinit var spin_kit: SpinKitView
    lateinit var swipe_container_pipo_add: SwipeRefreshLayout
    lateinit var ll_data_not_found:LinearLayout
    lateinit var ll_api_not_found: LinearLayout
    lateinit var rc_selected_files: RecyclerView
    lateinit var rl_submit_button: RelativeLayout
    lateinit var ll_back: LinearLayout
    lateinit var ll_attachment: LinearLayout
    lateinit var ll_main_item_views: LinearLayout
    lateinit var tv_t_minut_in: EditText
    lateinit var tv_t_second_in: EditText
    /**
     * The code writes the hour into the *_minut_* fields and the minute into the *_second_*
     * fields. The row without the _to suffix is always sent as PunchIn and the _to row as
     * PunchOut.
     */
    lateinit var tv_t_minut_out: EditText
    lateinit var tv_t_second_out: EditText
    lateinit var tv_t_minut_out_to: EditText
    lateinit var tv_t_second_out_to: EditText
    lateinit var et_remarks: EditText
    lateinit var tv_start_date: TextView
    lateinit var ll_start_date: LinearLayout
    lateinit var tv_end_date: TextView
    lateinit var ll_end_date: LinearLayout
    lateinit var ll_generate: LinearLayout
    /**
     * mFilePath holds the uri text of the file being read in onActivityResult and feeds
     * MaxSizeImage. byteArray holds the bytes of the last file read, and each selectedFile keeps
     * its own reference to them.
     */
    lateinit var mFilePath: String
    lateinit var byteArray :ByteArray
    /**
     * The files to upload. attacheFileClick and onActivityResult cap the list at five. getByteData
     * sends the files in list order, and the back button and the success dialog's OK empty the
     * list.
     */
    val mSelectedFilesList: ArrayList<selectedFile> = ArrayList()
    var mFileAdapter: FilesSelectedAdapter?=null
    private var isSubmitClick: Boolean = false
    /**
     * These request codes only need to match between each request and its callback: 7 for the
     * permission request and 777 for the file picker in onActivityResult.
     */
    val REQUEST_ID_MULTIPLE_PERMISSIONS = 7
    private val SELECT_REQUEST = 777

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The same preferences give the theme flag read by the spinner listener and the manager
        // email sent by sendingNotificationToManager.
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val themChange = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        val root = inflater.inflate(R.layout.layout_ac_add_fragment, container, false)
        ll_main = root.findViewById(R.id.ll_main)
        rl_bg = root.findViewById(R.id.rl_bg)
        spin_kit = root.findViewById(R.id.spin_kit)

        rc_pipo_add = root.findViewById(R.id.rc_pipo_add)
        sp_reason = root.findViewById(R.id.sp_reason)
        sp_am_pm_in = root.findViewById(R.id.sp_am_pm_in)
        rl_am_pm_in = root.findViewById(R.id.rl_am_pm_in)
        sp_am_pm_out = root.findViewById(R.id.sp_am_pm_out)
        sp_am_pm_out_to = root.findViewById(R.id.sp_am_pm_out_to)
        rl_am_pm_out = root.findViewById(R.id.rl_am_pm_out)
        sc_single_item_add_pipo = root.findViewById(R.id.sc_single_item_add_pipo)
        tv_pi_po_tag = root.findViewById(R.id.tv_pi_po_tag)
        tv_pi_po_tag_to = root.findViewById(R.id.tv_pi_po_tag_to)
        ll_data_not_found = root.findViewById(R.id.ll_data_not_found)
        ll_api_not_found = root.findViewById(R.id.ll_api_not_found)
        rc_selected_files = root.findViewById(R.id.rc_selected_files)
        rl_submit_button = root.findViewById(R.id.rl_submit_button)
        ll_back = root.findViewById(R.id.ll_back)
        ll_attachment = root.findViewById(R.id.ll_attachment)
        ll_main_item_views = root.findViewById(R.id.ll_main_item_views)
        tv_t_minut_in = root.findViewById(R.id.tv_t_minut_in)
        tv_t_second_in = root.findViewById(R.id.tv_t_second_in)
        tv_t_minut_out = root.findViewById(R.id.tv_t_minut_out)
        tv_t_second_out = root.findViewById(R.id.tv_t_second_out)
        tv_t_minut_out_to = root.findViewById(R.id.tv_t_minut_out_to)
        tv_t_second_out_to = root.findViewById(R.id.tv_t_second_out_to)
        et_remarks = root.findViewById(R.id.et_remarks)
        ll_start_date = root.findViewById(R.id.ll_start_date)
        ll_end_date = root.findViewById(R.id.ll_end_date)
        ll_generate = root.findViewById(R.id.ll_generate)
        tv_start_date = root.findViewById(R.id.tv_start_date)
        tv_end_date = root.findViewById(R.id.tv_end_date)
        swipe_container_pipo_add = root.findViewById(R.id.swipe_container_pipo_add)

        // Both AM/PM spinners get their own adapter over the same am_pm array. The prefill code
        // treats index 0 as AM and index 1 as the other marker, so the array order matters.
        val missingReasonArray: Array<String> = resources.getStringArray(R.array.missing_reason)
        val missingTypeSecArray: Array<String> = resources.getStringArray(R.array.am_pm)
        val adapter = ArrayAdapter(requireActivity().applicationContext, android.R.layout.simple_spinner_dropdown_item, missingReasonArray)
        val adapter2In = ArrayAdapter(requireActivity().applicationContext, android.R.layout.simple_spinner_dropdown_item, missingTypeSecArray)
        val adapter2 = ArrayAdapter(requireActivity().applicationContext, android.R.layout.simple_spinner_dropdown_item, missingTypeSecArray)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sp_reason.adapter = adapter
        adapter2In.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sp_am_pm_out.adapter = adapter2In
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sp_am_pm_out_to.adapter = adapter2
        // The shared listener only recolours the selected text for the theme. It never changes
        // form data or triggers a request.
        sp_reason.onItemSelectedListener = listener
        sp_am_pm_out.onItemSelectedListener = listener
        sp_am_pm_out_to.onItemSelectedListener = listener
        sp_am_pm_out_to.onItemSelectedListener = listener

        // Each RecyclerView needs its own LayoutManager instance, so a second one is built for the
        // selected-files list.
        var layoutManager: LinearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rc_pipo_add.layoutManager = layoutManager
        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rc_selected_files.layoutManager = layoutManager

        // The first account of the app's type holds the session id and CSRF token used as headers
        // on every request below. With no such account, indexing [0] throws and the catch leaves
        // both fields empty.
        val accountManager = AccountManager.get(requireContext())
        try {
            // Retrieving information from account manager
            val availableAccounts = accountManager.getAccountsByType("com.obridex.sam")
            val accountInfo = availableAccounts[0]
            sessionID= accountManager.getUserData(accountInfo, ConstantValues.sessionId)
            TOKEN = accountManager.getUserData(accountInfo, ConstantValues.csrfToken)
        }catch (e: Exception){

        }

        // The default range runs from 15 days back to today, both formatted by ConstantFunctions.
        // swipListLoader reads these texts back as the request dates, so they must be set before
        // it runs.
        val endDate = ConstantFunctions.convertToDDMMMYYYY(ConstantFunctions.currentDate())
        val startDate = ConstantFunctions.convertToDDMMMYYYY(ConstantFunctions.back15DaysDateFromCurrentDay())

        tv_end_date.text = endDate
        tv_start_date.text = startDate
        if(activity != null) {

            swipListLoader()
        }

        // These handlers are wired once per view creation. The submit handler is wired later, on
        // each row tap, because it needs the tapped record's ids.
        onBackPressSingleItem()

        attacheFileClick()
        startDateClick()
        endDateClick()
        generateDateClick()


        return root
    }

    private val listener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        // On each selection, the view showing the chosen item (child 0 of the spinner) gets white
        // text when the dark-theme flag is set, otherwise home_dark. The cast assumes the
        // adapter's item layout is a TextView.
        override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            val themChange = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
            val textColor = if (themChange) R.color.white else R.color.home_dark
            val textView = parent.getChildAt(0) as TextView
            val color = ContextCompat.getColor(requireActivity(), textColor)
            textView.setTextColor(color)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    private fun swipListLoader() {
        // The fragment itself is the refresh listener, so a pull runs onRefresh with the dates
        // shown at that moment.
        swipe_container_pipo_add.setOnRefreshListener(this)
        swipe_container_pipo_add.setColorSchemeResources(R.color.home_red_2, R.color.home_orange, R.color.home_green, R.color.home_blue)
        // Call the recycler list to refresh the data
        swipe_container_pipo_add.post {
            // post defers the first load until the layout is attached. The indicator is switched
            // on here and switched off by either response listener.
            swipe_container_pipo_add.isRefreshing = true
            val startDate = tv_start_date.text.toString()
            val endDate = tv_end_date.text.toString()

            gettingListOfAttendanceCorrection(sessionID, TOKEN, startDate, endDate)
        }
    }

    /**
     * POSTs for the late and early records and fills the list. The body carries the email, token
     * and date range, and the headers carry the API key, session id and CSRF token. The overlay and the
     * refresh indicator are cleared on both success and error.
     */
    private fun gettingListOfAttendanceCorrection(
        sessionId: String,
        token: String,
        startDate: String,
        endDate: String
    ) {
        try {
            // The spinner over the rl_bg overlay stays up until one of the two listeners below
            // hides it. Each load triggered while one is running queues another request.
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url = APIURLS.GetAttandanceCorrectionForLate
            val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(
                Request.Method.POST,
                url,
                null,
                Response.Listener { response: JSONObject? ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pipo_add.isRefreshing = false
                    if (response != null){
                        // Only a body with a StatusCode field is handled. Any other body just ends
                        // the loading state and leaves the old rows.
                        if (response.toString().contains("StatusCode")) {
                            val jsonObject = JSONObject(response.toString())
                            // takeIf turns a JSON null ErrorMessage into Kotlin null, so the error
                            // branch can fall through to Result instead.
                            val errorMessage = jsonObject["ErrorMessage"].takeIf { it != JSONObject.NULL }
                            val statusCode = jsonObject["StatusCode"]
                            val result = jsonObject["Result"]
                            if(activity != null) {
                                // statusCode is the raw parsed value compared with the Int 200 by
                                // equals, so only a numeric 200 counts as success; a string "200"
                                // takes the error branch.
                                if (statusCode == 200) {

                                    val responseModel: GetAttandanceCorrectionForLateModel.Base? =
                                        Gson().fromJson(
                                            response.toString(),
                                            GetAttandanceCorrectionForLateModel.Base::class.java
                                        )

                                    val prList = responseModel?.result

                                    // A null list keeps the previous rows. An empty list shows the
                                    // no-data panel and still installs an empty adapter, which
                                    // clears the old rows.
                                    if (prList != null) {
                                        if(activity != null) {
                                            if (prList.isEmpty()) {
                                                ll_data_not_found.visibility = View.VISIBLE
                                            } else {
                                                ll_data_not_found.visibility = View.GONE
                                            }
                                            settingAdapter(prList)
                                        }
                                    }

                                } else {
                                    if(requireActivity() != null && view != null) {

                                        // Check whether any child view currently has window focus
                                        val isViewShown = (view as ViewGroup).children.any { it.hasWindowFocus() }
                                        // Dialogs appear only while some child view has window
                                        // focus, so an error that arrives with another window on
                                        // top is dropped. ErrorMessage wins over Result. A Result
                                        // body containing innererror is parsed through ErrorModel
                                        // for its nested message; otherwise the Result text is
                                        // shown as is.
                                        if (errorMessage != null) {
                                            if (isViewShown) {
                                                ConstantFunctions.showLoginErrorDialog(errorMessage.toString(), requireActivity())

                                            }
                                        } else if (result != null) {
                                            if (isViewShown) {
                                                if (response.toString().contains("innererror")) {
                                                    val errorModel: ErrorModel.Base = Gson().fromJson(
                                                        response.toString(),
                                                        ErrorModel.Base::class.java
                                                    )

                                                    val message = errorModel?.result?.error?.message?.value
                                                    if (message != null){
                                                        ConstantFunctions.showLoginErrorDialog(message.toString(), requireActivity())
                                                    }

                                                } else {
                                                    ConstantFunctions.showLoginErrorDialog(result.toString(), requireActivity())

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                },
                Response.ErrorListener { error: VolleyError? ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pipo_add.isRefreshing = false

                }) {
                // Volley builds the body when it sends the request, so the account is read at that
                // point. The email read has its own try, so a missing email still sends the token;
                // a missing account sends both empty. When detached, the body is an empty JSON
                // object.
                override fun getBody(): ByteArray {
                    val params = JSONObject()
                    try {
                        if(activity != null) {
                            val accountManager = AccountManager.get(requireContext())
                            var mstoken = ""
                            var email = ""
                            try {
                                // Retrieving information from account manager
                                val availableAccounts = accountManager.getAccountsByType("com.obridex.sam")
                                val accountInfo = availableAccounts[0]
                                mstoken = accountManager.getUserData(accountInfo, ConstantValues.msToken)
                                try {
                                    email = accountManager.getUserData(accountInfo, ConstantValues.EAMIL)
                                }catch (e: Exception){
                                }
                            }catch (e: Exception){
                                mstoken = ""
                            }
                            params.put("email", email)
                            params.put("tocken", mstoken)
                            params.put("startDate", startDate)
                            params.put("endDate", endDate)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return params.toString().toByteArray(Charsets.UTF_8)
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = java.util.HashMap()
                    if(activity != null) {
                        val accountManager = AccountManager.get(requireContext())
                        var apikey = ""
                        try {
                            // Retrieving information from account manager
                            val availableAccounts = accountManager.getAccountsByType("com.obridex.sam")
                            val accountInfo = availableAccounts[0]
                            apikey = accountManager.getUserData(accountInfo, ConstantValues.xapiKey)
                        }catch (e: Exception){

                        }
                        params["X-AppApiKey"] = apikey.toString()
                        params["SessionID"] = sessionId
                        params["x-csrf-token"] = token
                    }
                    return params
                }
            }
            // The timeout is 100000 ms with 0 retries, so the POST is sent once and waits up to
            // 100 seconds before the error listener runs.
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1.0f
            )
            // activity!! throws when the fragment is detached; the catch below then only prints
            // the trace.
            AppSingleton.getInstance(activity!!).addToRequestQueue(
                jsonObjectRequest
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    /**
     * settingAdapter installs a new ACAddAdapter on each load. The row tap reads prList[position],
     * decides which time row is editable, prefills both rows and arms submit for that record. The
     * long-click and GRN callbacks do nothing here.
     */
    private fun settingAdapter(prList: List<GetAttandanceCorrectionForLateModel.Result>) {
        try {
            val mAdapter  = ACAddAdapter(requireActivity(), prList, object : CustomListItemClick{
                @SuppressLint("SimpleDateFormat")
                override fun onSingleItemClick(view: View?, position: Int) {
                    sc_single_item_add_pipo.visibility = View.VISIBLE
                    ll_main.visibility = View.GONE
                    var isInCfg = false
                    var isOutCfg = false
                    // Every field is read null-safe. A missing date becomes an empty string, and
                    // the ids fall back to defaults just before submitClick.
                    val results: GetAttandanceCorrectionForLateModel.Result? = prList[position]

                    val modifiedBy = results?.modified_by
                    val id = results?.id
                    val requestId = results?.requestid
                    val empId = results?.empid
                    val date = results?.date ?: ""
                    val shiftTimeIn = results?.shiftTimeIN
                    val shiftTimeOut = results?.shiftTimeOut

                    // Shift times arrive with no space before AM/PM, such as "08:00AM". Locale.US
                    // matches the marker in English whatever the device language.
                    val inputFormat = SimpleDateFormat("hh:mma", Locale.US)

                    // The late mark is the shift start plus one hour, so 08:00AM becomes 09:00 AM.
                    // parse without a ParsePosition throws ParseException on text that does not
                    // fit hh:mma. The parsed value sits on the epoch day, so only the time of day
                    // is compared.
                    val shiftDateIN = if (shiftTimeIn != null) {
                        val date = inputFormat.parse(shiftTimeIn)
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        calendar.add(Calendar.HOUR_OF_DAY, 1)
                        val outputFormat = SimpleDateFormat("hh:mm a", Locale.US)
                        outputFormat.format(calendar.time)
                    } else {
                        ""
                    }

                    // The shift end is only reformatted, with no offset: 05:00PM becomes 05:00 PM,
                    // the same shape the early check parses below.
                    val shiftDateOUT = if (shiftTimeOut != null) {
                        val date = inputFormat.parse(shiftTimeOut)
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        val outputFormat = SimpleDateFormat("hh:mm a", Locale.US)
                        outputFormat.format(calendar.time)
                    } else {
                        ""
                    }

                    val punchIn = results?.punch_in
                    val punchOut = results?.punch_out

                    // The result is parsed with "hh:mm a" below, so this helper has to return text
                    // in that shape or the parse gives null.
                    val punchInPareIn = if(punchIn != null) ConstantFunctions.parseTimeToHHmmSpace(punchIn)  else ""
                    var punchInHR= ""
                    var punchInMIN = ""
                    // The punch text is split on every colon and only the first two pieces are
                    // kept. For 9:05 AM the hour is 9 and the minute part is 05 AM, which still
                    // carries the marker used to choose the spinner entry. Without a colon, both
                    // parts stay empty.
                    if (punchIn != null){
                        if (punchIn.contains(":")){
                            val punchInArray = punchIn.split(":")
                            punchInHR = punchInArray[0]
                            punchInMIN = punchInArray[1]
                        }

                    }

                    val punchOutPareOut = if(punchOut != null) ConstantFunctions.parseTimeToHHmmSpace(punchOut) else ""
                    var punchOutHR = ""
                    var punchOutMIN = ""
                    if (punchOut != null){
                        if (punchOut.contains(":")){
                            val punchOutArray = punchOut.split(":")
                            punchOutHR = punchOutArray[0]
                            punchOutMIN = punchOutArray[1]
                        }

                    }


                    val punchInLate = SimpleDateFormat("hh:mm a", Locale.US)
                    // A missing time leaves "" here; parse then returns null and the late branch
                    // is skipped.
                    val shiftDateINTypeDate = punchInLate.parse(shiftDateIN, ParsePosition(0))
                    val punchInPareInTypeDate = punchInLate.parse(punchInPareIn, ParsePosition(0))

                    val millisecondsIn = if (shiftDateINTypeDate != null && punchInPareInTypeDate != null) punchInPareInTypeDate.time - shiftDateINTypeDate.time else 0L
                    // Minutes of the punch-in past the one-hour mark, as ms / 60000. For
                    // example, shift in 07:30AM gives a mark of 08:30 AM, and a punch-in at 08:45
                    // AM gives 15, so the late branch below runs.
                    val daysIN = millisecondsIn / (1000 * 60)

                    // Late punch-in: the _to row is locked and labelled actual_time, while the
                    // first row is editable and labelled update_time in bold. Both rows start with
                    // the punched-in hour and minute.
                    if (daysIN > 0) {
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
                        tv_pi_po_tag.text = requireActivity().resources.getString(R.string.update_time)
                        tv_pi_po_tag_to.text = requireActivity().resources.getString(R.string.actual_time)
                        tv_pi_po_tag.setTypeface(null, Typeface.BOLD)
                        tv_pi_po_tag_to.setTypeface(null, Typeface.NORMAL)

                        // A one-character hour is padded, so 9 becomes 09. The minute part is
                        // first stripped to digits and then padded the same way, so 5 AM becomes
                        // 05.
                        punchInHR = if (punchInHR.length == 1){
                                                "0${punchInHR}"
                                            }else {
                                                punchInHR
                                            }

                        var punchInMINDigits = punchInMIN.replace("[^0-9]".toRegex(), "")
                        punchInMINDigits = if (punchInMINDigits.length == 1){
                            "0${punchInMINDigits}"
                        }else {
                            punchInMINDigits
                        }

                        tv_t_minut_out.setText(punchInHR)
                        tv_t_minut_out_to.setText(punchInHR)

                        tv_t_second_out.setText(punchInMINDigits)
                        tv_t_second_out_to.setText(punchInMINDigits)


                        // Index 0 is chosen when the minute part contains AM in any case,
                        // otherwise index 1. Both spinners get the same choice, so an empty minute
                        // part selects index 1.
                        if (punchInMIN.contains("AM", ignoreCase = true)){
                            sp_am_pm_out.setSelection(0)
                            sp_am_pm_out_to.setSelection(0)
                        }else{
                            sp_am_pm_out.setSelection(1)
                            sp_am_pm_out_to.setSelection(1)
                        }

                        // isInCfg records that the late branch ran, so the combined case below can
                        // reopen both rows.
                        isInCfg = true
                    }

                    val inputFormatOut = SimpleDateFormat("hh:mm a", Locale.US)
                    val obj = inputFormatOut.parse(punchOutPareOut, ParsePosition(0))
                    val shiftDateOutFormat = inputFormatOut.parse(shiftDateOUT, ParsePosition(0))
                    var diff = if (obj != null && shiftDateOutFormat != null) shiftDateOutFormat.time - obj.time else 0L

                    // This is the number of minutes by which the punch-out falls before the shift
                    // end. Shift out 05:00PM with a punch-out of 04:40 PM gives 20, which opens
                    // the early branch. A punch-out at or after the shift end, or an unparsable
                    // time, gives 0 or less.
                    val result = (diff / (1000 * 60))


                    // Early punch-out mirrors the late case: the first row is locked as
                    // actual_time and the _to row becomes the editable update_time in bold. Both
                    // rows are refilled with the punch-out values, so when both checks pass, the
                    // punch-in values written above are overwritten.
                    if (result > 0) {
                        ConstantFunctions.Log("this is correction for early punch out")
                        sp_am_pm_out.isEnabled = false
                        sp_am_pm_out.isClickable = false
                        tv_t_minut_out.isFocusable = false
                        tv_t_second_out.isFocusable = false

                        sp_am_pm_out_to.isEnabled = true
                        sp_am_pm_out_to.isClickable = true
                        tv_t_minut_out_to.isFocusable = true
                        tv_t_minut_out_to.isFocusableInTouchMode = true
                        tv_t_second_out_to.isFocusable = true
                        tv_t_second_out_to.isFocusableInTouchMode = true
                        tv_pi_po_tag.text = requireActivity().resources.getString(R.string.actual_time)
                        tv_pi_po_tag_to.text = requireActivity().resources.getString(R.string.update_time)
                        tv_pi_po_tag_to.setTypeface(null, Typeface.BOLD)
                        tv_pi_po_tag.setTypeface(null, Typeface.NORMAL)

                        punchOutHR = if (punchOutHR.length == 1){
                                        "0${punchOutHR}"
                        }else {
                            punchOutHR
                        }

                        var punchOutMINDigits = punchOutMIN.replace("[^0-9]".toRegex(), "")
                        punchOutMINDigits = if (punchOutMINDigits.length == 1){
                            "0${punchOutMINDigits}"
                        }else {
                            punchOutMINDigits
                        }

                        tv_t_minut_out.setText(punchOutHR)
                        tv_t_minut_out_to.setText(punchOutHR)
                        tv_t_second_out.setText(punchOutMINDigits)
                        tv_t_second_out_to.setText(punchOutMINDigits)

                        if (punchOutMIN.contains("AM", ignoreCase = true)){
                            sp_am_pm_out.setSelection(0)
                            sp_am_pm_out_to.setSelection(0)
                        }else{
                            sp_am_pm_out.setSelection(1)
                            sp_am_pm_out_to.setSelection(1)
                        }

                        isOutCfg = true
                    }


                    // When both checks pass, both rows become editable and both tags bold, but the
                    // values shown are the punch-out ones. When neither check passes, nothing in
                    // this handler changes the rows, tags or spinners, so they keep the state left
                    // by an earlier row.
                    if (isInCfg && isOutCfg){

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


                    // modified_by falls back to "0" and the other ids to empty strings, so
                    // submitClick always receives non-null text.
                    val modified_by = modifiedBy ?: "0"
                    val itemId = id ?: ""
                    val requestid = requestId ?: ""
                    val empid = empId ?: ""

                    // Each tap replaces the submit button's listener, so the record tapped last is
                    // the one submitted. The record date is passed as both tnaId and date, and
                    // moduleType is empty.
                    submitClick(empid, modified_by, itemId, date, requestid, "", date)

                }
                override fun onLongSingleItemClick(view: View?, position: Int) {

                }
                override fun onSingleItemClickGRN(
                    view: View?,
                    position: Int,
                    listOfPOList: List<POListByUserModel.Results>
                ) {

                }
            })
            rc_pipo_add.adapter = mAdapter
            mAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * onRefresh is the pull-to-refresh path. The indicator is already spinning, and both listeners
     * of the load turn it off. The no-data panel is hidden first, so only the new result can show
     * it again.
     */
    override fun onRefresh() {
        try {
            ll_data_not_found.visibility = View.GONE
            val startDate = tv_start_date.text.toString()
            val endDate = tv_end_date.text.toString()
            gettingListOfAttendanceCorrection(sessionID, TOKEN, startDate, endDate)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * hideSoftInputFromWindow returns true only when it actually closed the keyboard. With the
     * keyboard open, a tap just closes it; the next tap returns to the list, drops the attached
     * files and clears the remarks. The time rows and spinners keep their values until the next
     * row tap.
     */
    private fun onBackPressSingleItem() {
        ll_back.setOnClickListener {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.hideSoftInputFromWindow(this@FragmentACAdd.view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)) {
                imm.hideSoftInputFromWindow(this@FragmentACAdd.view?.windowToken, 0)
            } else {
                sc_single_item_add_pipo.visibility = View.GONE
                ll_main.visibility = View.VISIBLE
                mSelectedFilesList.clear()
                mFileAdapter?.notifyDataSetChanged()
                et_remarks.text = null
            }

        }
    }
    @SuppressLint("NotifyDataSetChanged")
    private fun attacheFileClick() {
        // The picker flow starts only while fewer than five files are held. Otherwise a toast
        // states the limit and nothing opens.
        ll_main_item_views.setOnClickListener {
            if (mSelectedFilesList.size < 5){
                checkAndroidVersion()
            }else{
                Toast.makeText(context, "Maximum 5 files can be selected", Toast.LENGTH_SHORT).show()

            }

        }
    }
    private fun checkAndroidVersion() {
        val hasPermission = checkAndRequestPermissions()
        if (hasPermission){
            openFile(SELECT_REQUEST)
        }
    }
    /**
     * Returns true only when camera, write storage and read storage are already granted. Otherwise
     * it requests just the missing ones and returns false, so the picker does not open on this
     * tap; the user has to tap again after granting.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val cameraPermission =
            ContextCompat.checkSelfPermission(requireActivity(), CAMERA)
        val writePermission =
            ContextCompat.checkSelfPermission(requireActivity(), WRITE_EXTERNAL_STORAGE)
        val readPermission =
            ContextCompat.checkSelfPermission(requireActivity(), READ_EXTERNAL_STORAGE)
        val listPermissionsNeeded: MutableList<String> = java.util.ArrayList()
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(WRITE_EXTERNAL_STORAGE)
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(CAMERA)
        }
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(READ_EXTERNAL_STORAGE)
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                listPermissionsNeeded.toTypedArray(),
                REQUEST_ID_MULTIPLE_PERMISSIONS
            )
            return false
        }
        return true
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        Log.d("in fragment on request", "Permission callback called-------")
        when (requestCode) {
            REQUEST_ID_MULTIPLE_PERMISSIONS -> {
                // The map starts with all three as granted and is then overwritten by what the
                // callback reports. A permission absent from this callback therefore counts as
                // granted. An empty grantResults, as for an interrupted request, changes nothing
                // and shows nothing.
                val perms = HashMap<String, Int>()
                // Initialize the map with the requested permissions
                perms[WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
                perms[CAMERA] = PackageManager.PERMISSION_GRANTED
                perms[READ_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
                // Fill with actual results from user
                if (grantResults.isNotEmpty()) {
                    for (i in permissions.indices) {
                        perms[permissions[i]] = grantResults[i]
                    }
                    when {
                        // Check for all permissions
                        perms[WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED && perms[CAMERA] == PackageManager.PERMISSION_GRANTED && perms[READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED -> {
                            Log.d(
                                "in fragment on request",
                                "CAMERA & WRITE_EXTERNAL_STORAGE READ_EXTERNAL_STORAGE permission granted"
                            )
                        }
                        else -> {
                            Log.d("in fragment on request", "Some permissions are not granted ask again ")
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    requireActivity(),
                                    WRITE_EXTERNAL_STORAGE
                                )
                                || ActivityCompat.shouldShowRequestPermissionRationale(
                                    requireActivity(),
                                    CAMERA
                                ) || ActivityCompat.shouldShowRequestPermissionRationale(
                                    requireActivity(),
                                    READ_EXTERNAL_STORAGE
                                )
                            ) {
                                //user has denied at least one permission but didn't check "Never ask again", so ask again
                                showDialogOK(
                                    "Camera and Storage Permission required for this app"
                                ) { _, which ->
                                    when (which) {
                                        // OK runs the check again, which re-requests only the
                                        // permissions still missing. Cancel closes the dialog with
                                        // no further action.
                                        DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                                        DialogInterface.BUTTON_NEGATIVE -> {}
                                    }
                                }
                            } else {
                                //user has denied at least one permission and checked "Never ask again"
                                Toast.makeText(
                                    activity,
                                    "Go to settings and enable permissions",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Both buttons share one listener, which tells them apart by the which argument:
     * BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    private fun showDialogOK(message: String?, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancel", okListener)
            .create()
            .show()
    }
    private fun openFile(requestCode: Int) {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.type = "*/*"
        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        startActivityForResult(i, requestCode)
    }
    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_REQUEST) {
            if (resultCode == RESULT_OK) {
                // With several files chosen, the uris arrive in clipData. A single choice leaves
                // clipData null and arrives in data.data, handled by the else branch.
                val clipData: ClipData? = data!!.clipData
                var filesList : selectedFile? = null
                if (clipData != null) {
                    for (i in 0 until clipData.itemCount) {
                        if(activity != null) {
                            val uri: Uri = clipData.getItemAt(i).uri
                            mFilePath = uri.toString()
                            // Each file must pass the size check first. It is then read fully into
                            // memory and named by its display name. A file read once five are
                            // already held is not added.
                            if (MaxSizeImage(mFilePath)) {

                                val base64 =
                                    requireActivity().contentResolver.openInputStream(uri)?.use { it.readBytes() }
                                // !! throws when the resolver returns no stream for the uri, so
                                // the file is never added.
                                byteArray = base64!!
                                val mFileName = requireContext().getFileName(uri)
                                filesList =
                                    selectedFile(mFileName.toString(), byteArray, uri)
                                if (mSelectedFilesList.size < 5){
                                    mSelectedFilesList.add(filesList)
                                }

                            } else {
                                Toast.makeText(
                                    context,
                                    "No more then 4MB file allow",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                } else {
                    if(activity != null) {
                        val uri = data.data
                        val mFileName = uri?.let { requireContext().getFileName(it) }
                        mFilePath = uri.toString()
                        if (MaxSizeImage(mFilePath)) {
                            val byteArrayOutputStream = ByteArrayOutputStream()
                            val base64 = uri?.let { requireActivity().contentResolver.openInputStream(it)?.use { stream -> stream.readBytes() } }
                            byteArray = base64!!
                            if (uri != null) {
                                filesList = selectedFile(mFileName.toString(), byteArray, uri)
                            }

                            if (filesList != null){
                                if (mSelectedFilesList.size < 5){
                                    mSelectedFilesList.add(filesList)
                                }
                            }

                        } else {
                            Toast.makeText(
                                context,
                                "No more then 4MB file allow",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                // Example: with three files held and four picked, two are added, the remaining two
                // are skipped and this toast shows.
                if(mSelectedFilesList.isNotEmpty()){
                    if (mSelectedFilesList.size >= 5){
                        Toast.makeText(
                            context,
                            "Maximum 5 files can be selected",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // The adapter is rebuilt on the same list object every time, so later clears of
                // mSelectedFilesList appear after notifyDataSetChanged without another rebuild.
                addFilesSelectedAdapter(mSelectedFilesList)
                mFileAdapter?.notifyDataSetChanged()
            }
        }
    }

    fun addFilesSelectedAdapter(selectedFiles: ArrayList<selectedFile>){
        // FragmentACAddSelectedFileClick gets the same list and this fragment and is given to
        // FilesSelectedAdapter as its click handler for the rows.
        mFileAdapter = FilesSelectedAdapter(requireActivity(), selectedFiles, FragmentACAddSelectedFileClick(selectedFiles, this))
        rc_selected_files.adapter = mFileAdapter
        mFileAdapter!!.notifyDataSetChanged()
    }


    /**
     * Content uris are named by the provider's display name. Any other scheme uses the last
     * segment of the uri path, or null when the uri has no path.
     */
    fun Context.getFileName(uri: Uri): String? = when (uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> getContentFileName(uri)
        else -> uri.path?.let(::File)?.name
    }
    /**
     * Any failure, such as a null or empty cursor or a missing display-name column, gives null.
     * Callers turn null into the text "null" through toString().
     */
    private fun Context.getContentFileName(uri: Uri): String? = runCatching {
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            cursor.moveToFirst()
            val columnIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
            cursor.getString(columnIndex)
        }
    }.getOrNull()


    /**
     * The limit is 4 * 1000 * 1000 = 4,000,000 bytes and the test is strict, so a file of exactly
     * 4,000,000 bytes is refused. A content uri whose size the provider does not report reads as 0
     * and passes. A file path that does not exist also reads as 0 and passes.
     */
    fun MaxSizeImage(imagePath: String): Boolean {
        val maxSizeBytes = 4 * 1000 * 1000
        var result = false
        val uri = Uri.parse(imagePath)
        val size = if (uri.scheme == ContentResolver.SCHEME_CONTENT) contentFileSize(uri) else File(uri.path ?: imagePath).length()
        result = size < maxSizeBytes
        return result
    }

    /**
     * A null cursor, an empty cursor, a null size column or any thrown exception all give 0.
     */
    private fun contentFileSize(uri: Uri): Long = runCatching {
        requireContext().contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else 0L
        }
    }.getOrNull() ?: 0L

    /**
     * cal lives as long as the listener, so reopening the picker starts on the last picked date,
     * not on the date shown; the first open starts on today. maxDate blocks future dates. Picking
     * only rewrites the text in dd-MMM-yyyy with Locale.US, giving English month abbreviations.
     * The list reloads only when the generate button is tapped.
     */
    private fun startDateClick() {
        val cal: Calendar = Calendar.getInstance()
        val dateSetListener =
            OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                cal.set(Calendar.YEAR, year)
                cal.set(Calendar.MONTH, monthOfYear)
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val myFormat = "dd-MMM-yyyy"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                tv_start_date.text = sdf.format(cal.time)

            }
        ll_start_date.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                requireActivity(),
                R.style.datepicker,
                dateSetListener,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        }
    }

    /**
     * Same as startDateClick but with its own Calendar, so the two pickers remember their last
     * picks separately.
     */
    private fun endDateClick() {
        val cal: Calendar = Calendar.getInstance()
        val dateSetListener =
            OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                cal.set(Calendar.YEAR, year)
                cal.set(Calendar.MONTH, monthOfYear)
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val myFormat = "dd-MMM-yyyy"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                tv_end_date.text = sdf.format(cal.time)

            }
        ll_end_date.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                requireContext(),
                R.style.datepicker,
                dateSetListener,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        }
    }

    private fun generateDateClick() {
        // The generate button reloads the list with whatever the two date texts hold. The text
        // keeps whatever format it has: ConstantFunctions' default or the pickers' dd-MMM-yyyy.
        ll_generate.setOnClickListener {

            val startDate = tv_start_date.text.toString()
            val endDate = tv_end_date.text.toString()
            gettingListOfAttendanceCorrection(sessionID, TOKEN, startDate, endDate)

        }
    }

    private fun submitClick(empId: String, modifiedBy: String, id: String, tnaId: String, requestID: String, moduleType: String, date:String) {
        rl_submit_button.setOnClickListener {
            val tvMInOut = tv_t_minut_out.text.toString()
            val tvMInOutSec = tv_t_second_out.text.toString()
            val spAmPmOut = sp_am_pm_out.selectedItem.toString()
            val tvMInOutTO = tv_t_minut_out_to.text.toString()
            val tvMInOutSecTo = tv_t_second_out_to.text.toString()
            val spAmPmOutTo = sp_am_pm_out_to.selectedItem.toString()
            val reason = sp_reason.selectedItem.toString()
            val remarks = et_remarks.text

            // The checks run in this order and stop at the first empty field, which gets the
            // should_not_empty error. The request goes out only when all four time fields and the
            // remarks are filled.
            if (tvMInOut.isEmpty()) {
                tv_t_minut_out.error = resources.getString(R.string.should_not_empty)
            }else if(tvMInOutSec.isEmpty()){
                tv_t_second_out.error = resources.getString(R.string.should_not_empty)
            } else if(tvMInOutTO.isEmpty()){
                tv_t_minut_out_to.error = resources.getString(R.string.should_not_empty)
            } else if(tvMInOutSecTo.isEmpty()){
                tv_t_second_out_to.error = resources.getString(R.string.should_not_empty)
            }  else if (remarks.isEmpty()){
                et_remarks.error = resources.getString(R.string.should_not_empty)
            } else{

                // The record date is converted once by ConstantFunctions and reused in both
                // timestamps and as the Date field.
                val dateConvert = ConstantFunctions.convertToDDMMMYYYYShoaib(tnaId)

                val punchIn = "$dateConvert ${tvMInOut}:$tvMInOutSec:00 ${sp_am_pm_out.selectedItem}"
                val punchOut = "$dateConvert ${tvMInOutTO}:$tvMInOutSecTo:00 ${sp_am_pm_out_to.selectedItem}"

                // Each row is joined as hour, colon, minute, space, marker and converted to
                // 24-hour text by ConstantFunctions. The server value is then the date, a space,
                // that time and :00.000.
                val punchInTime = "${tvMInOut}:$tvMInOutSec $spAmPmOut"
                val punchInTimeConverted = ConstantFunctions.convertingTimeTo24Hrfrom12Hr(punchInTime)

                val punchOutTime = "${tvMInOutTO}:$tvMInOutSecTo $spAmPmOutTo"
                val punchOutTimeConverted = ConstantFunctions.convertingTimeTo24Hrfrom12Hr(punchOutTime)


                val punchInServer = "$dateConvert $punchInTimeConverted:00.000"
                val punchOutServer = "$dateConvert $punchOutTimeConverted:00.000"

                // Reason and remarks are joined with a spaced colon: a reason R with remarks x
                // gives R : x.
                val comment = "$reason : $remarks"

                submitAttendanceCorrection(empId, punchInServer, punchOutServer, comment,  modifiedBy, id, dateConvert, requestID, moduleType)

            }
        }
    }

    /**
     * Shows the loading overlay and posts the correction as multipart form fields from getParams
     * plus file parts from getByteData. The outcome is reported by the success dialog or an error
     * dialog.
     */
    private fun submitAttendanceCorrection(empId: String, punchIn: String, punchOut: String, comment: String,  modifiedBy: String, id: String, tnaId: String, requestID: String, moduleType: String) {
        try{
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE

            val url: String =  APIURLS.InsertAttendanceCorrecionRequest

            val multipartRequest: VolleyMultipartNetworkRequest = object : VolleyMultipartNetworkRequest(
                Method.POST,
                url,
                requireActivity(),
                Response.Listener { response: NetworkResponse ->
                    val resultResponse = String(response.data)
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pipo_add.isRefreshing = false
                    if (resultResponse.contains("StatusCode") && activity != null) {
                        val jsonObject = JSONObject(resultResponse)
                        val errorMessage = jsonObject["ErrorMessage"].takeIf { it != JSONObject.NULL }
                        val result = jsonObject["Result"]
                        val statusCode = jsonObject["StatusCode"]
                        // Both 200 and 201 count as success. The success dialog then leads back to
                        // the list and reloads it.
                        if ( statusCode == 200 || statusCode == 201){
                            showSuccessAlert("Attendance correction request has been submitted", requireActivity())

                        }else{
                            if(requireActivity() != null && view != null) {
                                // Check whether any child view currently has window focus
                                val isViewShown = (view as ViewGroup).children.any { it.hasWindowFocus() }
                                if (errorMessage != null) {
                                    if (isViewShown) {
                                        // A message containing "One or more errors occurred", in
                                        // any case, is replaced by a fixed no-access text. Any
                                        // other message is shown as sent, and like the list load,
                                        // only while a child view has window focus.
                                        if (errorMessage.toString().contains("One or more errors occurred" , ignoreCase = true)){
                                            ConstantFunctions.showLoginErrorDialog("You Don’t have access please contact Administrator", requireActivity())
                                        }else{
                                            ConstantFunctions.showLoginErrorDialog(errorMessage.toString(), requireActivity())
                                        }


                                    }
                                } else if (result != null) {
                                    if (isViewShown) {
                                        if (resultResponse.contains("innererror")) {
                                            val errorModel: ErrorModel.Base = Gson().fromJson(
                                                resultResponse,
                                                ErrorModel.Base::class.java
                                            )

                                            val message = errorModel?.result?.error?.message?.value
                                            if (message != null){
                                                ConstantFunctions.showLoginErrorDialog(message.toString(), requireActivity())
                                            }

                                        } else {
                                            ConstantFunctions.showLoginErrorDialog(result.toString(), requireActivity())

                                        }
                                    }
                                }
                            }
                        }
                    }
                },
                Response.ErrorListener { error: VolleyError ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pipo_add.isRefreshing = false
                    val networkResponse = error.networkResponse
                    isSubmitClick = false
                    Log.i("Error", "Unknown error")
                    activity?.let { ConstantFunctions.showLoginErrorDialog("Unknown error", it) }
                    error.printStackTrace()
                }) {
                @Throws(AuthFailureError::class)
                override fun getParams(): Map<String, String>? {
                    var mstoken = ""
                    var email = ""
                    if (activity != null) {
                        val accountManager = AccountManager.get(requireContext())
                        try {
                            // Retrieving information from account manager
                            val availableAccounts = accountManager.getAccountsByType("com.obridex.sam")
                            val accountInfo = availableAccounts[0]
                            mstoken = accountManager.getUserData(accountInfo, ConstantValues.msToken)
                            email = accountManager.getUserData(accountInfo, ConstantValues.EAMIL)
                        }catch (e: Exception){
                            e.printStackTrace()
                            mstoken = ""
                        }
                    }

                    val params = Hashtable<String, String>()
                    params["email"] = email
                    params["Token"] = mstoken
                    params["EmployeeNId"] = empId
                    params["PunchIn"] = punchIn
                    params["PunchOut"] = punchOut
                    params["Remarks"] = comment
                    params["Id"] = id
                    params["Date"] = tnaId
                    params["Requestid"] = requestID
                    params["ModuleNameType"] = moduleType
                    return params
                }

                /*
                 * pass the selected files as multipart data
                 * */
                @Throws(AuthFailureError::class)
                override fun getByteData(): Map<String, VolleyMultipartNetworkRequest.DataPart>? {
                    // Each held file becomes a part named file0, file1 and so on in list order,
                    // with its display name and type application/octet-stream. When the fragment
                    // is detached, no file parts are sent.
                    if (activity != null) {
                            val params = Hashtable<String, VolleyMultipartNetworkRequest.DataPart>()
                            for (i in mSelectedFilesList.indices) {
                                val bb: ByteArray?
                                if (i == 0) {
                                    bb = mSelectedFilesList[i].byteArray
                                    params["file$i"] =
                                        VolleyMultipartNetworkRequest.DataPart(
                                            mSelectedFilesList[i].fileName,
                                            bb,
                                            "application/octet-stream"
                                        )
                                } else {
                                    bb = mSelectedFilesList[i].byteArray
                                    params["file$i"] =
                                        VolleyMultipartNetworkRequest.DataPart(
                                            mSelectedFilesList[i].fileName,
                                            bb,
                                            "application/octet-stream"
                                        )
                                }
                            }
                            return params
                    } else {
                        return null
                    }
                }
            }
            // A single attempt with a 100-second timeout, the same policy as the list load, so the
            // POST is never resent.
            multipartRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1.0f
            )

            AppSingleton.getInstance(requireActivity()).addToRequestQueue(multipartRequest)
        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }
    }

    /**
     * Shows a success dialog using the login-error layout with an OK button. OK dismisses it,
     * drops the files, returns to the list and reloads it for the dates shown. The close control
     * only dismisses it, leaving the form and its files in place. Tapping outside also closes it
     * because the dialog is cancelable.
     */
    fun showSuccessAlert(message: String?, activity: Activity){
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val themChange = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        val xml = R.layout.custome_login_error_dialog
        dialog.setContentView(xml)

        val tv_error_text: TextView = dialog.findViewById(R.id.tv_error_text)
        val tv_button_text: TextView = dialog.findViewById(R.id.tv_button_text)
        val rl_mc_create_button: RelativeLayout = dialog.findViewById(R.id.rl_mc_create_button_)
        val rl_cv_close: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)

        tv_button_text.text = "OK"

        tv_error_text.text = message

        rl_mc_create_button.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            mSelectedFilesList.clear()
            mFileAdapter?.notifyDataSetChanged()
            sc_single_item_add_pipo.visibility = View.GONE
            ll_main.visibility = View.VISIBLE

            val startDate = tv_start_date.text.toString()
            val endDate = tv_end_date.text.toString()
            gettingListOfAttendanceCorrection(sessionID, TOKEN, startDate, endDate)

        })
        rl_cv_close.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }


    /**
     * Posts a notification with a fixed title and type, a message holding the employee's full name
     * and the request id as payload. The recipient email comes from the stored manager email, and
     * the request shows the same overlay and refresh indicator as the list load.
     */
    fun sendingNotificationToManager(requestId: String) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pipo_add.isRefreshing = true
            var completeURL =  APIURLS.SendNotificationToSingleUser
            val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST,
                completeURL,
                null,
                Response.Listener { response: JSONObject? ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pipo_add.isRefreshing = false
                    if (response != null){
                        if (response.toString().contains("StatusCode")) {
                            val jsonObject = JSONObject(response.toString())
                            val response2 = jsonObject.toString()
                            // Only a response carrying both StatusCode and Timestamp is checked. A
                            // non-200 status shows ErrorMessage, or a session-expired text when it
                            // is null, and only while a child view has window focus; a 200 shows
                            // nothing.
                            if(response2.contains("Timestamp")) {

                                val errorMessage = jsonObject["ErrorMessage"]
                                val statusCode = jsonObject["StatusCode"]
                                if (statusCode != 200) {
                                    //session expired
                                    if(view != null) {
                                        // Check whether any child view currently has window focus
                                        val isViewShown = (view as ViewGroup).children.any { it.hasWindowFocus() }
                                        if (isViewShown) {
                                            if (errorMessage != null) {
                                                ConstantFunctions.showLoginErrorDialog(errorMessage.toString(), requireActivity())
                                            } else {
                                                ConstantFunctions.showLoginErrorDialog("Session has been expired please login again", requireActivity())
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                },
                Response.ErrorListener { error: VolleyError? ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pipo_add.isRefreshing = false
                }) {
                override fun getBody(): ByteArray {
                    val params = JSONObject()
                    try {
                        if(activity != null) {
                            // The email comes from preferences and the name from the account's
                            // fullName. A missing account leaves the name empty, so the message
                            // ends right after the word from.
                            val email = Prefs.getStringPref(sharedPreferences, Prefs.userManagerEmail)
                            val accountManager = AccountManager.get(requireContext())
                            var employeeName = ""

                            try {
                                // Retrieving information from account manager
                                val availableAccounts = accountManager.getAccountsByType("com.obridex.sam")
                                val accountInfo = availableAccounts[0]
                                employeeName = accountManager.getUserData(accountInfo, ConstantValues.fullName)
                            }catch (e: Exception){

                            }

                            params.put("Title", "Attendance Correction Request")
                            params.put("Message", "You have new request of attendance correction from " + employeeName )
                            params.put("PayLoad", requestId)
                            params.put("NotificationType", "Attendance Correction")
                            params.put("email", email.toString())
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    val paramsString = params.toString()
                    return paramsString.toByteArray(Charsets.UTF_8)
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = java.util.HashMap()
                    val accountManager = AccountManager.get(requireContext())
                    var apikey = ""
                    try {
                        // Retrieving information from account manager
                        val availableAccounts = accountManager.getAccountsByType("com.obridex.sam")
                        val accountInfo = availableAccounts[0]
                        apikey = accountManager.getUserData(accountInfo, ConstantValues.xapiKey)
                    }catch (e: Exception){

                    }
                    params["X-AppApiKey"] = apikey.toString()
                    return params
                }
            }
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1.0f
            )
            AppSingleton.getInstance(activity!!).addToRequestQueue(
                jsonObjectRequest
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

}
