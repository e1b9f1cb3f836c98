/*
 * Shows a form for requesting a document. Two GET requests load the document types and the request
 * reasons. Each load preselects its first entry into a text view and a selected code, and tapping
 * either row then opens a searchable dialog that replaces that choice. The chosen codes are kept
 * in selectedDocument and selectedReason, which start as "1" and are read when the submit button
 * posts the request. onCreateView binds the views first, then starts both loads and wires the
 * clear and submit buttons. The list rows get click listeners only after their load succeeds, and
 * all three network calls send the same account-based headers and share one loading overlay.
 */
package com.obridex.sam.Fragments.Services.HRDashboard.DocumentRequestedFragment

import android.accounts.AccountManager
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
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

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.DocumentRequest.DocumentListAdapter
import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.DocumentRequest.ReasonsListAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClickGeneric
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.HR.DocumentRequest.GenerateRequest.ReasonsListModel
import com.obridex.sam.Models.Services.HR.DocumentRequest.GenerateRequest.RequestListModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import org.json.JSONObject

/**
 * Holds the form state in its fields. The text views show the current choices, and the two
 * selected codes are what actually gets sent when the request is submitted.
 */
class GenerateRequest : Fragment() {
    lateinit var spin_kit : SpinKitView
    lateinit var sharedPreferences: SharedPreferences
    lateinit var  rl_bg : RelativeLayout
    lateinit var ll_data_not_found : LinearLayout
    lateinit var ll_api_not_found : LinearLayout
    lateinit var rl_document_list : RelativeLayout
    lateinit var rl_reasons_list : RelativeLayout
    lateinit var tv_document_list : TextView
    lateinit var tv_resons_list : TextView
    lateinit var rl_submit : RelativeLayout
    lateinit var rl_clear : RelativeLayout
    lateinit var et_comment : EditText
    /**
     * Code sent as cust_RequestType. It stays "1" if the document list never loads or comes back
     * empty. A loaded first entry whose code is null turns it into the text "null" through
     * toString.
     */
    var selectedDocument="1"
    /**
     * Code sent as cust_RequestReason. It follows the same rules as selectedDocument but is filled
     * from the reasons list.
     */
    var selectedReason="1"

