package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.android.volley.VolleyError
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Adapters.SingleAdapters.InboxAdapter.InboxAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Models.Services.HR.TimeOff.Approve.GetTimeOffByIdModel
import com.obridex.sam.Models.Services.HR.TimeOff.LeaveHistory.GetAttachmentModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import org.json.JSONObject

class InboxSingleScreen : BaseActivityForDrawer() {

    private var detailsClick = false

    private fun onAttachedFileResponse(item: GetTimeOffByIdModel.Result, response: JSONObject?) {

        // The spinner and its backdrop are hidden before the response is checked, so they clear on
        // every outcome.
        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE


        // A response without a StatusCode key opens no dialog; only the loading overlay is hidden.
        if (response != null && response.toString().contains("StatusCode")) {

            // get() returns the raw JSON value, so only an integer 200 matches; "200" as a string
            // takes the else branch.
            if (JSONObject(response.toString()).get("StatusCode") == 200) {

                val mModel: GetAttachmentModel.Base =
                    Gson().fromJson(
                        response.toString(),
                        GetAttachmentModel.Base::class.java
                    )
                // A 200 response with no result opens no dialog.
                if (mModel.result != null) {
                    showDetailsDialogTO(item, mModel.result)
                }
            } else {
                // Any other status still opens the details, with an empty file name, so the
                // attachment section is skipped.
                showDetailsDialogTO(item, "")

            }

        }

    }

    private fun onAttachedFileError(e: VolleyError) {
        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
    }


    @SuppressLint("SetTextI18n")
    private fun showDetailsDialogTO(item: GetTimeOffByIdModel.Result, fileName: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_layout_popup_time_off_approve_detail_item)

        val cancelBtn: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)
        val leaveType: TextView = dialog.findViewById(R.id.tv_leave_type)
        val requester: TextView = dialog.findViewById(R.id.tv_requester)
        val startDate: TextView = dialog.findViewById(R.id.tv_start_date)
        val endDate: TextView = dialog.findViewById(R.id.tv_end_date)
        val returningToWork: TextView = dialog.findViewById(R.id.tv_returning_to_work)
        val requesting: TextView = dialog.findViewById(R.id.tv_requesting)
        val comments: TextView = dialog.findViewById(R.id.tv_comments)
        val fileNameTV: TextView = dialog.findViewById(R.id.tv_file_name)
        val docImg: ImageView = dialog.findViewById(R.id.iv_doc_img)
        // Only the first workflow entry is shown; missing links along the chain leave that field
        // null.
        val startDateTZ = item.workFlow?.d?.results?.get(0)?.startDate
        val endDateTZ = item.workFlow?.d?.results?.get(0)?.endDate
        val requestingTZ = item.workFlow?.d?.results?.get(0)?.quantityInDays
        val commentsTZ = item.workFlow?.d?.results?.get(0)?.comment
        val requesterFnameTZ = item.workFlow?.d?.results?.get(0)?.userIdNav?.firstName
        val requesterLnameTZ = item.workFlow?.d?.results?.get(0)?.userIdNav?.lastName
        val leaveTypeTZ = item.workFlow?.d?.results?.get(0)?.timeTypeNav?.externalName_localized
        if (fileName.isNotEmpty()) {
            val file = fileName.replace("~", "")

            // The name is the third "/" segment after "~" is removed, e.g. "~/Docs/a.pdf" becomes
            // "/Docs/a.pdf", which splits to ["", "Docs", "a.pdf"] and gives "a.pdf". A path with
            // fewer than two slashes throws here.
            val splitName = file.split("/")[2]
            fileNameTV.text = splitName
            // These are substring checks in this order, so a name containing "txt" anywhere gets
            // the text icon even if it ends in ".pdf".
            if (splitName.contains("txt", ignoreCase = true)) {
                docImg.setImageResource(R.drawable.files)
                docImg.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.white)
            } else if (splitName.contains("pdf", ignoreCase = true)){
                docImg.setImageResource(R.drawable.pdf)
            } else if (splitName.contains("docx", ignoreCase = true)){
                docImg.setImageResource(R.drawable.docx)
            } else if (splitName.contains("jpg", ignoreCase = true) || splitName.contains("jpeg", ignoreCase = true)|| splitName.contains("png", ignoreCase = true)){
                docImg.setImageResource(R.drawable.picture)
            }
            docImg.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                // The "~"-stripped path is appended to the base URL, e.g. BASEURL + "/Docs/a.pdf".
                intent.data = Uri.parse(APIURLS.BASEURL + file)
                startActivity(intent)
            }
        }
        var startParse = ""
        var endParse = ""
        var returnParseString = ""
        if (startDateTZ != null && startDateTZ.isNotEmpty()) {
            startParse = ConstantFunctions.parseDateToWBHistory(startDateTZ)
        }
        if (endDateTZ != null && endDateTZ.isNotEmpty()) {
            endParse = ConstantFunctions.parseDateToWBHistory(endDateTZ)

        }
        if ("".isNotEmpty()) {
            returnParseString = ConstantFunctions.parseDateToWBHistory("")

        }
        leaveType.text = leaveTypeTZ
        startDate.text = startParse
        endDate.text = endParse
        requesting.text = requestingTZ
        // The marker match is case-sensitive; each occurrence becomes " : ".
        if (commentsTZ != null && commentsTZ.contains(
                ConstantValues.fromMobileAppAndroid, ignoreCase = false)) {
            val comment = commentsTZ.replace(ConstantValues.fromMobileAppAndroid, " : ")
            comments.text = comment
        } else {
            comments.text = commentsTZ
        }
        returningToWork.text = returnParseString
        // A null first or last name appears as the text "null".
        requester.text = "$requesterFnameTZ $requesterLnameTZ"

        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem
        dialog.show()
        // Cleared once the dialog is shown, so the next details tap is handled.
        detailsClick = false


    }

    private fun search(mAdapter: InboxAdapter) {
        val mSearchTV: AppCompatEditText = findViewById(R.id.et_search_name)
        mSearchTV.addTextChangedListener(SearchTextWatcher(mAdapter, this))
    }

}
