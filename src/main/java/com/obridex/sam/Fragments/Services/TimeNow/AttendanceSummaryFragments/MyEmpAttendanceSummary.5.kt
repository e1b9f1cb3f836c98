package com.obridex.sam.Fragments.Services.TimeNow.AttendanceSummaryFragments

import android.accounts.Account
import android.accounts.AccountManager
import android.app.DatePickerDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MyEMPSummary.GetAttendanceSummaryDetailForEmployeeModel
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
 * Lets the user pick start and end dates, posts them to the attendance summary endpoint, and fills
 * both sets of value views from the first result.
 */
class MyEmpAttendanceSummary : Fragment() {

    lateinit var tv_lid_value: TextView
    lateinit var tv_lih_value: TextView
    lateinit var tv_eod_value: TextView
    lateinit var tv_eoh_value: TextView
    lateinit var tv_eh_value: TextView
    lateinit var tv_sf_value: TextView
    lateinit var tv_th_value: TextView
    lateinit var tv_lid_value_selected: TextView
    lateinit var tv_lih_value_selected: TextView
    lateinit var tv_eod_value_selected: TextView
    lateinit var tv_eoh_value_selected: TextView
    lateinit var tv_eh_value_selected: TextView
    lateinit var tv_sf_value_selected: TextView
    lateinit var tv_th_value_selected: TextView

    private fun showStartDatePicker(
        startDateSetListener: DatePickerDialog.OnDateSetListener,
        calStartDate: Calendar,
        fromDate: View
    ) {
        val date = DatePickerDialog(
            requireActivity(),
            R.style.datepicker,
            startDateSetListener,
            calStartDate.get(Calendar.YEAR),
            calStartDate.get(Calendar.MONTH),
            calStartDate.get(Calendar.DAY_OF_MONTH)
        )
        // The picker opens on calStartDate and cannot go past the current time.
        date.datePicker.maxDate = System.currentTimeMillis()
        date.show()
    }

