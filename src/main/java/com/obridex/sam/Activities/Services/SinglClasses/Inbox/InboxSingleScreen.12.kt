package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.view.View
import android.widget.RelativeLayout
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.BuildConfig
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel
import com.obridex.sam.Models.Services.Procurement.PR.PRPendingApprovalsModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONException
import org.json.JSONObject

class InboxSingleScreen : BaseActivityForDrawer() {
    private var detailsClick = false

    private fun fetchPRAttachment(prDate: String, prTime: String, status: String, prNo: String, result: PRPendingApprovalsModel.Results) {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            val prAttachmentsURL = APIURLS.PRAttachments
            // The null body here is replaced by the getBody override below.
            val getRequest: JsonObjectRequest = object : JsonObjectRequest(Request.Method.POST, prAttachmentsURL, null, Response.Listener<JSONObject> { response ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                var attachmentsResult: List<POAttachmentsModel.Results>? = null
                if (response != null && response.toString().contains("StatusCode")) {
                    // A numeric StatusCode comes back as a boxed integer, so only a number equal
                    // to 200 or 201 takes the success branch. A string such as "200" falls to the
                    // else branch.
                    val statusCode: Any? = JSONObject(response.toString()).get("StatusCode")
                    if (statusCode != null) {
                        when {
                            statusCode == 200 || statusCode == 201 -> {
                                val base: POAttachmentsModel.Base? = Gson().fromJson(response.toString(),
                                        POAttachmentsModel.Base::class.java)
                                attachmentsResult = base?.result?.d?.results
                                // A success response with no result list shows no dialog and
                                // leaves the loading overlay hidden.
                                if (attachmentsResult != null) {
                                    showPRDetailsDialog(result, prDate, prTime, status, attachmentsResult)
                                }
                            }
                            else -> {
                                // attachmentsResult is still null on this path, so the dialog
                                // always opens with an empty attachment list.
                                showPRDetailsDialog(result, prDate, prTime, status, attachmentsResult ?: arrayListOf())
                            }
                        }
                    }
                }
            }, Response.ErrorListener { _ ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
            }) {
                override fun getBodyContentType(): String {
                    return "application/json; charset=utf-8"
                }

                @Throws(AuthFailureError::class)
                override fun getBody(): ByteArray? {
                    val postalObject = JSONObject()
                    try {
                        // prNo is parsed as JSON text. Any JSONException below stops the filling
                        // part-way, and the request still posts whatever was put, possibly just
                        // "{}".
                        val jsonObj = JSONObject(prNo)
                        val empNo: String = if (jsonObj["empno"] != null) {
                            jsonObj["empno"].toString()
                        } else if (jsonObj["EMPNo"] != null) {
                            jsonObj["EMPNo"].toString()
                        } else {
                            jsonObj["EmpNumber"].toString()
                        }
                        postalObject.put("EMPNo", empNo)
                        postalObject.put("SysName", BuildConfig.SysName)
                        postalObject.put("ID", jsonObj["id"])
                        postalObject.put("AppToken", BuildConfig.IdentityAppToken)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Kotlin's toByteArray encodes as UTF-8, which matches the charset in
                    // getBodyContentType.
                    return postalObject.toString().toByteArray()
                }
            }
            // The request waits up to 100 seconds and makes a single attempt with no retries, so
            // the POST is never resent.
            getRequest.retryPolicy = DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)

            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(getRequest)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
