/*
 * Shows the user's purchase-request history as a paged list with pull-to-refresh, and opens a
 * details dialog when an item is tapped. onCreateView reads session credentials from
 * AccountManager and wires the list and pagination, then swipListLoader posts the first fetch.
 * onRefresh and the scroll listener's loadMoreItems call gettingPRHistory again, and each reply
 * either rebuilds the adapter through settingAdapter or appends rows. A row tap goes through
 * fetchPOAttachment, which loads that request's attachments and then calls showDetailsDialog.
 * Fields such as isFirstLoad, isLastPage, the page counters and isShowingDetailsPopup carry state
 * between these calls, and some error replies end in showLoginErrorDialog sending the user to
 * LoginScreen.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.accounts.AccountManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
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
import com.obridex.sam.Activities.Services.Procurement.ProcurementActivity
import com.obridex.sam.Activities.Services.Procurement.UploadingPRAttachments
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.AttachedFilsListAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseRequest.PRHistoryAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseRequest.SubItemsDetailsListAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.PaginationListener
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Helpers.WrapContentLinearLayoutManager
import com.obridex.sam.Interfaces.CustomListItemClickPRHistory
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel
import com.obridex.sam.Models.Services.Procurement.PR.PRListModel
import com.obridex.sam.R
import com.obridex.sam.Screens.LoginScreen
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONObject

/**
 * Fragment that is its own pull-to-refresh listener; swipListLoader hands this to the swipe
 * layout, so onRefresh below runs on each pull.
 */
