/*
 * Shows the signed-in user's service entry sheet (SES) list and lets the user post a new entry
 * sheet against a purchase order. The list is loaded by a POST that carries the stored user name,
 * and a text watcher filters it. The public getSESByPONumber replaces the list panel (rl_main)
 * with a detail panel (ll_single_item) and fills the shared mDataList with one string map per
 * returned line. The post button sends that same list and the two picked dates. On success a
 * dialog either opens the attachment upload screen or returns to a reloaded list. All three
 * requests send the session ID and CSRF token that onCreate read from the first app account, so
 * that read has to happen before any request is queued.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.SES

import android.accounts.AccountManager
import android.app.Activity
import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.Procurement.UploadingPRAttachments
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.SESAdapters.GetSESByPONumber
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.SESAdapters.SESAddListAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.Procurement.SES.GetSESByPONumberModel
import com.obridex.sam.Models.Services.Procurement.SES.SESListByUserModel
import com.obridex.sam.R
import com.obridex.sam.Screens.LoginScreen
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.android.synthetic.main.activity_sesadd_single.*

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so that a pull-to-refresh on
 * swipe_container_pr_history reloads the list through onRefresh.
 */
class SESAddSingle : BaseActivityForDrawer(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * sessionID and TOKEN are filled once in onCreate and then read by getHeaders of every
     * request. If the account lookup fails they stay empty, and the requests are still sent with
     * empty header values.
     */
    var sessionID: String = ""
    var TOKEN: String = ""
    /**
     * showLoginErrorDialog sets this to true, and once it is true that method never shows a dialog
     * again. Each activity instance therefore shows that dialog at most once.
     */
    private var detailsClick = false

    /**
     * Assigned only in settingGRNItemsByPONumbberAdapter, so reading it before any PO detail has
     * loaded throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: GetSESByPONumber
    /**
     * Read from preferences in onCreate. In this class it only changes the vendor performance
     * spinner: the first item is selected, its text is coloured white and a listener is set.
     */
    var themDark: Boolean = false
    /**
     * Holds one map of string fields per PO line. The same list object is given to the detail
     * adapter and, on post, to postSES, so whatever it holds when Post is tapped is what gets
     * sent.
     */
    val mDataList = ArrayList<HashMap<String, String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The root is passed as null with attach false; the view is inserted into the drawer by
        // hand on the next lines.
        val contentView: View = inflater.inflate(R.layout.activity_sesadd_single, null, false)
        // Changes the process-wide default locale, so any formatting that relies on the default
        // locale now follows English rules.
        Locale.setDefault(Locale.ENGLISH)
        // Inserted at index 0 because DrawerLayout expects the main content to be its first child
        // and the drawer panels after it.
        findViewById<DrawerLayout>(R.id.drawerLayout).addView(contentView, 0)
        // sharedPreferences is an inherited field. It must be set here, before the themDark read
        // and loadProfilePic both use it.
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val manager = AccountManager.get(this)

        // Any failure here, including no account of this type, is swallowed and sessionID and
        // TOKEN stay empty.
        try {
            val accounts = manager.getAccountsByType("com.obridex.sam")
            // An empty account array throws here. The catch below absorbs it, and sessionID and
            // TOKEN stay empty.
            val account = accounts[0]
            // getUserData returns a platform type. A missing value fails Kotlin's non-null check
            // when it is assigned to these String fields, and that failure also lands in the
            // catch.
            sessionID = manager.getUserData(account, ConstantValues.sessionId)
            TOKEN = manager.getUserData(account, ConstantValues.csrfToken)
        } catch (e: Exception) {
        }
        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        // Tablets are held in landscape (sensor may flip it 180°); phones are fixed in portrait.
        if (ConstantFunctions.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        }

        // init has to run before swipListLoader, because the first load ends in settingAdapter,
        // which relies on rc_grn_history already having a layout manager. The listeners set up
        // below do not depend on that load.
        init()
        swipListLoader()
        onBackArrowClick()
        onInnerBackArrowClick()
        postClick()
        loadProfilePic()
        onQRLogoClick()
        onBottomMenuClick()
        ConstantFunctions.changeTopBottomColor(this)

    }


    private fun init() {
        // The vertical, non-reversed manager is created once. Every adapter that settingAdapter
        // installs later reuses it.
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rc_grn_history.layoutManager = linearLayoutManager

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * SwipeRefreshLayout calls this on a user pull. It only repeats the list request, and the
     * response handler replaces the adapter.
     */
    public override fun onRefresh() {
        gettingSESListByUser()
    }

    private fun swipListLoader() {
        try {
            swipe_container_pr_history.setOnRefreshListener(this)
            swipe_container_pr_history.setColorSchemeResources(
                R.color.home_red_2,
                R.color.home_orange, R.color.home_green,
                R.color.home_blue
            )
            // post defers the first load until the layout has been laid out, so setting
            // isRefreshing actually shows the spinner when the screen first appears.
            swipe_container_pr_history.post {
                swipe_container_pr_history.isRefreshing = true
                gettingSESListByUser()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the list request with the body {"UserName": <stored name>}. The handler then branches
     * on the text of the response: no StatusCode means it is ignored, no Timestamp means a
     * session-expired dialog, 200 means the list is shown, 401 means the shared expired dialog,
     * and anything else means an error message or the empty view.
     */
    private fun gettingSESListByUser() {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            // All three loading indicators go on here. Both the success and the error listener
            // turn them off, so each outcome clears them.
            swipe_container_pr_history.isRefreshing = true
            val URL = APIURLS.SESListByUser
            val storeRequest: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST, URL, null,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_history.isRefreshing = false
                    // The empty-state view is hidden first and shown again only by the empty-list
                    // or "No Records Found" branches below.
                    ll_data_not_found.visibility = View.GONE

                    if (response != null) {
                        // This is a plain substring test on the whole JSON text. A response
                        // without "StatusCode" anywhere falls through every branch, and only the
                        // indicators are cleared.
                        if (response.toString().contains("StatusCode")) {
                            val postsObj = JSONObject(response.toString())
                            // A StatusCode without a Timestamp is treated as an expired session,
                            // and the OK button of that dialog leads to the login screen.
                            if (postsObj.toString().contains("Timestamp")) {
                                val responseMessage = postsObj.get("ErrorMessage")
                                val responseStatusCode = postsObj.get("StatusCode")
                                // JSONObject keeps a JSON integer as an Integer, and == uses
                                // equals. The value 200 matches here, but a string "200" would
                                // fall to the final else.
                                if (responseStatusCode == 200) {
                                    val res = Gson()
                                        .fromJson(
                                            response.toString(),
                                            SESListByUserModel.Base::class.java
                                        )
                                    val sesList: List<SESListByUserModel.Result>? = res?.result
                                    // A null result changes nothing, so the previous adapter
                                    // stays. An empty list shows the not-found view and still
                                    // installs an empty adapter, which clears the old rows.
                                    if (sesList != null) {

                                        if (sesList.isEmpty()) {
                                            ll_data_not_found.visibility = View.VISIBLE
                                        }
                                        settingAdapter(sesList)
                                    }
                                } else if (responseStatusCode == 401) {
                                    ConstantFunctions.showLoginSessionExpiredDialog(this)
                                } else {
                                    // For any other status the body is parsed again as ErrorModel.
                                    // Without a result object, the top-level ErrorMessage is
                                    // shown.
                                    val res = Gson()
                                        .fromJson(response.toString(), ErrorModel.Base::class.java)
                                    if (res.result == null) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            responseMessage.toString(),
                                            this
                                        )
                                    } else {
                                        val errorMessage = res.result?.error?.message?.value

                                        // Only this exact text counts as "empty". A null message
                                        // shows nothing, and any other message opens an error
                                        // dialog.
                                        if (errorMessage == "No Records Found") {
                                            ll_data_not_found.visibility = View.VISIBLE
                                        } else if (errorMessage != null) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage,
                                                this
                                            )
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
                Response.ErrorListener { error ->
                    spin_kit.visibility = View.GONE
                    // A network or timeout failure only clears the indicators. No message is shown
                    // and the current list stays.
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_history.isRefreshing = false

                }) {
                // Header building is the same in all three requests. The API key and email are
                // read from the first account on every send, while the session ID and token come
                // from the fields set in onCreate.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()
                    val context = this@SESAddSingle
                    if (context != null) {
                        val am = AccountManager.get(context)
                        var appKey = ""
                        var emailStr = ""
                        try {
                            val accounts = am.getAccountsByType("com.obridex.sam")
                            val account = accounts[0]
                            appKey = am.getUserData(account, ConstantValues.xapiKey)
                            // Because this try is nested, a missing email keeps the app key that
                            // was already read and only leaves emailStr empty.
                            try {
                                emailStr = am.getUserData(account, ConstantValues.EAMIL)
                            } catch (e: java.lang.Exception) {
                            }
                        } catch (e: Exception) {
                            // A missing account or missing key lands here, so the request goes out
                            // with an empty X-AppApiKey rather than not at all.
                            appKey = ""
                        }
                        headers["X-AppApiKey"] = appKey.toString()
                        headers["SessionID"] = sessionID.toString()
                        headers["x-csrf-token"] = TOKEN.toString()
                        headers[ConstantValues.Email] = emailStr.toString()
                    }

                    return headers
                }

                // Builds the JSON body. If getStringPref returns null, org.json's put removes the
                // key, and the body becomes {}.
                @Throws(AuthFailureError::class)
                override fun getBody(): ByteArray {
                    val params = JSONObject()
                    val context = this@SESAddSingle
                    if (context != null) {
                        val username = Prefs.getStringPref(
                            context.sharedPreferences,
                            Prefs.Username
                        )
                        try {

                            params.put("UserName", username)

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }

                    // Kotlin's toByteArray encodes as UTF-8.
                    return params.toString().toByteArray()
                }
            }

            // Allows 100 000 ms for a single attempt with zero retries, so a request slower than
            // 100 s goes straight to the error listener. With no retries, the backoff multiplier
            // has no effect.
            storeRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // If getInstance returns null, the !! throws inside the outer try. The request is then
            // never queued and neither listener runs.
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(storeRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each list load builds a new adapter and a new click listener over the same list, then
     * rebinds search so the filter targets the new adapter.
     */
    private fun settingAdapter(prList: List<SESListByUserModel.Result>) {
        try {

            val historyListAdapter =
                SESAddListAdapter(
                    this,
                    prList,
                    SESHistoryClickListener(prList, this))
            rc_grn_history.adapter = historyListAdapter
            historyListAdapter.notifyDataSetChanged()
            search(historyListAdapter)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Public, so it can be called from outside this class. It reuses the shared indicators, and
     * its handler fills mDataList before switching from the list panel to the detail panel.
     */
    fun getSESByPONumber(poNumber: String, pOItem: String) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_history.isRefreshing = true
            val URL = APIURLS.GetSESByPONumber
            val storeRequest: JsonObjectRequest = object : PONumberRequest(poNumber, pOItem, this,
                Method.POST, URL, null,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_history.isRefreshing = false

                    // Unlike the list request, there is no substring check first. The whole body
                    // is parsed straight into GetSESByPONumberModel, and its statusCode alone
                    // decides the branch.
                    val res = Gson()
                        .fromJson(response.toString(), GetSESByPONumberModel.Base::class.java)
                    val responseStatusCode = res.statusCode
                    // Every status other than 200, including 401, takes this path. The ErrorModel
                    // message wins over the top-level errorMessage when a result object exists.
                    if (responseStatusCode != 200) {

                        val resError = Gson()
                            .fromJson(response.toString(), ErrorModel.Base::class.java)
                        if (resError.result == null) {
                            ConstantFunctions.showLoginErrorDialog(res.errorMessage, this)
                        } else {
                            val errorMessage = resError.result?.error?.message?.value
                            if (errorMessage != null) {
                                ConstantFunctions.showLoginErrorDialog(errorMessage, this)
                            }
                        }
                    } else {

                        // Cleared before refilling, so lines from a previously opened PO never mix
                        // in. A null result list leaves mDataList empty, and the detail panel
                        // still opens.
                        mDataList.clear()
                        val list = res.result?.d?.results
                        // A running index kept as a string. For three lines the Ids are "0", "1"
                        // and "2"; each step parses the previous value, adds one and stores it as
                        // text again.
                        var i = "0"
                        if (list != null) {

                            for (r in list) {

                                val map: HashMap<String, String> = HashMap<String, String>()
                                map["Id"] = i
                                map["PONumber"] = r.pONumber
                                map["POItem"] = r.pOItem
                                map["Material"] = r.material
                                map["ShortText"] = r.shortText
                                map["LineNo"] = r.lineNo
                                map["ExtLine"] = r.extLine
                                map["Service"] = r.service
                                map["Quantity"] = r.quantity
                                map["AvaQty"] = r.avaQty
                                map["Value"] = r.value
                                map["Currency"] = r.currency
                                map["ActQty"] = r.actQty
                                map["ActValue"] = r.actValue
                                map["Unit"] = r.unit
                                map["PRNumber"] = r.pRNumber
                                map["PRItem"] = r.pRItem
                                map["DocNo"] = r.docNo
                                map["Plant"] = r.plant
                                map["PostingDate"] = r.postingDate
                                map["DocumentDate"] = r.documentDate
                                // Every line starts unchecked ("0") with selectedQTY equal to the
                                // available quantity. For example, a line with AvaQty "5" starts
                                // with selectedQTY "5".
                                map["isCheck"] = "0"
                                map["EntrySheetNo"] = r.entrySheetNo
                                map["selectedQTY"] = r.avaQty
                                map["StorageLocation"] = r.storageLocation
                                mDataList.add(map)
                                val next = (i.toInt() + 1)
                                i = next.toString()
                            }
                        }
                        // Swaps the panels. The back arrow, the inner back arrow and onBackPressed
                        // reverse this swap.
                        rl_main.visibility = View.GONE
                        ll_single_item.visibility = View.VISIBLE
                        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                        // The spinner adapter is rebuilt from the string array on every PO load,
                        // so its selection resets each time.
                        val vendorPerformanceArray = resources.getStringArray(R.array.grn_vendor_performance)
                        val spinnerArrayAdapter = ArrayAdapter(
                            this@SESAddSingle.applicationContext,
                            android.R.layout.simple_spinner_dropdown_item,
                            vendorPerformanceArray
                        )
                        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        sp_grn_vendor_performance.adapter = spinnerArrayAdapter
                        if (themDark) {
                            // setSelection with animate true makes the selected view available, so
                            // it can be recoloured for the dark theme straight away.
                            sp_grn_vendor_performance.setSelection(0, true)
                            val v = sp_grn_vendor_performance.selectedView
                            (v as TextView).setTextColor(ContextCompat.getColor(this, R.color.white))
                            sp_grn_vendor_performance.onItemSelectedListener = VendorSpinnerListener(this)
                        }
                        rc_grn_list.layoutManager = linearLayoutManager
                        var pNumber = poNumber
                        // The leading-zero helper is called only for a non-empty number.
                        // tv_po_number then shows this display form, and postClick later reads the
                        // number back from that label.
                        if (poNumber.isNotEmpty()) {
                            pNumber = ConstantFunctions.removeLeadingZeros(poNumber)
                        }
                        tv_po_number.text = (pNumber)
                        // Both date labels are reset to today and their pickers are re-registered
                        // with fresh calendars each time a PO loads.
                        documentDateClick()
                        postingDateClick()

                        settingGRNItemsByPONumbberAdapter(
                            mDataList,
                            rc_grn_list
                        )
                    }

                },
                Response.ErrorListener { error ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_history.isRefreshing = false

                }) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()
                    val context = this@SESAddSingle
                    if (context != null) {
                        val am = AccountManager.get(context)
                        var appKey = ""
                        var emailStr = ""
                        try {
                            val accounts = am.getAccountsByType("com.obridex.sam")
                            val account = accounts[0]
                            appKey = am.getUserData(account, ConstantValues.xapiKey)
                            try {
                                emailStr = am.getUserData(account, ConstantValues.EAMIL)
                            } catch (e: java.lang.Exception) {
                            }
                        } catch (e: Exception) {
                            appKey = ""
                        }
                        headers["X-AppApiKey"] = appKey.toString()
                        headers["SessionID"] = sessionID.toString()
                        headers["x-csrf-token"] = TOKEN.toString()
                        headers[ConstantValues.Email] = emailStr.toString()
                    }

                    return headers
                }

            }

            storeRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(storeRequest)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A new detail adapter is made on each PO load over the shared mDataList, and it is assigned
     * to the lateinit mAdapter field.
     */
    private fun settingGRNItemsByPONumbberAdapter(
        poDataList: ArrayList<HashMap<String, String>>,
        rcGrnList: RecyclerView
    ) {
        try {
            mAdapter = GetSESByPONumber(
                this@SESAddSingle,
                poDataList,
                GRNItemClickListener(
                    rcGrnList,
                    this
                )
            )
            rcGrnList.adapter = mAdapter
            mAdapter.notifyDataSetChanged()

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns to the list panel only. mDataList and the detail adapter are kept until the next PO
     * load clears them.
     */
    private fun onInnerBackArrowClick() {
        iv_back_arrow_inner.setOnClickListener {
            ll_single_item.visibility = View.GONE
            rl_main.visibility = View.VISIBLE


        }
    }

    /**
     * Works at two levels: from the detail panel it returns to the list; from the list it closes
     * the activity.
     */
    private fun onBackArrowClick() {
        iv_back_arrow.setOnClickListener {

            if (ll_single_item.visibility==View.VISIBLE){
                ll_single_item.visibility=View.GONE
                rl_main.visibility=View.VISIBLE

            }
            else{
                finish()
            }

        }
    }

    /**
     * Registered once in onCreate. The date labels and PO label are read when Post is tapped, so
     * the request uses whatever the pickers last wrote.
     */
    private fun postClick() {
        try {
            rl_post_button.setOnClickListener {
                val postingDate = tv_posting_date.text.toString()
                val documentDate = tv_document_date.text.toString()
                // The labels hold dd/MM/yyyy text from the pickers or today's date from
                // currentDate, and they are converted here before sending.
                val strPostingDate = ConstantFunctions.convertToyyyymmdd(postingDate)
                val strDocumentDate = ConstantFunctions.convertToyyyymmdd(documentDate)

                postSES(
                    tv_po_number.text.toString(),
                    strDocumentDate, strPostingDate, mDataList
                )

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts the entry sheet. Note that SESCreateRequest receives the posting date before the
     * document date, which is the reverse of this method's parameter order.
     */
    private fun postSES(
        PONumber: String,
        strDocumentDate: String,
        strPostingDate: String,
        mDataList: ArrayList<HashMap<String, String>>
    ) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_history.isRefreshing = true
            val URL = APIURLS.CreateSES
            val storeRequest: JsonObjectRequest = object : SESCreateRequest(
                mDataList, strPostingDate, strDocumentDate, this,
                Method.POST, URL, null,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_history.isRefreshing = false

                    if (response != null) {
                        // As with the list, a response without "StatusCode" in its text is ignored
                        // after the indicators are cleared. Unlike the list, no Timestamp check is
                        // made here.
                        if (response.toString().contains("StatusCode")) {
                            val postsObj = JSONObject(response.toString())
                            val responseMessage = postsObj.get("ErrorMessage")
                            val responseStatusCode = postsObj.get("StatusCode")
                            if (responseStatusCode != null) {
                                // Both 200 and 201 count as success. The entry sheet number has to
                                // be at Result.d.EntrySheetNo, and it is used for both the message
                                // and the attachment screen.
                                if (responseStatusCode == 200 || responseStatusCode == 201) {
                                    val resultObj = postsObj.getJSONObject("Result")
                                    val dObj = resultObj.getJSONObject("d")
                                    val documentNo = dObj.get("EntrySheetNo")

                                    showSuccessDialog(
                                        documentNo.toString(),
                                        "SES have been Updated, Your Entry Sheet Number is \n" + documentNo + "  \nDo you want to add Attachments?",this
                                    )

                                } else if (responseStatusCode == 401) {
                                    ConstantFunctions.showLoginSessionExpiredDialog(this)
                                } else {
                                    val res = Gson()
                                        .fromJson(response.toString(), ErrorModel.Base::class.java)
                                    if (res.result == null) {
                                        // The match is case-insensitive (ignoreCase true). Any
                                        // ErrorMessage containing this phrase is shown as a
                                        // no-access message instead of the server text.
                                        if (responseMessage.toString()
                                                .contains("One or more errors occurred", true)
                                        ) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                "You Don’t have access please contact Administrator",
                                                this
                                            )
                                        } else {
                                            ConstantFunctions.showLoginErrorDialog(
                                                responseMessage.toString(),
                                                this
                                            )
                                        }

                                    } else {
                                        val errorMessage = res.result?.error?.message?.value
                                        if (errorMessage != null) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage,
                                                this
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
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_history.isRefreshing = false
                    ConstantFunctions.showLoginErrorDialog("Unable to post the entry sheet, please try again", this@SESAddSingle)
                }) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers: HashMap<String, String> = HashMap<String, String>()
                    val context = this@SESAddSingle
                    if (context != null) {
                        val am = AccountManager.get(context)
                        var appKey = ""
                        var emailStr = ""
                        try {
                            val accounts = am.getAccountsByType("com.obridex.sam")
                            val account = accounts[0]
                            appKey = am.getUserData(account, ConstantValues.xapiKey)
                            try {
                                emailStr = am.getUserData(account, ConstantValues.EAMIL)
                            } catch (e: java.lang.Exception) {
                            }
                        } catch (e: Exception) {
                            appKey = ""
                        }
                        headers["X-AppApiKey"] = appKey.toString()
                        headers["SessionID"] = sessionID.toString()
                        headers["x-csrf-token"] = TOKEN.toString()
                        headers[ConstantValues.Email] = emailStr.toString()
                    }

                    return headers
                }

            }

            storeRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            val instance = AppSingleton.getInstance(this)
            // Uses a safe call instead of !!, so a null queue instance means nothing is sent and
            // no error is shown.
            instance?.addToRequestQueue(storeRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The calendar is captured by the listener, so reopening the picker starts at the last chosen
     * date. The range runs from eleven months ago up to now.
     */
    private fun documentDateClick() {
        tv_document_date.text = ConstantFunctions.currentDate()
        val startCalendar = Calendar.getInstance()
        val begindate =
            OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                startCalendar[Calendar.YEAR] = year
                startCalendar[Calendar.MONTH] = monthOfYear
                startCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth

                val myFormat = "dd/MM/yyyy"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                tv_document_date.text = sdf.format(startCalendar.time)

            }
        ll_start_date.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                this, R.style.datepicker, begindate,
                startCalendar[Calendar.YEAR], startCalendar[Calendar.MONTH],
                startCalendar[Calendar.DAY_OF_MONTH]
            )
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            // earliest selectable date is 11 months before today
            val newDate = Calendar.getInstance()
            // Calendar clamps the day to the length of the target month. When the picker is opened
            // on the 31st and the month eleven months back has 30 days, the earliest selectable
            // day is the 30th.
            newDate.add(Calendar.MONTH, -11)

            datePickerDialog.datePicker.minDate = newDate.timeInMillis
            datePickerDialog.show()

        }
    }

    /**
     * Sets up the posting date in the same way as documentDateClick, using its own calendar, the
     * same eleven-month window and the dd/MM/yyyy format with Locale.US.
     */
    private fun postingDateClick() {
        tv_posting_date.text = ConstantFunctions.currentDate()
        val endCalendar = Calendar.getInstance()
        val enddatep =
            OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                endCalendar[Calendar.YEAR] = year
                endCalendar[Calendar.MONTH] = monthOfYear
                endCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                val myFormat = "dd/MM/yyyy"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                tv_posting_date.text = sdf.format(endCalendar.time)
            }
        ll_end_date.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                this, R.style.datepicker, enddatep,
                endCalendar[Calendar.YEAR], endCalendar[Calendar.MONTH],
                endCalendar[Calendar.DAY_OF_MONTH]
            )
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            // earliest selectable date is 11 months before today
            val newDate = Calendar.getInstance()
            newDate.add(Calendar.MONTH, -11)

            datePickerDialog.datePicker.minDate = newDate.timeInMillis
            datePickerDialog.show()

        }
    }

    /**
     * Kept so the previous watcher can be removed before a new one is attached. Without it, every
     * list reload would add another watcher that filters an adapter no longer shown.
     */
    private var searchWatcher: SearchTextWatcher? = null

    private fun search(historyListAdapter: SESAddListAdapter) {
        searchWatcher?.let { et_search_name.removeTextChangedListener(it) }
        et_search_name.addTextChangedListener(SearchTextWatcher(historyListAdapter).also { searchWatcher = it })
    }

    /**
     * "Yes" closes the detail panel, opens the attachment screen for this entry sheet number with
     * from "SES" and an empty postingYear, and finishes this activity. "Not Now" returns to a
     * reloaded list. Cancel only dismisses the dialog, leaving the detail panel open.
     */
    fun showSuccessDialog(DocumentNo:String,message: String?, activity: Activity) {
        val dialogBuilder = Dialog(activity)
        dialogBuilder.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Reuses the error dialog layout, making its second button (rl_no_) visible to offer two
        // choices.
        dialogBuilder.setContentView(R.layout.custome_login_error_dialog)
        val tv_error_text = dialogBuilder.findViewById<TextView>(R.id.tv_error_text)
        val tv_button_text = dialogBuilder.findViewById<TextView>(R.id.tv_button_text) as TextView
        val tv_button_no = dialogBuilder.findViewById<TextView>(R.id.tv_button_no) as TextView
        val rl_mc_create_button_ =
            dialogBuilder.findViewById<RelativeLayout>(R.id.rl_mc_create_button_) as RelativeLayout
        val rl_cancel_bt_dialog =
            dialogBuilder.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog) as RelativeLayout
        val rl_no_ = dialogBuilder.findViewById<RelativeLayout>(R.id.rl_no_) as RelativeLayout
        rl_no_.visibility = View.VISIBLE
        tv_button_text.text = "Yes"
        tv_button_no.text = "Not Now"
        tv_error_text.text = message
        rl_mc_create_button_.setOnClickListener {
            dialogBuilder.dismiss()
            ll_single_item.visibility = View.GONE
            rl_main.visibility = View.VISIBLE
            val intent= Intent(this,UploadingPRAttachments::class.java)
            intent.putExtra("prNumber",DocumentNo)
            intent.putExtra("from","SES")
            intent.putExtra("postingYear","")
            startActivity(intent)
            finish()

        }
        rl_no_.setOnClickListener { view: View? ->
            dialogBuilder.dismiss()
            ll_single_item.visibility = View.GONE
            rl_main.visibility = View.VISIBLE
            gettingSESListByUser()
        }
        rl_cancel_bt_dialog.setOnClickListener { view: View? ->
            dialogBuilder.dismiss()
        }
        dialogBuilder.setCancelable(true)
        dialogBuilder.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBuilder.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialogBuilder.show()
    }

    /**
     * The global ConstantValues.isDialogVisible flag stops this dialog from stacking on one that
     * is already shown, and every button clears the flag again. The dialog cannot be cancelled
     * with back, so a button must be used.
     */
    private fun showLoginErrorDialog(message: String, isSessionExpired: Boolean) {
        val dialogBuilder = Dialog(this)
        dialogBuilder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogBuilder.setContentView(R.layout.custome_login_error_dialog)
        val tv_error_text = dialogBuilder.findViewById<TextView>(R.id.tv_error_text)
        val tv_button_text = dialogBuilder.findViewById<TextView>(R.id.tv_button_text)
        val rl_mc_create_button_ = dialogBuilder.findViewById<RelativeLayout>(R.id.rl_mc_create_button_)
        tv_error_text.text = message
        val rl_cancel_bt_dialog = dialogBuilder.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        tv_button_text.text = "OK"
        rl_mc_create_button_.setOnClickListener {
            if (isSessionExpired) {
                dialogBuilder.dismiss()
                ConstantValues.isDialogVisible=false

                val intent = Intent(this, LoginScreen::class.java)
                // clearStack sets CLEAR_TASK with NEW_TASK, so the login screen starts in a fresh
                // task with the existing activities removed.
                intent.clearStack()
                startActivity(intent)
                finish()
            } else {


                dialogBuilder.dismiss()
                ConstantValues.isDialogVisible=false
            }
        }
        rl_cancel_bt_dialog.setOnClickListener {
            dialogBuilder.dismiss()
            detailsClick = true
            ConstantValues.isDialogVisible=false

        }
        dialogBuilder.setCancelable(false)
        dialogBuilder.window!!.setBackgroundDrawableResource(
            android.R.color.transparent
        )
        dialogBuilder.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        // The dialog is shown only on the first call for this activity and only when no dialog
        // flag is set. The assignment after this block makes every later call a no-op.
        if (!detailsClick) {
            if (!ConstantValues.isDialogVisible) {
                dialogBuilder.show()
                ConstantValues.isDialogVisible=true

            }
        }
        detailsClick = true
    }
    /**
     * A member extension, so clearStack is only usable inside this class. It replaces any flags
     * the intent already had.
     */
    fun Intent.clearStack() {
        //Clear all activities and launch this one in a new task
        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    }

    /**
     * Mirrors the back arrow: from the detail panel it returns to the list; otherwise it performs
     * the default back behaviour and also calls finish.
     */
    override fun onBackPressed() {
        if (ll_single_item.visibility == View.VISIBLE) {
            rl_main.visibility = View.VISIBLE
            ll_single_item.visibility = View.GONE
        } else {
            super.onBackPressed()
            finish()
        }
    }


    /**
     * The profile image is stored in preferences as Base64 text. An empty string decodes to zero
     * bytes, and the isEmpty branch then shows the default drawable instead.
     */
    private fun loadProfilePic() {
        val imageStr = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        val decodedString: ByteArray = Base64.decode(imageStr, Base64.DEFAULT)
        val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        if (imageStr != null) {

            iv_person.setImageBitmap(decodedByte)
            if (imageStr.isEmpty()) {
                iv_person.setImageResource(R.drawable.default_person)
            } else {
                iv_person.setImageBitmap(decodedByte)
            }

        } else {
            iv_person.setImageResource(R.drawable.default_person)

        }

    }

    private fun onQRLogoClick() {
        crdview_qr_logo.setOnClickListener {
            val intent = Intent(this, QRProfileScreen::class.java)
            startActivity(intent)
        }
    }

    /**
     * Home sets the shared REQUEST_CODE_ACTIVITYS flag and closes this screen. Services and
     * rl_menu_notifications open InboxSingleScreen (screen 1) and Profile (screen 2) with
     * clear-top/clear-task flags. Settings opens the drawer from the start edge.
     */
    private fun onBottomMenuClick() {
        rl_menu_home.setOnClickListener {
            ConstantValues.REQUEST_CODE_ACTIVITYS = true
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        rl_menu_services.setOnClickListener {
            val intent = Intent(this, InboxSingleScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        rl_menu_notifications.setOnClickListener {
            val intent = Intent(this, Profile::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        rl_menu_settings.setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START)
        }


    }
}
