/*
 * Runs a screen where the user picks a document type and a request reason, types a comment and
 * sends the request to the server. On start, three calls run in a chain, each sent only from the
 * previous one's success handler: the document list, then the reason list, then the user's request
 * history. The first two fill the pickers and default selections in selectedDocument and
 * selectedReason. The history call sets isUpdateCall and the effective-start-date fields, and
 * isUpdateCall decides whether a submit goes to the apply URL or the update URL. Every request
 * shows the spinner overlay while it runs, sends headers read from the first account of the app's
 * account type, and is sent once with a long timeout.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.DocumentRequet

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.DocumentRequest.DocumentListAdapter
import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.DocumentRequest.ReasonsListAdapter
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClickGeneric
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.HR.DocumentRequest.GenerateRequest.ReasonsListModel
import com.obridex.sam.Models.Services.HR.DocumentRequest.GenerateRequest.RequestListModel
import com.obridex.sam.Models.Services.HR.DocumentRequest.RequestHistory.GetEmployeeRequestsHistoryModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.util.HashMap
import java.util.Locale

import org.json.JSONObject

/**
 * Activity whose own layout is inflated into the drawer layout supplied by BaseActivityForDrawer,
 * so the navigation drawer and this screen share one window.
 */
class DocumentRequestSingle : BaseActivityForDrawer() {

    /**
     * Reset to false by the submit request's error listener.
     */
    var isSubmitClicked: Boolean = false
    /**
     * Set by the history response: true when at least one history entry passed the date check, so
     * the stored start date is non-empty. While false, including before the history response
     * arrives, submittingRequest posts to the apply URL instead of the update URL.
     */
    var isUpdateCall: Boolean = false
    lateinit var mBaseMetaDate: GetEmployeeRequestsHistoryModel.metadata
    /**
     * Code of the chosen document type, sent as documentType on submit. The "1" default stays in
     * use if the document list is empty or its request fails; otherwise the first list entry and
     * then any dialog pick overwrite it.
     */
    var selectedDocument: String = "1"
    /**
     * Code of the chosen reason, sent as requestReason on submit. It keeps "1" unless the reason
     * list loads with entries or the user picks one in the dialog.
     */
    var selectedReason: String = "1"
    /**
     * Start date text from the last history entry that passed the "1900" check; its length is what
     * gettingRequestHistory turns into isUpdateCall.
     */
    var mdfSystemEffectiveStartDate: String = ""
    /**
     * This field and the two metadata fields below are written together from the same history
     * entry as mdfSystemEffectiveStartDate, so all three always describe one entry.
     */
    var mExternalCode = ""
    var mMetaData = ""
    var mMetaDataUri = ""
    var mMetaDataType = ""

