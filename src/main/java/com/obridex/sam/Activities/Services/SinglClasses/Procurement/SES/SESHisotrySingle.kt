/*
 * Lists SES history records fetched from the server for the signed-in user and shows one record's
 * details in a second panel. onCreate inflates the layout into the inherited drawer and reads the
 * session ID and CSRF token from the first account of the app's type. It then wires the views and
 * listeners, and the first load starts from swipListLoader. gettingSESHistory posts the user name
 * with account-based headers, and a good reply goes to settingAdapter, whose SES item click swaps
 * the list panel for the detail panel and fills it. The back arrow, the system back button and the
 * home button check the same state in order: the open detail panel first, then whether the screen
 * was opened from a notification. Error replies may raise a dialog, which is limited by the shared
 * ConstantValues.isDialogVisible flag and the detailsClick field.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.SES

import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.Window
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
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.SESAdapters.SES.Posted.SESHistoryListAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.SESAdapters.SES.Posted.SubServiceLineItemsAdapter
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomInerListItemClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.Procurement.GRN.GRNListModel
import com.obridex.sam.Models.Services.Procurement.SES.SESListModel
import com.obridex.sam.R
import com.obridex.sam.Screens.LoginScreen
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Activity shown inside the drawer layout of BaseActivityForDrawer. It is its own
 * SwipeRefreshLayout listener, so a pull on swipe_container_pr_history calls onRefresh.
 */
