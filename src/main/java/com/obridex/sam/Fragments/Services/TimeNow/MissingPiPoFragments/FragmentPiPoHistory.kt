/*
 * Lists punch-in and punch-out history records for a date range and opens a detail popup for a
 * tapped row. onCreateView reads the session ID and CSRF token from the app's AccountManager
 * account, fills both date labels, and wires up the pickers and the generate button, and
 * swipListLoader posts the first load. The first load, pull-to-refresh and the generate button all
 * call gettingPIPOHistory with the current label text. It POSTs the range with Volley and passes a
 * successful result list to settingAdapter. The date labels are the only state shared between the
 * pickers and the request.
 */
package com.obridex.sam.Fragments.Services.TimeNow.MissingPiPoFragments

import android.accounts.AccountManager
import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.MissingPIPO.MissingPIPOHistoryAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.ErrorModel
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
 * Acts as its own pull-to-refresh listener, so a swipe goes through onRefresh to the same request
 * used by the first load and the generate button.
 */
class FragmentPiPoHistory : Fragment(),SwipeRefreshLayout.OnRefreshListener {
    lateinit var sharedPreferences: SharedPreferences
    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView
    lateinit var rc_pipo_history: RecyclerView
    lateinit var ll_start_date: LinearLayout
    lateinit var ll_end_date: LinearLayout
    lateinit var ll_generate: LinearLayout
    lateinit var tv_start_date: TextView
    lateinit var tv_end_date: TextView
    lateinit var swipe_container_pipo_add: SwipeRefreshLayout
    lateinit var ll_data_not_found: LinearLayout
    /**
     * Filled in onCreateView from the account's user data. It stays empty when the lookup fails,
     * and the empty value is then sent in the SessionID header.
     */
    var sessionID: String = ""
    /**
     * CSRF token that gettingPIPOHistory sends as the x-csrf-token header. Like sessionID, it
     * stays empty when the account lookup fails.
     */
    var TOKEN: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val am = AccountManager.get(requireContext())
        try {
            // With no account of this type, accounts[0] throws and the catch leaves both values
            // empty. A null user-data value throws on assignment to the non-null String field.
            // Because sessionID is assigned first, a failure on the token read still keeps the
            // session ID.
            val accounts = am.getAccountsByType("com.obridex.sam")
            var account = accounts[0]
            val oldSessionID = am.getUserData(account, ConstantValues.sessionId)
            sessionID = oldSessionID
            val CRSFTOKEN = am.getUserData(account, ConstantValues.csrfToken)
            TOKEN = CRSFTOKEN
        }catch (e: Exception){

        }

        val themeDark = Prefs.getBooleanPref(sharedPreferences,Prefs.themDark)

        val view = inflater.inflate(R.layout.layout_pipo_history_fragment, container, false)

