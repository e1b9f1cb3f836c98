package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Adapters.SingleAdapters.InboxAdapter.InboxAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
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

class InboxSingleScreen : BaseActivityForDrawer() {


    /**
     * This collects time-off rows across page requests and is handed out as the deferred result.
     */
    private var responseDataArray: ArrayList<InboxModelSingle.Base> = ArrayList()




    // Toggles the selection of all VR items and refreshes the selected-count bar
    private fun onVrFilterClick(llVr: LinearLayout, ivSelectedVr:ImageView,ivVr:ImageView,context: InboxSingleScreen,view:View){
        ConstantFunctions.applyClickEffect(llVr)
        // The visible checkmark is the toggle state. If it is shown, the VR rows are cleared;
        // otherwise they are all selected.
        if (ivSelectedVr.visibility == View.VISIBLE) {
            ivSelectedVr.visibility = View.GONE
            ivVr.visibility = View.VISIBLE
            for(i in 0 until mDataList.size){
                // Only rows of type "VR" change. Rows of other types keep their selection.
                if(mDataList[i].type == "VR"){
                    mDataList[i].isSelected = false
                    adapter?.notifyDataSetChanged()
                }
            }


        } else {
            ivSelectedVr.visibility = View.VISIBLE
            ivVr.visibility = View.GONE
            for(i in 0 until mDataList.size){
                if(mDataList[i].type == "VR"){
                    mDataList[i].isSelected = true
                    adapter?.notifyDataSetChanged()

                }
            }

        }

        // The count covers every row, not just VR rows, so selections of other types keep the bar
        // visible.
        val selectedCount = mDataList.count { it.isSelected }
        if (selectedCount > 0)
        {
            findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_selected_item_count).text =
                "Total $selectedCount Selected"
            findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility = View.VISIBLE
        }
        else
        {
            findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility = View.GONE
        }

