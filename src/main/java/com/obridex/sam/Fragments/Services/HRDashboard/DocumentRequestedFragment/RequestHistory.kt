/*
 * Shows the signed-in user's document request history in a pull-to-refresh list and lets the user
 * open a request for editing. After onCreateView binds the views, a posted task reads the user id
 * from the device account and calls gettingRequestHistory, which POSTs that id with Volley. On a
 * 200 status the parsed result list goes to settingAdapter, and an item click opens the
 * confirmation dialog in editAlert. The dialog starts EditDocumentRequest through getResult, and a
 * successful return reloads the list, as onRefresh also does. Both Volley callbacks turn off the
 * spinner, its background and the swipe indicator, which every load turns on.
 */
package com.obridex.sam.Fragments.Services.HRDashboard.DocumentRequestedFragment

import android.accounts.AccountManager
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.Services.HRDashboard.EditDocumentRequest
import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.DocumentRequest.DocumentHistoryAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.HR.DocumentRequest.RequestHistory.GetEmployeeRequestsHistoryModel
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment is its own refresh listener, so a pull gesture on the swipe layout calls onRefresh
 * directly.
 */
class RequestHistory : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * These views are only assigned in init, so reading them before onCreateView runs throws
     * UninitializedPropertyAccessException; the Volley callbacks also read them when a response
     * arrives.
     */
    lateinit var rl_bg:RelativeLayout
    lateinit var spin_kit:SpinKitView
    lateinit var swipe_doc_request_history:SwipeRefreshLayout
    lateinit var ll_data_not_found:LinearLayout
    lateinit var ll_api_not_found:LinearLayout
    lateinit var rc_doc_history: RecyclerView
    lateinit var sharedPreferences: SharedPreferences
    var themDark:Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        val view = inflater.inflate(R.layout.layout_fragment_request_history, container, false)
        // init must run before swipListLoader, which registers the listener on
        // swipe_doc_request_history.
        init(view)
        swipListLoader()
        return view
    }

    private fun init(view: View) {
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)

        swipe_doc_request_history = view.findViewById(R.id.swipe_doc_request_history)
        ll_data_not_found = view.findViewById(R.id.ll_data_not_found)
        ll_api_not_found  = view.findViewById(R.id.ll_api_not_found)
        rc_doc_history  = view.findViewById(R.id.rc_doc_history)

        // A vertical, non-reversed list, so rows appear in the same order as the server's result
        // list.
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rc_doc_history.layoutManager = layoutManager
    }


    private fun swipListLoader() {
        swipe_doc_request_history.setOnRefreshListener(this)
        swipe_doc_request_history.setColorSchemeResources(R.color.home_red_2,
            R.color.home_orange, R.color.home_green, R.color.home_blue)
        // post defers the first load until the swipe layout has been attached and laid out, so
        // setting isRefreshing actually shows the indicator. The activity check skips the load if
        // the fragment was detached by then.
        swipe_doc_request_history.post {
            swipe_doc_request_history.isRefreshing = true
            if (activity != null) {
                val accountManager = AccountManager.get(requireContext())
                // If no account of this type exists, index [0] throws and the catch falls back to
                // an empty user id, which is still passed on and sent.
                val userId: String = try {
                    accountManager.getUserData(accountManager.getAccountsByType("com.obridex.sam")[0],
                        ConstantValues.userId)
                } catch (e: Exception) {
                    ""
                }
                val userId_ = ConstantFunctions.removeLeadingZeros(userId)
                gettingRequestHistory(userId_)
            }
        }
    }

    private fun gettingRequestHistory(userId_:String){
        try {
            spin_kit.visibility  = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_doc_request_history.isRefreshing = true
            // Both not-found views are hidden at the start of every load. An empty successful
            // result shows the data one again, a failed request the api one.
            ll_data_not_found.visibility = View.GONE
            ll_api_not_found.visibility = View.GONE

            val url = APIURLS.GetEmployeeRequestsHistory
            // The null request object is never used as the body: Volley calls the overridden
            // getBody and getHeaders below when it sends the request, not at this point.
            val requestBody: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST, url, null, Response.Listener { response: JSONObject? ->
                    spin_kit.visibility  = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_doc_request_history.isRefreshing = false
                    // A response is handled only when its text contains "StatusCode" and then
                    // "Timestamp"; otherwise the loading views are already hidden and the list and
                    // not-found views stay as they were.
                    if (response!=null && response.toString().contains("StatusCode")){
                        val result = JSONObject(response.toString())
                        if (result.toString().contains("Timestamp")){
                            val message = result["ErrorMessage"]
                            // status keeps its parsed JSON type, so the check below matches when
                            // the server sent the plain number 200, which JSONObject returns as an
                            // Integer.
                            val status = result["StatusCode"]
                            // Skips all UI work if the fragment was detached while the request was
                            // in flight, since requireActivity would throw.
                            if (activity!=null){
                                if (status == 200){
                                    val mDetailedObj = Gson().fromJson(
                                        response.toString(), GetEmployeeRequestsHistoryModel.Base::class.java)
                                    // A null result list leaves the old adapter in place. An empty
                                    // list shows the not-found view and still sets an empty
                                    // adapter, which clears rows from an earlier load.
                                    if (mDetailedObj.result!=null){
                                        val listOfResults = mDetailedObj.result
                                        if (listOfResults.isEmpty()){
                                            ll_data_not_found.visibility = View.VISIBLE
                                        }
                                        settingAdapter(listOfResults)
                                    }
                                }else{

                                    // For a non-200 status whose text contains "value", the body
                                    // is parsed as an ErrorModel, and the nested error message
                                    // value is preferred over the top-level ErrorMessage. Without
                                    // "value", ErrorMessage is shown directly with no focus check.
                                    if (response.toString().contains("value")){
                                        val mDetailedObj = Gson().fromJson(
                                            response.toString(),ErrorModel.Base::class.java)
                                        var isAppInForeground = false
                                        // view is the fragment's root view and is null once that
                                        // view is destroyed. The cast below treats the root as a
                                        // ViewGroup, and only its direct children are checked for
                                        // focus.
                                        val viewWindow = view

                                        if (viewWindow != null) {
                                            // The error dialog is only shown while one of the fragment's views has window focus
                                            for (child in (viewWindow as ViewGroup).children) {
                                                if (child.hasWindowFocus()) {
                                                    isAppInForeground = true
                                                    break
                                                }
                                            }
                                            if (mDetailedObj.result==null){
                                                if (isAppInForeground) {
                                                    ConstantFunctions.showLoginErrorDialog(message.toString(),requireActivity()
                                                    )
                                                }
                                            }else{
                                                if (isAppInForeground) {
                                                    ConstantFunctions.showLoginErrorDialog(
                                                        mDetailedObj.result?.error?.message?.value,
                                                        requireActivity()
                                                    )
                                                }
                                            }
                                        }

                                    }else{
                                       ConstantFunctions.showLoginErrorDialog(message.toString(),requireActivity())
                                    }
                                }
                            }
                        }
                    }

                }, Response.ErrorListener { error: VolleyError? ->
                    spin_kit.visibility  = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_doc_request_history.isRefreshing = false
                    ll_api_not_found.visibility = View.VISIBLE

                }) {

                override fun getBody(): ByteArray {
                    // The body is a one-key JSON object. For a user id "1234" it is
                    // {"UserId":"1234"}, encoded with Kotlin's default UTF-8.
                    val params2 = JSONObject()
                    try {
                        params2.put("UserId", userId_)
                    } catch (e1: JSONException) {
                        e1.printStackTrace()
                    }
                    return params2.toString().toByteArray()
                }

                override fun getHeaders(): Map<String, String> {
                    val headers2: MutableMap<String,String> = HashMap()
                    // If the fragment is detached when Volley asks for headers, an empty map is
                    // returned. If the account lookup fails, each header is sent with an empty
                    // string.
                    if (activity!=null){
                        val accountManager = AccountManager.get(requireContext())
                        var xAppApiKey = ""
                        var XAPPAPIKEY = ""
                        var tokenID = ""
                        var EmailID = ""
                        try {
                            val account = accountManager.getAccountsByType("com.obridex.sam")[0]
                            xAppApiKey = accountManager.getUserData(account, ConstantValues.sfToken)
                            XAPPAPIKEY = accountManager.getUserData(account, ConstantValues.xapiKey)
                            EmailID = accountManager.getUserData(account, ConstantValues.EAMIL)
                        }catch (ex:Exception){

                        }
                        // The local names cross over: X-AppApiKey carries the value stored under
                        // xapiKey, and Token carries the value stored under sfToken.
                        headers2["X-AppApiKey"] = XAPPAPIKEY
                        headers2["Token"] = xAppApiKey
                        headers2[ConstantValues.Email] = EmailID
                    }
                    return headers2
                }
            }
            // 10 * 10000 sets an initial timeout of 100000 ms, that is 100 seconds. Zero retries
            // means one attempt, so the backoff multiplier never applies.
            requestBody.retryPolicy = DefaultRetryPolicy(
                10 * 10000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            // The request joins the app-wide queue and runs asynchronously; Volley delivers the
            // listeners on the main thread later.
            AppSingleton.getInstance(requireActivity())!!.addToRequestQueue(requestBody)


        }catch (e:Exception){
            // Only exceptions thrown while building or queueing the request land here. The
            // listeners run later, outside this try.
            e.printStackTrace()
        }
    }


    /**
     * Repeats the account lookup from swipListLoader on every pull, so the id is read fresh each
     * time rather than cached in a field.
     */
    override fun onRefresh() {
        if (activity!=null){
            val accountManager = AccountManager.get(requireContext())
            val userId: String = try {
                accountManager.getUserData(accountManager.getAccountsByType("com.obridex.sam")[0],
                    ConstantValues.userId)
            } catch (e: Exception) {
                ""
            }
            val userId_ = ConstantFunctions.removeLeadingZeros(userId)
                gettingRequestHistory(userId_)
        }
    }

    private fun settingAdapter(listOfResults: List<GetEmployeeRequestsHistoryModel.Results>) {
        try {
            val activity = requireActivity()
            // The click handler captures listOfResults, so position indexes the same list the
            // adapter was built from. Each nullable field falls back to an empty string before it
            // reaches editAlert.
            val custom = object : CustomListItemClick{
                override fun onSingleItemClick(view: View?, position: Int) {
                    val user =  listOfResults[position]
                    val externalCode = user?.list?.externalCode
                    val externalCodeForDocument = user?.code
                    val nameForDocument = user?.externalValue
                    val externalCodeForReason = user?.requestCode
                    val nameForReason = user?.requestExternalValue
                    val comments = user?.list?.cust_Comments
                    val mdfSystemEffectiveStartDate = user?.list?.cust_Doc_Gen_Request_Parent_mdfSystemEffectiveStartDate
                    val metaUri = user?.list?.__metadata?.uri
                    val metaType = user?.list?.__metadata?.type
                    editAlert(externalCode?:"",externalCodeForDocument?:"",nameForDocument?:"",
                        externalCodeForReason?:"",nameForReason?:"",comments?:"",mdfSystemEffectiveStartDate?:"",
                        metaUri?:"",metaType?:"")

                }

                // This screen gives long clicks and the GRN-specific callback of the shared
                // interface no behaviour.
                override fun onLongSingleItemClick(view: View?, position: Int) {

                }

                override fun onSingleItemClickGRN(view: View?, position: Int,
                                                  listOfPOList: MutableList<POListByUserModel.Results>
                ) {
                }
            }
            // Each successful load builds a new adapter that replaces the previous one on the
            // RecyclerView.
            val docAdapter = DocumentHistoryAdapter(activity,listOfResults,custom)
            rc_doc_history.adapter = docAdapter
            docAdapter.notifyDataSetChanged()
        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }
    /**
     * The launcher is registered in a property initializer, before the fragment is created, which
     * registerForActivityResult requires; registering once the fragment is started throws
     * IllegalStateException. The list reloads only when the edit screen returns RESULT_OK with a
     * "result" extra equal to "okay". A cancel or any other value leaves the list unchanged.
     */
    private val getResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data?.getStringExtra("result") == "okay") {
                    if (activity != null) {
                        val accountManager = AccountManager.get(requireContext())
                        val userData: String = try {
                            accountManager.getUserData(accountManager.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.userId)
                        } catch (e: Exception) {
                            ""
                        }
                        val userId = ConstantFunctions.removeLeadingZeros(userData)
                        gettingRequestHistory(userId)
                    }
                }
            }
        }

    /**
     * Builds a confirmation dialog on the login error layout, with its text replaced by an edit
     * prompt and a "Yes" label. Only a tap on Yes leaves this screen: it dismisses the dialog and
     * launches the edit screen with the selected request's values.
     */
    internal fun editAlert(externalCode:String,externalCodeForDocument:String,nameForDocument:String
                           ,externalCodeForReason:String,nameForReason:String,comments:String,
                           mdfSystemEffectiveStartDate:String,metaUri:String,metaType:String){
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_login_error_dialog)
        val tv_error_text = dialog.findViewById(R.id.tv_error_text) as TextView
        val tv_button_text = dialog.findViewById(R.id.tv_button_text) as TextView
        val rl_mc_create_button = dialog.findViewById(R.id.rl_mc_create_button_)
                as RelativeLayout
        val rl_cancel_bt_dialog = dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout
        tv_error_text.text = "Do you want to Edit Document Request"
        tv_button_text.text = "Yes"
        rl_mc_create_button.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            // Each value is passed as a string extra under its parameter name, except
            // mdfSystemEffectiveStartDate, which travels under the key "effectivestartDate".
            val intent = Intent(requireActivity(),EditDocumentRequest::class.java)
            intent.putExtra("externalCode",externalCode)
            intent.putExtra("externalCodeForDocument",externalCodeForDocument)
            intent.putExtra("nameForDocument",nameForDocument)
            intent.putExtra("externalCodeForReason",externalCodeForReason)
            intent.putExtra("nameForReason",nameForReason)
            intent.putExtra("comments",comments)
            intent.putExtra("effectivestartDate",mdfSystemEffectiveStartDate)
            intent.putExtra("metaUri",metaUri)
            intent.putExtra("metaType",metaType)
            // The edit screen is launched through getResult rather than startActivity, so its
            // result can trigger the reload above.
            getResult.launch(intent)
        })
        rl_cancel_bt_dialog.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        // Because the dialog is cancelable, back or an outside tap closes it like Cancel, and the
        // edit screen is not launched.
        dialog.setCancelable(true)
        // The transparent window background lets the layout's own shape show. After setContentView
        // the dialog's window is present, so the !! does not fail here.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }

}
