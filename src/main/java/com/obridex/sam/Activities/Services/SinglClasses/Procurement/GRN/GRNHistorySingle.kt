/*
 * Shows the signed-in user's goods receipt history inside the shared drawer layout. It loads that
 * history with a POST request on launch and on every pull-to-refresh, and switches to a
 * single-item details panel when a row is tapped. Requests go through the app's Volley queue, with
 * headers built from the first account of the app's type plus the session ID and CSRF token read
 * once in onCreate. A row tap first asks for that item's attachments, and every reply that carries
 * a StatusCode ends by filling and revealing the details panel; back navigation closes that panel
 * before leaving the screen. Server errors lead to the empty-state view, a message dialog, or a
 * session-expired dialog whose OK button logs out and returns to the login screen.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.GRN

import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.GRNAdapters.GRN.Posted.GRNHistoryListAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.AttachedFilsListAdapter
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomInerListItemClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.Procurement.GRN.GRNListModel
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel
import com.obridex.sam.Models.Services.Procurement.SES.SESListModel
import com.obridex.sam.R
import com.obridex.sam.Screens.LoginScreen
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.util.HashMap
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements OnRefreshListener itself, so the swipe container calls onRefresh on this activity and
 * each pull reissues the full history request and replaces the adapter.
 */
