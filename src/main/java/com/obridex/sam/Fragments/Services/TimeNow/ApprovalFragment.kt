/*
 * Shows pending punch-in and punch-out requests for a chosen date range and lets the user open one
 * in a detail dialog. onCreateView reads a session ID and CSRF token from the app's account, sets
 * both date fields to today and wires their pickers. It then fires one load at once, and the
 * generate button repeats that load. Each load POSTs to the pending-requests endpoint, parses the
 * reply with Gson and hands the list to settingAdapter. The request body is built at send time
 * from the two date fields, so dates picked after setup take effect on the next load.
 */
package com.obridex.sam.Fragments.Services.TimeNow

import android.accounts.AccountManager
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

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
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.Approval.ApprovalListItemAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.TimeNowApprovalItemClick
import com.obridex.sam.Models.Services.TimeNow.MissingPInPOut.GetPunchInAndOutRequestsModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class ApprovalFragment : Fragment() {
    lateinit var ll_start_date: LinearLayout
    lateinit var ll_end_date: LinearLayout
    lateinit var ll_generate: LinearLayout
    lateinit var rc_attendance_summary: RecyclerView
    lateinit var tv_start_date:TextView
    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Filled once in onCreateView from account user data, and empty when no account or value could
     * be read; every later load reuses these values.
     */
    var TOKEN: String = ""
    var sessionID: String = ""
    lateinit var tv_end_date:TextView
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.layout_timenow_approval_fragment, container,false)
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME,Context.MODE_PRIVATE)
        var mAccountManager = AccountManager.get(requireContext())
        try {
            var account =
                mAccountManager.getAccountsByType("com.obridex.sam")
            // Only the first account of this type is read; with none, indexing throws and the
            // catch below leaves both values empty.
            sessionID = mAccountManager.getUserData(account[0], ConstantValues.sessionId)
            TOKEN =  mAccountManager.getUserData(account[0], ConstantValues.csrfToken)
        }catch (e: Exception){
            sessionID = ""
            TOKEN = ""
        }
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)
        rc_attendance_summary = view.findViewById(R.id.rc_attendance_summary)
        ll_start_date = view.findViewById(R.id.ll_start_date)
        ll_end_date = view.findViewById(R.id.ll_end_date)
        ll_generate = view.findViewById(R.id.ll_generate)
        tv_start_date = view.findViewById(R.id.tv_start_date)
        tv_end_date = view.findViewById(R.id.tv_end_date)
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rc_attendance_summary.layoutManager = linearLayoutManager
        // Both date fields must already hold today's date before the first load, since getBody
        // reads them when the request is sent.
        startDateClic()
        endDateClic()
        gettingPendingPunchinPunchout(sessionID,TOKEN)
        generateDateClic()
        return view
    }


    private fun startDateClic() {
        tv_start_date.setText(ConstantFunctions.currentDate())
        val cal = Calendar.getInstance()
        // The listener writes the picked date into the same cal that the click handler reads.
        // Because of this, reopening the picker starts at the last chosen date rather than today.
        val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val myFormat = "dd/MM/yyyy"
            // Locale.US keeps the digits and separators as dd/MM/yyyy whatever the device locale.
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            tv_start_date.setText(sdf.format(cal.time))
            // Display Selected date in textbox
        }
        ll_start_date.setOnClickListener {
            // Month is zero-based in both Calendar and DatePickerDialog, so it passes through with
            // no adjustment.
            DatePickerDialog(requireActivity(),R.style.datepicker, dateSetListener,cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH)).show()
        }
    }

    private fun endDateClic() {
        tv_end_date.setText(ConstantFunctions.currentDate())
        val cal = Calendar.getInstance()
        // Works like the start-date picker, with its own Calendar, so the two fields are picked
        // independently.
        val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val myFormat = "dd/MM/yyyy"
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            tv_end_date.setText(sdf.format(cal.time))
            // Display Selected date in textbox
        }
        ll_end_date.setOnClickListener {
            DatePickerDialog(requireContext(),R.style.datepicker, dateSetListener,cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH)).show()
        }
    }

    private fun generateDateClic() {
        // Re-sends the request with the sessionID and TOKEN captured at creation; only the date
        // fields change between loads.
        ll_generate.setOnClickListener {
            gettingPendingPunchinPunchout(sessionID,TOKEN)
        }
    }
    /**
     * The spinner and the dimmed background stay visible until either the success listener or the
     * error listener hides them.
     */
    private fun gettingPendingPunchinPunchout(sessionID: String,token: String) {
        spin_kit.visibility = View.VISIBLE
        rl_bg.visibility = View.VISIBLE
        // The body argument is null, so the JSON is supplied instead by the getBody override
        // below.
        val postRequest: JsonObjectRequest = object : JsonObjectRequest(Method.POST, APIURLS.GetPendingPunchinPunchout, null,
            Response.Listener { response ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                // A reply is handled only when it holds both "StatusCode" and "Timestamp";
                // otherwise the spinner hides and nothing else is shown.
                if (response != null && response.toString().contains("StatusCode")) {
                    val jsonObject = JSONObject(response.toString())
                    if(jsonObject.toString().contains("Timestamp")){
                        val message: Any = jsonObject.get("ErrorMessage")
                        val statusCode = jsonObject.get("StatusCode")
                        val result = jsonObject.get("Result")
                        val prList: List<GetPunchInAndOutRequestsModel.Result>?
                        if (statusCode == 200) {
                            val model: GetPunchInAndOutRequestsModel.Base? =
                                Gson().fromJson(response.toString(), GetPunchInAndOutRequestsModel.Base::class.java)
                            prList = model?.result
                            // The reply may arrive after the fragment has left its activity; in
                            // that case the list is dropped.
                            if (prList != null && activity!=null){
                                settingAdapter(prList)
                            }
                        }else{
                            activity?.let { ConstantFunctions.showLoginErrorDialog(message.toString(), it) }
                        }
                    }
                }

            }, Response.ErrorListener {
                // Any network or HTTP failure ends here, with a short toast when an activity is
                // still attached.
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                activity?.let { Toast.makeText(it, "Unable to load requests", Toast.LENGTH_SHORT).show() }
            }){
            // Reads the token and email from the first account at send time. Email sits in its own
            // try, so a missing email still keeps the token. If the fragment is detached the body
            // is just "{}".
            override fun getBody(): ByteArray {
                val jsonname = JSONObject()
                if(activity!=null){
                    var token = ""
                    var email = ""
                    val sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
                    val mAccountManager = AccountManager.get(requireContext())
                    try {
                        val account = mAccountManager.getAccountsByType("com.obridex.sam")
                        token = mAccountManager.getUserData(account[0],ConstantValues.msToken)
                        try {
                            email = mAccountManager.getUserData(account[0], ConstantValues.EAMIL)
                        }catch (e: Exception){}
                    }catch (e: Exception){}
                    try {
                        jsonname.put("email",email)
                        jsonname.put("tocken",token)
                        // Both fields hold dd/MM/yyyy text from the pickers or currentDate, and
                        // they are converted by ConstantFunctions.convertToDDMMMYYYY before
                        // sending.
                        jsonname.put("startDate",ConstantFunctions.convertToDDMMMYYYY(tv_start_date.text.toString()))
                        jsonname.put("EndDate",ConstantFunctions.convertToDDMMMYYYY(tv_end_date.text.toString()))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                val requestBody = jsonname.toString()
                return requestBody.toByteArray(Charsets.UTF_8)
            }
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                if(activity!=null){
                    var xApiKey:String = ""
                    val mAccountManager = AccountManager.get(requireContext())
                    try {
                        val account = mAccountManager.getAccountsByType("com.obridex.sam")
                        xApiKey = mAccountManager.getUserData(account[0],ConstantValues.xapiKey)
                    }catch (e: Exception){

                    }
                    headers["X-AppApiKey"] = xApiKey
                    headers["SessionID"] = sessionID
                    headers["x-csrf-token"] = token
                }
                return headers
            }
        }
        // Timeout is 100000 ms with 0 retries, so a slow POST is not sent twice.
        postRequest.setRetryPolicy(
            DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
        )
        // The request goes on the app-wide queue from AppSingleton.
        activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(postRequest)
    }


    /**
     * Each load builds a new adapter and replaces the old one, so the list always shows only the
     * latest reply.
     */
    private fun settingAdapter(prList: List<GetPunchInAndOutRequestsModel.Result>){
        val approvalListItemAdapter =
            ApprovalListItemAdapter(requireActivity(),
                prList,
                object : TimeNowApprovalItemClick {
                    override fun onLongSingleItemClick(view: View?, pos: Int) {

                    }

                    override fun onApproveClick(
                        view: View?,
                        pos: Int,
                        et_comment: EditText
                    ) {

                    }

                    override fun onRejectClick(view: View?, pos: Int, et_comment: EditText) {

                    }

                    override fun onDetailClick(view: View?, pos: Int, et_comment: EditText) {
                        // pos indexes the same prList the adapter was built with, so the dialog
                        // shows the tapped row's model.
                        showDetailsDialog(prList.get(pos))
                    }

                    override fun onSingleItemClick(view: View?, pos: Int) {

                    }
                })
        rc_attendance_summary.adapter = approvalListItemAdapter
        approvalListItemAdapter.notifyDataSetChanged()
    }

    /**
     * Opens a titleless dialog over the list for one request. Approve, reject and cancel each just
     * close it.
     */
    private fun showDetailsDialog(model: GetPunchInAndOutRequestsModel.Result) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_layout_popup_timenow_approval_item)
        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        var tv_title_text = dialog.findViewById<TextView>(R.id.tv_title_text)
        val tv_shift_in = dialog.findViewById<TextView>(R.id.tv_shift_in)
        val tv_shift_out = dialog.findViewById<TextView>(R.id.tv_shift_out)
        val tv_reason = dialog.findViewById<TextView>(R.id.tv_reason)
        val tv_remark = dialog.findViewById<TextView>(R.id.tv_remark)
        val et_comment = dialog.findViewById<EditText>(R.id.et_comment)
        val rl_approve = dialog.findViewById<RelativeLayout>(R.id.rl_approve)
        val rl_reject = dialog.findViewById<RelativeLayout>(R.id.rl_reject)
        val rc_attached_files = dialog.findViewById<RecyclerView>(R.id.rc_attached_files)
        // Attached files are laid out three rows high and scroll sideways.
        val gridLayoutManager = GridLayoutManager(activity,3,RecyclerView.HORIZONTAL, false)
        rc_attached_files.layoutManager = gridLayoutManager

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
        // A transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem
        val displayMetrics = resources.displayMetrics
        // The size is taken from the screen, for example 1080 by 2340 pixels gives 972 by 1872 for
        // the dialog.
        val Screen_Width = (displayMetrics.widthPixels * 0.9).toInt()
        val Screen_Height = (displayMetrics.heightPixels * 0.8).toInt()
        // setLayout is called before show so that the dialog opens at this size from the start.
        dialog.getWindow()!!.setLayout(Screen_Width, Screen_Height)
        dialog.show()
    }
}
