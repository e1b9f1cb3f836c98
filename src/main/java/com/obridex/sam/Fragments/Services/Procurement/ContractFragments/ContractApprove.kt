/*
 * Lists contracts awaiting the signed-in user's approval, fetched from the server in windows of
 * five rows, and lets the user view a row's details and approve or reject it. onCreateView reads
 * the session ID and CSRF token from the account manager, and swipListLoader posts the first
 * gettingContractPendingApprovals call, whose responses fill resultList and build or extend the
 * adapter. Details run fetchCOAttachment and then showDetailsDialog; a decision runs dialogAlert,
 * dialogAlertApprove, then callingApproveCORequest, with reasonOfRejectionDialog first for
 * rejections. The page window, resultList, detailsClick and ConstantValues.isDialogVisible are
 * shared across these paths, and an expired session ends in logOut.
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

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.Services.Procurement.ProcurementActivity
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.ContractAdapter.COSubItemsDetailsListAdapterApprover
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.ContractAdapter.ContractApproveAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.AttachedFilsListAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.Procurement.Contract.ContractsPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.Contract.ContractsPendingApprovalsModel.Base
import com.obridex.sam.Models.Services.Procurement.Contract.ContractsPendingApprovalsModel.Results
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel
import com.obridex.sam.R
import com.obridex.sam.Screens.LoginScreen
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so a pull on the list calls onRefresh. Every
 * lateinit view field is assigned in onCreateView, so any method here that touches them before the
 * view exists throws UninitializedPropertyAccessException. The fragment assumes its host is
 * ProcurementActivity and reads the NFCOID value from it. Network calls go through the queue from
 * AppSingleton, and their listeners run later on the main thread, outside the try blocks that wrap
 * their set-up.
 */
