/*
 * Handles a tap in a list built from a parsed message. The tapped position is ignored: every
 * attachment of the message is walked, and each file attachment whose MIME tag mentions pdf has
 * its bytes and tag passed to the activity's writeBytesAsPdf. Long presses and the GRN click
 * variant do nothing.
 */
package com.obridex.sam.Activities.Services.VendarRegistration

import android.view.View
import com.auxilii.msgparser.Message
import com.auxilii.msgparser.attachment.FileAttachment
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel

class ParsedMessageListItemClick constructor(private val parsed: Message, private val activity: VendarApprovedHistory) : CustomListItemClick{

    override fun onSingleItemClick(view: View?, position: Int) {
        // need to extract the attachments.
        val attachments = parsed.attachments
        for (attachment in attachments) {
            if (attachment is FileAttachment) {
                if(attachment.mimeTag != null){
                    // The test is a case-sensitive substring match, so application/pdf passes but
                    // an upper-case tag would not. A message with several PDFs triggers one
                    // writeBytesAsPdf call per PDF.
                    if (attachment.mimeTag.contains("pdf")){
                        activity.writeBytesAsPdf(attachment.data, attachment.mimeTag)
                    }
                }
            }
        }
    }

    override fun onLongSingleItemClick(view: View?, position: Int) {

    }

    override fun onSingleItemClickGRN(
        view: View?,
        position: Int,
        listOfPOList: MutableList<POListByUserModel.Results>?
    ) {

    }
}
