/*
 * Shows the signed-in user's GRN history from the server as a filterable list, and opens a details
 * panel for one entry after fetching that entry's attachments. onCreateView caches the session ID
 * and CSRF token from AccountManager, binds the views and starts the first load through the swipe
 * container. gettingGRNHistory hands the parsed rows to settingAdapter, which hooks up the search
 * box and the row clicks; a GRN row click runs fetchGRNAttachment, which then calls
 * showingDetailsView. All three network calls toggle the same rl_bg and spin_kit overlay. Session
 * failures reach logOut through showLoginErrorDialog, which is gated by detailsClick and the
 * app-wide ConstantValues.isDialogVisible flag.
 */
package com.obridex.sam.Fragments.Services.Procurement.GRNFragments

import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.GRNAdapters.GRN.Posted.GRNHistoryListAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.AttachedFilsListAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomInerListItemClick
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.Procurement.GRN.GRNListModel
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel
import com.obridex.sam.Models.Services.Procurement.SES.SESListModel
import com.obridex.sam.R
import com.obridex.sam.Screens.LoginScreen
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements OnRefreshListener so that swipe_container_pr_history can call onRefresh on a
 * pull-down. The list and the details panel live in the same layout, and visibility alone switches
 * between them.
 */
class GRNFragmentHistory : Fragment(),
    SwipeRefreshLayout.OnRefreshListener {
    lateinit var spin_kit: SpinKitView
    lateinit var rl_bg: RelativeLayout
    lateinit var swipe_container_pr_history: SwipeRefreshLayout
    lateinit var rl_main: RelativeLayout
    lateinit var ll_api_not_found: LinearLayout
    lateinit var ll_data_not_found: LinearLayout
    /**
     * Details panel that showingDetailsView fills in; it is shown in place of rl_main, and both
     * back paths reverse the swap.
     */
    lateinit var ll_grn_single_item_details: LinearLayout
    lateinit var ll_back_to_listing: LinearLayout
    lateinit var rc_grn_history: RecyclerView
    lateinit var tv_material_document: TextView
    lateinit var tv_po_number: TextView
    lateinit var tv_vendor_performance: TextView
    lateinit var tv_pr_number: TextView
    lateinit var tv_document_date: TextView
    lateinit var tv_line: TextView
    lateinit var tv_posting_date: TextView
    lateinit var tv_mat_price: TextView
    lateinit var tv_que: TextView
    lateinit var tv_qiue: TextView
    lateinit var tv_description: TextView
    /**
     * showingDetailsView sets this to checked every time the details open; nothing in this class
     * reads its state.
     */
    lateinit var ch_check_item_ok: CheckBox
    lateinit var rl_attachments: LinearLayout
    lateinit var rc_attachments: RecyclerView
    /**
     * True while an error dialog from this fragment is on screen. showLoginErrorDialog checks it
     * to avoid stacking a second dialog, and the dialog's dismiss listener clears it.
     */
    private var detailsClick = false
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Read once in onCreateView and sent as a header by gettingGRNHistory and fetchGRNAttachment.
     * It stays empty if the account lookup fails.
     */
    var sessionID : String = ""
    /**
     * CSRF token sent as x-csrf-token. Like sessionID, it is cached at view creation and not
     * refreshed before later requests.
     */
    var TOKEN : String = ""
    lateinit var et_search_name: AppCompatEditText
    lateinit var ll_search: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The same SharedPreferences instance supplies the UserName in the history request body
        // and is cleared by logOut.
        sharedPreferences = requireActivity().getSharedPreferences(
            Prefs.PREF_NAME,
            MODE_PRIVATE
        )
        val am = AccountManager.get(requireContext())
        try {
            // An empty account array makes accounts[0] throw, and a null user-data value cannot be
            // assigned to String. Either way the catch leaves sessionID and TOKEN empty for the
            // later reads in getHeaders.
            val accounts: Array<Account> = am.getAccountsByType("com.obridex.sam")
            sessionID = am.getUserData(accounts[0], ConstantValues.sessionId)
            TOKEN =  am.getUserData(accounts[0], ConstantValues.csrfToken)
        }catch (ignore : Exception){

        }
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        // init must run before backClick and swipListLoader, because both of them use views that
        // init binds.
        val view: View = inflater.inflate(R.layout.layout_grn_history_fragment, container, false)
        init(view)
        backClick()
        swipListLoader()
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // It is created enabled and never disabled, so while this view exists the back key only
        // switches from the details panel back to the list and never reaches the activity's
        // default handling.
        val dispatcher = this.activity?.onBackPressedDispatcher
        dispatcher?.addCallback(
            viewLifecycleOwner,  // LifecycleOwner
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    // Handle the back button event
                    rl_main.visibility = View.VISIBLE
                    ll_grn_single_item_details.visibility = View.GONE
                }
            }
        )
        return view
    }
    /**
     * Binds every lateinit view. et_search_name and ll_search come from the hosting activity, not
     * from this fragment's layout, so they outlive this view; that is why onDestroyView detaches
     * the search watcher.
     */
    private fun init(view : View){
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)
        swipe_container_pr_history = view.findViewById(R.id.swipe_container_pr_history)
        rl_main = view.findViewById(R.id.rl_main)
        ll_grn_single_item_details = view.findViewById(R.id.ll_grn_single_item_details)
        ll_back_to_listing = view.findViewById(R.id.ll_back_to_listing)
        rc_grn_history = view.findViewById(R.id.rc_grn_history)
        tv_material_document = view.findViewById(R.id.tv_material_document)
        tv_po_number = view.findViewById(R.id.tv_po_number)
        tv_vendor_performance = view.findViewById(R.id.tv_vendor_performance)
        tv_pr_number = view.findViewById(R.id.tv_pr_number)
        tv_document_date = view.findViewById(R.id.tv_document_date)
        tv_line = view.findViewById(R.id.tv_line)
        tv_posting_date = view.findViewById(R.id.tv_posting_date)
        tv_mat_price = view.findViewById(R.id.tv_mat_price)
        tv_que = view.findViewById(R.id.tv_que)
        tv_qiue = view.findViewById(R.id.tv_qiue)
        tv_description = view.findViewById(R.id.tv_description)
        ch_check_item_ok = view.findViewById(R.id.ch_check_item_ok)
        et_search_name = requireActivity().findViewById(R.id.et_search_name)
        ll_search = requireActivity().findViewById(R.id.ll_search)
        ll_data_not_found = view.findViewById(R.id.ll_data_not_found)
        ll_api_not_found = view.findViewById(R.id.ll_api_not_found)
        rl_attachments = view.findViewById(R.id.rl_attachments)
        rc_attachments = view.findViewById(R.id.rc_attachments)
        // Attachments scroll sideways and history rows scroll vertically. fetchGRNAttachment later
        // replaces this horizontal manager with a new one of the same kind.
        val horizontalLayoutManager = LinearLayoutManager(this.activity, RecyclerView.HORIZONTAL, false)
        rc_attachments.layoutManager = horizontalLayoutManager
        val manager = LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false)
        rc_grn_history.layoutManager = manager
    }
    override fun onResume() {
        super.onResume()
    }

    /**
     * The watcher captures the adapter of the view being destroyed. Removing it keeps the
     * activity-level search box from filtering a dead list after the fragment's view is gone.
     */
    override fun onDestroyView() {
        searchWatcher?.let { et_search_name.removeTextChangedListener(it) }
        searchWatcher = null
        super.onDestroyView()
    }

    /**
     * A pull-to-refresh reloads the whole history, and the list is rebuilt with a new adapter
     * through settingAdapter.
     */
    override fun onRefresh() {
        gettingGRNHistory()
    }
    private fun swipListLoader() {
        swipe_container_pr_history.setOnRefreshListener(this)
        swipe_container_pr_history.setColorSchemeResources(R.color.home_red_2, R.color.home_orange, R.color.home_green, R.color.home_blue)
        // Posting defers the first load until the container is attached and laid out, so the
        // refresh spinner can be shown. This is the only automatic load; later loads come from
        // onRefresh.
        swipe_container_pr_history.post {
            swipe_container_pr_history!!.isRefreshing = true
            gettingGRNHistory()
        }
    }

    /**
     * POSTs the username to APIURLS.GRNList. Only a response whose text contains "StatusCode" is
     * examined. Status 200 builds the list. Any other status shows an error dialog or the empty
     * state, and a reply without "Timestamp" is treated as an expired session that logs the user
     * out.
     */
    private fun gettingGRNHistory() {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_history!!.isRefreshing = true
            // The empty-state view is hidden before each request and shown again only when the
            // reply has no rows or says "No Records Found".
            ll_data_not_found.visibility = View.GONE
            val url: String = APIURLS.GRNList
            val stringRequest: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST,
                url,
                null,
                Response.Listener { response: JSONObject? ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_history.setRefreshing(false)
                    // The check is a substring match on the serialized JSON, so a reply without
                    // that key only hides the loading overlay and leaves the list as it was.
                    if (response != null && response.toString().contains("StatusCode")) {
                        val jsonObject = JSONObject(response.toString())
                        val returnString = jsonObject.toString()
                        if (returnString.contains("Timestamp")) {
                            val errorMessage = jsonObject["ErrorMessage"]
                            val statusCode = jsonObject["StatusCode"]
                            val Result = jsonObject["Result"]
                            // jsonObject[...] returns the parsed value as Any, so this is true
                            // only when the JSON number parses to an Integer equal to 200. A
                            // quoted "200" compares unequal and goes to the error branch.
                            if (statusCode == 200) {
                                run {
                                    val grnModel: GRNListModel.Base? = Gson().fromJson(
                                        response.toString(),
                                        GRNListModel.Base::class.java
                                    )
                                    val grnList = grnModel?.getResult()
                                    // The activity check skips the update when the reply arrives
                                    // after the fragment has been detached. An empty list still
                                    // goes to settingAdapter, which clears any rows left from a
                                    // previous load.
                                    if (grnList != null && getActivity() != null) {
                                        if (grnList.isEmpty()) {
                                            ll_data_not_found.setVisibility(View.VISIBLE)
                                        }
                                        settingAdapter(grnList as MutableList<GRNListModel.Result>)
                                    }
                                }
                            } else if (view != null) {
                                // Only react while one of the fragment's views has window focus
                                val hasFocus = (view as ViewGroup).children.any { it.hasWindowFocus() }
                                if (hasFocus) {
                                    // A null Result, or JSON null, means the server sent only a
                                    // top-level ErrorMessage. That text is shown through
                                    // ConstantFunctions.showLoginErrorDialog and not through this
                                    // class's own dialog, so no logout follows.
                                    if (Result == null || Result == JSONObject.NULL) {
                                        run {
                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage.toString(),
                                                requireActivity()
                                            )
                                        }
                                    } else {
                                        val errorModel: ErrorModel.Base? = Gson().fromJson(
                                            response.toString(),
                                            ErrorModel.Base::class.java
                                        )

                                        // Walks Result.Error.Message.Value in the error model. A
                                        // missing link at any step yields null and leads to the
                                        // session-expired dialog below.
                                        val message: String? = errorModel?.getResult()
                                            ?.getError()?.getMessage()?.getValue()
                                        if (message != null) {
                                            // This server message is treated as an empty result,
                                            // so the user sees the empty state instead of a
                                            // dialog.
                                            if (message.contains("No Records Found")) {
                                                ll_data_not_found.setVisibility(View.VISIBLE)
                                            } else {
                                                run {
                                                    ConstantFunctions.showLoginErrorDialog(
                                                        message,
                                                        requireActivity()
                                                    )
                                                }
                                            }
                                        } else {
                                            run {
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
                            run {
                                // Passing true makes the dialog's OK button call logOut, which
                                // sends the user back to the login screen.
                                showLoginErrorDialog(
                                    "Session has been expired please login again",
                                    true
                                )
                            }
                        }
                    }
                }, Response.ErrorListener { error ->
                    Log.d(
                        "TAG",
                        "the string response is $error"
                    )
                    // A network or HTTP failure only clears the loading indicators. No dialog or
                    // empty state is shown, and any rows already in the list stay.
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_history.setRefreshing(false)
                }) {
                // Sends {"UserName": ...} from preferences. If the fragment has no activity by the
                // time Volley asks for the body, it sends an empty JSON object instead.
                override fun getBody(): ByteArray? {
                    val jsonBody = JSONObject()
                    if (getActivity() != null) {
                        val username =
                            Prefs.getStringPref(sharedPreferences, Prefs.Username)
                        try {
                            jsonBody.put("UserName", username)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    return jsonBody.toString().toByteArray(Charsets.UTF_8)
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): MutableMap<String, String> {
                    var userEmail = ""
                    val params: MutableMap<String, String> = HashMap()
                    if (getActivity() != null) {
                        val am = AccountManager.get(requireContext())
                        var xapiKey = ""
                        try {
                            val accounts: Array<Account> =
                                am.getAccountsByType("com.obridex.sam")
                            xapiKey = am.getUserData(accounts[0], ConstantValues.xapiKey)
                            // The inner try keeps an already-read API key when only the email
                            // lookup fails. The email header then goes out as an empty string.
                            try {
                                userEmail = am.getUserData(accounts[0], ConstantValues.EAMIL)
                            } catch (ignore: Exception) {
                            }
                        } catch (ignore: Exception) {
                        }
                        params["X-AppApiKey"] = xapiKey
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN
                        params[ConstantValues.Email] = userEmail
                    }
                    return params
                }
            }
            // Sets a 100000 ms timeout, 0 retries and a 1.0 backoff multiplier, so each POST is
            // sent once and waits up to 100 seconds before the error listener runs.
            stringRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    1.0f
                )
            )
            // With no activity, instance is null and the !! throws. The outer catch then prints
            // the trace and nothing is queued.
            val instance: AppSingleton? = activity?.let { AppSingleton.getInstance(it) }
            instance!!.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new adapter on every load. Only the GRN row callback does anything; the other
     * callbacks are empty.
     */
    private fun settingAdapter(grnList: MutableList<GRNListModel.Result>) {
       try {
           val activity = requireActivity()
           val grnHistoryListAdapter = GRNHistoryListAdapter(
               activity,
               grnList,
               object : CustomInerListItemClick {
                   override fun onSingleItemClick(view: View?, mPosition: Int, position: Int) {


                   }

                   override fun onSingleItemClickSES(
                       view: View?,
                       mPosition: Int,
                       position: Int,
                       listOfPOList: List<SESListModel.ListOfPO?>?
                   ) {}

                   override fun onSingleItemClickGRN(
                       view: View?,
                       mPosition: Int,
                       position: Int,
                       listOfPOList: List<GRNListModel.ListOfPO?>?
                   ) {
                       // documentNo is placed in matDocumentYear and matDocYear in gRNNo.
                       // fetchGRNAttachment takes gRNNo as gRNYear and matDocumentYear as
                       // gRNNumber, so its request body joins documentNo followed by matDocYear.
                       // On a null list or entry, toString gives the text "null".
                       val matDocumentYear = listOfPOList?.get(position)?.documentNo
                       val gRNNo = listOfPOList?.get(position)?.matDocYear
                       fetchGRNAttachment(gRNNo.toString(),matDocumentYear.toString(),listOfPOList,position)
                   }
                   override fun onLongSingleItemClick(view: View?, position: Int) {
                   }
               })
           rc_grn_history.adapter = grnHistoryListAdapter
           grnHistoryListAdapter!!.notifyDataSetChanged()
          // Re-registers the search watcher against this new adapter, so typing filters the list
          // that is currently shown.
          search(grnHistoryListAdapter)
       }catch (e : Exception){
           e.printStackTrace()
       }
    }

    /**
     * The on-screen back link does the same visibility swap as the back-press callback, and does
     * nothing else.
     */
    private fun backClick() {
        ll_back_to_listing.setOnClickListener {
            rl_main.visibility = View.VISIBLE
            ll_grn_single_item_details.visibility = View.GONE
        }
    }
    private var searchWatcher: TextWatcher? = null
    /**
     * Removes any watcher left from an earlier load before adding the new one, so at most one
     * watcher from this fragment is on the shared search box. Each edit passes the box's current
     * text to the adapter's filter.
     */
    private fun search(grnHistoryListAdapter: GRNHistoryListAdapter) {
        searchWatcher?.let { et_search_name.removeTextChangedListener(it) }
        searchWatcher =
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                @SuppressLint("NotifyDataSetChanged")
                override fun afterTextChanged(edt: Editable) {
                    val query: String = edt.toString()
                    // Both branches pass the current text, so clearing the box passes "" to the
                    // filter.
                    if (query.isNullOrEmpty()){
                        grnHistoryListAdapter.getFilter().filter("")
                    }else{
                        grnHistoryListAdapter.getFilter().filter(query)
                    }

                }
            }
        et_search_name.addTextChangedListener(searchWatcher)
    }
    /**
     * When res is true, OK dismisses the dialog and logs out with the email stored on the first
     * account; if that lookup throws, the dialog closes and nothing else happens. When res is
     * false, OK only dismisses it. The cancel button always just dismisses it.
     */
    private fun showLoginErrorDialog(message: String, res: Boolean) {
        if (getActivity() != null) {
            val errorDialog = Dialog(requireActivity())
            errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            errorDialog.setContentView(R.layout.custome_login_error_dialog)
            val errorMessage = errorDialog.findViewById<TextView>(R.id.tv_error_text)
            val buttonText = errorDialog.findViewById<TextView>(R.id.tv_button_text)
            val createButton = errorDialog.findViewById<RelativeLayout>(R.id.rl_mc_create_button_)
            val rl_cancel_bt_dialog =
                errorDialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
            errorMessage.text = message
            buttonText.text = "OK"
            createButton.setOnClickListener {
                // Dismissing first runs the dismiss listener, which clears detailsClick. The
                // global flag is reset here by hand because no listener resets it.
                if (res) {
                    errorDialog.dismiss()
                    ConstantValues.isDialogVisible = false
                    val am = AccountManager.get(requireActivity())
                    try {
                        val accounts: Array<Account> =
                            am.getAccountsByType("com.obridex.sam")
                        val emailID: String = am.getUserData(accounts[0], ConstantValues.EAMIL)
                        logOut(emailID)
                    } catch (ignore: Exception) {
                    }
                } else {
                    errorDialog.dismiss()
                    ConstantValues.isDialogVisible = false
                }
            }
            rl_cancel_bt_dialog.setOnClickListener {
                errorDialog.dismiss()
                detailsClick = false
                ConstantValues.isDialogVisible = false
            }
            errorDialog.setOnDismissListener { detailsClick = false }
            // Not cancelable, so back and outside touches are ignored. The dialog closes only
            // through its two buttons.
            errorDialog.setCancelable(false)
            errorDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            errorDialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
            // ConstantValues.isDialogVisible is shared app-wide, so a dialog already open
            // elsewhere suppresses this one.
            // detailsClick is set while the dialog is shown and cleared when it closes.
            if (!detailsClick && !ConstantValues.isDialogVisible) {
                errorDialog.show()
                ConstantValues.isDialogVisible = true
                detailsClick = true
            }
        }
    }
    /**
     * NEW_TASK together with CLEAR_TASK makes the login screen the only activity in a fresh task,
     * so back cannot return to this screen after logout. The extension is a member, so it is
     * usable only inside this class.
     */
    fun Intent.clearStack() {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    /**
     * POSTs the email and the device's ANDROID_ID to the session endpoint with only the API key
     * header. Only a 200 reply signs out locally; any other reply or error only hides the overlay
     * and keeps the user here.
     */
    private fun logOut(userEmail: String) {
        rl_bg.visibility = View.VISIBLE
        spin_kit.visibility = View.VISIBLE
        try {
            val url: String = APIURLS.UserLoginSessionHandle
            val stringRequest: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST,
                url,
                null,
                Response.Listener { response: JSONObject? ->
                    rl_bg.visibility = View.GONE
                    spin_kit.visibility = View.GONE
                    if (response != null && response.toString().contains("StatusCode")) {
                        val jsonObject = JSONObject(response.toString())
                        val statusCode = jsonObject["StatusCode"]
                        if (statusCode == 200) {
                            rl_bg.visibility = View.GONE
                            spin_kit.visibility = View.GONE
                            Prefs.StoreBooleanPref(sharedPreferences, Prefs.isLogin, false)
                            Prefs.StoreStringPref(sharedPreferences, Prefs.profileImage, "")
                            // clear() wipes every key in this preferences file, and commit()
                            // writes synchronously, so the data is gone before LoginScreen starts.
                            val editor = sharedPreferences.edit()
                            editor.clear()
                            editor.commit()
                            // Removes the stored account, so later AccountManager lookups in this
                            // app find no session data.
                            ConstantFunctions.removeAccountMG(requireActivity())
                            val intent =
                                Intent(requireActivity(), LoginScreen::class.java)
                            intent.clearStack()
                            startActivity(intent)
                            requireActivity().finish()
                        }
                    }
                }, Response.ErrorListener { error ->
                    rl_bg.visibility = View.GONE
                    spin_kit.visibility = View.GONE
                }) {
                override fun getBody(): ByteArray? {
                    val jsonBody = JSONObject()
                    if (getActivity() != null) {
                        val androidId =
                            Settings.Secure.getString(
                                requireContext().contentResolver,
                                Settings.Secure.ANDROID_ID
                            )
                        try {
                            jsonBody.put("email", userEmail)
                            jsonBody.put("deviceId", androidId)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    return jsonBody.toString().toByteArray(Charsets.UTF_8)
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): MutableMap<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    if (getActivity() != null) {
                        val am = AccountManager.get(requireContext())
                        var xapiKey = ""
                        try {
                            val accounts: Array<Account> =
                                am.getAccountsByType("com.obridex.sam")
                            xapiKey = am.getUserData(accounts[0], ConstantValues.xapiKey)
                        } catch (ignore: Exception) {
                        }
                        params["X-AppApiKey"] = xapiKey
                    }
                    return params
                }
            }
            stringRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    1.0f
                )
            )
            // requireActivity throws when the fragment is detached. The catch below then drops the
            // logout request.
            val instance: AppSingleton? = AppSingleton.getInstance(requireActivity())
            instance?.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Callers pass the number and year in the order traced in settingAdapter. The details panel
     * opens only after a reply that contains a non-null StatusCode. A network error or a reply
     * without a status leaves the list on screen with only the indicators cleared.
     */
    private fun fetchGRNAttachment(gRNYear : String, gRNNumber : String ,  listOfPOList: List<GRNListModel.ListOfPO?>?, position: Int) {
        try {
            spin_kit.setVisibility(View.VISIBLE)
            rl_bg.setVisibility(View.VISIBLE)
            swipe_container_pr_history.setRefreshing(true)
            val url: String = APIURLS.GRNAttachments
            val stringRequest: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST,
                url,
                null,
                Response.Listener { response: JSONObject? ->
                    spin_kit.setVisibility(View.GONE)
                    rl_bg.setVisibility(View.GONE)
                    swipe_container_pr_history.setRefreshing(false)
                    if (response != null && response.toString().contains("StatusCode")) {
                        val jsonObject = JSONObject(response.toString())
                        val statusCode = jsonObject["StatusCode"]
                        if (statusCode != null) {
                            // Any status other than 200 or 201 still opens the details, with
                            // the attachment row hidden.
                            if (statusCode != 200 && statusCode != 201) {
                                rl_attachments.setVisibility(View.GONE)
                                showingDetailsView(
                                    listOfPOList,
                                    position
                                )
                            } else {
                                // Success
                                val poAtt: POAttachmentsModel.Base? = Gson().fromJson(response.toString(),
                                    POAttachmentsModel.Base::class.java)
                                // Walks Result.d.results. A null at any level counts the same as
                                // an empty list, and the details open with the attachment row
                                // hidden.
                                val attachmentList = poAtt?.getResult()?.getD()?.getResults()
                                if (attachmentList != null && attachmentList.isNotEmpty()) {
                                    rl_attachments.setVisibility(View.VISIBLE)
                                    // The details are filled in before the adapter is attached, so
                                    // the panel appears even if the activity check below fails and
                                    // no attachments are bound.
                                    showingDetailsView(listOfPOList, position)
                                    val horizontalLayoutManager = LinearLayoutManager(this.activity, RecyclerView.HORIZONTAL, false)
                                    rc_attachments.layoutManager = horizontalLayoutManager
                                    if (getActivity() != null) {
                                        // Initialize adapter if attachments are available
                                        val adapter : AttachedFilsListAdapter = AttachedFilsListAdapter(
                                            requireActivity(),
                                            attachmentList,
                                            object : CustomListItemClick {
                                                // Tapping or long-pressing an attachment does
                                                // nothing here; any action is left to
                                                // AttachedFilsListAdapter.
                                                override fun onSingleItemClick(view: View?, position: Int) {
                                                }

                                                override fun onLongSingleItemClick(view: View?, position: Int) {
                                                }
                                            })
                                        // Set adapter to RecyclerView
                                        rc_attachments.adapter = adapter
                                    }
                                } else {
                                    rl_attachments.setVisibility(View.GONE)
                                    showingDetailsView(
                                        listOfPOList,
                                        position
                                    )
                                }
                            }
                        }
                    }
                }, Response.ErrorListener { error ->
                    spin_kit.setVisibility(View.GONE)
                    rl_bg.setVisibility(View.GONE)
                    swipe_container_pr_history.setRefreshing(false)
                }) {
                override fun getBody(): ByteArray? {
                    val jsonBody = JSONObject()
                    if (getActivity() != null) {
                        try {
                            // GRN document number followed by its year
                            jsonBody.put("GRNDocumentNumber", gRNNumber+gRNYear)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    return jsonBody.toString().toByteArray(Charsets.UTF_8)
                }
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    var userEmail = ""
                    val params: MutableMap<String, String> = HashMap()
                    if (getActivity() != null) {
                        val account = AccountManager.get(requireContext())
                        var xapiKey = ""
                        try {
                            val account1 =
                                account.getAccountsByType("com.obridex.sam")
                            xapiKey = account.getUserData(
                                account1[0],
                                ConstantValues.xapiKey
                            )
                            try {
                                userEmail = account.getUserData(
                                    account1[0],
                                    ConstantValues.EAMIL
                                )
                            } catch (e: Exception) {
                            }
                        } catch (e: Exception) {
                        }
                        params["X-AppApiKey"] = xapiKey
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN
                        params[ConstantValues.Email] = userEmail
                        params["X-Requested-With"] = "application/xml"
                    }
                    return params
                }
            }
            stringRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    1.0f
                )
            )
            AppSingleton.getInstance(requireContext())?.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Swaps the list for the details panel and copies one entry's fields into the text views.
     * Every field read is null-safe, so a null list or entry leaves those views blank; position
     * must still be a valid index of a non-null list.
     */
    private fun showingDetailsView(
        listOfPOList: List<GRNListModel.ListOfPO?>?,
        position: Int
    ) {
        rl_main.setVisibility(View.GONE)
        ll_grn_single_item_details.setVisibility(View.VISIBLE)
        val pr_item_obj: String =
            ConstantFunctions.removeLeadingZeros(listOfPOList?.get(position)?.pOItem)
        tv_material_document.text = listOfPOList?.get(position)?.documentNo
        tv_po_number.text = listOfPOList?.get(position)?.pONumber
        tv_vendor_performance.text = listOfPOList?.get(position)?.venPrf
        tv_pr_number.text = listOfPOList?.get(position)?.pRNumber
        // The line label is whatever removeLeadingZeros returns for pOItem with a literal "0"
        // appended to it.
        tv_line.text = pr_item_obj + "0"
        tv_mat_price.text = listOfPOList?.get(position)?.price.toString() + " AED"
        val quantity = listOfPOList?.get(position)?.quantity
        val qtyPO = listOfPOList?.get(position)?.qtyPO
        tv_que.text = quantity
        tv_qiue.text = qtyPO
        tv_description.text = listOfPOList?.get(position)?.shortText
        ch_check_item_ok.setChecked(true)

        // An empty date is shown as blank and is never passed to parseDateToddMMMYYY. A missing
        // date becomes "" through the elvis operator, so it takes the same path.
        var document_date: String = listOfPOList?.get(position)?.documentDate ?: ""
        var posted_date: String = listOfPOList?.get(position)?.postingDate ?: ""
        document_date = if (document_date.isNotEmpty()) ConstantFunctions.parseDateToddMMMYYY(
            document_date
        ) else document_date
        posted_date = if (posted_date.isNotEmpty()) ConstantFunctions.parseDateToddMMMYYY(
            posted_date
        ) else posted_date

        tv_document_date.text = document_date
        tv_posting_date.text = posted_date
    }
}
