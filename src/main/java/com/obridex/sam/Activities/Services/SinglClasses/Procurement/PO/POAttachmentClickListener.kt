/*
 * Opens the attachment viewer when a row in a PO attachment list is tapped, sending the tapped
 * entry's document identifiers, MIME type and file name as Intent extras from the POHisotrySingle
 * activity. The screen starts only when all nine fields are non-null; otherwise the tap is
 * silently dropped. Long presses and the GRN callback do nothing.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PO

import android.content.Intent
import android.view.View

import com.obridex.sam.Activities.ViewAttachmentScreen
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel

class POAttachmentClickListener(private val attachments: List<POAttachmentsModel.Results?>?, private val activity: POHisotrySingle): CustomListItemClick  {
    override fun onSingleItemClick(view: View?, position: Int) {
        // open ViewAttachmentScreen
            val re =  attachments?.get(position)
            val DocumentInfoRecordDocType = re?.documentInfoRecordDocType
            val DocumentInfoRecordDocNumber = re?.documentInfoRecordDocNumber
            val DocumentInfoRecordDocVersion = re?.documentInfoRecordDocVersion
            val DocumentInfoRecordDocPart = re?.documentInfoRecordDocPart
            val LogicalDocument = re?.logicalDocument
            val ArchiveDocumentID = re?.archiveDocumentID
            val LinkedSAPObjectKey = re?.linkedSAPObjectKey
            val Mime = re?.mimeType
            val FileName = re?.fileName
            // All-or-nothing check: the viewer is never started with a partial set of extras.
            if (
                DocumentInfoRecordDocType != null &&
                DocumentInfoRecordDocNumber != null &&
                DocumentInfoRecordDocVersion != null &&
                DocumentInfoRecordDocPart != null &&
                LogicalDocument != null &&
                ArchiveDocumentID != null &&
                LinkedSAPObjectKey != null &&
                Mime != null &&
                FileName != null
            ){
                val intent = Intent(activity, ViewAttachmentScreen::class.java)
                // Extra keys are plain string literals, so renaming one here must be matched by
                // whatever reads it on the receiving screen.
                intent.putExtra("DocumentInfoRecordDocType", DocumentInfoRecordDocType)
                intent.putExtra("DocumentInfoRecordDocNumber", DocumentInfoRecordDocNumber)
                intent.putExtra("DocumentInfoRecordDocVersion", DocumentInfoRecordDocVersion)
                intent.putExtra("DocumentInfoRecordDocPart", DocumentInfoRecordDocPart)
                intent.putExtra("LogicalDocument", LogicalDocument)
                intent.putExtra("ArchiveDocumentID", ArchiveDocumentID)
                intent.putExtra("LinkedSAPObjectKey", LinkedSAPObjectKey)
                intent.putExtra("MimeType", Mime)
                intent.putExtra("FileName", FileName)
                // The fixed "from" value marks the PO flow as the caller.
                intent.putExtra("from", "PO")
                activity.startActivity(intent)
            }

    }

    override fun onLongSingleItemClick(view: View?, position: Int) {

    }

    override fun onSingleItemClickGRN(view: View?, position: Int, listOfPOList: MutableList<POListByUserModel.Results>?) {

    }
}
