/*
 * Loads attendance correction records for a date range, lists them, and shows a detail popup for a
 * tapped record. onCreateView reads the session ID and CSRF token from the first account of the
 * app's type, puts today and the date 90 days back into the two date labels, and posts a first
 * load. Swipe-to-refresh, the generate button and that first load all read the range back from the
 * label text, convert it to the API form and call gettingACHistory. The Volley request builds its
 * body and headers from AccountManager data. A 200 response is bound to ACHistoryAdapter; anything
 * else may show an error dialog. Tapping a row opens showDetailsDialog, which chooses its time
 * labels by comparing punch times with the shift timing.
 */
package com.obridex.sam.Fragments.Services.TimeNow.AttendanceCorrenctFragments

import android.accounts.AccountManager
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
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
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.AttendanceCorrection.ACHistoryAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.Services.TimeNow.AttendanceCorrection.GetAttendanceCorrectionModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import android.content.SharedPreferences

/**
 * The fragment is its own SwipeRefreshLayout listener, so a user pull arrives in onRefresh.
 */
class FragmentACHistory : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreateView; showDetailsDialog reads it too, so the view must be created before any
     * dialog opens.
     */
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Read once in onCreateView and passed unchanged into every request's headers; both stay empty
     * strings when the account lookup fails.
     */
    var sessionID: String = ""
    var TOKEN: String = ""

    /**
     * All views are bound in onCreateView; touching one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView
    lateinit var rc_pipo_history: RecyclerView
    lateinit var ll_start_date: LinearLayout
    lateinit var ll_end_date: LinearLayout
    lateinit var ll_generate: LinearLayout
    lateinit var tv_start_date: TextView
    lateinit var tv_end_date: TextView
    lateinit var ll_data_not_found: LinearLayout
    lateinit var ll_api_not_found: LinearLayout
    lateinit var swipe_container_pipo_add: SwipeRefreshLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val accountManager = AccountManager.get(requireContext())
        try {
            val accounts = accountManager.getAccountsByType("com.obridex.sam")
            // When no account of this type exists, indexing throws and the empty catch leaves
            // sessionID and TOKEN empty.
            val account = accounts[0]
            sessionID = accountManager.getUserData(account, ConstantValues.sessionId)
            TOKEN = accountManager.getUserData(account, ConstantValues.csrfToken)
        } catch (e: Exception) {
        }
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        val v = inflater.inflate(R.layout.layout_pipo_history_fragment, container, false)
        rl_bg = v.findViewById(R.id.rl_bg)
        spin_kit = v.findViewById(R.id.spin_kit)
        rc_pipo_history = v.findViewById(R.id.rc_pipo_history)
        ll_start_date = v.findViewById(R.id.ll_start_date)
        ll_end_date = v.findViewById(R.id.ll_end_date)
        ll_generate = v.findViewById(R.id.ll_generate)
        tv_start_date = v.findViewById(R.id.tv_start_date)
        tv_end_date = v.findViewById(R.id.tv_end_date)
        ll_data_not_found = v.findViewById(R.id.ll_data_not_found)
        ll_api_not_found = v.findViewById(R.id.ll_api_not_found)
        swipe_container_pipo_add = v.findViewById(R.id.swipe_container_pipo_add)

        // Vertical single-column list for the correction records.
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rc_pipo_history.layoutManager = layoutManager

        // Current date as the end date
        val endDate = ConstantFunctions.convertToDDMMMYYYY(ConstantFunctions.currentDate())

        // Date 90 days back as the start date
        val startDate = ConstantFunctions.convertToDDMMMYYYY(ConstantFunctions.back90DaysDateFromCurrentDay())
        // The label text is the only store of the chosen range. The pickers later overwrite it in
        // dd-MMM-yyyy form, and every request converts whatever text is there.
        tv_end_date.text = endDate
        tv_start_date.text = startDate
        // The first load is posted only while the fragment is attached to an activity.
        if (activity != null) {
            swipListLoader()
        }
        // Click listeners are set after the first load is posted; the posted block runs only after
        // onCreateView returns.
        startDateClick()
        endDateClick()
        generateDateClic()
        return v
    }

    /**
     * Registers the refresh listener and colours, then triggers the first load.
     */
    private fun swipListLoader() {
        swipe_container_pipo_add.setOnRefreshListener(this)
        swipe_container_pipo_add.setColorSchemeResources(R.color.home_red_2,
                R.color.home_orange,
                R.color.home_green,
                R.color.home_blue)

        // Posting defers the work until the layout is in the message queue. Setting isRefreshing
        // by code shows the spinner but does not call onRefresh, so the load is started here by
        // hand.
        swipe_container_pipo_add.post {
            swipe_container_pipo_add.isRefreshing = true

            val startDate = tv_start_date.text.toString()
            val endDate = tv_end_date.text.toString()

            // I m  Converting it
            val apiStartDate = ConstantFunctions.convertToyyyyMMDD(startDate)
            val apiEndDate = ConstantFunctions.convertToyyyyMMDD(endDate)
            gettingACHistory(sessionID, TOKEN, apiStartDate, apiEndDate)
        }
    }

    /**
     * Called on a user pull, after the layout has already shown its indicator; the response and
     * error listeners clear it again.
     */
    override fun onRefresh() {
        val startDate = tv_start_date.text.toString()
        val endDate = tv_end_date.text.toString()

        // I m  Converting it
        val apiStartDate = ConstantFunctions.convertToyyyyMMDD(startDate)
        val apiEndDate = ConstantFunctions.convertToyyyyMMDD(endDate)
        gettingACHistory(sessionID, TOKEN, apiStartDate, apiEndDate)
    }

    /**
     * Shows the loader, builds a POST to GetAttandanceCorrection whose body and headers are filled
     * in by the overrides below, and queues it on AppSingleton. The sessionID and token parameters
     * shadow the fields inside the request object; callers pass the fields, so the values match.
     * Exceptions thrown while building or queuing are printed and swallowed.
     */
    private fun gettingACHistory(sessionID: String,
                                 token: String,
                                 startDate: String,
                                 endDate: String) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE

            val url = APIURLS.GetAttandanceCorrection
            // Volley delivers this on the main thread. Each response first hides the loader, but
            // it is parsed only if its text contains StatusCode.
            val listener: Response.Listener<JSONObject?> = Response.Listener { response ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pipo_add.isRefreshing = false
                if (response != null && response.toString().contains("StatusCode")) {
                    val jsonObject = JSONObject(response.toString())
                    var validateActivity = false
                    // A JSON null ErrorMessage becomes Kotlin null, so the error branch can fall
                    // through to Result. JSONObject.get throws when a key is absent, so
                    // ErrorMessage, StatusCode and Result must all be present.
                    val errorMessage = jsonObject["ErrorMessage"].takeIf { it != JSONObject.NULL }
                    val statusCode = jsonObject["StatusCode"]
                    val result = jsonObject["Result"]
                    if (activity != null) {
                        // statusCode is an untyped JSON value; a JSON number 200 compares equal,
                        // but a string "200" does not and takes the error branch.
                        if (statusCode == 200) {
                            // Gson maps the whole response again into the model. A null base or
                            // null result list leaves the RecyclerView and the not-found panel as
                            // they were.
                            val base = Gson().fromJson(response.toString(), GetAttendanceCorrectionModel.Base::class.java)
                            var correctionList: List<GetAttendanceCorrectionModel.Result>? = null
                            if (base != null) {
                                correctionList = base.result
                            }
                            if (correctionList != null) {
                                if (activity != null) {
                                    // An empty list shows the not-found panel but still sets an
                                    // adapter, so earlier rows are cleared.
                                    if (correctionList.isEmpty()) {
                                        ll_data_not_found.visibility = View.VISIBLE
                                    } else {
                                        ll_data_not_found.visibility = View.GONE
                                    }
                                    settingAdapter(correctionList)
                                }
                            }
                        } else {
                            when {
                                requireActivity() == null || view == null -> {
                                    return@Listener
                                }
                                else -> {
                                    // An error dialog is shown only if some child of the
                                    // fragment's root is in the window that has focus, so no
                                    // dialog pops up while another window is in front.
                                    for (view1 in (view as ViewGroup).children) {
                                        if (view1.hasWindowFocus()) {
                                            validateActivity = true
                                            break
                                        }
                                    }
                                    when {
                                        // ErrorMessage wins over Result; Result is shown only when
                                        // ErrorMessage is JSON null.
                                        errorMessage != null -> {
                                            if (validateActivity) {
                                                ConstantFunctions.showLoginErrorDialog(errorMessage.toString(), requireActivity())
                                            }
                                        }
                                        result != null -> {
                                            // Responses with innererror are read as ErrorModel,
                                            // and only the nested message value is shown. If any
                                            // level is null, no dialog appears.
                                            if (response.toString().contains("" + "innererror")) {
                                                val errorModel = Gson().fromJson(response.toString(), ErrorModel.Base::class.java)
                                                if (validateActivity) {
                                                    var error: String? = null
                                                    if (errorModel != null) {
                                                        if ((errorModel.result != null)) {
                                                            if (errorModel.result!!.error != null) {
                                                                if (errorModel.result!!.error!!.message != null) {
                                                                    error = errorModel.result!!.error!!.message!!.value
                                                                }
                                                            }
                                                        }
                                                    }
                                                    if (error != null) {
                                                        ConstantFunctions.showLoginErrorDialog(error, requireActivity())
                                                    }
                                                }
                                            } else {
                                                if (validateActivity) {
                                                    // Any other Result is shown as its JSON text.
                                                    ConstantFunctions.showLoginErrorDialog(result.toString(), requireActivity())
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A network failure only resets the loading state; no message is shown.
            val error = Response.ErrorListener { error ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pipo_add.isRefreshing = false

            }

            val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(Request.Method.POST, url, null, listener, error) {
                // Called when Volley sends the request, not when it is built. Sends email, tocken
                // and the dates already in yyyyMMdd form. If the fragment has detached by then,
                // the body is just {}.
                override fun getBody(): ByteArray {
                    var email = ""
                    val jsonObject = JSONObject()
                    try {
                        if (activity != null) {
                            val accountManager = AccountManager.get(requireContext())
                            var tocken = ""
                            // If there is no account or msToken lookup fails, tocken becomes
                            // empty. If only the email lookup fails, email is empty and tocken is
                            // kept.
                            try {
                                val accounts = accountManager.getAccountsByType("com.obridex.sam")
                                val account = accounts[0]
                                tocken = accountManager.getUserData(account, ConstantValues.msToken)
                                try {
                                    email = accountManager.getUserData(account, ConstantValues.EAMIL)
                                } catch (e: Exception) {
                                    email = ""
                                }
                            } catch (ex: Exception) {
                                tocken = ""
                            }
                            try {
                                jsonObject.put("email", email)
                                jsonObject.put("tocken", tocken)
                                jsonObject.put("startDate", startDate)
                                jsonObject.put("endDate", endDate)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return jsonObject.toString().toByteArray(Charsets.UTF_8)
                }

                /**
                 * Passing some request headers
                 */
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    // Three headers: the app API key from the account (empty on failure), plus the
                    // session ID and CSRF token passed in.
                    val params: MutableMap<String, String> = HashMap()

                    // requesting data from the headers
                    val accountManager = AccountManager.get(requireContext())
                    var xAPikey = ""
                    try {
                        val accounts = accountManager.getAccountsByType("com.obridex.sam")
                        val account = accounts[0]
                        xAPikey = accountManager.getUserData(account, ConstantValues.xapiKey)
                    } catch (e: Exception) {
                        xAPikey = ""
                    }
                    params["X-AppApiKey"] = xAPikey.toString()
                    params["SessionID"] = sessionID
                    params["x-csrf-token"] = token
                    return params
                }
            }
            // 100000 ms is a 100-second timeout. Zero retries means the POST is sent at most once,
            // so the backoff multiplier never takes effect.
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            // When the fragment has no activity, the !! throws, the outer catch prints it, and
            // nothing is queued.
            val appSingleton = activity?.let{AppSingleton.getInstance(it)}
            appSingleton!!.addToRequestQueue(jsonObjectRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * A new adapter is built for each successful load, and its click callback captures this exact
     * list.
     */
    private fun settingAdapter(prList: List<GetAttendanceCorrectionModel.Result>) {
        val adapter = ACHistoryAdapter(requireActivity(), prList, object : CustomListItemClick {
            override fun onSingleItemClick(view: View?, position: Int) {
                if (view == null) {
                    return
                } else {

                    // Only react when one of the item's children has window focus
                    var validateActivity = false
                    for (view1 in (view as ViewGroup).children) {
                        if (view1.hasWindowFocus()) {
                            validateActivity = true
                            break
                        }
                    }
                    if (validateActivity) {
                        // position indexes the prList captured when the adapter was made, which is
                        // the same list the adapter shows.
                        showDetailsDialog(prList[position])
                    }
                }
            }

            // Long clicks and the GRN callback are deliberately ignored on this screen.
            override fun onLongSingleItemClick(view: View?, position: Int) {
                return
            }

            override fun onSingleItemClickGRN(view: View?, position: Int, listOfPOList: List<POListByUserModel.Results>) {
                return
            }
        })
        rc_pipo_history.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds a full popup for one record. item!! throws on null. The shift in/out tags start at
     * their defaults and are replaced only if the time comparison below parses fully.
     */
    private fun showDetailsDialog(item: GetAttendanceCorrectionModel.Result?) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custome_layout_popup_pipo_history_item)
        val rl_cancel_bt_dialog = dialog.findViewById<View>(R.id.rl_cancel_bt_dialog) as RelativeLayout
        val tv_shift_timing = dialog.findViewById<View>(R.id.tv_shift_timing) as TextView
        val tv_tag1 = dialog.findViewById<View>(R.id.tv_tag1) as TextView
        val tv_tag2 = dialog.findViewById<View>(R.id.tv_tag2) as TextView
        val view_pipo_history_status = dialog.findViewById<View>(R.id.view_pipo_history_status) as View
        val tv_pipo_history_status = dialog.findViewById<View>(R.id.tv_pipo_history_status) as TextView
        val view_pipo_puchn_in_circle = dialog.findViewById<View>(R.id.view_pipo_puchn_in_circle) as View
        val tv_punch_in_date_or_missing = dialog.findViewById<View>(R.id.tv_punch_in_date_or_missing) as TextView
        val view_pipo_puchn_out_circle = dialog.findViewById<View>(R.id.view_pipo_puchn_out_circle) as View
        val tv_punch_out_date_or_missing = dialog.findViewById<View>(R.id.tv_punch_out_date_or_missing) as TextView
        val tv_date = dialog.findViewById<View>(R.id.tv_date) as TextView
        val tv_reason = dialog.findViewById<View>(R.id.tv_reason) as TextView
        val tv_remark = dialog.findViewById<View>(R.id.tv_remark) as TextView
        val tv_comment = dialog.findViewById<View>(R.id.tv_comment) as TextView
        val rc_attached_files = dialog.findViewById<View>(R.id.rc_attached_files) as RecyclerView

        // Three rows that scroll sideways; no adapter is set for the attachments here.
        val layoutManager = GridLayoutManager(activity, 3, GridLayoutManager.HORIZONTAL, false)
        rc_attached_files.layoutManager = layoutManager
        tv_tag1.text = resources.getString(R.string.shift_in)
        tv_tag2.text = resources.getString(R.string.shift_out)
        view_pipo_puchn_in_circle.visibility = View.GONE
        view_pipo_puchn_out_circle.visibility = View.GONE
        tv_shift_timing.text = item!!.shiftTiming

        // Here Setting Status And Corresponding Color
        val workFlowstatus = item.workFlowstatus
        if ((workFlowstatus != null)) {
            tv_pipo_history_status.text = workFlowstatus
            // Status text is matched case-insensitively; any status other than Approved or
            // Rejected keeps the layout's default colour.
            if (workFlowstatus.equals("Approved", ignoreCase = true)) {
                tv_pipo_history_status.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                view_pipo_history_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green))
            } else if (workFlowstatus.equals("Rejected", ignoreCase = true)) {
                tv_pipo_history_status.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                view_pipo_history_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            }
        }
        // Here Setting Punch In and Punch Out time
        val PunchIn = item.punch_in
        val PunchOut = item.punch_out
        if ((PunchIn != null)) {
            // The second space-separated token is shown. For example, "X 09:15 AM" splits to [X,
            // 09:15, AM], so "09:15" is shown. A value with no space keeps the layout's default
            // text.
            if (PunchIn.contains(" ")) {
                val PunchInDate = PunchIn.split(" ").toTypedArray()[1]
                tv_punch_in_date_or_missing.text  = PunchInDate
            }
        }
        if ((PunchOut != null)) {
            if (PunchOut.contains(" ")) {
                val PunchOutDate = PunchOut.split(" ").toTypedArray()[1]
                tv_punch_out_date_or_missing.text  = PunchOutDate
            }
        }
        // Here  Setting Reason
        tv_reason.text  = item.reason
        tv_remark.text  = item.remarks
        tv_comment.text  = item.workFlowsRemarks
        tv_date.text  = item.date
        val ShifttingString = item.shiftTiming
        // Shift timing is expected as "09:00AM-06:00PM", with no spaces around the dash. "
        // 06:00PM" or "06:00 PM" would fail to parse, and the ParseException leaves the default
        // tags.
        val regexFormat = "hh:mma"
        val inputFormat = SimpleDateFormat(regexFormat, Locale.US)
        if (ShifttingString != null) {
            if (ShifttingString.contains("-")) {
                val inTiming = ShifttingString.split("-".toRegex()).toTypedArray()[0]
                val outTiming = ShifttingString.split("-".toRegex()).toTypedArray()[1]
                try {
                    val displayFormat = SimpleDateFormat("hh:mm a", Locale.US)

                    // Shifting In Time Here  Adding one hour And Taking Out Time Addition
                    var date = inputFormat.parse(inTiming)
                    val calIn = Calendar.getInstance()
                    calIn.time = date
                    calIn.add(Calendar.HOUR_OF_DAY, 1)
                    val inActual: String = displayFormat.format(calIn.time)
                    date = inputFormat.parse(outTiming)
                    val calOut = Calendar.getInstance()
                    calOut.time = date
                    val outActual: String = displayFormat.format(calOut.time)
                    var inTime = ""
                    var outTime = ""
                    var outAMPM = ""
                    var inAMPM = ""

                    // Attenndace Punch In And Punch Out With Actual Time Getting Here
                    if ((PunchIn != null)) {
                        if (PunchIn.contains(" ")) {
                            // Time and marker are taken only when the punch text carries an AM/PM
                            // marker. Otherwise inTime and inAMPM stay empty, and the string
                            // passed on is a single space.
                            if (PunchIn.contains("AM") || PunchIn.contains("PM") || PunchIn.contains("am") || PunchIn.contains("pm")) {
                                inTime = PunchIn.split(" ".toRegex()).toTypedArray()[1]
                                inAMPM = PunchIn.split(" ".toRegex()).toTypedArray()[2]
                            }
                        }
                    }
                    if ((PunchOut != null)) {
                        if (PunchOut.contains(" ")) {
                            if (PunchOut.contains("AM") || PunchOut.contains("PM") || PunchOut.contains("am") || PunchOut.contains("pm")) {
                                outTime = PunchOut.split(" ".toRegex()).toTypedArray()[1]
                                outAMPM = PunchOut.split(" ".toRegex()).toTypedArray()[2]
                            }
                        }
                    }
                    var inTimeFormated = "$inTime $inAMPM"
                    var outTimeFormated = "$outTime $outAMPM"
                    //Here I  Converting  String  Date Time to "hh:mm" String Format Time
                    inTimeFormated = ConstantFunctions.parseTimeToHHmm(inTimeFormated)
                    outTimeFormated = ConstantFunctions.parseTimeToHHmm(outTimeFormated)

                    val sdfCustome = SimpleDateFormat("hh:mm a", Locale.US)
                    val datePatternActual = sdfCustome.parse(inActual)
                    val datePatternInFormatted = sdfCustome.parse(inTimeFormated)
                    val datePatternActualOut = sdfCustome.parse(outActual)
                    val datePatternFormattedOut = sdfCustome.parse(outTimeFormated)
                    // Only times are parsed, so all four dates fall on the same epoch day and the
                    // differences are plain milliseconds. For example, punch in 10:30 AM against
                    // 10:00 AM gives +1,800,000, and punch out 06:30 PM against 06:00 PM gives
                    // +1,800,000.
                    val inTimeDiff = (datePatternInFormatted.time - datePatternActual.time).toDouble()
                    val outTimeDiff: Double = (datePatternFormattedOut.time - datePatternActualOut.time).toDouble()

                    // Only when both punches are later than their reference times does tag1 read
                    // actual time and tag2 updated time. If either difference is zero or negative,
                    // the two labels swap.
                    if ((inTimeDiff > 0) && (outTimeDiff > 0)) {
                        tv_tag1.text = requireActivity().resources.getString(R.string.actual_time)
                        tv_tag2.text = requireActivity().resources.getString(R.string.updated_time)
                    } else {
                        tv_tag1.text = requireActivity().resources.getString(R.string.updated_time)
                        tv_tag2.text = requireActivity().resources.getString(R.string.actual_time)
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
        }
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        // A transparent window background lets the layout's own shape show. The window is non-null
        // for a Dialog created with a context.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem
        // The popup is 90% of screen width and 80% of height; a 1080×2400 display gives 972×1920.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.80).toInt()
        dialog.window!!.setLayout(width, height)
        dialog.show()
    }

    /**
     * The calendar lives for the fragment view's lifetime, so the picker reopens at the last
     * picked date. The first time it opens at today, not at the 90-days-back date in the label.
     */
    private fun startDateClick() {
        val calStartDate = Calendar.getInstance()
        val mdateListener_start_date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            calStartDate[Calendar.YEAR] = year
            calStartDate[Calendar.MONTH] = monthOfYear
            calStartDate[Calendar.DAY_OF_MONTH] = dayOfMonth
            val myFormat = "dd-MMM-yyyy"
            // Locale.US keeps English month abbreviations in the label, matching what is later
            // converted for the API.
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            tv_start_date.text = sdf.format(calStartDate.time)
        }
        ll_start_date.setOnClickListener {
            val datePickerDialog = DatePickerDialog(requireActivity(),
                    R.style.datepicker,
                    mdateListener_start_date,
                    calStartDate[Calendar.YEAR],
                    calStartDate[Calendar.MONTH],
                    calStartDate[Calendar.DAY_OF_MONTH])

            // Future dates can't be picked
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        }
    }

    /**
     * Works like startDateClick but writes the end label. The two pickers are independent, and the
     * range is sent exactly as picked.
     */
    private fun endDateClick() {
        val calEndDate = Calendar.getInstance()
        val mdateListener_end_date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            calEndDate[Calendar.YEAR] = year
            calEndDate[Calendar.MONTH] = monthOfYear
            calEndDate[Calendar.DAY_OF_MONTH] = dayOfMonth
            val myFormat = "dd-MMM-yyyy"
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            tv_end_date.text = sdf.format(calEndDate.time)
        }
        ll_end_date.setOnClickListener {
            val datePickerDialog = DatePickerDialog(requireContext(),
                    R.style.datepicker,
                    mdateListener_end_date,
                    calEndDate[Calendar.YEAR],
                    calEndDate[Calendar.MONTH],
                    calEndDate[Calendar.DAY_OF_MONTH])

            // Future dates can't be picked
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        }
    }

    /**
     * Reads both labels at click time, so the latest picks are sent. Only the spinner shows, not
     * the swipe indicator.
     */
    private fun generateDateClic() {
        ll_generate.setOnClickListener {
            val startDate = tv_start_date.text.toString()
            val endDate = tv_end_date.text.toString()

            // I m  Converting it
            val apiStartDate = ConstantFunctions.convertToyyyyMMDD(startDate)
            val apiEndDate = ConstantFunctions.convertToyyyyMMDD(endDate)
            gettingACHistory(sessionID, TOKEN, apiStartDate, apiEndDate)
        }
    }

}
