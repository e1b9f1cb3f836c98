/*
 * Keeps a vendor approval screen in step with a Firebase value. On each delivery it reads six step
 * statuses and compares them with the model kept from the previous delivery. Only the cards whose
 * status changed to "approved" or "rejected" are restyled, and the activity's matching approval
 * flag is set. The activity supplies the views, the colour context, the firstTimeLoad gate and the
 * six flags, while the Ref box carries the last model between callbacks. A delivery that arrives
 * while firstTimeLoad is false restyles nothing. Every delivery ends by storing its model as the
 * new baseline.
 */
package com.obridex.sam.Activities.Services.VendarRegistration

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.obridex.sam.Models.Services.VRDataModel.RealTimeDataModel
import com.obridex.sam.R

import kotlin.jvm.internal.Ref

/**
 * outer is read for views, applicationContext, firstTimeLoad and the step flags, and it is written
 * back through those flags and firstTimeLoad. previousData is a mutable box that outlives each
 * callback. Because the caller passes it in, the caller holds the same box, so it can seed the
 * baseline or read the latest model.
 */
class RealTimeStepChangeListener(
    private val outer: VRAprroveOrReject,
    private val previousData: Ref.ObjectRef<RealTimeDataModel.VendorApprovalSteps?>
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // Both drawables are rebuilt on every delivery, green for approved cards and red for
        // rejected ones. GradientDrawable takes the stroke width and corner radius in pixels, so
        // the 1 px border and the 20 px corners look different on screens of different density.
        val card_Info_drawable = GradientDrawable()
        card_Info_drawable.setShape(GradientDrawable.RECTANGLE)
        card_Info_drawable.setColor(ContextCompat.getColor(outer.applicationContext, R.color.home_green_50))
        card_Info_drawable.setStroke(1, ContextCompat.getColor(outer.applicationContext, R.color.home_green))
        card_Info_drawable.setCornerRadius(20f)
        // Same shape, stroke width and radius as the green drawable, with red fill and border
        // colours.
        val card_reject_drawable = GradientDrawable()
        card_reject_drawable.setShape(GradientDrawable.RECTANGLE)
        card_reject_drawable.setColor(ContextCompat.getColor(outer.applicationContext, R.color.home_red_2_70))
        card_reject_drawable.setStroke(1, ContextCompat.getColor(outer.applicationContext, R.color.home_red_2_40))
        card_reject_drawable.setCornerRadius(20f)
        // Firebase's getValue returns null when the snapshot holds no data. In that case no card
        // is touched, but the null is still stored as the baseline at the end. The next non-null
        // delivery then treats every non-null status as changed.
        val realTimeDataModel: RealTimeDataModel.VendorApprovalSteps? = snapshot.getValue(RealTimeDataModel.VendorApprovalSteps::class.java)
        // The !! throws a NullPointerException if the activity has not given firstTimeLoad a value
        // before the first delivery.
        if (outer.firstTimeLoad!!) {
            // Create a map to keep track of field changes
            if (realTimeDataModel != null) {
                // Keys are added in step order 1 to 6 and LinkedHashMap keeps that order, so cards
                // are always restyled from the lowest changed step upward.
                val fieldChanges: MutableMap<String, String> = LinkedHashMap()

                // Compare the new data with the previous data
                if (realTimeDataModel.step1Status != previousData.element?.step1Status) {
                    // If the new status is null but the old one was not, the value stored here is
                    // the text "null". That matches neither branch below, so the card and flag
                    // stay as they were.
                    fieldChanges["step1Status"] = realTimeDataModel.step1Status.toString()
                }
                if (realTimeDataModel.step2Status != previousData.element?.step2Status) {
                    fieldChanges["step2Status"] = realTimeDataModel.step2Status.toString()
                }
                if (realTimeDataModel.step3Status != previousData.element?.step3Status) {
                    fieldChanges["step3Status"] = realTimeDataModel.step3Status.toString()
                }
                if (realTimeDataModel.step4Status != previousData.element?.step4Status) {
                    fieldChanges["step4Status"] = realTimeDataModel.step4Status.toString()
                }
                // Each key written here must equal its label in the when below exactly. A key with
                // no matching label would be skipped without any error.
                if (realTimeDataModel.step5Status != previousData.element?.step5Status) {
                    fieldChanges["step5Status"] = realTimeDataModel.step5Status.toString()
                }
                if (realTimeDataModel.step6Status != previousData.element?.step6Status) {
                    fieldChanges["step6Status"] = realTimeDataModel.step6Status.toString()
                }
                // Iterate over each key-value pair in the fieldChanges map
                for ((key, value) in fieldChanges) {
                    // Update the step's card to match its new status
                    when (key) {
                        "step1Status" -> if (value == "approved") {

                            //approved
                            outer.flag_isApprovedStep1 = true
                            // On approval all three info icons are hidden, the approve icon
                            // included.
                            outer.findViewById<ImageView>(R.id.reject_info_org_types).visibility = View.GONE
                            outer.findViewById<ImageView>(R.id.approve_info_org_types).visibility = View.GONE
                            outer.findViewById<ImageView>(R.id.review_info_org_types).visibility = View.GONE

                            // The swipe row is hidden in both the approved and the rejected branch
                            // of every step.
                            outer.findViewById<LinearLayout>(R.id.ll_swipe_org_type).visibility = View.GONE
                            // The card colour is set first, and then the green drawable is
                            // assigned as the card's background at the end of this branch.
                            outer.findViewById<CardView>(R.id.cv_org_types).setCardBackgroundColor(ContextCompat.getColor(outer.applicationContext, R.color.home_green_va))
                            outer.findViewById<TextView>(R.id.tv_org_type).setTextColor(ContextCompat.getColor(outer.applicationContext, R.color.home_green))


                            outer.findViewById<ImageView>(R.id.show_org_types).setColorFilter(ContextCompat.getColor(outer.applicationContext, R.color.home_green))
                            // Only this branch and step 2's rejected branch set cardElevation. All
                            // the other branches leave the elevation as it was.
                            outer.findViewById<CardView>(R.id.cv_org_types).cardElevation = 10f
                            outer.findViewById<CardView>(R.id.cv_org_types).background = card_Info_drawable


                        } else if (value == "rejected") {
                            // Statuses other than "approved" and "rejected", such as a review
                            // state, fall through both branches and leave the flag and the card
                            // unchanged.
                            outer.flag_isApprovedStep1 = false
                            // Only the reject icon is shown. The approve and review icons are
                            // hidden.
                            outer.findViewById<ImageView>(R.id.reject_info_org_types).visibility = View.VISIBLE
                            outer.findViewById<ImageView>(R.id.approve_info_org_types).visibility = View.GONE
                            outer.findViewById<ImageView>(R.id.review_info_org_types).visibility = View.GONE


                            outer.findViewById<LinearLayout>(R.id.ll_swipe_org_type).visibility = View.GONE
                            // The card colour, title text and show-icon tint all switch to the
                            // same red.
                            outer.findViewById<CardView>(R.id.cv_org_types).setCardBackgroundColor(ContextCompat.getColor(outer.applicationContext, R.color.home_red_2))
                            outer.findViewById<TextView>(R.id.tv_org_type).setTextColor(ContextCompat.getColor(outer.applicationContext, R.color.home_red_2))


                            outer.findViewById<ImageView>(R.id.show_org_types).setColorFilter(ContextCompat.getColor(outer.applicationContext, R.color.home_red_2))
                            // Unlike the step 2 rejected branch, this one sets no elevation.
                            outer.findViewById<CardView>(R.id.cv_org_types).background = card_reject_drawable
                        }
                        "step2Status" -> if (value == "approved") {
                            //approved
                            outer.flag_isApprovedStep2 = true
                            // Step 2 repeats step 1's approved styling on the pro_cat views, but
                            // it does not set elevation.
                            outer.findViewById<ImageView>(R.id.iv_reject_info_pro_cat).visibility = View.GONE
                            outer.findViewById<ImageView>(R.id.iv_approve_info_pro_cat).visibility = View.GONE
                            outer.findViewById<ImageView>(R.id.iv_review_info_pro_cat).visibility = View.GONE


                            outer.findViewById<LinearLayout>(R.id.ll_swipe_pc).visibility = View.GONE
                            outer.findViewById<CardView>(R.id.cv_pro_cat).setCardBackgroundColor(ContextCompat.getColor(outer.applicationContext, R.color.home_green_va))
                            outer.findViewById<TextView>(R.id.tv_pro_cat).setTextColor(ContextCompat.getColor(outer.applicationContext, R.color.home_green))

                            outer.findViewById<ImageView>(R.id.show_pro_cat).setColorFilter(ContextCompat.getColor(outer.applicationContext, R.color.home_green))
                            outer.findViewById<CardView>(R.id.cv_pro_cat).background = card_Info_drawable


                        } else if (value == "rejected") {
                            // Step 2 sets its flag to false on rejection, as step 1 does.
                            outer.flag_isApprovedStep2 = false
                            // Same rejected styling as step 1, applied to the pro_cat views.
                            outer.findViewById<ImageView>(R.id.iv_reject_info_pro_cat).visibility = View.VISIBLE
                            outer.findViewById<ImageView>(R.id.iv_approve_info_pro_cat).visibility = View.GONE
                            outer.findViewById<ImageView>(R.id.iv_review_info_pro_cat).visibility = View.GONE


                            outer.findViewById<LinearLayout>(R.id.ll_swipe_pc).visibility = View.GONE
                            outer.findViewById<CardView>(R.id.cv_pro_cat).setCardBackgroundColor(ContextCompat.getColor(outer.applicationContext, R.color.home_red_2))
                            outer.findViewById<TextView>(R.id.tv_pro_cat).setTextColor(ContextCompat.getColor(outer.applicationContext, R.color.home_red_2))


                            outer.findViewById<ImageView>(R.id.show_pro_cat).setColorFilter(ContextCompat.getColor(outer.applicationContext, R.color.home_red_2))
                            // This is the second of the two branches that raise elevation, here on
                            // a rejected card.
                            outer.findViewById<CardView>(R.id.cv_pro_cat).cardElevation = 10f
                            outer.findViewById<CardView>(R.id.cv_pro_cat).background = card_reject_drawable
                        }
                        "step3Status" -> if (value == "approved") {
                            //approved
                            outer.flag_isApprovedStep3 = true
                            // Step 3 applies the approved pattern to the gi views, with no
                            // elevation change.
                            outer.findViewById<ImageView>(R.id.reject_info_gi).visibility = View.GONE
                            outer.findViewById<ImageView>(R.id.approve_info_gi).visibility = View.GONE
                            outer.findViewById<ImageView>(R.id.review_info_gi).visibility = View.GONE

                            outer.findViewById<LinearLayout>(R.id.ll_swipe_gi).visibility = View.GONE
                            outer.findViewById<CardView>(R.id.cv_gi).setCardBackgroundColor(ContextCompat.getColor(outer.applicationContext, R.color.home_green_va))
                            outer.findViewById<TextView>(R.id.tv_gi).setTextColor(ContextCompat.getColor(outer.applicationContext, R.color.home_green))


                            outer.findViewById<ImageView>(R.id.show_gi).setColorFilter(ContextCompat.getColor(outer.applicationContext, R.color.home_green))
                            outer.findViewById<CardView>(R.id.cv_gi).background = card_Info_drawable


                        } else if (value == "rejected") {
                            // As with step 2, step 3's flag becomes false on rejection.
                            outer.flag_isApprovedStep3 = false
                            // Rejected styling for the gi views, matching steps 1 and 2.
                            outer.findViewById<ImageView>(R.id.reject_info_gi).visibility = View.VISIBLE
                            outer.findViewById<ImageView>(R.id.approve_info_gi).visibility = View.GONE
                            outer.findViewById<ImageView>(R.id.review_info_gi).visibility = View.GONE


                            outer.findViewById<LinearLayout>(R.id.ll_swipe_gi).visibility = View.GONE
                            outer.findViewById<CardView>(R.id.cv_gi).setCardBackgroundColor(ContextCompat.getColor(outer.applicationContext, R.color.home_red_2))
                            outer.findViewById<TextView>(R.id.tv_gi).setTextColor(ContextCompat.getColor(outer.applicationContext, R.color.home_red_2))


                            outer.findViewById<ImageView>(R.id.show_gi).setColorFilter(ContextCompat.getColor(outer.applicationContext, R.color.home_red_2))
                            outer.findViewById<CardView>(R.id.cv_gi).background = card_reject_drawable
                        }
                        "step4Status" -> if (value == "approved") {
                            //approved
                            outer.flag_isApprovedStep4 = true
                            // Step 4 applies the approved pattern to the cp_info views.
                            outer.findViewById<ImageView>(R.id.iv_reject_info_cp_info).visibility = View.GONE
                            outer.findViewById<ImageView>(R.id.iv_approve_info_cp_info).visibility = View.GONE
                            outer.findViewById<ImageView>(R.id.iv_review_info_cp_info).visibility = View.GONE


                            outer.findViewById<LinearLayout>(R.id.ll_swipe_cpi).visibility = View.GONE
                            outer.findViewById<CardView>(R.id.cv_cp_info).setCardBackgroundColor(ContextCompat.getColor(outer.applicationContext, R.color.home_green_va))
                            outer.findViewById<TextView>(R.id.tv_cp_info).setTextColor(ContextCompat.getColor(outer.applicationContext, R.color.home_green))

                            outer.findViewById<ImageView>(R.id.show_cp_info).setColorFilter(ContextCompat.getColor(outer.applicationContext, R.color.home_green))
                            outer.findViewById<CardView>(R.id.cv_cp_info).background = card_Info_drawable


                        } else if (value == "rejected") {
                            // Step 4's flag is also false on rejection.
                            outer.flag_isApprovedStep4 = false
                            // Rejected styling for the cp_info views.
                            outer.findViewById<ImageView>(R.id.iv_reject_info_cp_info).visibility = View.VISIBLE
                            outer.findViewById<ImageView>(R.id.iv_approve_info_cp_info).visibility = View.GONE
                            outer.findViewById<ImageView>(R.id.iv_review_info_cp_info).visibility = View.GONE


                            outer.findViewById<LinearLayout>(R.id.ll_swipe_cpi).visibility = View.GONE
                            outer.findViewById<CardView>(R.id.cv_cp_info).setCardBackgroundColor(ContextCompat.getColor(outer.applicationContext, R.color.home_red_2))
                            outer.findViewById<TextView>(R.id.tv_cp_info).setTextColor(ContextCompat.getColor(outer.applicationContext, R.color.home_red_2))


                            outer.findViewById<ImageView>(R.id.show_cp_info).setColorFilter(ContextCompat.getColor(outer.applicationContext, R.color.home_red_2))
                            outer.findViewById<CardView>(R.id.cv_cp_info).background = card_reject_drawable
                        }
                        "step5Status" -> if (value == "approved") {
                            //approved
                            outer.flag_isApprovedStep5 = true
                            // Step 5's approved branch has no setCardBackgroundColor call on
                            // cv_fd. Only the icons, swipe row, text colour, icon tint and
                            // background drawable change.
                            outer.findViewById<ImageView>(R.id.iv_reject_info_fd).visibility = View.GONE
                            outer.findViewById<ImageView>(R.id.iv_approve_info_fd).visibility = View.GONE
                            outer.findViewById<ImageView>(R.id.iv_review_info_fd).visibility = View.GONE


                            outer.findViewById<LinearLayout>(R.id.ll_swipe_fd).visibility = View.GONE

                            outer.findViewById<TextView>(R.id.tv_fd).setTextColor(ContextCompat.getColor(outer.applicationContext, R.color.home_green))

                            outer.findViewById<ImageView>(R.id.show_fd).setColorFilter(ContextCompat.getColor(outer.applicationContext, R.color.home_green))
                            outer.findViewById<CardView>(R.id.cv_fd).background = card_Info_drawable


                        } else if (value == "rejected") {
                            // Step 5's flag is false on rejection.
                            outer.flag_isApprovedStep5 = false
                            // As in the approved branch, cv_fd gets no card colour here, only the
                            // red text, tint and drawable.
                            outer.findViewById<ImageView>(R.id.iv_reject_info_fd).visibility = View.VISIBLE
                            outer.findViewById<ImageView>(R.id.iv_approve_info_fd).visibility = View.GONE
                            outer.findViewById<ImageView>(R.id.iv_review_info_fd).visibility = View.GONE


                            outer.findViewById<LinearLayout>(R.id.ll_swipe_fd).visibility = View.GONE

                            outer.findViewById<TextView>(R.id.tv_fd).setTextColor(ContextCompat.getColor(outer.applicationContext, R.color.home_red_2))


                            outer.findViewById<ImageView>(R.id.show_fd).setColorFilter(ContextCompat.getColor(outer.applicationContext, R.color.home_red_2))
                            outer.findViewById<CardView>(R.id.cv_fd).background = card_reject_drawable
                        }
                        "step6Status" -> if (value == "approved") {
                            // Here the flag is set before the icons are hidden. Like step 5, the
                            // doc_attach card gets no setCardBackgroundColor call in either
                            // branch.
                            outer.flag_isApprovedStep6 = true
                            //approved
                            outer.findViewById<ImageView>(R.id.iv_reject_info_doc_attach).visibility = View.GONE
                            outer.findViewById<ImageView>(R.id.iv_approve_info_doc_attach).visibility = View.GONE
                            outer.findViewById<ImageView>(R.id.iv_review_info_doc_attach).visibility = View.GONE


                            outer.findViewById<LinearLayout>(R.id.ll_swipe_doc_att).visibility = View.GONE
                            outer.findViewById<TextView>(R.id.tv_doc_attach).setTextColor(ContextCompat.getColor(outer.applicationContext, R.color.home_green))


                            outer.findViewById<ImageView>(R.id.show_doc_attach).setColorFilter(ContextCompat.getColor(outer.applicationContext, R.color.home_green))
                            outer.findViewById<CardView>(R.id.cv_doc_attach).background = card_Info_drawable


                        } else if (value == "rejected") {
                            // Step 6's flag is false on rejection.
                            outer.flag_isApprovedStep6 = false
                            // Rejected styling for the doc_attach views, with no card colour or
                            // elevation change.
                            outer.findViewById<ImageView>(R.id.iv_reject_info_doc_attach).visibility = View.VISIBLE
                            outer.findViewById<ImageView>(R.id.iv_approve_info_doc_attach).visibility = View.GONE
                            outer.findViewById<ImageView>(R.id.iv_review_info_doc_attach).visibility = View.GONE


                            outer.findViewById<LinearLayout>(R.id.ll_swipe_doc_att).visibility = View.GONE

                            outer.findViewById<TextView>(R.id.tv_doc_attach).setTextColor(ContextCompat.getColor(outer.applicationContext, R.color.home_red_2))


                            outer.findViewById<ImageView>(R.id.show_doc_attach).setColorFilter(ContextCompat.getColor(outer.applicationContext, R.color.home_red_2))
                            // This is the last step handled. Any other key in fieldChanges matches
                            // no label and is ignored.
                            outer.findViewById<CardView>(R.id.cv_doc_attach).background = card_reject_drawable
                        }


                    }
                }
            }
        } else {
            // A delivery that arrives while the gate is false restyles nothing and flips the gate
            // to true, and its model is still stored below as the baseline. For example, if that
            // delivery has step1 "approved" and the next one still has "approved", step 1 never
            // enters fieldChanges. Its card is then not restyled by this listener.
            outer.firstTimeLoad = true
        }


        // Update the previous data with the new data
        previousData.element = realTimeDataModel
    }

    /**
     * Database errors are ignored. Nothing is shown or logged, and previousData keeps its last
     * model.
     */
    override fun onCancelled(error: DatabaseError) {}
}
