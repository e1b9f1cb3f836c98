package com.obridex.sam.Activities.Services.VendarRegistration

import android.graphics.drawable.GradientDrawable
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.github.ybq.android.spinkit.SpinKitView
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.R
import kotlin.Result
import org.json.JSONObject

/**
 * Activity where each of six registration steps can be approved or rejected. Each outcome is
 * reflected in that step's card colours and icons, and stored as the step's status in Firebase.
 */
class VRAprroveOrReject : BaseActivityForDrawer() {

    /**
     * This starts as an empty string and is used as a path segment in every Firebase status write.
     * It needs a value before any response is handled.
     */
    private var mUID = ""

    /**
     * There is one flag per registration step, from 1 to 6. All six must be true for the submit
     * button to be enabled.
     */
    private var flag_isApprovedStep1 : Boolean = false
    private var flag_isApprovedStep2 : Boolean = false
    private var flag_isApprovedStep3 : Boolean = false
    private var flag_isApprovedStep4 : Boolean = false
    private var flag_isApprovedStep5 : Boolean = false
    private var flag_isApprovedStep6 : Boolean = false

    // Handles the server's answer to an approve or reject request for one registration step:
    // updates that step's views and stores its status in Firebase.
    private fun handleApprovalOrRejectResponse(
        activity: VRAprroveOrReject,
        isApprove: Boolean,
        stepNo: String,
        rejectionsDescription: String,
        response: JSONObject?
    ) {
        // The spinner and the dim overlay are hidden first, for every outcome, including a null or
        // unrecognised response. Without this the screen would stay blocked. All views and flags
        // touched here belong to the activity passed in, not to this.
        activity.findViewById<SpinKitView>(R.id.spin_kit).visibility = GONE
        activity.findViewById<RelativeLayout>(R.id.rl_bg).visibility = GONE


        // A null response, or one whose text lacks "StatusCode", ends here with only the loading
        // views hidden. No dialog is shown and no Firebase write is made. This is a substring test
        // on the whole serialized JSON, so "StatusCode" appearing inside any value also passes it.
        if (response != null && response.toString().contains("StatusCode")) {
            val jsonStr = JSONObject(response.toString())
            // A body that has "StatusCode" but no "Timestamp" is treated as an expired session,
            // whatever its status code.
            if (jsonStr.toString().contains("Timestamp")) {
                // JSONObject's get throws JSONException when a key is absent. Passing the two
                // substring checks does not ensure that both "ErrorMessage" and "StatusCode" exist
                // as keys.
                val message = jsonStr["ErrorMessage"]
                val status = jsonStr["StatusCode"]
                // This compares a boxed value with the Int 200. It matches only when the parser
                // produced an integer 200. A string "200" or a fractional 200.0 goes to the error
                // branch.
                if (status == 200) {

                    if (isApprove) {

                        // stepNo is matched as the strings "1" to "6". Any other value, such as
                        // "7" or " 1", changes no card and writes nothing, but the submit-button
                        // check below still runs.
                        when (stepNo) {
                            "1" -> {
                                              // On approval, all three status icons and the swipe
                                              // row for this step are hidden. The card colour is
                                              // then the only sign of the approved state.
                                              activity.findViewById<ImageView>(R.id.reject_info_org_types).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.approve_info_org_types).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.review_info_org_types).visibility = GONE
                                        activity.findViewById<LinearLayout>(R.id.ll_swipe_org_type).visibility = GONE

                                // The step flags are only ever set to true here. The reject branch
                                // never touches them, so a step approved earlier in this session
                                // keeps its flag even after a later reject response for it.
                                activity.flag_isApprovedStep1 = true
                                activity.findViewById<TextView>(R.id.tv_org_type).setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.home_green))
                                activity.findViewById<ImageView>(R.id.show_org_types).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.home_green))

                                        // A new drawable is built per response, so cards never
                                        // share one instance. Fill home_green_50, a 1px home_green
                                        // stroke and 20px corners mark an approved card. setStroke
                                        // and cornerRadius take pixels, not dp.
                                        val c1b1 = GradientDrawable()
                                        c1b1.shape = GradientDrawable.RECTANGLE
                                        c1b1.setColor(ContextCompat.getColor(activity.applicationContext,R.color.home_green_50))
                                        c1b1.setStroke(1, ContextCompat.getColor(activity.applicationContext,R.color.home_green))
                                        c1b1.cornerRadius = 20f
                                        activity.findViewById<CardView>(R.id.cv_org_types).background = c1b1

                                val database = FirebaseDatabase.getInstance()
                                // Each step has its own status node under the session and company.
                                // For example, with mUID "u1" and companyId "c9" this writes to
                                // MK/VendorSession/u1/Vendors/c9/step1Status. setValue is
                                // asynchronous and its result is not awaited, so the card is
                                // already green even if the write later fails.
                                val myRef = database.getReference("MK/VendorSession/${activity.mUID}/Vendors/${activity.companyId}/step1Status")
                                myRef.setValue("approved")
                            }
                            "2" -> {
                                            activity.findViewById<ImageView>(R.id.iv_reject_info_pro_cat).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.iv_approve_info_pro_cat).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.iv_review_info_pro_cat).visibility = GONE
                                        activity.findViewById<LinearLayout>(R.id.ll_swipe_pc).visibility = GONE

                                activity.flag_isApprovedStep2 = true
                                activity.findViewById<TextView>(R.id.tv_pro_cat).setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.home_green))
                                activity.findViewById<ImageView>(R.id.show_pro_cat).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.home_green))

                                        val c2b2 = GradientDrawable()
                                        c2b2.shape = GradientDrawable.RECTANGLE
                                        c2b2.setColor(ContextCompat.getColor(activity.applicationContext,R.color.home_green_50))
                                        c2b2.setStroke(1, ContextCompat.getColor(activity.applicationContext,R.color.home_green))
                                        c2b2.cornerRadius = 20f
                                        activity.findViewById<CardView>(R.id.cv_pro_cat).background = c2b2

                                val database = FirebaseDatabase.getInstance()
                                val myRef = database.getReference("MK/VendorSession/${activity.mUID}/Vendors/${activity.companyId}/step2Status")
                                myRef.setValue("approved")
                            }
                            "3" -> {
                                          activity.findViewById<ImageView>(R.id.reject_info_gi).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.approve_info_gi).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.review_info_gi).visibility = GONE
                                        activity.findViewById<LinearLayout>(R.id.ll_swipe_gi).visibility = GONE

                                activity.flag_isApprovedStep3 = true
                                activity.findViewById<TextView>(R.id.tv_gi).setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.home_green))
                                activity.findViewById<ImageView>(R.id.show_gi).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.home_green))

                                        val c3b3 = GradientDrawable()
                                        c3b3.shape = GradientDrawable.RECTANGLE
                                        c3b3.setColor(ContextCompat.getColor(activity.applicationContext,R.color.home_green_50))
                                        c3b3.setStroke(1, ContextCompat.getColor(activity.applicationContext,R.color.home_green))
                                        c3b3.cornerRadius = 20f
                                        activity.findViewById<CardView>(R.id.cv_gi).background = c3b3

                                val database = FirebaseDatabase.getInstance()
                                val myRef = database.getReference("MK/VendorSession/${activity.mUID}/Vendors/${activity.companyId}/step3Status")
                                myRef.setValue("approved")
                            }
                            "4" -> {
                                         activity.findViewById<ImageView>(R.id.iv_reject_info_cp_info).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.iv_approve_info_cp_info).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.iv_review_info_cp_info).visibility = GONE
                                        activity.findViewById<LinearLayout>(R.id.ll_swipe_cpi).visibility = GONE

                                activity.flag_isApprovedStep4 = true
                                activity.findViewById<TextView>(R.id.tv_cp_info).setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.home_green))
                                activity.findViewById<ImageView>(R.id.show_cp_info).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.home_green))

                                        val c4b4 = GradientDrawable()
                                        c4b4.shape = GradientDrawable.RECTANGLE
                                        c4b4.setColor(ContextCompat.getColor(activity.applicationContext,R.color.home_green_50))
                                        // This card alone uses a 2px stroke; the other approved
                                        // cards use 1px.
                                        c4b4.setStroke(2, ContextCompat.getColor(activity.applicationContext,R.color.home_green))
                                        c4b4.cornerRadius = 20f
                                        activity.findViewById<CardView>(R.id.cv_cp_info).background = c4b4

                                val database = FirebaseDatabase.getInstance()
                                val myRef = database.getReference("MK/VendorSession/${activity.mUID}/Vendors/${activity.companyId}/step4Status")
                                myRef.setValue("approved")
                            }
                            "5" -> {
                                            activity.findViewById<ImageView>(R.id.iv_reject_info_fd).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.iv_approve_info_fd).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.iv_review_info_fd).visibility = GONE
                                        activity.findViewById<LinearLayout>(R.id.ll_swipe_fd).visibility = GONE
                                activity.flag_isApprovedStep5 = true

                                activity.findViewById<TextView>(R.id.tv_fd).setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.home_green))
                                activity.findViewById<ImageView>(R.id.show_fd).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.home_green))

                                        val c5b5 = GradientDrawable()
                                        c5b5.shape = GradientDrawable.RECTANGLE
                                        c5b5.setColor(ContextCompat.getColor(activity.applicationContext,R.color.home_green_50))
                                        c5b5.setStroke(1, ContextCompat.getColor(activity.applicationContext,R.color.home_green))
                                        c5b5.cornerRadius = 20f
                                        activity.findViewById<CardView>(R.id.cv_fd).background = c5b5

                                val database = FirebaseDatabase.getInstance()
                                val myRef = database.getReference("MK/VendorSession/${activity.mUID}/Vendors/${activity.companyId}/step5Status")
                                myRef.setValue("approved")
                            }
                            "6" -> {
                                        activity.findViewById<ImageView>(R.id.iv_reject_info_doc_attach).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.iv_approve_info_doc_attach).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.iv_review_info_doc_attach).visibility = GONE
                                        activity.findViewById<LinearLayout>(R.id.ll_swipe_doc_att).visibility = GONE

                                activity.flag_isApprovedStep6 = true

                                activity.findViewById<TextView>(R.id.tv_doc_attach).setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.home_green))
                                activity.findViewById<ImageView>(R.id.show_doc_attach).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.home_green))

                                        val c6b6 = GradientDrawable()
                                        c6b6.shape = GradientDrawable.RECTANGLE
                                        c6b6.setColor(ContextCompat.getColor(activity.applicationContext,R.color.home_green_50))
                                        c6b6.setStroke(1, ContextCompat.getColor(activity.applicationContext,R.color.home_green))
                                        c6b6.cornerRadius = 20f
                                        activity.findViewById<CardView>(R.id.cv_doc_attach).background = c6b6

                                val database = FirebaseDatabase.getInstance()
                                val myRef = database.getReference("MK/VendorSession/${activity.mUID}/Vendors/${activity.companyId}/step6Status")
                                myRef.setValue("approved")
                            }
                        }


                        // The submit button becomes green and clickable only once all six steps
                        // have had a 200 approval response on this activity. Any earlier approval
                        // leaves it hidden, tinted home_green_45 and unclickable. Example: steps 1
                        // to 5 approved and step 6 still pending gives the else branch.
                        if (activity.flag_isApprovedStep1 && activity.flag_isApprovedStep2 && activity.flag_isApprovedStep3 && activity.flag_isApprovedStep4 && activity.flag_isApprovedStep5 && activity.flag_isApprovedStep6) {
                            activity.findViewById<RelativeLayout>(R.id.rl_submit_button).backgroundTintList =
                                ContextCompat.getColorStateList(activity, R.color.home_green)
                            activity.findViewById<RelativeLayout>(R.id.rl_submit_button).isClickable = true
                        }
                        else {
                            activity.findViewById<RelativeLayout>(R.id.rl_submit_button).visibility = GONE
                            activity.findViewById<RelativeLayout>(R.id.rl_submit_button).backgroundTintList =
                                ContextCompat.getColorStateList(activity, R.color.home_green_45)
                            activity.findViewById<RelativeLayout>(R.id.rl_submit_button).isClickable = false
                        }

                    }
                    else {
                        // The reject branch runs only after a 200 status. A failed reject request
                        // leaves the card as it was and shows an error dialog instead.
                        when (stepNo) {
                            "1" -> {
                                            // On rejection, the reject icon is shown and the
                                            // approve icon, review icon and swipe row are hidden.
                                            // This leaves the step marked rejected with no swipe
                                            // action left on it.
                                            activity.findViewById<ImageView>(R.id.reject_info_org_types).visibility = VISIBLE
                                        activity.findViewById<ImageView>(R.id.approve_info_org_types).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.review_info_org_types).visibility = GONE
                                        activity.findViewById<LinearLayout>(R.id.ll_swipe_org_type).visibility = GONE

                                activity.findViewById<TextView>(R.id.tv_org_type).setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.home_red_2))
                                activity.findViewById<ImageView>(R.id.show_org_types).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.home_red_2))

                                        // A rejected card gets a home_red_2_70 fill, a 1px
                                        // home_red_2_40 stroke and the same 20px corners as an
                                        // approved card.
                                        val c1r1 = GradientDrawable()
                                        c1r1.shape = GradientDrawable.RECTANGLE
                                        c1r1.setColor(ContextCompat.getColor(activity.applicationContext,R.color.home_red_2_70))
                                        c1r1.setStroke(1, ContextCompat.getColor(activity.applicationContext,R.color.home_red_2_40))
                                        c1r1.cornerRadius = 20f
                                        activity.findViewById<CardView>(R.id.cv_org_types).background = c1r1

                                // The rejection text from the request is passed on as given,
                                // including when it is empty. The Firebase status write follows
                                // it.
                                activity.showRejectionDetails1(rejectionsDescription)
                                val database = FirebaseDatabase.getInstance()
                                val myRef = database.getReference("MK/VendorSession/${activity.mUID}/Vendors/${activity.companyId}/step1Status")
                                // The value "rejected" is written to the same node that receives
                                // "approved", so the latest response for a step overwrites the
                                // earlier one.
                                myRef.setValue("rejected")
                            }
                            "2" -> {
                                          activity.findViewById<ImageView>(R.id.iv_reject_info_pro_cat).visibility = VISIBLE
                                        activity.findViewById<ImageView>(R.id.iv_approve_info_pro_cat).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.iv_review_info_pro_cat).visibility = GONE
                                        activity.findViewById<LinearLayout>(R.id.ll_swipe_pc).visibility = GONE

                                activity.findViewById<TextView>(R.id.tv_pro_cat).setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.home_red_2))
                                activity.findViewById<ImageView>(R.id.show_pro_cat).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.home_red_2))

                                        val c2r2 = GradientDrawable()
                                        c2r2.shape = GradientDrawable.RECTANGLE
                                        c2r2.setColor(ContextCompat.getColor(activity.applicationContext,R.color.home_red_2_70))
                                        c2r2.setStroke(1, ContextCompat.getColor(activity.applicationContext,R.color.home_red_2_40))
                                        c2r2.cornerRadius = 20f
                                        activity.findViewById<CardView>(R.id.cv_pro_cat).background = c2r2

                                activity.showRejectionDetails2(rejectionsDescription)

                                val database = FirebaseDatabase.getInstance()
                                val myRef = database.getReference("MK/VendorSession/${activity.mUID}/Vendors/${activity.companyId}/step2Status")
                                myRef.setValue("rejected")
                            }
                            "3" -> {
                                         activity.findViewById<ImageView>(R.id.reject_info_gi).visibility = VISIBLE
                                        activity.findViewById<ImageView>(R.id.approve_info_gi).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.review_info_gi).visibility = GONE
                                        activity.findViewById<LinearLayout>(R.id.ll_swipe_gi).visibility = GONE

                                activity.findViewById<TextView>(R.id.tv_gi).setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.home_red_2))
                                activity.findViewById<ImageView>(R.id.show_gi).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.home_red_2))

                                        val c3r3 = GradientDrawable()
                                        c3r3.shape = GradientDrawable.RECTANGLE
                                        c3r3.setColor(ContextCompat.getColor(activity.applicationContext,R.color.home_red_2_70))
                                        c3r3.setStroke(1, ContextCompat.getColor(activity.applicationContext,R.color.home_red_2_40))
                                        c3r3.cornerRadius = 20f
                                        activity.findViewById<CardView>(R.id.cv_gi).background = c3r3

                                activity.showRejectionDetails3(rejectionsDescription)

                                val database = FirebaseDatabase.getInstance()
                                val myRef = database.getReference("MK/VendorSession/${activity.mUID}/Vendors/${activity.companyId}/step3Status")
                                myRef.setValue("rejected")
                            }
                            "4" -> {
                                          activity.findViewById<ImageView>(R.id.iv_reject_info_cp_info).visibility = VISIBLE
                                        activity.findViewById<ImageView>(R.id.iv_approve_info_cp_info).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.iv_review_info_cp_info).visibility = GONE
                                        activity.findViewById<LinearLayout>(R.id.ll_swipe_cpi).visibility = GONE

                                activity.findViewById<TextView>(R.id.tv_cp_info).setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.home_red_2))
                                activity.findViewById<ImageView>(R.id.show_cp_info).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.home_red_2))

                                        val c4r4 = GradientDrawable()
                                        c4r4.shape = GradientDrawable.RECTANGLE
                                        c4r4.setColor(ContextCompat.getColor(activity.applicationContext,R.color.home_red_2_70))
                                        c4r4.setStroke(1, ContextCompat.getColor(activity.applicationContext,R.color.home_red_2_40))
                                        c4r4.cornerRadius = 20f
                                        activity.findViewById<CardView>(R.id.cv_cp_info).background = c4r4

                                activity.showRejectionDetails4(rejectionsDescription)

                                val database = FirebaseDatabase.getInstance()
                                val myRef = database.getReference("MK/VendorSession/${activity.mUID}/Vendors/${activity.companyId}/step4Status")
                                myRef.setValue("rejected")
                            }
                            "5" -> {
                                            activity.findViewById<ImageView>(R.id.iv_reject_info_fd).visibility = VISIBLE
                                        activity.findViewById<ImageView>(R.id.iv_approve_info_fd).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.iv_review_info_fd).visibility = GONE
                                        activity.findViewById<LinearLayout>(R.id.ll_swipe_fd).visibility = GONE

                                activity.findViewById<TextView>(R.id.tv_fd).setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.home_red_2))
                                activity.findViewById<ImageView>(R.id.show_fd).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.home_red_2))

                                        val c5r5 = GradientDrawable()
                                        c5r5.shape = GradientDrawable.RECTANGLE
                                        c5r5.setColor(ContextCompat.getColor(activity.applicationContext,R.color.home_red_2_70))
                                        c5r5.setStroke(1, ContextCompat.getColor(activity.applicationContext,R.color.home_red_2_40))
                                        c5r5.cornerRadius = 20f
                                        activity.findViewById<CardView>(R.id.cv_fd).background = c5r5

                                activity.showRejectionDetails5(rejectionsDescription)

                                val database = FirebaseDatabase.getInstance()
                                val myRef = database.getReference("MK/VendorSession/${activity.mUID}/Vendors/${activity.companyId}/step5Status")
                                myRef.setValue("rejected")
                            }
                            "6" -> {
                                         activity.findViewById<ImageView>(R.id.iv_reject_info_doc_attach).visibility = VISIBLE
                                        activity.findViewById<ImageView>(R.id.iv_approve_info_doc_attach).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.iv_review_info_doc_attach).visibility = GONE
                                        activity.findViewById<LinearLayout>(R.id.ll_swipe_doc_att).visibility = GONE

                                activity.findViewById<TextView>(R.id.tv_doc_attach).setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.home_red_2))
                                activity.findViewById<ImageView>(R.id.show_doc_attach).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.home_red_2))

                                        val c6r6 = GradientDrawable()
                                        c6r6.shape = GradientDrawable.RECTANGLE
                                        c6r6.setColor(ContextCompat.getColor(activity.applicationContext,R.color.home_red_2_70))
                                        c6r6.setStroke(1, ContextCompat.getColor(activity.applicationContext,R.color.home_red_2_40))
                                        c6r6.cornerRadius = 20f
                                        activity.findViewById<CardView>(R.id.cv_doc_attach).background = c6r6

                                activity.showRejectionDetails6(rejectionsDescription)

                                val database = FirebaseDatabase.getInstance()
                                val myRef = database.getReference("MK/VendorSession/${activity.mUID}/Vendors/${activity.companyId}/step6Status")
                                myRef.setValue("rejected")
                            }
                        }
                    }
                } else {
                    if (Result == null){
                        ConstantFunctions.showLoginErrorDialog(message.toString(), activity)
                    }else{
                        // On a non-200 response, the error text is read from the nested
                        // result.error.message.value. Any missing level yields null and falls
                        // through to the session-expired dialog.
                        val errorModel = Gson().fromJson(
                            response.toString(), ErrorModel.Base::class.java
                        )
                        val errorValue = errorModel?.result?.error?.message?.value

                        if (errorValue != null) {
                            // A server message containing "No Records Found" is suppressed, so no
                            // dialog appears for it. Any other message is shown as-is.
                            if (!errorValue.contains("No Records Found"))
                                ConstantFunctions.showLoginErrorDialog(
                                errorValue,
                                activity
                            )
                        } else ConstantFunctions.showLoginErrorDialog(
                            "Session has been expired please login again",
                            activity
                        )
                    }

                }
            } else {
                // This dialog shows the same session-expired text used when the error model has no
                // message.
                ConstantFunctions.showLoginErrorDialog(
                    "Session has been expired please login again",
                    activity
                )
            }
        }
    }

}
