/*
 * Shows a screen where the user picks a start and an end date and browses a list of records, each
 * carrying punch-in, punch-out, status and remark fields, that are loaded from the server; tapping
 * a record opens a detail dialog. onCreateView reads the session ID and CSRF token from the first
 * account of type "com.obridex.sam", binds the views and wires two date pickers that write the
 * chosen dates into tv_start_date and tv_end_date. gettingPIPOHistory posts a Volley request: its
 * body takes its dates from those two text views, and its headers carry the session values passed
 * in. A status 200 reply fills rc_pipo_history through settingAdapter, and any other reply or a
 * network error shows a dialog. settingAdapter's click listener calls showDetailsDialog with the
 * tapped record.
 */
package com.obridex.sam.Fragments.Services.TimeNow.AttendanceCorrenctFragments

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
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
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
 * All lateinit view fields are assigned in onCreateView, so any method that touches them before
 * the view is created throws UninitializedPropertyAccessException.
 */
class FragmentACNotification : Fragment() {

    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView
    /**
     * Filled in onCreateView from the account's csrfToken entry and left empty if that lookup
     * fails.
     */
    var TOKEN: String = ""
    /**
     * Filled in onCreateView from the account's sessionId entry and left empty if that lookup
     * fails.
     */
    var sessionID: String = ""
    private lateinit var sharedPreferences: SharedPreferences
    lateinit var ll_start_date: LinearLayout
    lateinit var ll_end_date: LinearLayout
    lateinit var ll_generate: LinearLayout
    lateinit var tv_start_date: TextView
    lateinit var tv_end_date: TextView
    lateinit var ll_data_not_found: LinearLayout
    lateinit var ll_api_not_found: LinearLayout
    lateinit var rc_pipo_history: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        sharedPreferences = requireActivity().getSharedPreferences(
            Prefs.PREF_NAME, Context.MODE_PRIVATE
        )

        // If no account of this type exists, [0] throws and the exception is dropped. sessionID
        // and TOKEN then stay empty.
        try {
            val accountManager: AccountManager = AccountManager.get(requireContext())
            val account = accountManager.getAccountsByType("com.obridex.sam")[0]
            // getUserData returns a platform type, so a missing key makes this non-null assignment
            // throw inside the try. A missing sessionId leaves both values empty, and a missing
            // csrfToken alone leaves sessionID set and TOKEN empty.
            sessionID =
                accountManager.getUserData(account, ConstantValues.sessionId)
            TOKEN =
                accountManager.getUserData(account, ConstantValues.csrfToken)
        } catch (e: Exception) {

        }
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        val rootView = inflater.inflate(R.layout.layout_pipo_history_fragment, container, false)

        rl_bg = rootView.findViewById(R.id.rl_bg)
        spin_kit = rootView.findViewById(R.id.spin_kit)
        rc_pipo_history = rootView.findViewById(R.id.rc_pipo_history)
        ll_start_date = rootView.findViewById(R.id.ll_start_date)
        ll_end_date = rootView.findViewById(R.id.ll_end_date)
        ll_generate = rootView.findViewById(R.id.ll_generate)
        tv_start_date = rootView.findViewById(R.id.tv_start_date)
        tv_end_date = rootView.findViewById(R.id.tv_end_date)

        ll_data_not_found = rootView.findViewById(R.id.ll_data_not_found)
        ll_api_not_found = rootView.findViewById(R.id.ll_api_not_found)

        // A vertical, non-reversed list, so records appear top to bottom in the order the adapter
        // receives them.
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rc_pipo_history.layoutManager = layoutManager

        ll_api_not_found.visibility = View.VISIBLE

        // These must run after the findViewById calls above, because they write the initial dates
        // straight into tv_start_date and tv_end_date and attach listeners to the date layouts.
        startDateClic()
        endDateClick()
        generateDateClic()

