/*
 * A screen lists the user's POs, loads one PO's lines when a row is tapped, and posts the checked
 * lines as a GRN. onCreateView reads the session ID and CSRF token from AccountManager, binds the
 * views and starts the first list load. gettingPRHistory fills rc_grn_history, and a tap runs
 * getByPONumber, which turns the PO lines into string maps in mDataList and shows the single-item
 * panel. The post button sends the maps whose isCheck is "1" through postGRN, and the success
 * dialog either opens the attachments screen or reloads the list. Error dialogs are kept to one at
 * a time by detailsClick and the shared ConstantValues.isDialogVisible flag.
 */
package com.obridex.sam.Fragments.Services.Procurement.GRNFragments

import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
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
import com.obridex.sam.Activities.Services.Procurement.UploadingPRAttachments
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.GRNAdapters.GRNAdListAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.GRNAdapters.GetByPONumberAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Interfaces.GRNPOItemClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.Procurement.GRN.GetByPONumberModel
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.R
import com.obridex.sam.Screens.LoginScreen
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements OnRefreshListener so the pull gesture reloads the PO list. One layout holds two
 * panels, rl_main for the list and ll_single_item for one PO's lines, and the code switches
 * between them only by visibility.
 */
class GRNFragmentAdd : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    /*** view declaration ***/
    lateinit var rl_bg: RelativeLayout
    /**
     * spin_kit and rl_bg form the loading overlay. Each request shows both before it is queued,
     * and its success and error callbacks hide them again.
     */
    lateinit var spin_kit: SpinKitView
    lateinit var rl_main: RelativeLayout
    /**
     * Its refreshing flag is set by all three data requests (list, PO lines, GRN post), not only
     * by the pull-to-refresh reload.
     */
    lateinit var swipe_container_pr_history: SwipeRefreshLayout
    /**
     * Holds the PO list. rc_grn_list, declared below, holds the lines of the PO that was picked.
     */
    lateinit var rc_grn_history: RecyclerView
    /**
     * Filled from the grn_vendor_performance array only after a PO's lines load successfully.
     */
    lateinit var sp_grn_vendor_performance: Spinner

    /**
     * Scroll panel for one PO. getByPONumber shows it; the back arrow and both success-dialog
     * actions hide it and show rl_main again.
     */
    lateinit var ll_single_item: ScrollView
    /**
     * ll_start_date opens the document-date picker and ll_end_date opens the posting-date picker.
     */
    lateinit var ll_start_date: LinearLayout
    lateinit var ll_end_date: LinearLayout
    lateinit var tv_po_number: TextView
    /**
     * Both date labels hold dd/MM/yyyy text. postClick strips the slashes before the values are
     * sent.
     */
    lateinit var tv_document_date: TextView
    lateinit var tv_posting_date: TextView

    lateinit var rc_grn_list: RecyclerView
    lateinit var rl_post_button: RelativeLayout
    lateinit var iv_back_arrow: ImageView
    lateinit var ll_data_not_found: LinearLayout
    lateinit var ll_api_not_found: LinearLayout
    /**
     * et_search_name and ll_search come from the host activity's layout, not this fragment's, so
     * they outlive this view. That is why the text watcher is removed in onDestroyView.
     */
    lateinit var et_search_name: AppCompatEditText
    lateinit var ll_search: LinearLayout
    lateinit var ll_top_nav_bar: LinearLayout

    /*** shared preferences ***/
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Assigned only in settingGRNItemsByPONumberAdapter. Reading it before the first successful PO
     * load throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: GetByPONumberAdapter

    /*** support values ***/
    private var detailsClick = false
    /**
     * Both stay empty until onCreateView reads them, and they are not read again. The list request
     * therefore sends the values the account held when the view was created.
     */
    var sessionID: String = ""
    var TOKEN: String = ""
    /**
     * One HashMap per PO line, with string keys. Each successful getByPONumber clears and refills
     * it. The same instance goes to GetByPONumberAdapter and is read by postClick, so both see
     * every change made to its maps.
     */
    var mDataList: ArrayList<HashMap<String, String>> = ArrayList()

    /**
     * The order matters: init assigns the lateinit views before swipListLoader, onBackArrowClick
     * and postClick attach listeners to them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // First assignment of sharedPreferences. The list request body and logOut read it later.
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val mgr = AccountManager.get(requireContext())
        try {
            // Index 0 throws when no account of this type exists. The catch then leaves sessionID
            // and TOKEN empty, and they are read later by every request header.
            val acct = mgr.getAccountsByType("com.obridex.sam")[0]
            sessionID = mgr.getUserData(acct, ConstantValues.sessionId)
            TOKEN = mgr.getUserData(acct, ConstantValues.csrfToken)
        } catch (e: Exception) {

        }
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        val view = inflater.inflate(R.layout.layout_grn_add_fragment, container, false)
        init(view = view)
        swipListLoader()
        onBackArrowClick()
        postClick()
        return view
    }


    /**
     * Binds every lateinit view. It must run before any other method here touches a view, or the
     * access throws UninitializedPropertyAccessException.
     */
    private fun init(view: View) {
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)

        rl_main = view.findViewById(R.id.rl_main)

        swipe_container_pr_history = view.findViewById(R.id.swipe_container_pr_history)
        rc_grn_history = view.findViewById(R.id.rc_grn_history)

        sp_grn_vendor_performance = view.findViewById(R.id.sp_grn_vendor_performance)

        ll_single_item = view.findViewById(R.id.ll_single_item)
        ll_start_date = view.findViewById(R.id.ll_start_date)
        ll_end_date = view.findViewById(R.id.ll_end_date)
        tv_po_number = view.findViewById(R.id.tv_po_number)
        tv_document_date = view.findViewById(R.id.tv_document_date)
        tv_posting_date = view.findViewById(R.id.tv_posting_date)


        rc_grn_list = view.findViewById(R.id.rc_grn_list)
        rl_post_button = view.findViewById(R.id.rl_post_button)
        iv_back_arrow = view.findViewById(R.id.iv_back_arrow)
        ll_data_not_found = view.findViewById(R.id.ll_data_not_found)
        ll_api_not_found = view.findViewById(R.id.ll_api_not_found)

        /*** search ***/
        et_search_name = requireActivity().findViewById(R.id.et_search_name)
        // Looked up in the host activity's view tree, so this fragment depends on its activity
        // supplying the search bar.
        ll_search = requireActivity().findViewById(R.id.ll_search)

        /**
         * recyclerView layout
         */
        val mLayoutManager =
            LinearLayoutManager(activity as Context?, LinearLayoutManager.VERTICAL, false)
        // Only the list gets a layout manager here. rc_grn_list gets its own in getByPONumber,
        // just before its adapter is set.
        rc_grn_history.layoutManager = mLayoutManager

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The watcher holds a list adapter and sits on the activity's field. Removing it here stops
     * typing from reaching an adapter whose view is gone.
     */
    override fun onDestroyView() {
        searchWatcher?.let { et_search_name.removeTextChangedListener(it) }
        searchWatcher = null
        super.onDestroyView()
    }


    /**
     * Runs on the pull gesture. gettingPRHistory sets isRefreshing itself, and its callbacks clear
     * it.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onRefresh() {
        /*** reload the PO list ***/
        gettingPRHistory()
    }

    /**
     * Registers this fragment as the refresh listener and sets the spinner colours. It then posts
     * the first load to the container's message queue, so the load runs after the current layout
     * pass and not inside onCreateView.
     */
    private fun swipListLoader() {
        swipe_container_pr_history.setOnRefreshListener(this)
        swipe_container_pr_history.setColorSchemeResources(
            R.color.home_red_2,
            R.color.home_orange,
            R.color.home_green,
            R.color.home_blue
        )
        swipe_container_pr_history.post {
            // Showing swipe refresh animation on load
            swipe_container_pr_history.isRefreshing = true
            // Fetching data from server
            gettingPRHistory()
        }

    }

    /**
     * POSTs {"UserName": stored user name} to APIURLS.POListByUser and shows the results through
     * settingAdapter. Errors are turned into the empty panel, a message dialog or the
     * session-expired dialog.
     */
    private fun gettingPRHistory() {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_history.isRefreshing = true
            // Hidden up front so an earlier empty result does not stay on screen while the new
            // load runs.
            ll_data_not_found.visibility = View.GONE
            val url = APIURLS.POListByUser

            // Runs on Volley's delivery thread, after gettingPRHistory has returned. The try block
            // around this method therefore does not cover anything thrown in here.
            val listener = Response.Listener<JSONObject> { response ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_history.isRefreshing = false
                // This local list hides the mDataList field. It holds the list-screen rows and
                // never touches the PO line maps.
                var mDataList: List<POListByUserModel.Results>? = null
                // The checks work on the response text. A body with no "StatusCode" anywhere in it
                // gets no branch: the loader is hidden and nothing else changes.
                if (response != null && response.toString().contains("StatusCode")) {
                    val `object` = JSONObject(response.toString())
                    // Both "StatusCode" and "Timestamp" must appear in the text. A body that has
                    // StatusCode but no Timestamp goes to the session-expired dialog in the else
                    // branch below.
                    if (`object`.toString().contains("Timestamp")) {
                        val errorMessage = `object`.get("ErrorMessage")
                        val statusCode = `object`.get("StatusCode")
                        val result = `object`.get("Result")

                        // JSONObject.get returns the parsed value. A numeric 200 matches, while
                        // the string "200" does not equal 200 and takes the error branch.
                        if (statusCode == 200) {
                            val model =
                                Gson().fromJson<POListByUserModel.Base>(
                                    response.toString(),
                                    POListByUserModel.Base::class.java
                                )

                            // Each step of result.d.results may be null. If any step is null, the
                            // list stays null and neither the empty panel nor the adapter is
                            // updated.
                            if (model != null) {
                                model.result?.let { resultModel ->
                                    resultModel.d?.let { dModel ->
                                        mDataList = dModel.results
                                    }
                                }
                            }

                            // The response can arrive after the fragment has detached.
                            // settingAdapter calls requireActivity, so it needs an attached
                            // activity.
                            if (mDataList != null && activity != null) {
                                // An empty list is still handed to settingAdapter, so old rows are
                                // replaced by an empty adapter while the not-found panel shows.
                                if (mDataList!!.isEmpty()) {
                                    ll_data_not_found.visibility = View.VISIBLE
                                }
                                settingAdapter(mDataList!!)
                            }
                        } else {
                            // view is null once the fragment's view is destroyed, so no dialog is
                            // attempted then.
                            if (view != null) {
                                // Check for whether fragment is visible
                                var isVisible = false
                                // hasWindowFocus reports whether the window holding the child has
                                // focus. The loop is therefore true when this fragment's window is
                                // focused, and false when a dialog holds focus or the root has no
                                // children, so dialogs do not stack.
                                for (child in (view as ViewGroup).children) {
                                    if (child.hasWindowFocus()) {
                                        isVisible = true
                                        break
                                    }
                                }
                                if (isVisible) {
                                    // A null or JSON-null Result means there is no nested error
                                    // object, so the top-level ErrorMessage is shown as-is.
                                    if (result == null || result == JSONObject.NULL) {
                                        if (isVisible) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage.toString(),
                                                requireActivity()
                                            )
                                        }
                                    } else {
                                        val errorModel =
                                            Gson().fromJson<ErrorModel.Base>(
                                                response.toString(),
                                                ErrorModel.Base::class.java
                                            )

                                        if (isVisible) {
                                            val errorMessageValue = errorModel?.result?.error?.message?.value

                                            if (errorMessageValue != null) {
                                                // A substring match treats the result as an empty
                                                // list. For example, the message "No Records Found
                                                // for user" shows the not-found panel and no dialog.
                                                if (errorMessageValue.contains("No Records Found")) {
                                                    ll_data_not_found.visibility = View.VISIBLE
                                                } else {
                                                    val message = errorModel
                                                        ?.result
                                                        ?.error
                                                        ?.message
                                                        ?.value
                                                    if (message != null) {
                                                        ConstantFunctions.showLoginErrorDialog(
                                                            message,
                                                            requireActivity()
                                                        )
                                                    }
                                                }
                                            } else {
                                                // A Result without a nested message is treated as an
                                                // expired session. Pressing OK on that dialog starts
                                                // logOut.
                                                showLoginErrorDialog("Session has been expired please login again",true)
                                            }
                                        }


                                    }
                                }


                            }
                        }
                    } else {
                        // Unlike the branch above, this runs without the window-focus check.
                        showLoginErrorDialog("Session has been expired please login again",true)
                    }
                }
            }

            // On a network or HTTP failure it only clears the loaders. No message is shown, and
            // the earlier list stays.
            val errorListener = Response.ErrorListener {
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_history.isRefreshing = false
            }
            // No JSON body is passed to the constructor, because getBody below builds the body
            // itself.
            val jsonObjReq = object : JsonObjectRequest(
                Method.POST,
                url,
                null,
                listener,
                errorListener
            ) {
                // Volley calls getBody when it sends the request, not when it is queued. If the
                // fragment has detached by then, the body is just "{}".
                @SuppressLint("HardwareIds")
                @Throws(AuthFailureError::class)
                override fun getBody(): ByteArray {

                    val params2 = JSONObject()
                    if (activity != null) {
                        val userName = Prefs.getStringPref(sharedPreferences, Prefs.Username)
                        try {

                            params2.put("UserName", userName)

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    return params2.toString().toByteArray()
                }

                // If the account lookup fails, including when no account exists, the API key and
                // email stay empty strings and the headers are still sent.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    var userEmail = ""
                    val headers: MutableMap<String, String> = HashMap()
                    if (activity != null) {
                        val mgr = AccountManager.get(requireContext())
                        var xApiAppKey = ""

                        try {
                            val acct = mgr.getAccountsByType("com.obridex.sam")[0]
                            xApiAppKey = mgr.getUserData(acct, ConstantValues.xapiKey)
                            userEmail = mgr.getUserData(acct, ConstantValues.EAMIL)
                        } catch (e: Exception) {

                        }
                        // Headers are added only while an activity is attached. Otherwise the map
                        // goes out empty.
                        headers["X-AppApiKey"] = xApiAppKey.toString()
                        headers["SessionID"] = sessionID
                        headers["x-csrf-token"] = TOKEN
                        headers[ConstantValues.Email] = userEmail
                    }

                    return headers
                }

            }

            // A 100000 ms timeout with 0 retries and backoff 1.0 means one attempt that can wait
            // up to 100 seconds, and the POST is never re-sent.
            jsonObjReq.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1.0f
            )
            // With no activity, the !! throws NullPointerException. The catch below prints it and
            // nothing is queued, so the loader set above stays visible.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(jsonObjReq)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // POList By User recyclerView listener and Adapter loader

    private fun settingAdapter(poNumberList: List<POListByUserModel.Results>) {
        // Builds a click listener, a new GRNAdListAdapter over the given rows, and a new search
        // watcher bound to that adapter.
        try {

            // on single item click
            val listener: CustomListItemClick = object : CustomListItemClick {
                // Left empty, so these two click kinds do nothing on this screen.
                override fun onSingleItemClick(view: View?, position: Int) {
                }

                override fun onLongSingleItemClick(view: View?, position: Int) {
                }

                override fun onSingleItemClickGRN(
                    view: View?,
                    position: Int,
                    listOfGRNPODetails: List<POListByUserModel.Results>?
                ) {

                    // position indexes the list the adapter passes back. A null list gives null
                    // details, and no request is made.
                    val details: POListByUserModel.Results? = listOfGRNPODetails?.get(position)
                    val poNumber = details?.getPONumber()
                    /*** leading-zero padded copy of the PO number ***/
                    var changedTenDigitPONumber = poNumber

                    for (i in 0 until 11) {
                        if (poNumber != null && poNumber.length < i) {
                            changedTenDigitPONumber = "0$changedTenDigitPONumber"
                        }
                    }
                    // The PO number is sent exactly as the row holds it.
                    if (poNumber != null) {
                        getByPONumber(poNumber = poNumber)
                    }
                }
            }
            // init list adapter
            val listAdapter = GRNAdListAdapter(
                requireActivity(), poNumberList,
                listener
            )
            //set adapter
            rc_grn_history.adapter = listAdapter
            // The adapter was just replaced, so a full rebind is needed.
            listAdapter.notifyDataSetChanged()
            // Each load replaces this page's watcher on the activity's shared search field.
            search(listAdapter)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the lines of one PO. On a success status it rebuilds mDataList, swaps to the
     * single-item panel, fills the spinner, resets both dates to today and sets the line adapter.
     */
    private fun getByPONumber(poNumber: String) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_history.isRefreshing = true



            val url = APIURLS.GetByPONumber

            val listener = Response.Listener<JSONObject> { response ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_history.isRefreshing = false

                // Only the loaders are touched before this check. After detaching, returning here
                // keeps requireActivity and resources below from throwing IllegalStateException.
                if (!isAdded) return@Listener

                val model =
                    Gson().fromJson<GetByPONumberModel.Base>(
                        response.toString(),
                        GetByPONumberModel.Base::class.java
                    )

                if (model.statusCode != null && model.statusCode == 200) {

                    // clear before adding
                    mDataList.clear()

                    var mGRNPOModel: List<GetByPONumberModel.Results>? = null
                    model?.result?.let { resultModel ->
                        resultModel.d?.let { modelD ->
                            mGRNPOModel = modelD.results
                        }
                    }

                    if (mGRNPOModel != null && mGRNPOModel!!.isNotEmpty()) {

                        // Counts rows as strings. Because the list was just cleared, Id equals the
                        // row's index: three lines get Ids "0", "1" and "2".
                        var id = "0"

                        mGRNPOModel?.let { list ->

                            for (results in list) {
                                val map = HashMap<String, String>()
                                map["Id"] = id
                                map["PONumber"] = results.getPONumber()
                                map["POItem"] = results.getPOItem()
                                map["Material"] = results.getMaterial()
                                map["ShortText"] = results.getShortText()
                                // Quantity and selectedQTY both start from QtyAvailable. isCheck
                                // "0" marks the row as not chosen.
                                map["Quantity"] = results.getQtyAvailable()
                                map["QtyPosted"] = results.getQtyPosted()
                                map["Unit"] = results.getUnit()
                                map["Plant"] = results.getPlant()
                                map["PostingDate"] = results.getPostingDate()
                                map["DocumentDate"] = results.getDocumentDate()
                                // postClick sends only rows whose isCheck has become "1".
                                map["isCheck"] = "0"
                                map["selectedQTY"] = results.getQtyAvailable()
                                map["QtyUE"] = results.getQtyUE()
                                map["StorageLocation"] = results.getStorageLocation()

                                mDataList.add(map)

                                id = (id.toInt() + 1).toString()
                            }

                        }


                    }


                    // Swaps panels. The back arrow reverses this without touching mDataList.
                    rl_main.visibility = View.GONE
                    ll_single_item.visibility = View.VISIBLE

                    val mLayoutManager =
                        LinearLayoutManager(activity as Context?, LinearLayoutManager.VERTICAL, false)
                    /**
                     * setting spinner adapter
                     */
                    val adapter = ArrayAdapter(
                        requireActivity().applicationContext,
                        android.R.layout.simple_spinner_dropdown_item,
                        resources.getStringArray(R.array.grn_vendor_performance)
                    )
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    sp_grn_vendor_performance.adapter = adapter

                    /*** check the theme ***/
                    sharedPreferences =
                        requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
                    val themed = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
                    // In dark theme, item 0 is selected and its view's text is made white. The
                    // listener set below has empty callbacks, so later selections are not
                    // recoloured.
                    if (themed) {
                        sp_grn_vendor_performance.setSelection(0, true)
                        val view = sp_grn_vendor_performance.selectedView
                        (view as TextView).setTextColor(
                            ContextCompat.getColor(
                                requireActivity(), R.color.white
                            )
                        )
                        val itemSelectListener: AdapterView.OnItemSelectedListener = object :
                            AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {

                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }
                        sp_grn_vendor_performance.onItemSelectedListener = itemSelectListener
                    }
                    // The layout manager is set before the adapter that
                    // settingGRNItemsByPONumberAdapter attaches.
                    rc_grn_list.layoutManager = mLayoutManager

                    /**
                     * single item To be Updated
                     */
                    tv_po_number.text = poNumber
                    // Both calls set their label to today and create a new picker calendar, so
                    // each opened PO starts with today's dates.
                    documentDateClick()
                    postingDateClick()
                    /***
                     * 1. Setting items Adapter
                     */
                    settingGRNItemsByPONumberAdapter(
                        poDataList = mDataList,
                        rc_grn_list = rc_grn_list
                    )

                } else {

                    // Parsed only to find out whether a nested error message exists. The decision
                    // whether to show it depends on window focus below.
                    val errorModel =
                        Gson().fromJson<ErrorModel.Base>(
                            response.toString(),
                            ErrorModel.Base::class.java
                        )
                    if (view != null) {
                        // Check for whether fragment is visible
                        var isVisible = false
                        for (child in (view as ViewGroup).children) {
                            if (child.hasWindowFocus()) {
                                isVisible = true
                                break
                            }
                        }

                        if (isVisible) {
                            // No nested result means the top-level errorMessage of the first parse
                            // is shown.
                            if (errorModel.result == null) {
                                if (isVisible) {
                                    ConstantFunctions.showLoginErrorDialog(
                                        model.errorMessage,
                                        requireActivity()
                                    )
                                }
                            } else {

                                if (isVisible) {
                                    val message = errorModel?.result?.error?.message?.value
                                    if (message != null) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            message,
                                            requireActivity()
                                        )
                                    }
                                }

                            }

                        }
                    }

                }
            }

            // Same failure handling as the list request: the loaders are cleared and no message is
            // shown.
            val errorListener = Response.ErrorListener {
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_history.isRefreshing = false
            }

            // The request object gets this fragment and the PO number. The callbacks above receive
            // its response.
            val request: JsonObjectRequest = GetByPONumberRequest(
                poNumber = poNumber,
                fragment = this,
                url = url,
                listener = listener,
                errorListener = errorListener
            )
            request.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1.0f
            )
            // Same detach behaviour as the list request: with no activity, the !! throw is caught
            // below and nothing is queued.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(request)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates a new GetByPONumberAdapter over the shared mDataList on each load. Its click handler
     * gets both the RecyclerView and this fragment.
     */
    private fun settingGRNItemsByPONumberAdapter(
        poDataList: ArrayList<HashMap<String, String>>,
        rc_grn_list: RecyclerView
    ) {
        try {
            // On item click
            val listener: GRNPOItemClick =
                GRNPOItemClickHandler(rc_grn_list, this)

            mAdapter = GetByPONumberAdapter(
                requireActivity(), poDataList,
                listener
            )
            rc_grn_list.adapter = mAdapter
            mAdapter.notifyDataSetChanged()

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only swaps panels back. The PO's rows stay in mDataList until the next successful load.
     */
    private fun onBackArrowClick() {
        iv_back_arrow.setOnClickListener {
            ll_single_item.visibility = View.GONE
            rl_main.visibility = View.VISIBLE
        }
    }

    /**
     * Collects the checked rows and the two dates, then posts them. A dd/MM/yyyy label becomes
     * ddMMyyyy once the slashes are removed.
     */
    private fun postClick() {
        rl_post_button.setOnClickListener {

            //posting date dd/MM/yyyy

            val postingDate: String =
                tv_posting_date.text.toString().replace("/", "")

            //document date dd/MM/yyyy
            val documentDate = tv_document_date.text.toString().replace("/", "")

            // Only rows marked "1" are copied. Rows with any other value, or with no isCheck key,
            // are left out.
            var mData: ArrayList<HashMap<String, String>>? = ArrayList()

            for (i in mDataList) {
                if (i["isCheck"] == "1") {
                    mData?.add(i)
                }
            }

            // With no checked rows, nothing is sent and no message is shown.
            if (mData != null && mData!!.isNotEmpty()) {
                postGRN(
                    tv_po_number.text.toString(),
                    documentDate,
                    postingDate,
                    mData!!
                )
            }

        }
    }

    /**
     * POSTs the checked rows, PO number and slash-free dates to APIURLS.CreateGRN. On success it
     * shows the document-number dialog; on failure it shows the server's error message.
     */
    private fun postGRN(
        poNumber: String,
        documentDate: String,
        postingDate: String,
        mDataList: ArrayList<HashMap<String, String>>
    ) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_history.isRefreshing = true



            val url = APIURLS.CreateGRN

            val listener = Response.Listener<JSONObject> { response ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_history.isRefreshing = false
                // Unlike the list request, no "Timestamp" text is required here.
                if (response != null && response.toString().contains("StatusCode")) {
                    val `object` = JSONObject(response.toString())
                    val errorMessage = `object`.get("ErrorMessage")
                    val statusCode = `object`.get("StatusCode")
                    val result = `object`.get("Result")

                    if (statusCode != null) {
                        // Both 200 and 201 count as success. getJSONObject and get throw
                        // JSONException if Result, d or DocumentNo is missing.
                        if (statusCode == 200 || statusCode == 201) {

                            val resultObject = `object`.getJSONObject("Result")
                            val dObject = resultObject.getJSONObject("d")

                            val documentNo = dObject.get("DocumentNo")

                            // The document number serves both as the dialog's DocumentNo argument
                            // and inside its message.
                            val title = documentNo.toString()
                            val message = "PO have been Updated, Your Document Number is \n$documentNo \nDo you want to add Attachments?"

                            // postingDate is already in ddMMyyyy form here, so the year is taken
                            // from that form.
                            successUpdatedDialog(title, postingDate, message, requireActivity())


                        } else {
                            val errorModel =
                                Gson().fromJson<ErrorModel.Base>(
                                    response.toString(),
                                    ErrorModel.Base::class.java
                                )

                            if (view != null) {
                                // Check for whether fragment is visible
                                var isVisible = false
                                for (child in (view as ViewGroup).children) {
                                    if (child.hasWindowFocus()) {
                                        isVisible = true
                                        break
                                    }
                                }

                                if (errorModel.result == null) {
                                    if (isVisible) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            errorMessage.toString(),
                                            requireActivity()
                                        )
                                    }
                                } else {

                                    if (isVisible) {
                                        val message = errorModel?.result?.error?.message?.value
                                        if (message != null) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                message,
                                                requireActivity()
                                            )
                                        }
                                    }

                                }

                            }
                        }
                    }
                }
            }

            // A failed post only clears the loaders, so the user sees no result on this path.
            val errorListener = Response.ErrorListener {
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_history.isRefreshing = false
            }


            // The request gets the checked rows, and both dates without slashes.
            val request: JsonObjectRequest = CreateGRNRequest(
                mDataListDetails = mDataList,
                postingDate = postingDate,
                documentDate = documentDate,
                fragment = this,
                url = url,
                listener = listener,
                errorListener = errorListener,
                poNumber = poNumber
            )

            request.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1.0f
            )
            // requireContext throws IllegalStateException when the fragment is detached. The catch
            // below prints it, and no post is queued.
            AppSingleton.getInstance(requireContext())?.addToRequestQueue(request)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // single item dates section

    private fun documentDateClick() {
        // The label starts at today. The picker calendar starts at now and keeps the last picked
        // day, so reopening the picker shows that day.
        tv_document_date.text = ConstantFunctions.currentDate()

        // Create document date
        var calStartDate = Calendar.getInstance()
        val startDate =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                calStartDate[Calendar.YEAR] = year
                calStartDate[Calendar.MONTH] = monthOfYear
                calStartDate[Calendar.DAY_OF_MONTH] = dayOfMonth

                // Locale.US keeps the digits and separators fixed whatever the device locale is,
                // and postClick relies on that when it strips the "/".
                val myFormat = "dd/MM/yyyy"
                val sdf = SimpleDateFormat(myFormat, Locale.US)

                tv_document_date.text = sdf.format(calStartDate.time)
            }

        ll_start_date.setOnClickListener {
            sharedPreferences =
                requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
            Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

            val startDialog = DatePickerDialog(
                requireActivity(),
                R.style.datepicker,
                startDate,
                calStartDate[Calendar.YEAR],
                calStartDate[Calendar.MONTH],
                calStartDate[Calendar.DAY_OF_MONTH]
            )
            // Days after today cannot be chosen.
            startDialog.datePicker.maxDate = System.currentTimeMillis()
            // The lower bound is 11 months before the current moment. For example, on the 15th of
            // December the earliest allowed date is the 15th of January of the same year.
            // The upper bound is always the current moment.
            val minDate = Calendar.getInstance()
            minDate.add(Calendar.MONTH, -11)
            startDialog.datePicker.minDate = minDate.timeInMillis

            startDialog.show()
        }
    }

    private fun postingDateClick() {
        // Same setup as the document date, but for the posting-date label and its own calendar.
        tv_posting_date.text = ConstantFunctions.currentDate()

        // Create posting date dd/MM/yyyy
        var calEndDate = Calendar.getInstance()
        val endDate =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                calEndDate[Calendar.YEAR] = year
                calEndDate[Calendar.MONTH] = monthOfYear
                calEndDate[Calendar.DAY_OF_MONTH] = dayOfMonth

                val myFormat = "dd/MM/yyyy"
                val sdf = SimpleDateFormat(myFormat, Locale.US)

                tv_posting_date.text = sdf.format(calEndDate.time)
            }

        ll_end_date.setOnClickListener {
            sharedPreferences =
                requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
            Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

            val endDialog = DatePickerDialog(
                /* context = */requireContext(),
                /* themResId = */ R.style.datepicker,

                /* listener = */endDate,
                /* year = */calEndDate[Calendar.YEAR],
                /* monthOfYear = */calEndDate[Calendar.MONTH],
                /* dayOfMonth = */calEndDate[Calendar.DAY_OF_MONTH]
            )
            endDialog.datePicker.maxDate = System.currentTimeMillis()
            // This uses the same 11-month window as the document date, measured from the current
            // moment.
            val minDate = Calendar.getInstance()
            minDate.add(Calendar.MONTH, -11)
            endDialog.datePicker.minDate = minDate.timeInMillis
            endDialog.show()
        }
    }



    /**
     * Holds the watcher currently attached to the activity's search field, so search and
     * onDestroyView remove exactly that one.
     */
    private var searchWatcher: GRNAdSearchWatcher? = null

    // GRN Adapter GRN ad search watcher class
    private fun search(listAdapter: GRNAdListAdapter) {
        /*** Search text Watcher ***/
        searchWatcher?.let { et_search_name.removeTextChangedListener(it) }
        // The new watcher is bound to the adapter just built, so filtering acts on the current
        // list.
        et_search_name.addTextChangedListener(GRNAdSearchWatcher(listAdapter).also { searchWatcher = it })
    }

    /**
     * Reuses the error-dialog layout with its second button shown. Yes opens the attachments
     * screen for the document number; rl_no returns to a reloaded list; the cancel button only
     * closes the dialog.
     */
    fun successUpdatedDialog(
        DocumentNo: String,
        postingDate: String,
        message: String?,
        activity: Activity,
    ) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val sharedPreferences =
            activity.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        dialog.setContentView(R.layout.custome_login_error_dialog)
        val textError = dialog.findViewById<TextView>(R.id.tv_error_text)
        val textErrorMC = dialog.findViewById<TextView>(R.id.tv_button_text)
        val textErrorNo = dialog.findViewById<TextView>(R.id.tv_button_no)
        val buttonMC = dialog.findViewById<RelativeLayout>(R.id.rl_mc_create_button_)
        val buttonNo = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        val rl_no = dialog.findViewById<RelativeLayout>(R.id.rl_no_)

        // This row is hidden in the layout's other uses and is made visible to offer the second
        // choice.
        rl_no.visibility = View.VISIBLE

        textError.text = message
        textErrorMC.text = "Yes"
        textErrorNo.text = "Not Now"

        // Only dismisses, leaving the single-item panel on screen.
        buttonNo.setOnClickListener {
            dialog.dismiss()
        }


        // Computed once, when the dialog is built, from the ddMMyyyy posting date.
        val getYear = ConstantFunctions.gettingOnlyYear(postingDate)


        buttonMC.setOnClickListener {
            dialog.dismiss()
            ll_single_item.visibility = View.GONE
            rl_main.visibility = View.VISIBLE
            val intent = Intent(requireActivity(), UploadingPRAttachments::class.java)
            intent.putExtra("prNumber", DocumentNo)
            intent.putExtra("from", "GRN")
            intent.putExtra("postingYear", getYear.toString())
            startActivity(intent)
            // Finishing the host activity after starting the attachments screen means going back
            // from there does not return here.
            requireActivity().finish()
        }

        // Returns to the list panel and reloads the PO list from the server.
        rl_no.setOnClickListener {
            dialog.dismiss()
            ll_single_item.visibility = View.GONE
            rl_main.visibility = View.VISIBLE
            gettingPRHistory()
        }

        // Back or an outside tap closes the dialog without either action.
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }

    /**
     * Shows a one-button message dialog. With isSessionExpired true, OK logs out using the
     * account's stored email; if that lookup throws, OK only closes the dialog.
     */
    private fun showLoginErrorDialog(message: String, isSessionExpired: Boolean) {
        activity?.let {
            val dialog = Dialog(requireActivity())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.custome_login_error_dialog)

            val textError = dialog.findViewById<TextView>(R.id.tv_error_text)
            val textErrorMC = dialog.findViewById<TextView>(R.id.tv_button_text)
            val buttonMC = dialog.findViewById<RelativeLayout>(R.id.rl_mc_create_button_)
            val buttonNo = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)

            textError.text = message
            textErrorMC.text = "OK"

            buttonMC.setOnClickListener {
                // Both flags are reset before logOut, so a later error can open a new dialog.
                if (isSessionExpired) {
                    dialog.dismiss()
                    ConstantValues.isDialogVisible = false
                    val mgr = AccountManager.get(requireActivity())
                    try {
                        val acct = mgr.getAccountsByType("com.obridex.sam")[0]
                        val userEmail =
                            mgr.getUserData(acct, ConstantValues.EAMIL)

                        logOut(userEmail = userEmail)
                    } catch (e: Exception) {
                    }
                } else {
                    dialog.dismiss()
                    ConstantValues.isDialogVisible = false
                }



            }
            buttonNo.setOnClickListener {
                dialog.dismiss()
                detailsClick = false
                ConstantValues.isDialogVisible = false
            }
            // Resets detailsClick on any dismissal. isDialogVisible is reset by the button
            // handlers instead.
            dialog.setOnDismissListener { detailsClick = false }
            // Not cancelable, so a button press is the only way to close it.
            dialog.setCancelable(false)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen

            // detailsClick is true while this dialog is shown, so no second one opens over it. The
            // shared ConstantValues.isDialogVisible flag also blocks it while any other screen's
            // dialog is marked as open.
            if (!detailsClick) {
                // SHOW DIALOG
                if (!ConstantValues.isDialogVisible) {
                    dialog.show()
                    ConstantValues.isDialogVisible = true
                    detailsClick = true
                }
            }
        }

    }

    /**
     * Assigns the flags rather than adding to them. Any earlier flags are dropped, and the started
     * activity becomes the only one in a new task.
     */
    fun Intent.clearStack() {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

    /**
     * POSTs the email and device ID to APIURLS.UserLoginSessionHandle. Only on a 200 status does
     * it wipe preferences and the account, then open LoginScreen in a new task.
     */
    private fun logOut(userEmail: String) {
        rl_bg.visibility = View.VISIBLE
        spin_kit.visibility = View.VISIBLE

        try {
            val url = APIURLS.UserLoginSessionHandle
            val listener = Response.Listener<JSONObject> { response ->
                rl_bg.visibility = View.GONE
                spin_kit.visibility = View.GONE
                if (response != null && response.toString().contains("StatusCode")) {
                    val `object` = JSONObject(response.toString())
                    val statusCode = `object`.get("StatusCode")

                    // Local state is cleared only on a 200 status. Any other result leaves the
                    // user on this screen.
                    if (statusCode == 200) {
                        rl_bg.visibility = View.GONE
                        spin_kit.visibility = View.GONE

                        Prefs.StoreBooleanPref(
                            sharedPreferences,
                            Prefs.isLogin,
                            false
                        )
                        Prefs.StoreStringPref(sharedPreferences, Prefs.profileImage, "")
                        val editor = sharedPreferences.edit()
                        editor.clear()
                        // commit writes synchronously, so preferences are empty before LoginScreen
                        // starts.
                        editor.commit()
                        /*** clear account manager ***/
                        ConstantFunctions.removeAccountMG(requireActivity())

                        val intent = Intent(requireActivity(), LoginScreen::class.java)
                        // The stack is cleared so back cannot return to screens of the logged-out
                        // session.
                        intent.clearStack()
                        startActivity(intent)
                        requireActivity().finish()
                    }
                }

            }

            val errorListener = Response.ErrorListener {
                rl_bg.visibility = View.GONE
                spin_kit.visibility = View.GONE
                // A network failure keeps the user logged in locally and says so in a dialog.
                ConstantFunctions.showLoginErrorDialog("Unable to log out, please try again", activity)
            }

            val jsonObjReq = object : JsonObjectRequest(
                Method.POST,
                url,
                null,
                listener,
                errorListener
            ) {
                @SuppressLint("HardwareIds")
                @Throws(AuthFailureError::class)
                override fun getBody(): ByteArray {
                    // The body holds the email passed in and the device's ANDROID_ID. Without an
                    // attached activity it is just "{}".
                    val params2 = JSONObject()
                    if (activity != null) {
                        try {
                            val androidId: String = Settings.Secure.getString(
                                requireContext().contentResolver,
                                Settings.Secure.ANDROID_ID
                            )
                            params2.put("email", userEmail)
                            params2.put("deviceId", androidId)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    return params2.toString().toByteArray()
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    // Only the API key is sent. Unlike the list request, no session ID or CSRF
                    // token header is added.
                    val headers: MutableMap<String, String> = HashMap()
                    if (activity != null) {
                        val mgr = AccountManager.get(requireContext())
                        var xApiAppKey = ""

                        try {
                            val acct = mgr.getAccountsByType("com.obridex.sam")[0]
                            xApiAppKey = mgr.getUserData(acct, ConstantValues.xapiKey)
                        } catch (e: Exception) {

                        }
                        headers["X-AppApiKey"] = xApiAppKey.toString()
                    }

                    return headers
                }

            }

            // One attempt of up to 100 seconds, with no retry.
            jsonObjReq.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1.0f
            )
            AppSingleton.getInstance(requireActivity())?.addToRequestQueue(jsonObjReq)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
