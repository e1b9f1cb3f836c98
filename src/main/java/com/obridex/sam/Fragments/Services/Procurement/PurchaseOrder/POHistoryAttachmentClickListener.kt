/*
 * Opens a purchase order attachment from the history screen, in the same way as the approval
 * listener but launched through the POHistory fragment. A tap starts ViewAttachmentScreen only
 * when all nine document fields of the tapped item are non-null. The fields go in as string
 * extras, with "from" set to "PO".
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseOrder

import android.content.Intent
import android.view.View
import com.obridex.sam.Activities.ViewAttachmentScreen
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel

class POHistoryAttachmentClickListener(private val attachments: List<POAttachmentsModel.Results>?, private val history: POHistory) : CustomListItemClick{
    override fun onSingleItemClick(view: View?, position: Int) {

        // With a null list each lookup yields null and the tap is dropped; position must still be
        // a valid index when the list exists.
        val documentInfoRecordDocType : String? = attachments?.get(position)?.documentInfoRecordDocType
        val documentInfoRecordDocNumber: String? = attachments?.get(position)?.documentInfoRecordDocNumber
        val documentInfoRecordDocVersion: String? = attachments?.get(position)?.documentInfoRecordDocVersion
        val documentInfoRecordDocPart: String? = attachments?.get(position)?.documentInfoRecordDocPart
        val logicalDocument: String? = attachments?.get(position)?.logicalDocument
        val archiveDocumentID: String? = attachments?.get(position)?.archiveDocumentID
        val linkedSAPObjectKey: String? = attachments?.get(position)?.linkedSAPObjectKey
        val mimeType: String? = attachments?.get(position)?.mimeType
        val fileName: String? = attachments?.get(position)?.fileName

        // If any field is null, nothing opens and nothing is shown, e.g. an item lacking fileName.
        if (documentInfoRecordDocType != null && documentInfoRecordDocNumber != null && documentInfoRecordDocVersion != null &&
            documentInfoRecordDocPart != null && logicalDocument != null && archiveDocumentID != null && linkedSAPObjectKey != null &&
            mimeType != null && fileName != null) {
            // Throws if history has been detached from its activity.
            val intent = Intent(history.requireActivity(), ViewAttachmentScreen::class.java)
            intent.putExtra("DocumentInfoRecordDocType", documentInfoRecordDocType)
            intent.putExtra("DocumentInfoRecordDocNumber", documentInfoRecordDocNumber)
            intent.putExtra("DocumentInfoRecordDocVersion", documentInfoRecordDocVersion)
            intent.putExtra("DocumentInfoRecordDocPart", documentInfoRecordDocPart)
            intent.putExtra("LogicalDocument", logicalDocument)
            intent.putExtra("ArchiveDocumentID", archiveDocumentID)
            intent.putExtra("LinkedSAPObjectKey", linkedSAPObjectKey)
            intent.putExtra("MimeType", mimeType)
            intent.putExtra("FileName", fileName)
            // The same source tag as the approval listener, so the viewer cannot tell the two
            // screens apart by this extra.
            intent.putExtra("from", "PO")
            history.startActivity(intent)
        }
    }

    /**
     * No action on long press.
     */
    override fun onLongSingleItemClick(view: View?, position: Int) {
    }

    /**
     * Not used for this list; the body is empty.
     */
    override fun onSingleItemClickGRN(
        view: View?,
        position: Int,
        listOfPOList: List<POListByUserModel.Results>?
    ) {
    }
}
