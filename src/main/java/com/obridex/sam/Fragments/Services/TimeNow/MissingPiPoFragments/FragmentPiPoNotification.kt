/*
 * Lets the user pick a start and end date, posts them to the punch-in/punch-out history endpoint,
 * lists the returned records and opens a detail dialog for a tapped record. onCreateView reads the
 * session id and csrf token from the first account of the app's type, binds the views and wires
 * the two date pickers and the generate button. Pressing generate calls gettingPIPOHistory. It
 * queues a Volley POST; a status of 200 goes to settingAdapter, any other status shows an error
 * dialog, and a network error shows the API-not-found panel. The two date TextViews are shared
 * state, because the request body reads their text when Volley builds it.
 */
package com.obridex.sam.Fragments.Services.TimeNow.MissingPiPoFragments

import android.accounts.AccountManager
import android.app.DatePickerDialog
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

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.RetryPolicy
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

class FragmentPiPoNotification : Fragment() {

    /**
     * Shown together with spin_kit as a loading overlay while a request is pending, and hidden
     * again by both the success and the error listener.
     */
    lateinit var rl_bg: RelativeLayout
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Filled once in onCreateView and sent as request headers; both stay empty when no account of
     * the app's type exists.
     */
    var sessionID :String = ""
    var TOKEN :String = ""

    lateinit var spin_kit :SpinKitView
    lateinit var rc_pipo_history :RecyclerView
    lateinit var ll_start_date:LinearLayout
    lateinit var ll_end_date:LinearLayout
    lateinit var ll_generate:LinearLayout

    /**
     * Each holds the displayed date, first from ConstantFunctions.currentDateMMM() and later in
     * dd-MMM-yyyy form after a pick. This text, not a separate field, is what the request body
     * sends.
     */
    lateinit var tv_start_date: TextView
    lateinit var tv_end_date: TextView