    var isSubmitClicked : Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // sharedPreferences is lateinit and is read again each time a dialog opens, so it must be
        // assigned before anything else here.
        sharedPreferences= requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val themDark = Prefs.getBooleanPref(sharedPreferences,Prefs.themDark)
        val view: View = inflater.inflate(R.layout.layout_fragment_generate_request, container, false)
        // init must run before the loads and the click wiring, because they all touch the lateinit
        // view fields it fills. Reading one of those fields earlier throws
        // UninitializedPropertyAccessException.
        init(view)
        // Both loads start at once and share spin_kit and rl_bg. Whichever answers first hides the
        // overlay while the other may still be running.
        gettingDocumentList()
        gettingReasonsList()
        clearClick()
        submitClick()
        return view
    }
    private fun init(view: View) {

        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)
        ll_data_not_found = view.findViewById(R.id.ll_data_not_found)
        ll_api_not_found = view.findViewById(R.id.ll_api_not_found)
        rl_document_list = view.findViewById(R.id.rl_document_list)
        rl_reasons_list = view.findViewById(R.id.rl_reasons_list)
        tv_document_list = view.findViewById(R.id.tv_document_list)
        tv_resons_list = view.findViewById(R.id.tv_resons_list)
        rl_submit = view.findViewById(R.id.rl_submit)
        rl_clear = view.findViewById(R.id.rl_clear)
        et_comment = view.findViewById(R.id.et_comment)
    }

    /**
     * Fetches the document types as a raw string. It checks for StatusCode and Timestamp by text
     * search, then parses the string with Gson into RequestListModel.Base. On success it shows the
     * first entry, stores its code and attaches the row click that opens documentsDialog.
     */
    private fun gettingDocumentList() {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val requestList = APIURLS.RequestList
            val stringRequest: StringRequest = object : StringRequest(Method.GET, requestList,
                resp@{ response ->

                    spin_kit.visibility = View.GONE
                   rl_bg.visibility = View.GONE
                    // A null body, or one lacking StatusCode, is dropped without a message. The
                    // overlay is already hidden at this point, and the document row gets no click
                    // listener.
                    if (response == null) {
                        return@resp
                    } else if (!response.contains("StatusCode")) {
                        return@resp
                    }
                    val jsonObject = JSONObject(response.toString())

                    // Only bodies containing the text Timestamp are parsed further. Any other body
                    // is ignored in the same silent way.
                    if (jsonObject.toString().contains("Timestamp")) {
                        val `object` = jsonObject["ErrorMessage"]
                        val statusCode = jsonObject["StatusCode"]
                        val result = jsonObject["Result"]
                        // StatusCode is compared as a boxed value, so an integer 200 matches but a
                        // string "200" would not. Any other code is ignored without a message.
                        if (statusCode == 200) {
                             val gson = Gson()
                            val responseObject: RequestListModel.Base = gson.fromJson(
                                response,
                                RequestListModel.Base::class.java
                            )
                            if (responseObject.getResult() != null) {

                                if (!responseObject.getResult()!!.isEmpty()) {
                                    // The first entry becomes the default: its external value is
                                    // shown and its code is stored. Submitting without opening the
                                    // dialog therefore sends that code.
                                    val externalValue = responseObject.getResult()?.get(0)?.getExternalValue()
                                    tv_document_list.text = externalValue
                                    val code = responseObject.getResult()?.get(0)?.getCode()
                                    selectedDocument=code.toString()
                                }
                                // The listener is attached even for an empty list, which then
                                // opens an empty dialog. With a null result the row stays without
                                // a listener.
                                documentsListClick(responseObject.getResult()!!)
                            }
                        }
                    }
                }  , Response.ErrorListener { error ->
                    Log.d("TAG", "the string response is " + error)
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                }) {
                //This is for Headers If You Needed
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    // Headers are built only while the fragment is attached, because
                    // requireContext throws otherwise. A detached fragment sends the request with
                    // no headers at all.
                    if (activity != null) {
                        val am = AccountManager
                            .get(
                                requireContext()
                            )
                        var token = ""
                        var xapikey = ""
                        var email = ""
                        // A missing token or API key leaves the following values empty
                        try {
                            // Index 0 throws when no account of this type exists, and the outer
                            // catch then leaves all three values empty. The inner try means that a
                            // failed email read still keeps the token and key already read.
                            val account = am.getAccountsByType("com.obridex.sam")[0]
                            token = am.getUserData(account, ConstantValues.sfToken)
                            xapikey = am.getUserData(account, ConstantValues.xapiKey)
                            try {
                                email = am.getUserData(account, ConstantValues.EAMIL)
                            } catch (e: Exception) {
                            }
                        } catch (e: Exception) {
                        }

                        params[ConstantValues.Email] = email
                        params["X-AppApiKey"] = xapikey
                        params["Token"] = token
                    }


                    return params
                }
            }
            // Volley policy of a 100000 ms timeout, zero retries and a backoff multiplier of 1.0.
            // A slow server gets a single attempt lasting up to 100 seconds.
            stringRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            val instance: AppSingleton?
            activity.let {
                instance = if (it != null) {
                    AppSingleton.getInstance(activity!!)
                } else {
                    null
                }
                instance!!
            }
            instance?.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works like gettingDocumentList, but the entries sit nested under Result.d.results. The
     * label_defaultValue of the first entry is shown and its externalCode is stored as
     * selectedReason.
     */
    private fun gettingReasonsList() {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val requestResonList= APIURLS.RequestResonList
            val stringRequest: StringRequest = object : StringRequest(Method.GET, requestResonList,
                resp@{ response ->

                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    if (response == null) {
                        return@resp
                    } else if (!response.contains("StatusCode")) {
                        return@resp
                    }
                    val jsonObject = JSONObject(response.toString())
                    if (jsonObject.toString().contains("Timestamp")) {
                        val `object` = jsonObject["ErrorMessage"]
                        val statusCode = jsonObject["StatusCode"]
                        if (statusCode == 200) {

                            val gson = Gson()
                            val responseObject: ReasonsListModel.Base = gson.fromJson(
                                response,
                                ReasonsListModel.Base::class.java
                            )
                            if (responseObject.getResult() != null) {
                                // isNullOrEmpty covers a null at any step of the safe-call chain.
                                // A missing d or results list therefore skips the default choice
                                // and leaves selectedReason at its prior value.
                                if (!responseObject.getResult()?.getD()?.getResults().isNullOrEmpty()) {
                                    val extrenalcode = responseObject.getResult()?.getD()?.getResults()?.get(0)?.getLabel_defaultValue()
                                    tv_resons_list.text = extrenalcode
                                    val code=responseObject.getResult()?.getD()?.getResults()?.get(0)?.getExternalCode()
                                    selectedReason=code.toString()
                                }
                                // The reasons row gets a listener only when the nested results
                                // list itself is non-null. An empty list still gets one and opens
                                // an empty dialog.
                                if(responseObject.getResult()?.getD()?.getResults() !=null)
                                {
                                    reasonsListClick(responseObject.getResult()!!.getD()!!.getResults()!!)
                                }
                            }
                        }
                    }
                }  , Response.ErrorListener { error ->
                    Log.d("TAG", "the string response is " + error)
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                }) {
                //This is for Headers If You Needed
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    if (activity != null) {
                        val am = AccountManager
                            .get(
                                requireContext()
                            )
                        var token = ""
                        var xapikey = ""
                        var email = ""
                        // A missing token or API key leaves the following values empty
                        try {
                            val account = am.getAccountsByType("com.obridex.sam")[0]
                            token = am.getUserData(account, ConstantValues.sfToken)
                            xapikey = am.getUserData(account, ConstantValues.xapiKey)
                            try {
                                email = am.getUserData(account, ConstantValues.EAMIL)
                            } catch (e: Exception) {
                            }
                        } catch (e: Exception) {
                        }

                        params[ConstantValues.Email] = email
                        params["X-AppApiKey"] = xapikey
                        params["Token"] = token
                    }


                    return params
                }
            }
            // Same single-attempt, 100-second policy as the document list.
            stringRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            val instance: AppSingleton?
            activity.let {
                instance = if (it != null) {
                    AppSingleton.getInstance(activity!!)
                } else {
                    null
                }
                instance!!
            }
            instance?.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each successful load replaces any earlier listener, so the row always opens a dialog over
     * the list from the latest response.
     */
    private fun documentsListClick(getResult: List<RequestListModel.Result>) {
                rl_document_list.setOnClickListener {
                    documentsDialog(getResult)
                }
    }
    private fun reasonsListClick(getResult: List<ReasonsListModel.Results>) {
        rl_reasons_list.setOnClickListener {
            reasonsDialog(getResult)
        }
    }

    /**
     * Builds a fresh dialog on every tap, with a search field and a list bound to
     * DocumentListAdapter. Picking an entry writes its external value and code into the form and
     * closes the dialog. Cancelling leaves the earlier choice in place.
     */
    private fun documentsDialog(getResult: List<RequestListModel.Result>) {
        if (activity != null) {
            val dialog = Dialog(requireActivity())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
            dialog.setContentView(R.layout.custome_layout_popup_leavetypes)
            val et_search_name = dialog.findViewById<View>(R.id.et_search_name) as AppCompatEditText
            val rc_leave_types = dialog.findViewById<View>(R.id.rc_leave_types) as RecyclerView
            rc_leave_types.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // The adapter calls back with a position and a list. The when checks the item's type,
            // so an item of any other type is ignored and the dialog stays open.
            val adapter = DocumentListAdapter(requireActivity(), getResult, object : CustomListItemClickGeneric {
                override fun <T> onSingleItemClick(view: View?, clickedPosition: Int, modelsList: List<T>?) {
                    val clickedObjectItem = modelsList?.get(clickedPosition)
                    when (clickedObjectItem) {
                        is RequestListModel.Result ->{
                                tv_document_list.text=clickedObjectItem.getExternalValue()
                                // The clicked code replaces the preselected one. The dialog closes
                                // only after both the text and the code are updated.
                                selectedDocument=clickedObjectItem.getCode().toString()
                                dialog.dismiss()
                        }
                    }
                }
            })
            rc_leave_types.adapter = adapter
            adapter.notifyDataSetChanged()
            // Each opening creates its own search field and adapter, so a filter typed earlier
            // never carries over to the next dialog.
            search(et_search_name,adapter)
            dialog.setCancelable(true)

            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
            // The dialog is shown only while the fragment has a view and one direct child of its
            // root holds window focus. Otherwise it is built but never displayed. The cast assumes
            // the root view is a ViewGroup.
            if (view != null && (requireView() as ViewGroup).children.any { it.hasWindowFocus() }) {
                dialog.show()
            }
        }
    }
    /**
     * Same flow as documentsDialog over reason entries. It shows label_defaultValue and stores
     * externalCode as selectedReason, reusing the same popup layout.
     */
    private fun reasonsDialog(getResult: List<ReasonsListModel.Results>) {
        if (activity != null) {
            val dialog = Dialog(requireActivity())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
            dialog.setContentView(R.layout.custome_layout_popup_leavetypes)
            val et_search_name = dialog.findViewById<View>(R.id.et_search_name) as AppCompatEditText
            val rc_leave_types = dialog.findViewById<View>(R.id.rc_leave_types) as RecyclerView
            rc_leave_types.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            val adapter = ReasonsListAdapter(requireActivity(), getResult, object : CustomListItemClickGeneric {
                override fun <T> onSingleItemClick(view: View?, clickedPosition: Int, modelsList: List<T>?) {
                    val clickedObjectItem = modelsList?.get(clickedPosition)
                    when (clickedObjectItem) {
                        is ReasonsListModel.Results ->{
                            tv_resons_list.text=clickedObjectItem.getLabel_defaultValue()
                            selectedReason=clickedObjectItem.getExternalCode().toString()
                            dialog.dismiss()
                        }
                    }
                }
            })
            rc_leave_types.adapter = adapter
            adapter.notifyDataSetChanged()
            searchReasons(et_search_name,adapter)
            dialog.setCancelable(true)

            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
            if (view != null && (requireView() as ViewGroup).children.any { it.hasWindowFocus() }) {
                dialog.show()
            }
        }
    }
    /**
     * Every text change hands the whole current text to the adapter's filter. Deleting characters
     * therefore widens the match again, and an empty field passes an empty query.
     */
    private fun search(et_search_name: AppCompatEditText, adapter: DocumentListAdapter) {
        et_search_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                adapter.getFilter().filter(text)
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }
    /**
     * Reasons counterpart of search, bound to ReasonsListAdapter.
     */
    private fun searchReasons(et_search_name: AppCompatEditText, adapter: ReasonsListAdapter) {
        et_search_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                adapter.getFilter().filter(text)
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }
    /**
     * Clears only the comment field. The selected document and reason codes and their labels are
     * kept.
     */
    private fun clearClick() {
        rl_clear.setOnClickListener {
            et_comment.setText("")
        }
    }
    /**
     * Validates the comment, then reads the employee id from the app account and hands everything
     * to submittingRequest. The selected codes are passed by value as they stand at the moment of
     * the tap.
     */
    private fun submitClick() {
        rl_submit.setOnClickListener {
            val comment = et_comment.text
            // An empty comment only sets an error on the field, and nothing is sent. Whitespace
            // alone counts as non-empty.
            if(comment.isEmpty()) {
                et_comment.error = requireActivity().resources.getString(R.string.should_not_empty)
            } else if (activity != null) {
                val am = AccountManager.get(requireContext())
                var userId=""
                try {
                    // If no account exists, userId stays empty and is still passed through
                    // removeLeadingZeros and sent.
                    userId = am.getUserData(am.getAccountsByType("com.obridex.sam")[0], ConstantValues.userId)
                } catch (e: Exception) {
                }
                userId=ConstantFunctions.removeLeadingZeros(userId)
                // The record's externalCode is the same value as the employee id.
                val externalCode=userId
                submittingRequest(userId,externalCode,comment.toString(),selectedDocument,selectedReason)
            }
        }
    }
    /**
     * Posts the request as JSON and reports the outcome in a dialog. On 200 or 201 it confirms and
     * clears the comment. Any other code shows an error, whose text is chosen from the structured
     * error or from ErrorMessage.
     */
    private fun submittingRequest(userId: String, externalCode: String, comment: String, selectedDocument: String, selectedReason: String) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val applyEmployeeRequestsHistory = APIURLS.ApplyEmployeeRequestsHistory
            // The body argument is null because getBody below supplies the JSON instead.
            val postRequest: JsonObjectRequest = object : JsonObjectRequest(Method.POST, applyEmployeeRequestsHistory, null, object :
                Response.Listener<JSONObject?> {

                override fun onResponse(response: JSONObject?) {
                    spin_kit.visibility = View.GONE
                   rl_bg.visibility = View.GONE
                    // The spinner is already hidden, so a null body, a detached fragment or a body
                    // without StatusCode ends the request with no message to the user.
                    if (response == null || activity == null) {
                        return
                    } else if (!response.toString().contains("StatusCode")) {
                        return
                    }
                    val jsonObject = JSONObject(response.toString())
                    val `object` = jsonObject["ErrorMessage"]
                    val statusCode = jsonObject["StatusCode"]
                    if (statusCode != null) {
                        // Both 200 and 201 count as success. equals on the boxed value matches
                        // integers only.
                        if (!statusCode.equals(200) && !statusCode.equals(201)) {
                            // Only bodies containing the text value are parsed as ErrorModel. Any
                            // other failure shows ErrorMessage as plain text.
                            if (response.toString().contains("value")) {
                                val gson = Gson()
                                val responseObject: ErrorModel.Base = gson.fromJson(
                                    response.toString(),
                                    ErrorModel.Base::class.java
                                )
                                if (responseObject.getResult() == null) {
                                    // Without a structured error result, the aggregate "One or
                                    // more errors occurred" text is replaced by a fixed access
                                    // message. Any other ErrorMessage is shown as it is.
                                    if (`object`.toString().contains("One or more errors occurred", ignoreCase = true)) {
                                        ConstantFunctions.showLoginErrorDialog("You Don’t have access please contact Administrator",requireActivity())
                                    } else {
                                        ConstantFunctions.showLoginErrorDialog(`object`.toString(),requireActivity())
                                    }
                                } else {
                                    var message = responseObject.getResult()?.getError()?.getMessage()?.getValue()
                                    if (message != null) {
                                        // Removes only the first bracketed section, brackets
                                        // included; "Invalid [cust_Field] value" becomes "Invalid
                                        // value". Without a ']' after the first '[' the message
                                        // is shown as it is.
                                        if (message.contains("[") && message.indexOf("]") > message.indexOf("[")) {
                                            val valueContent = message.substring(message.indexOf("["),message.indexOf("]")+1)
                                            message = message.replace(valueContent, "")
                                        }
                                    }
                                    // message is still null here if any link of the chain was
                                    // missing, and that null is passed on to the dialog helper.
                                    ConstantFunctions.showLoginErrorDialog(message,requireActivity())
                                }
                            } else {
                                ConstantFunctions.showLoginErrorDialog(`object`.toString(),requireActivity())
                            }
                        } else {
                            // Success uses the same dialog helper as the errors. Clearing the
                            // comment keeps the chosen codes, ready for another request.
                            ConstantFunctions.showLoginErrorDialog("Request has been Submitted",requireActivity())
                            et_comment.setText("")
                        }
                    }
                }
            }, Response.ErrorListener { error ->
                Log.d("TAG", "the string response is $error")
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                isSubmitClicked = false
            }) {
                // Builds the body from this method's parameters, which were captured at click
                // time, so a later change to the fields does not alter a queued request. For
                // example, userId "123" with document "2" and reason "5" gives externalCode and
                // cust_EmployeeId "123", cust_RequestType "2" and cust_RequestReason "5". Kotlin's
                // toByteArray encodes as UTF-8.
                override fun getBody(): ByteArray {
                    val params = JSONObject()
                    params.put("externalCode", externalCode)
                    params.put("cust_EmployeeId", userId)
                    params.put("cust_Comments", comment)
                    params.put("cust_RequestReason", selectedReason)
                    params.put("cust_RequestType", selectedDocument)
                    return params.toString().toByteArray()
                }

                // Builds the same account headers as the list loads, and sends no headers when the
                // fragment is detached.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    if (activity != null) {
                        val am = AccountManager.get(requireContext())
                        var token = ""
                        var xapikey = ""
                        var email = ""
                        try {
                            val account = am.getAccountsByType("com.obridex.sam")[0]
                            token = am.getUserData(account, ConstantValues.sfToken)
                            xapikey = am.getUserData(account, ConstantValues.xapiKey)
                            try {
                                email = am.getUserData(account, ConstantValues.EAMIL)
                            } catch (e: Exception) {
                            }
                        } catch (e: Exception) {
                        }

                        params[ConstantValues.Email] = email
                        params["X-AppApiKey"] = xapikey
                        params["Token"] = token
                    }
                    return params
                }
            }
            // Same 100-second, no-retry policy as the list loads, so a timed-out submit is not
            // sent again automatically.
            postRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)

            // requireActivity throws when the fragment is detached, which lands in the catch below
            // and leaves nothing queued.
            AppSingleton.getInstance(requireActivity())?.addToRequestQueue(postRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
