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
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MyEMPSummary.GetAttendanceSummaryReportForEmployeeModel
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONException
import org.json.JSONObject

// Fragment that loads the attendance summary report of the user's employees.
class MyEmpAttendanceSummary : Fragment() {

    lateinit var  tv_shift_time: TextView
    lateinit var  tv_time_in: TextView
    lateinit var  tv_shift_start_time: TextView
    lateinit var  tv_time_out: TextView
    lateinit var  tv_shift_end_time: TextView
    lateinit var  tv_late_in_hours:TextView
    lateinit var  tv_shift_hours: TextView
    lateinit var  tv_early_out_hours: TextView

    lateinit var  tv_attendance: TextView
    lateinit var  tv_extra_hours: TextView
    lateinit var  tv_attendance_status: TextView
    lateinit var  tv_shortfall_hours: TextView
    lateinit var  tv_total_worked_hours:TextView

    private fun summaryClick(){
        tv_summary.setOnClickListener {

        }

    }


    private fun gettingGetAttendanceSummaryReport(startDate:String, endDate:String){
        try {
            // The loading views stay visible until one of the two listeners hides them.
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE

            val url: String = APIURLS.GetAttendanceSummaryReportForEmployee
            val stringRequest: JsonObjectRequest = object : JsonObjectRequest(Request.Method.POST, url, null, object : Response.Listener<JSONObject?> {
                override fun onResponse(response: JSONObject?) {

                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE

                    // The body is parsed only when it contains "StatusCode"; any other response
                    // leaves the screen unchanged, apart from hiding the loading views.
                    if (response.toString().contains("StatusCode")) {
                        val jobj = JSONObject( response.toString())
                        // JSONObject.get throws when a key is absent, so the response must carry
                        // ErrorMessage, StatusCode and Result.
                        val errorMessage = jobj.get("ErrorMessage")
                        val resCode = jobj.get("StatusCode")
                        val result = jobj.get("Result")


                        if (activity!=null){

                            // A numeric StatusCode comes back boxed as an Integer, so this matches
                            // only a JSON number 200; a string "200" falls through to the error
                            // branch.
                            if (resCode == 200) {
                                val data: GetAttendanceSummaryReportForEmployeeModel.Base? = Gson().fromJson(response.toString(), GetAttendanceSummaryReportForEmployeeModel.Base::class.java)
                                val dataa: List<GetAttendanceSummaryReportForEmployeeModel.Result?>? = data?.result

                                if (dataa != null && activity != null ) {

                                    if (!dataa.isNullOrEmpty()){


                                        // The summary fields show the first record of the first
                                        // result; a null record or field sets the text to null.
                                        tv_shift_time.text = dataa[0]?.listOfRecord?.get(0)?.shiftTiming
                                        tv_time_in.text = dataa[0]?.listOfRecord?.get(0)?.timeIn
                                        tv_shift_start_time.text = dataa[0]?.listOfRecord?.get(0)?.shiftStartTime
                                        tv_time_out.text = dataa[0]?.listOfRecord?.get(0)?.timeOut
                                        tv_shift_end_time.text = dataa[0]?.listOfRecord?.get(0)?.shiftEndTime
                                        tv_late_in_hours.text = dataa[0]?.listOfRecord?.get(0)?.lateIn
                                        tv_shift_hours.text = dataa[0]?.listOfRecord?.get(0)?.shiftHours
                                        tv_early_out_hours.text = dataa[0]?.listOfRecord?.get(0)?.earlyOut
                                        tv_attendance.text = dataa[0]?.listOfRecord?.get(0)?.attendanceType
                                        tv_extra_hours.text = dataa[0]?.listOfRecord?.get(0)?.extraHours
                                        tv_attendance_status.text = dataa[0]?.listOfRecord?.get(0)?.attendanceStatus
                                        tv_shortfall_hours.text = dataa[0]?.listOfRecord?.get(0)?.shortFall
                                        tv_total_worked_hours.text = dataa[0]?.listOfRecord?.get(0)?.totalHours


                                        // The first result's records feed one list, and the whole
                                        // result list feeds the employees list.
                                        dataa[0]?.listOfRecord?.let { setAdapter(it) }
                                        setAdapterMyEmployees(dataa)

                                    }else{
                                        // An empty result clears the fields, so values from an
                                        // earlier date range are not left on screen.
                                        tv_shift_time.text = ""
                                        tv_time_in.text = ""
                                        tv_shift_start_time.text = ""
                                        tv_time_out.text = ""
                                        tv_shift_end_time.text = ""
                                        tv_late_in_hours.text = ""
                                        tv_shift_hours.text = ""
                                        tv_early_out_hours.text = ""
                                        tv_attendance.text = ""
                                        tv_extra_hours.text = ""
                                        tv_attendance_status.text = ""
                                        tv_shortfall_hours.text = ""
                                        tv_total_worked_hours.text = ""
                                    }

                                }
                            } else {

                                if (activity != null && view != null) {

                                    // This cast requires the fragment's root view to be a
                                    // ViewGroup.
                                    val viewGroup: ViewGroup = view as ViewGroup
                                    var hasWindowFocused: Boolean = false

                                    // Dialogs are only shown while one of the fragment's views has window focus
                                    for (view1 in viewGroup.children) {
                                        if (view1.hasWindowFocus()) {
                                            hasWindowFocused = true
                                        }
                                    }

                                    if (errorMessage != null) {

                                        if (hasWindowFocused) {
                                            ConstantFunctions.showLoginErrorDialog(errorMessage.toString(), requireActivity())
                                        }
                                    } else {


                                        if (result != null) {

                                            // A Result containing "innererror" holds a nested
                                            // error, and its message is read from
                                            // result.error.message.value.
                                            if (response.toString().contains("innererror")) {
                                                val data: ErrorModel.Base? = Gson().fromJson(response.toString(), ErrorModel.Base::class.java)
                                                if (hasWindowFocused) {
                                                    val message = data?.result?.error?.message?.value
                                                    if (message != null) {
                                                        ConstantFunctions.showLoginErrorDialog(message, requireActivity())
                                                    }
                                                }
                                            } else {
                                                if (hasWindowFocused) {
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
            }, object : Response.ErrorListener {
                // On a network or server error the loading views are hidden and no message is
                // shown.
                override fun onErrorResponse(error: VolleyError) {
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                }
            }) {
                // The body always goes out as JSON; when the fragment has no activity it is just
                // "{}".
                override fun getBody(): ByteArray {
                    var mstoken: String = ""
                    var email: String = ""
                    val jsons = JSONObject()

                    if (activity != null) {
                        val accountManager = AccountManager.get(requireContext())

                        try {
                            // Only the first account of this type is used; with no account,
                            // indexing throws and the token stays empty.
                            val acconts: Array<Account?> = accountManager.getAccountsByType("com.obridex.sam")
                            mstoken = accountManager.getUserData(acconts[0], ConstantValues.msToken)

                            // This has its own try, so a missing email keeps the token that was
                            // already read.
                            try {
                                email = accountManager.getUserData(acconts[0], ConstantValues.EAMIL)
                            } catch (e: Exception) {

                            }

                        } catch (e: Exception) {
                            mstoken = ""
                        }

                        try {
                            // These keys, spelling and case included, are what the endpoint
                            // receives; renaming them changes the request.
                            jsons.put("email", email)
                            jsons.put("tocken", mstoken)
                            jsons.put("startDate", startDate)
                            jsons.put("EndDate", endDate)


                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    return jsons.toString().toByteArray(Charsets.UTF_8)
                }

                // The API key also comes from the first account and is sent as an empty string if
                // it can't be read.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()


                    var xApiKey: String = ""

                    // requireContext throws IllegalStateException if the fragment is detached when
                    // Volley builds the headers.
                    val accountManager = AccountManager.get(requireContext())


                    try {

                        val acconts: Array<Account?> = accountManager.getAccountsByType("com.obridex.sam")

                        xApiKey = accountManager.getUserData(acconts[0], ConstantValues.xapiKey)


                    } catch (e: java.lang.Exception) {
                        xApiKey = ""

                    }
                    headers["X-AppApiKey"] = xApiKey


                    return headers

                }
            }

            // 100000 ms timeout with 0 retries, so the POST is never resent; the backoff
            // multiplier has no effect without retries.
            val retryPolicy: RetryPolicy =
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            stringRequest.retryPolicy = retryPolicy

            // With no activity, !! throws; the catch below swallows it and no request is queued.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(stringRequest)

        }catch (e:Exception){
            e.printStackTrace()
        }

    }




}
