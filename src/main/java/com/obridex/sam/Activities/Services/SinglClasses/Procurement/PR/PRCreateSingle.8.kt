package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR

import android.accounts.AccountManager
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.view.children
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
import com.obridex.sam.Models.SearchHelpModel.ListOfServicesModel
import com.obridex.sam.Models.SearchHelpModel.ListOfStoragLocations
import com.obridex.sam.Models.SearchHelpModel.ListOfUOMModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import java.util.HashMap

class PRCreateSingle : BaseActivityForDrawer(),
        SpinnerTextViewBaseAdapterDT.OnItemSelectedListener,
        SwipeRefreshLayout.OnRefreshListener {
    companion object {

        /**
         * It lives in the companion object, so one value is shared by every instance and outlives
         * the activity.
         */
        var documentSelected = ""
    }

    /**
     * Each list holds the latest successful load and is replaced on every refresh. It stays null
     * until its first load succeeds.
     */
    private var mListOfServices: List<ListOfServicesModel.Results>? = null
    private var mListOfStoragLocations: List<ListOfStoragLocations.Results>? = null
    private var mListOfUOM: List<ListOfUOMModel.Results>? = null



    private fun listOfServices() {
        // This try only covers building and queueing the request. The listeners run later when the
        // response arrives, so an exception thrown inside them is not caught here.
        try {
            // All three loaders share this spinner, overlay and refresh state, so whichever
            // response arrives first hides them while the others may still be pending.
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = true
            val urlBuild = APIURLS.ListOfServices
            val responseListener = Response.Listener<String> {
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
                val list = Gson().fromJson(it, ListOfServicesModel.Base::class.java)
                // The status code is a field in the JSON body. Volley sends non-2xx HTTP replies
                // to the error listener, so they never reach this branch.
                if (list.statusCode != null && list.statusCode == 200) {
                    val baseMArsh = list.result!!
                    val res = baseMArsh.d
                    // If d or its results is null, the !! throws here, and nothing around it
                    // catches that.
                    mListOfServices = res?.results!!
                    if (mListOfServices != null) {
                        val tvServiceTabId = findViewById<TextView>(R.id.tv_pr_service_tab_id)
                        val etServicetab =
                            findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab)
                        val llShortDescription =
                            findViewById<LinearLayout>(R.id.ll_pr_short_description)
                        val etShortDescription =
                            findViewById<EditText>(R.id.et_pr_short_description)
                        // This wires the service autocomplete to the loaded list. The
                        // short-description views are passed in so the listener can fill them from
                        // the chosen service.
                        onServiceTextChangeListener(
                            tvServiceTabId,
                                etServicetab,
                                llShortDescription,
                                etShortDescription,
                                mListOfServices
                        )
                    }
                } else {
                    // The same body is parsed again as an error model, because failures carry
                    // their message in a different shape.
                    val errorMArsh = Gson().fromJson(it.toString(), ErrorModel.Base::class.java)
                    var flag = false
                    val rl = findViewById<RelativeLayout>(R.id.rl_main)
                    // the error dialog is only shown while this screen has window focus
                    for (i in rl.children) {
                        if (i.hasWindowFocus()) {
                            flag = true
                            break
                        }
                    }
                    if (flag) {
                        // When the error model has a result, only its message is shown, and only
                        // if it is non-null. The return skips the fallback to errorMessage below.
                        if (errorMArsh.result != null) {
                            val message = errorMArsh.result?.error?.message?.value
                            if (message != null)
                                ConstantFunctions.showLoginErrorDialog(message, this)
                            return@Listener
                        }
                        ConstantFunctions.showLoginErrorDialog(list.errorMessage, this)
                    }
                }
            }
            // Network failures and non-2xx replies only log and clear the loading state. No dialog
            // is shown for them.
            val errorListener = Response.ErrorListener {
                Log.d("TAG", "the string response is $it")
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
            }
            val vr = object : StringRequest(
                Request.Method.GET, urlBuild, responseListener,
                errorListener
            ) {

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params = HashMap<String, String>()
                    var xBaseAuth: String
                    val accountManager = AccountManager.get(applicationContext)
                    try {
                        // With no account of this type the array is empty and [0] throws; the
                        // catch then sends the header with an empty key instead of failing the
                        // request.
                        xBaseAuth = accountManager.getUserData(
                            accountManager.getAccountsByType("com.obridex.sam")[0],
                            ConstantValues.xapiKey
                        )
                    } catch (e: Exception) {
                        xBaseAuth = ""
                    }
                    params["X-AppApiKey"] = xBaseAuth.toString()
                    params["SessionID"] = sessionID
                    params["x-csrf-token"] = tOKEN
                    return params
                }
            }
            // 100000 ms gives each attempt a 100 second timeout, and 0 retries means one attempt
            // only, so the 1.0 backoff multiplier never applies.
            vr.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f);
            AppSingleton.getInstance(this.applicationContext)!!
                .addToRequestQueue(vr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This follows the same flow as listOfServices, with storage locations feeding the storage
     * location autocomplete.
     */
    private fun listOfStorageLocations() {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = true
            val urlBuild = APIURLS.ListOfStoragLocations
            val responseListener = Response.Listener<String> {
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
                val list = Gson().fromJson(it, ListOfStoragLocations.Base::class.java)
                if (list.statusCode != null && list.statusCode == 200) {
                    val base = list.result!!
                    val res = base.d
                    mListOfStoragLocations = res?.results!!
                    if (mListOfStoragLocations != null) {
                        val etStorageLocation =
                            findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_storage_location)
                        onStorageLocationTextChangeListener(
                                etStorageLocation,
                                mListOfStoragLocations
                        )
                    }
                } else {
                    val errorMArsh = Gson().fromJson(it.toString(), ErrorModel.Base::class.java)
                    var flag = false
                    val rl = findViewById<RelativeLayout>(R.id.rl_main)
                    // the error dialog is only shown while this screen has window focus
                    for (i in rl.children) {
                        if (i.hasWindowFocus()) {
                            flag = true
                            break
                        }
                    }
                    if (flag) {
                        if (errorMArsh.result != null) {
                            val message = errorMArsh.result?.error?.message?.value
                            if (message != null)
                                ConstantFunctions.showLoginErrorDialog(message, this)
                            return@Listener
                        }
                        ConstantFunctions.showLoginErrorDialog(list.errorMessage, this)
                    }
                }
            }
            val errorListener = Response.ErrorListener {
                Log.d("TAG", "the string response is $it")
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
            }
            val vr = object : StringRequest(
                Request.Method.GET, urlBuild, responseListener,
                errorListener
            ) {

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params = HashMap<String, String>()
                    var xBaseAuth: String
                    // This uses the activity as context here; the other two loaders use
                    // applicationContext.
                    val accountManager = AccountManager.get(this@PRCreateSingle)
                    try {
                        xBaseAuth = accountManager.getUserData(
                            accountManager.getAccountsByType("com.obridex.sam")[0],
                            ConstantValues.xapiKey
                        )
                    } catch (e: Exception) {
                        xBaseAuth = ""
                    }
                    params["X-AppApiKey"] = xBaseAuth.toString()
                    params["SessionID"] = sessionID
                    params["x-csrf-token"] = tOKEN
                    return params
                }
            }
            vr.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f);
            AppSingleton.getInstance(this.applicationContext)!!
                .addToRequestQueue(vr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This follows the same flow as listOfServices, with units of measure feeding the unit
     * autocomplete and its id field.
     */
    private fun listOfUOM() {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = true
            val urlBuild = APIURLS.ListOfUOM
            val responseListener = Response.Listener<String> {
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
                val list = Gson().fromJson(it, ListOfUOMModel.Base::class.java)
                if (list.statusCode != null && list.statusCode == 200) {
                    val base = list.result!!
                    val res = base.d
                    mListOfUOM = res?.results!!
                    if (mListOfUOM != null) {
                        val tvUomId = findViewById<TextView>(R.id.tv_pr_uom_id)
                        val etUom = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
                        onUOMTextChangeListener(tvUomId, etUom, mListOfUOM)
                    }
                } else {
                    val errorMArsh = Gson().fromJson(it.toString(), ErrorModel.Base::class.java)
                    var flag = false
                    val rl = findViewById<RelativeLayout>(R.id.rl_main)
                    // the error dialog is only shown while this screen has window focus
                    for (i in rl.children) {
                        if (i.hasWindowFocus()) {
                            flag = true
                            break
                        }
                    }
                    if (flag) {
                        if (errorMArsh.result != null) {
                            val message = errorMArsh.result?.error?.message?.value
                            if (message != null)
                                ConstantFunctions.showLoginErrorDialog(message, this)
                            return@Listener
                        }
                        ConstantFunctions.showLoginErrorDialog(list.errorMessage, this)
                    }
                }
            }
            val errorListener = Response.ErrorListener {
                Log.d("TAG", "the string response is $it")
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
            }
            val vr = object : StringRequest(
                Request.Method.GET, urlBuild, responseListener,
                errorListener
            ) {

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params = HashMap<String, String>()
                    var xBaseAuth: String
                    val accountManager = AccountManager.get(applicationContext)
                    try {
                        xBaseAuth = accountManager.getUserData(
                            accountManager.getAccountsByType("com.obridex.sam")[0],
                            ConstantValues.xapiKey
                        )
                    } catch (e: Exception) {
                        xBaseAuth = ""
                    }
                    params["X-AppApiKey"] = xBaseAuth.toString()
                    params["SessionID"] = sessionID
                    params["x-csrf-token"] = tOKEN
                    return params
                }
            }
            vr.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f);
            AppSingleton.getInstance(this.applicationContext)!!
                .addToRequestQueue(vr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
