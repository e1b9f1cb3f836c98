/*
 * Shows the signed-in user's document request history as a list and lets a row be opened for
 * editing. Every load reads the user id from the first AccountManager account of type
 * com.obridex.sam, normalizes it with removeLeadingZeros and calls gettingRequestHistory. That
 * method POSTs the id with Volley, parses the JSON with Gson and binds the rows through
 * settingAdapter. Loads start from the first layout pass, from a pull-to-refresh, or when the edit
 * screen returns "okay" to getResult. Tapping a row asks for confirmation in editAlert before the
 * edit screen opens, and the bottom menu, QR card and drawer lead to other screens.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.DocumentRequet

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.HRDashboard.EditDocumentRequest
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.DocumentRequest.DocumentHistoryAdapter
import com.obridex.sam.Helpers.CircleImageView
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

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class DocumentRequeastHistorySingle : BaseActivityForDrawer(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Dark-theme flag, read from shared preferences in onCreate.
     */
    var themDark = false

    /**
     * Registered as a property so the launcher exists before the activity starts, which the
     * Activity Result API requires. editAlert launches it. History reloads only on RESULT_OK with
     * the extra "result" equal to "okay"; any other outcome leaves the list unchanged.
     */
    private val getResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val data: Intent? = it.data
                val result: String? = data?.getStringExtra("result")
                if (result == "okay") {
                    val mAccountManager = AccountManager.get(applicationContext)
                    // If no account of this type exists, the index throws; if the stored value is
                    // null, the assignment to a non-null String throws. Either way userId becomes
                    // an empty string, and that is still sent.
                    var userId: String = try {
                        mAccountManager.getUserData(
                            mAccountManager.getAccountsByType("com.obridex.sam")[0],
                            ConstantValues.userId
                        )
                    } catch (e: java.lang.Exception) {
                        ""
                    }
                    // The same lookup and normalization are repeated in swipListLoader and
                    // onRefresh, so all three load paths send the id in the same form.
                    userId = ConstantFunctions.removeLeadingZeros(userId)!!
                    gettingRequestHistory(userId)
                }
            }
        }

    /**
     * Order matters: the content view must be in the drawer before any findViewById on its
     * children, and sharedPreferences must be set before loadProfilePic reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the layout's root parameters are applied only when addView
        // attaches it below.
        val contentView = inflater.inflate(R.layout.activity_document_requeast_history_single, null, false)
        val locale = Locale("en")
        // Changes the default locale for the whole process, so later default-locale formatting
        // anywhere in the app uses English.
        Locale.setDefault(locale)
        // Index 0 makes this the first child, which DrawerLayout treats as the main content, so
        // the drawer panel stays on top of it.
        findViewById<DrawerLayout>(R.id.drawerLayout).addView(contentView, 0)
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, MODE_PRIVATE)
        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        // Tablets follow the sensor within landscape; phones are locked to portrait.
        if (ConstantFunctions.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        init()
        backArrowClick()
        swipListLoader()
        loadProfilePic()
        onQRLogoClick()
        onBottomMenuClick()
        ConstantFunctions.changeTopBottomColor(this)
    }

    private fun init() {
        val mLayoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The list lays out rows vertically; settingAdapter attaches the adapter later, once data
        // arrives.
        findViewById<RecyclerView>(R.id.rc_doc_history).setLayoutManager(mLayoutManager)
    }

    private fun backArrowClick() {
        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener { finish() }
    }

    private fun swipListLoader() {
        // This activity is the listener, so a pull gesture calls onRefresh.
        findViewById<SwipeRefreshLayout>(R.id.swipe_doc_request_history).setOnRefreshListener(this)
        findViewById<SwipeRefreshLayout>(R.id.swipe_doc_request_history).setColorSchemeResources(
            R.color.home_red_2,
            R.color.home_orange,
            R.color.home_green,
            R.color.home_blue
        )
        // Posting defers the first load until the view is attached, so setRefreshing(true)
        // actually shows the indicator instead of being dropped before layout.
        findViewById<SwipeRefreshLayout>(R.id.swipe_doc_request_history).post(Runnable {
            findViewById<SwipeRefreshLayout>(R.id.swipe_doc_request_history).setRefreshing(true)
            val mAccountManager = AccountManager.get(applicationContext)
            var userId: String = try {
                mAccountManager.getUserData(
                    mAccountManager.getAccountsByType("com.obridex.sam")[0],
                    ConstantValues.userId
                )
            } catch (e: java.lang.Exception) {
                ""
            }
            userId =ConstantFunctions.removeLeadingZeros(userId)!!
            gettingRequestHistory(userId)
        })
    }

    /**
     * Shows the loading overlay, hides the empty-state panel and queues one POST. Both listeners
     * hide the overlay and stop the refresh indicator before doing anything else. The body and
     * headers are built when Volley sends the request, not here.
     */
    private fun gettingRequestHistory(userId: String) {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).setVisibility(View.VISIBLE)
            findViewById<RelativeLayout>(R.id.rl_bg).setVisibility(View.VISIBLE)
            findViewById<SwipeRefreshLayout>(R.id.swipe_doc_request_history).setRefreshing(true)
            findViewById<LinearLayout>(R.id.ll_data_not_found).setVisibility(View.GONE)
            val url: String = APIURLS.GetEmployeeRequestsHistory
            val myReq: JsonObjectRequest = object : JsonObjectRequest(Method.POST,
                    url,
                    null,
                    Response.Listener { response ->
                        findViewById<SpinKitView>(R.id.spin_kit).setVisibility(View.GONE)
                        findViewById<RelativeLayout>(R.id.rl_bg).setVisibility(View.GONE)
                        findViewById<SwipeRefreshLayout>(R.id.swipe_doc_request_history).setRefreshing(false)
                        if (response != null) {
                            // A response is handled only if its text contains both StatusCode and
                            // Timestamp. Otherwise nothing happens after the spinner is hidden,
                            // and the previous rows stay on screen.
                            if (response.toString().contains("StatusCode")) {
                                val jsonObject: JSONObject = JSONObject(response.toString())
                                if (jsonObject.toString().contains("Timestamp")) {
                                    val errorMessage = jsonObject.get("ErrorMessage")
                                    // get returns a boxed number for a numeric field, so ==
                                    // compares by value. A string "200" would not match and would
                                    // fall into the error branch.
                                    if (jsonObject.get("StatusCode") == 200) {
                                        val user: GetEmployeeRequestsHistoryModel.Base =
                                                Gson().fromJson(
                                                        response.toString(),
                                                        GetEmployeeRequestsHistoryModel.Base::class.java
                                                )
                                        if (user.getResult() != null) {
                                            // An empty result shows the not-found panel but still
                                            // goes to settingAdapter, which swaps in an empty
                                            // adapter and clears the old rows.
                                            if (user.getResult()!!.count() < 1) {
                                                findViewById<LinearLayout>(R.id.ll_data_not_found).setVisibility(View.VISIBLE)
                                            }
                                            user.getResult()?.let {
                                                settingAdapter(it)
                                            }
                                        }
                                    } else {
                                        // Only error bodies containing "value" are parsed as
                                        // ErrorModel, whose nested message is shown when result is
                                        // present. Without "value", the top-level ErrorMessage is
                                        // shown without the focus check.
                                        if (response.toString().contains("value")) {
                                            val errorModel: ErrorModel.Base =
                                                    Gson().fromJson(
                                                            response.toString(),
                                                            ErrorModel.Base::class.java
                                                    )
                                            var fromResume = false
                                            // If rl_main is missing from the layout, this branch
                                            // shows no dialog at all.
                                            val rlMain = findViewById<RelativeLayout>(R.id.rl_main)
                                            if (rlMain != null) {
                                                // The error dialog is shown only while this screen holds window focus
                                                for (child in rlMain.children) {
                                                    if (child.hasWindowFocus()) {
                                                        fromResume = true
                                                        break
                                                    }
                                                }
                                                if (errorModel.getResult() != null) {
                                                    if (fromResume) {
                                                        val Error: String? =
                                                                errorModel.getResult()?.getError()
                                                                        ?.getMessage()?.getValue()
                                                        ConstantFunctions.showLoginErrorDialog(
                                                                Error,
                                                                this
                                                        )
                                                    }
                                                } else {
                                                    if (fromResume) {
                                                        ConstantFunctions.showLoginErrorDialog(
                                                                errorMessage.toString(), this
                                                        )
                                                    }
                                                }
                                            }
                                        } else {
                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage.toString(), this
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    },
                    Response.ErrorListener {
                        // Network failures, timeouts and HTTP error statuses end here. Only the
                        // loading state is cleared: no message is shown and the list keeps its
                        // previous contents.
                        findViewById<SpinKitView>(R.id.spin_kit).setVisibility(View.GONE)
                        findViewById<RelativeLayout>(R.id.rl_bg).setVisibility(View.GONE)
                        findViewById<SwipeRefreshLayout>(R.id.swipe_doc_request_history).setRefreshing(false)
                    }) {
                // The request was built with a null JSON body, so the body comes from this
                // override. For example, userId "1234" is sent as {"UserId":"1234"} in UTF-8.
                override fun getBody(): ByteArray {
                    val userDatas = JSONObject()
                    try {
                        userDatas.put("UserId", userId)
                    } catch (e1: JSONException) {
                        e1.printStackTrace()
                    }
                    val requestBody = userDatas.toString()
                    return requestBody.toByteArray(Charsets.UTF_8)
                }

                // Headers are read from the account each time the request is sent, so a token
                // updated after queuing is still picked up.
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    val mAccountManager = AccountManager.get(applicationContext)
                    var socialLogin = ""
                    var userName = ""
                    var token = ""

                    // A failed lookup leaves it and every later value empty
                    try {
                        val availableAccounts: Array<Account> =
                                mAccountManager.getAccountsByType("com.obridex.sam")
                        token = mAccountManager.getUserData(availableAccounts.get(0), ConstantValues.sfToken)
                        socialLogin = mAccountManager.getUserData(availableAccounts.get(0), ConstantValues.xapiKey)
                        userName = mAccountManager.getUserData(availableAccounts.get(0), ConstantValues.EAMIL)
                    } catch (e: java.lang.Exception) {
                    }
                    // The header name comes from ConstantValues.Email, while its value was read
                    // under ConstantValues.EAMIL.
                    params[ConstantValues.Email] = userName
                    params["X-AppApiKey"] = socialLogin
                    params["Token"] = token
                    return params
                }
            }
            // Timeout of 100000 ms, zero retries and a backoff multiplier of 1: one attempt that
            // waits up to 100 seconds.
            myReq.setRetryPolicy(DefaultRetryPolicy(100000, 0, 1f))
            // The request goes onto the queue held by AppSingleton; the listeners run later on the
            // main thread.
            AppSingleton.getInstance(this)!!.addToRequestQueue(myReq)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pull-to-refresh entry point; it repeats the account lookup so each refresh uses the
     * currently stored id.
     */
    override fun onRefresh() {
        val mAccountManager = AccountManager.get(applicationContext)
        var userId: String = try {
            mAccountManager.getUserData(
                mAccountManager.getAccountsByType("com.obridex.sam")[0],
                ConstantValues.userId
            )
        } catch (e: java.lang.Exception) {
            ""
        }
        userId =ConstantFunctions.removeLeadingZeros(userId)!!
        gettingRequestHistory(userId)
    }

    /**
     * Builds a new adapter on every load, replacing the previous one. The click callback indexes
     * into this same mList, so positions match the rows the adapter shows.
     */
    private fun settingAdapter(mList: List<GetEmployeeRequestsHistoryModel.Results>) {
        try {
            val adapter: DocumentHistoryAdapter = DocumentHistoryAdapter(
                this,
                mList,
                object : CustomListItemClick {
                    override fun onSingleItemClick(view: View, position: Int) {
                        mList[position]?.getList()
                            ?.getCust_Doc_Gen_Request_Parent_mdfSystemEffectiveStartDate()
                        // Each missing field becomes an empty string. The row's code and
                        // externalValue fill the document pair, requestCode and
                        // requestExternalValue fill the reason pair, and the metadata uri and type
                        // come from the nested list object.
                        editAlert(
                            mList[position]?.getList()?.getExternalCode() ?: "",
                            mList[position]?.getCode() ?: "",
                            mList[position]?.getExternalValue() ?: "",
                            mList[position]?.getRequestCode() ?: "",
                            mList[position]?.getRequestExternalValue() ?: "",
                            mList[position]?.getList()?.getCust_Comments() ?: "",
                            mList[position]?.getEffectivestartDate() ?: "",
                            mList[position]?.getList()?.get__metadata()?.getUri()?.toString() ?: "",
                            mList[position]?.getList()?.get__metadata()?.getType()?.toString() ?: ""
                        )
                    }

                    // CustomListItemClick requires these callbacks; this screen ignores long
                    // presses and the GRN variant.
                    override fun onLongSingleItemClick(view: View, position: Int) {
                    }

                    override fun onSingleItemClickGRN(
                        view: View,
                        position: Int,
                        listOfPOList: MutableList<POListByUserModel.Results>
                    ) {
                    }
                }
            )
            findViewById<RecyclerView>(R.id.rc_doc_history).setAdapter(adapter)
            adapter.notifyDataSetChanged()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reuses the login-error dialog layout as a Yes/Cancel confirmation. Yes dismisses the dialog
     * and opens EditDocumentRequest with the row's values as extras.
     */
    fun editAlert(
        externalCode: String,
        externalCodeForDocument: String,
        nameForDocument: String,
        externalCodeForReason: String,
        nameForReason: String,
        comments: String,
        effectivestartDate: String,
        metaUri: String,
        metaType: String
    ) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_login_error_dialog)
        val tv_error_text = dialog.findViewById<View>(R.id.tv_error_text) as TextView
        val tv_button_text = dialog.findViewById<View>(R.id.tv_button_text) as TextView
        val rl_mc_create_button_ = dialog.findViewById<View>(R.id.rl_mc_create_button_) as RelativeLayout
        val rl_cancel_bt_dialog = dialog.findViewById<View>(R.id.rl_cancel_bt_dialog) as RelativeLayout
        tv_error_text.setText("Do you want to Edit Document Request")
        tv_button_text.setText("Yes")
        rl_mc_create_button_.setOnClickListener {
            dialog.dismiss()
            val editScreen = Intent(this, EditDocumentRequest::class.java)
            editScreen.putExtra("externalCode", externalCode)
            editScreen.putExtra("externalCodeForDocument", externalCodeForDocument)
            editScreen.putExtra("nameForDocument", nameForDocument)
            editScreen.putExtra("externalCodeForReason", externalCodeForReason)
            editScreen.putExtra("nameForReason", nameForReason)
            editScreen.putExtra("comments", comments)
            editScreen.putExtra("metaUri", comments)
            editScreen.putExtra("metaType", comments)
            editScreen.putExtra("effectivestartDate", effectivestartDate)
            editScreen.putExtra("metaUri", metaUri)
            editScreen.putExtra("metaType", metaType)

            // Launching through getResult rather than startActivity is what lets a successful edit
            // trigger a reload of the history.
            getResult.launch(editScreen)
        }
        rl_cancel_bt_dialog.setOnClickListener { dialog.dismiss() }
        // Back or an outside tap closes the dialog without opening the edit screen, just like
        // Cancel.
        dialog.setCancelable(true)
        // The transparent window background lets the layout's own shape and corners show instead
        // of the default dialog frame.
        dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.getWindow()!!.getAttributes().windowAnimations =
                R.style.DialogAnimationTooDouen
        dialog.show()
    }

    /**
     * Reads the Base64 profile image from shared preferences. A null or empty string shows the
     * default person drawable; otherwise the decoded bitmap is shown.
     */
    private fun loadProfilePic() {
        val imgDecodableString =
                Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        val b = Base64.decode(imgDecodableString, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(b, 0, b.size)
        if (imgDecodableString != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(bitmap)
            if (imgDecodableString.isEmpty()) {
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            } else {
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(bitmap)
            }
        } else {
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
        }
    }

    private fun onQRLogoClick() {
        // Opens the QR profile screen on top of this one; this activity is not finished.
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            startActivity(Intent(this@DocumentRequeastHistorySingle, QRProfileScreen::class.java))
        }
    }

    private fun onBottomMenuClick() {
        // Home sets the shared REQUEST_CODE_ACTIVITYS flag before finishing, so the screen
        // underneath can read it on return; the fade animation replaces the default transition.
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener(View.OnClickListener {
            ConstantValues.REQUEST_CODE_ACTIVITYS = true
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        })
        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener(View.OnClickListener {
            // Services and the menu entry wired below both start another activity with a "screen"
            // extra (1 here, 2 there) and finish this one.
            val intent = Intent(this@DocumentRequeastHistorySingle, InboxSingleScreen::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        })
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            // This menu entry opens Profile with screen index 2.
            val intent = Intent(this@DocumentRequeastHistorySingle, Profile::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }
        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener(View.OnClickListener {
            // The settings entry opens the navigation drawer from the start edge and keeps this
            // screen open.
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START)
        })
    }
}
