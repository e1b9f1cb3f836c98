/*
 * Shows a pull-to-refresh, paged list of contract records fetched with Volley, and opens a details
 * dialog for a tapped record. Loading starts from a posted call in swipListLoader. The success
 * handler of gettingContractHistory advances the page counters, then either appends to the adapter
 * or rebuilds it from resultList, and shows the empty state or an error dialog. A row tap goes
 * through fetchCOAttachment, whose reply opens showDetailsDialog with the attachment list. Replies
 * judged as an expired session lead to logOut, which on success wipes the preferences and restarts
 * at LoginScreen, while detailsClick and ConstantValues.isDialogVisible keep dialogs from
 * stacking.
 */
package com.obridex.sam.Fragments.Services.Procurement.ContractFragments

import android.accounts.AccountManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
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

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.Services.Procurement.ProcurementActivity
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.ContractAdapter.COSubItemsDetailsListAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.ContractAdapter.ContractHistoryAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.AttachedFilsListAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClickCOHistory
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.Procurement.Contract.ListOfContractsModel
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel
import com.obridex.sam.R
import com.obridex.sam.Screens.LoginScreen
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * Registers itself as the SwipeRefreshLayout listener in swipListLoader, so a pull-down calls
 * onRefresh, which resets both paging windows and reloads from the first page.
 */