        // This runs after the flags and the bar are updated, so it sees the final selection.
        makeTopSelectedData()
    }

    private fun selectAllButtonClick(filteredDataList: ArrayList<InboxModelSingle.Base>) {
        findViewById<LinearLayout>(R.id.rl_select_all).setOnClickListener {
            ConstantFunctions.applyClickEffect(findViewById<LinearLayout>(R.id.rl_select_all))
            // The checkmark visibility decides the direction: shown means deselect all, hidden
            // means select all.
            if (findViewById<ImageView>(R.id.iv_selected_select_all).visibility == View.VISIBLE) {
                findViewById<ImageView>(R.id.iv_selected_select_all).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_select_all).visibility = View.VISIBLE
                if(mDataList.isNotEmpty()){
                    var selectedCount = 0
                    // The bar is set on each pass of this loop, but the recount after the if/else
                    // decides what finally stays on screen.
                    for(i in 0 until mDataList.size){
                        mDataList[i].isSelected = false
                        if (mDataList[i].isSelected) {
                            selectedCount++
                        }
                        if (selectedCount == 0)
                        {
                            findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility = View.GONE
                        }
                        else
                        {
                            findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_selected_item_count).text =
                                "Total $selectedCount Selected"
                            findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility = View.VISIBLE
                        }

                        adapter?.notifyDataSetChanged()
                    }

                }
            } else {
                findViewById<ImageView>(R.id.iv_selected_select_all).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_select_all).visibility = View.GONE
                if(mDataList.isNotEmpty()){
                    var selectedCount = 0
                    for(i in 0 until mDataList.size){
                        mDataList[i].isSelected = true
                        if (mDataList[i].isSelected) {
                            selectedCount++
                        }
                        if (selectedCount == 0)
                        {
                            findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility = View.GONE
                        }
                        else
                        {
                            findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_selected_item_count).text =
                                "Total $selectedCount Selected"
                            findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility = View.VISIBLE
                        }

                        adapter?.notifyDataSetChanged()
                    }

                }
            }
            // This recount over the whole list is the final word on the bar. Example: with 5 rows
            // selected it reads "Total 5 Selected", and with 0 the bar and approve/reject panel
            // are hidden.
            val selectedCount = mDataList.count { it.isSelected }
            if (selectedCount > 0)
            {
                findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_selected_item_count).text =
                    "Total $selectedCount Selected"
                findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility = View.VISIBLE
            }
            else
            {
                findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility = View.GONE
            }

        }

    }


    private var adapter: InboxAdapter? = null
    private var mDataList: ArrayList<InboxModelSingle.Base> = ArrayList()




      internal fun gettingPendingTimeOff(pageNumber:String): Deferred<List<InboxModelSingle.Base>>
       {
           val deferred = CompletableDeferred<List<InboxModelSingle.Base>>()
        try {
            // getTImeOffByIDURL
            val url = APIURLS.GetTimeOffById
            val stringRequest: JsonObjectRequest =
            object :
                JsonObjectRequest(Method.POST, url, null, Response.Listener { response ->

                        findViewById<LinearLayout> (R.id.ll_data_not_found).visibility = View.GONE
                        val jsonObject: JSONObject? = response
                        // Parse the JSON response
                        if (jsonObject != null) {
                            // JSONObject.get throws when the key is absent, so the raw text is
                            // checked first. A reply without StatusCode is ignored.
                            if(jsonObject.toString().contains("StatusCode")){
                                // StatusCode is compared as an Int. A string "200" or "401"
                                // matches neither branch.
                                when (JSONObject(response.toString()).get("StatusCode")) {
                                    200 -> {
                                        val responseData = Gson().fromJson(jsonObject.toString(), GetTimeOffByIdModel.Base::class.java)

                                        if (responseData?.result != null) {
                                            if (responseData.result.isNotEmpty()) {
                                                for (i in responseData.result.indices) {
                                                    // Only records whose workflow has at least one
                                                    // result become rows. The date is taken from the
                                                    // first workflow result.
                                                    if (responseData.result[i]?.workFlow?.d?.results?.isNotEmpty() == true)
                                                    {

                                                        val workflowType = "TO"
                                                        val type = "HR"
                                                        val title = "Human Resource Leave Requests"
                                                        val typeTV = "Time Off"
                                                        val selected = false
                                                        val date =
                                                            responseData.result[i]?.workFlow?.d?.results?.get(0)?.createdDateTime


                                                        // If createdDateTime is null, the row keeps a null
                                                        // date instead of a formatted one.
                                                        var finalDate = date
                                                        if(date!=null)
                                                        {
                                                            finalDate = ConstantFunctions.parseDateToddMMyyyyMMHHTO(date)
                                                        }
                                                        val myAnniversary = ""
                                                        val data = InboxModelSingle.Base(
                                                            workflowType, type, title, typeTV, selected, finalDate, myAnniversary,
                                                            responseData.result[i],
                                                            GetPunchInAndOutRequestsModel.Result(),
                                                            GetPunchInAndOutRequestsModel.Result(),
                                                            ContractsPendingApprovalsModel.Results(),
                                                            POPendingApprovalsModel.Results(),
                                                            PRPendingApprovalsModel.Results(),
                                                            VRCompaniesModel.Results()
                                                        )

                                                        // responseDataArray is never cleared here, so each
                                                        // page call appends to the same list.
                                                        responseDataArray.add(data)
                                                    }
                                                }
                                            }
                                            // Only a 200 reply with a non-null result completes
                                            // the deferred. It resolves with the whole accumulated
                                            // list, so rows from earlier page calls are included.
                                            deferred.complete(responseDataArray) // Resolve
                                        }
                                    }


                                    401 -> {
                                        ConstantFunctions.Log("Th response from GetTimeOffById $jsonObject")
                                        // The extras are read before intent is replaced, because
                                        // the new Intent would not carry them.
                                        val fragmentName = intent.getStringExtra("fragment")
                                        val fragmentName3 = intent.getStringExtra("fragment")
                                        val fromNF = intent.getBooleanExtra("fromNF", false)
                                        val title = intent.getStringExtra("title")
                                        val message = intent.getStringExtra("message")

                                        intent = Intent(this@InboxSingleScreen, LoginScreen::class.java)
                                        intent.putExtra("fragment", fragmentName)
                                        intent.putExtra("fromNF", fromNF)
                                        intent.putExtra("title", title)
                                        intent.putExtra("message", message)
                                        // The same "fragment" extra is forwarded under both
                                        // "fragment" and "type".
                                        intent.putExtra("type", fragmentName3)

                                        intent.clearStack()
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
                }, Response.ErrorListener {
                    // On a network error only the spinner and its background are hidden. The list
                    // is left as it was.
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE

                })
            {
                // The request is built with a null body, so this override supplies the actual JSON
                // payload. PageNumber is sent as the string the caller passed.
                override fun getBody(): ByteArray {
                    val params = JSONObject()
                    try {
                        params.put("UserId", mUserId)
                        params.put("PageNumber", pageNumber)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return params.toString().toByteArray()
                }

                override fun getHeaders(): MutableMap<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    headers["X-AppApiKey"] = xAPI.toString()
                    headers["Token"] = sfToken.toString()
                    headers[ConstantValues.Email] = mEmail
                    return headers
                }
            }
            // This is 400 s for a single attempt. With 0 retries, the 1f backoff multiplier never
            // applies.
            val socketTimeout = 400000
            val policy: RetryPolicy =
                DefaultRetryPolicy(socketTimeout, 0, 1f)

            // Setting timeout to request
            stringRequest.retryPolicy = policy

            // Adding the request to request queue
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
   return deferred

    }

    // AC - Atti nd Correction ALl functions
   internal fun gettingPendingAC(): Deferred<List<InboxModelSingle.Base>>
    {
        val deferred = CompletableDeferred<List<InboxModelSingle.Base>>()
        val currentDate =
            ConstantFunctions.convertToDDMMMYYYY(
                ConstantFunctions.currentDate()
            )

        // The attendance correction query covers the 90 days before today. The start date is
        // passed ahead of the end date.
        val previous90Date =
            ConstantFunctions.convertToDDMMMYYYY(
                ConstantFunctions.back90DaysDateFromCurrentDay()
            )

        // AC - Attandance Correction
        val Url: String = APIURLS.GetAttandanceCorrectionPending
        // The response listener receives the deferred, so the handler decides when and with what
        // the caller is resolved.
        val jsonObjectPendingUPUC: JsonObjectRequest =
            PendingAcJsonRequest(
                previous90Date, currentDate, this,
                Url,
                Response.Listener<JSONObject> { response -> onPendingAcResponse(this, deferred, response) },
                Response.ErrorListener { error -> onPendingAcError(this, error) })
        // This is 100 s for a single attempt with no retries.
        val socketTimeout = 100000
        val policy: RetryPolicy =
            DefaultRetryPolicy(socketTimeout, 0, 1f)

        // Setting timeout to request
        jsonObjectPendingUPUC.retryPolicy = policy
        // Adding the request to request queue
        AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(jsonObjectPendingUPUC)
        return deferred

    }

}
