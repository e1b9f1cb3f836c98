/*
 * Opens an attachment from the purchase-request approval screen when its row is tapped. The
 * handler reads nine document and file fields from the tapped attachment and puts them into an
 * Intent for ViewAttachmentScreen, started from the PRApprove fragment. Long-click and GRN
 * callbacks do nothing.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.content.Intent
import android.view.View
import com.obridex.sam.Activities.ViewAttachmentScreen
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel

class PRApproveAttachmentClick (
    private val attachments: List<POAttachmentsModel.Results>?,
    private val prApprove: PRApprove
):
    CustomListItemClick {
    override fun onSingleItemClick(view: View?, position: Int) {
        // Every field re-reads attachments at position. A null list gives all nulls, so nothing
        // opens. The position must still be a valid index, because the ?. only guards against
        // null.
        val docType=attachments?.get(position)?.getDocumentInfoRecordDocType()
        val docNumber=attachments?.get(position)?.getDocumentInfoRecordDocNumber()
        val docversion=attachments?.get(position)?.getDocumentInfoRecordDocVersion()
        val docPart=attachments?.get(position)?.getDocumentInfoRecordDocPart()
        val logicalDoc=attachments?.get(position)?.getLogicalDocument()
        val archiveDocID=attachments?.get(position)?.getArchiveDocumentID()
        val linkedSAPObj=attachments?.get(position)?.getLinkedSAPObjectKey()
        val mimeType=attachments?.get(position)?.getMimeType()
        val fileName=attachments?.get(position)?.getFileName()
        // The screen opens only when all nine values are non-null. If any one is missing, the tap
        // is ignored without feedback. requireActivity supplies the Context for the Intent.
        if (docType != null && docNumber != null && docversion != null && docPart != null&& logicalDoc != null&& archiveDocID != null&& linkedSAPObj != null&& mimeType != null&& fileName != null) { val intent= Intent(prApprove.requireActivity(), ViewAttachmentScreen::class.java)
            intent.putExtra("DocumentInfoRecordDocType", docType)
            intent.putExtra("DocumentInfoRecordDocNumber", docNumber)
            intent.putExtra("DocumentInfoRecordDocVersion", docversion)
            intent.putExtra("DocumentInfoRecordDocPart", docPart)
            intent.putExtra("LogicalDocument", logicalDoc)
            intent.putExtra("ArchiveDocumentID", archiveDocID)
            intent.putExtra("LinkedSAPObjectKey", linkedSAPObj)
            intent.putExtra("MimeType", mimeType)
            intent.putExtra("FileName", fileName)
            // Alongside the attachment keys, "from" carries the fixed value "PR" to the viewer.
            intent.putExtra("from", "PR")
            prApprove.startActivity(intent)
        }
    }

    override fun onLongSingleItemClick(view: View?, position: Int) {
    }

    override fun onSingleItemClickGRN(view: View?, position: Int, listOfPOList: List<POListByUserModel.Results>?) {
    }
}
