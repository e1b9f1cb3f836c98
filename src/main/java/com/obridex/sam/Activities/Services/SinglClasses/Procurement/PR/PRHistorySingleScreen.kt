/*
 * Shows a paged list of purchase requisitions, either the user's own or the ones they approved,
 * and opens a details popup for a tapped row. Every Volley POST carries the session id and CSRF
 * token that onCreate reads from the app's account. List pages flow from gettingPRHistory into the
 * shared resultList and PRHistoryAdapter. The paging counters and the isLastPage, isFirstLoad and
 * isFromOnRefreh flags coordinate the first load, pull-to-refresh and scroll loading. A tapped row
 * starts the chain fetchPOAttachment, then getAvailableBudget, then showDetailsDialog, and
 * isShowingDetailsPopup ignores further taps until the dialog closes or the attachment request
 * fails.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR

import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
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
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.Procurement.UploadingPRAttachments
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.AttachedFilsListAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseRequest.PRHistoryAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseRequest.SubItemsDetailsListAdapter
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.PaginationListener
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Helpers.WrapContentLinearLayoutManager
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Interfaces.CustomListItemClickPRHistory
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel
import com.obridex.sam.Models.Services.Procurement.PR.BudgetAvailableCostCenterModel
import com.obridex.sam.Models.Services.Procurement.PR.PRListModel
import com.obridex.sam.R
import com.obridex.sam.Screens.LoginScreen
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.util.Locale

import org.json.JSONObject

/**
 * Drawer-based activity that also acts as the refresh listener of swipe_container_pr_history, so
 * onRefresh below runs on every pull gesture.
 */
