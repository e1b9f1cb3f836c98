package com.obridex.sam.Fragments.Services.Procurement.SESFragments

import android.accounts.AccountManager
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.SESAdapters.GetSESByPONumber
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.SESAdapters.SES.PendingApprove.SESPendingApproveAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomItemPRApproveClick
import com.obridex.sam.Interfaces.GRNPOItemClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.Procurement.SES.GetSESByPONumberModel
import com.obridex.sam.Models.Services.Procurement.SES.RaiseApproveOrRejectSESRequestBodyModel
import com.obridex.sam.Models.Services.Procurement.SES.RaiseSESItemsModel
import com.obridex.sam.Models.Services.Procurement.SES.RaiseSESRequestBodyModel
import com.obridex.sam.Models.Services.Procurement.SES.SESPendingApprovalsModel
import com.obridex.sam.R
import com.obridex.sam.Screens.LoginScreen
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements SwipeRefreshLayout.OnRefreshListener, so a pull gesture on swipe_container_pr_history
 * calls onRefresh, which reloads the pending list.
 */
class SESApprove : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * rl_bg and spin_kit together form the loading overlay. Each request method makes both visible
     * before it queues its request, and both of that request's listeners hide them again.
     */
    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView
    /**
     * rl_main holds the pending-approval list and ll_single_item holds the item pane.
     * GetSESBySESNumber swaps them so only one shows, and the back arrow swaps them back.
     */
    lateinit var rl_main: RelativeLayout
    lateinit var ll_top_nav_bar: LinearLayout
    /**
     * et_search_name and ll_search are looked up in the host activity, not in this fragment's
     * view, so they outlive this fragment's view.
     */
    lateinit var et_search_name: AppCompatEditText
    lateinit var ll_search: LinearLayout
    lateinit var swipe_container_pr_history: SwipeRefreshLayout
    lateinit var rc_grn_history: RecyclerView
    /**
     * Filled from the grn_vendor_performance string array each time the item pane loads.
     */
    lateinit var sp_grn_vendor_performance: Spinner
    lateinit var ll_single_item: LinearLayout
    lateinit var rc_grn_list: RecyclerView
    lateinit var tv_po_number: TextView
    lateinit var tv_document_date: TextView
    lateinit var tv_posting_date: TextView
    lateinit var ll_start_date: LinearLayout
    lateinit var ll_end_date: LinearLayout
    lateinit var rl_post_button: RelativeLayout
    /**
     * Item rows of the SES shown in the item pane, one map per result row with string keys such as
     * PONumber, Quantity and isCheck. GetSESBySESNumber clears and refills it, the item adapter is
     * handed this same list, and postSES reads it when the user posts.
     */
    var mDataList = ArrayList<HashMap<String, String>>()
    /**
     * CSRF token sent as the x-csrf-token header on every request. It is set once in onCreateView
     * and stays empty when the account lookup fails.
     */
    var TOKEN: String = ""
    lateinit var iv_back_arrow: ImageView
    /**
     * Sent as the SessionID header on every request. Like TOKEN, it is filled only in
     * onCreateView.
     */
    var sessionID: String = ""
    lateinit var sharedPreferences: SharedPreferences
    lateinit var ll_data_not_found: LinearLayout
    lateinit var ll_api_not_found: LinearLayout
    /**
     * Gate shared by showDetailsDialog and showLoginErrorDialog: either dialog opens only while
     * this is false, and closing those dialogs resets it.
     */
    private var detailsClick = false
    /**
     * Assigned in settingGRNItemsByPONumbberAdapter. Reading it before that first assignment
     * throws, as with any unset lateinit property.
     */
    lateinit var mAdapter : GetSESByPONumber


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Preferences are opened here, before init, because the theme read below needs them before
        // the views are bound.
        sharedPreferences =
            requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val am = AccountManager.get(requireContext())
        // sessionID and TOKEN are assigned only here, and every getHeaders reads them, so they
        // must be set before the first request is sent. With no account of this type, accounts[0]
        // throws and both stay empty.
        try {
            val accounts = am.getAccountsByType("com.obridex.sam")
            val account = accounts[0]
            sessionID = am.getUserData(account, ConstantValues.sessionId)
            TOKEN = am.getUserData(account, ConstantValues.csrfToken)

        } catch (e: java.lang.Exception) {

        }
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        val view: View =
            inflater.inflate(R.layout.layout_ses_approve_fragment, container, false)
        // init must come before the three calls after it, because they all touch lateinit views
        // that init assigns.
        init(view)
        // Starts the first load of pending approvals, so the list fills without a pull gesture.
        swipListLoader()
        onBackArrowClick()
        postClick()

        return view
    }

    /**
     * Binds every view field. Except for the two activity views, all are looked up in the inflated
     * fragment layout, and only rc_grn_history gets a layout manager here. rc_grn_list gets its
     * layout manager each time GetSESBySESNumber succeeds.
     */
    private fun init(view: View) {
        sharedPreferences =
            requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)
        rl_main = view.findViewById(R.id.rl_main)
        swipe_container_pr_history = view.findViewById(R.id.swipe_container_pr_history)
        rc_grn_history = view.findViewById(R.id.rc_grn_history)
        sp_grn_vendor_performance = view.findViewById(R.id.sp_grn_vendor_performance)
        ll_single_item = view.findViewById(R.id.ll_single_item)
        ll_start_date = view.findViewById(R.id.ll_start_date)
        ll_end_date = view.findViewById(R.id.ll_end_date)
        tv_po_number = view.findViewById(R.id.tv_po_number)
        tv_document_date = view.findViewById(R.id.tv_document_date)
        tv_posting_date = view.findViewById(R.id.tv_posting_date)
        rc_grn_list = view.findViewById(R.id.rc_grn_list)
        rl_post_button = view.findViewById(R.id.rl_post_button)
        iv_back_arrow = view.findViewById(R.id.iv_back_arrow)
        ll_data_not_found = view.findViewById(R.id.ll_data_not_found)
        ll_api_not_found = view.findViewById(R.id.ll_api_not_found)
        // These two lookups go through requireActivity, so they need the activity layout to
        // already contain the search box and its container when the fragment view is created.
        et_search_name = requireActivity().findViewById(R.id.et_search_name)
        ll_search = requireActivity().findViewById(R.id.ll_search)
        val mLayoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        rc_grn_history.layoutManager = mLayoutManager
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The search box belongs to the activity and outlives this view. The watcher is removed so it
     * no longer holds this fragment's adapter or reacts to typing after the view is gone.
     */
    override fun onDestroyView() {
        searchWatcher?.let { et_search_name.removeTextChangedListener(it) }
        searchWatcher = null
        super.onDestroyView()
    }

    /**
     * Called by the swipe gesture. The no-data placeholder is hidden first so an old empty state
     * does not stay on screen while the reload runs.
     */
    override fun onRefresh() {
        ll_data_not_found.visibility = View.GONE
        gettingSEPendingApprovals()
    }
    private fun swipListLoader() {
        try {
            // Registering this fragment here is what routes pull gestures to onRefresh.
            swipe_container_pr_history.setOnRefreshListener(this)
            // The indicator cycles through these four colours while refreshing.
            swipe_container_pr_history.setColorSchemeResources(
                R.color.home_red_2,
                R.color.home_orange,
                R.color.home_green,
                R.color.home_blue
            )
            // show refresh animation before making http call
            swipe_container_pr_history.post {
                swipe_container_pr_history.isRefreshing = true
                gettingSEPendingApprovals()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the pending approvals. The request body carries the stored username, and the reply
     * must contain StatusCode and Timestamp. A 200 status fills rc_grn_history through
     * settingAdapter, or shows the placeholder when the list is empty. Any other status shows an
     * error dialog, and only while this fragment's window has focus. A reply without Timestamp is
     * treated as an expired session, and a transport error only hides the loaders.
     */
    private fun gettingSEPendingApprovals() {
        try {
            // The overlay and the indicator both go on here, because onRefresh and
            // approveOrRejectSES call this method directly, without the post in swipListLoader.
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_history.isRefreshing = true
            ll_data_not_found.visibility = View.GONE
            val url = APIURLS.SEPendingApprovals
            // The JSON argument is null because getBody below supplies the bytes. Volley calls
            // getBody and getHeaders when it sends the request.
            val jsonObjReq = object : JsonObjectRequest(
                Request.Method.POST, url, null,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    // The loaders are hidden before any check on the reply, so they come down even
                    // when the reply is later ignored.
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_history.isRefreshing = false
                    if (response != null) {
                        // A reply whose text never mentions StatusCode falls through every branch:
                        // no list update, no placeholder and no dialog.
                        if (response.toString().contains("StatusCode")) {

                            val jsonObject = JSONObject(response.toString())
                            // A reply that has StatusCode but no Timestamp anywhere in its text
                            // goes to the else below, which shows the session-expired dialog and
                            // then sends the user to the login screen.
                            if (jsonObject.toString().contains("Timestamp")) {
                                val errorMessage = jsonObject.opt("ErrorMessage")
                                // The value is compared with the Int 200 below, so the check
                                // passes only when the JSON holds the number 200. A string "200"
                                // or the number 200.0 parses to another type, fails the check and
                                // takes the error branch.
                                val statusCode = jsonObject["StatusCode"]
                                val resultObject = jsonObject.opt("Result")
                                if (statusCode == 200) {
                                    // The whole reply is mapped again with Gson, and the list is
                                    // taken from result.d.results. A missing level along that path
                                    // leaves prList null.
                                    val baseApprovalList: SESPendingApprovalsModel.Base? =
                                        Gson().fromJson(
                                            response.toString(),
                                            SESPendingApprovalsModel.Base::class.java
                                        )
                                    val prList: List<SESPendingApprovalsModel.Results>? =
                                        baseApprovalList?.result?.d?.results

                                    // When the list is missing or the fragment has already been
                                    // detached, nothing changes on screen, and the placeholder
                                    // stays hidden.
                                    if (prList != null && activity != null) {
                                        if (prList.isNotEmpty()) {
                                            settingAdapter(prList)
                                        } else {
                                            ll_data_not_found.visibility = View.VISIBLE
                                        }
                                    }
                                } else {
                                    // view is null once onDestroyView has run, so a reply that
                                    // arrives after the view is gone shows nothing.
                                    if (view != null) {
                                        // hasWindowFocus reports whether the window holding a
                                        // child has focus. The check is therefore false while
                                        // another window, such as an open dialog, holds focus, and
                                        // false when the root has no children, and in both cases
                                        // no error dialog is stacked.
                                        val hasFocus: Boolean = (view as ViewGroup).children.any {
                                            it.hasWindowFocus()
                                        }
                                        if (hasFocus) {
                                            // A missing or JSON-null Result means there is no
                                            // structured error, so the top-level ErrorMessage text
                                            // is shown as it is.
                                            if (resultObject == null || resultObject == JSONObject.NULL) {
                                                ConstantFunctions.showLoginErrorDialog(
                                                    errorMessage.toString(),
                                                    requireActivity()
                                                )
                                            } else {
                                                // A structured error is read from
                                                // result.error.message.value. A message that
                                                // contains "No Records Found" counts as an empty
                                                // list rather than a failure.
                                                val baseErrorModel: ErrorModel.Base? =
                                                    Gson().fromJson(
                                                        response.toString(),
                                                        ErrorModel.Base::class.java
                                                    )
                                                val message: String? =
                                                    baseErrorModel?.result?.error?.message?.value
                                                if (message != null) {
                                                    if (message.contains("No Records Found")) {
                                                        ll_data_not_found.visibility = View.VISIBLE
                                                    } else {
                                                        ConstantFunctions.showLoginErrorDialog(
                                                            message.toString(),
                                                            requireActivity()
                                                        )
                                                    }
                                                } else {
                                                    // A structured Result with no readable message is
                                                    // treated as an expired session. Passing true makes
                                                    // the OK button of the dialog open the login screen.
                                                    showLoginErrorDialog(
                                                        "Session has been expired please login again",
                                                        true
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                showLoginErrorDialog(
                                    "Session has been expired please login again",
                                    true
                                )
                            }
                        }
                    }
                },
                Response.ErrorListener {
                    // A network failure or timeout only hides the loaders. No dialog or
                    // placeholder is shown, and the earlier list stays.
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_history.isRefreshing = false
                }) {
                // Builds the body {"UserName": stored username}. For a stored username user1 the
                // body is {"UserName":"user1"}. If the fragment has been detached by the time
                // Volley asks for the body, the body is just {}.
                override fun getBody(): ByteArray {
                    val requestBody = JSONObject()
                    if (activity != null) {
                        sharedPreferences =
                            requireActivity().getSharedPreferences(
                                Prefs.PREF_NAME,
                                Context.MODE_PRIVATE
                            )
                        val username: String =
                            Prefs.getStringPref(sharedPreferences, Prefs.Username)
                        try {
                            requestBody.put("UserName", username)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    return requestBody.toString().toByteArray(Charsets.UTF_8)
                }

                // The headers are built when the request is sent rather than when it is created.
                // When the fragment is detached by then, an empty map is returned and none of the
                // four headers is sent.
                override fun getHeaders(): Map<String, String> {
                    var xApiKey = ""
                    var email = ""
                    val headers = HashMap<String, String>()
                    if (activity != null) {
                        val am = AccountManager.get(requireContext())
                        // X-AppApiKey falls back to an empty string when the account or its key
                        // can't be read. A failed email lookup leaves only that header empty and
                        // keeps the API key.
                        try {
                            val accounts = am.getAccountsByType("com.obridex.sam")
                            val account = accounts[0]
                            xApiKey = am.getUserData(account, ConstantValues.xapiKey)
                            try {
                                email = am.getUserData(account, ConstantValues.EAMIL)
                            } catch (e: Exception) {

                            }
                        } catch (e: java.lang.Exception) {
                            xApiKey = ""
                        }

                        // The API key and email come from the account, while the session and token
                        // come from the fields set in onCreateView.
                        headers["X-AppApiKey"] = xApiKey
                        headers["SessionID"] = sessionID
                        headers["x-csrf-token"] = TOKEN
                        headers[ConstantValues.Email] = email
                    }

                    return headers
                }
            }

            // Gives one attempt with a 100000 ms timeout and zero retries, so Volley never resends
            // this POST by itself. The backoff multiplier has no effect when no retries are
            // allowed.
            jsonObjReq.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT

            )
            // When the fragment is detached, activity is null and the !! throws. The catch below
            // prints the exception, nothing is queued, and the overlay shown above stays visible.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(jsonObjReq)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds a new adapter on every load and attaches it to rc_grn_history. The click callback
     * receives the same list and this fragment, and search then points the shared search box at
     * this newest adapter.
     */
    private fun settingAdapter(prList: List<SESPendingApprovalsModel.Results>) {
        try {
            val activity: Activity = requireActivity()
            val mCallBack: CustomItemPRApproveClick = SESPendingApproveClickListener(prList, this@SESApprove)
            val adapter = SESPendingApproveAdapter(
                activity, prList,
                mCallBack
            )
            rc_grn_history.adapter = adapter
            adapter.notifyDataSetChanged()
            // search removes the watcher of the previous adapter first, so typing only ever
            // reaches the adapter that is on screen.
            search(adapter)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Fetches the items of one SES by sending {"SESNumber": poNumber}. A 200 reply rebuilds
     * mDataList, switches to the item pane, fills the spinner, resets both dates to today and
     * attaches the item adapter. Any other status shows the structured error message, or the
     * top-level errorMessage when there is no structured error.
     */
    private fun GetSESBySESNumber(poNumber: String) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_history.isRefreshing = true
            val url = APIURLS.GetSESByPONumber
            val jsonObjReq: JsonObjectRequest = object : JsonObjectRequest(Request.Method.POST, url, null,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_history.isRefreshing = false

                    // Unlike gettingSEPendingApprovals, this handler does no text checks before
                    // mapping and compares the status field on the Gson model.
                    val poServicesL: GetSESByPONumberModel.Base =
                        Gson().fromJson(
                            response.toString(),
                            GetSESByPONumberModel.Base::class.java
                        )
                    if (poServicesL.statusCode == 200) {
                        mDataList.clear()
                        // A 200 reply must carry result.d.results. If any level is missing, the !!
                        // throws a NullPointerException inside the listener.
                        val prList: List<GetSESByPONumberModel.Results> =
                            poServicesL.result?.d?.results!!
                        // The row counter is kept as a string and converted on each step, so three
                        // results get the Ids "0", "1" and "2" in reply order.
                        var slno = "0"
                        for (result in prList) {
                            val map = HashMap<String, String>()
                            map["Id"] = slno
                            map["PONumber"] = result.pONumber
                            map["POItem"] = result.pOItem
                            map["Material"] = result.material
                            map["ShortText"] = result.shortText
                            map["Quantity"] = result.quantity
                            map["Unit"] = result.unit
                            map["Plant"] = result.plant
                            map["PostingDate"] = result.postingDate
                            map["DocumentDate"] = result.documentDate
                            // Each row starts with isCheck "0". postSES sends only the rows whose
                            // isCheck is not "0", so a row goes out only after its value is
                            // changed from "0".
                            map["isCheck"] = "0"
                            map["EntrySheetNo"] = result.entrySheetNo
                            // selectedQTY starts equal to the row's Quantity.
                            map["selectedQTY"] = result.quantity
                            map["StorageLocation"] = result.storageLocation
                            mDataList.add(map)
                            slno = (slno.toInt() + 1).toString()
                        }
                        // These two lines are the switch from the list pane to the item pane. The
                        // back arrow handler reverses them.
                        rl_main.visibility = View.GONE
                        ll_single_item.visibility = View.VISIBLE
                        val mLayoutManager = LinearLayoutManager(
                            activity,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                        // The spinner options come from a string array resource and use the
                        // platform's simple dropdown layout for both the closed view and the open
                        // list.
                        val resourcesArray =
                            resources.getStringArray(R.array.grn_vendor_performance)
                        val aa = ArrayAdapter(
                            requireActivity().applicationContext,
                            android.R.layout.simple_spinner_dropdown_item,
                            resourcesArray
                        )
                        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        sp_grn_vendor_performance.adapter = aa
                        rc_grn_list.layoutManager = mLayoutManager
                        // postClick later reads this text back and uses it as the PO number of the
                        // posting.
                        tv_po_number.text = poNumber
                        // Both date fields are reset to today every time the pane loads, and each
                        // call sets a new click listener with a new Calendar.
                        documentDateClick()
                        postingDateClick()
                        settingGRNItemsByPONumbberAdapter(mDataList, rc_grn_list)
                    } else {
                        // The error body is mapped again with ErrorModel. Without a structured
                        // result the model's errorMessage is shown, and with one the nested
                        // message value is shown. A structured result with no message shows no
                        // dialog.
                        if (requireActivity() != null) {
                            val baseErrorModel: ErrorModel.Base =
                                Gson().fromJson(
                                    response.toString(),
                                    ErrorModel.Base::class.java
                                )
                            if (baseErrorModel.result == null) {
                                ConstantFunctions.showLoginErrorDialog(
                                    poServicesL.errorMessage,
                                    requireActivity()
                                )
                            } else {
                                val message: String? =
                                    baseErrorModel.result?.error?.message?.value
                                if (message != null) {
                                    ConstantFunctions.showLoginErrorDialog(
                                        message,
                                        requireActivity()
                                    )
                                }
                            }
                        }
                    }
                },
                object : Response.ErrorListener {
                    // A transport failure or timeout only hides the loaders. The current pane
                    // stays as it was.
                    override fun onErrorResponse(error: VolleyError) {
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                        swipe_container_pr_history.isRefreshing = false
                    }
                }
            ) {
                // The body is a single field. Its value is the poNumber argument, which is also
                // the text placed in tv_po_number.
                override fun getBody(): ByteArray {
                    val requestBody = JSONObject()
                    try {
                        requestBody.put("SESNumber", poNumber)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return requestBody.toString()
                        .toByteArray(charset("utf-8"))
                }

                // Builds the same four headers as gettingSEPendingApprovals, including the
                // empty-value fallbacks when the account cannot be read.
                override fun getHeaders(): Map<String, String> {
                    val headers =
                        HashMap<String, String>()
                    var xApiKey = ""
                    var email = ""
                    if (activity != null) {
                        val am = AccountManager.get(requireContext())
                        try {
                            val accounts = am.getAccountsByType("com.obridex.sam")
                            val account = accounts[0]
                            xApiKey = am.getUserData(account, ConstantValues.xapiKey)
                            try {
                                email = am.getUserData(account, ConstantValues.EAMIL)
                            } catch (e: Exception) {

                            }
                        } catch (e: java.lang.Exception) {
                            xApiKey = ""
                        }

                        headers["X-AppApiKey"] = xApiKey
                        headers["SessionID"] = sessionID
                        headers["x-csrf-token"] = TOKEN
                        headers[ConstantValues.Email] = email

                    }

                    return headers
                }
            }
            // One attempt, 100000 ms timeout, no retries, the same policy as every request in this
            // fragment.
            jsonObjReq.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(jsonObjReq)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Attaches a new GetSESByPONumber adapter to rc_grn_list and keeps it in mAdapter. The caller
     * passes mDataList as poDataList, so the adapter is handed that same list object.
     */
    private fun settingGRNItemsByPONumbberAdapter(
        poDataList: java.util.ArrayList<HashMap<String, String>>,
        rc_grn_list: RecyclerView
    ) {
        try {

            val activity: Activity = requireActivity()
            // The item click callback receives the RecyclerView and this fragment.
            val mCallBack: GRNPOItemClick = GRNItemClickListener(rc_grn_list, this@SESApprove)
            mAdapter =
                GetSESByPONumber(
                    activity,
                    poDataList,
                    mCallBack
                )

            rc_grn_list.adapter = mAdapter
            mAdapter.notifyDataSetChanged()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }



    }



    /**
     * Only switches the panes back. mDataList, the dates and the item adapter are kept until the
     * next GetSESBySESNumber call.
     */
    private fun onBackArrowClick() {
        iv_back_arrow.setOnClickListener {
            ll_single_item.visibility = View.GONE
            rl_main.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the PO number and both date texts at the moment of the click, strips the slashes and
     * passes them to postSES together with mDataList. A picker value in dd/MM/yyyy form becomes
     * the eight digits ddMMyyyy.
     */
    private fun postClick() {
        try {
            rl_post_button.setOnClickListener {
                val postingDate = tv_posting_date.text.toString()
                val documentDate = tv_document_date.text.toString()
                val PostingDate = postingDate.replace("/", "")
                val DocumentDate = documentDate.replace("/", "")
                // The arguments go in the order poNumber, document date, posting date, which
                // matches postSES's parameters.
                postSES(tv_po_number.text.toString(), DocumentDate, PostingDate, mDataList)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Posts the item rows to the CreateSES endpoint. A 200 or 201 reply shows the new EntrySheetNo
     * from Result.d. Other statuses show an error message, and a transport failure shows a retry
     * message. The pending list is not reloaded here.
     */
    private fun postSES(
        poNumber: String,
        documentDate: String,
        postingDate: String,
        mDataList: java.util.ArrayList<HashMap<String, String>>,
    ) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_history.isRefreshing = true
            // The loaders here are hidden by both listeners, as in the other request methods.
            val url = APIURLS.CreateSES
            val jsonObjReq: JsonObjectRequest =
                object : JsonObjectRequest(Request.Method.POST, url, null,
                    Response.Listener { response ->
                        spin_kit.visibility = View.GONE
                        // After the loaders are hidden, a reply without StatusCode in its text
                        // falls through and shows nothing.
                        rl_bg.visibility = View.GONE
                        swipe_container_pr_history.isRefreshing = false
                        if (response != null && response.toString()
                                .contains("StatusCode")
                        ) {
                            val jsonObject = JSONObject(response.toString())
                            // get throws a JSONException when a key is absent, so a reply must
                            // carry both ErrorMessage and StatusCode for this handler to get past
                            // these lines.
                            val errorMessage = jsonObject["ErrorMessage"]
                            val statusCode = jsonObject["StatusCode"]
                            if (statusCode != null) {
                                // Both 200 and 201 count as success here, while
                                // gettingSEPendingApprovals accepts only 200. Success requires
                                // Result.d.EntrySheetNo, because getJSONObject and get throw when
                                // a level is missing.
                                if (statusCode == 200 || statusCode == 201) {
                                    ConstantFunctions.showLoginErrorDialog(
                                        "PO have been Updated, Your Entry Sheet Number is \n" +
                                                jsonObject.getJSONObject("Result")
                                                    .getJSONObject("d")["EntrySheetNo"],
                                        requireActivity()
                                    )
                                } else {
                                    if (requireActivity() != null) {
                                        val baseErrorModel: ErrorModel.Base =
                                            Gson().fromJson(
                                                response.toString(),
                                                ErrorModel.Base::class.java
                                            )
                                        if (baseErrorModel.result == null) {
                                            // The match ignores case, so any top-level
                                            // ErrorMessage containing this phrase is replaced by
                                            // the access message. Every other text is shown
                                            // unchanged.
                                            if (errorMessage.toString()
                                                    .contains("One or more errors occurred", true)
                                            ) {
                                                ConstantFunctions.showLoginErrorDialog(
                                                    "You Don’t have access please contact Administrator",
                                                    requireActivity()
                                                )
                                            } else {
                                                ConstantFunctions.showLoginErrorDialog(
                                                    errorMessage.toString(),
                                                    requireActivity()
                                                )
                                            }
                                        } else {
                                            // With a structured error, only its nested message is
                                            // shown. A structured error with no message shows no
                                            // dialog.
                                            val message: String? =
                                                baseErrorModel.result?.error?.message?.value
                                            if (message != null) {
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
                    },
                    Response.ErrorListener { error ->
                        Log.d("TAG", "the string response is $error")
                        // Unlike the other error listeners in this fragment, this one also tells
                        // the user that the posting failed.
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                        swipe_container_pr_history.isRefreshing = false
                        ConstantFunctions.showLoginErrorDialog("Unable to post the entry sheet, please try again", activity)
                    }) {
                    // Builds the body from every row whose isCheck is not "0". A missing isCheck
                    // also counts as selected, because null.equals("0") is false. For three rows
                    // with isCheck "0", "1" and "0", only the middle row becomes an Items entry.
                    // The rows are wrapped together with the constant SES and Plant values, the PO
                    // number and both dates, and the result is sent under RaiseSESHeaderItem.
                    override fun getBody(): ByteArray {
                        var Items: RaiseSESItemsModel.Items? = null
                        var finalDate: String? = null
                        val items: ArrayList<RaiseSESItemsModel.Items> = arrayListOf()

                        for (index in mDataList) {
                            // The Items constructor takes its values by position, so the order
                            // Material, PONumber, POItem, Quantity, StorageLocation, Unit, Plant
                            // must match that constructor.
                            if (!index["isCheck"].equals("0")) {
                                Items =
                                    RaiseSESItemsModel.Items(
                                        index["Material"],
                                        index["PONumber"],
                                        index["POItem"],
                                        index["Quantity"],
                                        index["StorageLocation"],
                                        index["Unit"],
                                        index["Plant"]
                                    )
                                items.add(Items)
                            }
                        }
                        // Also positional: the SES constant, the items, the PO number, the Plant
                        // constant, the posting date, then the document date.
                        val finalModel: RaiseSESRequestBodyModel.Base =
                            RaiseSESRequestBodyModel.Base(
                                ConstantValues.SES,
                                items,
                                poNumber,
                                ConstantValues.Plant,
                                postingDate,
                                documentDate
                            )

                        val gson1 = Gson()
                        // The Gson string is parsed back into a JSONObject so that it nests under
                        // RaiseSESHeaderItem as an object rather than as a quoted string.
                        finalDate = gson1.toJson(finalModel)
                        val jsonObject = JSONObject(finalDate)
                        val requestBody = JSONObject()
                        requestBody.put("RaiseSESHeaderItem", jsonObject)
                        return requestBody.toString()
                            .toByteArray(charset("utf-8"))
                    }

                    // Builds the same four headers as the other requests in this fragment.
                    override fun getHeaders(): Map<String, String> {
                        val headers =
                            HashMap<String, String>()
                        var xApiKey = ""
                        var email = ""
                        if (activity != null) {
                            val am = AccountManager.get(requireContext())
                            try {
                                val accounts = am.getAccountsByType("com.obridex.sam")
                                val account = accounts[0]
                                xApiKey = am.getUserData(account, ConstantValues.xapiKey)
                                try {
                                    email = am.getUserData(account, ConstantValues.EAMIL)
                                } catch (e: Exception) {

                                }
                            } catch (e: java.lang.Exception) {
                                xApiKey = ""
                            }

                            headers["X-AppApiKey"] = xApiKey
                            headers["SessionID"] = sessionID
                            headers["x-csrf-token"] = TOKEN
                            headers[ConstantValues.Email] = email

                        }

                        return headers
                    }
                }
            jsonObjReq.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // This method queues through requireContext with a safe call. When the fragment is
            // detached, requireContext throws, the catch prints it and nothing is sent.
            val appSingleton: AppSingleton? = AppSingleton.getInstance(requireContext())
            appSingleton?.addToRequestQueue(jsonObjReq)

        } catch
        (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Shows today's date at once and makes the document date row open a picker. The picker starts
     * from the Calendar that the closure keeps, so it opens on the date last chosen.
     */
    private fun documentDateClick() {
        tv_document_date.text = ConstantFunctions.currentDate()
        val startDate = Calendar.getInstance()
        val date =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                startDate[Calendar.YEAR] = year
                startDate[Calendar.MONTH] = monthOfYear
                startDate[Calendar.DAY_OF_MONTH] = dayOfMonth
                // Locale.US keeps the digits and slashes in this fixed form on every device, and
                // postClick depends on that form when it strips the slashes.
                val myFormat = "dd/MM/yyyy"
                val sdf =
                    SimpleDateFormat(myFormat, Locale.US)
                tv_document_date.text = sdf.format(startDate.time)
            }
        ll_start_date.setOnClickListener {
            // Calendar.MONTH is zero-based, like the month that DatePickerDialog takes and
            // returns, so values pass between them without any offset.
            val dialog = DatePickerDialog(
                requireActivity(), R.style.datepicker, date, startDate[Calendar.YEAR],
                startDate[Calendar.MONTH],
                startDate[Calendar.DAY_OF_MONTH]

            )
            // The latest date allowed is the current moment, so no future date can be picked.
            dialog.datePicker.maxDate = System.currentTimeMillis()
            // The clone keeps startDate unchanged. The earliest allowed date is two months before
            // the date last chosen, not two months before today, so each new pick moves the
            // window.
            val c = startDate.clone() as Calendar
            c.add(Calendar.MONTH, -2)
            dialog.datePicker.minDate = c.timeInMillis
            dialog.show()
        }
    }

    /**
     * The same picker behaviour as documentDateClick, applied to the posting date. It has its own
     * Calendar, so the two dates move independently.
     */
    private fun postingDateClick() {
        tv_posting_date.text = ConstantFunctions.currentDate()
        val endDate =
            Calendar.getInstance()
        val date =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                endDate[Calendar.YEAR] = year
                endDate[Calendar.MONTH] = monthOfYear
                endDate[Calendar.DAY_OF_MONTH] = dayOfMonth
                val myFormat = "dd/MM/yyyy"
                val sdf =
                    SimpleDateFormat(myFormat, Locale.US)
                tv_posting_date.text = sdf.format(endDate.time)
            }
        ll_end_date.setOnClickListener {
            val dialog = DatePickerDialog(
                requireContext(), R.style.datepicker, date, endDate[Calendar.YEAR],
                endDate[Calendar.MONTH],
                endDate[Calendar.DAY_OF_MONTH]
            )
            // The same bounds as the document date: nothing later than now and nothing more than
            // two months before the last posting date chosen.
            dialog.datePicker.maxDate = System.currentTimeMillis()
            val c = endDate.clone() as Calendar
            c.add(Calendar.MONTH, -2)
            dialog.datePicker.minDate = c.timeInMillis
            dialog.show()
        }
    }
    /**
     * Holds the watcher that is currently attached to the activity's search box, so it can be
     * removed again by search or by onDestroyView.
     */
    private var searchWatcher: SearchTextWatcher? = null
    private fun search(adapter: SESPendingApproveAdapter) {
        // Without this removal every reload would add another watcher, and typing would reach
        // every adapter built so far.
        searchWatcher?.let { et_search_name.removeTextChangedListener(it) }
        searchWatcher = SearchTextWatcher(adapter)
        et_search_name.addTextChangedListener(searchWatcher)
    }

    /**
     * Asks the user to confirm an approval ("A") or a rejection ("R"). Yes on an approval calls
     * approveOrRejectSES with the fixed comment "Approving SES", and yes on a rejection opens
     * reasonOfRejectionDialog so a comment can be typed. Any other action leaves the layout's
     * default text, and yes then only closes the dialog.
     */
    internal fun dialogAlert(
        sesNumber: String,
        wrkId: String,
        userName: String,
        taskId: String,
        subject: String,
        timestamp: String,
        sesItem: String,
        price: String,
        material: String,
        plant:String,
        date: String,
        shortText: String,
        action: String
    ) {
        val dialogLog = Dialog(requireActivity())
        dialogLog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        dialogLog.setContentView(R.layout.custom_alert_dialog)
        val rl_no: RelativeLayout = dialogLog.findViewById(R.id.rl_no)
        val rl_yes: RelativeLayout = dialogLog.findViewById(R.id.rl_yes)
        val rl_cancel_bt_dialog: RelativeLayout = dialogLog.findViewById(R.id.rl_cancel_bt_dialog)
        val tv_text_message: TextView = dialogLog.findViewById(R.id.tv_text_message)
        val iv_logo: ImageView = dialogLog.findViewById(R.id.iv_logo)

        if (action == "A") {
            tv_text_message.text = resources.getString(R.string.do_you_want_to_approve_ses)
        } else if (action == "R") {
            tv_text_message.text = resources.getString(R.string.do_you_want_to_reject_ses)
        }
        rl_yes.setOnClickListener {
            dialogLog.dismiss()
            // Yes clears the app-wide isDialogVisible flag, which lets showLoginErrorDialog open
            // again. The No and close buttons leave that flag unchanged.
            ConstantValues.isDialogVisible = false
            if (action == "A") {
                approveOrRejectSES(
                    sesNumber,
                    wrkId,
                    userName,
                    taskId,
                    subject,
                    timestamp,
                    sesItem,
                    price,
                    material,
                    plant,
                    date,
                    shortText,
                    action,
                    "Approving SES"
                )

            } else if (action == "R") {

                reasonOfRejectionDialog(
                    sesNumber,
                    wrkId,
                    userName,
                    taskId,
                    subject,
                    timestamp,
                    sesItem,
                    price,
                    material,
                    plant,
                    date,
                    shortText,
                    action

                )
            }
        }
        rl_no.setOnClickListener {
            dialogLog.dismiss()
        }
        rl_cancel_bt_dialog.setOnClickListener {
            dialogLog.dismiss()
        }
        dialogLog.setCancelable(true)
        // window is not null once the dialog has its content view. The transparent background
        // means only the layout's own drawing is visible.
        dialogLog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialogLog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen

        dialogLog.show()

    }

    /**
     * Collects the rejection comment before sending. An empty field sets an error on the field and
     * keeps the dialog open. The check tests only the length, so a comment of two spaces has
     * length 2 and is accepted.
     */
    private fun reasonOfRejectionDialog(
        sesNumber: String,
        wrkId: String,
        userName: String,
        taskId: String,
        subject: String,
        timestamp: String,
        sesItem: String,
        price: String,
        material: String,
        plant: String,
        date: String,
        shortText: String,
        action: String
    ) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)


        dialog.setContentView(R.layout.custom_dialog_taking_commnets)
        val et_description: EditText = dialog.findViewById(R.id.et_description)
        val rl_select_button: RelativeLayout = dialog.findViewById(R.id.rl_select_button)
        val rl_cancel_bt: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)


        rl_select_button.setOnClickListener {
            val comment: String = et_description.text.toString()
            if (comment.isEmpty()) {
                et_description.error = resources.getString(R.string.should_not_empty)
            } else {
                dialog.dismiss()
                approveOrRejectSES(
                    sesNumber,
                    wrkId,
                    userName,
                    taskId,
                    subject,
                    timestamp,
                    sesItem,
                    price,
                    material,
                    plant,
                    date,
                    shortText,
                    action,
                    comment
                )
            }

        }
        rl_cancel_bt.setOnClickListener {
            dialog.dismiss()
        }


        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen

        dialog.show()
    }


    /**
     * Sends an approval or rejection under ApprovalHeader. On a 200 or 201 reply with action "A"
     * or "R", the handler shows Result.d.StatusMsg and reloads the pending list, so the handled
     * entry drops out if the server no longer returns it. Other statuses show the error message,
     * and a transport failure only hides the loaders.
     */
    private fun approveOrRejectSES(
        sesNumber: String,
        wrkId: String,
        userName: String,
        taskId: String,
        subject: String,
        timestamp: String,
        sesItem: String,
        price: String,
        material: String,
        plant: String,
        date: String,
        shortText: String,
        action: String,
        comment: String
    ) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_history.isRefreshing = true
            val url = APIURLS.ApproveSE
            val jsonObjReq: JsonObjectRequest =
                object : JsonObjectRequest(Request.Method.POST, url, null,
                    Response.Listener { response ->
                        spin_kit.visibility = View.GONE
                        // As in postSES, the loaders are hidden before the reply is checked for
                        // StatusCode.
                        rl_bg.visibility = View.GONE
                        swipe_container_pr_history.isRefreshing = false
                        if (response != null && response.toString()
                                .contains("StatusCode")
                        ) {
                            val jsonObject = JSONObject(response.toString())
                            val errorMessage = jsonObject["ErrorMessage"]
                            val statusCode = jsonObject["StatusCode"]
                            if (statusCode != null) {
                                if (statusCode == 200 || statusCode == 201) {
                                    // Both branches do the same work, reading Result.d.StatusMsg
                                    // and reloading. For any other action value, a successful
                                    // reply shows nothing and does not reload.
                                    if (action == "R") {
                                        val displayMessage =
                                            jsonObject.getJSONObject("Result")
                                                .getJSONObject("d")["StatusMsg"].toString()
                                        ConstantFunctions.showLoginErrorDialog(
                                            displayMessage,
                                            activity
                                        )
                                        gettingSEPendingApprovals()
                                    }
                                    if (action == "A") {
                                        val displayMessage =
                                            jsonObject.getJSONObject("Result")
                                                .getJSONObject("d")["StatusMsg"].toString()

                                        ConstantFunctions.showLoginErrorDialog(
                                            displayMessage,
                                            activity
                                        )
                                        gettingSEPendingApprovals()
                                    }
                                } else {
                                    // This branch checks activity for null, so a reply that
                                    // arrives after detach produces no dialog.
                                    if (activity != null) {
                                        val baseErrorModel: ErrorModel.Base =
                                            Gson().fromJson(
                                                response.toString(),
                                                ErrorModel.Base::class.java
                                            )
                                        if (baseErrorModel.result == null) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage.toString(),
                                                requireActivity()
                                            )
                                        } else {
                                            val message: String? =
                                                baseErrorModel.result?.error?.message?.value
                                            if (message != null) {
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
                    },
                    Response.ErrorListener { error ->
                        Log.d("TAG", "the string response is $error")
                        // A transport failure shows no dialog and does not reload, so the entry
                        // stays on the list as it was.
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                        swipe_container_pr_history.isRefreshing = false
                    }) {
                    // The model takes 13 positional values: the SES constant, action, comment,
                    // material, plant, sesItem, price, sesNumber, timestamp, taskId, subject,
                    // userName and wrkId. Their order must match that constructor. The result is
                    // nested under ApprovalHeader in the same way postSES nests its body.
                    override fun getBody(): ByteArray {
                        var date: String? = null
                        val finalModel: RaiseApproveOrRejectSESRequestBodyModel.Base =
                            RaiseApproveOrRejectSESRequestBodyModel.Base(
                                ConstantValues.SES,
                                action,
                                comment,
                                material,
                                plant,
                                sesItem,
                                price,
                                sesNumber, timestamp,
                                taskId, subject, userName, wrkId

                            )

                        val gson1 = Gson()
                        date = gson1.toJson(finalModel)
                        val jsonObject = JSONObject(date)
                        val requestBody = JSONObject()
                        requestBody.put("ApprovalHeader", jsonObject)
                        return requestBody.toString()
                            .toByteArray(charset("utf-8"))
                    }

                    // Builds the same four headers as the other requests in this fragment.
                    override fun getHeaders(): Map<String, String> {
                        val headers =
                            HashMap<String, String>()
                        var xApiKey = ""
                        var email = ""
                        if (activity != null) {
                            val am = AccountManager.get(requireContext())
                            try {
                                val accounts = am.getAccountsByType("com.obridex.sam")
                                val account = accounts[0]
                                xApiKey = am.getUserData(account, ConstantValues.xapiKey)
                                try {
                                    email = am.getUserData(account, ConstantValues.EAMIL)
                                } catch (e: Exception) {

                                }
                            } catch (e: java.lang.Exception) {
                                xApiKey = ""
                            }

                            headers["X-AppApiKey"] = xApiKey
                            headers["SessionID"] = sessionID
                            headers["x-csrf-token"] = TOKEN
                            headers[ConstantValues.Email] = email

                        }

                        return headers
                    }
                }
            jsonObjReq.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // Queued the same way as postSES, through requireContext with a safe call.
            val appSingleton: AppSingleton? = AppSingleton.getInstance(requireContext())
            appSingleton?.addToRequestQueue(jsonObjReq)

        } catch
        (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }



    /**
     * Shows one entry's details in a dialog sized to 90% of the screen width and 80% of its
     * height. Before display, the date is reformatted and the material, SES and plant numbers lose
     * their leading zeros. A non-empty date must have at least eight characters: characters 0 to 3
     * become the year, 4 to 5 the month and 6 to 7 the day. A shorter value makes substring throw.
     */
    internal fun showDetailsDialog(
        sesNo: String,
        price: String,
        material: String,
        materialDocument: String,
        date: String,
        plantNo: String,
        description: String,
        purchasingDocument: String,
        itemNo: String,
        createdBy: String
    ) {
        var date = date
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        dialog.setContentView(R.layout.custome_layout_popup_ses_item)
        val tv_date: TextView = dialog.findViewById(R.id.tv_date)
        val tv_price: TextView = dialog.findViewById(R.id.tv_price)
        val tv_ses_no: TextView = dialog.findViewById(R.id.tv_ses_no)
        val tv_service_description: TextView = dialog.findViewById(R.id.tv_service_description)
        val tv_material: TextView = dialog.findViewById(R.id.tv_material)
        val tv_material_doc: TextView = dialog.findViewById(R.id.tv_material_doc)
        val tv_plant_no: TextView = dialog.findViewById(R.id.tv_plant_no)
        val tv_purchasing_doc: TextView = dialog.findViewById(R.id.tv_purchasing_doc)
        val tv_item_no: TextView = dialog.findViewById(R.id.tv_item_no)
        val tv_created_by: TextView = dialog.findViewById(R.id.tv_created_by)
        val rl_cancel_bt_dialog: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)
        // An empty date skips the conversion and is shown as an empty text.
        if (date.isNotEmpty()) {
            // yyyyMMdd to dd/MM/yyyy
            val year = date.substring(0, 4)
            val mon = date.substring(4, 6)
            val day = date.substring(6, 8)
            date = "$day/$mon/$year"
        }
        var mat = ""
        // Only non-empty values are passed to removeLeadingZeros. An empty material, SES or plant
        // value is shown as it is.
        if (material.isNotEmpty()) {
            mat = ConstantFunctions.removeLeadingZeros(material)
        }else{
            mat = material
        }
        var ses_no = ""
        if (sesNo.isNotEmpty()) {
            ses_no = ConstantFunctions.removeLeadingZeros(sesNo)
        }else{
            ses_no = sesNo
        }
        var plant = ""
        if (plantNo.isNotEmpty()) {
            plant = ConstantFunctions.removeLeadingZeros(plantNo)
        }else{
            plant = plantNo
        }
        tv_ses_no.text = ses_no
        tv_price.text = price
        tv_material.text = mat
        tv_material_doc.text = materialDocument
        tv_date.text = date
        tv_plant_no.text = plant
        tv_service_description.text = description
        tv_purchasing_doc.text = purchasingDocument
        tv_item_no.text = itemNo
        tv_created_by.text = createdBy
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
            detailsClick = false
        }
        dialog.setCancelable(true)
        dialog.setOnCancelListener { detailsClick = false }
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem
        // For a screen 1080 px wide and 2400 px high, the dialog is 972 px wide and 1920 px high.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.80).toInt()
        dialog.window!!.setLayout(width, height)
        // The dialog shows only while detailsClick is false. The flag becomes true after every
        // call and goes back to false when this dialog is closed by its cancel button, back or an
        // outside tap.
        // showLoginErrorDialog also sets it to true.
        if (!detailsClick) {
            dialog.show()
        }
        // The flag is set to true even when the dialog was not shown, so a second call made while
        // the flag is true stays hidden.
        detailsClick = true
    }
    /**
     * Shows an error dialog. When isSessionExpired is true, OK opens the login screen in a new
     * task that clears the old one and finishes this activity. The dialog is not cancelable, so
     * only its two buttons close it, and every dismissal resets detailsClick.
     */
    private fun showLoginErrorDialog(message: String, isSessionExpired: Boolean) {
        if (activity != null) {
            val dialog = Dialog(requireActivity())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.custome_login_error_dialog)
            val tv_error_text = dialog.findViewById<TextView>(R.id.tv_error_text)
            val tv_button_text = dialog.findViewById<TextView>(R.id.tv_button_text)
            val rl_mc_create_button_ = dialog.findViewById<RelativeLayout>(R.id.rl_mc_create_button_)
            val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
            tv_error_text.text = message
            tv_button_text.text = "OK"
            rl_mc_create_button_.setOnClickListener {
                // Both paths clear the app-wide flag before leaving, so a later error dialog can
                // appear.
                if (isSessionExpired) {
                    dialog.dismiss()
                    ConstantValues.isDialogVisible = false
                    val intent = Intent(requireActivity(), LoginScreen::class.java)
                    intent.clearStack()
                    requireActivity().startActivity(intent)
                    requireActivity().finish()
                } else {
                    dialog.dismiss()
                    ConstantValues.isDialogVisible = false
                }
            }
            // The close button never goes to the login screen, even for an expired session. It
            // only dismisses the dialog and resets both flags.
            rl_cancel_bt_dialog.setOnClickListener {
                dialog.dismiss()
                detailsClick = false
                ConstantValues.isDialogVisible = false
            }
            // Dismissal by either button resets detailsClick, which keeps showDetailsDialog usable
            // afterwards.
            dialog.setOnDismissListener { detailsClick = false }
            dialog.setCancelable(false)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
            // Shown only when detailsClick is false and no other dialog has set the app-wide
            // isDialogVisible flag. detailsClick is set to true while the dialog is shown.
            if (!detailsClick && !ConstantValues.isDialogVisible) {
                dialog.show()
                // Both flags are set only when the dialog is really shown, so a message that was
                // skipped leaves them unchanged.
                ConstantValues.isDialogVisible = true
                detailsClick = true
            }
        }
    }

    /**
     * Replaces any earlier flags on the intent. NEW_TASK together with CLEAR_TASK starts the
     * target on a task whose old activities are cleared, so Back cannot return to this screen.
     */
    fun Intent.clearStack() {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
}
