/*
 * Drives a screen where the signed-in user picks one of their purchase orders, marks items of that
 * order and posts them to the server as a GRN, then may go on to add attachments. Two panels share
 * the activity: rl_main holds the searchable, swipe-refreshable order list, and ll_single_item
 * holds the items, dates and post button of one order; the back arrows and onBackPressed switch
 * between them. Control runs from gettingPRHistory into settingAdapter and search, then on a row
 * click into getByPONumber, which refills mDataList, the one list that the item adapter is given
 * and that postClick scans for checked rows. The list, item and post requests all send the
 * sessionID and TOKEN fields, which onCreate reads from the account store before the first request
 * is queued. A post that succeeds opens successUpdatedDialog, which either leaves for the
 * attachment screen or reloads the order list.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.GRN

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.Procurement.UploadingPRAttachments
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.GRNAdapters.GRNAdListAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.GRNAdapters.GetByPONumberAdapter
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.Procurement.GRN.GetByPONumberModel
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.R
import com.obridex.sam.Screens.LoginScreen
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Registers itself as the swipe listener in swipListLoader, so a pull on
 * swipe_container_pr_history lands in onRefresh and reloads the order list.
 */
class GRNAddSingle : BaseActivityForDrawer(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Once true, showLoginErrorDialog shows nothing more for the life of this activity. That
     * method sets it at the end of its first call, whether or not the dialog was shown, and its
     * cancel control sets it too.
     */
    private var detailsClick: Boolean = false
    /**
     * Replaced by settingGRNItemsByPONumberAdapter on each item load that returns status 200;
     * because it is lateinit, it must not be read before the first such load.
     */
    lateinit var mAdapter: GetByPONumberAdapter
    /**
     * Rows of the order open in the detail panel, one map per item with string keys such as Id,
     * POItem, Plant, isCheck and selectedQTY. getByPONumber clears and refills it, the same list
     * object goes to the item adapter, and postClick keeps only rows whose isCheck is "1", so any
     * change to a row's isCheck or selectedQTY made through the adapter is what gets posted.
     */
    var mDataList: ArrayList<HashMap<String, String>> = ArrayList()

    /**
     * Filled once in onCreate from the first account of type "com.obridex.sam". Every request's
     * getHeaders reads them, so they must be set before any request is queued.
     */
    lateinit var sessionID: String
    /**
     * Sent as the x-csrf-token header of the list, item and post requests, alongside sessionID as
     * SessionID.
     */
    lateinit var TOKEN: String

    /**
     * The order of steps matters: the screen layout must be in the drawer before any findViewById
     * on it, sharedPreferences must be set before loadProfilePic and the request bodies read it,
     * and the account values must be loaded before swipListLoader queues the first request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and added at index 0 of drawerLayout, which
        // super.onCreate has already put on screen, so the screen content sits under the drawer's
        // own panel.
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView: View = inflater.inflate(R.layout.activity_grnadd_single, null, false)
        // Sets the default locale for the whole process, not only for this screen, so any later
        // formatting that relies on the default uses English.
        Locale.setDefault(Locale.ENGLISH)
        val drawer: DrawerLayout = findViewById(R.id.drawerLayout)
        drawer.addView(contentView, 0)

        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        // Tablets are held in landscape, either way up by the sensor, and phones in upright
        // portrait.
        if (ConstantFunctions.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Both values are read once here and kept for the life of the activity; the request
        // headers use these copies, while the API key and email are looked up again on each
        // request.
        val accountManager = AccountManager.get(applicationContext)
        try {
            // With no account of this type, the index throws and the catch sets sessionID and
            // TOKEN empty.
            val account: Account = accountManager.getAccountsByType("com.obridex.sam")[0] // Single account object

            val authtoken = accountManager.getUserData(account, ConstantValues.sessionId)
            sessionID = authtoken

            val authtokenCSRFToken = accountManager.getUserData(account, ConstantValues.csrfToken)
            TOKEN = authtokenCSRFToken

        } catch (e: Exception) {
            sessionID = ""
            TOKEN = ""
        }

        val isDarkTheme: Boolean = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        // Must run before swipListLoader, since the first load may set an adapter on
        // rc_grn_history and that list needs its layout manager.
        init()

        // Queues the first order list load; it relies on sessionID and TOKEN being set just above.
        swipListLoader()
        onBackArrowClick()
        onInnerBackArrowClick()
        postClick()

        // Reads the stored profile image through sharedPreferences, which was assigned above.
        loadProfilePic()
        onQRLogoClick()
        onBottomMenuClick()
        // Runs last, after all views exist and their listeners are set.
        ConstantFunctions.changeTopBottomColor(this)
    }

    /**
     * Only the order list gets a layout manager here; rc_grn_list gets a new one in getByPONumber
     * on each item load.
     */
    private fun init() {
        val layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL,
            false
        )
        findViewById<RecyclerView>(R.id.rc_grn_history).setLayoutManager(layoutManager)
    }

    /**
     * Adds nothing to the base class, so coming back to this screen does not reload the list. Only
     * a pull, the first post in swipListLoader and Not Now in successUpdatedDialog load it.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * The swipe container has already turned its indicator on; gettingPRHistory turns it off in
     * either listener.
     */
    override fun onRefresh() {
        gettingPRHistory()
    }

    private fun swipListLoader() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history)
            .setOnRefreshListener(this)
        // Four colours cycle in the refresh indicator while a load runs.
        findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history).setColorSchemeResources(
            R.color.home_red_2,
            R.color.home_orange,
            R.color.home_green,
            R.color.home_blue
        )
        // post waits until the view is attached, so setRefreshing shows the indicator, and then
        // fires the one automatic load made when the screen opens.
        findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history).post {
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history).setRefreshing(true)
            gettingPRHistory()
        }
    }

    /**
     * Posts the stored username to APIURLS.POListByUser and routes the reply: status 200 fills the
     * list, 401 shows the shared session-expired dialog, and any other code shows an error or the
     * empty state. Each flag turned on at the start is turned off again in both the success
     * listener and the error listener.
     */
    private fun gettingPRHistory() {
        try {

            // The overlay and spinner block the screen until a listener hides them.
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            // Needed when the call comes from Not Now in successUpdatedDialog, where no pull has
            // turned the indicator on.
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history).isRefreshing = true
            // Hidden first so that an empty state from the previous load does not stay over new
            // results.
            findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.GONE

            val url = APIURLS.POListByUser

            // The body argument is null, so Volley takes the body from getBody below and sends it
            // with JsonObjectRequest's JSON content type.
            val jsonObjRequest: JsonObjectRequest =

                object : JsonObjectRequest(Method.POST, url,
                    null, Response.Listener { response ->

                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                        findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history).isRefreshing =
                            false


                        // Only replies that contain both StatusCode and Timestamp are parsed. A
                        // reply with StatusCode but no Timestamp is handled as an expired session,
                        // and one with no StatusCode only hides the spinner.
                        if (response != null && response.toString().contains("StatusCode")) {
                            val jsonObject = JSONObject(response.toString())
                            // Both checks are substring searches over the whole JSON text, so they
                            // match the word anywhere in it, not only as a key.
                            if (jsonObject.toString().contains("Timestamp")) {
                                val errorMessage = jsonObject.get("ErrorMessage")

                                val statusCode: Any = jsonObject.get("StatusCode")
                                val result = jsonObject.get("Result")

                                // statusCode is an Any compared with an Int, so it matches only
                                // when org.json parsed the field as the integer 200. The string
                                // "200" or a value such as 200.0 falls to the else branch.
                                if (statusCode == 200) {

                                    // The reply is mapped a second time, this time with Gson. The
                                    // orders sit at Result.d.results; if any level is missing,
                                    // prList stays null and the old adapter and list remain.
                                    val gson = Gson()
                                    val base: POListByUserModel.Base? = gson.fromJson(
                                        response.toString(),
                                        POListByUserModel.Base::class.java
                                    )

                                    var prList: List<POListByUserModel.Results?>? = null

                                    prList = base?.result?.d?.results


                                    if (prList != null) {

                                        // An empty list shows the empty state and still goes to
                                        // settingAdapter, which replaces the previous adapter with
                                        // an empty one.
                                        if (prList.isEmpty()) {
                                            findViewById<LinearLayout>(R.id.ll_data_not_found).visibility =
                                                View.VISIBLE
                                        }

                                        settingAdapter(prList)
                                    }

                                } else if (statusCode == 401) {

                                    // A 401 goes to the shared dialog in ConstantFunctions rather
                                    // than to showLoginErrorDialog, so detailsClick does not limit
                                    // it.
                                    ConstantFunctions.showLoginSessionExpiredDialog(this)

                                } else {

                                    // An error is shown only when some direct child of rl_main is
                                    // in a window that has focus. hasWindowFocus follows the
                                    // window, not the view's visibility. It is false while a
                                    // dialog or another activity is in front, which keeps error
                                    // dialogs from stacking.
                                    if (findViewById<RelativeLayout>(R.id.rl_main) != null) {
                                        val rl_main = findViewById<RelativeLayout>(R.id.rl_main)
                                        var viewHasFocus = false
                                        for (v in rl_main.children) {

                                            if (v.hasWindowFocus()) {
                                                viewHasFocus = true
                                                break
                                            }
                                        }

                                        if (viewHasFocus) {

                                            // With a Result present, the text is read from
                                            // Result.error.message.value through ErrorModel. A
                                            // message containing "No Records Found" shows the
                                            // empty state instead of a dialog, any other message
                                            // is shown in the shared error dialog, and a Result
                                            // without a message is handled as an expired session.
                                            if (result != null && result != JSONObject.NULL) {

                                                val gson = Gson()
                                                val errorModel: ErrorModel.Base? = gson.fromJson(
                                                    response.toString(),
                                                    ErrorModel.Base::class.java
                                                )

                                                if (viewHasFocus) {
                                                    if (errorModel?.result?.error?.message?.value != null) {

                                                        if (errorModel.result?.error?.message?.value!!.contains(
                                                                "No Records Found"
                                                            )
                                                        ) {
                                                            findViewById<LinearLayout>(R.id.ll_data_not_found).visibility =
                                                                View.VISIBLE

                                                        } else {
                                                            ConstantFunctions.showLoginErrorDialog(
                                                                errorModel.result?.error?.message?.value.toString(),
                                                                this
                                                            )
                                                        }

                                                    } else {

                                                        showLoginErrorDialog(
                                                            "Session has been expired please login again",
                                                            true
                                                        )

                                                    }
                                                }

                                            } else {
                                                // With Result absent or JSON null, the top-level
                                                // ErrorMessage is shown as text.
                                                if (viewHasFocus) {
                                                    ConstantFunctions.showLoginErrorDialog(
                                                        errorMessage.toString(),
                                                        this
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A reply with StatusCode but no Timestamp ends here, and the
                                // dialog's OK then logs the user out.
                                showLoginErrorDialog(
                                    "Session has been expired please login again",
                                    true
                                )
                            }
                        }

                    }, Response.ErrorListener {
                        // On a network or HTTP error only the busy state is cleared; no message is
                        // shown and the list keeps what it had.
                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                        findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history).isRefreshing =
                            false
                    }) {
                    // Volley calls this when it sends the request, so the username is read from
                    // preferences at that moment. The body is {"UserName": <username>}, encoded as
                    // UTF-8 bytes.
                    @Throws(AuthFailureError::class)
                    override fun getBody(): ByteArray {
                        val jsonBody = JSONObject()
                        val activity: GRNAddSingle? = this@GRNAddSingle
                        if (activity != null) {
                            val userName: String = Prefs.getStringPref(
                                activity.sharedPreferences,
                                Prefs.Username
                            )

                            try {
                                jsonBody.put("UserName", userName)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        val requestBody = jsonBody.toString()
                        return requestBody.toByteArray()
                    }

                    // Looks up the first account of the app's type on every send to get the API
                    // key and email; if no such account exists, both go out as empty strings.
                    // SessionID and x-csrf-token come from the fields set in onCreate, so values
                    // changed in the account store after this screen opened are not picked up.
                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        val headers =
                            HashMap<String, String>()
                        var xapiKey = ""
                        var email = ""
                        val activity: Activity? = this@GRNAddSingle
                        if (activity != null) {

                            val accountManager = AccountManager.get(activity)
                            try {
                                val account: Account = accountManager.getAccountsByType(
                                    "com.obridex.sam"
                                )[0] // Single account object

                                xapiKey = accountManager.getUserData(account, ConstantValues.xapiKey)

                                try {
                                    email = accountManager.getUserData(account, ConstantValues.EAMIL)
                                } catch (e: Exception) {

                                }
                            } catch (e: Exception) {
                            }

                        }
                        // The email header's name comes from ConstantValues.Email, while its value
                        // was read with the key ConstantValues.EAMIL.
                        headers["X-AppApiKey"] = xapiKey
                        headers["SessionID"] = sessionID
                        headers["x-csrf-token"] = TOKEN
                        headers[ConstantValues.Email] = email
                        return headers
                    }
                }

            // 100000 ms is a 100-second timeout, and 0 retries means the POST is sent once; with
            // no retries, the backoff multiplier never applies.
            jsonObjRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // Queuing returns at once. The listeners above run later, outside this try block, so
            // its catch covers only building and queuing the request.
            val instance = AppSingleton.getInstance(this)
            instance!!.addToRequestQueue(jsonObjRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new GRNAdListAdapter for each load and sets it on rc_grn_history. It then points
     * the search box at this adapter, so filtering never acts on an old list.
     */
    private fun settingAdapter(prList: List<POListByUserModel.Results>) {

        try {

            val adapter = GRNAdListAdapter(this, prList,
                object : CustomListItemClick {
                    // Reads the order number from the list the adapter passes in, at the clicked
                    // position, not from prList.
                    override fun onSingleItemClickGRN(view: View, position: Int, result: List<POListByUserModel.Results?>?) {

                        val pONumber = result?.get(position)?.pONumber
                        var pONumberUpdated = pONumber

                        for (i in 0 until 11) {
                            if (pONumber != null) {
                                if (pONumber.length < i) {
                                    pONumberUpdated = "0" + pONumberUpdated
                                }
                            }
                        }
                    
                        // A row without an order number does nothing; otherwise the number is sent
                        // exactly as it came from the list.
                        if (pONumber != null) {
                            getByPONumber(pONumber)
                        }
                    }

                    // Long presses and plain clicks do nothing here; only onSingleItemClickGRN
                    // opens an order.
                    override fun onLongSingleItemClick(view: View?, position: Int) {
                            
                    }

                    override fun onSingleItemClick(view: View?, position: Int) {

                    }

                })

            findViewById<RecyclerView>(R.id.rc_grn_history).setAdapter(adapter)
            adapter.notifyDataSetChanged()
            // Must follow setAdapter so that the watcher gets the adapter now on screen.
            search(adapter)


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts the order number and username to APIURLS.GetByPONumber. On status 200 it rebuilds
     * mDataList from the items, switches to the detail panel, and resets the vendor spinner, both
     * dates and the item list. Any other status shows an error, but only while the list window has
     * focus.
     */
    private fun getByPONumber(pONumber: String) {

        try {

            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            // The list's refresh indicator is set too, because both listeners clear it along with
            // the spinner.
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history).isRefreshing = true



            val url = APIURLS.GetByPONumber

            val jsonObjRequest: JsonObjectRequest =

                object : JsonObjectRequest(
                    Method.POST, url, null, Response.Listener { response ->

                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                        findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history).isRefreshing =
                            false

                        // Unlike the list call, the status is read from the Gson model, so a reply
                        // without StatusCode gives null and goes to the error branch.
                        val gson = Gson()
                        val base: GetByPONumberModel.Base? = gson.fromJson(
                            response.toString(),
                            GetByPONumberModel.Base::class.java
                        )

                        val statusCode = base?.statusCode


                        if (statusCode == 200) {

                            // Cleared before the new items are checked, so an earlier order's rows
                            // never carry over. With no items, the detail panel still opens with
                            // an empty list and postClick has nothing to send.
                            mDataList.clear()

                            var list: List<GetByPONumberModel.Results?>? = null
                            list = base?.result?.d?.results

                            if (list != null && list.isNotEmpty()) {

                                // Id is the row's position in this reply, counted from 0, so three
                                // items get Ids 0, 1 and 2.
                                var pos = 0
                                for (item in list) {
                                    val queryMap =
                                        HashMap<String, String?>()
                                    queryMap["Id"] =
                                        pos.toString()
                                    queryMap["PONumber"] = item?.pONumber
                                    queryMap["POItem"] = item!!.pOItem
                                    queryMap["Material"] = item.material
                                    queryMap["ShortText"] = item.shortText
                                    queryMap["Quantity"] = item.qtyAvailable
                                    queryMap["QtyPosted"] = item.qtyPosted
                                    queryMap["Unit"] = item.unit
                                    queryMap["Plant"] = item.plant
                                    queryMap["PostingDate"] = item.postingDate
                                    queryMap["DocumentDate"] = item.documentDate
                                    // Every row starts unchecked; postClick sends a row only after
                                    // its isCheck has been set to "1".
                                    queryMap["isCheck"] = "0"
                                    // selectedQTY starts equal to Quantity, the available
                                    // quantity, so a checked row whose quantity is never changed
                                    // posts the full available amount.
                                    queryMap["selectedQTY"] = item.qtyAvailable
                                    queryMap["QtyUE"] = item.qtyUE
                                    queryMap["StorageLocation"] = item.storageLocation
                                    // The cast changes only the declared type. A null model field
                                    // stays null in the map, so a lookup by key can still return
                                    // null.
                                    @Suppress("UNCHECKED_CAST")
                                    mDataList.add(queryMap as HashMap<String, String>)
                                    pos++
                                }
                            }

                            // Hides the list and shows the detail panel; the inner back arrow, the
                            // top back arrow and onBackPressed each undo this.
                            findViewById<RelativeLayout>(R.id.rl_main).visibility = View.GONE
                            findViewById<ScrollView>(R.id.ll_single_item).visibility =
                                View.VISIBLE


                            val layoutManager = LinearLayoutManager(
                                this, LinearLayoutManager.VERTICAL,
                                false
                            )


                            // The spinner is rebuilt from the grn_vendor_performance string array
                            // on every item load, so any earlier choice is reset.
                            val vendorPerformance: Array<String> = this.resources.getStringArray(R.array.grn_vendor_performance)
                            val spinnerArrayAdapter1 = ArrayAdapter(applicationContext, android.R.layout.simple_spinner_dropdown_item,
                                vendorPerformance)
                            spinnerArrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            findViewById<Spinner>(R.id.sp_grn_vendor_performance).setAdapter(spinnerArrayAdapter1)



                            this.sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
                            val isDarkTheme: Boolean = Prefs.getBooleanPref(this.sharedPreferences, Prefs.themDark)

                            // In dark theme, item 0 is selected at once so that a selected view
                            // exists to recolour white; VendorPerformanceItemSelectedListener is
                            // attached only on this path.
                            if (isDarkTheme) {
                                findViewById<Spinner>(R.id.sp_grn_vendor_performance).setSelection(
                                    0,
                                    true
                                )
                                val view =
                                    findViewById<Spinner>(R.id.sp_grn_vendor_performance).getSelectedView()
                                (view as TextView).setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.white
                                    )
                                ) //Change selected text color

                                findViewById<Spinner>(R.id.sp_grn_vendor_performance).setOnItemSelectedListener(VendorPerformanceItemSelectedListener(this))

                            }
                            findViewById<RecyclerView>(R.id.rc_grn_list).setLayoutManager(layoutManager)

                            // postClick reads the order number back from this text when posting.
                            findViewById<TextView>(R.id.tv_po_number).setText(pONumber)

                            // Current Date for Start Date
                            documentDateClick() //  Default Date

                            // Current Date for End Date
                            postingDateClick() //  End Date Click
                            // Passes mDataList itself, not a copy, so the adapter shows the same
                            // row maps that postClick reads.
                            settingGRNItemsByPONumberAdapter(mDataList, findViewById<RecyclerView>(R.id.rc_grn_list))
                        } else {

                            // The reply is read again as ErrorModel. If it has no Result, the
                            // top-level errorMessage from the first model is shown; otherwise only
                            // a non-null Result.error.message.value is shown, and a Result without
                            // one shows nothing.
                            val errorModel: ErrorModel.Base? = gson.fromJson(
                                response.toString(),
                                ErrorModel.Base::class.java
                            )

                            if (findViewById<RelativeLayout>(R.id.rl_main) != null) {
                                val rl_main = findViewById<RelativeLayout>(R.id.rl_main)
                                var viewHasFocus = false
                                for (v in rl_main.children) {

                                    if (v.hasWindowFocus()) {
                                        viewHasFocus = true
                                        break
                                    }
                                }

                                if (errorModel?.result == null) {
                                    if (viewHasFocus) {
                                        ConstantFunctions.showLoginErrorDialog(base?.errorMessage, this)
                                    }
                                } else if (viewHasFocus) {
                                    val errorValue = errorModel.result?.error?.message?.value
                                    if (errorValue != null) {
                                        ConstantFunctions.showLoginErrorDialog(errorValue, this)
                                    }
                                }
                            }
                        }

                    },
                    Response.ErrorListener { error ->

                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                        // A failed request only clears the busy state; the list panel stays on
                        // screen and mDataList keeps the earlier rows.
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                        findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history).isRefreshing =
                            false
                    }) {
                    // Sends {"PONumber": <number>, "UserID": <username>}. The username goes under
                    // UserID here but under UserName in the list request.
                    @Throws(AuthFailureError::class)
                    override fun getBody(): ByteArray {
                        val jsonBody = JSONObject()
                        val activity: GRNAddSingle? = this@GRNAddSingle
                        if (activity != null) {
                            val userName: String = Prefs.getStringPref(
                                activity.sharedPreferences,
                                Prefs.Username
                            )
                            try {
                                jsonBody.put("PONumber", pONumber)
                                jsonBody.put("UserID", userName)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        val requestBody = jsonBody.toString()
                        return requestBody.toByteArray()
                    }


                    // Sends the same four headers as the list request; here the account store is
                    // reached through the application context.
                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        val headers =
                            HashMap<String, String>()
                        var xapiKey = ""
                        var email = ""
                        if (applicationContext != null) {

                            val accountManager = AccountManager.get(applicationContext)
                            try {
                                val account: Account = accountManager.getAccountsByType(
                                    "com.obridex.sam"
                                )[0] // Single account object

                                xapiKey = accountManager.getUserData(account, ConstantValues.xapiKey)

                                try {
                                    email = accountManager.getUserData(account, ConstantValues.EAMIL)
                                } catch (e: Exception) {

                                }
                            } catch (e: Exception) {
                            }

                        }
                        headers["X-AppApiKey"] = xapiKey
                        headers["SessionID"] = sessionID
                        headers["x-csrf-token"] = TOKEN
                        headers[ConstantValues.Email] = email
                        return headers
                    }
                }

            // Uses the same 100-second timeout with no retry as the other requests.
            jsonObjRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            val instance = AppSingleton.getInstance(this)
            instance!!.addToRequestQueue(jsonObjRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The parameter hides the field of the same name. The one caller passes the field itself, so
     * the adapter and postClick share one list. POItemClickListener receives the RecyclerView and
     * this activity.
     */
    private fun settingGRNItemsByPONumberAdapter(
        mDataList: java.util.ArrayList<HashMap<String, String>>,
        rcGrnList: RecyclerView
    ) {
        try {

            mAdapter = GetByPONumberAdapter(
                this,
                mDataList,
                POItemClickListener(rcGrnList, this)
            )
            // The new adapter replaces any adapter left from the previous order.
            rcGrnList.setAdapter(mAdapter)
            mAdapter.notifyDataSetChanged()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only switches panels back; mDataList and the detail views keep the last order until the next
     * item load clears them.
     */
    private fun onInnerBackArrowClick() {
        findViewById<ImageView>(R.id.iv_back_arrow_inner).setOnClickListener {
            findViewById<ScrollView>(R.id.ll_single_item).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_main).visibility = View.VISIBLE
        }
    }

    /**
     * Follows the same rule as onBackPressed: from the detail panel it returns to the list, and
     * from the list it closes the screen.
     */
    private fun onBackArrowClick() {
        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener {
            if (findViewById<ScrollView>(R.id.ll_single_item).visibility == View.VISIBLE) {
                findViewById<ScrollView>(R.id.ll_single_item).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_main).visibility = View.VISIBLE
            } else {
                finish()
            }
        }
    }

    /**
     * On a tap of rl_post_button, both date texts are read, their slashes are stripped, and only
     * rows whose isCheck is "1" are posted. With none checked, the tap does nothing and shows no
     * message.
     */
    private fun postClick() {

        findViewById<RelativeLayout>(R.id.rl_post_button).setOnClickListener {

            val postingDate: String = findViewById<TextView>(R.id.tv_posting_date).text.toString()
            val documentDate: String = findViewById<TextView>(R.id.tv_document_date).text.toString()

            // A picked date in dd/MM/yyyy becomes ddMMyyyy; the default text from
            // ConstantFunctions.currentDate is stripped of slashes the same way.
            val postingDateList = postingDate.replace("/", "")
            val documentDateList = documentDate.replace("/", "")

            val mDataListCheck = java.util.ArrayList<HashMap<String, String>>()

            // Rows are added by reference, so the posted list holds the same maps as mDataList.
            for (item in mDataList) {
                if (item["isCheck"] == "1") {
                    mDataListCheck.add(item)
                }
            }

            if (mDataListCheck.isNotEmpty()) {

                // The order number is taken from tv_po_number, which was set when the items
                // loaded.
                postGRN(
                    findViewById<TextView>(R.id.tv_po_number).text.toString(),
                    documentDateList,
                    postingDateList,
                    mDataListCheck
                )
            }
        }
    }

    /**
     * Posts the checked rows to APIURLS.CreateGRN. Status 200 or 201 reads the new document number
     * and opens successUpdatedDialog, 401 shows the shared session-expired dialog, and other codes
     * show an error, but only while the window has focus.
     */
    private fun postGRN(
        poNumber: String,
        documentDate: String,
        postingDate: String,
        mDataListCheck: java.util.ArrayList<HashMap<String, String>>
    ) {

        try {

            findViewById<SpinKitView>(R.id.spin_kit).setVisibility(View.VISIBLE)
            findViewById<RelativeLayout>(R.id.rl_bg).setVisibility(View.VISIBLE)
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history).isRefreshing = true

            val url = APIURLS.CreateGRN

            val jsonObjRequest: JsonObjectRequest =

                object : JsonObjectRequest(Method.POST, url, null,
                    Response.Listener { response ->

                        findViewById<SpinKitView>(R.id.spin_kit).setVisibility(View.GONE)
                        findViewById<RelativeLayout>(R.id.rl_bg).setVisibility(View.GONE)
                        findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history).isRefreshing =
                            false


                        // Unlike the list call, there is no Timestamp check; a reply without
                        // StatusCode only clears the busy state and leaves the detail panel as it
                        // is.
                        if (response != null && response.toString().contains("StatusCode")) {
                            val jsonObject = JSONObject(response.toString())

                            val errorMessage = jsonObject.get("ErrorMessage")

                            val statusCode: Any = jsonObject.get("StatusCode")
                            val result = jsonObject.get("Result")

                            if (statusCode != null){
                                // Both 200 and 201 count as success here, under the same
                                // boxed-number comparison as in gettingPRHistory.
                                if (statusCode == 200 || statusCode == 201) {

                                    // Generate Alert Dialog for the Document


                                    val result = jsonObject.getJSONObject("Result")
                                    // The document number is read from Result.d.DocumentNo. It may
                                    // be a string or a number in the JSON; toString gives its text
                                    // either way.
                                    val d = result.getJSONObject("d")
                                    val documentNo = d.get("DocumentNo")


                                    // postingDate here is the slash-free text from postClick,
                                    // which successUpdatedDialog turns into a year.
                                    successUpdatedDialog(
                                        documentNo.toString(),
                                        postingDate,
                                        "PO have been Updated, Your Document Number is " + "\n" + documentNo + " \n" + "Do you want to add Attachments?",
                                        this
                                    )

                                } else if (statusCode == 401) {

                                    ConstantFunctions.showLoginSessionExpiredDialog(this)

                                } else {


                                    val gson = Gson()
                                    val errorModel: ErrorModel.Base? = gson.fromJson(
                                        response.toString(),
                                        ErrorModel.Base::class.java
                                    )

                                    // Here rl_main is hidden behind the detail panel, but
                                    // hasWindowFocus still reports the window's focus, so the test
                                    // works the same way as on the list panel.
                                    if (findViewById<RelativeLayout>(R.id.rl_main) != null) {
                                        val rl_main = findViewById<RelativeLayout>(R.id.rl_main)
                                        var viewHasFocus = false
                                        for (v in rl_main.children) {

                                            if (v.hasWindowFocus()) {
                                                viewHasFocus = true
                                                break
                                            }
                                        }


                                        // Without a Result in the ErrorModel, the raw ErrorMessage
                                        // value is shown; with one, only a non-null
                                        // Result.error.message.value is shown.
                                        if (errorModel?.result == null) {
                                            if (viewHasFocus) {
                                                ConstantFunctions.showLoginErrorDialog(errorMessage.toString(), this)
                                            }
                                        } else {

                                            if (viewHasFocus) {

                                                val errorValue = errorModel.result?.error?.message?.value
                                                if (errorValue != null) {
                                                    ConstantFunctions.showLoginErrorDialog(
                                                        errorValue,
                                                        this
                                                    )
                                                }

                                            }

                                        }
                                    }
                                }
                            }

                        }

                    }, Response.ErrorListener { error ->

                        findViewById<SpinKitView>(R.id.spin_kit).setVisibility(View.GONE)
                        // A failed post shows no message. The detail panel and checked rows stay,
                        // so the same rows can be posted again.
                        findViewById<RelativeLayout>(R.id.rl_bg).setVisibility(View.GONE)
                        findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history).isRefreshing =
                            false

                    }) {
                    // Builds {"GRN": [...]} with one object per checked row. The username, both
                    // dates and the order number repeat in each object, while plant, storage
                    // location, item, material, quantity and units come from the row. Fields with
                    // no source here are sent as empty strings, and GRNBlock as a single space.
                    @Throws(AuthFailureError::class)
                    override fun getBody(): ByteArray {

                        val jsonBody = JSONObject()
                        val activity: GRNAddSingle? = this@GRNAddSingle
                        if (activity != null) {
                            val userName: String = Prefs.getStringPref(
                                activity.sharedPreferences,
                                Prefs.Username
                            )
                            try {

                                val jsonArray = JSONArray()

                                // One entry per checked PO item
                                for (item in mDataListCheck) {
                                    val itemJson = JSONObject()

                                    itemJson.put("Name", userName) //  Pass UserName
                                    // A row key that is absent or null gives null, and
                                    // JSONObject.put with a null value removes the key, so that
                                    // field is left out of the object.
                                    itemJson.put("PlantCode", item["Plant"]) //  Pass PlantCode
                                    itemJson.put("StoLocation", item["StorageLocation"]) //  Pass StorageLocation

                                    itemJson.put("DocDate", documentDate)

                                    itemJson.put("HEADERTXT", "") //  Header Text
                                    itemJson.put("PostDate", postingDate)

                                    itemJson.put("GRNBlock", " ")

                                    itemJson.put("VendorCode", "")

                                    itemJson.put("PONumber", poNumber)
                                    itemJson.put("PoItem", item["POItem"])

                                    itemJson.put("Material", item["Material"])
                                    itemJson.put("MatDoc", "")  // Material Document Header
                                    itemJson.put("MatDocItem", "") // Material Document Header Item

                                    // Qty is the row's selectedQTY, which starts at the available
                                    // quantity when the items load.
                                    itemJson.put("Qty", item["selectedQTY"])
                                    itemJson.put("QtyUE", item["QtyUE"])
                                    itemJson.put("Unit", item["Unit"]) //  Purchase Unit

                                    jsonArray.put(itemJson)
                                }

                                jsonBody.put("GRN", jsonArray)


                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        val requestBody = jsonBody.toString()
                        return requestBody.toByteArray()
                    }

                    // Sends only the API key, SessionID and x-csrf-token, without the email header
                    // that the other two requests carry.
                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        val headers =
                            HashMap<String, String>()
                        var xapiKey = ""
                        val accountManager = AccountManager.get(this@GRNAddSingle)
                        try {
                            val account: Account = accountManager.getAccountsByType(
                                "com.obridex.sam"
                            )[0] // Single account object
                            xapiKey = accountManager.getUserData(account, ConstantValues.xapiKey)
                        } catch (e: Exception) {
                        }

                        headers["X-AppApiKey"] = xapiKey
                        headers["SessionID"] = sessionID
                        headers["x-csrf-token"] = TOKEN
                        return headers
                    }
                }

            // No retries, so this call sends the create request at most once; after 100 seconds
            // without a reply, only the error listener runs.
            jsonObjRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            val instance = AppSingleton.getInstance(this)
            instance?.addToRequestQueue(jsonObjRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Writes today's date into tv_document_date and makes ll_start_date open a picker that writes
     * the choice as dd/MM/yyyy. calStartDate lives in this call's closure, so reopening the picker
     * starts at the last chosen date. Each new call, made on every item load, resets both the text
     * and the calendar to today.
     */
    private fun documentDateClick() {

        //  Date Picker

        // Current Date for Start Date
        findViewById<TextView>(R.id.tv_document_date).setText(ConstantFunctions.currentDate()) //  Default Date
        // Setting Start Date --------->>
        val calStartDate = Calendar.getInstance()
        // Month values from the picker are 0-based, as Calendar.MONTH expects, so they are stored
        // without change.
        val startDateListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                calStartDate[Calendar.YEAR] = year
                calStartDate[Calendar.MONTH] = monthOfYear
                calStartDate[Calendar.DAY_OF_MONTH] = dayOfMonth

                val myFormat = "dd/MM/yyyy"
                // Locale.US keeps the digits and separators fixed, whatever the default locale is.
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                findViewById<TextView>(R.id.tv_document_date).setText(sdf.format(calStartDate.time))
            }

        findViewById<LinearLayout>(R.id.ll_start_date).setOnClickListener {

            this.sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)

            var datePickerDialog: DatePickerDialog? = null



            val isDarkTheme: Boolean = Prefs.getBooleanPref(this.sharedPreferences, Prefs.themDark)

            // Dark theme uses the datepickerDark style, otherwise datepicker; both open on the day
            // held in calStartDate.
            if (isDarkTheme) {

                datePickerDialog = DatePickerDialog(
                    this,
                    R.style.datepickerDark,
                    startDateListener,
                    calStartDate[Calendar.YEAR],
                    calStartDate[Calendar.MONTH],
                    calStartDate[Calendar.DAY_OF_MONTH]
                )


            } else {
                datePickerDialog = DatePickerDialog(
                    this,
                    R.style.datepicker,
                    startDateListener,
                    calStartDate[Calendar.YEAR],
                    calStartDate[Calendar.MONTH],
                    calStartDate[Calendar.DAY_OF_MONTH]
                )
            }

            // The upper bound is the moment the dialog opens, so no future date can be picked.
            datePickerDialog!!.datePicker.maxDate = System.currentTimeMillis()
            val some_date: Calendar = Calendar.getInstance()

            // The lower bound is 11 months before today. For example, on the 15th of March the
            // earliest date offered is the 15th of April of the year before.
            some_date.add(Calendar.MONTH, -11)
            datePickerDialog!!.datePicker.minDate = some_date.timeInMillis


            // A new dialog is built on every tap, so the bounds always follow the current time.
            datePickerDialog!!.show()

        }

    }

    /**
     * Works like documentDateClick, but on ll_end_date and tv_posting_date with its own calendar,
     * so the two dates are chosen independently.
     */
    private fun postingDateClick() {

        //  Date Picker

        // Current Date for Posting Date
        findViewById<TextView>(R.id.tv_posting_date).setText(ConstantFunctions.currentDate()) //  Default Date
        // Setting Posting Date --------->>
        val calEndDate = Calendar.getInstance()
        // Writes the chosen day back to calEndDate so the next opening starts there.
        val endDateListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                calEndDate[Calendar.YEAR] = year
                calEndDate[Calendar.MONTH] = monthOfYear
                calEndDate[Calendar.DAY_OF_MONTH] = dayOfMonth

                val myFormat = "dd/MM/yyyy"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                findViewById<TextView>(R.id.tv_posting_date).setText(sdf.format(calEndDate.time))
            }

        findViewById<LinearLayout>(R.id.ll_end_date).setOnClickListener {

            this.sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)

            var datePickerDialog: DatePickerDialog? = null



            val isDarkTheme: Boolean = Prefs.getBooleanPref(this.sharedPreferences, Prefs.themDark)

            if (isDarkTheme) {

                datePickerDialog = DatePickerDialog(
                    this,
                    R.style.datepickerDark,
                    endDateListener,
                    calEndDate[Calendar.YEAR],
                    calEndDate[Calendar.MONTH],
                    calEndDate[Calendar.DAY_OF_MONTH]
                )


            } else {
                datePickerDialog = DatePickerDialog(
                    this,
                    R.style.datepicker,
                    endDateListener,
                    calEndDate[Calendar.YEAR],
                    calEndDate[Calendar.MONTH],
                    calEndDate[Calendar.DAY_OF_MONTH]
                )
            }

            // Today is the upper bound here as well.
            datePickerDialog!!.datePicker.maxDate = System.currentTimeMillis()
            val some_date: Calendar = Calendar.getInstance()

            // The lower bound is 11 months before today, the same way as for the document date.
            some_date.add(Calendar.MONTH, -11)
            datePickerDialog!!.datePicker.minDate = some_date.timeInMillis


            datePickerDialog!!.show()
        }

    }


    /**
     * Kept so that search can detach the old watcher before adding a new one; it is null until the
     * first list load.
     */
    private var searchWatcher: GRNSearchTextWatcher? = null

    /**
     * Each call replaces the previous watcher with one that filters the given list adapter as the
     * search text changes.
     */
    private fun search(adapter: GRNAdListAdapter) {
        val etSearch = findViewById<AppCompatEditText>(R.id.et_search_name)
        searchWatcher?.let { etSearch.removeTextChangedListener(it) }
        val watcher = GRNSearchTextWatcher(adapter)
        searchWatcher = watcher
        etSearch.addTextChangedListener(watcher)
    }


    /**
     * Shows the post result with Yes and Not Now. Yes returns to the list panel, opens
     * UploadingPRAttachments with the document number, "GRN" under from, and the posting year,
     * then closes this screen. Not Now returns to the list panel and reloads the orders. The
     * passed activity hosts the dialog and supplies the preferences, but the panels changed and
     * the intent started are always this activity's.
     */
    fun successUpdatedDialog(
            DocumentNo: String,
            postingDate: String,
            message: String?,
    activity: Activity) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)


        //is dark theme
        val sharedPreferences: SharedPreferences = activity.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val isDarkTheme: Boolean = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)


            // Reuses the login error layout, with its extra rl_no_ button made visible for the Not
            // Now choice.
            dialog.setContentView(R.layout.custome_login_error_dialog)
        
        val tv_error_text = dialog.findViewById<TextView>(R.id.tv_error_text)

        val tv_button_text = dialog.findViewById<TextView>(R.id.tv_button_text)
        val tv_button_no = dialog.findViewById<View>(R.id.tv_button_no) as TextView

        val rl_mc_create_button = dialog.findViewById<RelativeLayout>(R.id.rl_mc_create_button_)
        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        val rl_no_ = dialog.findViewById<View>(R.id.rl_no_) as RelativeLayout

        rl_no_.setVisibility(View.VISIBLE)
        tv_error_text.text = message

        tv_button_text.text = "Yes"
        tv_button_no.text = "Not Now"

        // The cancel control only closes the dialog; the detail panel stays and the list is not
        // reloaded.
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
        }

        // Computed once, when the dialog opens, from the slash-free posting date built in
        // postClick.
        val postingYear: String = ConstantFunctions.gettingOnlyYear(postingDate)

        rl_mc_create_button.setOnClickListener {
            dialog.dismiss()
            findViewById<ScrollView>(R.id.ll_single_item).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_main).visibility = View.VISIBLE
            val myIntent = Intent(this, UploadingPRAttachments::class.java)
            myIntent.putExtra("prNumber", DocumentNo)
            myIntent.putExtra("from", "GRN")
            myIntent.putExtra("postingYear", postingYear.toString())
            startActivity(myIntent)
            // finish closes this screen, so backing out of the attachment screen does not return
            // here.
            finish()
        }

        rl_no_.setOnClickListener {
            dialog.dismiss()
            findViewById<ScrollView>(R.id.ll_single_item).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_main).visibility = View.VISIBLE
            // Reloads the list from the server, with the spinner and refresh indicator shown
            // again.
            gettingPRHistory()
        }

        // Unlike showLoginErrorDialog, this dialog closes on back, which acts like the cancel
        // control.
        dialog.setCancelable(true)

		// A transparent window background lets the layout's own background shape show.
		dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }


    /**
     * Shows one message with an OK button, but only on the first call for this activity and only
     * when ConstantValues.isDialogVisible is false. With isSessionExpired, OK reads the account
     * email and calls logOut; if no account exists, nothing happens after the dialog closes.
     */
    private fun showLoginErrorDialog(
        message: String,
        isSessionExpired: Boolean
    ) {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_login_error_dialog)

        val tv_error_text = dialog.findViewById<View>(R.id.tv_error_text) as TextView

        val tv_button_text = dialog.findViewById<View>(R.id.tv_button_text) as TextView

        val rl_mc_create_button = dialog.findViewById<View>(R.id.rl_mc_create_button_) as RelativeLayout
        val rl_cancel_bt_dialog = dialog.findViewById<View>(R.id.rl_cancel_bt_dialog) as RelativeLayout

        tv_error_text.text = message

        tv_button_text.text = "OK"


        rl_mc_create_button.setOnClickListener {
            if (isSessionExpired) {
                dialog.dismiss()
                // Every path that closes the dialog clears this shared flag; if it stayed true, it
                // would hold back every later dialog that checks it.
                ConstantValues.isDialogVisible = false
                val accountManager = AccountManager.get(this)
                try {
                    val account: Account = accountManager.getAccountsByType(
                        "com.obridex.sam"
                    )[0] // Single account object
                    val email = accountManager.getUserData(account, ConstantValues.EAMIL)
                    logOut(email)

                } catch (e: Exception) {
                }

            } else {
                dialog.dismiss()
                ConstantValues.isDialogVisible = false
            }
        }

        // The cancel control only closes the dialog, even for an expired session, so logOut is not
        // called.
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
            detailsClick = true
            ConstantValues.isDialogVisible = false
        }

        // Not cancelable, so OK and the cancel control are the only ways out, and both clear the
        // shared flag.
        dialog.setCancelable(false)

		dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        // detailsClick is set even when the dialog was not shown, so a call held back by the
        // shared flag is not tried again later.
        if (!detailsClick) {
            if (!ConstantValues.isDialogVisible) {
                dialog.show()
                ConstantValues.isDialogVisible = true
            }
        }
        detailsClick = true
    }

    /**
     * logOut uses this so that LoginScreen starts as a new task with the old stack gone, and back
     * cannot return to screens of the ended session.
     */
    fun Intent.clearStack() {
        // Clear all Activities and start this one as a new task
        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    }

    /**
     * Sends the email and device ID to APIURLS.UserLoginSessionHandle. Only status 200 clears the
     * login flag, the profile image and then all preferences, removes the account and opens
     * LoginScreen on a fresh task. Any other reply, or an error, leaves the user on this screen
     * with only the spinner hidden.
     */
    private fun logOut(userEmail: String) {
        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
        try {

            val url = APIURLS.UserLoginSessionHandle

            val jsString: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST,
                url, null,
                Response.Listener { response ->
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    if (response != null && response.toString().contains("StatusCode")) {
                        val jsonObject = JSONObject(response.toString())
                        val statusCode: Any = jsonObject.get("StatusCode")
                        // Compared as a boxed number, as in the other listeners.
                        if (statusCode == 200) {
                            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                            Prefs.StoreBooleanPref(this.sharedPreferences, Prefs.isLogin, false)
                            Prefs.StoreStringPref(this.sharedPreferences, Prefs.profileImage, "")
                            // commit writes at once rather than in the background, so LoginScreen
                            // reads the cleared preferences.
                            val editor = this.sharedPreferences.edit()
                            editor.clear()
                            editor.commit()
                            // Removes the account from which sessionID, TOKEN and the API key
                            // header are read.
                            ConstantFunctions.removeAccountMG(this)
                            val myIntent = Intent(this, LoginScreen::class.java)
                            myIntent.clearStack()
                            startActivity(myIntent)
                            finish()
                        }
                    }
                },
                Response.ErrorListener {
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                }) {

                override fun getBody(): ByteArray {
                    val jsonBody = JSONObject()
                    val activity: Activity? = this@GRNAddSingle
                    if (activity != null) {
                        var uuid: String? = null
                        // ANDROID_ID is sent as deviceId along with the email.
                        uuid = Settings.Secure.getString(
                            activity.contentResolver,
                            Settings.Secure.ANDROID_ID
                        )
                        try {

                            jsonBody.put("email", userEmail)
                            jsonBody.put("deviceId", uuid)

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    val requestBody = jsonBody.toString()
                    return requestBody.toByteArray()
                }



                // Sends only X-AppApiKey; this call goes without SessionID or x-csrf-token.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers =
                        HashMap<String, String>()
                    var xapiKey = ""
                    val activity: Activity? = this@GRNAddSingle
                    if (activity != null) {

                        val accountManager = AccountManager.get(applicationContext)

                        try {

                            val account: Account = accountManager.getAccountsByType(
                                "com.obridex.sam"
                            )[0] // Single account object
                            xapiKey = accountManager.getUserData(account, ConstantValues.xapiKey)
                        } catch (e: Exception) {
                        }
                    }
                    headers["X-AppApiKey"] = xapiKey
                    return headers
                }
            }

            jsString.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            val applicationContext = this.applicationContext
            val instance = AppSingleton.getInstance(applicationContext)
            instance?.addToRequestQueue(jsString)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On the detail panel, back only returns to the list; on the list panel, the default back runs
     * and finish follows.
     */
    override fun onBackPressed() {
        if (findViewById<ScrollView>(R.id.ll_single_item).visibility == View.VISIBLE) {
            findViewById<RelativeLayout>(R.id.rl_main).visibility = View.VISIBLE
            findViewById<ScrollView>(R.id.ll_single_item).visibility = View.GONE
        } else {
            super.onBackPressed()
            finish()
        }

    }


    /**
     * Decodes the Base64 image stored under Prefs.profileImage and shows it in iv_person; an empty
     * stored string shows the default_person drawable instead.
     */
    private fun loadProfilePic() {
        val strEncodedImage: String =
            Prefs.getStringPref(this.sharedPreferences, Prefs.profileImage)
        val decodedString: ByteArray = Base64.decode(strEncodedImage, Base64.DEFAULT)


        val decodedByte: Bitmap? =
            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        if (strEncodedImage != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            if (strEncodedImage.isEmpty()) {
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            } else {
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            }
        } else {
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
        }
    }

    /**
     * QRProfileScreen opens on top, and this screen stays on the back stack.
     */
    private fun onQRLogoClick() {
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            val myIntent = Intent(this, QRProfileScreen::class.java)
            startActivity(myIntent)
        }

    }

    /**
     * Home sets ConstantValues.REQUEST_CODE_ACTIVITYS and closes this screen. Services opens
     * InboxSingleScreen with screen 1 and notifications opens Profile with screen 2, each closing
     * this screen with the same fade. Settings opens the drawer.
     */
    private fun onBottomMenuClick() {

        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            ConstantValues.REQUEST_CODE_ACTIVITYS = true
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }

        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            val myIntent = Intent(this, InboxSingleScreen::class.java)
            myIntent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            myIntent.putExtra("screen", 1)
            startActivity(myIntent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }

        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            val myIntent = Intent(this, Profile::class.java)
            myIntent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            myIntent.putExtra("screen", 2)
            startActivity(myIntent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }

        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {

            val drawer: DrawerLayout = findViewById(R.id.drawerLayout)
            // Gravity.START is the left edge in left-to-right layouts and the right edge in
            // right-to-left ones.
            drawer.openDrawer(Gravity.START)

        }
    }


}
