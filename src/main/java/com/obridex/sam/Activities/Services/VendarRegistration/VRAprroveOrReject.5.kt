package com.obridex.sam.Activities.Services.VendarRegistration

import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec

/**
 * Screen for approving or rejecting a vendor registration section by section. Section ids arrive
 * as the strings "1" to "6", and each section has its own info icon for rejection comments.
 */
class VRAprroveOrReject : BaseActivityForDrawer() {

    /**
     * Shows the confirmation dialog asking whether to reject the section.
     * Yes opens the rejection reason dialog; No and close just dismiss the dialog.
     */
    fun dialogAlert(selectedItem: String, companyId: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Prefs.getBooleanPref(getSharedPreferences(), Prefs.themDark)
        dialog.setContentView(R.layout.custom_alert_dialog)
        val rlNo = dialog.findViewById(R.id.rl_no) as RelativeLayout
        val rlYes = dialog.findViewById(R.id.rl_yes) as RelativeLayout
        val rlClose = dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout
        val text_desc = dialog.findViewById(R.id.text_desc) as TextView
        text_desc.text = resources.getString(R.string.vr_reject_alert)

        /**
         * Close the dialog on Yes click and ask for the rejection reason.
         */
        rlYes.setOnClickListener {
            dialog.dismiss()
            // The confirmation is dismissed before the reason form opens, so only one dialog is on
            // screen at a time. selectedItem and companyId pass through unchanged to the reject
            // call.
            reasonOfRejectionDialog(selectedItem, companyId)
        }
        rlNo.setOnClickListener {
            dialog.dismiss()
        }
        rlClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        // Opening the dialog does not block. The listeners above do the work later, when a button
        // is tapped.
        if (!dialog.isShowing) dialog.show()
    }

    /**
     * Shows the success dialog after an approval. The OK and close buttons
     * dismiss the dialog and close this screen.
     */
    private fun successAlert() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Prefs.getBooleanPref(getSharedPreferences(), Prefs.themDark)
        dialog.setContentView(R.layout.custom_alert_dialog)
        val rlNo = dialog.findViewById(R.id.rl_no) as RelativeLayout
        val rlYes = dialog.findViewById(R.id.rl_yes) as RelativeLayout
        val rlClose = dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout
        val text_desc = dialog.findViewById(R.id.text_desc) as TextView
        text_desc.text = resources.getString(R.string.approved_successfully)