class SESHisotrySingle : BaseActivityForDrawer(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * rl_main holds the list and ll_ses_single_item_details holds the detail panel. The item
     * click, the back link, the back arrow and onBackPressed toggle them so that only one is
     * visible at a time.
     */
    lateinit var rl_main: RelativeLayout
    lateinit var ll_ses_single_item_details: LinearLayout
    lateinit var ll_back_to_listing: LinearLayout
    lateinit var rc_ses_history: RecyclerView
    lateinit var tv_material_document: TextView
    lateinit var tv_po_number: TextView
    lateinit var tv_vendor_performance: TextView
    lateinit var tv_pr_number: TextView
    lateinit var tv_mat_short_text: TextView
    lateinit var tv_document_date: TextView
    lateinit var tv_posting_date: TextView
    lateinit var tv_que: TextView
    lateinit var tv_qiue: TextView
    lateinit var tv_description: TextView
    lateinit var rc_ses_sub_items: RecyclerView
    lateinit var swipe_container_pr_history: SwipeRefreshLayout
    lateinit var ll_data_not_found: LinearLayout
    lateinit var spin_kit: SpinKitView
    lateinit var rl_bg: RelativeLayout
    lateinit var ll_api_not_found: LinearLayout
    lateinit var et_search_name: AppCompatEditText

    /**
     * Read once in onCreate and sent on every request as the SessionID and x-csrf-token headers.
     * Both stay empty when no account of the app's type exists.
     */
    var sessionID: String = ""
    var TOKEN: String = ""
    /**
     * Keeps the watcher added by search so the next load can remove it first. Without this, each
     * refresh would stack another watcher that filters an old adapter.
     */
    private var searchWatcher: TextWatcher? = null
    /**
     * Set to true at the end of every showLoginErrorDialog call and never cleared in this class,
     * so this activity shows its own error dialog at most once.
     */
    private var detailsClick = false
    /**
     * Activity already has getTitle(), so the generated getter gets a different JVM name to avoid
     * a signature clash. The field holds only the digits taken from a notification title.
     */
    @get:JvmName("getTitle_2")
    var title = ""
    /**
     * True only when the screen was opened with the fromNF extra. Back and home then restart
     * HomePageSingle instead of just finishing.
     */
    private var backStack = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        @SuppressLint("InflateParams") val contentView =
            inflater.inflate(R.layout.activity_seshisotry_single, null, false)
        // Sets the default locale for the whole process, not just this screen, so later
        // default-locale formatting and parsing use English.
        Locale.setDefault(Locale.ENGLISH)
        // The content view goes in at index 0 so it sits under the drawer panel, because
        // DrawerLayout treats its first child as the main content.
        val drawer: DrawerLayout = findViewById(R.id.drawerLayout)
        drawer.addView(contentView, 0)
        // The inherited sharedPreferences must be set before loadProfilePic and the request's
        // getBody read from it.
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)

        // Tablets are locked to landscape that follows the sensor, and phones are locked to
        // portrait.
        if (ConstantFunctions.isTablet(this)) {
            // on a large screen device ...
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        }

        val am = AccountManager.get(this)
        try {
            val Accounts = am.getAccountsByType("com.obridex.sam")
            // The first account of this type is used. With no account, indexing throws, the catch
            // swallows it, and sessionID and TOKEN stay empty.
            val accounts = Accounts[0]
            sessionID = am.getUserData(accounts, ConstantValues.sessionId)
            TOKEN = am.getUserData(accounts, ConstantValues.csrfToken)

        } catch (e: java.lang.Exception) {
        }

        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        // init must run first, because every later setup call touches the lateinit views it
        // assigns. swipListLoader comes after the listeners and starts the first network load.
        init()
        backClick()
        backArrowClick()
        swipListLoader()
        loadProfilePic()
        onQRLogoClick()
        onBottomMenuClick()
        ConstantFunctions.changeTopBottomColor(this)
    }

    private fun init() {
        val intent = intent
        // For a notification launch, only the digits of the title are kept. For example, "SES
        // 1000234 ready" becomes "1000234". A missing title extra becomes the text "null", which
        // strips to an empty string, so no filter is applied.
        if (intent.getBooleanExtra("fromNF", false)) {
            title = intent.getStringExtra("title").toString()
            title = title.replace("[^0-9]".toRegex(), "")
            backStack = true
        }
        rl_bg = findViewById(R.id.rl_bg)
        spin_kit = findViewById(R.id.spin_kit)
        swipe_container_pr_history = findViewById(R.id.swipe_container_pr_history)
        rl_main = findViewById(R.id.rl_main)
        ll_ses_single_item_details = findViewById(R.id.ll_ses_single_item_details)
        ll_back_to_listing = findViewById(R.id.ll_back_to_listing)
        rc_ses_history = findViewById(R.id.rc_ses_history)
        tv_material_document = findViewById(R.id.tv_material_document)
        tv_po_number = findViewById(R.id.tv_po_number)
        tv_vendor_performance = findViewById(R.id.tv_vendor_performance)
        tv_pr_number = findViewById(R.id.tv_pr_number)
        tv_mat_short_text = findViewById(R.id.tv_mat_short_text)
        tv_document_date = findViewById(R.id.tv_document_date)
        tv_posting_date = findViewById(R.id.tv_posting_date)
        tv_que = findViewById(R.id.tv_que)
        tv_qiue = findViewById(R.id.tv_qiue)
        tv_description = findViewById(R.id.tv_description)
        ll_data_not_found = findViewById(R.id.ll_data_not_found)
        ll_api_not_found = findViewById(R.id.ll_api_not_found)
        rc_ses_sub_items = findViewById(R.id.rc_ses_sub_items)

        et_search_name = findViewById(R.id.et_search_name)
        // Both lists scroll vertically in normal order. The second one holds the timesheet lines
        // of the detail panel.
        rc_ses_history.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rc_ses_sub_items.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * Hides the no-data panel before reloading, so it reappears only if the new reply is empty or
     * reports no records.
     */
    override fun onRefresh() {
        ll_data_not_found.visibility = View.GONE
        gettingSESHistory()
    }

    private fun swipListLoader() {
        try {
            swipe_container_pr_history.setOnRefreshListener(this)
            swipe_container_pr_history.setColorSchemeResources(
                R.color.home_red_2,
                R.color.home_orange,
                R.color.home_green, R.color.home_blue
            )

            // Runs once the view has been laid out, so the refresh indicator is drawn while the
            // first load runs.
            swipe_container_pr_history.post {
                swipe_container_pr_history.isRefreshing = true
                gettingSESHistory()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the spinner and the overlay, then queues a POST to APIURLS.SESList. Both the success
     * and the error callbacks hide them again. Any exception while building the request is printed
     * and the spinner stays visible.
     */
    private fun gettingSESHistory() {
        try {
            spin_kit.visibility = VISIBLE
            rl_bg.visibility = VISIBLE
            swipe_container_pr_history.isRefreshing = true
            val url = APIURLS.SESList
            val postRequest: JsonObjectRequest = object : JsonObjectRequest(Request.Method.POST, url,
                null,
                Response.Listener { response ->
                    spin_kit.visibility = GONE
                    rl_bg.visibility = GONE
                    swipe_container_pr_history.isRefreshing = false
                    ll_data_not_found.visibility = GONE
                    // Both checks search the whole reply text, so "StatusCode" or "Timestamp"
                    // appearing anywhere, even inside a value, passes. A reply without
                    // "StatusCode" is ignored. A reply with it but without "Timestamp" is treated
                    // as an expired session.
                    if (response != null && response.toString().contains("StatusCode")) {
                        val productJson = JSONObject(response.toString())

                        if (productJson.toString().contains("Timestamp")) {

                            val errorMessage = productJson.get("ErrorMessage")
                            val statusCode = productJson.get("StatusCode")
                            val statusResults = productJson.get("Result")

                            // get returns the parsed JSON value, so this matches only when
                            // StatusCode is the number 200. A string "200" would take the error
                            // branch.
                            if (statusCode == 200) {
                                val sesList =
                                    Gson().fromJson(response.toString(), SESListModel.Base::class.java)
                                val results = sesList?.result
                                if (results != null) {
                                    // An empty list is still passed to settingAdapter, so the old
                                    // rows are replaced by an empty adapter while the no-data
                                    // panel shows.
                                    if (results.isEmpty()) {
                                        ll_data_not_found.visibility = VISIBLE
                                    }
                                    settingAdapter(results)
                                }
                            } else {
                                // errors are shown only while this screen has focus
                                if (rl_main.children.any { it.hasWindowFocus() }) {
                                    // A null or JSON-null Result shows ErrorMessage through the
                                    // shared helper. Otherwise the error text is read from Result.
                                    // Text containing "No Records Found" only shows the no-data
                                    // panel, other text gets a dialog, and no text at all is
                                    // treated as an expired session.
                                    when {
                                        statusResults == null || statusResults == JSONObject.NULL -> {
                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage.toString(),
                                                this@SESHisotrySingle
                                            )
                                        }
                                        else -> {
                                            val model = Gson().fromJson(
                                                response.toString(),
                                                ErrorModel.Base::class.java
                                            )
                                            // This local name hides the callback's response
                                            // parameter for the rest of the branch.
                                            val response =
                                                model?.result?.error?.message?.value
                                            if (response != null) {
                                                if (response.contains("No Records Found")) {
                                                    ll_data_not_found.visibility = VISIBLE
                                                } else {
                                                    ConstantFunctions.showLoginErrorDialog(
                                                        response,
                                                        this@SESHisotrySingle
                                                    )
                                                }
                                            } else {
                                                // Unlike the ConstantFunctions helper above, this
                                                // local dialog is limited by detailsClick, and its
                                                // OK button leads to the login screen.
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
                            showLoginErrorDialog("Session has been expired please login again", true)
                        }
                    }
                },
                Response.ErrorListener { error ->

                    Log.d("TAG", "the string response is $error")
                    // A network error or timeout only clears the loading indicators. No message is
                    // shown and the no-data panel stays hidden.
                    spin_kit.visibility = GONE
                    rl_bg.visibility = GONE
                    swipe_container_pr_history.isRefreshing = false
                }) {
                // JsonObjectRequest was given a null body, so this override supplies the payload,
                // for example {"UserName":"jdoe"}. If no user name is stored, org.json's put with
                // null removes the key and the body is {}.
                override fun getBody(): ByteArray {
                    val jsonBody = JSONObject()
                    this@SESHisotrySingle?.let {
                        val userName = Prefs.getStringPref(
                            it.sharedPreferences,
                            Prefs.Username
                        )
                        try {
                            jsonBody.put("UserName", userName)

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    val requestBody = jsonBody.toString()
                    return requestBody.toByteArray(Charsets.UTF_8)
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params = HashMap<String, String>()
                    this@SESHisotrySingle?.let {
                        val am = AccountManager.get(it)
                        var PASSWORD: String = ""
                        var email: String = ""

                        try {
                            val Accounts = am.getAccountsByType("com.obridex.sam")
                            val accounts = Accounts[0]
                            PASSWORD =
                                am.getUserData(accounts, ConstantValues.xapiKey)

                            try {
                                email =
                                    am.getUserData(accounts, ConstantValues.EAMIL)

                            } catch (e: java.lang.Exception) {
                            }

                        } catch (e: java.lang.Exception) {
                            PASSWORD = ""
                        }
                        params["X-AppApiKey"] = PASSWORD.toString()
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN
                        params[ConstantValues.Email] = email

                    }
                    return params
                }
            }
            // Timeout of 100000 ms with zero retries, so each load is a single attempt that can
            // keep the spinner up for up to 100 seconds.
            postRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            // Volley runs the request in the background and calls back on the main thread, which
            // is why the callbacks can touch views directly.
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(postRequest)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Replaces the list adapter on every load and gives its filter a fresh search watcher. A
     * stored title is applied last, because setText fires that watcher and filters the new rows.
     */
    private fun settingAdapter(sesList: List<SESListModel.Result>) {
        try {
            val pmAdapter = SESHistoryListAdapter(this, sesList,
                object : CustomInerListItemClick {
                    override fun onSingleItemClickSES(
                        view: View?,
                        mPosition: Int,
                        position: Int,
                        listOfPOList: List<SESListModel.ListOfPO>?
                    ) {
                        // mPosition picks the SES entry and position picks the PO inside it. The
                        // list panel is hidden so the detail panel takes its place.
                        rl_main.visibility = GONE
                        ll_ses_single_item_details.visibility = VISIBLE
                        // The chosen PO's timesheets are shown newest-first by reversing the
                        // server order. The header then reads the first item of the reversed list.
                        // For example, server order [A, B, C] becomes [C, B, A], so the document
                        // number and vendor performance come from C. An empty list leaves both
                        // texts empty, through getOrNull.
                        val listOfTimeSheet =
                            listOfPOList?.get(position)?.listOfTimeSheet?.reversed()
                        val itemLineAdapter =
                            listOfTimeSheet?.let { SubServiceLineItemsAdapter(this@SESHisotrySingle, it) }
                        rc_ses_sub_items.adapter = itemLineAdapter
                        tv_material_document.text = listOfTimeSheet?.getOrNull(0)?.documentNo
                        tv_po_number.text = sesList?.get(mPosition)?.PONumber
                        tv_pr_number.text = sesList?.get(mPosition)?.PRNumber
                        tv_vendor_performance.text = listOfTimeSheet?.getOrNull(0)?.venPrf

                        var pdocumentDate =
                            listOfPOList?.get(position)?.documentDate ?: ""
                        var processDate = listOfPOList?.get(position)?.postingDate ?: ""
                        // Only non-empty dates go through the dd MMM yyyy style formatter, so a
                        // missing date shows blank and is never parsed.
                        if (pdocumentDate.isNullOrEmpty().not()) {
                            pdocumentDate = ConstantFunctions.parseDateToddMMMYYY(pdocumentDate)
                        }
                        if (processDate.isNullOrEmpty().not()) {
                            processDate = ConstantFunctions.parseDateToddMMMYYY(processDate)
                        }

                        tv_document_date.text = pdocumentDate
                        tv_posting_date.text = processDate

                    }

                    // The adapter interface also has these callbacks, and this screen leaves them
                    // empty.
                    override fun onLongSingleItemClick(view: View?, position: Int) {}
                    override fun onSingleItemClick(view: View?, mPosition: Int, position: Int) {}
                    override fun onSingleItemClickGRN(
                        view: View?,
                        mPosition: Int,
                        position: Int,
                        listOfPOList: List<GRNListModel.ListOfPO>?
                    ) {}
                },
            )
            rc_ses_history.adapter = pmAdapter
            // Requests a full redraw for the adapter that was just set on the list.
            pmAdapter.notifyDataSetChanged()

            search(pmAdapter)

            // Runs on every reload, including a pull-to-refresh, so the notification filter is
            // applied again each time.
            if (title.isNotEmpty()) {
                et_search_name.setText(title)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Back link inside the detail panel: shows the list again. The list keeps its adapter and
     * filter.
     */
    private fun backClick() {
        ll_back_to_listing.setOnClickListener {
            rl_main.visibility = VISIBLE
            ll_ses_single_item_details.visibility = GONE
        }
    }

    /**
     * The back arrow first closes an open detail panel. After a notification launch it restarts
     * HomePageSingle; otherwise it just finishes this activity.
     */
    private fun backArrowClick() {
        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener {
            if (ll_ses_single_item_details.visibility == VISIBLE) {
                rl_main.visibility = VISIBLE
                ll_ses_single_item_details.visibility = GONE

            } else {
                if (backStack) {
                    val intent = Intent(this, HomePageSingle::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()

                } else finish()
            }
        }
    }

    /**
     * The old watcher is removed before the new one is added. Each text change passes the whole
     * current text to the adapter's filter, so clearing the box restores the full list through
     * that filter.
     */
    private fun search(adapter: SESHistoryListAdapter) {
        try {
            searchWatcher?.let { et_search_name.removeTextChangedListener(it) }
            et_search_name.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    adapter.filter.filter(s)
                }

                override fun afterTextChanged(s: Editable?) {}
            }.also { searchWatcher = it })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Custom dialog with no title and no dismiss on outside touch. With isSessionExpired, OK opens
     * LoginScreen as a fresh task and finishes this screen; otherwise OK only closes the dialog.
     * Both buttons clear the global isDialogVisible flag. The dialog is shown only when neither
     * detailsClick nor that flag is set.
     */
    private fun showLoginErrorDialog(message: String, isSessionExpired: Boolean) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_login_error_dialog)
        val tv_error_text = dialog.findViewById<View>(R.id.tv_error_text) as TextView
        val tv_button_text = dialog.findViewById<View>(R.id.tv_button_text) as TextView
        val rl_mc_create_button_ = dialog.findViewById<View>(R.id.rl_mc_create_button_) as RelativeLayout
        val rl_cancel_bt_dialog = dialog.findViewById<View>(R.id.rl_cancel_bt_dialog) as RelativeLayout
        tv_error_text.text = message
        tv_button_text.text = "OK"
        rl_mc_create_button_.setOnClickListener {
            if (isSessionExpired) {
                dialog.dismiss()
                ConstantValues.isDialogVisible = false
                val intent = Intent(this, LoginScreen::class.java)
                intent.clearStack()
                startActivity(intent)
                finish()
            } else {
                dialog.dismiss()
                ConstantValues.isDialogVisible = false
            }
        }
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
            detailsClick = true
            ConstantValues.isDialogVisible = false

        }
        dialog.setCancelable(false)
        // window is non-null for a Dialog that has content, and these settings must be applied
        // before show.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        if (!detailsClick && !ConstantValues.isDialogVisible) {
            dialog.show()
            ConstantValues.isDialogVisible = true
        }
        // Set even when the dialog was not shown, so every later call from this activity is
        // silent.
        detailsClick = true
    }

    /**
     * Makes the started activity the only one in a new task, so back from the login screen cannot
     * return here.
     */
    public fun Intent.clearStack() {
        //Clear all activities and start new task
        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    }

    /**
     * Same order as the back arrow: close the detail panel, else go home with a cleared task after
     * a notification launch, else use the default back behavior.
     */
    override fun onBackPressed() {
        if (ll_ses_single_item_details.visibility== VISIBLE){
            rl_main.visibility = VISIBLE
            ll_ses_single_item_details.visibility = GONE
        } else if (backStack) {
            val intent = Intent(this, HomePageSingle::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
            finish()
        }
    }

    /**
     * The stored profile image is Base64 text decoded into a bitmap for the header avatar. An
     * empty string decodes to no bytes, so the default person picture is shown instead.
     */
    private fun loadProfilePic() {
        val image = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        val imageBytes: ByteArray = Base64.decode(image, Base64.DEFAULT)
        val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        if (image != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedImage)
            if (image.isEmpty()) {
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            } else {
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedImage)
            }
        } else {
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
        }
    }

    /**
     * The QR card opens QRProfileScreen on top of this activity without finishing it.
     */
    private fun onQRLogoClick() {
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            val intent = Intent(this, QRProfileScreen::class.java)
            startActivity(intent)
        }
    }

    /**
     * Bottom menu. Home restarts HomePageSingle after a notification launch; otherwise it sets
     * ConstantValues.REQUEST_CODE_ACTIVITYS to true and finishes with a fade. Services opens
     * InboxSingleScreen with screen 1, notifications opens Profile with screen 2, and both finish
     * this activity. Settings opens the drawer from the start edge.
     */
    private fun onBottomMenuClick() {
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            if (backStack) {
                val intent = Intent(this, HomePageSingle::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()

            } else {
                ConstantValues.REQUEST_CODE_ACTIVITYS = true
                finish()
                overridePendingTransition(
                    (R.anim.fade_balloon_library),
                    (R.anim.fade_out_balloon_library)
                )
            }
        }
        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            val intent = Intent(this, InboxSingleScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(
                (R.anim.fade_balloon_library),
                (R.anim.fade_out_balloon_library)
            )
        }

        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            val intent = Intent(this, Profile::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(
                (R.anim.fade_balloon_library),
                (R.anim.fade_out_balloon_library)
            )
        }
        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {
            val drawer = findViewById<DrawerLayout>(R.id.drawerLayout)
            drawer.openDrawer(GravityCompat.START)
        }
    }
}
