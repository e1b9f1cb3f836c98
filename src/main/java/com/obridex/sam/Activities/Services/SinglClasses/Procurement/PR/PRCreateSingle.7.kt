package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR

import android.accounts.AccountManager
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.SearchHelpModel.ListOfAssetsModel
import com.obridex.sam.Models.SearchHelpModel.ListOfMaterialGroupModel
import com.obridex.sam.Models.SearchHelpModel.ListOfPurchaseOrganizationModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

// Loads the purchase organization, material group and asset lists from the server
// and hands them to their text listeners.
class PRCreateSingle : BaseActivityForDrawer(),
    SpinnerTextViewBaseAdapterDT.OnItemSelectedListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Stays null until the first response with statusCode 200, then holds the server's list.
     */
    private var mListOfPurchaseOrganization: List<ListOfPurchaseOrganizationModel.Results>? =
        null
    private var mListOfMaterialGroup: List<ListOfMaterialGroupModel.Results>? =
        null
    private var mListOfAssets: List<ListOfAssetsModel.Results>? =
        null

 
    /**
     * documentSelected is a single value per process, shared by every instance of this activity.
     * It starts empty.
     */
    companion object {
        private var documentSelected = ""

        fun getDocumentSelected(): String {
            return documentSelected
        }

        fun setDocumentSelected(documentSelectedFlag: String) {
            documentSelected = documentSelectedFlag
        }

    }

    /**
     * Loads purchase organizations and binds them to the purchase organization id and text fields.
     * On a body status other than 200, shows the server's error while the main layout has a
     * focused child.
     */
    private fun listOfPurchaseOrganization() {

        try {
            // The spinner, the dimmed background and the refresh state are shared by all three
            // loads. Whichever response arrives first hides them.
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = true
            val mURL = APIURLS.ListOfPurchaseOrganization
            // The indicators are cleared before the body is parsed, so they are hidden whatever
            // the response holds.
            val stringRequest = object : StringRequest(Request.Method.GET, mURL, Response.Listener<String> { s ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
                val gson = Gson()
                val base = gson.fromJson(s, ListOfPurchaseOrganizationModel.Base::class.java)
                // This statusCode comes from the JSON body. Volley only calls this listener for a
                // successful HTTP response, so this check decides between data and error.
                if (base.statusCode == 200) {
                    // Replaces any list loaded earlier, so a refresh overwrites the previous
                    // results.
                    mListOfPurchaseOrganization = base?.result?.d?.results!!
                    mListOfPurchaseOrganization?.let {

                        onPOTextChangeListener(
                            findViewById(R.id.tv_pr_purchase_org_id),
                            findViewById(R.id.et_pr_purchase_org),
                            it
                        )
                    }
                } else {

                    // The same response text is parsed a second time, as the error model.
                    val errorBase = gson.fromJson(s.toString(), ErrorModel.Base::class.java)
                    val rlMain = findViewById<RelativeLayout>(R.id.rl_main)
                    // The error is only shown while a child of the main layout has window focus
                    var view: View? = null
                    val childCount = rlMain.childCount
                    for (i in 0 until childCount) {
                        val v: View = rlMain.getChildAt(i)
                        if (v.hasWindowFocus()) {
                            view = v
                            break
                        }
                    }
                    if (view != null) {
                        // With no result in the error model, the message comes from the list
                        // model's errorMessage field.
                        if (errorBase.result == null) {
                            ConstantFunctions.showLoginErrorDialog(
                                base.errorMessage,
                                this@PRCreateSingle
                            )
                        } else {
                            // Nothing is shown when the nested message value is missing.
                            var errorMessage: String? = null
                            if (errorBase != null) {
                                if (errorBase.result != null) {
                                    if (errorBase.result?.error != null) {
                                        if (errorBase.result?.error?.message != null) {
                                            errorMessage =
                                                errorBase.result?.error?.message?.value
                                        }
                                    }
                                }
                            }
                            if (errorMessage != null) {
                                ConstantFunctions.showLoginErrorDialog(
                                    errorMessage,
                                    this@PRCreateSingle
                                )
                            }
                        }
                    }
                }

            }, Response.ErrorListener { volleyError ->
                Log.d("TAG", "the string response is $volleyError")
                // A failed request only logs and hides the indicators. The previously loaded list
                // stays in place.
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false

            }) {
                // Volley calls this when it sends the request, so the API key, sessionID and tOKEN
                // are read at send time, not when the request is built.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()
                    val mAccountManager = AccountManager.get(applicationContext)
                    var apiKey: String = ""
                    try {
                        // Uses the first account of this type only.
                        apiKey = mAccountManager.getUserData(
                            mAccountManager.getAccountsByType("com.obridex.sam")[0],
                            ConstantValues.xapiKey
                        )
                    } catch (e: Exception) {
                        // With no account, or no stored key, the request still goes out, with an
                        // empty X-AppApiKey header.
                        apiKey = ""
                    }
                    headers["X-AppApiKey"] = apiKey.toString()
                    headers["SessionID"] = sessionID
                    headers["x-csrf-token"] = tOKEN
                    return headers
                }
            }
            // 100000 ms gives each attempt a 100 s timeout. Zero retries means the GET is sent
            // once, so the backoff multiplier never applies.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(stringRequest)

        } catch (e: Exception) {
            // Covers only building and queuing the request. The listeners run later, outside this
            // block.
            e.printStackTrace()
        }

    }

    /**
     * Same flow as listOfPurchaseOrganization, for material groups and their id and text fields.
     */
    private fun listOfMaterialGroup() {

        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = true
            val mURL = APIURLS.ListOfMaterialGroup
            // Indicators are hidden before parsing, as in the purchase organization load.
            val stringRequest = object : StringRequest(Request.Method.GET, mURL, Response.Listener<String> { s ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
                val gson = Gson()
                val base = gson.fromJson(s, ListOfMaterialGroupModel.Base::class.java)
                if (base.statusCode == 200) {
                    // Replaces any material group list loaded earlier.
                    mListOfMaterialGroup = base?.result?.d?.results!!
                    mListOfMaterialGroup?.let {

                        onMaterialGroupTextChangeListener(
                            findViewById(R.id.tv_pr_material_group_id),
                            findViewById(R.id.et_pr_material_group),
                            it
                        )
                    }
                } else {

                    val errorBase = gson.fromJson(s.toString(), ErrorModel.Base::class.java)
                    val rlMain = findViewById<RelativeLayout>(R.id.rl_main)
                    // The error is only shown while a child of the main layout has window focus
                    var view: View? = null
                    val childCount = rlMain.childCount
                    for (i in 0 until childCount) {
                        val v: View = rlMain.getChildAt(i)
                        if (v.hasWindowFocus()) {
                            view = v
                            break
                        }
                    }
                    if (view != null) {
                        // Falls back to the list model's errorMessage when the error model has no
                        // result.
                        if (errorBase.result == null) {
                            ConstantFunctions.showLoginErrorDialog(
                                base.errorMessage,
                                this@PRCreateSingle
                            )
                        } else {
                            var errorMessage: String? = null
                            if (errorBase != null) {
                                if (errorBase.result != null) {
                                    if (errorBase.result?.error != null) {
                                        if (errorBase.result?.error?.message != null) {
                                            errorMessage =
                                                errorBase.result?.error?.message?.value
                                        }
                                    }
                                }
                            }
                            if (errorMessage != null) {
                                ConstantFunctions.showLoginErrorDialog(
                                    errorMessage,
                                    this@PRCreateSingle
                                )
                            }
                        }
                    }
                }

            }, Response.ErrorListener { volleyError ->
                Log.d("TAG", "the string response is $volleyError")
                // A failed request only logs and hides the indicators.
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false

            }) {
                // Header values are read when Volley sends the request. A missing account or key
                // leaves X-AppApiKey empty.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()
                    val mAccountManager = AccountManager.get(applicationContext)
                    var apiKey: String = ""
                    try {
                        apiKey = mAccountManager.getUserData(
                            mAccountManager.getAccountsByType("com.obridex.sam")[0],
                            ConstantValues.xapiKey
                        )
                    } catch (e: Exception) {
                        apiKey = ""
                    }
                    headers["X-AppApiKey"] = apiKey.toString()
                    headers["SessionID"] = sessionID
                    headers["x-csrf-token"] = tOKEN
                    return headers
                }
            }
            // One attempt only, with a 100 s timeout.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(stringRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Same flow as listOfPurchaseOrganization, for assets and the asset id and text fields.
     */
    private fun listOfAssets() {

        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = true
            val mURL = APIURLS.ListOfAssets
            val stringRequest = object : StringRequest(Request.Method.GET, mURL, Response.Listener<String> { s ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
                val gson = Gson()
                val base = gson.fromJson(s, ListOfAssetsModel.Base::class.java)
                if (base.statusCode == 200) {
                    // Replaces any asset list loaded earlier.
                    mListOfAssets = base?.result?.d?.results!!
                    mListOfAssets?.let {

                        onAssetTextChangeListener(
                            findViewById(R.id.tv_pr_asset_tab_id),
                            findViewById(R.id.et_pr_asset_tab),
                            it
                        )
                    }
                } else {

                    val errorBase = gson.fromJson(s.toString(), ErrorModel.Base::class.java)
                    val rlMain = findViewById<RelativeLayout>(R.id.rl_main)
                    // The error is only shown while a child of the main layout has window focus
                    var view: View? = null
                    val childCount = rlMain.childCount
                    for (i in 0 until childCount) {
                        val v: View = rlMain.getChildAt(i)
                        if (v.hasWindowFocus()) {
                            view = v
                            break
                        }
                    }
                    if (view != null) {
                        // Falls back to the list model's errorMessage when the error model has no
                        // result.
                        if (errorBase.result == null) {
                            ConstantFunctions.showLoginErrorDialog(
                                base.errorMessage,
                                this@PRCreateSingle
                            )
                        } else {
                            var errorMessage: String? = null
                            if (errorBase != null) {
                                if (errorBase.result != null) {
                                    if (errorBase.result?.error != null) {
                                        if (errorBase.result?.error?.message != null) {
                                            errorMessage =
                                                errorBase.result?.error?.message?.value
                                        }
                                    }
                                }
                            }
                            if (errorMessage != null) {
                                ConstantFunctions.showLoginErrorDialog(
                                    errorMessage,
                                    this@PRCreateSingle
                                )
                            }
                        }
                    }
                }

            }, Response.ErrorListener { volleyError ->
                Log.d("TAG", "the string response is $volleyError")
                // A failed request only logs and hides the indicators.
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false

            }) {
                // Header values are read when Volley sends the request. A missing account or key
                // leaves X-AppApiKey empty.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()
                    val mAccountManager = AccountManager.get(applicationContext)
                    var apiKey: String = ""
                    try {
                        apiKey = mAccountManager.getUserData(
                            mAccountManager.getAccountsByType("com.obridex.sam")[0],
                            ConstantValues.xapiKey
                        )
                    } catch (e: Exception) {
                        apiKey = ""
                    }
                    headers["X-AppApiKey"] = apiKey.toString()
                    headers["SessionID"] = sessionID
                    headers["x-csrf-token"] = tOKEN
                    return headers
                }
            }
            // One attempt only, with a 100 s timeout.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(stringRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
