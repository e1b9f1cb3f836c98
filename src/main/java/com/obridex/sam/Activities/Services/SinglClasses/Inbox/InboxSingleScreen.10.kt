package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.app.Dialog
import android.view.View
import android.widget.RelativeLayout
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Models.Services.Procurement.Contract.ContractsPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import java.util.ArrayList
import org.json.JSONObject

class InboxSingleScreen : BaseActivityForDrawer() {
    private var detailsClick = false

    private fun fetchCOAttachment(aidForAttachment: String, items: ContractsPendingApprovalsModel.Results, materialItemPosition: Int) {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            val coAttachmentUrl: String = APIURLS.COAttachments

            val jsObjRequest = object : JsonObjectRequest(
                Method.GET,
                "${coAttachmentUrl}${aidForAttachment}')",
                null,
                Response.Listener { response ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE

                    // Only responses that carry a status code are handled
                    var isSuccess = false
                    // The check is a text search on the whole response; a response without
                    // "StatusCode" closes the overlay and shows no dialog.
                    isSuccess = response?.toString()?.contains("StatusCode") ?: false

                    if (isSuccess) {
                        val responseFromServer: String = response.toString()
                        val statusCode: Any? = JSONObject(responseFromServer).get("StatusCode")

                        if (statusCode != null) {
                            // JSONObject.get returns a number for a numeric value, so only numeric
                            // 200 or 201 match; a quoted "200" falls to the else branch.
                            when (statusCode) {
                                200, 201 -> {
                                    val responseData = Gson().fromJson(responseFromServer, POAttachmentsModel.Base::class.java)
                                    // If any level of result.d.results is null, no dialog opens at
                                    // all.
                                    responseData?.result?.d?.results?.let {
                                        showCODetailsDialog(items, materialItemPosition, it)
                                    }
                                }
                                else -> {
                                    // Any other status still opens the dialog, with an empty
                                    // attachment list.
                                    showCODetailsDialog(items, materialItemPosition, ArrayList())
                                }
                            }
                        }
                    }
                },
                Response.ErrorListener {
                    // On a network error only the overlay is hidden; no dialog is shown.
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                }
            ) {
                override fun getHeaders(): Map<String, String>? {
                    return HashMap()
                }
            }

            // Single attempt: 100000 ms (100 s) timeout, 0 retries, so the 1.0 backoff multiplier
            // never applies.
            jsObjRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(jsObjRequest)

        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    private fun onPODetailsCancelClick(rlCancelBtDialog: RelativeLayout, dialog: Dialog) {
        ConstantFunctions.applyClickEffect(rlCancelBtDialog)
        dialog.dismiss()
        detailsClick = false
    }

}
