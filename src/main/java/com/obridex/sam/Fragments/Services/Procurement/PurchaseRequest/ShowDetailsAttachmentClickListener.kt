/*
 * Opens the attachment viewer when a row of a PR attachment list is tapped. onSingleItemClick
 * reads the attachment at the tapped position and copies its nine document fields into an Intent
 * for ViewAttachmentScreen. It then starts that Intent through the PRHistory fragment. The two
 * other callbacks of CustomListItemClick are left empty.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.content.Intent
import android.view.View
import com.obridex.sam.Activities.ViewAttachmentScreen
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel

class ShowDetailsAttachmentClickListener(
    private val attachments: List<POAttachmentsModel.Results?>?,
    private val history: PRHistory): CustomListItemClick {
    override fun onSingleItemClick(view: View, position: Int) {
        // The result is null when the list is null or its entry is null, which makes every field
        // below null and skips the launch; a position outside the list throws from get instead.
        val attachment = attachments?.get(position)

        val documentInfoRecordDocType = attachment?.documentInfoRecordDocType
        val documentInfoRecordDocNumber = attachment?.documentInfoRecordDocNumber
        val documentInfoRecordDocVersion = attachment?.documentInfoRecordDocVersion
        val documentInfoRecordDocPart = attachment?.documentInfoRecordDocPart
        val logicalDocument = attachment?.logicalDocument
        val archiveDocumentID = attachment?.archiveDocumentID
        val linkedSAPObjectKey = attachment?.linkedSAPObjectKey
        val mimeType = attachment?.mimeType
        val fileName = attachment?.fileName

        // Only open the viewer when every attachment field is present
        if (documentInfoRecordDocType != null && documentInfoRecordDocNumber != null && documentInfoRecordDocVersion != null &&
            documentInfoRecordDocPart != null && logicalDocument != null && archiveDocumentID != null &&
            linkedSAPObjectKey != null && mimeType != null && fileName != null){

            // requireActivity throws if the fragment is not attached to an activity when the tap
            // arrives.
            val i = Intent(history.requireActivity(), ViewAttachmentScreen::class.java)

            i.putExtra("DocumentInfoRecordDocType", documentInfoRecordDocType)
            i.putExtra("DocumentInfoRecordDocNumber", documentInfoRecordDocNumber)
            i.putExtra("DocumentInfoRecordDocVersion", documentInfoRecordDocVersion)
            i.putExtra("DocumentInfoRecordDocPart", documentInfoRecordDocPart)
            i.putExtra("LogicalDocument", logicalDocument)
            i.putExtra("ArchiveDocumentID", archiveDocumentID)
            i.putExtra("LinkedSAPObjectKey", linkedSAPObjectKey)
            i.putExtra("MimeType", mimeType)
            i.putExtra("FileName", fileName)
            // A fixed "from" extra of "PR" goes with the attachment fields; keys are plain
            // strings, so a key spelled differently on the reading side would simply come back as
            // missing.
            i.putExtra("from", "PR")


            history.startActivity(i)
        }

    }
    /**
     * GRN-specific and long-press events on this list do nothing.
     */
    override fun onSingleItemClickGRN(view: View, position: Int, listOfPOList: MutableList<POListByUserModel.Results>) {}
    override fun onLongSingleItemClick(view: View, position: Int) {}

}
