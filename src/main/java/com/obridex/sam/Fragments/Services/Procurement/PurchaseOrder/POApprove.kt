/*
 * Shows the purchase orders awaiting the signed-in user's approval in a paged list, opens a detail
 * dialog for one PO line, and sends approve or reject actions, all as Volley POSTs.
 * gettingPOPendingApprovals asks for a From/To window of five rows: a short or reset list is
 * rebuilt through settingAdapter, and a longer one grows through the adapter's addItems. onRefresh
 * and a successful action reset the window to 1–5. fetchPOAttachment's reply feeds
 * showDetailsDialog. The approve/reject flow uses dialogAlert, approveWithoutComments,
 * reasonOfRejectionDialog and approveWithComments, which end in callingApprovePORequest, and
 * detailsClick with ConstantValues.isDialogVisible stops dialogs from stacking.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseOrder

import android.accounts.AccountManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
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
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.Services.Procurement.ProcurementActivity
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.AttachedFilsListAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.POApproveAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.POSubItemsDetailsListAdapterApprover
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomItemPRApproveClick
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel
import com.obridex.sam.Models.Services.Procurement.PO.POPendingApprovalsModel
import com.obridex.sam.R
import com.obridex.sam.Screens.LoginScreen
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONException
import org.json.JSONObject

/**
 * Registered as its own SwipeRefreshLayout listener in swipListLoader, so a pull-down calls
 * onRefresh. The view fields are lateinit and bound in onCreateView, so any method that touches
 * them, request listeners included, must run after that.
 */
