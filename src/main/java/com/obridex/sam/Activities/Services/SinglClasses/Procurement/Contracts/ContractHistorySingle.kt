/*
 * Shows a paged, searchable list of contracts, either those the user created or the approver's
 * history, and opens a detail popup for a tapped contract. onCreate loads the session headers from
 * the account store and the mode from the intent, and swipListLoader then issues the first page
 * request. The scroll listener, swipe refresh and the empty-page retry all call
 * gettingContractHistory again, which posts the current paging bounds and merges each page into
 * resultList before rebuilding the adapter. A row tap goes through fetchCOAttachment, whose reply
 * opens showDetailsDialog with the contract, the chosen line item and its attachments, while
 * server errors raise showLoginErrorDialog, whose session-expired path runs logOut. The fields
 * isLastPage, isFromOnRefreh and detailsClick are shared by these callbacks and decide when loads,
 * list clears and dialogs happen.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.Contracts

import android.accounts.AccountManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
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
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.ContractAdapter.COSubItemsDetailsListAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.ContractAdapter.ContractHistoryAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.AttachedFilsListAdapter
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Interfaces.CustomListItemClickCOHistory
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.Procurement.Contract.ListOfContractsModel
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel
import com.obridex.sam.R
import com.obridex.sam.Screens.LoginScreen
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * The activity extends the drawer base, so its layout is added into the inherited drawerLayout
 * rather than set as the content view. It also receives swipe-to-refresh callbacks itself through
 * onRefresh.
 */
