/*
 * Shows the purchase requests waiting for the signed-in user's approval, five at a time, in a
 * pull-to-refresh list that loads the next window as the user scrolls down. Each page comes from a
 * Volley POST whose body carries the UserName and a From/To window. gettingPRPendingApprovals
 * either rebuilds the adapter or appends to it, and the paging fields plus isFirstLoad,
 * isFromOnRefreh and isLoading decide which happens. Opening an item runs fetchPOAttachment, whose
 * reply feeds showDetailsDialog. Approve and reject go through dialogAlert, optionally
 * reasonOfRejectionDialog, then callingApprovePRRequest, which resets the window and reloads from
 * the first page. The session ID and CSRF token are read from the account in onCreateView, before
 * any request is built.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.accounts.AccountManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.AttachedFilsListAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseRequest.PRApproveAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseRequest.SubItemsDetailsListAdapterApprover
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel
import com.obridex.sam.Models.Services.Procurement.PR.PRPendingApprovalsModel
import com.obridex.sam.R
import com.obridex.sam.Screens.LoginScreen
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * Registers itself as the SwipeRefreshLayout listener in swipListLoader, so a pull-down gesture
 * lands in onRefresh. All state lives in fields shared by the network callbacks and the dialogs,
 * and everything runs on the main thread.
 */
