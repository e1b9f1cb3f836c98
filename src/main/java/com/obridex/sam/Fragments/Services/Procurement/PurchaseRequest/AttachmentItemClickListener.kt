/*
 * Opens the attachment viewer when a row in a purchase-request attachment list is tapped. It reads
 * nine fields of the attachment at the tapped position. Only when every field is non-null does it
 * start ViewAttachmentScreen, with each field as a string-keyed extra plus a "from" marker of
 * "PR". The PRApproverHistory fragment supplies the launch context and starts the activity. A null
 * list or any missing field makes the tap a silent no-op, and the other two callbacks of
 * CustomListItemClick are empty.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.content.Intent
import android.view.View
import com.obridex.sam.Activities.ViewAttachmentScreen
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel

/**
 * The attachments list is not copied, so later changes to the same list are seen by taps that come
 * after them.
 */
class AttachmentItemClickListener(
    private val attachments: MutableList<POAttachmentsModel.Results>?,
    private val history: PRApproverHistory
) : CustomListItemClick {

    /**
     * The list is indexed by position directly, so position must lie inside the list, or get
     * throws IndexOutOfBoundsException before any null check runs.
     */
    override fun onSingleItemClick(view: View?, position: Int) {
        val DocumentInfoRecordDocType =
            attachments?.get(position)?.documentInfoRecordDocType
        val DocumentInfoRecordDocNumber =
            attachments?.get(position)?.documentInfoRecordDocNumber
        val DocumentInfoRecordDocVersion =
            attachments?.get(position)?.documentInfoRecordDocVersion
        val DocumentInfoRecordDocPart =
            attachments?.get(position)?.documentInfoRecordDocPart
        val LogicalDocument = attachments?.get(position)?.logicalDocument
        val ArchiveDocumentID = attachments?.get(position)?.archiveDocumentID
        val LinkedSAPObjectKey = attachments?.get(position)?.linkedSAPObjectKey
        val MimeType = attachments?.get(position)?.mimeType
        val FileName = attachments?.get(position)?.fileName

        // All nine values must be present; for example, an attachment with a null mimeType opens
        // nothing and gives no feedback.
        if (DocumentInfoRecordDocType != null &&
            DocumentInfoRecordDocNumber != null &&
            DocumentInfoRecordDocVersion != null &&
            DocumentInfoRecordDocPart != null &&
            LogicalDocument != null &&
            ArchiveDocumentID != null &&
            LinkedSAPObjectKey != null &&
            MimeType != null &&
            FileName != null
        ) {
            // requireActivity throws IllegalStateException if the fragment has already been
            // detached by the time the row is tapped.
            val intent =
                Intent(history.requireActivity(), ViewAttachmentScreen::class.java)
            // Extra keys are plain string literals, so renaming one here means changing it
            // wherever ViewAttachmentScreen reads it.
            intent.putExtra(
                "DocumentInfoRecordDocType",
                DocumentInfoRecordDocType
            )
            intent.putExtra(
                "DocumentInfoRecordDocNumber",
                DocumentInfoRecordDocNumber
            )
            intent.putExtra(
                "DocumentInfoRecordDocVersion",
                DocumentInfoRecordDocVersion
            )
            intent.putExtra(
                "DocumentInfoRecordDocPart",
                DocumentInfoRecordDocPart
            )
            intent.putExtra("LogicalDocument", LogicalDocument)
            intent.putExtra(
                "ArchiveDocumentID",
                ArchiveDocumentID
            )
            intent.putExtra(
                "LinkedSAPObjectKey",
                LinkedSAPObjectKey
            )
            intent.putExtra("MimeType", MimeType)
            intent.putExtra("FileName", FileName)
            intent.putExtra("from", "PR")
            history.startActivity(intent)
        }
    }

    /**
     * Long presses are ignored for attachments.
     */
    override fun onLongSingleItemClick(view: View?, position: Int) {

    }

    /**
     * The GRN variant of the click has no action in this listener.
     */
    override fun onSingleItemClickGRN(
        view: View?,
        position: Int,
        listOfPOList: MutableList<POListByUserModel.Results>?
    ) {

    }
}
