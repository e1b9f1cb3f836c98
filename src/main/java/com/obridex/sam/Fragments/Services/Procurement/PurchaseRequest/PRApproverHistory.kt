/*
 * Shows a paged, searchable list of purchase requests fetched with a GET to
 * APIURLS.PRApprovedHistory, and opens a details dialog for a tapped row. onCreateView reads the
 * session and CSRF values from the device account and wires the list to a PaginationListener.
 * swipListLoader then posts the first gettingPRHistory call, and pull-to-refresh resets the paging
 * flags and calls it again. Each response either fills resultList and builds a new
 * PRHistoryAdapter through settingAdapter, or appends to the existing adapter. A tap calls
 * fetchPOAttachment, whose response opens showDetailsDialog, and the shared isShowingDetailsPopup
 * flag keeps taps from overlapping.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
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
import com.obridex.sam.Interfaces.CustomListItemClick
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
 * Implements OnRefreshListener so the swipe container can call onRefresh on this fragment
 * directly. All paging and dialog state lives in fields that the Volley listeners read and write
 * on the main thread.
 */
class PRApproverHistory : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Overlay shown together with spin_kit while a first history page or an attachment request
     * loads. Every response listener and error listener hides it again.
     */
    lateinit var rl_bg: RelativeLayout
    /**
     * Parent view that swipListLoader disables during the first load. The history response and
     * error listeners enable it again through ConstantFunctions.enableDisableViewGroup.
     */
    lateinit var rl_main: RelativeLayout

    lateinit var iv_info: ImageView

    /*
    * loading indicator shown while a request is running
    * */
    lateinit var spin_kit: SpinKitView

    /*
    * swipe container that lets the user refresh the list
    * */
    lateinit var swipe_container_pr_history: SwipeRefreshLayout

    /*
    * list that shows the PR history items from the api response
    * */
    lateinit var rc_proc_pr_history: RecyclerView


    /*
    * search field of the hosting activity
    * */
    lateinit var et_search_name: AppCompatEditText

    /*
    * search layout of the hosting activity
    * */
    lateinit var ll_search: LinearLayout

    /*
    * card shown when there is no data to display
    * */
    lateinit var ll_data_not_found: LinearLayout

    lateinit var ll_api_not_found: LinearLayout

    /*
    * small progress bar shown while the next page is loading
    * */
    lateinit var load_more_prg_bar: ProgressBar

    /**
     * Created in onCreateView as a WrapContentLinearLayoutManager. The same instance is set on the
     * list and handed to PaginationListener.
     */
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * When false, the next history response is handled as a first page and gettingPRHistory shows
     * the full spinner. loadMoreItems requests a page only while it is true, and it sets the flag
     * true after every call. Each non-empty page sets it back to false, so after every loaded page
     * one scroll trigger only re-arms it before the next trigger requests.
     */
    var isFirstLoad = false
    /**
     * When true, the history response clears resultList before adding the page. The response
     * listener sets it back to false on every delivered response, and onRefresh also sets it to
     * false.
     */
    var isFromOnRefreh = false
    /**
     * Returned to PaginationListener through isLoading(). onRefresh resets it to false.
     */
    var isLoading = false
    /**
     * Returned to PaginationListener through isLastPage(). loadMoreItems sets it true before each
     * page request, and a non-empty page or a network error sets it back to false. An empty page
     * leaves it true, which stops paging until onRefresh clears it.
     */
    var isLastPage = false

    /**
     * Replaced by settingAdapter whenever resultList holds fewer than 5 items when a page arrives.
     * Once resultList holds 5 or more, later pages go to this adapter through addItems.
     */
    lateinit var prHistoryAdapter: PRHistoryAdapter

    /**
     * Backing list passed to settingAdapter. It is cleared before each full reload and grows
     * through addAll only while it holds fewer than 5 items.
     */
    lateinit var resultList: MutableList<PRListModel.Result>

    /*
    * paging range, reset on refresh
    * */
    var pageFrom = 0
    var pageTo = 5


    // PR number passed from the activity, put into the search field
    var NF_PR_ID=""

    /**
     * Builds the view, loads the credentials and starts the first request. The search field and
     * its layout are looked up in the activity's layout, and the host is cast to
     * ProcurementActivity. The fragment therefore works only inside an activity of that type that
     * has those views; otherwise one of the casts throws here.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "WrongConstant")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(
                R.layout.layout_fragment_procurement_pr_history,
                container,
                false
            )

        // Kept in a field because showDetailsDialog later reads the dark-theme preference from it
        // to choose the dialog layout.
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)


        // this screen always uses the light theme
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // get account details
        val accountManager = AccountManager.get(requireContext())
        // Only the first account of this type is used. A missing account or a missing value
        // (through !!) ends in the empty catch, and sessionID and TOKEN stay empty.
        try {
            var account =
                accountManager.getAccountsByType("com.obridex.sam")[0]
            // If only the CSRF value is missing, sessionID has already been set when the exception
            // is thrown, and it keeps that value.
            sessionID = accountManager.getUserData(account, ConstantValues.sessionId)!!
            TOKEN = accountManager.getUserData(account, ConstantValues.csrfToken)!!
        } catch (ex: Exception) {
        }

        rl_bg = view.findViewById(R.id.rl_bg)
        rl_main = view.findViewById(R.id.rl_main)
        spin_kit = view.findViewById(R.id.spin_kit)
        swipe_container_pr_history = view.findViewById(R.id.swipe_container_pr_history)
        rc_proc_pr_history = view.findViewById(R.id.rc_proc_pr_history) as RecyclerView
        // Found through the activity, not through this fragment's view. settingAdapter and search
        // attach to this field, so text typed there filters the history list.
        et_search_name = requireActivity().findViewById(R.id.et_search_name) as AppCompatEditText
        ll_search = requireActivity().findViewById(R.id.ll_search) as LinearLayout
        ll_data_not_found = view.findViewById(R.id.ll_data_not_found)
        ll_api_not_found = view.findViewById(R.id.ll_api_not_found)
        load_more_prg_bar = view.findViewById(R.id.load_more_prg_bar)

        // Created before swipListLoader runs, so the posted block can clear it and the response
        // can fill it.
        resultList = ArrayList<PRListModel.Result>()

        // Vertical and not reversed.
        linearLayoutManager = WrapContentLinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )
        rc_proc_pr_history.layoutManager = linearLayoutManager
        // With no animator, rows added through addItems or shown by a new adapter appear without
        // change animations.
        rc_proc_pr_history.itemAnimator = null


        // Must run after the views above are bound. It reads load_more_prg_bar and posts a block
        // that uses swipe_container_pr_history, ll_data_not_found, rl_main and resultList.
        swipListLoader()

        // The two overrides at the end expose the fragment's isLastPage and isLoading fields to
        // PaginationListener. loadMoreItems is the hook through which it asks for more rows.
        rc_proc_pr_history.addOnScrollListener(object :
            PaginationListener(linearLayoutManager) {
            // Trace after a 5-item first page: isFirstLoad is false, so the first call only sets
            // it true. The second call sets isLastPage, shows load_more_prg_bar and requests the
            // next page. A non-empty response sets isFirstLoad back to false, so the same pattern
            // repeats. An empty response leaves both isLastPage and isFirstLoad true.
            override fun loadMoreItems() {

                /*
                 * the first call only arms the paging, the next calls load the next page
                 * with the small progress bar instead of the spinner
                 * */
                if (isFirstLoad) {
                    // Set before the request so PaginationListener stops asking for pages while
                    // this one is in flight. A response with a non-empty page, or a failed
                    // request, sets it back to false, so an empty page ends the paging until the
                    // next refresh.
                    isLastPage = true
                    load_more_prg_bar.visibility = View.VISIBLE
                    gettingPRHistory(sessionID, TOKEN)
                }
                // Runs after the request as well, so it changes nothing on a requesting call. On
                // an arming call, this is what makes the next call request a page.
                isFirstLoad = true
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        })



        // Read after swipListLoader but still before settingAdapter uses it. The request is
        // posted, and its response is delivered on the main thread only after onCreateView has
        // returned.
        NF_PR_ID=(activity as ProcurementActivity).NFPRID


        return view


    }


    override fun onResume() {
        super.onResume()
    }

    /*
     * sets up the swipe refresh and loads the first page with the refresh indicator shown
     * @param Note:
     *              enableDisableViewGroup(rl_main, false) >>> is a function declare in
     *                  ConstantFunctions >>make parent view called rl_main and its chlidren disabled
     * */
    private fun swipListLoader() {
        // Skipped while a next page is loading, so the posted reload cannot clear resultList in
        // the middle of a load-more request.
        if (load_more_prg_bar.visibility != View.VISIBLE) {
            try {
                //calling this method when you refresh your list.
                swipe_container_pr_history!!.setOnRefreshListener(this)
                swipe_container_pr_history!!.setColorSchemeResources(
                    R.color.home_red_2,
                    R.color.home_orange,
                    R.color.home_green,
                    R.color.home_blue
                )
                // post queues the block on the UI thread. It runs after onCreateView has returned
                // and the layout exists, and only then is isRefreshing set and the request sent.
                swipe_container_pr_history.post(Runnable {
                    swipe_container_pr_history.isRefreshing = true
                    ll_data_not_found.visibility = View.GONE

                    // rl_main stays disabled while the first page loads. The response listener
                    // or error listener enables it again.
                    ConstantFunctions.enableDisableViewGroup(rl_main, false)

                    // clearing all existing items
                    resultList.clear()
                    // Runs with isFirstLoad still false, so gettingPRHistory shows the full
                    // spinner and overlay for this page.
                    gettingPRHistory(sessionID, TOKEN)
                })
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }


    /*
     * Call back method called when the user pulls to refresh
     * @param Note:
     *              ignored while the next page is loading
     * resets the paging:
     *           pageFrom = 0, pageTo = 5
     *           pageFromApprover = 1, pageToApprover = 5
     *
     *           isFirstLoad = false
     *          isLastPage = false
     *          isLoading = false
     *          isFromOnRefreh = false
     *
     *           then clears the list and calls gettingPRHistory() again
     * */
    override fun onRefresh() {
        if (load_more_prg_bar.visibility != View.VISIBLE) {
            pageFrom = 0
            pageTo = 5

            pageFromApprover = 1
            pageToApprover = 5

            // With isFirstLoad false, the reload shows the full spinner, and the next
            // loadMoreItems call only re-arms it. With isLastPage false, an empty page from before
            // no longer blocks paging.
            isFirstLoad = false
            isLastPage = false
            isLoading = false
            isFromOnRefreh = false


            // clearing all existing items
            resultList.clear()
            // Unlike swipListLoader, this does not disable rl_main. gettingPRHistory sets the
            // refresh indicator again because isFirstLoad was just reset.
            gettingPRHistory(sessionID, TOKEN)
        }

    }

    /**
     * Filled from the account's CSRF value in onCreateView and sent as a header by both requests.
     * It stays empty when no account or no value was found.
     */
    var TOKEN: String = ""

    /**
     * Filled from the account's session value in onCreateView and sent as a header by both
     * requests. It stays empty when no account exists.
     */
    var sessionID: String = ""

    /**
     * Both values advance by 5 after each non-empty history page and go back to 1 and 5 on
     * refresh. For example, after two non-empty pages they are 11 and 15.
     */
    var pageFromApprover = 1
    var pageToApprover = 5

    /**
     * Sends one GET for the history list and handles the answer on the main thread. The parameters
     * shadow the fields of the same names, and getHeaders below reads these parameters. An
     * exception while building or queueing the request is printed and dropped.
     */
    @SuppressLint("SetTextI18n")
    private fun gettingPRHistory(sessionID: String, TOKEN: String) {
        try {

            // the spinner is only shown for the first page
            if (!isFirstLoad) {
                // Only for a first page. For load-more requests, loadMoreItems has already shown
                // load_more_prg_bar instead.
                spin_kit.visibility = View.VISIBLE
                rl_bg.visibility = View.VISIBLE

                swipe_container_pr_history.isRefreshing = true
            }


            // url of api
            val url: String =
                APIURLS.PRApprovedHistory

            /*
             *
             *
             * pass url to receive data from service according the api specifications
             *           together with session and csrftoken
             * */
            val responseListener = Response.Listener<JSONObject> { response: JSONObject? ->

                if (isFromOnRefreh) {
                    resultList.clear()
                }

                // Reset on every delivered response, including one that later turns out to be an
                // error.
                isFromOnRefreh = false

                // Every delivered response hides all loading indicators and enables rl_main before
                // its status is looked at. A response that shows an error therefore still leaves
                // the screen usable.
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE


                ll_data_not_found.visibility = View.GONE
                swipe_container_pr_history.isRefreshing = false
                load_more_prg_bar.visibility = View.GONE
                ConstantFunctions.enableDisableViewGroup(rl_main, true)

                // to detect if there is result or not
                var result: MutableList<PRListModel.Result>? = null

                // A response whose serialized text has no StatusCode ends here, with the
                // indicators already hidden and no message shown. The check searches the whole
                // text, so a field of that name nested anywhere also passes.
                if (response != null &&
                    response.toString().contains("StatusCode")
                ) {

                    // Parsed again from the same text. Its string form is then searched for
                    // Timestamp before any field is read.
                    val jsonObject: JSONObject = JSONObject(response.toString())

                    val jsonString = jsonObject.toString() // Converts JSONObject to String

                    if (jsonString.contains("Timestamp")) {


                        // Read as raw values. StatusCode is compared with the Int 200, so the
                        // success branch runs only when it parses as that integer.
                        val ErrorMessage: Any? = jsonObject.get("ErrorMessage")
                        val StatusCode: Any? = jsonObject.get("StatusCode")
                        val Result: Any? = jsonObject.get("Result")


                        if (StatusCode == 200) {


                            /*
                             * convert the response to PRListModel and take its result list
                             * */
                            val base: PRListModel.Base? =
                                Gson().fromJson(
                                    response.toString(),
                                    PRListModel.Base::class.java
                                )
                            // result stays null when Gson yields no base or the base has no
                            // result. In that case nothing is added and the not-found card stays
                            // hidden.
                            if (base != null) result = base.result

                            // Skipped once the fragment is detached, because settingAdapter needs
                            // requireActivity.
                            if (result != null && activity != null) {

                                /*
                                 *  now check for the paging requests.
                                 * */
                                if (result.isNotEmpty()) {
                                    // A non-empty page re-enables paging and makes the next
                                    // loadMoreItems call an arming call.
                                    isLastPage = false
                                    isFirstLoad = false

                                    pageFromApprover += 5
                                    pageToApprover += 5


                                }

                                // Example: a first page of 3 leaves resultList at 3. A second page
                                // of 2 sees size 3, so it is added to resultList and a fresh
                                // adapter is built over all 5. A third page sees size 5 and goes
                                // to addItems on the existing adapter.
                                if (resultList.size >= 5) {
                                    prHistoryAdapter.addItems(result)


                                } else {

                                    resultList.addAll(result)

                                    settingAdapter(resultList)
                                }

                                // Decided by resultList, not by the page just received. A refresh
                                // that returns an empty list therefore shows the not-found card.
                                if (resultList.isEmpty()) {
                                    ll_data_not_found.visibility = View.VISIBLE
                                } else
                                    ll_data_not_found.visibility = View.GONE

                            }


                        } else if (view != null) {

                            // Errors are shown only while some child of the fragment's root view
                            // has window focus, so a screen that is not in front shows no dialog.
                            // The loop variable shadows the fragment's view property inside the
                            // loop.
                            val viewGroup = view as ViewGroup
                            var hasFocus = false
                            for (view in viewGroup.children) {

                                if (view.hasWindowFocus()) {
                                    hasFocus = true
                                    break
                                }
                            }
                            if (hasFocus) {
                                // here class error model
                                if (Result == null || Result == JSONObject.NULL) {
                                    ConstantFunctions.showLoginErrorDialog(
                                        "$ErrorMessage",
                                        requireActivity()
                                    )
                                } else {

                                    // Parses the same text as ErrorModel and follows result,
                                    // error, message and value. A missing level at any point gives
                                    // null.
                                    val base: ErrorModel.Base? =
                                        Gson().fromJson(
                                            response.toString(),
                                            ErrorModel.Base::class.java
                                        )

                                    val errorMessage: String? = base?.result?.error?.message?.value

                                    if (errorMessage != null) {

                                        // A No Records Found message is not shown as an error.
                                        // Only the not-found card appears.
                                        if (errorMessage.contains("No Records Found"))
                                            ll_data_not_found.visibility = View.VISIBLE
                                        else {
                                            ConstantFunctions.showLoginErrorDialog(
                                                "$errorMessage",
                                                requireActivity()
                                            )
                                        }
                                    } else {
                                        // A missing message at every level is treated as an
                                        // expired session. OK on that dialog returns to the login
                                        // screen.
                                        if (activity != null)
                                            showLoginErrorDialog(
                                                "Session has been expired please login again",
                                                true
                                            )
                                    }
                                }
                            }
                        }
                    } else {
                        // Reached when the response has StatusCode but no Timestamp anywhere in
                        // its text.
                        if (activity != null)
                            showLoginErrorDialog(
                                "Session has been expired please login again",
                                true
                            )
                    }

                }
            }

            // Network failures hide the loading indicators, enable rl_main again and show no
            // message.
            val errorListener = Response.ErrorListener { error: VolleyError? ->

                spin_kit.visibility = View.GONE
                // Network failures and timeouts arrive here. isLastPage goes back to false so
                // scrolling can ask for the same page again, and isFirstLoad keeps its value.
                rl_bg.visibility = View.GONE

                swipe_container_pr_history.isRefreshing = false
                load_more_prg_bar.visibility = View.GONE
                ConstantFunctions.enableDisableViewGroup(rl_main, true)
                isLastPage = false

            }

            // GET with no body. A new request object is built on every call, so its headers carry
            // the credentials passed in for that call.
            val prHistoryRequest = object : JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                responseListener,
                errorListener
            ) {
                // session and csrf token are sent with the request
                override fun getHeaders(): MutableMap<String, String> {
                    val headers = HashMap<String, String>()
                    headers[ConstantValues.sessionId] = sessionID
                    headers[ConstantValues.csrfToken] = TOKEN
                    return headers
                }
            }
            // Timeout of 100000 ms with no retries. A slow server gets one long attempt, and a
            // failure goes straight to the error listener.
            prHistoryRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000, 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            // When the fragment is detached, activity is null and !! throws. The catch below
            // prints the exception and no request is queued.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(prHistoryRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    lateinit var sharedPreferences: SharedPreferences

    // to make new adapter and add it to the list
    private fun settingAdapter(result: MutableList<PRListModel.Result>) {

        // Always builds a new adapter over the list it is given. The response listener passes
        // resultList itself.
        try {

            prHistoryAdapter = PRHistoryAdapter(
                requireActivity(),
                result,
                object : CustomListItemClickPRHistory {
                    @SuppressLint("SetTextI18n")
                    override fun onSingleItemClick(
                        view: View,
                        materialItemClickPosition: Int,
                        prFilterList: MutableList<PRListModel.Result?>,
                        materialItemPosition: Int
                    ) {

                        // toString on a null PRNumber would give the text null. prNumber is
                        // therefore read again, raw, below before the null check.
                        var prNumber: String? = prFilterList[materialItemClickPosition]?.PRNumber.toString()
                        var status = prFilterList[materialItemClickPosition]?.status.toString()
                        var progress = prFilterList[materialItemClickPosition]?.progress.toString()
                        var date = prFilterList[materialItemClickPosition]?.date ?: ""

                        val tvMaterialId: TextView = view.findViewById(R.id.tv_selected) as TextView
                        // The entry index inside the PR comes from the tv_selected text of the
                        // clicked row. That text must hold an integer, or toInt throws
                        // NumberFormatException. The index picks the listOfPRItems entry shown in
                        // the dialog.
                        val positionSelected = tvMaterialId.text.toString().toInt()

                        // This flag blocks a second tap from starting another attachment request
                        // while the details dialog is pending. The dialog's cancel and attachment
                        // buttons clear it, as does a request that opens no dialog.
                        if (!isShowingDetailsPopup) {
                            isShowingDetailsPopup = true
                            prNumber = prFilterList[materialItemClickPosition]?.PRNumber

                            if (prFilterList[materialItemClickPosition] != null && prNumber != null) {
                                // The time is a fixed string. status is the row's status text,
                                // which the dialog keeps when none of status2 to status4 matches a
                                // known word.
                                fetchPOAttachment(
                                    date,
                                    "00:00 S",
                                    status,
                                    prNumber,
                                    prFilterList[materialItemClickPosition]!!,
                                    positionSelected
                                )
                            } else isShowingDetailsPopup = false
                        }


                    }

                    // Long presses do nothing.
                    @SuppressLint("SuspiciousIndentation")
                    override fun onLongSingleItemClick(view: View?, position: Int) {


                    }
                })

            rc_proc_pr_history.adapter = prHistoryAdapter

            prHistoryAdapter.notifyDataSetChanged()

            // Attached after the new adapter exists and before the setText below, so the
            // preselected PR number reaches this adapter's filter.
            search(prHistoryAdapter)



            // A value of 0 or an empty value means there is no PR to preselect. Otherwise the text
            // change filters the list to that number, and this repeats on every adapter rebuild.
            if (NF_PR_ID!="0" && NF_PR_ID.isNotEmpty()){
                et_search_name.setText(NF_PR_ID)
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }


    }

    /**
     * Set by a tap and cleared by fetchPOAttachment's listeners. It is set again just before the
     * details dialog opens and cleared by the dialog's two buttons.
     */
    var isShowingDetailsPopup: Boolean = false


    /**
     * Builds a non-cancelable details dialog for one PR. It shows the listOfPRItems entry at
     * materialTiemPotition, the attached files, a status label and a four-step approval timeline.
     * Fields read with getOrNull show blank text when the index is past the end of the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showDetailsDialog(
        prItem: PRListModel.Result?,
        materialTiemPotition: Int,
        date: String?,
        time: String?,
        status: String?,
        attachmentResults: MutableList<POAttachmentsModel.Results>?
    ) {

        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)


        // Chooses the dark layout from the saved preference, even though onCreateView sets the
        // default night mode to off.
        if (Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)) {
            dialog.setContentView(R.layout.custome_layout_popup_pr_history_item_dark)
        } else {
            dialog.setContentView(R.layout.custome_layout_popup_pr_history_item)
        }


        val tv_status: TextView = dialog.findViewById(R.id.tv_status)
        val view_status: View = dialog.findViewById(R.id.view_status)

        val tv_date: TextView = dialog.findViewById(R.id.tv_date)
        val tv_time: TextView = dialog.findViewById(R.id.tv_time)

        val tv_pr_no: TextView = dialog.findViewById(R.id.tv_pr_no)
        val tv_price: TextView = dialog.findViewById(R.id.tv_price)

        val tv_short_text: TextView = dialog.findViewById<TextView>(R.id.tv_short_text)
        val tv_heater_note: TextView = dialog.findViewById<TextView>(R.id.tv_heater_note)
        val tv_doc_type: TextView = dialog.findViewById<TextView>(R.id.tv_doc_type)
        val tv_item_category: TextView = dialog.findViewById<TextView>(R.id.tv_item_category)
        val tv_uom: TextView = dialog.findViewById<TextView>(R.id.tv_uom)
        val tv_plant_no: TextView = dialog.findViewById<TextView>(R.id.tv_plant_no)
        val tv_cost_center_and_gl_acc: TextView =
            dialog.findViewById<TextView>(R.id.tv_cost_center_and_gl_acc)
        val tv_gl_acc: TextView = dialog.findViewById<TextView>(R.id.tv_gl_acc)
        val tv_pr_organization: TextView = dialog.findViewById<TextView>(R.id.tv_pr_organization)
        val tv_material_group: TextView = dialog.findViewById<TextView>(R.id.tv_material_group)
        val tv_quantity: TextView = dialog.findViewById<TextView>(R.id.tv_quantity)
        val tv_finance: TextView = dialog.findViewById<TextView>(R.id.tv_finance)
        val tv_line_manager: TextView = dialog.findViewById<TextView>(R.id.tv_line_manager)
        val tv_procurement_manager: TextView =
            dialog.findViewById<TextView>(R.id.tv_procurement_manager)
        val tv_quantity_unit_price: TextView =
            dialog.findViewById<TextView>(R.id.tv_quantity_unit_price)

        val tv_ac_assignment_category: TextView =
            dialog.findViewById<TextView>(R.id.tv_ac_assignment_category)


        val rl_cancel_bt_dialog: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)
        val view_bg_created: View = dialog.findViewById(R.id.view_bg_created)
        val rl_circle_created: RelativeLayout = dialog.findViewById(R.id.rl_circle_created)
        val iv_created: ImageView = dialog.findViewById(R.id.iv_created)

        val view_bg_finance: View = dialog.findViewById(R.id.view_bg_finance)
        val rl_circle_finance: RelativeLayout = dialog.findViewById(R.id.rl_circle_finance)
        val ll_unit_price: LinearLayout = dialog.findViewById(R.id.ll_unit_price)
        val iv_finance: ImageView = dialog.findViewById(R.id.iv_finance)
        val iv_finance_c: ImageView = dialog.findViewById(R.id.iv_finance_c)

        val view_bg_line_manager: View = dialog.findViewById(R.id.view_bg_line_manager)
        val rl_circle_line_manager: RelativeLayout = dialog.findViewById(R.id.rl_circle_line_manager)
        val iv_line_manager: ImageView = dialog.findViewById(R.id.iv_line_manager)
        val iv_line_manager_c: ImageView = dialog.findViewById(R.id.iv_line_manager_c)

        val view_bg_pr_manager: View = dialog.findViewById(R.id.view_bg_pr_manager)
        val rl_circle_pr_manager: RelativeLayout = dialog.findViewById(R.id.rl_circle_pr_manager)
        val iv_pr_manager: ImageView = dialog.findViewById(R.id.iv_pr_manager)
        val iv_pr_manager_c: ImageView = dialog.findViewById(R.id.iv_pr_manager_c)
        // designs to hide the views
        val ll_uom: LinearLayout = dialog.findViewById(R.id.ll_uom)
        val ll_cs: LinearLayout = dialog.findViewById(R.id.ll_cs)
        val ll_gl_ac: LinearLayout = dialog.findViewById(R.id.ll_gl_ac)
        val ll_qty: LinearLayout = dialog.findViewById(R.id.ll_qty)
        // add atch button
        val rl_add_atch_button: RelativeLayout = dialog.findViewById(R.id.rl_add_atch_button)
        // sub items
        val rc_sub_material_items: RecyclerView = dialog.findViewById(R.id.rc_sub_material_items)

        // attached files recyclerview and its layout to display attached files
        val ll_attached_files: LinearLayout = dialog.findViewById(R.id.ll_attached_files)
        val rc_attached_files: RecyclerView = dialog.findViewById(R.id.rc_attached_files)
        rc_attached_files.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)


        // An empty list hides the attachment section. A null list or a non-empty one leaves it
        // visible; with null, the adapter is also null, so nothing is listed.
        if (attachmentResults != null && attachmentResults.isEmpty())
            ll_attached_files.visibility = View.GONE
        else {
            if (activity != null) {
                // display the attached files list
                var attachedFilesListAdapter = attachmentResults?.let {
                    // AttachmentItemClickListener receives its own copy of the list, made by
                    // toMutableList, together with this fragment.
                    AttachedFilsListAdapter(requireActivity(),
                        it,
                        AttachmentItemClickListener(it.toMutableList(), this@PRApproverHistory)
                    )
                }
                rc_attached_files.adapter = attachedFilesListAdapter
            }
        }


        var layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)


        if (prItem != null) {
            // Sub-items are shown only when the index falls inside listOfPRItems. Otherwise
            // rc_sub_material_items gets no layout manager and no adapter.
            if (prItem.listOfPRItems != null &&
                prItem.listOfPRItems?.size!! > materialTiemPotition
            ) {
                rc_sub_material_items.layoutManager = layoutManager

                /*
                 * to get to that level we are here now
                 * listOfPRItems (the outter list)     -> [ articals materialtiems]
                 * PRItemModel.PRSubItemCollection     -> [materialtiems subitems]
                 * PRItemModel.results                 -> [subitsms
                 * @param Note: in case we have 5 items here in lisofPRItems
                 *                      if select index 1 we will access its list in
                 *                          PRSubItemCollection
                 * */
                val item = prItem.listOfPRItems?.get(materialTiemPotition)
                val prSubItemCollection = item?.PRSubItemCollection
                val mResults = prSubItemCollection?.results

                val plant = prItem.listOfPRItems?.get(materialTiemPotition)?.plant
                // The item, its collection, its results and its plant must all be present. If any
                // one is missing, the list gets a null adapter.
                val subItemsDetailsListAdapter =
                    if (item != null && prSubItemCollection != null && mResults != null && plant != null) {
                        SubItemsDetailsListAdapter(
                            requireActivity(),
                            plant,
                            mResults
                        )
                    } else
                        null

                rc_sub_material_items.adapter = subItemsDetailsListAdapter
            }
        }

        // The date is reformatted only when it is present. An empty or null date shows as empty
        // text.
        var mDate = date ?: ""
        if (mDate.isNotEmpty())
            mDate = ConstantFunctions.parseDateToddMMMYYY(mDate)

        // This cleaned number is the one the add-attachment button sends to
        // UploadingPRAttachments.
        var prNumber = prItem?.PRNumber
        if (prNumber != null && prNumber.isNotEmpty())
            prNumber = ConstantFunctions.removeLeadingZeros(prNumber)
        var plantNo: String
        var price: String
        var totalprice: String
        // Example: with 2 entries in listOfPRItems, index 1 reads the second entry's plant, price
        // and totalPrice. Index 2 gives empty strings for all three.
        if (prItem != null) {
            if (prItem.listOfPRItems != null && prItem.listOfPRItems?.size!! > materialTiemPotition) {
                plantNo = prItem.listOfPRItems?.get(materialTiemPotition)?.plant?.toString() ?: ""
                price = prItem.listOfPRItems?.get(materialTiemPotition)?.price?.toString() ?: ""
                totalprice = prItem.listOfPRItems?.get(materialTiemPotition)?.totalPrice?.toString() ?: ""
            } else {
                plantNo = ""
                price = ""
                totalprice = ""
            }
        } else {
            plantNo = ""
            price = ""
            totalprice = ""
        }
        if (plantNo.isNotEmpty())
            plantNo = ConstantFunctions.removeLeadingZeros(plantNo)

        tv_status.text = status
        // The header price shows the entry's totalPrice, and the unit price row shows its price.
        tv_price.text = totalprice
        tv_quantity_unit_price.text = price
        tv_pr_no.text = prNumber
        tv_date.text = mDate
        tv_time.text = time


        var mDocumentType = prItem?.documentType ?: ""
        // Maps the three known codes to labels, and ZSER also hides the unit, cost centre, G/L
        // account, quantity and unit price rows. Any other code is shown as received, and a null
        // one as empty text.
        if (mDocumentType == "ZSER") {
            ll_uom.visibility = View.GONE
            ll_cs.visibility = View.GONE
            ll_gl_ac.visibility = View.GONE
            ll_qty.visibility = View.GONE
            ll_unit_price.visibility = View.GONE

            mDocumentType = "Service"
        }
        if (mDocumentType == "ZSTD") {
            mDocumentType = "Consumption"
        }
        if (mDocumentType == "ZAST") {
            mDocumentType = "Asset"
        }
        if (plantNo == null) {
            plantNo = ""
        }
        // Only this exact plant number is replaced by a fixed display name. Any other plant number
        // is shown in its cleaned form.
        if (plantNo == "1100")
            plantNo = "Harbor Estates Co."

        // getOrNull returns null for an index past the end, so these rows show blank text instead
        // of throwing.
        val mHaderNote =
            prItem?.listOfPRItems?.getOrNull(materialTiemPotition)?.headerText
        tv_heater_note.text = mHaderNote

        tv_doc_type.text = mDocumentType

        val mGroup =
            prItem?.listOfPRItems?.getOrNull(materialTiemPotition)?.materialGroup
        tv_material_group.text = mGroup

        val mOrg =
            prItem?.listOfPRItems?.getOrNull(materialTiemPotition)?.purOrg
        tv_pr_organization.text = mOrg

        val mQty =
            prItem?.listOfPRItems?.getOrNull(materialTiemPotition)?.quantity
        tv_quantity.text = mQty

        // Item category and account assignment category are read from the PR itself, not from the
        // selected entry.
        tv_item_category.text = prItem?.itemCategory

        tv_plant_no.text = plantNo

        val mUnite =
            prItem?.listOfPRItems?.getOrNull(materialTiemPotition)?.unit
        tv_uom.text = mUnite

        tv_ac_assignment_category.text = prItem?.acctAssignCategory

        val mShort =
            prItem?.listOfPRItems?.getOrNull(materialTiemPotition)?.shortText
        tv_short_text.text = mShort

        val mGl =
            prItem?.listOfPRItems?.getOrNull(materialTiemPotition)?.GLAccount
        tv_gl_acc.text = mGl

        val mCost =
            prItem?.listOfPRItems?.getOrNull(materialTiemPotition)?.costCentre
        tv_cost_center_and_gl_acc.text = mCost

        var status2: String? = null
        var status3: String? = null
        var status4: String? = null
        var status5: String? = null

        if (prItem != null) {

            status2 = prItem.status2
            status3 = prItem.status3
            status4 = prItem.status4
            status5 = prItem.status5
        }



        // The label first checks all three statuses for CURRENT APPROVER, then for REJECTED, then
        // for RELEASED, ignoring case. A null status never matches, because String?.equals with a
        // non-null argument is false for null. Example: status2 RELEASED and status3 current
        // approver give Pending, since the approver check runs first. When nothing matches,
        // tv_status keeps the status passed in from the row.
        if (status2.equals(
                "CURRENT APPROVER",
                ignoreCase = true
            ) || status3.equals("CURRENT APPROVER", ignoreCase = true) ||
            status4.equals(
                "CURRENT APPROVER",
                ignoreCase = true
            )
        ) {
            tv_status.text = "Pending"
            tv_status.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_orange
                )
            )
            view_status.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_orange
                    )
                )
        } else if (status2.equals(
                "REJECTED",
                ignoreCase = true
            ) || status3.equals("REJECTED", ignoreCase = true) ||
            status4.equals(
                "REJECTED",
                ignoreCase = true
            )
        ) {
            tv_status.text = "REJECTED"
            tv_status.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_red_2
                )
            )
            view_status.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_red_2
                    )
                )
        } else if (status2.equals(
                "RELEASED",
                ignoreCase = true
            ) || status3.equals("RELEASED", ignoreCase = true) ||
            status4.equals(
                "RELEASED",
                ignoreCase = true
            )
        ) {
            tv_status.text = "APPROVED"
            tv_status.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_green
                )
            )
            view_status.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_green
                    )
                )
        }

        // The timeline compares with exact case and checks status2, then status3, then status4;
        // the first pending or rejected one decides the layout. status2 drives the finance step,
        // status3 the line manager step and status4 the procurement manager step. Earlier steps
        // show blue with their icons. A pending step and the steps after it get outlined circles
        // and hint-coloured bars, and a rejected step gets a red circle and its cross icon. In
        // both status4 cases, the procurement manager bar stays blue.
        if (status2 == "CURRENT APPROVER") {
            rl_circle_created.setBackgroundResource(R.drawable.circle_blue)
            iv_created.visibility = View.VISIBLE
            view_bg_created.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_blue
                )
            )
            rl_circle_finance.setBackgroundResource(R.drawable.circle_with_boundry)
            iv_finance.visibility = View.GONE
            view_bg_finance.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.hintColor
                )
            )
            rl_circle_line_manager.setBackgroundResource(R.drawable.circle_with_boundry)
            iv_line_manager.visibility = View.GONE
            view_bg_line_manager.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.hintColor
                )
            )
            rl_circle_pr_manager.setBackgroundResource(R.drawable.circle_with_boundry)
            iv_pr_manager.visibility = View.GONE
            view_bg_pr_manager.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.hintColor
                )
            )


        } else if (status2 == "REJECTED") {

            rl_circle_created.setBackgroundResource(R.drawable.circle_blue)
            iv_created.visibility = View.VISIBLE
            view_bg_created.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_blue
                )
            )

            rl_circle_finance.setBackgroundResource(R.drawable.circle_red)
            iv_finance.visibility = View.GONE
            iv_finance_c.visibility = View.VISIBLE
            tv_finance.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_red_2
                )
            )
            view_bg_finance.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.hintColor
                )
            )
            rl_circle_line_manager.setBackgroundResource(R.drawable.circle_with_boundry)
            iv_line_manager.visibility = View.GONE
            view_bg_line_manager.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.hintColor
                )
            )
            rl_circle_pr_manager.setBackgroundResource(R.drawable.circle_with_boundry)
            iv_pr_manager.visibility = View.GONE
            view_bg_pr_manager.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.hintColor
                )
            )

        } else if (status3 == "CURRENT APPROVER") {

            rl_circle_created.setBackgroundResource(R.drawable.circle_blue)
            iv_created.visibility = View.VISIBLE
            view_bg_created.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_blue
                )
            )
            rl_circle_finance.setBackgroundResource(R.drawable.circle_blue)
            iv_finance.visibility = View.VISIBLE
            view_bg_finance.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_blue
                )
            )
            rl_circle_line_manager.setBackgroundResource(R.drawable.circle_with_boundry)
            iv_line_manager.visibility = View.GONE
            view_bg_line_manager.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.hintColor
                )
            )
            rl_circle_pr_manager.setBackgroundResource(R.drawable.circle_with_boundry)
            iv_pr_manager.visibility = View.GONE
            view_bg_pr_manager.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.hintColor
                )
            )


        } else if (status3 == "REJECTED") {

            // Example: status2 RELEASED and status3 REJECTED. The label above reads REJECTED, and
            // here the created and finance steps turn blue while the line manager circle turns
            // red.
            rl_circle_created.setBackgroundResource(R.drawable.circle_blue)
            iv_created.visibility = View.VISIBLE
            view_bg_created.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_blue
                )
            )
            rl_circle_finance.setBackgroundResource(R.drawable.circle_blue)
            iv_finance.visibility = View.VISIBLE
            view_bg_finance.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_blue
                )
            )

            rl_circle_line_manager.setBackgroundResource(R.drawable.circle_red)
            iv_line_manager.visibility = View.GONE
            iv_line_manager_c.visibility = View.VISIBLE
            tv_line_manager.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_red_2
                )
            )
            view_bg_line_manager.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.hintColor
                )
            )
            rl_circle_pr_manager.setBackgroundResource(R.drawable.circle_with_boundry)
            iv_pr_manager.visibility = View.GONE
            view_bg_pr_manager.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.hintColor
                )
            )
        } else if (status4 == "CURRENT APPROVER") {

            rl_circle_created.setBackgroundResource(R.drawable.circle_blue)
            iv_created.visibility = View.VISIBLE
            view_bg_created.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_blue
                )
            )
            rl_circle_finance.setBackgroundResource(R.drawable.circle_blue)
            iv_finance.visibility = View.VISIBLE
            view_bg_finance.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_blue
                )
            )
            rl_circle_line_manager.setBackgroundResource(R.drawable.circle_blue)
            iv_line_manager.visibility = View.VISIBLE
            view_bg_line_manager.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_blue
                )
            )
            rl_circle_pr_manager.setBackgroundResource(R.drawable.circle_with_boundry)
            iv_pr_manager.visibility = View.GONE
            view_bg_pr_manager.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_blue
                )
            )


        } else if (status4 == "REJECTED") {

            rl_circle_created.setBackgroundResource(R.drawable.circle_blue)
            iv_created.visibility = View.VISIBLE
            view_bg_created.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_blue
                )
            )
            rl_circle_finance.setBackgroundResource(R.drawable.circle_blue)
            iv_finance.visibility = View.VISIBLE
            view_bg_finance.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_blue
                )
            )
            rl_circle_line_manager.setBackgroundResource(R.drawable.circle_blue)
            iv_line_manager.visibility = View.VISIBLE
            view_bg_line_manager.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_blue
                )
            )
            rl_circle_pr_manager.setBackgroundResource(R.drawable.circle_red)
            iv_pr_manager.visibility = View.GONE
            iv_pr_manager_c.visibility = View.VISIBLE
            tv_procurement_manager.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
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

            // Reached when none of status2 to status4 is exactly CURRENT APPROVER or REJECTED,
            // including when all are null. Every step then shows blue with its icon.
            rl_circle_created.setBackgroundResource(R.drawable.circle_blue)
            iv_created.visibility = View.VISIBLE
            view_bg_created.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_blue
                )
            )

            rl_circle_finance.setBackgroundResource(R.drawable.circle_blue)
            iv_finance.visibility = View.VISIBLE
            view_bg_finance.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_blue
                )
            )


            rl_circle_line_manager.setBackgroundResource(R.drawable.circle_blue)
            iv_line_manager.visibility = View.VISIBLE
            view_bg_line_manager.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_blue
                )
            )

            rl_circle_pr_manager.setBackgroundResource(R.drawable.circle_blue)
            iv_pr_manager.visibility = View.VISIBLE
            view_bg_pr_manager.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_blue
                )
            )
        }

        // Both buttons clear isShowingDetailsPopup. Because setCancelable(false) below stops back
        // presses and outside taps from closing the dialog, these buttons are the only paths here
        // that reset the flag once the dialog is open.
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
            isShowingDetailsPopup = false
        }

        rl_add_atch_button.setOnClickListener {
            dialog.dismiss()
            isShowingDetailsPopup = false

            val intent = Intent(requireActivity(), UploadingPRAttachments::class.java)
            intent.putExtra("prNumber", prNumber)
            intent.putExtra("from", "PR")
            intent.putExtra("postingYear", "")
            startActivity(intent)
        }

        dialog.setCancelable(false)
        // The transparent window background means only the layout's own drawing is visible around
        // the content.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog!!.window!!.attributes.windowAnimations =
            R.style.DilaogItem

        // Example: on a 1080 by 2400 pixel screen, the dialog is 972 by 1920 pixels.
        val displayMetrics = resources.displayMetrics
        val width = (displayMetrics.widthPixels * 0.90).toInt()
        val height = (displayMetrics.heightPixels * 0.80).toInt()
        dialog.window!!.setLayout(width, height)

        dialog.show()
    }

    // once an error dialog was shown, later ones from this screen are not shown
    private var detailsClick = false


    /**
     * Shows a non-cancelable message dialog. For an expired session, OK clears the task and opens
     * LoginScreen. The dialog appears only if detailsClick is false and the shared
     * ConstantValues.isDialogVisible flag, which every button here resets, is false. detailsClick
     * is set true at the end of every call, even when nothing was shown, so after the first call
     * this fragment shows no further dialog from here.
     */
    private fun showLoginErrorDialog(errorMessage: String, isSessionExpired: Boolean) {

        if (activity != null) {
            val dialog = Dialog(requireActivity())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.custome_login_error_dialog)

            val tv_error_text: TextView = dialog.findViewById(R.id.tv_error_text)
            val tv_button_text: TextView = dialog.findViewById(R.id.tv_button_text)

            val rl_mc_create_button_: RelativeLayout = dialog.findViewById(R.id.rl_mc_create_button_)
            val rl_cancel_bt_dialog: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)



            tv_error_text.text = errorMessage
            tv_button_text.text = "OK"


            rl_mc_create_button_.setOnClickListener {
                if (isSessionExpired) {

                    dialog.dismiss()
                    ConstantValues.isDialogVisible = false
                    // clearStack replaces the intent's flags with NEW_TASK and CLEAR_TASK, so the
                    // login screen starts as the only activity. finish then closes this activity
                    // as well.
                    val sendIntent = Intent(requireActivity(), LoginScreen::class.java)
                    sendIntent.clearStack()
                    requireActivity().startActivity(sendIntent)
                    requireActivity().finish()
                } else {
                    dialog.dismiss()
                    ConstantValues.isDialogVisible = false
                }

            }

            rl_cancel_bt_dialog.setOnClickListener {
                dialog.dismiss()
                detailsClick = true
                ConstantValues.isDialogVisible = false
            }

            dialog.setCancelable(false)

            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.window!!.attributes.windowAnimations =
                R.style.DialogAnimationTooDouen

            if (!detailsClick && !ConstantValues.isDialogVisible) {
                dialog.show()
                ConstantValues.isDialogVisible = true
            }

            detailsClick = true
        }
    }

    /**
     * this method make search in the list
     */


    private var searchWatcher: TextWatcher? = null

    /**
     * Removing the previous watcher first keeps one watcher on the shared field, so only the
     * newest adapter filters. Without this, each settingAdapter call would add another watcher
     * that holds an older adapter.
     */
    private fun search(prHistoryAdapter: PRHistoryAdapter?) {

        // filter the history list while the user types
        searchWatcher?.let { et_search_name.removeTextChangedListener(it) }
        searchWatcher =
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every change passes the whole current text to the adapter's filter. With a
                    // null adapter, nothing happens.
                    prHistoryAdapter?.filter?.filter(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
        et_search_name.addTextChangedListener(searchWatcher)
    }

    // starts the target activity as the only one in a new task
    fun Intent.clearStack() {
        // setFlags overwrites any flags set on the intent earlier, unlike addFlags.
        setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }


    /**
     * Requests the attachment list for one PR and opens the details dialog when the answer carries
     * StatusCode. Codes 200 and 201 are parsed into result.d.results. Any other code gives an
     * empty list, which hides the attachment section. A response without StatusCode, or a network
     * error, opens no dialog and clears isShowingDetailsPopup.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun fetchPOAttachment(
        date: String?,
        time: String?,
        status: String?,
        proNumber: String,
        result: PRListModel.Result,
        materialTiemPotition: Int
    ) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_history.isRefreshing = true

            // url of api
            val url: String = APIURLS.PRAttachments


            /*
             *
             *
             * pass url to receive data from service according the api specifications
             *           together with session and csrftoken
             * */
            val responseListener = Response.Listener<JSONObject> { response: JSONObject? ->

                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE

                swipe_container_pr_history.isRefreshing = false
                // Cleared first, so any path that opens no dialog leaves taps working. It is set
                // again just before the dialog opens.
                isShowingDetailsPopup = false
                var resultAttchmentList: MutableList<POAttachmentsModel.Results>? = null

                if (response != null &&
                    response.toString().contains("StatusCode")
                ) {

                    val jsonObject: JSONObject = JSONObject(response.toString())
                    val o = jsonObject.get("StatusCode")

                    if (o != null) {

                        if (o == 200 || o == 201) {
                            val base: POAttachmentsModel.Base? =
                                Gson().fromJson(
                                    response.toString(),
                                    POAttachmentsModel.Base::class.java
                                )
                            // A missing d leaves the list null, which keeps the attachment section
                            // visible but empty.
                            if (base?.result?.d != null)
                                resultAttchmentList = base.result?.d?.results

                        } else {
                            // An empty list, unlike null, makes showDetailsDialog hide the
                            // attachment section.
                            resultAttchmentList = ArrayList()
                        }

                        isShowingDetailsPopup = true
                        showDetailsDialog(
                            result,
                            materialTiemPotition,
                            date,
                            time,
                            status,
                            resultAttchmentList
                        )
                    }
                }
            }

            val errorListener = Response.ErrorListener { error: VolleyError? ->

                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE

                swipe_container_pr_history.isRefreshing = false


                isShowingDetailsPopup = false
            }

            val PRApproverHistoryAttach = object : JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                responseListener,
                errorListener
            ) {
                // the attachments are requested for the selected PR number
                override fun getUrl(): String {
                    // The PR number is appended to the base URL each time Volley reads the URL.
                    // proNumber is captured from the call.
                    return super.getUrl() + proNumber
                }

                // session and csrf token are sent with the request
                override fun getHeaders(): MutableMap<String, String> {
                    val headers = HashMap<String, String>()
                    headers[ConstantValues.sessionId] = sessionID
                    headers[ConstantValues.csrfToken] = TOKEN
                    return headers
                }
            }

            PRApproverHistoryAttach.setRetryPolicy(
                DefaultRetryPolicy(
                    100000, 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )

            // requireContext throws when the fragment is detached. The catch prints the exception
            // and nothing is queued.
            AppSingleton.getInstance(requireContext())?.addToRequestQueue(PRApproverHistoryAttach)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
