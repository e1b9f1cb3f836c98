/*
 * Shows a paged, searchable list of purchase orders in either a creator or an approver view, and
 * opens a details dialog with approval stages and attachments when a row is tapped. onCreate reads
 * the session ID and CSRF token from the account and wires the views. swipListLoader then starts
 * the first gettingPOHistory call; later pages come from the RecyclerView scroll listener, and a
 * pull to refresh narrows the paging window and clears the list on the next reply. Each reply
 * either fills resultList and rebuilds POHistoryAdapter, or goes to the adapter's addItems. A row
 * tap goes through fetchPOAttachment, whose reply opens showDetailsDialog. detailsClick and
 * ConstantValues.isDialogVisible decide which dialog may appear, and the back arrow and bottom
 * menu route to other screens.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PO

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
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
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response.ErrorListener
import com.android.volley.Response.Listener
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.AttachedFilsListAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.POHistoryAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.POSubItemsDetailsListAdapter
import com.obridex.sam.Helpers.CircleImageView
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

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * The activity hosts its own content inside the drawer from BaseActivityForDrawer and is its own
 * SwipeRefreshLayout listener, so a pull on swipe_container_pr_history calls onRefresh below. The
 * fields hold the paging state shared by onCreate, the scroll listener, onRefresh and the
 * gettingPOHistory listeners; none of it survives the activity being recreated.
 */
