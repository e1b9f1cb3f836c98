package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.accounts.AccountManager
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.SearchHelpModel.ListOfGLAccountModel
import com.obridex.sam.Models.SearchHelpModel.ListOfMaterialGroupModel
import com.obridex.sam.Models.SearchHelpModel.ListOfPlantModel
import com.obridex.sam.Models.SearchHelpModel.ListOfPurchaseOrganizationModel
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

/**
 * Screen for creating a purchase request. Each list-of-values loader below fetches one dropdown
 * source, shows the spinner, dim background and refresh indicator while waiting, then stores the
 * parsed results and wires them to their input field.
 */
class PRCreate : Fragment(), SpinnerTextViewBaseAdapterDT.OnItemSelectedListener,
    SwipeRefreshLayout.OnRefreshListener {

// ============================================ Code from here ================================================

    // the document selected on this screen, shared across instances
    companion object {
        @JvmStatic
        var documentSelected = ""
    }


// ============================================ Code from here ================================================


// ============================================ From here List of(LOV) purchase related dropdowns ================================================

    /** The list of plant that will be loaded */
    private var mListOfPlant: List<ListOfPlantModel.Results>? = null

    /** The list of g/l account that will be loaded */
    private var mListOfGLAccount: List<ListOfGLAccountModel.Results>? = null

    /** The list of purchase organization that will be loaded */
    private var mListOfPurchaseOrganization: List<ListOfPurchaseOrganizationModel.Results>? = null

    /** The list of material group that will be loaded */
    private var mListOfMaterialGroup: List<ListOfMaterialGroupModel.Results>? = null

// ============================================ From here List of(LOV) purchase related dropdowns ================================================


// ============================================ From here loading the(LOV) purchase related dropdowns ================================================
    /**
     * The API request method for the list of plant
     *
     */
    private fun listOfPlant() {
        // The try only guards building and queuing the request. Both listeners run later when
        // Volley delivers the result, so exceptions thrown inside them are not caught here.
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            // The refresh indicator is switched on here even when the load was not started by a
            // pull-to-refresh.
            swipe_container_pr_create.isRefreshing = true
            // getting the url of the list of plant screen
            val url = APIURLS.ListOfPlant
            // the success response for volley library(String response)
            val responseListener = Response.Listener<String> { response ->
                /* showing the main layout of the current screen and disabling the progress layout*/
                spin_kit.visibility = View.GONE
                // Progress is hidden before parsing, so the loading views are cleared whatever the
                // body contains.
                rl_bg.visibility = View.GONE
                swipe_container_pr_create.isRefreshing = false
                /**
                 * The response will be parsed at first time in order to know the status of api call to decide weather the request is true or the response has some errors
                 * When there is no error, the data will be parsed one by one in different objects and will be assigned to the different screen variables
                 */

                    val baseLogin = Gson().fromJson(response, ListOfPlantModel.Base::class.java)
                    // The branch is chosen by the statusCode field inside the JSON body, not by
                    // the HTTP status; any value other than 200 is treated as an error body.
                    when (baseLogin.statusCode) {
                        200 -> {
                            mListOfPlant = baseLogin?.result?.d?.results!!
                            if (mListOfPlant != null) {
                                // The plant listener also receives the purchase organization
                                // field, while the other loaders pass only their own field.
                                onPlantTextChangeListener(et_pr_plant, et_pr_purchase_org, mListOfPlant)
                            }
                        }
                        else -> {
                            // Error bodies are ignored while the fragment is detached, because
                            // requireActivity() below would throw.
                            if (activity != null) {
                                // The same body is parsed a second time as an ErrorModel. A null
                                // result means the message comes from errorMessage of the first
                                // parse instead of the nested error.
                                val errorModel = Gson().fromJson(response.toString(), ErrorModel.Base::class.java)
                                if (errorModel.result == null) {
                                    if (view != null) {
                                        // the dialog is only shown while the screen has the window focus
                                        val hasFocus = (view as ViewGroup).children.any { it.hasWindowFocus() }
                                        if (hasFocus) {
                                            // showing the error message and response to the activity screen
                                            ConstantFunctions.showLoginErrorDialog(
                                                baseLogin.errorMessage,
                                                requireActivity()!!
                                            )
                                        }
                                        // Leaves only the listener lambda, not listOfPlant.
                                        return@Listener
                                    }
                                } else if (view != null) {
                                    // Same focus rule as above: no dialog unless some child of the
                                    // root view has window focus.
                                    val hasFocus = (view as ViewGroup).children.any { it.hasWindowFocus() }
                                    if (hasFocus) {
                                        val errorMessage = errorModel?.result?.error?.message?.value
                                        // When the nested message is missing, no dialog is shown
                                        // at all.
                                        if (errorMessage != null) {

                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage,
                                                requireActivity()!!
                                            )
                                        }
                                    }
                                    return@Listener
                                }
                            }
                        }
                    }

            }
            // the error response for volley library(String response)
            val errorListener = Response.ErrorListener { volleyError ->
                /* logging the error and stopping the progress bar */
                Log.d("TAG", "the string response is $volleyError")
                // A network failure or timeout only logs and hides progress; no message is shown
                // and the list keeps its previous value.
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_create.isRefreshing = false
            }
            // initializing the volley library for getting the response from the api
            val request = object : StringRequest(Method.GET, url, responseListener, errorListener) {
                // Volley calls getHeaders when the request is sent, so the activity check and the
                // header values reflect the state at send time, not at queuing time.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params = HashMap<String, String>()
                    // Falls back to an empty key when no account of type "com.obridex.sam" exists
                    // (indexing [0] throws on an empty array) or the lookup fails. Only the first
                    // account of that type is read.
                    var key = ""
                    // When detached, an empty map is returned and the request goes out with none
                    // of these headers.
                    if (activity != null) {
                        val am: AccountManager = AccountManager.get(requireContext())
                        try {
                            key = am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )
                        } catch (e: Exception) {
                            key = ""
                        }
                        // adding the headers before sending to the api
                        params["X-AppApiKey"] = key.toString()
                        // sessionID and TOKEN are read when the request is sent, so a value
                        // changed after queuing is the one sent.
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN
                    }

                    return params
                }
            }
            // setting the timeout and retry policy for the volley library(String response)
            request.setRetryPolicy(DefaultRetryPolicy(100000, 0, 1.0f))
            // The policy above allows 100000 ms (100 s) per attempt with 0 retries, so each load
            // is tried once. If the fragment has no activity, the cast throws, the catch below
            // logs it and nothing is queued.
            AppSingleton.getInstance(activity as Context).addToRequestQueue(request)
        } catch (e: Exception) {
            // Setup failures are only logged; nothing is shown to the user.
            e.printStackTrace()
        }
    }


    /**
     * The API request method for the list of g/l account
     *
     */
    private fun listOfGLAccount() {
        // Same flow as listOfPlant; the fetched list is wired to the G/L account field.
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_create.isRefreshing = true
            // getting the url of the list of g/l account screen
            val url = APIURLS.ListOfGLAccount
            // the success response for volley library(String response)
            val responseListener = Response.Listener<String> { response ->
                /* showing the main layout of the current screen and disabling the progress layout*/
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_create.isRefreshing = false
                /**
                 * The response will be parsed at first time in order to know the status of api call to decide weather the request is true or the response has some errors
                 * When there is no error, the data will be parsed one by one in different objects and will be assigned to the different screen variables
                 */
                    val baseLogin = Gson().fromJson(response, ListOfGLAccountModel.Base::class.java)
                    // As in listOfPlant, the body's statusCode selects the branch and anything but
                    // 200 is read as an error body.
                    when (baseLogin.statusCode) {
                        200 -> {
                            mListOfGLAccount = baseLogin?.result?.d?.results!!
                            if (mListOfGLAccount != null) {
                                onGLAccountTextChangeListener(et_pr_gl_ac, mListOfGLAccount)
                            }
                        }

                        else -> {
                            if (activity != null) {
                                val errorModel = Gson().fromJson(response.toString(), ErrorModel.Base::class.java)
                                // Here focus is computed once before choosing which message to
                                // show; the result matches listOfPlant.
                                if (view != null) {
                                    // the dialog is only shown while the screen has the window focus
                                    val hasFocus = (view as ViewGroup).children.any { it.hasWindowFocus() }
                                    // A null result means the top-level errorMessage from the
                                    // first parse is shown instead of the nested error message.
                                    if (errorModel.result == null) {
                                        if (hasFocus) {
                                            // showing the error message and response to the activity screen
                                            ConstantFunctions.showLoginErrorDialog(
                                                baseLogin.errorMessage,
                                                requireActivity()!!
                                            )
                                        }
                                        // Returns from the listener lambda only.
                                        return@Listener
                                    }
                                    if (hasFocus) {
                                        val errorMessage = errorModel?.result?.error?.message?.value
                                        if (errorMessage != null) {

                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage,
                                                requireActivity()!!
                                            )
                                        }
                                    }
                                    return@Listener
                                }
                            }
                        }
                    }
            }
            // the error response for volley library(String response)
            val errorListener = Response.ErrorListener { volleyError ->
                /* logging the error and stopping the progress bar */
                Log.d("TAG", "the string response is $volleyError")
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_create.isRefreshing = false
            }
            // initializing the volley library for getting the response from the api
            val request = object : StringRequest(Method.GET, url, responseListener, errorListener) {
                // Headers are built at send time; an empty map is returned when detached, and the
                // key falls back to an empty string when no account of the type is found or the
                // lookup fails.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params = HashMap<String, String>()
                    var key = ""
                    if (activity != null) {
                        val am: AccountManager = AccountManager.get(requireContext())
                        try {
                            key = am.getUserData(
                                am.getAccountsByType( "com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )
                        } catch (e: Exception) {
                            key = ""
                        }
                        // adding the headers before sending to the api
                        params["X-AppApiKey"] = key.toString()
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN
                    }

                    return params
                }
            }
            // setting the timeout and retry policy for the volley library(String response)
            request.setRetryPolicy(DefaultRetryPolicy(100000, 0, 1.0f))
            // The !! throws when the fragment has no activity; the catch below logs it and the
            // request is not queued. Timeout is 100 s with no retries, as in listOfPlant.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The API request method for the list of purchase organization
     *
     */
    private fun listOfPurchaseOrganization() {
        // Same flow as listOfPlant; the fetched list is wired to the purchase organization field.
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_create.isRefreshing = true
            // getting the url of the list of purchase organization screen
            val url = APIURLS.ListOfPurchaseOrganization
            // the success response for volley library(String response)
            val responseListener = Response.Listener<String> { response ->
                /* showing the main layout of the current screen and disabling the progress layout*/
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_create.isRefreshing = false
                /**
                 * The response will be parsed at first time in order to know the status of api call to decide weather the request is true or the response has some errors
                 * When there is no error, the data will be parsed one by one in different objects and will be assigned to the different screen variables
                 */

                    val baseLogin = Gson().fromJson(response, ListOfPurchaseOrganizationModel.Base::class.java)
                    // Only a body statusCode of 200 fills the list; any other value is parsed as
                    // an error body.
                    when (baseLogin.statusCode) {
                        200 -> {
                            mListOfPurchaseOrganization = baseLogin?.result?.d?.results!!
                            if (mListOfPurchaseOrganization != null) {
                                onPOTextChangeListener(et_pr_purchase_org, mListOfPurchaseOrganization)
                            }
                        }
                        else -> {
                            if (activity != null) {
                                val errorModel = Gson().fromJson(response.toString(), ErrorModel.Base::class.java)
                                if (view != null) {
                                    // the dialog is only shown while the screen has the window focus
                                    val hasFocus = (view as ViewGroup).children.any { it.hasWindowFocus() }
                                    // A null result means the top-level errorMessage is shown;
                                    // otherwise the nested message, and nothing if that is
                                    // missing.
                                    if (errorModel.result == null) {
                                        if (hasFocus) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                baseLogin.errorMessage,
                                                requireActivity()!!
                                            )
                                        }
                                        return@Listener
                                    }
                                    if (hasFocus) {
                                        val errorMessage = errorModel?.result?.error?.message?.value
                                        if (errorMessage != null) {

                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage,
                                                requireActivity()!!
                                            )
                                        }
                                    }
                                    // No dialog is shown when no child of the root view has window
                                    // focus.
                                    return@Listener
                                }
                            }
                        }
                    }

            }
            // the error response for volley library(String response)
            val errorListener = Response.ErrorListener { volleyError ->
                /* logging the error and stopping the progress bar */
                Log.d("TAG", "the string response is $volleyError")
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_create.isRefreshing = false
            }
            // initializing the volley library for getting the response from the api
            val request = object : StringRequest(Method.GET, url, responseListener, errorListener) {
                // Built at send time: an empty map when detached, and an empty key when no account
                // of the type exists or the lookup fails.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params = HashMap<String, String>()
                    var key = ""
                    if (activity != null) {
                        val am: AccountManager = AccountManager.get(requireContext())
                        try {
                            key = am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )
                        } catch (e: Exception) {
                            key = ""
                        }
                        // adding the headers before sending to the api
                        params["X-AppApiKey"] = key.toString()
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN
                    }

                    return params
                }
            }
            // setting the timeout and retry policy for the volley library(String response)
            request.setRetryPolicy(DefaultRetryPolicy(100000, 0, 1.0f))
            // The !! throws when detached; the catch below logs it and nothing is queued. Each
            // load is tried once with a 100 s timeout.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The API request method for the list of material group
     *
     */
    private fun listOfMaterialGroup() {
        // Same flow as listOfPlant; the fetched list is wired to the material group field.
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_create.isRefreshing = true
            // getting the url of the list of material group screen
            val url = APIURLS.ListOfMaterialGroup
            // the success response for volley library(String response)
            val responseListener = Response.Listener<String> { response ->
                /* showing the main layout of the current screen and disabling the progress layout*/
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_create.isRefreshing = false
                /**
                 * The response will be parsed at first time in order to know the status of api call to decide weather the request is true or the response has some errors
                 * When there is no error, the data will be parsed one by one in different objects and will be assigned to the different screen variables
                 */
                    val baseLogin = Gson().fromJson(response, ListOfMaterialGroupModel.Base::class.java)
                    // Only a body statusCode of 200 fills the list; any other value is parsed as
                    // an error body.
                    when (baseLogin.statusCode) {
                        200 -> {
                            mListOfMaterialGroup = baseLogin?.result?.d?.results!!
                            if (mListOfMaterialGroup != null) {
                                onMaterialGroupTextChangeListener(et_pr_material_group, mListOfMaterialGroup)
                            }
                        }
                        else -> {
                            if (activity != null) {
                                val errorModel = Gson().fromJson(response.toString(), ErrorModel.Base::class.java)
                                if (view != null) {
                                    // the dialog is only shown while the screen has the window focus
                                    val hasFocus = (view as ViewGroup).children.any { it.hasWindowFocus() }
                                    // A null result means the top-level errorMessage is shown;
                                    // otherwise the nested message, and nothing if that is
                                    // missing.
                                    if (errorModel.result == null) {
                                        if (hasFocus) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                baseLogin.errorMessage,
                                                requireActivity()!!
                                            )
                                        }
                                        return@Listener
                                    }
                                    if (hasFocus) {
                                        val errorMessage = errorModel?.result?.error?.message?.value
                                        if (errorMessage != null) {

                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage,
                                                requireActivity()!!
                                            )
                                        }
                                    }
                                    // No dialog is shown when no child of the root view has window
                                    // focus.
                                    return@Listener
                                }
                            }
                        }
                    }

            }
            // the error response for volley library(String response)
            val errorListener = Response.ErrorListener { volleyError ->
                /* logging the error and stopping the progress bar */
                Log.d("TAG", "the string response is $volleyError")
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_create.isRefreshing = false
            }
            // initializing the volley library for getting the response from the api
            val request = object : StringRequest(Method.GET, url, responseListener, errorListener) {
                // Built at send time: an empty map when detached, and an empty key when no account
                // of the type exists or the lookup fails.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params = HashMap<String, String>()
                    var key = ""
                    if (activity != null) {
                        val am: AccountManager = AccountManager.get(requireContext())
                        try {
                            key = am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )
                        } catch (e: Exception) {
                            key = ""
                        }
                        // adding the headers before sending to the api
                        params["X-AppApiKey"] = key.toString()
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN
                    }

                    return params
                }
            }
            // setting the timeout and retry policy for the volley library(String response)
            request.setRetryPolicy(DefaultRetryPolicy(100000, 0, 1.0f))
            // The !! throws when detached; the catch below logs it and nothing is queued. Each
            // load is tried once with a 100 s timeout.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
// ============================================ From here loading the(LOV) purchase related dropdowns ================================================


}
