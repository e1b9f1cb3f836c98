package com.obridex.sam.Activities.Services.VendarRegistration

import android.os.Handler
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import com.android.volley.DefaultRetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import java.io.File
import java.util.Timer
import org.json.JSONObject

/**
 * Drawer activity holding collapsible detail cards and the approve or reject call for a vendor
 * registration step.
 */
class VRAprroveOrReject : BaseActivityForDrawer() {

    private var isLunchCalled = false
    private var mFile: File? = null

    // Each card collapses through a repeating timer task and expands right away.
    private fun toggleOrgTypes(handler: Handler, view: View?) {
        if (findViewById<Group>(R.id.card_group_org_types).visibility
            == View.VISIBLE
        ) {
            val autoTransition = AutoTransition()

            // The transition has to start before any visibility change on this card, or the change
            // is not animated.
            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_org_types), autoTransition
            )
            val timer = Timer()
            // First run after 100 ms, then every 100 ms until the timer is cancelled. The task
            // gets the handler and its own timer, so hiding the group is left to the task rather
            // than done here.
            timer.schedule(OrgTypesSwipeTask(handler, this, timer), 100, 100)
            // The arrow flips at once, even though the group is hidden later by the task.
            findViewById<ImageView>(R.id.show_org_types)
                .setImageResource(R.drawable.ic_arrow)
        } else {
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_org_types), autoTransition
            )
            // Showing the group after the transition has started lets the expansion animate.
            findViewById<Group>(R.id.card_group_org_types).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.show_org_types)
                .setImageResource(R.drawable.ic_arrow_d)
        }
    }

    /**
     * Same collapse and expand pattern as toggleOrgTypes, for the product category card.
     */
    private fun toggleProCat(handler: Handler, view: View?) {
        if (findViewById<Group>(R.id.card_group_pro_cat).visibility
            == View.VISIBLE
        ) {
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_pro_cat), autoTransition
            )
            val timer = Timer()
            timer.schedule(ProCatSwipeTask(handler, this, timer), 100, 100)
            findViewById<ImageView>(R.id.show_pro_cat)
                .setImageResource(R.drawable.ic_arrow)
        } else {
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_pro_cat), autoTransition
            )
            findViewById<Group>(R.id.card_group_pro_cat).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.show_pro_cat)
                .setImageResource(R.drawable.ic_arrow_d)
        }
    }

    private fun toggleGi(handler: Handler, view: View?) {
        if (findViewById<Group>(R.id.card_group_gi).visibility
            == View.VISIBLE
        ) {
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_gi), autoTransition
            )
            val timer = Timer()
            timer.schedule(GiSwipeTask(handler, this, timer), 100, 100)
            findViewById<ImageView>(R.id.show_gi)
                .setImageResource(R.drawable.ic_arrow)
        } else {
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_gi), autoTransition
            )
            findViewById<Group>(R.id.card_group_gi).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.show_gi)
                .setImageResource(R.drawable.ic_arrow_d)
        }
    }

    private fun toggleComAddressDetails(handler: Handler, view: View?) {
        if (findViewById<Group>(R.id.card_group_com_address_details).visibility
            == View.VISIBLE
        ) {
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_com_address_details), autoTransition
            )
            val timer = Timer()
            timer.schedule(ComAddressDetailsSwipeTask(handler, this, timer), 100, 100)
            findViewById<ImageView>(R.id.show_com_address_details)
                .setImageResource(R.drawable.ic_arrow)
        } else {
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_com_address_details), autoTransition
            )
            findViewById<Group>(R.id.card_group_com_address_details).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.show_com_address_details)
                .setImageResource(R.drawable.ic_arrow_d)
        }
    }

    private fun toggleCpInfo(handler: Handler, view: View?) {
        if (findViewById<Group>(R.id.card_group_cp_info).visibility
            == View.VISIBLE
        ) {
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_cp_info), autoTransition
            )
            val timer = Timer()
            timer.schedule(CpInfoSwipeTask(handler, this, timer), 100, 100)
            findViewById<ImageView>(R.id.show_cp_info)
                .setImageResource(R.drawable.ic_arrow)
        } else {
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_cp_info), autoTransition
            )
            findViewById<Group>(R.id.card_group_cp_info).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.show_cp_info)
                .setImageResource(R.drawable.ic_arrow_d)
        }
    }

    private fun toggleFd(handler: Handler, view: View?) {
        if (findViewById<Group>(R.id.card_group_fd).visibility
            == View.VISIBLE
        ) {
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_fd), autoTransition
            )
            val timer = Timer()
            timer.schedule(FdSwipeTask(handler, this, timer), 100, 100)
            findViewById<ImageView>(R.id.show_fd)
                .setImageResource(R.drawable.ic_arrow)
        } else {
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_fd), autoTransition
            )
            findViewById<Group>(R.id.card_group_fd).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.show_fd)
                .setImageResource(R.drawable.ic_arrow_d)
        }
    }

    private fun toggleDocAttach(handler: Handler, view: View?) {
        if (findViewById<Group>(R.id.card_group_doc_attach).visibility
            == View.VISIBLE
        ) {
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_doc_attach), autoTransition
            )
            val timer = Timer()
            timer.schedule(DocAttachSwipeTask(handler, this, timer), 100, 100)
            findViewById<ImageView>(R.id.show_doc_attach)
                .setImageResource(R.drawable.ic_arrow)
        } else {
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_doc_attach), autoTransition
            )
            findViewById<Group>(R.id.card_group_doc_attach).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.show_doc_attach)
                .setImageResource(R.drawable.ic_arrow_d)
        }
    }

    private fun onTempFileResult(result: ActivityResult?) {
        // A local copy of the mutable property lets the null check smart-cast, and later reads see
        // the same file.
        val mFile = mFile
        if (mFile != null) {

            // The temp file is deleted whatever the result was, because the result is never read.
            deleteTempFiles(mFile)
            // The activity closes only when isLunchCalled is set; otherwise it stays open after
            // cleanup.
            if (isLunchCalled) {
                finish()
            }


        }
    }

    /**
     * Shows the spinner and overlay, then posts the step decision. The flag picks the approve
     * endpoint when true and the reject endpoint when false. This path never hides the spinner or
     * overlay.
     */
    fun callingApprovalOrRejectApi(
        selectedItem: String?,
        comment: String?,
        ifApproveElseReject: Boolean,
        rejectionsDescription: String?
    ) {
        try {
            val spinKitView = findViewById<SpinKitView>(R.id.spin_kit)
            spinKitView.visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE


            var url = ""
            url = if (ifApproveElseReject) {

                APIURLS.VendorRegistration + "ApproveStepRegistration"
            } else {

                APIURLS.VendorRegistration + "RejectStepRegistration"

            }

            // The callbacks capture the same flag, item and description used to build the request,
            // so the response handler matches what was sent.
            val postRequest0: JsonObjectRequest = ApprovalRequest(
                url,
                this,
                comment,
                selectedItem,
                rejectionsDescription,
                { response: JSONObject? ->
                    onApprovalResponse(
                        ifApproveElseReject,
                        selectedItem,
                        rejectionsDescription,
                        response
                    )
                }) { error: VolleyError? -> onApprovalError(error) }
            // Waits up to 100000 ms, which is 100 seconds, for one attempt. With 0 retries the
            // decision is never re-posted by Volley. The backoff multiplier of 1 has no effect
            // without retries.
            postRequest0.retryPolicy =
                DefaultRetryPolicy(100000, 0, 1f)

            // If no singleton instance is returned, the request is skipped without an error.
            AppSingleton.getInstance(this)?.addToRequestQueue(postRequest0)
        } catch (e: Exception) {
            // Any exception thrown before the request is queued is only printed. The spinner and
            // overlay shown above stay visible.
            e.printStackTrace()
        }
    }

}