class ContractApprove : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Cleared on refresh and after each non-empty page; no method in this class sets it to true,
     * so any other reader sees false once a load has succeeded.
     */
    var isFirstLoad = false
    /**
     * Set by onRefresh so that the next successful response clears resultList before adding rows.
     * Clearing waits for the response, so the old rows stay on screen while the refresh runs. The
     * error listener does not reset the flag, so after a failed refresh the next successful load,
     * even one started by scrolling, still empties the list first.
     */
    var isFromOnRefreh = false
    /**
     * Paging flags: reset on refresh and on a failed page load, and set to false whenever a
     * non-empty page arrives.
     */
    var isLastPage = false

    /**
     * onRefresh sets it to false through isLastPage; no other method in this class writes it.
     */
    var isLoading = false
    /**
     * Guards showDetailsDialog against opening a second details dialog. It is set after every
     * showDetailsDialog call, cleared by the details dialog's close button and by both buttons of
     * the login-error popup, and also set while that popup is showing.
     */
    private var detailsClick = false
    /**
     * Read once from preferences in onCreateView. The details dialog uses it to choose between the
     * dark and light hint colours for steps that are not reached yet.
     */
    var isDarkTheme = false
    /**
     * Page window sent as From/To. It starts at 1..5, moves by 5 after each non-empty page, back
     * by 1 for each row approved or rejected here, and onRefresh resets it to 1..5.
     */
    var pageFromApprover = 1
    /**
     * Worked example: the first non-empty page moves the window from 1..5 to 6..10 and the second
     * to 11..15; approving one row then gives 10..14, and onRefresh returns it to 1..5.
     */
    var pageToApprover = 5

    lateinit var sharedPreferences: SharedPreferences
    /**
     * Backing list of the approval rows. settingAdapter hands this same list object to
     * ContractApproveAdapter and its click listener, and callingApproveCORequest removes rows from
     * it by index before notifying the adapter.
     */
    lateinit var resultList: MutableList<Results>
    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView
    lateinit var ll_data_not_found: LinearLayout
    lateinit var ll_api_not_found: LinearLayout
    lateinit var load_more_prg_bar: ProgressBar
    /**
     * Found in the activity's layout rather than the fragment's, so it outlives this view; that is
     * why onDestroyView removes the watcher this fragment put on it.
     */
    lateinit var et_search_name: AppCompatEditText
    lateinit var rc_proc_contract_approve: androidx.recyclerview.widget.RecyclerView
    lateinit var swipe_container_contract_approve: SwipeRefreshLayout
    lateinit var contractApprove: ContractApproveAdapter
    /**
     * Copied from the activity's NFCOID. When it is non-empty and not "0", settingAdapter writes
     * it into the search field every time the adapter is rebuilt.
     */
    var NF_CO_ID: String = ""
    /**
     * Both stay empty when no account of the app's type exists; the requests are still sent,
     * carrying empty header values.
     */
    var sessionID: String = ""
    var TOKEN: String = ""
    /**
     * The current approve/reject confirmation dialog, kept in a field so that dialogAlertApprove
     * can dismiss it after the user answers Yes.
     */
    var dialogAR: Dialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with attachToRoot false because the fragment returns the view and the framework
        // attaches it.
        val view: View = inflater.inflate(R.layout.layout_fragment_contract_approve, container, false)
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)
        swipe_container_contract_approve = view.findViewById(R.id.swipe_container_contract_approve)
        ll_data_not_found = view.findViewById(R.id.ll_data_not_found)
        ll_api_not_found = view.findViewById(R.id.ll_api_not_found)
        load_more_prg_bar = view.findViewById(R.id.load_more_prg_bar)
        et_search_name = requireActivity().findViewById(R.id.et_search_name)
        rc_proc_contract_approve = view.findViewById(R.id.rc_proc_contract_approve)

        // A fresh list for each view; rows from an earlier view are not kept.
        resultList = ArrayList()
        // The same layout manager goes to both the RecyclerView and the scroll listener below, so
        // the listener sees the positions of this list.
        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rc_proc_contract_approve.layoutManager = linearLayoutManager
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        // Read once here; a theme change made while the fragment is alive reaches isDarkTheme only
        // when the view is recreated.
        isDarkTheme = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)


        val accountManager =
            AccountManager.get(requireContext())
        try{
            // Index 0 throws when the device has no account of this type; the empty catch then
            // leaves sessionID and TOKEN as empty strings.
            val account = accountManager.getAccountsByType("com.obridex.sam")[0]
            sessionID = accountManager.getUserData(account,
                ConstantValues.sessionId)
            TOKEN = accountManager.getUserData(account,
                ConstantValues.csrfToken)
        }catch (e: Exception){

        }
        // Runs before NF_CO_ID is set below, but the load it starts is posted to the view's queue,
        // so settingAdapter reads NF_CO_ID only after onCreateView has returned and the value is
        // in place.
        swipListLoader()

        // The pagination listener receives this fragment together with the layout manager that
        // drives the list.
        rc_proc_contract_approve.addOnScrollListener(ContractApprovePaginationListener(linearLayoutManager, this@ContractApprove))

        // The cast throws ClassCastException when the fragment is hosted by any activity other
        // than ProcurementActivity.
        val getIntent = (activity as ProcurementActivity).NFCOID
        NF_CO_ID = getIntent

        return view
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The search field belongs to the activity, so without this removal the watcher, and through
     * it this fragment's adapter, would stay attached after the view is destroyed and would keep
     * reacting to typing.
     */
    override fun onDestroyView() {
        searchWatcher?.let { et_search_name.removeTextChangedListener(it) }
        searchWatcher = null
        super.onDestroyView()
    }

    /**
     * Registers the swipe listener and colours, then starts the first load through post so that it
     * runs once the view is attached and the refresh indicator can actually be shown.
     */
    private fun swipListLoader() {
        swipe_container_contract_approve.setOnRefreshListener(this)
        swipe_container_contract_approve.setColorSchemeResources(
            R.color.home_red_2,
            R.color.home_orange,
            R.color.home_green,
            R.color.home_blue
        )

        swipe_container_contract_approve.post {
            swipe_container_contract_approve.isRefreshing = true
            // Hides the empty-state view before the first request; the response listener shows it
            // again only when no rows arrive.
            ll_data_not_found.visibility = View.GONE
            gettingContractPendingApprovals(sessionID, TOKEN)

        }
    }

    /**
     * Posts the current page window and the user name and handles the reply. Inside the request
     * object the names sessionID and TOKEN refer to these arguments, which shadow the fields, so
     * the headers use whatever the caller passes; onRefresh and swipListLoader pass the fields. An
     * earlier exception is caught below and only printed.
     */
    fun gettingContractPendingApprovals(sessionID: String, TOKEN: String) {
        try {

            // The full-screen spinner and refresh indicator appear only while fewer than six rows
            // are shown. Example: with five rows a further page shows the spinner; with ten rows
            // it loads with neither spinner nor refresh indicator.
            if (resultList!!.size < 6) {
                spin_kit!!.visibility = View.VISIBLE
                rl_bg!!.visibility = View.VISIBLE
                swipe_container_contract_approve!!.isRefreshing = true
            }

            val url: String = APIURLS.ContractsPendingApprovals

            val responseListener =
                Response.Listener<JSONObject> { response ->
                    if (isFromOnRefreh) {
                        resultList.clear()
                    }
                    isFromOnRefreh = false

                    // Every progress view, including the load-more bar, is hidden before the body
                    // is inspected, so none stays visible whatever the reply contains.
                    spin_kit!!.visibility = View.GONE
                    rl_bg!!.visibility = View.GONE
                    swipe_container_contract_approve!!.isRefreshing = false
                    load_more_prg_bar!!.visibility = View.GONE


                    // A reply without a StatusCode text is ignored beyond hiding the spinners; the
                    // list and page window stay unchanged.
                    if (response != null && response.toString().contains("StatusCode")) {
                        val responseResultError = JSONObject(response.toString())
                        val errorMsgString = responseResultError.toString()

                        // A StatusCode reply with no Timestamp anywhere in its text is taken as an
                        // expired session, and the popup shown in the else branch logs the user
                        // out when OK is pressed.
                        if (errorMsgString.contains("Timestamp")) {

                            responseResultError.get("ErrorMessage")

                            // The comparison is with the boxed Int 200, so it matches only when
                            // StatusCode parses as a JSON number; the text "200" would fall to the
                            // error branch.
                            if (responseResultError["StatusCode"] == 200) {

                                // Gson maps the whole reply onto the Base model, whose result
                                // field holds the rows of this page.
                                val contract: ContractsPendingApprovalsModel.Base? = Gson().fromJson(response.toString(),
                                    Base::class.java)

                                val approvalResultsServer: List<Results>? = contract?.result
                                val result = approvalResultsServer

                                // Nothing is applied when result is null or the fragment has left
                                // its activity, so the page window does not move either.
                                if (result != null && activity != null) {

                                    // The window advances only on a non-empty page. Example: 1..5
                                    // returning five rows becomes 6..10; an empty page leaves
                                    // 1..5, so the next request asks for the same range.
                                    if (result.size > 0) {
                                        pageFromApprover = pageFromApprover + 5
                                        pageToApprover = pageToApprover + 5
                                        isLastPage = false
                                        isFirstLoad = false
                                    }
                                    // Decides between appending and rebuilding. With five or more
                                    // rows the adapter exists, so new rows go through addItems.
                                    // With fewer, including zero right after a refresh has cleared
                                    // the list, rows are added to resultList and the adapter is
                                    // rebuilt. Example: a first page of 3 rows builds the adapter;
                                    // a second page of 5 takes the rebuild path again, giving 8
                                    // rows.
                                    if (resultList!!.size >= 5) {
                                        contractApprove!!.addItems(result)
                                    } else {
                                        resultList!!.addAll(result)
                                        settingAdapter(resultList!!)
                                        // Empty-state view toggled here only, on the rebuild path;
                                        // the append path never has an empty list.
                                        if (resultList!!.isEmpty()) {
                                            ll_data_not_found!!.visibility = View.VISIBLE
                                        } else {
                                            ll_data_not_found!!.visibility = View.GONE
                                        }

                                    }
                                }

                            } else {

                                // A non-200 reply is mapped onto ErrorModel.Base to pick the
                                // message to show.
                                val erroModel =
                                    Gson().fromJson(
                                        response.toString(),
                                        ErrorModel.Base::class.java
                                    )
                                // The message is shown only if some direct child of the fragment's
                                // view is in a focused window. When another dialog is on top, the
                                // activity window lacks focus and the error is dropped silently.
                                if (view != null) {
                                    val viewGroup = view as ViewGroup?
                                    var hasFocus = false
                                    for (v in viewGroup!!.children) {
                                        if (v.hasWindowFocus()) {
                                            hasFocus = true
                                            break
                                        }
                                    }
                                    // Without a nested result the top-level errorMessage is shown;
                                    // otherwise the nested error message value is used.
                                    if (erroModel.result == null) {

                                        if (hasFocus) ConstantFunctions.showLoginErrorDialog(
                                            erroModel?.errorMessage, requireActivity()
                                        )

                                    } else {
                                        if (hasFocus) {
                                            val errorMessage: String? =
                                                erroModel?.result?.error?.message?.value
                                            ConstantFunctions.showLoginErrorDialog(errorMessage, requireActivity())
                                        }
                                    }

                                }
                            }

                        } else {
                            // Passes true so that the popup's OK button logs the user out and
                            // opens LoginScreen.
                            showLoginErrorDialog("Session has been expired please login again", true)
                        }

                    }

                }

            // On a network failure the spinners are hidden and paging is allowed again. The list and
            // the page window stay as they were, so the next request asks for the same range.
            val errorListener = Response.ErrorListener { volleyError ->
                Log.d("TAG", "the string response is $volleyError")
                spin_kit!!.visibility = View.GONE
                rl_bg!!.visibility = View.GONE
                swipe_container_contract_approve!!.isRefreshing = false
                load_more_prg_bar!!.visibility = View.GONE
                isLastPage = false
            }

            // Volley's JsonObjectRequest is given a null JSON body, and getBody is overridden so
            // the JSON built there is what gets sent.
            val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST,
                url,
                null,
                responseListener,
                errorListener
            ) {

                // Volley calls this when it performs the request, so From and To are read at send
                // time, not when the request is queued. When the fragment has no activity the body
                // is the empty object "{}".
                override fun getBody(): ByteArray {
                    val params2 = JSONObject()
                    // try catch block to hold all exceptional cases
                    if (activity != null) {
                        val userName =
                            Prefs.getStringPref(sharedPreferences, Prefs.Username)

                        try {
                            params2.put("UserName", userName)
                            params2.put("From", pageFromApprover)
                            params2.put("To", pageToApprover)

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                    return params2.toString().toByteArray(Charsets.UTF_8)
                }

                // Headers are built per request: API key and e-mail come from the account each
                // time and fall back to empty strings when no account exists.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()

                    if (activity != null) {

                        var email = ""
                        var xapi_key: String = ""
                        val accountManager =
                            AccountManager.get(requireContext())
                        try{
                            val account = accountManager.getAccountsByType("com.obridex.sam")[0]
                            xapi_key = accountManager.getUserData(account,
                                ConstantValues.xapiKey)
                            email = accountManager.getUserData(account, ConstantValues.EAMIL)
                        }catch (e: Exception){}

                        params["X-AppApiKey"] =
                            xapi_key.toString()
                        params["SessionID"] = sessionID.toString()
                        params["x-csrf-token"] = TOKEN.toString()
                        params[ConstantValues.Email] =
                            email.toString()

                    }
                    return params
                }

            }
            // 100-second timeout, zero retries and a backoff multiplier of 1, so a slow or failed
            // call is tried exactly once.
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1f)
            // If the fragment has no activity the !! throws, the catch below prints it and no
            // request is queued.
            activity?.let { AppSingleton.getInstance(it) }!!
                .addToRequestQueue(jsonObjectRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new adapter over the given list, hands the list and this fragment to
     * ContractApproveSettingAdapterListener, then re-registers the search watcher on the new
     * adapter. The cast to MutableList succeeds because the caller passes resultList, an
     * ArrayList.
     */
    private fun settingAdapter(contractList: List<Results>) {

        contractApprove = ContractApproveAdapter(requireActivity(), contractList as MutableList<Results>, ContractApproveSettingAdapterListener(contractList, this))
        rc_proc_contract_approve!!.adapter = contractApprove
        contractApprove.notifyDataSetChanged()
        search(contractApprove)

        // setText runs after search has registered the watcher, so the watcher receives this text
        // as an ordinary edit, once per rebuild.
        if(!NF_CO_ID.equals("0") && NF_CO_ID.length > 0){
            et_search_name.setText(NF_CO_ID)
        }

    }

    /**
     * Resets the window to 1..5 and the paging flags, then reloads. The list itself is emptied by
     * the response listener, because isFromOnRefreh is set before the request is made.
     */
    override fun onRefresh() {
        pageFromApprover = 1
        pageToApprover = 5
        isFirstLoad = false
        isLastPage = false
        isLoading = isLastPage
        this.isFromOnRefreh = true
        gettingContractPendingApprovals(sessionID, TOKEN)
    }

    /**
     * Builds the details popup for one row and for the line item at materialItemPosistion inside
     * it. Header fields, status colours and the release dates come from the row and from its first
     * line item, while the price, address and quantity rows come from the chosen line item. The
     * attachment list comes from fetchCOAttachment. The popup is shown only when detailsClick is
     * false.
     */
    private fun showDetailsDialog(item: Results, materialItemPosistion : Int, attachments: List<POAttachmentsModel.Results>?) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Read again from preferences here; only the status4 pending branch below uses it, while
        // every other branch uses the isDarkTheme field.
        val isDarkThemePref =
            Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custome_layout_popup_contract_history)

        val tv_01 = dialog.findViewById<TextView>(R.id.tv_01)
        val tv_02 = dialog.findViewById<TextView>(R.id.tv_02)
        val tv_03 = dialog.findViewById<TextView>(R.id.tv_03)
        val tv_04 = dialog.findViewById<TextView>(R.id.tv_04)
        val tv_05 = dialog.findViewById<TextView>(R.id.tv_05)

        val tv_status = dialog.findViewById<TextView>(R.id.tv_status)
        val view_status = dialog.findViewById<View>(R.id.view_status)

        val tv_material = dialog.findViewById<TextView>(R.id.tv_material)
        val tv_plant_no = dialog.findViewById<TextView>(R.id.tv_plant_no)

        val tv_contract_start_date = dialog.findViewById<TextView>(R.id.tv_contract_start_date)
        val tv_contract_end_date = dialog.findViewById<TextView>(R.id.tv_contract_end_date)


        val tv_date = dialog.findViewById<TextView>(R.id.tv_date)
        val tv_pr_number = dialog.findViewById<TextView>(R.id.pr_number)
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
        val ll_attachment = dialog.findViewById<LinearLayout>(R.id.ll_attachment)
        val rv_attachments = dialog.findViewById<RecyclerView>(R.id.rv_attachments)

        // Attachments scroll horizontally in a single row inside the popup.
        rv_attachments!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false) as RecyclerView.LayoutManager?

        val attachmentIsEmpty = attachments?.isEmpty() == true
        // An empty list hides the attachment section; a non-empty one gets
        // AttachedFilsListAdapter, whose clicks go to ContractApproveAttachmentClickListener with
        // the list and this fragment.
        if (attachmentIsEmpty){
            ll_attachment.visibility = View.GONE
        }else{
            if (activity != null) {
                rv_attachments.adapter = attachments?.let {
                    AttachedFilsListAdapter( requireActivity(),
                        it,
                        ContractApproveAttachmentClickListener(it,this))
                }
            }
        }

        val rc_sub_material_items = dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rc_sub_material_items)!!
        val linearLayoutManager1 = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // The listOfPOItems !! throws when the row has no line-item list; an index past its end
        // leaves the sub-item list without a layout manager or adapter.
        if (item.listOfPOItems!!.size > materialItemPosistion){
            rc_sub_material_items.layoutManager = linearLayoutManager1
            // Items with sub-items show their own quantity and price rows
            if (item.listOfPOItems?.get(materialItemPosistion)?.inboxSubItemCollection?.results?.isNotEmpty() == true) {
                ll_qty.visibility = View.GONE
                ll_unit_price.visibility = View.GONE
            }
            rc_sub_material_items.adapter = item.listOfPOItems?.get(materialItemPosistion)?.inboxSubItemCollection?.results?.let {
                COSubItemsDetailsListAdapterApprover(requireActivity(),
                    it
                )
            }
        }

        // A null date becomes "", and only a non-empty one is formatted by
        // ConstantFunctions.parseDateToddMMMYYY.
        var createdOn = item.date
        if (createdOn == null) {
            createdOn = ""
        }
        if (createdOn.isNotEmpty()) {
            createdOn = ConstantFunctions.parseDateToddMMMYYY(createdOn)
        }

        // CO and PR numbers are passed through ConstantFunctions.removeLeadingZeros only when they
        // are non-null and non-empty.
        var coNumber = item.cONumber
        var prNumber = item.pRNumber
        var materialNo = ""
        var plantNo = ""
        // Material and plant come from the chosen line item and stay "" when the index is beyond
        // the list.
        if (item.listOfPOItems!!.size > materialItemPosistion) {
            materialNo = item.listOfPOItems?.get(materialItemPosistion)?.material.toString()
            plantNo = item.listOfPOItems?.get(materialItemPosistion)?.plant.toString()
        }

        // Release dates always come from the first line item, whatever materialItemPosistion is.
        // relDate2 to relDate5 fill the date rows of steps 1 to 4. An empty list gives nulls.
        val creationDate: String? = item.listOfPOItems?.getOrNull(0)?.relDate2
        val approvalDate: String? = item.listOfPOItems?.getOrNull(0)?.relDate3
        val approvalDate1: String? = item.listOfPOItems?.getOrNull(0)?.relDate4
        val approvalDate2: String? = item.listOfPOItems?.getOrNull(0)?.relDate5
        val rejectDate: String? = item.listOfPOItems?.getOrNull(0)?.rejectDate


        // Each step's date label is replaced only when the matching release date exists and is
        // non-empty; otherwise the layout's own text stays.
        creationDate?.let{
            if (it.isNotEmpty()) {
                tv_status_1_d.text = ConstantFunctions.parseDateToddMMMYYY(it)
            }
        }
        approvalDate?.let {
            if (it.isNotEmpty()) {
                tv_status_2_d.text = ConstantFunctions.parseDateToddMMMYYY(it)
            }
        }
        approvalDate1?.let {
            if (it.isNotEmpty()) {
                tv_status_3_d.text = ConstantFunctions.parseDateToddMMMYYY(it)
            }
        }
        approvalDate2?.let {
            if (it.isNotEmpty()) {
                tv_status_4_d.text = ConstantFunctions.parseDateToddMMMYYY(it)
            }
        }

        // Validity start and end dates follow the same rule: null becomes "", and a non-empty
        // value is formatted before display.
        var contractStartDate = item.vALStart
        var contractEndDate = item.vALEnd

        if (contractStartDate == null) {
            contractStartDate = ""
        }
        if (contractStartDate.isNotEmpty()) {
            contractStartDate = ConstantFunctions.parseDateToddMMMYYY(contractStartDate)
        }
        if (contractEndDate == null) {
            contractEndDate = ""
        }
        if (contractEndDate.isNotEmpty()) {
            contractEndDate = ConstantFunctions.parseDateToddMMMYYY(contractEndDate)
        }

        tv_contract_start_date.text = contractStartDate
        tv_contract_end_date.text = contractEndDate

        if (coNumber != null && coNumber.isNotEmpty()) {
            coNumber = ConstantFunctions.removeLeadingZeros(coNumber)
        }
        if (prNumber != null && prNumber.isNotEmpty()) {
            prNumber = ConstantFunctions.removeLeadingZeros(prNumber)
        }

        materialNo?.let {
            if (it.isNotEmpty()) {
                materialNo = ConstantFunctions.removeLeadingZeros(materialNo)
            }
        }
        plantNo?.let {
            if (it.isNotEmpty()) {
                plantNo = ConstantFunctions.removeLeadingZeros(plantNo)
            }
        }


        // tv_pr_no shows the CO number and tv_pr_number the PR number.
        tv_pr_no.text = coNumber
        tv_pr_number.text = prNumber
        tv_material.text = materialNo
        tv_plant_no.text = plantNo
        tv_date.text = createdOn
        tv_supplier_name.text = item.supplier


        // These per-line fields are set only when the index is valid; otherwise they keep the
        // layout's own text.
        if (item.listOfPOItems!!.size > materialItemPosistion){
            tv_price.text = item.listOfPOItems?.get(materialItemPosistion)?.totalPrice
            tv_short_text.text = item.listOfPOItems?.get(materialItemPosistion)?.shortText
            tv_purchase_organization.text = item.listOfPOItems?.get(materialItemPosistion)?.purOrg
            tv_purchasing_group.text = item.listOfPOItems?.get(materialItemPosistion)?.purGrp
            tv_company_code.text = item.listOfPOItems?.get(materialItemPosistion)?.coCode
            tv_terms_of_payment.text = item.listOfPOItems?.get(materialItemPosistion)?.pOPayTerms
            tv_incoterms.text = item.listOfPOItems?.get(materialItemPosistion)?.incoterm1
            tv_incoters_part_2.text = item.listOfPOItems?.get(materialItemPosistion)?.incoterm2
            tv_address.text = item.listOfPOItems?.get(materialItemPosistion)?.address
            tv_email_address.text = item.listOfPOItems?.get(materialItemPosistion)?.eMail
            tv_phone.text = item.listOfPOItems?.get(materialItemPosistion)?.phone
            tv_mobile_phone.text = item.listOfPOItems?.get(materialItemPosistion)?.mobile
            tv_quantity.text = item.listOfPOItems?.get(materialItemPosistion)?.quantity
            tv_quantity_unit_price.text = item.listOfPOItems?.get(materialItemPosistion)?.price
        }

        // tv_status first shows the raw status, then the colouring chain below replaces it with
        // Pending, REJECTED or APPROVED.
        tv_status.text = item.status
        // Step rows 1 to 4 take progress2..progress5 and status2..status5, one step behind the
        // field numbers.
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

        // A status that is exactly "" hides its row: status and status2 both control row 1,
        // status3 row 2, status4 row 3, status5 row 4. A null status leaves the row visible.
        if (item.status != null && item.status == ""){
            ll_status_1.visibility = View.GONE
        }
        if (item.status2 != null && item.status2 == ""){
            ll_status_1.visibility = View.GONE
        }
        if (item.status3 != null && item.status3 == ""){
            ll_status_2.visibility = View.GONE
        }
        if (item.status4 != null && item.status4 == ""){
            ll_status_3.visibility = View.GONE
        }
        if (item.status5 != null && item.status5 == ""){
            ll_status_4.visibility = View.GONE
        }

        // Row 5 is hidden unconditionally, whatever status5 holds.
        ll_status_5.visibility = View.GONE

        // Colour the approval steps by the first level that is pending or rejected
        if (item.status == "CURRENT APPROVER" || item.status == "TO APPROVE") {
            // The checks run status, status2, status3, status4, status5, and the first match wins.
            // "CURRENT APPROVER" or "TO APPROVE" means Pending in orange, "REJECTED" means red.
            // For statusN, rows before step N-1 turn green, row N-1 takes orange or red and later
            // rows take the hint colour. Example: status3 "TO APPROVE" gives row 1 green, row 2
            // orange, rows 3 to 5 hint.
            tv_status?.text = "Pending"
            tv_status?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            view_status?.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            iv_info?.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_orange))
        } else if (item.status == "REJECTED") {
            // A rejection on the overall status colours only row 1 and the header red; the other
            // rows keep their layout colours.
            tv_status?.text = "REJECTED"
            // When a reject date exists it is shown in the date label of the rejected step.
            if (rejectDate != null && rejectDate.isNotEmpty()) {
                tv_status_1_d?.text = ConstantFunctions.parseDateToddMMMYYY(rejectDate)
            }
            tv_status_1_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            tv_status?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            view_status?.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            iv_info?.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            tv_approval_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            tv_status_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
        } else if (item.status2 == "CURRENT APPROVER" || item.status2 == "TO APPROVE") {
            tv_status?.text = "Pending"
            tv_status?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            view_status?.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            iv_info?.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            // The dark and light branches differ only in the hint colour: color_text_hint in dark
            // mode, hintColorW otherwise.
            if (isDarkTheme) {
                tv_01?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_1_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_02?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_2_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_03?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_04?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_05?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv_01?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_1_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_02?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_2_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_03?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_04?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_05?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        } else if (item.status2 == "REJECTED") {
            tv_status?.text = "REJECTED"
            if (rejectDate != null && rejectDate.isNotEmpty()) {
                // For status2 the rejected step is row 1, so the reject date replaces the relDate2
                // date written earlier into tv_status_1_d.
                tv_status_1_d?.text = ConstantFunctions.parseDateToddMMMYYY(rejectDate)
            }
            tv_status_1_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            tv_status?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            view_status?.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            iv_info?.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            if (isDarkTheme) {
                tv_01?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_1_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_02?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_2_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_03?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_04?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_05?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv_01?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_1_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_02?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_2_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_03?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_04?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_05?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        } else if (item.status3 == "CURRENT APPROVER" || item.status3 == "TO APPROVE") {
            tv_status?.text = "Pending"
            tv_status?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            view_status?.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            iv_info?.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            if (isDarkTheme) {
                tv_01?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_02?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_2_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_03?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_04?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_05?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv_01?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_02?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_2_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_03?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_04?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_05?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        } else if (item.status3 == "REJECTED") {
            tv_status?.text = "REJECTED"
            // For status3 the rejected step is row 2; the reject date overwrites the relDate3 date
            // set above because this runs after the release dates were written.
            if (rejectDate != null && rejectDate.isNotEmpty()) {
                tv_status_2_d?.text = ConstantFunctions.parseDateToddMMMYYY(rejectDate)
            }
            tv_status_2_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            tv_status?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            view_status?.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            iv_info?.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            if (isDarkTheme) {
                tv_01?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_02?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_2_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_03?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_04?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_05?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv_01?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_02?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_2_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_03?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_04?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_05?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        } else if (item.status4 == "CURRENT APPROVER" || item.status4 == "TO APPROVE") {
            tv_status?.text = "Pending"
            tv_status?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            view_status?.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            iv_info?.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            // Uses the preference read when the dialog was built, not the isDarkTheme field the
            // other branches use.
            if (isDarkThemePref) {
                tv_01?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_02?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_03?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_3_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_04?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_05?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv_01?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_02?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_03?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_3_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_04?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_05?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        } else if (item.status4 == "REJECTED") {
            tv_status?.text = "REJECTED"
            if (rejectDate != null && rejectDate.isNotEmpty()) {
                // For status4 the reject date goes into row 3's date label, overwriting the
                // relDate4 date set above.
                tv_status_3_d?.text = ConstantFunctions.parseDateToddMMMYYY(rejectDate)
            }
            tv_status_3_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            tv_status?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            view_status?.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            iv_info?.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            if (isDarkTheme) {
                tv_01?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_02?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_03?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_3_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_04?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_05?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv_01?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_02?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_03?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_3_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_04?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_05?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        } else if (item.status5 == "CURRENT APPROVER" || item.status5 == "TO APPROVE") {
            tv_status?.text = "Pending"
            tv_status?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            view_status?.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            iv_info?.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            if (isDarkTheme) {
                tv_01?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_02?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_03?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_04?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_4_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_05?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv_01?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_02?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_03?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_04?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_4_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_05?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        } else if (item.status5 == "REJECTED") {
            tv_status?.text = "REJECTED"
            if (rejectDate != null && rejectDate.isNotEmpty()) {
                // For status5 the reject date goes into row 4's date label, overwriting the
                // relDate5 date set above.
                tv_status_4_d?.text = ConstantFunctions.parseDateToddMMMYYY(rejectDate)
            }
            tv_status_4_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            tv_status?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            view_status?.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            iv_info?.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            if (isDarkTheme) {
                tv_01?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_02?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_03?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_04?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_4_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_05?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv_01?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_02?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_03?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_04?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_4_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_05?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        } else {
            // Reached when no status field is pending or rejected, including when all are null;
            // every row and date label turns green.
            tv_status?.text = "APPROVED"
            tv_status_1_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_2_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_3_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_4_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_5_d?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            view_status?.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green))
            iv_info?.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_01?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_approval_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_1?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_02?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_approval_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_2?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_03?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_approval_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_3?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_04?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_approval_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_4?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_05?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_approval_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_5?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
        }
        // Clearing detailsClick here is what lets the next details request show its popup.
        rl_cancel_bt_dialog.setOnClickListener { v ->
            dialog.dismiss()
            detailsClick = false
        }
        // Not cancelable, so neither back nor a touch outside closes it; only the close button
        // does.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem
        // The popup takes 90% of the screen width and 80% of its height. Example: on a 1080 x 2400
        // screen the window is 972 x 1920 pixels.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.80).toInt()
        dialog.window!!.setLayout(width, height)
        dialog.setCancelable(false)

        // When detailsClick is already set, the popup is built but never shown, and the flag stays
        // set.
        if (!detailsClick) {
            dialog.show()
        }
        detailsClick = true
    }

    /**
     * Sends the decision for one row through ContractApproveCORequest. On status 200 or 201 it
     * removes the row at materialItemPosition from resultList, refreshes the adapter and moves the
     * page window back by one. Example: window 11..15 with ten rows shown becomes 10..14 with nine
     * rows. Any other status shows a message instead, and the row stays.
     */
    fun callingApproveCORequest(
        conumber: String,
        awrkid: String,
        ausername: String,
        ataskid: String,
        acoNumber: String,
        atimestamp: String,
        aprItem: String,
        aprice: String,
        amaterial: String,
        aplantNo: String,
        adate: String,
        ashortText: String,
        action: String,
        acomments: String,
        materialItemPosition: Int,
    ) {

        try {

            // Shows the spinner until the reply or a network error arrives.
            spin_kit!!.visibility = View.VISIBLE
            rl_bg!!.visibility = View.VISIBLE
            swipe_container_contract_approve!!.isRefreshing = true

            val url: String = APIURLS.ApproveCO

            val responseListener =
                Response.Listener<JSONObject> { response ->
                    spin_kit!!.visibility = View.GONE
                    rl_bg!!.visibility = View.GONE
                    swipe_container_contract_approve!!.isRefreshing = false

                    if (response != null && response.toString().contains("StatusCode")) {

                        val responseResultError = JSONObject(response.toString())


                        val errorMessage = responseResultError.get("ErrorMessage")
                        val code = responseResultError.get("StatusCode")

                        if (code != null) {
                            // Compared with boxed Ints, so only a numeric StatusCode matches. An
                            // action other than "A" or "R" changes nothing even on success.
                            if (code == 200 || code == 201) {

                                // materialItemPosition is used here as an index into resultList,
                                // so it must be the row's position in the list as currently shown.
                                if (action == "R") {
                                    ConstantFunctions.showLoginErrorDialog("CO has been Rejected successfully", requireActivity())
                                    resultList!!.removeAt(materialItemPosition)
                                    contractApprove.notifyDataSetChanged()
                                    pageFromApprover = pageFromApprover - 1
                                    pageToApprover = pageToApprover - 1

                                }

                                if (action == "A") {
                                    ConstantFunctions.showLoginErrorDialog("CO has been Approved successfully", requireActivity())
                                    resultList!!.removeAt(materialItemPosition)
                                    contractApprove.notifyDataSetChanged()
                                    pageFromApprover = pageFromApprover - 1
                                    pageToApprover = pageToApprover - 1

                                }

                            } else if (errorMessage != "null" && errorMessage != null && !errorMessage.toString().contains("One or more errors occurred", ignoreCase = true)) {

                                val erroModel =
                                    Gson().fromJson(
                                        response.toString(),
                                        ErrorModel.Base::class.java
                                    )
                                if (view != null) {
                                    val viewGroup = view as ViewGroup?
                                    var hasFocus = false
                                    for (v in viewGroup!!.children) {
                                        if (v.hasWindowFocus()) {
                                            hasFocus = true
                                            break
                                        }
                                    }
                                    // Without a nested result the raw ErrorMessage is shown; with
                                    // one, only a non-null nested message is shown.
                                    if (erroModel.result == null) {

                                        if (hasFocus) ConstantFunctions.showLoginErrorDialog(errorMessage.toString(), requireActivity())

                                    } else {
                                        if (hasFocus) {
                                            var errorMessage: String? = null
                                            if (erroModel?.result?.error?.message?.value != null) {
                                                errorMessage =
                                                    erroModel?.result?.error?.message?.value
                                            }
                                            if (errorMessage != null) {
                                                ConstantFunctions.showLoginErrorDialog(errorMessage, requireActivity())
                                            }

                                        }
                                    }

                                }
                            } else if (errorMessage.toString().contains("One or more errors occurred", ignoreCase = true)) {

                                ConstantFunctions.showLoginErrorDialog("You Don\u2019t have access please contact Administrator",
                                    requireActivity()
                                )
                            } else {
                                ConstantFunctions.showLoginErrorDialog(errorMessage.toString(), requireActivity())
                            }
                        }
                    }
                }

            // A network failure only hides the progress views; the row stays in the list and no
            // message appears.
            val errorListener = Response.ErrorListener { volleyError ->
                Log.d("TAG", "the string response is $volleyError")

                spin_kit!!.visibility = View.GONE
                rl_bg!!.visibility = View.GONE
                swipe_container_contract_approve!!.isRefreshing = false
            }

            // ContractApproveCORequest receives every field of the row, the comment, this fragment
            // and both listeners; approvals arrive with the fixed comment "Approving CO".
            val jsonObjectRequest: JsonObjectRequest = ContractApproveCORequest(
                conumber,
                awrkid,
                ausername,
                ataskid,
                acoNumber,
                atimestamp,
                aprItem,
                aprice,
                amaterial,
                aplantNo,
                adate,
                ashortText,
                action,
                acomments, this,
                url,
                responseListener,
                errorListener
            )

            // Same policy as the list request: a 100-second timeout and no retries.
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1f)
            AppSingleton.getInstance(requireContext())
                ?.addToRequestQueue(jsonObjectRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the Yes/No confirmation for action "A" or "R". Yes is handled by
     * ContractApproveRequestClickListener, which receives this fragment and every value needed for
     * the request; No and the close button only dismiss the dialog.
     */
    fun dialogAlert(
        coNumber: String,
        wrkId: String,
        userName: String,
        taskId: String,
        subject: String,
        timestamp: String,
        prItem: String,
        price: String,
        material: String,
        plant: String,
        date: String,
        shortText: String,
        action: String,
        materialItemPosition: Int,
    ) {
        val dialog = activity?.let { Dialog(it) }
        // Stored in dialogAR so that dialogAlertApprove can dismiss this exact dialog after Yes.
        dialogAR = dialog
        dialogAR!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        dialogAR!!.setContentView(R.layout.custom_alert_dialog)

        val rl_no = dialogAR!!.findViewById<RelativeLayout>(R.id.rl_no)
        val rl_yes = dialogAR!!.findViewById<RelativeLayout>(R.id.rl_yes)
        val rl_cancel_bt_dialog = dialogAR!!.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        val tv_txt = dialogAR!!.findViewById<TextView>(R.id.tv_txt)
        val iv_logo = dialogAR!!.findViewById<ImageView>(R.id.iv_logo)

        // Any action other than "A" or "R" leaves the layout's own prompt text.
        if (action == "A") {
            tv_txt.text = resources.getString(R.string.do_you_want_to_approve_co)

        } else if (action == "R") {
            tv_txt.text = resources.getString(R.string.do_you_want_to_reject_co)
        }

        rl_yes.setOnClickListener(ContractApproveRequestClickListener(this, coNumber, wrkId, userName, taskId, subject,
            timestamp, prItem, price, material, plant, date, shortText, action, materialItemPosition))
        rl_no.setOnClickListener { v ->

            dialogAR?.dismiss()
        }
        rl_cancel_bt_dialog.setOnClickListener { dialogAR?.dismiss() }

        // Cancelable, so back or a touch outside closes it without any request.
        dialogAR!!.setCancelable(true)
        dialogAR!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialogAR!!.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        if (!dialogAR!!.isShowing) {
            dialogAR!!.show()
        }
    }

    /**
     * Closes the confirmation dialog and clears the app-wide dialog flag, then approves at once
     * for "A" or opens the rejection-reason dialog for "R". Other actions only close the dialog.
     */
    fun dialogAlertApprove(
        action: String, coNumber: String, wrkId: String, userName: String,
        taskId: String, subject: String, timestamp: String, prItem: String, price: String, material: String, plant: String,
        date: String, shortText: String, materialItemPosition: Int
    ) {

        dialogAR?.dismiss()
        // ConstantValues.isDialogVisible is shared app-wide and is what showLoginErrorDialog
        // checks before showing a popup.
        ConstantValues.isDialogVisible = false

        if (action == "A") {
            callingApproveCORequest(
                coNumber,
                wrkId,
                userName,
                taskId,
                subject,
                timestamp,
                prItem,
                price,
                material,
                plant,
                date,
                shortText,
                action,
                "Approving CO",
                materialItemPosition
            )

        } else if (action == "R") {
            reasonOfRejectionDialog(
                coNumber,
                wrkId,
                userName,
                taskId,
                subject,
                timestamp,
                prItem,
                price,
                material,
                plant,
                date,
                shortText,
                action, materialItemPosition
            )
        }

    }

    /**
     * The parameter named prNumber receives the CO number passed in by dialogAlertApprove and is
     * forwarded to the click listener under that role.
     */
    private fun reasonOfRejectionDialog(
        prNumber: String,
        wrkId: String,
        userName: String,
        taskId: String,
        subject: String,
        timestamp: String,
        prItem: String,
        price: String,
        material: String,
        plant: String,
        date: String,
        shortText: String,
        action: String,
        materialItemPosition: Int
    ) {
        val dialog = activity?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        dialog?.setContentView(R.layout.custom_dialog_taking_commnets)

        // Field lookups cast straight to their types, so the custom_dialog_taking_commnets layout
        // must contain all three ids.
        val et_description = dialog?.findViewById<View>(R.id.et_description) as EditText
        val rl_close = dialog?.findViewById<View>(R.id.rl_close) as RelativeLayout
        val rl_cancel_bt_dialog = dialog?.findViewById<View>(R.id.rl_cancel_bt_dialog) as RelativeLayout

        // The comment dialog stays open while the comment is empty, and an empty comment sends no
        // request.
        rl_close.setOnClickListener(ContractApproveDialogClickListener(dialog!!, et_description, this, prNumber, wrkId,
            userName, taskId, subject, timestamp, prItem, price, material, plant, date, shortText, action, materialItemPosition))
        // Cancel only closes the dialog; the rejection is abandoned and the row stays in the list.
        rl_cancel_bt_dialog.setOnClickListener { dialog?.dismiss() }

        dialog?.setCancelable(true)
        dialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog?.show()
    }

    /**
     * Shows a one-button message popup. With isSessionOut true the OK button logs the user out;
     * otherwise it only closes. The popup appears only when detailsClick is false and no other
     * popup has set ConstantValues.isDialogVisible.
     */
    private fun showLoginErrorDialog(
        errorBody: String?,
        isSessionOut: Boolean
    ) {
        if (activity != null) {
            val dialog = Dialog(requireActivity())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            dialog.setContentView(R.layout.custome_login_error_dialog)

            val tv_error_text = dialog.findViewById<TextView>(R.id.tv_error_text)
            val tv_button_text = dialog.findViewById<TextView>(R.id.tv_button_text)
            val rl_mc_create_button_ = dialog.findViewById<RelativeLayout>(R.id.rl_mc_create_button_)
            val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)

            tv_error_text.text = errorBody
            tv_button_text.text = "OK"

            // OK clears detailsClick in both cases so that details can open again afterwards.
            rl_mc_create_button_.setOnClickListener { v ->
                detailsClick = false
                if (isSessionOut) {
                    dialog.dismiss()
                    ConstantValues.isDialogVisible = false
                    val accountManger =
                        AccountManager.get(requireActivity())
                    // With no account of this type the lookup throws and is swallowed: the popup
                    // closes but logOut is never called.
                    try {
                        val account =
                            accountManger.getAccountsByType("com.obridex.sam")[0]
                        val email = accountManger.getUserData(account, ConstantValues.EAMIL)
                        logOut(email)

                    } catch (e: Exception) {
                    }

                } else {
                    dialog.dismiss()
                    ConstantValues.isDialogVisible = false
                }
            }
            rl_cancel_bt_dialog.setOnClickListener { v ->
                dialog.dismiss()
                detailsClick = false
                ConstantValues.isDialogVisible = false
            }
            // Not cancelable, so back does not close it; the user must press OK or the close
            // button.
            dialog.setCancelable(false)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
            if (!detailsClick) {
                // Showing sets the global flag, which blocks further popups here until a button
                // clears it.
                if (!ConstantValues.isDialogVisible) {
                    dialog.show()
                    ConstantValues.isDialogVisible = true
                }
            }
            // detailsClick is set while this popup is showing, so showDetailsDialog builds its
            // dialog without showing it until the popup is closed.
            detailsClick = dialog.isShowing || detailsClick
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK starts the target in a fresh task and removes the activities
     * already open, so back from LoginScreen cannot return here.
     */
    fun Intent.clearStack() {
        flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

    /**
     * Tells the server to end the session for this e-mail and device, then on status 200 wipes
     * local login data, removes the account and opens LoginScreen. Any other reply, or a network
     * error, only hides the spinner, and the user stays on this screen.
     */
    private fun logOut(userEmail: String) {

        rl_bg!!.visibility = View.VISIBLE
        spin_kit!!.visibility = View.VISIBLE
        try {
            val url: String =
                APIURLS.UserLoginSessionHandle
            val responseListener =
                Response.Listener<JSONObject> { response ->
                    rl_bg!!.visibility = View.GONE
                    spin_kit!!.visibility = View.GONE
                    if (response != null && response.toString().contains("StatusCode")) {
                        val responseResultError = JSONObject(response.toString())
                        if (responseResultError["StatusCode"] == 200) {

                            rl_bg!!.visibility = View.GONE
                            spin_kit!!.visibility =
                                View.GONE
                            // These two writes are followed by clear(), which empties the whole
                            // preference file, isLogin and profileImage included.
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
                            val preferences =
                                sharedPreferences.edit()
                            preferences.clear()
                            // commit writes synchronously, so the preferences are empty before
                            // LoginScreen starts and reads them.
                            preferences.commit()
                            // Removes the account through ConstantFunctions.removeAccountMG, so
                            // the next screen finds no session ID, token or API key.
                            ConstantFunctions.removeAccountMG(
                                requireActivity())
                            val intent =
                                Intent(
                                    requireActivity(),
                                    LoginScreen::class.java
                                )
                            intent.clearStack()
                            startActivity(intent)
                            // Finishing the host activity as well drops this fragment together
                            // with it.
                            requireActivity().finish()
                        }

                    }
                }

            val errorListener = Response.ErrorListener { volleyError ->
                rl_bg!!.visibility = View.GONE
                spin_kit!!.visibility = View.GONE
            }

            val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST,
                url,
                null,
                responseListener,
                errorListener
            ) {

                override fun getBody(): ByteArray {
                    val params2 = JSONObject()
                    // try catch block to hold all exceptional cases
                    if (activity != null) {

                        try {

                            // ANDROID_ID is sent as deviceId to identify which device's session is
                            // ended.
                            val android_id = Settings.Secure.getString(
                                requireContext().contentResolver,
                                Settings.Secure.ANDROID_ID
                            )

                            params2.put("email", userEmail)
                            params2.put("deviceId", android_id)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    return params2.toString().toByteArray(Charsets.UTF_8)
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    if (activity != null) {
                        var xapi_key = ""
                        val accountManager =
                            AccountManager.get(requireContext())
                        try{
                            val account = accountManager.getAccountsByType("com.obridex.sam")[0]
                            xapi_key = accountManager.getUserData(account,
                                ConstantValues.xapiKey)
                        }catch (e: Exception){}

                        // Unlike the other requests, only the API key header is sent; session ID,
                        // token and e-mail are left out.
                        params["X-AppApiKey"] =
                            xapi_key.toString()
                    }
                    return params
                }

            }
            // A 100-second timeout and no retries, like the other calls.
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1f)
            AppSingleton.getInstance(requireActivity())
                ?.addToRequestQueue(jsonObjectRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Kept so the exact watcher can be removed later; ContractApproveSearchWatcher is given the
     * adapter and this fragment.
     */
    private var searchWatcher: ContractApproveSearchWatcher? = null

    /**
     * Sets the watcher of the activity's search field. Each call replaces the previous one.
     */
    private fun search(contractApprove: ContractApproveAdapter) {

        // Without this removal each adapter rebuild would add one more watcher, and older ones
        // would keep applying the search text to adapters no longer on screen.
        searchWatcher?.let { et_search_name.removeTextChangedListener(it) }
        searchWatcher = ContractApproveSearchWatcher(contractApprove, this)
        et_search_name.addTextChangedListener(searchWatcher)
    }

    /**
     * Fetches the attachments of one contract, then opens the details popup. Status 200 or 201
     * with a list passes that list; 200 or 201 with no list opens nothing; any other status opens
     * the popup with an empty list, which hides the attachment section. A network error opens
     * nothing.
     */
    fun fetchCOAttachment(coNumber: String, item: Results, materialItemPosistion : Int) {
        try {

            spin_kit!!.visibility = View.VISIBLE
            rl_bg!!.visibility = View.VISIBLE
            swipe_container_contract_approve!!.isRefreshing = true

            val url: String = APIURLS.COAttachments

            val responseListener =
                Response.Listener<JSONObject> { response ->
                    spin_kit!!.visibility = View.GONE
                    rl_bg!!.visibility = View.GONE
                    swipe_container_contract_approve!!.isRefreshing = false


                    if (response != null && response.toString().contains("StatusCode")) {

                        val responseResultError = JSONObject(response.toString())


                        val code = responseResultError.get("StatusCode")

                        if (code != null) {

                            if (code == 200 || code == 201) {

                                val attachments: POAttachmentsModel.Base? = Gson().fromJson(response.toString(),
                                    POAttachmentsModel.Base::class.java)
                                val r: POAttachmentsModel.D? = attachments?.result?.d
                                val ATTACHMENT: List<POAttachmentsModel.Results>? = r?.results
                                if (ATTACHMENT != null) {
                                    showDetailsDialog(item, materialItemPosistion, ATTACHMENT)
                                }
                                // Returns from the listener so the else branch cannot run; when
                                // the list is null no popup appears at all.
                                return@Listener
                            }
                            else{
                                showDetailsDialog(item, materialItemPosistion, arrayListOf())
                            }
                        }
                    }
                }

            val errorListener = Response.ErrorListener { volleyError ->
                spin_kit!!.visibility = View.GONE
                rl_bg!!.visibility = View.GONE
                swipe_container_contract_approve!!.isRefreshing = false
            }

            val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST,
                url,
                null,
                responseListener,
                errorListener
            ) {

                override fun getBody(): ByteArray {
                    val params2 = JSONObject()
                    if (activity != null) {
                        try {
                            // The request body carries only the contract number.
                            params2.put("CONumber", coNumber)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    return params2.toString().toByteArray(Charsets.UTF_8)
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> =
                        HashMap()

                    if (activity != null) {

                        var email = ""
                        var xapi_key: String = ""
                        val accountManager =
                            AccountManager.get(requireContext())
                        try{
                            val account = accountManager.getAccountsByType("com.obridex.sam")[0]
                            xapi_key = accountManager.getUserData(account,
                                ConstantValues.xapiKey)
                            email = accountManager.getUserData(account, ConstantValues.EAMIL)
                        }catch (e: Exception){}

                        params["X-AppApiKey"] =
                            xapi_key.toString()
                        params["SessionID"] =
                            sessionID
                        params["x-csrf-token"] =
                            TOKEN
                        params[ConstantValues.Email] =
                            email.toString()
                        // Sent on this request only, in addition to the headers the list request
                        // uses.
                        params["X-Requested-With"] =
                            "application/xml"

                    }
                    return params
                }

            }
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1f)
            AppSingleton.getInstance(requireContext())
                ?.addToRequestQueue(jsonObjectRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Entry points that take the fragment as a parameter, so click-listener objects can call into
     * it without holding state of their own.
     */
    companion object {
        /**
         * "Yes" in the confirmation dialog: dialogAlertApprove closes it, then approves at once or
         * asks for the rejection reason.
         */
        fun handleRequestClick(
            approve: ContractApprove, coNumber: String, wrkId: String, userName: String, taskId: String,
            subject: String, timestamp: String, prItem: String, price: String, material: String, plant: String,
            date: String, shortText: String, action: String, position: Int, view: View
        ) {
            approve.dialogAlertApprove(action, coNumber, wrkId, userName, taskId, subject, timestamp, prItem, price,
                material, plant, date, shortText, position)
        }

        /**
         * Submit in the rejection-reason dialog: the dialog stays open with an error while the
         * comment is empty, and an empty comment sends no request.
         */
        fun handleDialogClick(
            dialog: Dialog, et_description: EditText, approve: ContractApprove, coNumber: String, wrkId: String,
            userName: String, taskId: String, subject: String, timestamp: String, prItem: String, price: String,
            material: String, plant: String, date: String, shortText: String, action: String, position: Int, view: View
        ) {
            // The text is not trimmed, so a comment made only of spaces counts as non-empty and is
            // sent.
            val comments = et_description.getText().toString()
            if (comments.isEmpty()) {
                // Sets an error on the field and returns; the dialog stays open and no request is
                // made.
                et_description.error = approve.resources.getString(R.string.should_not_empty)

            } else {
                // The dialog is closed before the request starts, so the spinner shown by
                // callingApproveCORequest is visible.
                dialog.dismiss()
                val commentsFinal = comments
                approve.callingApproveCORequest(coNumber, wrkId, userName, taskId, subject, timestamp, prItem, price,
                    material, plant, date, shortText, action, commentsFinal, position)
            }
        }
    }
}
