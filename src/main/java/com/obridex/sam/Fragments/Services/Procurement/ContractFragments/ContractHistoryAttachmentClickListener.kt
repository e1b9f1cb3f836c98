/*
 * Opens the attachment viewer when a row in the contract history attachment list is tapped.
 * onSingleItemClick reads nine document fields from the attachment at the tapped position. Only
 * when every one of them is non-null does it pass them as extras, plus "from" set to "CO", to
 * ViewAttachmentScreen, started through the history fragment. The long-click and GRN callbacks do
 * nothing.
 */
package com.obridex.sam.Fragments.Services.Procurement.ContractFragments

import android.content.Intent
import android.view.View
import com.obridex.sam.Activities.ViewAttachmentScreen
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel

class ContractHistoryAttachmentClickListener(
    private val attachments: List<POAttachmentsModel.Results>?,
    private val history: ContractHistory
) : CustomListItemClick {
    override fun onSingleItemClick(view: View?, position: Int) {

        // A null list or a null element makes every value below null through the safe calls, but a
        // position outside the list still throws from get.
        val mDocType = attachments?.get(position)?.documentInfoRecordDocType
        val mDocNum = attachments?.get(position)?.documentInfoRecordDocNumber
        val mDocVersion = attachments?.get(position)?.documentInfoRecordDocVersion
        val mDocPart = attachments?.get(position)?.documentInfoRecordDocPart
        val mLogicDocument = attachments?.get(position)?.logicalDocument
        val mArchiveDocId = attachments?.get(position)?.archiveDocumentID
        val mObjectKeys = attachments?.get(position)?.linkedSAPObjectKey
        val mMimeType = attachments?.get(position)?.mimeType
        val mFileName = attachments?.get(position)?.fileName



        // If any single field is null, the tap is ignored and no screen opens.
        if (mDocType == null ||
            mDocNum == null ||
            mDocVersion == null ||
            mDocPart == null ||
            mLogicDocument == null ||
            mArchiveDocId == null ||
            mObjectKeys == null ||
            mMimeType == null ||
            mFileName == null
        ) {

        } else {
            // The intent is built on history's activity and launched through history itself, so
            // the viewer opens on top of the contract history screen.
            val intent = Intent(history.requireActivity(), ViewAttachmentScreen::class.java)
            intent.putExtra("DocumentInfoRecordDocType", mDocType)
            intent.putExtra("DocumentInfoRecordDocNumber", mDocNum)
            intent.putExtra("DocumentInfoRecordDocVersion", mDocVersion)
            intent.putExtra("DocumentInfoRecordDocPart", mDocPart)
            intent.putExtra("LogicalDocument", mLogicDocument)
            intent.putExtra("ArchiveDocumentID", mArchiveDocId)
            intent.putExtra("LinkedSAPObjectKey", mObjectKeys)
            intent.putExtra("MimeType", mMimeType)
            intent.putExtra("FileName", mFileName)
            intent.putExtra("from", "CO")
            history.startActivity(intent)
        }
    }

    override fun onLongSingleItemClick(view: View?, position: Int) {

    }

    override fun onSingleItemClickGRN(
        view: View?,
        position: Int,
        listOfPOList: List<POListByUserModel.Results>
    ) {

    }
}
