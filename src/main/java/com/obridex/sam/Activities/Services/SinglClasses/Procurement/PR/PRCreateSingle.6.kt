package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR

import android.accounts.AccountManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.view.children
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.SearchHelpModel.ListOfGLAccountModel
import com.obridex.sam.Models.Services.Procurement.Contract.UserCostCenterListModel
import com.obridex.sam.Models.Services.Procurement.PR.ListOfCurrencyModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONException
import org.json.JSONObject

// Loads the currency, cost center and GL account lists over Volley and hands the results
// to the screen's list and popup helpers.
@Suppress("DEPRECATION", "UNUSED_EXPRESSION", "RedundantModalityModifier")
class PRCreateSingle : BaseActivityForDrawer(), SpinnerTextViewBaseAdapterDT.OnItemSelectedListener,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * Held in the companion object, so the value is shared by every instance and outlives the
         * activity.
         */
        var documentSelected: String = ""
    }

    /**
     * Null until the matching response arrives. Each successful response replaces the list.
     */
    private var mListOfCostCenter: List<UserCostCenterListModel.Results>? = null
    private var mListOfCurrencies: List<ListOfCurrencyModel.Results>? = null
    private var mListOfGLAccount: List<ListOfGLAccountModel.Results>? = null

    private fun listOfCurrencies() {
        // This try covers only building and queueing the request. The listeners run later, when
        // Volley delivers the response, so exceptions thrown inside them are not caught here.
        try {

            val endURL = APIURLS.ListOfCurrency
            val listener = Response.Listener<JSONObject> { response ->
                val result: JSONObject?
                result = JSONObject(response.toString())
                // get returns Any, so this matches only when the parser read StatusCode as the
                // integer 200. A string "200" or a missing key gives false, and nothing happens on
                // screen.
                if (result.get("StatusCode") == 200) {
                    val gson = Gson()
                    val base = gson.fromJson(response.toString(), ListOfCurrencyModel.Base::class.java)
                    mListOfCurrencies = base?.result?.d?.results!!
                    if (mListOfCurrencies != null) {
                        // Passed as the top-priority list to the sort helper. Its order decides
                        // which currency ends up at index 0 and becomes the default at 73.
                        val topPriorityCurrencies = listOf("AED", "USD")
                        mListOfCurrencies = sortUniqueCurrenciesWithTopPriority(mListOfCurrencies!!, topPriorityCurrencies)

                        mListOfCurrencies!!.forEach { currency ->
                            val summary = "${currency.waers} - ${currency.ktext} - ${currency.ltext}"
                            println(summary)
                        }

                        val tvCurrency = findViewById<TextView>(R.id.tv_pr_currency)
                        // The first entry of the sorted list becomes the default currency. On an
                        // empty list, get(0) throws.
                        tvCurrency.setText(mListOfCurrencies?.get(0)?.waers.toString())
                        val rlCurrency = findViewById<RelativeLayout>(R.id.rl_pr_currency)
                        showCurrencyListPopup(rlCurrency,tvCurrency)
                    }
                }
            }
            // Failures are only logged, and the currency field and popup are left unchanged.
            val errorListener = Response.ErrorListener { e: VolleyError -> Log.d("TAG", "the string response is $e") }
            val jsonArrayRequest: JsonObjectRequest =
                object : JsonObjectRequest(Method.GET, endURL, null, listener, errorListener) {
                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        val headers: MutableMap<String, String> = HashMap()
                        var xAPIKey = ""
                        val mAccountManager = AccountManager.get(this@PRCreateSingle)
                        // If there is no account of this type, the index throws, the exception is
                        // swallowed, and the key stays empty. The header is still sent.
                        try {
                            xAPIKey = mAccountManager.getUserData(
                                mAccountManager.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )
                        } catch (e: Exception) {
                        }
                        // Each request builds its headers again when it is sent. SessionID and
                        // TOKEN are read at that moment, not when the request is created.
                        headers["X-AppApiKey"] = xAPIKey.toString()
                        headers["SessionID"] = sessionID
                        headers["x-csrf-token"] = TOKEN
                        return headers
                    }
                }
            // 100000 ms timeout and zero retries, so each call is a single attempt of up to 100 s.
            // The multiplier has no effect without retries.
            jsonArrayRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1f
            )
            AppSingleton.getInstance(this)!!.addToRequestQueue(jsonArrayRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun costCenterListForPlant(plant: String) {
        try {

            val endURL = APIURLS.UserCostCenterList
            val listener = Response.Listener<JSONObject> { response ->
                val result: JSONObject?
                result = JSONObject(response.toString())
                if (result.get("StatusCode") == 200) {
                    val gson = Gson()
                    val base = gson.fromJson(response.toString(), UserCostCenterListModel.Base::class.java)
                    mListOfCostCenter = base?.result?.d?.outputCollection?.results!!
                    if (mListOfCostCenter != null) {
                        // tvPlantId and etCostCenter at 128 and 129 look up the same ids as these
                        // two. Both helpers therefore work on the same pair of views.
                        val tvCostCenterId = findViewById<TextView>(R.id.tv_pr_cost_centr_id)
                        val etPlant = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                        onCostCenterTextChangeListener(tvCostCenterId, etPlant, mListOfCostCenter)
                        val ivArrowPlantList = findViewById<ImageView>(R.id.iv_arrow_cc_list)
                        val tvPlantId = findViewById<TextView>(R.id.tv_pr_cost_centr_id)
                        val etCostCenter = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                        showCostCenterDripDown(ivArrowPlantList,tvPlantId,etCostCenter, mListOfCostCenter)
                    }
                }
            }
            val errorListener = Response.ErrorListener { e: VolleyError -> Log.d("TAG", "the string response is $e") }
            val jsonArrayRequest: JsonObjectRequest =
                object : JsonObjectRequest(Method.POST, endURL, null, listener, errorListener) {

                    // The constructor gets a null body, so the JSON built here is the only body
                    // sent. The string is encoded as UTF-8.
                    override fun getBody(): ByteArray {
                        val username = Prefs.getStringPref(sharedPreferences, Prefs.Username).toString()
                        // Create a JSON object containing the username, plant and company code
                        val jsonObject = JSONObject()
                        try {
                            jsonObject.put("UserName", username)
                            jsonObject.put("Plant", plant)
                            jsonObject.put("CoCode", plant)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        val requestBody = jsonObject.toString()
                        return requestBody.toByteArray()
                    }

                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        val headers: MutableMap<String, String> = HashMap()
                        var xAPIKey = ""
                        var email = ""
                        val mAccountManager = AccountManager.get(this@PRCreateSingle)
                        try {
                            val account = mAccountManager.getAccountsByType("com.obridex.sam")[0]
                            xAPIKey = mAccountManager.getUserData(
                                account,
                                ConstantValues.xapiKey
                            )
                            // The email has its own try, so failing to read it keeps the API key
                            // read just above. A missing email is sent as an empty header.
                            try {
                                email = mAccountManager.getUserData(
                                    account,
                                    ConstantValues.EAMIL
                                )
                            } catch (e: Exception) {
                            }

                        } catch (e: Exception) {
                        }
                        headers["X-AppApiKey"] = xAPIKey.toString()
                        headers["SessionID"] = sessionID
                        headers["x-csrf-token"] = TOKEN
                        headers[ConstantValues.Email] = email
                        return headers
                    }
                }
            jsonArrayRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1f
            )
            AppSingleton.getInstance(this)!!.addToRequestQueue(jsonArrayRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun listOfGLAccount() {
        try {
            // The loader, overlay and refresh spinner are cleared in both the success and error
            // listeners. Any new outcome path must clear them too.
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing =
                true

            val endURL = APIURLS.ListOfGLAccount
            val listener = Response.Listener<String> { response ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing =
                    false

                val gson = Gson()
                // StringRequest hands over raw text, so the status is read from the parsed model
                // rather than from a JSONObject as in the other two calls.
                val base = gson.fromJson(response, ListOfGLAccountModel.Base::class.java)
                if (base.statusCode == 200) {
                    mListOfGLAccount = base?.result?.d?.results!!
                    if (mListOfGLAccount != null) {
                        val tvPlantId = findViewById<TextView>(R.id.tv_pr_plant_id)
                        val etCostCenter = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                        val tvGlAcId = findViewById<TextView>(R.id.tv_pr_gl_ac_id)
                        val etGlAc = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
                        val llAnnualBudget = findViewById<LinearLayout>(R.id.ll_pr_annula_budget)
                        val tvAnnualBudget = findViewById<TextView>(R.id.tv_pr_annula_budget)
                        onGLAccountTextChangeListener(
                            tvPlantId,
                            etCostCenter,
                            tvGlAcId,
                            etGlAc,
                            llAnnualBudget,
                            tvAnnualBudget,
                            mListOfGLAccount
                        )
                    }
                } else {
                    val baseError = gson.fromJson(response.toString(), ErrorModel.Base::class.java)
                    var isWindowFocus = false

                    // hasWindowFocus reports on the whole window, so any child of rl_main answers
                    // for the screen. The error dialog is shown only while this screen holds
                    // focus, and never if rl_main has no children.
                    for (view in findViewById<RelativeLayout>(R.id.rl_main).children) {
                        if (view.hasWindowFocus()) {
                            isWindowFocus = true
                            break
                        }
                    }

                    if (isWindowFocus) {
                        // When the error body has no result, the message comes from the status
                        // model parsed at 209 instead.
                        if (baseError.result == null) {
                            ConstantFunctions.showLoginErrorDialog(base.errorMessage, this)
                            return@Listener
                        }

                        val errorMessage = baseError?.result?.error?.message?.value
                        if (errorMessage != null) {
                            ConstantFunctions.showLoginErrorDialog(errorMessage, this)
                            return@Listener
                        }
                    }
                }
            }


            val errorListener = Response.ErrorListener {
                Log.d("TAG", "the string response is $it")

                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing =
                    false
            }
            val stringRequest: StringRequest = object : StringRequest(Method.GET,
                endURL,
                listener,
                errorListener) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    var xAPIKey = ""
                    val mAccountManager = AccountManager.get(this@PRCreateSingle)
                    try {
                        xAPIKey = mAccountManager.getUserData(
                            mAccountManager.getAccountsByType("com.obridex.sam")[0],
                            ConstantValues.xapiKey
                        )
                    } catch (e: Exception) {
                    }
                    headers["X-AppApiKey"] = xAPIKey.toString()
                    headers["SessionID"] = sessionID
                    headers["x-csrf-token"] = TOKEN
                    return headers
                }
            }
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000, //time out
                0, //try again
                1f
            )
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(stringRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
