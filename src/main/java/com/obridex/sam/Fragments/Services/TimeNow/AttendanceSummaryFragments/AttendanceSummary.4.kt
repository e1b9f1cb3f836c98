package com.obridex.sam.Fragments.Services.TimeNow.AttendanceSummaryFragments

import android.accounts.Account
import android.accounts.AccountManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MySummary.GetAttendanceSummaryDetailModel
import com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MySummary.GetAttendanceSummaryReportModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

/**
 * Shows attendance totals for a user-chosen date range. Each "Generate" click sends two POST
 * requests, a detail request and a report request, built from the same two dates.
 */
class AttendanceSummary : Fragment() {
    /**
     * Each value field has a matching "_selected" field. The detail response writes the same
     * figures into both members of each pair.
     */
    lateinit var tv_lid_value: TextView
    lateinit var tv_lid_value_selected: TextView
    lateinit var tv_lih_value: TextView
    lateinit var tv_lih_value_selected: TextView
    lateinit var tv_eod_value: TextView
    lateinit var tv_eod_value_selected: TextView
    lateinit var tv_eoh_value: TextView
    lateinit var tv_eoh_value_selected: TextView
    lateinit var tv_eh_value: TextView
    lateinit var tv_eh_value_selected: TextView
    lateinit var tv_sf_value: TextView
    lateinit var tv_sf_value_selected: TextView
    lateinit var tv_th_value: TextView
    lateinit var tv_th_value_selected: TextView

    /**
     * Scrolls the week-day list by one position, using the last visible item of
     * horizontalLayoutManager as the reference point.
     */
    private fun toLeftScrollClick() {
        iv_to_left.setOnClickListener {
            val layoutManager =
                rc_week_days.layoutManager
            layoutManager!!.scrollToPosition(
                horizontalLayoutManager.findLastVisibleItemPosition() - 1)
        }
    }
    private fun toRightScrollClick() {
        iv_to_right.setOnClickListener {
            val layoutManager =
                rc_week_days.layoutManager
            layoutManager!!.scrollToPosition(
                horizontalLayoutManager.findLastVisibleItemPosition() + 1)
        }
    }

    /**
     * Reads the six date parts, checks that none is empty, zero-pads them and starts both
     * requests.
     */
    private fun generateDateClick() {
        ll_generate.setOnClickListener {
            val startDay = et_start_date_day.text.toString()
            val startMonth = et_start_date_month.text.toString()
            val startYear = et_start_date_year.text.toString()

            val endDay = et_end_date_day.text.toString()
            val endMonth = et_end_date_month.text.toString()
            val endYear = et_end_date_year.text.toString()

            // Only the first empty field, checked in this order, gets an error per click. The
            // other empty fields are marked on later clicks.
            if (startDay.isEmpty()){
                et_start_date_day.error = resources.getString(R.string.should_not_empty)
            } else if (startMonth.isEmpty()){
                et_start_date_month.error =  resources.getString(R.string.should_not_empty)
            } else if (startYear.isEmpty()){
                et_start_date_year.error =  resources.getString(R.string.should_not_empty)
            } else if (endDay.isEmpty()){
                et_end_date_day.error =  resources.getString(R.string.should_not_empty)
            } else if (endMonth.isEmpty()){
                et_end_date_month.error =  resources.getString(R.string.should_not_empty)
            } else if (endYear.isEmpty()){
                et_end_date_year.error =  resources.getString(R.string.should_not_empty)
            } else {
                var startDayNew = startDay
                var startMonthNew = startMonth
                var endDayNew = endDay
                var endMonthNew = endMonth
                // Pads one-digit parts so both dates have fixed width. For example, day "3", month
                // "7" and year "2024" become "03/07/2024". The year is not padded, and parts
                // longer than one digit are passed through unchanged.
                if (startDay.length == 1){
                    startDayNew = "0$startDay"
                }
                if (startMonth.length == 1){
                    startMonthNew = "0$startMonth"
                }
                if (endDay.length == 1){
                    endDayNew = "0$endDay"
                }
                if (endMonth.length == 1){
                    endMonthNew = "0$endMonth"
                }
                // Both dates are built in day/month/year order before being handed to
                // convertToDateMMddyyyySlash.
                val startDate = "$startDayNew/$startMonthNew/$startYear"
                val endDate = "$endDayNew/$endMonthNew/$endYear"
                spin_kit.visibility = View.VISIBLE
                rl_bg.visibility = View.VISIBLE
                val startDate_ = ConstantFunctions.
                convertToDateMMddyyyySlash(startDate)
                val endDate_ = ConstantFunctions.
                convertToDateMMddyyyySlash(endDate)
                // Both requests share spin_kit and rl_bg. Whichever response arrives first hides
                // them, even while the other request is still pending.
                gettingGetAttendanceSummaryDetail(startDate_, endDate_)
                gettingGetAttendanceSummaryReport(startDate_, endDate_)
            }
        }
    }

