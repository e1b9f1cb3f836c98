/*
 * Shows a list of pending requests fetched from APIURLS.GetPendingPunchinPunchout for a chosen
 * date range, and lets the user approve or reject each one through a chain of dialogs.
 * onCreateView reads the session id and CSRF token from the account manager into fields. It fills
 * the range with the formatted current date and the value of back90DaysDateFromCurrentDay, then
 * starts the first load through the swipe container. Each load, whether from a swipe, the generate
 * button or a finished decision, posts the two date texts to the server, and settingAdapter
 * rebuilds the list from the Gson-parsed result. Approve and reject run from the adapter callbacks
 * through dialogAlert, with reasonOfRejectionDialog added for reject, before callingApproveRequest
 * posts the decision and reloads.
 */
package com.obridex.sam.Fragments.Services.TimeNow.MissingPiPoFragments

import android.accounts.AccountManager
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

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
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.Approval.ApprovalListItemAdapterMissingPIPO
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.TimeNowApprovalItemClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.TimeNow.MissingPInPOut.GetPunchInAndOutRequestsModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import kotlin.text.Charsets

import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment is its own swipe refresh listener, so a pull-down calls onRefresh, which reloads
 * with whatever dates the two text views show at that moment.
 */
class FragmentPiPoApprove : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Backdrop shown together with spin_kit before every request is sent; the response and error
     * listeners of each request hide both again.
     */
    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView
    /**
     * Holds the request list. It gets a vertical LinearLayoutManager once in onCreateView and a
     * brand new adapter on every successful load.
     */
    lateinit var rc_attendance_summary: RecyclerView
    lateinit var ll_start_date: LinearLayout
    lateinit var ll_end_date: LinearLayout
    lateinit var ll_generate: LinearLayout
    /**
     * The displayed dates double as the query: every load reads these texts back, so whatever text
     * they hold is exactly what the server receives.
     */
    lateinit var tv_start_date: TextView
    lateinit var tv_end_date: TextView
    /**
     * Hidden at the start of every list response and shown again only when a successful load
     * returns an empty list.
     */
    lateinit var ll_data_not_found: LinearLayout
    /**
     * Stays empty when no account of the app's type exists or the lookup throws; the SessionID
     * header then carries an empty string.
     */
    var sessionID: String = ""
    /**
     * Sent as x-csrf-token on list and approval requests. It is filled once in onCreateView and
     * never re-read afterwards.
     */
    var TOKEN: String = ""
    lateinit var sharedPreferences: SharedPreferences
    lateinit var swipe_container_pipo_add: SwipeRefreshLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Kept in a field because each dialog builder reads the dark theme flag from it through
        // Prefs.getBooleanPref.
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val accountManager = AccountManager.get(requireContext())

        try {

            // Session id and CSRF token come from the first account of this type. If none exists,
            // accounts[0] throws, the catch swallows it, and sessionID and TOKEN stay empty.
            val accounts = accountManager.getAccountsByType("com.obridex.sam")
            val account = accounts[0]
            // A null user-data value also ends in the catch, because the platform-typed result is
            // assigned to a non-null String. If sessionID succeeds but the token lookup fails,
            // sessionID keeps its value and TOKEN stays empty.
            sessionID = accountManager.getUserData(account, ConstantValues.sessionId)
            TOKEN = accountManager.getUserData(account, ConstantValues.csrfToken)

        } catch (ex: java.lang.Exception) {
        }

        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.layout_timenow_approval_fragment, container, false)

        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)

        rc_attendance_summary = view.findViewById(R.id.rc_attendance_summary)

        ll_start_date = view.findViewById(R.id.ll_start_date)
        ll_end_date = view.findViewById(R.id.ll_end_date)
        ll_generate = view.findViewById(R.id.ll_generate)

        tv_start_date = view.findViewById(R.id.tv_start_date)
        tv_end_date = view.findViewById(R.id.tv_end_date)

        ll_data_not_found = view.findViewById(R.id.ll_data_not_found)

        swipe_container_pipo_add = view.findViewById(R.id.swipe_container_pipo_add)

        val recyclerLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rc_attendance_summary.setLayoutManager(recyclerLayoutManager)


        // The end of the range defaults to the formatted current date and the start to the
        // formatted value of back90DaysDateFromCurrentDay; these texts are what the first load
        // sends.
        val currentDate = ConstantFunctions.convertToDDMMMYYYY(ConstantFunctions.currentDate())
        val startDate = ConstantFunctions.convertToDDMMMYYYY(ConstantFunctions.back90DaysDateFromCurrentDay())

        tv_end_date.setText(currentDate)
        tv_start_date.setText(startDate)

        // The first load is only scheduled while attached to an activity, because
        // gettingPendingPIPO reaches the request queue through activity!!.
        if (activity != null) {

            swipListLoader()

        }

        // Each of these setups creates its own Calendar, so the pickers remember the last picked
        // day independently of the text views.
        startDateClic()
        endDateClick()
        generateDateClick()

        return view
    }

    /**
     * Registers the refresh listener and starts the first load inside post. The runnable runs on
     * the UI thread after the current layout pass, so setRefreshing(true) inside it shows the
     * spinner; either listener in gettingPendingPIPO turns it off again.
     */
    private fun swipListLoader() {


        swipe_container_pipo_add.setOnRefreshListener(this)
        swipe_container_pipo_add.setColorSchemeResources(R.color.home_red_2, R.color.home_orange, R.color.home_green, R.color.home_blue)

        swipe_container_pipo_add.post(Runnable {

            swipe_container_pipo_add.setRefreshing(true)
            val sdate = tv_start_date.text.toString()

            val eDate = tv_end_date.text.toString()

            gettingPendingPIPO(sessionID, TOKEN, sdate, eDate)


        })
    }

    /**
     * The swipe layout has already shown its spinner on its own here; it stays until the response
     * or error listener of gettingPendingPIPO sets refreshing to false.
     */
    override fun onRefresh() {
        val sdate = tv_start_date.text.toString()

        val eDate = tv_end_date.text.toString()

        gettingPendingPIPO(sessionID, TOKEN, sdate, eDate)
    }


    /**
     * The Calendar is created once here and shared by the date listener and the click handler. The
     * picker therefore first opens on today, not on the start date shown by default, and later
     * reopens on the last picked day.
     */
    private fun startDateClic() {

        val cal_start_date = Calendar.getInstance()
        val dateStartDate = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            cal_start_date.set(Calendar.YEAR, year)
            cal_start_date.set(Calendar.MONTH, monthOfYear)
            cal_start_date.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            val myFormat = "dd-MMM-yyyy"
            // Locale.US keeps the month abbreviation in English whatever the device language is.
            // The result is a two-digit day, a three-letter month and a four-digit year joined by
            // hyphens.
            val sdf = SimpleDateFormat(myFormat, Locale.US)

            // Only the text changes here; nothing reloads until the generate button is tapped or
            // the list is swiped.
            tv_start_date.setText(sdf.format(cal_start_date.time))

        }

        ll_start_date.setOnClickListener {


            val dpd = DatePickerDialog(requireActivity(), R.style.datepicker, dateStartDate, cal_start_date.get(Calendar.YEAR), cal_start_date.get(Calendar.MONTH), cal_start_date.get(Calendar.DAY_OF_MONTH))


            // Using the current time as the maximum blocks every day after today in the picker.
            dpd.getDatePicker().setMaxDate(System.currentTimeMillis())
            dpd.show()

        }

    }

    /**
     * Mirrors startDateClic for the end date with its own Calendar, so the two pickers keep
     * separate state. It builds the dialog with requireContext instead of requireActivity; both
     * supply the context the dialog needs.
     */
    private fun endDateClick() {

        val cal_end_date = Calendar.getInstance()
        val dateEndDate = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            cal_end_date.set(Calendar.YEAR, year)
            cal_end_date.set(Calendar.MONTH, monthOfYear)
            cal_end_date.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            val myFormat = "dd-MMM-yyyy"
            val sdf = SimpleDateFormat(myFormat, Locale.US)

            tv_end_date.setText(sdf.format(cal_end_date.time))

        }

        ll_end_date.setOnClickListener {


            val dpd = DatePickerDialog(requireContext(), R.style.datepicker, dateEndDate, cal_end_date.get(Calendar.YEAR), cal_end_date.get(Calendar.MONTH), cal_end_date.get(Calendar.DAY_OF_MONTH))


            dpd.getDatePicker().setMaxDate(System.currentTimeMillis())
            dpd.show()

        }

    }

    /**
     * Sends the two texts exactly as they are shown, so a range typed in through the pickers takes
     * effect only on this tap.
     */
    private fun generateDateClick() {

        ll_generate.setOnClickListener {

            val sdate = tv_start_date.text.toString()

            val eDate = tv_end_date.text.toString()

            gettingPendingPIPO(sessionID, TOKEN, sdate, eDate)

        }
    }

    /**
     * Posts the date range to APIURLS.GetPendingPunchinPunchout and, on a StatusCode of 200, hands
     * the parsed result list to settingAdapter. The session id and token arrive as parameters
     * rather than being read from the fields; every caller in this class passes sessionID and
     * TOKEN.
     */
    private fun gettingPendingPIPO(sessionId: String, token: String, startDate: String, endDate: String) {

        // The overlay goes up before the request is built, and both listeners below take it down.
        spin_kit.setVisibility(View.VISIBLE)
        rl_bg.setVisibility(View.VISIBLE)

        val url = APIURLS.GetPendingPunchinPunchout

        val myRequest = object : JsonObjectRequest(Method.POST, url, null, Response.Listener { jsonObject ->

            spin_kit.setVisibility(View.GONE)
            rl_bg.setVisibility(View.GONE)
            ll_data_not_found.setVisibility(View.GONE)
            // The response listener first clears every loading indicator and the empty-state view,
            // so each branch below starts from a hidden state.
            swipe_container_pipo_add.setRefreshing(false)


            var obj: JSONObject? = null

            // A body without the text StatusCode anywhere is ignored once the loaders are hidden,
            // and the list keeps its old rows.
            if (jsonObject != null && jsonObject.toString().contains("StatusCode")) {

                obj = JSONObject(jsonObject.toString())
                // JSONObject.get throws JSONException when a key is absent, so this path expects
                // ErrorMessage, StatusCode and Result all to be present.
                val ErrorMessage = obj.get("ErrorMessage")
                val statusCode = obj.get("StatusCode")
                val mResult = obj.get("Result")

                if (activity != null) {
                    // statusCode is the raw value returned by get. A StatusCode parsed as the
                    // integer 200 takes the success branch, and every other value goes to the
                    // error branch below.
                    if (statusCode == 200) {


                        val gson = Gson()
                        // Gson parses the whole body a second time into Base, whose result field
                        // becomes the list of rows.
                        var baseClass = gson.fromJson<GetPunchInAndOutRequestsModel.Base>(jsonObject.toString(), GetPunchInAndOutRequestsModel.Base::class.java)

                        val prList = baseClass?.result

                        // A null result list changes nothing on screen, and the previous adapter
                        // stays in place.
                        if (prList != null && activity != null) {

                            // An empty list still reaches settingAdapter below, which replaces any
                            // old rows with none while the not-found view shows.
                            if (prList.isEmpty()) {

                                ll_data_not_found.setVisibility(View.VISIBLE)


                            } else {
                                ll_data_not_found.setVisibility(View.GONE)
                            }

                            settingAdapter(prList)

                        }
                    } else {
                        if (activity != null) {

                            // view is the fragment root; when it is already gone, no error dialog
                            // is shown.
                            if (view == null) {

                            } else {
                                // Error dialogs are only shown while this screen has window focus
                                var hasFocus = false

                                (view as ViewGroup).children.forEach {
                                    // Only direct children of the root are checked, and one child
                                    // whose window has focus is enough. If another window holds
                                    // focus, such as an open dialog, no error dialog is stacked on
                                    // top of it.
                                    if (it.hasWindowFocus()) hasFocus = true
                                }



                                // The order of choice is a real ErrorMessage first, where
                                // JSONObject.NULL is how org.json marks a JSON null. Next comes an
                                // inner error model when the body mentions innererror, and last
                                // the Result value shown as text.
                                if (ErrorMessage != null && ErrorMessage != JSONObject.NULL) {

                                    if (hasFocus) {
                                        ConstantFunctions.showLoginErrorDialog(ErrorMessage.toString(), requireActivity())
                                    }

                                } else if (mResult != null) {

                                    if (jsonObject != null && jsonObject.toString().contains("innererror")) {

                                        var gson = Gson()
                                        // ErrorModel.Base mirrors the nested
                                        // result.error.message.value path read below. If any level
                                        // is missing, errorMessage stays null and no dialog opens.
                                        var baseError: ErrorModel.Base? = gson.fromJson(jsonObject.toString(), ErrorModel.Base::class.java)

                                        if (hasFocus) {

                                            var errorMessage: String? = null
                                            if (baseError != null) {
                                                if (baseError.result != null) {
                                                    if (baseError.result!!.error != null) {
                                                        if (baseError.result!!.error!!.message != null)
                                                            errorMessage = baseError!!.result!!.error!!.message!!.value
                                                    }
                                                }
                                            }


                                            if (errorMessage != null) {
                                                ConstantFunctions.showLoginErrorDialog(errorMessage, requireActivity())

                                            }

                                        }

                                    } else {
                                        if (hasFocus) {
                                            // Here Result is shown as plain text, whatever JSON
                                            // type it holds.
                                            ConstantFunctions.showLoginErrorDialog(mResult.toString(), requireActivity())
                                        }
                                    }

                                }
                            }

                        }
                    }

                }
            }

        }, Response.ErrorListener { error ->

            spin_kit.setVisibility(View.GONE)
            // Network failures and timeouts only clear the loaders. No message is shown, and the
            // list keeps its old rows.
            rl_bg.setVisibility(View.GONE)
            swipe_container_pipo_add.setRefreshing(false)

        }) {

            // Volley calls getBody when it sends the request, so the account data is read at that
            // moment. When the fragment is detached, the body is just an empty JSON object.
            override fun getBody(): ByteArray {

                val jsonBody = JSONObject()
                if (activity != null) {

                    val accountManager = AccountManager.get(requireContext())

                    var email = ""
                    var accessToken = ""
                    try {
                        val accounts = accountManager.getAccountsByType("com.obridex.sam")
                        val account = accounts[0]

                        // Both values fall back to empty strings. The inner try keeps an access
                        // token already fetched even when the email lookup fails.
                        accessToken = accountManager.getUserData(account, ConstantValues.msToken)
                        try {
                            email = accountManager.getUserData(account, ConstantValues.EAMIL)
                        } catch (ex: java.lang.Exception) {

                        }
                    } catch (ex: java.lang.Exception) {

                    }

                    try {
                        jsonBody.put("email", email)
                        // The key names, including tocken and the capitalised EndDate, are sent
                        // exactly as spelled here.
                        jsonBody.put("tocken", accessToken)

                        // startDate and endDate are the texts captured when this load was
                        // triggered, not the ones shown when the body is built.
                        jsonBody.put("startDate", startDate)
                        jsonBody.put("EndDate", endDate)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }


                // Encoded as UTF-8 so that any non-ASCII characters in the fields survive the
                // trip.
                return jsonBody.toString().toByteArray(Charsets.UTF_8)
            }

            // Sends three headers: the API key from the account data, which is empty when
            // unavailable, plus the session id and CSRF token passed in. Nothing is added when the
            // fragment is detached.
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()

                if (activity != null) {

                    val accountManager = AccountManager.get(requireContext())
                    var xapiKey = ""
                    try {

                        val accounts = accountManager.getAccountsByType("com.obridex.sam")
                        val account = accounts[0]

                        xapiKey = accountManager.getUserData(account, ConstantValues.xapiKey)

                    } catch (ex: java.lang.Exception) {

                    }
                    params.put("X-AppApiKey", xapiKey.toString())

                    params["SessionID"] = sessionId
                    params["x-csrf-token"] = token
                }

                return params
            }
        }
        // 100000 ms is a 100-second timeout with zero retries, so one slow or failed attempt goes
        // straight to the error listener. The backoff multiplier has no effect when there are no
        // retries.
        myRequest.setRetryPolicy(DefaultRetryPolicy(100000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
        // activity!! requires the fragment to be attached when a load starts; the queue comes from
        // the app-wide AppSingleton.
        AppSingleton.getInstance(activity!!)!!.addToRequestQueue(myRequest)
    }


    /**
     * Opens a near-full-screen card for one request. Its approve, reject and cancel buttons each
     * only dismiss it, so a tap here sends nothing to the server.
     */
    internal fun showDetailsDialog(item: GetPunchInAndOutRequestsModel.Result?) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        dialog.setContentView(R.layout.custome_layout_popup_timenow_approval_item)

        var rl_cancel_bt_dialog: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)

        var tv_date: TextView = dialog.findViewById(R.id.tv_date)

        var tv_shift_in: TextView = dialog.findViewById(R.id.tv_shift_in)
        var tv_shift_out: TextView = dialog.findViewById(R.id.tv_shift_out)

        var tv_reason: TextView = dialog.findViewById(R.id.tv_reason)
        var tv_remark: TextView = dialog.findViewById(R.id.tv_remark)


        var et_comment: EditText = dialog.findViewById(R.id.et_comment)

        var rl_approve: RelativeLayout = dialog.findViewById(R.id.rl_approve)
        var rl_reject: RelativeLayout = dialog.findViewById(R.id.rl_reject)

        var rc_attached_files: RecyclerView = dialog.findViewById(R.id.rc_attached_files)

        // In a horizontal GridLayoutManager the span count means rows, so attachments sit in three
        // rows that scroll sideways.
        val Layoutmanager = GridLayoutManager(activity, 3, RecyclerView.HORIZONTAL, false)
        rc_attached_files.setLayoutManager(Layoutmanager)

        rl_approve.setOnClickListener {

            dialog.dismiss()

        }

        rl_reject.setOnClickListener {

            dialog.dismiss()
        }


        rl_cancel_bt_dialog.setOnClickListener {

            dialog.dismiss()
        }

        dialog.setCancelable(true)


        // The transparent background removes the default dialog frame, so only the layout's own
        // drawing shows.
        dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.getWindow()!!.getAttributes().windowAnimations = R.style.DilaogItem

        // On a 1080 by 2340 pixel screen, the dialog is 972 wide (0.90 × 1080) and 1872 tall (0.80
        // × 2340); toInt drops any fractional pixel.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.80).toInt()

        dialog.getWindow()!!.setLayout(width, height)

        dialog.show()

    }

    /**
     * A yes/no confirmation shared by approve and reject, where action must be A or R; any other
     * value only closes the dialog on yes. Approval is sent at once with the request's own remarks
     * and the fixed comment approving pipo, while rejection first asks for a reason.
     */
    internal fun dialogAlert(requestId: String, remarks: String, modifiedBy: String, action: String, date: String, empId: String, requesterName: String, requesterEmail: String) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        dialog.setContentView(R.layout.custom_alert_dialog)

        var rl_no: RelativeLayout = dialog.findViewById(R.id.rl_no)
        var rl_yes: RelativeLayout = dialog.findViewById(R.id.rl_yes)
        var rl_cancel_bt_dialog: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)
        var tv_dialog_content: TextView = dialog.findViewById(R.id.tv_dialog_content)

        var iv_logo: ImageView = dialog.findViewById(R.id.iv_logo)

        rl_yes.setOnClickListener {
            // The dialog is dismissed first, so the reason dialog or the loading overlay appears
            // with this one already gone.
            dialog.dismiss()


            if (action == "A") {

                callingApproveRequest(requestId, remarks, modifiedBy, "approving pipo", action, date, empId, requesterName, requesterEmail)
            } else if (action == "R") {

                reasonOfRejectionDialog(requestId, remarks, modifiedBy, action, date, empId, requesterName, requesterEmail)

            }
        }


        rl_no.setOnClickListener {

            dialog.dismiss()
        }


        rl_cancel_bt_dialog.setOnClickListener {

            dialog.dismiss()
        }


        dialog.setCancelable(true)


        dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.getWindow()!!.getAttributes().windowAnimations = R.style.DialogAnimationTooDouen

        dialog.show()

    }

    /**
     * Collects a rejection reason. The typed text is passed as both remarks and comments to
     * callingApproveRequest, so the incoming remarks value is not forwarded.
     */
    private fun reasonOfRejectionDialog(requestId: String, remarks: String, modified_by: String, action: String, date: String, empid: String, name: String, email: String) {

        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        dialog.setContentView(R.layout.custom_dialog_taking_commnets)

        var et_description: EditText = dialog.findViewById(R.id.et_description)
        var rl_ok_bt_dialog: RelativeLayout = dialog.findViewById(R.id.rl_ok_bt_dialog)
        var rl_cancel_bt_dialog: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)


        rl_ok_bt_dialog.setOnClickListener {

            var strReasonRejection = et_description.text.toString()
            // Only an empty string is refused: the error shows on the field and the dialog stays
            // open. A reason of just spaces passes, since the length is taken without trimming.
            if (strReasonRejection.length == 0) {

                et_description.error = resources.getString(R.string.should_not_empty)
            } else {

                dialog.dismiss()

                callingApproveRequest(requestId, strReasonRejection, modified_by, strReasonRejection, action, date, empid, name, email)


            }


        }

        rl_cancel_bt_dialog.setOnClickListener {

            dialog.dismiss()
        }


        dialog.setCancelable(true)


        dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.getWindow()!!.getAttributes().windowAnimations = R.style.DialogAnimationTooDouen

        dialog.show()

    }

    /**
     * Posts the decision to APIURLS.ApprovePunchInPunchOut and, on success, shows a confirmation
     * and reloads the list with the dates in the text views. Unlike gettingPendingPIPO, it reads
     * sessionID and TOKEN straight from the fields for its headers.
     */
    private fun callingApproveRequest(requestId: String, remarks: String, modified_by: String, comments: String, action: String, date: String, empid: String, name: String, email: String) {

        // The try only covers building and queueing the request. The listeners run later on the
        // main thread, outside it.
        try {

            spin_kit.setVisibility(View.VISIBLE)
            rl_bg.setVisibility(View.VISIBLE)

            val url = APIURLS.ApprovePunchInPunchOut

            val myRequest = object : JsonObjectRequest(com.android.volley.Request.Method.POST, url, null, com.android.volley.Response.Listener { jsonObject ->

                spin_kit.setVisibility(View.GONE)
                rl_bg.setVisibility(View.GONE)
                // The swipe spinner is cleared as well, in case a pull-down load was still showing
                // it.
                swipe_container_pipo_add.setRefreshing(false)

                if (jsonObject != null && jsonObject.toString().contains("StatusCode")) {

                    val obj = JSONObject(jsonObject.toString())
                    val ErrorMessage = obj.get("ErrorMessage")
                    val statusCode = obj.get("StatusCode")

                    // Success needs a StatusCode of 200 or 201 together with a non-empty Result.
                    if (statusCode != null && activity != null) {
                        if (statusCode == 200 || statusCode == 201) {


                            // getString turns any non-null Result into text, so an object or a
                            // number result also counts as non-empty.
                            val successResult = obj.getString("Result")
                            if (successResult.length > 0) {

                                // For A or R, exactly one of these two branches runs. For any
                                // other action, a success stays silent and the list is not
                                // reloaded.
                                if (action == "R") {

                                    ConstantFunctions.showLoginErrorDialog("Rejected Successfully", requireActivity())


                                    val sdate = tv_start_date.text.toString()

                                    val eDate = tv_end_date.text.toString()


                                    gettingPendingPIPO(sessionID, TOKEN, sdate, eDate)

                                }


                                if (action == "A") {

                                    ConstantFunctions.showLoginErrorDialog("Approved Successfully", requireActivity())

                                    val sdate = tv_start_date.text.toString()

                                    val eDate = tv_end_date.text.toString()


                                    gettingPendingPIPO(sessionID, TOKEN, sdate, eDate)


                                }

                            } else {

                                if (requireActivity() != null) {
                                    val gson = Gson()
                                    var errorModel = gson.fromJson<ErrorModel.Base>(jsonObject.toString(), ErrorModel.Base::class.java)


                                    if (view == null) {

                                    } else {
                                        var hasFocus = false

                                        (view as ViewGroup).children.forEach {
                                            if (it.hasWindowFocus()) hasFocus = true
                                        }


                                        var errorMessage: String? = null
                                        // When the parsed model has no result, the top-level
                                        // ErrorMessage is shown as text. Otherwise only the nested
                                        // message value is shown, and nothing at all when it is
                                        // missing.
                                        if (errorModel.result == null) {

                                            if (hasFocus) {
                                                ConstantFunctions.showLoginErrorDialog(ErrorMessage.toString(), requireActivity())

                                            }

                                        } else {

                                            if (hasFocus) {

                                                if (errorModel != null) {
                                                    if (errorModel.result != null) {
                                                        if (errorModel.result!!.error != null) {
                                                            if (errorModel.result!!.error!!.message != null)
                                                                errorMessage = errorModel!!.result!!.error!!.message!!.value
                                                        }
                                                    }
                                                }


                                                if (errorMessage != null) {
                                                    ConstantFunctions.showLoginErrorDialog(errorMessage, requireActivity())

                                                }

                                            }

                                        }
                                    }
                                }


                            }
                        } else {

                            if (requireActivity() != null) {

                                val gson = Gson()
                                var errorModel = gson.fromJson<ErrorModel.Base>(jsonObject.toString(), ErrorModel.Base::class.java)


                                if (view == null) {

                                } else {
                                    var hasFocus = false

                                    (view as ViewGroup).children.forEach {
                                        if (it.hasWindowFocus()) hasFocus = true
                                    }


                                    var errorMessage: String? = null
                                    if (errorModel.result == null) {

                                        if (hasFocus) {
                                            // A message containing One or more errors occurred, in
                                            // any letter case, is replaced by a fixed no-access
                                            // text; return@Listener then ends the callback.
                                            if (ErrorMessage.toString().contains("One or more errors occurred", ignoreCase = true)) {

                                                ConstantFunctions.showLoginErrorDialog("You Don’t have access please contact Administrator", requireActivity())
                                                return@Listener
                                            } else {
                                                ConstantFunctions.showLoginErrorDialog(ErrorMessage.toString(), requireActivity())
                                            }

                                        }

                                    } else {

                                        if (hasFocus) {

                                            if (errorModel != null) {
                                                if (errorModel.result != null) {
                                                    if (errorModel.result!!.error != null) {
                                                        if (errorModel.result!!.error!!.message != null)
                                                            errorMessage = errorModel!!.result!!.error!!.message!!.value
                                                    }
                                                }
                                            }


                                            if (errorMessage != null) {
                                                ConstantFunctions.showLoginErrorDialog(errorMessage, requireActivity())

                                            }

                                        }

                                    }
                                }
                            }

                        }
                    }


                }


            }, com.android.volley.Response.ErrorListener { error ->
                Log.d("TAG", "the string response is " + error)


                // Failures only clear the loaders after being logged, and the list is not
                // reloaded.
                spin_kit.setVisibility(View.GONE)
                rl_bg.setVisibility(View.GONE)

                swipe_container_pipo_add.setRefreshing(false)
            }) {
                // Built when Volley sends the request, from the account's token and email plus the
                // request fields captured by this call. A detached fragment yields an empty JSON
                // object.
                override fun getBody(): ByteArray {


                    val jsonBody = JSONObject()
                    if (activity != null) {
                        val accountManager = AccountManager.get(requireContext())
                        var tocken: String = ""
                        var email = ""
                        try {
                            val accounts = accountManager.getAccountsByType("com.obridex.sam")
                            val account = accounts[0]
                            tocken = accountManager.getUserData(account, ConstantValues.msToken)
                            try {
                                email = accountManager.getUserData(account, ConstantValues.EAMIL)
                            } catch (ex: java.lang.Exception) {

                            }
                        } catch (ex: java.lang.Exception) {

                        }

                        jsonBody.put("email", email)
                        jsonBody.put("tocken", tocken)

                        // status carries the action letter, A or R, and tnaDate the item's date as
                        // received from the list.
                        jsonBody.put("request_id", requestId)
                        jsonBody.put("remarks", remarks)
                        jsonBody.put("modified_by", empid)
                        jsonBody.put("status", action)
                        jsonBody.put("tnaDate", date)
                        jsonBody.put("employee_id", empid)


                    }
                    return jsonBody.toString().toByteArray(Charsets.UTF_8)
                }

                // Same headers as the list request, plus X-Requested-With.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()

                    if (activity != null) {
                        val accountManager = AccountManager.get(requireContext())
                        var xapiKey = ""
                        try {
                            val accounts = accountManager.getAccountsByType("com.obridex.sam")
                            val account = accounts[0]
                            xapiKey = accountManager.getUserData(account, ConstantValues.xapiKey)
                        } catch (ex: java.lang.Exception) {

                        }
                        params.put("X-AppApiKey", xapiKey.toString())


                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN
                        params["X-Requested-With"] = "application/xml"

                    }

                    return params


                }

            }

            myRequest.setRetryPolicy(DefaultRetryPolicy(100000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
            // requireContext throws when the fragment is detached, and the outer catch prints that
            // exception. The safe call on getInstance skips queueing if it returns null.
            AppSingleton.getInstance(requireContext())?.addToRequestQueue(myRequest)


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Posts a notification to APIURLS.SendNotificationToSingleUser addressed to requesterEmail,
     * with requestId as the payload. The response is examined only when the body contains both
     * StatusCode and Timestamp, and a 200 produces no message.
     */
    fun sendingNotificationToManager(requestId: String, title: String, requesterName: String, requesterEmail: String) {

        try {

            spin_kit.setVisibility(View.VISIBLE)

            rl_bg.setVisibility(View.VISIBLE)

            // The swipe spinner is turned on in addition to the overlay, and both listeners clear
            // it.
            swipe_container_pipo_add.setRefreshing(true)


            val url = APIURLS.SendNotificationToSingleUser


            val myRequest = object : JsonObjectRequest(Request.Method.POST, url, null, Response.Listener { jsonObject ->

                spin_kit.setVisibility(View.GONE)

                rl_bg.setVisibility(View.GONE)
                swipe_container_pipo_add.setRefreshing(false)


                if (jsonObject != null && jsonObject.toString().contains("StatusCode")) {

                    val obj = JSONObject(jsonObject.toString())
                    if ((obj.toString()).contains("Timestamp")) {
                        val ErrorMessage = obj.get("ErrorMessage")
                        val statusCode = obj.get("StatusCode")


                        if (statusCode == 200) {

                        } else {
                            if (view == null) {
                            } else {
                                var hasFocus = false

                                (view as ViewGroup).children.forEach {
                                    if (it.hasWindowFocus()) hasFocus = true
                                }


                                if (hasFocus) {

                                    // A missing or JSON-null ErrorMessage is reported as an
                                    // expired session; any other value is shown as it is.
                                    if (ErrorMessage == null || ErrorMessage == JSONObject.NULL) {
                                        ConstantFunctions.showLoginErrorDialog("Session has been expired please login again", requireActivity())

                                    } else {
                                        ConstantFunctions.showLoginErrorDialog(ErrorMessage.toString(), requireActivity())

                                    }
                                }
                            }
                        }

                    }
                }

            }, Response.ErrorListener { error ->

                spin_kit.setVisibility(View.GONE)
                rl_bg.setVisibility(View.GONE)
                swipe_container_pipo_add.setRefreshing(false)

            }) {
                override fun getBody(): ByteArray {


                    val jsonBody = JSONObject()
                    if (activity != null) {
                        val accountManager = AccountManager.get(requireContext())
                        var fullName = ""

                        try {
                            val accounts = accountManager.getAccountsByType("com.obridex.sam")
                            val account = accounts[0]
                            fullName = accountManager.getUserData(account, ConstantValues.fullName)


                        } catch (ex: java.lang.Exception) {

                        }


                        try {


                            jsonBody.put("Title", title)
                            // The message is the title followed by from and the account's full
                            // name. With title Approved and an empty name, it reads Approved from
                            // with a trailing space.
                            jsonBody.put("Message", title + " from " + fullName)
                            jsonBody.put("PayLoad", requestId) // its request id
                            jsonBody.put("NotificationType", "pi po approve reject")
                            jsonBody.put("email", requesterEmail)


                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    return jsonBody.toString().toByteArray(Charsets.UTF_8)
                }

                // Only the API key header is sent for this request, with no session id or CSRF
                // token.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    val accountManager = AccountManager.get(requireContext())
                    var xapiKey = ""
                    try {
                        val accounts = accountManager.getAccountsByType("com.obridex.sam")
                        val account = accounts[0]
                        xapiKey = accountManager.getUserData(account, ConstantValues.xapiKey)
                    } catch (ex: java.lang.Exception) {

                    }
                    params.put("X-AppApiKey", xapiKey.toString())

                    return params
                }
            }
            myRequest.setRetryPolicy(DefaultRetryPolicy(100000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
            AppSingleton.getInstance(activity!!)!!.addToRequestQueue(myRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new adapter over prList on each load. The callback object closes over this same
     * list, so adapter positions index into the rows being shown.
     */
    private fun settingAdapter(prList: List<GetPunchInAndOutRequestsModel.Result?>) {


        var adapter = ApprovalListItemAdapterMissingPIPO(requireActivity(), prList, object : TimeNowApprovalItemClick {


            override fun onSingleItemClick(v: View?, position: Int) {

            }


            override fun onLongSingleItemClick(v: View?, position: Int) {
            }

            // Every field the dialogs need must be non-null; if any one is missing, the tap does
            // nothing.
            override fun onApproveClick(view: View?, position: Int, et_comment: EditText?) {

                val requestId = prList[position]?.requestid
                val remarksForRejection = prList[position]?.remarks
                val modified_by = prList[position]?.modified_by
                val date = prList[position]?.date
                val empid = prList[position]?.empid

                val email = prList[position]?.userdetail?.email
                val Name = prList[position]?.userdetail?.name

                if (requestId != null && email != null && remarksForRejection != null && modified_by != null && date != null && empid != null && Name != null) {
                    dialogAlert(requestId, remarksForRejection, modified_by, "A", date, empid, Name, email)
                }
            }


            // Same field checks as approve, but passes R so that the confirmation leads on to the
            // reason dialog.
            override fun onRejectClick(view: View?, position: Int, et_comment: EditText?) {

                val requestId = prList[position]?.requestid
                val remarksForRejection = prList[position]?.remarks
                val modified_by = prList[position]?.modified_by
                val date = prList[position]?.date
                val empid = prList[position]?.empid

                val email = prList[position]?.userdetail?.email
                val Name = prList[position]?.userdetail?.name
                if (requestId != null && email != null && remarksForRejection != null && modified_by != null && date != null && empid != null && Name != null) {
                    dialogAlert(requestId.toString(), remarksForRejection.toString(), modified_by.toString(), "R", date, empid, Name, email)
                }
            }


            // The item may be null, and showDetailsDialog accepts a nullable result.
            override fun onDetailClick(view: View?, position: Int, et_comment: EditText?) {

                showDetailsDialog(prList[position])

            }
        })
        rc_attendance_summary.setAdapter(adapter)
        adapter?.notifyDataSetChanged()


    }


}
