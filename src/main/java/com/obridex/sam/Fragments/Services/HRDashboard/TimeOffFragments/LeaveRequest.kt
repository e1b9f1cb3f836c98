/*
 * Lets an employee file a leave request. On creation it reads the user ID from the device account
 * store, loads the selectable leave types, and loads the annual and sick accrual bookings, which
 * it turns into balance counters and progress views. Two date pickers fill the day, month and year
 * fields; picking the end date also computes the requested working days and a return date. An
 * optional file chosen through the document picker is kept as a base64 string in encodedImage.
 * Submitting turns the date fields into "/Date(ms)/" strings and then either uploads the file
 * first and passes its ID and URI to the leave request, sends the request directly, or, with no
 * file and the type code still "2001", shows a toast instead. A successful request clears the form
 * and notifies the manager, and the notify reply opens a success dialog. All calls are Volley
 * POSTs with JSON bodies and account-store headers, and they share one loading overlay (spin_kit
 * over rl_bg).
 */
package com.obridex.sam.Fragments.Services.HRDashboard.TimeOffFragments

import android.accounts.AccountManager
import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.HomeScreen
import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.TimeOff.LeaveTypes.LeaveTypesAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantFunctions.add1DayInSelectedDate
import com.obridex.sam.Helpers.ConstantFunctions.calcuatingSatAndSundayOccurrence
import com.obridex.sam.Helpers.ConstantFunctions.currentDate
import com.obridex.sam.Helpers.ConstantFunctions.currentDateMMM
import com.obridex.sam.Helpers.ConstantFunctions.currentDay
import com.obridex.sam.Helpers.ConstantFunctions.currentMonth
import com.obridex.sam.Helpers.ConstantFunctions.currentYear
import com.obridex.sam.Helpers.ConstantFunctions.daysBetweenTwoDates
import com.obridex.sam.Helpers.ConstantFunctions.daysBetweenTwoDatesIncludeStartDate
import com.obridex.sam.Helpers.ConstantFunctions.encodeFileToBase64Binary
import com.obridex.sam.Helpers.ConstantFunctions.encodeImageWPng
import com.obridex.sam.Helpers.ConstantFunctions.generatingMD5
import com.obridex.sam.Helpers.ConstantFunctions.removeLeadingZeros
import com.obridex.sam.Helpers.ConstantFunctions.showLoginErrorDialog
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.ConstantValues.Email
import com.obridex.sam.Helpers.ConstantValues.sfToken
import com.obridex.sam.Helpers.ConstantValues.timeTypeProfileCode
import com.obridex.sam.Helpers.ConstantValues.xapiKey
import com.obridex.sam.Helpers.MyProgress
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.HR.TimeOff.LeaveHistory.GetAnnualAndSickAccuralLeavesModel
import com.obridex.sam.Models.Services.HR.TimeOff.LeaveRequest.GetAllLeaveTypesModel
import com.obridex.sam.Models.Services.HR.TimeOff.LeaveRequest.RequestForLeaveAttachmentModel
import com.obridex.sam.Models.Services.HR.TimeOff.TimeOffProfile.GetAcuralLeavesModel
import com.obridex.sam.Models.Services.HR.TimeOff.TimeOffProfile.GetTotalLeavesModel
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Every lateinit view below is bound by init, which onCreateView runs before any other method.
 * Touching one of them earlier throws UninitializedPropertyAccessException. Response callbacks run
 * later on the main thread and read and write the same fields, so a callback can see values that a
 * click has changed since its request was sent.
 */
class LeaveRequest: Fragment() {

    lateinit var spin_kit: SpinKitView
    lateinit var rl_bg: RelativeLayout
    lateinit var sharedPreferences: SharedPreferences
    lateinit var tv_annual_leave_days: TextView
    lateinit var tv_annual_leave_unit: TextView
    lateinit var tv_sick_leave_days: TextView
    lateinit var tv_sick_leave_unit: TextView
    lateinit var tv_file_name: TextView
    lateinit var tv_total_annual_leaves: TextView
    lateinit var total_sick_leave: TextView
    lateinit var timer1: MyProgress
    lateinit var timer2: MyProgress
    lateinit var tv_return_on_date: TextView
    lateinit var ll_start_date: LinearLayout
    lateinit var ll_end_date: LinearLayout
    lateinit var ll_add_attachement: LinearLayout
    lateinit var ll_return_to_work: LinearLayout
    lateinit var ll_submnit: LinearLayout
    lateinit var et_requesting_days: EditText
    lateinit var tv_leave_type: TextView
    lateinit var et_comment: EditText
    lateinit var rl_leave_type: RelativeLayout

    private var isSubmitClick: Boolean = false
    lateinit var byteArray: ByteArray
    lateinit var mFilePath: String
    /**
     * Request code for the document picker. onActivityResult acts only when this code comes back
     * together with RESULT_OK.
     */
    private val SELECT_REQUEST = 777
    /**
     * Request code passed to ActivityCompat.requestPermissions, and the only case that
     * onRequestPermissionsResult handles.
     */
    val REQUEST_ID_MULTIPLE_PERMISSIONS = 7
    /**
     * Base64 payload of the picked file. An empty string means no attachment. submitClick uses it
     * to choose the attachment route, and a successful submitRequest clears it back to empty.
     */
    var encodedImage = ""
    /**
     * Time type code sent as "timeType". gettingLeavesType resets it to "2001", and a pick in the
     * leave-types dialog overwrites it with that item's timeType. submitClick refuses to send the
     * request with this default code when no file is attached.
     */
    var sickLeaveType = "2001"
    lateinit var et_start_date_day: EditText
    lateinit var et_start_date_month: EditText
    lateinit var et_start_date_year: EditText
    lateinit var et_end_date_day: EditText
    lateinit var et_end_date_month: EditText
    lateinit var et_end_date_year: EditText

    /**
     * Load flags that the leave-types callback checks before hiding the overlay. Only
     * leaveTypesLoaded is set by a request that onCreateView starts.
     */
    private var sickLeaveLoaded = false
    private var annualLeaveLoaded = false
    private var leaveTypesLoaded = false
    private var annualLeaveHistoryPending = false

    /**
     * MIME types for the document picker. openFile passes DOC, PDF, IMAGE and DOCX to the chooser
     * intent as EXTRA_MIME_TYPES.
     */
    val DOC = "application/msword"
    val DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    val IMAGE = "image/*"
    val TEXT = "text/*"
    val PDF = "application/pdf"
    val XLS = "application/vnd.ms-excel"

    /**
     * Raw timestamps from the last submit tap. The success branch of submitRequest joins them as
     * "start - end" for the manager notification message.
     */
    private var iStartDate = ""
    private var iEndDate = ""

