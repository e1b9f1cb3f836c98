package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.accounts.AccountManager
import android.content.Intent
import android.widget.Toast
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Models.Services.HR.TimeOff.Approve.GetTimeOffByIdModel
import com.obridex.sam.Models.Services.Procurement.Contract.ContractsPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.PO.POPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.PR.PRPendingApprovalsModel
import com.obridex.sam.Models.Services.SingleScreens.InboxModelSingle
import com.obridex.sam.Models.Services.TimeNow.MissingPInPOut.GetPunchInAndOutRequestsModel
import com.obridex.sam.Models.Services.VRDataModel.VRCompaniesModel
import com.obridex.sam.Screens.LoginScreen
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import org.json.JSONObject

class InboxSingleScreen : BaseActivityForDrawer() {

    var mEmail = ""

    /**
     * Items are appended and never cleared in this method, so repeated calls return earlier
     * entries again.
     */
    var responseDataArray = ArrayList<InboxModelSingle.Base>()

    /**
     * The deferred completes only after a 200 status with a non-null result. On a 401, a network
     * error, a missing StatusCode or a thrown exception it is never completed, so an awaiting
     * caller keeps waiting.
     */
    fun gettingVendorCompanies(): Deferred<List<InboxModelSingle.Base>> =
            CompletableDeferred<List<InboxModelSingle.Base>>().also { deferred ->
                try {

                    val url = APIURLS.VendorRegistration + "Registrations"

                    val jsonRequest: JsonObjectRequest = object : JsonObjectRequest(com.android.volley.Request.Method.GET, url, null,

                        Response.Listener { response ->

                            if (response != null && response.toString().contains("StatusCode")) {
                                val jsonObject = JSONObject(response.toString())
                                val statusCode = jsonObject["StatusCode"]

                                // JSONObject gives a numeric StatusCode back as an Integer, which
                                // matches 200 here. A quoted "200" would be a String and match
                                // neither branch.
                                if (statusCode == 200) {
                                    val responseApi = Gson().fromJson<VRCompaniesModel.Base>(response.toString(), VRCompaniesModel.Base::class.java)

                                    if (responseApi?.result != null) {
                                        if (!responseApi.result.isNullOrEmpty()) {

                                            for (i in 0 until responseApi.result.size) {
                                                var createdAt = responseApi.result[i]?.registration?.dateTime
                                                val isApprovedByProcurement =
                                                    responseApi.result[i]?.registration?.isAllApprovedByProcurment
                                                val isApprovedByFinance = responseApi.result[i]?.registration?.isAllApprovedByFinance
                                                val userLevelToShow = responseApi.result[i]?.registration?.userLevelToShow
                                                if (!createdAt.isNullOrEmpty()) {
                                                    // Dates are reformatted only when present. A null or
                                                    // empty value is kept as is.
                                                    createdAt = ConstantFunctions.formatDate12(createdAt)

                                                }

                                                // Only the last slot carries this registration. The
                                                // other request-type slots get empty results.
                                                val bc = InboxModelSingle.Base(
                                                    "VR",
                                                    "VR",
                                                    "Vendor Registration",
                                                    "Vendors",
                                                    false,
                                                    createdAt,
                                                    "",
                                                    GetTimeOffByIdModel.Result(),
                                                    GetPunchInAndOutRequestsModel.Result(),
                                                    GetPunchInAndOutRequestsModel.Result(),
                                                    ContractsPendingApprovalsModel.Results(),
                                                    POPendingApprovalsModel.Results(),
                                                    PRPendingApprovalsModel.Results(),
                                                    responseApi.result[i]
                                                )
                                                // Only entries assigned to the signed-in user and still pending at their role's level
                                                if (userLevelToShow.equals(mEmail, true)) {
                                                    // Role "1" filters on procurement approval and role
                                                    // "2" on finance approval. Any other role id adds
                                                    // nothing.
                                                    if (ConstantValues.vrRoleId == "1") {

                                                        // Pending means null, the literal text "null", or an
                                                        // empty string.
                                                        if (isApprovedByProcurement == null || isApprovedByProcurement == "null" || isApprovedByProcurement.isEmpty()
                                                        ) {
                                                            responseDataArray.add(bc)
                                                        }
                                                    }
                                                    if (ConstantValues.vrRoleId == "2") {

                                                        if (isApprovedByFinance == null || isApprovedByFinance == "null" || isApprovedByFinance.isEmpty()
                                                        ) {
                                                            responseDataArray.add(bc)
                                                        }
                                                    }
                                                }

                                            }
                                        }

                                        // This also completes with an empty or unchanged list when
                                        // result is present but has no matching entries.
                                        deferred.complete(responseDataArray)
                                    }
                                }
                                if (statusCode == 401) {
                                    ConstantFunctions.Log("Th response from VendorRegistration $response")

                                    val mFragment = intent.getStringExtra("fragment")
                                    val type = intent.getStringExtra("fragment")
                                    val fromNF = intent.getBooleanExtra("fromNF", false)
                                    val title = intent.getStringExtra("title")
                                    val message = intent.getStringExtra("message")

                                    // This replaces the activity's intent, carrying the
                                    // notification extras over so the login screen can route back
                                    // after signing in.
                                    intent = Intent(this@InboxSingleScreen, LoginScreen::class.java)
                                    intent.putExtra("fragment", mFragment)
                                    intent.putExtra("fromNF", fromNF)
                                    intent.putExtra("title", title)
                                    intent.putExtra("message", message)
                                    intent.putExtra("type", type)

                                    // Clear this activity from the history
                                    this.clearStack(intent)
                                    startActivity(intent)
                                    finish()
                                    Toast.makeText(this@InboxSingleScreen, "Session has been Expired", Toast.LENGTH_SHORT).show()

                                }
                            }
                        },
                        Response.ErrorListener { error ->

                            ConstantFunctions.Log(" Error Response VendorRegistration  ${error.localizedMessage} $error")
                        }) {
                        @Throws(AuthFailureError::class)
                        override fun getHeaders(): Map<String, String> {
                            val params: MutableMap<String, String> = HashMap()
                            var mCSRF = ""
                            var mSessionId = ""
                            // This local shadows the field. The header sends the account's stored
                            // email, while the filtering below compares against the field.
                            var mEmail = ""
                            val am = AccountManager.get(applicationContext)
                            // With no account of this type, acc[0] throws and is swallowed. The
                            // headers then go out with empty values, and xAPI keeps whatever it
                            // held before.
                            try {
                                val acc = am.getAccountsByType("com.obridex.sam")
                                xAPI = am.getUserData(acc[0], ConstantValues.xapiKey)
                                mCSRF = am.getUserData(acc[0], ConstantValues.csrfToken)
                                mSessionId = am.getUserData(acc[0], ConstantValues.sessionId)
                                mEmail = am.getUserData(acc[0], ConstantValues.Email)
                            } catch (e: Exception) {
                            }
                            params["X-AppApiKey"] = xAPI.toString()
                            params["CSRFToken"] = mCSRF.toString()
                            params["SAPSession"] = mSessionId.toString()
                            params[ConstantValues.Email] = mEmail
                            return params
                        }
                    }

                    // Waits up to 100000 ms with zero retries, so the backoff multiplier of 1f
                    // never applies.
                    jsonRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1f)
                    // Adding JsonObject request to request queue
                    AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(jsonRequest)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

}