class PRApprove : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    var isEmptySearchField = false
    /**
     * Guard shared by the details dialog and showLoginErrorDialog. It is set true after a details
     * or error dialog is handled, and their close buttons set it false again. While it is true,
     * neither dialog is shown again.
     */
    private var detailsClick: Boolean = false
    /**
     * pageFromApprover and pageToApprover form the From/To window that getBody sends. They start
     * at 1..5, and each non-empty page moves both up by 5, giving 6..10, then 11..15.
     */
    var pageFromApprover = 1
    var pageToApprover = 5
    /**
     * Read by the scroll listener, which only starts a load-more while this is false. In this file
     * it is only ever assigned false.
     */
    var isLastPage = false
    /**
     * When true, gettingPRPendingApprovals skips the full-screen spinner and overlay. The first
     * load and the reload after approve or reject set it true. A non-empty page and onRefresh set
     * it false.
     */
    var isFirstLoad = false
    /**
     * Set only by onRefresh. It makes the next successful reply clear resultList before new rows
     * are added, so a refresh replaces the list instead of extending it. Every successful reply
     * resets it.
     */
    var isFromOnRefreh = false
    var isLoading = false
    /**
     * Holds the most recent approve/reject confirmation dialog built by dialogAlert. It is null
     * when the fragment had no activity at that moment.
     */
    var dialogAR: Dialog? = null
    /**
     * Both values are read from the account in onCreateView. They are sent as the SessionID and
     * x-csrf-token headers on the list, attachment and approval requests. They stay empty if no
     * account is found.
     */
    var sessionID: String = ""
    var TOKEN: String = ""
    /**
     * The same list instance is handed to PRApproveAdapter in settingAdapter. Clearing it in the
     * reply or in the approval flow therefore affects the list the adapter was built on.
     */
    lateinit var resultList: MutableList<PRPendingApprovalsModel.Results>
    lateinit var sharedPreferences: SharedPreferences
    lateinit var swipe_container_pr_approve: SwipeRefreshLayout
    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView
    lateinit var rc_proc_pr_approve: RecyclerView
    lateinit var ll_data_not_found: LinearLayout
    lateinit var ll_api_not_found: LinearLayout
    lateinit var userName: String
    /**
     * Assigned only in settingAdapter. The reply handler calls addItems on it only when resultList
     * already holds five or more rows. That can only happen after settingAdapter has run, so the
     * field is set before it is used.
     */
    lateinit var prApprove: PRApproveAdapter
    /**
     * Looked up in the host activity rather than this fragment's view, so the search box is shared
     * with the screen that hosts the fragment.
     */
    lateinit var et_search_name: AppCompatEditText
    /**
     * Small progress bar shown while a load-more request is pending. It is hidden again by the
     * reply, by the error listener, or never if the delayed fetch throws before sending.
     */
    lateinit var load_more_prg_bar: ProgressBar
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view is returned at the end. The rest of this method only wires views,
        // credentials and the scroll listener before that.
        val view: View =
            inflater.inflate(R.layout.layout_fragment_pr_approve, container, false)
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)
        swipe_container_pr_approve = view.findViewById(R.id.swipe_container_pr_approve)
        sharedPreferences =
            requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        rc_proc_pr_approve = view.findViewById(R.id.rc_proc_pr_approve)
        ll_data_not_found = view.findViewById(R.id.ll_data_not_found)
        ll_api_not_found = view.findViewById(R.id.ll_api_not_found)
        // Uses requireActivity rather than the inflated view, because the search field belongs to
        // the activity layout.
        et_search_name = requireActivity().findViewById(R.id.et_search_name)
        load_more_prg_bar = view.findViewById(R.id.load_more_prg_bar)
        // Each new view starts with an empty list, so the first reply after view creation always
        // goes down the rebuild branch (size below 5) rather than addItems.
        resultList = mutableListOf()
        // Kept as a local variable so the scroll listener below can read item counts and positions
        // from this same manager.
        var layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rc_proc_pr_approve.setLayoutManager(layoutManager)
        val accountManager = AccountManager.get(requireContext())
        try {
            // Uses the first account of this type. With none, index 0 throws and the catch
            // swallows it. sessionID and TOKEN then stay empty.
            val account = accountManager.getAccountsByType("com.obridex.sam")[0]
            // Getting User data
            sessionID = accountManager.getUserData(account, ConstantValues.sessionId)
            TOKEN = accountManager.getUserData(account, ConstantValues.csrfToken)
        } catch (e: Exception) {
        }
        // Read once here. getBody and fetchPOAttachment read the user name from preferences again
        // when each request is built.
        userName = Prefs.getStringPref(sharedPreferences, Prefs.Username).toString()
        // Starts the first page load. It relies on sessionID and TOKEN being read just above,
        // because the posted runnable passes them straight into the request.
        swipListLoader()
        // Infinite scroll: it fires only while scrolling down and not already loading.
        rc_proc_pr_approve.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // Upward scrolls and layout passes with dy == 0 are ignored, so only a downward
                // drag can request more rows.
                if (dy > 0) {
                    val visibleItemCount: Int = layoutManager.childCount
                    val totalItemCount: Int = layoutManager.itemCount
                    val pastVisibleItem: Int = layoutManager.findFirstVisibleItemPosition()
                    if (isLastPage == false && isLoading == false) {
                        // Example: 10 rows, first visible position 2 and 6 rows on screen gives 8
                        // < 10, so a fetch starts. With first visible 4 and 6 on screen, 10 is not
                        // below 10, so nothing is requested.
                        if ((visibleItemCount + pastVisibleItem) < totalItemCount) {

                            // load the next page while the user scrolls down
                            if (isLoading == false) {
                                // isLoading is set before the 1000 ms delay so further onScrolled
                                // calls in that window do not queue more fetches. It is cleared
                                // when the request's reply or error arrives.
                                isLoading = true
                                // Shows the footer spinner right away, even though the request
                                // itself only goes out after the delay below.
                                load_more_prg_bar.setVisibility(View.VISIBLE)

                                // The fetch runs 1000 ms later on the main thread. It uses
                                // whatever window values the fields hold at that moment, since
                                // getBody reads them when Volley builds the body.
                                Handler(Looper.getMainLooper())
                                    .postDelayed(
                                        {
                                            gettingPRPendingApprovals(sessionID, TOKEN)
                                        },

                                        1000
                                    )
                            }

                        }
                    }
                }
            }
        })
        return view
    }

    /**
     * Sets this fragment as the refresh listener and colours the indicator. It then posts the
     * first load so it runs after the layout is attached, which lets the refresh spinner appear.
     */
    private fun swipListLoader() {
        swipe_container_pr_approve.setOnRefreshListener(this)
        swipe_container_pr_approve.setColorSchemeResources(
            R.color.home_red_2,
            R.color.home_orange,
            R.color.home_green,
            R.color.home_blue
        )
        swipe_container_pr_approve.post(
            Runnable {
                // Sets the refresh indicator by hand, because setting isRefreshing in code does
                // not call onRefresh. The first load therefore goes through this runnable, not
                // through onRefresh.
                swipe_container_pr_approve.isRefreshing = true
                // Fetching data from server
                // Showing refresh animation before making http call
                var userName = Prefs.getStringPref(sharedPreferences, Prefs.Username).toString()
                ll_data_not_found.visibility = View.GONE

                // Resets the window to rows 1..5. isFirstLoad = true makes
                // gettingPRPendingApprovals skip the full-screen overlay, since the swipe
                // indicator is already showing.
                pageFromApprover = 1
                pageToApprover = 5
                isFirstLoad = true
                 gettingPRPendingApprovals(sessionID, TOKEN)
            }
        )
    }

    /**
     * Sends one page request for the current From/To window. On a 200 reply it moves the window
     * forward if rows came back, then appends rows to the adapter or rebuilds it. Other status
     * codes lead to an empty-state view, an error dialog or the session-expired dialog. The
     * parameters shadow the fields of the same name, and the request's headers use the parameters.
     */
    fun gettingPRPendingApprovals(
        sessionID: String,
        TOKEN: String
    ) {
        try {

            // On a refresh or load-more, the overlay spinner and the refresh indicator are shown.
            // The first load already shows the indicator from swipListLoader.
            if (!isFirstLoad) {
                spin_kit.visibility = View.VISIBLE

                rl_bg.visibility = View.VISIBLE
                swipe_container_pr_approve.setRefreshing(true)
            }
            val url: String = APIURLS.PRPendingApprovals
            val jsonObjReq: JsonObjectRequest =
                object : JsonObjectRequest(
                    Method.POST, url,
                    null,
                    Response.Listener { response ->
                        // Handle response
                        if (isFromOnRefreh) {
                            resultList.clear()
                        }
                        // Every reply, whatever its content, clears the loading state and all
                        // progress views first, so the screen never stays stuck behind the
                        // overlay.
                        isFromOnRefreh = false
                        isLoading = false
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE

                        ll_data_not_found.visibility = View.GONE
                        swipe_container_pr_approve.setRefreshing(false)
                        load_more_prg_bar.visibility = View.GONE
                        // Replies whose text lacks "StatusCode" get only the UI reset above, with
                        // no rows and no message.
                        if (response !== null && response.toString().contains("StatusCode")) {
                            val jsonObject: JSONObject = JSONObject(response.toString())
                            // A reply with StatusCode but no "Timestamp" anywhere in its text is
                            // treated as an expired session and sends the user to the login dialog
                            // below.
                            if (jsonObject.toString().contains("Timestamp")) {
                                val errorMessage = jsonObject.get("ErrorMessage")
                                val statusCode = jsonObject.get("StatusCode")
                                val result = jsonObject.get("Result")
                                // The value from get is an Object, so this holds when the JSON
                                // number parses to the integer 200. A string "200" would not be
                                // equal.
                                if (statusCode == 200) {
                                     var prModel = Gson().fromJson(
                                         response.toString(),
                                         PRPendingApprovalsModel.Base::class.java
                                     )?.result
                                     // A fragment that has lost its activity drops the parsed rows
                                     // without touching the list or adapter.
                                     if (prModel != null && activity != null) {
                                         // Example: window 1..5 returns five rows, so the next
                                         // request asks for 6..10. An empty page leaves the window
                                         // as it was, so the next load-more asks for the same
                                         // range again.
                                         if (!prModel.isEmpty()) {
                                             pageFromApprover += 5
                                             pageToApprover += 5
                                             isLastPage = false
                                             isFirstLoad = false
                                         }
                                         // First page: resultList is empty (size 0), so the rows
                                         // are copied in and a new adapter is built. Later pages:
                                         // size is 5 or more, so rows go to the existing adapter
                                         // through addItems. A first page with fewer than five
                                         // rows keeps the next page on the rebuild path.
                                         if (resultList.size >= 5) {
                                             prApprove.addItems(prModel)
                                         } else {
                                             resultList.addAll(prModel)
                                             settingAdapter(resultList)
                                             // The empty-state panel appears only when the rebuilt
                                             // list has no rows at all. The addItems path never
                                             // shows it.
                                             if (resultList.isEmpty()) {
                                                 ll_data_not_found.visibility = View.VISIBLE
                                             } else {
                                                 ll_data_not_found.visibility = View.GONE
                                             }
                                         }
                                     }
                                } else {
                                    // A non-200 reply is handled only while the fragment still has
                                    // a view. The cast below needs the root to be a ViewGroup.
                                    if (view != null) {

                                        // True when any direct child of this fragment's root has
                                        // window focus. When another window, such as a dialog,
                                        // holds focus, no new error dialog is raised.
                                        val isFocusDone = (view as ViewGroup).let { viewGroup ->
                                            viewGroup.children.any { it.hasWindowFocus() }
                                        }

                                        if (isFocusDone) {
                                            // A null or JSON-null Result means the server gave
                                            // only a top-level ErrorMessage, which is shown as is.
                                            if (result == null || result == JSONObject.NULL) {
                                                ConstantFunctions.showLoginErrorDialog(
                                                    errorMessage.toString(),
                                                    requireActivity()
                                                )
                                            } else {
                                                // Result is present, so the message is read from
                                                // Result.error.message.value through ErrorModel. Any
                                                // missing level along that path makes the value
                                                // null.
                                                var error = Gson().fromJson(
                                                    response.toString(),
                                                    ErrorModel.Base::class.java
                                                )?.result?.error?.message?.value
                                                if (error != null) {
                                                    // An empty inbox comes back as an error message
                                                    // containing this text. It is shown as the
                                                    // empty-state panel rather than a dialog.
                                                    if (error.contains("No Records Found")) {
                                                        ll_data_not_found.visibility = View.VISIBLE
                                                    } else {
                                                        ConstantFunctions.showLoginErrorDialog(
                                                            error.toString(),
                                                            requireActivity()
                                                        )

                                                    }
                                                } else {
                                                    // A Result with no readable error message is treated
                                                    // as an expired session, and the dialog's OK button
                                                    // then opens the login screen.
                                                    showLoginErrorDialog(
                                                        "Session has been expired please login again",
                                                        isSessionExpired = true
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }

                            } else {
                                // Same session-expired handling as above, for replies that carry
                                // StatusCode without Timestamp.
                                showLoginErrorDialog(
                                    "Session has been expired please login again",
                                    isSessionExpired = true
                                )
                            }
                        }
                    },
                    Response.ErrorListener { error ->
                        // Handle error
                        Log.d("TAG", "the string response is " + error)
                        // Clearing isLoading lets the next downward scroll retry. The window was
                        // not advanced, so the retry asks for the same rows.
                        isLoading = false
                        load_more_prg_bar.visibility = View.GONE
                        spin_kit.visibility = View.GONE

                        rl_bg.visibility = View.GONE

                        ll_data_not_found.visibility = View.GONE
                        swipe_container_pr_approve.setRefreshing(false)
                    }
                ) {
                    // Built when Volley sends the request. The API key and e-mail are read from
                    // the account each time, while the session ID and token come from the method's
                    // parameters.
                    override fun getHeaders(): MutableMap<String, String> {
                        val params: MutableMap<String, String> = HashMap()
                        // With no activity attached, the request goes out with no headers at all.
                        if (activity != null) {
                            val accountManager =
                                AccountManager.get(requireContext())
                            var xApiKey: String = ""
                            var EAMIL: String = ""
                            try {
                                val account = accountManager.getAccountsByType("com.obridex.sam")[0]
                                // Getting User data
                                xApiKey =
                                    accountManager.getUserData(account, ConstantValues.xapiKey)
                                // The e-mail lookup has its own try, so a failure there still
                                // keeps the API key read just above.
                                try {
                                    EAMIL = accountManager.getUserData(account, ConstantValues.EAMIL)
                                } catch (ex: Exception) {
                                }
                            } catch (e: Exception) {
                            }
                            params["X-AppApiKey"] = xApiKey.toString()
                            params["SessionID"] = sessionID
                            params["x-csrf-token"] = TOKEN
                            params[ConstantValues.Email] = EAMIL

                        }

                        return params
                    }

                    // Read at send time, so the From/To values are the ones current when Volley
                    // builds the request. Example body: {"UserName":…, "From":6, "To":10}.
                    override fun getBody(): ByteArray {
                        var jsonObject = org.json.JSONObject()
                        if (activity != null) {
                            var userName =
                                Prefs.getStringPref(sharedPreferences, Prefs.Username)
                            try {
                                jsonObject.put("UserName", userName)
                                jsonObject.put("From", pageFromApprover)
                                jsonObject.put("To", pageToApprover)

                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        // Kotlin's toByteArray with no argument encodes as UTF-8.
                        val requestBody = jsonObject.toString()
                        return requestBody.toByteArray()
                    }
                }
            // A 100000 ms timeout with zero retries means a slow POST is never sent a second time
            // by Volley. The attachment and approval requests below use the same policy.
            jsonObjReq.retryPolicy =
                DefaultRetryPolicy(100000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            // With no activity, the !! throws. The catch below then logs it and resets isLoading,
            // so scrolling can try again.
            activity?.let { AppSingleton.getInstance(it) }!!
                .addToRequestQueue(
                    jsonObjReq
                );

        } catch (e: Exception) {
            e.printStackTrace()
            isLoading = false

        }
    }


    /**
     * Builds a new adapter over the given list each time, instead of updating the old one. The
     * cast holds because the only caller passes resultList, which is a MutableList. The click
     * object gets the same list and this fragment, so it can call back into fetchPOAttachment and
     * dialogAlert.
     */
    private fun settingAdapter(prList: List<PRPendingApprovalsModel.Results>) {

        prApprove = PRApproveAdapter(
            requireActivity(),
            prList as MutableList<PRPendingApprovalsModel.Results>,
            PRApproveSettingAdapterClick(prList, this)
        )

        rc_proc_pr_approve.adapter = prApprove
        // Kept next to the adapter swap. A freshly set adapter already lays out its items, so this
        // adds no new rows.
        prApprove.notifyDataSetChanged()
        // Each rebuild replaces the SearchTextWatcher with one bound to the new adapter.
        search(prApprove)
    }

    /**
     * Pull-to-refresh: back to rows 1..5 with all paging flags cleared. isFirstLoad = false makes
     * the request show the overlay spinner, and isFromOnRefreh makes its reply replace the current
     * rows.
     */
    override fun onRefresh() {
        pageFromApprover = 1
        pageToApprover = 5
        isFirstLoad = false
        isLastPage = false
        isLoading = false
        isFromOnRefreh = true
        gettingPRPendingApprovals(sessionID, TOKEN)
    }

    override fun onResume() {
        super.onResume()


    }


    /**
     * Kept so the previous watcher can be detached before a new one is attached. Otherwise every
     * adapter rebuild would leave another watcher on the shared activity search box.
     */
    private var searchWatcher: SearchTextWatcher? = null

    /**
     * Called from settingAdapter, so typing in the search box always reaches the adapter currently
     * in the list.
     */
    private fun search(adapter: PRApproveAdapter) {
        searchWatcher?.let { et_search_name.removeTextChangedListener(it) }
        searchWatcher = SearchTextWatcher(
                adapter
            )
        et_search_name.addTextChangedListener(searchWatcher)
    }

    /**
     * Local error dialog with a single OK button and a cancel button. With isSessionExpired, OK
     * leaves for the login screen. Otherwise, like cancel, it just closes and clears both dialog
     * guards.
     */
    private fun showLoginErrorDialog(message: String, isSessionExpired: Boolean) {

        if (activity != null) {
            val dialog = Dialog(requireActivity())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.custome_login_error_dialog)


            val tvErrorText: TextView = dialog.findViewById(R.id.tv_error_text)
            val tvButton_text: TextView = dialog.findViewById(R.id.tv_button_text)
            val mcCreateButton: RelativeLayout = dialog.findViewById(R.id.rl_mc_create_button_)
            val rlCancelBtDialog: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)

            tvErrorText.setText(message)
            tvButton_text.setText("OK")



            mcCreateButton.setOnClickListener {

                // Clears the shared flag before leaving, so the login flow can show dialogs.
                // clearStack starts LoginScreen in a new task with the old back stack cleared, and
                // finish ends the current activity as well.
                if (isSessionExpired) {
                    dialog.dismiss()


                    ConstantValues.isDialogVisible = false


                    val intent = Intent(requireActivity(), LoginScreen::class.java)
                    intent.clearStack()
                    requireActivity().startActivity(intent)
                    requireActivity().finish()
                } else {
                    // A plain error: closing it re-enables both this fragment's dialogs and
                    // dialogs elsewhere in the app.
                    dialog.dismiss()


                    detailsClick = false
                    ConstantValues.isDialogVisible = false
                }
            }
            // Cancel never goes to login, even for an expired session. It only closes the dialog
            // and clears both guards.
            rlCancelBtDialog.setOnClickListener {

                dialog.dismiss()



                detailsClick=false
                ConstantValues.isDialogVisible = false


            }

            // Not cancelable, so the back key cannot close the dialog without running one of the
            // button handlers that reset the guards.
            dialog.setCancelable(false)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
            // There are two gates. detailsClick limits this fragment to one such dialog, and the
            // shared ConstantValues.isDialogVisible blocks a second dialog app-wide while one is
            // up. detailsClick is set true only when the dialog is shown, and either of its
            // buttons resets it.
            if (detailsClick.not() && ConstantValues.isDialogVisible == false) {
                dialog.show()


                ConstantValues.isDialogVisible = true

                detailsClick = true
            }
        }
    }

    // Starts the target activity in a new task and clears the existing back stack
    fun Intent.clearStack() {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

    /**
     * Posts the PR number to the attachments endpoint, then opens the details dialog for the
     * chosen item. A 200/201 reply passes the parsed attachment list, and any other status passes
     * an empty list. A network error, or a reply without StatusCode, only hides the progress views
     * and opens nothing.
     */
    fun fetchPOAttachment(
        prDate: String,
        prTime: String,
        status: String,
        prNumber: String,
        items: PRPendingApprovalsModel.Results,
        materialItemPosition: Int
    ) {
        try {
            // The overlay and refresh indicator stay up until the attachment reply or error
            // arrives.
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_approve.setRefreshing(true)
            val url: String = APIURLS.PRAttachments
            val jsonObjReq: JsonObjectRequest = object :
                JsonObjectRequest(
                    Method.POST, url,
                    null,
                    Response.Listener { response ->
                        // Handle response
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                        swipe_container_pr_approve.setRefreshing(false)

                        if (response !== null && response.toString().contains("StatusCode")) {
                            val object1: JSONObject = JSONObject(response.toString())
                            val statusCode = object1.get("StatusCode")
                            if (statusCode != null) {
                                // when compares the boxed JSON value by equality, so integer 200
                                // or 201 take the first branch and anything else, including a
                                // numeric string, takes the else branch.
                                when (statusCode) {
                                    200, 201 -> {
                                        var model =
                                            Gson().fromJson(
                                                response.toString(),
                                                POAttachmentsModel.Base::class.java
                                            )
                                                ?.result?.d?.results
                                        // A 2xx reply that does not parse down to result.d.results
                                        // opens no dialog at all.
                                        if (model != null) {
                                            showDetailsDialog(
                                                items,
                                                materialItemPosition,
                                                prDate,
                                                prTime,
                                                status,
                                                model
                                            )
                                        }
                                    }
                                    else -> {
                                        // An empty list makes showDetailsDialog hide the
                                        // attachments section, so the details still open without
                                        // files.
                                        showDetailsDialog(
                                            items,
                                            materialItemPosition,
                                            prDate,
                                            prTime,
                                            status,
                                            mutableListOf()
                                        )
                                    }
                                }
                            }
                        }
                    },
                    Response.ErrorListener { error ->
                        // Handle error
                        spin_kit.visibility = View.GONE

                        rl_bg.visibility = View.GONE

                        swipe_container_pr_approve.setRefreshing(false)
                    }
                ) {
                    // Same header set as the list request. Here sessionID and TOKEN are the
                    // fragment's fields, because this method has no parameters with those names.
                    override fun getHeaders(): MutableMap<String, String> {
                        val params: MutableMap<String, String> = HashMap()
                        var EAMIL: String = ""
                        if (activity != null) {
                            val accountManager =
                                AccountManager.get(requireContext())
                            var xApiKey: String = ""
                            try {
                                val account = accountManager.getAccountsByType("com.obridex.sam")[0]
                                // Getting User data
                                xApiKey =
                                    accountManager.getUserData(account, ConstantValues.xapiKey)
                                try {
                                    EAMIL = accountManager.getUserData(account, ConstantValues.EAMIL)
                                } catch (ex: Exception) {
                                }
                            } catch (e: Exception) {
                            }
                            params["X-AppApiKey"] = xApiKey.toString()
                            params["SessionID"] = sessionID.toString()
                            params["x-csrf-token"] = TOKEN
                            params[ConstantValues.Email] = EAMIL

                        }
                        return params
                    }

                    // Body is {"UserName":…, "ReqNo":…}. The PR number is passed exactly as the
                    // caller gave it.
                    override fun getBody(): ByteArray {
                        var json = org.json.JSONObject()
                        if (activity != null) {
                            var userName =
                                Prefs.getStringPref(sharedPreferences, Prefs.Username).toString()
                            try {
                                json.put("UserName", userName.toString())
                                json.put("ReqNo", prNumber)


                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        val requestBody = json.toString()
                        return requestBody.toByteArray()
                    }
                }
            jsonObjReq.retryPolicy =
                DefaultRetryPolicy(100000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            // requireContext throws when the fragment is detached. The surrounding catch only
            // prints the trace and leaves the overlay showing.
            AppSingleton.getInstance(requireContext())
                ?.addToRequestQueue(
                    jsonObjReq
                );


        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Fills the item-details popup for one PR line, chosen by materialItemPosition within
     * prItem.listOfPRItems. It sets up the attachments strip and sub-item list, and formats dates,
     * codes and header values. It derives a coloured overall status and paints a four-step
     * approval timeline from status2, status3 and status4. The popup takes 90% of the screen width
     * and 80% of its height, and opens only while detailsClick is false.
     */
    private fun showDetailsDialog(
        prItem: PRPendingApprovalsModel.Results,
        materialItemPosition: Int,
        prDate: String?,
        prTime: String,
        status: String,
        attachments: List<POAttachmentsModel.Results>?
    ) {

        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val themeBoolean: Boolean = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custome_layout_popup_pr_history_item)

        //initialization of dialog
        var tv_status: TextView = dialog.findViewById(R.id.tv_status)
        var view_status: View = dialog.findViewById(R.id.view_status)
        var tv_date: TextView = dialog.findViewById(R.id.tv_date)
        var tv_i_note: TextView = dialog.findViewById(R.id.tv_heater_note)
        var tv_time: TextView = dialog.findViewById(R.id.tv_time)
        var tv_pr_no: TextView = dialog.findViewById(R.id.tv_pr_no)
        var tv_price: TextView = dialog.findViewById(R.id.tv_price)
        var tv_short_text: TextView = dialog.findViewById(R.id.tv_short_text)
        var tv_doc_type: TextView = dialog.findViewById(R.id.tv_doc_type)
        var tv_item_category: TextView = dialog.findViewById(R.id.tv_item_category)
        var tv_uom: TextView = dialog.findViewById(R.id.tv_uom)
        var tv_plant_no: TextView = dialog.findViewById(R.id.tv_plant_no)
        var tv_pr_org: TextView = dialog.findViewById(R.id.tv_pr_organization)
        var tv_material_group: TextView = dialog.findViewById(R.id.tv_material_group)
        var tv_quantity: TextView = dialog.findViewById(R.id.tv_quantity)
        var tv_quantity_unit_price: TextView = dialog.findViewById(R.id.tv_quantity_unit_price)
        var tv_finance: TextView = dialog.findViewById(R.id.tv_finance)
        var tv_line_manager: TextView = dialog.findViewById(R.id.tv_line_manager)
        var tv_procurement_manager: TextView = dialog.findViewById(R.id.tv_procurement_manager)
        var tv_1_d: TextView = dialog.findViewById(R.id.tv_1_d)
        var tv_2_d: TextView = dialog.findViewById(R.id.tv_2_d)
        var tv_3_d: TextView = dialog.findViewById(R.id.tv_3_d)
        var tv_4_d: TextView = dialog.findViewById(R.id.tv_4_d)
        var tv_ac_assignment_category: TextView =
            dialog.findViewById(R.id.tv_ac_assignment_category)


        var rl_cancel_bt_dialog: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)
        var view_bg_created: View = dialog.findViewById(R.id.view_bg_created)
        var rl_cicrcle_created: RelativeLayout = dialog.findViewById(R.id.rl_circle_created)
        var iv_created: ImageView = dialog.findViewById(R.id.iv_created)

        var view_bg_finance: View = dialog.findViewById(R.id.view_bg_finance)
        var rl_cicrcle_finance: RelativeLayout = dialog.findViewById(R.id.rl_circle_finance)
        var ll_unit_price: LinearLayout = dialog.findViewById(R.id.ll_unit_price)
        var iv_finance: ImageView = dialog.findViewById(R.id.iv_finance)
        var iv_close_finance: ImageView = dialog.findViewById(R.id.iv_finance_c)

        var tv_cost_center_and_gl_acc: TextView = dialog.findViewById(R.id.tv_cost_center_and_gl_acc)
        var tv_gl_acc: TextView = dialog.findViewById(R.id.tv_gl_acc)



        var view_bg_line_manager: View = dialog.findViewById(R.id.view_bg_line_manager)
        var rl_cicrcle_line_manager: RelativeLayout = dialog.findViewById(R.id.rl_circle_line_manager)
        var iv_line_manager: ImageView = dialog.findViewById(R.id.iv_line_manager)
        var iv_close_line_manager: ImageView = dialog.findViewById(R.id.iv_line_manager_c)

        var view_bg_pr_manager: View = dialog.findViewById(R.id.view_bg_pr_manager)
        var rl_cicrcle_pr_manager: RelativeLayout = dialog.findViewById(R.id.rl_circle_pr_manager)
        var iv_pr_manager: ImageView = dialog.findViewById(R.id.iv_pr_manager)
        var iv_close_pr_manager: ImageView = dialog.findViewById(R.id.iv_pr_manager_c)

        var ll_uom: LinearLayout = dialog.findViewById(R.id.ll_uom)
        var ll_cs: LinearLayout = dialog.findViewById(R.id.ll_cs)
        var ll_gl_ac: LinearLayout = dialog.findViewById(R.id.ll_gl_ac)
        var ll_qty: LinearLayout = dialog.findViewById(R.id.ll_qty)
        val progressStatus = dialog.findViewById<LinearLayout>(R.id.progress_status)
        // The approval-progress section is always shown in this popup.
        progressStatus.visibility = View.VISIBLE
        var ll_attachments = dialog.findViewById<LinearLayout>(R.id.ll_attachments)
        var rc_attachments = dialog.findViewById<RecyclerView>(R.id.rc_attachments)
        rc_attachments.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        // A non-null empty list hides the attachments strip. A null list keeps it visible with a
        // null adapter, so it shows nothing. A non-empty list gets an adapter whose clicks go back
        // to this fragment.
        if (attachments != null && attachments.isEmpty()) {
            ll_attachments.visibility = View.GONE
        } else {
            if (activity != null) {
                val adapters = attachments?.let {
                    AttachedFilsListAdapter(
                        requireActivity(),
                        it,
                        PRApproveAttachmentClick(attachments, this)
                    )
                }
                rc_attachments.setAdapter(adapters)
            }
        }

        var rc_sub_material_items = dialog.findViewById<RecyclerView>(R.id.rc_sub_material_items)


        val manager: RecyclerView.LayoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )
        val results = prItem.listOfPRItems

        if (results != null) {
            // Sub-items are shown only when the position is inside listOfPRItems. Their adapter
            // takes the plant from the first line, not from the selected one.
            if (results.size > materialItemPosition) {

                rc_sub_material_items.setLayoutManager(manager)
                // Yields null when the selected line has no sub-item results or the first line has
                // no plant. Setting a null adapter leaves the sub-item list empty.
                val adapters = results[materialItemPosition]?.inboxSubItemCollection?.results?.let { subItems ->
                    results[0]?.plant?.let { plantName ->
                        SubItemsDetailsListAdapterApprover(
                            requireActivity(),
                            plantName,
                            subItems
                        )
                    }
                }
                rc_sub_material_items.setAdapter(adapters)

            }

        }

        ///Field Initialization
        val requestedDeliveryDate: String? = results?.get(0)?.relDate2
        val deliveryAddress: String? = results?.get(0)?.relDate3


        val deliveryDate: String? = results?.get(0)?.relDate4

        if (requestedDeliveryDate != null) {
            if (requestedDeliveryDate.isNotEmpty()) {
                tv_2_d.text =
                    ConstantFunctions.parseDateToddMMMYYY(requestedDeliveryDate)
            }

        }
        if (deliveryAddress != null) {
            if (deliveryAddress.isNotEmpty()) {
                tv_3_d.text =
                    ConstantFunctions.parseDateToddMMMYYY(deliveryAddress)
            }

        }

        if (deliveryDate != null) {
            if (deliveryDate.isNotEmpty()) {
                tv_4_d.text =
                    ConstantFunctions.parseDateToddMMMYYY(deliveryDate)
            }

        }


        // A missing PR date becomes an empty string and is shown blank. Only a non-empty value
        // goes through the dd MMM yyyy style formatter.
        var filterDate = prDate ?: ""
        if (filterDate.isNotEmpty()) {
            filterDate = ConstantFunctions.parseDateToddMMMYYY(filterDate)
        }
        var prNumber: String? = prItem.prNumber
        // These get calls index listOfPRItems directly, so materialItemPosition must be inside
        // that list. Only the sub-item block above checks the bound.
        var plant: String? = results?.get(materialItemPosition)?.plant
        val price: String? = results?.get(materialItemPosition)?.price
        val totalPrice: String? = results?.get(materialItemPosition)?.totalPrice

        if (prNumber !== null && prNumber.isNotEmpty()) {
            prNumber = ConstantFunctions.removeLeadingZeros(prNumber)
        }
        if (plant !== null && plant.isNotEmpty()) {
            plant = ConstantFunctions.removeLeadingZeros(plant)
        }
        // Three document-type codes are swapped for readable labels, and any other code is shown
        // as received. The service code also hides the unit, cost-centre, GL account, quantity and
        // unit-price rows, since those do not apply to a service line.
        var docType = prItem.documentType ?: ""
        if (docType == "ZSER") {
            ll_uom.visibility = View.GONE
            ll_cs.visibility = View.GONE
            ll_gl_ac.visibility = View.GONE
            ll_qty.visibility = View.GONE
            ll_unit_price.visibility = View.GONE
            docType = "Service"
        }
        if (docType == "ZSTD") {
            docType = "Consumption"
        }
        if (docType == "ZAST") {

            docType = "Asset"
        }
        // One specific plant code is replaced by a fixed display label. Any other plant is shown
        // as received after leading-zero removal, and a missing plant is shown blank.
        if (plant != null) {
            if (plant == "1100") {
                plant = "Example Holdings"
            }

        } else {

            plant = ""
        }


        // This status text is a fallback. The approver checks below overwrite it whenever any
        // stage matches.
        tv_status.setText(status)
        tv_quantity_unit_price.setText(price)
        tv_price.setText(totalPrice)
        tv_pr_no.setText(prNumber)
        tv_date.setText(filterDate)
        tv_time.setText(prTime)

        var headerNote = results?.get(materialItemPosition)?.headerText
        tv_i_note.setText(headerNote)

        // set document type on dialog layout
        tv_doc_type.setText(docType)


        val material_group = results?.get(materialItemPosition)?.matGrp
        tv_material_group.setText(material_group)

        val purOrg = results?.get(materialItemPosition)?.purOrg
        tv_pr_org.setText(purOrg)

        val quantity = results?.get(materialItemPosition)?.quantity
        tv_quantity.setText(quantity)

        val itemCategoryType = prItem.itemCategory
        tv_item_category.setText(itemCategoryType)

        tv_plant_no.setText(plant)


        val unit = results?.get(materialItemPosition)?.unit
        tv_uom.setText(unit)

        val acAssignmentCategory = prItem.acctAssignCategory
        tv_ac_assignment_category.setText(acAssignmentCategory)


        val shortText = results?.get(materialItemPosition)?.shortText
        tv_short_text.setText(shortText)
        val glAcc = results?.get(materialItemPosition)?.glAccount
        tv_gl_acc.setText(glAcc)


        val costCentre = results?.get(materialItemPosition)?.costCentre
        tv_cost_center_and_gl_acc.setText(costCentre)


        // status2, status3 and status4 drive the status label and the timeline below. status5 is
        // read but not used in this method.
        val line_manager = prItem.status2
        val finance = prItem.status3
        val procurement_manager = prItem.status4
        val pr_manager = prItem.status5


        // Overall status, compared case-insensitively, with Pending taking priority over Rejected
        // and Rejected over Approved. Example: status2 "Released" and status3 "Current Approver"
        // gives orange "Pending". If no stage matches any of the three words, the caller's status
        // text and its default colour remain.
        if (line_manager.equals("CURRENT APPROVER", true) ||
            finance.equals("CURRENT APPROVER", true) ||
            procurement_manager.equals("CURRENT APPROVER", true)
        )
        {
            tv_status.setText("Pending")
            tv_status.setTextColor(
                ContextCompat.getColor(
                    requireActivity()!!,
                    R.color.home_orange
                )
            )
            view_status.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity()!!,
                    R.color.home_orange
                )
            )

        } else {
            if (line_manager.equals("REJECTED", true) ||
                finance.equals("REJECTED", true) ||
                procurement_manager.equals("REJECTED", true)
            ) {
                tv_status.setText("Rejected")
                tv_status.setTextColor(
                    ContextCompat.getColor(
                        requireActivity()!!,
                        R.color.home_red_2
                    )
                )
                view_status.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity()!!,
                        R.color.home_red_2
                    )
                )

            } else {
                if (line_manager.equals("RELEASED", true) ||
                    finance.equals("RELEASED", true) ||
                    procurement_manager.equals("RELEASED", true)
                ) {
                    tv_status.setText("Approved")
                    tv_status.setTextColor(
                        ContextCompat.getColor(
                            requireActivity()!!,
                            R.color.home_green
                        )
                    )
                    view_status.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireActivity()!!,
                            R.color.home_green
                        )
                    )

                }
            }
        }


        // The timeline checks are case-sensitive and stop at the first match, in the order
        // status2, status3, status4. status2 paints the views with finance ids, status3 the
        // line-manager ids, and status4 the pr-manager ids, and the first "created" step is always
        // blue. Example: status2 "RELEASED" and status3 "CURRENT APPROVER" give created and
        // finance blue with ticks, and the last two steps grey and outlined.
        if (line_manager == "CURRENT APPROVER") {
            rl_cicrcle_created.setBackgroundResource(R.drawable.circle_blue)
            iv_created.visibility = View.VISIBLE

            view_bg_created.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_blue
                )
            )

            rl_cicrcle_finance.setBackgroundResource(R.drawable.circle_with_boundry)
            iv_finance.visibility = View.GONE

            view_bg_finance.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.hintColor
                )
            )
            rl_cicrcle_line_manager.setBackgroundResource(R.drawable.circle_with_boundry)
            iv_line_manager.visibility = View.GONE

            view_bg_line_manager.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.hintColor
                )
            )


            rl_cicrcle_pr_manager.setBackgroundResource(R.drawable.circle_with_boundry)
            iv_pr_manager.visibility = View.GONE

            view_bg_pr_manager.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.hintColor
                )
            )
        } else {

            // status2 rejected: the second step turns red with a close icon, and its date and
            // caption text turn red. The steps after it stay grey.
            if (line_manager == "REJECTED") {
                rl_cicrcle_created.setBackgroundResource(R.drawable.circle_blue)
                iv_created.visibility = View.VISIBLE

                view_bg_created.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_blue
                    )
                )

                rl_cicrcle_finance.setBackgroundResource(R.drawable.circle_red)
                iv_finance.visibility = View.GONE
                iv_close_finance.visibility = View.VISIBLE
                tv_2_d.setTextColor(ContextCompat.getColor(requireActivity()!!, R.color.home_red_2))
                tv_finance.setTextColor(
                    ContextCompat.getColor(
                        requireActivity()!!,
                        R.color.home_red_2
                    )
                )
                view_bg_finance.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.hintColor
                    )
                )

                rl_cicrcle_line_manager.setBackgroundResource(R.drawable.circle_with_boundry)
                iv_line_manager.visibility = View.GONE

                view_bg_line_manager.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.hintColor
                    )
                )


                rl_cicrcle_pr_manager.setBackgroundResource(R.drawable.circle_with_boundry)
                iv_pr_manager.visibility = View.GONE

                view_bg_pr_manager.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.hintColor
                    )
                )


            } else {

                // status3 is the current approver: the first two steps are complete (blue with
                // ticks), and the line-manager and pr-manager steps are still open.
                if (finance == "CURRENT APPROVER") {
                    rl_cicrcle_created.setBackgroundResource(R.drawable.circle_blue)
                    iv_created.visibility = View.VISIBLE

                    view_bg_created.setBackgroundColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.home_blue
                        )
                    )

                    rl_cicrcle_finance.setBackgroundResource(R.drawable.circle_blue)
                    iv_finance.visibility = View.VISIBLE

                    view_bg_finance.setBackgroundColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.home_blue
                        )
                    )
                    rl_cicrcle_line_manager.setBackgroundResource(R.drawable.circle_with_boundry)
                    iv_line_manager.visibility = View.GONE

                    view_bg_line_manager.setBackgroundColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.hintColor
                        )
                    )


                    rl_cicrcle_pr_manager.setBackgroundResource(R.drawable.circle_with_boundry)
                    iv_pr_manager.visibility = View.GONE

                    view_bg_pr_manager.setBackgroundColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.hintColor
                        )
                    )

                } else {

                    // status3 rejected: the line-manager step turns red with a close icon, and its
                    // date and caption text turn red. The first two steps show as complete.
                    if (finance == "REJECTED") {
                        rl_cicrcle_created.setBackgroundResource(R.drawable.circle_blue)
                        iv_created.visibility = View.VISIBLE

                        view_bg_created.setBackgroundColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.home_blue
                            )
                        )

                        rl_cicrcle_finance.setBackgroundResource(R.drawable.circle_blue)
                        iv_finance.visibility = View.VISIBLE

                        view_bg_finance.setBackgroundColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.home_blue
                            )
                        )

                        rl_cicrcle_line_manager.setBackgroundResource(R.drawable.circle_red)
                        iv_line_manager.visibility = View.GONE
                        iv_close_line_manager.visibility = View.VISIBLE
                        tv_3_d.setTextColor(
                            ContextCompat.getColor(
                                requireActivity()!!,
                                R.color.home_red_2
                            )
                        )

                        tv_line_manager.setTextColor(
                            ContextCompat.getColor(
                                requireActivity()!!,
                                R.color.home_red_2
                            )
                        )
                        view_bg_line_manager.setBackgroundColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.hintColor
                            )
                        )


                        rl_cicrcle_pr_manager.setBackgroundResource(R.drawable.circle_with_boundry)
                        iv_pr_manager.visibility = View.GONE

                        view_bg_pr_manager.setBackgroundColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.hintColor
                            )
                        )


                    } else {


                        // status4 is the current approver: three steps are complete. The last
                        // circle is still outlined, but its connector is already painted blue.
                        if (procurement_manager == "CURRENT APPROVER") {
                            rl_cicrcle_created.setBackgroundResource(R.drawable.circle_blue)
                            iv_created.visibility = View.VISIBLE

                            view_bg_created.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.home_blue
                                )
                            )

                            rl_cicrcle_finance.setBackgroundResource(R.drawable.circle_blue)
                            iv_finance.visibility = View.VISIBLE

                            view_bg_finance.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.home_blue
                                )
                            )
                            rl_cicrcle_line_manager.setBackgroundResource(R.drawable.circle_blue)
                            iv_line_manager.visibility = View.VISIBLE

                            view_bg_line_manager.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.home_blue
                                )
                            )


                            rl_cicrcle_pr_manager.setBackgroundResource(R.drawable.circle_with_boundry)
                            iv_pr_manager.visibility = View.GONE

                            view_bg_pr_manager.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.home_blue
                                )
                            )


                        } else {

                            // status4 rejected: the last step turns red with a close icon, and its
                            // date and caption text turn red. The three earlier steps show as
                            // complete.
                            if (procurement_manager == "REJECTED") {
                                rl_cicrcle_created.setBackgroundResource(R.drawable.circle_blue)
                                iv_created.visibility = View.VISIBLE

                                view_bg_created.setBackgroundColor(
                                    ContextCompat.getColor(
                                        requireActivity(),
                                        R.color.home_blue
                                    )
                                )

                                rl_cicrcle_finance.setBackgroundResource(R.drawable.circle_blue)
                                iv_finance.visibility = View.VISIBLE

                                view_bg_finance.setBackgroundColor(
                                    ContextCompat.getColor(
                                        requireActivity(),
                                        R.color.home_blue
                                    )
                                )

                                rl_cicrcle_line_manager.setBackgroundResource(R.drawable.circle_blue)
                                iv_line_manager.visibility = View.VISIBLE

                                view_bg_line_manager.setBackgroundColor(
                                    ContextCompat.getColor(
                                        requireActivity(),
                                        R.color.home_blue
                                    )
                                )


                                rl_cicrcle_pr_manager.setBackgroundResource(R.drawable.circle_red)
                                iv_pr_manager.visibility = View.GONE
                                iv_close_pr_manager.visibility = View.VISIBLE
                                tv_4_d.setTextColor(
                                    ContextCompat.getColor(
                                        requireActivity()!!,
                                        R.color.home_red_2
                                    )
                                )

                                tv_procurement_manager.setTextColor(
                                    ContextCompat.getColor(
                                        requireActivity()!!,
                                        R.color.home_red_2
                                    )
                                )
                                view_bg_pr_manager.setBackgroundColor(
                                    ContextCompat.getColor(
                                        requireActivity(),
                                        R.color.home_blue
                                    )
                                )




                            } else {


                                // Reached when no stage matches these exact upper-case words, for
                                // example all three "RELEASED". Every step is then painted as
                                // complete. Lower-case values also land here, even when the
                                // case-insensitive check above made the label Pending or Rejected.
                                rl_cicrcle_created.setBackgroundResource(R.drawable.circle_blue)
                                iv_created.visibility = View.VISIBLE

                                view_bg_created.setBackgroundColor(
                                    ContextCompat.getColor(
                                        requireActivity(),
                                        R.color.home_blue
                                    )
                                )

                                rl_cicrcle_finance.setBackgroundResource(R.drawable.circle_blue)
                                iv_finance.visibility = View.VISIBLE

                                view_bg_finance.setBackgroundColor(
                                    ContextCompat.getColor(
                                        requireActivity(),
                                        R.color.home_blue
                                    )
                                )

                                rl_cicrcle_line_manager.setBackgroundResource(R.drawable.circle_blue)
                                iv_line_manager.visibility = View.VISIBLE

                                view_bg_line_manager.setBackgroundColor(
                                    ContextCompat.getColor(
                                        requireActivity(),
                                        R.color.home_blue
                                    )
                                )


                                rl_cicrcle_pr_manager.setBackgroundResource(R.drawable.circle_blue)
                                iv_pr_manager.visibility = View.VISIBLE

                                view_bg_pr_manager.setBackgroundColor(
                                    ContextCompat.getColor(
                                        requireActivity(),
                                        R.color.home_blue
                                    )
                                )


                            }
                        }
                    }
                }
            }
        }


        //close dialog

        rl_cancel_bt_dialog.setOnClickListener {
            // Closing re-enables the details dialog, which stays blocked until this button is
            // tapped.
            dialog.dismiss()
            detailsClick = false
        }


        // Not cancelable, so the only way out is the close button, which resets detailsClick.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem
        // Example: a 1080×2340 screen gives a 972×1872 dialog.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.80).toInt()
        dialog.window!!.setLayout(width, height)
        // If a details or error dialog already set detailsClick, this one is built but never
        // shown. The flag is set true in either case.
        if (detailsClick.not()) {

            dialog.show()
        }
        detailsClick = true
    }

    /**
     * Sends the approve or reject decision through ApprovePRJsonRequest, which receives every
     * field, the comment, this fragment, the URL and the two callbacks. On 200/201, Action "R"
     * shows the server's StatusMsg and "A" shows a fixed success text. Both then clear the list
     * and reload from the first window. Other statuses show an error dialog only while this
     * fragment's window has focus.
     */
    private fun callingApprovePRRequest(
        prNumber: String,
        wrkIds: String,
        userNames: String,
        taskId: String,
        subject: String,
        ts: String,
        prItem: String,
        price: String,
        material: String,
        plant: String,
        date: String,
        shortText: String,
        Action: String,
        comment: String,
    ) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_approve.setRefreshing(true)

            // The confirmation flow calls this with Action "A" and the comment "Approving PR". The
            // rejection flow calls it with Action "R" and the reason the user typed.
            val url: String = APIURLS.ApprovePR

            val jsonObjReq = ApprovePRJsonRequest(
                prNumber,
                wrkIds,
                userNames,
                taskId,
                subject,
                ts,
                prItem,
                price,
                material,
                plant,
                date,
                shortText,
                Action,
                comment,
                this, url,

                { response ->
                    // Handle response
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE

                    swipe_container_pr_approve.setRefreshing(false)
                    // Replies without StatusCode only clear the progress views, with no message
                    // and no reload.
                    if (response !== null && response.toString().contains("StatusCode")) {
                        val object1: JSONObject = JSONObject(response.toString())
                        val errorMessage = object1.get("ErrorMessage")
                        val statusCode = object1.get("StatusCode")
                        if (statusCode != null) {
                            when (statusCode) {
                                200, 201 -> {
                                    if (Action == "R") {
                                        ConstantFunctions.showLoginErrorDialog(
                                            object1.getJSONObject("Result")
                                                .getJSONObject("d")
                                                .get("StatusMsg")
                                                .toString(), requireActivity()
                                        )
                                        // Emptying the list sends the next reply down the rebuild
                                        // branch, so a fresh adapter replaces the old rows.
                                        // isFirstLoad = true suppresses the overlay for that
                                        // reload.
                                        resultList.clear()
                                        pageFromApprover = 1
                                        pageToApprover = 5
                                        isFirstLoad = true
                                        gettingPRPendingApprovals(
                                            sessionID,
                                            TOKEN
                                        )
                                    }
                                    if (Action == "A") {
                                        if (activity != null) {
                                            object1.getJSONObject("Result")
                                                .getJSONObject("d")
                                                .get("StatusMsg")
                                            ConstantFunctions.showLoginErrorDialog(
                                                "PR has been approved successfully", requireActivity()
                                            )
                                            // Same reset and reload as for a rejection, run only
                                            // while the fragment still has an activity.
                                            resultList.clear()
                                            pageFromApprover = 1
                                            pageToApprover = 5
                                            isFirstLoad = true
                                            gettingPRPendingApprovals(
                                                sessionID,
                                                TOKEN
                                            )
                                        }
                                    }
                                }
                                else -> {

                                    // Parsed before the focus check, so it is available to both
                                    // the plain ErrorMessage path and the nested-message path
                                    // below.
                                    val errorModel = Gson().fromJson(
                                        response.toString(),
                                        ErrorModel.Base::class.java
                                    )
                                    if (view != null) {

                                        val isFocusDone = (view as ViewGroup).let { viewGroup ->
                                            viewGroup.children.any { it.hasWindowFocus() }
                                        }

                                        // A null Result falls back to the top-level ErrorMessage.
                                        // Otherwise the nested message is shown. Both paths show
                                        // nothing unless this fragment's window has focus.
                                        if (errorModel.result == null) {
                                            if (isFocusDone) {
                                                ConstantFunctions.showLoginErrorDialog(
                                                    errorMessage.toString(), requireActivity()
                                                )
                                            }
                                        } else if (isFocusDone) {


                                            var error = errorModel?.result?.error?.message?.value

                                            if (error != null) {

                                                ConstantFunctions.showLoginErrorDialog(
                                                    error, requireActivity()
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                },
                { error ->
                    // Handle error
                    spin_kit.visibility = View.GONE
                    // A network failure only hides the progress views. The list is not reloaded
                    // and no message is shown.
                    rl_bg.visibility = View.GONE


                    swipe_container_pr_approve.setRefreshing(false)
                }
            )
            jsonObjReq.retryPolicy = DefaultRetryPolicy(
                100000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(requireContext())
                ?.addToRequestQueue(
                    jsonObjReq
                )

        } catch (e: java.lang.Exception) {
            e.printStackTrace()

        }
    }


    /**
     * Confirmation step before a decision. The message text follows Action ("A" approve, "R"
     * reject), and "Yes" either sends the approval at once or opens the rejection-reason dialog.
     * For any other Action, the layout's default message stays and "Yes" only closes the dialog.
     */
    fun dialogAlert(
        PRNumber: String,
        WrkId: String,
        UserName: String,
        TaskId: String,
        Subject: String,
        Timestamp: String,
        PRItem: String,
        Price: String,
        Material: String,
        Plant: String,
        Date: String,
        ShortText: String,
        Action: String,

        ) {

        dialogAR = activity?.let { Dialog(it) }
        dialogAR?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A dark-theme flag in preferences picks the dark or light layout. Both layouts must
        // provide the same view ids, because the lookups below do not depend on the theme.
        val themeBooleans: Boolean = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        if (themeBooleans) {
            dialogAR?.setContentView(R.layout.custom_alert_dialog_dark)
        } else {
            dialogAR?.setContentView(R.layout.custom_alert_dialog)
        }
        val no: RelativeLayout = dialogAR?.findViewById<View>(R.id.rl_no) as RelativeLayout
        val yes: RelativeLayout = dialogAR?.findViewById<View>(R.id.rl_yes) as RelativeLayout
        val rl_cancel_bt_dialog: RelativeLayout =
            dialogAR?.findViewById<View>(R.id.rl_cancel_bt_dialog) as RelativeLayout
        val tv_message: TextView = dialogAR?.findViewById<View>(R.id.iv_message) as TextView
        val iv_logo: ImageView = dialogAR?.findViewById<View>(R.id.iv_logo) as ImageView


        if (Action == "A") {

            tv_message.setText(resources.getString(R.string.do_you_want_to_approve_pr))

        } else {
            if (Action == "R") {

                tv_message.setText(resources.getString(R.string.do_you_want_to_reject_pr))
            }
        }
        yes.setOnClickListener {

            dialogAR?.dismiss()
            // Clears the shared app-wide dialog flag on confirmation, before the request or the
            // reason dialog starts.
            ConstantValues.isDialogVisible = false
            if (Action == "A") {


                callingApprovePRRequest(
                    PRNumber,
                    WrkId,
                    UserName,
                    TaskId,
                    Subject,
                    Timestamp,
                    PRItem,
                    Price,
                    Material,
                    Plant,
                    Date,
                    ShortText,
                    Action,
                    "Approving PR"
                )


            } else {

                if (Action == "R") {
                    reasonOfRejectionDialog(
                        PRNumber,
                        WrkId,
                        UserName,
                        TaskId,
                        Subject,
                        Timestamp,
                        PRItem,
                        Price,
                        Material,
                        Plant,
                        Date,
                        ShortText,
                        Action,
                    )
                }
            }
        }
        no.setOnClickListener {

            dialogAR?.dismiss()


        }
        rl_cancel_bt_dialog.setOnClickListener {

            dialogAR?.dismiss()


        }
        // Unlike the error and details dialogs, this one can be closed with back or an outside
        // tap, since it holds no guard flag that needs resetting.
        dialogAR?.setCancelable(true)
        dialogAR?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialogAR?.window!!.attributes.windowAnimations =
            R.style.DialogAnimationTooDouen
        if (dialogAR?.isShowing!!.not()) {

            dialogAR?.show()
        }

    }


    //Reason dialog for rejction
    private fun reasonOfRejectionDialog(
        PRNumber: String,
        WrkId: String,
        UserName: String,
        TaskId: String,
        Subject: String,
        Timestamp: String,
        PRItem: String,
        Price: String,
        Material: String,
        Plant: String,
        Date: String,
        ShortText: String,
        Action: String,
    ) {
        // Rejection needs a reason. The typed text is sent as the comment with Action "R", and the
        // dark or light layout follows the same preference as dialogAlert.
        val dialog: Dialog? = activity?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val themeBoolean: Boolean = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        if (themeBoolean) {
            dialog?.setContentView(R.layout.custom_dialog_taking_commnets_dark)
        } else {
            dialog?.setContentView(R.layout.custom_dialog_taking_commnets)
        }
        val et_description: EditText = dialog!!.findViewById(R.id.et_description)
        val submit: RelativeLayout = dialog.findViewById(R.id.rl_submit)
        val rlCancelBtDialog: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)
        submit.setOnClickListener {
            val data = et_description.text.toString()
            // Only a zero-length entry is refused, with an inline error on the field, and the
            // dialog stays open. Whitespace passes: "  " has length 2 and is sent.
            if (data.length == 0) {
                et_description.error = resources.getString(R.string.should_not_empty)
            } else {
                dialog.dismiss()
                // The dialog is closed before the request goes out, so the request's overlay
                // spinner is the only progress the user sees.
                callingApprovePRRequest(
                    PRNumber,
                    WrkId,
                    UserName,
                    TaskId,
                    Subject,
                    Timestamp,
                    PRItem,
                    Price,
                    Material,
                    Plant,
                    Date,
                    ShortText,
                    Action, data
                )

            }

        }
        rlCancelBtDialog.setOnClickListener {
            dialog.dismiss()

        }
        // Back or an outside tap closes it without sending anything, the same as the cancel
        // button.
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations =
            R.style.DialogAnimationTooDouen
        dialog.show()

    }


}