class POApprove : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    lateinit var userName: String
    lateinit var rc_proc_contract_approve: RecyclerView
    /**
     * Rows loaded so far. settingAdapter hands this same list object to each new adapter. Its size
     * drives both the load-more trigger and the choice between addItems and a full rebuild, and it
     * is emptied on refresh replies and after a successful approve or reject.
     */
    lateinit var resultList: MutableList<POPendingApprovalsModel.Results>
    /**
     * First row of the next page, 1-based and sent as From. It moves up by 5 after each non-empty
     * reply: 1, 6, 11 and so on.
     */
    var pageFromApprover = 1
    /**
     * Last row of the next page, sent as To. It always stays 4 above pageFromApprover because both
     * start together, move together and reset together, so pages are 1–5, 6–10, 11–15.
     */
    var pageToApprover = 5
    /**
     * Set by the scroll listener before a load-more request and cleared by both the success and
     * error listeners. While it is true, the scroll listener starts no further request.
     */
    var isLoading: Boolean = false
    /**
     * CSRF token from the app account, sent as x-csrf-token. It stays empty when no account is
     * found.
     */
    var TOKEN: String = ""
    lateinit var sharedPreferences: SharedPreferences
    var isDarkTheme = false
    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView
    lateinit var swipe_container_contract_approve: SwipeRefreshLayout
    var isFirstLoad: Boolean = false
    var isLastPage: Boolean = false
    lateinit var ll_data_not_found: LinearLayout
    lateinit var ll_api_not_found: LinearLayout
    lateinit var load_more_prg_bar: ProgressBar
    /**
     * Session id from the app account, sent as the SessionID header. It is empty when no account
     * exists.
     */
    var sessionID: String = ""
    /**
     * Current list adapter, replaced on every settingAdapter call. Load-more replies are passed to
     * it through addItems only once resultList already holds five or more rows.
     */
    lateinit var poApprove:POApproveAdapter
    /**
     * Set only by onRefresh. The next pending-approvals reply clears resultList before adding rows
     * and then resets this flag.
     */
    var isFromOnRefreh = false
    /**
     * PO id handed over by ProcurementActivity. Any value other than empty or "0" is typed into
     * the search box after each adapter build, so the list opens filtered to that id.
     */
    var NF_PO_ID = ""
    /**
     * True while the details dialog or an error dialog from showLoginErrorDialog is up. Both
     * dialogs check it before showing, and their close and OK buttons clear it.
     */
    private var detailsClick = false
    /**
     * Search field that belongs to the host activity's layout, not this fragment's view. search()
     * attaches the filter watcher to it.
     */
    lateinit var et_search_name: AppCompatEditText
    /**
     * Latest confirmation dialog built by dialogAlert. approveWithoutComments dismisses whichever
     * dialog this holds, and each dialogAlert call replaces the reference.
     */
    var dialogAR: Dialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated without attaching. The fragment manager adds the returned view to container
        // itself.
        val view =
            inflater.inflate(R.layout.layout_fragment_contract_approve, container, false)

        // Must be set before isDarkTheme is read below and before any request body is built,
        // because the list request reads the username from these preferences.
        sharedPreferences =
            requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)
        swipe_container_contract_approve =
            view.findViewById(R.id.swipe_container_contract_approve)
        ll_data_not_found = view.findViewById(R.id.ll_data_not_found)
        ll_api_not_found = view.findViewById(R.id.ll_api_not_found)
        load_more_prg_bar = view.findViewById(R.id.load_more_prg_bar)
        // Looked up through requireActivity() because the view lives in the activity layout rather
        // than in the inflated fragment view.
        et_search_name=requireActivity().findViewById(R.id.et_search_name)

        rc_proc_contract_approve =
            view.findViewById(R.id.rc_proc_contract_approve)
        // Starts empty on every view creation, so the list is always rebuilt from the first reply.
        resultList = ArrayList()

        val layoutManager1: RecyclerView.LayoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        rc_proc_contract_approve.layoutManager = layoutManager1
        // Read once per view creation. Most branches of showDetailsDialog use this stored value,
        // so a theme change made elsewhere only takes effect there after the view is recreated.
        isDarkTheme = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        val am = AccountManager.get(requireContext())

        try {
            // The first account of type "com.obridex.sam" supplies the session id and CSRF token.
            // With no such account, the exception is swallowed and sessionID/TOKEN stay
            // empty.
            val account = am.getAccountsByType("com.obridex.sam")[0]
            sessionID = am.getUserData(account, ConstantValues.sessionId)
            TOKEN = am.getUserData(account, ConstantValues.csrfToken)

        } catch (e: Exception) {

        }
        // Called after the credentials are read. Its posted runnable starts the first page request
        // with sessionID and TOKEN.
        swipListLoader()
        // Infinite scroll. A request fires only on a downward scroll (dy > 0), with no request
        // running and isLastPage false, when the last fully visible row is the last loaded row.
        // Example: with 5 rows loaded, reaching position 4 (5 - 1) requests rows 6–10.
        rc_proc_contract_approve.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // load the next page once the last item is reached
                val linearLayoutManager = layoutManager1 as LinearLayoutManager
                if (dy > 0 && !isLoading && !isLastPage
                    && linearLayoutManager.findLastCompletelyVisibleItemPosition() == resultList.size - 1
                ) {
                    load_more_prg_bar.visibility = View.VISIBLE
                    // Set before sending so that further scroll events during the request do not
                    // queue another one. Both listeners set it back to false.
                    isLoading = true
                    gettingPOPendingApprovals(sessionID, TOKEN)
                }
            }
        })
        // Requires the host to be a ProcurementActivity; otherwise the cast throws. Reading it
        // after swipListLoader is enough, because the posted runnable, and with it the first
        // request and the settingAdapter call that uses NF_PO_ID, runs only after onCreateView
        // returns.
        NF_PO_ID = (activity as ProcurementActivity).NFPOID

        return view
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Wires the pull-to-refresh gesture and its four colors, then triggers the initial load.
     */
    private fun swipListLoader() {
        swipe_container_contract_approve!!.setOnRefreshListener(this)
        swipe_container_contract_approve!!.setColorSchemeResources(
            R.color.home_red_2,
            R.color.home_orange,
            R.color.home_green,
            R.color.home_blue
        )

        // Posting defers the spinner and the first request until the swipe layout processes its
        // message queue, after onCreateView has returned. The no-data view is hidden so it does
        // not flash during the first load.
        swipe_container_contract_approve!!.post(Runnable {
            swipe_container_contract_approve!!.setRefreshing(true)
            ll_data_not_found!!.visibility = View.GONE
            gettingPOPendingApprovals(sessionID,TOKEN)
        })
    }

    /**
     * Posts the current From/To window with the username, then appends to or rebuilds the list on
     * success. It serves first load, load-more, refresh and the reload after approve/reject.
     * Callers set the paging fields beforehand, because getBody reads pageFromApprover and
     * pageToApprover when Volley sends the request, not when it is queued.
     */
    fun gettingPOPendingApprovals(sessionId: String,token:String) {
        try {
            // Shows the full-screen loader on every call, load-more included. Each of the two
            // listeners hides it again.
            spin_kit!!.visibility = View.VISIBLE
            rl_bg!!.visibility = View.VISIBLE
            swipe_container_contract_approve!!.setRefreshing(true)
            val url = APIURLS.POPendingApprovals
            val response = Response.Listener<JSONObject> { response ->
                if (isFromOnRefreh) {
                    // A refresh keeps the old rows on screen until the reply arrives and empties
                    // the list only then. The emptied list then takes the rebuild branch below.
                    resultList.clear()
                }
                // Reset before parsing, so every outcome, including errors and an empty page,
                // reopens the scroll trigger and clears the loaders.
                isFromOnRefreh = false
                isLoading = false
                spin_kit!!.visibility = View.GONE
                rl_bg!!.visibility = View.GONE
                swipe_container_contract_approve!!.setRefreshing(false)
                ll_data_not_found!!.visibility = View.GONE

                load_more_prg_bar!!.visibility = View.GONE
                var listOfItems: MutableList<POPendingApprovalsModel.Results>? = null
                val gson = Gson()

                if (response != null) {
                    val res: String = response.toString()
                    // Replies are recognised by a text search on the serialized JSON. A reply
                    // without the word StatusCode anywhere is ignored apart from the loader resets
                    // above.
                    if (res.contains("StatusCode")) {
                        val jsonObject = JSONObject(res)
                        val jres = jsonObject.toString()
                        // Timestamp must appear as well. A reply that has StatusCode but no
                        // Timestamp falls to the session-expired dialog at the end, whatever its
                        // status code.
                        if (jres.contains("Timestamp")) {
                            val ErrorMessage = jsonObject.get("ErrorMessage")
                            val statusCode = jsonObject.get("StatusCode")
                            val Result = jsonObject.get("Result")
                            // statusCode comes from JSONObject.get as Any, so this equality
                            // matches only a numeric 200 held as an Int, not the string "200".
                            if (statusCode == 200) {
                                val data: POPendingApprovalsModel.Base? =
                                    gson.fromJson<POPendingApprovalsModel.Base>(
                                        res,
                                        POPendingApprovalsModel.Base::class.java
                                    )
                                if (data != null) {

                                    // Gson maps the whole reply onto the model. data.result is the
                                    // page of rows, and null leaves nothing to add.
                                    listOfItems = data.result
                                }
                                if (listOfItems != null) {

                                    if (activity != null) {

                                        // Only a non-empty page moves the window, so an empty page
                                        // leaves the next scroll asking for the same range.
                                        // Example: after rows 1–5 arrive, From/To become 6/10. If
                                        // 6–10 comes back empty, they stay at 6/10.
                                        if (!listOfItems.isEmpty()) {
                                            pageFromApprover += 5
                                            pageToApprover += 5
                                            isLastPage = false
                                            isFirstLoad = false
                                        }
                                        // The choice depends on the size before this page is
                                        // added. Example: on first load the size is 0, so 5 rows
                                        // are added and a new adapter is built. On the next page
                                        // the size is 5, so the rows go to addItems. A first page
                                        // of 3 rows keeps later pages on the rebuild branch until
                                        // the list reaches 5.
                                        if (resultList.size >= 5) {
                                            poApprove!!.addItems(listOfItems)

                                        } else {
                                            resultList.addAll(listOfItems)
                                            settingAdapter(resultList)

                                            // The no-data view is updated only on the rebuild
                                            // branch, that is, only while the list held fewer than
                                            // five rows before this page.
                                            if (resultList.isEmpty()) {
                                                ll_data_not_found!!.visibility = View.VISIBLE
                                            } else {
                                                ll_data_not_found!!.visibility = View.GONE
                                            }
                                        }

                                    }

                                }
                            } else if (this.view != null
                                && (this.view as ViewGroup?)!!.children.any { it.hasWindowFocus() }
                            ) {

                                // Non-200 replies are handled only if the fragment's view exists
                                // and one of its direct children sits in a focused window. While
                                // another dialog holds focus, or after the view is gone, the error
                                // is dropped without a message. A missing or JSON-null Result
                                // shows the server's top-level ErrorMessage text.
                                if (Result == null || Result == JSONObject.NULL) {
                                    ConstantFunctions.showLoginErrorDialog(
                                        ErrorMessage.toString(),
                                        requireActivity()
                                    )
                                } else {

                                    // With a Result present, the reply is read as an ErrorModel so
                                    // that result.error.message.value can be reached.
                                    val data: ErrorModel.Base? =
                                        gson.fromJson<ErrorModel.Base>(
                                            res,
                                            ErrorModel.Base::class.java
                                        )
                                    if ((data?.result?.error?.message?.value) != null) {
                                        // A message containing "No Records Found" counts as an
                                        // empty list, not an error. It only shows the no-data view
                                        // and leaves the loaded rows untouched.
                                        if ((data?.result?.error?.message?.value)!!.contains("No Records Found")) {
                                            ll_data_not_found!!.visibility = View.VISIBLE

                                        } else {
                                            ConstantFunctions.showLoginErrorDialog(
                                                (data?.result?.error?.message?.value)!!,
                                                requireActivity()
                                            )

                                        }
                                    }
                                    else {
                                        // A Result without readable message text is treated as an
                                        // expired session. This dialog's OK button runs logOut.
                                        showLoginErrorDialog(
                                            "Session has been expired please login again",
                                            true
                                        )
                                    }

                                }
                            }
                        } else {
                            // Reached for any StatusCode reply that lacks Timestamp. The status
                            // code is not looked at on this path.
                            showLoginErrorDialog(
                                "Session has been expired please login again",
                                true
                            )
                        }
                    }
                }
            }
            // A network failure only clears the loading indicators and isLoading. No message is
            // shown and the page window does not move.
            val error = Response.ErrorListener {
                spin_kit!!.visibility = View.GONE
                rl_bg!!.visibility = View.GONE
                swipe_container_contract_approve!!.setRefreshing(false)
                load_more_prg_bar!!.visibility = View.GONE
                isLoading = false

            }
            // The JSON body argument is null, so the getBody override below supplies the payload
            // and getHeaders the headers.
            val jsonObjReq: JsonObjectRequest = object : JsonObjectRequest(
                Request.Method.POST,
                url,
                null,
                response, error
            ) {
                // Built when Volley sends the request. With no attached activity it returns no
                // headers at all. The API key comes from the first app account and falls back to
                // an empty string. Session id and token come from this method's parameters.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()

                    if (activity != null) {
                        val am = AccountManager.get(requireContext())
                        var xAppApiKey = ""
                        try {
                            val account = am.getAccountsByType("com.obridex.sam")[0]
                            xAppApiKey = am.getUserData(account, ConstantValues.xapiKey);
                        } catch (e: Exception) {
                        }
                        params["X-AppApiKey"] = xAppApiKey

                        params["SessionID"] =sessionId
                        params["x-csrf-token"] = token
                    }
                    return params
                }

                // Sends UserName, From and To as JSON. Example: after one full page, the body
                // carries From 6 and To 10. Without an activity, an empty JSON object is sent.
                @Throws(AuthFailureError::class)
                override fun getBody(): ByteArray {
                    val params = JSONObject()
                    if (activity != null) {

                        val _username =
                            Prefs.getStringPref(
                                sharedPreferences,
                                Prefs.Username
                            )
                        try {
                            params.put("UserName", _username)
                            params.put("From", pageFromApprover)
                            params.put("To", pageToApprover)


                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    return params.toString().toByteArray()
                }
            }

            // A timeout of 100000 ms, 0 retries and a backoff multiplier of 1 give a slow server
            // one attempt of up to 100 seconds before the error listener runs.
            jsonObjReq.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    1f
                )
            )
            // With no activity, the !! throws inside this try, the exception is printed and no
            // request is sent.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(jsonObjReq)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new adapter around the given list (always resultList in this class), attaches it
     * and points search at it. The cast needs a mutable list, and resultList is an ArrayList.
     */
    private fun settingAdapter(poList: List<POPendingApprovalsModel.Results>?) {
        poApprove =
            POApproveAdapter(
                requireActivity(),
                poList as MutableList<POPendingApprovalsModel.Results>,
                POApproveItemClickListener(poList, this@POApprove))
        rc_proc_contract_approve!!.adapter = poApprove
        poApprove.notifyDataSetChanged()
        // search() first detaches the watcher of the previous adapter, so only the newest adapter
        // receives filter text.
        search(poApprove)

        // Runs after search() has attached its watcher, so setting the text fires afterTextChanged
        // and filters the new adapter to that PO id. Each rebuild sets the text again and so
        // filters again.
        if (NF_PO_ID != "0" && NF_PO_ID.isNotEmpty()) {
            et_search_name!!.setText(NF_PO_ID)
        }

    }

    /**
     * Resets paging to rows 1–5 and reopens the scroll trigger. isFromOnRefreh makes the reply
     * clear the old rows, which stay visible until then. Unlike the scroll path, this runs even if
     * a request is already in flight.
     */
    override fun onRefresh() {
        pageFromApprover = 1
        pageToApprover = 5

        isFirstLoad = false
        isLastPage = false
        isLoading = false
        isFromOnRefreh = true

        gettingPOPendingApprovals(sessionID,TOKEN)
    }

    /**
     * Fills and shows the detail dialog for one PO line. items is the PO row, POitmPos selects the
     * line within items.listOfPOItems, and POAL is the attachment list from fetchPOAttachment.
     * Fields that need the line keep their layout defaults when POitmPos is out of range.
     */
    private fun showDetailsDialog(
        items: POPendingApprovalsModel.Results,
        POitmPos: Int,
        POAL: MutableList<POAttachmentsModel.Results>?
    ) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val isDarkMood = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custome_layout_popup_po_history)

        val tv_01: TextView = dialog.findViewById(R.id.tv_01)
        val tv_02: TextView = dialog.findViewById(R.id.tv_02)
        val tv_03: TextView = dialog.findViewById(R.id.tv_03)
        val tv_04: TextView = dialog.findViewById(R.id.tv_04)
        val tv_05: TextView = dialog.findViewById(R.id.tv_05)

        val tvStatus: TextView = dialog.findViewById(R.id.tv_status)
        val viewStatus: View = dialog.findViewById(R.id.view_status)
        val tv_date: TextView = dialog.findViewById(R.id.tv_date)
        val tv_pr_no: TextView = dialog.findViewById(R.id.tv_pr_no)
        val tv_po_no: TextView = dialog.findViewById(R.id.tv_po_no)
        val tv_plant_no: TextView = dialog.findViewById(R.id.tv_plant_no)
        val tv_material: TextView = dialog.findViewById(R.id.tv_material)
        val tvPrice: TextView = dialog.findViewById(R.id.tv_price)
        val tv_approval_1: TextView = dialog.findViewById(R.id.tv_approval_1)
        val tv_status_1: TextView = dialog.findViewById(R.id.tv_status_1)
        val tv_approval_2: TextView = dialog.findViewById(R.id.tv_approval_2)
        val tv_status_2: TextView = dialog.findViewById(R.id.tv_status_2)
        val tv_approval_3: TextView = dialog.findViewById(R.id.tv_approval_3)
        val tv_status_3: TextView = dialog.findViewById(R.id.tv_status_3)
        val tv_approval_4: TextView = dialog.findViewById(R.id.tv_approval_4)
        val tv_status_4: TextView = dialog.findViewById(R.id.tv_status_4)
        val tv_approval_5: TextView = dialog.findViewById(R.id.tv_approval_5)
        val tv_status_5: TextView = dialog.findViewById(R.id.tv_status_5)
        val tv_qty: TextView = dialog.findViewById(R.id.tv_quantity)
        val tv_qty_unit_price: TextView = dialog.findViewById(R.id.tv_quantity_unit_price)
        val ll_status_1: LinearLayout = dialog.findViewById(R.id.ll_status_1)
        val ll_status_2: LinearLayout = dialog.findViewById(R.id.ll_status_2)
        val ll_status_3: LinearLayout = dialog.findViewById(R.id.ll_status_3)
        val ll_status_4: LinearLayout = dialog.findViewById(R.id.ll_status_4)
        val ll_status_5: LinearLayout = dialog.findViewById(R.id.ll_status_5)
        val llQty: LinearLayout = dialog.findViewById(R.id.ll_qty)
        val llUnitPrice: LinearLayout = dialog.findViewById(R.id.ll_unit_price)

        val tv_sort_text: TextView = dialog.findViewById(R.id.tv_short_text)
        val tv_supplier_name: TextView = dialog.findViewById(R.id.tv_supplier_name)
        val tv_terms_of_pay: TextView = dialog.findViewById(R.id.tv_terms_of_payment)
        val tv_incotersm_part_1: TextView = dialog.findViewById(R.id.tv_incoterms)
        val tv_incotersm_part_2: TextView = dialog.findViewById(R.id.tv_incoters_part_2)
        val tv_company_code: TextView = dialog.findViewById(R.id.tv_company_code)
        val tv_purchase_group: TextView = dialog.findViewById(R.id.tv_purchasing_group)
        val tv_purchase_organization: TextView = dialog.findViewById(R.id.tv_purchase_organization)
        val tv_created_by: TextView = dialog.findViewById(R.id.tv_created_by)


        val tv_1_d: TextView = dialog.findViewById(R.id.tv_status_1_d)
        val tv_2_d: TextView = dialog.findViewById(R.id.tv_status_2_d)
        val tv_3_d: TextView = dialog.findViewById(R.id.tv_status_3_d)
        val tv_4_d: TextView = dialog.findViewById(R.id.tv_status_4_d)
        val tv_5_d: TextView = dialog.findViewById(R.id.tv_status_5_d)

        val llAttachments: LinearLayout = dialog.findViewById(R.id.ll_attachments)
        val rc_attached_files: RecyclerView = dialog.findViewById(R.id.rc_attached_files)
        rc_attached_files.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // An empty list hides the attachments row. A null list skips the hide and leaves the
        // adapter null, so the row stays visible with nothing in it.
        if (POAL?.isEmpty() == true){
            llAttachments.visibility=View.GONE

        }else{
            if (activity != null) {
                // Attachment clicks are handled by POApproveAttachmentClickListener, built with
                // the same list and this fragment.
                val atListAdapter = POAL?.let {
                    AttachedFilsListAdapter(
                        requireActivity(),
                        it,
                        POApproveAttachmentClickListener(it, this@POApprove))
                }
                rc_attached_files.adapter = atListAdapter
            }
            }

        val iv_info = dialog.findViewById<ImageView>(R.id.iv_info)

        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)

        val rc_sub_material_items = dialog.findViewById<RecyclerView>(R.id.rc_sub_material_items)
        val layoutManager1: RecyclerView.LayoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )

        val listOfPOItems = items.listOfPOItems
        // Only an in-range position is read. When the selected line has sub-items, the plain
        // quantity and unit-price rows are hidden and the sub-item list is filled instead.
        if (listOfPOItems != null && listOfPOItems.size > POitmPos) {
            if (listOfPOItems[POitmPos]?.inboxSubItemCollection?.results?.isEmpty() == false) {
                llQty.visibility = View.GONE
                llUnitPrice.visibility = View.GONE
            }

            rc_sub_material_items.layoutManager = layoutManager1
            rc_sub_material_items.adapter =
                listOfPOItems[POitmPos]?.inboxSubItemCollection?.results?.let {
                    POSubItemsDetailsListAdapterApprover(requireActivity(), it)
                }
        }

        // An absent date becomes an empty string and is left unformatted.
        var modifiedDate = items.date ?: ""

        if (modifiedDate?.isNotEmpty() == true) {
            modifiedDate = ConstantFunctions.parseDateToddMMMYYY(modifiedDate)
        }

        // Approval dates always come from the first PO line, not the selected one. They are
        // shifted by one: relDate2 fills row 1 (tv_1_d), relDate3 row 2, and so on up to relDate5
        // in row 4. Row 5 gets no date.
        val date2 = listOfPOItems?.getOrNull(0)?.relDate2
        val date3 = listOfPOItems?.getOrNull(0)?.relDate3
        val date4 = listOfPOItems?.getOrNull(0)?.relDate4
        val date5 = listOfPOItems?.getOrNull(0)?.relDate5
        val rejectDate = listOfPOItems?.getOrNull(0)?.rejectDate

        if (!date2.isNullOrEmpty()) {
            tv_1_d.text = ConstantFunctions.parseDateToddMMMYYY(date2)
        }
        if (!date3.isNullOrEmpty()) {
            tv_2_d.text = ConstantFunctions.parseDateToddMMMYYY(date3)
        }
        if (!date4.isNullOrEmpty()) {
            tv_3_d.text = ConstantFunctions.parseDateToddMMMYYY(date4)
        }
        if (!date5.isNullOrEmpty()) {
            tv_4_d.text = ConstantFunctions.parseDateToddMMMYYY(date5)
        }

        var prNumber = items.pRNumber
        var poNumber = items.pONumber
        var plant = ""
        var material = ""

        // PR and PO numbers are shown without leading zeros. Null or empty values pass through
        // unchanged.
        poNumber = if (!poNumber.isNullOrEmpty()) {
            ConstantFunctions.removeLeadingZeros(poNumber)
        } else {
            poNumber
        }
        prNumber = if (!prNumber.isNullOrEmpty()) {
            ConstantFunctions.removeLeadingZeros(prNumber)
        } else {
            prNumber
        }

        // The string templates turn a null plant or material into the text "null", which is
        // non-empty and therefore also goes through removeLeadingZeros.
        if (listOfPOItems != null && listOfPOItems.size > POitmPos) {
             plant =
                "${listOfPOItems[POitmPos]?.plant}"
             material =
                "${listOfPOItems[POitmPos]?.material}"

            plant = if (plant.isNotEmpty()) {
                ConstantFunctions.removeLeadingZeros(plant)
            } else {
                plant
            }
            material = if (material.isNotEmpty()) {
                ConstantFunctions.removeLeadingZeros(material)
            } else {
                material
            }
        }
        // Line-level fields are set only when POitmPos is in range. Otherwise they keep the
        // layout's default text.
        if (listOfPOItems != null && listOfPOItems.size > POitmPos) {
            tvPrice.text = listOfPOItems[POitmPos]?.totalPrice
            tv_sort_text.text = listOfPOItems[POitmPos]?.shortText
            tv_supplier_name.text = listOfPOItems[POitmPos]?.supplier
            tv_terms_of_pay.text = listOfPOItems[POitmPos]?.pOPayTerms
            tv_incotersm_part_1.text = listOfPOItems[POitmPos]?.incoterm1
            tv_incotersm_part_2.text = listOfPOItems[POitmPos]?.incoterm2
            tv_company_code.text = listOfPOItems[POitmPos]?.coCode
            tv_purchase_group.text = listOfPOItems[POitmPos]?.purGrp
            tv_purchase_organization.text =
                listOfPOItems[POitmPos]?.purOrg
            tv_created_by.text = listOfPOItems[POitmPos]?.processor
            tv_qty.text = listOfPOItems[POitmPos]?.quantity
            tv_qty_unit_price.text = listOfPOItems[POitmPos]?.price
        }
        tv_pr_no.text = prNumber
        tv_po_no.text = poNumber
        tv_date.text = modifiedDate
        tv_plant_no.text = plant
        tv_material.text = material

        // Row n shows stage n+1: progress2/status2 fill row 1, through progress5/status5 in row 4.
        // Row 5 repeats the stage 5 values but is hidden below in every case.
        tv_approval_1.text = items.progress2
        tv_status_1.text = items.status2

        tv_approval_2.text = items.progress3
        tv_status_2.text = items.status3

        tv_approval_3.text = items.progress4
        tv_status_3.text = items.status4

        tv_approval_4.text = items.progress5
        tv_status_4.text = items.status5

        tv_approval_5.text = items.progress5
        tv_status_5.text = items.status5

        // A row disappears only for an empty string. A null status keeps the row visible with
        // empty text.
        if (items.status2?.isEmpty() == true) {
            ll_status_1.visibility = View.GONE
        }
        if (items.status3?.isEmpty() == true) {
            ll_status_2.visibility = View.GONE
        }
        if (items.status4?.isEmpty() == true) {
            ll_status_3.visibility = View.GONE
        }
        if (items.status5?.isEmpty() == true) {
            ll_status_4.visibility = View.GONE
        }
        ll_status_5.visibility = View.GONE

        // The header status comes from the first match in this chain: the PO's own status, then
        // status2 through status5, else APPROVED. For a pending or rejected stage, earlier rows
        // turn green, that stage's row turns orange or red, and later rows take the hint color
        // (color_text_hint in dark theme, hintColorW otherwise). Example: status2 "APPROVED" and
        // status3 "TO APPROVE" give Pending, with row 1 green, row 2 orange and rows 3–5 hinted.
        if (items.status == "CURRENT APPROVER" ||items.status == "TO APPROVE") {

            tvStatus.text = "Pending"
            tvStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            viewStatus.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            iv_info!!.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_orange))
        } else if (items.status == "REJECTED") {
            // A rejection on the PO itself only turns the header, icon and row 1 texts red. Other
            // rows keep their layout colors, and no reject date is placed.
            tvStatus.text = "REJECTED"
            tvStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            viewStatus.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            iv_info!!.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_red_2))


            tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))

        } else if (items.status2 == "CURRENT APPROVER" ||items.status2 == "TO APPROVE") {
            // Stage 2 is current: row 1 is orange as the active step, and rows 2–5 take the hint
            // color.
            tvStatus.text = "Pending"
            tvStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            viewStatus.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            iv_info!!.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            if (isDarkTheme) {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))

                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))

                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))

                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))

                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))

                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))

                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))

                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))

                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        } else if (items.status2 == "REJECTED") {
            // Rejected at stage 2. rejectDate, when present, replaces row 1's date, and that date
            // turns red along with row 1.
            tvStatus.text = "REJECTED"
            if (!rejectDate.isNullOrEmpty()) {
                tv_1_d.text = ConstantFunctions.parseDateToddMMMYYY(rejectDate)
            }
            tv_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            tvStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            viewStatus.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            iv_info!!.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_red_2))

            if (isDarkTheme) {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))

                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))

                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))

                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))

                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))

                //2
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))

                //3
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))

                //4
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))

                //5
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }

        } else if (items.status3 == "CURRENT APPROVER" ||items.status3== "TO APPROVE") {
            // Stage 3 is current: row 1 is green as done, row 2 orange, and rows 3–5 hinted.
            tvStatus.text = "Pending"
            tvStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            viewStatus.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            iv_info!!.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_orange))

            if (isDarkTheme) {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))

                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))

                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))

                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                //2
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))

                //3
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))

                //4
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))

                //5
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        } else if (items.status3 == "REJECTED") {
            // Rejected at stage 3. rejectDate goes into row 2's date. Row 1 is green, row 2 red,
            // and the later rows are hinted.
            tvStatus.text = "REJECTED"
            if (!rejectDate.isNullOrEmpty()) {
                tv_2_d.text = ConstantFunctions.parseDateToddMMMYYY(rejectDate)
            }
            tv_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            tvStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            viewStatus.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            iv_info!!.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_red_2))

            if (isDarkTheme) {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))

                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))

                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))

                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                //2
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))

                //3
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))

                //4
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))

                //5
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        } else if (items.status4 == "CURRENT APPROVER" ||items.status4 == "TO APPROVE") {
            tvStatus.text = "Pending"
            tvStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            viewStatus.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            iv_info!!.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            // This branch tests isDarkMood, read from preferences when the dialog opens, while the
            // other branches test isDarkTheme from onCreateView. The two differ only if the theme
            // preference changes while the view exists.
            if (isDarkMood) {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                //2
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                //3
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))

                //4
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))

                //5
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                //2
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                //3
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))

                //4
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))

                //5
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }


        } else if (items.status4 == "REJECTED") {
            // Rejected at stage 4. rejectDate goes into row 3's date. Rows 1–2 are green and row 3
            // red.
            tvStatus.text = "REJECTED"
            if (!rejectDate.isNullOrEmpty()) {
                tv_3_d.text = ConstantFunctions.parseDateToddMMMYYY(rejectDate)

            }
            tv_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            tvStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            viewStatus.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            iv_info!!.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            if (isDarkTheme) {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                //2
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                //3
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))

                //4
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))

                //5
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                //2
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                //3
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))

                //4
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))

                //5
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        } else if (items.status5 == "CURRENT APPROVER" || items.status5 == "TO APPROVE") {
            // Stage 5 is current: rows 1–3 are green and row 4 orange. Row 5 is hinted but hidden.
            tvStatus.text = "Pending"
            tvStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            viewStatus.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            iv_info!!.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            if (isDarkTheme) {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                //2
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                //3
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                //4
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))

                //5
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                //2
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                //3
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                //4
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))

                //5
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        } else if (items.status5 == "REJECTED") {
            // Rejected at stage 5. rejectDate goes into row 4's date. Rows 1–3 are green and row 4
            // red.
            tvStatus.text = "REJECTED"
            if (!rejectDate.isNullOrEmpty()) {
                tv_4_d.text = ConstantFunctions.parseDateToddMMMYYY(rejectDate!!)

            }
            tv_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            tvStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            viewStatus.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            iv_info!!.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            if (isDarkTheme) {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                //2
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                //3
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                //4
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))

                //5
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                //2
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                //3
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

                //4
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))

                //5
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }

        } else {

            // No status matched pending or rejected, which includes empty or null statuses. The PO
            // shows as APPROVED and all five rows turn green.
            tvStatus.text = "APPROVED"
            tvStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            viewStatus.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green))
            iv_info!!.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_green))

            tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

            //2
            tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

            //3
            tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

            //4
            tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))

            //5
            tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
        }

        // This button is the only way to close the dialog. It clears detailsClick so the next tap
        // can open a new one.
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
            detailsClick = false


        }
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem
        // Sized to 90% of screen width and 80% of screen height. On a 1080×2400 screen that is
        // 972×1920 pixels.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.80).toInt()
        dialog.window!!.setLayout(width, height)
        // Shown only when neither this dialog nor an error dialog holds detailsClick. The flag is
        // set to true either way, so a blocked call leaves it set until a dismiss clears it.
        if (!detailsClick) {
            dialog.show()
        }
        detailsClick = true
    }

    /**
     * Sends an approve ("A") or reject ("R") action with the PO line fields and a comment. On
     * success it shows a confirmation and reloads the list from rows 1–5. A successful reply for
     * any other action value shows nothing and does not reload.
     */
    private fun callingApprovePORequest(
        poNumber: String,
        wrkId: String,
        userName: String,
        taskId: String,
        subject: String,
        timestamp: String,
        poItem: String,
        price: String,
        material: String,
        plant: String,
        date: String,
        shortText: String,
        action: String,
        comment: String
    ) {
        try {
            spin_kit!!.visibility = View.VISIBLE
            rl_bg!!.visibility = View.VISIBLE
            swipe_container_contract_approve!!.setRefreshing(true)
            val url = APIURLS.ApprovePO
            // The loaders are reset first, so every reply, recognised or not, clears the spinner.
            val response = Response.Listener<JSONObject> { response ->
                spin_kit!!.visibility = View.GONE
                rl_bg!!.visibility = View.GONE
                swipe_container_contract_approve!!.setRefreshing(false)

                if (response != null) {
                    val res: String = response.toString()
                    if (res.contains("StatusCode")) {
                        val jsonObject = JSONObject(res)
                        val ErrorMessage = jsonObject.get("ErrorMessage")
                        val statusCode = jsonObject.get("StatusCode")



                        // Accepts 200 or 201, compared as numeric values returned by
                        // JSONObject.get.
                        if (statusCode == 200 || statusCode == 201) {

                            if (action == "R") {
                                // getJSONObject throws when Result or d is missing or is not an
                                // object. That throw happens inside this listener, before the
                                // message and reload, and outside the try around the request
                                // setup.
                                val resultObject = jsonObject.getJSONObject("Result")
                                resultObject.getJSONObject("d")
                                ConstantFunctions.showLoginErrorDialog("PO has been Rejected successfully", requireActivity())

                                // Clears the rows directly instead of setting isFromOnRefreh, so
                                // the reload reply finds an empty list and rebuilds the adapter.
                                resultList.clear()
                                pageFromApprover = 1
                                pageToApprover = 5

                                isFirstLoad = false
                                isLastPage = false
                                isLoading = false

                                gettingPOPendingApprovals(sessionID,TOKEN)
                            }
                            if (action == "A") {
                                val resultObject = jsonObject.getJSONObject("Result")
                                val d = resultObject.getJSONObject("d")
                                // get throws when StatusMsg is absent, so an approval success
                                // reply must carry that key for the message and reload to follow.
                                d.get("StatusMsg")
                                ConstantFunctions.showLoginErrorDialog("PO has been Approved successfully", requireActivity())
                                resultList.clear()
                                pageFromApprover = 1
                                pageToApprover = 5

                                isFirstLoad = false
                                isLastPage = false
                                isLoading = false
                                gettingPOPendingApprovals(sessionID,TOKEN)
                            }
                        } else {
                            // Same focus gate as the list request: errors are shown only while
                            // this fragment's window has focus.
                            if (this.view != null
                                && (this.view as ViewGroup?)!!.children.any { it.hasWindowFocus() }
                            ) {

                                val gson = Gson()
                                val data: ErrorModel.Base? =
                                    gson.fromJson<ErrorModel.Base>(
                                        res,
                                        ErrorModel.Base::class.java
                                    )
                                // With no result object, the top-level ErrorMessage is shown. With
                                // a result but no message text, nothing is shown.
                                if (data!!.result == null) {

                                    ConstantFunctions.showLoginErrorDialog(
                                        ErrorMessage.toString(),
                                        requireActivity()
                                    )

                                } else if (data.result?.error?.message?.value != null) {
                                    ConstantFunctions.showLoginErrorDialog(
                                        data.result?.error?.message?.value!!,
                                        requireActivity()
                                    )

                                }
                            }
                        }
                    }

                }


            }
            // A network failure only hides the loaders. The list is not reloaded and no message
            // appears.
            val error = Response.ErrorListener {
                spin_kit!!.visibility = View.GONE
                rl_bg!!.visibility = View.GONE
                swipe_container_contract_approve!!.setRefreshing(false)

            }
            val jsonObjReq: JsonObjectRequest = object : JsonObjectRequest(
                Request.Method.POST,
                url,
                null,
                response, error
            ) {
                // Unlike the list request, these headers read the sessionID and TOKEN fields
                // directly rather than taking them as parameters.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()

                    if (activity != null) {
                        val am = AccountManager.get(requireContext())
                        var xAppApiKey = ""
                        try {
                            val account = am.getAccountsByType("com.obridex.sam")[0]
                            xAppApiKey = am.getUserData(account, ConstantValues.xapiKey);
                        } catch (e: Exception) {
                        }
                        params["X-AppApiKey"] = xAppApiKey
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN
                    }
                    return params
                }

                @Throws(AuthFailureError::class)
                override fun getBody(): ByteArray {
                    // Fourteen fields, one per parameter, with the comment sent under Comments. An
                    // empty object is sent when the fragment has no activity.
                    val params = JSONObject()
                    if (activity != null) {

                        try {
                            params.put("PONumber", poNumber)
                            params.put("WrkID", wrkId)
                            params.put("UserName", userName)
                            params.put("TaskID", taskId)
                            params.put("Subject", subject)
                            params.put("Timestamp", timestamp)
                            params.put("POItem", poItem)
                            params.put("Price", price)
                            params.put("Material", material)
                            params.put("Plant", plant)
                            params.put("Date", date)
                            params.put("ShortText", shortText)
                            params.put("Action", action)
                            params.put("Comments", comment)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    return params.toString().toByteArray()
                }
            }

            // Same single attempt of up to 100 seconds as the other requests here.
            jsonObjReq.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    1f
                )
            )
            // Without an attached context, requireContext() throws. The catch below prints the
            // exception, and no request is sent.
            AppSingleton.getInstance(requireContext())?.addToRequestQueue(jsonObjReq)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the Yes/No confirmation for an approve ("A") or reject ("R"), using the dark or light
     * layout from the stored preference.
     */
    fun dialogAlert(
        poNumber: String,
        wrkId: String,
        userName: String,
        taskId: String,
        subject: String,
        timestamp: String,
        poItem: String,
        price: String,
        material: String,
        plant: String,
        date: String,
        shortText: String,
        action: String,
        POitmPos: Int
    ) {
        // A new dialog is built on every call and stored in dialogAR, replacing any earlier
        // reference.
        dialogAR = activity?.let { Dialog(it) }
        dialogAR?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val isDarkMood = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        if (isDarkMood) {
            dialogAR?.setContentView(R.layout.custom_alert_dialog_dark)
        } else {
            dialogAR?.setContentView(R.layout.custom_alert_dialog)

        }


        val rl_no: RelativeLayout = dialogAR!!.findViewById(R.id.rl_no)
        val rl_yes: RelativeLayout = dialogAR!!.findViewById(R.id.rl_yes)
        val rl_cancel_bt_dialog: RelativeLayout = dialogAR!!.findViewById(R.id.rl_cancel_bt_dialog)
        val tvMessage: TextView = dialogAR!!.findViewById(R.id.tv_message)
        val iv_logo: ImageView = dialogAR!!.findViewById(R.id.iv_logo)

        // For any action other than "A" or "R", the layout's default message stays.
        if (action == "A") {
            tvMessage.text = "${resources.getString(R.string.do_you_want_to_approve_po)}"
        } else if (action == "R") {
            tvMessage.text = "${resources.getString(R.string.do_you_want_to_reject_po)}"
        }

        // Yes hands all thirteen values, action included, to POApproveWithoutCommentsListener,
        // built with this fragment.
        rl_yes.setOnClickListener(POApproveWithoutCommentsListener(this, poNumber, wrkId, userName, taskId, subject,
            timestamp, poItem, price, material, plant, date, shortText, action))
        // No and the close button both only dismiss and clear the global isDialogVisible flag.
        // Nothing is sent.
        rl_no.setOnClickListener {
            dialogAR?.dismiss()
            ConstantValues.isDialogVisible = false
        }
        rl_cancel_bt_dialog.setOnClickListener {
            dialogAR?.dismiss()
            ConstantValues.isDialogVisible = false
        }
        // Cancelable, so the back key closes it without running the click listeners, and
        // isDialogVisible is then not cleared.
        dialogAR?.setCancelable(true)
        dialogAR!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialogAR!!.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        if (dialogAR?.isShowing == false) {
            dialogAR?.show()
        }
    }

    /**
     * Yes in the confirm dialog: approve posts straight away with the fixed comment "Approving PO",
     * reject first opens the comment dialog.
     */
    fun approveWithoutComments(
        approve: POApprove, poNumber: String, wrkId: String, userName: String, taskId: String, subject: String,
        timestamp: String, poItem: String, price: String, material: String, plant: String, date: String,
        shortText: String, action: String, v: View?
    ) {
        // Closes the confirmation that dialogAR currently points to and clears the global dialog
        // flag before acting, so a later error dialog is not blocked by it.
        dialogAR?.dismiss()
        ConstantValues.isDialogVisible = false
        // The approval is sent on the instance passed in as approve, with a fixed comment text.
        if (action == "A") {
            approve.callingApprovePORequest(
                poNumber, wrkId, userName, taskId, subject, timestamp, poItem, price, material, plant, date, shortText,
                action, "Approving PO"
            )

        } else if (action == "R") {
            // A rejection sends nothing yet. The reason dialog collects the comment first.
            approve.reasonOfRejectionDialog(
                poNumber, wrkId, userName, taskId, subject, timestamp, poItem, price, material, plant, date, shortText,
                action
            )

        }
    }

    /**
     * Submit in the comment dialog: the typed reason is sent with the action.
     */
    fun approveWithComments(
        dialog: Dialog, et_description: EditText, approve: POApprove, poNumber: String, wrkId: String,
        userName: String, taskId: String, subject: String, timestamp: String, poItem: String, price: String,
        material: String, plant: String, date: String, shortText: String, action: String, v: View?
    ) {
        // Only an exactly empty comment is refused. Whitespace alone passes the check and is sent
        // as typed.
        val comment = et_description.text.toString()
        if (comment.isEmpty()) {
            // The error is shown on the field, and the dialog stays open for another try.
            et_description.error = "${resources.getString(R.string.should_not_empty)}"
        } else {
            dialog.dismiss()
            approve.callingApprovePORequest(
                poNumber, wrkId, userName, taskId, subject, timestamp, poItem, price, material, plant, date, shortText,
                action, "$comment"
            )

        }
    }

    /**
     * Opens the themed dialog that asks for a rejection reason. Submit hands the dialog, its text
     * field and the PO fields to POApproveWithCommentsListener, and the close button dismisses it
     * without sending.
     */
    private fun reasonOfRejectionDialog(
        poNumber: String,
        wrkId: String,
        userName: String,
        taskId: String,
        subject: String,
        timestamp: String,
        poItem: String,
        price: String,
        material: String,
        plant: String,
        date: String,
        shortText: String,
        action: String
    ) {
        val dialog = activity?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val isDarkMood = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        if (isDarkMood) {
            dialog?.setContentView(R.layout.custom_dialog_taking_commnets_dark)
        } else {
            dialog?.setContentView(R.layout.custom_dialog_taking_commnets)

        }


        val et_description = dialog!!.findViewById<EditText>(R.id.et_description)
        val rl_submit = dialog.findViewById<RelativeLayout>(R.id.rl_submit)
        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)

        rl_submit.setOnClickListener(POApproveWithCommentsListener(dialog, et_description, this, poNumber, wrkId, userName,
            taskId, subject, timestamp, poItem, price, material, plant, date, shortText, action))

        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
        }
        // Back closes it just like the close button, and neither path sends the rejection.
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }

    /**
     * Shows a single-button error dialog unless another tracked dialog is up. With
     * isSessionExpired, OK logs out with the email stored on the first app account. Otherwise OK
     * only closes the dialog. Without an activity, nothing happens.
     */
    private fun showLoginErrorDialog(_message: String, isSessionExpired: Boolean) {
        activity?.let { it ->
            val dialog = Dialog(it)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.custome_login_error_dialog)

            val tv_error_text = dialog.findViewById<TextView>(R.id.tv_error_text)
            val tv_button_text = dialog.findViewById<TextView>(R.id.tv_button_text)
            val rl_mc_create_bt = dialog.findViewById<RelativeLayout>(R.id.rl_mc_create_button_)
            val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)

            tv_error_text!!.text = _message
            tv_button_text!!.text = "OK"

            // OK clears detailsClick first, so the details dialog can open again once this one is
            // gone.
            rl_mc_create_bt.setOnClickListener {
                detailsClick = false
                if (isSessionExpired) {
                    dialog.dismiss()
                    ConstantValues.isDialogVisible = false
                    val am = AccountManager.get(requireActivity());

                    try {
                        // With no account, or a null email that fails logOut's non-null parameter,
                        // the exception is swallowed. The dialog is closed and the user stays on
                        // this screen.
                        val account = am.getAccountsByType("com.obridex.sam")[0]
                        val username = am.getUserData(account, ConstantValues.EAMIL);
                        logOut(username)
                    } catch (e: Exception){

                    }

                } else {
                    dialog.dismiss()
                    ConstantValues.isDialogVisible = false

                }

            }

            // The close button dismisses and clears both flags without logging out, even for an
            // expired session.
            rl_cancel_bt_dialog.setOnClickListener {
                dialog.dismiss()
                detailsClick = false
                ConstantValues.isDialogVisible = false
            }

            // Not cancelable, so only these two buttons close it and reset the flags.
            dialog.setCancelable(false)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen

            // Shown only if detailsClick is false and the shared ConstantValues.isDialogVisible
            // flag is clear. When blocked, the message is dropped rather than queued.
            if (!detailsClick && !ConstantValues.isDialogVisible) {
                dialog.show()
                ConstantValues.isDialogVisible = true
                detailsClick = true
            }
        }
    }

    /**
     * flags is assigned, not combined, so any flags already on the intent are replaced by these
     * two.
     */
    fun Intent.clearStack() {
        // Clear all others Activities from the stack when launching this Intent
        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    }

    /**
     * Ends the session on the server for this email and device, then wipes the local login state
     * and restarts at LoginScreen. Only a numeric 200 reply logs out. Any other reply or a failure
     * just hides the loader.
     */
    private fun logOut(userEmail: String) {

        rl_bg!!.visibility = View.VISIBLE
        spin_kit!!.visibility = View.VISIBLE
        try {


            val url = APIURLS.UserLoginSessionHandle
            val response = Response.Listener<JSONObject> { response ->
                rl_bg!!.visibility = View.GONE
                spin_kit!!.visibility = View.GONE

                if (response != null) {

                    val res: String = response.toString()

                    if (res.contains("StatusCode")) {
                        val jsonObject = JSONObject(res)


                        val statusCode = jsonObject.get("StatusCode")

                        // Numeric 200 only, as with the other replies in this class.
                        if (statusCode == 200) {

                            rl_bg!!.visibility = View.GONE
                            spin_kit!!.visibility = View.GONE
                            Prefs.StoreBooleanPref(sharedPreferences, Prefs.isLogin, false)

                            Prefs.StoreStringPref(
                                sharedPreferences,
                                Prefs.profileImage,
                                ""
                            )

                            // commit() writes synchronously and removes every key in this
                            // preferences file before the account is removed and LoginScreen
                            // starts.
                            val editor = sharedPreferences.edit()
                            editor.clear()
                            editor.commit()
                            ConstantFunctions.removeAccountMG(requireActivity())
                            // The clear-task and new-task flags replace the back stack, and
                            // finish() closes the host activity as well.
                            val intent = Intent(requireActivity(), LoginScreen::class.java)
                            intent.clearStack()
                            startActivity(intent)
                            requireActivity().finish()


                        }
                    }

                }


            }
            // A failed logout request only hides the loader, so the user stays on this screen.
            val error = Response.ErrorListener {
                rl_bg!!.visibility = View.GONE
                spin_kit!!.visibility = View.GONE
            }
            val jsonObjReq: JsonObjectRequest = object : JsonObjectRequest(
                Request.Method.POST,
                url,
                null,
                response, error
            ) {
                // The logout request sends only the API key header, with no session id or CSRF
                // token.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()

                    if (activity != null) {
                        val am =
                            AccountManager.get(requireContext())
                        var xAppApiKey = ""
                        try {
                            val account = am.getAccountsByType("com.obridex.sam")[0]
                            xAppApiKey = am.getUserData(account, ConstantValues.xapiKey);
                        } catch (e: Exception) {
                        }
                        params["X-AppApiKey"] =
                            xAppApiKey
                    }
                    return params
                }

                @Throws(AuthFailureError::class)
                override fun getBody(): ByteArray {
                    val params = JSONObject()
                    if (activity != null) {
                        // ANDROID_ID identifies the device and is sent with the email, which
                        // showLoginErrorDialog reads from the account.
                        val deviceIdB = Settings.Secure.getString(
                            requireContext().contentResolver,
                            Settings.Secure.ANDROID_ID
                        )
                        try {
                            params.put("email", "$userEmail")
                            params.put("deviceId", deviceIdB)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    return params.toString().toByteArray()
                }
            }

            jsonObjReq.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    1f
                )
            )
            // requireActivity() throws when the fragment is detached. The catch prints the
            // exception, and no logout is sent.
            AppSingleton.getInstance(requireActivity())?.addToRequestQueue(jsonObjReq)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Kept so that search() can detach the current watcher from the shared activity search field
     * before attaching a new one.
     */
    private var searchWatcher: TextWatcher? = null

    /**
     * The search field outlives each adapter, so the old watcher is removed first. Otherwise every
     * rebuild would add another watcher that filters an adapter no longer shown.
     */
    private fun search(dataAdapter: POApproveAdapter) {
        searchWatcher?.let { et_search_name?.removeTextChangedListener(it) }
        searchWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each edit passes the whole current text to the adapter's filter. Clearing the field
            // passes an empty string.
            override fun afterTextChanged(s: Editable?) {
                dataAdapter.filter.filter(s.toString())
            }
        }
        et_search_name?.addTextChangedListener(searchWatcher)
    }
    /**
     * Loads the attachments for poNumber, then opens showDetailsDialog for items at line POitmPos.
     * The dialog opens only from this reply, so a failed request opens nothing.
     */
    fun fetchPOAttachment(poNumber:String,items: POPendingApprovalsModel.Results, POitmPos: Int){
        try {
            spin_kit!!.visibility = View.VISIBLE
            rl_bg!!.visibility = View.VISIBLE
            swipe_container_contract_approve!!.setRefreshing(true)
            val url = APIURLS.POAttachments

            val response = Response.Listener<JSONObject> { response ->
                spin_kit!!.visibility = View.GONE
                rl_bg!!.visibility = View.GONE
                swipe_container_contract_approve!!.setRefreshing(false)

                if (response != null) {
                    val res: String = response.toString()
                    if (res.contains("StatusCode")) {
                        val jsonObject = JSONObject(res)
                        val statusCode = jsonObject.get("StatusCode")

                        // On success with a results list, the dialog opens with that list. On
                        // success without one, nothing opens.
                        if (statusCode == 201 || statusCode == 200) {
                            val gson = Gson()

                            val data: POAttachmentsModel.Base? =
                                gson.fromJson<POAttachmentsModel.Base>(
                                    res,
                                    POAttachmentsModel.Base::class.java
                                )


                            val POAL = data?.result?.d?.results


                            if (POAL != null) {
                                showDetailsDialog(items, POitmPos, POAL)
                            }

                        } else {
                            // Any other status code still opens the details, with an empty list
                            // that hides the attachments row. A reply without StatusCode opens
                            // nothing.
                            showDetailsDialog(items, POitmPos, ArrayList())
                        }
                    }

                }


            }
            // Network errors only hide the loaders, and the detail dialog is not shown.
            val error = Response.ErrorListener {
                spin_kit!!.visibility = View.GONE
                rl_bg!!.visibility = View.GONE
                swipe_container_contract_approve!!.setRefreshing(false)

            }
            val jsonObjReq: JsonObjectRequest = object : JsonObjectRequest(
                Request.Method.POST,
                url,
                null,
                response, error
            ) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()

                    // This request also sends the account email under the ConstantValues.Email key
                    // and an X-Requested-With header. The nested try means a missing email leaves
                    // that header empty while the API key is still set.
                    if (activity != null) {
                        val am = AccountManager.get(requireContext())
                        var xAppApiKey = ""
                        var email = ""
                        try {
                            val account = am.getAccountsByType("com.obridex.sam")[0]
                            xAppApiKey = am.getUserData(account, ConstantValues.xapiKey);
                            try {
                                email = am.getUserData(account, ConstantValues.EAMIL);
                            } catch (e: Exception){}
                        } catch (e: Exception){}
                        params["X-AppApiKey"] =
                            xAppApiKey
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN
                        params[ConstantValues.Email] = email
                        params["X-Requested-With"] = "application/xml"
                    }
                    return params
                }

                @Throws(AuthFailureError::class)
                override fun getBody(): ByteArray {
                    val params = JSONObject()
                    if (activity != null) {

                        try {
                            // The PO number is the only body field.
                            params.put("PONumber",poNumber)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    return params.toString().toByteArray()
                }
            }

            jsonObjReq.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    1f
                )
            )
            AppSingleton.getInstance(requireContext())?.addToRequestQueue(jsonObjReq)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
