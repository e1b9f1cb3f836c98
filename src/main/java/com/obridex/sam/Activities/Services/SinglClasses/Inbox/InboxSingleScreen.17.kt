package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.Services.HR.TimeOff.Approve.GetTimeOffByIdModel
import com.obridex.sam.Models.Services.SingleScreens.InboxModelSingle
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONObject

class InboxSingleScreen : BaseActivityForDrawer() {

    private var mEmail = ""

    /**
     * Confirmation dialog for one inbox item. Every field is captured by the yes-click so the
     * chosen endpoint can be called without re-reading the item.
     */
    private fun dialogAlert(
        processid: String,
        createdby: String,
        action: String,
        type: String,
        website: String,
        server: String,
        dbPassword: String,
        username: String,
        authorization: String,
        apiPassword: String,
        no: String,
        createdDate: String,
        name: String,
        category: String,
        date: String,
        priority: String,
        comments: String,
        description: String,
        time: String,
        externalcode: String,
        requestId: String,
        modifiedBy: String,
        requester_email: String,
        requester_name: String,
        empid: String,
        remarks: String,
        title:String
    ) {
        val activity = this
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Prefs.getBooleanPref(activity.sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custom_alert_dialog)
        val rl_no = dialog.findViewById<RelativeLayout>(R.id.rl_no)
        val rl_yes = dialog.findViewById<RelativeLayout>(R.id.rl_yes)
        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        val tv_title = dialog.findViewById<TextView>(R.id.tv_title_alert)
        tv_title.text = title
        rl_yes.setOnClickListener {
            dialogAlertYesClick(
                rl_yes,
                dialog,
                action,
                type,
                activity,
                website,
                server,
                dbPassword,
                username,
                authorization,
                apiPassword,
                no,
                createdDate,
                name,
                category,
                date,
                priority,
                comments,
                description,
                time,
                externalcode,
                requestId,
                remarks,
                modifiedBy,
                requester_name,
                empid,
                processid,
                createdby,
                requester_email,
                it
            )
        }
        rl_no.setOnClickListener {
            ConstantFunctions.applyClickEffect(rl_no)
            dialog.dismiss()
        }
        rl_cancel_bt_dialog.setOnClickListener { dialog.dismiss() }
        // Back or an outside tap closes the dialog without sending anything, the same as the no
        // and cancel buttons.
        dialog.setCancelable(true)
        // The transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }

    // Sends the approval to the request type's endpoint, or asks for a rejection reason
    private fun dialogAlertYesClick(
        rl_yes: RelativeLayout,
        dialog: Dialog,
        action: String,
        type: String,
        activity: InboxSingleScreen,
        website: String,
        server: String,
        dbPassword: String,
        username: String,
        authorization: String,
        apiPassword: String,
        no: String,
        createdDate: String,
        name: String,
        category: String,
        date: String,
        priority: String,
        comments: String,
        description: String,
        time: String,
        externalcode: String,
        requestId: String,
        remarks: String,
        modifiedBy: String,
        requester_name: String,
        empid: String,
        processid: String,
        createdby: String,
        requester_email: String,
        it: View?
    ) {
        // The dialog is dismissed before dispatching, so it is gone before any request starts or
        // the reason dialog opens.
        ConstantFunctions.applyClickEffect(rl_yes)
        dialog.dismiss()
        // "A" sends the approval at once and "R" first asks for a reason. Any other action only
        // closes the dialog.
        if (action == "A") {
            // The type checks are separate ifs, not a when. An unrecognised type sends nothing,
            // though the dialog has already been dismissed.
            if (type == "PO") {
                callingApprovePORequest(
                    website,
                    server,
                    dbPassword,
                    username,
                    authorization,
                    apiPassword,
                    no,
                    createdDate,
                    name,
                    category,
                    date,
                    priority,
                    "A",
                    comments
                )
            }
            if (type == "CO") {
                // Argument order differs by type. CO passes description, and PR passes
                // externalcode, where PO passes website, and both pass time where PO passes no.
                // Their comment is fixed text instead of the item's comments.
                callingApproveCORequest(
                    description,
                    server,
                    dbPassword,
                    username,
                    authorization,
                    apiPassword,
                    time,
                    createdDate,
                    name,
                    category,
                    date,
                    priority,
                    "A",
                    "Approving CO"
                )
            }
            if (type == "PR") {
                callingApprovePRRequest(
                    externalcode,
                    server,
                    dbPassword,
                    username,
                    authorization,
                    apiPassword,
                    time,
                    createdDate,
                    name,
                    category,
                    date,
                    priority,
                    "A",
                    "Approving PR"
                )
            }
            if (type == "AC") {
                // AC sends the activity's mEmail, not the requester_email handed to this dialog.
                // mEmail starts as an empty string.
                callingApproveACRequest(
                    requestId,
                    remarks,
                    modifiedBy,
                    comments,
                    "A",
                    mEmail,
                    requester_name,
                    empid
                )
            }

            if (type == "PIPO") {
                // PIPO takes remarks and date but no free-text comment, so approval and rejection
                // differ only in the action code.
                callingApprovePIPORequest(
                    requestId,
                    remarks,
                    "A",
                    date,
                    empid
                )
            }

            if (type == "TO") {
                callingApproveTO(
                    processid,
                    createdby,
                    "A"
                )
            }

            if (type == "VR") {
                // VR approval sends an empty reason. Only rejection fills the third argument.
                vendorApproveRejectAll(
                    processid.toString(),
                    "A",
                    ""
                )
            }

        } else if (action == "R") {
            // Rejection does not call the endpoint here. It opens a second dialog, and the request
            // is sent from its submit button once a reason exists.
            reasonOfRejectionDialog(
                processid,
                createdby,
                action,
                type,
                website,
                server,
                dbPassword,
                username,
                authorization,
                apiPassword,
                no,
                createdDate,
                name,
                category,
                date,
                priority,
                comments,
                description,
                time,
                externalcode,
                requestId,
                modifiedBy,
                requester_email,
                requester_name,
                empid,
                remarks
            )
        }
    }

    /**
     * Collects a mandatory rejection reason. The action, comments and requester_email parameters
     * are accepted but not forwarded to the submit handler; the typed reason takes the place of
     * comments.
     */
    private fun reasonOfRejectionDialog(
        processid: String,
        createdby: String,
        action: String,
        type: String,
        website: String,
        server: String,
        dbPassword: String,
        username: String,
        authorization: String,
        apiPassword: String,
        no: String,
        createdDate: String,
        name: String,
        category: String,
        date: String,
        priority: String,
        comments: String,
        description: String,
        time: String,
        externalcode: String,
        requestId: String,
        modifiedBy: String,
        requester_email: String,
        requester_name: String,
        empid: String,
        remarks: String
    ) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custom_dialog_taking_commnets)
        val et_description = dialog.findViewById<EditText>(R.id.et_description)
        val rl_submit = dialog.findViewById<RelativeLayout>(R.id.rl_submit)
        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        rl_submit.setOnClickListener { view ->
            reasonOfRejectionSubmitClick(
                rl_submit,
                dialog,
                et_description,
                this,
                type,
                website,
                server,
                dbPassword,
                username,
                authorization,
                apiPassword,
                no,
                createdDate,
                name,
                category,
                date,
                priority,
                description,
                time,
                externalcode,
                requestId,
                remarks,
                modifiedBy,
                requester_name,
                empid,
                processid,
                createdby,
                view
            )
        }
        rl_cancel_bt_dialog.setOnClickListener { dialog.dismiss() }
        // Cancelling drops the typed reason; nothing is sent for the item.
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }

    private fun reasonOfRejectionSubmitClick(
        rl_submit: RelativeLayout,
        dialog: Dialog,
        et_description: EditText,
        activity: InboxSingleScreen,
        type: String,
        website: String,
        server: String,
        dbPassword: String,
        username: String,
        authorization: String,
        apiPassword: String,
        no: String,
        createdDate: String,
        name: String,
        category: String,
        date: String,
        priority: String,
        description: String,
        time: String,
        externalcode: String,
        requestId: String,
        remarks: String,
        modifiedBy: String,
        requester_name: String,
        empid: String,
        processid: String,
        createdby: String,
        it: View?
    ) {
        ConstantFunctions.applyClickEffect(rl_submit)
        val reason = et_description.text.toString()
        // Only a zero-length reason is refused, so a reason of only spaces is accepted. On refusal
        // the dialog stays open with the error shown on the field.
        if (reason.isEmpty()) {
            et_description.error = activity.resources.getString(R.string.should_not_empty)
        } else {
            dialog.dismiss()
            if (type == "PO") {
                callingApprovePORequest(
                    website,
                    server,
                    dbPassword,
                    username,
                    authorization,
                    apiPassword,
                    no,
                    createdDate,
                    name,
                    category,
                    date,
                    priority,
                    "R",
                    reason
                )
            }
            if (type == "CO") {
                callingApproveCORequest(
                    description,
                    server,
                    dbPassword,
                    username,
                    authorization,
                    apiPassword,
                    time,
                    createdDate,
                    name,
                    category,
                    date,
                    priority,
                    "R",
                    reason
                )
            }
            if (type == "PR") {
                callingApprovePRRequest(
                    externalcode,
                    server,
                    dbPassword,
                    username,
                    authorization,
                    apiPassword,
                    time,
                    createdDate,
                    name,
                    category,
                    date,
                    priority,
                    "R",
                    reason
                )
            }
            if (type == "AC") {
                callingApproveACRequest(
                    requestId,
                    remarks,
                    modifiedBy,
                    reason,
                    "R",
                    mEmail,
                    requester_name,
                    empid
                )
            }

            // In the reject path PIPO still gets remarks rather than the typed reason.
            if (type == "PIPO") {
                callingApprovePIPORequest(
                    requestId,
                    remarks,
                    "R",
                    date,
                    empid
                )
            }

            if (type == "TO") {
                // For TO the typed reason travels only through postRejection; callingApproveTO
                // gets just the process id, creator and "R". Both are issued here one after the
                // other, rejection first.
                postRejection(processid, reason)
                callingApproveTO(
                    processid,
                    createdby,
                    "R"
                )
            }

            if (type == "VR") {
                vendorApproveRejectAll(
                    processid.toString(),
                    "R",
                    reason
                )
            }
        }
    }

    /**
     * Confirms a batch approval. The selection is read when yes is pressed, not when the dialog
     * opens, so changes made while it is showing are included.
     */
    private fun dialogAlertApproveAll(
        dataList: ArrayList<InboxModelSingle.Base> = ArrayList(),
        title: String,
    ) {
        val activity = this
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Prefs.getBooleanPref(activity.sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custom_alert_dialog)
        val rl_no = dialog.findViewById<RelativeLayout>(R.id.rl_no)
        val rl_yes = dialog.findViewById<RelativeLayout>(R.id.rl_yes)
        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        val tv_title = dialog.findViewById<TextView>(R.id.tv_title_alert)
        tv_title.text = title
        rl_yes.setOnClickListener {
            ConstantFunctions.applyClickEffect(rl_yes)
            dialog.dismiss()

            val finalData = ArrayList<InboxModelSingle.Base>()
            for (i in 0 until dataList.size) {
                // Only items marked selected are sent. If none are selected, an empty list is
                // still passed on with action "A".
                if (dataList[i] != null && dataList[i]!!.isSelected) {
                    finalData.add(dataList[i])
                }
            }

            // The batch approval carries fixed comment text instead of user input.
            makingJsonArrayForApproveAll(
                finalData,
                "A",
                "Approve All from mobile App"
            )
        }
        rl_no.setOnClickListener {
            ConstantFunctions.applyClickEffect(rl_no)
            dialog.dismiss()
        }
        rl_cancel_bt_dialog.setOnClickListener { dialog.dismiss() }
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }

    /**
     * Batch rejection needs one reason, which is shared by every selected item.
     */
    private fun reasonOfRejectionDialogAll(
        dataList: ArrayList<InboxModelSingle.Base> = ArrayList(),
        title: String,
    ) {
        val activity = this
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Prefs.getBooleanPref(activity.sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custom_dialog_taking_commnets)
        val et_description = dialog.findViewById<EditText>(R.id.et_description)
        val tv_comment_title = dialog.findViewById<TextView>(R.id.tv_comment_title)
        val rl_submit = dialog.findViewById<RelativeLayout>(R.id.rl_submit)
        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        tv_comment_title.visibility = View.VISIBLE
        tv_comment_title.text = title
        rl_submit.setOnClickListener { view ->
            val reason = et_description.text.toString()
            if (reason.isEmpty()) {
                et_description.error = resources.getString(R.string.should_not_empty)
            } else {
                dialog.dismiss()

                val finalList = ArrayList<InboxModelSingle.Base>()
                for (i in 0 until dataList.size) {
                    if (dataList[i] != null && dataList[i]!!.isSelected) {
                        finalList.add(dataList[i])
                    }
                }

                // The loading overlay is shown before the batch request is built, so the screen is
                // blocked while it runs.
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE

                // The reason is suffixed before sending. For example, "Late" becomes "Late :from
                // mobile App".
                makingJsonArrayForApproveAll(finalList, "R", "$reason :from mobile App")
            }
        }
        rl_cancel_bt_dialog.setOnClickListener { dialog.dismiss() }
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }

    fun gettingAttachedFile(externalcode: String, item: GetTimeOffByIdModel.Result) {
        try {

            // The overlay is shown and the not-found view hidden before the request goes out. The
            // success and error handlers take over from here.
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.GONE

            // APIURLS.GetAttachment supplies the endpoint, and the attachment is keyed only by
            // externalcode in the body.
            val url = APIURLS.GetAttachment
            val activity = this
            val gettingApprovesJbr: JsonObjectRequest = object : JsonObjectRequest(
                Request.Method.POST,
                url,
                null,
                Response.Listener { response: JSONObject ->
                    gettingAttachedFileOnSuccess(
                        activity,
                        item,
                        response
                    )
                },
                Response.ErrorListener { volleyError: VolleyError -> gettingAttachedFileOnError(activity, volleyError) }
            ) {
                override fun getBody(): ByteArray {
                    // The POST body is the raw externalcode string encoded as UTF-8, not a JSON
                    // object; the null body given to the constructor is never used because this
                    // override replaces it.
                    return externalcode.toByteArray()
                }
            }
            // The timeout is in milliseconds, so 100000 allows 100 seconds. With 0 retries the
            // POST is sent once and a timeout goes straight to the error listener.
            val socketTimeout = 100000
            val policy: RetryPolicy = DefaultRetryPolicy(
                socketTimeout, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            gettingApprovesJbr.setRetryPolicy(policy)
            // The request joins the app-wide queue held by AppSingleton, built on the application
            // context rather than this activity.
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(gettingApprovesJbr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