    /**
     * ll_data_not_found is shown only after a successful response that yields no records;
     * ll_api_not_found is shown by the Volley error listener and hidden before each new request.
     */
    lateinit var ll_data_not_found:LinearLayout
    lateinit var ll_api_not_found:LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val accountManager: AccountManager? = AccountManager.get(requireContext())
        try {
            // Only the first account of this type is used. If there is none, get(0) throws and the
            // empty catch leaves sessionID and TOKEN empty.
            accountManager?.getAccountsByType("com.obridex.sam")?.get(0)?.let { account->
                sessionID = accountManager.getUserData(account, ConstantValues.sessionId)
                TOKEN =accountManager.getUserData(account,ConstantValues.csrfToken)
            }
        }catch (e:Exception){

        }

        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        val view = inflater.inflate(R.layout.layout_pipo_history_fragment, container, false)
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)
        rc_pipo_history = view.findViewById(R.id.rc_pipo_history)

        ll_start_date = view.findViewById(R.id.ll_start_date)
        ll_end_date = view.findViewById(R.id.ll_end_date)
        ll_generate = view.findViewById(R.id.ll_generate)
        tv_start_date = view.findViewById(R.id.tv_start_date)
        tv_end_date = view.findViewById(R.id.tv_end_date)

        ll_data_not_found = view.findViewById(R.id.ll_data_not_found)
        ll_api_not_found = view.findViewById(R.id.ll_api_not_found)

        // Vertical list of history rows; the adapter is attached later by settingAdapter.
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rc_pipo_history.layoutManager = layoutManager

        // Runs only while the fragment is attached, so the API-not-found panel starts hidden.
        activity?.let {
            ll_api_not_found.visibility = View.GONE
        }

        // These must run after the findViewById calls above, since they set text and click
        // listeners on the bound views.
        startDateClic()
        endDateClic()
        generateDateClic()

        return view
    }

    /**
     * The request body is built from the date TextViews and the headers from the sessionID and
     * TOKEN fields, at the moment Volley calls getBody and getHeaders. The startDate and endDate
     * arguments are not read inside this method.
     */
    private fun gettingPIPOHistory(sessionID:String, TOKEN:String, startDate:String, endDate:String){
        try {
            // Loading state goes on and any earlier failure panel is cleared before the request is
            // built.
            spin_kit.visibility=View.VISIBLE
            rl_bg.visibility=View.VISIBLE
            ll_api_not_found.visibility=View.GONE
            val url = APIURLS.GetPunchInAndOutHistory

            // An anonymous subclass is used so the body and headers can be overridden; the
            // jsonRequest argument is null because getBody supplies the payload.
            val requestsTAEndPoint: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST,
                url,
                null,
                Response.Listener { response ->
                    spin_kit.visibility=View.GONE
                    rl_bg.visibility=View.GONE
                    // Holds the response's ErrorMessage so it can serve as dialog text when the
                    // error body carries no nested message.
                    var responseCode : Any? =null
                    if(response==null){
                        return@Listener
                    }
                    // Only responses whose text contains both "StatusCode" and "Timestamp" are
                    // handled. Any other response just hides the loading overlay and leaves the
                    // list as it was.
                    if(response.toString().contains("StatusCode")){
                        val jsonObject = JSONObject(response.toString())
                        if(jsonObject.toString().contains("Timestamp")) {
                            responseCode = jsonObject["ErrorMessage"]
                            // Compares the parsed value with the Int 200 by equals. A numeric 200
                            // parsed as an Integer matches, while a string "200" would fall into
                            // the error branch.
                            if (jsonObject["StatusCode"] == 200) {
                                val base =
                                    Gson().fromJson(response.toString(), GetPunchInAndOutHistoryModel.Base::class.java)
                                val prList = base?.result
                                // A null result leaves the current list untouched, and the
                                // activity check keeps settingAdapter from calling requireActivity
                                // after the fragment has detached.
                                if (prList != null && activity != null) {
                                    settingAdapter(prList)
                                }
                            } else {
                                // For a non-200 status the same JSON is parsed again as an error
                                // model to look for a nested message.
                                activity?.let {
                                    val base = Gson().fromJson(response.toString(), ErrorModel.Base::class.java)

                                    view?.let {
                                        // The error dialog is only shown while this screen has window focus
                                        var hasFocus = false
                                        for (v1 in (it as ViewGroup).children) {
                                            if (v1.hasWindowFocus()) {
                                                hasFocus = true
                                                break
                                            }
                                        }
                                        // The nested result.error.message.value is preferred. If
                                        // result is absent, the top-level ErrorMessage captured
                                        // above is shown instead.
                                        if (base.result != null) {
                                            if (hasFocus) {
                                                base?.result?.error?.message?.value?.let { message ->
                                                    ConstantFunctions.showLoginErrorDialog(
                                                        message,
                                                        requireActivity()
                                                    )
                                                }
                                            }

                                        }else{
                                            if (hasFocus) {
                                                ConstantFunctions.showLoginErrorDialog(
                                                    responseCode.toString(),
                                                    requireActivity()
                                                )
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }


                },
                Response.ErrorListener {
                    // On a network or HTTP failure the loading overlay is hidden and the
                    // API-not-found panel is shown; the list already on screen is not cleared.
                    spin_kit.visibility=View.GONE
                    rl_bg.visibility=View.GONE
                    ll_api_not_found.visibility=View.VISIBLE
                }
            ){
                // Built at send time. If the fragment is detached by then, activity is null and
                // the body is just an empty JSON object.
                override fun getBody(): ByteArray {
                    var email =""
                    var tocken =""
                    val params2 = JSONObject()
                    activity?.let {
                        val accountManager: AccountManager? = AccountManager.get(requireContext())
                        try {
                            // Any failure here, such as having no account, leaves email and tocken
                            // as empty strings, and the body is still sent.
                            accountManager?.getAccountsByType("com.obridex.sam")?.get(0)?.let { account->
                                tocken =accountManager.getUserData(account,ConstantValues.msToken)

                                // The email lookup has its own catch, so a failure there keeps the
                                // token that was already read.
                                try {
                                    email =accountManager.getUserData(account,ConstantValues.EAMIL)
                                }catch (e:Exception){

                                }
                            }
                        }catch (e:Exception){

                        }
                        try {
                            params2.put("email", email)
                            params2.put("tocken", tocken)
                            // The dates go out exactly as displayed, either in currentDateMMM()'s
                            // form or in dd-MMM-yyyy after a pick.
                            params2.put("startDate", tv_start_date.text.toString())
                            params2.put("EndDate", tv_end_date.text.toString())
                        }catch (e1:JSONException){
                            e1.printStackTrace()
                        }
                    }
                    return params2.toString().toByteArray(Charsets.UTF_8)
                }

                // X-AppApiKey is read from the account on every call; it is sent empty if the
                // lookup fails. SessionID and x-csrf-token come from the fields set in
                // onCreateView.
                override fun getHeaders(): MutableMap<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    val accountManager: AccountManager? = AccountManager.get(requireContext())
                    var xapiKey=""
                    try {
                        accountManager?.getAccountsByType("com.obridex.sam")?.get(0)?.let { account ->
                            xapiKey = accountManager.getUserData(account, ConstantValues.xapiKey)
                        }
                    }catch (e:Exception){

                    }
                    params["X-AppApiKey"] = xapiKey
                    params["SessionID"] = sessionID
                    params["x-csrf-token"] = TOKEN
                    return params
                }
            }

            // With 100000 ms, 0 retries and a multiplier of 1, the request gets a single attempt
            // that waits up to 100 seconds before the error listener runs.
            val socketTimeout = 100000
            val policy: RetryPolicy = DefaultRetryPolicy(socketTimeout, 0, 1f)
            requestsTAEndPoint.retryPolicy = policy
            // If activity is null, the `!!` throws. The outer catch prints the exception and the
            // request is never queued.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(requestsTAEndPoint)
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * A null list does nothing. Otherwise nulls are removed and a new adapter replaces any earlier
     * one, so each generate press shows only the latest results.
     */
    private fun settingAdapter(responseList: List<GetPunchInAndOutHistoryModel.Result?>?) {

        responseList?.let { prList ->
            val items = prList.filterNotNull()
            val customListItemClick = object :CustomListItemClick{
                override fun onSingleItemClick(v: View?, position: Int) {

                    // The position indexes the same list the adapter was given, with null
                    // elements already removed.
                    showDetailsDialog(items[position])


                }

                override fun onLongSingleItemClick(v: View?, position: Int) {
                }

                override fun onSingleItemClickGRN(
                    v: View?,
                    position: Int,
                    prList: List<POListByUserModel.Results>
                ) {
                }
            }
            val adapter = MissingPIPOHistoryAdapter(requireActivity(), items, customListItemClick)
            rc_pipo_history.adapter = adapter
            adapter.notifyDataSetChanged()
            // For example, a result of three null elements filters to an empty list, so the
            // not-found panel becomes visible over an empty list.
            ll_data_not_found.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }

    }

    /**
     * Fills a no-title popup with one record's fields and colours the punch and status views to
     * match their values.
     */
    private fun showDetailsDialog(item: GetPunchInAndOutHistoryModel.Result){
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_layout_popup_pipo_history_item)
        val rl_cancel_bt_dialog:RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)

        val tv_shift_timing :TextView = dialog.findViewById(R.id.tv_shift_timing)
        val tv_tag1:TextView = dialog.findViewById(R.id.tv_tag1)
        val tv_tag2:TextView = dialog.findViewById(R.id.tv_tag2)
        val view_pipo_history_status:View = dialog.findViewById(R.id.view_pipo_history_status)
        val tv_pipo_history_status:TextView = dialog.findViewById(R.id.tv_pipo_history_status)
        val view_pipo_puchn_in_circle:View = dialog.findViewById(R.id.view_pipo_puchn_in_circle)
        val tv_punch_in_date_or_missing:TextView = dialog.findViewById(R.id.tv_punch_in_date_or_missing)
        val view_pipo_puchn_out_circle:View = dialog.findViewById(R.id.view_pipo_puchn_out_circle)
        val tv_punch_out_date_or_missing:TextView = dialog.findViewById(R.id.tv_punch_out_date_or_missing)
        val tv_date:TextView = dialog.findViewById(R.id.tv_date)
        val tv_reason:TextView = dialog.findViewById(R.id.tv_reason)
        val tv_remark:TextView = dialog.findViewById(R.id.tv_remark)
        val tv_comment:TextView = dialog.findViewById(R.id.tv_comment)
        val rc_attached_files:RecyclerView = dialog.findViewById(R.id.rc_attached_files)

        // The empty initial values are replaced at once by the item's fields, any of which may be
        // null.
        var shift_timing: String? =""
        var punch_in: String? =""
        var punch_out: String? =""
        var status: String? =""
        var date: String? =""
        var reason: String? =""
        var remark: String? =""
        var attachment: String? =""

        shift_timing =item.shiftTiming
        punch_in =item.punch_in
        punch_out =item.punch_out
        status =item.workFlowstatus
        date =item.date
        reason =item.workFlowsRemarks
        remark =item.remarks
        attachment =item.attachment

        // A non-null but empty punch-in is shown as "Missing" in red with its marker circle
        // visible, and a non-empty one is shown in blue. A null value skips both branches and is
        // displayed as empty text.
        punch_in?.let {
            if (it.isEmpty()) {
                view_pipo_puchn_in_circle.visibility = View.VISIBLE
                tv_punch_in_date_or_missing.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                punch_in ="Missing"
            } else {
                view_pipo_puchn_in_circle.visibility = View.GONE
                tv_punch_in_date_or_missing.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))
            }
        }

        punch_out?.let {
            if (it.isEmpty()) {
                view_pipo_puchn_out_circle.visibility = View.VISIBLE
                tv_punch_out_date_or_missing.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                punch_out ="Missing"
            } else {
                view_pipo_puchn_out_circle.visibility = View.GONE
                tv_punch_out_date_or_missing.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))
            }
        }

         // The check ignores case and is null-safe, so only "Cancelled" or "Rejected" turn red.
         // Every other status, including null, is coloured green.
         if (status.equals("Cancelled", true) || status.equals("Rejected", true)) {
            view_pipo_history_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            tv_pipo_history_status.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
        } else {
            view_pipo_history_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_pipo_history_status.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
        }

        tv_shift_timing.text =shift_timing
        tv_pipo_history_status.text =status
        tv_punch_in_date_or_missing.text =punch_in
        tv_punch_out_date_or_missing.text =punch_out
        tv_date.text =date
        tv_reason.text =reason
        tv_remark.text =remark
        // The attachment value is what fills the comment TextView.
        tv_comment.text =attachment

        // Three rows that scroll horizontally; no adapter is set on this list here.
        val layoutManager = GridLayoutManager(activity, 3, RecyclerView.HORIZONTAL, false)
        rc_attached_files.layoutManager = layoutManager

        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem
        // The popup takes 90% of the screen width and 80% of its height; for example, a 1080 by
        // 2000 pixel screen gives 972 by 1600.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.80).toInt()
        dialog.window!!.setLayout(width, height)
        dialog.show()

    }

    /**
     * The Calendar outlives each picker, so reopening the picker starts on the last chosen date.
     * Before any pick it starts on today, while the text comes from currentDateMMM().
     */
    private fun startDateClic(){
        tv_start_date.text = ConstantFunctions.currentDateMMM()
        val calendartStartDate = Calendar.getInstance()
        val startDateListener =
            DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                calendartStartDate[Calendar.YEAR] = year
                calendartStartDate[Calendar.MONTH] = month
                calendartStartDate[Calendar.DAY_OF_MONTH] = dayOfMonth
                // Locale.US keeps the month abbreviation in English whatever the device locale is,
                // so the text sent in the body has a fixed form.
                val fdate = "dd-MMM-yyyy"
                val sdfe = SimpleDateFormat(fdate, Locale.US)
                tv_start_date.text =sdfe.format(calendartStartDate.time)

            }

        ll_start_date.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                requireActivity(),
                R.style.datepicker,
                startDateListener,
                calendartStartDate[Calendar.YEAR],
                calendartStartDate[Calendar.MONTH],
                calendartStartDate[Calendar.DAY_OF_MONTH]

            )
            // Dates after the current moment cannot be picked.
            val dayNow = System.currentTimeMillis()
            datePickerDialog.datePicker.maxDate =dayNow
            datePickerDialog.show()

        }

    }

    /**
     * Works the same way as startDateClic, but with its own Calendar, so the two pickers remember
     * their choices separately.
     */
    private fun endDateClic(){
        tv_end_date.text = ConstantFunctions.currentDateMMM()
        val calendartEndDate = Calendar.getInstance()
        val endDateListener =
            DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                calendartEndDate[Calendar.YEAR] = year
                calendartEndDate[Calendar.MONTH] = month
                calendartEndDate[Calendar.DAY_OF_MONTH] = dayOfMonth
                val fdate = "dd-MMM-yyyy"
                val sdfe = SimpleDateFormat(fdate, Locale.US)
                tv_end_date.text =sdfe.format(calendartEndDate.time)
            }

        ll_end_date.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                requireContext(),
                R.style.datepicker,
                endDateListener,
                calendartEndDate[Calendar.YEAR],
                calendartEndDate[Calendar.MONTH],
                calendartEndDate[Calendar.DAY_OF_MONTH]
            )
            val dayNow = System.currentTimeMillis()
            datePickerDialog.datePicker.maxDate =dayNow
            datePickerDialog.show()

        }

    }




    /**
     * The click is ignored while the fragment is detached; otherwise it fetches history for the
     * dates currently shown.
     */
    private fun generateDateClic(){
        ll_generate.setOnClickListener {
            activity?.let {
                gettingPIPOHistory(sessionID, TOKEN, tv_start_date.text.toString(), tv_end_date.text.toString())
            }
        }

    }
}
