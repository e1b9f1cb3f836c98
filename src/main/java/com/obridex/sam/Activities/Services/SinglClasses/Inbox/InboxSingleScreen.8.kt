package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.Services.HR.TimeOff.Approve.GetTimeOffByIdModel
import com.obridex.sam.Models.Services.Procurement.Contract.ContractsPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel
import com.obridex.sam.Models.Services.Procurement.PO.POPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.PR.PRPendingApprovalsModel
import com.obridex.sam.Models.Services.SingleScreens.InboxModelSingle
import com.obridex.sam.Models.Services.TimeNow.MissingPInPOut.GetPunchInAndOutRequestsModel
import com.obridex.sam.Models.Services.VRDataModel.VRCompaniesModel
import com.obridex.sam.R
import com.obridex.sam.Screens.LoginScreen
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import org.json.JSONException
import org.json.JSONObject

class InboxSingleScreen : BaseActivityForDrawer() {
    /**
     * Both pending-approval fetches append to this one list and complete their deferred with it
     * rather than a copy, so a returned list also holds items added by earlier calls of either
     * fetch.
     */
    private var responseDataArray: ArrayList<InboxModelSingle.Base> = ArrayList()

     /**
      * The returned deferred completes only on a 200 response with a non-null result. Network
      * errors, 401s, other status codes and a failed enqueue all leave it pending, so an await on
      * it does not return.
      */
     fun gettingPOPendingApprovals() : Deferred<List<InboxModelSingle.Base>> {

        val deferred =  CompletableDeferred<List<InboxModelSingle.Base>>()

        try {
            val query = APIURLS.POPendingApprovals

            val jsonObjectRequest: JsonObjectRequest =
                object : JsonObjectRequest(Request.Method.POST, query, null,
                    Response.Listener { response ->
                        if (response != null) {
                            // These checks search the whole response text for the substring, not
                            // for a key. A body lacking either word is ignored, and the deferred
                            // stays pending.
                            if (response.toString().contains("StatusCode")) {
                                val jsonObject =
                                    JSONObject(response.toString())
                                if (jsonObject.toString().contains("Timestamp")) {
                                    // The raw value is compared to Int literals, so it matches
                                    // only when the JSON holds a number. A quoted "200" matches
                                    // neither branch.
                                    val statusCode = jsonObject["StatusCode"]
                                    if (statusCode == 200) {
                                        val jsonParser = Gson()
                                        val gsonObj =
                                            jsonParser.fromJson(
                                                response.toString(),
                                                POPendingApprovalsModel.Base::class.java
                                            )
                                        val resultsArray = gsonObj?.result

                                        if (resultsArray != null) {

                                            if(resultsArray.count() > 0){

                                                for (i in resultsArray.indices) {

                                                    var date = resultsArray[i]?.date

                                                    // Null or empty dates are passed through
                                                    // unformatted.
                                                    if (!date.isNullOrEmpty()) {
                                                        date = ConstantFunctions.parseDateToddMMMYYY(
                                                            date
                                                        )
                                                    }

                                                    // Fields are positional. The PO record fills its own
                                                    // slot and every other typed slot gets an empty
                                                    // placeholder object.
                                                    val inboxModelSingle = InboxModelSingle.Base(
                                                        "PO",
                                                        "PO",
                                                        "Purchase Order",
                                                        "Procurement",

                                                        false,
                                                        date,
                                                        "",
                                                        GetTimeOffByIdModel.Result(),
                                                        GetPunchInAndOutRequestsModel.Result(),
                                                        GetPunchInAndOutRequestsModel.Result(),
                                                        ContractsPendingApprovalsModel.Results(),
                                                        resultsArray[i],
                                                        PRPendingApprovalsModel.Results()
                                                    )
                                                    responseDataArray.add(inboxModelSingle)
                                                }
                                            }

                                            // An empty result still completes the deferred, with
                                            // the list unchanged.
                                            deferred.complete(responseDataArray)
                                        }
                                    }
                                    if (statusCode == 401) {
                                        ConstantFunctions.Log(
                                            "Th response from POPendingApprovals $response"
                                        )
                                        // The extras are copied out here because the intent is
                                        // replaced below, after which the originals can no longer
                                        // be read.
                                        var fragment = intent.getStringExtra("fragment")
                                        var type = intent.getStringExtra("fragment")
                                        val fromNF = intent.getBooleanExtra("fromNF", false)
                                        val title = intent.getStringExtra("title")
                                        val message = intent.getStringExtra("message")
                                        intent =
                                            Intent(this@InboxSingleScreen, LoginScreen::class.java)
                                        intent.putExtra("fragment", fragment)
                                        intent.putExtra("fromNF", fromNF)
                                        intent.putExtra("title", title)
                                        intent.putExtra("message", message)
                                        intent.putExtra("type", type)
                                        clearStack(intent)
                                        startActivity(intent)
                                        // The login intent goes through clearStack before
                                        // starting, and this screen finishes so it does not stay
                                        // open under the login screen.
                                        finish()
                                        Toast.makeText(
                                            this@InboxSingleScreen,
                                            "Session has been Expired",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    }, Response.ErrorListener {
                        // Hides the loading spinner and overlay. The deferred is left pending on
                        // network errors.
                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    }) {
                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        val params: MutableMap<String, String> = HashMap()
                        // Every request sends the app key, session ID and CSRF token held by the
                        // base activity.
                        params["X-AppApiKey"] = xAPI.toString()
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = tOKEN
                        return params
                    }

                    // The request was given null JSON, so the body is built here each time Volley
                    // asks for it.
                    override fun getBody(): ByteArray {
                        val subBody = JSONObject()
                        val UName = Prefs.getStringPref(
                            sharedPreferences,
                            Prefs.Username
                        )
                        try {
                            // JSONObject.put removes the key when the value is null, so a missing
                            // username sends no UserName field at all.
                            subBody.put("UserName", UName)
                            // One request asks for the range From 0 To 50; nothing here requests
                            // later ranges.
                            subBody.put("From", 0)
                            subBody.put("To", 50)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        // Kotlin's toByteArray encodes as UTF-8.
                        return subBody.toString().toByteArray()
                    }
                }
            // The timeout is 100000 ms with zero retries, so Volley never resends the POST and the
            // backoff multiplier has no effect.
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            // A null singleton throws here and is caught below, leaving the deferred pending.
            AppSingleton.getInstance(applicationContext)!!
                .addToRequestQueue(jsonObjectRequest)

        } catch (error: Exception) {
            // This catch only covers building and queueing the request. Exceptions thrown in the
            // listener, such as JSON parsing failures, occur later in the response callback and
            // are not caught here.
            error.printStackTrace()
        }

        return  deferred
    }

    fun gettingPRPendingApprovals() : Deferred<List<InboxModelSingle.Base>> {

        val deferred =  CompletableDeferred<List<InboxModelSingle.Base>>()


        try {
            val query = APIURLS.PRPendingApprovals

            val jsonObjectRequest: JsonObjectRequest =
                object : JsonObjectRequest(Request.Method.POST, query, null,
                    Response.Listener { response ->
                        if (response != null) {
                            if (response.toString().contains("StatusCode")) {
                                val jsonObject =
                                    JSONObject(response.toString())
                                if (jsonObject.toString().contains("Timestamp")) {
                                    val statusCode = jsonObject["StatusCode"]
                                    if (statusCode == 200) {

                                        val jsonParser = Gson()
                                        val gsonObj =
                                            jsonParser.fromJson(
                                                response.toString(),
                                                PRPendingApprovalsModel.Base::class.java
                                            )
                                        val resultsArray = gsonObj?.result


                                        if (resultsArray != null) {

                                            if(resultsArray.count() > 0){

                                                for (i in resultsArray.indices) {

                                                    var date = resultsArray[i]?.date

                                                    if (!date.isNullOrEmpty()) {
                                                        date = ConstantFunctions.parseDateToddMMMYYY(
                                                            date
                                                        )
                                                    }

                                                    // Same layout as the PO entry, with the PR record in
                                                    // its own slot.
                                                    val inboxModelSingle = InboxModelSingle.Base(
                                                        "PR",
                                                        "PR",
                                                        "Purchase Requisition",
                                                        "Procurement",

                                                        false,
                                                        date,
                                                        "",

                                                        GetTimeOffByIdModel.Result(),
                                                        GetPunchInAndOutRequestsModel.Result(),
                                                        GetPunchInAndOutRequestsModel.Result(),
                                                        ContractsPendingApprovalsModel.Results(),
                                                        POPendingApprovalsModel.Results(),
                                                        resultsArray[i],
                                                        VRCompaniesModel.Results()
                                                    )
                                                    responseDataArray.add(inboxModelSingle)
                                                }


                                            }


                                            deferred.complete(responseDataArray)
                                        }
                                    }
                                    if (statusCode == 401) {
                                        ConstantFunctions.Log(
                                            "Th response from PRPendingApprovals $response"
                                        )
                                        var fragment = intent.getStringExtra("fragment")
                                        var type = intent.getStringExtra("fragment")
                                        val fromNF = intent.getBooleanExtra("fromNF", false)
                                        val title = intent.getStringExtra("title")
                                        val message = intent.getStringExtra("message")
                                        intent =
                                            Intent(this@InboxSingleScreen, LoginScreen::class.java)
                                        intent.putExtra("fragment", fragment)
                                        intent.putExtra("fromNF", fromNF)
                                        intent.putExtra("title", title)
                                        intent.putExtra("message", message)
                                        intent.putExtra("type", type)
                                        clearStack(intent)
                                        startActivity(intent)
                                        finish()
                                        Toast.makeText(
                                            this@InboxSingleScreen,
                                            "Session has been Expired",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    }, Response.ErrorListener { error ->
                        Log.d("TAG", "the string response is $error")
                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    }) {
                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        val params: MutableMap<String, String> =
                            HashMap()
                        params["X-AppApiKey"] = xAPI.toString()
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = tOKEN
                        // Unlike the PO request, this one also sends the email header.
                        params[ConstantValues.Email] = mEmail
                        return params
                    }

                    override fun getBody(): ByteArray {
                        val subBody = JSONObject()
                        val UName = Prefs.getStringPref(
                            sharedPreferences,
                            Prefs.Username
                        )
                        try {
                            subBody.put("UserName", UName)
                            subBody.put("From", 0)
                            subBody.put("To", 50)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        return subBody.toString().toByteArray()
                    }
                }
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            AppSingleton.getInstance(applicationContext)!!
                .addToRequestQueue(jsonObjectRequest)

        } catch (error: Exception) {
            error.printStackTrace()
        }

        return  deferred
    }

    /**
     * Fetches the attachments for a PO and opens its details dialog with them.
     */
    private fun fetchPOAttachment(
        strPath: String,
        items: POPendingApprovalsModel.Results,
        materialItemPosition: Int
    ) {
        try {
            val urlPOAttachments: String = APIURLS.POAttachments
            val request: POAttachmentRequest = POAttachmentRequest(
                strPath,
                this,
                urlPOAttachments,
                Response.Listener { response ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    // Both loading views are already hidden at this point, so they clear even when
                    // no dialog follows.
                    val isValidResponse =
                        response != null && response.toString().contains("StatusCode")

                    // A null response, or one without StatusCode, shows nothing.
                    if (isValidResponse) {
                        val jsonRootObject =
                            JSONObject(response.toString())
                        val statusCode = jsonRootObject["StatusCode"]

                        when (statusCode) {
                            200, 201 -> {
                                val jsonParser = Gson()
                                val gsonObject = jsonParser.fromJson(
                                    response.toString(),
                                    POAttachmentsModel.Base::class.java
                                )
                                val attachments = gsonObject
                                    ?.result
                                    ?.d
                                    ?.results

                                // A 200 or 201 with no attachment list shows no dialog, while any
                                // other status shows the dialog with an empty list.
                                if (attachments != null) {
                                    showPODetailsDialog(items, materialItemPosition, attachments)
                                }
                            }
                            else -> {
                                showPODetailsDialog(items, materialItemPosition, ArrayList())
                            }
                        }
                    }
                },
                Response.ErrorListener {
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                }
            )

            request.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            // A safe call is used here, so a null singleton skips the request without error and
            // the loading views stay visible.
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
