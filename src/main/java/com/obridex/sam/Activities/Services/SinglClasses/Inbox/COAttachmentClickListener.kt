/*
 * Opens a tapped attachment in ViewAttachmentScreen and marks the launch with "CO". The attachment
 * list and the launching inbox screen are fixed when the listener is constructed. On a tap, nine
 * fields are read from the row at that position. Only when every one of them is non-null is an
 * Intent built, carrying each field as a string-keyed extra, and started from the inbox screen.
 * Long presses and the GRN callback do nothing.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.content.Intent
import android.view.View

import com.obridex.sam.Activities.ViewAttachmentScreen
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel

class COAttachmentClickListener(
    private val attachments: List<POAttachmentsModel.Results>?,
    private val inboxScreen: InboxSingleScreen
) : CustomListItemClick {
    override fun onSingleItemClick(view: View?, position: Int) {
        // A null list makes all nine values null, so the tap is ignored. The position must be a
        // valid index into the list.
        val documentInfoRecordDocType = attachments?.get(position)?.documentInfoRecordDocType
        val documentInfoRecordDocNumber = attachments?.get(position)?.documentInfoRecordDocNumber
        val documentInfoRecordDocVersion = attachments?.get(position)?.documentInfoRecordDocVersion
        val documentInfoRecordDocPart = attachments?.get(position)?.documentInfoRecordDocPart
        val logicalDocument = attachments?.get(position)?.logicalDocument
        val archiveDocumentID = attachments?.get(position)?.archiveDocumentID
        val linkedSAPObjectKey = attachments?.get(position)?.linkedSAPObjectKey
        val mimeType = attachments?.get(position)?.mimeType
        val fileName = attachments?.get(position)?.fileName

        // If any single field is null, nothing is launched and the user gets no feedback.
        if (documentInfoRecordDocType != null && documentInfoRecordDocNumber != null
            && documentInfoRecordDocVersion != null && documentInfoRecordDocPart != null
            && logicalDocument != null && archiveDocumentID != null
            && linkedSAPObjectKey != null && mimeType != null && fileName != null
        ) {
            val intent = Intent(inboxScreen, ViewAttachmentScreen::class.java)
            intent.putExtra("DocumentInfoRecordDocType", documentInfoRecordDocType)
            intent.putExtra("DocumentInfoRecordDocNumber", documentInfoRecordDocNumber)
            intent.putExtra("DocumentInfoRecordDocVersion", documentInfoRecordDocVersion)
            intent.putExtra("DocumentInfoRecordDocPart", documentInfoRecordDocPart)
            intent.putExtra("LogicalDocument", logicalDocument)
            intent.putExtra("ArchiveDocumentID", archiveDocumentID)
            intent.putExtra("LinkedSAPObjectKey", linkedSAPObjectKey)
            intent.putExtra("MimeType", mimeType)
            intent.putExtra("FileName", fileName)
            // This is the only extra that differs from POAttachmentClickListener, which sends "PO"
            // under the same keys.
            intent.putExtra("from", "CO")
            inboxScreen.startActivity(intent)
        }
    }

    /**
     * Long presses are ignored, so only a plain tap opens an attachment.
     */
    override fun onLongSingleItemClick(view: View?, position: Int) {
    }

    /**
     * Left empty; this listener only handles the plain single-item tap.
     */
    override fun onSingleItemClickGRN(
        view: View?,
        position: Int,
        listOfPOList: List<POListByUserModel.Results>?
    ) {
    }
}
