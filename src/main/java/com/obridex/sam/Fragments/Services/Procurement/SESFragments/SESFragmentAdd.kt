/*
 * Lets a user pick an entry from a list fetched for their user name, load the PO lines behind it,
 * choose posting and document dates, and post a new service entry sheet. onCreateView reads the
 * session ID and CSRF token from the first app account, inflates the views and starts the list
 * request through swipListLoader. getSESByPONumber swaps the list view (rl_main) for the detail
 * view (ll_single_item) and fills the shared mDataList, which the post button later sends through
 * postSES. All three requests use the AppSingleton queue, one attempt each, and the same spinner
 * until a response or error arrives.
 */
package com.obridex.sam.Fragments.Services.Procurement.SESFragments

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.Services.Procurement.UploadingPRAttachments
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.SESAdapters.GetSESByPONumber
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.SESAdapters.SESAddListAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.Procurement.SES.GetSESByPONumberModel
import com.obridex.sam.Models.Services.Procurement.SES.SESListByUserModel
import com.obridex.sam.R
import com.obridex.sam.Screens.LoginScreen
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * Fragment holding a list screen and a detail screen in one layout; only one of rl_main and
 * ll_single_item is visible at a time.
 */
class SESFragmentAdd : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView
    lateinit var rl_main: RelativeLayout
    lateinit var swipe_container_pr_history: SwipeRefreshLayout
    lateinit var rc_grn_history: RecyclerView
    lateinit var sp_grn_vendor_performance: Spinner
    lateinit var ll_single_item: ScrollView
    lateinit var ll_start_date: LinearLayout
    lateinit var ll_end_date: LinearLayout
    lateinit var tv_po_number: TextView
    lateinit var tv_document_date: TextView
    lateinit var tv_posting_date: TextView
    lateinit var rc_grn_list: RecyclerView
    lateinit var rl_post_button: RelativeLayout
    lateinit var iv_back_arrow: ImageView
    lateinit var et_search_name: AppCompatEditText
    lateinit var ll_search: LinearLayout
    lateinit var ll_data_not_found: LinearLayout
    lateinit var ll_api_not_found: LinearLayout

    /**
     * Adapter for the PO lines of the detail screen; it is assigned only after a successful
     * getSESByPONumber response.
     */
    lateinit var mAdapter: GetSESByPONumber
    /**
     * TOKEN and sessionID are read once in onCreateView and reused in the headers of every later
     * list request.
     */
    var TOKEN: String = ""
    var sessionID: String = ""
    /**
     * One map of strings per PO line, filled by getSESByPONumber. The line adapter holds this same
     * list object, and postClick sends it, so changes made to these maps before posting go out
     * with the request.
     */
    var mDataList = ArrayList<HashMap<String, String>>()
    /**
     * Read once when the view is created; it decides whether the vendor performance spinner gets
     * white text and a selection listener.
     */
    var themDark = false
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        sharedPreferences = requireActivity().getSharedPreferences(
            Prefs.PREF_NAME, Context.MODE_PRIVATE
        )
        val am: AccountManager = AccountManager.get(requireContext())

        // The first account of this type supplies the session ID and CSRF token that go into
        // request headers. If there is no such account, the exception is swallowed and both stay
        // empty.
        try {
            val list: Array<out Account> = am.getAccountsByType("com.obridex.sam")
            val account: Account = list[0]
            sessionID = am.getUserData(account, ConstantValues.sessionId)
            TOKEN = am.getUserData(account, ConstantValues.csrfToken)

        } catch (_: Exception) {
        }
        // The theme flag must be read before the line screen is built, because getSESByPONumber
        // checks it on each successful load.
        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        val v = inflater.inflate(R.layout.layout_ses_add_fragment, container, false)
        // init must run first: swipListLoader, onBackArrowClick and postClick all use the lateinit
        // views it assigns.
        init(v)
        swipListLoader()
        onBackArrowClick()
        postClick()
        return v
    }

    /**
     * Binds every lateinit view field. Accessing any of them before this call throws
     * UninitializedPropertyAccessException.
     */
    private fun init(v: View) {
        rl_bg = v.findViewById(R.id.rl_bg)
        spin_kit = v.findViewById(R.id.spin_kit)
        rl_main = v.findViewById(R.id.rl_main)
        swipe_container_pr_history = v.findViewById(R.id.swipe_container_pr_history)
        rc_grn_history = v.findViewById(R.id.rc_grn_history)
        sp_grn_vendor_performance = v.findViewById(R.id.sp_grn_vendor_performance)


        ll_single_item = v.findViewById(R.id.ll_single_item)
        ll_start_date = v.findViewById(R.id.ll_start_date)
        ll_end_date = v.findViewById(R.id.ll_end_date)
        tv_po_number = v.findViewById(R.id.tv_po_number)
        tv_document_date = v.findViewById(R.id.tv_document_date)
        tv_posting_date = v.findViewById(R.id.tv_posting_date)
        rc_grn_list = v.findViewById(R.id.rc_grn_list)
        rl_post_button = v.findViewById(R.id.rl_post_button)
        iv_back_arrow = v.findViewById(R.id.iv_back_arrow)

        // The search field and its container belong to the host activity, not to this fragment's
        // layout, so they outlive this fragment's view.
        et_search_name = requireActivity().findViewById(R.id.et_search_name)
        ll_search = requireActivity().findViewById(R.id.ll_search)
        ll_data_not_found = v.findViewById(R.id.ll_data_not_found)
        ll_api_not_found = v.findViewById(R.id.ll_api_not_found)

        val llm = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Only the list RecyclerView gets its layout manager here; rc_grn_list gets one each time
        // PO lines load.
        rc_grn_history.layoutManager = llm
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // The search field outlives this view, so the watcher is detached here to stop it from
        // calling into the adapter of a destroyed view.
        searchWatcher?.let { et_search_name.removeTextChangedListener(it) }
        searchWatcher = null
        super.onDestroyView()
    }

    /**
     * A swipe on the list reloads it through the same request as the first load.
     */
    override fun onRefresh() {
        gettingSESListByUser()
    }

    private fun swipListLoader() {
        try {
            swipe_container_pr_history.setOnRefreshListener(this)
            swipe_container_pr_history.setColorSchemeResources(
                R.color.home_red_2, R.color.home_orange, R.color.home_green, R.color.home_blue
            )
            // Posting the runnable delays it until the view is attached, so the refresh indicator
            // can show before the first list request starts.
            swipe_container_pr_history!!.post(Runnable {
                swipe_container_pr_history!!.isRefreshing = true
                gettingSESListByUser()
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * POSTs the user name to the list endpoint and fills rc_grn_history from the response. The
     * response listener checks in order: no "StatusCode" text means nothing happens; no
     * "Timestamp" text means a session-expired dialog; status 200 means show the list; anything
     * else means an error dialog or the not-found view.
     */
    private fun gettingSESListByUser() {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_history.isRefreshing = true
            val url = APIURLS.SESListByUser
            val responseListener = Response.Listener<JSONObject> { response ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_history.isRefreshing = false
                ll_data_not_found.visibility = View.GONE

                // The spinner and refresh indicator are already hidden at this point, so an early
                // return here leaves the list as it was with no message.
                if (response.toString()
                        .isNullOrEmpty() || !response.toString().contains("StatusCode")
                ) return@Listener
                val dataObject = JSONObject(response.toString())
                // A response without a timestamp is treated as an expired session, and the
                // dialog's OK button goes to the login screen.
                if (!dataObject.toString().contains("Timestamp")) {
                    showLoginErrorDialog(
                        "Session has been expired please login again", true
                    )
                    return@Listener
                }
                val errorMessage = dataObject.get("ErrorMessage")
                val StatusCode = dataObject.get("StatusCode")
                if (StatusCode == 200) {
                    val gson = Gson()
                    val data = gson.fromJson(
                        response.toString(), SESListByUserModel.Base::class.java
                    )
                    // This local list shadows the field mDataList, which this path never touches.
                    val mDataList = data?.result
                    if (mDataList != null && activity != null) {
                        // An empty result still goes to settingAdapter, so rows from an earlier
                        // load are replaced by an empty list under the not-found view.
                        if (mDataList.isEmpty()) {
                            ll_data_not_found.visibility = View.VISIBLE
                        }
                        settingAdapter(mDataList)
                    }
                } else {
                    if (activity != null) {
                        val gson = Gson()
                        val errorData = gson.fromJson(
                            response.toString(), ErrorModel.Base::class.java
                        )
                        // If the body does not match ErrorModel, the top-level ErrorMessage is
                        // shown instead.
                        if (errorData.result == null) {
                            ConstantFunctions.showLoginErrorDialog(
                                errorMessage.toString(), requireActivity()
                            )
                            return@Listener
                        }
                        val messageFromServer = errorData?.result?.error?.message?.value
                        // This exact server message is treated as an empty list rather than an
                        // error, so no dialog appears.
                        if (messageFromServer == "No Records Found") {
                            ll_data_not_found.visibility = View.VISIBLE
                            return@Listener
                        }
                        if (messageFromServer != null) {
                            ConstantFunctions.showLoginErrorDialog(
                                messageFromServer.toString(), requireActivity()
                            )
                        }

                    }
                }

            }
            // Network or parse failures only hide the loading indicators; no message is shown for
            // the list request.
            val errorListener = Response.ErrorListener {
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_history.isRefreshing = false
            }
            val jsonObjectRequest: JsonObjectRequest =
                object : JsonObjectRequest(
                    Method.POST, url, null, responseListener, errorListener
                ) {
                    // The body is {"UserName": <saved user name>}; when the fragment is detached
                    // it is sent as an empty JSON object.
                    override fun getBody(): ByteArray {
                        val jsonObject = JSONObject()
                        if (activity != null) {
                            val userNameFromPrefs = Prefs.getStringPref(sharedPreferences, Prefs.Username)
                            try {
                                jsonObject.put("UserName", userNameFromPrefs)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        var requestBody = ""
                        requestBody = jsonObject.toString()
                        return requestBody.toByteArray()
                    }

                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        val params: MutableMap<String, String> = HashMap()
                        var email: String = ""

                        if (activity != null) {
                            val am = AccountManager.get(requireContext())
                            var api_key: String = ""

                            try {
                                val list = am.getAccountsByType("com.obridex.sam")
                                val account = list[0]
                                api_key = am.getUserData(account, ConstantValues.xapiKey)
                                try {
                                    email = am.getUserData(account, ConstantValues.EAMIL)
                                } catch (_: java.lang.Exception) {
                                }

                            } catch (e: Exception) {
                                api_key = ""
                            }
                            params["X-AppApiKey"] = api_key.toString()
                            params["SessionID"] = sessionID.toString()
                            params["x-csrf-token"] = TOKEN.toString()
                            params[ConstantValues.Email] = email.toString()
                        }
                        return params
                    }
                }
            // Timeout is in milliseconds (100 seconds), and a retry count of 0 means the request
            // is attempted only once.
            val socketTimeout = 100000
            val policy: RetryPolicy = DefaultRetryPolicy(
                socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            jsonObjectRequest.retryPolicy = policy
            // If the fragment is detached, the `!!` throws, the catch below swallows it, and no
            // request is queued.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(jsonObjectRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A new SESAddListAdapter is built on each load, and the search field is rewired to it so
     * filtering applies to the current rows.
     */
    private fun settingAdapter(prList: List<SESListByUserModel.Result>) {
        try {
            val mAdapter = SESAddListAdapter(
                requireActivity(), prList as MutableList<SESListByUserModel.Result>,
                customListItemClick = SesHistoryClickListener(
                    prList, this
                )
            )
            rc_grn_history.adapter = mAdapter
            mAdapter.notifyDataSetChanged()
            search(mAdapter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the lines of one PO item and switches to the detail screen. On status 200, the
     * response is flattened into mDataList and the date fields and line adapter are set up. On any
     * other status, an error dialog is shown. Requests are built by GetSesByPoJsonRequest with
     * this fragment passed in.
     */
    fun getSESByPONumber(poNumber: String, pOItem: String) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_history.isRefreshing = true
            val url = APIURLS.GetSESByPONumber
            val responseListener = Response.Listener<JSONObject> { response ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_history.isRefreshing = false

                // Stops after hiding the indicators if the fragment has left its activity, since
                // the steps below need resources and requireActivity.
                if (!isAdded) return@Listener

                val gson = Gson()
                val modelClass = gson.fromJson(
                    response.toString(), GetSESByPONumberModel.Base::class.java
                )

                if (modelClass.statusCode == 200) {
                    // The list is cleared only on success, so a failed load keeps the previous
                    // lines that a post would send.
                    mDataList.clear()
                    var count = "0"
                    if (modelClass?.result?.d?.results != null) {
                        for (k in modelClass.result.d.results.indices) {
                            var map = HashMap<String, String>()
                            // Id numbers the rows from "0" in response order; for example, three
                            // results get "0", "1" and "2".
                            map["Id"] = count
                            map["PONumber"] = modelClass?.result?.d?.results!![k].PONumber
                            map["POItem"] = modelClass.result.d.results[k].POItem
                            map["Material"] = modelClass.result.d.results[k].Material
                            map["ShortText"] = modelClass.result.d.results[k].ShortText
                            map["LineNo"] = modelClass.result.d.results[k].LineNo
                            map["ExtLine"] = modelClass.result.d.results[k].ExtLine
                            map["Service"] = modelClass.result.d.results[k].Service
                            map["Quantity"] = modelClass.result.d.results[k].Quantity
                            map["AvaQty"] = modelClass.result.d.results[k].AvaQty
                            map["Value"] = modelClass.result.d.results[k].Value
                            map["Currency"] = modelClass.result.d.results[k].Currency
                            map["ActQty"] = modelClass.result.d.results[k].ActQty
                            map["ActValue"] = modelClass.result.d.results[k].ActValue
                            map["Unit"] = modelClass.result.d.results[k].Unit
                            map["PRNumber"] = modelClass.result.d.results[k].PRNumber
                            map["PRItem"] = modelClass.result.d.results[k].PRItem
                            map["DocNo"] = modelClass.result.d.results[k].DocNo
                            map["Plant"] = modelClass.result.d.results[k].Plant
                            map["PostingDate"] = modelClass.result.d.results[k].PostingDate
                            map["DocumentDate"] = modelClass.result.d.results[k].DocumentDate
                            // Every row starts unchecked, with its selected quantity equal to the
                            // available quantity from the server.
                            map["isCheck"] = "0"
                            map["EntrySheetNo"] = modelClass.result.d.results[k].EntrySheetNo
                            map["selectedQTY"] = modelClass.result.d.results[k].AvaQty
                            map["StorageLocation"] = modelClass.result.d.results[k].StorageLocation
                            mDataList.add(map)
                            count = (Integer.parseInt(count) + 1).toString()

                        }
                    }
                    // Switches from the list screen to the detail screen; the back arrow reverses
                    // this without clearing mDataList.
                    rl_main.visibility = View.GONE
                    ll_single_item.visibility = View.VISIBLE
                    val llm = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    val vendorPerformance = resources.getStringArray(R.array.grn_vendor_performance)
                    val ad1: ArrayAdapter<String> = ArrayAdapter<String>(
                        requireActivity().applicationContext,
                        android.R.layout.simple_spinner_dropdown_item,
                        vendorPerformance
                    )
                    ad1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    sp_grn_vendor_performance.adapter = ad1
                    // The listener and the white selected text are installed only for the dark
                    // theme. selectedView may be null if the spinner has not laid out its
                    // selection yet.
                    if (themDark) {
                        sp_grn_vendor_performance.setSelection(0, true)
                        val selectedTextView =
                            sp_grn_vendor_performance.selectedView as TextView?
                        selectedTextView!!.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.white
                            )
                        )
                        sp_grn_vendor_performance.onItemSelectedListener =
                            SesVendorSelectListener(
                                this
                            )
                    }

                    rc_grn_list.layoutManager = llm
                    var po_number = poNumber
                    // For a non-empty number, the loop body runs once, so the shown text is the
                    // result of ConstantFunctions.removeLeadingZeros for the whole number. An
                    // empty number is shown as is.
                    if (po_number.isNotEmpty()) {
                        region@ for (l in po_number.indices) {
                            po_number = ConstantFunctions.removeLeadingZeros(poNumber)
                            break@region
                        }
                    }
                    tv_po_number.text = po_number
                    // Both date setups run again on each successful load, resetting the two fields
                    // to today's date and giving each picker a fresh calendar.
                    documentDateClick()
                    postingDateClick()
                    settingGRNItemsByPONumbberAdapter(mDataList, rc_grn_list)
                } else {
                    if (requireActivity() != null) {
                        val gson = Gson()
                        val errorData = gson.fromJson(
                            response.toString(), ErrorModel.Base::class.java
                        )
                        if (errorData.result == null) {
                            // Unlike the list request, this falls back to the model's errorMessage
                            // when the body does not match ErrorModel.
                            ConstantFunctions.showLoginErrorDialog(
                                modelClass.errorMessage, requireActivity()
                            )
                            return@Listener
                        }
                        val messageFromServer = errorData?.result?.error?.message?.value
                        if (messageFromServer != null) {
                            ConstantFunctions.showLoginErrorDialog(
                                messageFromServer.toString(), requireActivity()
                            )
                        }
                    }
                }
            }
            val errorListener = Response.ErrorListener {
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_history.isRefreshing = false
            }
            val jsonObjectRequest = GetSesByPoJsonRequest(
                poNumber, pOItem, this, url, responseListener, errorListener
            )

            val socketTimeout = 100000
            val policy: RetryPolicy = DefaultRetryPolicy(
                socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            jsonObjectRequest.retryPolicy = policy
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(jsonObjectRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The adapter receives the same list object as mDataList, not a copy, along with a click
     * listener that is given the RecyclerView and this fragment.
     */
    private fun settingGRNItemsByPONumbberAdapter(
        poDataList: ArrayList<HashMap<String, String>>,
        rc_grn_list: RecyclerView
    ) {
        try {
            mAdapter = GetSESByPONumber(
                requireActivity(), poDataList,
                customListItemClick = GrnPoItemClickListener(
                    rc_grn_list, this
                )
            )
            rc_grn_list.adapter = mAdapter
            mAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns to the list screen. The loaded lines and dates stay in place until the next
     * successful PO load replaces them.
     */
    private fun onBackArrowClick() {
        iv_back_arrow.setOnClickListener {
            ll_single_item.visibility = View.GONE
            rl_main.visibility = View.VISIBLE
        }
    }

    private fun postClick() {
        try {
            // Both date texts are passed to ConstantFunctions.convertToyyyymmdd before sending.
            // Only the PO number text from the screen is passed through; the post itself uses
            // mDataList and the two dates.
            rl_post_button.setOnClickListener {
                val strPostingDate = tv_posting_date.text.toString()
                val strDocumentDate = tv_document_date.text.toString()
                val PostingDate = ConstantFunctions.convertToyyyymmdd(strPostingDate)
                val DocumentDate = ConstantFunctions.convertToyyyymmdd(strDocumentDate)
                postSES(tv_po_number.text.toString(), PostingDate, DocumentDate, mDataList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the current lines and dates through CreateSesJsonRequest. The response listener
     * returns silently if there is no "StatusCode" text or the status is null. It treats 200 and
     * 201 as success and shows the entry sheet number; any other status leads to an error dialog.
     */
    private fun postSES(
        PONumber: String,
        PostingDate: String,
        DocumentDate: String,
        poDataList: ArrayList<HashMap<String, String>>
    ) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_history.isRefreshing = true
            val url: String = APIURLS.CreateSES
            val responseListener = Response.Listener<JSONObject> { response ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_history.isRefreshing = false

                if (response.toString()
                        .isNullOrEmpty() || !response.toString().contains("StatusCode")
                ) return@Listener

                val dataObject = JSONObject(response.toString())
                val errorMessage = dataObject.get("ErrorMessage")
                val StatusCode = dataObject.get("StatusCode")

                if (StatusCode == null) return@Listener
                // True only for 200 or 201; for example, 201 shows the success dialog, while 400
                // falls through to the error handling below.
                if (!(StatusCode != 200 && StatusCode != 201)) {
                    val result = dataObject.getJSONObject("Result")
                    val d = result.getJSONObject("d")
                    // The new entry sheet number is read from Result.d.EntrySheetNo, and it is the
                    // value passed to the attachments screen.
                    val DocumentNo = d.get("EntrySheetNo")


                    val message =
                        "SES have been Updated, Your Entry Sheet Number is \n$DocumentNo  \nDo you want to add Attachments?"

                    showSuccessDialog(
                        DocumentNo.toString(), message, requireActivity()
                    )
                    return@Listener
                }


                if (activity == null) return@Listener

                val gson = Gson()
                val errorData = gson.fromJson(
                    response.toString(), ErrorModel.Base::class.java
                )
                if (errorData.result == null) {
                    // The text match ignores case, so any ErrorMessage containing this phrase is
                    // replaced by the access message.
                    if (errorMessage.toString().contains("One or more errors occurred", true)) {
                        ConstantFunctions.showLoginErrorDialog(
                            "You Don’t have access please contact Administrator",
                            requireActivity()
                        )

                    } else {
                        ConstantFunctions.showLoginErrorDialog(
                            errorMessage.toString(), requireActivity()
                        )
                    }
                    return@Listener
                }
                val messageFromServer = errorData?.result?.error?.message?.value
                if (messageFromServer != null) {
                    ConstantFunctions.showLoginErrorDialog(
                        messageFromServer.toString(), requireActivity()
                    )
                }
            }
            // Unlike the list request, a failed post logs the error and shows a generic retry
            // message.
            val errorListener = Response.ErrorListener { error ->
                Log.d("TAG", "the string response is $error")
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_history.isRefreshing = false
                ConstantFunctions.showLoginErrorDialog("Unable to post the entry sheet, please try again", activity)
            }
            val jsonObjectRequest = CreateSesJsonRequest(
                poDataList, PostingDate, DocumentDate, this, url, responseListener, errorListener
            )
            val socketTimeout = 100000
            val policy: RetryPolicy = DefaultRetryPolicy(
                socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            jsonObjectRequest.retryPolicy = policy
            // requireContext throws when the fragment is detached, and the catch below swallows
            // it, so no post is sent.
            AppSingleton.getInstance(requireContext())?.addToRequestQueue(jsonObjectRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the document date field to today and wires its picker. The picker opens on the last
     * date chosen, or on today before any choice, and writes the pick as dd/MM/yyyy.
     */
    private fun documentDateClick() {
        tv_document_date.text = ConstantFunctions.currentDate()
        val myCalendar: Calendar = Calendar.getInstance()
        // Each pick is stored in myCalendar, so reopening the picker starts from the previous
        // choice.
        val start_date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = monthOfYear
            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            val myFormat = "dd/MM/yyyy"
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            tv_document_date.text = sdf.format(myCalendar.time)
        }
        ll_start_date.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                requireActivity(),
                R.style.datepicker,
                start_date,
                myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]
            )
            // The picker allows dates from 11 months before today up to today. For example, on the
            // 15th of a month the earliest choice is the 15th of the following month one year
            // earlier.
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            val minDate = Calendar.getInstance().apply {
                add(Calendar.MONTH, -11)
            }
            datePickerDialog.datePicker.minDate = minDate.timeInMillis
            datePickerDialog.show()
        }
    }

    /**
     * Same flow as documentDateClick, for the posting date field and its own calendar.
     */
    private fun postingDateClick() {
        tv_posting_date.text = ConstantFunctions.currentDate()
        val myCalendar: Calendar = Calendar.getInstance()
        val start_date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = monthOfYear
            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            val myFormat = "dd/MM/yyyy"
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            tv_posting_date.text = sdf.format(myCalendar.time)
        }
        ll_end_date.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                requireContext(),
                R.style.datepicker,
                start_date,
                myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]
            )
            // Same range rule as the document date: no later than today, and no earlier than 11
            // months before today.
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            val minDate = Calendar.getInstance().apply {
                add(Calendar.MONTH, -11)
            }
            datePickerDialog.datePicker.minDate = minDate.timeInMillis

            datePickerDialog.show()
        }
    }

    /**
     * The watcher currently attached to the activity's search field, kept so it can be removed
     * before a new one is added or when the view is destroyed.
     */
    private var searchWatcher: SearchTextWatcher? = null

    private fun search(mAdapter: SESAddListAdapter) {
        // Removing the old watcher first keeps only one watcher on the field; otherwise each list
        // reload would add another.
        searchWatcher?.let { et_search_name.removeTextChangedListener(it) }
        et_search_name.addTextChangedListener(SearchTextWatcher(mAdapter).also { searchWatcher = it })
    }

    /**
     * Success dialog with three outcomes. Yes returns to the list screen, opens
     * UploadingPRAttachments with the entry sheet number and "SES" as extras, and finishes the
     * host activity. Not Now returns to the list screen and reloads it. The cancel control only
     * closes the dialog, leaving the detail screen showing.
     */
    fun showSuccessDialog(DocumentNo: String, message: String, activity: Activity) {

        // custom dialog
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_login_error_dialog)

        val tv_error_text = dialog.findViewById<TextView>(R.id.tv_error_text)
        val tv_button_text = dialog.findViewById<TextView>(R.id.tv_button_text)
        val tv_button_no = dialog.findViewById(R.id.tv_button_no) as TextView

        val rl_mc_create_button_ = dialog.findViewById<RelativeLayout>(R.id.rl_mc_create_button_)
        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        // The no button is hidden in this shared layout by default and is made visible only for
        // this dialog.
        val rl_no_ = dialog.findViewById(R.id.rl_no_) as RelativeLayout
        rl_no_.visibility = View.VISIBLE
        tv_button_text.text = "Yes"
        tv_button_no.text = "Not Now"

        tv_error_text.text = message
        rl_mc_create_button_.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            ll_single_item.visibility = View.GONE
            rl_main.visibility = View.VISIBLE
            val i = Intent(requireActivity(), UploadingPRAttachments::class.java)
            i.putExtra("prNumber", DocumentNo)
            i.putExtra("from", "SES")
            i.putExtra("postingYear", "")
            startActivity(i)
            requireActivity().finish()

        })

        rl_no_.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            ll_single_item.visibility = View.GONE
            rl_main.visibility = View.VISIBLE
            gettingSESListByUser()

        })


        rl_cancel_bt_dialog.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        // A back press or outside tap also closes it, with the same effect as the cancel control.
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }

    /**
     * True while this fragment has an error dialog on screen; it works with the shared
     * ConstantValues.isDialogVisible flag to stop repeated dialogs.
     */
    private var detailsClick = false
    /**
     * Shows one OK dialog, or nothing if the fragment is detached or a dialog is already marked
     * visible. With isSessionExpired set, OK opens LoginScreen in a fresh task and finishes the
     * activity.
     */
    private fun showLoginErrorDialog(message: String, isSessionExpired: Boolean) {

        if (activity != null) {
            // custom dialog
            val dialog = Dialog(requireActivity())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.custome_login_error_dialog)

            val tv_error_text = dialog.findViewById(R.id.tv_error_text) as TextView
            val tv_button_text = dialog.findViewById(R.id.tv_button_text) as TextView

            val rl_mc_create_button_ = dialog.findViewById(R.id.rl_mc_create_button_) as RelativeLayout
            val rl_cancel_bt_dialog = dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout

            tv_error_text.text = message
            tv_button_text.text = "OK"
            rl_mc_create_button_.setOnClickListener(View.OnClickListener {
                if (isSessionExpired) {
                    dialog.dismiss()
                    ConstantValues.isDialogVisible = false
                    val intent = Intent(requireActivity(), LoginScreen::class.java)
                    clearStack(intent)
                    requireActivity().startActivity(intent)
                    requireActivity().finish()
                } else {
                    dialog.dismiss()
                    ConstantValues.isDialogVisible = false
                }
            })
            rl_cancel_bt_dialog.setOnClickListener(View.OnClickListener {
                dialog.dismiss()
                detailsClick = false
                ConstantValues.isDialogVisible = false
            })
            // The dismiss listener resets only the local flag. Because the dialog is not
            // cancelable, it closes through its two buttons, and both of them clear the shared
            // flag.
            dialog.setOnDismissListener { detailsClick = false }

            dialog.setCancelable(false)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
            // The dialog shows only if this fragment is not showing one already and no dialog is
            // marked visible through the shared flag.
            if (!detailsClick!! && !(ConstantValues.isDialogVisible!!)) {
                dialog.show()
                ConstantValues.isDialogVisible = true
                detailsClick = true
            }
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK makes the started activity the root of a fresh task and
     * removes the activities already in that task, so back does not return to this screen.
     */
    fun clearStack(j: Intent) {
        j.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

}