    /**
     * Fetches the summary figures for the range and fills the value text views from the first
     * element of the result.
     */
    private fun gettingGetAttendanceSummaryDetail(startDate: String, endDate: String) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val getProjectListURL =
                APIURLS.GetAttendanceSummaryDetail
            val getAttendanceSummaryDetail = object : JsonObjectRequest(
                Method.POST,
                getProjectListURL,
                null,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    if (response != null && response.toString()
                            .contains("StatusCode")
                    ) {
                        // JSONObject.get throws if "ErrorMessage", "StatusCode" or "Result" is
                        // absent, so the response must carry all three keys. The "StatusCode"
                        // substring check only screens out responses that lack it.
                        val json = JSONObject(response.toString())
                        val errorMessage = json.get("ErrorMessage")
                        val statusCode = json.get("StatusCode")
                        val result = json.get("Result")
                        if (activity != null) {
                            // The value from json.get is compared with the Int 200, so the success
                            // branch runs only when StatusCode arrives as a JSON number.
                            if (statusCode == 200) {
                                val base = Gson().
                                fromJson(response.toString(),
                                    GetAttendanceSummaryDetailModel.Base::class.java)
                                val getAttendanceSummaryDetailModel = base?.result
                                if (getAttendanceSummaryDetailModel != null) {
                                    if (activity != null) {

                                        // Only the first element of the result list is read. An
                                        // empty list resets every field to "00".
                                        if (getAttendanceSummaryDetailModel.isNotEmpty()) {
                                            tv_lid_value.text = getAttendanceSummaryDetailModel[0]?.lateInDays
                                            tv_lih_value.text = getAttendanceSummaryDetailModel[0]?.lateInHours
                                            tv_eod_value.text = getAttendanceSummaryDetailModel[0]?.earlyOutDays
                                            tv_eoh_value.text = getAttendanceSummaryDetailModel[0]?.earlyOutHours
                                            tv_eh_value.text = getAttendanceSummaryDetailModel[0]?.extraHours
                                            tv_sf_value.text = getAttendanceSummaryDetailModel[0]?.shortfall
                                            tv_th_value.text = getAttendanceSummaryDetailModel[0]?.totalHours

                                            tv_lid_value_selected.text = getAttendanceSummaryDetailModel[0]?.lateInDays
                                            tv_lih_value_selected.text = getAttendanceSummaryDetailModel[0]?.lateInHours
                                            tv_eod_value_selected.text = getAttendanceSummaryDetailModel[0]?.earlyOutDays
                                            tv_eoh_value_selected.text = getAttendanceSummaryDetailModel[0]?.earlyOutHours
                                            tv_eh_value_selected.text = getAttendanceSummaryDetailModel[0]?.extraHours
                                            tv_sf_value_selected.text = getAttendanceSummaryDetailModel[0]?.shortfall
                                            tv_th_value_selected.text = getAttendanceSummaryDetailModel[0]?.totalHours
                                        } else {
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
                                }
                            } else {
                                if (activity != null && view != null){
                                    // Error dialogs are shown only while one of the child views has window focus
                                    val hasWindowFocus = (view as ViewGroup).children.any {
                                        it.hasWindowFocus()
                                    }
                                    // Error dialogs are tried in a fixed order: ErrorMessage
                                    // first, then the nested message of an "innererror" payload,
                                    // then the raw Result text. Each branch returns, so at most
                                    // one dialog is shown per response.
                                    if (errorMessage != null) {
                                        if (hasWindowFocus) {
                                            ConstantFunctions
                                                .showLoginErrorDialog(errorMessage.toString(),
                                                    requireActivity())
                                        }
                                        return@Listener
                                    }
                                    if (result != null) {
                                        // The payload is parsed as ErrorModel only when the text
                                        // contains "innererror". If the nested message is null, no
                                        // dialog appears.
                                        if (response.toString().contains("innererror")) {
                                            val base = Gson()
                                                .fromJson(response.toString(),
                                                    ErrorModel.Base::class.java)
                                            var errorMessageFinal: String? = null
                                            if (hasWindowFocus) {
                                                errorMessageFinal =
                                                    base?.result?.error?.message?.value
                                                if (errorMessageFinal != null) {
                                                    ConstantFunctions
                                                        .showLoginErrorDialog(errorMessageFinal,
                                                            requireActivity())
                                                }
                                            }
                                            return@Listener
                                        } else {
                                            if (hasWindowFocus) {
                                                ConstantFunctions.showLoginErrorDialog(result
                                                    .toString(), requireActivity())
                                            }
                                            return@Listener
                                        }
                                    }
                                }
                            }
                        }
                    }
                },
                Response.ErrorListener { error ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                }
            ) {
                // The body is built when the request is sent. If the fragment has no activity by
                // then, an empty JSON object is sent instead.
                override fun getBody(): ByteArray? {
                    var email = ""
                    var token = ""
                    val paramsObj = JSONObject()
                    if (activity != null) {
                        val mAccountManager: AccountManager =
                            AccountManager.get(requireContext())
                        try {
                            // Only the first account of this type is used. With no account, get(0)
                            // throws, and both token and email stay empty.
                            val accounts: Array<out Account> =
                                mAccountManager.getAccountsByType(
                                    "com.obridex.sam")
                            val account = accounts.get(0)
                            token = mAccountManager.getUserData(account,
                                ConstantValues.msToken)
                            // A failed email lookup does not discard the token that was already
                            // read.
                            try {
                                email = mAccountManager.getUserData(account,
                                    ConstantValues.EAMIL)
                            } catch (ex: Exception) {
                            }
                        } catch (ex: Exception) {
                            token = ""
                        }
                        try {
                            // Keys are sent exactly as spelled here, including "tocken" and
                            // "EndDate". Renaming them changes the request body.
                            paramsObj.put("email", email)
                            paramsObj.put("tocken", token)
                            paramsObj.put("startDate", startDate)
                            paramsObj.put("EndDate", endDate)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    return paramsObj.toString().toByteArray()
                }
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    val mAccountManager: AccountManager =
                        AccountManager.get(requireContext())
                    var apikey = ""
                    try {
                        val accounts: Array<out Account> =
                            mAccountManager.
                            getAccountsByType("com.obridex.sam")
                        val account = accounts.get(0)
                        apikey = mAccountManager.
                        getUserData(account, ConstantValues.xapiKey)
                    } catch (ex: Exception) {
                        apikey = ""
                    }

                    headers["X-AppApiKey"] = apikey.toString()
                    return headers
                }
            }
            // Allows a single attempt with a 100000 ms (100 s) timeout. With zero retries, the
            // backoff multiplier has no effect.
            getAttendanceSummaryDetail.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1.0f)
            // If the fragment is detached, !! throws. The catch below swallows it, and the request
            // is never queued.
            activity?.let {
                AppSingleton.getInstance(it)
            }!!.addToRequestQueue(getAttendanceSummaryDetail)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Sends the report request for the same range. It uses the same body, headers, retry policy
     * and error handling as the detail request.
     */
    private fun gettingGetAttendanceSummaryReport(startDate: String, endDate: String) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val getProjectListURL =
                APIURLS.GetAttendanceSummaryReport
            val getAttendanceSummaryReport = object : JsonObjectRequest(
                Method.POST,
                getProjectListURL,
                null,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    if (response != null && response.toString()
                            .contains("StatusCode")
                    ) {
                        val json = JSONObject(response.toString())
                        val errorMessage = json.get("ErrorMessage")
                        val statusCode = json.get("StatusCode")
                        val result = json.get("Result")
                        if (activity != null) {
                            if (statusCode == 200) {
                                val base = Gson().
                                fromJson(response.toString(),
                                    GetAttendanceSummaryReportModel.Base::class.java)
                                // A successful response is parsed, but no view is updated from it.
                                val getAttendanceSummaryReportModel = base.result
                                if (getAttendanceSummaryReportModel != null) {
                                    if (activity != null) {
                                    }
                                }
                            } else {
                                if (activity != null && view != null){
                                    // Error dialogs are shown only while one of the child views has window focus
                                    val hasWindowFocus = (view as ViewGroup).children.any {
                                        it.hasWindowFocus()
                                    }
                                    if (errorMessage != null) {
                                        if (hasWindowFocus) {
                                            ConstantFunctions
                                                .showLoginErrorDialog(errorMessage.toString(),
                                                    requireActivity())
                                        }
                                        return@Listener
                                    }
                                    if (result != null) {
                                        // Same error order as the detail request: ErrorMessage,
                                        // then the "innererror" message, then the raw Result, each
                                        // ending the listener.
                                        if (response.toString().contains("innererror")) {
                                            val base = Gson()
                                                .fromJson(response.toString(),
                                                    ErrorModel.Base::class.java)
                                            var errorMessageFinal: String? = null
                                            if (hasWindowFocus) {
                                                errorMessageFinal =
                                                    base?.result?.error?.message?.value
                                                if (errorMessageFinal != null) {
                                                    ConstantFunctions
                                                        .showLoginErrorDialog(errorMessageFinal,
                                                            requireActivity())
                                                }
                                            }
                                            return@Listener
                                        } else {
                                            if (hasWindowFocus) {
                                                ConstantFunctions.showLoginErrorDialog(result
                                                    .toString(), requireActivity())
                                            }
                                            return@Listener
                                        }
                                    }
                                }
                            }
                        }
                    }
                },
                Response.ErrorListener { error ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                }
            ) {
                // Built at send time. The result is an empty JSON object when the fragment has no
                // activity.
                override fun getBody(): ByteArray? {
                    var email = ""
                    var token = ""
                    val paramsObj = JSONObject()
                    if (activity != null) {
                        val mAccountManager: AccountManager =
                            AccountManager.get(requireContext())
                        try {
                            // Takes the first account of this type. A missing account leaves email
                            // and token empty.
                            val accounts: Array<out Account> =
                                mAccountManager.getAccountsByType(
                                    "com.obridex.sam")
                            val account = accounts.get(0)
                            token = mAccountManager.getUserData(account,
                                ConstantValues.msToken)
                            try {
                                email = mAccountManager.getUserData(account,
                                    ConstantValues.EAMIL)
                            } catch (ex: Exception) {
                            }
                        } catch (ex: Exception) {
                            token = ""
                        }
                        try {
                            // Key spelling and casing, including "tocken" and "EndDate", are sent
                            // exactly as written here.
                            paramsObj.put("email", email)
                            paramsObj.put("tocken", token)
                            paramsObj.put("startDate", startDate)
                            paramsObj.put("EndDate", endDate)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    return paramsObj.toString().toByteArray()
                }
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    val mAccountManager: AccountManager =
                        AccountManager.get(requireContext())
                    var apikey = ""
                    try {
                        val accounts: Array<out Account> =
                            mAccountManager.
                            getAccountsByType("com.obridex.sam")
                        val account = accounts.get(0)
                        apikey = mAccountManager.
                        getUserData(account, ConstantValues.xapiKey)
                    } catch (ex: Exception) {
                        apikey = ""
                    }

                    headers["X-AppApiKey"] = apikey.toString()
                    return headers
                }
            }
            // One attempt only, with up to 100 s before timing out.
            getAttendanceSummaryReport.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1.0f)
            // A detached fragment makes !! throw here. The exception is caught below, and the
            // request is not queued.
            activity?.let {
                AppSingleton.getInstance(it)
            }!!.addToRequestQueue(getAttendanceSummaryReport)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


}