class PRHistory : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * PR id read from ProcurementActivity in onCreateView; any value other than empty or "0" is
     * written into the activity's search field once an adapter is built.
     */
    var NF_PR_ID: String = ""
    lateinit var rl_bg: RelativeLayout
    lateinit var rl_main: RelativeLayout
    lateinit var spin_kit: SpinKitView
    lateinit var ll_search: LinearLayout
    lateinit var swipe_container_pr_history: SwipeRefreshLayout
    lateinit var et_search_name: AppCompatEditText
    lateinit var rc_proc_pr_history: RecyclerView
    lateinit var iv_info: ImageView
    /**
     * False until loadMoreItems has been called once. While it is false, gettingPRHistory shows
     * the full-screen spinner overlay and loadMoreItems fetches nothing. onRefresh sets it back to
     * false.
     */
    var isFirstLoad = false
    /**
     * Reported to the pagination listener through isLoading(); this class only ever assigns it
     * false, so the load-more guard relies on isLastPage.
     */
    var isLoading: Boolean = false
    var isLastPage: Boolean = false
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Page counters advanced by the reply listener after each non-empty page: pageFrom by 5 for
     * the general list, pageFromApprover and pageToApprover by 5 for the approver list. onRefresh
     * restores all four to these starting values.
     */
    var pageFrom = 0
    var pageTo = 5
    var pageFromApprover = 1
    var pageToApprover = 5
    /**
     * Set by onRefresh so the next reply clears resultList before adding rows; the listener resets
     * it to false on every reply.
     */
    var isFromOnRefreh = false
    /**
     * sessionID and TOKEN come from the AccountManager account in onCreateView and stay empty if
     * none is found; both request header builders read these fields.
     */
    var sessionID: String = ""
    var TOKEN: String = ""
    lateinit var ll_data_not_found: LinearLayout
    lateinit var ll_api_not_found: LinearLayout
    lateinit var load_more_prg_bar: ProgressBar
    lateinit var resultList: MutableList<PRListModel.Result>
    lateinit var prHistoryAdapter: PRHistoryAdapter
    lateinit var sharedPreferences: SharedPreferences
    /**
     * True while a details dialog is open or its attachment lookup is in flight.
     */
    var isShowingDetailsPopup = false
    /**
     * Set to true by every showLoginErrorDialog call and by that dialog's cancel button; nothing
     * here sets it back to false, and while it is true that dialog is not shown.
     */
    private var detailsClick: Boolean = false


    /**
     * Inflates the layout, reads credentials, binds views and sets up the list before any data
     * arrives. The first fetch is posted by swipListLoader, so its reply lands after this method
     * has returned and NF_PR_ID has been set.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.layout_fragment_procurement_pr_history, container, false)
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        // Forces the app-wide default night mode off; showDetailsDialog still picks its dark or
        // light layout from the stored themDark preference.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // The first account of this type supplies the session id and CSRF token used in the
        // request headers below.
        val am: AccountManager = AccountManager.get(requireContext())
        try {
            // If no account of this type exists, account[0] throws, the exception is swallowed
            // here, and sessionID and TOKEN stay empty.
            val account = am.getAccountsByType("com.obridex.sam")
            sessionID = am.getUserData(account[0], ConstantValues.sessionId)
            TOKEN = am.getUserData(account[0], ConstantValues.csrfToken)

        } catch (e: Exception) {
        }

        rl_bg = view.findViewById<RelativeLayout>(R.id.rl_bg)
        rl_main = view.findViewById<RelativeLayout>(R.id.rl_main)
        spin_kit = view.findViewById<SpinKitView>(R.id.spin_kit)
        swipe_container_pr_history = view.findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history)
        rc_proc_pr_history = view.findViewById<RecyclerView>(R.id.rc_proc_pr_history)
        // The search field and search bar belong to the host activity's layout, not this
        // fragment's view, so these lookups need a host that contains those ids.
        et_search_name = requireActivity().findViewById<AppCompatEditText>(R.id.et_search_name)
        ll_search = requireActivity().findViewById<LinearLayout>(R.id.ll_search)
        ll_data_not_found = view.findViewById<LinearLayout>(R.id.ll_data_not_found)
        ll_api_not_found = view.findViewById<LinearLayout>(R.id.ll_api_not_found)
        load_more_prg_bar = view.findViewById<ProgressBar>(R.id.load_more_prg_bar)


        resultList = ArrayList()
        linearLayoutManager = WrapContentLinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        rc_proc_pr_history.layoutManager = linearLayoutManager
        // With no item animator, appended or rebuilt rows appear without change animations.
        rc_proc_pr_history.itemAnimator = null


        // Starts the first fetch. The work is posted, so the refresh indicator and the request
        // start only after this method returns.
        swipListLoader()

        // Load-more hook for the list. When it fires is decided by PaginationListener, but each
        // call here either arms isFirstLoad or requests the next page.
        rc_proc_pr_history.addOnScrollListener(object : PaginationListener(linearLayoutManager) {
            override fun loadMoreItems() {
                // you have to call loadmore items to get more data
                if (isFirstLoad) {
                    // Doubles as the in-flight guard: set true before each page request and set
                    // back to false when a non-empty page arrives or the request fails, so an
                    // empty page stops further load-more calls until a refresh.
                    isLastPage = true
                    load_more_prg_bar.visibility = View.VISIBLE
                    gettingPRHistory(sessionID, TOKEN)
                }

                // The first call only sets this flag and fetches nothing; from the second call on,
                // the block above requests a page.
                isFirstLoad = true

            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        })

        // Casts the host to ProcurementActivity; hosting this fragment in any other activity
        // throws ClassCastException here.
        NF_PR_ID = (activity as ProcurementActivity).NFPRID



        return view
    }

    override fun onResume() {
        super.onResume()
    }

    //swipList loader
    private fun swipListLoader() {

        // Does nothing while a load-more request shows its progress bar, so the initial load does
        // not start on top of a page fetch.
        if (load_more_prg_bar.visibility != View.VISIBLE) {
            try {
                swipe_container_pr_history.setOnRefreshListener(this)
                swipe_container_pr_history.setColorSchemeResources(
                    R.color.home_red_2,
                    R.color.home_orange,
                    R.color.home_green,
                    R.color.home_blue
                )

                // Posted so the swipe layout has been laid out before its refresh indicator is
                // turned on; rl_main stays disabled until the reply or error enables it again.
                swipe_container_pr_history.post(Runnable {
                    swipe_container_pr_history.isRefreshing = true
                    ll_data_not_found.visibility = View.GONE
                    ConstantFunctions.enableDisableViewGroup(rl_main, false)
                    resultList.clear()
                    gettingPRHistory(sessionID, TOKEN)

                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Pull-to-refresh restarts paging from the first page. Counters and flags go back to their
     * starting values and the list is emptied before the new fetch. Ignored while a load-more
     * request is showing its progress bar.
     */
    override fun onRefresh() {

        if (load_more_prg_bar.visibility != View.VISIBLE) {
            pageFrom = 0
            pageTo = 5
            pageFromApprover = 1
            pageToApprover = 5
            isFirstLoad = false
            isLastPage = false
            isLoading = false
            // Makes the listener clear resultList again when the reply arrives. With the list
            // empty, that reply goes through settingAdapter and the adapter is rebuilt.
            isFromOnRefreh = true
            resultList.clear()
            gettingPRHistory(sessionID, TOKEN)
        }

    }

    /**
     * Requests one page of history and handles the reply. The path is chosen from StatusCode and
     * Timestamp in the JSON: code 200 feeds rows into the list, other codes may show the empty
     * state or an error dialog, and a reply without Timestamp asks the user to log in again.
     */
    private fun gettingPRHistory(sessionID: String, token: String) {
        // Local GET request whose headers carry the cookie and CSRF token from the fragment's
        // sessionID and TOKEN fields, not from its own constructor parameters.
        class GettingPRHistoryJsonRequest(
            url: String,
            private val prHistory: PRHistory,
            private val sessionID: String,
            private val token: String,
            listener: Response.Listener<JSONObject>,
            errorListener: Response.ErrorListener
        ) : JsonObjectRequest(Method.GET, url, null, listener, errorListener) {

            @Throws(Exception::class)
            override fun getBodyContentType(): String {
                return APIURLS.CONTENT_TYPE
            }

            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params[ConstantValues.cookie] = prHistory.sessionID
                params[ConstantValues.xCRFToken] = prHistory.TOKEN

                return params
            }

        }
        try {

            // The full-screen spinner and refresh indicator appear only before the first load-more
            // call; later pages show only load_more_prg_bar, which loadMoreItems turns on.
            if (!isFirstLoad) {
                spin_kit.visibility = View.VISIBLE
                rl_bg.visibility = View.VISIBLE
                swipe_container_pr_history.isRefreshing = true
            }

            // Users who may approve but not create PRs get the approved-history endpoint, and
            // everyone else gets the PR list. The same test later picks which page counters the
            // listener advances.
            var getPRHistory = APIURLS.ListOfPR
            if (ConstantValues.canApprovePR && !ConstantValues.canCreatePR) {
                getPRHistory = APIURLS.PRApprovedHistory

            }

            // For every reply it first hides all loaders and re-enables rl_main, whatever the
            // reply holds, and only then branches on its content.
            val listener = Response.Listener<JSONObject> { response ->
                if (isFromOnRefreh) {
                    resultList.clear()
                }
                isFromOnRefreh = false
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                ll_data_not_found.visibility = View.GONE

                swipe_container_pr_history.isRefreshing = false
                load_more_prg_bar.visibility = View.GONE

                ConstantFunctions.enableDisableViewGroup(rl_main, true)

                val prListModel: PRListModel.Base?

                if (response != null && response.toString().contains("StatusCode")) {

                    // Only replies whose text contains StatusCode are handled; without it nothing
                    // beyond the loader reset happens. A reply with StatusCode but no Timestamp
                    // opens the session-expired dialog, whose OK button opens LoginScreen.
                    val json = JSONObject(response.toString())
                    //checking if the timestamp exists in the response or not
                    if (json.toString().contains("Timestamp")) {

                        val error_message = json.get("ErrorMessage")
                        val status_code = json.get("StatusCode")
                        val result = json.get("Result")

                        // Only code 200 counts as data; any other code goes to the focus-gated
                        // error handling below.
                        if (status_code == 200) {
                            prListModel = Gson().fromJson(response.toString(), PRListModel.Base::class.java)
                            var prList = prListModel?.result
                            if (prList != null && activity != null) {
                                if (prList!!.isEmpty()) {
                                    run {

                                        // On the very first fetch an empty page triggers exactly
                                        // one more request. pageFrom goes from 0 to 1, and if the
                                        // second reply is also empty it finds pageFrom at 1 and
                                        // stops. The retry goes to the same URL.
                                        if (pageFrom == 0) {
                                            pageFrom = 1
                                            gettingPRHistory(sessionID, token)
                                        }

                                    }

                                } else {
                                    // Advances the approver counters by 5 per non-empty page; for
                                    // example 1–5 becomes 6–10.
                                    if (ConstantValues.canApprovePR && !ConstantValues.canCreatePR) {
                                        pageFromApprover += 5
                                        pageToApprover += 5

                                    } else {
                                        // pageFrom at 1 marks an earlier empty first reply, so it
                                        // is put back to 0 first. Trace: 0, then an empty reply
                                        // makes it 1, then a non-empty reply gives 0 + 5 = 5.
                                        if (pageFrom == 1) {
                                            pageFrom = 0
                                        }
                                        pageFrom += 5
                                    }

                                    // A non-empty page clears isLastPage, so the next
                                    // loadMoreItems call may fetch again.
                                    isLastPage = false
                                }

                                // Below 5 rows, the whole adapter is rebuilt from resultList; at 5
                                // or more, new rows go to the existing adapter. Example: after a
                                // refresh a 5-row page is added and the adapter rebuilt, and the
                                // next 5-row page finds 5 rows and goes through addItems. If the
                                // first page held only 3 rows, the next page is also added to
                                // resultList and the adapter rebuilt again.
                                if (resultList.size >= 5) {
                                    prHistoryAdapter.addItems(prList!!)
                                } else {
                                    resultList.addAll(prList!!)
                                    // Each rebuild also calls search, which replaces the
                                    // search field's watcher.
                                    settingAdapter(resultList)
                                }

                                // The empty state follows resultList alone; rows handed to
                                // addItems are not added to resultList here.
                                if (resultList.isEmpty()) {
                                    ll_data_not_found.visibility = View.VISIBLE

                                } else {
                                    ll_data_not_found.visibility = View.GONE
                                }

                            }


                        } else {
                            // Dialogs for non-200 replies appear only while a direct child of this
                            // fragment's root view has window focus; otherwise the reply is
                            // dropped after the loaders are hidden.
                            var isFocused = false
                            if (view != null) {
                                val viewGroup = view as ViewGroup
                                for (child in viewGroup.children) {
                                    if (child.hasWindowFocus()) {
                                        isFocused = true
                                        break
                                    }
                                }
                            }
                            if (isFocused) {


                                // A null or JSON-null Result shows the reply's ErrorMessage
                                // through the shared ConstantFunctions dialog.
                                if (result == null || result == JSONObject.NULL) {
                                    if (isFocused) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            "$error_message",
                                            requireActivity()
                                        )
                                    }

                                } else {

                                    // Otherwise the whole reply is parsed as ErrorModel to reach
                                    // result.error.message.value.
                                    val errorModel = Gson().fromJson(
                                        response.toString(),
                                        ErrorModel.Base::class.java
                                    )
                                    if (isFocused) {

                                        // A message containing "No Records Found" only shows the
                                        // empty state, and any other message goes to the shared
                                        // dialog. A message missing at any level falls through to
                                        // the local session-expired dialog, which leads to
                                        // LoginScreen.
                                        errorModel?.result?.error?.message?.value?.let {

                                            if (it.contains("No Records Found")) {
                                                run {
                                                    ll_data_not_found.visibility = View.VISIBLE
                                                }

                                            } else {
                                                ConstantFunctions.showLoginErrorDialog(
                                                    it,
                                                    requireActivity()
                                                )
                                            }

                                        } ?: showLoginErrorDialog(
                                            "Session has been expired please login again",
                                            true
                                        )
                                    }

                                }
                            }


                        }
                    } else {
                        //else of json timestamp

                        showLoginErrorDialog(
                            "Session has been expired please login again",
                            true
                        )
                    }


                }
            }

            // A failed request hides the loaders and re-enables the layout; no message is shown
            // and the list keeps its current rows.
            val errorListener = Response.ErrorListener { error ->

                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_history.isRefreshing = false
                load_more_prg_bar.visibility = View.GONE
                ConstantFunctions.enableDisableViewGroup(rl_main, true)
                isLastPage = false

            }

            val jsonArrayReq = GettingPRHistoryRequest(
                getPRHistory,
                this,
                sessionID,
                token,
                listener,
                errorListener
            )
            // Timeout of 100,000 ms with zero retries: the request is sent once, and the error
            // listener fires if no reply comes within 100 seconds.
            jsonArrayReq.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )

            val appSingleton = activity?.let { AppSingleton.getInstance(it) }

            // If the fragment has no activity, the !! throws and the catch below only prints the
            // trace. No request is then sent, and any loaders turned on above stay visible.
            appSingleton!!.addToRequestQueue(jsonArrayReq)

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Builds a new adapter over the given list, attaches it and binds search to it. The listener
     * calls it for each reply while resultList has fewer than 5 rows.
     */
    private fun settingAdapter(prList: List<PRListModel.Result>) {
        try {

            // The list is cast, not copied, so the adapter receives the same resultList object
            // that the fragment keeps filling.
            prHistoryAdapter = PRHistoryAdapter(requireActivity(),prList as MutableList<PRListModel.Result>,object: CustomListItemClickPRHistory{

                override fun onSingleItemClick(
                        view: View,
                        position: Int,
                        prFilterList: List<PRListModel.Result>,
                        totalMaterialItems: Int,
                ) {


                    // Null fields end up as the text "null", since string templates print null
                    // that way.
                    val status = "${prFilterList[position]?.status}"
                    val progress = "${prFilterList[position]?.progress}"
                    val prDate = "${prFilterList[position]?.date}"
                    val prTime = "00:00 S"
                    // The tapped row's tv_selected text picks which material item the dialog
                    // shows; it must parse as an Int, or toInt throws.
                    val materialItemPosition: Int = view.findViewById<TextView>(R.id.tv_selected).text.toString().toInt()


                    // Stops a second tap from opening another details dialog; the dialog's
                    // buttons or a failed attachment lookup set the flag back to false.
                    if (!isShowingDetailsPopup) {
                        isShowingDetailsPopup = true

                        val prNo: String? = prFilterList[position]?.PRNumber
                        val prItem =  prFilterList[position]

                        // Both the PR number and the item must be present; otherwise the flag is
                        // cleared at once and nothing opens.
                        if (prItem != null && prNo != null) {
                            fetchPOAttachment(prDate, prTime, status, prNo, prItem, materialItemPosition)

                        } else isShowingDetailsPopup = false

                    }


                }

                override fun onLongSingleItemClick(view: View, position: Int) {

                }
            })
            rc_proc_pr_history?.adapter = prHistoryAdapter
            prHistoryAdapter.notifyDataSetChanged()

            //Setting Search filter for the pr history list
            search(prHistoryAdapter)


            // Pre-fill the search with the PR id given by ProcurementActivity
            if (NF_PR_ID != "0" && NF_PR_ID.length > 0) {
                // search has just attached a new watcher, so this prefilled id passes through it
                // like typed text.
                et_search_name.setText(NF_PR_ID)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills and shows a details dialog for one PR and one of its material items.
     * materialItemPosition indexes prItem.listOfPRItems; when it is out of range, the item-level
     * fields stay empty or unset and the sub-item list gets no adapter. Status text, timeline
     * colours and the visible sections are derived from the item as traced below.
     */
    private fun showDetailsDialog(
        prItem: PRListModel.Result,
        materialItemPosition: Int,
        prDate: String?,
        prTime: String,
        status: String,
        attachmentsList: List<POAttachmentsModel.Results>?,
    ) {

        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Dark or light layout by the stored preference. Both layouts must define every id looked
        // up below, because the results are bound to non-null types and a missing view throws.
        if (Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)) {
            dialog.setContentView(R.layout.custome_layout_popup_pr_history_item_dark)
        } else {
            dialog.setContentView(R.layout.custome_layout_popup_pr_history_item)
        }

        val tvStatus: TextView = dialog.findViewById(R.id.tv_status)
        val viewStatus: View = dialog.findViewById(R.id.view_status)
        val tvDate: TextView = dialog.findViewById(R.id.tv_date)
        val tvTime: TextView = dialog.findViewById(R.id.tv_time)
        val tvPrNo: TextView = dialog.findViewById(R.id.tv_pr_no)
        val tvPrice: TextView = dialog.findViewById(R.id.tv_price)

        val tvShortText: TextView = dialog.findViewById(R.id.tv_short_text)
        val tvHeaterNote: TextView = dialog.findViewById(R.id.tv_heater_note)
        val tvDocType: TextView = dialog.findViewById(R.id.tv_doc_type)
        val tvItemCategory: TextView = dialog.findViewById(R.id.tv_item_category)
        val tvUom: TextView = dialog.findViewById(R.id.tv_uom)
        val tvPlantNo: TextView = dialog.findViewById(R.id.tv_plant_no)
        val tvCostCenter: TextView = dialog.findViewById(R.id.tv_cost_center_and_gl_acc)
        val tvGlAcc: TextView = dialog.findViewById(R.id.tv_gl_acc)
        val tvPrOrganization: TextView = dialog.findViewById(R.id.tv_pr_organization)
        val tvMaterialGroup: TextView = dialog.findViewById(R.id.tv_material_group)
        val tvQuantity: TextView = dialog.findViewById(R.id.tv_quantity)
        val tvQuantityUnitPrice: TextView = dialog.findViewById(R.id.tv_quantity_unit_price)
        val tvFinance: TextView = dialog.findViewById(R.id.tv_finance)
        val tvLineManager: TextView = dialog.findViewById(R.id.tv_line_manager)
        val tvProcurementManager: TextView = dialog.findViewById(R.id.tv_procurement_manager)
        val tvAcAssignmentCategory: TextView = dialog.findViewById(R.id.tv_ac_assignment_category)

        val rlCancel: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)

        val viewBgCreated: View = dialog.findViewById(R.id.view_bg_created)
        val rlCircleCreated: RelativeLayout = dialog.findViewById(R.id.rl_circle_created)
        val ivCreated: ImageView = dialog.findViewById(R.id.iv_created)

        val viewBgFinance: View = dialog.findViewById(R.id.view_bg_finance)
        val rlCircleFinance: RelativeLayout = dialog.findViewById(R.id.rl_circle_finance)
        val llUnitPrice: LinearLayout = dialog.findViewById(R.id.ll_unit_price)
        val ivFinance: ImageView = dialog.findViewById(R.id.iv_finance)
        val ivFinanceC: ImageView = dialog.findViewById(R.id.iv_finance_c)

        val viewBgLineManager: View = dialog.findViewById(R.id.view_bg_line_manager)
        val rlCircleLineManager: RelativeLayout = dialog.findViewById<RelativeLayout>(R.id.rl_circle_line_manager)
        val ivLineManager: ImageView = dialog.findViewById(R.id.iv_line_manager)
        val ivLineManagerC: ImageView = dialog.findViewById(R.id.iv_line_manager_c)

        val viewBgPrManager: View = dialog.findViewById(R.id.view_bg_pr_manager)
        val rlCirclePrManager: RelativeLayout = dialog.findViewById(R.id.rl_circle_pr_manager)
        val ivPrManager: ImageView = dialog.findViewById(R.id.iv_pr_manager)
        val ivPrManagerC: ImageView = dialog.findViewById(R.id.iv_pr_manager_c)

        val llUom: LinearLayout = dialog.findViewById(R.id.ll_uom)
        val llCs: LinearLayout = dialog.findViewById(R.id.ll_cs)
        val llGlAc: LinearLayout = dialog.findViewById(R.id.ll_gl_ac)
        val llQty: LinearLayout = dialog.findViewById(R.id.ll_qty)

        val rlAddAtch: RelativeLayout = dialog.findViewById(R.id.rl_add_atch_button)
        val rcSubMaterialItems: RecyclerView = dialog.findViewById(R.id.rc_sub_material_items)

        //Attachments
        val rcAttachments: RecyclerView = dialog.findViewById(R.id.rc_attachments)
        val llAttachments: LinearLayout = dialog.findViewById(R.id.ll_attachments)
        rcAttachments.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        // An empty list hides the attachments section. A null list keeps the section visible with
        // no adapter, because let returns null for it.
        if (attachmentsList != null && attachmentsList.isEmpty()) {
            llAttachments.visibility = View.GONE
        } else {
            if (activity != null) {
                val attachedFilsListAdapter = attachmentsList?.let {
                    AttachedFilsListAdapter(
                        requireActivity(),
                        it,
                        ShowDetailsAttachmentClickListener(it, this@PRHistory)
                    )
                }
                rcAttachments?.adapter = attachedFilsListAdapter
            }
        }


        //Sub Material Items
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        val listOfPRItems = prItem.listOfPRItems

        // Sub-items need both a results list and a plant on the selected item; if either is null,
        // the adapter set below is null and the list stays empty.
        if (listOfPRItems != null && listOfPRItems.size > materialItemPosition) {
            rcSubMaterialItems?.layoutManager = layoutManager

            val subMaterialItemsListAdapter =
                listOfPRItems[materialItemPosition]?.PRSubItemCollection?.results?.let { results ->
                    listOfPRItems[materialItemPosition]?.plant?.let { plant ->
                        SubItemsDetailsListAdapter(
                                requireActivity(),
                                plant,
                                results
                        )
                    }
                }
            rcSubMaterialItems.adapter = subMaterialItemsListAdapter
        }


        // A null or empty date is shown as empty; otherwise ConstantFunctions reformats it.
        var date: String = prDate ?: ""
        if (date.isNotEmpty()) {
            date = ConstantFunctions.parseDateToddMMMYYY(date)
        }

        var prNo = prItem.PRNumber
        var plantNo = ""
        var price = ""
        var totalPrice = ""


        if (listOfPRItems != null && listOfPRItems.size > materialItemPosition) {
            // A null plant or price becomes an empty string.
            plantNo = listOfPRItems[materialItemPosition]?.plant?.toString() ?: ""
            price = listOfPRItems[materialItemPosition]?.price?.toString() ?: ""
            totalPrice = listOfPRItems[materialItemPosition]?.totalPrice?.toString() ?: ""
        }


        // Leading zeros are stripped from the PR number and plant before display; the plant lookup
        // below compares the stripped value.
        if (prNo != null && prNo.isNotEmpty()) {
            prNo = ConstantFunctions.removeLeadingZeros(prNo)
        }

        if (plantNo.isNotEmpty()) {
            plantNo = ConstantFunctions.removeLeadingZeros(plantNo)
        }

        tvStatus.text = status
        tvPrice.text = totalPrice
        tvQuantityUnitPrice.text = price
        tvPrNo.text = prNo
        tvDate.text = date
        tvTime.text = prTime


        // Document codes map to labels. ZSER becomes Service and also hides the unit, cost-centre,
        // GL, quantity and unit-price rows; ZSTD becomes Consumption; ZAST becomes Asset. Any
        // other code is shown as received.
        var documentType = prItem.documentType ?: ""

        if (documentType == "ZSER") {
            documentType = "Service"
            llUom.visibility = View.GONE
            llCs.visibility = View.GONE
            llGlAc.visibility = View.GONE
            llQty.visibility = View.GONE
            llUnitPrice.visibility = View.GONE
        }

        if (documentType == "ZSTD") {
            documentType = "Consumption"
        }

        if (documentType == "ZAST") {
            documentType = "Asset"
        }

        if (plantNo == "") {
            plantNo = ""
        }

        // Only plant 1100, after zero stripping, is replaced by a name; every other plant number
        // is shown as it is.
        if (plantNo == "1100") {
            plantNo = "Example Holdings Co."
        }


        // getOrNull leaves these fields null when the index is out of range instead of throwing.
        tvHeaterNote.text = listOfPRItems?.getOrNull(materialItemPosition)?.headerText
        tvDocType.text = documentType
        tvMaterialGroup.text = listOfPRItems?.getOrNull(materialItemPosition)?.materialGroup
        tvPrOrganization.text = listOfPRItems?.getOrNull(materialItemPosition)?.purOrg
        tvQuantity.text = listOfPRItems?.getOrNull(materialItemPosition)?.quantity
        tvItemCategory.text = prItem.itemCategory
        tvPlantNo.text = plantNo
        tvUom.text = listOfPRItems?.getOrNull(materialItemPosition)?.unit
        tvAcAssignmentCategory.text = prItem.acctAssignCategory

        tvShortText.text = listOfPRItems?.getOrNull(materialItemPosition)?.shortText
        tvGlAcc.text = listOfPRItems?.getOrNull(materialItemPosition)?.GLAccount
        tvCostCenter.text = listOfPRItems?.getOrNull(materialItemPosition)?.costCentre

        // status2, status3 and status4 drive both the header status and the approval timeline
        // below.
        val cAEmail = prItem.status2 ?: ""
        val fMEmail = prItem.status3 ?: ""
        val lMEmail = prItem.status4 ?: ""
        val pMEmail = prItem.status5 ?: ""

        // Header status, with case ignored. Any of the three equal to CURRENT APPROVER gives
        // Pending in orange. Failing that, any REJECTED gives REJECTED in red, then any RELEASED
        // gives APPROVED in green. Otherwise the status passed in stays, with no colour set here.
        // Example: status2 RELEASED and status3 CURRENT APPROVER give Pending.
        if (cAEmail.equals("CURRENT APPROVER", true) || fMEmail.equals(
                        "CURRENT APPROVER",
                        true
                ) || lMEmail.equals("CURRENT APPROVER", true)
        ) {
            tvStatus.text = "Pending"
            tvStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            viewStatus.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange))

        } else if (cAEmail.equals("REJECTED", true) || fMEmail.equals(
                        "REJECTED",
                        true
                ) || lMEmail.equals("REJECTED", true)
        ) {
            tvStatus.text = "REJECTED"
            tvStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            viewStatus.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2))

        } else if (cAEmail.equals("RELEASED", true) || fMEmail.equals(
                        "RELEASED",
                        true
                ) || lMEmail.equals("RELEASED", true)
        ) {
            tvStatus.text = "APPROVED"
            tvStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            viewStatus.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green))

        }


        // Timeline: the first matching case decides, with case compared exactly. It sets how many
        // steps are filled blue and which step turns red. Example: status2 RELEASED and status3
        // CURRENT APPROVER skip the first two cases and match the third, so Created and Finance
        // are blue and the line-manager and procurement-manager steps are hollow. When nothing
        // matches, all four steps are blue.
        if (cAEmail == "CURRENT APPROVER") {

            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility = View.VISIBLE
            viewBgCreated.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))

            rlCircleFinance.setBackgroundResource(R.drawable.circle_with_boundry)
            ivFinance.visibility = View.GONE
            viewBgFinance.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.hintColor))

            rlCircleLineManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivLineManager.visibility = View.GONE
            viewBgLineManager.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.hintColor))

            rlCirclePrManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivPrManager.visibility = View.GONE
            viewBgPrManager.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.hintColor))

            // Only this case makes the add-attachment button visible; the other cases leave it as
            // the layout sets it.
            rlAddAtch.visibility = View.VISIBLE
        } else if (cAEmail == "REJECTED") {

            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility = View.VISIBLE
            viewBgCreated.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))

            // A REJECTED status2 turns the Finance step red and shows iv_finance_c. A REJECTED
            // status3 or status4 does the same below for the line-manager and procurement-manager
            // steps.
            rlCircleFinance.setBackgroundResource(R.drawable.circle_red)
            ivFinance.visibility = View.GONE
            ivFinanceC.visibility = View.VISIBLE
            tvFinance.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            viewBgFinance.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.hintColor))

            rlCircleLineManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivLineManager.visibility = View.GONE
            viewBgLineManager.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.hintColor))

            rlCirclePrManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivPrManager.visibility = View.GONE
            viewBgPrManager.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.hintColor))

        } else if (fMEmail == "CURRENT APPROVER") {

            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility = View.VISIBLE
            viewBgCreated.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))

            rlCircleFinance.setBackgroundResource(R.drawable.circle_blue)
            ivFinance.visibility = View.VISIBLE
            viewBgFinance.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))

            rlCircleLineManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivLineManager.visibility = View.GONE
            viewBgLineManager.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.hintColor))

            rlCirclePrManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivPrManager.visibility = View.GONE
            viewBgPrManager.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.hintColor))

        } else if (fMEmail == "REJECTED") {

            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility = View.VISIBLE
            viewBgCreated.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))

            rlCircleFinance.setBackgroundResource(R.drawable.circle_blue)
            ivFinance.visibility = View.VISIBLE
            viewBgFinance.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))

            rlCircleLineManager.setBackgroundResource(R.drawable.circle_red)
            ivLineManager.visibility = View.GONE
            ivLineManagerC.visibility = View.VISIBLE
            tvLineManager.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            viewBgLineManager.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.hintColor))

            rlCirclePrManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivPrManager.visibility = View.GONE
            viewBgPrManager.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.hintColor))

        } else if (lMEmail == "CURRENT APPROVER") {

            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility = View.VISIBLE
            viewBgCreated.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))

            rlCircleFinance.setBackgroundResource(R.drawable.circle_blue)
            ivFinance.visibility = View.VISIBLE
            viewBgFinance.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))

            rlCircleLineManager.setBackgroundResource(R.drawable.circle_blue)
            ivLineManager.visibility = View.VISIBLE
            viewBgLineManager.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))

            rlCirclePrManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivPrManager.visibility = View.GONE
            viewBgPrManager.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))

        } else if (lMEmail == "REJECTED") {

            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility = View.VISIBLE
            viewBgCreated.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))

            rlCircleFinance.setBackgroundResource(R.drawable.circle_blue)
            ivFinance.visibility = View.VISIBLE
            viewBgFinance.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))

            rlCircleLineManager.setBackgroundResource(R.drawable.circle_blue)
            ivLineManager.visibility = View.VISIBLE
            viewBgLineManager.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))

            rlCirclePrManager.setBackgroundResource(R.drawable.circle_red)
            ivPrManager.visibility = View.GONE
            ivPrManagerC.visibility = View.VISIBLE
            tvProcurementManager.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            viewBgPrManager.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))

        } else {
            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility = View.VISIBLE
            viewBgCreated.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))

            rlCircleFinance.setBackgroundResource(R.drawable.circle_blue)
            ivFinance.visibility = View.VISIBLE
            viewBgFinance.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))

            rlCircleLineManager.setBackgroundResource(R.drawable.circle_blue)
            ivLineManager.visibility = View.VISIBLE
            viewBgLineManager.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))

            rlCirclePrManager.setBackgroundResource(R.drawable.circle_blue)
            ivPrManager.visibility = View.VISIBLE
            viewBgPrManager.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))
        }

        // Both dialog buttons clear isShowingDetailsPopup, so another row can be opened
        // afterwards.
        rlCancel.setOnClickListener {
            dialog.dismiss()
            isShowingDetailsPopup = false

        }

        rlAddAtch.setOnClickListener {
            dialog.dismiss()
            isShowingDetailsPopup = false


            val i = Intent(requireActivity(), UploadingPRAttachments::class.java)
            // UploadingPRAttachments receives the unstripped PR number, the source tag "PR" and an
            // empty posting year.
            i.putExtra("prNumber", prItem.PRNumber)
            i.putExtra("from", "PR")
            i.putExtra("postingYear", "")
            startActivity(i)
        }

        // Back and outside touches do not close the dialog, so the buttons are the only way out
        // and the only place the dialog clears the popup flag.
        dialog.setCancelable(false)

        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem

        // The window takes 90% of the screen width and 80% of its height; for example a 1080 ×
        // 2400 px screen gives 972 × 1920.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.80).toInt()


        dialog.window!!.setLayout(width, height)
        dialog.show()


    }

    /**
     * Shows a one-button error dialog; with isSessionTimeout, the button opens LoginScreen in a
     * fresh task and finishes this activity. ConstantValues.isDialogVisible is shared, so this
     * dialog is skipped while any other code has a dialog marked visible.
     */
    private fun showLoginErrorDialog(errorMsg: String, isSessionTimeout: Boolean) {
        if (activity != null) {
            val dialog = Dialog(requireActivity())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.custome_login_error_dialog)
            val tvErrorText: TextView = dialog.findViewById(R.id.tv_error_text)
            val tvButtonText: TextView = dialog.findViewById(R.id.tv_button_text)
            val rlCreateButton: RelativeLayout = dialog.findViewById(R.id.rl_mc_create_button_)
            val rlCancel: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)
            tvErrorText.text = errorMsg
            tvButtonText.text = "OK"

            rlCreateButton.setOnClickListener {

                if (isSessionTimeout) {

                    dialog.dismiss()
                    ConstantValues.isDialogVisible = false

                    // clearStack sets NEW_TASK and CLEAR_TASK, so LoginScreen starts with the old
                    // task cleared and Back cannot return here.
                    val i = Intent(requireActivity(), LoginScreen::class.java)
                    i.clearStack()
                    requireActivity().startActivity(i)
                    requireActivity().finish()
                } else {
                    dialog.dismiss()
                    ConstantValues.isDialogVisible = false
                }


            }

            // Cancel only dismisses the dialog and releases the shared visibility mark; it also
            // sets detailsClick.
            rlCancel.setOnClickListener {

                dialog.dismiss()
                detailsClick = true
                ConstantValues.isDialogVisible = false
            }

            dialog.setCancelable(false)

            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen

            // Shown only on the first call in this fragment's life, and only if no dialog is
            // marked visible; showing it marks one visible for other callers.
            if (!detailsClick && !ConstantValues.isDialogVisible) {
                dialog.show()
                ConstantValues.isDialogVisible = true
            }
            detailsClick = true


        }
    }

    /**
     * The watcher currently attached to et_search_name, kept so the next search call can remove
     * it.
     */
    private var searchWatcher: PRHistorySearchWatcher? = null

    private fun search(prHistoryAdapter: PRHistoryAdapter) {

        searchWatcher?.let { et_search_name.removeTextChangedListener(it) }
        searchWatcher = PRHistorySearchWatcher(prHistoryAdapter, this)
        et_search_name.addTextChangedListener(searchWatcher)

    }

    /**
     * Member extension used before starting LoginScreen; it assigns the flags rather than ORing
     * them, so any flags set earlier on the intent are dropped.
     */
    fun Intent.clearStack() {
        this.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    }


    /**
     * Looks up attachments for one PR number, then opens showDetailsDialog with them. The spinner
     * overlay covers the list while the request runs and every reply or error hides it, but only a
     * reply carrying StatusCode opens the dialog.
     */
    private fun fetchPOAttachment(
        prDate: String,
        prTime: String,
        status: String,
        prNo: String,
        prItem: PRListModel.Result,
        materialItemPosition: Int

    ) {

        // Local POST request. Unlike the history request, its headers prefix the fragment's
        // sessionID and TOKEN with constant cookie and token prefixes; getParams carries prNo as
        // prID.
        class FetchPOAttachmentJsonRequest(
                private val prHistory: PRHistory,
                private val prNo: String,
                url: String,
                listener: Response.Listener<JSONObject>,
                errorListener: Response.ErrorListener
        ) : JsonObjectRequest(
                Method.POST, url, null, listener, errorListener
        ) {
            @Throws(Exception::class)
            override fun getBodyContentType(): String {
                return APIURLS.CONTENT_TYPE
            }

            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params[ConstantValues.cookie] = ConstantValues.cookieValue + prHistory.sessionID
                params[ConstantValues.xCRFToken] = ConstantValues.xCRFTokenValue + prHistory.TOKEN

                return params
            }

            @Throws(AuthFailureError::class)
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["prID"] = prNo
                return params
            }

        }

        try {

            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_history.isRefreshing = true

            val api = APIURLS.PRAttachments

            val listener = Response.Listener<JSONObject> { response ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_history.isRefreshing = false

                var attachmentsList: List<POAttachmentsModel.Results>? = null
                // A response without StatusCode opens no dialog and clears isShowingDetailsPopup.
                if (response != null && response.toString().contains("StatusCode")) {

                    val json = JSONObject(response.toString())
                    val source = json.get("StatusCode")
                    if (source != null) {
                        // With 200 or 201, the attachments come from result.D.results. That list
                        // may be null, which leaves the section visible but empty. Any other code
                        // passes an empty list, which hides the section.
                        if (source == 200 || source == 201) {
                            val attachmentsModel = Gson().fromJson(response.toString(), POAttachmentsModel.Base::class.java)
                            attachmentsList = attachmentsModel?.result?.D?.results

                            showDetailsDialog(prItem, materialItemPosition, prDate, prTime, status, attachmentsList)

                        } else {
                            attachmentsList = ArrayList()

                            showDetailsDialog(prItem, materialItemPosition, prDate, prTime, status, attachmentsList)

                        }
                    }

                } else {
                    isShowingDetailsPopup = false
                }
            }

            // A failed attachment lookup opens no details dialog and clears isShowingDetailsPopup.
            val errorListener = Response.ErrorListener { error ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_history.isRefreshing = false
                isShowingDetailsPopup = false

            }


            val jsonArrayReq = FetchPOAttachmentRequest(this@PRHistory, prNo, api, listener, errorListener)
            // Same single attempt with a 100,000 ms timeout as the history request.
            jsonArrayReq.retryPolicy = DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )

            // requireContext throws if the fragment is detached. The catch below only prints the
            // trace, which leaves the overlay shown and isShowingDetailsPopup true.
            val appSingleton = AppSingleton.getInstance(requireContext())
            appSingleton?.addToRequestQueue(jsonArrayReq)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