    /**
     * Builds the view, binds the widgets, reads the employee ID once, and then starts the two
     * loading requests and wires the click handlers. The same employeeID is captured by every
     * later request body, so a change of account while the fragment lives has no effect until it
     * is recreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Kept in a field because sendingNotificationToManager later reads the manager email from
        // these preferences, and leaveTypesDialog reads the theme flag from them.
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        val view = inflater.inflate(R.layout.layout_fragment_leave_request, container, false)


        // Must run before any method below, since all of them reach the lateinit views.
        init(view)
        // The account type string selects this app's accounts. The first one, accounts[0], is used
        // here and in every header builder below.
        val accountManager = AccountManager.get(requireContext())
        val accounts = accountManager.getAccountsByType("com.obridex.sam")
        // Any failure during the lookup, such as an empty account list making accounts[0] throw,
        // leaves the user ID as an empty string, and the requests still go out.
        val userID: String = try {
            accountManager.getUserData(accounts[0], ConstantValues.userId)
        }catch (e: Exception){
            ""
        }
        // The result of removeLeadingZeros is the value sent as "userId" in every request body of
        // this screen.
        val employeeID = removeLeadingZeros(userID)
        // Both loads are queued one after the other and run at the same time. Their responses can
        // arrive in either order, and each callback handles the overlay on its own terms.
        gettingLeavesType(employeeID)
        getAnnualAndSickAccuralLeaves(employeeID)
        // startDateClick runs before endDateClick so that endDateClick's prefill of the end fields
        // and the return date is the last value written at start-up.
        startDateClick()
        endDateClick()
        attachementClick()
        // The submit handler captures employeeID here. An empty ID from a failed account lookup is
        // still sent.
        submitClick(employeeID)
        return view
    }

    /**
     * Binds each widget from layout_fragment_leave_request by ID. A missing ID would make
     * findViewById return null, and assigning that to the non-null property throws at once.
     */
    fun init(view: View){
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)
        tv_annual_leave_days = view.findViewById(R.id.tv_annual_leave_days)
        tv_annual_leave_unit = view.findViewById(R.id.tv_annual_leave_unit)
        tv_sick_leave_days = view.findViewById(R.id.tv_sick_leave_days)
        tv_sick_leave_unit = view.findViewById(R.id.tv_sick_leave_unit)
        tv_file_name = view.findViewById(R.id.tv_file_name)
        tv_total_annual_leaves = view.findViewById(R.id.tv_total_annual_leaves)
        total_sick_leave = view.findViewById(R.id.total_sick_leave)
        timer1 = view.findViewById(R.id.timer1)
        timer2 = view.findViewById(R.id.timer2)
        tv_return_on_date = view.findViewById(R.id.tv_return_on_date)
        ll_start_date = view.findViewById(R.id.ll_start_date)
        ll_end_date = view.findViewById(R.id.ll_end_date)
        ll_add_attachement = view.findViewById(R.id.ll_add_attachement)
        ll_return_to_work = view.findViewById(R.id.ll_return_to_work)
        ll_submnit = view.findViewById(R.id.ll_submnit)
        et_requesting_days = view.findViewById(R.id.et_requesting_days)
        tv_leave_type = view.findViewById(R.id.tv_leave_type)
        et_comment = view.findViewById(R.id.et_comment)
        rl_leave_type = view.findViewById(R.id.rl_leave_type)
        et_start_date_day = view.findViewById(R.id.et_start_date_day)
        et_start_date_month = view.findViewById(R.id.et_start_date_month)
        et_start_date_year = view.findViewById(R.id.et_start_date_year)
        et_end_date_day = view.findViewById(R.id.et_end_date_day)
        et_end_date_month = view.findViewById(R.id.et_end_date_month)
        et_end_date_year = view.findViewById(R.id.et_end_date_year)
    }

    private fun gettingAnnualLeave(employeeId: String){
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE

            val getAnnualLeaves = APIURLS.GetAnnualLeaves

            val gsonRequest =
                object :
                    JsonObjectRequest(Request.Method.POST, getAnnualLeaves, null, { response ->
                        annualLeaveLoaded = true
                        if (response != null && response.toString()
                                .contains("StatusCode")
                        ) {
                            val statusCodeObject = JSONObject(response.toString())
                            val error = statusCodeObject.get("ErrorMessage")
                            val code = statusCodeObject.get("StatusCode")
                            if (activity != null) {
                                if (code == 200) {

                                    val gettingLeavesModel =  Gson().fromJson(response.toString(), GetTotalLeavesModel.Base::class.java)
                                    if(gettingLeavesModel?.result != null){
                                        if(gettingLeavesModel.result?.data?.d?.results?.isNotEmpty() == true){
                                            val balance = gettingLeavesModel.result?.data?.d?.results?.get(
                                                gettingLeavesModel.result?.data?.d?.results!!.size - 1
                                            )?.balance
                                            val timeUnit = gettingLeavesModel.result?.data?.d?.results?.get(
                                                gettingLeavesModel.result?.data?.d?.results!!.size - 1
                                            )?.timeUnit
                                            if (balance != null) {
                                                tv_annual_leave_unit.text = timeUnit
                                                gettingAcuralAnnualLeave(employeeId, balance)
                                                startCountAnimation(balance.toInt(), tv_annual_leave_days)
                                            }
                                        }
                                    }

                                } else {

                                    if (response.toString().contains("value")) {
                                        val gsonData = Gson().fromJson(
                                            response.toString(),
                                            ErrorModel.Base::class.java)
                                        if (view != null) {
                                            val anyHasWindowFocus = (view as ViewGroup).children.any { it.hasWindowFocus() }
                                            if (gsonData.result != null) {
                                                if (anyHasWindowFocus) {
                                                    val value =
                                                        gsonData.result?.error?.message?.value
                                                    if (value != null) {
                                                        showLoginErrorDialog(
                                                            value,
                                                            requireActivity()
                                                        )
                                                    }
                                                }
                                            } else {
                                                if (anyHasWindowFocus) {
                                                    showLoginErrorDialog(
                                                        error.toString(),
                                                        requireActivity()
                                                    )
                                                }
                                            }
                                        }
                                    } else {
                                        showLoginErrorDialog(error.toString(), requireActivity())
                                    }
                                }
                            }
                        }
                    },Response.ErrorListener {
                        // hide the progress dialog
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                    }){

                    override fun getBody(): ByteArray {
                        val jsonBody = JSONObject()
                        jsonBody.put("userId", employeeId)
                        return jsonBody.toString().toByteArray()
                    }

                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): MutableMap<String, String> {
                        // Headers are filled only while the fragment is attached, since
                        // requireContext() would throw otherwise. With no "com.obridex.sam"
                        // account or no stored values, the token and key go out as empty strings.
                        val headers: MutableMap<String, String> = HashMap()
                        if (activity != null) {
                            val accountManager = AccountManager.get(requireContext())
                            val accounts =
                                accountManager.getAccountsByType("com.obridex.sam")
                            var token = ""
                            var apiKey = ""
                            try {
                                token = accountManager.getUserData(accounts[0], sfToken)
                                apiKey = accountManager.getUserData(accounts[0], xapiKey)
                            } catch (e: Exception) {
                            }
                            headers["X-AppApiKey"] = apiKey
                            headers["Token"] = token
                        }
                        return headers
                    }
                }


            gsonRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(requireActivity())!!.addToRequestQueue(gsonRequest)
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun gettingSickLeave(employeeId: String){
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE

            val getSickLeaves = APIURLS.GetSickLeaves

            val gsonRequest =
                object :
                    JsonObjectRequest(Request.Method.POST, getSickLeaves, null, { response ->
                        sickLeaveLoaded = true
                        if(annualLeaveHistoryPending && annualLeaveLoaded){
                        }
                        if (response != null && response.toString()
                                .contains("StatusCode")
                        ) {
                            val statusCodeObject = JSONObject(response.toString())
                            val error = statusCodeObject.get("ErrorMessage")
                            val code = statusCodeObject.get("StatusCode")
                            if (activity != null) {
                                if (code == 200) {

                                    val gettingLeavesModel =  Gson().fromJson(response.toString(), GetTotalLeavesModel.Base::class.java)
                                    if(gettingLeavesModel?.result != null){
                                        if(gettingLeavesModel.result?.data?.d?.results?.isNotEmpty() == true) {
                                            val balance = gettingLeavesModel.result?.data?.d?.results?.get(
                                                gettingLeavesModel.result?.data?.d?.results!!.size - 1
                                            )?.balance
                                            val timeUnit = gettingLeavesModel.result?.data?.d?.results?.get(
                                                gettingLeavesModel.result?.data?.d?.results!!.size - 1
                                            )?.timeUnit
                                            if (balance != null) {
                                                tv_sick_leave_unit.text = timeUnit
                                                gettingAcuralSickLeave(employeeId, balance)
                                                startCountAnimation(
                                                    balance.toInt(),
                                                    tv_sick_leave_days
                                                )
                                            }
                                        }
                                    }

                                } else {

                                    if (response.toString().contains("value")) {
                                        val gsonData = Gson().fromJson(
                                            response.toString(),
                                            ErrorModel.Base::class.java)
                                        if (view != null) {
                                            val anyHasWindowFocus = (view as ViewGroup).children.any { it.hasWindowFocus() }
                                            if (gsonData.result != null) {
                                                if (anyHasWindowFocus) {
                                                    val value =
                                                        gsonData.result?.error?.message?.value
                                                    if (value != null) {
                                                        showLoginErrorDialog(
                                                            value,
                                                            requireActivity()
                                                        )
                                                    }
                                                }
                                            } else {
                                                if (anyHasWindowFocus) {
                                                    showLoginErrorDialog(
                                                        error.toString(),
                                                        requireActivity()
                                                    )
                                                }
                                            }
                                        }
                                    } else {
                                        showLoginErrorDialog(error.toString(), requireActivity())
                                    }
                                }
                            }
                        }
                    },Response.ErrorListener {
                        // hide the progress dialog
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                    }){

                    override fun getBody(): ByteArray {
                        val jsonBody = JSONObject()
                        jsonBody.put("userId", employeeId)
                        return jsonBody.toString().toByteArray()
                    }

                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): MutableMap<String, String> {
                        val headers: MutableMap<String, String> = HashMap()
                        if (activity != null) {
                            val accountManager = AccountManager.get(requireContext())
                            val accounts =
                                accountManager.getAccountsByType("com.obridex.sam")
                            var token = ""
                            var apiKey = ""
                            try {
                                token = accountManager.getUserData(accounts[0], sfToken)
                                apiKey = accountManager.getUserData(accounts[0], xapiKey)
                            } catch (e: Exception) {
                            }
                            headers["X-AppApiKey"] = apiKey
                            headers["Token"] = token
                        }
                        return headers
                    }
                }


            gsonRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(requireActivity())!!.addToRequestQueue(gsonRequest)
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun gettingAcuralSickLeave(employeeId: String, balance: String){
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE

            val getAcuralSickLeaves = APIURLS.GetAcuralSickLeaves

            val gsonRequest =
                object :
                    JsonObjectRequest(Request.Method.POST, getAcuralSickLeaves, null, { response ->
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                        if (response != null && response.toString()
                                .contains("StatusCode")
                        ) {
                            val statusCodeObject = JSONObject(response.toString())
                            val error = statusCodeObject.get("ErrorMessage")
                            val code = statusCodeObject.get("StatusCode")
                            if (activity != null) {
                                if (code == 200) {

                                    val gettingLeavesModel =
                                        Gson().fromJson(
                                            response.toString(),
                                            GetAcuralLeavesModel.Base::class.java
                                        )
                                    if (gettingLeavesModel?.result != null) {
                                        val bookingAmount = gettingLeavesModel.result?.bookingAmount
                                        total_sick_leave.text =
                                            "Total ${gettingLeavesModel.result?.bookingAmount} Days"
                                        val sickLeavePercentage =
                                            if (bookingAmount != null && bookingAmount!!.toInt() > 0) {
                                                (balance.toInt() * 100) / bookingAmount!!.toInt()
                                            } else {
                                                0
                                            }
                                        timer2.secondaryProgress = sickLeavePercentage
                                        timer2.animate()
                                    }


                                } else {

                                    if (response.toString().contains("value")) {
                                        val gsonData = Gson().fromJson(
                                            response.toString(),
                                            ErrorModel.Base::class.java)
                                        if (view != null) {
                                            val anyHasWindowFocus = (view as ViewGroup).children.any { it.hasWindowFocus() }
                                            if (gsonData.result != null) {
                                                if (anyHasWindowFocus) {
                                                    val value =
                                                        gsonData.result?.error?.message?.value
                                                    if (value != null) {
                                                        showLoginErrorDialog(
                                                            value,
                                                            requireActivity()
                                                        )
                                                    }
                                                }
                                            } else {
                                                if (anyHasWindowFocus) {
                                                    showLoginErrorDialog(
                                                        error.toString(),
                                                        requireActivity()
                                                    )
                                                }
                                            }
                                        }
                                    } else {
                                        showLoginErrorDialog(error.toString(), requireActivity())
                                    }
                                }
                            }
                        }
                    }, Response.ErrorListener {
                        // hide the progress dialog
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                    }) {

                    override fun getBody(): ByteArray {
                        val jsonBody = JSONObject()
                        jsonBody.put("userId", employeeId)
                        return jsonBody.toString().toByteArray()
                    }

                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): MutableMap<String, String> {
                        val headers: MutableMap<String, String> = HashMap()
                        if (activity != null) {
                            val accountManager = AccountManager.get(requireContext())
                            val accounts =
                                accountManager.getAccountsByType("com.obridex.sam")
                            var token = ""
                            var apiKey = ""
                            try {
                                token = accountManager.getUserData(accounts[0], sfToken)
                                apiKey = accountManager.getUserData(accounts[0], xapiKey)
                            } catch (e: Exception) {
                            }
                            headers["X-AppApiKey"] = apiKey
                            headers["Token"] = token
                        }
                        return headers
                    }
                }


            gsonRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(requireActivity())!!.addToRequestQueue(gsonRequest)
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun gettingAcuralAnnualLeave(employeeId: String, balance: String){
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE

            val getAcuralAnnualLeaves = APIURLS.AnnualAcuralLeaves

            val gsonRequest =
                object :
                    JsonObjectRequest(Request.Method.POST, getAcuralAnnualLeaves, null, { response ->
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                        if (response != null && response.toString()
                                .contains("StatusCode")
                        ) {
                            val statusCodeObject = JSONObject(response.toString())
                            val error = statusCodeObject.get("ErrorMessage")
                            val code = statusCodeObject.get("StatusCode")
                            if (activity != null) {
                                if (code == 200) {

                                    val gettingLeavesModel =  Gson().fromJson(response.toString(), GetAcuralLeavesModel.Base::class.java)
                                    if (gettingLeavesModel?.result != null) {
                                        val bookingAmount = gettingLeavesModel.result?.bookingAmount
                                        tv_total_annual_leaves.text = "Total ${gettingLeavesModel.result?.bookingAmount} Days"
                                        val annualLeavePercentage = if(bookingAmount != null && bookingAmount!!.toInt() > 0){
                                            ((balance.toInt() * 100)/bookingAmount!!.toInt())
                                        } else {
                                            0
                                        }
                                        timer1.secondaryProgress = annualLeavePercentage
                                        timer1.animate()
                                    }


                                } else {

                                    if(response.toString().contains("value")){
                                        val gsonData = Gson().fromJson(response.toString(), ErrorModel.Base::class.java)
                                        if (view != null) {
                                            val anyHasWindowFocus =
                                                (view as ViewGroup).children.any { it.hasWindowFocus() }
                                            if(gsonData.result != null) {
                                                if(anyHasWindowFocus) {
                                                    val value =
                                                        gsonData.result?.error?.message?.value
                                                    if (value != null) {
                                                        showLoginErrorDialog(
                                                            value,
                                                            requireActivity()
                                                        )
                                                    }
                                                }
                                            }else{
                                                if(anyHasWindowFocus) {
                                                    showLoginErrorDialog(
                                                        error.toString(),
                                                        requireActivity()
                                                    )
                                                }
                                            }
                                        }
                                    } else{
                                        showLoginErrorDialog(error.toString(), requireActivity())
                                    }
                                }
                            }
                        }
                    },Response.ErrorListener {
                        // hide the progress dialog
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                    }){

                    override fun getBody(): ByteArray {
                        val jsonBody = JSONObject()
                        jsonBody.put("userId", employeeId)
                        return jsonBody.toString().toByteArray()
                    }

                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): MutableMap<String, String> {
                        val headers: MutableMap<String, String> = HashMap()
                        if (activity != null) {
                            val accountManager = AccountManager.get(requireContext())
                            val accounts =
                                accountManager.getAccountsByType("com.obridex.sam")
                            var token = ""
                            var apiKey = ""
                            try {
                                token = accountManager.getUserData(accounts[0], sfToken)
                                apiKey = accountManager.getUserData(accounts[0], xapiKey)
                            } catch (e: Exception) {
                            }
                            headers["X-AppApiKey"] = apiKey
                            headers["Token"] = token
                        }
                        return headers
                    }
                }


            gsonRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(requireActivity())!!.addToRequestQueue(gsonRequest)
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Loads the annual and sick time-account bookings and derives from them the available days,
     * the total accrued days and a percentage for each account type. On success the result is
     * shown in tv_annual_leave_days and tv_total_annual_leaves with timer1, and in
     * tv_sick_leave_days and total_sick_leave with timer2.
     */
    private fun getAnnualAndSickAccuralLeaves(employeeId: String){
        try {
            // The overlay is shown before the request is queued. Both the success and the error
            // listener of this request hide it again.
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE

            val getAnnualAndSickAccuralLeaves = APIURLS.GetAnnualAndSickAccuralLeaves

            // An anonymous JsonObjectRequest subclass. jsonRequest is null, so the body comes from
            // the getBody override below, while JsonRequest still supplies the JSON content type.
            val gsonRequest =
                object :
                    JsonObjectRequest(Request.Method.POST, getAnnualAndSickAccuralLeaves, null, { response ->
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                        // The reply is parsed only if its text contains "StatusCode" anywhere. A
                        // reply without it is ignored silently.
                        if (response != null && response.toString()
                                .contains("StatusCode")
                        ) {
                            // Both keys are read with get. ErrorMessage is read even on success,
                            // because the error branches below need it.
                            val statusCodeObject = JSONObject(response.toString())
                            val error = statusCodeObject.get("ErrorMessage")
                            val code = statusCodeObject.get("StatusCode")
                            // All view updates happen only while the fragment is attached. Replies
                            // that arrive after detaching are dropped.
                            if (activity != null) {
                                // code is the boxed value from get, so this matches only when the
                                // parser produced the integer 200.
                                if (code == 200) {

                                    // The reply is mapped onto the model, and the bookings sit
                                    // under result.d.results as a list of time accounts.
                                    val gettingAcuralAnnualSickLeaves =  Gson().fromJson(response.toString(), GetAnnualAndSickAccuralLeavesModel.Base::class.java)
                                    if (gettingAcuralAnnualSickLeaves?.result != null) {
                                        val data = gettingAcuralAnnualSickLeaves.result?.d?.results
                                        // These sums are declared once, outside the account loop.
                                        // If two results share an account type, the second one
                                        // adds to the first one's sums and redraws the same views
                                        // with the combined figures.
                                        var annualTotalLeaves = 0
                                        var annualLeavesBalance = 0
                                        var sickTotalLeaves = 0
                                        var sickLeavesBalance = 0

                                        // Each time account is one result. Results whose
                                        // accountType is neither of the two strings below are
                                        // skipped.
                                        for(result in data!!){
                                            // The annual branch matches the exact string
                                            // "Annual_Account_type", case included.
                                            if(result.accountType == "Annual_Account_type"){
                                                val timeAccountDetails = result.timeAccountDetails
                                                if (timeAccountDetails != null) {
                                                    val annualResult = timeAccountDetails.results
                                                    for(specificResult in annualResult!!){
                                                        val bookingType = specificResult.bookingType
                                                        if(bookingType != null){
                                                            val bookingAmount = specificResult.bookingAmount
                                                            // bookingAmount is a string. "2.5" becomes 2
                                                            // (truncated toward zero), "-3.0" becomes -3, and a
                                                            // non-numeric or null value becomes 0.
                                                            val bookingAmountFinal = specificResult.bookingAmount?.toDoubleOrNull()?.toInt() ?: 0
                                                            // Only bookings of type ACCRUAL or
                                                            // PERIOD_END_PROCESSING count toward the annual
                                                            // total. For example, accruals of "2.5" and "3.0"
                                                            // add 2 and 3, giving a total of 5.
                                                            if(bookingType == "ACCRUAL" || bookingType == "PERIOD_END_PROCESSING"){
                                                                if(bookingAmount != null){
                                                                    annualTotalLeaves = annualTotalLeaves + bookingAmountFinal!!
                                                                }
                                                            }
                                                            // Every booking with an amount and a date, whatever
                                                            // its type, feeds the balance. That includes
                                                            // negative amounts, which lower it.
                                                            if(bookingAmount != null){
                                                                val bookingDate = specificResult.bookingDate
                                                                if(bookingDate != null) {
                                                                    val parsingDate = ConstantFunctions.parseDateToddMMyyyy(bookingDate)
                                                                    // The booking date is reformatted and compared with
                                                                    // today's currentDateMMM(). Only bookings for which
                                                                    // the helper returns zero or less are added to the
                                                                    // balance, so the helper's sign convention decides
                                                                    // which dates count.
                                                                    val balanceDays = daysBetweenTwoDates(parsingDate, currentDateMMM()).toInt()
                                                                    if(balanceDays <= 0){
                                                                        annualLeavesBalance = annualLeavesBalance + bookingAmountFinal!!
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // The plain text is set first, and then
                                                // startCountAnimation overwrites it frame by frame
                                                // from 0 until it settles on the same number after
                                                // four seconds.
                                                tv_annual_leave_days.text = annualLeavesBalance.toString()
                                                tv_total_annual_leaves.text = "Total $annualTotalLeaves Days"
                                                startCountAnimation(annualLeavesBalance, tv_annual_leave_days)
                                                // Percentage of the annual total still available. 15
                                                // days left of 30 accrued gives 1500 / 30 = 50. A
                                                // zero or negative balance, or a zero total, shows 0.
                                                val annualLeavePercentage = if(annualLeavesBalance > 0 && annualTotalLeaves > 0){
                                                    (annualLeavesBalance * 100)/annualTotalLeaves
                                                } else {
                                                    0
                                                }
                                                timer1.secondaryProgress = annualLeavePercentage
                                                timer1.animate()
                                            } else if(result.accountType == "SickLeave_Account_Type"){
                                                val timeAccountDetails = result.timeAccountDetails
                                                if (timeAccountDetails != null) {
                                                    val sickResult = timeAccountDetails.results
                                                    for(specificResult in sickResult!!){
                                                        val bookingType = specificResult.bookingType
                                                        if(bookingType != null) {
                                                            val bookingAmount = specificResult.bookingAmount
                                                            val bookingAmountFinal = specificResult.bookingAmount?.toDoubleOrNull()?.toInt() ?: 0
                                                            // Unlike the annual branch, only ACCRUAL bookings
                                                            // count toward the sick total. PERIOD_END_PROCESSING
                                                            // amounts still reach the balance.
                                                            if (bookingType == "ACCRUAL") {
                                                                if(bookingAmount != null){
                                                                    sickTotalLeaves = sickTotalLeaves + bookingAmountFinal!!
                                                                }
                                                            }
                                                            if(bookingAmount != null){
                                                                val bookingDate = specificResult.bookingDate
                                                                if(bookingDate != null) {
                                                                    val parsingDate = ConstantFunctions.parseDateToddMMyyyy(bookingDate)
                                                                    val balanceDays = daysBetweenTwoDates(parsingDate, currentDateMMM()).toInt()
                                                                    if(balanceDays <= 0){
                                                                        sickLeavesBalance = sickLeavesBalance + bookingAmountFinal!!
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                tv_sick_leave_days.text = sickLeavesBalance.toString()
                                                total_sick_leave.text = "Total $sickTotalLeaves Days"
                                                startCountAnimation(sickLeavesBalance, tv_sick_leave_days)
                                                // Integer division truncates the percentage. For
                                                // example, 6 days left of 20 gives 600 / 20 = 30,
                                                // and 7 of 30 gives 700 / 30 = 23.
                                                val sickLeavePercentage = if(sickLeavesBalance > 0 && sickTotalLeaves > 0){
                                                    (sickLeavesBalance * 100)/sickTotalLeaves
                                                } else {
                                                    0
                                                }
                                                timer2.secondaryProgress = sickLeavePercentage
                                                timer2.animate()
                                            }
                                        }
                                    }

                                } else {

                                    // Non-200 replies that contain "value" are parsed as
                                    // ErrorModel. The nested error message is preferred, and
                                    // ErrorMessage is the fallback when result is null.
                                    if(response.toString().contains("value")){
                                        val gsonData = Gson().fromJson(response.toString(), ErrorModel.Base::class.java)
                                        if (view != null) {
                                            // Only the direct children of the fragment's root view
                                            // are checked for window focus. While another window,
                                            // such as a dialog, covers the screen, these error
                                            // dialogs are not shown.
                                            val anyHasWindowFocus =
                                                (view as ViewGroup).children.any { it.hasWindowFocus() }
                                            if(gsonData.result != null) {
                                                if(anyHasWindowFocus) {
                                                    val value =
                                                        gsonData.result?.error?.message?.value
                                                    if (value != null) {
                                                        showLoginErrorDialog(
                                                            value,
                                                            requireActivity()
                                                        )
                                                    }
                                                }
                                            }else{
                                                if(anyHasWindowFocus) {
                                                    showLoginErrorDialog(
                                                        error.toString(),
                                                        requireActivity()
                                                    )
                                                }
                                            }
                                        }
                                    } else{
                                        // Without "value" in the reply, the ErrorMessage dialog is
                                        // shown whether or not the screen has focus.
                                        showLoginErrorDialog(error.toString(),requireActivity())
                                    }


                                }
                            }
                        }
                    },Response.ErrorListener { error ->
                        // hide the progress dialog
                        spin_kit.visibility = View.GONE
                        // A network or HTTP failure only hides the overlay. The user sees no
                        // message, and the balance views keep their layout defaults.
                        rl_bg.visibility = View.GONE
                    }){

                    // The body is {"userId": employeeID}. Kotlin's toByteArray encodes it as
                    // UTF-8.
                    override fun getBody(): ByteArray {
                        val jsonBody = JSONObject()
                        jsonBody.put("userId", employeeId)
                        return jsonBody.toString().toByteArray()
                    }

                    // Volley calls this when the request is performed, so the token and key are
                    // read from the account store at send time, not when the request is queued.
                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): MutableMap<String, String> {
                        val headers: MutableMap<String, String> = HashMap()
                        if (activity != null) {
                            val accountManager = AccountManager.get(requireContext())
                            val accounts =
                                accountManager.getAccountsByType("com.obridex.sam")
                            var token = ""
                            var apiKey = ""
                            try {
                                token = accountManager.getUserData(accounts[0], sfToken)
                                apiKey = accountManager.getUserData(accounts[0], xapiKey)
                            } catch (e: Exception) {
                            }
                            headers["X-AppApiKey"] = apiKey
                            headers["Token"] = token
                        }
                        return headers
                    }
                }


            // Each request waits up to 100000 ms for a reply and is never retried, so the backoff
            // multiplier has no effect.
            gsonRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // The surrounding try catches failures only while the request is built and queued, for
            // example requireActivity on a detached fragment. Exceptions thrown in the callbacks
            // later are outside it.
            AppSingleton.getInstance(requireActivity())!!.addToRequestQueue(gsonRequest)
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Loads the leave types for the profile code and enables the leave-type picker once they
     * arrive. Until the reply comes, tapping rl_leave_type does nothing.
     */
    private fun gettingLeavesType(employeeId: String){
        // The label and code are reset before the request, so each load restarts from the default
        // "Sick Leave" label and code "2001", whatever was picked before.
        tv_leave_type.text = "Sick Leave"
        sickLeaveType = "2001"
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE

            val getAllLeaveTypes = APIURLS.GetAllLeaveTypes

            val gsonRequest =
                object : JsonObjectRequest(Request.Method.POST, getAllLeaveTypes,null,{ response ->
                    leaveTypesLoaded = true
                    // The overlay is hidden here only when both flags are already true. Otherwise
                    // the callbacks of the other requests are left to hide it.
                    if(sickLeaveLoaded && annualLeaveLoaded){
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                    }
                    // The reply handling follows the same StatusCode, attached and code-200 checks
                    // as the accrual load.
                    if (response != null && response.toString()
                            .contains("StatusCode")
                    ) {
                        val statusCodeObject = JSONObject(response.toString())
                        val error = statusCodeObject.get("ErrorMessage")
                        val code = statusCodeObject.get("StatusCode")
                        if (activity != null) {
                            if (code == 200) {

                                val gettingLeavesTypesModel =  Gson().fromJson(response.toString(), GetAllLeaveTypesModel.Base::class.java)
                                if(gettingLeavesTypesModel?.result != null){
                                    val leaveTypesList = gettingLeavesTypesModel.result?.d?.results
                                    // A non-null list, even an empty one, installs the click
                                    // handler. An empty list opens a dialog with no rows.
                                    if(leaveTypesList != null){
                                        leaveTypesClick(leaveTypesList)
                                    }
                                }


                            } else {

                                if(response.toString().contains("value")){
                                    val gsonData = Gson().fromJson(response.toString(), ErrorModel.Base::class.java)
                                    if (view != null) {
                                        val anyHasWindowFocus =
                                            (view as ViewGroup).children.any { it.hasWindowFocus() }
                                        if(gsonData.result != null) {
                                            if(anyHasWindowFocus) {
                                                val value =
                                                    gsonData.result?.error?.message?.value
                                                if (value != null) {
                                                    showLoginErrorDialog(
                                                        value,
                                                        requireActivity()
                                                    )
                                                }
                                            }
                                        }else{
                                            if(anyHasWindowFocus) {
                                                showLoginErrorDialog(
                                                    error.toString(),
                                                    requireActivity()
                                                )
                                            }
                                        }
                                    }
                                } else{
                                    showLoginErrorDialog(error.toString(), requireActivity())
                                }
                            }
                        }
                    }

                },{
                    // hide the progress dialog
                    spin_kit.visibility = View.GONE
                    // A failed types request hides the overlay. The picker then stays inactive
                    // until the fragment is recreated.
                    rl_bg.visibility = View.GONE
                }){

                    // The body carries the shared timeTypeProfileCode constant, not the employee
                    // ID.
                    override fun getBody(): ByteArray {
                        val jsonBody = JSONObject()
                        jsonBody.put("timeTypeProfileCode", timeTypeProfileCode)
                        return jsonBody.toString().toByteArray()
                    }

                    // Unlike the other requests of this screen, this one also sends the account's
                    // email under the header name held in Email.
                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): MutableMap<String, String> {
                        val headers: MutableMap<String, String> = HashMap()
                        if (activity != null) {
                            val accountManager = AccountManager.get(requireContext())
                            val accounts =
                                accountManager.getAccountsByType("com.obridex.sam")
                            var token = ""
                            var apiKey = ""
                            var email = ""
                            try {
                                var userData =
                                    accountManager.getUserData(accounts[0], sfToken)
                                token = userData
                                userData = accountManager.getUserData(accounts[0], xapiKey)
                                apiKey = userData
                                // The inner try lets a failed email lookup leave email empty while
                                // keeping the token and key already read.
                                try {
                                    userData = accountManager.getUserData(accounts[0], ConstantValues.EAMIL)
                                    email = userData
                                } catch (e: Exception) {
                                }
                            } catch (e: Exception) {
                                // The outer catch clears apiKey. A token read before the failure
                                // stays in place.
                                apiKey = ""
                            }
                            headers[Email] = email
                            headers["X-AppApiKey"] = apiKey
                            headers["Token"] = token
                            return headers
                        }

                        return headers
                    }

                }



            // The same 100000 ms timeout with no retries as every other request here.
            gsonRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(requireActivity())!!.addToRequestQueue(gsonRequest)
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Prefills the start fields with today and installs the start picker. Choosing a start date
     * also resets the end date, the return date and the day count.
     */
    private fun startDateClick(){
        // These are the toString forms of the date helpers, while a picked date below is written
        // zero-padded by SimpleDateFormat. submitClick sends whichever text the fields hold.
        et_start_date_day.setText(currentDay().toString())
        et_start_date_month.setText(currentMonth().toString())
        et_start_date_year.setText(currentYear().toString())
        // The calendar is captured by the listener and the click handler, so the picker reopens on
        // the last chosen start date rather than on today.
        val calendarStartDate = Calendar.getInstance()
        val dateStartDate = DatePickerDialog.OnDateSetListener { view, year, month, day ->
                calendarStartDate.set(Calendar.YEAR, year)
                calendarStartDate.set(Calendar.MONTH, month)
                calendarStartDate.set(Calendar.DAY_OF_MONTH, day)
                val myFormat = "dd/MM/yyyy"
                // Locale.US keeps the digits ASCII whatever the device locale is, which the date
                // helpers and the timestamp parsing depend on.
                val sdfStartDate = SimpleDateFormat(myFormat, Locale.US)
                val sdfStartDay = SimpleDateFormat("dd", Locale.US)
                val sdfStartMonth = SimpleDateFormat("MM", Locale.US)
                val sdfStartYear = SimpleDateFormat("yyyy", Locale.US)
                et_start_date_day.setText(sdfStartDay.format(calendarStartDate.time))
                et_start_date_month.setText(sdfStartMonth.format(calendarStartDate.time))
                et_start_date_year.setText(sdfStartYear.format(calendarStartDate.time))
                // The end fields are set to the chosen start date, so the user must pick the end
                // date after the start date. Picking the start date again undoes an earlier end
                // pick.
                et_end_date_day.setText(sdfStartDay.format(calendarStartDate.time))
                et_end_date_month.setText(sdfStartMonth.format(calendarStartDate.time))
                et_end_date_year.setText(sdfStartYear.format(calendarStartDate.time))
                // The return date is the day after the start date, computed by
                // add1DayInSelectedDate from a "dd/MM/yyyy" string.
                tv_return_on_date.setText(add1DayInSelectedDate(sdfStartDate.format(calendarStartDate.time)))
            // The count is reset to "0" until an end date is picked. endDateClick then recomputes
            // it.
            et_requesting_days.setText("0")
        }

        // Each tap opens a new dialog seeded from calendarStartDate.
        ll_start_date.setOnClickListener {
            DatePickerDialog(requireActivity(),R.style.datepicker, dateStartDate, calendarStartDate
                .get(Calendar.YEAR), calendarStartDate.get(Calendar.MONTH),
                calendarStartDate.get(Calendar.DAY_OF_MONTH)).show()
        }
    }

    /**
     * Prefills the end fields with today and installs the end picker. A pick sets the return date
     * to the next day and recomputes the requested days.
     */
    private fun endDateClick(){
        et_end_date_day.setText(currentDay().toString())
        et_end_date_month.setText(currentMonth().toString())
        et_end_date_year.setText(currentYear().toString())
        // Until an end date is picked, the return date shows currentDate(). This overwrites
        // nothing from startDateClick, which sets the return date only inside its listener.
        tv_return_on_date.text = currentDate()
        // The end picker keeps its own calendar, separate from the start one. Reopening it shows
        // the last chosen end date even after the start picker has moved the end fields.
        val calendar = Calendar.getInstance()
        val dateEndDate = DatePickerDialog.OnDateSetListener { view, year, month, day ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                val myFormat = "dd/MM/yyyy"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                val sdfStartDay = SimpleDateFormat("dd", Locale.US)
                val sdfStartMonth = SimpleDateFormat("MM", Locale.US)
                val sdfStartYear = SimpleDateFormat("yyyy", Locale.US)
                currentDate()
                et_end_date_day.setText(sdfStartDay.format(calendar.time))
                et_end_date_month.setText(sdfStartMonth.format(calendar.time))
                et_end_date_year.setText(sdfStartYear.format(calendar.time))
                tv_return_on_date.setText(add1DayInSelectedDate(sdf.format(calendar.time)))
            // The start date is read back from the three text fields, so it reflects the last
            // start pick or the prefill, not calendarStartDate.
            val dateFormateted = "${et_start_date_day.text}/${et_start_date_month.text}/${et_start_date_year.text}"
            // The end date is passed first and the start date second, to both day-count helpers.
            val totalDays = daysBetweenTwoDatesIncludeStartDate(sdf.format(calendar.time),dateFormateted)
            // Weekend days in the range are subtracted. For example, if the helpers return 5 total
            // days and 0 weekend days for a Monday-to-Friday range, the count is 5.
            val holidays = calcuatingSatAndSundayOccurrence(sdf.format(calendar.time),dateFormateted)
            val days = (totalDays.toInt() - holidays.toInt()).toString()
            // Only an exact "0" is raised to "1". A Saturday-to-Sunday range where both helpers
            // return 2 shows 1. A negative difference is shown as it is.
            val leaveDays = if(days == "0"){
                "1"
            }else{
                days
            }
                // The count is for display only. submitClick sends the start and end dates, not
                // this number.
                et_requesting_days.setText(leaveDays)
        }
        ll_end_date.setOnClickListener {
            // The check avoids requireContext throwing if a tap arrives after the fragment has
            // detached.
            if(activity != null) {
                DatePickerDialog(
                    requireContext(),
                    R.style.datepicker,
                    dateEndDate,
                    calendar
                        .get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
        }
    }

    private fun returnOnDateClick(){
        tv_return_on_date.text = currentDate()
        val calendar = Calendar.getInstance()
        val date = DatePickerDialog.OnDateSetListener { view, year, month, day ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            val myFormat = "dd/MM/YYYY"
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            tv_return_on_date.text = sdf.format(calendar.time)
        }
        ll_return_to_work.setOnClickListener {
            if(activity != null) {
                var datePicker = DatePickerDialog(
                    requireContext(),
                    R.style.datepicker,
                    date,
                    calendar
                        .get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                datePicker.datePicker.minDate = System.currentTimeMillis()
                datePicker.show()
            }
        }
    }

    /**
     * Each tap runs the permission check first. The picker opens only when every permission has
     * already been granted.
     */
    private fun attachementClick(){
        ll_add_attachement.setOnClickListener {
            checkAndroidVersion()
        }
    }

    /**
     * Checks CAMERA, WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE. It returns true only if all
     * three are granted; otherwise it asks for the missing ones and returns false.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val permissionReadStorage = ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.CAMERA)
        val permissionWriteStorage = ContextCompat.checkSelfPermission(requireActivity(),
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val permissionAccessMediaLocation = ContextCompat.checkSelfPermission(requireActivity(),
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        )

        // Only the denied permissions are added, in the order write, camera, read, so that a
        // repeat request asks just for those.
        val listPermissionsNeeded: MutableList<String> = java.util.ArrayList()
        if (permissionWriteStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (permissionReadStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.CAMERA)
        }
        if (permissionAccessMediaLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // The request goes through the activity with code 7. Because false is returned, the picker
        // does not open on this tap, and the user taps again after granting.
        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(requireActivity(), listPermissionsNeeded.toTypedArray(
            ),
                REQUEST_ID_MULTIPLE_PERMISSIONS
            )
            return false
        }
        return true
    }

    /**
     * The picker opens only on a tap where checkAndRequestPermissions reports every permission
     * already granted.
     */
    private fun checkAndroidVersion() {
        val check = checkAndRequestPermissions()
        if (check) {
            openFile(SELECT_REQUEST)
        }
    }

    /**
     * Logs whether all three permissions ended up granted. On a denial it either explains and asks
     * again, or points the user to settings. It never opens the picker itself.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray
    ) {
        Log.d("in fragment on request", "Permission callback called-------")
        when (requestCode) {
            REQUEST_ID_MULTIPLE_PERMISSIONS -> {
                // Every permission starts as granted, so a permission that was not part of this
                // request, because it was granted earlier, does not fail the check below.
                val perms: MutableMap<String, Int> = HashMap()
                perms[android.Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
                perms[android.Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED
                perms[android.Manifest.permission.READ_EXTERNAL_STORAGE] =
                    PackageManager.PERMISSION_GRANTED
                // An empty result array, as when the request is interrupted, skips all handling.
                if (grantResults.isNotEmpty()) {
                    // The actual results overwrite the defaults for the permissions that were
                    // requested. Each index of permissions is paired with the same index of
                    // grantResults.
                    for (i in permissions.indices) perms[permissions[i]] = grantResults[i]
                    // Check whether all three permissions were granted
                    if (perms[android.Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                        && perms[android.Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED
                        && perms[android.Manifest.permission.READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                    ) {
                        Log.d(
                            "in fragment on request",
                            "CAMERA & WRITE_EXTERNAL_STORAGE READ_EXTERNAL_STORAGE permission granted"
                        )
                    } else {
                        Log.d("in fragment on request", "Some permissions are not granted ask again ")
                        // The rationale is shown if the system advises it for any of the three
                        // permissions. This is false for a permission the user has blocked
                        // permanently.
                        val showRationale: Boolean = (ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) || ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), android.Manifest.permission.CAMERA)||
                                ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                        ))
                        //permission is denied (this is the first time, when "never ask again" is not checked) so ask again explaining the usage of permission
                        if (showRationale == true) {
                            showDialogOK("Camera and Storage Permission required for this app",
                                DialogInterface.OnClickListener { dialog, which ->
                                    when (which) {
                                        // Only OK asks again. Cancel uses the same listener but
                                        // matches no case, so it just closes the dialog.
                                        DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                                    }
                                }
                            )
                        } //permission is denied (and never ask again is  checked)
                        else {
                            // With no rationale to show, the permissions can only be enabled from
                            // the system settings, so just a toast is shown.
                            Toast.makeText(activity, "Go to settings and enable permissions", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Both buttons share one listener, which tells them apart by the which argument.
     */
    private fun showDialogOK(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancel", okListener)
            .create()
            .show()
    }

    /**
     * Starts the picker with the given code. onActivityResult handles the result only when the
     * code is SELECT_REQUEST.
     */
    private fun openFile(request: Int) {
        val intent = getCustomFileChooserIntent(DOC,PDF,IMAGE,DOCX)
        startActivityForResult(intent, request)
    }

    /**
     * ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns a content URI that can be read through
     * the content resolver.
     */
    private fun getCustomFileChooserIntent(vararg types: String): Intent {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types)
        return intent
    }

    /**
     * Content URIs get their display name from the provider. Any other scheme falls back to the
     * last path segment, and a URI without a path gives null.
     */
    fun Context.getFileName(uri: Uri): String? = when(uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> getContentFileName(uri)
        else -> uri.path?.let(::File)?.name
    }

    /**
     * runCatching turns any failure, such as an empty cursor or a missing DISPLAY_NAME column,
     * into null. use closes the cursor in every case.
     */
    private fun Context.getContentFileName(uri: Uri): String? = runCatching {
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            cursor.moveToFirst()
            val columnIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
            cursor.getString(columnIndex)
        }
    }.getOrNull()

    /**
     * Stores the picked file as a base64 string in encodedImage and shows its display name. A
     * cancelled pick, or any other request code, leaves the previous attachment in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_REQUEST && resultCode == Activity.RESULT_OK) {
            if( activity != null) {
                // The picker result is expected to carry data. The file name comes from the URI,
                // and if no name can be found, the null check below throws.
                val fileUri = data!!.data
                val fileName = fileUri?.let { requireContext().getFileName(it) }
                tv_file_name.text = fileName
                // Only the URI string is kept; the file is read right away below.
                mFilePath = fileUri.toString()
                // The file type is decided by substrings of the display name, and the match is
                // case-sensitive. ".jpeg", ".png" or ".jpg" go through a bitmap encoded by
                // encodeImageWPng. Any other pick, such as .pdf, .doc or .docx, is read as base64.
                if(fileName!!.contains(".jpeg") || fileName!!.contains(".png") || fileName!!.contains(".jpg") ){
                    // Image names are decoded into a bitmap through the content resolver before
                    // being encoded.
                    val bitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver,  fileUri)
                    // The shadowing fileName holds the encoded image string from encodeImageWPng,
                    // not a name. The display name stays in tv_file_name and is sent with the
                    // upload.
                    val fileName = encodeImageWPng(bitmap, fileName)
                    encodedImage = fileName
                } else {
                    // Every other file is read from the URI and turned into base64 by
                    // encodeFileToBase64Binary.
                    encodedImage = encodeFileToBase64Binary(requireContext(), fileUri)
                }
            }
        }
    }

    /**
     * On each tap the date fields become timestamps, and the request takes one of three routes:
     * upload the attachment first, refuse the default code without a file, or send the request
     * directly.
     */
    private fun submitClick(employeeId: String){
        ll_submnit.setOnClickListener {

            // The fields are read as text. Typed edits count just like picker values, and nothing
            // is checked before sending.
            val startDayRaw = et_start_date_day.text.toString()
            val startMonthRaw = et_start_date_month.text.toString()
            val startYearRaw = et_start_date_year.text.toString()
            // Builds "year-month-dayT23:00:00Z" from the raw fields. The prefill from the date
            // helpers and the zero-padded picker values can therefore give different strings for
            // the same day.
            val startDate = "$startYearRaw-${startMonthRaw}-${startDayRaw}T23:00:00Z"
            val startTimestamp = ConstantFunctions.dateTimeToTimeStemp2(startDate)
            // Kept for the notification message once the request succeeds.
            iStartDate = startTimestamp
            // The timestamp is wrapped in the "/Date(ms)/" form that submitRequest sends as
            // startDate and endDate.
            val startDateTime = "/Date(${startTimestamp})/"
            val endDayRaw = et_end_date_day.text.toString()
            val endMonthRaw = et_end_date_month.text.toString()
            val endYearRaw = et_end_date_year.text.toString()
            val endDate = "$endYearRaw-${endMonthRaw}-${endDayRaw}T23:00:00Z"
            val endTimestamp = ConstantFunctions.dateTimeToTimeStemp2(endDate)
            iEndDate = endTimestamp
            val endDateTime = "/Date(${endTimestamp})/"
            tv_leave_type.text.toString()
            val comment = et_comment.text
            // Any attached file goes through the upload route, whatever the leave type. The upload
            // callback then calls submitRequest.
            if(encodedImage.length > 0){
                val fileName = tv_file_name.text.toString()
                requestForLeaveAttachment(employeeId,encodedImage,fileName,startDateTime,endDateTime,comment.toString())
            }
            else{
                // With no file and the default code still "2001", only a toast appears and nothing
                // is sent.
                if(sickLeaveType == "2001"){
                    Toast.makeText(activity,"Attachment is Required for Sick Leave", Toast.LENGTH_LONG).show()
                }else{
                    // Empty attachment ID and URI, so the body's attachmentUri is an empty string.
                    submitRequest(startDateTime,endDateTime,comment.toString(),employeeId,sickLeaveType,"","")
                }
            }
        }
    }

    /**
     * Sends the leave request. On 200 or 201 it resets the form and hands over to
     * sendingNotificationToManager; otherwise it shows the server's message in a dialog.
     */
    private fun submitRequest(startDate: String, endDate:String, comment: String, employeeId: String,
                              requestType: String, attachmentId: String,attachmentMetaDataUri: String
    ){
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            // The value from generatingMD5 is not part of this body. It becomes the PayLoad of the
            // manager notification after success.
            val externalCode = generatingMD5()


            val requestForLeave = APIURLS.RequestForLeave

            val gsonRequest =
                object :
                    JsonObjectRequest(Request.Method.POST, requestForLeave, null, { response ->
                        spin_kit.visibility = View.GONE
                        // The overlay is hidden on every reply. The notification call that follows
                        // a success shows it again.
                        rl_bg.visibility = View.GONE
                        if (response != null && response.toString()
                                .contains("StatusCode")
                        ) {
                            val statusCodeObject = JSONObject(response.toString())
                            val error = statusCodeObject.get("ErrorMessage")
                            val code = statusCodeObject.get("StatusCode")
                            if (code != null) {
                                // Both 200 and 201 count as success, unlike the load requests,
                                // which accept only 200.
                                if (code == 200 || code == 201) {
                                    // Joins the two raw timestamps, for example "A - B", as the
                                    // period that appears in the manager's notification text.
                                    val time = "$iStartDate - $iEndDate"
                                    // Clearing encodedImage means the next submit without a new
                                    // pick takes the no-attachment route. The date fields go back
                                    // to today.
                                    encodedImage = ""
                                    et_comment.setText("")
                                    et_start_date_day.setText(currentDay().toString())
                                    et_start_date_month.setText(currentMonth().toString())
                                    et_start_date_year.setText(currentYear().toString())
                                    et_end_date_day.setText(currentDay().toString())
                                    et_end_date_month.setText(currentMonth().toString())
                                    et_end_date_year.setText(currentYear().toString())
                                    tv_return_on_date.setText(currentDate())
                                    // The notification is sent only after the leave request has
                                    // succeeded, so a failed request never notifies the manager.
                                    sendingNotificationToManager(time,externalCode)



                                } else if (activity != null) {

                                    // Error replies are shown only while the fragment is attached.
                                    // The ErrorModel message is preferred, and ErrorMessage is the
                                    // fallback.
                                    if(response.toString().contains("value")){
                                        val gsonData = Gson().fromJson(response.toString(), ErrorModel.Base::class.java)
                                        if(gsonData.result != null) {
                                            var value =
                                                gsonData.result?.error?.message?.value
                                            if(value != null){
                                                // strip the bracketed code from the message
                                                if(value!!.contains("[") && value.indexOf("]") > value.indexOf("[")) {
                                                    // Removes the first bracketed span, brackets
                                                    // included, and every other copy of that same text.
                                                    // "[X1] Quota exceeded" becomes " Quota exceeded".
                                                    val openBracketIndex =
                                                        value.indexOf("[")
                                                    val closeBracketIndex =
                                                        value.indexOf("]") + 1
                                                    val substring = value.substring(
                                                        openBracketIndex,
                                                        closeBracketIndex
                                                    )
                                                    value = value.replace(substring, "")
                                                }
                                                // The shared flag is cleared right before showing
                                                // the dialog.
                                                ConstantValues.isDialogVisible = false
                                                showLoginErrorDialog(value!!, requireActivity())
                                            }
                                        }else{
                                            // A generic "One or more errors occurred"
                                            // ErrorMessage, matched case-insensitively, is
                                            // replaced by an access message.
                                            if(error.toString().contains("One or more errors occurred",ignoreCase = true)){
                                                showLoginErrorDialog("You Don’t have access please contact Administrator", requireActivity())
                                            }else {
                                                showLoginErrorDialog(
                                                    error.toString(),
                                                    requireActivity()
                                                )
                                            }
                                        }
                                    } else{
                                        showLoginErrorDialog(error.toString(), requireActivity())
                                    }

                                }
                            }
                        }

                    },Response.ErrorListener {
                        // hide the progress dialog
                        spin_kit.visibility = View.GONE
                        // A transport failure only hides the overlay. No dialog is shown, and the
                        // form keeps its values for another attempt.
                        rl_bg.visibility = View.GONE
                    }){

                    // Only the attachment URI is sent, under "attachmentUri". The dates are the
                    // "/Date(ms)/" strings built in submitClick.
                    override fun getBody(): ByteArray {
                        val jsonBody = JSONObject()
                        jsonBody.put("userId", employeeId)
                        jsonBody.put("timeType", requestType)
                        jsonBody.put("startDate", startDate)
                        jsonBody.put("endDate", endDate)
                        jsonBody.put("comment", comment)
                        jsonBody.put("attachmentUri", attachmentMetaDataUri)
                        return jsonBody.toString().toByteArray()
                    }

                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): MutableMap<String, String> {
                        val headers: MutableMap<String, String> = HashMap()
                        if (activity != null) {
                            val accountManager = AccountManager.get(requireContext())
                            val accounts =
                                accountManager.getAccountsByType("com.obridex.sam")
                            var token = ""
                            var apiKey = ""
                            try {
                                token = accountManager.getUserData(accounts[0], sfToken)
                                apiKey = accountManager.getUserData(accounts[0], xapiKey)
                            } catch (e: Exception) {
                            }
                            headers["X-AppApiKey"] = apiKey
                            headers["Token"] = token
                        }
                        return headers
                    }
                }


            // No retries, so a timed-out submit is never sent twice by Volley.
            gsonRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // Uses a safe call, so a null singleton skips the send silently instead of throwing.
            AppSingleton.getInstance(requireActivity())?.addToRequestQueue(gsonRequest)
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Uploads the file as a name plus base64 content. A 200 or 201 reply that carries both an
     * attachment ID and a metadata URI continues into submitRequest.
     */
    private fun requestForLeaveAttachment(employeeId: String, fileBase64: String, fileName: String,
                                          startDate: String, endDate: String, comment: String
    ){
        try {
            // The overlay stays visible through a successful upload, because submitRequest shows
            // it again and hides it on its own reply.
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE

            val requestForLeaveAttachment = APIURLS.RequestForLeaveAttachment

            val gsonRequest =
                object :
                    JsonObjectRequest(Request.Method.POST, requestForLeaveAttachment, null, { response ->
                        if (response != null && response.toString()
                                .contains("StatusCode")
                        ) {
                            // Unlike submitRequest, this callback does not hide the overlay up
                            // front. Each failure branch below hides it itself.
                            val statusCodeObject = JSONObject(response.toString())
                            val error = statusCodeObject.get("ErrorMessage")
                            val code = statusCodeObject.get("StatusCode")
                            if (code != null) {
                                if (code == 200 || code == 201) {
                                    val gsonData = Gson().fromJson(response.toString(), RequestForLeaveAttachmentModel.Base::class.java)
                                    // Both values are read through null-safe calls. If either is
                                    // missing, the leave request is not sent.
                                    val id = gsonData?.result?.d?.attachmentId
                                    val uri = gsonData?.result?.d?.__metadata?.uri
                                    if(id != null && uri != null){
                                        // sickLeaveType is read when the upload reply arrives, not
                                        // at tap time. Changing the leave type while the upload
                                        // runs changes the type that is submitted.
                                        submitRequest(startDate,endDate,comment,employeeId,sickLeaveType,id,uri)
                                    }else{
                                        // The dialog receives the nullable activity property as it
                                        // is.
                                        spin_kit.visibility = View.GONE
                                        rl_bg.visibility = View.GONE
                                        showLoginErrorDialog("Attachment could not be uploaded",activity)
                                    }
                                } else {
                                    // When detached, the overlay and dialogs are left alone,
                                    // because the views are no longer on screen.
                                    if(activity != null){
                                        spin_kit.visibility = View.GONE
                                        rl_bg.visibility = View.GONE
                                        if(response.toString().contains("value")){
                                            val gsonData = Gson().fromJson(response.toString(), ErrorModel.Base::class.java)
                                            if(gsonData.result != null) {
                                                val value = gsonData.result?.error?.message?.value
                                                if(value != null) {
                                                    showLoginErrorDialog(
                                                        value,
                                                        requireActivity()
                                                    )
                                                }
                                            }else{
                                                showLoginErrorDialog(error.toString(),requireActivity())
                                            }
                                        } else{
                                            showLoginErrorDialog(error.toString(),requireActivity())
                                        }

                                    }
                                }
                            }
                        }

                    },Response.ErrorListener { error ->
                        Log.d("TAG", "the string response is $error")
                        // hide the progress dialog
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                        isSubmitClick = false
                    }
                ){

                    // The display name goes under fileName, and the base64 payload from
                    // onActivityResult under fileContent.
                    override fun getBody(): ByteArray {
                        val jsonBody = JSONObject()
                        jsonBody.put("fileName", fileName)
                        jsonBody.put("fileContent", fileBase64)
                        return jsonBody.toString().toByteArray()
                    }

                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): MutableMap<String, String> {
                        val headers: MutableMap<String, String> = HashMap()
                        if (activity != null) {
                            val accountManager = AccountManager.get(requireContext())
                            val accounts =
                                accountManager.getAccountsByType("com.obridex.sam")
                            var token = ""
                            var apiKey = ""
                            try {
                                token = accountManager.getUserData(accounts[0], sfToken)
                                apiKey = accountManager.getUserData(accounts[0], xapiKey)
                            } catch (e: Exception) {
                            }
                            headers["X-AppApiKey"] = apiKey
                            headers["Token"] = token
                        }
                        return headers
                    }
                }



            // Large base64 bodies still get the same 100000 ms limit and no retry.
            gsonRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(requireActivity())?.addToRequestQueue(gsonRequest)
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Opens a searchable list of leave types. A tap on a row sets the label and the code that
     * submitClick and the upload callback send.
     */
    private fun leaveTypesDialog(leavesTypeList: List<GetAllLeaveTypesModel.Results>){
        if(activity != null){
            // A new dialog and adapter are built on every tap, so no search text or scroll
            // position is carried over.
            val dialogLeaveTypes = Dialog(requireActivity())
            dialogLeaveTypes.requestWindowFeature(Window.FEATURE_NO_TITLE)
            Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
            dialogLeaveTypes.setContentView(R.layout.custome_layout_popup_leavetypes)
            val et_search_name =
                dialogLeaveTypes.findViewById(R.id.et_search_name) as AppCompatEditText

            val rc_leave_types =
                dialogLeaveTypes.findViewById(R.id.rc_leave_types) as RecyclerView
            rc_leave_types.layoutManager = LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL,
                false
            )

            val customItemClick_ = object : CustomListItemClick {
                override fun onSingleItemClick(view: View?, position: Int) {
                    // The label shows the item's externalCode, read from the full list by the
                    // position that the adapter reports.
                    tv_leave_type.text = leavesTypeList[position].externalCode
                    // The string template turns a null timeType into the text "null", which would
                    // then be sent as the time type.
                    sickLeaveType = "${leavesTypeList[position].timeType}"
                    dialogLeaveTypes.dismiss()
                }

                override fun onLongSingleItemClick(view: View?, position: Int) {

                }

                override fun onSingleItemClickGRN(
                    view: View?,
                    position: Int,
                    listOfPOList: MutableList<POListByUserModel.Results>
                ) {

                }

            }
            // The adapter gets the full list. search() below filters it in place as the user
            // types.
            val adapter_ = LeaveTypesAdapter(
                requireActivity(),
                leavesTypeList,
                customItemClick_
            )

            rc_leave_types.adapter = adapter_
            adapter_.notifyDataSetChanged()

            // Attaches the text watcher that passes every edit to the adapter's filter.
            search(et_search_name, adapter_)

            // Back or an outside tap closes the dialog and keeps the previous selection.
            dialogLeaveTypes.setCancelable(true)
            dialogLeaveTypes.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialogLeaveTypes.window!!.attributes.windowAnimations =
                R.style.DialogAnimationTooDouen
            // The dialog is shown only while a direct child of the fragment's root has window
            // focus. A tap while another window is on top opens nothing.
            if(view != null) {
                val anyHasWindowFocus =
                    (view as ViewGroup).children.any { it.hasWindowFocus() }
                if (anyHasWindowFocus) {
                    dialogLeaveTypes.show()
                }
            }
        }


    }

    /**
     * Attaches a watcher that runs the adapter's Filter after each edit, including deletions back
     * to an empty string.
     */
    private fun search(
        et_course_search_main: AppCompatEditText,
        adapter_: LeaveTypesAdapter,
    ) {
        et_course_search_main.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                //after the change passing the search input to the adapter
                adapter_.filter.filter(s.toString())
            }

            // Unused callbacks of the TextWatcher interface, left empty.
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {

            }
        })
    }

    /**
     * Each successful leave-types load replaces the listener, so the picker always shows the most
     * recently loaded list.
     */
    private fun leaveTypesClick(leavesTypeList: List<GetAllLeaveTypesModel.Results>){
        rl_leave_type.setOnClickListener {
            leaveTypesDialog(leavesTypeList)
        }
    }

    /**
     * Notifies the manager whose email the HR dashboard stores from GetManager under
     * Prefs.userManagerEmailSS. Only the API key header is sent, with no Token. Success needs
     * both "StatusCode" and "Timestamp" in the reply plus a code of 200, and ends in the success
     * dialog.
     */
    fun sendingNotificationToManager(time: String, requestId: String){
        // Shows the overlay. The reply and the error listener hide it.
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE

            val sendNotificationToSingleUser = APIURLS.SendNotificationToSingleUser

            val gsonRequest =
                object : JsonObjectRequest(Request.Method.POST, sendNotificationToSingleUser,null,{ response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    if (response != null && response.toString()
                            .contains("StatusCode")
                    ) {
                        val statusCodeObject = JSONObject(response.toString())
                        // Beyond the StatusCode check, the reply must also contain "Timestamp".
                        // Otherwise nothing is shown and the overlay just goes away.
                        if (statusCodeObject.toString().contains("Timestamp")) {
                            val error = statusCodeObject.get("ErrorMessage")
                            val code = statusCodeObject.get("StatusCode")
                            // Only 200 counts as success here. 201 goes to the error path.
                            if (code == 200) {
                                Log.d("TAg", "Notification has been sent")
                                // The success dialog needs an Activity, so it is skipped when the
                                // fragment has already detached.
                                activity?.let { showSuccessDialog("Leave Request Submitted", it) }

                            } else if (view != null) {
                                // As in the other error paths, the message is shown only while the
                                // screen has window focus.
                                val anyHasWindowFocus =
                                    (view as ViewGroup).children.any { it.hasWindowFocus() }
                                if(anyHasWindowFocus) {
                                    if (error != null) {
                                        showLoginErrorDialog(
                                            error.toString(),
                                            requireActivity()
                                        )
                                    } else {
                                        showLoginErrorDialog(
                                            "Session has been expired please login again",
                                            requireActivity()
                                        )
                                    }
                                }
                            }
                        }
                    }

                },{
                    // hide the progress dialog
                    spin_kit.visibility = View.GONE
                    // A transport failure only hides the overlay. The leave request has already
                    // been stored, and no dialog tells the user.
                    rl_bg.visibility = View.GONE
                }){

                    // The body is built only while attached. A detached fragment sends an empty
                    // JSON object.
                    override fun getBody(): ByteArray {
                        val jsonBody = JSONObject()
                        if(activity != null){
                            // The manager's email comes from the shared preferences. Inserted
                            // through a template, a missing value is sent as the text "null".
                            val managerId_ = Prefs.getStringPref(sharedPreferences, Prefs.userManagerEmailSS)
                            val accountManager = AccountManager.get(requireContext())
                            val accounts =
                                accountManager.getAccountsByType("com.obridex.sam")
                            // If the account or its full name cannot be read, the message starts
                            // with an empty name.
                            var fullName = ""
                            try {
                                val connectionStatus =
                                    accountManager.getUserData(accounts[0], ConstantValues.fullName)
                                fullName = connectionStatus
                            } catch (e: Exception) {

                            }
                            try {
                                jsonBody.put("Title", "Leave Request Approval")
                                // With the time string "A - B" built in submitRequest, the text
                                // reads "<name> Requesting you for Leave on A - B", using raw
                                // timestamps.
                                jsonBody.put("Message", "$fullName Requesting you for Leave on ${time}")
                                jsonBody.put("PayLoad", requestId)
                                jsonBody.put("NotificationType", "leave_request")
                                jsonBody.put("email", "$managerId_")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }

                        return jsonBody.toString().toByteArray()
                    }

                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): MutableMap<String, String> {
                        val headers: MutableMap<String, String> = HashMap()
                        if (activity != null) {
                            val accountManager = AccountManager.get(requireContext())
                            val accounts =
                                accountManager.getAccountsByType("com.obridex.sam")
                            var apiKey = ""
                            try {
                                val userData = accountManager.getUserData(accounts[0], xapiKey)
                                apiKey = userData
                            } catch (e: Exception) {
                                apiKey = ""
                            }
                            headers["X-AppApiKey"] = apiKey
                            return headers
                        }

                        return headers
                    }

                }



            gsonRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // If the fragment has detached, activity!! throws, the catch below swallows it, and no
            // notification is sent.
            AppSingleton.getInstance(activity!!)!!.addToRequestQueue(gsonRequest)
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Reuses the error-dialog layout to show a success message. OK closes the hosting activity,
     * and the cancel button only closes the dialog.
     */
    fun showSuccessDialog(message: String?, activity: Activity) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val sharedPreferences = activity.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        // The layout and its IDs are shared with the error dialog, so only the text views are
        // filled and the two buttons wired.
        dialog.setContentView(R.layout.custome_login_error_dialog)
        val tv_error_text = dialog.findViewById(R.id.tv_error_text) as TextView
        val tv_button_text = dialog.findViewById(R.id.tv_button_text) as TextView
        val rl_mc_ok_button = dialog.findViewById(R.id.rl_mc_create_button_) as RelativeLayout
        val rl_cancel_bt_dialog = dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout
        val errorMessage = message ?: ""
        val errorButtonText = "OK"
        tv_button_text.text = errorButtonText
        tv_error_text.text = errorMessage
        // OK dismisses the dialog and then finishes the fragment's activity.
        rl_mc_ok_button.setOnClickListener {
            dialog.dismiss()
            val i = Intent(activity, HomeScreen::class.java)
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // requireActivity() is used here rather than the activity parameter. It throws if the
            // fragment has detached before OK is tapped.
            requireActivity().finish()
        }
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
        }
        // Not cancelable, so Back and outside taps are ignored. Only the two buttons close it.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        try {
            // The dialog is not shown on a finishing activity. Any other exception from show() is
            // caught and printed.
            if (!activity.isFinishing) {
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Counts the text view up from 0 to number over four seconds. A negative number counts down,
     * and the text ends on number.
     */
    private fun startCountAnimation(number: Int, tv_: TextView) {
        val duration: Long = 4000;
        // The animator is started and not kept, so calls on the same view run side by side, and
        // the last frame written decides the text.
        val animator = ValueAnimator.ofInt(0, number)
        animator.duration = duration
        // The listener writes the current animated Int as text on every frame.
        animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            tv_!!.text = animation.animatedValue.toString()
        })
        animator.start()
    }

}