        // Forces light mode for the whole app each time this view is created, whatever the stored
        // theme flag says.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)


        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)

        rc_pipo_history = view.findViewById(R.id.rc_pipo_history)
        ll_start_date = view.findViewById(R.id.ll_start_date)
        ll_end_date = view.findViewById(R.id.ll_end_date)
        ll_generate = view.findViewById(R.id.ll_generate)
        tv_start_date = view.findViewById(R.id.tv_start_date)
        tv_end_date = view.findViewById(R.id.tv_end_date)
        swipe_container_pipo_add = view.findViewById(R.id.swipe_container_pipo_add)
        ll_data_not_found = view.findViewById(R.id.ll_data_not_found)

        // History rows are stacked vertically in their normal order.
        val llm = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rc_pipo_history.layoutManager = llm

        // swipListLoader only posts its load. The posted runnable runs after onCreateView returns,
        // so it reads the date labels that the lines below fill in, not empty text.
        if (getActivity() != null) {
            swipListLoader()
        }
        val currentDate =ConstantFunctions.currentDate()
        val currentDateFormatedDDMMMYYYY = ConstantFunctions.convertToDDMMMYYYY(currentDate)
        // The start label comes from back90DaysDateFromCurrentDay and the end label from
        // currentDate. Both pass through convertToDDMMMYYYY, so the labels sent on the first load
        // use that helper's format.
        val back90DaysCurrentDate =ConstantFunctions.back90DaysDateFromCurrentDay()
        val back90DaysCurrentDateFormatedDDMMMYYYY = ConstantFunctions.convertToDDMMMYYYY(back90DaysCurrentDate)
        tv_end_date.text = currentDateFormatedDDMMMYYYY
        tv_start_date.text = back90DaysCurrentDateFormatedDDMMMYYYY

        // The three click handlers are attached once per view creation. Each one reads or writes
        // the two date TextViews.
        startDateClick()

        endDateClick()

        generateDateClick()

        return view

    }

    /**
     * Attaches the refresh listener and colour cycle, then starts the first history load from a
     * posted runnable.
     */
    private fun swipListLoader() {
        swipe_container_pipo_add.setOnRefreshListener(this)
        swipe_container_pipo_add.setColorSchemeResources(
            R.color.home_red_2,
            R.color.home_orange,
            R.color.home_green,
            R.color.home_blue
        )

        /**
         * Showing Swipe Refresh animation when the view is created
         * As animation won't start right away, post runnable is used
         */
        swipe_container_pipo_add.post {

            swipe_container_pipo_add.isRefreshing = true
            gettingPIPOHistory(sessionID,TOKEN,tv_start_date.text.toString(),tv_end_date.text.toString())
        }
    }


        /**
         * A pull-to-refresh reuses whatever range the labels show at that moment, including any
         * dates picked since the last load.
         */
        override fun onRefresh() {
            gettingPIPOHistory(sessionID,TOKEN,tv_start_date.text.toString(),tv_end_date.text.toString())
        }

    /**
     * The session ID, token and dates are captured as parameters when the call starts. getHeaders
     * and getBody read these parameters, not the fields, so later label edits do not change a
     * request already queued.
     */
    private fun gettingPIPOHistory(sessionId: String, token: String, startDate:String , endDate:String) {
        try {
            // Shows every loading indicator and hides the empty-state view before the request.
            // Both Volley listeners hide the indicators again.
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pipo_add.isRefreshing = true
            ll_data_not_found.visibility = View.GONE
            val url = APIURLS.GetPunchInAndOutHistory
            val volleyMultipartRequest: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST, url,
                null,
                object : Response.Listener<JSONObject?> {
                    override fun onResponse(response: JSONObject?) {
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                        swipe_container_pipo_add.isRefreshing = false


                        if (response != null) {

                            // A response body that lacks the text StatusCode is dropped without
                            // any change beyond the indicators already being hidden.
                            if (response.toString().contains("StatusCode")) {
                                val main = JSONObject(response.toString())
                                // JSONObject.opt returns null when a key is absent, and the
                                // loaders were already hidden above.
                                val errorMessage = main.opt("ErrorMessage").takeIf { it != JSONObject.NULL }
                                // opt returns the parsed JSON value, so a numeric 200 arrives as
                                // an Integer and matches the check below. Any other value goes to
                                // the error branch.
                                val statusCode = main.opt("StatusCode")
                                val result = main.opt("Result")

                                // Nothing is updated once the fragment has detached from its
                                // activity.
                                val context = activity
                                if (context != null) {

                                    if (statusCode == 200) {

                                        val gson = Gson()
                                        // Gson maps the whole response into the history model.
                                        // Only its result list is used.
                                        val modelJson: GetPunchInAndOutHistoryModel.Base? = gson.fromJson(
                                            response.toString(), GetPunchInAndOutHistoryModel.Base::class.java
                                        )
                                        val list = modelJson?.result
                                        // A null list leaves the previous adapter and the hidden
                                        // empty-state view as they were.
                                        if (list != null && getActivity() != null) {
                                            if (list.isNotEmpty()) {
                                                ll_data_not_found.visibility = View.GONE
                                            } else {
                                                ll_data_not_found.visibility = View.VISIBLE
                                            }
                                            // An empty list is still passed on, so the old rows
                                            // are replaced by an empty adapter while the not-found
                                            // view shows.
                                            settingAdapter(list)

                                        }
                                    } else {
                                        if (requireActivity() != null) {
                                            // Error dialogs are only shown while this screen has window focus
                                            var activeActivity = false
                                            if (view != null) {
                                                // Only the root's direct children are checked for
                                                // window focus. Focus held by another window, such
                                                // as an open dialog, keeps activeActivity false.
                                                for (child in (view as ViewGroup).children) {
                                                    if (child.hasWindowFocus()) {
                                                        activeActivity = true
                                                        break
                                                    }
                                                }
                                                // Error text is taken in order: a non-null
                                                // ErrorMessage first, then an inner error message
                                                // parsed from Result, then Result itself as text.
                                                if (errorMessage != null) {
                                                    if (activeActivity) {
                                                        ConstantFunctions.showLoginErrorDialog(
                                                            errorMessage.toString(), requireActivity()
                                                        )
                                                    }
                                                } else if (result != null) {

                                                    // A body that contains innererror is parsed as
                                                    // ErrorModel, and its nested message value is shown.
                                                    // If any link in that chain is null, no dialog
                                                    // appears.
                                                    if (response.toString().contains("innererror")) {
                                                        val gson = Gson()
                                                        val modelJson: ErrorModel.Base? = gson.fromJson(
                                                            response.toString(),
                                                            ErrorModel.Base::class.java
                                                        )
                                                        var messageGet: String? = null
                                                        if (activeActivity) {
                                                            if (modelJson != null) {
                                                                messageGet =
                                                                    modelJson.result?.error?.message?.value
                                                            }
                                                            if (messageGet != null) {
                                                                ConstantFunctions.showLoginErrorDialog(
                                                                    messageGet, requireActivity()
                                                                )
                                                            }
                                                        }
                                                    } else {
                                                        if (activeActivity) {
                                                            ConstantFunctions.showLoginErrorDialog(
                                                                result.toString(), requireActivity()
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
                    }
                },
                object : Response.ErrorListener {
                    // Network failures and non-2xx responses only stop the loading indicators. The
                    // list and the empty-state view keep their previous state.
                    override fun onErrorResponse(error: VolleyError) {

                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                        swipe_container_pipo_add.isRefreshing = false

                    }
                }) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    val context = activity
                    if (context != null) {
                        val am = AccountManager.get(requireContext())
                        var xapiKkey = ""
                        try {
                            val accounts = am.getAccountsByType("com.obridex.sam")
                            val account = accounts[0]
                            // The API key is read from the account on every request. When the
                            // lookup fails it stays as an empty string in the X-AppApiKey header.
                            xapiKkey = am.getUserData(account, ConstantValues.xapiKey)

                        } catch (ignored: Exception) {
                        }
                        params["X-AppApiKey"] = xapiKkey.toString()
                        params["SessionID"] = sessionId
                        params["x-csrf-token"] = token
                    }
                    return params
                }

                // Builds the JSON body from account data and the captured dates. A detached
                // fragment yields the body {}.
                override fun getBody(): ByteArray {
                    val jsonbody = JSONObject()


                    val context = activity
                    if (context != null) {
                        val am = AccountManager.get(requireContext())
                        var mstokenid = ""
                        var emailFromServer = ""
                        try {
                            val accounts = am.getAccountsByType("com.obridex.sam")
                            val account = accounts[0]
                            // The nested try means a failed email read still keeps the token,
                            // while a failed token read skips the email read as well.
                            val oldPass = am.getUserData(account, ConstantValues.msToken)
                            mstokenid = oldPass
                            try {
                                val oldUserEmail = am.getUserData(account, ConstantValues.EAMIL)
                                emailFromServer = oldUserEmail

                            } catch (ignored: Exception) {
                            }
                        } catch (ignored: Exception) {
                        }

                        try {
                            jsonbody.put("email", emailFromServer)
                            // The key names, including tocken and the capitalised EndDate, are
                            // sent exactly as written here.
                            jsonbody.put("tocken", mstokenid)
                            jsonbody.put("startDate", startDate)
                            jsonbody.put("EndDate", endDate)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    val request_json = jsonbody.toString()
                    return request_json.toByteArray()
                }
            }
            // Sets a timeout of 100000 ms, which is 100 seconds, with 0 retries, so each load
            // makes a single attempt.
            volleyMultipartRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // Without an activity, instance is null and the !! throws. The outer catch prints it
            // and the request is never queued.
            val instance: AppSingleton? = activity?.let { AppSingleton.getInstance(it) }
            instance!!.addToRequestQueue(volleyMultipartRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A new adapter is built on every load and replaces the RecyclerView's adapter, so the rows
     * always match the latest response.
     */
    private fun settingAdapter(prList: List<GetPunchInAndOutHistoryModel.Result>?) {

        if (prList != null) {
            val adapter = MissingPIPOHistoryAdapter(requireActivity(), prList,object : CustomListItemClick{
                // The click is ignored unless some child of the clicked row view has window focus,
                // which stops a tap from opening a second popup over one already shown.
                override fun onSingleItemClick(view: View?, position: Int) {
                    if (view != null) {
                        var activeActivity = false
                        for (child in (view as ViewGroup).children) {
                            if (child.hasWindowFocus()) {
                                activeActivity = true
                                break
                            }
                        }

                        if (activeActivity) {
                            // position indexes the same list the adapter was built from, so the
                            // popup shows the tapped row's record.
                            showDetailsDialog(prList[position])
                        }
                    }
                }

                // Long presses do nothing on this screen.
                override fun onLongSingleItemClick(view: View?, position: Int) {

                }

                // This callback is only needed to satisfy the shared interface. It does nothing
                // here.
                override fun onSingleItemClickGRN(
                    view: View?,
                    position: Int,
                    listOfPOList: List<POListByUserModel.Results>?
                ) {

                }
            })
            rc_pipo_history.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * Builds a new popup for one record on each call, fills it from the record's fields and sizes
     * it relative to the screen.
     */
    private fun showDetailsDialog(prList: GetPunchInAndOutHistoryModel.Result) {
        val dialog = Dialog(requireActivity())

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The stored dark-theme flag picks white or dark text for punch times that are present.
        val booleanPref = Prefs.getBooleanPref(sharedPreferences,Prefs.themDark)
        dialog.setContentView(R.layout.custome_layout_popup_pipo_history_item)
        val rl_cancel_bt_dialog = dialog.findViewById<View>(R.id.rl_cancel_bt_dialog) as RelativeLayout
        val tvShiftTiming = dialog.findViewById<View>(R.id.tv_shift_timing) as TextView
        val tvTag1 = dialog.findViewById<View>(R.id.tv_tag1) as TextView
        val tvTag2 = dialog.findViewById<View>(R.id.tv_tag2) as TextView
        val viewPipoHistoryStatus = dialog.findViewById<View>(R.id.view_pipo_history_status)
        val tvPipoHistoryStatus = dialog.findViewById<View>(R.id.tv_pipo_history_status) as TextView
        val viewPipoPiunchInCircle = dialog.findViewById<View>(R.id.view_pipo_puchn_in_circle)
        val tvPunchInDateORMissing = dialog.findViewById<View>(R.id.tv_punch_in_date_or_missing) as TextView
        val viewPipoPiunchOutCircle = dialog.findViewById<View>(R.id.view_pipo_puchn_out_circle)
        val tvPunchOutDateORMissing = dialog.findViewById<View>(R.id.tv_punch_out_date_or_missing) as TextView

        val tvDate = dialog.findViewById<View>(R.id.tv_date) as TextView
        val tvReason = dialog.findViewById<View>(R.id.tv_reason) as TextView
        val tvRemark = dialog.findViewById<View>(R.id.tv_remark) as TextView
        val tvComments = dialog.findViewById<View>(R.id.tv_comment) as TextView
        val rcAttachedFiles = dialog.findViewById<View>(R.id.rc_attached_files) as RecyclerView


        var shiftTiming = prList.shiftTiming
        var punchINDtate = prList.punch_in
        var  punchOUTDate= prList.punch_out
         var reason= prList.reason
         var  status= prList.workFlowstatus
         var  date= prList.date
         var  comments= prList.workFlowsRemarks
         var  remarks= prList.remarks
        var  attacedFiles= prList.attachment


        // An empty punch-in shows its red marker and the word Missing in red. A null value skips
        // all styling, and the label gets no text.
        if (punchINDtate != null) {
            if (punchINDtate.isEmpty()){
                viewPipoPiunchInCircle.visibility = View.VISIBLE
                tvPunchInDateORMissing.setTextColor(ContextCompat.getColor(requireActivity(),R.color.home_red_2))
                punchINDtate = "Missing"
            }else{
                viewPipoPiunchInCircle.visibility = View.GONE
                if (booleanPref){
                    tvPunchInDateORMissing.setTextColor(ContextCompat.getColor(requireActivity(),R.color.white))
                }else{
                    tvPunchInDateORMissing.setTextColor(ContextCompat.getColor(requireActivity(),R.color.home_dark))
                }
            }
        }

        // Applies the same rule as the punch-in block above to the punch-out field, with its own
        // marker and label.
        if (punchOUTDate != null) {
            if (punchOUTDate.isEmpty()){
                viewPipoPiunchOutCircle.visibility = View.VISIBLE
                tvPunchOutDateORMissing.setTextColor(ContextCompat.getColor(requireActivity(),R.color.home_red_2))
                punchOUTDate = "Missing"
            }else{
                viewPipoPiunchOutCircle.visibility = View.GONE
                if (booleanPref){
                    tvPunchOutDateORMissing.setTextColor(ContextCompat.getColor(requireActivity(),R.color.white))
                }else{
                    tvPunchOutDateORMissing.setTextColor(ContextCompat.getColor(requireActivity(),R.color.home_dark))
                }

            }
        }


        // Comparison ignores case. Cancelled or Rejected turn red and InProgress turns orange.
        // Every other value is green, including null, because a null receiver makes equals return
        // false.
        if (status.equals("Cancelled",true) || status.equals("Rejected",true)){
            viewPipoHistoryStatus.backgroundTintList =ColorStateList.valueOf(
                ContextCompat.getColor(requireActivity(),R.color.home_red_2))
            tvPipoHistoryStatus.setTextColor(ContextCompat.getColor(requireActivity(),R.color.home_red_2))
        }

        else if (status.equals("InProgress",true)){
            viewPipoHistoryStatus.backgroundTintList =ColorStateList.valueOf(
                ContextCompat.getColor(requireActivity(),R.color.home_orange))
            tvPipoHistoryStatus.setTextColor(ContextCompat.getColor(requireActivity(),R.color.home_orange))
        }else{
            viewPipoHistoryStatus.backgroundTintList =ColorStateList.valueOf(
                ContextCompat.getColor(requireActivity(),R.color.home_green))
            tvPipoHistoryStatus.setTextColor(ContextCompat.getColor(requireActivity(),R.color.home_green))
        }

        tvShiftTiming.text = shiftTiming
        tvPipoHistoryStatus.text = status
        tvPunchInDateORMissing.text = punchINDtate
        tvPunchOutDateORMissing.text = punchOUTDate
        tvDate.text = date
        tvReason.text = reason
        tvRemark.text = remarks
        tvComments.text = comments
        // Attachments are laid out in 3 rows that scroll horizontally.
        rcAttachedFiles.layoutManager = GridLayoutManager(activity,3,RecyclerView.HORIZONTAL,false)

        // if button is clicked, close the custom dialog
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
        }

        // A back press or an outside tap also closes the popup, as well as the cancel button.
        dialog.setCancelable(true)

        // A transparent window background means only the layout's own background is drawn.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)


        //Would call at the end before dialog show
        val windowTypeMessage = dialog.window
        windowTypeMessage!!.attributes.windowAnimations = R.style.DilaogItem
        // The popup takes 90% of the screen width and 80% of its height. For example, a 1080×2400
        // px display gives 972×1920 px.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.80).toInt()
        dialog.window!!.setLayout(width, height)

        if (!dialog.isShowing) {
                dialog.show()
            }
    }

    /**
     * The Calendar is created once, when the listener is wired. The picker reopens on the last
     * chosen day, or on today before any choice, not on the initial label date.
     */
    private fun startDateClick() {
        val calStartDate = Calendar.getInstance()
        val dateSetListenerStartDate =
            OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                calStartDate[Calendar.YEAR] = year
                calStartDate[Calendar.MONTH] = monthOfYear
                calStartDate[Calendar.DAY_OF_MONTH] = dayOfMonth

                // monthOfYear is zero-based, as Calendar expects. Index 2 formats as Mar, and
                // Locale.US keeps month names in English whatever the device language.
                val sdf = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                tv_start_date.text = sdf.format(calStartDate.time)
            }

        ll_start_date.setOnClickListener(View.OnClickListener {
            val datePickerDialog =
                DatePickerDialog(
                    requireActivity(),
                    R.style.datepicker,
                    dateSetListenerStartDate,
                    calStartDate[Calendar.YEAR],
                    calStartDate[Calendar.MONTH],
                    calStartDate[Calendar.DAY_OF_MONTH]
                )

            val datePicker = datePickerDialog.datePicker
            // The latest selectable day is today, so a future start date cannot be picked.
            datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        })
    }

    /**
     * Mirrors startDateClick with its own Calendar. The two pickers share no state, so each range
     * end is chosen on its own.
     */
    private fun endDateClick() {
        val calEnDate = Calendar.getInstance()
        val dateSetListenerEndDate =
            OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                calEnDate[Calendar.YEAR] = year
                calEnDate[Calendar.MONTH] = monthOfYear
                calEnDate[Calendar.DAY_OF_MONTH] = dayOfMonth

                val sdf = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                tv_end_date.text = sdf.format(calEnDate.time)
            }

        ll_end_date.setOnClickListener(View.OnClickListener {
            if (getActivity() != null) {
                val datePickerDialog =
                    DatePickerDialog(
                        requireContext(),
                        R.style.datepicker,
                        dateSetListenerEndDate,
                        calEnDate[Calendar.YEAR],
                        calEnDate[Calendar.MONTH],
                        calEnDate[Calendar.DAY_OF_MONTH]
                    )

                val datePicker = datePickerDialog.datePicker
                // The end date is also limited to today or earlier.
                datePicker.maxDate = System.currentTimeMillis()
                datePickerDialog.show()
            }
        })
    }

    /**
     * The generate button reloads using whatever both labels show when it is pressed.
     */
    private fun generateDateClick() {

        ll_generate.setOnClickListener(View.OnClickListener {
            if (getActivity() != null) {
                gettingPIPOHistory(sessionID,TOKEN,tv_start_date.text.toString(),tv_end_date.text.toString())
            }
        })
    }
}
