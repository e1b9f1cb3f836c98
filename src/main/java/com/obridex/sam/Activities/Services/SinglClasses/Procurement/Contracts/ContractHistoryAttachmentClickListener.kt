/*
 * Opens the attachment viewer for a tapped row in the contract history attachment list. A click on
 * a row reads nine fields from the attachment at that position and starts ViewAttachmentScreen
 * with them only when every one is present. The two other click callbacks do nothing here.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.Contracts

import android.content.Intent
import android.view.View
import com.obridex.sam.Activities.ViewAttachmentScreen
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel

class ContractHistoryAttachmentClickListener(private val attachments : List<POAttachmentsModel.Results>?,private val single : ContractHistorySingle): CustomListItemClick {

    override fun onSingleItemClick(view: View?, position: Int) {
        // A null attachments list makes every value below null, so the click does nothing. On a
        // non-null list, a position outside its range throws from get.
        val documentInfoRecordDocType= attachments?.get(position)?.documentInfoRecordDocType
        val documentInfoRecordDocNumber = attachments?.get(position)?.documentInfoRecordDocNumber
        val documentInfoRecordDocVersion = attachments?.get(position)?.documentInfoRecordDocVersion
        val documentInfoRecordDocPart = attachments?.get(position)?.documentInfoRecordDocPart
        val logicalDocument = attachments?.get(position)?.logicalDocument
        val archiveDocumentID = attachments?.get(position)?.archiveDocumentID
        val linkedSAPObjectKey = attachments?.get(position)?.linkedSAPObjectKey
        val mimeType = attachments?.get(position)?.mimeType
        val fileName = attachments?.get(position)?.fileName

        // If any one of the nine fields is missing, the tap is ignored with no message to the
        // user.
        if (documentInfoRecordDocType != null && documentInfoRecordDocNumber != null && documentInfoRecordDocVersion != null && documentInfoRecordDocPart != null && logicalDocument != null && archiveDocumentID != null && linkedSAPObjectKey != null && mimeType != null && fileName != null) {

            // The activity serves as the Context for the explicit intent, and it also launches the
            // intent at the end of this branch.
            val intent = Intent(single, ViewAttachmentScreen::class.java)
            intent.putExtra("DocumentInfoRecordDocType", documentInfoRecordDocType)
            intent.putExtra("DocumentInfoRecordDocNumber", documentInfoRecordDocNumber)
            intent.putExtra("DocumentInfoRecordDocVersion", documentInfoRecordDocVersion)
            intent.putExtra("DocumentInfoRecordDocPart", documentInfoRecordDocPart)
            intent.putExtra("LogicalDocument", logicalDocument)
            intent.putExtra("ArchiveDocumentID", archiveDocumentID)
            intent.putExtra("LinkedSAPObjectKey", linkedSAPObjectKey)
            intent.putExtra("MimeType", mimeType)
            intent.putExtra("FileName", fileName)
            // Marks the request as coming from the contract screen, alongside the attachment keys
            // above.
            intent.putExtra("from", "CO")
            single.startActivity(intent)
        }
    }

    /**
     * Long presses on an attachment row are ignored.
     */
    override fun onLongSingleItemClick(view: View?, position: Int) {

    }

    /**
     * The GRN variant of the click callback is not used by this list.
     */
    override fun onSingleItemClickGRN(
        view: View?,
        position: Int,
        listOfPOList: MutableList<POListByUserModel.Results>?
    ) {

    }


}
