/*
 * Loads the signed-in user's posted SES history with one POST request and shows it in a searchable
 * list with a detail panel. onCreateView reads the session ID and CSRF token from AccountManager,
 * binds the views, wires the back button and posts the first load. Pull-to-refresh repeats the
 * load through gettingSESHistory. A 200 response is parsed with Gson and passed to settingAdapter,
 * which builds the adapter, attaches the search watcher and fills the detail panel on a click.
 * Error responses mark the list empty, show the shared error dialog, or show a session-expired
 * dialog that leads to LoginScreen.
 */
package com.obridex.sam.Fragments.Services.Procurement.SESFragments

import android.accounts.AccountManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.SESAdapters.SES.Posted.SESHistoryListAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.SESAdapters.SES.Posted.SubServiceLineItemsAdapter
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

import org.json.JSONException
import org.json.JSONObject

/**
 * Registers itself as the SwipeRefreshLayout listener, so a pull gesture calls onRefresh on this
 * same instance.
 */
class SESFragmentHistory : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView
    lateinit var swipe_container_pr_history: SwipeRefreshLayout
    lateinit var rl_main: RelativeLayout
    lateinit var rc_ses_history: RecyclerView
    /**
     * Must be set before any request is sent, because getBody reads the stored username from it.
     */
    lateinit var sharedPreferences: SharedPreferences
    lateinit var rc_ses_sub_items: RecyclerView
    lateinit var ll_back_to_listing: LinearLayout
    lateinit var ll_ses_single_item_details: LinearLayout
    lateinit var tv_material_document: TextView
    lateinit var tv_po_number: TextView
    lateinit var tv_vendor_performance: TextView
    lateinit var tv_pr_number: TextView
    lateinit var tv_mat_short_text: TextView
    lateinit var tv_description: TextView
    lateinit var tv_document_date: TextView
    lateinit var tv_posting_date: TextView
    lateinit var tv_que: TextView
    lateinit var tv_qiue: TextView
    /**
     * Found in the host activity's layout, not the fragment's, so it outlives this fragment's
     * view; onDestroyView detaches the watcher for that reason.
     */
    lateinit var et_search_name: AppCompatEditText
    lateinit var ll_search: LinearLayout
    /**
     * Read once in onCreateView and then sent as a header on every request. It stays empty when no
     * account could be read.
     */
    var sessionID: String = ""
    var TOKEN: String = ""
    lateinit var ll_api_not_found: LinearLayout
    lateinit var ll_data_not_found: LinearLayout
    /**
     * True while this fragment's own error dialog is showing. The dismiss listener and the cancel
     * button set it back to false.
     */
    private var detailsClick = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        sharedPreferences = requireActivity().getSharedPreferences(
            Prefs.PREF_NAME,
            Context.MODE_PRIVATE
        )
        val accountManager = AccountManager.get(requireContext())
        // account[0] throws when no account of the app's type exists. The exception is swallowed,
        // so sessionID and TOKEN stay empty and later requests still go out with blank values.
        try {
            val account =
                accountManager.getAccountsByType("com.obridex.sam")
            sessionID = accountManager.getUserData(account[0], ConstantValues.sessionId)
            TOKEN = accountManager.getUserData(account[0], ConstantValues.csrfToken)
        } catch (e: Exception) {
        }
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        val view = inflater.inflate(R.layout.layout_ses_history_fragment, container, false)
        // init must run first, because backClick and swipListLoader use lateinit views that it
        // assigns; otherwise an UninitializedPropertyAccessException is thrown.
        init(view)
        backClick()
        swipListLoader()
        return view
    }

    private fun init(view: View) {
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)
        swipe_container_pr_history = view.findViewById(R.id.swipe_container_pr_history)
        rl_main = view.findViewById(R.id.rl_main)
        ll_ses_single_item_details = view.findViewById(R.id.ll_ses_single_item_details)
        ll_back_to_listing = view.findViewById(R.id.ll_back_to_listing)
        rc_ses_history = view.findViewById(R.id.rc_ses_history)
        tv_material_document = view.findViewById(R.id.tv_material_document)
        tv_po_number = view.findViewById(R.id.tv_po_number)
        tv_vendor_performance = view.findViewById(R.id.tv_vendor_performance)
        tv_pr_number = view.findViewById(R.id.tv_pr_number)
        tv_mat_short_text = view.findViewById(R.id.tv_mat_short_text)
        tv_document_date = view.findViewById(R.id.tv_document_date)
        tv_posting_date = view.findViewById(R.id.tv_posting_date)
        tv_que = view.findViewById(R.id.tv_que)
        tv_qiue = view.findViewById(R.id.tv_qiue)
        tv_description = view.findViewById(R.id.tv_description)
        ll_data_not_found = view.findViewById(R.id.ll_data_not_found)
        ll_api_not_found = view.findViewById(R.id.ll_api_not_found)
        rc_ses_sub_items = view.findViewById(R.id.rc_ses_sub_items)
        // These two views are looked up in the activity, so the activity layout must contain these
        // ids while this fragment is shown.
        et_search_name = requireActivity().findViewById(R.id.et_search_name)
        ll_search = requireActivity().findViewById(R.id.ll_search)
        val linearLayoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rc_ses_history.layoutManager = linearLayoutManager
        // Each RecyclerView gets its own LayoutManager; RecyclerView throws
        // IllegalArgumentException if one manager is attached to two views.
        val sub_linearLayoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rc_ses_sub_items.layoutManager = sub_linearLayoutManager
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // The search box belongs to the activity, so without this removal the watcher would keep
        // filtering an old adapter and keep a reference to this fragment after its view is gone.
        searchWatcher?.let { et_search_name.removeTextChangedListener(it) }
        searchWatcher = null
        super.onDestroyView()
    }

    override fun onRefresh() {
        // Hides a stale "no data" placeholder while the reload runs; the response path shows it
        // again if the list is still empty.
        ll_data_not_found.visibility = View.GONE
        gettingSESHistory()
    }

    private fun swipListLoader() {
        try {
            swipe_container_pr_history.setOnRefreshListener(this)
            swipe_container_pr_history.setColorSchemeResources(
                R.color.home_red_2,
                R.color.home_orange,
                R.color.home_green,
                R.color.home_blue
            )
            // post defers the indicator and the first load until the view's message queue runs, so
            // they happen after the view has been attached.
            swipe_container_pr_history.post {
                swipe_container_pr_history.isRefreshing = true
                gettingSESHistory()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun gettingSESHistory() {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_history.isRefreshing = true
            val url: String = APIURLS.SESList
            val responseListener =
                Response.Listener<JSONObject?> { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_history.isRefreshing = false
                    ll_data_not_found.visibility = View.GONE
                    // Responses whose text lacks "StatusCode" are dropped without any message once
                    // the indicators are hidden.
                    if (response?.toString()?.contains("StatusCode") == true) {
                        val jsonObject = JSONObject(response.toString())
                        // A substring test on the whole JSON text. With "Timestamp" present the
                        // structured status is read; without it the session-expired dialog is
                        // shown.
                        if (jsonObject.toString().contains("Timestamp")) {
                            val ErrorMessage = jsonObject["ErrorMessage"]
                            val StatusCode = jsonObject["StatusCode"]
                            val Result = jsonObject["Result"]
                            // Compares an Any with an Int, so this matches only when the JSON
                            // value parsed as the integer 200. A string "200" or the number 200.0
                            // goes to the error branch.
                            if (StatusCode == 200) {
                                val objects = Gson().fromJson(
                                    response.toString(),
                                    SESListModel.Base::class.java
                                )
                                val sesLisArrayList = objects?.getResult()
                                // The activity check matters because settingAdapter calls
                                // requireActivity, which throws once the fragment is detached.
                                if (sesLisArrayList != null && activity != null) {
                                    // An empty list is still passed to settingAdapter, so rows
                                    // from an earlier load are replaced while the placeholder is
                                    // shown.
                                    if (sesLisArrayList.isEmpty()) {
                                        ll_data_not_found.visibility = View.VISIBLE
                                    }
                                    settingAdapter(sesLisArrayList)
                                }
                            } else if (view != null) {
                                // The screen counts as visible when one of its children has window focus
                                val isScreenVisuble =
                                    (view as ViewGroup).children.any { it.hasWindowFocus() }
                                if (isScreenVisuble) {
                                    // A null or JSON-null Result means no error object is present,
                                    // so the server's ErrorMessage is shown in the shared dialog
                                    // and the session is kept.
                                    if (Result == null || Result == JSONObject.NULL) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            ErrorMessage.toString(),
                                            requireActivity()
                                        )
                                        return@Listener
                                    }
                                    // Otherwise Result holds an error object, read through the
                                    // path result.error.message.value.
                                    val objects = Gson().fromJson(
                                        response.toString(),
                                        ErrorModel.Base::class.java
                                    )
                                    if (isScreenVisuble) {
                                        val messageErr = objects?.getResult()
                                            ?.getError()
                                            ?.getMessage()
                                            ?.getValue()
                                        // A null at any step of that path is treated as an expired
                                        // session, and the dialog's OK button leads to the login
                                        // screen.
                                        if (messageErr == null) {
                                            showLoginErrorDialog(
                                                "Session has been expired please login again",
                                                true
                                            )
                                            return@Listener
                                        }
                                        // A "No Records Found" message is shown as the empty
                                        // placeholder rather than as a dialog.
                                        if (messageErr.contains("No Records Found")) {
                                            ll_data_not_found.visibility = View.VISIBLE
                                        } else {
                                            ConstantFunctions.showLoginErrorDialog(
                                                messageErr,
                                                requireActivity()
                                            )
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
            // On a network or parse failure the indicators are cleared; the list keeps its
            // previous rows and no placeholder or dialog is shown.
            val errorListener = Response.ErrorListener { error ->
                Log.d("TAG", "the string response is $error")
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_history.isRefreshing = false
            }
            // The request object is passed as null, and getBody is overridden, so the body
            // actually sent is built when Volley sends the request.
            val request: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST,
                url,
                null,
                responseListener,
                errorListener
            ) {
                // Sends {"UserName": <stored username>}; for a stored "u1" the body is
                // {"UserName":"u1"}. When the fragment is detached, the body is just "{}".
                public override fun getBody(): ByteArray {
                    val jsonObject = JSONObject()
                    if (activity != null) {
                        val PrefUser =
                            Prefs.getStringPref(sharedPreferences, Prefs.Username)
                        try {
                            jsonObject.put("UserName", PrefUser)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    return jsonObject.toString().toByteArray(Charsets.UTF_8)
                }


                // Built each time Volley asks for headers: the API key and email are read fresh
                // from AccountManager, while the session ID and token come from the fields set in
                // onCreateView. A detached fragment sends no headers.
                override fun getHeaders(): MutableMap<String, String> {
                    val params: MutableMap<String, String> = HashMap<String, String>()
                    if (activity != null) {
                        var xAPI = ""
                        var userName = ""
                        val accountManager: AccountManager =
                            AccountManager.get(requireContext())
                        try {
                            val account = accountManager.getAccountsByType("com.obridex.sam")
                            xAPI = accountManager.getUserData(account[0], ConstantValues.xapiKey)
                            // A separate try, so a failed email lookup leaves userName empty
                            // without losing the API key already read.
                            try {
                                userName =
                                    accountManager.getUserData(account[0], ConstantValues.EAMIL)
                            } catch (e: Exception) {
                            }
                        } catch (e: Exception) {
                        }
                        params["X-AppApiKey"] = xAPI.toString()
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN
                        params[ConstantValues.Email] = userName
                    }
                    return params
                }
            }
            // A 100000 ms (100 s) timeout with 0 retries means one attempt only; with no retry,
            // the 1.0 backoff multiplier never applies.
            val socketTimeout = 100000
            val policy: RetryPolicy =
                DefaultRetryPolicy(
                    socketTimeout,
                    0,
                    1.0f
                )
            request.retryPolicy = policy
            // When the fragment is detached, activity is null and !! throws; the catch below
            // prints the exception and no request is queued.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new adapter on every successful load. The click callback captures sesLisArrayList,
     * so details always come from the list of this load.
     */
    private fun settingAdapter(sesLisArrayList: List<SESListModel.Result?>?) {
        try {
            val adapter = SESHistoryListAdapter(
                requireActivity(),
                sesLisArrayList,
                object : CustomInerListItemClick {
                    // Only the SES callback below does anything; the other interface methods are
                    // left empty.
                    override fun onSingleItemClick(
                        view: View?,
                        mPosition: Int,
                        position: Int
                    ) {

                    }

                    override fun onSingleItemClickGRN(
                        view: View?,
                        mPosition: Int,
                        position: Int,
                        listOfPOList: List<GRNListModel.ListOfPO?>?
                    ) {

                    }

                    // As used here, mPosition indexes sesLisArrayList (PO and PR numbers) and
                    // position indexes that entry's listOfPOList (timesheets and dates).
                    override fun onSingleItemClickSES(
                        view: View?,
                        mPosition: Int,
                        position: Int,
                        listOfPOList: List<SESListModel.ListOfPO?>?
                    ) {
                        rl_main.visibility = View.GONE
                        ll_ses_single_item_details.visibility = View.VISIBLE
                        // The list is reversed before display; with timesheets [A, B, C] the
                        // sub-list shows C, B, A, and the document number and vendor field come
                        // from C.
                        val listOfTimeSheet =
                            listOfPOList?.get(position)?.getListOfTimeSheet()?.reversed()
                        val subServiceLineItemsAdapter: SubServiceLineItemsAdapter? =
                            listOfTimeSheet?.let {
                                SubServiceLineItemsAdapter(
                                    requireActivity(),
                                    it
                                )
                            }
                        // When there are no timesheets, the adapter is null, which clears the
                        // sub-list.
                        rc_ses_sub_items.adapter = subServiceLineItemsAdapter
                        // getOrNull(0) avoids an exception on an empty list; a null then shows as
                        // empty text in the TextView.
                        tv_material_document.text = listOfTimeSheet?.getOrNull(0)?.getDocumentNo()
                        tv_po_number.text = sesLisArrayList?.get(mPosition)?.getPONumber()
                        tv_pr_number.text = sesLisArrayList?.get(mPosition)?.getPRNumber()
                        tv_vendor_performance.text = listOfTimeSheet?.getOrNull(0)?.getVenPrf()
                        var documentDate = listOfPOList?.get(position)?.getDocumentDate()
                        var postingDate = listOfPOList?.get(position)?.getPostingDate()
                        // Null dates become empty strings, and only non-empty strings are passed
                        // to parseDateToddMMMYYY, so a missing date shows blank.
                        if (documentDate == null) {
                            documentDate = ""
                        }
                        if (documentDate.isNotEmpty()) {
                            documentDate =
                                ConstantFunctions.parseDateToddMMMYYY(
                                    documentDate
                                )
                        }
                        if (postingDate == null) {
                            postingDate = ""
                        }
                        if (postingDate.isNotEmpty()) postingDate =
                            ConstantFunctions.parseDateToddMMMYYY(
                                postingDate
                            )
                        tv_document_date.text = documentDate
                        tv_posting_date.text = postingDate
                    }

                    override fun onLongSingleItemClick(view: View?, position: Int) {

                    }
                })
            // notifyDataSetChanged makes the new adapter draw its rows straight away.
            rc_ses_history.adapter = adapter
            adapter.notifyDataSetChanged()
            // The watcher must be bound to this adapter before the setText below, so the prefilled
            // text filters the new list.
            search(adapter)
            // For a "fromNF" launch, only the digits of the "title" extra go into the search box:
            // "SES 4500 posted" becomes "4500". A missing title turns into "null", which becomes
            // "".
            if (requireActivity().intent.getBooleanExtra("fromNF", false)) {
                val title = requireActivity().intent.getStringExtra("title").toString()
                val result = Regex("[^0-9]").replace(title, "")
                et_search_name.setText(result)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun backClick() {
        // Returns to the list. The detail fields keep their values until the next entry is
        // clicked.
        ll_back_to_listing.setOnClickListener {
            rl_main.visibility = View.VISIBLE
            ll_ses_single_item_details.visibility = View.GONE
        }
    }

    /**
     * Held so that both search and onDestroyView can remove it, which keeps at most one watcher on
     * the shared search box.
     */
    private var searchWatcher: TextWatcher? = null

    private fun search(adapter: SESHistoryListAdapter) {
        try {
            // Each reload removes the watcher bound to the previous adapter; otherwise several
            // watchers would each filter a different adapter.
            searchWatcher?.let { et_search_name.removeTextChangedListener(it) }
            searchWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each change passes the full current text to the adapter's filter.
                    adapter.filter.filter(s)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
            et_search_name.addTextChangedListener(searchWatcher)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a single-button error dialog. ConstantValues.isDialogVisible is shared, so no dialog
     * is shown while another one is marked visible. detailsClick is true while this dialog is
     * shown, so no second one opens over it.
     */
    private fun showLoginErrorDialog(message: String, isSessionExpired: Boolean) {
        // No dialog is built while the fragment is detached, because requireActivity would throw.
        if (activity != null) {
            val dialog = Dialog(requireActivity())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.custome_login_error_dialog)

            val tv_error_text = dialog.findViewById<TextView>(R.id.tv_error_text)
            val tv_button_text = dialog.findViewById<TextView>(R.id.tv_button_text)
            val rl_mc_create_button_ =
                dialog.findViewById<RelativeLayout>(R.id.rl_mc_create_button_)
            val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
            tv_error_text.text = message
            tv_button_text.text = "OK"
            rl_mc_create_button_.setOnClickListener {
                // For an expired session the shared flag is cleared, LoginScreen starts as the
                // root of a new task, and the host activity finishes.
                if (isSessionExpired) {
                    dialog.dismiss()

                    // Cleared before leaving the screen so that later dialogs elsewhere are not
                    // blocked by the shared flag.
                    ConstantValues.isDialogVisible = false

                    val intent: Intent = Intent(requireActivity(), LoginScreen::class.java)
                    clearStack(intent)
                    requireActivity().startActivity(intent)
                    requireActivity().finish()
                } else {
                    dialog.dismiss()

                    ConstantValues.isDialogVisible = false

                }

            }
            // Cancel resets both flags directly; the OK path resets detailsClick only through the
            // dismiss listener.
            rl_cancel_bt_dialog.setOnClickListener {
                dialog.dismiss()
                detailsClick = false
                ConstantValues.isDialogVisible = false

            }
            // Runs on every dismiss, so detailsClick is reset whichever button closed the dialog.
            dialog.setOnDismissListener { detailsClick = false }

            // Back and outside taps cannot close the dialog, so it ends only through the two
            // buttons, which clear the shared flag.
            dialog.setCancelable(false)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
            // If either flag is already set, the dialog is built but never shown, so only one
            // error dialog can be shown at a time.
            if (!detailsClick) {
                if (!ConstantValues.isDialogVisible) {
                    dialog.show()
                    ConstantValues.isDialogVisible = true
                    detailsClick = true
                }
            }
        }
    }

    /**
     * Assigns the flags and overwrites any already set. NEW_TASK with CLEAR_TASK finishes the
     * activities in the task, so Back from LoginScreen does not return here.
     */
    fun clearStack(intent: Intent) {
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
}
