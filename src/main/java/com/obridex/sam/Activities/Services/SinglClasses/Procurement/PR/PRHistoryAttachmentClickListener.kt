/*
 * Opens the attachment viewer when a row in a PR's attachment list is tapped. It reads nine
 * document fields from the tapped entry and starts ViewAttachmentScreen only when all of them are
 * non-null, passing them as extras along with a "from" value of "PR". The GRN callback and the
 * long-click callback of the interface do nothing here.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR

import android.content.Intent
import android.view.View
import com.obridex.sam.Activities.ViewAttachmentScreen
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel

/**
 * The attachments list may be null. The screen is both the Intent context and the activity that
 * starts the viewer.
 */
class PRHistoryAttachmentClickListener(private val attachments: MutableList<POAttachmentsModel.Results>?,
                                       private val screen: PRHistorySingleScreen
) : CustomListItemClick {

    override fun onSingleItemClick(view: View?, position: Int) {

        // Each field repeats the get(position) lookup. A null list makes every value null, and an
        // out-of-range position throws from get before any check runs.
        val docType = attachments?.get(position)?.documentInfoRecordDocType
        val docNumber = attachments?.get(position)?.documentInfoRecordDocNumber
        val docVersion = attachments?.get(position)?.documentInfoRecordDocVersion
        val docPart = attachments?.get(position)?.documentInfoRecordDocPart
        val logicalDocument = attachments?.get(position)?.logicalDocument
        val archiveDocumentID = attachments?.get(position)?.archiveDocumentID
        val linkedSapObjectKey = attachments?.get(position)?.linkedSAPObjectKey
        val mimeType = attachments?.get(position)?.mimeType
        val fileName = attachments?.get(position)?.fileName


        // If even one of the nine fields is null, the tap is ignored without any message to the
        // user.
        if (docType != null &&
                docNumber != null &&
                docVersion != null &&
                docPart != null &&
                logicalDocument != null &&
                archiveDocumentID != null &&
                linkedSapObjectKey != null &&
                mimeType != null &&
                fileName != null) {

            // The extra keys are plain string literals, so renaming one changes the extra name
            // that the started activity receives.
            val intent = Intent(screen, ViewAttachmentScreen::class.java)
            intent.putExtra("DocumentInfoRecordDocType",docType)
            intent.putExtra("DocumentInfoRecordDocNumber",docNumber)
            intent.putExtra("DocumentInfoRecordDocVersion",docVersion)
            intent.putExtra("DocumentInfoRecordDocPart",docPart)
            intent.putExtra("LogicalDocument",logicalDocument)
            intent.putExtra("ArchiveDocumentID",archiveDocumentID)
            intent.putExtra("LinkedSAPObjectKey",linkedSapObjectKey)
            intent.putExtra("MimeType",mimeType)
            intent.putExtra("FileName",fileName)
            intent.putExtra("from","PR")
            screen.startActivity(intent)
        }
    }

    /**
     * This is left empty, so GRN-style clicks routed to this listener have no effect.
     */
    override fun onSingleItemClickGRN(
        view: View?,
        position: Int,
        listOfPOList: MutableList<POListByUserModel.Results>
    ) {

    }

    /**
     * Long presses on an attachment row are ignored.
     */
    override fun onLongSingleItemClick(view: View?, position: Int) {

    }


}
