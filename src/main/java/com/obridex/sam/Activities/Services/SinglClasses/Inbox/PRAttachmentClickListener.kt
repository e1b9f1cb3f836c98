/*
 * Opens the attachment viewer for a tapped attachment row. onSingleItemClick reads nine fields
 * from the attachment at the tapped position and passes them as extras on an Intent for
 * ViewAttachmentScreen, started from the given InboxSingleScreen. The launch happens only when all
 * nine fields are non-null. The other two CustomListItemClick callbacks are empty, so long presses
 * and the GRN-style click do nothing here.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.content.Intent
import android.view.View

import com.obridex.sam.Activities.ViewAttachmentScreen
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel

class PRAttachmentClickListener(
    private val attachments: List<POAttachmentsModel.Results>?,
    private val screen: InboxSingleScreen
) : CustomListItemClick {

    override fun onSingleItemClick(view: View?, position: Int) {
        // A null attachments list makes all nine values null, so the tap does nothing; otherwise
        // position is expected to be a valid index into the list.
        val documentInfoRecordDocType = attachments?.get(position)?.documentInfoRecordDocType
        val documentInfoRecordDocNumber = attachments?.get(position)?.documentInfoRecordDocNumber
        val documentInfoRecordDocVersion = attachments?.get(position)?.documentInfoRecordDocVersion
        val documentInfoRecordDocPart = attachments?.get(position)?.documentInfoRecordDocPart
        val logicalDocument = attachments?.get(position)?.logicalDocument
        val archiveDocumentID = attachments?.get(position)?.archiveDocumentID
        val linkedSAPObjectKey = attachments?.get(position)?.linkedSAPObjectKey
        val mimeType = attachments?.get(position)?.mimeType
        val fileName = attachments?.get(position)?.fileName

        // If even one field is null, no screen opens and the user gets no message; for example, an
        // attachment with no mimeType is silently skipped.
        if (documentInfoRecordDocType != null && documentInfoRecordDocNumber != null && documentInfoRecordDocVersion != null && documentInfoRecordDocPart != null &&
            logicalDocument != null && archiveDocumentID != null && linkedSAPObjectKey != null && mimeType != null && fileName != null
        ) {
            val dialogIntent = Intent(screen, ViewAttachmentScreen::class.java)
            dialogIntent.putExtra("DocumentInfoRecordDocType", documentInfoRecordDocType)
            dialogIntent.putExtra("DocumentInfoRecordDocNumber", documentInfoRecordDocNumber)
            dialogIntent.putExtra("DocumentInfoRecordDocVersion", documentInfoRecordDocVersion)
            dialogIntent.putExtra("DocumentInfoRecordDocPart", documentInfoRecordDocPart)
            dialogIntent.putExtra("LogicalDocument", logicalDocument)
            dialogIntent.putExtra("ArchiveDocumentID", archiveDocumentID)
            dialogIntent.putExtra("LinkedSAPObjectKey", linkedSAPObjectKey)
            dialogIntent.putExtra("MimeType", mimeType)
            dialogIntent.putExtra("FileName", fileName)
            // The fixed "from" value is "PR", marking this launch as coming from this listener.
            dialogIntent.putExtra("from", "PR")
            screen.startActivity(dialogIntent)
        }
    }

    /**
     * Long presses on an attachment row are ignored.
     */
    override fun onLongSingleItemClick(view: View?, position: Int) {

    }

    override fun onSingleItemClickGRN(view: View?, position: Int, listOfPOList: List<POListByUserModel.Results>?) {

    }

}
