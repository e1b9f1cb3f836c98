/*
 * Shows a paged, pull-to-refresh list of purchase orders fetched from a server, and opens a detail
 * popup with attachments for a tapped order. onCreateView reads the session ID and CSRF token from
 * AccountManager and binds the views, then swipListLoader posts the first gettingPOHistory call;
 * the scroll listener and onRefresh call it again later. A 200 list response updates the page
 * state and then either builds a new adapter through settingAdapter or appends to the existing
 * one. A tap runs fetchPOAttachment, whose response feeds showDetailsDialog. The detailsClick
 * flag, together with ConstantValues.isDialogVisible, decides whether the detail and error dialogs
 * may show.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseOrder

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
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.Services.Procurement.ProcurementActivity
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.AttachedFilsListAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.POHistoryAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.POSubItemsDetailsListAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.PaginationListener
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClickPOHistory
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.Procurement.PO.ListOfPOModel
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel
import com.obridex.sam.R
import com.obridex.sam.Screens.LoginScreen
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so the swipe container can call onRefresh on
 * this fragment; swipListLoader registers it. Views, paging counters and flags are kept in fields
 * because the Volley listeners run after the request is queued and read them at that later time,
 * not at the time the request was built.
 */
class POHistory : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    lateinit var swipe_container_pr_history: SwipeRefreshLayout
    lateinit var rc_proc_pr_history: RecyclerView
    /**
     * Search field that belongs to the host activity. settingAdapter may prefill it with NF_PO_ID,
     * and search attaches the text watcher to it.
     */
    lateinit var et_search_name: AppCompatEditText
    lateinit var spin_kit: SpinKitView
    lateinit var rl_bg: RelativeLayout
    lateinit var ll_search: LinearLayout
    lateinit var ll_data_not_found: LinearLayout
    lateinit var ll_api_not_found: LinearLayout
    /**
     * Bottom progress bar for scroll-triggered loads. loadMoreItems shows it, and both listeners
     * in gettingPOHistory hide it.
     */
    lateinit var load_more_prg_bar: ProgressBar
    /**
     * Set by loadMoreItems so the scroll listener does not start a second page load. The list
     * response listeners and onRefresh clear it.
     */
    var isLoading = false
    /**
     * The scroll listener reads this through its isLastPage override. The list response sets it to
     * true when an empty page comes back while pageFrom is not 0, and sets it to false after each
     * non-empty page. onRefresh also clears it.
     */
    var isLastPage = false
    var isFirstLoad = false
    /**
     * Gate shared by both dialogs. showDetailsDialog and showLoginErrorDialog show nothing while
     * it is true. Only their close and non-expired OK buttons set it back to false.
     */
    private var detailsClick = false
    /**
     * Start offset of the list request when the user cannot approve. The response listener moves
     * it, and the fragment itself is handed to POHistoryRequest. Worked example: a non-empty first
     * page moves it from 0 to 5, then to 10. If the first page is empty, it becomes 1 for one
     * retry, and a non-empty retry result resets it to 0 before adding 5, so it also lands on 5.
     */
    var pageFrom = 0
    /**
     * onRefresh resets this to 5, and the response listener never changes it, so only pageFrom
     * moves for the non-approver list.
     */
    var pageTo = 5
    /**
     * Window bounds for the approver list, used when ConstantValues.canApprovePO is true. Both
     * bounds grow by 5 per non-empty page, so the window stays five wide: 1 to 5, then 6 to 10,
     * then 11 to 15, until onRefresh puts it back to 1 and 5.
     */
    var pageFromApprover = 1
    var pageToApprover = 5
    lateinit var poHistoryAdapter: POHistoryAdapter
    /**
     * onRefresh sets this so that the next response reaching the list listener clears resultList
     * before adding the new page. The list listener sets it back to false. The network error
     * listener leaves it alone, so after a failed refresh the clear waits for the next response.
     */
    var isFromOnRefreh = false
    /**
     * Theme flag read once in onCreateView. showDetailsDialog uses it to pick the dimmed color for
     * later approval rows: color_text_hint when true, hintColorW when false.
     */
    var isDarkTheme = false
    /**
     * PO id copied from the host ProcurementActivity. When it is neither "0" nor empty,
     * settingAdapter writes it into the search field after the watcher is attached, so the watcher
     * receives it.
     */
    var NF_PO_ID = ""

    /**
     * Rows collected before paging switches to appending. It starts empty and is filled by addAll
     * while it holds fewer than 5 entries, then handed to the adapter in settingAdapter. Once it
     * holds 5 or more, new pages go through poHistoryAdapter.addItems instead. A refresh empties
     * it by way of isFromOnRefreh.
     */
    lateinit var resultList: MutableList<ListOfPOModel.Results>
    /**
     * Session ID and CSRF token from the account. Both stay empty when the lookup in onCreateView
     * fails. gettingPOHistory receives them as arguments, while the attachment request headers
     * read these fields directly.
     */
    var sessionID: String = ""
    var TOKEN: String = ""
    lateinit var sharedPreferences: SharedPreferences


    /**
     * Inflates the list layout and sets up state in an order the later calls depend on.
     * Preferences come before the theme flag, and the credentials and views come before
     * swipListLoader posts the first load. resultList is set before anything reads its size.
     * NF_PO_ID is read last; the posted load and its response run only after this method returns,
     * so it is set by the time settingAdapter uses it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView: View = inflater.inflate(R.layout.layout_fragment_procurement_pr_history, container, false)
        sharedPreferences = this.requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        isDarkTheme = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        val mAccountManager: AccountManager = AccountManager.get(requireContext())
        try {
            // This uses the first account of this type. If none exists or a lookup throws, the
            // exception is swallowed, and sessionID and TOKEN stay empty for the later
            // reads in gettingPOHistory.
            val account = mAccountManager.getAccountsByType("com.obridex.sam") [0]
            sessionID = mAccountManager.getUserData(account, ConstantValues.sessionId)
            TOKEN = mAccountManager.getUserData(account, ConstantValues.csrfToken)
        } catch (ignored: Exception){}

        //*********************************************************** Views Finding *********************************************************************************
        rl_bg = rootView.findViewById(R.id.rl_bg)
        spin_kit = rootView.findViewById(R.id.spin_kit)
        swipe_container_pr_history = rootView.findViewById(R.id.swipe_container_pr_history)
        rc_proc_pr_history = rootView.findViewById(R.id.rc_proc_pr_history)
        // These two are looked up in the activity's view hierarchy, not in rootView like the other
        // views, so they must be part of the host's layout.
        et_search_name = requireActivity().findViewById(R.id.et_search_name)
        ll_search = requireActivity().findViewById(R.id.ll_search)
        ll_data_not_found = rootView.findViewById(R.id.ll_data_not_found)
        ll_api_not_found = rootView.findViewById(R.id.ll_api_not_found)
        load_more_prg_bar = rootView.findViewById(R.id.load_more_prg_bar)

        // A fresh ArrayList each time the view is created. settingAdapter later casts it to
        // MutableList, which this type satisfies.
        resultList = ArrayList()

        // Vertical manager shared with the PaginationListener below, which is constructed with
        // this same instance.
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rc_proc_pr_history.layoutManager = linearLayoutManager
        //********************************** Swipe and show loader functions *******************************************************************
        swipListLoader()
        //********************************** Swipe and show loader functions *******************************************************************
        rc_proc_pr_history.addOnScrollListener(object : PaginationListener(linearLayoutManager){
            // The two overrides expose the fragment's flags to the listener. Inside the object
            // expression, these names resolve to the fragment's properties, not to the overriding
            // methods.
            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            // Requests the next page only while the fragment is attached, the last page has not
            // been reached and at least 5 rows are loaded. Example: a first page of 3 rows leaves
            // resultList.size at 3, so scrolling asks for nothing more until a refresh.
            override fun loadMoreItems() {
                if (!isLastPage && activity != null) {
                    if (resultList.size >= 5) {
                        isLoading = true
                        load_more_prg_bar.visibility = View.VISIBLE
                        gettingPOHistory(sessionID, TOKEN)
                    }
                }
            }
        })

        // The cast requires the host activity to be a ProcurementActivity; any other host throws
        // ClassCastException here.
        NF_PO_ID = (activity as ProcurementActivity).NFPOID
        val intent: Intent = requireActivity().intent
        intent.getStringExtra("fragment")
        intent.getBooleanExtra("fromNF", false)
        return rootView
    }

    override fun onResume() {
        super.onResume()
    }
    /**
     * Registers this fragment as the refresh listener, sets the spinner colors and starts the
     * first load. The load is posted to the container's queue, so it runs after onCreateView
     * returns, once the view is attached. It hides the empty-state view before loading. If setup
     * throws, the exception is printed and the first load does not happen.
     */
    private fun swipListLoader() {
        try {
            swipe_container_pr_history.setOnRefreshListener(this)
            swipe_container_pr_history.setColorSchemeResources(R.color.home_red_2,
                R.color.home_orange,
                R.color.home_green,
                R.color.home_blue)

            swipe_container_pr_history.post {
                swipe_container_pr_history.isRefreshing = true
                ll_data_not_found.visibility = View.GONE
                gettingPOHistory(sessionID, TOKEN)
            }
        }catch (e: Exception){ e.printStackTrace() }
    }
    /**
     * Puts paging back to its first window, clears the flags, then loads again. resultList is not
     * emptied here: the old rows stay on screen until a response arrives, and isFromOnRefreh makes
     * that response clear them. Clearing isLoading also lets scrolling request pages again even if
     * an earlier page load is still in flight.
     */
    override fun onRefresh() {
        pageFrom = 0
        pageTo= 5
        pageFromApprover = 1
        pageToApprover = 5

        isFirstLoad = false
        isLastPage = false
        isLoading = false
        isFromOnRefreh = true
        gettingPOHistory(sessionID, TOKEN)
    }


    /**
     * Requests one page of the list. The parameters shadow the fields with the same names, and
     * each caller passes those fields or the values it received. The full-screen loader appears
     * only while resultList has fewer than 6 rows. Example: with 5 rows, a scroll load shows it
     * together with the bottom bar; with 10 rows, only the bottom bar shows.
     */
    fun gettingPOHistory(sessionID: String, TOKEN: String) {
        try {
            if (resultList.size < 6) {
                spin_kit.visibility = View.VISIBLE
                rl_bg.visibility = View.VISIBLE
                swipe_container_pr_history.isRefreshing = true
                ll_data_not_found.visibility = View.GONE
            }
                // ConstantValues.canApprovePO picks the endpoint here and is read again in the
                // response to choose which counters move. If it changed while a request was in
                // flight, the counters of the other list would advance.
                val url = if (ConstantValues.canApprovePO) APIURLS.ListOfPOAPProver else APIURLS.ListOfPO
            // Handles each response Volley delivers for this request. It first resets the loaders
            // and isLoading. After that, it acts only on a body whose text contains StatusCode and
            // Timestamp, and only while the fragment still has a view. A 200 status updates paging
            // and the list; any other status shows a message only while the fragment's window has
            // focus.
            val objectListener: Response.Listener<JSONObject?> = Response.Listener<JSONObject?> { response ->
                if (isFromOnRefreh) {
                    // The clear runs before any status check, so it applies to any response that
                    // reaches this listener after a refresh, error bodies included.
                    resultList.clear()
                }
                // Reset before parsing, so a body that fails every later check still leaves the
                // screen without spinners and paging unlocked.
                isFromOnRefreh = false
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_history.isRefreshing = false
                ll_data_not_found.visibility = View.GONE
                load_more_prg_bar.visibility = View.GONE
                isLoading = false
                    var res: List<ListOfPOModel.Results>? = null
                    // A body without StatusCode ends the handling here, with the loaders already
                    // hidden and the list unchanged.
                    if (response != null && response.toString().contains("StatusCode")) {
                        val jsonObject = JSONObject(response.toString())
                        val rootObject = jsonObject.toString()
                        // A body with StatusCode but without Timestamp counts as an expired
                        // session. It goes to the else branch at the end, which shows the dialog
                        // that leads to the login screen.
                        if (rootObject.contains("Timestamp")) {
                            // JSONObject.get throws JSONException when a key is missing, so all
                            // three keys must be present once Timestamp is. Result may hold JSON
                            // null.
                            val ErrorMessage = jsonObject["ErrorMessage"]
                            val StatusCode = jsonObject["StatusCode"]
                            val Result = jsonObject["Result"]
                            // The view is gone after onDestroyView, so a response arriving after
                            // that changes nothing beyond the loaders hidden above.
                            if(view != null) {
                                // hasWindowFocus reports whether the window holding the view has
                                // focus. This is therefore true when the root has at least one
                                // child and the fragment's window is focused, which is not the
                                // case while a dialog window holds focus. It gates the error
                                // messages below.
                                val containsFocusedChild = (view as ViewGroup?)?.children?.any { it.hasWindowFocus() } == true

                                // StatusCode is an Any from org.json. The equality holds for a
                                // boxed Integer 200, so a string "200" takes the error branch.
                                if (StatusCode == 200) {
                                    // Gson maps the whole body onto ListOfPOModel.Base, and result
                                    // holds the rows of this page. A null result skips the paging
                                    // updates and list changes.
                                    val base: ListOfPOModel.Base? = Gson().fromJson(response.toString(), ListOfPOModel.Base::class.java)
                                    res = base?.result
                                    if (res != null && activity != null) {
                                        if (res.isEmpty()) {
                                            // An empty page at offset 0 triggers exactly one more
                                            // request, with pageFrom set to 1. If that page is
                                            // also empty, pageFrom is no longer 0, so the last
                                            // page is recorded and no further request is made.
                                            if (pageFrom == 0) {
                                                pageFrom = 1
                                                // The retry reuses the same credentials. Its
                                                // response comes back through this same listener,
                                                // which by then sees pageFrom = 1.
                                                gettingPOHistory(sessionID, TOKEN)
                                            } else {
                                                isLastPage = true
                                            }
                                        } else {
                                            // Only the counters of the active list move. For the
                                            // approver list, both bounds grow by 5. Otherwise
                                            // pageFrom grows by 5, after the retry value 1 is
                                            // undone.
                                            if (ConstantValues.canApprovePO) {
                                                pageFromApprover += 5
                                                pageToApprover += 5
                                            }else {
                                                // A pageFrom of 1 comes only from the
                                                // empty-first-page retry. Resetting it to 0 first
                                                // makes a non-empty retry result land on 5, the same
                                                // as a normal first page.
                                                if (pageFrom == 1) pageFrom = 0
                                                pageFrom += 5
                                            }
                                            // Any non-empty page reopens paging, so the scroll
                                            // listener may ask for the next window.
                                            isLastPage = false
                                            isFirstLoad = false
                                        }
                                        // Chooses between appending and rebuilding by the current
                                        // row count. Example: for a first page of 5 rows, the list
                                        // size is 0, so the rows are added and settingAdapter
                                        // builds the adapter; the second page finds 5 rows and
                                        // goes to addItems. A list cleared by a refresh also leads
                                        // to a rebuild. An empty first page reaches this step too
                                        // and builds an empty adapter while its retry is in
                                        // flight.
                                        if (resultList.size >= 5 ){
                                            if (res!=null) poHistoryAdapter.addItems(res)
                                        }else {
                                            res?.let { resultList.addAll(it) }
                                            settingAdapter(resultList)
                                        }
                                    }
                                } else {
                                    // Non-200 bodies produce a message only while the fragment's
                                    // window has focus. Otherwise they are dropped, with the
                                    // loaders already hidden.
                                    if(containsFocusedChild){
                                        // With a usable Result, the error body is mapped onto
                                        // ErrorModel.Base, and its nested message decides the
                                        // outcome. Text containing No Records Found shows the
                                        // empty-state view. Other text goes to
                                        // ConstantFunctions.showLoginErrorDialog. A missing
                                        // message shows this class's dialog with the login
                                        // redirect.
                                        if (Result != null && Result != JSONObject.NULL){
                                            val baseError: ErrorModel.Base? = Gson().fromJson(response.toString(), ErrorModel.Base::class.java)
                                            if(containsFocusedChild) {
                                                val message: String? = baseError?.result?.error?.message?.value
                                                if (message != null) {
                                                    if (message.contains("No Records Found")) {
                                                        // Empty-state view for a reply that reports no
                                                        // records. The list keeps whatever rows it already
                                                        // had.
                                                        ll_data_not_found.visibility = View.VISIBLE
                                                    } else {
                                                        ConstantFunctions.showLoginErrorDialog(message, requireActivity())
                                                    }
                                                } else {
                                                    // Without a message, the reply is treated as an
                                                    // expired session, and the OK button leads to login.
                                                    showLoginErrorDialog("Session has been expired please login again", true)
                                                }
                                            }
                                        }else {
                                            // When Result is absent or JSON null, the top-level
                                            // ErrorMessage value is shown as text through
                                            // ConstantFunctions.showLoginErrorDialog.
                                            if (containsFocusedChild) ConstantFunctions.showLoginErrorDialog(ErrorMessage.toString(), requireActivity())
                                        }
                                    }
                                }
                            }
                        } else showLoginErrorDialog("Session has been expired please login again", true)
                    }
            }

            // A network failure clears the loaders and allows loading more again. No message is
            // shown.
            val errorListener = Response.ErrorListener { _ ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_history.isRefreshing = false
                load_more_prg_bar.visibility = View.GONE
                isLoading = false
            }

            // POHistoryRequest receives this fragment along with the credentials, the endpoint and
            // both listeners.
            val stringRequest: JsonObjectRequest = POHistoryRequest(this, sessionID, TOKEN, url, objectListener, errorListener)
            // Volley's DefaultRetryPolicy with a 100000 ms timeout and 0 retries makes a single
            // attempt. A request that runs past 100 seconds ends in the error listener.
            stringRequest.setRetryPolicy(DefaultRetryPolicy(100000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
            // When the fragment is detached, activity is null and the !! throws. The catch below
            // prints the exception and no request is queued, so the loaders shown at the top of
            // this method stay visible.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(stringRequest)
        }catch (e: Exception) { e.printStackTrace() }
    }
    /**
     * Builds a new adapter over the given list and attaches it. This happens on the first page,
     * after a refresh and whenever the list had fewer than 5 rows. A tap passes back the adapter's
     * list, the row position and the index of the tapped line item. The row's PO number and that
     * index go to fetchPOAttachment, which opens the details popup.
     */
    private fun settingAdapter(prList: List<ListOfPOModel.Results>) {
        try {
            // prList is resultList, an ArrayList, so the cast to MutableList succeeds.
            poHistoryAdapter = POHistoryAdapter(requireActivity(), prList as MutableList<ListOfPOModel.Results>, object : CustomListItemClickPOHistory {
                override fun onSingleItemClick(v: View?, position: Int, prFilterList: List<ListOfPOModel.Results>, materialItemPosition: Int) {
                    // position indexes prFilterList, the list the adapter passes back, not
                    // resultList. A null row skips the fetch.
                    val poNumber = prFilterList.get(position)?.PONumber.toString()
                    prFilterList.get(position)?.let { fetchPOAttachment(poNumber, it, materialItemPosition) }
                }

                override fun onLongSingleItemClick(v: View?, position: Int) {}
            })
            rc_proc_pr_history.adapter = poHistoryAdapter
            poHistoryAdapter.notifyDataSetChanged()
            // Rebinds the search watcher to this new adapter. search removes the previous watcher
            // first, so rebuilds do not stack watchers on the shared field.
            search(poHistoryAdapter)

            // Runs on every rebuild, after search, so the watcher sees the text. A refresh
            // therefore puts NF_PO_ID back into the field.
            if (NF_PO_ID != "0" && NF_PO_ID.isNotEmpty()) {
                et_search_name.setText(NF_PO_ID)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Builds and shows the popup for one order and one of its line items. materialItemPosition
     * selects the line item used for plant, material, prices, supplier data and sub-items; the
     * release and reject dates come from the first item. attachments: an empty list hides the
     * attachment strip, a non-empty list fills it, and null leaves the strip visible with no
     * adapter.
     */
    private fun showDetailsDialog(items: ListOfPOModel.Results, materialItemPosition: Int, attachments: MutableList<POAttachmentsModel.Results>?) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Re-read from preferences here. Only the status4 pending branch uses it; the other
        // branches use isDarkTheme, captured in onCreateView. The two differ only if the theme
        // preference changed after the view was created.
        val darkThemePref = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custome_layout_popup_po_history)

        val tv_status: TextView = dialog.findViewById(R.id.tv_status)
        val view_status: View = dialog.findViewById(R.id.view_status)
        val tv_date: TextView = dialog.findViewById(R.id.tv_date)
        val tv_pr_no: TextView = dialog.findViewById(R.id.tv_pr_no)
        val tv_po_number: TextView = dialog.findViewById(R.id.tv_po_number)
        val tv_plant_no: TextView = dialog.findViewById(R.id.tv_plant_no)
        val tv_material: TextView = dialog.findViewById(R.id.tv_material)
        val tv_price: TextView = dialog.findViewById(R.id.tv_price)

        val tv_01: TextView = dialog.findViewById(R.id.tv_01)
        val tv_approval_1: TextView = dialog.findViewById(R.id.tv_approval_1)
        val tv_status_1: TextView = dialog.findViewById(R.id.tv_status_1)
        val tv_02: TextView = dialog.findViewById(R.id.tv_02)
        val tv_approval_2: TextView = dialog.findViewById(R.id.tv_approval_2)
        val tv_status_2: TextView = dialog.findViewById(R.id.tv_status_2)
        val tv_03: TextView = dialog.findViewById(R.id.tv_03)
        val tv_approval_3: TextView = dialog.findViewById(R.id.tv_approval_3)
        val tv_status_3: TextView = dialog.findViewById(R.id.tv_status_3)
        val tv_04: TextView = dialog.findViewById(R.id.tv_04)
        val tv_approval_4: TextView = dialog.findViewById(R.id.tv_approval_4)
        val tv_status_4: TextView = dialog.findViewById(R.id.tv_status_4)
        val tv_05: TextView = dialog.findViewById(R.id.tv_05)
        val tv_approval_5: TextView = dialog.findViewById(R.id.tv_approval_5)
        val tv_status_5: TextView = dialog.findViewById(R.id.tv_status_5)

        val tv_qty: TextView = dialog.findViewById(R.id.tv_quantity)
        val tv_quantity_unit_price: TextView = dialog.findViewById(R.id.tv_quantity_unit_price)

        val ll_status_1: LinearLayout = dialog.findViewById(R.id.ll_status_1)
        val ll_status_2: LinearLayout = dialog.findViewById(R.id.ll_status_2)
        val ll_status_3: LinearLayout = dialog.findViewById(R.id.ll_status_3)
        val ll_status_4: LinearLayout = dialog.findViewById(R.id.ll_status_4)
        val ll_status_5: LinearLayout = dialog.findViewById(R.id.ll_status_5)
        val ll_qty: LinearLayout = dialog.findViewById(R.id.ll_qty)
        val ll_unit_price: LinearLayout = dialog.findViewById(R.id.ll_unit_price)

        val tv_short_text: TextView = dialog.findViewById(R.id.tv_short_text)
        val tv_supplier_name: TextView = dialog.findViewById(R.id.tv_supplier_name)
        val tv_terms_of_payment: TextView = dialog.findViewById(R.id.tv_terms_of_payment)
        val tv_incoterms: TextView = dialog.findViewById(R.id.tv_incoterms)
        val tv_incoters_part_2: TextView = dialog.findViewById(R.id.tv_incoters_part_2)
        val tv_company_code: TextView = dialog.findViewById(R.id.tv_company_code)
        val tv_purchasing_group: TextView = dialog.findViewById(R.id.tv_purchasing_group)
        val tv_purchase_organization: TextView = dialog.findViewById(R.id.tv_purchase_organization)
        val tv_created_by: TextView = dialog.findViewById(R.id.tv_created_by)
        val tv_status_1_d: TextView = dialog.findViewById(R.id.tv_status_1_d)
        val tv_status_2_d: TextView = dialog.findViewById(R.id.tv_status_2_d)
        val tv_status_3_d: TextView = dialog.findViewById(R.id.tv_status_3_d)
        val tv_status_4_d: TextView = dialog.findViewById(R.id.tv_status_4_d)
        val tv_status_5_d: TextView = dialog.findViewById(R.id.tv_status_5_d)
        val iv_info: ImageView = dialog.findViewById(R.id.iv_info)

        val rl_cancel_bt_dialog: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)
        val ll_attachments: LinearLayout = dialog.findViewById(R.id.ll_attachments)
        val rc_attachments: RecyclerView = dialog.findViewById(R.id.rc_attachments)

        rc_attachments.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)


        if (attachments != null && attachments.isEmpty()){
            ll_attachments.visibility = View.GONE
        }else {
            if (activity != null) {
                // The attachment click listener receives the same list and this fragment.
                rc_attachments.adapter = attachments?.let { AttachedFilsListAdapter(requireActivity(), attachments, POHistoryAttachmentClickListener(attachments, this@POHistory)) }
            }
        }

        val rc_sub_material_items: RecyclerView = dialog.findViewById(R.id.rc_sub_material_items)
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)



        // Sub-items of the chosen line item. When there are any, the quantity and unit price rows
        // are hidden and the sub-item list shows instead. The size check keeps an index past the
        // end from throwing; in that case no adapter is set.
        items.listOfPOItems?.let {
            if (it.size > materialItemPosition) {
                if (it[materialItemPosition]?.POSubItemCollection?.results?.isNotEmpty() == true) {
                    ll_qty.visibility = View.GONE
                    ll_unit_price.visibility = View.GONE
                }
                rc_sub_material_items.layoutManager = linearLayoutManager
                if(it[materialItemPosition]?.POSubItemCollection?.results != null) {
                    rc_sub_material_items.adapter = POSubItemsDetailsListAdapter(requireActivity(), it[materialItemPosition]?.POSubItemCollection?.results!!)
                }
            }
        }

        // Order date: null becomes empty, and only non-empty text is passed to
        // ConstantFunctions.parseDateToddMMMYYY.
        var strDate = items.date
        if (strDate == null) strDate = ""
        if (strDate.isNotEmpty()) {
            strDate = ConstantFunctions.parseDateToddMMMYYY(strDate)
        }

        // Release and reject dates always come from the first line item, whatever
        // materialItemPosition is. A null or empty listOfPOItems gives null dates.
        val relDate2 = items.listOfPOItems?.getOrNull(0)?.relDate2
        val relDate3 = items.listOfPOItems?.getOrNull(0)?.relDate3
        val relDate4 = items.listOfPOItems?.getOrNull(0)?.relDate4
        val relDate5 = items.listOfPOItems?.getOrNull(0)?.relDate5
        val rejDate = items.listOfPOItems?.getOrNull(0)?.rejectDate

        // Dates are shifted by one: relDate2 fills row 1 and relDate5 fills row 4. Row 5 gets no
        // date here, and the rejected branches below may overwrite one of these rows with rejDate.
        if (!relDate2.isNullOrEmpty()) tv_status_1_d.text = ConstantFunctions.parseDateToddMMMYYY(relDate2)
        if (!relDate3.isNullOrEmpty()) tv_status_2_d.text = ConstantFunctions.parseDateToddMMMYYY(relDate3)
        if (!relDate4.isNullOrEmpty()) tv_status_3_d.text = ConstantFunctions.parseDateToddMMMYYY(relDate4)
        if (!relDate5.isNullOrEmpty()) tv_status_4_d.text = ConstantFunctions.parseDateToddMMMYYY(relDate5)

        // Identifiers shown in the header. The PR and PO numbers come from the order; plant and
        // material come from the chosen line item when the index is in range. Each non-empty value
        // goes through ConstantFunctions.removeLeadingZeros.
        var prNumber = items.PRNumber
        var poNumber = items.PONumber
        var plantNumber = ""
        var material = ""
        items.listOfPOItems?.let {
            if (it.size > materialItemPosition) {
                plantNumber = it[materialItemPosition]?.plant.toString()
                material = it[materialItemPosition]?.material.toString()
            }
        }

        if (!poNumber.isNullOrEmpty()) poNumber = ConstantFunctions.removeLeadingZeros(poNumber)
        if (!prNumber.isNullOrEmpty()) prNumber = ConstantFunctions.removeLeadingZeros(prNumber)
        if (plantNumber.isNotEmpty()) plantNumber = ConstantFunctions.removeLeadingZeros(plantNumber)
        if (material.isNotEmpty()) material = ConstantFunctions.removeLeadingZeros(material)

        tv_pr_no.text = prNumber
        tv_po_number.text = poNumber
        tv_date.text = strDate
        tv_plant_no.text = plantNumber
        tv_material.text = material
        // Line-item details, set only when materialItemPosition is in range. Otherwise these views
        // keep their layout text.
        items.listOfPOItems?.let {
            if (it.size > materialItemPosition) {
                tv_price.text = it[materialItemPosition]?.totalPrice
                tv_short_text.text = it[materialItemPosition]?.shortText
                tv_supplier_name.text = it[materialItemPosition]?.supplier
                tv_terms_of_payment.text = it[materialItemPosition]?.POPayTerms
                tv_incoterms.text = it[materialItemPosition]?.incoterm1
                tv_incoters_part_2.text = it[materialItemPosition]?.incoterm2
                tv_company_code.text = it[materialItemPosition]?.coCode
                tv_purchasing_group.text = it[materialItemPosition]?.purGrp
                tv_purchase_organization.text = it[materialItemPosition]?.purOrg
                tv_created_by.text = it[materialItemPosition]?.processor
                tv_qty.text = it[materialItemPosition]?.quantity
                tv_quantity_unit_price.text = it[materialItemPosition]?.price
            }
        }


        // Row n shows progress and status number n+1. Row 5 is filled with the same progress5 and
        // status5 as row 4 and is hidden below.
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

        // A row is hidden only for an empty status string; a null status leaves its row visible.
        // Example: status3 = "" hides row 2, while status3 = null keeps it.
        if (items.status2 != null && items.status2?.isEmpty() == true) ll_status_1.visibility = View.GONE
        if (items.status3 != null && items.status3?.isEmpty() == true) ll_status_2.visibility = View.GONE
        if (items.status4 != null && items.status4?.isEmpty() == true) ll_status_3.visibility = View.GONE
        if (items.status5 != null && items.status5?.isEmpty() == true) ll_status_4.visibility = View.GONE
        // Row 5 is hidden unconditionally.
        ll_status_5.visibility = View.GONE


        // Status cascade: the first matching test wins. The order is the overall status, then
        // status2, status3, status4 and status5, each tested first for pending (CURRENT APPROVER
        // or TO APPROVE) and then for REJECTED; if nothing matches, the order is APPROVED. In the
        // per-step branches, rows before the matching step turn green, the matching row turns
        // orange or red, and later rows take the theme's hint color. Example: status2 = APPROVED
        // and status3 = CURRENT APPROVER give row 1 green, row 2 orange, rows 3 to 5 dimmed and
        // the header Pending.
        if (items.status == "CURRENT APPROVER" || items.status == "TO APPROVE") {
            tv_status.text = "Pending"
            tv_status.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            iv_info.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_orange))

        } else if (items.status == "REJECTED") {
            // Overall REJECTED: the header turns red, and of the rows only row 1's approval,
            // status and date text turn red. The other rows keep their layout colors, as all rows
            // do in the overall pending branch above.
            tv_status.text = "REJECTED"
            tv_status.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            iv_info.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_red_2))

            tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))

        } else if (items.status2 == "CURRENT APPROVER" || items.status2 == "TO APPROVE") {
            // status2 pending: the first approval row is the current one, so row 1 turns orange
            // and the rest are dimmed.
            tv_status.text = "Pending"
            tv_status.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            iv_info.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_orange))

            if (isDarkTheme) {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        } else if (items.status2 == "REJECTED") {
            // status2 rejected: when rejDate is present, it replaces relDate2's date in row 1, and
            // row 1 turns red while the later rows are dimmed.
            tv_status.text = "REJECTED"
            if (rejDate != null && rejDate.isNotEmpty()) {
                tv_status_1_d.text = ConstantFunctions.parseDateToddMMMYYY(rejDate)
            }
            tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            tv_status.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            iv_info.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_red_2))

            if (isDarkTheme) {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        } else if (items.status3 == "CURRENT APPROVER" || items.status3 == "TO APPROVE") {
            // status3 pending: row 1 is done (green), row 2 is current (orange), and rows 3 to 5
            // are dimmed.
            tv_status.text = "Pending"
            tv_status.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            iv_info.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_orange))

            if (isDarkTheme) {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        } else if (items.status3 == "REJECTED") {
            // status3 rejected: rejDate goes into row 2's date. Row 1 is green, row 2 red, and the
            // rest are dimmed.
            tv_status.text = "REJECTED"
            if (rejDate != null && rejDate.isNotEmpty()) {
                tv_status_2_d.text = ConstantFunctions.parseDateToddMMMYYY(rejDate)
            }
            tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            tv_status.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            iv_info.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_red_2))

            if (isDarkTheme) {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        } else if (items.status4 == "CURRENT APPROVER" || items.status4 == "TO APPROVE") {
            // status4 pending: the theme test here reads darkThemePref, not isDarkTheme. Rows 1
            // and 2 are green, row 3 orange, and rows 4 and 5 dimmed.
            tv_status.text = "Pending"
            tv_status.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            iv_info.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_orange))

            if (darkThemePref) {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        } else if (items.status4 == "REJECTED") {
            // status4 rejected: rejDate goes into row 3. Rows 1 and 2 are green, row 3 red, and
            // rows 4 and 5 dimmed.
            tv_status.text = "REJECTED"
            if (rejDate != null && rejDate.isNotEmpty()) {
                tv_status_3_d.text = ConstantFunctions.parseDateToddMMMYYY(rejDate)
            }
            tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            tv_status.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            iv_info.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_red_2))

            if (isDarkTheme) {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        } else if (items.status5 == "CURRENT APPROVER" || items.status5 == "TO APPROVE") {
            // status5 pending: rows 1 to 3 are green, row 4 orange and row 5 dimmed.
            tv_status.text = "Pending"
            tv_status.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange))
            iv_info.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_orange))

            if (isDarkTheme) {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_orange))
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        } else if (items.status5 == "REJECTED") {
            // status5 rejected: rejDate goes into row 4. Rows 1 to 3 are green, row 4 red and row
            // 5 dimmed.
            tv_status.text = "REJECTED"
            if (rejDate != null && rejDate.isNotEmpty()) {
                tv_status_4_d.text = ConstantFunctions.parseDateToddMMMYYY(rejDate)
            }
            tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            tv_status.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
            iv_info.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_red_2))

            if (isDarkTheme) {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_hint))
            } else {
                tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
                tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_red_2))
                tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hintColorW))
            }
        } else {
            // No pending or rejected step anywhere, including when all statuses are null: the
            // header reads APPROVED and every row is green in both themes.
            tv_status.text = "APPROVED"
            tv_status.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green))
            iv_info.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.home_green))

            tv_01.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_approval_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_1_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_02.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_approval_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_2_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_03.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_approval_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_3_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_04.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_approval_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_4_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_4.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_05.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_approval_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_5_d.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
            tv_status_5.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_green))
        }

        rl_cancel_bt_dialog.setOnClickListener{
            dialog.dismiss()
            detailsClick = false
        }

        // The dialog is not cancelable, so its close button is the only way out. It clears
        // detailsClick.
        dialog.setCancelable(false)
        // The window background is transparent, so the layout's own background shows, and the
        // window opens with the DilaogItem animation style.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem
        // Window size as a share of the display: 90 % of the width and 80 % of the height,
        // truncated to Int. Example: 1080 by 2400 pixels gives 972 by 1920.
        val widthP: Int = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val heightP: Int = (resources.displayMetrics.heightPixels * 0.80).toInt()
        dialog.window!!.setLayout(widthP, heightP)

        // The popup shows only while detailsClick is false, but the flag ends up true either way.
        // A tap made while an error dialog holds the gate builds this dialog without showing it.
        if(!detailsClick) dialog.show()
        detailsClick = true
    }
    /**
     * The watcher currently on the shared search field, kept so that search can remove it before
     * attaching a new one.
     */
    private var searchWatcher: POHistorySearchWatcher? = null
    /**
     * Swaps the watcher on et_search_name for one bound to the given adapter and this fragment.
     */
    private fun search(poHistoryAdapter: POHistoryAdapter) {
        searchWatcher?.let { et_search_name.removeTextChangedListener(it) }
        searchWatcher = POHistorySearchWatcher(poHistoryAdapter,this)
        et_search_name.addTextChangedListener(searchWatcher)
    }
    /**
     * Shows a one-button error dialog. With isSessionExpired, the OK button opens LoginScreen as a
     * new task and finishes the activity. Otherwise, OK and close only dismiss the dialog and
     * reopen both gates. A detached fragment returns at once.
     */
    private fun showLoginErrorDialog(message: String, isSessionExpired: Boolean) {
        if (activity == null) return
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_login_error_dialog)

        val tv_error_text: TextView = dialog.findViewById(R.id.tv_error_text)
        val tv_button_text: TextView = dialog.findViewById(R.id.tv_button_text)
        val rl_mc_create_button_: RelativeLayout = dialog.findViewById(R.id.rl_mc_create_button_)
        val rl_cancel_bt_dialog: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)
        tv_error_text.text = message
        tv_button_text.text = "OK"

        rl_mc_create_button_.setOnClickListener {
            if (isSessionExpired) {
                dialog.dismiss()
                // The session-expired path clears the shared dialog flag but not detailsClick; the
                // activity is finished right after.
                ConstantValues.isDialogVisible = false
                val i = Intent(requireActivity(), LoginScreen::class.java)
                // NEW_TASK together with CLEAR_TASK makes LoginScreen the root of a fresh task and
                // clears the existing activities of that task; finish then ends the current one.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                requireActivity().startActivity(i)
                requireActivity().finish()
            } else {
                dialog.dismiss()
                detailsClick = false
                ConstantValues.isDialogVisible = false
            }
        }

        // Closing clears detailsClick, so the next detail dialog can show.
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
            detailsClick = false
            ConstantValues.isDialogVisible = false
        }
        // Not cancelable either, so neither back nor an outside tap closes it; one of its two
        // buttons must be used.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        // detailsClick is set only when this dialog is shown, so showDetailsDialog does not show
        // its popup until the flag is cleared.
        if(!detailsClick && !ConstantValues.isDialogVisible) {
            dialog.show()
            // ConstantValues.isDialogVisible is kept in ConstantValues, not in this fragment.
            // While it is true, this method shows nothing, and both buttons here set it back to
            // false.
            ConstantValues.isDialogVisible = true
            detailsClick = true
        }
    }
    /**
     * Loads the attachments of one PO by POST and opens showDetailsDialog from the response. A
     * status other than 200 or 201 opens the popup with an empty list, which hides the attachment
     * strip. A success opens it with the parsed list only when base, result, d and results are all
     * non-null. A body without StatusCode, a broken chain or a network error opens nothing and
     * only hides the loaders.
     */
    private fun fetchPOAttachment(PONumber: String, items: ListOfPOModel.Results, materialItemPosition: Int) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_history.isRefreshing = true
            val url = APIURLS.POAttachments
            val objectListener: Response.Listener<JSONObject?> = Response.Listener<JSONObject?> { response ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_history.isRefreshing = false
                if (response != null && response.toString().contains("StatusCode")) {
                    val jsonObject = JSONObject(response.toString())
                    val statusCode: Any? = jsonObject.get("StatusCode")
                    if(statusCode != null) {
                        // org.json returns numbers boxed. Comparing the Any with 200 and 201 holds
                        // for Integer values, so any other type counts as a failure and opens the
                        // popup without attachments.
                        if (statusCode != 200 && statusCode != 201) {
                            showDetailsDialog(items, materialItemPosition, mutableListOf())
                        }
                        else {
                            val base: POAttachmentsModel.Base? = Gson().fromJson(response.toString(), POAttachmentsModel.Base::class.java)
                            base?.let {it1 ->
                                it1.result?.let {it2 ->
                                    it2.d?.let {it3 ->
                                        it3.results?.let {it4 ->
                                            showDetailsDialog(items, materialItemPosition, it4)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A network failure only hides the loaders; no popup opens and no message is shown.
            val errorListener: Response.ErrorListener = Response.ErrorListener { _ ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_history.isRefreshing = false
            }

            // Anonymous JsonObjectRequest with a null JSON body argument. Its getBody and
            // getHeaders overrides supply the body and headers when Volley asks for them.
            val stringRequest: JsonObjectRequest = object : JsonObjectRequest(Request.Method.POST, url, null, objectListener, errorListener) {
                // The body is a JSON object with the single key PONumber, encoded with Kotlin's
                // default UTF-8. When the fragment is detached, the body is the empty object {}.
                override fun getBody(): ByteArray {
                    val params = JSONObject()
                    if (activity != null) {
                        try {
                            params.put("PONumber", PONumber)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    return params.toString().toByteArray()
                }

                // Headers are built from the account each time Volley asks. The API key and the
                // email come from AccountManager user data; SessionID and the token come from this
                // fragment's fields. The inner try keeps a failed email read from discarding the
                // key. A missing account leaves key and email empty, and a detached fragment sends
                // no headers.
                override fun getHeaders(): MutableMap<String, String> {
                    var EAMIL = ""
                    val params: MutableMap<String, String> = HashMap()
                    if (activity != null) {
                        var xapikey = ""
                        val mAccountManager: AccountManager = AccountManager.get(requireContext())
                        try {
                            val account = mAccountManager.getAccountsByType("com.obridex.sam") [0]
                            xapikey = mAccountManager.getUserData(account, ConstantValues.xapiKey)
                            try {
                                EAMIL = mAccountManager.getUserData(account, ConstantValues.EAMIL)
                            } catch (ignored: Exception) {}
                        }
                        catch (ignored: Exception) {}
                        params["X-AppApiKey"] = xapikey
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN
                        params[ConstantValues.Email] = EAMIL
                        params["X-Requested-With"] = "application/xml"
                    }
                    return params
                }
            }
            // Same policy as the list request: one attempt with a 100 second timeout.
            stringRequest.setRetryPolicy(DefaultRetryPolicy(100000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
            // requireContext throws when the fragment is detached. The catch below prints the
            // exception, and the loaders set at the top of this method stay visible.
            AppSingleton.getInstance(requireContext())?.addToRequestQueue(stringRequest)
        }catch (e: Exception) { e.printStackTrace() }
    }

}
