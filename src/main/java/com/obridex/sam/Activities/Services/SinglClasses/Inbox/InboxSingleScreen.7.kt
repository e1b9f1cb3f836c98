package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.Services.HR.TimeOff.Approve.GetTimeOffByIdModel
import com.obridex.sam.Models.Services.Procurement.Contract.ContractsPendingApprovalsModel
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

// Fetches inbox entries (attendance corrections, punch in/out requests and contract approvals)
// over Volley and completes deferred results with the collected entries.
class InboxSingleScreen : BaseActivityForDrawer() {

    /**
     * Shared by every fetch on this screen. Entries accumulate across calls and are never cleared
     * here, so each deferred is completed with this same list, including entries added earlier by
     * the other fetches.
     */
    var responseDataArray = ArrayList<InboxModelSingle.Base>()

    /**
     * Handles an attendance-correction response. It completes the deferred only when StatusCode is
     * 200 and result is non-null. After a 401, a body without StatusCode or a null result, the
     * deferred stays incomplete.
     */
    private fun gettingPendingACResponse(
        context: InboxSingleScreen,
        timeOffResponseListModel: CompletableDeferred<List<InboxModelSingle.Base>>,
        response: JSONObject?,
    ) {
        // A body whose text lacks "StatusCode" is ignored entirely and leaves the deferred
        // pending.
        if (response != null && response.toString()
                .contains("StatusCode")
        ) {
            // The value is compared as Any, so only a numeric 200 or 401 matches. A string "200"
            // falls through both branches.
            val statusCode = JSONObject(response.toString())["StatusCode"]

            if (statusCode == 200) {
                var data: GetPunchInAndOutRequestsModel.Base? =
                    Gson().fromJson(response.toString(), GetPunchInAndOutRequestsModel.Base::class.java)
                if ((data?.result?.isNotEmpty()) == true) {
                    for (i in 0 until (data?.result?.size ?: 0)) {
                        // The positional slot tells entries apart. AC puts its item in the ninth
                        // argument and PIPO puts its item in the tenth, although both hold
                        // GetPunchInAndOutRequestsModel.Result. Every unused slot gets an empty
                        // instance rather than null.
                        var obj = InboxModelSingle.Base(
                            "AC",
                            "HR",
                            "Human Resource Attendance Correction",
                            "Time Now",
                            false,
                            data?.result?.getOrNull(i)?.date,
                            "",
                            GetTimeOffByIdModel.Result(),
                            data?.result?.getOrNull(i),
                            GetPunchInAndOutRequestsModel.Result(),
                            ContractsPendingApprovalsModel.Results(),
                            POPendingApprovalsModel.Results(),
                            PRPendingApprovalsModel.Results(),
                            VRCompaniesModel.Results()
                        )
                        responseDataArray.add(obj)
                    }
                }
                // An empty but non-null result still completes the deferred, with whatever the
                // shared list already holds.
                data?.result?.let {
                    timeOffResponseListModel.complete(responseDataArray)
                }
            }

            // Session expired: return to login, keeping the notification extras
            if (statusCode == 401) {

                ConstantFunctions.Log("Th response from GetAttandanceCorrectionPending $response")

                // The extras must be read before intent is reassigned below, because after
                // reassignment they are no longer reachable from the old intent.
                val fragment = intent.getStringExtra("fragment")
                val type = intent.getStringExtra("fragment")

                val fromNF = intent.getBooleanExtra("fromNF", false)
                val title = intent.getStringExtra("title")
                val message = intent.getStringExtra("message")

                intent = Intent(
                    context,
                    LoginScreen::class.java
                )

                intent.putExtra("fragment", fragment)
                intent.putExtra("fromNF", fromNF)
                intent.putExtra("title", title)
                intent.putExtra("message", message)
                intent.putExtra("type", type)

                // The stack is cleared before starting login and finishing, so back navigation
                // cannot return to this screen.
                clearStack(intent)
                startActivity(intent)
                finish()
                Toast.makeText(
                    context, "Session has been Expired"
                    , Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The error is not inspected. Only the loading overlay is hidden, and the deferred is not
     * touched.
     */
    private fun gettingPendingACError(
        context: InboxSingleScreen,
        error: VolleyError,
    ) {
        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
    }

    /**
     * Sends one POST for pending punch in/out requests and returns at once. The returned deferred
     * completes only from the 200 branch of the listener. On a 401 or a Volley error it never
     * completes.
     */
    fun gettingPendingPIPO(): Deferred<List<InboxModelSingle.Base>> {
        var timeOffResponseListModel: CompletableDeferred<List<InboxModelSingle.Base>> =
            CompletableDeferred<List<InboxModelSingle.Base>>()
        val url = APIURLS.GetPendingPunchinPunchout

        // The window runs from 90 days back to today. Both dates are computed once per call,
        // before the request is queued.
        var endDate = ConstantFunctions.convertToDDMMMYYYY(
            ConstantFunctions.currentDate()
        )

        var startDate = ConstantFunctions.convertToDDMMMYYYY(
            ConstantFunctions.back90DaysDateFromCurrentDay()
        )


        // The body argument is null because getBody below supplies the JSON payload.
        val jsonObjReq: JsonObjectRequest = object : JsonObjectRequest(Method.POST, url,
            null,
            Response.Listener { response: JSONObject? ->

                findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.GONE

                if (response != null && response.toString()
                        .contains("StatusCode")
                ) {
                    // This branch mirrors gettingPendingACResponse. The differences are the "PIPO"
                    // type code and the tenth-argument slot.
                    val statusCode = JSONObject(response.toString())["StatusCode"]

                    if (statusCode == 200) {
                        var data: GetPunchInAndOutRequestsModel.Base? =
                            Gson().fromJson(response.toString(), GetPunchInAndOutRequestsModel.Base::class.java)
                        if ((data?.result?.isNotEmpty()) == true) {
                            for (i in 0 until (data?.result?.size ?: 0)) {
                                var obj = InboxModelSingle.Base(
                                    "PIPO",
                                    "HR",
                                    "Human Resource Missing punch in missing punch out",
                                    "Time Now",
                                    false,
                                    data?.result?.getOrNull(i)?.date,
                                    "",
                                    GetTimeOffByIdModel.Result(),
                                    GetPunchInAndOutRequestsModel.Result(),
                                    data?.result?.getOrNull(i),
                                    ContractsPendingApprovalsModel.Results(),
                                    POPendingApprovalsModel.Results(),
                                    PRPendingApprovalsModel.Results(),
                                    VRCompaniesModel.Results()
                                )
                                responseDataArray.add(obj)
                            }
                        }
                        data?.result?.let {
                            timeOffResponseListModel.complete(responseDataArray)
                        }
                    }

                    // Session expired: return to login, keeping the notification extras
                    if (statusCode == 401) {

                        ConstantFunctions.Log("Th response from GetPendingPunchinPunchout $response")

                        val fragment = intent.getStringExtra("fragment")
                        val type = intent.getStringExtra("fragment")

                        val fromNF = intent.getBooleanExtra("fromNF", false)
                        val title = intent.getStringExtra("title")
                        val message = intent.getStringExtra("message")

                        intent = Intent(
                            this,
                            LoginScreen::class.java
                        )

                        intent.putExtra("fragment", fragment)
                        intent.putExtra("fromNF", fromNF)
                        intent.putExtra("title", title)
                        intent.putExtra("message", message)
                        intent.putExtra("type", type)

                        clearStack(intent)
                        startActivity(intent)
                        finish()
                        Toast.makeText(
                            this, "Session has been Expired"
                            , Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            },
            Response.ErrorListener {
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE

            }) {
            // The keys, including "tocken" and "EndDate", are sent exactly as written. A
            // JSONException only logs, and whatever was put before it is still sent.
            override fun getBody(): ByteArray {
                val params2 = JSONObject()
                try {
                    //Add the data you'd like to send to the server.
                    params2.put("email", MEmail)
                    params2.put("tocken", getMSIToken())


                    params2.put("startDate", startDate)
                    params2.put("EndDate", endDate)


                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                return params2.toString().toByteArray(Charsets.UTF_8)
            }

            // Header values come from the base activity's getters at the moment the request is
            // sent.
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()

                headers["X-AppApiKey"] = getXAPI().toString()
                headers["SessionID"] = getSessionID()
                headers["x-csrf-token"] = getTOKEN()
                return headers
            }
        }

        // A 100000 ms timeout with 0 retries means one attempt that can wait up to 100 seconds
        // before the error listener runs.
        jsonObjReq.retryPolicy = DefaultRetryPolicy(
            100000,
            0,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )

        // Adding request to request queue
        AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(jsonObjReq)


        return timeOffResponseListModel

    }

    /**
     * Fetches contract approvals. It completes the deferred only on StatusCode 200 with a non-null
     * result and dates reformatted. Any exception while building or queueing the request is
     * caught, and the deferred is returned incomplete.
     */
    fun gettingContractPendingApprovals(): Deferred<List<InboxModelSingle.Base>> {
        var timeOffResponseListModel: CompletableDeferred<List<InboxModelSingle.Base>> =
            CompletableDeferred<List<InboxModelSingle.Base>>()
        try {
            val url = APIURLS.ContractsPendingApprovals


            val jsonObjReq: JsonObjectRequest = object : JsonObjectRequest(Method.POST, url,
                null,
                Response.Listener<JSONObject?> { response ->

                    if (response != null && response.toString()
                            .contains("StatusCode")
                    ) {
                        var jsonObject = JSONObject(response.toString())

                        // Beyond StatusCode, the body must also contain the text "Timestamp".
                        // Otherwise nothing happens and the deferred stays pending.
                        if (jsonObject.toString().contains("Timestamp")) {
                            val statusCode = jsonObject["StatusCode"]

                            if (statusCode == 200) {
                                var data: ContractsPendingApprovalsModel.Base? =
                                    Gson().fromJson(response.toString(), ContractsPendingApprovalsModel.Base::class.java)
                                if ((data?.result?.isNotEmpty()) == true) {
                                    for (i in 0 until (data?.result?.size ?: 0)) {
                                        var date = data?.result?.getOrNull(i)?.date
                                        // Only non-empty dates are reformatted. A null or empty
                                        // date is stored as is. AC and PIPO dates are never
                                        // reformatted.
                                        if (!date.isNullOrEmpty()) {
                                            date = ConstantFunctions.parseDateToddMMMYYY(date)
                                        }
                                        // The contract item goes in the eleventh argument, and
                                        // both punch slots get empty instances.
                                        var obj = InboxModelSingle.Base(
                                            "CO",
                                            "CO",
                                            "Contracts",
                                            "Procurement",
                                            false,
                                            date,
                                            "",
                                            GetTimeOffByIdModel.Result(),
                                            GetPunchInAndOutRequestsModel.Result(),
                                            GetPunchInAndOutRequestsModel.Result(),
                                            data?.result?.getOrNull(i),
                                            POPendingApprovalsModel.Results(),
                                            PRPendingApprovalsModel.Results(),
                                            VRCompaniesModel.Results()
                                        )
                                        responseDataArray.add(obj)
                                    }
                                }

                                data?.result?.let {
                                    timeOffResponseListModel.complete(responseDataArray)
                                }

                            }

                            // Session expired: return to login, keeping the notification extras
                            if (statusCode == 401) {

                                ConstantFunctions.Log("Th response from ContractsPendingApprovals $response")

                                val fragment = intent.getStringExtra("fragment")
                                val type = intent.getStringExtra("fragment")

                                val fromNF = intent.getBooleanExtra("fromNF", false)
                                val title = intent.getStringExtra("title")
                                val message = intent.getStringExtra("message")

                                intent = Intent(
                                    this,
                                    LoginScreen::class.java
                                )

                                intent.putExtra("fragment", fragment)
                                intent.putExtra("fromNF", fromNF)
                                intent.putExtra("title", title)
                                intent.putExtra("message", message)
                                intent.putExtra("type", type)

                                clearStack(intent)
                                startActivity(intent)
                                finish()
                                Toast.makeText(
                                    this, "Session has been Expired"
                                    , Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                },
                Response.ErrorListener { error ->
                    contractPendingApprovalsError(this, error)
                }) {
                // The user name is read from preferences when the body is built, not when this
                // method is called.
                override fun getBody(): ByteArray {
                    val params2 = JSONObject()

                    var userName = Prefs.getStringPref(getSharedPreferences(), Prefs.Username)

                    try {
                        //Add the data you'd like to send to the server.
                        params2.put("UserName", userName)
                        // The fixed range From 0 To 50 is sent on every call. No other range is
                        // requested here.
                        params2.put("From", 0)
                        params2.put("To", 50)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return params2.toString().toByteArray(Charsets.UTF_8)
                }

                // Unlike the PIPO request, this one also sends the email as a header under the
                // ConstantValues.Email key. Each value is converted with toString.
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> = HashMap()

                    headers["X-AppApiKey"] = getXAPI().toString()
                    headers["SessionID"] = getSessionID().toString()
                    headers["x-csrf-token"] = getTOKEN().toString()
                    headers[ConstantValues.Email] = MEmail.toString()
                    return headers
                }
            }

            // Same single attempt with a 100-second timeout as the PIPO request.
            jsonObjReq.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )

            // Adding request to request queue
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(jsonObjReq)


        } catch (e: Exception) {
            e.printStackTrace()
        }
        return timeOffResponseListModel

    }
}
