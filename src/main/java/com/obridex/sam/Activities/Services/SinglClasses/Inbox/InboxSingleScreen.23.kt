package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Adapters.SingleAdapters.InboxAdapter.InboxAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.InboxDataViewModel
import com.obridex.sam.Models.Services.SingleScreens.InboxModelSingle
import com.obridex.sam.Models.Services.VRDataModel.VRUserPermissionModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import java.util.ArrayList
import org.json.JSONObject

class InboxSingleScreen : BaseActivityForDrawer() {

    private var mDataList = ArrayList<InboxModelSingle.Base>();
    private var adapter: InboxAdapter? = null;

    private var responseDataArray = ArrayList<InboxModelSingle.Base>();
    private var title = "";
    private var toExternalCode = "";

    // Handles the response of a vendor approve/reject request
    private fun vendorApproveRejectAllResponse(approveRejectType: String, id: String, paramObject: JSONObject?) {
        // The loader is hidden before any check, so it disappears even for a null or unrecognised
        // response.
        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
        // Both checks search the whole JSON text, so a key or value anywhere in the payload
        // containing these words also passes.
        if(paramObject != null && paramObject.toString().contains("StatusCode"))
        {
            val jsonObjectNew = JSONObject(paramObject.toString())
            if(jsonObjectNew.toString().contains("Timestamp"))
            {
                // Throws when the response carries no ErrorMessage
                jsonObjectNew.get("ErrorMessage")
                // Matches only when StatusCode was parsed as an integer; a string "200" falls
                // through to the error branch.
                if(jsonObjectNew.get("StatusCode") == 200)
                {
                    if(approveRejectType == "R")
                        Toast.makeText(applicationContext, "Vendor has been Rejected", Toast.LENGTH_SHORT).show()
                    if(approveRejectType == "A")
                        Toast.makeText(applicationContext, "Vendor has been Approved successfully", Toast.LENGTH_SHORT).show()
                    for(item in mDataList)
                    {
                        if(id == item.resultsVR?.registration?.id){
                            // Removing from mDataList while iterating it is only allowed because
                            // of the break below; a further iteration would throw
                            // ConcurrentModificationException. Only the first item whose
                            // registration id matches is removed.
                            mDataList.remove(item)
                            InboxDataViewModel.getInstance().dataList = mDataList
                            adapter?.notifyDataSetChanged()
                            // The search text is cleared so the list is no longer filtered after
                            // the removal.
                            findViewById<AppCompatEditText>(R.id.et_search_name).setText("")
                            break
                        }
                    }
                }
                else
                {
                    val errorModel: ErrorModel.Base? = Gson().fromJson(paramObject.toString(), ErrorModel.Base::class.java)
                    val mainError = errorModel?.result?.error?.message?.value
                    if(mainError != null){
                        // "No Records Found" is not shown to the user; any other message opens the
                        // error dialog.
                        if (!mainError.contains("No Records Found"))
                            ConstantFunctions.showLoginErrorDialog(mainError, this)
                    }
                }
            }
        }
    }

    // Handles a failed vendor approve/reject request
    private fun vendorApproveRejectAllError(error: VolleyError?) {
        // On failure only the loader is hidden; the list stays as it was.
        Log.d("TAG", "the string response is $error")
        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
    }

    // Errors while loading the vendor companies are ignored
    private fun gettingVendorCompaniesError(error: VolleyError?) {
    }

    private fun getVRPermissions() {
        try {
            val url = APIURLS.VendorRegistration + "GetPermissions"
            val postRequest = object : JsonObjectRequest(Method.GET, url, null,
                Response.Listener<JSONObject> { response ->
                    if(response != null && response.toString().contains("StatusCode")){
                        val jsonObjectNew = JSONObject(response.toString())
                        if(jsonObjectNew.toString().contains("Timestamp") && jsonObjectNew.get("StatusCode") == 200)
                        {
                            val gson = Gson()
                            val mainVar: VRUserPermissionModel.Base? = gson.fromJson(response.toString(), VRUserPermissionModel.Base::class.java)
                            if(mainVar?.result?.permissions != null)
                            {
                                // The vendor role is set in memory and in preferences only when
                                // permissions are present. A missing or failed response leaves
                                // earlier values untouched.
                                ConstantValues.isVendorRols = true
                                Prefs.StoreBooleanPref(sharedPreferences, Prefs.isVendorRols, true)
                                // roleId may be null here even though permissions were returned.
                                ConstantValues.vrRoleId = mainVar?.result?.roleId
                            }
                        }
                    }
                },
                Response.ErrorListener { error ->
                    Log.d("TAG", "the string response is $error")
                }
            ) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): MutableMap<String, String> {
                    val headers = HashMap<String, String>()
                    headers["Content-Type"] = ConstantValues.Api_Content_Type
                    headers["apiversion"] = ConstantValues.APIVERSION
                    return headers
                }
            }
            // 100000 ms timeout with 0 retries, so a slow GetPermissions call is sent only once.
            postRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(this)?.addToRequestQueue(postRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun searchCancelClick(){
        findViewById<ImageView>(R.id.iv_cancel_show).setOnClickListener {
            findViewById<ImageView>(R.id.iv_password_hid_show).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_cancel_show).visibility = View.GONE
            findViewById<AppCompatEditText>(R.id.et_search_name).setText("")
            title = ""
            toExternalCode = ""
            val mListingDataList = InboxDataViewModel.getInstance().dataList
            // With nothing cached, the first argument is false. Otherwise the cached list is shown
            // at once and the call is made with true.
            if(mListingDataList.isNullOrEmpty())
            {
                callingAPIs(false, false, "", false, false, ArrayList())
            }
            else
            {
                settingAdapter(mListingDataList)
                responseDataArray.clear()
                responseDataArray.clear()
                callingAPIs(true, false, "", false, false, ArrayList())
            }
        }
    }

    fun Intent.clearStack() {
        // The started activity becomes the root of a new task and the activities already in that
        // task are cleared.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
}