class POHisotrySingle : BaseActivityForDrawer(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Shown when a reply leaves resultList empty or the server answers "No Records Found". Each
     * new request and each reply hide it again before deciding.
     */
    lateinit var ll_data_not_found: LinearLayout
    lateinit var ll_api_not_found: LinearLayout
    lateinit var et_search_name: AppCompatEditText
    /**
     * loadMoreItems sets this true before it queues the next page, and both gettingPOHistory
     * listeners set it back to false. PaginationListener reads it through the isLoading override.
     */
    var isLoading = false
    /**
     * Reset to false by onRefresh and after each non-empty page. PaginationListener reads it
     * through the isLastPage override.
     */
    var isLastPage = false
    /**
     * Creator paging window. The initial values request 0 to 50. onRefresh resets it to 0 and 5,
     * and each non-empty creator page moves only pageFrom on by pageTo.
     */
    var pageFrom = 0
    var pageTo = 50
    /**
     * Rows kept by the activity itself. A reply is appended here, followed by an adapter rebuild,
     * only while the list holds fewer than 5 rows; once it holds 5 or more, replies go to
     * poHistoryAdapter.addItems instead. The first reply after onRefresh empties it before adding.
     */
    lateinit var resultList: MutableList<ListOfPOModel.Results>
    /**
     * sessionID and TOKEN are read once in onCreate and passed to every request on this screen.
     * fetchPOAttachment's headers read these fields, not new values from the account.
     */
    lateinit var sessionID: String
    lateinit var TOKEN: String
    lateinit var swipe_container_pr_history: SwipeRefreshLayout
    /**
     * Set by onRefresh and consumed by the next successful gettingPOHistory reply, which clears
     * resultList before adding the new page. A transport failure does not touch it, so the flag
     * stays set until some later reply arrives.
     */
    var isFromOnRefreh = false
    lateinit var rc_proc_pr_history: RecyclerView
    lateinit var load_more_prg_bar: ProgressBar
    lateinit var ll_search: LinearLayout
    /**
     * Created only in settingAdapter. The addItems path needs resultList to hold 5 or more rows,
     * and in this file resultList only grows through the branch that calls settingAdapter right
     * after, so the adapter exists whenever addItems is reached.
     */
    lateinit var poHistoryAdapter: POHistoryAdapter
    /**
     * Read from the theme preference in onCreate. showDetailsDialog uses it to pick the hint
     * colour for stages not yet reached: color_text_hint when dark, hintColorW when light.
     */
    var isDarkTheme = false
    lateinit var rl_bg: RelativeLayout
    lateinit var rl_main: RelativeLayout
    /**
     * Shared guard for both dialogs. It is true while a details dialog is treated as open and
     * while an error dialog is shown; the close buttons clear it.
     */
    private var detailsClick = false
    /**
     * Digits taken from the notification title, or empty when the screen was not opened from a
     * notification. settingAdapter writes it into et_search_name on each adapter rebuild.
     */
    var title = ""
    lateinit var spin_kit: SpinKitView
    var isFirstLoad = false
    /**
     * True only when the intent carries fromNF. Then the back arrow and the home tab start
     * HomePageSingle with clear flags instead of only finishing this activity.
     */
    private var backStack = false
    /**
     * Only the exact value "approver" selects the approver URL and the approver paging fields. Any
     * other value, including "null" when the "for" extra is missing, gives creator behaviour.
     */
    var approverOrCreator = "creator"
    /**
     * Approver paging window, starting at 1 to 50. onRefresh resets it to 1 to 5, and each
     * non-empty approver page shifts both ends by the window's width.
     */
    var pageFromApprover = 1
    var pageToApprover = 50

    /**
     * Builds the screen, reads the launch extras and the account, and wires the list, the scroll
     * paging and the navigation handlers. The first data request is not sent here directly;
     * swipListLoader posts it to run after onCreate returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent so it can be inserted into the drawer below, which takes it as
        // a child.
        val contentView = inflater.inflate(R.layout.activity_pohisotry_single, null, false)
        val locale = Locale.ENGLISH
        // Sets the process-wide default locale, so any later default-locale formatting, such as
        // the dates shown in the dialog, uses English no matter what the device language is.
        Locale.setDefault(locale)
        // Index 0 puts this content first in the DrawerLayout, the position it uses for main
        // content, ahead of any drawer panel already there.
        findViewById<DrawerLayout>(R.id.drawerLayout).addView(contentView, 0)
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        // Tablets get sensor-driven landscape and phones are fixed to portrait; each change of
        // requestedOrientation can recreate the activity, resetting all fields above.
        if (ConstantFunctions.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // If the "for" extra is missing, getStringExtra gives null and toString turns it into the
        // text "null". That value fails the "approver" test, so the screen falls back to creator
        // mode.
        approverOrCreator = intent?.getStringExtra("for").toString()
        // A notification launch prefills the search. If the title extra is missing, toString gives
        // "null", which the digit filter below reduces to an empty string, so no search text is
        // set. With a title such as "PO 123 approved" the search text becomes "123".
        if (intent.getBooleanExtra("fromNF", false)) {
            title = intent.getStringExtra("title").toString()
            // keep only the digits of the notification title as search text
            title = title.replace("[^0-9]".toRegex(), "")
            backStack = true
        }

        // Cached once here, while showDetailsDialog reads the same preference again into its own
        // local variable.
        isDarkTheme = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        val manager = AccountManager.get(this)
        // Only the first account of type com.obridex.sam is used. If there is none, the [0] lookup
        // throws, the catch swallows it, and sessionID and TOKEN are left empty; every request on
        // this screen reads both.
        try {
            val account: Account = manager.getAccountsByType("com.obridex.sam")[0]
            sessionID = manager.getUserData(account, ConstantValues.sessionId)
            TOKEN = manager.getUserData(account, ConstantValues.csrfToken)
        } catch (ex: Exception) {
            sessionID = ""
            TOKEN = ""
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
        // Must exist before the first request runs, because the reply listener and the spinner
        // check both read its size.
        resultList = ArrayList()
        // The same manager instance is handed to PaginationListener below, which needs it to work
        // out the scroll position.
        val mLayoutManager = LinearLayoutManager(this@POHisotrySingle, LinearLayoutManager.VERTICAL, false)
        rc_proc_pr_history.setLayoutManager(mLayoutManager)
        // Handlers are wired before any reply can arrive. swipListLoader only posts the first
        // request, so it cannot run before onCreate has finished assigning every lateinit view.
        onBackArrowClick()
        swipListLoader()
        loadProfilePic()
        onQRLogoClick()
        onBottomMenuClick()
        ConstantFunctions.changeTopBottomColor(this)
        // Drives paging on scroll. The two overrides expose this activity's isLastPage and
        // isLoading fields, and loadMoreItems asks for the next window with the fields as they
        // stand.
        rc_proc_pr_history.addOnScrollListener(object : PaginationListener(mLayoutManager) {
            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun loadMoreItems() {
                isFirstLoad = true
                isLoading = true
                // The also block runs first, so the request is queued before the progress bar is
                // made visible; both happen within this same call.
                load_more_prg_bar.visibility = View.VISIBLE.also {
                    gettingPOHistory(sessionID, TOKEN)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    private fun onBackArrowClick() {
        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener {
            if (backStack) {
                val intent = Intent(this@POHisotrySingle, HomePageSingle::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            } else
                finish()
        }

    }

    /**
     * Sets up pull to refresh and triggers the first load. The posted Runnable runs after the view
     * is attached, so the refresh spinner can show, and it uses the initial paging windows of 0 to
     * 50 for creator and 1 to 50 for approver.
     */
    private fun swipListLoader() {
        try {
            // The activity itself is the listener, so a pull calls onRefresh.
            swipe_container_pr_history!!.setOnRefreshListener(this)
            swipe_container_pr_history!!.setColorSchemeResources(
                    R.color.home_red_2,
                    R.color.home_orange,
                    R.color.home_green,
                    R.color.home_blue
            )
            // Posting defers the request until the view's message queue runs it, after onCreate
            // has set every field that gettingPOHistory reads.
            swipe_container_pr_history!!.post(Runnable {
                swipe_container_pr_history!!.isRefreshing = true
                ll_data_not_found.setVisibility(View.GONE)
                gettingPOHistory(sessionID, TOKEN)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Starts over with a 5-row window. Example: creator goes back to pageFrom 0, pageTo 5, and
     * approver goes to 1 to 5. The list is not cleared here but by the first reply, through
     * isFromOnRefreh, so the old rows stay visible until new data arrives.
     */
    override fun onRefresh() {
        pageFromApprover = 1
        pageToApprover = 5
        pageFrom = 0
        pageTo = 5
        isFirstLoad = false
        isLastPage = false
        isLoading = false
        isFromOnRefreh = true
        gettingPOHistory(sessionID, TOKEN)
    }

    /**
     * Requests one page of the list and routes the reply. A 200 reply with rows advances the
     * paging window for the current mode and adds the rows. A 200 reply with an empty first
     * creator page triggers one retry. A non-200 reply may show "No Records Found", a login error
     * or a session expiry dialog. A reply without the expected keys ends in the session expiry
     * dialog. The parameters shadow the fields of the same names, and every caller passes those
     * fields.
     */
    fun gettingPOHistory(sessionID: String, TOKEN: String) {
        try {
            // The full-screen spinner and background show only while the list holds fewer than 6
            // rows. Once pages are being appended, only load_more_prg_bar from loadMoreItems shows
            // progress.
            if (resultList.size < 6) {
                spin_kit.setVisibility(View.VISIBLE)
                rl_bg.setVisibility(View.VISIBLE)
                swipe_container_pr_history.setRefreshing(true)
                ll_data_not_found.setVisibility(View.GONE)
            }
            // Mode picks the endpoint: ListOfPOAPProver for "approver" and ListOfPO for anything
            // else.
            var APIURL = APIURLS.ListOfPO
            if (approverOrCreator == "approver")
                APIURL = APIURLS.ListOfPOAPProver
            // Runs for every reply Volley delivers as a JSON object. It first clears every
            // progress indicator and isLoading, so a reply that matches none of the branches below
            // still ends the loading state.
            val listOfPOModel: Listener<JSONObject?> = Listener { response ->
                if (isFromOnRefreh)
                    resultList.clear()
                isFromOnRefreh = false
                spin_kit.setVisibility(View.GONE)
                rl_bg.setVisibility(View.GONE)
                swipe_container_pr_history.setRefreshing(false)
                ll_data_not_found.setVisibility(View.GONE)
                load_more_prg_bar.setVisibility(View.GONE)
                isLoading = false
                // The checks are substring searches on the whole reply text. A reply without
                // "StatusCode" anywhere falls through without any message or list change.
                if (response?.toString()?.contains("StatusCode") == true) {
                    val jsonObject = JSONObject(response.toString())
                    // A reply that has StatusCode but no "Timestamp" anywhere in its text is
                    // treated as an expired session; see the final else.
                    if (jsonObject?.toString()?.contains("Timestamp") == true) {
                        // All three keys are read up front. JSONObject.get throws when a key is
                        // absent, so a reply missing any of them stops here.
                        val errorMessage: Any = jsonObject.get("ErrorMessage")
                        val statusCode: Any = jsonObject.get("StatusCode")
                        val result: Any = jsonObject.get("Result")
                        var isShowingDialog2 = false
                        if (rl_main != null) {
                            for (ii in rl_main.children) {
                                if (ii.hasWindowFocus()) {
                                    isShowingDialog2 = true
                                    break
                                }
                            }
                            // statusCode is the object JSONObject.get returned. It equals 200 only
                            // when the server sent the number 200; the string "200" does not
                            // match, and such a reply goes to the error branch.
                            if (statusCode == 200) {
                                val gson = Gson()
                                val base: ListOfPOModel.Base =
                                        gson.fromJson<ListOfPOModel.Base>(response.toString(), ListOfPOModel.Base::class.java)
                                // A null result list leaves the screen as the earlier steps set
                                // it: spinners hidden, no rows added and no empty message.
                                val list = base?.result
                                if (list != null) {
                                    if (list.isEmpty()) {
                                        // an empty first page is requested again starting from 1
                                        if (pageFrom == 0) {
                                            pageFrom = 1
                                            gettingPOHistory(sessionID, TOKEN)
                                        }
                                    } else {
                                        // Approver paging moves both ends of the window by its
                                        // width for every non-empty reply. Example after
                                        // onRefresh: 1 to 5, then 6 to 10, then 11 to 15; from the
                                        // initial fields it goes 1 to 50, then 51 to 100.
                                        if (approverOrCreator == "approver") {
                                            val rows = pageToApprover - pageFromApprover + 1
                                            pageFromApprover += rows // Incrementing pages.
                                            pageToApprover += rows
                                        }
                                        else {
                                            // Creator paging: pageFrom is 1 only after the
                                            // empty-first-page retry, and it is pulled back to 0
                                            // before stepping so the window stays on multiples of
                                            // pageTo, the rows a page holds. Example after
                                            // onRefresh: 0, then an empty reply sets 1, then a
                                            // reply with rows gives 0 + 5 = 5, then 10, then 15;
                                            // from the initial fields 0, then 50, then 100.
                                            // pageTo is never moved in creator mode.
                                            if (pageFrom == 1)
                                                pageFrom = 0
                                            pageFrom += pageTo // Incrementing pages.
                                        }
                                        isLastPage = false
                                        isFirstLoad = false
                                    }
                                    // Five or more rows already held means the adapter exists, so
                                    // the page is appended through it. Example: after the 5-row
                                    // window from onRefresh, the second page goes to addItems;
                                    // with the initial 50-row window, every page after the first
                                    // does. An empty retry page also reaches here and adds
                                    // nothing.
                                    if (resultList.size >= 5)
                                        poHistoryAdapter.addItems(list!!)
                                    else {
                                        // Fewer than 5 rows: the page is added to resultList and
                                        // the adapter is rebuilt from scratch by settingAdapter.
                                        // Example: a first page of 3 rows leaves 3, so the next
                                        // page is also added here.
                                        resultList.addAll(list)
                                        if (resultList.isEmpty()) {
                                            ll_data_not_found.setVisibility(View.VISIBLE)
                                        } else {
                                            ll_data_not_found.setVisibility(View.GONE)
                                        }

                                        settingAdapter(resultList)
                                    }
                                }
                            } else {
                                // Error replies are acted on only when a child of rl_main reports
                                // window focus, meaning the activity window itself has focus.
                                // While a dialog window holds focus, the error is dropped without
                                // any message.
                                var isRoot2 = false
                                if (rl_main != null) {
                                    for (ii in rl_main.children) {
                                        if (ii.hasWindowFocus()) {
                                            isRoot2 = true
                                            break
                                        }
                                    }
                                    if (isRoot2) {
                                        // A missing or JSON null Result shows the shared
                                        // ConstantFunctions error dialog with the top-level
                                        // ErrorMessage text.
                                        if (result == null || result == JSONObject.NULL) {
                                            if (isRoot2)
                                                ConstantFunctions.showLoginErrorDialog(errorMessage.toString(), this@POHisotrySingle)
                                        } else {
                                            // Otherwise the reply is mapped to ErrorModel.Base,
                                            // and the nested message value decides the outcome.
                                            val gson = Gson()
                                            val base: ErrorModel.Base =
                                                    gson.fromJson(response?.toString(), ErrorModel.Base::class.java)
                                            if (isRoot2) {
                                                val message = base?.result?.error?.message?.value
                                                // No nested message is treated as an expired
                                                // session: the local dialog opens with isExpired
                                                // true, and its OK button leads to LoginScreen.
                                                if (message == null) {
                                                    showLoginErrorDialog("Session has been expired please login again", true)
                                                }
                                                else if (message.contains("No Records Found")) {
                                                    ll_data_not_found.setVisibility(View.VISIBLE)
                                                }
                                                else {
                                                    ConstantFunctions.showLoginErrorDialog(message, this@POHisotrySingle)
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Pairs with the Timestamp check above.
                        showLoginErrorDialog("Session has been expired please login again", true)
                    }
                }
            }
            // A transport failure shows no message. The spinners, background and refresh indicator
            // are cleared, and loading more is allowed again.
            val listOfPOModelError: ErrorListener = ErrorListener {
                spin_kit.setVisibility(View.GONE)
                rl_bg.setVisibility(View.GONE)
                swipe_container_pr_history.setRefreshing(false)
                load_more_prg_bar.setVisibility(View.GONE)
                isLoading = false
            }
            // POHistoryRequest receives the chosen URL, this activity, both session values and the
            // two listeners, and it builds the request for the current page.
            val jsonObjRequest: JsonObjectRequest = POHistoryRequest(APIURL, this@POHisotrySingle,
                sessionID, TOKEN, listOfPOModel, listOfPOModelError)


            // Adding request to request queue
            jsonObjRequest.setRetryPolicy(
                    DefaultRetryPolicy(
                            100000, 0,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                    )
            )
            // The queue is taken from the application context, so it is not tied to this activity
            // instance.
            AppSingleton.getInstance(this.applicationContext)!!.addToRequestQueue(jsonObjRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds a new POHistoryAdapter over the rows, attaches it, hooks search to it and reapplies
     * the notification search text. Called on each reply while resultList holds fewer than 5 rows,
     * so the adapter and the search watcher may be replaced several times.
     */
    private fun settingAdapter(prList: List<ListOfPOModel.Results>?) {
        try {
            // The cast hands the same list object to the adapter rather than a copy. Every caller
            // in this file passes resultList, which is a MutableList, so the cast succeeds.
            poHistoryAdapter = POHistoryAdapter(this, prList as MutableList<ListOfPOModel.Results>, object : CustomListItemClickPOHistory {
                // position indexes prFilterList, the adapter's possibly filtered list, not
                // resultList, so a tap on a search result opens the right row.
                // materialItemPosition selects the line item inside that order and is passed on to
                // the details dialog.
                override fun onSingleItemClick(v: View?, position: Int, prFilterList: List<ListOfPOModel.Results?>, materialItemPosition: Int) {
                    var poNumber = ""
                    // A null PONumber becomes the text "null", which is still sent to the
                    // attachments endpoint. A null row skips the fetch entirely.
                    poNumber = prFilterList[position]?.PONumber.toString()
                    prFilterList[position]?.let { fetchPOAttachment(poNumber, it, materialItemPosition) }

                }

                override fun onLongSingleItemClick(v: View?, position: Int) {

                }
            })
            // setAdapter already makes the RecyclerView read the new adapter; the notify call that
            // follows asks it to bind the data again.
            rc_proc_pr_history.setAdapter(poHistoryAdapter)
            poHistoryAdapter!!.notifyDataSetChanged()
            // Binds the search box to the adapter that was just made, replacing the watcher bound
            // to any earlier adapter.
            search(poHistoryAdapter)
            // Setting the text fires the search watcher, so the list opens already filtered to the
            // notification's number. This repeats on every rebuild, which puts the text back even
            // if the user has edited it.
            if (title.length > 0) {
                et_search_name.setText(title)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds the non-cancelable details dialog for one order. materialItemPosition selects the
     * line item for plant, material, prices, supplier and sub-items, while release dates always
     * come from line item 0. The chain of status checks colours the five stage rows green for
     * done, orange for pending, red for rejected and a hint colour for not yet reached.
     * attachments null keeps the attachments area but sets no adapter, and an empty list hides it.
     * The dialog appears only when detailsClick is false.
     */
    private fun showDetailsDialog(items: ListOfPOModel.Results, materialItemPosition: Int, attachments: List<POAttachmentsModel.Results>?) {
        val dialog = Dialog(this@POHisotrySingle)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Read fresh from the preference here, while most branches below use isDarkTheme from
        // onCreate instead; both come from the same preference.
        val darkTheme = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        // Choose between two layouts, so each must declare every id looked up below.
        if (darkTheme) {
            dialog!!.setContentView(R.layout.custome_layout_popup_po_history_dark)
        } else {
            dialog!!.setContentView(R.layout.custome_layout_popup_po_history)
        }


        // Each view is looked up in the layout set above. The vals declared with an explicit
        // non-null type throw at once if an id is missing; the others would fail when first used.
        val tv_status = dialog!!.findViewById<TextView>(R.id.tv_status)
        val view_status: View = dialog!!.findViewById(R.id.view_status)
        val tv_date = dialog!!.findViewById<TextView>(R.id.tv_date)
        val tv_pr_no = dialog!!.findViewById<TextView>(R.id.tv_pr_no)
        val tv_po_no = dialog!!.findViewById<TextView>(R.id.tv_po_no)
        val tv_plant_no = dialog!!.findViewById<TextView>(R.id.tv_plant_no)
        val tv_material = dialog!!.findViewById<TextView>(R.id.tv_material)
        val tv_price = dialog!!.findViewById<TextView>(R.id.tv_price)
        val tv_01 = dialog!!.findViewById<TextView>(R.id.tv_01)
        val tv_approval_1 = dialog!!.findViewById<TextView>(R.id.tv_approval_1)
        val tv_status_1 = dialog!!.findViewById<TextView>(R.id.tv_status_1)
        val tv_02 = dialog!!.findViewById<TextView>(R.id.tv_02)
        val tv_approval_2 = dialog!!.findViewById<TextView>(R.id.tv_approval_2)
        val tv_status_2 = dialog!!.findViewById<TextView>(R.id.tv_status_2)
        val tv_03 = dialog!!.findViewById<TextView>(R.id.tv_03)
        val tv_approval_3 = dialog!!.findViewById<TextView>(R.id.tv_approval_3)
        val tv_status_3 = dialog!!.findViewById<TextView>(R.id.tv_status_3)
        val tv_04 = dialog!!.findViewById<TextView>(R.id.tv_04)
        val tv_approval_4 = dialog!!.findViewById<TextView>(R.id.tv_approval_4)
        val tv_status_4 = dialog!!.findViewById<TextView>(R.id.tv_status_4)
        val tv_05 = dialog!!.findViewById<TextView>(R.id.tv_05)
        val tv_approval_5 = dialog!!.findViewById<TextView>(R.id.tv_approval_5)
        val tv_status_5 = dialog!!.findViewById<TextView>(R.id.tv_status_5)
        val tv_quantity = dialog!!.findViewById<TextView>(R.id.tv_quantity)
        val tv_quantity_unit_price = dialog!!.findViewById<TextView>(R.id.tv_quantity_unit_price)
        val ll_status_1: LinearLayout = dialog!!.findViewById(R.id.ll_status_1)
        val ll_status_2: LinearLayout = dialog!!.findViewById(R.id.ll_status_2)
        val ll_status_3: LinearLayout = dialog!!.findViewById(R.id.ll_status_3)
        val ll_status_4: LinearLayout = dialog!!.findViewById(R.id.ll_status_4)
        val ll_status_5: LinearLayout = dialog!!.findViewById(R.id.ll_status_5)
        val ll_qty: LinearLayout = dialog!!.findViewById(R.id.ll_qty)
        val ll_unit_price: LinearLayout = dialog!!.findViewById(R.id.ll_unit_price)
        val tv_short_text = dialog!!.findViewById<TextView>(R.id.tv_short_text)
        val tv_supplier_name = dialog!!.findViewById<TextView>(R.id.tv_supplier_name)
        val tv_terms_of_payment = dialog!!.findViewById<TextView>(R.id.tv_terms_of_payment)
        val tv_incoterms = dialog!!.findViewById<TextView>(R.id.tv_incoterms)
        val tv_incoters_part_2 = dialog!!.findViewById<TextView>(R.id.tv_incoters_part_2)
        val tv_company_code = dialog!!.findViewById<TextView>(R.id.tv_company_code)
        val tv_purchasing_group = dialog!!.findViewById<TextView>(R.id.tv_purchasing_group)
        val tv_purchase_organization = dialog!!.findViewById<TextView>(R.id.tv_purchase_organization)
        val tv_created_by = dialog!!.findViewById<TextView>(R.id.tv_created_by)
        val tv_status_1_d = dialog!!.findViewById<TextView>(R.id.tv_status_1_d)
        val tv_status_2_d = dialog!!.findViewById<TextView>(R.id.tv_status_2_d)
        val tv_status_3_d = dialog!!.findViewById<TextView>(R.id.tv_status_3_d)
        val tv_status_4_d = dialog!!.findViewById<TextView>(R.id.tv_status_4_d)
        val tv_status_5_d = dialog!!.findViewById<TextView>(R.id.tv_status_5_d)
        val iv_info = dialog!!.findViewById<ImageView>(R.id.iv_info)
        val rl_cancel_bt_dialog: RelativeLayout = dialog!!.findViewById(R.id.rl_cancel_bt_dialog)
        val ll_attachments: LinearLayout = dialog!!.findViewById(R.id.ll_attachments)
        val rc_attachments: RecyclerView = dialog!!.findViewById(R.id.rc_attachments)
        // The attachments list scrolls sideways, and the sub-item list below scrolls vertically.
        rc_attachments.layoutManager = LinearLayoutManager(this@POHisotrySingle, LinearLayoutManager.HORIZONTAL, false)
        // Three cases: an empty list hides the whole attachments area; a non-empty list gets an
        // AttachedFilsListAdapter with a POAttachmentClickListener over the same list; null leaves
        // the area visible with no adapter.
        if (attachments != null && attachments.isEmpty())
            ll_attachments.visibility = View.GONE else
            rc_attachments.adapter = attachments?.let { AttachedFilsListAdapter(this@POHisotrySingle, it, POAttachmentClickListener(it, this@POHisotrySingle)) }
        val rc_sub_material_items: RecyclerView = dialog!!.findViewById(R.id.rc_sub_material_items)
        val mLayoutManager = LinearLayoutManager(this@POHisotrySingle, LinearLayoutManager.VERTICAL, false)
        // Only runs when materialItemPosition is a valid index. Example: with 2 line items,
        // position 2 skips this block, and the sub-item list, plant, material and price fields
        // stay as the layout defines them.
        if (items.listOfPOItems != null && items.listOfPOItems!!.size > materialItemPosition) {
            // When the chosen line item has sub-items, its single quantity and unit price rows are
            // hidden, and the sub-item list shows the details instead.
            if (items.listOfPOItems!![materialItemPosition]?.POSubItemCollection?.results != null && items.listOfPOItems!![materialItemPosition]?.POSubItemCollection?.results!!.size > 0) {
                ll_qty.visibility = View.GONE
                ll_unit_price.visibility = View.GONE

            }
            rc_sub_material_items.layoutManager = mLayoutManager
            // With no sub-item collection or results, the adapter is set to null and the list
            // shows nothing.
            rc_sub_material_items.adapter = items.listOfPOItems?.get(materialItemPosition)?.POSubItemCollection?.results?.let { POSubItemsDetailsListAdapter(this@POHisotrySingle, it) }
        }

        // The order date is formatted only when present; a null or empty date shows as blank text.
        var date = items.date ?: ""
        if (date.length > 0)
            date = ConstantFunctions.parseDateToddMMMYYY(date)

        // Release dates are always read from entry 0, whatever materialItemPosition is. A null
        // listOfPOItems gives null dates, and so does an empty list. relDate2
        // to relDate5 fill date rows 1 to 4, one behind the field number.
        val relDate2 = items.listOfPOItems?.getOrNull(0)?.relDate2
        val relDate3 = items.listOfPOItems?.getOrNull(0)?.relDate3
        val relDate4 = items.listOfPOItems?.getOrNull(0)?.relDate4
        val relDate5 = items.listOfPOItems?.getOrNull(0)?.relDate5
        val rejectDate = items.listOfPOItems?.getOrNull(0)?.rejectDate
        // Each date replaces the row's text only when non-empty. Otherwise the row keeps whatever
        // text the layout gives it, and a rejection branch below may still write rejectDate into
        // one of these rows.
        if (relDate2 != null && relDate2.length > 0)
            tv_status_1_d.text = ConstantFunctions.parseDateToddMMMYYY(relDate2)
        if (relDate3 != null && relDate3.length > 0)
            tv_status_2_d.text = ConstantFunctions.parseDateToddMMMYYY(relDate3)
        if (relDate4 != null && relDate4.length > 0)
            tv_status_3_d.text = ConstantFunctions.parseDateToddMMMYYY(relDate4)
        if (relDate5 != null && relDate5.length > 0)
            tv_status_4_d.text = ConstantFunctions.parseDateToddMMMYYY(relDate5)


        // PR and PO numbers come from the order, while plant and material come from the chosen
        // line item. A null plant or material is turned into the text "null" by toString, which is
        // non-empty and so still goes through removeLeadingZeros.
        var prNumber = items.PRNumber
        var poNumber = items.PONumber
        var planNumber = ""
        var materialNumber = ""
        if (items.listOfPOItems != null && items.listOfPOItems!!.size > materialItemPosition) {
            planNumber = items.listOfPOItems!![materialItemPosition]?.plant.toString()
            materialNumber = items.listOfPOItems!![materialItemPosition]?.material.toString()
        }

        // Leading zeros are stripped only from non-empty values, because an empty string is left
        // to show as blank.
        if (poNumber != null && poNumber.length > 0) {
            poNumber = ConstantFunctions.removeLeadingZeros(poNumber)
        }
        if (prNumber != null && prNumber.length > 0)
            prNumber = ConstantFunctions.removeLeadingZeros(prNumber)
        if (planNumber.length > 0)
            planNumber = ConstantFunctions.removeLeadingZeros(planNumber)
        if (materialNumber.length > 0)
            materialNumber = ConstantFunctions.removeLeadingZeros(materialNumber)
        tv_pr_no.text = prNumber
        tv_po_no.text = poNumber
        tv_date.text = date
        tv_plant_no.text = planNumber
        tv_material.text = materialNumber
        // The price block fills only for a valid line item index, using the same bound check as
        // the sub-item list.
        if (items.listOfPOItems != null && items.listOfPOItems!!.size > materialItemPosition) {
            // totalPrice feeds the total price row and price feeds the unit price row; a null
            // value in either becomes an empty string.
            var price = items.listOfPOItems!![materialItemPosition]?.totalPrice ?: ""
            if (price.isEmpty()) {
                price = ""
            }
            var pricePO = items.listOfPOItems!![materialItemPosition]?.price ?: ""
            if (pricePO.isEmpty()) {
                pricePO = ""
            }
            // A missing or empty currency is shown as the literal "AED".
            var currency: String
            if (items.listOfPOItems!![materialItemPosition]?.currency.isNullOrEmpty())
                currency = "AED" else
                currency = items.listOfPOItems!![materialItemPosition]?.currency.toString()


            // Example: totalPrice "1500.00" with a null currency shows "1500.00 AED". A null
            // totalPrice with currency "USD" shows " USD", with a leading space.
            tv_price.text = "$price $currency"
            tv_short_text.text = items.listOfPOItems!![materialItemPosition]?.shortText
            tv_supplier_name.text = items.listOfPOItems!![materialItemPosition]?.supplier
            tv_terms_of_payment.text = items.listOfPOItems!![materialItemPosition]?.POPayTerms
            tv_incoterms.text = items.listOfPOItems!![materialItemPosition]?.incoterm1
            tv_incoters_part_2.text = items.listOfPOItems!![materialItemPosition]?.incoterm2
            tv_company_code.text = items.listOfPOItems!![materialItemPosition]?.coCode
            tv_purchasing_group.text = items.listOfPOItems!![materialItemPosition]?.purGrp
            tv_purchase_organization.text = items.listOfPOItems!![materialItemPosition]?.purOrg
            tv_created_by.text = items.listOfPOItems!![materialItemPosition]?.processor
            tv_quantity.text = items.listOfPOItems!![materialItemPosition]?.quantity
            tv_quantity_unit_price.text = "$pricePO $currency"
        }
        // Stage rows 1 to 4 show progress2 to progress5 and status2 to status5, one behind the
        // field number, matching the release date rows above.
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
        // A row is hidden only when its status is an empty string; a null status leaves the row
        // visible with empty text.
        if (items.status2?.isEmpty() == true)
            ll_status_1.visibility = View.GONE
        if (items.status3?.isEmpty() == true)
            ll_status_2.visibility = View.GONE
        if (items.status4?.isEmpty() == true)
            ll_status_3.visibility = View.GONE
        if (items.status5?.isEmpty() == true)
            ll_status_4.visibility = View.GONE
        // Row 5 is hidden for every order, whatever its fields hold.
        ll_status_5.visibility = View.GONE
        // The checks run in order: the overall status first, then status2 through status5, and the
        // first match decides the colouring. Pending means "CURRENT APPROVER" or "TO APPROVE".
        // When nothing matches, the order counts as approved. The overall status is tested first,
        // so a top-level pending or rejected value wins over any stage value.
        if (items.status == "CURRENT APPROVER" || items.status == "TO APPROVE") {
            tv_status.text = "Pending"
            tv_status.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
            view_status.setBackgroundTintList(
                    ColorStateList.valueOf(
                            ContextCompat.getColor(
                                    this@POHisotrySingle,
                                    R.color.home_orange
                            )
                    )
            )
            iv_info.setColorFilter((ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange)))

        } else if (items.status == "REJECTED") {
            tv_status.text = "REJECTED"
            tv_status.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
            view_status.setBackgroundTintList(
                    ColorStateList.valueOf(
                            ContextCompat.getColor(
                                    this@POHisotrySingle,
                                    R.color.home_red_2
                            )
                    )
            )
            iv_info.setColorFilter((ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2)))
            tv_approval_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
            tv_status_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
            tv_status_1_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
        } else if (items.status2 == "CURRENT APPROVER" || items.status2 == "TO APPROVE") {
            tv_status.text = "Pending"
            tv_status.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
            view_status.setBackgroundTintList(
                    ColorStateList.valueOf(
                            ContextCompat.getColor(
                                    this@POHisotrySingle,
                                    R.color.home_orange
                            )
                    )
            )
            iv_info.setColorFilter((ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange)))
            // The dark and light blocks differ only in the hint colour for stages not yet reached:
            // color_text_hint in dark and hintColorW in light. The same split repeats in each
            // stage branch below.
            if (isDarkTheme) {
                tv_01.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_approval_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_status_1_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_status_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_02.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_approval_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_2_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_03.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_approval_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_3_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_04.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_4_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_05.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_5_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
            } else {
                tv_01.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_approval_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_status_1_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_status_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_02.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_approval_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_2_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_03.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_approval_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_3_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_04.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_4_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_05.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_5_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
            }

        } else if (items.status2 == "REJECTED") {
            tv_status.text = "REJECTED"
            if (rejectDate != null && rejectDate.length > 0)
                tv_status_1_d.text = ConstantFunctions.parseDateToddMMMYYY(rejectDate)
            tv_status_1_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
            tv_status.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
            view_status.setBackgroundTintList(
                    ColorStateList.valueOf(
                            ContextCompat.getColor(
                                    this@POHisotrySingle,
                                    R.color.home_red_2
                            )
                    )
            )
            iv_info.setColorFilter((ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2)))

            if (isDarkTheme) {
                tv_01.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_approval_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_status_1_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_status_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_02.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_2_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_approval_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_03.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_approval_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_3_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_04.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_4_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_05.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_5_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
            } else {
                tv_01.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_approval_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_status_1_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_status_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_02.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_approval_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_2_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_03.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_approval_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_3_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_04.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_4_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_05.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_5_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
            }

        } else if (items.status3 == "CURRENT APPROVER" || items.status3 == "TO APPROVE") {
            tv_status.text = "Pending"
            tv_status.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
            view_status.setBackgroundTintList(
                    ColorStateList.valueOf(
                            ContextCompat.getColor(
                                    this@POHisotrySingle,
                                    R.color.home_orange
                            )
                    )
            )
            iv_info.setColorFilter((ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange)))
            if (isDarkTheme) {
                tv_01.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_02.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_approval_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_status_2_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_status_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_03.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_approval_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_3_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_04.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_4_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_05.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_5_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
            } else {
                tv_01.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_02.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_approval_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_status_2_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_status_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_03.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_approval_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_3_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_04.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_4_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_05.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_5_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
            }

        } else if (items.status3 == "REJECTED") {
            tv_status.text = "REJECTED"
            if (rejectDate != null && rejectDate.length > 0)
                tv_status_2_d.text = ConstantFunctions.parseDateToddMMMYYY(rejectDate)
            tv_status_2_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
            tv_status.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
            view_status.setBackgroundTintList(
                    ColorStateList.valueOf(
                            ContextCompat.getColor(
                                    this@POHisotrySingle,
                                    R.color.home_red_2
                            )
                    )
            )
            iv_info.setColorFilter((ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2)))

            if (isDarkTheme) {
                tv_01.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_02.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_approval_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_status_2_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_status_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_03.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_approval_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_3_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_04.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_4_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_05.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_5_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
            } else {
                tv_01.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_02.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_approval_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_status_2_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_status_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_03.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_approval_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_3_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_04.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_4_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_05.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_5_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
            }

        } else if (items.status4 == "CURRENT APPROVER" || items.status4 == "TO APPROVE") {
            tv_status.text = "Pending"
            tv_status.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
            view_status.setBackgroundTintList(
                    ColorStateList.valueOf(
                            ContextCompat.getColor(
                                    this@POHisotrySingle,
                                    R.color.home_orange
                            )
                    )
            )
            iv_info.setColorFilter((ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange)))
            // This branch alone tests darkTheme, read when the dialog is built, instead of
            // isDarkTheme from onCreate.
            if (darkTheme) {
                tv_01.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_02.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_2_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_03.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_approval_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_status_3_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_status_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_04.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_4_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_05.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_5_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
            } else {
                tv_01.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_02.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_2_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_03.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_approval_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_status_3_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_status_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_04.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_4_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_05.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_5_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
            }

        } else if (items.status4 == "REJECTED") {
            tv_status.text = "REJECTED"
            if (rejectDate != null && rejectDate.length > 0)
                tv_status_3_d.text = ConstantFunctions.parseDateToddMMMYYY(rejectDate)
            tv_status_3_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
            tv_status.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
            view_status.setBackgroundTintList(
                    ColorStateList.valueOf(
                            ContextCompat.getColor(
                                    this@POHisotrySingle,
                                    R.color.home_red_2
                            )
                    )
            )
            iv_info.setColorFilter((ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2)))

            if (isDarkTheme) {
                tv_01.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_02.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_2_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_03.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_approval_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_status_3_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_status_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_04.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_approval_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_4_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_05.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_5_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
            } else {
                tv_01.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_02.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_2_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_03.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_approval_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_status_3_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_status_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_04.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_approval_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_4_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_05.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_5_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
            }

        } else if (items.status5 == "CURRENT APPROVER" || items.status5 == "TO APPROVE") {
            tv_status.text = "Pending"
            tv_status.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
            view_status.setBackgroundTintList(
                    ColorStateList.valueOf(
                            ContextCompat.getColor(
                                    this@POHisotrySingle,
                                    R.color.home_orange
                            )
                    )
            )
            iv_info.setColorFilter((ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange)))
            if (isDarkTheme) {
                tv_01.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_02.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_2_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_03.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_approval_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_3_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_04.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_approval_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_status_4_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_status_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_05.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_5_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
            } else {
                tv_01.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_02.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_2_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_03.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_approval_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_3_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_04.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_approval_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_status_4_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_status_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_orange))
                tv_05.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_5_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
            }

        } else if (items.status5 == "REJECTED") {
            tv_status.text = "REJECTED"
            if (rejectDate != null && rejectDate.length > 0)
                tv_status_4_d.text = ConstantFunctions.parseDateToddMMMYYY(rejectDate)
            tv_status_4_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
            tv_status.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
            view_status.setBackgroundTintList(
                    ColorStateList.valueOf(
                            ContextCompat.getColor(
                                    this@POHisotrySingle,
                                    R.color.home_red_2
                            )
                    )
            )
            iv_info.setColorFilter((ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2)))

            if (isDarkTheme) {
                tv_01.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_02.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_2_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_03.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_approval_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_3_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_04.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_approval_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_status_4_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_status_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_05.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_approval_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_5_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
                tv_status_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.color_text_hint))
            } else {
                tv_01.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_approval_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_1_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_02.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_approval_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_2_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_03.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_approval_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_3_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_status_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
                tv_04.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_approval_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_status_4_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_status_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_red_2))
                tv_05.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_approval_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_5_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
                tv_status_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.hintColorW))
            }

        } else {
            tv_status.text = "APPROVED"
            tv_status.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
            view_status.setBackgroundTintList(
                    ColorStateList.valueOf(
                            ContextCompat.getColor(
                                    this@POHisotrySingle,
                                    R.color.home_green
                            )
                    )
            )
            iv_info.setColorFilter((ContextCompat.getColor(this@POHisotrySingle, R.color.home_green)))

            tv_01.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
            tv_approval_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
            tv_status_1_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
            tv_status_1.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
            tv_02.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
            tv_approval_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
            tv_status_2_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
            tv_status_2.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
            tv_03.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
            tv_approval_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
            tv_status_3_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
            tv_status_3.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
            tv_04.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
            tv_approval_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
            tv_status_4_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
            tv_status_4.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
            tv_05.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
            tv_approval_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
            tv_status_5_d.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
            tv_status_5.setTextColor(ContextCompat.getColor(this@POHisotrySingle, R.color.home_green))
        }

        // The dialog is not cancelable, so this button is the only way to close it. It also
        // resets detailsClick to false, which allows the next details or error
        // dialog to show.
        rl_cancel_bt_dialog!!.setOnClickListener {
            dialog!!.dismiss()
            detailsClick = false
        }
        // The dialog is not cancelable, so back presses and outside taps do not close it. It uses
        // a transparent window background so the layout's own shape shows, and the DilaogItem
        // animation style.
        dialog!!.setCancelable(false)
        dialog!!.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog!!.getWindow()!!.getAttributes().windowAnimations = R.style.DilaogItem
        // The size is derived from the current screen. Example: on a 1080 by 2340 pixel display
        // the dialog is 972 by 1872.
        var width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        var height = (resources.displayMetrics.heightPixels * 0.8).toInt()
        dialog!!.getWindow()!!.setLayout(width, height)
        // Any dialog still flagged, from this method or from showLoginErrorDialog, blocks this
        // one. detailsClick becomes true even when nothing was shown, and it stays true until a
        // close button resets it.
        if (!detailsClick)
            dialog!!.show()
        detailsClick = true
    }

    /**
     * The watcher currently attached to et_search_name; search keeps it so it can be removed when
     * the adapter changes.
     */
    private var searchWatcher: POHistorySearchWatcher? = null

    /**
     * Attaches a POHistorySearchWatcher bound to the given adapter. Each call replaces the previous
     * watcher on et_search_name.
     */
    private fun search(Adapter: POHistoryAdapter?) {
        // Removing the previous watcher keeps exactly one listener on the box. Without it, each
        // rebuild would stack another watcher filtering an older adapter.
        searchWatcher?.let { et_search_name.removeTextChangedListener(it) }
        et_search_name.addTextChangedListener(POHistorySearchWatcher(Adapter, this@POHisotrySingle).also { searchWatcher = it })

    }

    /**
     * Shows the local error dialog. With isExpired true, its OK button sends the user to
     * LoginScreen with clear flags and finishes this screen; otherwise OK only closes the dialog.
     * Both buttons clear ConstantValues.isDialogVisible, but only the cancel button also resets
     * detailsClick. The flags stay false when the dialog is suppressed.
     */
    private fun showLoginErrorDialog(message: String, isExpired: Boolean) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_login_error_dialog)
        val tv_error_text = dialog.findViewById<TextView>(R.id.tv_error_text)
        val tv_button_text = dialog.findViewById<TextView>(R.id.tv_button_text)
        val rl_mc_create_button_: RelativeLayout = dialog.findViewById(R.id.rl_mc_create_button_)
        val rl_cancel_bt_dialog: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)
        tv_error_text.text = message
        tv_button_text.text = "OK"

        // The OK path leaves detailsClick true after closing, so details and local error dialogs
        // stay suppressed until a cancel button resets the flag.
        rl_mc_create_button_.setOnClickListener {

            if (isExpired) {
                dialog.dismiss()
                ConstantValues.isDialogVisible = false
                val intent = Intent(this@POHisotrySingle, LoginScreen::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            } else {
                dialog.dismiss()
                ConstantValues.isDialogVisible = false
            }
        }
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
            detailsClick = false
            ConstantValues.isDialogVisible = false
        }
        // Not cancelable, so OK or cancel must be used, and each of them clears the global flag.
        dialog.setCancelable(false)
        dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.getWindow()!!.getAttributes().windowAnimations = R.style.DialogAnimationTooDouen
        // The dialog is shown only when detailsClick is false and no other screen's error dialog
        // is visible. detailsClick is set true only when the dialog appears, and the cancel
        // button sets it back to false.
        if (!detailsClick && !ConstantValues.isDialogVisible) {
            dialog.show()
            ConstantValues.isDialogVisible = true
            detailsClick = true
        }
    }

    /**
     * Fetches the attachment list for one PO number and opens the details dialog with it. A 200 or
     * 201 reply passes the parsed results, and any other status code passes an empty list, which
     * hides the attachments area. A reply without StatusCode, or a transport failure, opens
     * nothing. While the request is out, the same full-screen spinner and refresh indicator as the
     * list load are shown.
     */
    private fun fetchPOAttachment(PONumber: String, items: ListOfPOModel.Results, materialItemPosition: Int) {
        try {

            // The spinner is shown before the request is built; each listener below hides it
            // again.
            spin_kit.setVisibility(View.VISIBLE)
            rl_bg.setVisibility(View.VISIBLE)
            swipe_container_pr_history.setRefreshing(true)
            val APIURLDetails: String = APIURLS.POAttachments
            // Every reply first clears the spinners, whatever it contains.
            val PRHistoryListener: Listener<JSONObject?> = Listener { response ->
                spin_kit.setVisibility(View.GONE)
                rl_bg.setVisibility(View.GONE)
                swipe_container_pr_history.setRefreshing(false)
                if (response?.toString()?.contains("StatusCode") == true) {
                    val jsonObject = JSONObject(response.toString())
                    // Despite its name, this holds the status code. Like the list reply, it
                    // matches only when the server sent a number, not a string.
                    val errorMessage: Any = jsonObject.get("StatusCode")
                    if (errorMessage != null) {
                        if (errorMessage == 200 || errorMessage == 201) {
                            val gson = Gson()
                            val obj: POAttachmentsModel.Base =
                                gson.fromJson(response?.toString(), POAttachmentsModel.Base::class.java)
                            if (obj != null) {
                                if (obj?.result != null) {
                                    if (obj?.result?.d != null) {
                                        // A 200 or 201 reply without result.d.results opens no
                                        // dialog. The spinners are already hidden, so the tap
                                        // appears to do nothing.
                                        if (obj?.result?.d?.results != null) {
                                            showDetailsDialog(items, materialItemPosition, obj?.result?.d?.results)
                                        }
                                    }
                                }
                            }


                        } else {
                            // Any other status still opens the details. The empty list hides the
                            // attachments area instead of reporting an error.
                            showDetailsDialog(items, materialItemPosition, ArrayList())
                        }
                    }
                }
            }
            // A transport failure only clears the progress indicators; no dialog and no message
            // are shown.
            val PRHistoryError: ErrorListener = ErrorListener {
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_history.isRefreshing = false
            }
            // A POST whose body and headers come from the overrides below. The null request body
            // passed here is replaced by getBody.
            val jsonObjRequest: JsonObjectRequest = object : JsonObjectRequest(
                Request.Method.POST,
                APIURLDetails, null,
                PRHistoryListener, PRHistoryError
            ) {
                private val PARAM_PONumber = "PONumber"
                // The body is a JSON object with one key, for example {"PONumber":"123"}. Kotlin's
                // toByteArray encodes it as UTF-8.
                override fun getBody(): ByteArray {
                    val jsonObject = JSONObject()
                    if (this@POHisotrySingle != null) {
                        try {
                            jsonObject.put(PARAM_PONumber, PONumber)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    return jsonObject.toString().toByteArray()
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    var xapiKey: String
                    var email: String
                    val manager = AccountManager.get(applicationContext)
                    try {
                        val account: Account = manager.getAccountsByType("com.obridex.sam")[0]
                        xapiKey = manager.getUserData(account, ConstantValues.xapiKey)
                        // The !! turns a missing email into an exception, which the inner catch
                        // converts into an empty string, so the API key is kept.
                        email = try {
                            manager.getUserData(account, ConstantValues.EAMIL)!!
                        } catch (ex: Exception) {
                            ""
                        }
                    } catch (ex: Exception) {
                        xapiKey = ""
                        email = ""
                    }
                    // Each header is always present, even when its value is an empty string.
                    headers["X-AppApiKey"] = xapiKey
                    headers["SessionID"] = sessionID
                    headers["x-csrf-token"] = TOKEN
                    headers[ConstantValues.Email] = email
                    headers["X-Requested-With"] = "application/xml"
                    return headers
                }
            }
            // Same policy as the list request: one attempt, waited on for up to 100 seconds, with
            // no retry.
            jsonObjRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            // Here the singleton is reached with the activity as context, and the safe call skips
            // queuing if getInstance returns null. The spinner shown above then stays visible.
            AppSingleton.getInstance(this)?.addToRequestQueue(jsonObjRequest)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the stored profile picture in the top bar. The preference holds the image as Base64
     * text, which is decoded to bytes and then to a bitmap. An empty stored string shows
     * default_person; otherwise the decoded bitmap is set. BitmapFactory returns null for bytes it
     * cannot decode, which leaves the image view with no bitmap.
     */
    private fun loadProfilePic() {
        val imageData = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        val imageAsBytes = Base64.decode(imageData, Base64.DEFAULT)
        val bitMap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.size)
        if (imageData != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(bitMap)
            if (imageData.length == 0) {
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            } else {
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(bitMap)
            }

        } else {
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
        }
    }

    /**
     * Opens QRProfileScreen on top of this screen, without finishing it, so back returns here.
     */
    private fun onQRLogoClick() {
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            val intent = Intent(this@POHisotrySingle, QRProfileScreen::class.java)
            startActivity(intent)
        }
    }

    /**
     * Wires the four bottom menu items. Home depends on backStack: after a notification launch,
     * HomePageSingle is started with clear flags; otherwise the screen sets
     * ConstantValues.REQUEST_CODE_ACTIVITYS and finishes with a fade. Services and notifications
     * always start a new screen with clear flags and finish this one, and settings opens the
     * drawer.
     */
    private fun onBottomMenuClick() {
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            if (backStack) {
                val intent = Intent(this@POHisotrySingle, HomePageSingle::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            } else {
                // The flag is set before finishing, so it is already true when the screen
                // underneath resumes.
                ConstantValues.REQUEST_CODE_ACTIVITYS = true
                finish()
                overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
            }

        }
        // The services tab opens InboxSingleScreen with "screen" set to 1.
        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            val intent = Intent(this@POHisotrySingle, InboxSingleScreen::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        // The notifications tab opens Profile with "screen" set to 2.
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            val intent = Intent(this@POHisotrySingle, Profile::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        // Settings only opens the drawer supplied by BaseActivityForDrawer from the start edge,
        // and this screen stays open.
        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START)
        }

    }
}
