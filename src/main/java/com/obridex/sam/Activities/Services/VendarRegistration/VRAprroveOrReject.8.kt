package com.obridex.sam.Activities.Services.VendarRegistration

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.VRDataModel.VRUserPermissionModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import kotlin.Result
import org.json.JSONObject

/**
 * Screen for approving or rejecting a vendor registration step by step. Each step has a card with
 * reject, approve and review icons and a swipe row.
 */
class VRAprroveOrReject : BaseActivityForDrawer() {
    /**
     * These flags are set from the GetPermissions list. A flag left false means its section is
     * locked.
     */
    private var is1Enable = false
    private var is2Enable = false
    private var is3Enable = false
    private var is4Enable = false
    private var is5Enable = false
    private var is6Enable = false
    private var is7Enable = false
    /**
     * Approval state for each step, stored as text. "1" counts as approved for the submit button.
     * "0" shows the reject icon when the permission result is missing.
     */
    private var isApprovedStep1 = ""
    private var isApprovedStep2 = ""
    private var isApprovedStep3 = ""
    private var isApprovedStep4 = ""
    private var isApprovedStep5 = ""
    private var isApprovedStep6 = ""
        /**
         * Fetches the current user's permitted steps. It then locks the sections not permitted and
         * decides whether the submit button becomes active.
         */
        private fun getPermissions() {
        // This try/catch covers only building and queuing the request. Both listeners run later,
        // when Volley delivers the result, so they are outside it.
        try{
            // The spinner and dimmed overlay stay up until one of the two listeners runs.
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            val url = APIURLS.VendorRegistration + "GetPermissions"

            val responseListener = Response.Listener<JSONObject?> { response ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    // The response is checked by searching its text, not its structure. A body
                    // without "StatusCode" anywhere does nothing beyond hiding the spinner.
                    if (response?.toString() != null && response.toString().contains("StatusCode")) {
                        val jsonObject = JSONObject(response.toString())
                        // Only a body containing "Timestamp" is treated as a normal API reply.
                        // Anything else shows the session-expired dialog.
                        if (jsonObject.toString().contains("Timestamp")) {
                            // Indexing a JSONObject calls get(), which throws JSONException if
                            // "ErrorMessage" is absent. So every response that reaches here must
                            // carry that key.
                            val msg = jsonObject["ErrorMessage"]
                            // JSONObject parses a bare 200 as an Integer, so this equality holds
                            // only for a numeric status. A status sent as the string "200" does
                            // not match and goes to the error branches.
                            if (jsonObject["StatusCode"] == 200) {
                                val responseModel = Gson().fromJson(
                                    response.toString(),
                                    VRUserPermissionModel.Base::class.java
                                )
                                // permissions holds a comma-separated list of step ids.
                                val permissions = responseModel?.result?.permissions

                                // User and role are only updated when userId is present, so a
                                // result without userId keeps the previous values.
                                responseModel?.result?.let { result ->
                                    result.userId?.let { userId ->
                                        mUserId = userId.toString()
                                        // If roleName or roleId is null, toString() stores the
                                        // text "null" rather than an empty value.
                                        mRoleName = result.roleName.toString()
                                        mRoleId = result.roleId.toString()
                                    }
                                }
                                // With no result, every section is locked as read-only. Approve
                                // and review icons and swipe rows are hidden and touches are
                                // removed. Only the reject icon may show, for each step whose flag
                                // is "0".
                                if (responseModel?.result == null) {
                                    if (isApprovedStep1 == "0") {
                                        findViewById<ImageView>(R.id.reject_info_org_types).visibility =
                                            View.VISIBLE
                                    } else {
                                        findViewById<ImageView>(R.id.reject_info_org_types).visibility =
                                            View.GONE
                                    }

                                    findViewById<ImageView>(R.id.approve_info_org_types).visibility =
                                        View.GONE
                                    findViewById<ImageView>(R.id.review_info_org_types).visibility =
                                        View.GONE

                                    findViewById<LinearLayout>(R.id.ll_swipe_org_type).visibility =
                                        View.GONE
                                    // Clearing the touch listener stops the card from reacting to
                                    // swipes or taps.
                                    findViewById<CardView>(R.id.cv_org_types).setOnTouchListener(
                                        null
                                    )

                                    if (isApprovedStep2 == "0") {
                                        findViewById<ImageView>(R.id.iv_reject_info_pro_cat).visibility =
                                            View.VISIBLE
                                    } else {
                                        findViewById<ImageView>(R.id.iv_reject_info_pro_cat).visibility =
                                            View.GONE
                                    }

                                    findViewById<ImageView>(R.id.iv_approve_info_pro_cat).visibility =
                                        View.GONE
                                    findViewById<ImageView>(R.id.iv_review_info_pro_cat).visibility =
                                        View.GONE

                                    findViewById<LinearLayout>(R.id.ll_swipe_pc).visibility =
                                        View.GONE
                                    findViewById<CardView>(R.id.cv_pro_cat).setOnTouchListener(null)

                                    if (isApprovedStep3 == "0") {
                                        findViewById<ImageView>(R.id.reject_info_gi).visibility =
                                            View.VISIBLE
                                    } else {
                                        findViewById<ImageView>(R.id.reject_info_gi).visibility =
                                            View.GONE
                                    }
                                    findViewById<ImageView>(R.id.approve_info_gi).visibility =
                                        View.GONE
                                    findViewById<ImageView>(R.id.review_info_gi).visibility =
                                        View.GONE

                                    findViewById<LinearLayout>(R.id.ll_swipe_gi).visibility =
                                        View.GONE

                                    findViewById<CardView>(R.id.cv_gi).setOnTouchListener(null)

                                    if (isApprovedStep4 == "0") {
                                        findViewById<ImageView>(R.id.iv_reject_info_cp_info).visibility =
                                            View.VISIBLE
                                    } else {
                                        findViewById<ImageView>(R.id.iv_reject_info_cp_info).visibility =
                                            View.GONE
                                    }

                                    findViewById<ImageView>(R.id.iv_approve_info_cp_info).visibility =
                                        View.GONE
                                    findViewById<ImageView>(R.id.iv_review_info_cp_info).visibility =
                                        View.GONE


                                    findViewById<LinearLayout>(R.id.ll_swipe_cpi).visibility =
                                        View.GONE

                                    findViewById<CardView>(R.id.cv_cp_info).setOnTouchListener(null)

                                    if (isApprovedStep5 == "0") {
                                        findViewById<ImageView>(R.id.iv_reject_info_fd).visibility =
                                            View.VISIBLE

                                    } else {
                                        findViewById<ImageView>(R.id.iv_reject_info_fd).visibility =
                                            View.GONE

                                    }
                                    findViewById<ImageView>(R.id.iv_approve_info_fd).visibility =
                                        View.GONE
                                    findViewById<ImageView>(R.id.iv_review_info_fd).visibility =
                                        View.GONE
                                    findViewById<LinearLayout>(R.id.ll_swipe_fd).visibility =
                                        View.GONE
                                    findViewById<CardView>(R.id.cv_fd).setOnTouchListener(null)

                                    if (isApprovedStep6 == "0") {
                                        findViewById<ImageView>(R.id.iv_reject_info_doc_attach).visibility =
                                            View.VISIBLE
                                    } else {
                                        findViewById<ImageView>(R.id.iv_reject_info_doc_attach).visibility =
                                            View.GONE
                                    }

                                    findViewById<ImageView>(R.id.iv_approve_info_doc_attach).visibility =
                                        View.GONE
                                    findViewById<ImageView>(R.id.iv_review_info_doc_attach).visibility =
                                        View.GONE

                                    findViewById<LinearLayout>(R.id.ll_swipe_doc_att).visibility =
                                        View.GONE

                                    findViewById<CardView>(R.id.cv_doc_attach).setOnTouchListener(
                                        null
                                    )

                                } else if(permissions!= null){

                                    // An empty permission string skips everything in this block.
                                    // Every section and the submit button stay in whatever state
                                    // they were already in.
                                    if (permissions!!.isNotEmpty()) {

                                        // All flags are cleared before parsing, so a repeated call
                                        // does not keep sections enabled by an earlier response.
                                        is1Enable = false
                                        is2Enable = false
                                        is3Enable = false
                                        is4Enable = false
                                        is5Enable = false
                                        is6Enable = false
                                        is7Enable = false

                                        // Example: "1,3,6" splits into ["1","3","6"].
                                        val permittedItems = permissions.split(",").toTypedArray()
                                        // This conversion runs before any section is locked. A bad
                                        // entry throws here, so none of the sections below get
                                        // hidden.
                                        val permittedItemsInt = convertToIntArray(permittedItems)

                                        // Entries are compared as exact strings. An id outside
                                        // 1..6 sets no section flag, but it still counts in
                                        // permittedItemsInt. Since approved steps only go up to 6,
                                        // such an id keeps the submit button hidden.
                                        for (permissionId in permittedItems) {
                                            if (permissionId == "1") {
                                                is1Enable = true
                                                if (isApprovedStep1 == "1") {

                                                }
                                            } else if (permissionId == "2") {
                                                is2Enable = true
                                                if (isApprovedStep1 == "2") {

                                                }
                                            } else if (permissionId == "3") {
                                                is3Enable = true
                                                if (isApprovedStep3 == "3") {

                                                }
                                            } else if (permissionId == "4") {
                                                is5Enable = true
                                                if (isApprovedStep4 == "4") {

                                                }

                                            }  else if (permissionId == "5") {
                                                is6Enable = true
                                                if (isApprovedStep5 == "5") {

                                                }
                                            }  else if (permissionId == "6") {
                                                is7Enable = true
                                                if (isApprovedStep6 == "6") {

                                                }
                                            }
                                        }

                                        // Each section whose flag is still false gets locked: its
                                        // reject, approve and review icons and its swipe row are
                                        // hidden, and its card's touch listener is removed.
                                        // Sections whose flag is true are left as they are.
                                        if (!is1Enable) {

                                            findViewById<ImageView>(R.id.reject_info_org_types).visibility =
                                                View.GONE

                                            findViewById<ImageView>(R.id.approve_info_org_types).visibility =
                                                View.GONE
                                            findViewById<ImageView>(R.id.review_info_org_types).visibility =
                                                View.GONE

                                            findViewById<LinearLayout>(R.id.ll_swipe_org_type).visibility =
                                                View.GONE
                                            findViewById<CardView>(R.id.cv_org_types).setOnTouchListener(
                                                null
                                            )

                                        }
                                        if (!is2Enable) {

                                            findViewById<ImageView>(R.id.iv_reject_info_pro_cat).visibility =
                                                View.GONE

                                            findViewById<ImageView>(R.id.iv_approve_info_pro_cat).visibility =
                                                View.GONE
                                            findViewById<ImageView>(R.id.iv_review_info_pro_cat).visibility =
                                                View.GONE

                                            findViewById<LinearLayout>(R.id.ll_swipe_pc).visibility =
                                                View.GONE
                                            findViewById<CardView>(R.id.cv_pro_cat).setOnTouchListener(
                                                null
                                            )

                                        }
                                        if (!is3Enable) {

                                            findViewById<ImageView>(R.id.reject_info_gi).visibility =
                                                View.GONE
                                            findViewById<ImageView>(R.id.approve_info_gi).visibility =
                                                View.GONE
                                            findViewById<ImageView>(R.id.review_info_gi).visibility =
                                                View.GONE

                                            findViewById<LinearLayout>(R.id.ll_swipe_gi).visibility =
                                                View.GONE


                                            findViewById<CardView>(R.id.cv_gi).setOnTouchListener(
                                                null
                                            )

                                        }
                                        if (!is4Enable) {

                                            findViewById<ImageView>(R.id.iv_reject_info_com_address_details).visibility =
                                                View.GONE
                                            findViewById<ImageView>(R.id.iv_approve_info_com_address_details).visibility =
                                                View.GONE
                                            findViewById<ImageView>(R.id.iv_review_info_com_address_details).visibility =
                                                View.GONE
                                            findViewById<LinearLayout>(R.id.ll_swipe_add_details).visibility =
                                                View.GONE
                                            findViewById<CardView>(R.id.cv_com_address_details).setOnTouchListener(
                                                null
                                            )

                                        }
                                        if (!is5Enable) {

                                            findViewById<ImageView>(R.id.iv_reject_info_cp_info).visibility =
                                                View.GONE

                                            findViewById<ImageView>(R.id.iv_approve_info_cp_info).visibility =
                                                View.GONE
                                            findViewById<ImageView>(R.id.iv_review_info_cp_info).visibility =
                                                View.GONE

                                            findViewById<LinearLayout>(R.id.ll_swipe_cpi).visibility =
                                                View.GONE
                                            findViewById<CardView>(R.id.cv_cp_info).setOnTouchListener(
                                                null
                                            )

                                        }
                                        if (!is6Enable) {

                                            findViewById<ImageView>(R.id.iv_reject_info_fd).visibility =
                                                View.GONE

                                            findViewById<ImageView>(R.id.iv_approve_info_fd).visibility =
                                                View.GONE
                                            findViewById<ImageView>(R.id.iv_review_info_fd).visibility =
                                                View.GONE

                                            findViewById<LinearLayout>(R.id.ll_swipe_fd).visibility =
                                                View.GONE
                                            findViewById<CardView>(R.id.cv_fd).setOnTouchListener(
                                                null
                                            )

                                        }
                                        if (!is7Enable) {

                                            findViewById<ImageView>(R.id.iv_reject_info_doc_attach).visibility =
                                                View.GONE

                                            findViewById<ImageView>(R.id.iv_approve_info_doc_attach).visibility =
                                                View.GONE
                                            findViewById<ImageView>(R.id.iv_review_info_doc_attach).visibility =
                                                View.GONE

                                            findViewById<LinearLayout>(R.id.ll_swipe_doc_att).visibility =
                                                View.GONE
                                            findViewById<CardView>(R.id.cv_doc_attach).setOnTouchListener(
                                                null
                                            )

                                        }

                                        // Each step whose state is "1" is added by its number, 1
                                        // to 6, for comparison with the permitted ids.
                                        val enabledItems = mutableListOf<Int>() // List to store enabled items

                                        // Logic to determine which items should be enabled
                                        if (isApprovedStep1 == "1" ) {
                                            enabledItems.add(1)
                                        }
                                        if (isApprovedStep2 == "1") {
                                            enabledItems.add(2)
                                        }
                                        if (isApprovedStep3 == "1") {
                                            enabledItems.add(3)
                                        }
                                        if (isApprovedStep4 == "1") {
                                            enabledItems.add(4)
                                        }
                                        if (isApprovedStep5 == "1") {
                                            enabledItems.add(5)
                                        }
                                        if (isApprovedStep6 == "1") {
                                            enabledItems.add(6)
                                        }
                                        val enabledItemsInt = enabledItems.toIntArray()

                                        // Example: permissions "1,3" with steps 1 and 3 both "1"
                                        // shows the active button. If step 3 is "0", the button is
                                        // set to GONE.
                                        val isVisible = isButtonVisible(permittedItemsInt, enabledItemsInt)

                                        // A green tint plus clickable marks the button as ready to
                                        // submit.
                                        if (isVisible) {
                                            // Show the button
                                            findViewById<RelativeLayout>(R.id.rl_submit_button).backgroundTintList =
                                                ContextCompat.getColorStateList(
                                                    this,
                                                    R.color.home_green
                                                )

                                            findViewById<RelativeLayout>(R.id.rl_submit_button).isClickable =
                                                true
                                        } else {
                                            // Hide the button
                                            findViewById<RelativeLayout>(R.id.rl_submit_button).visibility =
                                                View.GONE
                                        }

                                    }

                                }


                            } else if (Result.Companion == null) {
                                ConstantFunctions.showLoginErrorDialog(
                                    msg.toString(),
                                    this@VRAprroveOrReject
                                )
                            } else {
                                // A non-200 status is parsed as ErrorModel. A message containing
                                // "No Records Found" is dropped without a dialog, and a missing
                                // message shows the session-expired dialog.
                                val responseModel =
                                    Gson().fromJson(
                                        response.toString(),
                                        ErrorModel.Base::class.java
                                    )
                                val errormsg = responseModel?.result?.error?.message?.value
                                if (errormsg != null) {
                                    if (!errormsg.contains("No Records Found")){
                                        ConstantFunctions.showLoginErrorDialog(errormsg, this)
                                    }

                                } else {
                                    ConstantFunctions.showLoginErrorDialog(
                                        "Session has been expired please login again",
                                        this
                                    )

                                }

                            }
                        } else {
                            ConstantFunctions.showLoginErrorDialog(
                                "Session has been expired please login again",
                                this
                            )
                        }

                    }
            }

            // A network or parse error from Volley only logs and hides the spinner. The user sees
            // no dialog.
            val errorListener = Response.ErrorListener { error ->
                Log.d("TAG", "the string response is $error")
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
            }

            // An anonymous subclass is used only to add request headers. The null body fits a GET.
            val stringRequest = object : JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                responseListener,
                errorListener
            ) {
                // The token is read from preferences when Volley builds the headers, not when the
                // request object is created.
                override fun getHeaders(): MutableMap<String, String> {
                    val headers = HashMap<String, String>()
                    headers["Authorization"] =
                        "Bearer " + Prefs.getStringPref(sharedPreferences, Prefs.accessToken)
                    return headers
                }
            }

            // 100000 ms is a 100 second timeout. Zero retries means a timed-out or failed GET is
            // not re-sent. The 1.0 backoff multiplier only applies between retries.
            stringRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            AppSingleton.getInstance(this)?.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each entry must be a plain integer. String.toInt() does not trim, so "1, 3" fails on " 3"
     * and a trailing comma fails on "". Both throw NumberFormatException. Example: ["3","1","5"]
     * becomes [3, 1, 5].
     */
    fun convertToIntArray(stringArray: Array<String>): IntArray {
        return stringArray.map { it.toInt() }.toIntArray()
    }

    // True only when every permitted step is also among the approved steps.
    fun isButtonVisible(permittedItems: IntArray, enabledItems: IntArray): Boolean {
        // Example: permitted [1, 3] with approved [1, 2, 3] gives true. Permitted [1, 4] with
        // approved [1] gives false. An empty permitted array gives true.
        for (permissionId in permittedItems) {
            if (!enabledItems.contains(permissionId)) {
                return false
            }
        }
        return true
    }


    /**
     * Loads the profile picture stored in preferences as Base64 text into the header avatar.
     */
    private fun profilePic () {

        val imageString: String? = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        // Base64.decode throws IllegalArgumentException when the stored text is not valid Base64.
        val decodedString: ByteArray = Base64.decode(imageString, Base64.DEFAULT)
        // BitmapFactory.decodeByteArray returns null for bytes that are not a decodable image.
        // That leaves the view with no bitmap.
        val decodedByte: Bitmap? = BitmapFactory.decodeByteArray(decodedString, 0,
            decodedString.size
        )

        if (imageString != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            // An empty stored string falls back to the default person drawable instead of a
            // decoded bitmap.
            if (imageString == "") {
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)

            } else {
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            }

        } else {
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)

        }


    }

    /**
     * Requests the logo documents for one TRN. The spinner and overlay are shown here, and this
     * method never hides them again.
     */
    private fun getLogoDocument(TrnNumber:String){
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            val url = APIURLS.VendorRegistration + "GetLogoDocuments"
            // Response handling is delegated, with this activity passed in as the context.
            val responseListener = Response.Listener<JSONObject?> { response ->
                logoDocumentResponse(this, response)
            }
            val errorListener = Response.ErrorListener { error ->
                logoDocumentError(this, error)
            }
            val stringRequest = object : JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                responseListener,
                errorListener
            ) {
                override fun getHeaders(): MutableMap<String, String> {
                    val headers = HashMap<String, String>()
                    headers["Authorization"] =
                        "Bearer " + Prefs.getStringPref(sharedPreferences, Prefs.accessToken)
                    // The TRN travels in a "TrnNumber" request header, not in the URL, because
                    // this GET has no body.
                    headers["TrnNumber"] = TrnNumber
                    return headers
                }
            }

            stringRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            AppSingleton.getInstance(this)?.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * These are filled from the GetPermissions result only when it carries a userId.
     */
    private var mUserId = ""
    private var mRoleName = ""
    private var mRoleId = ""




}