class ContractHistory : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Full-screen backdrop shown together with spin_kit during a first-page or short-list load, an
     * attachment fetch, or a logout request, and hidden again by each of their handlers.
     */
    lateinit var rl_bg: RelativeLayout
    /**
     * Looked up in the activity's layout rather than the fragment's, so it outlives this
     * fragment's view; that is why onDestroyView and search both remove the previous watcher
     * before anything else happens to it.
     */
    lateinit var et_search_name: AppCompatEditText
    lateinit var rc_proc_pr_history: RecyclerView
    lateinit var spin_kit: SpinKitView
    lateinit var swipe_container_pr_history: SwipeRefreshLayout
    lateinit var ll_search : LinearLayout
    /**
     * Backing list for the adapter: settingAdapter hands this same instance to
     * ContractHistoryAdapter, and a successful reply that follows onRefresh clears it before the
     * new rows are added.
     */
    lateinit var resultList: MutableList<ListOfContractsModel.Results>
    lateinit var ll_data_not_found: LinearLayout
    var isLoading = false
    var isLastPage = false
    /**
     * Start offset for the non-approver list. It begins at 0 and rises by 5 per non-empty page. It
     * holds the value 1 only as a marker that an empty first page has already been retried once.
     */
    var pageFrom = 0
    var pageTo = 5
    /**
     * Approver-mode window, used when ConstantValues.canApproveCO is set. It starts at 1..5 and
     * both ends move up by 5 per non-empty page, giving 6..10, then 11..15, and onRefresh puts it
     * back to 1..5.
     */
    var pageFromApprover = 1
    var pageToApprover = 5
    /**
     * Set by onRefresh so that the next successful reply starts from an empty resultList; the rows
     * then go through settingAdapter and a fresh adapter instead of being appended with addItems.
     */
    var isFromOnRefreh = false
    var isFirstLoad = false
    lateinit var contractHistoryAdapter: ContractHistoryAdapter
    /**
     * Passed to every list request and used as the SessionID and x-csrf-token headers of the
     * attachment request; both are read from the account store once per view creation.
     */
    var sessionID: String = ""
    var TOKEN: String = ""
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Captured once when the view is created. In the details dialog it chooses color_text_hint for
     * later approval rows when set and hintColorW otherwise, except in one branch that rereads the
     * preference.
     */
    var isDarkTheme = false
    lateinit var load_more_prg_bar: ProgressBar
    lateinit var ll_api_not_found: LinearLayout
    /**
     * Set after a details dialog is shown, and also by the error dialog. Closing either dialog
     * clears it.
     */
    private var detailsClick = false
    /**
     * Contract number handed over by ProcurementActivity. When it is neither empty nor "0",
     * settingAdapter writes it into the search box, so the search watcher receives it as typed
     * text after every adapter rebuild.
     */
    var NF_CO_ID = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        var view = inflater.inflate(R.layout.layout_fragment_procurement_pr_history, container, false)

        // The theme flag comes from the app's private preferences file, the same file that logOut
        // later clears completely.
        sharedPreferences = requireActivity().getSharedPreferences(
            Prefs.PREF_NAME, Context.MODE_PRIVATE)
        isDarkTheme = Prefs.getBooleanPref(
            sharedPreferences, Prefs.themDark)

        val accountManager = AccountManager.get(requireContext())
        try {
            // Only the first account of this type is read. If there is no such account, the index
            // throws, the empty catch swallows it, and sessionID and TOKEN stay empty.
            sessionID = accountManager.getUserData(accountManager.getAccountsByType(
                "com.obridex.sam")[0], ConstantValues.sessionId)
            TOKEN = accountManager.getUserData(accountManager.getAccountsByType(
                "com.obridex.sam")[0], ConstantValues.csrfToken)

        } catch (e: Exception) {
        }
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)
        swipe_container_pr_history = view.findViewById(R.id.swipe_container_pr_history)
        rc_proc_pr_history = view.findViewById(R.id.rc_proc_pr_history)
        // Both views belong to the hosting activity's layout, so this fragment relies on that
        // activity providing a search box and its container.
        et_search_name = requireActivity().findViewById(R.id.et_search_name)
        ll_search = requireActivity().findViewById(R.id.ll_search)
        ll_data_not_found = view.findViewById(R.id.ll_data_not_found)
        ll_api_not_found = view.findViewById(R.id.ll_api_not_found)
        load_more_prg_bar = view.findViewById(R.id.load_more_prg_bar)
        // Starts empty, so the first reply always takes the branch that merges into resultList and
        // builds the adapter through settingAdapter.
        resultList = mutableListOf()

        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rc_proc_pr_history.layoutManager = layoutManager
        // The first load is posted from here and runs only after onCreateView returns; by then
        // NF_CO_ID below has been assigned and the scroll listener is attached, so settingAdapter
        // sees the handed-over contract number.
        this.swipListLoader()
        rc_proc_pr_history.addOnScrollListener(ContractHistoryPaginationListener(layoutManager, this))
        // The cast requires the host to be ProcurementActivity; any other host throws
        // ClassCastException here while the view is being created.
        NF_CO_ID=(activity as ProcurementActivity).NFCOID
        return view
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Detaches the watcher from the activity-owned search box; the watcher holds this fragment and
     * its adapter, and would otherwise keep receiving text changes after this view is gone.
     */
    override fun onDestroyView() {
        searchWatcher?.let { et_search_name.removeTextChangedListener(it) }
        searchWatcher = null
        super.onDestroyView()
    }
    /**
     * Configures the swipe container and starts the first load. The posted block turns the swipe
     * indicator on and hides the empty state before requesting, so progress is visible from the
     * start.
     */
    private fun swipListLoader() {
        try {
            with(swipe_container_pr_history) {
                // Setting Up listener
                setOnRefreshListener(this@ContractHistory)
                // Setting Up color
                setColorSchemeResources(
                    R.color.home_red_2,
                    R.color.home_orange,
                    R.color.home_green,
                    R.color.home_blue
                )
                // post defers the block until the container is attached and onCreateView has
                // finished, which keeps the request from running before the rest of the setup.
                post {
                    swipe_container_pr_history.isRefreshing = true
                    ll_data_not_found.visibility = View.GONE
                   gettingContractHistory(sessionID,TOKEN)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests one page of contract history and handles the reply. The page counters are not
     * passed as arguments; ContractHistoryRequest receives the fragment itself together with the
     * session values, and both handlers are supplied here as lambdas.
     */
    fun gettingContractHistory(sessionID: String, token: String) {
        try {
            // The full-screen spinner only appears while the list holds at most five rows, that is
            // on the first page or after a refresh. Because the refresh clears resultList only on
            // success, refreshing a list of 10 rows shows only the swipe indicator until the reply
            // arrives.
            if (resultList.size < 6) {
                spin_kit.visibility = View.VISIBLE
                rl_bg.visibility = View.VISIBLE
                swipe_container_pr_history.isRefreshing = true
            }
            var url = APIURLS.ListOfContracts
            // Approver users get the approver history endpoint and move the separate
            // pageFromApprover/pageToApprover window in the success handler, instead of pageFrom.
            if (ConstantValues.canApproveCO) {
                url = APIURLS.ListOfContractsApproverHistory
            }
            val stringRequest: JsonObjectRequest = ContractHistoryRequest(url,
                this,sessionID,token, { response ->
                    if (isFromOnRefreh) {
                        resultList.clear()
                    }
                    // Cleared before parsing, so a reply that turns out to be an error still
                    // counts as the answer to the refresh; all loaders are hidden the same way
                    // whatever the status.
                    isFromOnRefreh = false
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    ll_data_not_found.visibility = View.GONE
                    swipe_container_pr_history.isRefreshing = false
                    load_more_prg_bar.visibility = View.GONE
                    // A body without the text StatusCode is dropped after the loaders are hidden,
                    // with no dialog or empty state. The check is a plain substring search over
                    // the whole JSON text, as is the Timestamp check below.
                    if (response != null && response
                            .toString().contains("StatusCode")
                    ) {
                        val mainObject = JSONObject(response.toString())
                        val statusR = mainObject.toString()
                        // A reply that has StatusCode but no Timestamp anywhere in its text goes
                        // to the else branch at the end, which offers logout as an expired
                        // session.
                        if (statusR.contains("Timestamp")) {
                            // JSONObject's get throws JSONException when a key is absent, so past
                            // this point the reply must carry ErrorMessage, StatusCode and Result,
                            // even if Result is JSON null.
                            val errorMessage = mainObject["ErrorMessage"]
                            val statusCode = mainObject["StatusCode"]
                            val result = mainObject["Result"]
                            if (view != null) {
                                val root = view as ViewGroup
                                for (childView in root.children) {
                                    if (childView.hasWindowFocus()){
                                        break
                                    }
                                }
                                // StatusCode is compared as a number: a JSON value of 200 parsed
                                // by org.json compares equal, while a quoted "200" string would
                                // not and would go to the error branch.
                                if (statusCode == 200) {
                                    val modelClass = Gson().fromJson(
                                        response.toString(), ListOfContractsModel.Base::class.java
                                    )
                                    // A null result list ends handling here, with no paging
                                    // change, no adapter change and no empty-state update.
                                    val conHistoryList = modelClass?.result
                                    if (conHistoryList != null) {
                                        // Skipped when the fragment has lost its activity while
                                        // the request was in flight, so no views or adapters are
                                        // touched for a detached fragment.
                                        if (activity != null) {
                                            if (conHistoryList.isNotEmpty()) {
                                                if (ConstantValues.canApproveCO) {
                                                    pageFromApprover += 5
                                                    pageToApprover += 5
                                                } else {
                                                    // Non-approver trace: 0, then a non-empty page gives
                                                    // 5, then 10. If the first page came back empty, the
                                                    // retry ran with pageFrom 1; a non-empty reply then
                                                    // resets it to 0 before adding 5, so the next offset
                                                    // is still 5.
                                                    if (pageFrom == 1) {
                                                        pageFrom = 0
                                                    }
                                                    pageFrom += 5
                                                }
                                                // Any non-empty page clears isLastPage and
                                                // isFirstLoad, so paging can continue after a
                                                // refresh or an earlier empty reply.
                                                isLastPage = false
                                                isFirstLoad = false
                                            } else {
                                                // An empty reply at offset 0 triggers exactly one
                                                // retry with pageFrom set to 1; an empty reply at 1
                                                // or any later offset triggers nothing. The retry is
                                                // queued while this handler carries on with the
                                                // current empty list, and in approver mode the check
                                                // still uses pageFrom.
                                                if (pageFrom == 0) {
                                                    pageFrom = 1
                                                    gettingContractHistory(sessionID,token)
                                                }
                                            }
                                            // Below five rows the page is merged into resultList
                                            // and the adapter is rebuilt; from five rows on, the
                                            // page goes to the existing adapter's addItems.
                                            // Example: a first page of 5 goes in at size 0, giving
                                            // 5 rows and a new adapter, and the second page then
                                            // takes addItems. After a first page of 3, the second
                                            // page is also merged and rebuilds the adapter.
                                            if ((resultList.size >= 5)) {
                                                contractHistoryAdapter.addItems(conHistoryList)
                                            } else {
                                                resultList.addAll(conHistoryList)
                                                settingAdapter(resultList)
                                            }
                                            // The empty state is decided from resultList, the same
                                            // instance the adapter was built with, so an empty
                                            // first page shows it and a later empty page leaves it
                                            // hidden.
                                            if (resultList.isEmpty()) {
                                                ll_data_not_found.visibility = View.VISIBLE
                                            } else {
                                                ll_data_not_found.visibility =  View.GONE
                                            }
                                        }
                                    }
                                } else {
                                    // Error replies raise dialogs or the empty state only when a
                                    // child of the fragment's root view has window focus. A reply
                                    // arriving while another window such as a dialog is in front
                                    // changes nothing beyond the hidden loaders.
                                    if (view != null) {
                                        val root = view as ViewGroup
                                        val focused = root.children.any { it.hasWindowFocus() }
                                        if (focused) {
                                            // A null or JSON-null Result means the server gave
                                            // only ErrorMessage, which is shown through
                                            // ConstantFunctions' own dialog, not the local one
                                            // guarded by detailsClick. A JSON-null ErrorMessage
                                            // shows as the text null.
                                            if (result == null || result == JSONObject.NULL) {
                                                if (focused){
                                                    ConstantFunctions.showLoginErrorDialog("$errorMessage",requireActivity())
                                                }
                                            } else {
                                                // Otherwise the body is read again as ErrorModel. A
                                                // message containing No Records Found shows the
                                                // empty state, any other message goes to
                                                // ConstantFunctions' dialog, and no message at all
                                                // is treated as an expired session with the logout
                                                // option.
                                                val modelClass = Gson().fromJson(
                                                    response.toString(),
                                                    ErrorModel.Base::class.java
                                                )
                                                if (focused){
                                                    if (modelClass?.result?.error?.message?.value != null) {
                                                        if (modelClass.result?.error?.message?.value!!.contains(
                                                                "No Records Found"
                                                            )
                                                        ) {
                                                            ll_data_not_found.visibility =
                                                             View.VISIBLE
                                                        } else {
                                                            modelClass.result?.error?.message?.value?.let {
                                                                ConstantFunctions.showLoginErrorDialog(
                                                                    it,requireActivity()
                                                                )
                                                            }
                                                        }
                                                    } else {
                                                        // The local dialog with isSessionExpired set makes
                                                        // its OK button start logOut; it is not shown while
                                                        // a details or error dialog is open.
                                                        showLoginErrorDialog(
                                                            "Session has been expired please login again",true
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            showLoginErrorDialog("Session has been expired please login again",true)
                        }
                    }
                }, { volleyError ->
                    spin_kit.visibility = View.GONE
                    // On a network failure the loaders are hidden and paging is allowed again. The
                    // list and isFromOnRefreh are left as they were, so the next successful
                    // response still replaces the list after a refresh.
                    rl_bg.visibility =  View.GONE
                    swipe_container_pr_history.isRefreshing = false
                    load_more_prg_bar.visibility = View.GONE
                    isLastPage = false
                }
            )

            // Volley's DefaultRetryPolicy takes timeout, retry count and backoff multiplier. With
            // DEFAULT_MAX_RETRIES at its library value of 1, this gives a 100-second timeout with
            // no retries, so the multiplier never applies.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES * 100000,
                0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES.toFloat()
            )
            // If the fragment has lost its activity, the !! throws, the catch below prints it, and
            // no request is queued, leaving any loader shown above visible.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new adapter over the given list, attaches it, re-attaches the search watcher and
     * applies a preset search. The list is cast to MutableList, so the caller must pass a mutable
     * list; the only caller passes resultList, which the adapter then shares.
     */
    private fun settingAdapter(contractList: List<ListOfContractsModel.Results>) {
        try {
            contractHistoryAdapter = ContractHistoryAdapter(
                requireActivity(), contractList as MutableList<ListOfContractsModel.Results>,
                object : CustomListItemClickCOHistory {
                    override fun onSingleItemClick(
                        view: View,
                        position: Int,
                        prFilterList: List<ListOfContractsModel.Results>,
                        materialItemPosistion: Int
                    ) {
                        // The tapped row's tv_selected text is parsed as an integer and passed as
                        // fetchCOAttachment's third argument, which later selects the line item
                        // shown in the dialog. Text that is not a whole number throws
                        // NumberFormatException inside this click handler.
                        val statusID = view.findViewById<TextView>(R.id.tv_selected).text.toString().toInt()
                        // The adapter passes the list it is showing and the position within that
                        // list. A null CONumber becomes the text null here and is sent as such in
                        // the attachment request body.
                        val coNumber = "${prFilterList[position]?.CONumber}"
                        prFilterList[position]?.let {
                            fetchCOAttachment(coNumber, it, statusID)
                        }
                    }

                    override fun onLongSingleItemClick(v: View?, position: Int) {
                    }
                }
            )
            rc_proc_pr_history.adapter = contractHistoryAdapter
            contractHistoryAdapter.notifyDataSetChanged()
            // Called on each rebuild so that the watcher refers to the adapter just created rather
            // than to one built earlier.
            search(contractHistoryAdapter)
            // Setting the text only after search has attached the watcher means the watcher sees
            // the preset number as a text change. The value is written again on every rebuild,
            // including after a refresh.
            if (NF_CO_ID!="0" && NF_CO_ID.isNotEmpty()){
                et_search_name.setText(NF_CO_ID)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Fills and shows the details dialog for one record and one of its line items.
     * materialItemPosistion selects the item in listOfPOItems. When it is out of range, the
     * per-item fields, material, plant and sub-items are left unset, while header fields and
     * approval stages are still shown.
     */
    private fun showDetailsDialog(item: ListOfContractsModel.Results,materialItemPosistion:Int,attachments: MutableList<POAttachmentsModel.Results>?) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Read again from preferences here, but only the branch for a pending fourth stage uses
        // it; every other branch uses isDarkTheme, captured when the view was created.
        val booleanPref = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custome_layout_popup_contract_history)
        val tv01 = dialog.findViewById<TextView>(R.id.tv_01)
        val tv02 = dialog.findViewById<TextView>(R.id.tv_02)
        val tv03 = dialog.findViewById<TextView>(R.id.tv_03)
        val tv04 = dialog.findViewById<TextView>(R.id.tv_04)
        val tv05 = dialog.findViewById<TextView>(R.id.tv_05)
        val tv_status = dialog.findViewById<TextView>(R.id.tv_status)
        val view_status = dialog.findViewById<View>(R.id.view_status)
        val tv_material = dialog.findViewById<TextView>(R.id.tv_material)
        val tv_plant_no = dialog.findViewById<TextView>(R.id.tv_plant_no)
        val tv_contract_start_date = dialog.findViewById<TextView>(R.id.tv_contract_start_date)
        val tv_contract_end_date = dialog.findViewById<TextView>(R.id.tv_contract_end_date)
        val tv_date = dialog.findViewById<TextView>(R.id.tv_date)
        val pr_number = dialog.findViewById<TextView>(R.id.pr_number)
        val tv_pr_no = dialog.findViewById<TextView>(R.id.tv_pr_no)
        val tv_price = dialog.findViewById<TextView>(R.id.tv_price)
        val tv_short_text = dialog.findViewById<TextView>(R.id.tv_short_text)
        val tv_purchase_organization = dialog.findViewById<TextView>(R.id.tv_purchase_organization)
        val tv_purchasing_group = dialog.findViewById<TextView>(R.id.tv_purchasing_group)
        val tv_company_code = dialog.findViewById<TextView>(R.id.tv_company_code)
        val tv_terms_of_payment = dialog.findViewById<TextView>(R.id.tv_terms_of_payment)
        val tv_incoterms = dialog.findViewById<TextView>(R.id.tv_incoterms)
        val tv_incoters_part_2 = dialog.findViewById<TextView>(R.id.tv_incoters_part_2)
        val tv_address = dialog.findViewById<TextView>(R.id.tv_address)
        val tv_email_address = dialog.findViewById<TextView>(R.id.tv_email_address)
        val tv_phone = dialog.findViewById<TextView>(R.id.tv_phone)
        val tv_mobile_phone = dialog.findViewById<TextView>(R.id.tv_mobile_phone)
        val tv_supplier_name = dialog.findViewById<TextView>(R.id.tv_supplier_name)
        val iv_info = dialog.findViewById<ImageView>(R.id.iv_info)
        val tv_approval_1 = dialog.findViewById<TextView>(R.id.tv_approval_1)
        val tv_status_1 = dialog.findViewById<TextView>(R.id.tv_status_1)
        val tv_approval_2 = dialog.findViewById<TextView>(R.id.tv_approval_2)
        val tv_status_2 = dialog.findViewById<TextView>(R.id.tv_status_2)
        val tv_approval_3 = dialog.findViewById<TextView>(R.id.tv_approval_3)
        val tv_status_3 = dialog.findViewById<TextView>(R.id.tv_status_3)
        val tv_approval_4 = dialog.findViewById<TextView>(R.id.tv_approval_4)
        val tv_status_4 = dialog.findViewById<TextView>(R.id.tv_status_4)
        val tv_approval_5 = dialog.findViewById<TextView>(R.id.tv_approval_5)
        val tv_status_5 = dialog.findViewById<TextView>(R.id.tv_status_5)
        val tv_quantity = dialog.findViewById<TextView>(R.id.tv_quantity)
        val tv_quantity_unit_price = dialog.findViewById<TextView>(R.id.tv_quantity_unit_price)
        val ll_status_1 = dialog.findViewById<LinearLayout>(R.id.ll_status_1)
        val ll_status_2 = dialog.findViewById<LinearLayout>(R.id.ll_status_2)
        val ll_status_3 = dialog.findViewById<LinearLayout>(R.id.ll_status_3)
        val ll_status_4 = dialog.findViewById<LinearLayout>(R.id.ll_status_4)
        val ll_status_5 = dialog.findViewById<LinearLayout>(R.id.ll_status_5)
        val ll_qty = dialog.findViewById<LinearLayout>(R.id.ll_qty)

        val ll_unit_price = dialog.findViewById<LinearLayout>(R.id.ll_unit_price)

        val tv_status_1_d = dialog.findViewById<TextView>(R.id.tv_status_1_d)
        val tv_status_2_d = dialog.findViewById<TextView>(R.id.tv_status_2_d)
        val tv_status_3_d = dialog.findViewById<TextView>(R.id.tv_status_3_d)
        val tv_status_4_d = dialog.findViewById<TextView>(R.id.tv_status_4_d)
        val tv_status_5_d = dialog.findViewById<TextView>(R.id.tv_status_5_d)
        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        val ll_attachments = dialog.findViewById<LinearLayout>(R.id.ll_attachments)
        val rc_attachment = dialog.findViewById<RecyclerView>(R.id.rc_attachment)
        // Horizontal strip of attachment thumbnails; its adapter is attached further down
        // depending on the list that was given.
        rc_attachment.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)


        // An empty attachment list hides the attachment strip. A non-empty list gets an adapter
        // whose clicks are handled by ContractHistoryAttachmentClickListener.
        if (attachments!=null){
            if (attachments!!.isEmpty()){
                ll_attachments.visibility = View.GONE
            }else{
                if (activity != null) {
                    val attchAdapter = attachments?.let {
                        AttachedFilsListAdapter(requireActivity(), it,
                            ContractHistoryAttachmentClickListener(it, this)
                        )
                    }
                    rc_attachment.adapter=attchAdapter
                }
            }
        }else{
            // With a null list the let yields null, so the strip stays visible with no adapter.
            // The callers in this class always pass a list, using an empty one for replies that
            // are not a success.
            if (activity != null) {
                val attchAdapter = attachments?.let {
                    AttachedFilsListAdapter(requireActivity(), it,
                        ContractHistoryAttachmentClickListener(it, this)
                    )
                }
                rc_attachment.adapter=attchAdapter
            }
        }

        val rv_sub_material_items = dialog.findViewById<RecyclerView>(R.id.rc_sub_material_items)
        val layoutManager1 = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Sub-items are handled only when the index is in range. Example: with three line items,
        // index 3 skips this block entirely. A non-empty sub-item list hides the quantity and
        // unit-price rows.
        if ((item.listOfPOItems?.size?:0) > materialItemPosistion){
            rv_sub_material_items.layoutManager = layoutManager1
            if (!item.listOfPOItems?.get(materialItemPosistion)?.cOSubItemCollection?.results.isNullOrEmpty()){
                ll_qty.visibility = View.GONE
                ll_unit_price.visibility = View.GONE
            }
            if (item.listOfPOItems?.get(materialItemPosistion)?.cOSubItemCollection?.results!=null){
                val subItemList =
                    COSubItemsDetailsListAdapter(
                        requireActivity(),
                        item.listOfPOItems?.get(materialItemPosistion)?.cOSubItemCollection?.results!!
                    )
                rv_sub_material_items.adapter = subItemList
            }
        }

        // Dates go through the formatter only when non-empty, so a missing date shows as blank
        // instead of reaching parseDateToddMMMYYY as an empty string.
        var date = item.date?:""
        if (date.isNotEmpty()){
            date = ConstantFunctions.parseDateToddMMMYYY(date)
        }

        // Numbers are shown without leading zeros, and empty or null values skip the conversion.
        // materialNo and plantNo are built with string templates, so a null material or plant
        // becomes the non-empty text null and is passed to removeLeadingZeros.
        var coNumber = item.CONumber
        var prNumber = item.PRNumber
        var materialNo =""
        var plantNo =""
        if ((item.listOfPOItems?.size?:0) > materialItemPosistion){
            materialNo ="${item.listOfPOItems?.get(materialItemPosistion)?.material}"
            plantNo ="${item.listOfPOItems?.get(materialItemPosistion)?.plant}"
        }
        var contractStartDate = item.VALStart?:""
        var contractEndDate = item.VALEnd?:""
        if (contractStartDate.isNotEmpty()){
            contractStartDate = ConstantFunctions.parseDateToddMMMYYY(contractStartDate)
        }
        if (contractEndDate.isNotEmpty()){
            contractEndDate = ConstantFunctions.parseDateToddMMMYYY(contractEndDate)
        }
        tv_contract_start_date.text = contractStartDate
        tv_contract_end_date.text = contractEndDate
        if (coNumber!=null && coNumber.isNotEmpty()) {
            coNumber = ConstantFunctions.removeLeadingZeros(coNumber)
        }
        if ((prNumber != null && prNumber.isNotEmpty())) {
            prNumber = ConstantFunctions.removeLeadingZeros(prNumber)
        }
        if ((materialNo != null && materialNo.isNotEmpty())) {
            materialNo = ConstantFunctions.removeLeadingZeros(materialNo)
        }
        if ((plantNo != null && plantNo.isNotEmpty())) {
            plantNo = ConstantFunctions.removeLeadingZeros(plantNo)
        }
        // Every per-item field is taken from the selected line item; with an out-of-range index
        // these views keep whatever text the layout gives them.
        if ((item.listOfPOItems?.size?:0) > materialItemPosistion){
            tv_price.text = item.listOfPOItems?.get(materialItemPosistion)?.totalPrice
            tv_short_text.text = item.listOfPOItems?.get(materialItemPosistion)?.shortText
            tv_purchase_organization.text = item.listOfPOItems?.get(materialItemPosistion)?.purOrg
            tv_purchasing_group.text = item.listOfPOItems?.get(materialItemPosistion)?.purGrp
            tv_company_code.text = item.listOfPOItems?.get(materialItemPosistion)?.coCode
            tv_terms_of_payment.text = item.listOfPOItems?.get(materialItemPosistion)?.POPayTerms
            tv_incoterms.text = item.listOfPOItems?.get(materialItemPosistion)?.incoterm1
            tv_incoters_part_2.text = item.listOfPOItems?.get(materialItemPosistion)?.incoterm2
            tv_address.text = item.listOfPOItems?.get(materialItemPosistion)?.address
            tv_email_address.text = item.listOfPOItems?.get(materialItemPosistion)?.eMail
            tv_phone.text = item.listOfPOItems?.get(materialItemPosistion)?.phone
            tv_mobile_phone.text = item.listOfPOItems?.get(materialItemPosistion)?.mobile
            tv_quantity.text = item.listOfPOItems?.get(materialItemPosistion)?.quantity
            tv_quantity_unit_price.text = item.listOfPOItems?.get(materialItemPosistion)?.price
        }
        // Release and reject dates always come from the first line item, whatever line was tapped.
        // A null or empty list gives nulls here.
        val relDate2 = item.listOfPOItems?.getOrNull(0)?.relDate2
        val relDate3 = item.listOfPOItems?.getOrNull(0)?.relDate3
        val relDate4 = item.listOfPOItems?.getOrNull(0)?.relDate4
        val relDate5 = item.listOfPOItems?.getOrNull(0)?.relDate5
        val rejectDate = item.listOfPOItems?.getOrNull(0)?.rejectDate
        // Row n of the approval list shows stage n+1: relDate2 fills row 1's date, relDate3 row
        // 2's, up to relDate5 in row 4. Row 5 gets no release date, and a null or empty date
        // leaves the slot as it is.
        if (!relDate2.isNullOrEmpty()){
            tv_status_1_d.text = ConstantFunctions.parseDateToddMMMYYY(relDate2)
        }
        if (!relDate3.isNullOrEmpty()){
            tv_status_2_d.text = ConstantFunctions.parseDateToddMMMYYY(relDate3)
        }
        if (!relDate4.isNullOrEmpty()){
            tv_status_3_d.text = ConstantFunctions.parseDateToddMMMYYY(relDate4)
        }
        if (!relDate5.isNullOrEmpty()){
            tv_status_4_d.text = ConstantFunctions.parseDateToddMMMYYY(relDate5)
        }
        tv_pr_no.text = coNumber
        pr_number.text = prNumber
        tv_material.text = materialNo
        tv_plant_no.text = plantNo
        tv_date.text = date
        tv_supplier_name.text = item.supplier
        tv_status.text = item.status
        // The approval rows follow the same shift, taking progressN/statusN from stage N+1. Row 5
        // is filled from progress5/status5 like row 4 and is hidden in every case further down.
        tv_approval_1.text = item.progress2
        tv_status_1.text = item.status2
        tv_approval_2.text = item.progress3
        tv_status_2.text = item.status3
        tv_approval_3.text = item.progress4
        tv_status_3.text = item.status4
        tv_approval_4.text = item.progress5
        tv_status_4.text = item.status5
        tv_approval_5.text = item.progress5
        tv_status_5.text = item.status5

        // A row is hidden only for an empty string; a null status leaves it visible. Both status
        // and status2 control row 1, so either being empty hides it.
        if (item.status!=null) {
            if (item.status!!.isEmpty()) {
                ll_status_1.visibility = View.GONE
            }
        }
        if (item.status2!=null) {
            if (item.status2!!.isEmpty()) {
                ll_status_1.visibility = View.GONE
            }
        }
        if (item.status3!=null) {
            if (item.status3!!.isEmpty()) {
                ll_status_2.visibility = View.GONE
            }
        }
        if (item.status4!=null) {
            if (item.status4!!.isEmpty()) {
                ll_status_3.visibility = View.GONE
            }
        }
        if (item.status5!=null) {
            if (item.status5!!.isEmpty()) {
                ll_status_4.visibility = View.GONE
            }
        }
        ll_status_5.visibility = View.GONE

        // Stages are checked in order status, status2 up to status5, and the first one that is
        // pending (CURRENT APPROVER or TO APPROVE) or REJECTED decides the colours; matches are
        // exact and case-sensitive. Earlier rows turn green, that stage's row orange or red, and
        // later rows the hint colour. For the top-level status only the header is recoloured, plus
        // row 1 when it is rejected.
        if (item.status == "CURRENT APPROVER" || item.status == "TO APPROVE") {
            tv_status.text = "Pending"
            tv_status.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            iv_info.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_orange))
        }else if (item.status == "REJECTED"){
            tv_status.text = "REJECTED"
            if (rejectDate!=null){
                if (rejectDate.isNotEmpty()){
                    tv_status_1_d.text = ConstantFunctions.parseDateToddMMMYYY(rejectDate)
                }
            }
            tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            tv_status.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            iv_info.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
        }else if(item.status2 == "CURRENT APPROVER" || item.status2 == "TO APPROVE"){
            tv_status.text = "Pending"
            tv_status.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            iv_info.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            // color_text_hint is used for later rows in the dark theme and hintColorW in the light
            // one; apart from that, the two branches apply the same colours.
            if (isDarkTheme) {
                tv01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(),R.color.home_orange    ))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))

                tv02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))

                tv03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))

                tv04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))

                tv05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))

                tv02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))

                tv03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))

                tv04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))

                tv05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        }else if (item.status2 == "REJECTED"){
            tv_status.text = "REJECTED"
            if (rejectDate!=null){
                if (rejectDate.isNotEmpty()){
                    tv_status_1_d.text = ConstantFunctions.parseDateToddMMMYYY(rejectDate)
                }
            }
            tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            tv_status.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            iv_info.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            if (isDarkTheme) {
                tv01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))

                tv02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))

                tv03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))

                tv04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))

                tv05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))

                tv02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))

                tv03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))

                tv04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))


                tv05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        }else if (item.status3 == "CURRENT APPROVER" || item.status3 == "TO APPROVE"){
            tv_status.text = "Pending"
            tv_status.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            iv_info.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            if (isDarkTheme) {
                tv01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                tv02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))

                tv03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))

                tv04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))


                tv05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                tv02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))

                tv03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))

                tv04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))


                tv05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        }else if (item.status3 == "REJECTED"){
            tv_status.text = "REJECTED"
            if (rejectDate!=null){
                if (rejectDate.isNotEmpty()){
                    tv_status_2_d.text = ConstantFunctions.parseDateToddMMMYYY(rejectDate)
                }
            }
            tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            tv_status.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            iv_info.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            if (isDarkTheme) {
                tv01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                tv02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))

                tv03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))


                tv04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))



                tv05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                tv02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))

                tv03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))


                tv04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))



                tv05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        }else if (item.status4 == "CURRENT APPROVER" || item.status4 == "TO APPROVE"){
            tv_status.text = "Pending"
            tv_status.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            iv_info.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            // Stage 4 pending: rows 1 and 2 green, row 3 orange, rows 4 and 5 in the hint colour,
            // chosen here by the freshly read preference.
            if (booleanPref) {
                tv01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                tv02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                tv03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))

                tv04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))


                tv05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                tv02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                tv03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))

                tv04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))


                tv05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        }else if(item.status4 == "REJECTED"){
            tv_status.text = "REJECTED"
            if (rejectDate!=null){
                if (rejectDate.isNotEmpty()){
                    tv_status_3_d.text = ConstantFunctions.parseDateToddMMMYYY(rejectDate)
                }
            }
            tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            tv_status.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            iv_info.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            if (isDarkTheme) {
                tv01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                tv02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                tv03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))


                tv04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))


                tv05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))


            } else {
                tv01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                tv02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                tv03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))


                tv04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))


                tv05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))


            }
        }else if(item.status5 == "CURRENT APPROVER" || item.status5 == "TO APPROVE"){
            tv_status.text = "Pending"
            tv_status.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            iv_info.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            if (isDarkTheme) {
                tv01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                tv02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                tv03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))


                tv04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))


                tv05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))

            } else {
                tv01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                tv02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                tv03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))


                tv04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))


                tv05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        }else if(item.status5 == "REJECTED"){
            tv_status.text = "REJECTED"
            if (rejectDate!=null){
                if (rejectDate.isNotEmpty()){
                    tv_status_4_d.text = ConstantFunctions.parseDateToddMMMYYY(rejectDate)
                }
            }
            tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            tv_status.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            iv_info.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            if (isDarkTheme) {
                tv01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                tv02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                tv03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))


                tv04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))


                tv05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))

            } else {
                tv01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                tv02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                tv03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))


                tv04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))


                tv05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        }else{
            tv_status.text = "APPROVED"
            tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green))
            iv_info.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
        }

        // The cancel button closes the dialog and clears the flag, so the next tap can open
        // another details dialog.
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
            detailsClick = false
        }

        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem
        // The window takes 90% of the screen width and 80% of its height; on a 1080 by 2400 pixel
        // screen that is 972 by 1920.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.80).toInt()
        dialog.window!!.setLayout(width, height)
        // The final setting is cancelable, so the back key also closes the dialog, and the dismiss
        // listener below resets detailsClick for that path too.
        dialog.setCancelable(true)
        dialog.setOnDismissListener { detailsClick = false }
        // Only one details dialog is opened at a time. After this call detailsClick blocks further
        // details and error dialogs until the dialog is closed.
        if (!detailsClick) {
            dialog.show()
        }
        detailsClick = true

    }

    /**
     * Resets both paging windows to their first page and marks the reload as a refresh, so the
     * reply replaces the list instead of appending. The non-approver offset restarts at 0 and the
     * approver window at 1..5.
     */
    override fun onRefresh() {
        pageFrom = 0
        pageTo = 5

        pageFromApprover = 1
        pageToApprover = 5
        isFirstLoad = false
        isLastPage = false
        isLoading = false
        isFromOnRefreh = true
        gettingContractHistory(sessionID,TOKEN)
    }
    /**
     * Kept so the same watcher instance can be removed before a new one is added and when the view
     * is destroyed.
     */
    private var searchWatcher: ContractHistorySearchWatcher? = null
    private fun search(pr_adapter:ContractHistoryAdapter) {
        // Removing first keeps a single watcher on the shared search box even when settingAdapter
        // rebuilds the adapter several times, such as after short first pages or refreshes.
        searchWatcher?.let { et_search_name.removeTextChangedListener(it) }
        searchWatcher = ContractHistorySearchWatcher(pr_adapter,this)
        et_search_name.addTextChangedListener(searchWatcher)
    }
    /**
     * Shows an error dialog. It is suppressed while detailsClick is set or while
     * ConstantValues.isDialogVisible is set. Showing it sets detailsClick until it is closed.
     */
    private fun showLoginErrorDialog(message: String, isSessionExpired: Boolean) {
        // Returns early when the fragment is detached, since requireActivity would throw when
        // building the dialog.
        if (activity == null) return
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_login_error_dialog)
        val tv_error_text = dialog.findViewById<TextView>(R.id.tv_error_text)
        val tv_button_text = dialog.findViewById<TextView>(R.id.tv_button_text)
        val rl_mc_create_button_ = dialog.findViewById<RelativeLayout>(R.id.rl_mc_create_button_)
        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)

        tv_error_text.text = message
        tv_button_text.text = "OK"
        // With isSessionExpired set, OK starts logout using the email stored on the first account;
        // if no account exists, the exception is swallowed and the dialog just closes. On that
        // path ConstantValues.isDialogVisible stays set, unlike the two other close paths.
        rl_mc_create_button_.setOnClickListener{
            if (isSessionExpired) {
                dialog.dismiss()
                detailsClick = false
                val accountManager = AccountManager.get(requireActivity())
                try {
                    val userEAMIL = accountManager.getUserData(accountManager.getAccountsByType(
                        "com.obridex.sam")[0], ConstantValues.EAMIL)
                    logOut(userEAMIL)
                } catch (e: Exception) {
                }
            }else{
                dialog.dismiss()
                detailsClick = false
                ConstantValues.isDialogVisible = false
            }
        }

        // The cancel button never logs out, even when the message reports an expired session.
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
            detailsClick = false
            ConstantValues.isDialogVisible = false
        }

        // Not cancelable, so only the two buttons close it, and both clear detailsClick.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen

        // isDialogVisible is held in ConstantValues rather than in this fragment, so its value is
        // shared beyond this screen; when either flag is set the dialog is built and dropped.
        if (!detailsClick && !ConstantValues.isDialogVisible){
            dialog.show()
            ConstantValues.isDialogVisible = true
            detailsClick = true
        }
    }

    /**
     * Replaces any existing flags with NEW_TASK and CLEAR_TASK, so the started activity begins a
     * fresh task and the back key cannot return to the screens behind it.
     */
    fun Intent.clearStack() {
        flags =  Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    /**
     * Sends the logout request for the given email with this device's Android ID. On a 200 reply
     * it wipes the stored login state and restarts at LoginScreen. Any other status or a network
     * error only hides the loader, leaving the user on this screen.
     */
    private fun logOut(userEAMIL: String) {
        rl_bg.visibility = View.VISIBLE
        spin_kit.visibility = View.VISIBLE
        try {

            val uri = APIURLS.UserLoginSessionHandle
            val stringRequest: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST, uri, null,
                Response.Listener { response ->
                    rl_bg.visibility = View.GONE
                    spin_kit.visibility = View.GONE
                    if (response != null && response
                            .toString().contains("StatusCode")
                    ) {
                        val mainObject = JSONObject(response.toString())
                        val statusCode = mainObject["StatusCode"]
                        if (statusCode == 200) {
                            rl_bg.visibility = View.GONE
                            spin_kit.visibility = View.GONE
                            // These two writes are followed by clearing the whole preferences
                            // file, which also removes the theme flag and every other stored
                            // value.
                            Prefs.StoreBooleanPref(
                                sharedPreferences,
                                Prefs.isLogin,
                                false
                            )
                            Prefs.StoreStringPref(
                                sharedPreferences,
                                Prefs.profileImage,
                                ""
                            )
                            val prefs_editor = sharedPreferences.edit()
                            prefs_editor.clear()
                            prefs_editor.commit()
                            // The account is removed after the preferences; the login screen then
                            // starts in a cleared task and this activity finishes.
                            ConstantFunctions.removeAccountMG(requireActivity())
                            val intent = Intent(requireActivity(), LoginScreen::class.java)
                            intent.clearStack()
                            startActivity(intent)
                            requireActivity().finish()
                        }
                    }
                },
                com.android.volley.Response.ErrorListener {
                    rl_bg.visibility = View.GONE
                    spin_kit.visibility = View.GONE
                })
            {
                /**
                 * Passing some request headers
                 * */
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    // Only the API key header is sent; it is empty when no account exists, and
                    // when the fragment is detached the map is returned empty.
                    val headers: MutableMap<String, String> = HashMap()
                    if (activity != null) {
                        val accountManager = AccountManager.get(requireContext())
                        var apiKey: String = ""
                        try {
                            val account = accountManager.getAccountsByType(
                                "com.obridex.sam"
                            )[0]
                            apiKey = accountManager.getUserData(
                                account, ConstantValues.xapiKey)
                        } catch (e: Exception) {
                        }
                        headers["X-AppApiKey"] = "$apiKey"
                    }
                    return headers
                }

                // The request is built with a null JSON body, so the body is supplied here as
                // UTF-8 JSON text, and JsonRequest still labels it as JSON. A detached fragment
                // sends an empty object.
                override fun getBody(): ByteArray? {
                    val params2 = JSONObject()
                    if (activity != null) {
                        try {
                            // Android ID of the device
                            val UUID = Settings.Secure.getString(
                                requireContext().contentResolver,
                                Settings.Secure.ANDROID_ID
                            )
                            params2.put("email", userEAMIL)
                            params2.put("deviceId", UUID)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    return params2.toString().toByteArray()
                }
            }
            // Same policy as the list request: a long timeout and no retries.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES * 100000,
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES.toFloat()
            )
            AppSingleton.getInstance(requireActivity())?.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Fetches the attachments for one contract number and then opens the details dialog. The
     * dialog opens only from this reply handler, so a network failure or a reply without
     * StatusCode shows nothing once the loaders hide. materialItemPosition is the index parsed
     * from the tapped row.
     */
    private fun fetchCOAttachment(CONumber: String,items: ListOfContractsModel.Results,materialItemPosition:Int) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            // The swipe indicator also serves as a busy signal for this fetch, and both handlers
            // clear it.
            swipe_container_pr_history.isRefreshing = true
            val uri = APIURLS.COAttachments
            val stringRequest: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST, uri, null,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_history.isRefreshing = false
                    if (response != null && response
                            .toString().contains("StatusCode")
                    ) {
                        val mainObject = JSONObject(response.toString())
                        // A 200 or 201 reply is parsed for the attachment list, and when
                        // result.d.results is null no dialog opens. Any other status opens the
                        // dialog with an empty list, which hides the attachment strip.
                        when (mainObject["StatusCode"]) {
                            200,201->{
                                val modelClass = Gson().fromJson(
                                    response.toString(), POAttachmentsModel.Base::class.java
                                )
                                modelClass?.result?.d?.results?.let {
                                    showDetailsDialog(items,materialItemPosition,it)
                                }
                            }
                            else->{
                                showDetailsDialog(items,materialItemPosition,mutableListOf())
                            }
                        }
                    }
                },
                Response.ErrorListener { volleyError ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_history.isRefreshing = false
                }) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    // Unlike the logout call, this request carries the session ID, CSRF token and
                    // email along with the API key; the email header's name comes from
                    // ConstantValues.Email, and missing account data leaves those values empty.
                    val headers: MutableMap<String, String> = HashMap()
                    if (activity != null) {
                        val accountManager = AccountManager.get(requireContext())
                        var apiKey = ""
                        var EAMIL = ""
                        try {
                            val account = accountManager.getAccountsByType("com.obridex.sam")[0]
                            apiKey = accountManager.getUserData(account, ConstantValues.xapiKey)
                            EAMIL = accountManager.getUserData(account, ConstantValues.EAMIL)
                        } catch (e: Exception) {
                        }
                        headers["X-AppApiKey"] = "$apiKey"
                        headers["SessionID"] = sessionID
                        headers["x-csrf-token"] = TOKEN
                        headers[ConstantValues.Email] = "$EAMIL"
                        headers["X-Requested-With"] = "application/xml"
                    }
                    return headers
                }

                // The body holds only CONumber, exactly as taken from the record, with leading
                // zeros kept; an empty object is sent if the fragment is detached.
                override fun getBody(): ByteArray? {
                    val params2 = JSONObject()
                    if (activity != null) {
                        try {
                            params2.put("CONumber",CONumber)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    return params2.toString().toByteArray()
                }
            }
            stringRequest.retryPolicy = DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES * 100000,
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES.toFloat()
            )
            // Uses requireContext, so a detached fragment throws here and the catch prints it
            // instead of queuing, leaving the loaders shown above visible.
            AppSingleton.getInstance(requireContext())?.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