    private fun endDateClick() {
        // The end date starts as today without padding. The generate step pads single digits
        // later.
        et_end_date_day.setText(ConstantFunctions.currentDay().toString())
        et_end_date_month.setText(ConstantFunctions.currentMonth().toString())
        et_end_date_year.setText(ConstantFunctions.currentYear().toString())

        // This calendar is kept across dialog openings, so the picker reopens on the last date
        // chosen.
        val msCalEndDate = Calendar.getInstance()

        val endDateListener =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                msCalEndDate.set(Calendar.YEAR, year)
                // DatePicker months are 0-based like Calendar.MONTH. The "MM" format below turns
                // this into the 1-based two-digit month.
                msCalEndDate.set(Calendar.MONTH, monthOfYear)
                msCalEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val df = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                val ddDate = SimpleDateFormat("dd", Locale.US)
                val MMDate = SimpleDateFormat("MM", Locale.US)
                val yyyyDate = SimpleDateFormat("yyyy", Locale.US)
                // Locale.US keeps the digits ASCII, and "dd" and "MM" always give two digits.
                val endDateValue: String = ddDate.format(msCalEndDate.time)
                val endDateValueMonth: String = MMDate.format(msCalEndDate.time)
                val endDateValueYear: String = yyyyDate.format(msCalEndDate.time)
                et_end_date_day.setText(endDateValue)
                et_end_date_month.setText(endDateValueMonth)
                et_end_date_year.setText(endDateValueYear)
            }
        ll_end_date.setOnClickListener {
            val date = DatePickerDialog(
                requireContext(),
                R.style.datepicker,
                endDateListener,
                msCalEndDate.get(Calendar.YEAR),
                msCalEndDate.get(Calendar.MONTH),
                msCalEndDate.get(Calendar.DAY_OF_MONTH)
            )

            // Dates after the moment the dialog opens cannot be picked.
            date.datePicker.maxDate = System.currentTimeMillis()
            date.show()
        }
    }

    private fun generateDateClick() {
        ll_generate.setOnClickListener {
            val startDay = et_start_date_day.text.toString()
            val startMonth = et_start_date_month.text.toString()
            val StartYear = et_start_date_year.text.toString()
            val endDay = et_end_date_day.text.toString()
            val endMonth = et_end_date_month.text.toString()
            val endYear = et_end_date_year.text.toString()


            // Every start and end date field must be filled in
            if (startDay.isEmpty()) {
                // Only the first empty field gets an error on each tap.
                et_start_date_day.error = resources.getString(R.string.should_not_empty)
            } else if (startMonth.isEmpty()) {
                et_start_date_month.error = resources.getString(R.string.should_not_empty)
            } else if (StartYear.isEmpty()) {
                et_start_date_year.error = resources.getString(R.string.should_not_empty)
            } else if (endDay.isEmpty()) {
                et_end_date_day.error = resources.getString(R.string.should_not_empty)
            } else if (endMonth.isEmpty()) {
                et_end_date_month.error = resources.getString(R.string.should_not_empty)
            } else if (endYear.isEmpty()) {
                et_end_date_year.error = resources.getString(R.string.should_not_empty)
            } else {
                // Pad single-digit days and months with a leading zero
                val newStartDay = if (startDay.length == 1) "0" + startDay else startDay
                val newStartMonth = if (startMonth.length == 1) "0" + startMonth else startMonth
                val newEndDay = if (endDay.length == 1) "0" + endDay else endDay
                val newEndMonth = if (endMonth.length == 1) "0" + endMonth else endMonth

                val startDateComplete = "$newStartDay/$newStartMonth/$StartYear"
                val endDateComplete = "$newEndDay/$newEndMonth/$endYear"

                spin_kit.visibility = View.VISIBLE
                rl_bg.visibility = View.VISIBLE

                // The dd/MM/yyyy string is passed through
                // ConstantFunctions.convertToDateMMddyyyySlash, and its result is what both
                // requests send.
                val startConvertedDateForRCA: String = ConstantFunctions.convertToDateMMddyyyySlash(startDateComplete)
                val endConvertedDateForRCA: String = ConstantFunctions.convertToDateMMddyyyySlash(endDateComplete)

                // Both requests start together using the same converted dates. This one hides the
                // overlay on its own completion, whether or not the other request has finished.
                gettingGetAttendanceSummaryDetail(startConvertedDateForRCA,endConvertedDateForRCA)
                gettingGetAttendanceSummaryReport(startConvertedDateForRCA,endConvertedDateForRCA)
            }
        }
    }


    private fun gettingGetAttendanceSummaryDetail(
        startDate: String,
        endDate: String,
    ) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url = APIURLS.GetAttendanceSummaryDetailForEmployee
            val response =
                Response.Listener { jsonObjectR: JSONObject? ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    // Only responses whose text contains StatusCode are read as the result
                    // envelope; any other body just hides the overlay and shows nothing.
                    if (jsonObjectR?.toString()?.contains("StatusCode") == true) {
                        val jsonObjectSuccess = JSONObject(jsonObjectR.toString())

                        val errorMessage = jsonObjectSuccess.get("ErrorMessage")
                        val statusCode = jsonObjectSuccess.get("StatusCode")
                        val msToken = jsonObjectSuccess.get("Result")

                        // The response can arrive after the fragment has left its activity, and
                        // the views and dialogs below need an attached fragment.
                        if (activity != null) {
                            // JSONObject.get returns a boxed Integer for a numeric StatusCode, so
                            // this matches only a number 200; a quoted "200" falls through to the
                            // error branch.
                            if (statusCode == 200) {
                                val getDDAAgainstTransactionModel =
                                    Gson().fromJson(
                                        jsonObjectR.toString(),
                                        GetAttendanceSummaryDetailForEmployeeModel.Base::class.java
                                    )
                                val getDDAAgainstTransaction =
                                    getDDAAgainstTransactionModel?.result
                                if (getDDAAgainstTransaction != null && activity != null) {

                                    // Only the first result entry is shown. Both the summary views
                                    // and the _selected views get the same values.
                                    if(getDDAAgainstTransaction.isNotEmpty()) {
                                        tv_lid_value.text = getDDAAgainstTransaction[0]?.lateInDays
                                        tv_lih_value.text = getDDAAgainstTransaction[0]?.lateInHours
                                        tv_eod_value.text = getDDAAgainstTransaction[0]?.earlyOutDays
                                        tv_eoh_value.text = getDDAAgainstTransaction[0]?.earlyOutHours
                                        tv_eh_value.text = getDDAAgainstTransaction[0]?.extraHours
                                        tv_sf_value.text = getDDAAgainstTransaction[0]?.shortfall
                                        tv_th_value.text = getDDAAgainstTransaction[0]?.totalHours

                                        tv_lid_value_selected.text = getDDAAgainstTransaction[0]?.lateInDays
                                        tv_lih_value_selected.text = getDDAAgainstTransaction[0]?.lateInHours
                                        tv_eod_value_selected.text = getDDAAgainstTransaction[0]?.earlyOutDays
                                        tv_eoh_value_selected.text = getDDAAgainstTransaction[0]?.earlyOutHours
                                        tv_eh_value_selected.text = getDDAAgainstTransaction[0]?.extraHours
                                        tv_sf_value_selected.text = getDDAAgainstTransaction[0]?.shortfall
                                        tv_th_value_selected.text = getDDAAgainstTransaction[0]?.totalHours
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

                            } else {
                                if (activity != null && view != null) {
                                    // Only show a dialog while one of the children has window focus
                                    var viewV = false

                                    // This loop variable shadows the fragment's view. The cast
                                    // requires the fragment's root to be a ViewGroup, and only its
                                    // direct children are checked for focus.
                                    for (view in (view as ViewGroup).children) {
                                        if (view.hasWindowFocus()) {
                                            viewV = true
                                            break
                                        }
                                    }

                                    if (errorMessage != null) {
                                        if (viewV) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage.toString(),
                                                requireActivity()
                                            )
                                        }
                                    } else {
                                        if (msToken != null) {
                                            val checkErrorModel =
                                                jsonObjectR.toString()
                                            var modelError: ErrorModel.Base? = null
                                            // A body that mentions innererror is parsed as
                                            // ErrorModel, and its nested message value is shown.
                                            // If any link in that chain is null, no dialog
                                            // appears.
                                            if (checkErrorModel.contains("innererror")) {
                                                modelError = Gson().fromJson(
                                                    jsonObjectR.toString(),
                                                    ErrorModel.Base::class.java
                                                )
                                                if (viewV) {
                                                    val errorValue = modelError?.result?.error?.message?.value
                                                    if (errorValue != null) {
                                                        ConstantFunctions.showLoginErrorDialog(
                                                            errorValue,
                                                            requireActivity()
                                                        )
                                                    }
                                                }

                                            } else {
                                                // Without innererror, the Result value itself is
                                                // used as the dialog text.
                                                if (viewV) {
                                                    ConstantFunctions.showLoginErrorDialog(
                                                        msToken.toString(),
                                                        requireActivity()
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
            // A network or HTTP failure only hides the overlay; no message is shown.
            val errorListener = Response.ErrorListener { error: VolleyError? ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
            }
            val jsonObjectRequest: JsonObjectRequest =
                object : JsonObjectRequest(
                    Request.Method.POST, url, null, response, errorListener
                ) {
                    // The body carries the stored token and email of the app account together with
                    // the chosen start and end dates.
                    override fun getBody(): ByteArray {
                        var token = ""
                        var email = ""
                        val listBody = JSONObject()
                        if (activity != null) {
                            val am = AccountManager.get(requireContext())
                            try {
                                // Only the first account of this type is used. With no account,
                                // the index throws, so token and email both stay "".
                                val account = am.getAccountsByType("com.obridex.sam")[0]
                                token = am.getUserData(account, ConstantValues.msToken)
                                try{
                                    // A failed email lookup leaves email as "" while the token is
                                    // still sent.
                                    email = am.getUserData(account, ConstantValues.EAMIL)
                                } catch (e: Exception) {

                                }
                            } catch (ex: Exception) {
                                token = ""
                            }
                            try {
                                // Key names and their case are sent exactly as written here.
                                listBody.put("email", email)
                                listBody.put("tocken", token)
                                listBody.put("startDate", startDate)
                                listBody.put("EndDate", endDate)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        // Kotlin encodes the body as UTF-8. With no activity, the body is the
                        // empty object {}.
                        return listBody.toString().toByteArray()
                    }

                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        val params: MutableMap<String, String> =
                            HashMap()
                        val am =
                            AccountManager.get(requireContext())
                        var value: String
                        value = try {
                            val account: Account = am.getAccountsByType("com.obridex.sam")
                                .get(0)
                            // With no account, the header is still sent, with an empty value.
                            am.getUserData(account, ConstantValues.xapiKey)
                        } catch (ex: Exception) {
                            ""
                        }
                        params["X-AppApiKey"] = value
                        return params
                    }
                }

            // The timeout is 100000 ms (100 s) with zero retries, so the POST is sent only once
            // and the backoff multiplier has no effect.
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // When the fragment has no activity, the !! throws before anything is queued, and the
            // catch below only logs it, so no request is sent.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(jsonObjectRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