        return rootView
    }

    private fun gettingPIPOHistory(sessionId: String, token: String, startDate: String, endDate: String) {
        try {
            // The spinner and overlay stay visible until either the success listener or the error
            // listener hides them.
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE

            val url = APIURLS.GetPunchInAndOutHistory

            // The body argument is null here, so the getBody override below supplies the whole
            // request body.
            val jsonRequest = object : JsonObjectRequest(Method.POST, url, null,
                Response.Listener<JSONObject> { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE

                    // Only replies whose text contains both "StatusCode" and "Timestamp" are
                    // handled. Any other reply just hides the spinner and leaves the list and
                    // panels as they were.
                    if (response != null && response.toString().contains("StatusCode")) {
                        val jsonObject = JSONObject(response.toString())
                        if (jsonObject.toString().contains("Timestamp")) {
                            // Both keys are read with JSONObject.get, so each one has to be
                            // present in a reply that passes the checks above.
                            val error = jsonObject["ErrorMessage"]
                            val statusCode = jsonObject["StatusCode"]
                            // statusCode is an untyped value, so this matches only when the JSON
                            // number parses as the integer 200. A string "200" or the number 200.0
                            // falls through to the error branch.
                            if (statusCode == 200) {
                                val model = Gson().fromJson(
                                    response.toString(),
                                    GetPunchInAndOutHistoryModel.Base::class.java
                                )

                                // This is true only when result is non-null and empty. A null
                                // result takes the else branch, which hides the not-found panel,
                                // while the let skips settingAdapter, so the previous list stays
                                // on screen.
                                val isBoolean = model?.result?.isEmpty() == true
                                if (isBoolean) {
                                    ll_data_not_found.visibility = View.VISIBLE
                                } else {
                                    ll_data_not_found.visibility = View.GONE
                                    model?.result?.let {
                                        settingAdapter(
                                            it
                                        )
                                    }
                                }
                            } else {
                                if (requireActivity() != null) {
                                    val model = Gson().fromJson(
                                        response.toString(),
                                        ErrorModel.Base::class.java
                                    )

                                    view?.let {
                                        // Only show the error while this screen has window focus
                                        if ((it as ViewGroup).children.any { it.hasWindowFocus() }) {

                                            // With no nested result, the top-level ErrorMessage
                                            // text is shown. Otherwise the nested message value is
                                            // shown, and nothing appears if any link in that chain
                                            // is null.
                                            if (model.result == null) {
                                                ConstantFunctions.showLoginErrorDialog(
                                                    error.toString(),
                                                    requireActivity()
                                                )
                                            } else {
                                                model?.result?.error?.message?.value?.let { message ->
                                                    ConstantFunctions.showLoginErrorDialog(
                                                        message,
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
                },
                Response.ErrorListener { error ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    // The check keeps requireActivity from throwing when the reply arrives after
                    // the fragment has lost its view or activity.
                    if (view != null && activity != null) {
                        ConstantFunctions.showLoginErrorDialog(
                            error.message ?: error.toString(),
                            requireActivity()
                        )
                    }
                }) {


                // The body is built when Volley asks for it, so the dates are whatever
                // tv_start_date and tv_end_date hold at that moment. The key names are sent
                // exactly as written.
                override fun getBody(): ByteArray {
                    var tocken = ""
                    var email = ""
                    var jsonObject = JSONObject()
                    // When the fragment is detached, no lookup is done and the body is just "{}".
                    if (activity != null) {
                        val accountManager: AccountManager = AccountManager.get(requireContext())
                        try {
                            val account = accountManager.getAccountsByType("com.obridex.sam")[0]
                            tocken =
                                accountManager.getUserData(account, ConstantValues.msToken)
                            // The nested try lets a missing email entry leave email empty while
                            // keeping tocken. A missing account or msToken entry leaves both
                            // empty.
                            try {
                                email =
                                    accountManager.getUserData(account, ConstantValues.EAMIL)
                            } catch (e: Exception) {
                            }
                        } catch (e: Exception) {
                        }

                        try {
                            jsonObject.put("email", email)
                            jsonObject.put("tocken", tocken)

                            jsonObject.put("startDate", tv_start_date.text.toString())
                            jsonObject.put("EndDate", tv_end_date.text.toString())


                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    return jsonObject.toString().toByteArray()
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): MutableMap<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    val accountManager: AccountManager = AccountManager.get(requireContext())
                    var appKey = ""
                    try {
                        val account = accountManager.getAccountsByType("com.obridex.sam")[0]
                        // If the account or its xapiKey entry is missing, the header is sent with
                        // an empty value.
                        appKey = accountManager.getUserData(account, ConstantValues.xapiKey)

                    } catch (e: Exception) {

                    }
                    params["X-AppApiKey"] = appKey
                    // These two headers come from the method's arguments, not from the sessionID
                    // and TOKEN fields.
                    params["SessionID"] = sessionId
                    params["x-csrf-token"] = token
                    return params
                }
            }


            // A 100000 ms timeout with zero retries, so each call makes exactly one attempt, and
            // the backoff multiplier never comes into play.
            jsonRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )

            // activity!! throws if the fragment is detached. The outer catch then only prints the
            // stack trace, and no request is queued.
            AppSingleton.getInstance(activity!!).addToRequestQueue(jsonRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A new adapter is built on every call and replaces whatever adapter rc_pipo_history had
     * before.
     */
    private fun settingAdapter(prList: List<GetPunchInAndOutHistoryModel.Result>) {
        val new_service_list_adapter: RecyclerView.Adapter<*>
        prList.let {
            new_service_list_adapter = MissingPIPOHistoryAdapter(requireActivity(),
                it, object : CustomListItemClick {
                    override fun onSingleItemClick(view: View?, position: Int) {
                        // position indexes the same list that was handed to the adapter, so a tap
                        // on row 2 opens the dialog for prList[2].
                        showDetailsDialog(it[position])
                    }

                    override fun onLongSingleItemClick(view: View?, position: Int) {

                    }

                    override fun onSingleItemClickGRN(
                        view: View?,
                        position: Int,
                        listOfPOList: List<POListByUserModel.Results>?
                    ) {
                    }
                })
            rc_pipo_history.adapter = new_service_list_adapter
            new_service_list_adapter.notifyDataSetChanged()

        }
    }

    private fun showDetailsDialog(item: GetPunchInAndOutHistoryModel.Result) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_layout_popup_pipo_history_item)
        val rl_cancel = dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout
        val tv_shift_timing = dialog.findViewById(R.id.tv_shift_timing) as TextView
        val tv_tag1 = dialog.findViewById(R.id.tv_tag1) as TextView
        val tv_tag2 = dialog.findViewById(R.id.tv_tag2) as TextView
        val view_pipo_history_status = dialog.findViewById(R.id.view_pipo_history_status) as View
        val tv_pipo_history_status = dialog.findViewById(R.id.tv_pipo_history_status) as TextView
        val view_pipo_puchn_in_circle = dialog.findViewById(R.id.view_pipo_puchn_in_circle) as View
        val tv_punch_in = dialog.findViewById(R.id.tv_punch_in_date_or_missing) as TextView
        val view_pipo_puchn_out_circle = dialog.findViewById(R.id.view_pipo_puchn_out_circle) as View
        val tv_punch_out = dialog.findViewById(R.id.tv_punch_out_date_or_missing) as TextView
        val tv_date = dialog.findViewById(R.id.tv_date) as TextView
        val tv_reason = dialog.findViewById(R.id.tv_reason) as TextView
        val tv_remark = dialog.findViewById(R.id.tv_remark) as TextView
        val tv_comment = dialog.findViewById(R.id.tv_comment) as TextView
        val rc_attached_files = dialog.findViewById(R.id.rc_attached_files) as RecyclerView


        var shift_timing = item.shiftTiming
        var punch_in = item.punch_in
        var punch_out = item.punch_out
        var workFlowstatus = item.workFlowstatus
        var date = item.date
        val workFlowsRemarks = item.workFlowsRemarks
        val remarks = item.remarks
        val attachment = item.attachment

        // An empty punch-in shows the red circle and red text and replaces the value with
        // "Missing". A non-empty one hides the circle and uses blue. A null value runs neither
        // branch, so the text view's colour is left unchanged and its text is set to null.
        punch_in?.let {
            if (it.isEmpty()) {
                view_pipo_puchn_in_circle.visibility = View.VISIBLE
                tv_punch_in.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_red_2
                    )
                )
                punch_in = "Missing"
            } else {
                view_pipo_puchn_in_circle.visibility = View.GONE
                tv_punch_in.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_blue
                    )
                )
            }
        }
        // Same rule as punch-in, applied to the punch-out circle and text.
        punch_out?.let {
            if (it.isEmpty()) {
                view_pipo_puchn_out_circle.visibility = View.VISIBLE
                tv_punch_out.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_red_2
                    )
                )
                punch_out = "Missing"
            } else {
                view_pipo_puchn_out_circle.visibility = View.GONE
                tv_punch_out.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_blue
                    )
                )
            }
        }

        // The match ignores case, so "CANCELLED" or "rejected" both turn the status tint and text
        // red. Any other value gets green.
        if (workFlowstatus.equals("Cancelled", ignoreCase = true) || workFlowstatus.equals(
                "Rejected",
                ignoreCase = true
            )
        ) {
            view_pipo_history_status.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_red_2
                )
            )
            tv_pipo_history_status.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_red_2
                )
            )
        } else {
            view_pipo_history_status.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_green
                )
            )
            tv_pipo_history_status.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_green
                )
            )
        }

        tv_shift_timing.text = shift_timing
        tv_pipo_history_status.text = workFlowstatus
        tv_punch_in.text = punch_in
        tv_punch_out.text = punch_out
        tv_date.text = date
        tv_reason.text = workFlowsRemarks
        tv_remark.text = remarks
        tv_comment.text = attachment

        // In a horizontal GridLayoutManager the span count sets the rows, so attached files are
        // laid out in 3 rows that scroll sideways.
        rc_attached_files.layoutManager = GridLayoutManager(activity, 3, GridLayoutManager.HORIZONTAL, false)


        rl_cancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem
        // The dialog takes 90% of the screen width and 80% of its height. For example, a 1080 x
        // 2400 px display gives a 972 x 1920 px dialog, with toInt truncating any fraction.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.80).toInt()
        dialog.window!!.setLayout(width, height)
        dialog.show()

    }

    private fun startDateClic() {

        // The label starts with ConstantFunctions.currentDate(), and its format can differ from
        // the dd-MMM-yyyy that a pick writes.
        tv_start_date.text = ConstantFunctions.currentDate().toString()

        // This calendar starts at today and is updated on each pick, so reopening the picker
        // starts on the last chosen date.
        val calendar = Calendar.getInstance()
        var startDate: OnDateSetListener = object : OnDateSetListener {
            override fun onDateSet(
                view: DatePicker?,
                year: Int,
                monthOfYear: Int,
                dayOfMonth: Int
            ) {
                // Both DatePicker and Calendar count months from 0, so monthOfYear is stored
                // without any adjustment.
                calendar[Calendar.YEAR] = year
                calendar[Calendar.MONTH] = monthOfYear
                calendar[Calendar.DAY_OF_MONTH] = dayOfMonth

                // With Locale.US, month index 2 and day 5 format as "05-Mar-" followed by the
                // four-digit year.
                val myFormat = "dd-MMM-yyyy"
                val dateFormat = SimpleDateFormat(myFormat, Locale.US)
                tv_start_date.text = dateFormat.format(calendar.time)
            }
        }
        // A new DatePickerDialog is created on each tap, seeded from the calendar's current
        // fields.
        ll_start_date.setOnClickListener(View.OnClickListener {
            DatePickerDialog(
                requireActivity(), R.style.datepicker,
                startDate,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            ).show()
        })
    }

    private fun endDateClick() {

        // The end date starts from the same currentDate() value as the start date, so both cover a
        // single day until the user changes one of them.
        tv_end_date.text = ConstantFunctions.currentDate().toString()

        // The end picker has its own calendar, so choosing an end date never moves the start
        // picker's starting date.
        val calendar1 = Calendar.getInstance()
        var endDate: OnDateSetListener = object : OnDateSetListener {
            override fun onDateSet(
                view: DatePicker?,
                year: Int,
                monthOfYear: Int,
                dayOfMonth: Int
            ) {
                calendar1[Calendar.YEAR] = year
                calendar1[Calendar.MONTH] = monthOfYear
                calendar1[Calendar.DAY_OF_MONTH] = dayOfMonth

                val myFormat = "dd-MMM-yyyy"
                val dateFormat = SimpleDateFormat(myFormat, Locale.US)
                // The same dd-MMM-yyyy format as the start date, so both text views send matching
                // formats in the request body once a date is picked.
                tv_end_date.text = dateFormat.format(calendar1.time)
            }
        }
        ll_end_date.setOnClickListener(View.OnClickListener {
            DatePickerDialog(
                requireContext(), R.style.datepicker,
                endDate,
                calendar1[Calendar.YEAR],
                calendar1[Calendar.MONTH],
                calendar1[Calendar.DAY_OF_MONTH]
            ).show()
        })
    }

    private fun generateDateClic() {
        ll_generate.setOnClickListener {
        }
    }


}