        // The success dialog only needs an acknowledgment, so the No button is hidden and OK and
        // close do the same thing.
        rlNo.visibility = View.GONE
        rlYes.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        rlClose.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        // Back and outside taps cannot dismiss this dialog. The screen therefore closes only
        // through OK or close, and both call finish().
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        if (!dialog.isShowing) dialog.show()
    }

    /**
     * Rejection form dialog. Collects the rejection reason and calls the reject API.
     * The dialog title is chosen by the rejected section id.
     */
    private fun reasonOfRejectionDialog(selectedItem: String, companyId: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Prefs.getBooleanPref(getSharedPreferences(), Prefs.themDark)
        dialog.setContentView(R.layout.custom_dialog_taking_commnets_vr)

        val tvTitle = dialog.findViewById(R.id.tv_title_text) as TextView
        val etComments = dialog.findViewById(R.id.et_description) as EditText
        val rlSubmit = dialog.findViewById(R.id.rl_submit) as RelativeLayout
        val rlClose = dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout

        // There is no else branch. Any id outside "1" to "6" keeps whatever title the layout
        // defines, and submitting still sends that id as it is.
        when (selectedItem) {
            "1" -> {
                tvTitle.text = resources.getString(R.string.com_types)
            }

            "2" -> {
                tvTitle.text = resources.getString(R.string.pro_cat)
            }

            "3" -> {
                tvTitle.text = resources.getString(R.string.gi_ad)
            }

            "4" -> {
                tvTitle.text = resources.getString(R.string.cpi)
            }

            "5" -> {
                tvTitle.text = resources.getString(R.string.finance_details)
            }

            "6" -> {
                tvTitle.text = resources.getString(R.string.da)
            }
        }


        rlSubmit.setOnClickListener {
            // The dialog is dismissed first. The EditText keeps its text after dismissal, so
            // reading it afterwards still works.
            dialog.dismiss()
            val comments: String = etComments.text.toString()
            // An empty field sends "", the same as the else branch would. Only a length of zero is
            // checked, so whitespace-only text is sent untrimmed as the comment.
            if (comments.length == 0) {
                // Both branches pass false. Only the comment argument differs.
                callingApprovalOrRejectApi(selectedItem, companyId, false, "")
            } else {
                callingApprovalOrRejectApi(selectedItem, companyId, false, comments)
            }
        }
        rlClose.setOnClickListener {
            dialog.dismiss()
        }
        // Back or an outside tap closes the form without calling the API, which leaves the section
        // unrejected.
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }

    /**
     * Shows the rejection comments for the organization types section in a balloon
     * when its info icon is tapped.
     */
    private fun showRejectionDetails1(rejectionComments: String) {
        // The cast throws if the current layout has no such view or the view is not an ImageView.
        // This method must run after the content view is set.
        val myBtn = findViewById(R.id.reject_info_org_types) as ImageView
        // setOnClickListener replaces any earlier listener, so a repeat call with new comments
        // changes what the next tap shows. Each tap builds a fresh balloon.
        myBtn.setOnClickListener { v ->
            val balloon = Balloon.Builder(applicationContext)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setHeight(BalloonSizeSpec.WRAP)
                .setTextSize(18F)
                .setCornerRadius(8f)
                .setAlpha(0.9f)
                .setPadding(5)
                .setText(rejectionComments)
                .setTextColor(ContextCompat.getColor(applicationContext, R.color.dark_white))
                .setTextIsHtml(true)
                .setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.home_red_2))
                .setBalloonAnimation(BalloonAnimation.FADE)
                .build()
            // setTextIsHtml(true) renders the comments as HTML, so markup in them is interpreted
            // rather than shown literally. Arrow position 0.5f centers the arrow under the icon.
            balloon.showAlignBottom(myBtn)
        }
    }

    /**
     * Shows the rejection comments for the product categories section in a balloon
     * when its info icon is tapped.
     */
    private fun showRejectionDetails2(rejectionComments: String) {
        // Same balloon setup as showRejectionDetails1. Only the anchor icon differs.
        val myBtn = findViewById(R.id.iv_reject_info_pro_cat) as ImageView
        myBtn.setOnClickListener { v ->
            val balloon = Balloon.Builder(applicationContext)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setHeight(BalloonSizeSpec.WRAP)
                .setTextSize(18F)
                .setCornerRadius(8f)
                .setAlpha(0.9f)
                .setPadding(5)
                .setText(rejectionComments)
                .setTextColor(ContextCompat.getColor(applicationContext, R.color.dark_white))
                .setTextIsHtml(true)
                .setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.home_red_2))
                .setBalloonAnimation(BalloonAnimation.FADE)
                .build()
            balloon.showAlignBottom(myBtn)
        }
    }

    /**
     * Shows the rejection comments for the general information section in a balloon
     * when its info icon is tapped.
     */
    private fun showRejectionDetails3(rejectionComments: String) {
        // Same balloon setup as showRejectionDetails1, anchored to the general information icon.
        val myBtn = findViewById(R.id.reject_info_gi) as ImageView
        myBtn.setOnClickListener { v ->
            val balloon = Balloon.Builder(applicationContext)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setHeight(BalloonSizeSpec.WRAP)
                .setTextSize(18F)
                .setCornerRadius(8f)
                .setAlpha(0.9f)
                .setPadding(5)
                .setText(rejectionComments)
                .setTextColor(ContextCompat.getColor(applicationContext, R.color.dark_white))
                .setTextIsHtml(true)
                .setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.home_red_2))
                .setBalloonAnimation(BalloonAnimation.FADE)
                .build()
            balloon.showAlignBottom(myBtn)
        }
    }

    /**
     * Shows the rejection comments for the address details section in a balloon
     * when its info icon is tapped.
     */
    private fun showRejectionDetails4(rejectionComments: String) {
        // Same balloon setup as showRejectionDetails1, anchored to the address details icon.
        val myBtn = findViewById(R.id.iv_reject_info_com_address_details) as ImageView
        myBtn.setOnClickListener { v ->
            val balloon = Balloon.Builder(applicationContext)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setHeight(BalloonSizeSpec.WRAP)
                .setTextSize(18F)
                .setCornerRadius(8f)
                .setAlpha(0.9f)
                .setPadding(5)
                .setText(rejectionComments)
                .setTextColor(ContextCompat.getColor(applicationContext, R.color.dark_white))
                .setTextIsHtml(true)
                .setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.home_red_2))
                .setBalloonAnimation(BalloonAnimation.FADE)
                .build()
            balloon.showAlignBottom(myBtn)
        }
    }

    /**
     * Shows the rejection comments for the contact person section in a balloon
     * when its info icon is tapped.
     */
    private fun showRejectionDetails5(rejectionComments: String) {
        // Same balloon setup as showRejectionDetails1, anchored to the contact person icon.
        val myBtn = findViewById(R.id.iv_reject_info_cp_info) as ImageView
        myBtn.setOnClickListener { v ->
            val balloon = Balloon.Builder(applicationContext)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setHeight(BalloonSizeSpec.WRAP)
                .setTextSize(18F)
                .setCornerRadius(8f)
                .setAlpha(0.9f)
                .setPadding(5)
                .setText(rejectionComments)
                .setTextColor(ContextCompat.getColor(applicationContext, R.color.dark_white))
                .setTextIsHtml(true)
                .setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.home_red_2))
                .setBalloonAnimation(BalloonAnimation.FADE)
                .build()
            balloon.showAlignBottom(myBtn)
        }
    }

    /**
     * Shows the rejection comments for the financial details section in a balloon
     * when its info icon is tapped.
     */
    private fun showRejectionDetails6(rejectionComments: String) {
        // Same balloon setup as showRejectionDetails1, anchored to the financial details icon.
        val myBtn = findViewById(R.id.iv_reject_info_fd) as ImageView
        myBtn.setOnClickListener { v ->
            val balloon = Balloon.Builder(applicationContext)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setHeight(BalloonSizeSpec.WRAP)
                .setTextSize(18F)
                .setCornerRadius(8f)
                .setAlpha(0.9f)
                .setPadding(5)
                .setText(rejectionComments)
                .setTextColor(ContextCompat.getColor(applicationContext, R.color.dark_white))
                .setTextIsHtml(true)
                .setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.home_red_2))
                .setBalloonAnimation(BalloonAnimation.FADE)
                .build()
            balloon.showAlignBottom(myBtn)
        }
    }

    /**
     * Shows the rejection comments for the document attachment section in a balloon
     * when its info icon is tapped.
     */
    private fun showRejectionDetails7(rejectionComments: String) {
        // Same balloon setup as showRejectionDetails1, anchored to the document attachment icon.
        val myBtn = findViewById(R.id.iv_reject_info_doc_attach) as ImageView
        myBtn.setOnClickListener { v ->
            val balloon = Balloon.Builder(applicationContext)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setHeight(BalloonSizeSpec.WRAP)
                .setTextSize(18F)
                .setCornerRadius(8f)
                .setAlpha(0.9f)
                .setPadding(5)
                .setText(rejectionComments)
                .setTextColor(ContextCompat.getColor(applicationContext, R.color.dark_white))
                .setTextIsHtml(true)
                .setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.home_red_2))
                .setBalloonAnimation(BalloonAnimation.FADE)
                .build()
            balloon.showAlignBottom(myBtn)
        }
    }
}