class GRNHistorySingle : BaseActivityForDrawer(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * True only when opened with the fromNF extra. In that case back, the back arrow and the home
     * tab all start a fresh HomePageSingle with CLEAR_TOP and CLEAR_TASK instead of just
     * finishing.
     */
    private var backStack:Boolean=false
    /**
     * Once true, showLoginErrorDialog still builds dialogs but no longer shows them. It is set at
     * the end of every call and by the cancel button, and nothing in this class sets it back to
     * false.
     */
    private var detailsClick:Boolean=false
    /**
     * Kept so search() can detach the previous watcher before adding one for the new adapter.
     * Without it, every refresh would add another watcher to the same search box.
     */
    private var searchWatcher: GRNSearchWatcher? = null
    /**
     * Holds the digits taken from the notification title. When it is non-empty, it is typed into
     * the search box after each load, so the list opens filtered to that number.
     */
    var title:String=""
    /**
     * Both tokens are set in onCreate before any request is queued and are read later by the
     * request headers. They are not refreshed while the activity lives.
     */
    lateinit var sessionID:String
    lateinit var TOKEN:String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.activity_grnhistory_single, null, false)
        // Changes the default locale for the whole process, not only this screen, which affects
        // any later locale-dependent formatting.
        Locale.setDefault(Locale.ENGLISH)
        // The screen layout is inflated without a parent and inserted at index 0 of the drawer
        // layout, the position DrawerLayout treats as main content, so the base activity's drawer
        // still slides over it.
        findViewById<DrawerLayout>(R.id.drawerLayout).addView(view, 0)
        // Assigned before anything else runs, because loadProfilePic, the request bodies and
        // logOut all read sharedPreferences.
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Activity.MODE_PRIVATE)
        // Tablets are locked to sensor landscape and phones to portrait.
        if (ConstantFunctions.isTablet(this@GRNHistorySingle)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Session ID and CSRF token come from the first account of this type. If no account
        // exists, the exception is swallowed and both fields are set empty.
        val am = AccountManager.get(this)

        try {
            val userMail = am.getAccountsByType("com.obridex.sam")
            sessionID = am.getUserData(userMail[0], ConstantValues.sessionId)
            TOKEN = am.getUserData(userMail[0], ConstantValues.csrfToken)

        } catch (e: Exception) {
            sessionID = ""
            TOKEN = ""
        }
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        // init must come first because it attaches the layout managers both lists need and sets
        // the title filter and backStack flag that later loads and navigation read.
        init()
        onBackArrowClick()
        backClick()
        swipListLoader()
        loadProfilePic()
        onQRLogoClick()
        onBottomMenuClick()
        ConstantFunctions.changeTopBottomColor(this@GRNHistorySingle)
    }

    /**
     * Checks three cases in order. An open details panel is closed back to the list; a screen
     * opened from a notification restarts the home screen as a fresh task; otherwise the default
     * back behaviour runs.
     */
    override fun onBackPressed() {
        if (findViewById<LinearLayout>(R.id.ll_grn_single_item_details).visibility == View.VISIBLE) {
            findViewById<RelativeLayout>(R.id.rl_main).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_grn_single_item_details).visibility = View.GONE
        } else if (backStack) {
            val intent = Intent(this@GRNHistorySingle, HomePageSingle::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
            finish()
        }
    }

    /**
     * Gives the attachment strip a horizontal layout manager and the history list a vertical one,
     * then reads the notification extras.
     */
    private fun init() {
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rc_attachments).layoutManager = layoutManager
        val historyLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rc_grn_history).layoutManager =
            historyLayoutManager
        val intent = intent
        // Only a launch with fromNF set changes state here; other launches leave title empty and
        // backStack false.
        if (intent.getBooleanExtra("fromNF", false)) {
            // A missing extra becomes the text "null" through the string template. The regex below
            // then strips it to an empty string, so no filter is applied.
            title = "${intent.getStringExtra("title")}"
            // Drops every non-digit character, so a title of "GRN 5000012345 received" becomes
            // "5000012345".
            title = title.replace("[^0-9]".toRegex(), "")
            backStack = true
        }

    }


    override fun onResume() {
        super.onResume()

    }

    /**
     * Triggered by a pull on the swipe container; it reissues the same POST and installs a new
     * adapter with the result.
     */
    override fun onRefresh() {
        gettingGRNHistory()
    }

    private fun swipListLoader() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history).also {
            it.setOnRefreshListener(this)
            it.setColorSchemeResources(
                R.color.home_red_2,
                R.color.home_orange,
                R.color.home_green,
                R.color.home_blue
            )
        }
        // Posting the first load to the view's message queue lets the container finish layout
        // before its spinner is shown. The history is then fetched once on screen start.
        findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history).post {
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history).isRefreshing = true
            gettingGRNHistory()
        }
    }

    /**
     * Builds a POST to the GRN list endpoint whose body holds only the stored user name, then
     * routes the reply. A 200 status fills the list, other statuses go to the error handling
     * below, and a reply without a Timestamp key is treated as an expired session.
     */
    private fun gettingGRNHistory() {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history).also {
                it.isRefreshing = true
            }
            // Hidden up front so an earlier empty state does not linger; the empty-result and "No
            // Records Found" branches show it again.
            findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.GONE
            val requestUrl = APIURLS.GRNList
            val request =
                object :
                    JsonObjectRequest(Method.POST, requestUrl, null,
                        Response.Listener<JSONObject?> { response ->

                            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history).also {
                                it.isRefreshing = false
                            }

                            if (response != null) {
                                // Checks the serialized text for key names before parsing. A reply
                                // lacking StatusCode only has its loading indicators cleared, and
                                // nothing else happens.
                                if (response.toString().contains("StatusCode")) {
                                    val jsonObjectMain = JSONObject(response.toString())
                                    val mainJSONObject = jsonObjectMain.toString()
                                    // The Timestamp key marks the standard response envelope; only
                                    // replies that carry it are read for ErrorMessage, StatusCode
                                    // and Result.
                                    if (mainJSONObject.contains("Timestamp")) {
                                        val errorMessage =
                                            jsonObjectMain.get("ErrorMessage")
                                        val statusCode = jsonObjectMain.get("StatusCode")
                                        val result = jsonObjectMain.get("Result")

                                        // JSONObject.get returns Any, so this equality holds only
                                        // when the parsed value is an integer equal to 200. A
                                        // value stored as the string "200" goes to the error
                                        // branch.
                                        if (statusCode == 200) {

                                            val grnList =
                                                Gson().fromJson<GRNListModel.Base>(
                                                    response.toString(),
                                                    GRNListModel.Base::class.java
                                                )
                                            // An empty result shows the empty-state view but still
                                            // installs an empty adapter, so rows from a previous
                                            // load disappear.
                                            if (grnList?.result != null) {
                                                if (grnList.result.isEmpty()) {
                                                    findViewById<LinearLayout>(R.id.ll_data_not_found).visibility =
                                                        View.VISIBLE
                                                }
                                                settingAdapter(grnList.result as MutableList<GRNListModel.Result>)
                                            }
                                        } else {
                                            // The error branch reports nothing unless the main
                                            // container exists. The focus test below also keeps it
                                            // silent while another window, such as an open dialog,
                                            // holds focus.
                                            if (findViewById<RelativeLayout>(R.id.rl_main) != null) {
                                                // Only report errors while this screen holds window focus
                                                val isDialogFocused =
                                                    findViewById<RelativeLayout>(R.id.rl_main).children.any { it.hasWindowFocus() }
                                                if (isDialogFocused) {
                                                    // A null or JSON-null Result means the server sent
                                                    // only a top-level message, which is shown as is.
                                                    // Otherwise the body is parsed again as ErrorModel
                                                    // to reach the nested error message value.
                                                    if (result == null || result == JSONObject.NULL) {

                                                        ConstantFunctions.showLoginErrorDialog(
                                                            errorMessage.toString(),
                                                            this@GRNHistorySingle
                                                        )

                                                    } else {
                                                        val resultMain =
                                                            Gson().fromJson<ErrorModel.Base>(
                                                                response.toString(),
                                                                ErrorModel.Base::class.java
                                                            )
                                                        val mainResult =
                                                            resultMain?.result?.error?.message?.value
                                                        if (mainResult != null) {
                                                            // This phrase shows the empty-state view instead of
                                                            // a dialog; any other nested message is shown in a
                                                            // plain dialog.
                                                            if (mainResult.contains("No Records Found")) {
                                                                findViewById<LinearLayout>(R.id.ll_data_not_found).visibility =
                                                                    View.VISIBLE

                                                            } else {
                                                                ConstantFunctions.showLoginErrorDialog(
                                                                    mainResult,
                                                                    this@GRNHistorySingle
                                                                )

                                                            }
                                                        } else {
                                                            // A reply with no nested message at all is handled
                                                            // as an expired session, and that dialog's OK button
                                                            // logs the user out.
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
                                        // A reply with a StatusCode but no Timestamp also leads to
                                        // the session-expired dialog and its logout.
                                        showLoginErrorDialog(
                                            "Session has been expired please login again",
                                            true
                                        )
                                    }

                                }
                            }
                        },
                        Response.ErrorListener { error: VolleyError ->
                            Log.d("TAG", "the string response is $error")

                            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history).also {
                                it.isRefreshing = false
                            }


                        }) {

                    @SuppressLint("HardwareIds")
                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): MutableMap<String, String> {
                        val headers: MutableMap<String, String> = HashMap()
                        val am = AccountManager.get(this@GRNHistorySingle)
                        var xApiKey: String = ""
                        var email: String = ""
                        try {
                            val userMail = am.getAccountsByType("com.obridex.sam")
                            xApiKey = am.getUserData(userMail[0], ConstantValues.xapiKey)
                            try {
                                email = am.getUserData(userMail[0], ConstantValues.EAMIL)
                            } catch (e: Exception) {

                            }
                        } catch (e: Exception) {
                            xApiKey = ""
                        }
                        // The map takes only non-null strings, which is why the key and email
                        // start as empty strings and keep them when a lookup fails.
                        headers["X-AppApiKey"] = xApiKey.toString()
                        headers["SessionID"]= sessionID
                        headers["x-csrf-token"]= TOKEN
                        headers[ConstantValues.Email]=email

                        return headers
                    }

                    // The body is a JSON object with a single UserName field from shared
                    // preferences, encoded as UTF-8 by Kotlin's default toByteArray.
                    override fun getBody(): ByteArray {
                        val params = JSONObject()
                        if (this@GRNHistorySingle != null) {
                            val UserName = Prefs.getStringPref(
                                this@GRNHistorySingle.sharedPreferences,
                                Prefs.Username
                            )
                            try {
                                params.put("UserName", UserName)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        return params.toString().toByteArray()
                    }
                }
            // Sets a 100000 ms timeout with zero retries: a slow server is waited on for up to 100
            // seconds, and a failed request is not resent automatically.
            request.retryPolicy =
                DefaultRetryPolicy(100000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            (AppSingleton.getInstance(applicationContext))!!.addToRequestQueue(request)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * A new adapter replaces the old one on every load, and each call to search() replaces the
     * previous text watcher on the search box.
     */
    private fun settingAdapter(listOfPOList: List<GRNListModel.Result>) {
        try {
            // Only onSingleItemClickGRN does anything here; the other callbacks of the shared
            // click interface are left empty for this screen.
            val adapter = GRNHistoryListAdapter(
                this@GRNHistorySingle,
                listOfPOList,
                object : CustomInerListItemClick {
                    override fun onSingleItemClick(
                        binding: View?,
                        mPosition: Int,
                        position: Int
                    ) {

                    }

                    override fun onLongSingleItemClick(
                        binding: View?,
                        position: Int
                    ) {
                    }

                    override fun onSingleItemClickSES(
                        binding: View?,
                        mPosition: Int,
                        position: Int,
                        listOfSESList: List<SESListModel.ListOfPO>?
                    ) {
                    }

                    override fun onSingleItemClickGRN(
                        binding: View?,
                        mPosition: Int,
                        position: Int,
                        listOfSESList: List<GRNListModel.ListOfPO>?
                    ) {

                        // The nested list and position come from the adapter. The entry at
                        // position supplies both lookup keys and is passed on, so the details
                        // panel can show it once the attachment reply arrives.
                        val documentNo=listOfSESList?.get(position)?.documentNo
                        val matDocYear=listOfSESList?.get(position)?.matDocYear
                        fetchGRNAttachment(documentNo, matDocYear,listOfSESList,position)
                    }

                })

            findViewById<RecyclerView>(R.id.rc_grn_history).adapter =
                adapter
            adapter.notifyDataSetChanged()
            // search() runs before the title is typed in, so the new watcher receives that text
            // change for the fresh adapter. In the reverse order, the old watcher or none would
            // see it.
            search(adapter)
            if(title.isNotEmpty()) {
                findViewById<AppCompatEditText>(R.id.et_search_name).setText(title)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The details panel's back link returns to the list by swapping visibility only; the list
     * adapter is not reloaded.
     */
    private fun backClick() {
        findViewById<LinearLayout>(R.id.ll_back_to_listing).setOnClickListener {
            findViewById<RelativeLayout>(R.id.rl_main).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_grn_single_item_details).visibility = View.GONE
        }
    }


    /**
     * Mirrors onBackPressed, except that the non-notification case finishes directly without
     * calling the default back handling.
     */
    private fun onBackArrowClick() {
        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener {
            if (findViewById<LinearLayout>(R.id.ll_grn_single_item_details).visibility == View.VISIBLE) {
                findViewById<RelativeLayout>(R.id.rl_main).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_grn_single_item_details).visibility = View.GONE
            } else {
                if (backStack){
                    val intent = Intent(this@GRNHistorySingle, HomePageSingle::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                }else
                finish()
            }
        }
    }


    /**
     * Detaching the stored watcher first keeps exactly one watcher on the search box, bound to the
     * newest adapter.
     */
    private fun search(adapter: GRNHistoryListAdapter) {
        val searchBox = findViewById<AppCompatEditText>(R.id.et_search_name)
        searchWatcher?.let { searchBox.removeTextChangedListener(it) }
        val watcher = GRNSearchWatcher(adapter)
        searchWatcher = watcher
        searchBox.addTextChangedListener(
            watcher
        )
    }


    /**
     * Builds a dialog with no title and a transparent background. When sessionExpired is true, OK
     * also logs out using the email stored on the first account; if that lookup throws, the dialog
     * is dismissed and nothing further happens.
     */
    private fun showLoginErrorDialog(
        errorMessage: String,
        sessionExpired:Boolean
    ) {
        val loginErrorDialog = Dialog(this)
        loginErrorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loginErrorDialog.setContentView(R.layout.custome_login_error_dialog)
        val errorTextView = loginErrorDialog.findViewById<TextView>(R.id.tv_error_text)
        val okButton = loginErrorDialog.findViewById<TextView>(R.id.tv_button_text)
        val okButtonCloser =
            loginErrorDialog.findViewById<RelativeLayout>(R.id.rl_mc_create_button_)
        val cancelButtonCloser =
            loginErrorDialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        errorTextView.text = errorMessage
        okButton.text = "OK"
        okButtonCloser.setOnClickListener {
            if (sessionExpired) {
                loginErrorDialog.dismiss()
                ConstantValues.isDialogVisible = false
                val am = AccountManager.get(this)
                try {
                    val accounts = am.getAccountsByType("com.obridex.sam")
                    val email =
                        am.getUserData(accounts[0],
                            ConstantValues.EAMIL
                        )
                    logOut(email)
                } catch (e: Exception) {
                }
            } else {
                loginErrorDialog.dismiss()
                ConstantValues.isDialogVisible = false
            }


        }
        // Cancel only dismisses the dialog, with no logout even for an expired session, and blocks
        // later dialogs through detailsClick.
        cancelButtonCloser.setOnClickListener {
            loginErrorDialog.dismiss()
            detailsClick = true
            ConstantValues.isDialogVisible = false
        }
        // Not cancelable, so back presses and outside touches cannot dismiss it; only the two
        // buttons close it.
        loginErrorDialog.setCancelable(false)
        loginErrorDialog.window!!
            .setBackgroundDrawableResource(android.R.color.transparent)
        loginErrorDialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen

        // Uses two gates: the per-activity detailsClick flag and the shared
        // ConstantValues.isDialogVisible flag, which keeps a second dialog from opening while one
        // is up. For example, a first call with both false shows the dialog; a second call finds
        // detailsClick true and shows nothing.
        if (!detailsClick && !ConstantValues.isDialogVisible) {
            loginErrorDialog.show()
            ConstantValues.isDialogVisible = true
        }

        // Set on every call, whether the dialog was shown or not, so after the first call this
        // activity shows no further dialog through this method.
        detailsClick = true

    }

    /**
     * NEW_TASK with CLEAR_TASK makes the started activity the root of a fresh task, so back from
     * the login screen cannot return to this history.
     */
    fun Intent.clearStack() {
        this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;
    }

    /**
     * Posts the email and the device's ANDROID_ID to the session endpoint. Only a 200 reply clears
     * local login state, removes the account and opens the login screen; any other reply or a
     * failure just hides the spinner and leaves the user signed in.
     */
    private fun logOut(userEmail: String) {
        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE

        try {
            val requestUrl = APIURLS.UserLoginSessionHandle
            val request =
                object : JsonObjectRequest(Method.POST, requestUrl, null,
                    Response.Listener<JSONObject?> { response ->
                        if (response != null) {
                            if (response.toString().contains("StatusCode")) {
                                val jsonObjectMain = JSONObject(response.toString())
                                val statusCode = jsonObjectMain.get("StatusCode")
                                if (statusCode == 200) {
                                    findViewById<RelativeLayout>(R.id.rl_bg).visibility =
                                        View.GONE
                                    findViewById<SpinKitView>(R.id.spin_kit).visibility =
                                        View.GONE
                                    Prefs.StoreBooleanPref(
                                        this@GRNHistorySingle.sharedPreferences,
                                        Prefs.isLogin,
                                        false
                                    )
                                    Prefs.StoreStringPref(
                                        this@GRNHistorySingle.sharedPreferences,
                                        Prefs.profileImage,
                                        ""
                                    )
                                    // commit writes synchronously, so the cleared preferences are
                                    // stored before the login screen starts.
                                    this@GRNHistorySingle.sharedPreferences.edit()
                                        .also { editor ->
                                            editor.clear()
                                            editor.commit()
                                        }
                                    ConstantFunctions.removeAccountMG(this)
                                    val intent = Intent(this, LoginScreen::class.java).apply {
                                        clearStack()
                                    }
                                    startActivity(intent)
                                    finish()


                                } else {
                                    findViewById<RelativeLayout>(R.id.rl_bg).visibility =
                                        View.GONE
                                    findViewById<SpinKitView>(R.id.spin_kit).visibility =
                                        View.GONE
                                }
                            }
                        }

                    },
                    Response.ErrorListener { error: VolleyError? ->
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    }) {
                    @SuppressLint("HardwareIds")
                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): MutableMap<String, String>? {
                        val headers: MutableMap<String, String> = HashMap()
                        val am = AccountManager.get(this@GRNHistorySingle)
                        var xApiKey: String = ""
                        try {
                            val userMail = am.getAccountsByType("com.obridex.sam")
                            xApiKey = am.getUserData(userMail[0], ConstantValues.xapiKey)
                        } catch (e: Exception) {
                            xApiKey = ""
                        }
                        headers["X-AppApiKey"] = xApiKey.toString()
                        return headers
                    }

                    override fun getBody(): ByteArray {
                        val params = JSONObject()

                        if (this@GRNHistorySingle != null) {
                            try {
                                val android_id = Settings.Secure.getString(
                                    this@GRNHistorySingle.getContentResolver(),
                                    Settings.Secure.ANDROID_ID
                                )

                                params.put("email", userEmail)
                                params.put("deviceId", android_id)

                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        val body: ByteArray
                        body = (params.toString()).toByteArray(Charsets.UTF_8)
                        return body
                    }
                }
            request.retryPolicy =
                DefaultRetryPolicy(100000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            (AppSingleton.getInstance(this))?.addToRequestQueue(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Shows the loading state, then asks for one GRN's attachments. The details panel is filled
     * only after a reply arrives, so a network failure clears the spinner but leaves the list on
     * screen.
     */
    private fun fetchGRNAttachment(
        documentNo: String?,
        matDocYear: String?,
        listOfGRNList: List<GRNListModel.ListOfPO>?,
        position: Int
    ) {

        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history).also {
                it.isRefreshing = true
            }
            val requestUrl = APIURLS.GRNAttachments
            val request =
                object : JsonObjectRequest(Method.POST, requestUrl, null,
                    Response.Listener<JSONObject?> { response ->

                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                        findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history).also {
                            it.isRefreshing = false
                        }

                        if (response != null) {
                            if (response.toString().contains("StatusCode")) {
                                val jsonObjectMain = JSONObject(response.toString())
                                val statusCode = jsonObjectMain.get("StatusCode")
                                // Accepts 200 or 201 here, while the list request accepts only
                                // 200.
                                if (statusCode == 200|| statusCode == 201) {
                                    val attachmentList =
                                        Gson().fromJson<POAttachmentsModel.Base>(
                                            response.toString(),
                                            POAttachmentsModel.Base::class.java
                                        )
                                    val result= attachmentList?.result?.d?.results
                                    if (result != null) {
                                        // A non-empty result shows the attachment strip with a
                                        // fresh adapter and click handler built on that list,
                                        // while an empty or missing list hides the strip. Each of
                                        // these branches ends in showingDetailsView.
                                        if (result.isNotEmpty()) {
                                            findViewById<LinearLayout>(R.id.rl_attachments).visibility =
                                                View.VISIBLE
                                            showingDetailsView(listOfGRNList, position)
                                            val layoutManager =
                                                LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                                            findViewById<RecyclerView>(R.id.rc_attachments).layoutManager =
                                                layoutManager

                                            val adapter =
                                                AttachedFilsListAdapter(
                                                    this,result,
                                                    AttachedFilesItemClick(result,this)
                                                )
                                            findViewById<RecyclerView>(R.id.rc_attachments).adapter =
                                                adapter
                                        } else {
                                            findViewById<LinearLayout>(R.id.rl_attachments).visibility =
                                                View.GONE
                                            showingDetailsView(listOfGRNList, position)
                                        }
                                    }else{
                                        findViewById<LinearLayout>(R.id.rl_attachments).visibility =
                                            View.GONE
                                        showingDetailsView(listOfGRNList, position)
                                    }
                                }else{
                                    // Any other status still opens the details panel but leaves
                                    // the attachment strip's visibility as it was before this
                                    // request.
                                    showingDetailsView(listOfGRNList, position)
                                }

                            }
                        }
                    },
                    Response.ErrorListener { error: VolleyError ->
                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                        findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history).also {
                            it.isRefreshing = false
                        }
                    }) {


                    // Uses the same account lookup and fallbacks as the list request, plus an
                    // X-Requested-With header.
                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): MutableMap<String, String> {
                        var email: String = ""
                        val headers: MutableMap<String, String> = HashMap()
                        val am = AccountManager.get(this@GRNHistorySingle)
                        var xApiKey = ""
                        try {
                            val userMail = am.getAccountsByType("com.obridex.sam")
                            xApiKey = am.getUserData(userMail[0], ConstantValues.xapiKey)
                            try {
                                email = am.getUserData(userMail[0], ConstantValues.EAMIL)
                            } catch (e: Exception) {

                            }
                        } catch (e: Exception) {
                            xApiKey = ""

                        }
                        headers["X-AppApiKey"] = xApiKey.toString()
                        headers["SessionID"] = sessionID
                        headers["x-csrf-token"] = TOKEN
                        headers[ConstantValues.Email] = email
                        headers["X-Requested-With"] = "application/xml"

                        return headers
                    }

                    override fun getBody(): ByteArray {
                        val params = JSONObject()
                        if (this@GRNHistorySingle != null) {
                            try {
                                // The key is the two strings joined with no separator: a
                                // documentNo of "A1" and a matDocYear of "B2" give "A1B2".
                                params.put("GRNDocumentNumber", documentNo+matDocYear)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        return params.toString().toByteArray()

                    }
                }
            request.retryPolicy =
                DefaultRetryPolicy(100000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            (AppSingleton.getInstance(applicationContext))?.addToRequestQueue(request)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the details panel from one entry of the nested list and swaps it in for the main list.
     * Every view is read from the same index, so position must be valid for list.
     */
    private fun showingDetailsView(list: List<GRNListModel.ListOfPO>?, position: Int) {

        val poItem  = list?.get(position)?.pOItem
        // Holds the price field despite its name. A null or empty price becomes an empty string
        // and a missing currency defaults to AED, so a price of "150.00" with no currency shows
        // "150.00 AED".
        var qty:String?=list?.get(position)?.price
        if(qty.isNullOrEmpty()){
            qty=""
        }
        var currency:String?=list?.get(position)?.currency
        if(currency.isNullOrEmpty()){
            currency="AED"
        }

        val formattedNumber1 = ConstantFunctions.removeLeadingZeros(poItem)
        findViewById<RelativeLayout>(R.id.rl_main).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_grn_single_item_details).visibility =
            View.VISIBLE
        findViewById<TextView>(R.id.tv_material_document).text = list?.get(position)?.documentNo
        findViewById<TextView>(R.id.tv_po_number).text =list?.get(position)?.pONumber
        findViewById<TextView>(R.id.tv_vendor_performance).text =list?.get(position)?.venPrf
        findViewById<TextView>(R.id.tv_pr_number).text = list?.get(position)?.pRNumber
        // Appends a literal 0 to whatever removeLeadingZeros returns: if it returns "1", the line
        // shows "10".
        findViewById<TextView>(R.id.tv_line).text = formattedNumber1+"0"
        findViewById<TextView>(R.id.tv_mat_price).text = qty+" "+currency

        val unit  = list?.get(position)?.quantity
        val qtyPO=list?.get(position)?.qtyPO
        findViewById<TextView>(R.id.tv_que).text =unit
        findViewById<TextView>(R.id.tv_qiue).text =qtyPO
        findViewById<TextView>(R.id.tv_description).text =list?.get(position)?.shortText
        // Always checked: the box is not driven by any field of the entry.
        findViewById<CheckBox>(R.id.ch_check_item_ok).isChecked=true
        var documentDate  = list?.get(position)?.documentDate
        var postingDate  = list?.get(position)?.postingDate


        // A null date becomes empty, and only non-empty strings reach parseDateToddMMMYYY, so an
        // absent document or posting date shows as blank.
        if (documentDate == null) {
            documentDate = ""
        }
        if (documentDate.isNotEmpty()) {
            documentDate = ConstantFunctions.parseDateToddMMMYYY(documentDate)
        }

        if (postingDate == null) {
            postingDate = ""
        }
        if (postingDate.isNotEmpty()) {
            postingDate = ConstantFunctions.parseDateToddMMMYYY(postingDate)
        }
        findViewById<TextView>(R.id.tv_document_date).text =documentDate
        findViewById<TextView>(R.id.tv_posting_date).text =postingDate

    }

    /**
     * Reads a Base64 profile image from preferences. A null or empty string shows the default
     * drawable; anything else shows the decoded bitmap.
     */
    private fun loadProfilePic() {
        val image = Prefs.getStringPref(this@GRNHistorySingle.sharedPreferences, Prefs.profileImage)

        val decodedString: ByteArray = Base64.decode(image, Base64.DEFAULT)
        val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        if (image != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            if (image.isEmpty()) {
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            } else {
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            }
        } else {
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
        }
    }

    /**
     * Opens the QR profile screen on top of this one without finishing it.
     */
    private fun onQRLogoClick() {
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            startActivity(
                Intent(
                    this@GRNHistorySingle,
                    QRProfileScreen::class.java
                )
            )
        }
    }

    /**
     * Wires the four bottom tabs. Home restarts HomePageSingle when the screen came from a
     * notification; otherwise it sets the shared REQUEST_CODE_ACTIVITYS flag and finishes, so the
     * screen beneath resumes.
     */
    private fun onBottomMenuClick() {
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            if (backStack){
                val intent = Intent(this@GRNHistorySingle, HomePageSingle::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }else {
                ConstantValues.REQUEST_CODE_ACTIVITYS = true
                finish()
                overridePendingTransition(
                    R.anim.fade_balloon_library,
                    R.anim.fade_out_balloon_library
                );
            }
        }

        // Starts InboxSingleScreen with screen extra 1 as a cleared task and finishes this screen
        // with the fade transition.
        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            val intent = Intent(this,InboxSingleScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK

            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            );
        }

        // Starts Profile with screen extra 2 as a cleared task and finishes this screen with the
        // same fade transition.
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {val intent = Intent(this,Profile::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK

            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            );
        }

        // The settings tab opens the base activity's drawer from the start edge and leaves this
        // screen in place.
        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START)
        }
    }



}