class PRHistorySingleScreen : BaseActivityForDrawer(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * True only when the screen was opened with the fromNF extra. In that case the back arrow and
     * the home button restart HomePageSingle on a cleared task instead of only finishing this
     * screen.
     */
    private var backStack = false
    /**
     * Chooses both the endpoint and which paging counters are sent. Only the exact value approver
     * selects the approver path. Any other extra takes the creator path, including a missing one,
     * which toString turns into the text null.
     */
    var approverOrCreator = "creator"
    /**
     * Filled in onCreate from the first account of the app's account type and sent as a header on
     * every request. Without such an account, this field and TOKEN are never assigned.
     */
    lateinit var sessionID: String
    lateinit var TOKEN: String
    /**
     * Backing list handed to a newly built PRHistoryAdapter. It is cleared on the first load and
     * on refresh, and grows through addAll only while it holds fewer than five items.
     */
    lateinit var resultList: MutableList<PRListModel.Result>
    lateinit var prHistoryAdapter: PRHistoryAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Creator paging window, sent as PageFrom and PageTo. Responses only move pageFrom, for
     * example 0 to 5 to 10, while pageTo stays 5 until onRefresh resets both. A pageFrom of 1 is a
     * temporary value used to repeat an empty first page.
     */
    var pageFrom = 0
    var pageTo = 5
    /**
     * Approver paging window. It starts at 1..5, and both ends move by five after each non-empty
     * page: 1..5, then 6..10, then 11..15.
     */
    var pageFromApprover = 1
    var pageToApprover = 5
    /**
     * Reported to PaginationListener. It is set true when a scroll fetch starts and set false
     * again by a non-empty page or a network error, so an empty page stops scroll loading until
     * the next refresh.
     */
    var isLastPage = false
    /**
     * Stays false until the pagination listener fires for the first time. While it is false,
     * gettingPRHistory shows the full-screen spinner and the refresh indicator.
     */
    var isFirstLoad = false
    /**
     * Reported to PaginationListener. Nothing in this class sets it true; onRefresh resets it to
     * false.
     */
    var isLoading = false
    /**
     * Gate for the local showLoginErrorDialog. Every call of that method sets it true, and nothing
     * in this class sets it back to false.
     */
    private var detailsClick: Boolean = false
    /**
     * Set on a row tap. It is cleared when a details dialog button closes the dialog, when the row
     * has no item or PR number, or when the attachment request fails. Taps made while it is set
     * are ignored.
     */
    var isShowingDetailsPopup = false
    /**
     * Set by onRefresh so that the next successful list response clears resultList again before
     * appending. That response then resets it.
     */
    var isFromOnRefreh = false


    /**
     * Puts the list layout into the drawer, reads the intent extras and account credentials, sets
     * up the list, header and bottom-bar handlers, and starts the first load through
     * swipListLoader. The credentials must be read before swipListLoader, because its posted load
     * passes sessionID and TOKEN.
     */
    @SuppressLint("WrongConstant", "SetTextI18n", "UseCompatLoadingForColorStateLists")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView: View =
            inflater.inflate(R.layout.activity_prhistory_screen, null, false)
        //Change Language
        Locale.setDefault(Locale.ENGLISH)

        // Adds the screen as child 0 of the DrawerLayout, which treats its first child as the main
        // content beneath the sliding panel.
        val drawer = findViewById<DrawerLayout>(R.id.drawerLayout)
        drawer.addView(contentView, 0)
        sharedPreferences =
            getSharedPreferences(Prefs.PREF_NAME, MODE_PRIVATE)
        // Tablets are locked to sensor-driven landscape and phones to portrait.
        if (ConstantFunctions.isTablet(this)) requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        val dd = intent
        approverOrCreator = dd?.getStringExtra("for").toString()
        // fromNF marks a screen opened with a title extra and a special back behaviour.
        val backStackk = dd.getBooleanExtra("fromNF", false)
        if (backStackk) {
            // The title extra is reduced to its digits, so a title such as "PR 42 approved"
            // becomes "42". settingAdapter later types these digits into the search box to
            // pre-filter the list.
            title = dd.getStringExtra("title").toString()
            title = title.replace("[^0-9]".toRegex(), "")
            backStack = true
        }

        val accountManager = AccountManager.get(applicationContext)
        try {
            // Uses the first account of this app's type. With no account, accounts[0] throws, the
            // empty catch swallows the exception, and the lateinit credentials stay unset.
            val accounts: Array<Account> = accountManager.getAccountsByType("com.obridex.sam")
            val account: Account = accounts[0]
            sessionID = accountManager.getUserData(account, ConstantValues.sessionId)
            TOKEN = accountManager.getUserData(account, ConstantValues.csrfToken)
        } catch (e: Exception) {
        }

        resultList = ArrayList()
        // The layout manager is kept in a field because the PaginationListener below needs the
        // same instance to track scroll position.
        linearLayoutManager = WrapContentLinearLayoutManager(
            this@PRHistorySingleScreen,
            RecyclerView.VERTICAL,
            false
        )
        findViewById<RecyclerView>(R.id.rc_proc_pr_history).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.rc_proc_pr_history).itemAnimator = null

        onBackArrowClick()
        // Registers refresh handling and posts the first page load. The header, QR logo and
        // bottom-bar handlers follow and do not depend on this order.
        swipListLoader()
        loadProfilePic()
        onQRLogoClick()
        onBottomMenuClick()

        ConstantFunctions.changeTopBottomColor(this@PRHistorySingleScreen)
        // Scroll loading. PaginationListener decides when to call loadMoreItems and checks
        // isLastPage and isLoading first. loadMoreItems shows the small bottom progress bar and
        // requests the next window.
        findViewById<RecyclerView>(R.id.rc_proc_pr_history).addOnScrollListener(object :
            PaginationListener(linearLayoutManager) {
            override fun loadMoreItems() {
                // The first trigger only sets isFirstLoad and the second one fetches; every later
                // trigger fetches. While isFirstLoad is true, gettingPRHistory skips the
                // full-screen spinner.
                if (isFirstLoad) {
                    // Blocks further triggers until a non-empty response or a failed request sets
                    // it back to false.
                    isLastPage = true
                    findViewById<ProgressBar>(R.id.load_more_prg_bar).visibility = View.VISIBLE
                    gettingPRHistory(sessionID, TOKEN)

                }
                isFirstLoad = true
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }


        })


    }

    /**
     * With backStack, HomePageSingle is started with CLEAR_TOP and CLEAR_TASK so the task is
     * rebuilt around it. Otherwise the screen simply finishes.
     */
    private fun onBackArrowClick() {
        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener {
            if (backStack) {
                startActivity(Intent(this, HomePageSingle::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                finish()
            } else {
                finish()
            }
        }
    }

    /**
     * Does nothing while the load-more bar is visible. The first load is posted to the
     * SwipeRefreshLayout, so it runs on the UI thread after the current pass. That posted load
     * turns the indicator on, hides the empty-state view, clears resultList and requests the
     * current window.
     */
    private fun swipListLoader() {
        if (findViewById<ProgressBar>(R.id.load_more_prg_bar).visibility != View.VISIBLE) {
            try {
                findViewById<SwipeRefreshLayout>(
                    R.id.swipe_container_pr_history
                ).setOnRefreshListener(this)
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history).setColorSchemeResources(
                    R.color.home_red_2,
                    R.color.home_orange,
                    R.color.home_green,
                    R.color.home_blue
                )
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history).post {
                    findViewById<SwipeRefreshLayout>(
                        R.id.swipe_container_pr_history
                    ).isRefreshing = true
                    findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.GONE
                    resultList.clear()
                    gettingPRHistory(sessionID, TOKEN)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Ignored while a scroll fetch shows the load-more bar. It resets both windows to their first
     * values (creator 0..5, approver 1..5) and every paging flag. After that, the next scroll
     * trigger again only sets isFirstLoad instead of fetching.
     */
    override fun onRefresh() {
        if (findViewById<ProgressBar>(R.id.load_more_prg_bar).visibility != View.VISIBLE) {
            pageFrom = 0
            pageTo = 5
            pageFromApprover = 1
            pageToApprover = 5
            isFirstLoad = false
            isLastPage = false
            isLoading = false
            // The list is cleared here and, through this flag, once more when the response
            // arrives. Rows added between those two points are therefore dropped.
            isFromOnRefreh = true
            resultList.clear()
            gettingPRHistory(sessionID, TOKEN)
        }


    }

    //Get Purchase Requisition history
    private fun gettingPRHistory(sessionID: String, TOKEN: String) {

        // Sends one POST for the current paging window and merges the returned page into the list.
        // The parameters shadow the fields of the same name, and every caller passes those same
        // fields.
        try {
            // Only a load made before the first scroll trigger shows the full-screen spinner, dim
            // background and refresh indicator. Scroll loads rely on the load-more bar that
            // loadMoreItems turns on.
            if (!isFirstLoad) {
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
                findViewById<SwipeRefreshLayout>(
                    R.id.swipe_container_pr_history
                ).isRefreshing = true
            }

            // The creator list and the approved-history list come from different endpoints; the
            // request format is the same apart from the paging values.
            var url = APIURLS.ListOfPR
            if (approverOrCreator == "approver") {
                url = APIURLS.PRApprovedHistory


            }
            // Volley delivers both listeners on the main thread, so views are changed directly
            // inside them.
            val objReq: JsonObjectRequest = object : JsonObjectRequest(
                Request.Method.POST, url, null as JSONObject?,
                Response.Listener { response ->
                    if (isFromOnRefreh)
                        resultList.clear()
                    isFromOnRefreh = false
                    // Every successful response first hides all progress views and the empty-state
                    // view and calls enableDisableViewGroup on rl_main with true. The empty state
                    // comes back below only when the merged list is empty or the server reports no
                    // records.
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_data_not_found).visibility =
                        View.GONE
                    findViewById<SwipeRefreshLayout>(
                        R.id.swipe_container_pr_history
                    ).isRefreshing = false
                    findViewById<ProgressBar>(R.id.load_more_prg_bar).visibility = View.GONE
                    ConstantFunctions.enableDisableViewGroup(
                        findViewById<ViewGroup>(R.id.rl_main),
                        true
                    )

                    var prList: List<PRListModel.Result>? = null
                    if (response != null) {
                        // Only bodies whose text contains StatusCode are handled. Such a body
                        // without Timestamp is treated as an expired session. A body without
                        // StatusCode changes nothing beyond the reset above.
                        if (response.toString().contains("StatusCode")) {
                            val obj = JSONObject(response.toString())
                            if (obj.toString().contains("Timestamp")) {
                                val ErrorMessage = obj["ErrorMessage"]
                                val StatusCode = obj["StatusCode"]
                                val Result = obj["Result"]

                                // JSONObject.get returns Any, so this compares against a boxed
                                // integer. A code sent as the text "200" would not match and would
                                // take the error branch.
                                if (StatusCode == 200) {

                                    val base =
                                        Gson().fromJson(
                                            response.toString(),
                                            PRListModel.Base::class.java
                                        )
                                    if (base != null) {
                                        prList = base.result
                                    }
                                    if (prList != null) {

                                        // Empty page. When pageFrom is 0, the request is repeated
                                        // once with pageFrom 1; a second empty page requests
                                        // nothing more and leaves isLastPage as it was. The check
                                        // reads pageFrom even on the approver path, so an empty
                                        // approver page is also requested once more with the same
                                        // approver window.
                                        if (prList.isEmpty()) {
                                            if (pageFrom == 0) {
                                                pageFrom = 1
                                                gettingPRHistory(sessionID, TOKEN)

                                            }
                                        } else {
                                            // Non-empty page. The approver window moves by five.
                                            // On the creator path, pageFrom first drops from the
                                            // retry value 1 back to 0 and then moves by five, so
                                            // both 0 and 1 lead to 5.
                                            if (approverOrCreator == "approver") {
                                                pageFromApprover += 5
                                                pageToApprover += 5
                                            } else {
                                                if (pageFrom == 1) {
                                                    pageFrom = 0

                                                }
                                                pageFrom += 5
                                            }

                                            isLastPage = false
                                        }



                                        // Merge step. While resultList holds fewer than five
                                        // items, the page is appended to it and a new adapter is
                                        // built; from five items on, rows go to the existing
                                        // adapter through addItems. For example, a first page of 5
                                        // rows builds the adapter and the next page goes to
                                        // addItems. A first page of 3 rows means the next page is
                                        // also appended and the adapter rebuilt.
                                        if (resultList.size >= 5) {
                                            prHistoryAdapter.addItems(prList)

                                        } else {
                                            resultList.addAll(prList)
                                            settingAdapter(resultList)

                                        }
                                        // The empty-state view follows the size of resultList
                                        // after the merge.
                                        if (resultList.isEmpty()) {
                                            findViewById<LinearLayout>(R.id.ll_data_not_found).visibility =
                                                View.VISIBLE
                                        } else {
                                            findViewById<LinearLayout>(R.id.ll_data_not_found).visibility =
                                                View.GONE
                                        }
                                    }


                                } else if (StatusCode == 401) {
                                    // 401 is treated as an expired login and handled by the shared
                                    // session-expired dialog.
                                    ConstantFunctions.showLoginSessionExpiredDialog(this@PRHistorySingleScreen)
                                } else {


                                    // Other codes. A null or JSON-null Result shows the top-level
                                    // ErrorMessage. Otherwise the nested error message is read:
                                    // text containing "No Records Found" only shows the
                                    // empty-state view, and any other text is shown in a dialog. A
                                    // missing message leads to the local dialog that sends the
                                    // user to login.
                                    if (Result == null || Result == JSONObject.NULL) {

                                        ConstantFunctions.showLoginErrorDialog(
                                            ErrorMessage.toString(),
                                            this@PRHistorySingleScreen
                                        )
                                    } else {
                                        val errorData =
                                            Gson().fromJson(
                                                response.toString(),
                                                ErrorModel.Base::class.java
                                            )

                                        val errorMessage =
                                            errorData?.result?.error?.message?.value
                                        if (errorMessage != null) {
                                            if (errorMessage.contains("No Records Found")) {
                                                findViewById<LinearLayout>(R.id.ll_data_not_found).visibility =
                                                    View.VISIBLE
                                            } else {
                                                ConstantFunctions.showLoginErrorDialog(
                                                    errorMessage,
                                                    this@PRHistorySingleScreen
                                                )
                                            }

                                        } else {
                                            showLoginErrorDialog(
                                                "Session has been expired please login again",
                                                true
                                            )
                                        }


                                    }
                                }

                            } else {
                                // A StatusCode body without Timestamp also sends the user back to
                                // login.
                                showLoginErrorDialog("Session has been expired please login again", true)
                            }
                        }
                    }
                },
                Response.ErrorListener {
                    // Network or parse failure. All progress views are hidden and isLastPage is
                    // cleared so a later scroll can try again. No message is shown and the list
                    // keeps its rows.
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    findViewById<SwipeRefreshLayout>(
                        R.id.swipe_container_pr_history
                    ).isRefreshing = false
                    findViewById<ProgressBar>(R.id.load_more_prg_bar).visibility = View.GONE
                    isLastPage = false
                }
            ) {
                // Every request in this class carries the same two headers, the session id and
                // CSRF token read in onCreate.
                override fun getHeaders(): MutableMap<String, String> {
                    val headers = HashMap<String, String>()
                    headers[ConstantValues.sessionId] = sessionID
                    headers[ConstantValues.csrfToken] = TOKEN
                    return headers
                }

                // Paging window depends on whether the list is the creator's or the approver's
                override fun getBody(): ByteArray {
                    val body = JSONObject()
                    if (approverOrCreator == "approver") {
                        body.put("PageFrom", pageFromApprover)
                        body.put("PageTo", pageToApprover)
                    } else {
                        body.put("PageFrom", pageFrom)
                        body.put("PageTo", pageTo)
                    }
                    // Volley calls getBody when it sends the request, so the counters are read at
                    // that moment, not when the request object is built.
                    return body.toString().toByteArray()
                }
            }
            // The timeout is 100000 ms with zero retries, so a failed request reaches the error
            // listener after a single attempt.
            objReq.retryPolicy = DefaultRetryPolicy(
                100000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(this@PRHistorySingleScreen)!!.addToRequestQueue(objReq)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new PRHistoryAdapter over the list, wires the row-tap handler, attaches the adapter
     * and rebinds the search box to it. The MutableList cast holds for the ArrayList resultList
     * that the only caller passes.
     */
    private fun settingAdapter(prList: List<PRListModel.Result>) {

        try {
            prHistoryAdapter = PRHistoryAdapter(
                this,
                prList as MutableList<PRListModel.Result>,
                object : CustomListItemClickPRHistory {
                    override fun onSingleItemClick(
                        view: View,
                        position: Int,
                        prFilterList: List<PRListModel.Result?>,
                        materialItemPosition: Int
                    ) {

                        // position indexes prFilterList as passed by the adapter, not resultList.
                        // Status and date come from that entry.
                        val status = prFilterList[position]?.status.toString()

                        val progress = prFilterList[position]?.progress.toString()
                        val prDate = prFilterList[position]?.date.toString()
                        // The integer in the row's tv_selected text becomes materialItemPosition
                        // further down the chain. It picks the entry of listOfPRItems that the
                        // dialog and the budget request use. Non-numeric text here makes toInt
                        // throw.
                        val prTime =
                            view.findViewById<TextView>(R.id.tv_selected).text.toString()
                                .toInt()
                        // Only one details chain may run at a time; the flag stays set until the
                        // dialog or a failed attachment request releases it.
                        if (!isShowingDetailsPopup) {
                            isShowingDetailsPopup = true
                            val PRNumber = prFilterList[position]?.PRNumber
                            val prItem = prFilterList[position]
                            // A null item or PR number releases the tap lock at once, because no
                            // request chain starts. Otherwise the arguments go in parameter order:
                            // the literal "00:00 S" fills prTime, which the dialog shows in
                            // tvTime, and the tv_selected number fills materialItemPosition.
                            if (prItem != null && PRNumber != null) {
                                fetchPOAttachment(
                                    prDate,
                                    "00:00 S",
                                    status,
                                    PRNumber,
                                    prItem,
                                    prTime
                                )
                            } else isShowingDetailsPopup = false


                        }

                    }

                    // Long presses are accepted and do nothing.
                    override fun onLongSingleItemClick(view: View, position: Int) {

                    }

                })
            findViewById<RecyclerView>(R.id.rc_proc_pr_history).adapter = prHistoryAdapter
            prHistoryAdapter.notifyDataSetChanged()
            // search is called after every new adapter so that the text watcher filters this
            // adapter and not one built earlier.
            search(prHistoryAdapter)
            // Setting the digits from the fromNF title fires the watcher that was just bound, so
            // the list opens already filtered by those digits.
            if (title.isNotEmpty() && title.length > 0) {
                findViewById<AppCompatEditText>(R.id.et_search_name).setText(title)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Fills a non-cancelable popup for one PR and for the entry at materialItemPosition in its
     * listOfPRItems. It shows an attachments strip, sub-items, amounts, readable labels and a
     * four-step approval timeline driven by status2 to status4.
     */
    @SuppressLint("SetTextI18n")
    private fun showDetailsDialog(
        prItem: PRListModel.Result,
        materialItemPosition: Int,
        prDate: String?,
        prTime: String?,
        status: String?,
        attachments: List<POAttachmentsModel.Results>?,
        availableBudget: String
    ) {
        val dialog = Dialog(this@PRHistorySingleScreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custome_layout_popup_pr_history_item)
        val tvCreatedBy = dialog.findViewById<TextView>(R.id.tv_created_by)
        val tvStatus = dialog.findViewById<TextView>(R.id.tv_status)
        val viewStatus = dialog.findViewById<View>(R.id.view_status)
        val tvDate = dialog.findViewById<TextView>(R.id.tv_date)
        val tvTime = dialog.findViewById<TextView>(R.id.tv_time)
        val tvPrNo = dialog.findViewById<TextView>(R.id.tv_pr_no)
        val tvPrice = dialog.findViewById<TextView>(R.id.tv_price)
        val tvShortText = dialog.findViewById<TextView>(R.id.tv_short_text)
        val tvHeaterNote = dialog.findViewById<TextView>(R.id.tv_heater_note)
        val tvDocType = dialog.findViewById<TextView>(R.id.tv_doc_type)
        val tvItemCategory = dialog.findViewById<TextView>(R.id.tv_item_category)
        val tvUom = dialog.findViewById<TextView>(R.id.tv_uom)
        val tvPlantNo = dialog.findViewById<TextView>(R.id.tv_plant_no)
        val tvCostCenterAndGlAcc = dialog.findViewById<TextView>(R.id.tv_cost_center_and_gl_acc)
        val tvGlAcc = dialog.findViewById<TextView>(R.id.tv_gl_acc)
        val tvPrOrganization = dialog.findViewById<TextView>(R.id.tv_pr_organization)
        val tvMaterialGroup = dialog.findViewById<TextView>(R.id.tv_material_group)
        val tvQuantity = dialog.findViewById<TextView>(R.id.tv_quantity)
        val tvQuantityUnitPrice = dialog.findViewById<TextView>(R.id.tv_quantity_unit_price)
        val tvAnnualBudge = dialog.findViewById<TextView>(R.id.tv_annual_budge)
        val llAnnualBudge = dialog.findViewById<LinearLayout>(R.id.ll_annual_budge)
        val tvFinance = dialog.findViewById<TextView>(R.id.tv_finance)
        val tvLineManager = dialog.findViewById<TextView>(R.id.tv_line_manager)
        val tvProcurementManager = dialog.findViewById<TextView>(R.id.tv_procurement_manager)
        val tvAcAssignmentCategory = dialog.findViewById<TextView>(R.id.tv_ac_assignment_category)
        val rlCancelBtDialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        val viewBgCreated = dialog.findViewById<View>(R.id.view_bg_created)
        val rlCircleCreated = dialog.findViewById<RelativeLayout>(R.id.rl_circle_created)
        val ivCreated = dialog.findViewById<ImageView>(R.id.iv_created)
        val viewBgFinance = dialog.findViewById<View>(R.id.view_bg_finance)
        val rlCircleFinance = dialog.findViewById<RelativeLayout>(R.id.rl_circle_finance)
        val llUnitPrice = dialog.findViewById<LinearLayout>(R.id.ll_unit_price)
        val ivFinance = dialog.findViewById<ImageView>(R.id.iv_finance)
        val ivFinanceC = dialog.findViewById<ImageView>(R.id.iv_finance_c)
        val viewBgLineManager = dialog.findViewById<View>(R.id.view_bg_line_manager)
        val rlCircleLineManager = dialog.findViewById<RelativeLayout>(R.id.rl_circle_line_manager)
        val ivLineManager = dialog.findViewById<ImageView>(R.id.iv_line_manager)
        val ivLineManagerC = dialog.findViewById<ImageView>(R.id.iv_line_manager_c)
        val viewBgPrManager = dialog.findViewById<View>(R.id.view_bg_pr_manager)
        val rlCirclePrManager = dialog.findViewById<RelativeLayout>(R.id.rl_circle_pr_manager)
        val ivPrManager = dialog.findViewById<ImageView>(R.id.iv_pr_manager)
        val ivPrManagerC = dialog.findViewById<ImageView>(R.id.iv_pr_manager_c)
        val llUom = dialog.findViewById<LinearLayout>(R.id.ll_uom)
        val llCs = dialog.findViewById<LinearLayout>(R.id.ll_cs)
        val llGlAc = dialog.findViewById<LinearLayout>(R.id.ll_gl_ac)
        val llQty = dialog.findViewById<LinearLayout>(R.id.ll_qty)
        val rlAddAtchButton = dialog.findViewById<RelativeLayout>(R.id.rl_add_atch_button)
        val rcSubMaterialItems = dialog.findViewById<RecyclerView>(R.id.rc_sub_material_items)
        val llAttachments = dialog.findViewById<LinearLayout>(R.id.ll_attachments)
        val rcAttachments = dialog.findViewById<RecyclerView>(R.id.rc_attachments)
        rcAttachments.layoutManager =
            LinearLayoutManager(this@PRHistorySingleScreen, RecyclerView.HORIZONTAL, false)
        // An empty list hides the attachments section. A null list keeps the section visible but
        // leaves the horizontal list without an adapter. Otherwise the click listener gets its own
        // mutable copy of the attachments.
        if (attachments != null && attachments.isEmpty()) {
            llAttachments.visibility = View.GONE
        } else {
            rcAttachments.adapter = if (attachments != null) {
                AttachedFilsListAdapter(this,
                    attachments, PRHistoryAttachmentClickListener(attachments.toMutableList(), this))
            } else {
                null
            }
        }

        val linearLayoutManager =
            LinearLayoutManager(this@PRHistorySingleScreen, RecyclerView.VERTICAL, false)
        // Sub-items appear only when materialItemPosition is inside listOfPRItems and both that
        // entry's sub-item results and its plant are present. In every other case the list gets no
        // adapter.
        val prItems = prItem.listOfPRItems
        if (prItems != null) {
            if (prItems.size > materialItemPosition) {
                rcSubMaterialItems.layoutManager = linearLayoutManager
                rcSubMaterialItems.adapter =
                    prItems[materialItemPosition]?.pRSubItemCollection?.results?.let { results ->
                        prItem.listOfPRItems?.get(materialItemPosition)?.plant?.let { plant ->
                            SubItemsDetailsListAdapter(this@PRHistorySingleScreen, plant, results)
                        }
                    }

            }
        }
        // A null or empty date leaves the date field blank; any other text goes through
        // parseDateToddMMMYYY.
        val strDate = prDate ?: ""
        var parseDate = ""
        if (strDate.isNotEmpty()) {
            parseDate = ConstantFunctions.parseDateToddMMMYYY(strDate)

        }
        // A non-empty budget is shown with the AED suffix, so "12500" becomes "12500 AED". Every
        // fallback in getAvailableBudget passes an empty string, which hides this row.
        if (availableBudget.isNotEmpty() && availableBudget.length > 0) {
            llAnnualBudge.visibility = View.VISIBLE
            tvAnnualBudge.text = "$availableBudget AED"
        } else {
            llAnnualBudge.visibility = View.GONE

        }
        // These stay empty, with currency AED, when materialItemPosition is outside listOfPRItems.
        // For example, totalPrice 300 with currency USD reads "300 USD", and with a blank currency
        // it reads "300 AED".
        var plantNumber = ""
        var price = ""
        var totalPrice = ""
        var currency = "AED"
        if (prItems != null) {
            if (prItems.size > materialItemPosition) {
                plantNumber = prItems[materialItemPosition]?.plant?.toString() ?: ""
                price = prItems[materialItemPosition]?.price?.toString() ?: ""
                totalPrice = prItems[materialItemPosition]?.totalPrice?.toString() ?: ""
                // A null or empty currency keeps the AED default.
                val cc = prItems[materialItemPosition]?.currency?.toString() ?: ""
                if (cc.isNotEmpty()) {
                    currency = cc
                }
            }
        }
        // Leading zeros are stripped for display only. The add-attachment button still passes the
        // unchanged prItem.PRNumber.
        var PRNumber = prItem.PRNumber
        PRNumber = if (PRNumber != null && PRNumber.length > 0) {
            ConstantFunctions.removeLeadingZeros(PRNumber)
        } else PRNumber
        // The plant number gets the same treatment, and an empty plant stays empty.
        plantNumber = if (plantNumber.isNotEmpty() && plantNumber.length > 0) {
            ConstantFunctions.removeLeadingZeros(plantNumber)
        } else ""

        tvStatus.text = status
        tvPrice.text = "$totalPrice $currency"
        tvQuantityUnitPrice.text = "$price $currency"
        tvPrNo.text = PRNumber
        tvDate.text = parseDate
        tvTime.text = prTime

        // Known document type codes are mapped to readable labels, and unknown codes are shown as
        // received. A ZSER item also hides the ll_uom, ll_cs, ll_gl_ac, ll_qty and unit price
        // rows.
        var reDocType = prItem.documentType ?: ""

        if (reDocType == "ZSER") {
            llUom.visibility = View.GONE
            llCs.visibility = View.GONE
            llGlAc.visibility = View.GONE
            llQty.visibility = View.GONE
            llUnitPrice.visibility = View.GONE

            reDocType = "Service"
        }
        if (reDocType == "ZSTD") {
            reDocType = "Consumption"
        }
        if (reDocType == "ZAST") {
            reDocType = "Asset"
        }
        var plant = plantNumber
        // Plant 1100 is shown as a fixed name; any other plant is shown as its number.
        if (plant == "1100") {
            plant = "Northwind Holdings"
        }
        // getOrNull leaves these fields blank instead of throwing when materialItemPosition is
        // outside listOfPRItems.
        tvCreatedBy.text = prItems?.getOrNull(materialItemPosition)?.processor
        tvHeaterNote.text = prItems?.getOrNull(materialItemPosition)?.headerText
        tvDocType.text = reDocType
        tvMaterialGroup.text = prItems?.getOrNull(materialItemPosition)?.materialGroup
        tvPrOrganization.text = prItems?.getOrNull(materialItemPosition)?.purOrg
        tvQuantity.text = prItems?.getOrNull(materialItemPosition)?.quantity
        tvItemCategory.text = prItem.itemCategory
        tvPlantNo.text = plant
        tvUom.text = prItems?.getOrNull(materialItemPosition)?.unit
        tvAcAssignmentCategory.text = prItem.acctAssignCategory
        tvShortText.text = prItems?.getOrNull(materialItemPosition)?.shortText
        tvGlAcc.text = prItems?.getOrNull(materialItemPosition)?.GLAccount
        tvCostCenterAndGlAcc.text = prItems?.getOrNull(materialItemPosition)?.costCentre





        val status2 = prItem.status2
        val status3 = prItem.status3
        val status4 = prItem.status4
        prItem.status5
        // Status label. All three statuses are checked case-insensitively for CURRENT APPROVER
        // first, then REJECTED, then RELEASED. So status2 "Released" with status3 "current
        // approver" shows Pending. With no match, the text passed in from the row stays and the
        // colours are not changed.
        if (status2.equals("CURRENT APPROVER", ignoreCase = true)
            || status3.equals("CURRENT APPROVER", ignoreCase = true)
            || status4.equals("CURRENT APPROVER", ignoreCase = true)
        ) {
            tvStatus.text = "Pending"
            tvStatus.setTextColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen, R.color.home_orange
                )
            )
            viewStatus.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@PRHistorySingleScreen, R.color.home_orange
                    )
                )
        } else if (status2.equals("REJECTED", ignoreCase = true)
            || status3.equals("REJECTED", ignoreCase = true)
            || status4.equals("REJECTED", ignoreCase = true)
        ) {
            tvStatus.text = "REJECTED"
            tvStatus.setTextColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen, R.color.home_red_2
                )
            )
            viewStatus.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@PRHistorySingleScreen,
                        R.color.home_red_2
                    )
                )
        } else if (status2.equals("RELEASED", ignoreCase = true)
            || status3.equals("RELEASED", ignoreCase = true)
            || status4.equals("RELEASED", ignoreCase = true)
        ) {
            tvStatus.text = "APPROVED"
            tvStatus.setTextColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen, R.color.home_green
                )
            )
            viewStatus.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@PRHistorySingleScreen,
                        R.color.home_green
                    )
                )
        }
        // Timeline. Exact, case-sensitive matches in the order status2, status3, status4 decide
        // how far the created, finance, line manager and procurement manager steps are filled
        // blue. CURRENT APPROVER fills only the steps before it. REJECTED also marks its own step
        // red with the cross icon. No match fills all four. Unlike the label check, "Rejected" in
        // mixed case falls through to the all-blue branch.
        if (status2 == "CURRENT APPROVER") {
            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility = View.VISIBLE
            viewBgCreated.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.home_blue
                )
            )
            rlCircleFinance.setBackgroundResource(R.drawable.circle_with_boundry)
            ivFinance.visibility = View.GONE
            viewBgFinance.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.hintColor
                )
            )
            rlCircleLineManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivLineManager.visibility = View.GONE
            viewBgLineManager.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.hintColor
                )
            )
            rlCirclePrManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivPrManager.visibility = View.GONE
            viewBgPrManager.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.hintColor
                )
            )
            // This is the only branch that makes the add-attachment button visible.
            rlAddAtchButton.visibility = View.VISIBLE
        } else if (status2 == "REJECTED") {

            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility = View.VISIBLE
            viewBgCreated.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.home_blue
                )
            )
            // status2 REJECTED marks the finance step red; only the created step stays filled.
            rlCircleFinance.setBackgroundResource(R.drawable.circle_red)
            ivFinance.visibility = View.GONE
            ivFinanceC.visibility = View.VISIBLE
            tvFinance.setTextColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.home_red_2
                )
            )
            viewBgFinance.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.hintColor
                )
            )
            rlCircleLineManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivLineManager.visibility = View.GONE
            viewBgLineManager.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.hintColor
                )
            )
            rlCirclePrManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivPrManager.visibility = View.GONE
            viewBgPrManager.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.hintColor
                )
            )
        } else if (status3 == "CURRENT APPROVER") {
            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility = View.VISIBLE
            viewBgCreated.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.home_blue
                )
            )
            // status3 CURRENT APPROVER means the created and finance steps are filled.
            rlCircleFinance.setBackgroundResource(R.drawable.circle_blue)
            ivFinance.visibility = View.VISIBLE
            viewBgFinance.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.home_blue
                )
            )
            rlCircleLineManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivLineManager.visibility = View.GONE
            viewBgLineManager.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.hintColor
                )
            )
            rlCirclePrManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivPrManager.visibility = View.GONE
            viewBgPrManager.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.hintColor
                )
            )
        } else if (status3 == "REJECTED") {
            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility = View.VISIBLE
            viewBgCreated.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.home_blue
                )
            )
            rlCircleFinance.setBackgroundResource(R.drawable.circle_blue)
            ivFinance.visibility = View.VISIBLE
            viewBgFinance.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.home_blue
                )
            )
            // status3 REJECTED marks the line manager step red after two filled steps.
            rlCircleLineManager.setBackgroundResource(R.drawable.circle_red)
            ivLineManager.visibility = View.GONE
            ivLineManagerC.visibility = View.VISIBLE
            tvLineManager.setTextColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.home_red_2
                )
            )
            viewBgLineManager.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.hintColor
                )
            )
            rlCirclePrManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivPrManager.visibility = View.GONE
            viewBgPrManager.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.hintColor
                )
            )
        } else if (status4 == "CURRENT APPROVER") {
            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility = View.VISIBLE
            viewBgCreated.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.home_blue
                )
            )
            rlCircleFinance.setBackgroundResource(R.drawable.circle_blue)
            ivFinance.visibility = View.VISIBLE
            viewBgFinance.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.home_blue
                )
            )
            // status4 CURRENT APPROVER fills three steps and leaves the procurement manager step
            // open.
            rlCircleLineManager.setBackgroundResource(R.drawable.circle_blue)
            ivLineManager.visibility = View.VISIBLE
            viewBgLineManager.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.home_blue
                )
            )
            rlCirclePrManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivPrManager.visibility = View.GONE
            viewBgPrManager.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.home_blue
                )
            )
        } else if (status4 == "REJECTED") {
            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility = View.VISIBLE
            viewBgCreated.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.home_blue
                )
            )
            rlCircleFinance.setBackgroundResource(R.drawable.circle_blue)
            ivFinance.visibility = View.VISIBLE
            viewBgFinance.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.home_blue
                )
            )
            rlCircleLineManager.setBackgroundResource(R.drawable.circle_blue)
            ivLineManager.visibility = View.VISIBLE
            viewBgLineManager.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.home_blue
                )
            )
            // status4 REJECTED marks the procurement manager step red after three filled steps.
            rlCirclePrManager.setBackgroundResource(R.drawable.circle_red)
            ivPrManager.visibility = View.GONE
            ivPrManagerC.visibility = View.VISIBLE
            tvProcurementManager.setTextColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.home_red_2
                )
            )
            viewBgPrManager.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.home_blue
                )
            )
        } else {
            // No exact match on any of the three statuses fills all four steps.
            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility = View.VISIBLE
            viewBgCreated.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.home_blue
                )
            )
            rlCircleFinance.setBackgroundResource(R.drawable.circle_blue)
            ivFinance.visibility = View.VISIBLE
            viewBgFinance.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.home_blue
                )
            )
            rlCircleLineManager.setBackgroundResource(R.drawable.circle_blue)
            ivLineManager.visibility = View.VISIBLE
            viewBgLineManager.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.home_blue
                )
            )
            rlCirclePrManager.setBackgroundResource(R.drawable.circle_blue)
            ivPrManager.visibility = View.VISIBLE
            viewBgPrManager.setBackgroundColor(
                ContextCompat.getColor(
                    this@PRHistorySingleScreen,
                    R.color.home_blue
                )
            )
        }

        // The dialog is not cancelable, so these two buttons are the only ways to close it. Both
        // clear isShowingDetailsPopup so row taps work again.
        rlCancelBtDialog.setOnClickListener {
            dialog.dismiss()
            isShowingDetailsPopup = false
        }
        rlAddAtchButton.setOnClickListener {
            dialog.dismiss()
            isShowingDetailsPopup = false
            val intent =
                Intent(this@PRHistorySingleScreen, UploadingPRAttachments::class.java)
            // Opens UploadingPRAttachments for this PR with the source PR and an empty posting
            // year.
            intent.putExtra("prNumber", prItem.PRNumber)
            intent.putExtra("from", "PR")
            intent.putExtra("postingYear", "")
            startActivity(intent)
        }
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem
        // On a 1080 x 2400 px screen the dialog becomes 972 x 1920 px.
        val widthLcl = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val heightLcl = (resources.displayMetrics.heightPixels * 0.80).toInt()
        dialog.window!!.setLayout(widthLcl, heightLcl)
        dialog.show()
    }

    /**
     * Single-button error dialog. With isLoginSessionExpried, OK clears the task and opens
     * LoginScreen; otherwise OK only closes the dialog. ConstantValues.isDialogVisible is shared
     * across screens: showing this dialog sets it, and either button clears it.
     */
    private fun showLoginErrorDialog(content: String, isLoginSessionExpried: Boolean) {
        val dialog = Dialog(this@PRHistorySingleScreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_login_error_dialog)

        val tvErrorText = dialog.findViewById<TextView>(R.id.tv_error_text)
        val tvButtonText = dialog.findViewById<TextView>(R.id.tv_button_text)
        val rlMcCreateButton = dialog.findViewById<RelativeLayout>(R.id.rl_mc_create_button_)
        val rlCancelBtDialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)

        tvErrorText.text = content
        tvButtonText.text = "OK"

        rlMcCreateButton.setOnClickListener {
            if (isLoginSessionExpried) {
                dialog.dismiss()
                ConstantValues.isDialogVisible = false

                val intent =
                    Intent(this@PRHistorySingleScreen, LoginScreen::class.java)
                intent.clearStack()
                startActivity(intent)
                finish()

            } else {
                dialog.dismiss()
                ConstantValues.isDialogVisible = false

            }

        }
        // Cancel closes the dialog without navigating, even for an expired session.
        rlCancelBtDialog.setOnClickListener {
            dialog.dismiss()

            detailsClick = true
            ConstantValues.isDialogVisible = false

        }
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        // The dialog is shown only when detailsClick is false and no other screen has set
        // isDialogVisible. detailsClick then becomes true on every call, so only the first call in
        // an activity instance can show the dialog.
        if (!detailsClick && !ConstantValues.isDialogVisible) {
            dialog.show()
            ConstantValues.isDialogVisible = true
        }
        detailsClick = true
    }


    /**
     * Digits taken from the fromNF title extra. It is empty unless the screen was opened that way,
     * and settingAdapter puts it into the search box.
     */
    var title = ""

    /**
     * The watcher currently attached to the search box. It is kept so that each rebuilt adapter
     * replaces the old watcher instead of adding another one.
     */
    private var searchWatcher: TextWatcher? = null

    //Method For Filtering
    private fun search(adapterss: PRHistoryAdapter) {
        val editSearch: AppCompatEditText = findViewById(R.id.et_search_name)
        // Removes the previous watcher first, because settingAdapter can run several times on one
        // screen.
        searchWatcher?.let { editSearch.removeTextChangedListener(it) }
        searchWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change hands the whole text to the adapter's Filter, which does the actual
                // filtering.
                adapterss.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        editSearch.addTextChangedListener(searchWatcher)
    }

    /**
     * NEW_TASK with CLEAR_TASK removes every activity of the task before the target starts, so
     * going back from LoginScreen does not return here.
     */
    fun Intent.clearStack() {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

    /**
     * First step of the details chain. It shows the spinner and POSTs the PR number to the
     * attachments endpoint. When the body carries a StatusCode, it hands over to
     * getAvailableBudget. Codes other than 200 and 201 pass an empty list, so the dialog hides its
     * attachments section. The spinner stays until getAvailableBudget's response.
     */
    private fun fetchPOAttachment(
        prDate: String,
        prTime: String,
        status: String,
        prNumber: String,
        prItem: PRListModel.Result,
        materialItemPosition: Int
    ) {

        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history).isRefreshing = true


            val atchURL =
                APIURLS.PRAttachments

            val objReq: JsonObjectRequest = object : JsonObjectRequest(
                Request.Method.POST,
                atchURL,
                null as JSONObject?,
                Response.Listener { response ->
                    if (response != null) {
                        if (response.toString().contains("StatusCode")) {
                            val obj = JSONObject(response.toString())

                            val StatusCode = obj["StatusCode"]
                            if (StatusCode != null) {
                                if (StatusCode == 200 || StatusCode == 201) {
                                    val base =
                                        Gson().fromJson(
                                            response.toString(),
                                            POAttachmentsModel.Base::class.java
                                        )

                                    // A parsed body without result entries passes null here, which
                                    // keeps the attachments section visible but without rows.
                                    getAvailableBudget(
                                        prItem,
                                        materialItemPosition,
                                        prDate,
                                        prTime,
                                        status,
                                        base?.result?.d?.results
                                    )
                                } else {
                                    getAvailableBudget(
                                        prItem,
                                        materialItemPosition,
                                        prDate,
                                        prTime,
                                        status,
                                        ArrayList()
                                    )
                                }

                            }
                        }
                    }
                },
                Response.ErrorListener {
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_history).isRefreshing =
                        false
                    // No dialog will open, so allow the next item click to try again
                    isShowingDetailsPopup = false
                }) {
                override fun getHeaders(): MutableMap<String, String> {
                    val headers = HashMap<String, String>()
                    headers[ConstantValues.sessionId] = sessionID
                    headers[ConstantValues.csrfToken] = TOKEN
                    return headers
                }

                override fun getBody(): ByteArray {
                    val body = JSONObject()
                    body.put("PRNumber", prNumber)
                    return body.toString().toByteArray()
                }
            }
            objReq.retryPolicy = DefaultRetryPolicy(
                100000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // Uses the application context for the queue singleton. The list and budget requests
            // pass the activity instead.
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(objReq)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the stored Base64 profile image in the header avatar, and default_person when the
     * stored value is empty. The bitmap is decoded before the checks. decodeByteArray returns null
     * for bytes that are not an image, which leaves the avatar blank.
     */
    private fun loadProfilePic() {
        val profile_image = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        val decodedString = Base64.decode(profile_image, Base64.DEFAULT)
        val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        if (profile_image != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            if (profile_image.length == 0) findViewById<CircleImageView>(R.id.iv_person)
                .setImageResource(R.drawable.default_person) else {
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            }
        } else {
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
        }
    }

    /**
     * Opens QRProfileScreen on top of this screen, which stays on the back stack.
     */
    private fun onQRLogoClick() {
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            val intent = Intent(this@PRHistorySingleScreen, QRProfileScreen::class.java)
            startActivity(intent)
        }
    }

    /**
     * Home behaves like the back arrow. Without backStack it also sets
     * ConstantValues.REQUEST_CODE_ACTIVITYS and plays the fade transition. The services and
     * notifications buttons replace this screen on a cleared task with InboxSingleScreen (screen
     * 1) and Profile (screen 2). The settings button opens the side drawer.
     */
    private fun onBottomMenuClick() {
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            if (backStack) {
                startActivity(Intent(this, HomePageSingle::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                finish()
            } else {
                ConstantValues.REQUEST_CODE_ACTIVITYS = true
                finish()
                overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
            }
        }

        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            val intent = Intent(
                this@PRHistorySingleScreen,
                InboxSingleScreen::class.java
            ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }

        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            val intent = Intent(
                this@PRHistorySingleScreen,
                Profile::class.java
            ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }

        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START)
        }
    }

    /**
     * Last step of the details chain. It POSTs the selected item's cost centre and opens
     * showDetailsDialog in every outcome. Only a 200 response whose first output entry has a
     * non-empty availableBudget passes a figure. Any other code, a missing figure or a network
     * error passes an empty string, which hides the budget row.
     */
    private fun getAvailableBudget(
        prItem: PRListModel.Result,
        materialItemPosition: Int,
        prDate: String,
        prTime: String,
        status: String,
        attachments: List<POAttachmentsModel.Results>?
    ) {

        try {


            val url =
                APIURLS.BudgetAvailableCostCenter

            val objReq: JsonObjectRequest = object : JsonObjectRequest(
                Request.Method.POST,
                url,
                null as JSONObject?,
                Response.Listener { response ->
                    findViewById<SwipeRefreshLayout>(
                        R.id.swipe_container_pr_history
                    ).isRefreshing = false
                    // The spinner shown by fetchPOAttachment is hidden here, once both requests
                    // have finished.
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE

                    // The text is parsed into a JSONObject only to read StatusCode; Gson maps the
                    // same text to the model below.
                    val obj = JSONObject(response.toString())

                    val StatusCode = obj["StatusCode"]
                    if (StatusCode == 200) {
                        val base =
                            Gson().fromJson(
                                response.toString(),
                                BudgetAvailableCostCenterModel.Base::class.java
                            )
                        // Reads result.d.outputCollection.results and uses only its first entry.
                        val availableBudget =
                            base?.result?.d?.outputCollection?.results?.firstOrNull()?.availableBudget

                        if (availableBudget != null && availableBudget.isNotEmpty() && availableBudget.length > 0) {
                            showDetailsDialog(
                                prItem,
                                materialItemPosition,
                                prDate,
                                prTime,
                                status,
                                attachments,
                                availableBudget
                            )
                        } else {
                            // No budget figure: show the details without it
                            showDetailsDialog(
                                prItem,
                                materialItemPosition,
                                prDate,
                                prTime,
                                status,
                                attachments,
                                ""
                            )
                        }
                    } else {
                        showDetailsDialog(
                            prItem,
                            materialItemPosition,
                            prDate,
                            prTime,
                            status,
                            attachments,
                            ""
                        )

                    }
                },
                Response.ErrorListener {
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    findViewById<SwipeRefreshLayout>(
                        R.id.swipe_container_pr_history
                    ).isRefreshing = false
                    // A failed budget request still opens the details, without the budget row.
                    showDetailsDialog(
                        prItem,
                        materialItemPosition,
                        prDate,
                        prTime,
                        status,
                        attachments,
                        ""
                    )
                }) {
                override fun getHeaders(): MutableMap<String, String> {
                    val headers = HashMap<String, String>()
                    headers[ConstantValues.sessionId] = sessionID
                    headers[ConstantValues.csrfToken] = TOKEN
                    return headers
                }

                override fun getBody(): ByteArray {
                    val body = JSONObject()
                    // Sends the cost centre of the entry at materialItemPosition; a null cost
                    // centre is sent as an empty string.
                    body.put(
                        "CostCenter",
                        prItem.listOfPRItems?.get(materialItemPosition)?.costCentre ?: ""
                    )
                    return body.toString().toByteArray()
                }
            }
            // Same single attempt with a 100000 ms timeout as the other requests.
            objReq.retryPolicy = DefaultRetryPolicy(
                100000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(this)!!.addToRequestQueue(objReq)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
