/*
 * Shows a paged list of time-off requests waiting for the user's decision and lets the user
 * approve a request, reject it with a reason, or open its details and attachment. onCreateView
 * binds the views and posts the first request for page 1. Each list response either rebuilds the
 * adapter over resultList or extends it, and a scroll listener asks for later pages. dialogAlert
 * is the action entry: "A" leads to approveTimeOff, and "R" leads to reasonOfRejectionDialog,
 * which calls postRejection and rejectTimeOff. A successful approve or reject removes the row and
 * then calls sendingNotificationToRequester. The paging flags are shared between the scroll
 * listener and the list response handler, and every request reads its credentials from the first
 * account of the app's type through AccountManager.
 */
package com.obridex.sam.Fragments.Services.HRDashboard.TimeOffFragments

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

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
import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.TimeOff.Approve.TimeOffApproveAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.PaginationListener
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.Services.HR.TimeOff.Approve.GetTimeOffByIdModel
import com.obridex.sam.Models.Services.HR.TimeOff.LeaveHistory.GetAttachmentModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so a pull on swipe_approve_time_off calls
 * onRefresh. swipListLoader registers this fragment as that listener.
 */
class ApproveTimeOff : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * The page number the scroll listener asks for next. The list success handler increments it
     * when the page brought rows or rows are already held. For example, the first load sends "1"
     * and returns 10 rows, so currentPage becomes 2 and the next scroll request sends "2".
     * onRefresh resets it to 1.
     */
    var currentPage = 1
    /**
     * Handed to PaginationListener through the isLoading() override.
     */
    var isLoading = false
    /**
     * Handed to PaginationListener through isLastPage(). It is set true just before a
     * scroll-triggered request, when an empty page arrives with nothing held, or when a later page
     * brings fewer than 5 rows. It is set false after a page with rows, on a non-200 status, and
     * on a network error.
     */
    var isLastPage = false
    /**
     * Gate for loadMoreItems. The first call after each page only sets it to true, and a later
     * call actually requests the page. Every page with rows resets it to false, so each new page
     * again needs two loadMoreItems calls before the next request goes out.
     */
    var isFirstLoad = false
    /**
     * Set back to false once showDetailsDialog has shown its dialog.
     */
    var detailsClick = false
    /**
     * Set by onRefresh so that the next successful list response clears resultList before adding
     * the fresh page, instead of appending to it. The handler clears the flag on the first success
     * response that follows.
     */
    var isFromOnRefreh = false
    /**
     * True only until the first call to gettingTimeOffById. That first call shows the full-screen
     * spin_kit and rl_bg; later list loads rely on the swipe indicator alone.
     */
    var isMainLoadedFirst = true
    /**
     * Holds a placeholder over an empty list from onCreateView until settingAdapter replaces it.
     * approveTimeOff and rejectTimeOff call notifyDataSetChanged on it after removing a row from
     * resultList.
     */
    lateinit var adapter: TimeOffApproveAdapter
    lateinit var spin_kit: SpinKitView
    lateinit var rl_bg : RelativeLayout
     /**
      * Read from preferences in onCreateView under Prefs.themDark.
      */
     var themDark = false
    lateinit var  sharedPreferences : SharedPreferences
    lateinit var  ll_data_not_found : LinearLayout
    lateinit var  ll_api_not_found : LinearLayout
    lateinit var  swipe_approve_time_off : SwipeRefreshLayout
    lateinit var  rc_for_approval_list : RecyclerView
    lateinit var  linearLayoutManager: LinearLayoutManager
    /**
     * Rows collected across list pages while five or fewer are held. It is cleared when a refresh
     * response arrives. Approve and reject remove entries from it by the position that was passed
     * to dialogAlert.
     */
    lateinit var resultList : MutableList<GetTimeOffByIdModel.Result>
    var itemCount = 0
    /**
     * The order of steps matters. Preferences are read first; init then binds the views and the
     * layout manager; swipListLoader registers the refresh listener and posts the first load. The
     * pagination listener is attached last and uses the linearLayoutManager that init created.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The preferences object is kept in a field because dialogAlert and
        // reasonOfRejectionDialog read the theme flag from it again later.
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        themDark = Prefs.getBooleanPref(sharedPreferences,Prefs.themDark)
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.layout_fragment_time_off_approve, container, false)
        // init has to run before swipListLoader and the scroll listener, since both use views and
        // the layout manager that init assigns.
        init(view)
        // Starts the initial page-1 load under the pull-to-refresh indicator.
        swipListLoader()
        // Gives the lateinit adapter a value before any response arrives, using an empty list and
        // ApproveTimeOffNoOpClickListener. This placeholder is not set on rc_for_approval_list;
        // only settingAdapter attaches an adapter.
        if (activity != null){
            val list : MutableList<GetTimeOffByIdModel.Result> = ArrayList()
            adapter = TimeOffApproveAdapter(requireActivity(),list,ApproveTimeOffNoOpClickListener())
        }
        // loadMoreItems, isLastPage and isLoading are the hooks this fragment gives
        // PaginationListener. The two query hooks just return the fields of the same names.
        rc_for_approval_list.addOnScrollListener(object : PaginationListener(linearLayoutManager) {
            override fun loadMoreItems() {
                // The request is skipped on the first call after each page. isLastPage is set true
                // before sending, and the response sets it back to false, either when rows arrive
                // or on failure.
                if (isFirstLoad){
                    isLastPage = true
                    // Sends currentPage, which the previous success response already advanced past
                    // the page it loaded.
                    gettingTimeOffById("${currentPage}")

                }

                // Runs on every call, so the call that skips the request still arms the next one.
                isFirstLoad = true
            }
            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        })
        return view
    }
    /**
     * Creates a fresh resultList and binds the views. It also gives the RecyclerView a vertical
     * LinearLayoutManager, which the pagination listener shares.
     */
    fun init(view: View){
        // Must exist before any list response arrives, because the success handler clears, reads
        // and appends to it.
        resultList = ArrayList()
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)
        ll_data_not_found = view.findViewById(R.id.ll_data_not_found)
        ll_api_not_found = view.findViewById(R.id.ll_api_not_found)
        swipe_approve_time_off = view.findViewById(R.id.swipe_approve_time_off)
        rc_for_approval_list = view.findViewById(R.id.rc_for_approval_list)
        linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rc_for_approval_list.layoutManager = linearLayoutManager
    }
    /**
     * Sets this fragment as the refresh listener and the spinner colours, then starts the first
     * load.
     */
    private fun swipListLoader() {
        swipe_approve_time_off.setOnRefreshListener(this)
        swipe_approve_time_off.setColorSchemeResources(R.color.home_red_2, R.color.home_orange, R.color.home_green, R.color.home_blue)
        // Deferred with post so the refresh indicator is switched on and page "1" is requested
        // only after the view has been queued for layout, not during inflation.
        swipe_approve_time_off.post {
            swipe_approve_time_off.isRefreshing = true
            gettingTimeOffById("1")

        }
    }
    /**
     * Restarts paging at page 1. Because isFromOnRefreh is set, the response replaces the held
     * rows instead of appending to them. For example, with 12 rows held, a refresh that returns 10
     * rows first clears resultList, and the list then holds those 10.
     */
    override fun onRefresh() {
        isFromOnRefreh  = true
        currentPage = 1
        gettingTimeOffById("1")
    }
    /**
     * POSTs UserId and PageNumber to APIURLS.GetTimeOffById. A 200 response is parsed into
     * GetTimeOffByIdModel.Base and its rows are added to the list. Any other status leads to an
     * error dialog, some of which appear only while this screen's window has focus. A network
     * error hides the loaders and shows ll_api_not_found when no rows are held. The page is passed
     * as a string because getBody writes it into the JSON as text.
     */
    private fun gettingTimeOffById(pageNumber : String){
        try {

            // Only the very first call shows the full-screen loader. isMainLoadedFirst is cleared
            // straight after, so scroll and refresh loads never show it again.
            if (isMainLoadedFirst) {
                spin_kit.visibility = View.VISIBLE
                rl_bg.visibility = View.VISIBLE
            }
            isMainLoadedFirst = false
            // The request body is passed as null in the constructor because getBody below builds
            // the JSON itself.
            val url = APIURLS.GetTimeOffById
            val stringRequest: JsonObjectRequest = object :
                JsonObjectRequest(Method.POST, url, null, Response.Listener { response ->
                    if (isFromOnRefreh){
                        resultList.clear()
                    }
                    isFromOnRefreh = false
                    // Every indicator and empty-state view is hidden first, so each outcome below
                    // starts from a plain list and only switches back on the view it needs.
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    ll_data_not_found.visibility = View.GONE
                    ll_api_not_found.visibility = View.GONE
                    swipe_approve_time_off.isRefreshing = false

                    if (response != null) {
                        // Only responses whose text contains "StatusCode" are examined. Any other
                        // success body is ignored after the loaders have been hidden.
                        if (response.toString().contains("StatusCode")) {
                            val obj = JSONObject(response.toString())
                            // Reads the three envelope fields. message is used only on the error
                            // path below, and result only gates the parse.
                            val message = obj.get("ErrorMessage")
                            val statusCode = obj.get("StatusCode")
                            val result = obj.get("Result")
                            if (activity != null){
                                // statusCode is the Any returned by JSONObject.get, so the
                                // comparison uses equals. It matches only when the JSON carried
                                // the integer 200.
                                if(statusCode == 200){
                                    if (result != null){
                                        val base = Gson()
                                            .fromJson<GetTimeOffByIdModel.Base>(response.toString(), GetTimeOffByIdModel.Base::class.java)
                                        // Rows of this page. A null list skips every change to
                                        // paging and to the adapter.
                                        val resultsList = base?.result
                                        if (resultsList != null) {
                                            // A page counts as progress if it has rows or if
                                            // earlier rows are held. For example, page 3 coming
                                            // back empty while 14 rows are held still advances
                                            // currentPage and keeps isLastPage false. Only an
                                            // empty page with nothing held shows ll_data_not_found
                                            // and stops paging.
                                            if (resultsList.isNotEmpty() == true || resultList.isNotEmpty()){
                                                currentPage ++
                                                isLastPage = false
                                                isFirstLoad = false
                                            }else{
                                                ll_data_not_found.visibility = View.VISIBLE
                                                isLastPage = true
                                            }
                                            // With more than 5 rows held, new rows go straight to
                                            // adapter.addItems, and a page of fewer than 5 rows
                                            // marks the end. For example, 10 held plus a page of 3
                                            // sets isLastPage true. With 5 or fewer held, the rows
                                            // join resultList and settingAdapter rebuilds the
                                            // adapter; a first page of 10 rows on an empty list
                                            // takes this path.
                                            if (resultList.size > 5){
                                                if (resultsList.size < 5){
                                                    isLastPage = true
                                                    isFirstLoad = false
                                                }
                                                adapter.addItems(resultsList)
                                            }else{
                                                resultList.addAll(resultsList)
                                                settingAdapter(resultList)
                                            }

                                        }
                                    }

                                } else{
                                    // A non-200 status leaves isLastPage false, so the scroll
                                    // listener may ask for the same page again.
                                    isLastPage = false
                                    // A body containing "value" is treated as a structured server
                                    // error and parsed into ErrorModel.Base. Any other non-200
                                    // body shows ErrorMessage directly.
                                    if(response.toString().contains("value")){
                                        val base = Gson().fromJson<com.obridex.sam.Models.ErrorModel.Base>(response.toString(),
                                            com.obridex.sam.Models.ErrorModel.Base::class.java)
                                        // hasWindowFocus reports on the window that holds the
                                        // view, so any child answers for the whole screen. The
                                        // loop stops at the first child that reports focus. An
                                        // empty root, or a window without focus, leaves foucusable
                                        // false and suppresses the dialogs in this branch.
                                        if (view !=null){
                                            var foucusable = false
                                            for (child in (view as ViewGroup).children) {
                                                if (child.hasWindowFocus()) {
                                                    foucusable = true
                                                    break
                                                }
                                            }
                                            // With no nested result, the raw ErrorMessage is
                                            // shown. The one case whose text contains "One or more
                                            // errors occurred", ignoring case, is replaced by a
                                            // fixed access message.
                                            if(base.result == null){
                                                if (foucusable) {
                                                    if (message.toString().contains("One or more errors occurred", true)){
                                                        ConstantFunctions.showLoginErrorDialog("You Don’t have access please contact Administrator", requireActivity())
                                                        return@Listener
                                                    }else{
                                                        ConstantFunctions.showLoginErrorDialog(message.toString(), requireActivity())

                                                    }
                                                    return@Listener
                                                }
                                            }else{
                                                // With a nested result, its error message value is
                                                // shown when present; when that value is null, no
                                                // dialog appears.
                                                if (foucusable) {
                                                    var modifiedMessage = base.result?.error?.message?.value
                                                    if (modifiedMessage != null ) {
                                                        ConstantFunctions.showLoginErrorDialog(modifiedMessage, requireActivity())
                                                        return@Listener
                                                    }

                                                }
                                            }
                                        }

                                    }else{
                                        // This dialog skips the window-focus check used above, so
                                        // it is shown whenever the body lacks "value".
                                        ConstantFunctions.showLoginErrorDialog(message.toString(), requireActivity())

                                    }
                                }
                            }
                        }
                    } }, { error ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_approve_time_off.isRefreshing = false
                    isLastPage = false
                    if (resultList.isEmpty()) {
                        ll_api_not_found.visibility = View.VISIBLE
                    }

                }
                ) {
                // Volley calls getBody when it sends the request, so the account data is read at
                // that moment, not when the request object is built. If the fragment is detached
                // by then, an empty JSON object "{}" is sent.
                override fun getBody(): ByteArray {
                    val body = JSONObject()
                    try {
                        var userId = ""
                        if (activity != null){
                            val am = AccountManager.get(requireContext())
                            // A missing account or unreadable user data is swallowed here and
                            // leaves userId as "", which still goes through removeLeadingZeros.
                            try {
                                userId = am.getUserData(
                                    am.getAccountsByType("com.obridex.sam")[0],
                                    ConstantValues.userId
                                )
                            } catch (e: Exception) {

                            }
                            userId = ConstantFunctions.removeLeadingZeros(userId)
                            // Both values are sent as JSON strings, so PageNumber is written as
                            // "2", not 2.
                            body.put("UserId", "${userId}")
                            body.put("PageNumber", "${pageNumber}")

                        }


                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Serialised as UTF-8 bytes for the POST body.
                    return body.toString().toByteArray(charset("utf-8"))
                }

                // Sends three headers taken from the first account of the app's type. Any value
                // not read stays "", and no headers are added when the fragment is detached.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): MutableMap<String, String> {
                    val headers: MutableMap<String, String> = HashMap()

                    if (activity != null) {
                        val am = AccountManager.get(requireContext())
                        var userId = "";
                        var token = ""
                        var xapiKey = ""
                        // Stops at the first value that cannot be read
                        try {
                            val account: Account = am.getAccountsByType("com.obridex.sam")[0]
                            token = am.getUserData(account, ConstantValues.sfToken)
                            xapiKey = am.getUserData(account, ConstantValues.xapiKey)
                            userId = am.getUserData(account, ConstantValues.EAMIL)
                        } catch (e: Exception) {
                        }
                        // The ConstantValues.Email header carries the user data stored under
                        // ConstantValues.EAMIL.
                        headers[ConstantValues.Email] = "${userId}"
                        headers["X-AppApiKey"] = "${xapiKey}"
                        headers["Token"] = "${token}"

                    }
                    return headers
                }

            }

            // A 200000 ms (200 s) timeout with 0 retries, so a timed-out page request is never
            // resent. The 1.0 backoff multiplier has no effect without retries.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                200000,  0, 1.0f
            )
            // If AppSingleton.getInstance returns null, !! throws a NullPointerException. The
            // surrounding catch logs it and no request is queued.
            AppSingleton.getInstance(requireActivity())!!.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    /**
     * Builds a new TimeOffApproveAdapter over results on every call, replacing any earlier
     * adapter. ApproveTimeOffItemClickListener receives the same list and this fragment. Nothing
     * happens when the fragment has no activity.
     */
    private fun settingAdapter(results : MutableList<GetTimeOffByIdModel.Result>){
        if (activity  !=null){
            adapter = TimeOffApproveAdapter(requireActivity(),results,ApproveTimeOffItemClickListener(results,this@ApproveTimeOff))

                rc_for_approval_list.adapter = adapter
                adapter.notifyDataSetChanged()
        }
    }
    /**
     * Fills a detail dialog for one request from the first entry of its workflow results. A
     * non-empty fileName also shows the attachment name, picks its icon and makes the icon open
     * the file. An empty fileName leaves the attachment views as laid out.
     */
    private fun showDetailsDialog(item : GetTimeOffByIdModel.Result, fileName : String){
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_layout_popup_time_off_approve_detail_item)

        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        val tv_time_type = dialog.findViewById<TextView>(R.id.tv_time_type)
        val tv_start_date = dialog.findViewById<TextView>(R.id.tv_start_date)
        val tv_end_date = dialog.findViewById<TextView>(R.id.tv_end_date)
        val tv_requester = dialog.findViewById<TextView>(R.id.tv_requester)
        val tv_returning_to_work = dialog.findViewById<TextView>(R.id.tv_returning_to_work)
        val tv_requesting = dialog.findViewById<TextView>(R.id.tv_requesting)
        val tv_comments = dialog.findViewById<TextView>(R.id.tv_comments)
        val tv_file_name = dialog.findViewById<TextView>(R.id.tv_file_name)
        val iv_doc_img = dialog.findViewById<ImageView>(R.id.iv_doc_img)


        // Every field below comes from index 0 of the workflow results. A null anywhere in the
        // chain leaves that field null.
        val   workFlowData = item.workFlow?.d?.results
        val start_date = workFlowData?.get(0)?.startDate
        val end_date = workFlowData?.get(0)?.endDate
        val quantity_in_days = workFlowData?.get(0)?.quantityInDays
        val comming = workFlowData?.get(0)?.comment
        val first_name = workFlowData?.get(0)?.userIdNav?.firstName
        val last_name = workFlowData?.get(0)?.userIdNav?.lastName
        val time_type = workFlowData?.get(0)?.timeTypeNav?.externalName_localized
        if (fileName.isNotEmpty()){
            // "~" is removed and the third "/" segment is shown as the name. For example,
            // "~/folder/report.pdf" becomes "/folder/report.pdf", which splits into "", "folder"
            // and "report.pdf", so "report.pdf" is displayed.
            val modifiedFileName = fileName.replace("~","")
            val fileName_split = modifiedFileName.split("/")
            val last = fileName_split[2]
            tv_file_name.text = last
            // The icon is chosen by substring, ignoring case, in the order txt, pdf, docx, then
            // jpg, jpeg or png, and the first match wins. So "notes.txt.pdf" gets the text icon. A
            // name matching none keeps the layout's image.
            if (last.contains("txt",true)){
                iv_doc_img.setImageResource(R.drawable.files)
                iv_doc_img.imageTintList = ContextCompat.getColorStateList(
                    requireActivity(),
                    R.color.white
                )
            }else if (last.contains("pdf",true)){
                iv_doc_img.setImageResource(R.drawable.pdf)
            }else if (last.contains("docx",true)){
                iv_doc_img.setImageResource(R.drawable.docx)
            }else if (last.contains("jpg",true) ||
                last.contains("jpeg",true) ||
                last.contains("png",true)){
                iv_doc_img.setImageResource(R.drawable.picture)
            }
            // Opens APIURLS.BASEURL followed by the path with "~" removed, for example BASEURL +
            // "/folder/report.pdf", via ACTION_VIEW. Any app that handles the URI can open it.
            iv_doc_img.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(APIURLS.BASEURL + modifiedFileName)
                startActivity(intent)
            }
        }

        var mStartDate = ""
        var mEndDate = ""
        var mReturningOnDate = ""
        // Dates are reformatted through parseDateToWBHistory only when present; otherwise the text
        // stays "".
        if (start_date?.isNotEmpty() == true){
            mStartDate = ConstantFunctions.parseDateToWBHistory(start_date)

        }
        if (end_date?.isNotEmpty() == true){
            mEndDate= ConstantFunctions.parseDateToWBHistory(end_date)
        }
        if (mReturningOnDate.isNotEmpty()){
            mReturningOnDate = ConstantFunctions.parseDateToWBHistory(mReturningOnDate)
        }
        tv_time_type.text = time_type
        tv_start_date.text = mStartDate
        tv_end_date.text = mEndDate
        tv_requesting.text = quantity_in_days
        tv_comments.text = comming
        tv_returning_to_work.text = mReturningOnDate
        tv_requester.text = "${first_name} ${last_name}"

        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()

        }

        // The transparent window background lets the layout's own shape show. The dialog can be
        // closed by back or outside touch as well as by the cancel button.
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val wlp = dialog.window!!.attributes
        wlp.windowAnimations = R.style.DilaogItem

        // The dialog is sized to 90% of the screen width and 80% of its height. For example, a
        // 1080×2340 screen gives 972×1872 pixels.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.80).toInt()
        dialog.window!!.setLayout(width,height)
        dialog.show()

        // Cleared once the dialog is showing.
        detailsClick = false
    }
    /**
     * Asks the user to confirm an action on one request. "A" shows the approve question and Yes
     * calls approveTimeOff; "R" shows the reject question and Yes opens reasonOfRejectionDialog.
     * Any other action keeps the layout's text, and Yes then only dismisses. A null createdBy is
     * passed on as "".
     */
    fun dialogAlert(processId : String,action :String,position : Int,createdBy : String?){
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val isNightMode = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custom_alert_dialog)

        val rl_no = dialog.findViewById<RelativeLayout>(R.id.rl_no)
        val rl_yes = dialog.findViewById<RelativeLayout>(R.id.rl_yes)
        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        val tv_message  = dialog.findViewById<TextView>(R.id.tv_message)
        val iv_logo  = dialog.findViewById<ImageView>(R.id.iv_logo)
        val mCreatedBy = createdBy ?: ""

        if (action == "A"){
            tv_message.text = resources.getString(R.string.do_you_want_to_approve_time_off)
        }else  if (action == "R"){
            tv_message.text = resources.getString(R.string.do_you_want_to_reject_time_off)
        }
        // The confirmation is dismissed before the follow-up starts, so only one dialog is on
        // screen at a time.
        rl_yes.setOnClickListener {
            dialog.dismiss()
            if (action == "A"){
                approveTimeOff(processId,position,mCreatedBy)
            }else  if (action == "R"){
                reasonOfRejectionDialog(processId,position,mCreatedBy)
            }

        }


        rl_no.setOnClickListener {
            dialog.dismiss()
        }
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val wlp = dialog.window!!.attributes
        // Uses the same animation style as reasonOfRejectionDialog.
        wlp.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }

    /**
     * POSTs RequestId to APIURLS.ApproveTimeOff. On status 200 or 201 it shows "Request Approved",
     * removes the row at position from resultList, refreshes the adapter and notifies the
     * requester with isApproved true. Other statuses show a server message. A network error only
     * hides the loader.
     */
    private fun approveTimeOff(processId: String,position: Int,createdBy: String){
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url = APIURLS.ApproveTimeOff
            val stringRequest: JsonObjectRequest = object :
                JsonObjectRequest(Method.POST, url, null, Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    if (response != null) {
                        if (response.toString().contains("StatusCode")) {
                            val obj = JSONObject(response.toString())
                            val message = obj.get("ErrorMessage")
                            val statusCode = obj.get("StatusCode")
                            // Both codes count as success. Unlike the list load, the error dialogs
                            // here have no window-focus check.
                            if (statusCode != null && activity != null){
                                if(statusCode == 200 || statusCode == 201){
                                    ConstantFunctions.showLoginErrorDialog("Request Approved", requireActivity())
                                    // position was captured when dialogAlert opened, so it has to
                                    // still index the same row in resultList when this response
                                    // arrives.
                                    resultList.removeAt(position)
                                    adapter.notifyDataSetChanged()
                                    // The notification request starts only after the approval
                                    // succeeded, and it shows the loader again until its own
                                    // response arrives.
                                    sendingNotificationToRequester(processId,createdBy,true)

                                } else{
                                    if(response.toString().contains("value")){
                                        val base = Gson().fromJson<com.obridex.sam.Models.ErrorModel.Base>(response.toString(),
                                            com.obridex.sam.Models.ErrorModel.Base::class.java)
                                        if(base.result == null){
                                            if (message.toString().contains("One or more errors occurred", true)){
                                                ConstantFunctions.showLoginErrorDialog("You Don’t have access please contact Administrator", requireActivity())

                                            }else{
                                                ConstantFunctions.showLoginErrorDialog(message.toString(), requireActivity())

                                            }
                                        }else{
                                            // A bracketed part is removed before showing. It is
                                            // cut from the first "[" to the first "]", but only
                                            // when "]" comes after "[". For example, "Failed [E42]
                                            // to save" becomes "Failed  to save", and "Failed ] x
                                            // [" is left unchanged.
                                            var modifiedMessage = base.result?.error?.message?.value
                                            if (modifiedMessage != null ) {
                                                if (modifiedMessage.contains("[") && modifiedMessage.indexOf("]") > modifiedMessage.indexOf("[")) {
                                                    val errorCode = modifiedMessage.substring(
                                                        modifiedMessage.indexOf("["),
                                                        modifiedMessage.indexOf("]") + 1
                                                    )
                                                    modifiedMessage = modifiedMessage.replace(errorCode, "")
                                                }
                                            }
                                            ConstantFunctions.showLoginErrorDialog(modifiedMessage, requireActivity())
                                        }

                                    }else{
                                        ConstantFunctions.showLoginErrorDialog(message.toString(), requireActivity())
                                    }

                                }
                            }


                        }
                    } }, { error ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                }
                ) {
                @Throws(AuthFailureError::class)
                override fun getBody(): ByteArray {
                    val body = JSONObject()
                    try {


                        body.put("RequestId", "${processId}")
                        ConstantFunctions.Log("REQUEST FOR REJECTED $body")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return body.toString().toByteArray(charset("utf-8"))
                }
                // Each value is read in its own try, so one failure does not blank the others. For
                // example, if reading the key fails, the token and user id are still sent and
                // X-AppApiKey is "".
                @Throws(AuthFailureError::class)
                override fun getHeaders(): MutableMap<String, String> {
                    val headers: MutableMap<String, String> = HashMap()

                    if (activity != null) {
                        val am = AccountManager.get(requireContext())
                        var userId = "";
                        var token = ""
                        var xapiKey = ""
                        try {
                            token = am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.sfToken
                            )
                        } catch (e: Exception) {
                        }
                        try {
                            xapiKey = am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )
                        } catch (e: Exception) {
                        }
                        try {
                            userId = am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.EAMIL
                            )
                        } catch (e: Exception) {
                        }
                        headers[ConstantValues.Email] = "${userId}"
                        headers["X-AppApiKey"] = "${xapiKey}"
                        headers["Token"] = "${token}"
                    }
                    return headers
                }

            }
            // A 100 s timeout with no retries. The approval is posted at most once per tap.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,  0, 1.0f
            )
            // With ?., a null AppSingleton instance skips queueing without an exception.
            AppSingleton.getInstance(requireContext())?.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * POSTs RequestId to APIURLS.RejectTimeOff. On 200 or 201 it shows "Request Rejected", removes
     * the row and forwards isApproved to the notification. Unlike approveTimeOff, its error path
     * has no access-message substitution and no bracket stripping, and a null nested message shows
     * nothing.
     */
    private fun rejectTimeOff(processId: String,position: Int,createdBy: String,isApproved : Boolean){
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url = APIURLS.RejectTimeOff
            val stringRequest: JsonObjectRequest = object :
                JsonObjectRequest(Method.POST, url, null, Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    if (response != null) {
                        if (response.toString().contains("StatusCode")) {
                            val obj = JSONObject(response.toString())
                            val message = obj.get("ErrorMessage")
                            val statusCode = obj.get("StatusCode")
                            if (statusCode != null && activity != null){
                                if(statusCode == 200 || statusCode == 201){
                                    ConstantFunctions.showLoginErrorDialog("Request Rejected", requireActivity())
                                    resultList.removeAt(position)
                                    adapter.notifyDataSetChanged()
                                    // isApproved comes from reasonOfRejectionDialog as false, so
                                    // the requester gets the rejection title and text.
                                    sendingNotificationToRequester(processId,createdBy,isApproved)

                                } else{
                                    if(response.toString().contains("value")){
                                        val base = Gson().fromJson<com.obridex.sam.Models.ErrorModel.Base>(response.toString(),
                                            com.obridex.sam.Models.ErrorModel.Base::class.java)
                                        if(base.result == null){
                                            ConstantFunctions.showLoginErrorDialog(message.toString(), requireActivity())
                                        }else{
                                            val modifiedMessage = base.result?.error?.message?.value
                                            if (modifiedMessage != null ) {
                                                ConstantFunctions.showLoginErrorDialog(modifiedMessage, requireActivity())

                                            }

                                        }

                                    }else{
                                        ConstantFunctions.showLoginErrorDialog(message.toString(), requireActivity())
                                    }

                                }
                            }
                        }
                    } }, { error ->
                    Log.d("TAG","the string response is ${error}")

                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                }
                ) {
                @Throws(AuthFailureError::class)
                override fun getBody(): ByteArray {
                    val body = JSONObject()
                    try {


                        body.put("RequestId", "${processId}")
                        ConstantFunctions.Log("REQUEST FOR REJECTED $body")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return body.toString().toByteArray(charset("utf-8"))
                }
                @Throws(AuthFailureError::class)
                override fun getHeaders(): MutableMap<String, String> {
                    val headers: MutableMap<String, String> = HashMap()

                    if (activity != null) {
                        val am = AccountManager.get(requireContext())
                        var userId = "";
                        var token = ""
                        var xapiKey = ""
                        try {
                            token = am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.sfToken
                            )
                        } catch (e: Exception) {
                        }
                        try {
                            xapiKey = am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )
                        } catch (e: Exception) {
                        }
                        try {
                            userId = am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.EAMIL
                            )
                        } catch (e: Exception) {
                        }
                        headers[ConstantValues.Email] = "${userId}"
                        headers["X-AppApiKey"] = "${xapiKey}"
                        headers["Token"] = "${token}"

                    }
                    return headers
                }

            }
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,  0, 1.0f
            )
            AppSingleton.getInstance(requireContext())?.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }
    /**
     * POSTs the typed reason with RequestId and an empty AttachmentUrl to
     * APIURLS.PostRejectReason. Success is only logged and does not touch the list. Failures show
     * the same messages as approveTimeOff, including the access text and bracket stripping.
     */
    private fun postRejection(processId: String,comment : String,createdBy: String,isApproved : Boolean){
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url = APIURLS.PostRejectReason
            val stringRequest: JsonObjectRequest = object :
                JsonObjectRequest(Method.POST, url, null, Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    if (response != null) {
                        if (response.toString().contains("StatusCode")) {
                            val obj = JSONObject(response.toString())
                            val message = obj.get("ErrorMessage")
                            val statusCode = obj.get("StatusCode")

                            if (statusCode != null && activity != null){
                                // equals(200) behaves like == 200 on the Any returned by get: it
                                // matches only an integer value.
                                if(statusCode.equals(200) || statusCode.equals(201)){
                                    Log.d("TAg","Comments Submitted")
                                } else{
                                    if(response.toString().contains("value")){
                                        val base = Gson().fromJson<com.obridex.sam.Models.ErrorModel.Base>(response.toString(),
                                            com.obridex.sam.Models.ErrorModel.Base::class.java)
                                        if(base.result == null){
                                            if (message.toString().contains("One or more errors occurred", true)){
                                                ConstantFunctions.showLoginErrorDialog("You Don’t have access please contact Administrator", requireActivity())

                                            }else{
                                                ConstantFunctions.showLoginErrorDialog(message.toString(), requireActivity())

                                            }
                                        }else{
                                            var modifiedMessage = base.result?.error?.message?.value
                                            if (modifiedMessage != null ) {
                                                if (modifiedMessage.contains("[") && modifiedMessage.indexOf("]") > modifiedMessage.indexOf("[")) {
                                                    val errorCode = modifiedMessage.substring(
                                                        modifiedMessage.indexOf("["),
                                                        modifiedMessage.indexOf("]") + 1
                                                    )
                                                    modifiedMessage = modifiedMessage.replace(errorCode, "")
                                                }
                                            }
                                            ConstantFunctions.showLoginErrorDialog(modifiedMessage, requireActivity())

                                        }

                                    }else{
                                        ConstantFunctions.showLoginErrorDialog(message.toString(), requireActivity())

                                    }

                                }
                            }
                        }
                    } }, { error ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                }
                ) {
                @Throws(AuthFailureError::class)
                override fun getBody(): ByteArray {
                    val body = JSONObject()
                    try {
                        // The reason is sent exactly as typed, with no trimming.
                        body.put("RejectionReason", "${comment}")
                        body.put("RequestId", "${processId}")
                        body.put("AttachmentUrl", "")
                        ConstantFunctions.Log("REQUEST FOR REJECTED $body")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return body.toString().toByteArray(charset("utf-8"))
                }
                @Throws(AuthFailureError::class)
                override fun getHeaders(): MutableMap<String, String> {
                    val headers: MutableMap<String, String> = HashMap()

                    if (activity != null) {
                        val am = AccountManager.get(requireContext())
                        var userId = "";
                        var token = ""
                        var xapiKey = ""
                        try {
                            token = am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.sfToken
                            )
                        } catch (e: Exception) {
                        }
                        try {
                            xapiKey = am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )
                        } catch (e: Exception) {
                        }
                        try {
                            userId = am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.EAMIL
                            )
                        } catch (e: Exception) {
                        }
                        headers[ConstantValues.Email] = "${userId}"
                        headers["X-AppApiKey"] = "${xapiKey}"
                        headers["Token"] = "${token}"
                    }
                    return headers
                }

            }
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,  0, 1.0f
            )
            AppSingleton.getInstance(requireContext())?.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    /**
     * Collects a rejection reason. Submit dismisses the dialog and reads the text. An empty text
     * sets an error on the field and still rejects, without posting a reason. A non-empty text
     * queues postRejection and then rejectTimeOff as two separate requests; both update the same
     * loader views and may finish in either order.
     */
    private fun reasonOfRejectionDialog(processId: String,position: Int,createdBy: String){
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val isNightMode = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custom_dialog_taking_commnets)
        val et_description = dialog.findViewById<EditText>(R.id.et_description)
        val rl_submit = dialog.findViewById<RelativeLayout>(R.id.rl_submit)
        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        rl_submit.setOnClickListener {
            dialog.dismiss()
            val comment = et_description.text.toString()
            if (comment.isEmpty()){
                et_description.error = resources.getString(R.string.should_not_empty)
                rejectTimeOff(processId,position,createdBy,isApproved = false)
            }else{
                postRejection(processId,comment,createdBy,isApproved = false)
                rejectTimeOff(processId,position,createdBy,isApproved = false)
            }
        }

        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()

        }
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val wlp = dialog.window!!.attributes
        wlp.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }
    /**
     * POSTs ExternalCode and Type "LEAVE" to APIURLS.GetAttachment. A 200 response with a non-null
     * result opens showDetailsDialog with that path. Any other status opens it with "", so no
     * attachment is shown. A 200 with a null result, or a network error, opens nothing.
     * ll_data_not_found is hidden before the request.
     */
    fun gettingAttachedFile(externalcode : String,item : GetTimeOffByIdModel.Result){
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            ll_data_not_found.visibility = View.GONE
            val url = APIURLS.GetAttachment
            val stringRequest: JsonObjectRequest = object :
                JsonObjectRequest(Method.POST, url, null, Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    if (response != null) {
                        if (response.toString().contains("StatusCode")) {
                            val obj = JSONObject(response.toString())
                            val message = obj.get("ErrorMessage")
                            val statusCode = obj.get("StatusCode")
                            val result = obj.get("Result")
                            if (activity != null){
                                if(statusCode == 200){
                                    val base = Gson()
                                        .fromJson<GetAttachmentModel.Base>(
                                            response.toString(),
                                            GetAttachmentModel.Base::class.java)
                                    // The result is the server-side file path that
                                    // showDetailsDialog later splits on "/" and appends to
                                    // BASEURL.
                                    val fileName = base?.result
                                    if (fileName != null) {
                                        showDetailsDialog(item,fileName)
                                    }

                                } else{
                                    showDetailsDialog(item,"")

                                }
                            }

                        }
                    } }, { error ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE

                }
                ) {
                @Throws(AuthFailureError::class)
                override fun getBody(): ByteArray {
                    val body = JSONObject()
                    try {

                        body.put("ExternalCode", "${externalcode}")
                        // The type is always "LEAVE" for this screen.
                        body.put("Type", "LEAVE")

                        ConstantFunctions.Log("REQUEST FOR ATTACHED FILE $body")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return body.toString().toByteArray(charset("utf-8"))
                }
                @Throws(AuthFailureError::class)
                override fun getHeaders(): MutableMap<String, String> {
                    val headers: MutableMap<String, String> = HashMap()

                    if (activity != null) {
                        val am = AccountManager.get(requireContext())
                        var userId = "";
                        var token = ""
                        var xapiKey = ""
                        try {
                            token = am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.sfToken
                            )
                        } catch (e: Exception) {
                        }
                        try {
                            xapiKey = am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )
                        } catch (e: Exception) {
                        }
                        try {
                            userId = am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.EAMIL
                            )
                        } catch (e: Exception) {
                        }
                        headers[ConstantValues.Email] = "${userId}"
                        headers["X-AppApiKey"] = "${xapiKey}"
                        headers["Token"] = "${token}"

                    }
                    return headers
                }

            }
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,  0, 1.0f
            )
            AppSingleton.getInstance(requireActivity())!!.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }
    /**
     * Sends a push request to one user, given by the createdBy email, telling them their request
     * was approved or rejected. The title and text depend on isApproved and include the current
     * user's full name. Responses are examined only when they contain both "StatusCode" and
     * "Timestamp". A non-200 status shows a dialog only while this screen's window has focus.
     */
    fun sendingNotificationToRequester(requestId : String,createdBy : String,isApproved : Boolean){
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url = APIURLS.SendNotificationToSingleUser
            val stringRequest: JsonObjectRequest = object :
                JsonObjectRequest(Method.POST, url, null, Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    if (response != null) {
                        if (response.toString().contains("StatusCode")) {
                            val obj = JSONObject(response.toString())
                            // A body without "Timestamp" is ignored even if it has a status code.
                            if (obj.toString().contains("Timestamp")) {
                                val message = obj.get("ErrorMessage")
                                val statusCode = obj.get("StatusCode")
                                // A status of 200 is only logged. Any other status falls to the
                                // focus-gated dialog below.
                                if (statusCode == 200) {
                                    Log.d("TAg","Notification has been sent")
                                } else {
                                    var foucusable = false
                                    if (view != null ){
                                        for (child in (view as ViewGroup).children) {
                                            if (child.hasWindowFocus()) {
                                                foucusable = true
                                                break
                                            }
                                        }
                                    }

                                    if (foucusable) {
                                        // With no message, a fixed session-expired text is shown
                                        // instead of the server's.
                                        if (message != null) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                message.toString(),
                                                requireActivity()
                                            )
                                        } else {
                                            ConstantFunctions.showLoginErrorDialog(
                                                "Session has been expired please login again",
                                                requireActivity()
                                            )
                                        }
                                    }
                                }

                            }


                        }
                    } }, { error ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE

                }
                ) {
                @Throws(AuthFailureError::class)
                override fun getBody(): ByteArray {
                    val body = JSONObject()
                    try {
                        if (activity  != null){
                            if (getActivity() != null) {
                                var fullName = ""
                                val am = AccountManager.get(requireContext())
                                try {
                                    // The approver's name is read from the same account. If
                                    // reading fails, fullName stays "" and the message ends after
                                    // "by ".
                                    fullName = am.getUserData(am.getAccountsByType("com.obridex.sam")[0], ConstantValues.fullName)
                                }catch (e : Exception){

                                }
                                var message = ""
                                var title  = ""
                                // For example, isApproved true gives the title "Leave Request
                                // Approved" with the approved message, and false gives the
                                // rejected pair.
                                if (isApproved){
                                    title = "Leave Request Approved"
                                    message = "Your Leave Requesting has been Approved by $fullName"
                                }else{
                                    message = "Your Leave Requesting has been Rejected by $fullName"
                                    title = "Leave Request Rejected"
                                }
                                body.put("Title", "${title}")
                                body.put("Message", "${message}")
                                // PayLoad carries the request id, and email addresses the
                                // requester passed in as createdBy.
                                body.put("PayLoad", "${requestId}")
                                body.put("NotificationType", "leave_request")
                                body.put("email", "${createdBy}")
                                ConstantFunctions.Log("TTTT $createdBy")

                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return body.toString().toByteArray(charset("utf-8"))
                }

                // Only X-AppApiKey is sent here. Unlike the other requests, there is no token or
                // email header.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): MutableMap<String, String> {
                    val headers: MutableMap<String, String> = HashMap()

                    if (activity != null) {
                        val am = AccountManager.get(requireContext())
                        var xapiKey = ""
                        try {
                            xapiKey = am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )
                        } catch (e: Exception) {
                        }

                        headers["X-AppApiKey"] = "${xapiKey}"

                    }
                    return headers
                }

            }
            // A 100 s timeout with no retries, so a failed notification is not resent.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,  0, 1.0f
            )
            // If the fragment is detached, activity?.let gives null and !! throws. The catch below
            // logs it and no notification is queued.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

}
