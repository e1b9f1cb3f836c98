package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR

import android.accounts.AccountManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.view.children
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.SearchHelpModel.ListOfMaterialModel
import com.obridex.sam.Models.SearchHelpModel.ListOfPlantModel
import com.obridex.sam.Models.Services.Procurement.Contract.UserCostCenterListModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

/**
 * The three lookups share one spinner, overlay and swipe refresh indicator. If more than one runs
 * at once, the first to finish hides them while the others are still loading.
 */
class PRCreateSingle : BaseActivityForDrawer(), SpinnerTextViewBaseAdapterDT.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    private var mListOfMaterials:   MutableList<ListOfMaterialModel.Results>? = null
    private var mListOfPlant:   MutableList<ListOfPlantModel.Results>? = null
    private var mListOfCostCenter:   MutableList<UserCostCenterListModel.Results>? = null

    companion object
    {
        // This value lives in the companion object, so every instance of this screen shares it and
        // it is kept while the process is alive.
        private var documentSelected = ""

        fun getDocumentSelected():String{
            return documentSelected
        }

        fun setDocumentSelected(string: String) {
            documentSelected = string
        }
    }

    /**
     * Loads the material list and attaches it to the material search field.
     */
    private fun listOfMaterial() {
        try {
            // These indicators are shown before queueing, and both listeners hide them again.
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = true
            val url = APIURLS.ListOfMaterial
            val stringRequest: StringRequest = object : StringRequest(
                Method.GET, url,
                Response.Listener { response -> //This code is executed if the server responds, whether or not the response contains data.
                    //The String 'response' contains the server's response.
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    //isRefreshing gives a value of true if refreshing is in progress.
                    findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
                    val mListOfMateriaslBase = Gson().fromJson(
                        response, ListOfMaterialModel.Base::class.java
                    )
                    // statusCode is read from the parsed response body. A 401 there means the
                    // session has expired. Only this lookup checks for it; the plant and cost
                    // center lookups send a 401 down their general error path.
                    if (mListOfMateriaslBase.statusCode != null && mListOfMateriaslBase.statusCode == 200) {
                        // The chain of !! throws if result, d or results is missing, so the null
                        // check below never fails. The outer try only covers building and queueing
                        // the request, because this listener runs later, so such a throw is not
                        // caught there.
                        mListOfMaterials = mListOfMateriaslBase.result!!.d!!.results!!
                        if (mListOfMaterials != null) {
                            onMaterialTextChangeListener(
                                findViewById<TextView>(R.id.tv_pr_material_id),
                                findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material),
                                mListOfMaterials
                            )
                        }
                    } else if (mListOfMateriaslBase.statusCode != null && mListOfMateriaslBase.statusCode == 401) {
                        ConstantFunctions.showLoginSessionExpiredDialog(this)
                    } else {
                        // The same response text is parsed a second time, as an error model.
                        val errorBase = Gson().fromJson(response, ErrorModel.Base::class.java)
                        var focus = false
                        // hasWindowFocus reports on the window that holds the view, so any child
                        // returning true means this screen's window has focus. The error dialog is
                        // shown only then. If rl_main has no children, no dialog appears.
                        for (v in findViewById<RelativeLayout>(R.id.rl_main).children) {
                            if (v.hasWindowFocus()) {
                                focus = true
                                break
                            }
                        }
                        if (focus) {
                            // When the error body has a result, its nested message is used, and if
                            // that message is null no dialog is shown at all. The base model's
                            // errorMessage is used only when result is absent.
                            if (errorBase.result != null) {
                                val errorMessage =
                                    errorBase.result?.error?.message?.value
                                if (errorMessage != null) {
                                    ConstantFunctions.showLoginErrorDialog(
                                        errorMessage, this
                                    )
                                }
                            } else {
                                ConstantFunctions.showLoginErrorDialog(
                                    mListOfMateriaslBase.errorMessage, this
                                )
                            }
                        }
                    }
                },
                Response.ErrorListener { //This code is executed if there is an error.
                    // On a network or HTTP error the indicators are hidden but no message is
                    // shown.
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    //isRefreshing gives a value of true if refreshing is in progress.
                    findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
                }) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> =
                        HashMap()
                    val accMgr =
                        AccountManager.get(applicationContext)
                    // If no account of this type exists, get(0) throws. The catch then sends an
                    // empty API key header instead of failing the request.
                    val accountByType: String = try {
                        accMgr.getUserData(
                            accMgr.getAccountsByType("com.obridex.sam").get(
                                0
                            ),
                            ConstantValues.xapiKey
                        )
                    } catch (e: Exception) {
                        ""
                    }
                    headers["X-AppApiKey"] = accountByType
                    // sessionID and TOKEN must both be set before Volley asks for the headers, or
                    // !! throws here.
                    headers["SessionID"] = sessionID!!
                    headers["x-csrf-token"] = TOKEN!!
                    return headers
                }

            }

            // Timeout is 100000 ms (100 s) with 0 retries, so the backoff multiplier has no
            // effect.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // With ?. nothing is queued if there is no instance, and the spinner, overlay and
            // refresh indicator shown above stay visible.
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(stringRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the plant list and attaches it to the plant field. The purchase org views are passed
     * along with it.
     */
    private fun listOfPlant() {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = true
            val url = APIURLS.ListOfPlant
            val stringRequest: StringRequest = object : StringRequest(
                Method.GET, url,
                Response.Listener { response ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    //isRefreshing gives a value of true if refreshing is in progress.
                    findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
                    val mlistOfPlantBase = Gson().fromJson(
                        response, ListOfPlantModel.Base::class.java
                    )
                    // There is no 401 branch here, so an expired session shows the general error
                    // dialog.
                    if (mlistOfPlantBase.statusCode != null && mlistOfPlantBase.statusCode == 200) {
                        // As with materials, !! throws on any missing level, and the check below
                        // never fails.
                        mListOfPlant = mlistOfPlantBase.result!!.d!!.results!!
                        if (mListOfPlant != null) {
                            onPlantTextChangeListener(
                                findViewById<TextView>(R.id.tv_pr_plant_id),
                                findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_plant),
                                findViewById<TextView>(R.id.tv_pr_purchase_org_id),
                                findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_purchase_org),
                                mListOfPlant
                            )
                        }
                    } else {
                        val errorBase = Gson().fromJson(response, ErrorModel.Base::class.java)
                        var focus = false
                        for (v in findViewById<RelativeLayout>(R.id.rl_main).children) {
                            if (v.hasWindowFocus()) {
                                focus = true
                                break
                            }
                        }
                        if (focus) {
                            if (errorBase.result != null) {
                                val errorMessage =
                                    errorBase.result?.error?.message?.value
                                if (errorMessage != null) {
                                    ConstantFunctions.showLoginErrorDialog(
                                        errorMessage, this
                                    )
                                }
                            } else {
                                ConstantFunctions.showLoginErrorDialog(
                                    mlistOfPlantBase.errorMessage, this
                                )
                            }
                        }
                    }
                },
                Response.ErrorListener { error ->
                    Log.d("TAG", "the string response is $error")
                    //This code is executed if there is an error.
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    //isRefreshing gives a value of true if refreshing is in progress.
                    findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
                }) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> =
                        HashMap()
                    val accMgr =
                        AccountManager.get(this@PRCreateSingle)
                    // If no account of this type exists, the API key header is sent empty.
                    val accountByType: String = try {
                        accMgr.getUserData(
                            accMgr.getAccountsByType("com.obridex.sam").get(
                                0
                            ),
                            ConstantValues.xapiKey
                        )
                    } catch (e: Exception) {
                        ""
                    }
                    headers["X-AppApiKey"] = accountByType
                    headers["SessionID"] = sessionID!!
                    headers["x-csrf-token"] = TOKEN!!
                    return headers
                }
            }
            // Timeout is 100 s with no retries, the same as the other lookups.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // Unlike the material lookup, this throws if there is no instance, and the outer catch
            // then only prints the stack trace, leaving the indicators visible.
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(stringRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the user's cost centers and wires both the search field and the drop-down arrow.
     */
    private fun listOfCostCenter() {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = true
            val url = APIURLS.ListOfCostCenter
            val stringRequest: StringRequest = object : StringRequest(
                Method.GET, url,
                Response.Listener { response -> //This code is executed if the server responds, whether or not the response contains data.
                    //The String 'response' contains the server's response.
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    //isRefreshing gives a value of true if refreshing is in progress.
                    findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
                    val mListOfCostCentersBase = Gson().fromJson(
                        response, UserCostCenterListModel.Base::class.java
                    )
                    if (mListOfCostCentersBase.statusCode != null && mListOfCostCentersBase.statusCode == 200) {
                        // Cost center results sit one level deeper, under outputCollection.
                        mListOfCostCenter = mListOfCostCentersBase.result!!.d!!.outputCollection!!.results!!
                        if (mListOfCostCenter != null) {
                            onCostCenterTextChangeListener(
                                findViewById<TextView>(R.id.tv_pr_cost_centr_id),
                                findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr),
                                mListOfCostCenter
                            )
                            // The drop-down arrow is wired only after a successful load, so it
                            // stays inactive until then.
                            showCostCenterDripDown(
                                findViewById<ImageView>(R.id.iv_arrow_cc_list),
                                findViewById<TextView>(R.id.tv_pr_cost_centr_id),
                                findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr),
                                mListOfCostCenter
                            )
                        }
                    } else {
                        val errorBase = Gson().fromJson(response, ErrorModel.Base::class.java)
                        var focus = false
                        for (v in findViewById<RelativeLayout>(R.id.rl_main).children) {
                            if (v.hasWindowFocus()) {
                                focus = true
                                break
                            }
                        }
                        if (focus) {
                            if (errorBase.result != null) {
                                val errorMessage =
                                    errorBase.result?.error?.message?.value
                                if (errorMessage != null) {
                                    ConstantFunctions.showLoginErrorDialog(
                                        errorMessage, this
                                    )
                                }
                            } else {
                                ConstantFunctions.showLoginErrorDialog(
                                    mListOfCostCentersBase.errorMessage, this
                                )
                            }
                        }
                    }
                },
                Response.ErrorListener { //This code is executed if there is an error.
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
                }) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> =
                        HashMap()
                    val accMgr =
                        AccountManager.get(this@PRCreateSingle)
                    // If no account of this type exists, the API key header is sent empty.
                    val accountByType: String = try {
                        accMgr.getUserData(
                            accMgr.getAccountsByType("com.obridex.sam").get(
                                0
                            ),
                            ConstantValues.xapiKey
                        )
                    } catch (e: Exception) {
                        ""
                    }
                    headers["X-AppApiKey"] = accountByType
                    headers["SessionID"] = sessionID!!
                    headers["x-csrf-token"] = TOKEN!!
                    return headers
                }

            }

            // Timeout is 100 s with no retries, the same as the other lookups.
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