class ContractHistorySingle : BaseActivityForDrawer(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Container whose children are polled for window focus before any error dialog is shown.
     * hasWindowFocus reports on the whole window, so any attached child gives the activity's
     * answer.
     */
    lateinit var rl_main: RelativeLayout
    /**
     * Sent as the X-CSRF-Token header on the list and attachment requests; it stays empty when
     * onCreate finds no account.
     */
    var TOKEN: String = ""
    /**
     * Sent verbatim as the Cookie header on the list and attachment requests; it stays empty when
     * onCreate finds no account.
     */
    var sessionID: String = ""
    /**
     * Full-screen backdrop shown together with spin_kit while a blocking request runs; the
     * response and error callbacks hide it again.
     */
    lateinit var rl_bg: RelativeLayout
    /**
     * Read once in onCreate. The detail popup picks its hint colours from it in every branch
     * except the status4 pending one, which reads the preference afresh.
     */
    var isDarkTheme : Boolean = false
    lateinit var spin_kit: SpinKitView
    var isFirstLoad: Boolean = false
    /**
     * Only the exact value "approver" selects the approver endpoint and the approver paging pair;
     * any other value runs creator mode.
     */
    var approverOrCreator = "creator"
    var isLoading: Boolean = false
    /**
     * Also acts as an in-flight guard: the scroll listener sets it before requesting, and only a
     * non-empty page clears it. An empty page or a failed request leaves it true, so scrolling
     * loads nothing more until onRefresh clears it.
     */
    var isLastPage: Boolean = false
    lateinit var et_search_name: AppCompatEditText
    /**
     * Rows shown so far. Its size decides whether a load shows the blocking spinner and whether a
     * new page goes through the adapter or straight into this list.
     */
    lateinit var resultList: MutableList<ListOfContractsModel.Results>
    lateinit var ll_data_not_found: LinearLayout
    lateinit var ll_api_not_found: LinearLayout
    /**
     * Replaced by a new instance on every settingAdapter call, so code holding an older instance
     * must not expect it to still be attached to the RecyclerView.
     */
    lateinit var contractHistoryAdapter: ContractHistoryAdapter
    /**
     * Shared dialog gate: showDetailsDialog shows its popup only while this is false and then sets
     * it, and showLoginErrorDialog sets it as well. Only the detail popup's close button sets it
     * back to false.
     */
    private var detailsClick = false
    lateinit var rc_proc_pr_history: RecyclerView
    lateinit var swipe_container_pr_history: SwipeRefreshLayout
    lateinit var ll_search: LinearLayout
    /**
     * Footer spinner shown by the scroll listener for page loads after the first; the success
     * callback hides it.
     */
    lateinit var load_more_prg_bar: ProgressBar
    /**
     * Creator paging: pageFrom starts at 0 and moves up by pageTo, the rows a page holds, after
     * each non-empty page, while pageTo stays put. Example: 0/50, then 50/50, then 100/50.
     * onRefresh resets the pair to 0/5.
     */
    var pageFrom = 0
    var pageTo = 50
    /**
     * Approver paging moves both bounds by the window's width after each non-empty page. Example:
     * 1/50 becomes 51/100, then 101/150. onRefresh resets the pair to 1/5.
     */
    var pageFromApprover = 1
    var pageToApprover = 50
    /**
     * Set by onRefresh so that the next successful reply empties resultList before adding its
     * page. The error callback does not reset it, so after a failed refresh the next good reply
     * still clears the list.
     */
    var isFromOnRefreh = false
    /**
     * True when the screen was opened with the "fromNF" extra. In that case the back arrow and
     * home button start HomePageSingle instead of just finishing.
     */
    private var backStack: Boolean = false
    /**
     * Digits-only search text taken from the "title" extra. settingAdapter writes it into the
     * search field after every rebuild when it is not empty.
     */
    var title: String = ""

    /**
     * Sets up the view, reads the session from the account store and the mode from the intent,
     * then starts the first load through swipListLoader.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflater.inflate(R.layout.activity_contract_history_single, null, false)
        // Sets the process-wide default locale to English. This affects every later default-locale
        // formatting call in the app, not only this screen.
        Locale.setDefault(Locale.ENGLISH)
        // The content is inflated without a parent and inserted at index 0 of the inherited
        // DrawerLayout, which treats its first child as the main content, so the drawer panel
        // stays above this screen.
        findViewById<DrawerLayout>(R.id.drawerLayout).addView(contentView, 0)
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, MODE_PRIVATE)
        isDarkTheme = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        // Tablets, as reported by the helper, are held in landscape with sensor rotation between
        // the two landscape sides; all other devices are held in portrait.
        if (ConstantFunctions.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        val am: AccountManager = AccountManager.get(applicationContext)
        try {
            // The first account of this type supplies the session cookie and CSRF token. With no
            // such account, [0] throws, the catch swallows it, and sessionID and TOKEN stay
            // empty.
            var account = am.getAccountsByType("com.obridex.sam")[0];
            // Both values come from the same account. If the second lookup throws, the catch keeps
            // what was already assigned, so sessionID can be set while TOKEN stays empty.
            sessionID = am.getUserData(account, ConstantValues.sessionId)
            TOKEN = am.getUserData(account, ConstantValues.csrfToken)
        } catch (e: Exception) {
        }
        val intent = intent
        // getStringExtra returns null when the extra is absent, and toString turns that into the
        // text "null", so the result is never a null reference.
        approverOrCreator = intent?.getStringExtra("for").toString()
        if(intent.getBooleanExtra("fromNF",false)){
            title= intent.getStringExtra("title").toString()
            // Keeps only the digits of the notification title. For example, "Contract 4600012345
            // approved" becomes "4600012345", which later seeds the search filter.
            title=title.replace(Regex("[^0-9]"),"")
            backStack=true
        }

        rl_main = findViewById(R.id.rl_main)
        rl_bg = findViewById(R.id.rl_bg)
        spin_kit = findViewById(R.id.spin_kit)

        swipe_container_pr_history = findViewById(R.id.swipe_container_pr_history)
        rc_proc_pr_history = findViewById(R.id.rc_proc_pr_history)
        et_search_name = findViewById(R.id.et_search_name)
        ll_data_not_found = findViewById(R.id.ll_data_not_found)
        ll_api_not_found = findViewById(R.id.ll_api_not_found)
        load_more_prg_bar = findViewById(R.id.load_more_prg_bar)
        // Created before the first request is posted, because the response callback and the scroll
        // listener both read it.
        resultList = ArrayList<ListOfContractsModel.Results>()
        // Kept as a local that the scroll listener below captures. The listener casts it back to
        // LinearLayoutManager to read positions.
        var layoutManager: RecyclerView.LayoutManager? = LinearLayoutManager(this,
            RecyclerView.VERTICAL, false)
        rc_proc_pr_history.setLayoutManager(layoutManager)

        // swipListLoader posts the first request to the UI queue, so it runs after onCreate
        // returns and after the remaining listeners below are set.
        swipListLoader()
        onBackArrowClick()
        loadProfilePic()
        onQRLogoClick()
        onBottomMenuClick()
        ConstantFunctions.changeTopBottomColor(this)

        // scroll listner for rc
        rc_proc_pr_history.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Called on every scroll step; only downward movement (dy > 0) can trigger a load.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager = layoutManager as LinearLayoutManager
                val visibleItemCount = linearLayoutManager.childCount
                val totalItemCount = linearLayoutManager.itemCount
                // Example: with 50 rows loaded, first visible position 42 and 8 rows on screen, 42
                // + 8 = 50 reaches itemCount, so a downward scroll requests the next page. The
                // position is -1 on an empty list, which the check below excludes.
                val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                // load the next page once the end of the list is reached
                if (dy > 0 && !isLoading && !isLastPage
                    && visibleItemCount + firstVisibleItemPosition >= totalItemCount
                    && firstVisibleItemPosition >= 0
                ) {
                    // Set before the request so that further scroll events do not queue duplicate
                    // requests while this one is in flight.
                    isLastPage = true
                    load_more_prg_bar.visibility = View.VISIBLE
                    // Uses the paging fields as they stand, already advanced by the previous
                    // non-empty page.
                    gettingContractHistory(sessionID, TOKEN)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * When opened from a notification, the home screen is started with its task cleared and this
     * screen finishes; otherwise finishing simply returns to the caller.
     */
    private fun onBackArrowClick() {
        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener {
            if (backStack) {
                val intent = Intent(this, HomePageSingle::class.java)
                intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                startActivity(intent)
                finish()
            } else {
                finish()
            }
        }
    }

    /**
     * Wires the refresh gesture to onRefresh and triggers the first load with the refresh
     * indicator already spinning.
     */
    private fun swipListLoader() {
        try {
            swipe_container_pr_history.setOnRefreshListener(this)
            swipe_container_pr_history.setColorSchemeResources(
                R.color.home_red_2, R.color.home_orange, R.color.home_green, R.color.home_blue
            );

            // post defers the first load until the layout is queued on the UI thread, so setting
            // isRefreshing takes visible effect.
            swipe_container_pr_history.post {
                swipe_container_pr_history.isRefreshing = true
                ll_data_not_found.visibility = View.GONE;
                gettingContractHistory(sessionID, TOKEN)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests one page of contracts for the current mode and merges it into the list. It is
     * called by the first-load post, the scroll listener and onRefresh, and it calls itself once
     * to retry an empty first creator page. The parameters shadow the fields of the same name and
     * feed the headers; the paging fields are read from the activity when the body is built.
     */
    public fun gettingContractHistory(sessionID: String, TOKEN: String) {
        try {
            // With fewer than six rows, the full-screen spinner and backdrop cover the list;
            // longer lists rely on the footer spinner that the scroll listener shows. Example:
            // after a refresh that loaded 5 rows, the next load still shows the blocking spinner.
            if (resultList.size < 6) {
                spin_kit.visibility = View.VISIBLE
                rl_bg.visibility = View.VISIBLE
                swipe_container_pr_history.isRefreshing = true

            }
            // Creator mode uses ListOfContracts; only the exact mode "approver" switches to the
            // approver history endpoint.
            var url = APIURLS.ListOfContracts
            if (approverOrCreator == "approver")
                url = APIURLS.ListOfContractsApproverHistory

            val getRequest = object : JsonObjectRequest(
                Request.Method.POST, url, null,
                Response.Listener {
                    // The old rows stay visible until this reply arrives. The clear runs before
                    // any status check, so even an error reply empties the list; the flag is reset
                    // right after so later pages append.
                    if (isFromOnRefreh) {
                        resultList.clear()
                    }
                    isFromOnRefreh = false
                    // All loading indicators are hidden first, whatever the reply contains.
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    ll_data_not_found.visibility = View.GONE
                    swipe_container_pr_history.isRefreshing = false;
                    load_more_prg_bar.visibility = View.GONE
                    // Replies without a StatusCode key are ignored beyond hiding the indicators:
                    // no dialog and no list change follow.
                    if (it != null && it.toString() != null && it.toString()
                            .contains("StatusCode")
                    ) {
                        val obj = JSONObject(it.toString())
                        // The substring check runs on the whole serialised reply, so a Timestamp
                        // key anywhere passes it. A reply with StatusCode but no Timestamp is
                        // treated as an expired session.
                        if (obj.toString().contains("Timestamp")) {
                            var errorMsg = obj.get("ErrorMessage")
                            var statusCode = obj.get("StatusCode")
                            var resultObject = obj.get("Result")
                            if (rl_main != null) { // whenever no internet it return so, to prevents dailog show when after returning from background
                                var hasFoucus = false
                                for (child in rl_main.children) {
                                    if (child.hasWindowFocus()) {
                                        hasFoucus = true
                                        break
                                    }
                                }

                                // get returns a numeric code as an Integer, so this equality holds
                                // only for the number 200; a quoted "200" falls into the error
                                // branch.
                                if (statusCode == 200) {
                                    // The reply is parsed a second time into the typed model. Its
                                    // result list holds the page's rows, and a null list skips
                                    // every list update below.
                                    val gson = Gson()
                                    val prList: ListOfContractsModel.Base? =
                                        gson.fromJson(
                                            it.toString(),
                                            ListOfContractsModel.Base::class.java
                                        )
                                    val jsonData = prList?.result
                                    if (jsonData != null) {
                                        if (jsonData.isEmpty()) { // check for if list is empty
                                            // An empty first creator page is retried once from 1.
                                            // In approver mode the body ignores pageFrom, so this
                                            // retry repeats the same approver bounds. The rest of
                                            // this pass still runs and can show the not-found view
                                            // before the retry replies.
                                            if (pageFrom == 0) {
                                                pageFrom = 1
                                                gettingContractHistory(sessionID, TOKEN)
                                            }
                                        } else { // if in-case list is not empty
                                            // Approver mode moves both bounds by the window's
                                            // width. Example: 1/50 becomes 51/100.
                                            if (approverOrCreator == "approver") {
                                                val rows = pageToApprover - pageFromApprover + 1
                                                pageFromApprover += rows
                                                pageToApprover += rows
                                            } else {
                                                // If the retried page starting at 1 returned rows,
                                                // pageFrom goes back to 0 before the step. The next
                                                // request then starts at pageTo, not pageTo + 1.
                                                if (pageFrom == 1) {
                                                    pageFrom = 0
                                                }
                                                pageFrom += pageTo
                                            }
                                            // A non-empty page reopens scroll loading; this is the
                                            // only place where isLastPage goes back to false.
                                            isLastPage = false
                                            isFirstLoad = false
                                        }
                                        // adding data in list
                                        if (resultList.size >= 5) {
                                            // Once five rows are loaded, new pages go through the
                                            // adapter's addItems; shorter lists take the page
                                            // directly into resultList and rebuild the adapter.
                                            // Example: after a refresh page of 5 rows, the next
                                            // page goes to addItems.
                                            contractHistoryAdapter.addItems(jsonData)
                                        } else {
                                            resultList.addAll(jsonData)
                                            settingAdapter(resultList)
                                        }

                                        // getting list size after adding data in list
                                        if (resultList.isEmpty()) {
                                            ll_data_not_found.visibility = View.VISIBLE
                                        } else {
                                            ll_data_not_found.visibility = View.GONE
                                        }
                                        // Every non-null page rebuilds the adapter from
                                        // resultList. This resets the list's scroll position,
                                        // replaces the search watcher, and reapplies the title
                                        // filter.
                                        settingAdapter(resultList) // setting adapter
                                    }
                                } else { // if servers give error
                                    if (rl_main != null) { // whenever no internet it return so, to prevents dailog show when after returning from background
                                        // The dialogs below appear only while this screen's window
                                        // has focus. A reply that lands while another window is in
                                        // front is dropped without any message.
                                        var hasFoucus = false
                                        for (child in rl_main.children) {
                                            if (child.hasWindowFocus()) {
                                                hasFoucus = true
                                                break
                                            }
                                        }
                                        if (hasFoucus) {
                                            // A null or JSON-null Result means there is no
                                            // structured error, so the ErrorMessage text goes to
                                            // the shared helper dialog.
                                            if (resultObject == null || resultObject == JSONObject.NULL) {
                                                if (hasFoucus)
                                                    ConstantFunctions.showLoginErrorDialog(
                                                        errorMsg.toString(),
                                                        this
                                                    )
                                            } else {
                                                // Otherwise the reply is parsed as an ErrorModel,
                                                // and its nested message value decides the outcome.
                                                val gson = Gson()
                                                val prList: ErrorModel.Base? =
                                                    gson.fromJson(
                                                        it.toString(),
                                                        ErrorModel.Base::class.java
                                                    )
                                                if (hasFoucus) {
                                                    // A message containing "No Records Found" only shows
                                                    // the empty view and leaves existing rows in place.
                                                    // Any other message goes to the helper dialog, and a
                                                    // missing message is treated as an expired session.
                                                    if (prList?.result?.error?.message?.value != null) {
                                                        if (prList?.result?.error?.message?.value.toString()
                                                                .contains("No Records Found")
                                                        ) {
                                                            ll_data_not_found.visibility = View.VISIBLE
                                                        } else {
                                                            prList?.result?.error?.message?.value?.let {
                                                                ConstantFunctions.showLoginErrorDialog(it, this)
                                                            }
                                                        }
                                                    } else {
                                                        // Passing true makes the dialog's OK button start
                                                        // logOut.
                                                        showLoginErrorDialog(
                                                            "Session has been expired please login again",
                                                            true
                                                        )
                                                    }
                                                }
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
                },
                Response.ErrorListener { //Failure Callback
                    // Called on network failure or an HTTP status outside 2xx. It hides only the
                    // blocking indicators; the footer spinner, isLastPage and isFromOnRefreh keep
                    // their values.
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_history.isRefreshing = false;
                }) {
                // Values are sent exactly as passed in; an empty string goes out as is when no
                // account was found.
                override fun getHeaders(): MutableMap<String, String> {
                    val params = HashMap<String, String>()
                    params["Cookie"] = sessionID
                    params["X-CSRF-Token"] = TOKEN
                    return params
                }

                // Volley calls getBody when it sends the request, so the paging fields are read at
                // that moment, not when this object was built. The override replaces the null JSON
                // body given to the constructor. Example in creator mode after one 50-row page:
                // {"pageFrom":50,"pageTo":50}.
                override fun getBody(): ByteArray {
                    val obj = JSONObject()
                    if (approverOrCreator == "approver") {
                        obj.put("pageFrom", pageFromApprover)
                        obj.put("pageTo", pageToApprover)
                    } else {
                        obj.put("pageFrom", pageFrom)
                        obj.put("pageTo", pageTo)
                    }
                    return obj.toString().toByteArray()
                }
            }

            // 100-second timeout and zero retries, so a slow or failed page request reaches the
            // error callback once and is not resent.
            getRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )

            // !! throws if the singleton is null. The surrounding catch only prints the stack
            // trace, so no request is sent and the indicators stay as set above.
            AppSingleton.getInstance(this.applicationContext)!!.addToRequestQueue(getRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a fresh adapter over resultList, attaches it, installs a search watcher for it, and
     * reapplies the notification title as a filter.
     */
    private fun settingAdapter(resultList: List<ListOfContractsModel.Results>?) {
        try {
            // The cast requires a mutable list; both callers pass resultList, which is an
            // ArrayList.
            contractHistoryAdapter = ContractHistoryAdapter(
                this,
                resultList as MutableList<ListOfContractsModel.Results>,
                // third param is item click method call. this is defined below
                object : CustomListItemClickCOHistory {
                    override fun onSingleItemClick(
                        view: View, position: Int,
                        prFilterList: List<ListOfContractsModel.Results>,
                        materialItemPosistion: Int
                    ) {
                        // The passed materialItemPosistion is shadowed. The index actually used is
                        // parsed from the tapped row's tv_selected text, and a non-numeric text
                        // throws NumberFormatException.
                        val materialItemPosistion =
                            view.findViewById<TextView>(R.id.tv_selected).text.toString().toInt()
                        // position indexes the filtered list that the adapter hands in. With a
                        // search active, it picks from the visible rows, not from resultList.
                        val coNumber = prFilterList[position]?.cONumber.toString()
                        // fetching attachments of contracts. if server give zero attachments then atachment list layout gone.
                        prFilterList[position]?.let {
                            // The popup is not opened here; fetchCOAttachment opens it once the
                            // attachment reply arrives.
                            fetchCOAttachment(coNumber, it, materialItemPosistion)
                        }
                    }

                    override fun onLongSingleItemClick(v: View?, position: Int) {
                    }
                }
            )

            rc_proc_pr_history.setAdapter(contractHistoryAdapter)
            contractHistoryAdapter.notifyDataSetChanged();
            // Each call replaces the field's TextWatcher with one for this adapter.
            search(contractHistoryAdapter)

            // This runs after search has installed the new watcher, so setText fires that watcher
            // and filters the new adapter. Reversing the two calls would leave the fresh adapter
            // unfiltered.
            if(title.length>0){
                et_search_name.setText(title)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Builds the detail popup for one contract and one of its line items, colours the approval
     * steps by status, and shows it unless detailsClick is already set. It is called only from
     * fetchCOAttachment's reply.
     */
    private fun showDetailsDialog(item: ListOfContractsModel.Results, materialItemPosistion: Int, Attachments: List<POAttachmentsModel.Results>?) {
        val con_purchase = this
        // Each call builds a new Dialog and keeps no reference to it, so only the dialog's own
        // buttons and the back press can dismiss it.
        val dialog = Dialog(con_purchase)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The layout follows the theme preference as read now, while most colour branches below
        // use the isDarkTheme field read in onCreate.
        val darkTheme = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        if(darkTheme){
            dialog.setContentView(R.layout.custome_layout_popup_contract_history_dark)
        }else{
            dialog.setContentView(R.layout.custome_layout_popup_contract_history)
        }

        // The five tv_0n views are tinted with the approval steps below: tv_total_value goes with
        // tv_approval_04, tv_completeness with tv_approval_1, tv_plant_no with tv_approval_2,
        // tv_date with tv_approval_3, and tv_contract_name with tv_approval_4.
        var tv_total_value = dialog.findViewById(R.id.tv_01) as TextView
        var tv_completeness = dialog.findViewById(R.id.tv_02) as TextView
        var tv_plant_no = dialog.findViewById(R.id.tv_03) as TextView
        var tv_date = dialog.findViewById(R.id.tv_04) as TextView
        var tv_contract_name = dialog.findViewById(R.id.tv_05) as TextView
        var tv_status = dialog.findViewById(R.id.tv_status) as TextView
        var view_status = dialog.findViewById(R.id.view_status) as View
        var tv_material = dialog.findViewById(R.id.tv_material) as TextView
        var tv_plant = dialog.findViewById(R.id.tv_plant_no) as TextView
        var tv_contract_start_date = dialog.findViewById(R.id.tv_contract_start_date) as TextView
        var tv_contract_end_date = dialog.findViewById(R.id.tv_contract_end_date) as TextView
        var tv_date_history = dialog.findViewById(R.id.tv_date) as TextView
        var tv_pr_no = dialog.findViewById(R.id.pr_number) as TextView
        var tv_contract_pr_no = dialog.findViewById(R.id.tv_pr_no) as TextView
        var tv_price = dialog.findViewById(R.id.tv_price) as TextView
        var tv_short_text = dialog.findViewById(R.id.tv_short_text) as TextView
        var tv_purchase_organization = dialog.findViewById(R.id.tv_purchase_organization) as TextView
        var tv_purchase_group = dialog.findViewById(R.id.tv_purchasing_group) as TextView
        var tv_company_code = dialog.findViewById(R.id.tv_company_code) as TextView
        var tv_terms_of_payment = dialog.findViewById(R.id.tv_terms_of_payment) as TextView
        var tv_incoterms = dialog.findViewById(R.id.tv_incoterms) as TextView
        var tv_incoterms2 = dialog.findViewById(R.id.tv_incoters_part_2) as TextView
        // supplier details
        var tv_phone = dialog.findViewById(R.id.tv_phone) as TextView
        var tv_supplier_address = dialog.findViewById(R.id.tv_supplier_address) as TextView
        var tv_email = dialog.findViewById(R.id.tv_email_address) as TextView
        var tv_mobile_number = dialog.findViewById(R.id.tv_mobile_phone) as TextView
        var tv_supplier_name = dialog.findViewById(R.id.tv_supplier_name) as TextView

        var iv_info = dialog.findViewById(R.id.iv_info) as ImageView
        //approvers details
        var tv_approval_04 = dialog.findViewById(R.id.tv_approval_1) as TextView
        // Rows follow their view ids: tv_approval_04 and tv_paprover_04 sit in the first row (ids
        // ending _1), tv_approval_1 in the second, and so on up to tv_approval_4 in the fifth.
        var tv_paprover_04 = dialog.findViewById(R.id.tv_status_1) as TextView
        var tv_approval_1 = dialog.findViewById(R.id.tv_approval_2) as TextView
        var tv_paprover_1 = dialog.findViewById(R.id.tv_status_2) as TextView
        var tv_approval_2 = dialog.findViewById(R.id.tv_approval_3) as TextView
        var tv_paprover_2 = dialog.findViewById(R.id.tv_status_3) as TextView
        var tv_approval_3 = dialog.findViewById(R.id.tv_approval_4) as TextView
        var tv_paprover_3 = dialog.findViewById(R.id.tv_status_4) as TextView
        var tv_approval_4 = dialog.findViewById(R.id.tv_approval_5) as TextView
        var tv_paprover_4 = dialog.findViewById(R.id.tv_status_5) as TextView
        var tv_obj_quantity = dialog.findViewById(R.id.tv_quantity) as TextView
        var tv_unit_price = dialog.findViewById(R.id.tv_quantity_unit_price) as TextView

        // Step-row containers. Each is hidden below when its status text is empty, and
        // ll_status_4, the fifth row, is always hidden.
        var ll_status_04 = dialog.findViewById<LinearLayout>(R.id.ll_status_1)
        var ll_status_1 = dialog.findViewById<LinearLayout>(R.id.ll_status_2)
        var ll_status_2 = dialog.findViewById<LinearLayout>(R.id.ll_status_3)
        var ll_status_3 = dialog.findViewById<LinearLayout>(R.id.ll_status_4)
        var ll_status_4 = dialog.findViewById<LinearLayout>(R.id.ll_status_5)

        // Quantity and unit-price rows, hidden when the chosen line item has a non-empty sub-item
        // list.
        var ll_qty = dialog.findViewById<LinearLayout>(R.id.ll_qty)
        var ll_unit_price = dialog.findViewById<LinearLayout>(R.id.ll_unit_price)

        // Per-row date texts. Rows one to four receive relDate2 to relDate5 of the first line
        // item; the fifth row's date is never set.
        var tv_date_04 = dialog.findViewById(R.id.tv_status_1_d) as TextView
        var tv_date_1 = dialog.findViewById(R.id.tv_status_2_d) as TextView
        var tv_date_2 = dialog.findViewById(R.id.tv_status_3_d) as TextView
        var tv_date_3 = dialog.findViewById(R.id.tv_status_4_d) as TextView
        var tv_date_4= dialog.findViewById(R.id.tv_status_5_d) as TextView

        var rl_mc_cancel_dialog_purchase = dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout
        var ll_attachment = dialog.findViewById(R.id.ll_attachment) as LinearLayout
        var rc_attachment = dialog.findViewById(R.id.rc_attachments_ll) as RecyclerView

        //Creating the LayoutManager
        var layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL,
            false
        )
        rc_attachment.setLayoutManager(layoutManager);
        // An empty list hides the attachment strip. A null list leaves the strip visible with no
        // adapter, because let returns null.
        if(Attachments?.isEmpty() == true){
            ll_attachment.visibility=View.GONE
        }else{
            // The adapter and its click listener both receive the same attachment list.
            val attachedFilsListAdapter = Attachments?.let {
                AttachedFilsListAdapter(this,
                        it,
                        ContractHistoryAttachmentClickListener(it, this)
                )
            }
            rc_attachment.adapter = attachedFilsListAdapter
        }

        // Vertical list of the chosen line item's sub-items; its layout manager and adapter are
        // attached only when the index is in range.
        var rc_details= dialog.findViewById(R.id.rc_sub_material_items) as RecyclerView

        //Creating the LayoutManager
        var rc_layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )

        // Requires listOfPOItems to be non-null, since !! throws otherwise. With an index at or
        // beyond its size, the sub-item list gets no adapter and the material fields below stay
        // empty.
        if(item.listOfPOItems?.size!! > materialItemPosistion){
            rc_details.setLayoutManager(rc_layoutManager); // this method call is required only for vertical recycler view.
            // Quantity and unit price are hidden only when the item has a non-empty sub-item list;
            // a missing collection keeps them visible.
            if((item.listOfPOItems?.get(materialItemPosistion)?.cOSubItemCollection?.results?.isEmpty() == false)){
                ll_qty.visibility=View.GONE
                ll_unit_price.visibility=View.GONE
            }
            val coSubItemsDetailsListAdapter =
                item.listOfPOItems?.get(materialItemPosistion)?.cOSubItemCollection?.results?.let {
                    COSubItemsDetailsListAdapter(this,
                        it
                    )
                }
            rc_details.adapter = coSubItemsDetailsListAdapter
        }

        // assigning values
        var date = item.date
        // A null or empty date shows as an empty string; any other value goes through the helper's
        // date formatter.
        if (date.isNullOrEmpty()) {
            date = ""
        }
        else {
            date = date?.let { ConstantFunctions.parseDateToddMMMYYY(it) }
        }

        // The CO, PR, material and plant numbers are shown after the helper strips leading zeros.
        // Material and plant come from the chosen line item and stay empty when the index is out
        // of range.
        var tempCONo = item.cONumber
        var tempPrNo = item.pRNumber
        var tempMatNo = ""
        var tempPlantNo = ""

        if(item.listOfPOItems?.size!! > materialItemPosistion){
            tempMatNo = item.listOfPOItems?.get(materialItemPosistion)?.material.toString()
            tempPlantNo = item.listOfPOItems?.get(materialItemPosistion)?.plant.toString()
        }

        if (tempCONo != null && tempCONo.isNotEmpty()) {
            tempCONo = ConstantFunctions.removeLeadingZeros(tempCONo)
        }
        if (tempPrNo != null && tempPrNo.isNotEmpty()) {
            tempPrNo = ConstantFunctions.removeLeadingZeros(tempPrNo)
        }
        if (tempMatNo.isNotEmpty()) {
            tempMatNo = ConstantFunctions.removeLeadingZeros(tempMatNo)
        }
        if (tempPlantNo.isNotEmpty()) {
            tempPlantNo = ConstantFunctions.removeLeadingZeros(tempPlantNo)
        }

        // Validity start and end dates are formatted the same way; a null or empty value shows as
        // blank.
        var ap_pending_date: String = item?.vALStart ?: ""
        if(ap_pending_date.isNullOrEmpty()){
            ap_pending_date=""
        }else{
            ap_pending_date = ConstantFunctions.parseDateToddMMMYYY(item?.vALStart ?: "")
        }
        var app_date: String = item?.vALEnd ?: ""
        if(app_date.isNullOrEmpty()){
            app_date=""
        }else{
            app_date = ConstantFunctions.parseDateToddMMMYYY(item?.vALEnd ?: "")
        }
        tv_contract_start_date.text=ap_pending_date
        tv_contract_end_date.text=app_date

        tv_contract_pr_no.text= tempCONo
        tv_pr_no.text=tempPrNo
        tv_material.text= tempMatNo
        tv_plant.text=tempPlantNo
        tv_date_history.text=date
        tv_supplier_name.text=item.supplier

        // This raw status text is replaced below by Pending, REJECTED or APPROVED, depending on
        // which branch matches.
        tv_status.text=item.status

        // Step rows one to four show progress2..5 with status2..5. The fifth row repeats progress5
        // and status5 and is hidden anyway.
        tv_approval_04.text=item.progress2
        tv_paprover_04.text=item.status2
        tv_approval_1.text=item.progress3
        tv_paprover_1.text=item.status3
        tv_approval_2.text=item.progress4
        tv_paprover_2.text=item.status4
        tv_approval_3.text=item.progress5
        tv_paprover_3.text=item.status5
        tv_approval_4.text=item.progress5
        tv_paprover_4.text=item.status5

        /*
        getting sub material details
         */
        val listOfPOItems = item.listOfPOItems
        // Price and party details come from the chosen line item. The block is skipped when the
        // index is out of range, which leaves those views empty.
        if (listOfPOItems != null && listOfPOItems.size > materialItemPosistion) {
            var totalPrice = item.listOfPOItems?.get(materialItemPosistion)?.totalPrice ?: ""
            if (totalPrice.isNullOrEmpty()) {
                totalPrice = ""
            }
            var currency = item.listOfPOItems?.get(materialItemPosistion)?.currency
            if(currency.isNullOrEmpty()){
                // A missing currency defaults to AED. Example: totalPrice "1500.00" with no
                // currency shows "1500.00 AED", while a missing total shows " AED" with a leading
                // space.
                currency="AED"
            }
            tv_price.text = "$totalPrice $currency"
            tv_short_text.text = item.listOfPOItems?.get(materialItemPosistion)?.shortText
            tv_purchase_organization.text =
                (item.listOfPOItems?.get(materialItemPosistion)?.purOrg)
            tv_purchase_group.text=(item.listOfPOItems?.get(materialItemPosistion)?.purGrp)
            tv_company_code.text=(item.listOfPOItems?.get(materialItemPosistion)?.coCode)
            tv_terms_of_payment.text=(item.listOfPOItems?.get(materialItemPosistion)?.pOPayTerms)
            tv_incoterms.text=(item.listOfPOItems?.get(materialItemPosistion)?.incoterm1)
            tv_incoterms2.text=(item.listOfPOItems?.get(materialItemPosistion)?.incoterm2)

            // supplier details
            tv_supplier_address.text = item.listOfPOItems?.get(materialItemPosistion)?.address
            tv_email.text = item.listOfPOItems?.get(materialItemPosistion)?.eMail
            tv_phone.text = item.listOfPOItems?.get(materialItemPosistion)?.phone
            tv_mobile_number.text = item.listOfPOItems?.get(materialItemPosistion)?.mobile

            tv_obj_quantity.text =  item.listOfPOItems?.get(materialItemPosistion)?.quantity
            // The unit price uses the same currency as the total, so it also falls back to AED.
            var price =  item.listOfPOItems?.get(materialItemPosistion)?.price
            if(price == null || price.isNullOrEmpty()){
                price=""
            }
            tv_unit_price.text =  "$price $currency"
        }

        // Approval dates always come from the first line item, whichever item was tapped; reading
        // index 0 throws on an empty list.
        var p_tv_03 = item.listOfPOItems?.get(0)?.relDate2
        var a_tv_04 = item.listOfPOItems?.get(0)?.relDate3
        var a_tv_1 = item.listOfPOItems?.get(0)?.relDate4
        var a_tv_2 = item.listOfPOItems?.get(0)?.relDate5
        var a_tv_3 = item.listOfPOItems?.get(0)?.rejectDate

        // A date is written only when present, so an empty date leaves the layout's default text.
        if (!p_tv_03.isNullOrEmpty()) {
            tv_date_04.text = ConstantFunctions.parseDateToddMMMYYY(p_tv_03)
        }
        if (!a_tv_04.isNullOrEmpty()) {
            tv_date_1.text = ConstantFunctions.parseDateToddMMMYYY(a_tv_04)
        }
        if (!a_tv_1.isNullOrEmpty()) {
            tv_date_2.text = ConstantFunctions.parseDateToddMMMYYY(a_tv_1)
        }
        if (!a_tv_2.isNullOrEmpty()) {
            tv_date_3.text = ConstantFunctions.parseDateToddMMMYYY(a_tv_2)
        }

        // The first row is hidden when either status or status2 is empty; status3 to status5
        // control rows two to four.
        if (item.status?.isEmpty() == true) {
            ll_status_04.visibility = View.GONE
        }
        if (item.status2?.isEmpty() == true) {
            ll_status_04.visibility = View.GONE
        }
        if (item.status3?.isEmpty() == true) {
            ll_status_1.visibility = View.GONE
        }
        if (item.status4?.isEmpty() == true) {
            ll_status_2.visibility = View.GONE
        }
        if (item.status5?.isEmpty() == true) {
            ll_status_3.visibility = View.GONE
        }

        // The fifth row never shows, whatever status5 holds.
        ll_status_4.visibility=View.GONE
        // The branches are checked in the order status, status2, status3, status4, status5, and
        // the first pending or rejected match wins; if none matches, the contract counts as
        // approved. Example: status2 "APPROVED" with status3 "CURRENT APPROVER" selects the
        // status3 pending branch.
        if (item.status == "CURRENT APPROVER" || item.status == "TO APPROVE") {

            // This top-level pending branch recolours only the status header; the step rows keep
            // their layout colours.
            tv_status.text="Pending"
            tv_status.setTextColor(ContextCompat.getColor(con_purchase, R.color.home_orange))
            view_status.backgroundTintList =ColorStateList.valueOf(ContextCompat.getColor(con_purchase, R.color.home_orange));
            iv_info.setColorFilter(ContextCompat.getColor(con_purchase, R.color.home_orange))
        }  else if (item.status == "REJECTED") {

            // Top-level rejection: the header and the first row turn red, and the first row's date
            // is blanked when a reject date exists.
            tv_status.text="REJECTED"
            if (!a_tv_3.isNullOrEmpty()) {
                a_tv_3 = ConstantFunctions.parseDateToddMMMYYY(a_tv_3)
                tv_date_04.text = ""
            }
            tv_date_04.setTextColor(ContextCompat.getColor(con_purchase, R.color.home_red_2))
            tv_status.setTextColor(ContextCompat.getColor(con_purchase, R.color.home_red_2))
            view_status.backgroundTintList =ColorStateList.valueOf(ContextCompat.getColor(con_purchase, R.color.home_red_2));
            iv_info.setColorFilter(ContextCompat.getColor(con_purchase, R.color.home_red_2))
            tv_approval_04.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            tv_paprover_04.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))


        } else if (item.status2 == "CURRENT APPROVER" || item.status2 == "TO APPROVE") {

            // status2 pending: step one is orange as the current step, and steps two to five use
            // the theme's hint colour.
            tv_status.text="Pending"
            tv_status.setTextColor(ContextCompat.getColor(con_purchase, R.color.home_orange))
            view_status.backgroundTintList =ColorStateList.valueOf(ContextCompat.getColor(con_purchase, R.color.home_orange));
            iv_info.setColorFilter(ContextCompat.getColor(con_purchase, R.color.home_orange))
            // The dark and light branches differ only in the hint colour: color_text_hint for dark
            // and hintColorW for light. The same split repeats in every branch below.
            if (isDarkTheme) {
                tv_total_value.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_approval_04.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_paprover_04.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_date_04.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_completeness.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_paprover_1.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_date_1.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_plant_no.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_paprover_2.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_date_2.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_date.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_paprover_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_date_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_contract_name.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_paprover_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_date_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
            }else{
                tv_total_value.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_approval_04.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_paprover_04.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_date_04.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_completeness.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_paprover_1.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_date_1.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_plant_no.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_paprover_2.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_date_2.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_date.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_paprover_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_date_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_contract_name.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_paprover_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_date_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
            }
        }else if (item.status2 == "REJECTED") {

            // status2 rejected: the header and step one turn red, step one's date is blanked when
            // a reject date exists, and later steps take the hint colour.
            tv_status.text="REJECTED"

            if (!a_tv_3.isNullOrEmpty()) {
                a_tv_3 = ConstantFunctions.parseDateToddMMMYYY(a_tv_3)
                tv_date_04.text = ""
            }
            tv_date_04.setTextColor(ContextCompat.getColor(con_purchase, R.color.home_red_2))
            tv_status.setTextColor(ContextCompat.getColor(con_purchase, R.color.home_red_2))
            view_status.backgroundTintList =ColorStateList.valueOf(ContextCompat.getColor(con_purchase, R.color.home_red_2));
            iv_info.setColorFilter(ContextCompat.getColor(con_purchase, R.color.home_red_2))

            if(isDarkTheme){
                tv_total_value.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_approval_04.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_paprover_04.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_date_04.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_completeness.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_paprover_1.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_date_1.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_plant_no.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_paprover_2.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_date_2.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_date.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_paprover_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_date_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_contract_name.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_paprover_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_date_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
            }else{
                tv_total_value.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_approval_04.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_paprover_04.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_date_04.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_completeness.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_paprover_1.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_date_1.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_plant_no.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_paprover_2.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_date_2.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_date.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_paprover_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_date_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_contract_name.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_paprover_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_date_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
              }


        }
        else if (item.status3 == "CURRENT APPROVER" || item.status3 == "TO APPROVE") {

            // status3 pending: step one is green as done, step two is orange as current, and steps
            // three to five take the hint colour.
            tv_status.text="Pending"
            tv_status.setTextColor(ContextCompat.getColor(con_purchase, R.color.home_orange))
            view_status.backgroundTintList =ColorStateList.valueOf(ContextCompat.getColor(con_purchase, R.color.home_orange));
            iv_info.setColorFilter(ContextCompat.getColor(con_purchase, R.color.home_orange))
                if (isDarkTheme) {
                    tv_total_value.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                    tv_approval_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                    tv_paprover_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                    tv_date_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                    tv_completeness.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                    tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                    tv_paprover_1.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                    tv_date_1.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                    tv_plant_no.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_paprover_2.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_date_2.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_date.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_paprover_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_date_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_contract_name.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_paprover_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_date_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                }else{
                    tv_total_value.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                    tv_approval_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                    tv_paprover_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                    tv_date_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                    tv_completeness.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                    tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                    tv_paprover_1.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                    tv_date_1.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                    tv_plant_no.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_paprover_2.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_date_2.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_date.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_paprover_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_date_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_contract_name.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_paprover_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_date_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                }

        } else if (item.status3 == "REJECTED") {


            // status3 rejected: step one is green, step two is red with its date blanked when a
            // reject date exists, and later steps take the hint colour.
            tv_status.text="REJECTED"
            if (!a_tv_3.isNullOrEmpty()) {
                a_tv_3 = ConstantFunctions.parseDateToddMMMYYY(a_tv_3)
                tv_date_1.text = ""
            }
            tv_date_1.setTextColor(ContextCompat.getColor(con_purchase, R.color.home_red_2))
            tv_status.setTextColor(ContextCompat.getColor(con_purchase, R.color.home_red_2))
            view_status.backgroundTintList =ColorStateList.valueOf(ContextCompat.getColor(con_purchase, R.color.home_red_2));
            iv_info.setColorFilter(ContextCompat.getColor(con_purchase, R.color.home_red_2))
                if (isDarkTheme) {
                    tv_total_value.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                    tv_approval_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                    tv_paprover_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                    tv_date_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                    tv_completeness.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                    tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                    tv_paprover_1.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                    tv_date_1.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                    tv_plant_no.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_paprover_2.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_date_2.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_date.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_paprover_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_date_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_contract_name.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_paprover_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_date_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                }else{
                    tv_total_value.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                    tv_approval_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                    tv_paprover_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                    tv_date_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                    tv_completeness.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                    tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                    tv_paprover_1.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                    tv_date_1.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                    tv_plant_no.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_paprover_2.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_date_2.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_date.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_paprover_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_date_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_contract_name.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_paprover_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_date_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    }

        }

        else if (item.status4 == "CURRENT APPROVER" || item.status4 == "TO APPROVE") {

            // status4 pending: steps one and two are green, step three is orange, and steps four
            // and five take the hint colour.
            tv_status.text="Pending"
            tv_status.setTextColor(ContextCompat.getColor(con_purchase, R.color.home_orange))
            view_status.backgroundTintList =ColorStateList.valueOf(ContextCompat.getColor(con_purchase, R.color.home_orange));
            iv_info.setColorFilter(ContextCompat.getColor(con_purchase, R.color.home_orange))
            // This branch reads the local darkTheme taken when the popup opened, not the
            // isDarkTheme field. Both come from the same preference and differ only if it changed
            // after onCreate.
            if (darkTheme) {
                tv_total_value.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_approval_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_paprover_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_date_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_completeness.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_paprover_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_date_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_plant_no.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_paprover_2.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_date_2.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_date.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_paprover_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_date_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_contract_name.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_paprover_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_date_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
        }else{
                tv_total_value.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_approval_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_paprover_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_date_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_completeness.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_paprover_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_date_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_plant_no.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_paprover_2.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_date_2.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_date.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_paprover_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_date_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_contract_name.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_paprover_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_date_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
            }
        } else if (item.status4 == "REJECTED") {

            // status4 rejected: steps one and two are green, step three is red with its date
            // blanked when a reject date exists, and steps four and five take the hint colour.
            tv_status.text="REJECTED"
            if (!a_tv_3.isNullOrEmpty()) {
                a_tv_3 = ConstantFunctions.parseDateToddMMMYYY(a_tv_3)
                tv_date_2.text = ""
            }
            tv_date_2.setTextColor(ContextCompat.getColor(con_purchase, R.color.home_red_2))
            tv_status.setTextColor(ContextCompat.getColor(con_purchase, R.color.home_red_2))
            view_status.backgroundTintList =ColorStateList.valueOf(ContextCompat.getColor(con_purchase, R.color.home_red_2));
            iv_info.setColorFilter(ContextCompat.getColor(con_purchase, R.color.home_red_2))

            if(isDarkTheme){
                tv_total_value.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_approval_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_paprover_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_date_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_completeness.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_paprover_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_date_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_plant_no.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_paprover_2.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_date_2.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_date.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_paprover_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_date_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_contract_name.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_paprover_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_date_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
            }else{
                tv_total_value.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_approval_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_paprover_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_date_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_completeness.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_paprover_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_date_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_plant_no.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_paprover_2.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_date_2.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_date.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_paprover_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_date_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_contract_name.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_paprover_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_date_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
            }

        }

        else if (item.status5 == "CURRENT APPROVER" || item.status5 == "TO APPROVE") {

            // status5 pending: steps one to three are green, step four is orange, and step five
            // takes the hint colour.
            tv_status.text="Pending"
            tv_status.setTextColor(ContextCompat.getColor(con_purchase, R.color.home_orange))
            view_status.backgroundTintList =ColorStateList.valueOf(ContextCompat.getColor(con_purchase, R.color.home_orange));
            iv_info.setColorFilter(ContextCompat.getColor(con_purchase, R.color.home_orange))
            if (isDarkTheme) {
                tv_total_value.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_approval_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_paprover_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_date_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_completeness.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_paprover_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_date_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_plant_no.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_paprover_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_date_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_date.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_paprover_3.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_date_3.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_contract_name.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_paprover_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_date_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
        }else{
                tv_total_value.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_approval_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_paprover_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_date_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_completeness.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_paprover_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_date_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_plant_no.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_paprover_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_date_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_date.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_paprover_3.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_date_3.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_contract_name.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_paprover_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_date_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
            }
        } else if (item.status5 == "REJECTED") {

            // status5 rejected: steps one to three are green, step four is red with its date
            // blanked when a reject date exists, and step five takes the hint colour.
            tv_status.text="REJECTED"
            if (!a_tv_3.isNullOrEmpty()) {
                a_tv_3 = ConstantFunctions.parseDateToddMMMYYY(a_tv_3)
                tv_date_3.text = ""
            }
            tv_date_3.setTextColor(ContextCompat.getColor(con_purchase, R.color.home_red_2))
            tv_status.setTextColor(ContextCompat.getColor(con_purchase, R.color.home_red_2))
            view_status.backgroundTintList =ColorStateList.valueOf(ContextCompat.getColor(con_purchase, R.color.home_red_2));
            iv_info.setColorFilter(ContextCompat.getColor(con_purchase, R.color.home_red_2))
            if (isDarkTheme) {
                tv_total_value.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_approval_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_paprover_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_date_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_completeness.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_paprover_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_date_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_plant_no.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_paprover_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_date_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_date.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_paprover_3.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_date_3.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_contract_name.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_paprover_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                tv_date_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
            }else{
                tv_total_value.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_approval_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_paprover_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_date_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_completeness.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_paprover_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_date_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_plant_no.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_paprover_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_date_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_date.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_paprover_3.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_date_3.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_contract_name.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_paprover_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                tv_date_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
            }
        }
        else {
            // No status is pending or rejected: the header reads APPROVED and every step,
            // including all five dates, turns green in both themes.
            tv_status.text = "APPROVED"

            tv_date_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            tv_date_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            tv_date_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            tv_date_3.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            tv_date_4.setTextColor(ContextCompat.getColor(this, R.color.home_green))

             tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_green))
             view_status.backgroundTintList =ColorStateList.valueOf(ContextCompat.getColor(con_purchase, R.color.home_green));
            iv_info.setColorFilter(ContextCompat.getColor(con_purchase, R.color.home_green))
            tv_total_value.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            tv_approval_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            tv_paprover_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            tv_completeness.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            tv_paprover_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            tv_plant_no.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            tv_paprover_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            tv_date.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            tv_paprover_3.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            tv_contract_name.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            tv_paprover_4.setTextColor(ContextCompat.getColor(this, R.color.home_green))
        }



        // Closing through this button also reopens the gate, so the next tapped row can show its
        // popup.
        rl_mc_cancel_dialog_purchase.setOnClickListener {
            dialog.dismiss()
            detailsClick = false
        }
        // setCancelable(true) below overrides this, so a back press can dismiss the popup, but
        // that path leaves detailsClick set.
        dialog.setCancelable(false)
        dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow()!!.attributes.windowAnimations = R.style.DilaogItem
        // The popup takes 90% of the screen width and 80% of its height. Example: on a 1080 by
        // 2400 pixel display it is 972 by 1920.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.80).toInt()
        // above is current height and width with percentage
        dialog.getWindow()!!.setLayout(width, height) // Height and width set
        dialog.setCancelable(true)
        // A second reply that arrives before the first popup is closed builds a dialog but does
        // not show it; the flag is set either way.
        if (!detailsClick) {
            dialog.show()
        }
        detailsClick = true
    }


    /*
        swipe to refresh: resets paging and reloads the list
    */
    override fun onRefresh() {
        // Resets both paging pairs to a five-row window. After a refresh, the creator offset steps
        // by 5 (0, 5, 10) and the approver window moves 1/5, 6/10, 11/15.
        pageFrom = 0
        pageTo = 5
        pageFromApprover = 1
        pageToApprover = 5
        isFirstLoad = false
        isLastPage = false
        isLoading = false
        isFromOnRefreh = true
        gettingContractHistory(sessionID, TOKEN)
    }

    /**
     * The watcher currently attached to et_search_name, kept so the next search call can detach
     * it.
     */
    private var searchWatcher: TextWatcher? = null

    private fun search(adapter: ContractHistoryAdapter) {
        // Removing the old watcher first keeps exactly one filter running; without this, every
        // rebuild would add another watcher feeding a stale adapter.
        searchWatcher?.let { et_search_name.removeTextChangedListener(it) }
        searchWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke hands the whole field text to the adapter's Filter, which filters
                // asynchronously.
                adapter.filter.filter(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        et_search_name.addTextChangedListener(searchWatcher)
    }

    /**
     * Shows one error dialog at a time; isSessionExpired decides whether OK logs the user out or
     * just closes the dialog. detailsClick is shared with the detail popup, so once this sets it,
     * that popup stays hidden too until its close button clears the flag.
     */
    private fun showLoginErrorDialog(errorMessage: String, isSessionExpired: Boolean) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_login_error_dialog)
        val tv_error_text = dialog.findViewById(R.id.tv_error_text) as TextView
        val tv_button_text = dialog.findViewById(R.id.tv_button_text) as TextView
        val rl_mc_create_button = dialog.findViewById(R.id.rl_mc_create_button_) as RelativeLayout
        val rl_mc_cancel_dialog = dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout

        tv_error_text.text = errorMessage
        tv_button_text.text = "OK"

        rl_mc_create_button.setOnClickListener {
            if (isSessionExpired) {
                dialog.dismiss()
                val am: AccountManager = AccountManager.get(this)
                try {
                    // The email comes from the first account of the app type. With no account the
                    // lookup throws, the catch swallows it, and the dialog just closes without
                    // logging out.
                    var userEmail = am.getUserData(am.getAccountsByType("com.obridex.sam")[0], ConstantValues.EAMIL)
                    logOut(userEmail)
                } catch (e: Exception) {
                }

            } else {
                // Clears the shared visibility flag so that later error dialogs can appear.
                dialog.dismiss()
                ConstantValues.isDialogVisible = false
            }
        }

        // The close button also clears the shared flag, but it sets detailsClick, so further
        // dialogs from this screen stay suppressed.
        rl_mc_cancel_dialog.setOnClickListener {
            dialog.dismiss()
            detailsClick = true
            ConstantValues.isDialogVisible = false
        }

        // Unlike the detail popup, this dialog stays non-cancelable, so only its two buttons close
        // it.
        dialog.setCancelable(false)
        dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.getWindow()!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen

        // Both gates must be open: detailsClick for this screen, and
        // ConstantValues.isDialogVisible, which is held outside this class.
        if (!detailsClick && !ConstantValues.isDialogVisible) {
            dialog.show()
            ConstantValues.isDialogVisible = true
        }
        detailsClick = true // while true no further dialog is shown
    }

    /**
     * Member extension, so it can be called on an Intent only inside this activity. The assignment
     * replaces any flags already set instead of adding to them.
     */
    fun Intent.clearStack() {
        // Clear activity stack
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

    /**
     * Ends the server session for userEmail. On a 200 reply it wipes the local login state and
     * restarts at LoginScreen in a new task.
     */
    private fun logOut(userEmail: String) {
        // The backdrop and spinner show while the logout request runs; both callbacks hide them.
        rl_bg.visibility = View.VISIBLE
        spin_kit.visibility = View.VISIBLE
        try {
            val url = APIURLS.UserLoginSessionHandle

            val getRequest = object : JsonObjectRequest(
                Request.Method.POST, url, null,
                Response.Listener {
                    rl_bg.visibility = View.GONE
                    spin_kit.visibility = View.GONE

                    // Replies without StatusCode hide the indicators and do nothing else.
                    if (it != null && it.toString() != null && it.toString()
                            .contains("StatusCode")
                    ) {

                        val obj = JSONObject(it.toString())
                        // Any other status, or a network failure, hides rl_bg and spin_kit and
                        // keeps the user here.
                        if (obj.get("StatusCode") == 200) {
                            rl_bg.visibility = View.GONE
                            spin_kit.visibility = View.GONE
                            // These two writes are followed by a full clear of the same
                            // preferences, which removes them along with every other key.
                            Prefs.StoreBooleanPref(
                                sharedPreferences,
                                Prefs.isLogin,
                                false
                            )
                            Prefs.StoreStringPref(
                                sharedPreferences,
                                Prefs.profileImage, ""
                            )
                            val editor = sharedPreferences.edit()
                            editor.clear()
                            editor.commit()
                            // The stored account is removed through the helper before the login
                            // screen starts.
                            ConstantFunctions.removeAccountMG(this)
                            // NEW_TASK with CLEAR_TASK drops every activity of the task, so back
                            // cannot return here.
                            val intent = Intent(this, LoginScreen::class.java)
                            intent.setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                                        or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            )
                            startActivity(intent)
                            finish()
                        }
                    }

                },
                Response.ErrorListener {
                    rl_bg.visibility = View.GONE
                    spin_kit.visibility = View.GONE
                }) {
                //set headers
                @Throws(AuthFailureError::class)
                override fun getHeaders(): MutableMap<String, String> {
                    // The API key header is read from the first account; with no account, the
                    // header is sent as an empty string.
                    var xapiKey = ""
                    try {
                        val am: AccountManager =
                            AccountManager.get(applicationContext)
                        xapiKey = am.getUserData(am.getAccountsByType("com.obridex.sam")[0], ConstantValues.xapiKey)
                    } catch (e: Exception) {
                        xapiKey = ""
                    }

                    val params = HashMap<String, String>()
                    params["X-AppApiKey"] = xapiKey.toString()
                    return params
                }

                override fun getBody(): ByteArray {
                    val obj = JSONObject()
                    try {
                        // The body carries the email and the device's ANDROID_ID. A JSONException
                        // only prints, and the partial object is still sent.
                        val androidId: String =
                            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

                        obj.put("email", userEmail)
                        obj.put("deviceId", androidId)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return obj.toString().toByteArray()
                }
            }

            // Same timeout and no-retry policy as the list request.
            getRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // Uses ?. here, so a null singleton sends nothing and leaves the spinner and backdrop
            // showing.
            AppSingleton.getInstance(this)?.addToRequestQueue(getRequest)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the attachments for one contract number and then opens the detail popup; this is the
     * only path that opens it.
     */
    private fun fetchCOAttachment(CONumber: String, listItem: ListOfContractsModel.Results, materilaItemPosition: Int) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            // Also shows the refresh indicator, which every callback below switches off.
            swipe_container_pr_history.isRefreshing = true
            val url = APIURLS.COAttachments
            val getRequest = object : JsonObjectRequest(
                    Request.Method.POST, url, null,
                    Response.Listener {
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                        swipe_container_pr_history.isRefreshing = false
                        if (it != null && it.toString() != null && it.toString()
                                        .contains("StatusCode")
                        ) {
                            val obj = JSONObject(it.toString())
                            val statusCode = obj.get("StatusCode")
                            if (statusCode != null) {
                                // 200 and 201 count as success; get returns numeric codes as
                                // Integer, so these compare as numbers.
                                if (statusCode == 200 || statusCode == 201) {

                                    val gson = Gson()
                                    val prList: POAttachmentsModel.Base? =
                                            gson.fromJson(it.toString(), POAttachmentsModel.Base::class.java)
                                    // The popup opens only when the nested results list is
                                    // non-null; a success reply without that list shows nothing.
                                    prList?.result?.d?.results?.let {
                                        showDetailsDialog(listItem, materilaItemPosition, it)
                                    }

                                }
                                else {
                                    // Any other status still opens the popup, with an empty list
                                    // that hides the attachment strip.
                                    showDetailsDialog(listItem, materilaItemPosition, ArrayList())
                                }
                            }
                        }
                    },
                    Response.ErrorListener { //Failure Callback
                        // A failed request hides the indicators and opens no popup, so the tap has
                        // no visible result.
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                        swipe_container_pr_history.isRefreshing = false
                    }) {
                override fun getHeaders(): MutableMap<String, String> {
                    val params = HashMap<String, String>()
                    params["Cookie"] = sessionID
                    params["X-CSRF-Token"] = TOKEN
                    return params
                }

                override fun getBody(): ByteArray {
                    val obj = JSONObject()
                    // CONumber is sent as read from the list row, leading zeros included; the
                    // popup strips them only for display.
                    obj.put("CONumber", CONumber)
                    return obj.toString().toByteArray()
                }
            }
            getRequest.retryPolicy = DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )

            AppSingleton.getInstance(this.applicationContext)?.addToRequestQueue(getRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // setting profile pic from preferences
    private fun loadProfilePic() {
        // The profile picture is stored as Base64 text in the preferences and is decoded before
        // the null check below.
        val strProfileImage = Prefs.getStringPref(sharedPreferences,
            Prefs.profileImage
        )
        val decodedString = Base64.decode(strProfileImage, Base64.DEFAULT)
        val img = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        if (strProfileImage != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(img)
            // An empty stored value shows the default picture. Otherwise the decoded bitmap is
            // set, and BitmapFactory returns null for bytes that are not an image.
            if (strProfileImage.isEmpty()) {
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            } else {
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(img)
            }
        } else {
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
        }
    }

    /**
     * Opens QRProfileScreen on top of this screen without finishing it.
     */
    private fun onQRLogoClick() {
        val crd_view_qr_logo = findViewById(R.id.crdview_qr_logo) as CardView
        crd_view_qr_logo.setOnClickListener {
            val intent = Intent(this, QRProfileScreen::class.java)
            startActivity(intent)
        }
    }

    /**
     * Wires the four bottom-bar buttons; every one except settings leaves this screen.
     */
    private fun onBottomMenuClick() {
        val rl_home = findViewById(R.id.rl_menu_home) as RelativeLayout
        rl_home.setOnClickListener {
            // When opened from a notification, home starts HomePageSingle fresh. Otherwise this
            // screen sets ConstantValues.REQUEST_CODE_ACTIVITYS and finishes with a fade.
            if (backStack) {
                val intent = Intent(this, HomePageSingle::class.java)
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                startActivity(intent)
                finish()
            } else {
                ConstantValues.REQUEST_CODE_ACTIVITYS = true
                finish();
                overridePendingTransition(
                    R.anim.fade_balloon_library,
                    R.anim.fade_out_balloon_library
                );
            }
        }
        val rl_services = findViewById(R.id.rl_menu_services) as RelativeLayout
        rl_services.setOnClickListener {
            val intent = Intent(this, InboxSingleScreen::class.java)
            intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            // InboxSingleScreen receives the "screen" extra as 1, and Profile below receives 2.
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            );
        }
        val rl_notification = findViewById(R.id.rl_menu_notifications) as RelativeLayout
        // The notifications button opens Profile with "screen" set to 2 and finishes this screen.
        rl_notification.setOnClickListener {
            val intent = Intent(this, Profile::class.java)
            intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            );
        }
        val rl_settings = findViewById(R.id.rl_menu_settings) as RelativeLayout
        rl_settings.setOnClickListener {
            // Settings opens the inherited drawer from the start edge instead of navigating away.
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START);
        }
    }


}
