/*
 * Turns a tap on an attachment row into the launch of ViewAttachmentScreen. Nine fields of the
 * tapped POAttachmentsModel.Results entry are copied into the intent as extras, along with the
 * fixed "from" value "CO". The ContractApprove fragment supplied at construction provides the
 * activity context and starts the screen. Only the single-click callback acts, while the
 * long-click and GRN callbacks do nothing.
 */
package com.obridex.sam.Fragments.Services.Procurement.ContractFragments

import android.content.Intent
import android.view.View
import com.obridex.sam.Activities.ViewAttachmentScreen
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel

class ContractApproveAttachmentClickListener(
    private val attachments: List<POAttachmentsModel.Results?>?,
    private val contractApprove: ContractApprove
) : CustomListItemClick {


    override fun onSingleItemClick(view: View, position: Int) {

        // Each read repeats attachments?.get(position). A null list or a null entry yields null
        // for every field, but a position outside the list throws from get.
        val docRawType = attachments?.get(position)?.documentInfoRecordDocType
        val docNumber = attachments?.get(position)?.documentInfoRecordDocNumber
        val docVersion = attachments?.get(position)?.documentInfoRecordDocVersion
        val docPart = attachments?.get(position)?.documentInfoRecordDocPart
        val logicalDocument = attachments?.get(position)?.logicalDocument
        val archiveDocId = attachments?.get(position)?.archiveDocumentID
        val linkedKey = attachments?.get(position)?.linkedSAPObjectKey
        val mimeType = attachments?.get(position)?.mimeType
        val fileName = attachments?.get(position)?.fileName


        // All nine values must be present. If any is null, no intent is built and the tap has no
        // visible effect.
        if (docRawType != null && docNumber != null && docVersion != null && docPart != null && logicalDocument != null && archiveDocId != null && linkedKey != null && mimeType != null && fileName != null) {

            // requireActivity throws IllegalStateException if the fragment is not attached when
            // the row is tapped.
            val intent = Intent(contractApprove.requireActivity() , ViewAttachmentScreen::class.java)
            intent.putExtra("DocumentInfoRecordDocType", docRawType)
            intent.putExtra("DocumentInfoRecordDocNumber", docNumber)
            intent.putExtra("DocumentInfoRecordDocVersion", docVersion)
            intent.putExtra("DocumentInfoRecordDocPart", docPart)
            intent.putExtra("LogicalDocument", logicalDocument)
            intent.putExtra("ArchiveDocumentID", archiveDocId)
            intent.putExtra("LinkedSAPObjectKey", linkedKey)
            intent.putExtra("MimeType", mimeType)
            intent.putExtra("FileName", fileName)
            // The extra keys above mirror the model's field names, and "CO" is the fixed source
            // tag for this list.
            intent.putExtra("from", "CO")
            contractApprove.startActivity(intent)

        }

    }

    override fun onLongSingleItemClick(view: View, position: Int) {

    }

    override fun onSingleItemClickGRN(view: View, position: Int, listOfPOList: List<POListByUserModel.Results?>) {

    }
}
