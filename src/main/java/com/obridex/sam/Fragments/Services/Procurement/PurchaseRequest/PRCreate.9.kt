package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.accounts.AccountManager
import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.SearchHelpModel.ListOfAssetsModel
import com.obridex.sam.Models.SearchHelpModel.ListOfServicesModel
import com.obridex.sam.Models.SearchHelpModel.ListOfStoragLocations
import com.obridex.sam.Models.SearchHelpModel.ListOfUOMModel
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

class PRCreate : Fragment(), SpinnerTextViewBaseAdapterDT.OnItemSelectedListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Held in the companion object, so one value is shared by every PRCreate instance and outlives
     * any single fragment.
     */
    companion object {
        var documentSelected: String = ""
    }

    /**
     * The four lists stay null until their request returns a body whose statusCode is 200. They
     * are replaced wholesale on each successful load.
     */
    private var mListOfAssets: List<ListOfAssetsModel.Results>? = null
    private var mListOfServices: List<ListOfServicesModel.Results>? = null
    private var mListOfStoragLocations: List<ListOfStoragLocations.Results>? = null
    private var mListOfUOM: List<ListOfUOMModel.Results>? = null
    /**
     * Loads the asset list and binds it to et_pr_asset_tab. The spinner, background and refresh
     * indicator are shown first. Both the success and the error listener hide them again, so any
     * new exit path from the request must do the same or the loader stays on screen.
     */
    private fun listOfAssets(
    ) {
        try {

            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_create.isRefreshing = true
            val finalURL = APIURLS.ListOfAssets
            val postRequest: StringRequest = object : StringRequest(
                Request.Method.GET, finalURL,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false
                    // Success is decided by the statusCode field inside the JSON body, not by the
                    // HTTP status. Volley only calls this listener for HTTP responses it treats as
                    // successful.
                    val base = Gson().fromJson(response, ListOfAssetsModel.Base::class.java)
                    val statusCode = base.statusCode

                    var hasFocus = false
                    // Any statusCode other than 200, or a missing one, falls through to the error
                    // handling below.
                    if (statusCode != null && statusCode.toInt() == 200) {

                        // The `!!` throws if any link in result.d.results is null. That exception
                        // is not caught by the try around the enqueue, because this listener runs
                        // later.
                        mListOfAssets = base?.result?.d?.results!!
                        // With the `!!` above, this is always true once reached. The text-change
                        // listener is then bound to the freshly fetched list.
                        if (mListOfAssets != null)
                            onAssetTextChangeListener(
                                et_pr_asset_tab,
                                mListOfAssets
                            )


                    } else {

                        // If the fragment is detached, no error is parsed or shown.
                        if (activity != null) {
                            // The same body is parsed a second time as an ErrorModel, to find a
                            // nested error message.
                            val baseGSON =
                                Gson().fromJson(
                                    response.toString(),
                                    ErrorModel.Base::class.java
                                )


                            // Error dialogs are shown only when a direct child of the root view
                            // has window focus. Otherwise the error is dropped without any
                            // message.
                            if (view != null) {
                                val root = view as ViewGroup
                                for (i in root.children) {
                                    if (i.hasWindowFocus()) {
                                        // at least one child of the root view has window focus
                                        hasFocus = true
                                        break
                                    }
                                }


                                // With no nested result, the errorMessage from the first parse is
                                // shown. With a nested result, only result.error.message.value is
                                // shown, and nothing is shown if that is null.
                                if (baseGSON?.result == null) {
                                    if (hasFocus) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            base.errorMessage,
                                            requireActivity() as Activity
                                        )
                                    }
                                } else {
                                    if (hasFocus) {
                                        val errorMessage = baseGSON?.result?.error?.message?.value
                                        if (errorMessage != null)
                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage,
                                                requireActivity() as Activity
                                            )
                                    }
                                }
                            }
                        }
                    }


                }, Response.ErrorListener { error ->
                    Log.d(
                        "TAG",
                        "the string response is ${error}"
                    )
                    // Network or HTTP failures only log and reset the loading UI. No dialog is
                    // shown and the asset list keeps its previous value.
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false
                }
            ) {
                // Headers are rebuilt each time Volley asks for them, so the values read here are
                // current when the request is sent.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    // When the fragment is detached, the request is sent with no headers at all.
                    if (activity != null) {
                        var usernamePass: String = ""

                        val accountManager = AccountManager.get(requireContext())
                        // Index 0 throws if no account of this type exists. A null from
                        // getUserData fails the non-null String assignment. Both land in the
                        // catch, so the header falls back to an empty string instead of failing
                        // the request.
                        try {
                            usernamePass =
                                accountManager.getUserData(
                                    accountManager.getAccountsByType("com.obridex.sam")[0],
                                    ConstantValues.xapiKey
                                )
                        } catch (e: Exception) {
                            usernamePass = ""
                        }

                        // The stored API key, the session ID and the CSRF token are sent on every
                        // call.
                        params["X-AppApiKey"] = usernamePass.toString()
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN

                    }
                    return params
                }
            }

            // Volley timeout of 100000 ms (100 s) with 0 retries, so the multiplier of 1.0 never
            // applies. A slow or lost call fails once, after up to 100 s.
            postRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1.0f
            )


            // If activity is null, the `!!` throws a NullPointerException. The catch below
            // swallows it, so no request is queued while the loader set visible above stays
            // visible.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(postRequest)

        } catch (e: Exception) {
            // Catches only failures while building or queuing the request. Exceptions inside the
            // response listeners are not caught here.
            e.printStackTrace()
        }
    }

    /**
     * Same flow as listOfAssets, for services. On success it binds both et_pr_service_tab and
     * et_pr_short_description to the fetched list.
     */
    private fun listOfServices() {
        try {

            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_create.isRefreshing = true
            val finalURL = APIURLS.ListOfServices
            val postRequest: StringRequest = object : StringRequest(
                Request.Method.GET, finalURL,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false
                    val base = Gson().fromJson(response, ListOfServicesModel.Base::class.java)
                    val statusCode = base.statusCode

                    var hasFocus = false
                    // As in listOfAssets, only a body statusCode of 200 counts as success.
                    // Anything else goes to the focus-gated error dialog.
                    if (statusCode != null && statusCode.toInt() == 200) {

                        // Throws if result.d.results is missing, outside the surrounding try.
                        mListOfServices = base?.result?.d?.results!!
                        if (mListOfServices != null)
                            onServiceTextChangeListener(
                                et_pr_service_tab,
                                et_pr_short_description,
                                mListOfServices
                            )


                    } else {

                        if (activity != null) {
                            val baseGSON =
                                Gson().fromJson(
                                    response.toString(),
                                    ErrorModel.Base::class.java
                                )


                            if (view != null) {
                                val root = view as ViewGroup
                                for (i in root.children) {
                                    if (i.hasWindowFocus()) {
                                        // at least one child of the root view has window focus
                                        hasFocus = true
                                        break
                                    }
                                }


                                if (baseGSON?.result == null) {
                                    if (hasFocus) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            base.errorMessage,
                                            requireActivity() as Activity
                                        )
                                    }
                                } else {
                                    if (hasFocus) {
                                        val errorMessage = baseGSON?.result?.error?.message?.value
                                        if (errorMessage != null)
                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage,
                                                requireActivity() as Activity
                                            )
                                    }
                                }
                            }
                        }
                    }


                }, Response.ErrorListener { error ->
                    Log.d(
                        "TAG",
                        "the string response is ${error}"
                    )
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false
                }
            ) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    if (activity != null) {
                        var usernamePass: String = ""

                        val accountManager = AccountManager.get(requireContext())
                        try {
                            usernamePass =
                                accountManager.getUserData(
                                    accountManager.getAccountsByType("com.obridex.sam")[0],
                                    ConstantValues.xapiKey
                                )
                        } catch (e: Exception) {
                            usernamePass = ""
                        }

                        params["X-AppApiKey"] = usernamePass.toString()
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN

                    }
                    return params
                }
            }

            // 100 s timeout, no retries, as in listOfAssets.
            postRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1.0f
            )


            // A detached fragment makes this throw. The catch below swallows it, so nothing is
            // queued.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(postRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same flow as listOfAssets, for storage locations. On success it binds et_pr_storage_location
     * to the fetched list.
     */
    private fun listOfStorageLocations() {
        try {

            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_create.isRefreshing = true
            val finalURL = APIURLS.ListOfStoragLocations
            val postRequest: StringRequest = object : StringRequest(
                Request.Method.GET, finalURL,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false
                    val base = Gson().fromJson(response, ListOfStoragLocations.Base::class.java)
                    val statusCode = base.statusCode

                    var hasFocus = false
                    if (statusCode != null && statusCode.toInt() == 200) {

                        // Throws if result.d.results is missing, outside the surrounding try.
                        mListOfStoragLocations = base?.result?.d?.results!!
                        if (mListOfStoragLocations != null)
                            onStorageLocationTextChangeListener(
                                et_pr_storage_location,
                                mListOfStoragLocations
                            )


                    } else {

                        if (activity != null) {
                            val baseGSON =
                                Gson().fromJson(
                                    response.toString(),
                                    ErrorModel.Base::class.java
                                )


                            if (view != null) {
                                val root = view as ViewGroup
                                for (i in root.children) {
                                    if (i.hasWindowFocus()) {
                                        // at least one child of the root view has window focus
                                        hasFocus = true
                                        break
                                    }
                                }


                                if (baseGSON?.result == null) {
                                    if (hasFocus) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            base.errorMessage,
                                            requireActivity() as Activity
                                        )
                                    }
                                } else {
                                    if (hasFocus) {
                                        val errorMessage = baseGSON?.result?.error?.message?.value
                                        if (errorMessage != null)
                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage,
                                                requireActivity() as Activity
                                            )
                                    }
                                }
                            }
                        }
                    }


                }, Response.ErrorListener { error ->
                    Log.d(
                        "TAG",
                        "the string response is ${error}"
                    )
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false
                }
            ) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    if (activity != null) {
                        var usernamePass: String = ""

                        val accountManager = AccountManager.get(requireContext())
                        try {
                            usernamePass =
                                accountManager.getUserData(
                                    accountManager.getAccountsByType("com.obridex.sam")[0],
                                    ConstantValues.xapiKey
                                )
                        } catch (e: Exception) {
                            usernamePass = ""
                        }

                        params["X-AppApiKey"] = usernamePass.toString()
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN

                    }
                    return params
                }
            }

            // 100 s timeout, no retries, as in listOfAssets.
            postRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1.0f
            )


            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(postRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same flow as listOfAssets, for units of measure. On success it binds et_pr_uom to the
     * fetched list.
     */
    private fun listOfUOM() {
        try {

            // These four loaders share one spinner and refresh indicator. When two run at once,
            // the first response to return hides the loader while the other is still pending.
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_create.isRefreshing = true
            val finalURL = APIURLS.ListOfUOM
            val postRequest: StringRequest = object : StringRequest(
                Request.Method.GET, finalURL,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false
                    val base = Gson().fromJson(response, ListOfUOMModel.Base::class.java)
                    val statusCode = base.statusCode

                    var hasFocus = false
                    if (statusCode != null && statusCode.toInt() == 200) {

                        // Throws if result.d.results is missing, outside the surrounding try.
                        mListOfUOM = base?.result?.d?.results!!
                        if (mListOfUOM != null)
                            onUOMTextChangeListener(
                                et_pr_uom,
                                mListOfUOM
                            )


                    } else {

                        if (activity != null) {
                            val baseGSON =
                                Gson().fromJson(
                                    response.toString(),
                                    ErrorModel.Base::class.java
                                )


                            if (view != null) {
                                val root = view as ViewGroup
                                for (i in root.children) {
                                    if (i.hasWindowFocus()) {
                                        // at least one child of the root view has window focus
                                        hasFocus = true
                                        break
                                    }
                                }


                                if (baseGSON?.result == null) {
                                    if (hasFocus) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            base.errorMessage,
                                            requireActivity() as Activity
                                        )
                                    }
                                } else {
                                    if (hasFocus) {
                                        val errorMessage = baseGSON?.result?.error?.message?.value
                                        if (errorMessage != null)
                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage,
                                                requireActivity() as Activity
                                            )
                                    }
                                }
                            }
                        }
                    }


                }, Response.ErrorListener { error ->
                    Log.d(
                        "TAG",
                        "the string response is ${error}"
                    )
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false
                }
            ) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    if (activity != null) {
                        var usernamePass: String = ""

                        val accountManager = AccountManager.get(requireContext())
                        try {
                            usernamePass =
                                accountManager.getUserData(
                                    accountManager.getAccountsByType("com.obridex.sam")[0],
                                    ConstantValues.xapiKey
                                )
                        } catch (e: Exception) {
                            usernamePass = ""
                        }

                        params["X-AppApiKey"] = usernamePass.toString()
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN

                    }
                    return params
                }
            }

            // 100 s timeout, no retries, as in listOfAssets.
            postRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1.0f
            )


            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(postRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