    /**
     * Sets up the screen, then starts the network chain; the click wiring after it finishes before
     * any response arrives, because the requests are asynchronous.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val activityView: View = inflater.inflate(R.layout.activity_document_request_single,null,false)
        // Changes the default locale for the whole process, not only this screen, so any later
        // locale-dependent formatting in the app uses English.
        Locale.setDefault(Locale.ENGLISH)

        // Index 0 makes this screen the first child of the DrawerLayout, the position it treats as
        // main content, so the drawer panel stays above it.
        findViewById<DrawerLayout>(R.id.drawerLayout).addView(activityView,0)
        val sharedPreferences = this.getSharedPreferences(Prefs.PREF_NAME,Context.MODE_PRIVATE)
        // Stores the preferences in the inherited field; loadProfilePic and both picker dialogs
        // read the theme and image through it, so this has to run before them.
        this.sharedPreferences = sharedPreferences
        Prefs.getBooleanPref(this.sharedPreferences, Prefs.themDark)
        // Tablets follow the sensor between the two landscape directions; other devices are locked
        // to portrait.
        if (ConstantFunctions.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // First link of the documents, reasons, history chain. If any step fails or returns a
        // status other than 200, the later steps never run: the selections keep their "1" defaults
        // and isUpdateCall stays false.
        gettingDocumentList()
        backArrowClick()
        clearClick()
        submitClick()
        loadProfilePic()
        onQRLogoClick()
        onBottomMenuClick()
        ConstantFunctions.changeTopBottomColor(this)

    }

    /**
     * Loads the document types with a GET, shows the first one as the default, makes the document
     * row open the picker, and then asks for the reasons.
     */
    private fun gettingDocumentList(){
        try {
            // The spinner and its background cover the screen until one of the two listeners hides
            // them again.
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            val url = APIURLS.RequestList
            val jsonObjReq: StringRequest = object : StringRequest(
                Method.GET,
                url,
                Response.Listener { response ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    // Volley delivers this listener on the main thread, so views can be changed
                    // here directly.
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    // A body without the text "StatusCode", or whose parsed form lacks
                    // "Timestamp", is dropped silently. The overlay is already hidden, so the
                    // screen just stays without lists.
                    if (response?.toString()?.contains("StatusCode") == true) {
                        val obj: JSONObject = JSONObject(response.toString())
                        if (obj.toString().contains("Timestamp")) {
                            // The JSON parser returns a number as an Integer, so the comparisons
                            // below only match a numeric StatusCode; a quoted "200" matches
                            // neither branch and nothing happens.
                            val statusCode: Any? = obj["StatusCode"]
                            if (statusCode == 200) {
                                // Gson parses the raw response text a second time into the typed
                                // model; the JSONObject above is only used for the status checks.
                                val base: RequestListModel.Base = Gson().fromJson(response, RequestListModel.Base::class.java)
                                base.result?.let {
                                    if (base.result?.isNotEmpty() == true) {
                                        // For example, with three types returned, the first one's
                                        // externalValue becomes the label and its code the
                                        // selection; a null code becomes the text "null".
                                        findViewById<TextView>(R.id.tv_document_list).text = base.result?.get(0)?.externalValue
                                        selectedDocument = base.result?.get(0)?.code.toString()
                                    }
                                    // Sets the picker's click listener even when the list is
                                    // empty, so the row then opens an empty dialog. Before this
                                    // runs, the row has no listener and taps do nothing.
                                    documentsListClick(base.result!!)
                                }
                                // Reasons are requested only after a 200 here, so the reason
                                // picker and the history depend on this call succeeding.
                                gettingReasonsList()
                            }  else if (statusCode == 401) {
                                // Any status other than 200 or 401 is ignored without a message.
                                ConstantFunctions.showLoginSessionExpiredDialog(this)
                            }
                        }
                    }
                },
                Response.ErrorListener { e ->
                    Log.d("TAG","the string response is "+e)
                    // A network failure only hides the overlay; the pickers stay unwired and the
                    // chain stops here.
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                }
            ) {
                // Built each time Volley sends the request. It reads the first account of the
                // app's type; no account makes the [0] access throw, so all three headers go out
                // as empty strings. The reads are nested: a failed token read skips the key and
                // e-mail, and a failed key read skips the e-mail. The three headers are always
                // present, with an empty string where a value could not be read.
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> = HashMap()

                    var token = ""
                    var xapikeey = ""
                    var email = ""
                    this@DocumentRequestSingle?.let{
                        var mAccountManager: AccountManager? = AccountManager.get(it.applicationContext)
                        var account: Account? = null
                        try {
                            account = mAccountManager!!.getAccountsByType("com.obridex.sam")[0]
                            token = mAccountManager.getUserData(account,ConstantValues.sfToken)
                            // the api key and the e-mail are only read once the token was found
                            try {
                                xapikeey = mAccountManager!!.getUserData(account,ConstantValues.xapiKey)
                                try {
                                    email = mAccountManager!!.getUserData(account,ConstantValues.EAMIL)
                                } catch (e: Exception) {

                                }
                            } catch (e: Exception) {
                                xapikeey = ""
                            }
                        } catch (e: Exception) {
                            token = ""
                        }
                        headers[ConstantValues.Email] = email
                        headers["X-AppApiKey"] = xapikeey.toString()
                        headers["Token"] = token.toString()
                    }
                    return headers
                }
            }
            // A timeout of 100000 ms with 0 retries: a slow server keeps the overlay up for up to
            // 100 seconds, and the request is never sent again automatically.
            jsonObjReq.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            //Adding the request to the request queue
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(jsonObjReq)
        } catch (e: Exception) {
            // Only errors thrown while building or queuing the request end up here; failures of
            // the request itself arrive in the ErrorListener.
            e.printStackTrace()
        }
    }

    /**
     * Loads the request reasons with a GET, sets the first reason as the default, wires the reason
     * picker and then requests the history for the signed-in user.
     */
    private fun gettingReasonsList(){
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            val url = APIURLS.RequestResonList
            val jsonObjReq: StringRequest = object : StringRequest(
                Method.GET,
                url,
                Response.Listener { response ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    // Same acceptance rules as the document list: "StatusCode" and "Timestamp"
                    // must appear in the body, and only a numeric 200 or 401 is acted on.
                    if (response?.toString()?.contains("StatusCode") == true) {
                        val obj: JSONObject = JSONObject(response.toString())
                        if (obj.toString().contains("Timestamp")) {
                            val error: Any? = obj["ErrorMessage"]
                            val statusCode: Any? = obj["StatusCode"]
                            if (statusCode == 200) {
                                val base: ReasonsListModel.Base = Gson().fromJson(response, ReasonsListModel.Base::class.java)

                                // The reasons sit one level deeper than the documents, under
                                // result.d.results. A missing level at any point skips both the
                                // default and the picker wiring.
                                base.result?.let{
                                    if (it.d?.results?.isNotEmpty() == true) {
                                        // The first reason's label is shown and its externalCode
                                        // becomes selectedReason; a null code turns into "null".
                                        findViewById<TextView>(R.id.tv_resons_list).text = it.d?.results?.get(0)?.label_defaultValue
                                        selectedReason = it.d?.results?.get(0)?.externalCode.toString()
                                    }
                                    it.d?.results?.let{
                                        reasonsListClick(it)
                                    }
                                }
                                // The user id comes from the same first account that the headers
                                // use. Without that account it stays empty, and the history is
                                // still requested with an empty id.
                                var userId = ""
                                var mAccountManager: AccountManager? = AccountManager.get(applicationContext)
                                var account: Account? = null
                                try {
                                    account = mAccountManager!!.getAccountsByType("com.obridex.sam")[0]
                                    userId = mAccountManager.getUserData(account,ConstantValues.userId)
                                } catch (e: Exception) {
                                    userId = ""
                                }
                                // The id goes through the same zero-stripping as in submitClick,
                                // so the history lookup and the submitted request use the same
                                // form of the id.
                                userId = ConstantFunctions.removeLeadingZeros(userId)

                                gettingRequestHistory(userId)
                            }  else if (statusCode == 401) {
                                ConstantFunctions.showLoginSessionExpiredDialog(this)
                            }
                        }
                    }
                },
                Response.ErrorListener { e ->
                    Log.d("TAG","the string response is "+e)
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                }
            ) {
                // Same header rules as the document-list request: first account of the app's type,
                // nested reads, empty strings where a read fails.
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> = HashMap()

                    var token = ""
                    var xapikeey = ""
                    var email = ""
                    this@DocumentRequestSingle?.let{
                        var mAccountManager: AccountManager? = AccountManager.get(it.applicationContext)
                        var account: Account? = null
                        try {
                            account = mAccountManager!!.getAccountsByType("com.obridex.sam")[0]
                            token = mAccountManager.getUserData(account,ConstantValues.sfToken)
                            // the api key and the e-mail are only read once the token was found
                            try {
                                xapikeey = mAccountManager!!.getUserData(account,ConstantValues.xapiKey)
                                try {
                                    email = mAccountManager!!.getUserData(account,ConstantValues.EAMIL)
                                } catch (e: Exception) {

                                }
                            } catch (e: Exception) {
                                xapikeey = ""
                            }
                        } catch (e: Exception) {
                            token = ""
                        }
                        headers[ConstantValues.Email] = email
                        headers["X-AppApiKey"] = xapikeey.toString()
                        headers["Token"] = token.toString()
                    }
                    return headers
                }
            }
            // Same single attempt with a 100-second timeout as the other calls.
            jsonObjReq.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            //Adding the request to the request queue
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(jsonObjReq)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each call replaces the row's click listener, so the dialog always shows the list from the
     * latest successful response.
     */
    private fun documentsListClick(documentsList: List<RequestListModel.Result>) {
        findViewById<RelativeLayout>(R.id.rl_document_list).setOnClickListener {
            documentsDialog(documentsList)
        }
    }
    /**
     * Same as documentsListClick, for the reason row and the reason list.
     */
    private fun reasonsListClick(reasonsList: List<ReasonsListModel.Results>) {
        findViewById<RelativeLayout>(R.id.rl_reasons_list).setOnClickListener {
            reasonsDialog(reasonsList)
        }
    }

    /**
     * Builds a fresh dialog on every tap, so a search typed earlier never carries over. The dark
     * or light popup layout is picked from the stored theme flag.
     */
    private fun documentsDialog(documentsList: List<RequestListModel.Result>) {
        val cdd: Dialog = Dialog(this)
        cdd.requestWindowFeature(Window.FEATURE_NO_TITLE)

        if (Prefs.getBooleanPref(this.sharedPreferences, Prefs.themDark)) {
            cdd.setContentView(R.layout.custome_layout_popup_leavetypes_dark)
        } else {
            cdd.setContentView(R.layout.custome_layout_popup_leavetypes)
        }

        val et_search_name: AppCompatEditText = cdd.findViewById(R.id.et_search_name)
        val rc_leave_types: RecyclerView = cdd.findViewById(R.id.rc_leave_types)
        rc_leave_types.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val adapter =
            DocumentListAdapter(this, documentsList, object : CustomListItemClickGeneric{
                // The adapter reports clicks through a generic interface, so the type check makes
                // sure only a document entry can change the label and selectedDocument before the
                // dialog closes.
                override fun <T> onSingleItemClick(view: View?, position: Int, dataList: List<T>?) {
                    var model = dataList?.get(position)
                    if (model is RequestListModel.Result) {
                        findViewById<TextView>(R.id.tv_document_list).text = model.externalValue
                        selectedDocument = model.code.toString()
                        cdd.dismiss()
                    }
                }
            })
        rc_leave_types.adapter = adapter
        adapter.notifyDataSetChanged()

        // The search box belongs to this new dialog, so its watcher is added once and never piles
        // up on an earlier dialog's box.
        search(et_search_name, adapter)
        cdd.setCancelable(true)
        // A transparent window background lets the popup layout's own shape show. getWindow() is
        // forced non-null because a Dialog has its window as soon as it is constructed.
        cdd.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        cdd.getWindow()!!.getAttributes().windowAnimations = R.style.DialogAnimationTooDouen
        val layout: RelativeLayout? = findViewById(R.id.rl_main)
        if (layout != null) {
            // The dialog is shown only while some direct child of rl_main has window focus, that
            // is, while this activity's window is focused. If rl_main is missing or the window is
            // not focused, the dialog is built but never appears.
            val anyActive = layout.children.any { it.hasWindowFocus() }
            val hasFocus = anyActive//returns true if any child still has focus
            if (hasFocus) {
                cdd.show()
            }
        }
    }
    /**
     * Mirrors documentsDialog for reasons: same layouts and focus check, but it fills the reason
     * label and selectedReason from the entry's label_defaultValue and externalCode.
     */
    private fun reasonsDialog(reasonsList: List<ReasonsListModel.Results>) {
        val cdd: Dialog = Dialog(this)
        cdd.requestWindowFeature(Window.FEATURE_NO_TITLE)

        if (Prefs.getBooleanPref(this.sharedPreferences, Prefs.themDark)) {
            cdd.setContentView(R.layout.custome_layout_popup_leavetypes_dark)
        } else {
            cdd.setContentView(R.layout.custome_layout_popup_leavetypes)
        }

        val et_search_name: AppCompatEditText = cdd.findViewById(R.id.et_search_name)
        val rc_leave_types: RecyclerView = cdd.findViewById(R.id.rc_leave_types)
        rc_leave_types.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val adapter =
            ReasonsListAdapter(this, reasonsList, object : CustomListItemClickGeneric{
                override fun <T> onSingleItemClick(view: View?, position: Int, dataList: List<T>?) {
                    var model = dataList?.get(position)
                    if (model is ReasonsListModel.Results) {
                        findViewById<TextView>(R.id.tv_resons_list).text = model.label_defaultValue
                        selectedReason = model.externalCode.toString()
                        cdd.dismiss()
                    }
                }
            })
        rc_leave_types.adapter = adapter
        adapter.notifyDataSetChanged()

        searchReasons(et_search_name, adapter)
        cdd.setCancelable(true)
        cdd.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        cdd.getWindow()!!.getAttributes().windowAnimations = R.style.DialogAnimationTooDouen
        val layout: RelativeLayout? = findViewById(R.id.rl_main)
        if (layout != null) {
            val anyActive = layout.children.any { it.hasWindowFocus() }
            val hasFocus = anyActive//returns true if any child still has focus
            if (hasFocus) {
                cdd.show()
            }
        }
    }

    /**
     * Each text change passes the whole current text to the adapter's Filter. That Filter filters
     * in the background and publishes the result on the main thread, so fast typing only shows the
     * latest result.
     */
    private fun search(et_search_name: AppCompatEditText, adapter: DocumentListAdapter) {
        et_search_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adapter.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }
    /**
     * Same as search, for the reason adapter.
     */
    private fun searchReasons(et_search_name: AppCompatEditText, adapter: ReasonsListAdapter) {
        et_search_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adapter.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Clears only the comment text; the selected document and reason keep their values.
     */
    private fun clearClick() {
        findViewById<RelativeLayout>(R.id.rl_clear).setOnClickListener {
            findViewById<EditText>(R.id.et_comment).setText("")
        }
    }

    /**
     * A comment of length 0 shows an inline error and sends nothing. Any other text, including
     * spaces only, is sent with the current selections.
     */
    private fun submitClick() {
        findViewById<RelativeLayout>(R.id.rl_submit).setOnClickListener {
            val comment: Editable? = findViewById<EditText>(R.id.et_comment).text
            if (comment?.length == 0) {
                findViewById<EditText>(R.id.et_comment).setError(resources.getString(R.string.should_not_empty))
            } else {
                var userId = ""
                var mAccountManager: AccountManager? = AccountManager.get(applicationContext)
                var account: Account? = null
                try {
                    account = mAccountManager!!.getAccountsByType("com.obridex.sam")[0]
                    userId = mAccountManager.getUserData(account, ConstantValues.userId)
                } catch (e: Exception) {
                    userId = ""
                }
                userId = ConstantFunctions.removeLeadingZeros(userId)

                // The same stripped id is passed as both userId and externalCode, so the request
                // body carries identical values in those two fields.
                submittingRequest(userId, userId, comment.toString(), selectedDocument, selectedReason)
            }
        }
    }

    /**
     * Sends the request as a POST to the update URL if the history showed an existing entry,
     * otherwise to the apply URL. The null JSON body is replaced by getBody below.
     */
    private fun submittingRequest(userId: String, externalCode: String, comments: String, selectedDocument: String, selectedRequestReson: String) {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            var url = APIURLS.ApplyEmployeeRequestsHistory
            if (isUpdateCall) {
                url = APIURLS.UpdateEmployeeRequestsHistory
            }
            val jsonObjReq: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST,
                url,
                null,
                Response.Listener { response: JSONObject ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    // Unlike the list calls, this one does not require "Timestamp"; any body
                    // mentioning "StatusCode" with a non-null status is evaluated.
                    if (response?.toString()?.contains("StatusCode") == true) {
                        val obj: JSONObject = JSONObject(response.toString())
                        val error: Any? = obj["ErrorMessage"]
                        val statusCode: Any? = obj["StatusCode"]
                        if (statusCode != null) {
                            // equals compares against boxed Integers, so only a numeric 200 or 201
                            // counts as success; a quoted status falls into the error branch.
                            if (statusCode.equals(200) || statusCode.equals(201)) {
                                // The success message goes through the same helper as the error
                                // texts. The comment is then cleared, but both selections are
                                // kept.
                                ConstantFunctions.showLoginErrorDialog("Request has been Submitted", this)
                                findViewById<EditText>(R.id.et_comment).setText("")
                            } else {
                                // Only a body containing the text "value" is parsed as an
                                // ErrorModel; otherwise the raw ErrorMessage field is shown.
                                if (response.toString().contains("value")) {
                                    val base: ErrorModel.Base = Gson().fromJson(
                                        response.toString(),
                                        ErrorModel.Base::class.java
                                    )
                                    base.result?.let {
                                        val message = base.result?.error?.message?.value
                                        var statusMessage: String? = message
                                        if (statusMessage != null) {
                                            // Removes the first bracketed tag from the message.
                                            // For example, with "[E12] Date invalid", "[" is at 0
                                            // and the first "]" at 4, so substring(0, 5) is
                                            // "[E12]" and the shown text becomes " Date invalid".
                                            // replace removes every copy of that exact tag.
                                            if (statusMessage.contains("[") && statusMessage.indexOf("]") > statusMessage.indexOf("[")) {
                                                val subStringToRemove = statusMessage.substring(
                                                    statusMessage!!.indexOf("["), // startIndex
                                                    statusMessage!!.indexOf("]") + 1
                                                ) // endIndex
                                                statusMessage = statusMessage?.replace(
                                                    subStringToRemove,
                                                    ""
                                                )
                                            }
                                        }
                                        ConstantFunctions.showLoginErrorDialog(statusMessage, this)
                                    } ?: run {
                                        // When the model has no result, the ErrorMessage field is
                                        // shown instead. Text containing "One or more errors
                                        // occurred", in any letter case, is replaced by the access
                                        // message.
                                        if (error.toString().contains("One or more errors occurred", true)) {
                                            ConstantFunctions.showLoginErrorDialog("You Don’t have access please contact Administrator", this)
                                        } else {
                                            ConstantFunctions.showLoginErrorDialog(error.toString(), this)
                                        }
                                    }
                                }
                                else {
                                    ConstantFunctions.showLoginErrorDialog(error.toString(), this)
                                }
                            }
                        }
                    }
                },
                Response.ErrorListener { ex: VolleyError ->
                    Log.d("TAG", "the string response is $ex")
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    // A network failure shows no dialog; the overlay is hidden and the screen
                    // stays editable.
                    isSubmitClicked = false
                }
            ) {
                // Builds the body from the captured parameters when Volley sends the request.
                // JsonObjectRequest labels the body as UTF-8 JSON, which matches the bytes
                // produced here.
                override fun getBody(): ByteArray {
                    val payload = JSONObject()
                    payload.put("userId", userId)
                    payload.put("externalCode", externalCode)
                    payload.put("comments", comments)
                    payload.put("documentType", selectedDocument)
                    payload.put("requestReason", selectedRequestReson)
                    return payload.toString().toByteArray(Charsets.UTF_8)
                }

                // Same header rules as the document-list request.
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> = HashMap()

                    var token = ""
                    var xapikeey = ""
                    var email = ""
                    this@DocumentRequestSingle?.let{
                        var mAccountManager: AccountManager? = AccountManager.get(it.applicationContext)
                        var account: Account? = null
                        try {
                            account = mAccountManager!!.getAccountsByType("com.obridex.sam")[0]
                            token = mAccountManager.getUserData(account,ConstantValues.sfToken)
                            // the api key and the e-mail are only read once the token was found
                            try {
                                xapikeey = mAccountManager!!.getUserData(account,ConstantValues.xapiKey)
                                try {
                                    email = mAccountManager!!.getUserData(account,ConstantValues.EAMIL)
                                } catch (e: Exception) {

                                }
                            } catch (e: Exception) {
                                xapikeey = ""
                            }
                        } catch (e: Exception) {
                            token = ""
                        }
                        headers[ConstantValues.Email] = email
                        headers["X-AppApiKey"] = xapikeey.toString()
                        headers["Token"] = token.toString()
                    }
                    return headers
                }
            }
            jsonObjReq.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            // Unlike the other calls, this one passes the activity rather than the application
            // context to AppSingleton, and skips queuing if the instance is null instead of
            // throwing.
            val singleton = AppSingleton.getInstance(this)
            singleton?.addToRequestQueue(jsonObjReq)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gettting the employees Request History
     */
    private fun gettingRequestHistory( userId: String) {
        // Posts the user id and, on a numeric 200, scans the returned history to decide whether
        // submits apply a new request or update an existing one.
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            val url = APIURLS.GetEmployeeRequestsHistory
            val jsonObjReq: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST,
                url,
                null,
                Response.Listener { response: JSONObject ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    if (response?.toString()?.contains("StatusCode") == true) {
                        val obj: JSONObject = JSONObject(response.toString())
                        if (obj.toString().contains("Timestamp")) {
                            val error: Any? = obj["ErrorMessage"]
                            val statusCode: Any? = obj["StatusCode"]
                            if (statusCode == 200) {

                                val base: GetEmployeeRequestsHistoryModel.Base = Gson().fromJson(response.toString(), GetEmployeeRequestsHistoryModel.Base::class.java)
                                base.result?.let {
                                    if (it.isNotEmpty()){
                                        // Every entry that passes the date check overwrites all
                                        // four fields, so the last such entry in list order wins.
                                        // For example, for entries with dates "1900…", "2021…" and
                                        // "1900…", the middle one is kept.
                                        for (results in base.result!!){
                                            // toString() turns a missing date into the text
                                            // "null". That text passes the check and has length 4,
                                            // so it too makes isUpdateCall true.
                                            val dateDifference = results.list?.cust_Doc_Gen_Request_Parent_mdfSystemEffectiveStartDate.toString()
                                            // entries whose start date contains 1900 are skipped
                                            if (!dateDifference.contains("1900")) {
                                                mdfSystemEffectiveStartDate = dateDifference
                                                mMetaDataUri = results.list?.__metadata?.uri.toString()
                                                mMetaDataType = results.list?.__metadata?.type.toString()
                                                mExternalCode = results.list?.externalCode.toString()
                                            }
                                        }
                                        // Only evaluated for a non-empty list; an empty or missing
                                        // result leaves isUpdateCall at its current value, false
                                        // on first load.
                                        isUpdateCall = mdfSystemEffectiveStartDate.length > 0
                                    }
                                }
                            }  else if (statusCode == 401) {
                                ConstantFunctions.showLoginSessionExpiredDialog(this)
                            }  else {
                                // Parsed error messages are shown only while the window has focus,
                                // using the same rl_main check as the dialogs. The plain
                                // ErrorMessage branch below is shown regardless of focus.
                                if (response.toString().contains("value")) {
                                    val base: ErrorModel.Base = Gson().fromJson(
                                        response.toString(),
                                        ErrorModel.Base::class.java
                                    )
                                    val mainLayout: RelativeLayout? = findViewById(R.id.rl_main)
                                    if (mainLayout != null) {
                                        val anyActive = mainLayout.children.any { it.hasWindowFocus() }
                                        val hasFocus = anyActive//returns true if any child still has focus
                                        if (hasFocus) {
                                            base.result?.let {
                                                ConstantFunctions.showLoginErrorDialog(base.result?.error?.message?.value, this)
                                            }?:run{
                                                ConstantFunctions.showLoginErrorDialog(error.toString(), this)
                                            }
                                        }
                                    }
                                }  else {
                                    ConstantFunctions.showLoginErrorDialog(error.toString(), this)
                                }
                            }
                        }
                    }
                },
                Response.ErrorListener { ex: VolleyError ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                }
            ) {
                // Only the user id is sent; the history is looked up from that alone.
                override fun getBody(): ByteArray {
                    val payload = JSONObject()
                    payload.put("userId", userId)
                    return payload.toString().toByteArray(Charsets.UTF_8)
                }

                // Same header rules as the document-list request.
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> = HashMap()

                    var token = ""
                    var xapikeey = ""
                    var email = ""
                    this@DocumentRequestSingle?.let{
                        var mAccountManager: AccountManager? = AccountManager.get(it.applicationContext)
                        var account: Account? = null
                        try {
                            account = mAccountManager!!.getAccountsByType("com.obridex.sam")[0]
                            token = mAccountManager.getUserData(account,ConstantValues.sfToken)
                            // the api key and the e-mail are only read once the token was found
                            try {
                                xapikeey = mAccountManager!!.getUserData(account,ConstantValues.xapiKey)
                                try {
                                    email = mAccountManager!!.getUserData(account,ConstantValues.EAMIL)
                                } catch (e: Exception) {

                                }
                            } catch (e: Exception) {
                                xapikeey = ""
                            }
                        } catch (e: Exception) {
                            token = ""
                        }
                        headers[ConstantValues.Email] = email
                        headers["X-AppApiKey"] = xapikeey.toString()
                        headers["Token"] = token.toString()
                    }
                    return headers
                }
            }
            // Same single attempt with a 100-second timeout.
            jsonObjReq.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            val singleton = AppSingleton.getInstance(applicationContext)
            singleton!!.addToRequestQueue(jsonObjReq)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun backArrowClick() {
        // Closes the screen without any check, so an unsent comment is lost.
        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener {
            this.finish()
        }
    }

    /**
     * Loading Profile image from Shared pref
     */
    private fun loadProfilePic() {
        // The stored image is a Base64 string that is decoded into a bitmap. An empty string shows
        // the default picture. If the bytes are not a valid image, decodeByteArray returns null
        // and the image view is left empty.
        val imageString = Prefs.getStringPref(this.sharedPreferences, Prefs.profileImage)
        val imageBytes: ByteArray = Base64.decode(imageString, Base64.DEFAULT)
        val decodedImage: Bitmap? = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        if (imageString != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedImage)
            if (imageString.length == 0) {
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            } else {
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedImage)
            }
        } else {
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
        }
    }

    /**
     * QR Logo click
     */
    private fun onQRLogoClick() {
        // Opens the QR profile screen on top of this one; this screen stays in the back stack.
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            startActivity(Intent(this, QRProfileScreen::class.java))
        }

    }

    /**
     * Bottom menu click
     */
    private fun onBottomMenuClick() {
        // Home sets the shared flag in ConstantValues before finishing, then fades out instead of
        // using the default transition.
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            ConstantValues.REQUEST_CODE_ACTIVITYS = true
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }
        // Opens InboxSingleScreen with "screen" set to 1, with clear-top and clear-task flags, and
        // finishes this screen.
        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            val i = Intent(this, InboxSingleScreen::class.java)
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            i.putExtra("screen", 1)
            startActivity(i)
            this.finish()
            this.overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }
        // Opens Profile with "screen" set to 2, with the same flags and fade, and finishes this
        // screen.
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            val i = Intent(this, Profile::class.java)
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            i.putExtra("screen", 2)
            startActivity(i)
            this.finish()
            this.overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }
        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {
            // Opens the drawer from the start edge; the drawer belongs to the layout this screen
            // was added into in onCreate.
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START)
        }
    }
}
