/*
 * Turns a tapped row of a posted GRN's attachment list into an intent for ViewAttachmentScreen.
 * The intent carries nine document fields, each under the same name as its key, plus a "from"
 * marker. The two other click callbacks are left empty, so only a plain tap does anything.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.GRN

import android.content.Intent
import android.view.View
import com.obridex.sam.Activities.ViewAttachmentScreen
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel

/**
 * Opens the attachment viewer for a tapped attachment of a posted GRN in GRNHistorySingle, as
 * the PO and contract screens do for theirs. A row missing any document field opens nothing.
 */
class AttachedFilesItemClick(private val attachments: List<POAttachmentsModel.Results?>?, private val activity: GRNHistorySingle) : CustomListItemClick {
    override fun onSingleItemClick(view: View?, position: Int) {
        // A null list, an index past its end or a null row all return without opening anything.
        val a = attachments?.getOrNull(position) ?: return
        val fields = listOf(
            "DocumentInfoRecordDocType" to a.documentInfoRecordDocType,
            "DocumentInfoRecordDocNumber" to a.documentInfoRecordDocNumber,
            "DocumentInfoRecordDocVersion" to a.documentInfoRecordDocVersion,
            "DocumentInfoRecordDocPart" to a.documentInfoRecordDocPart,
            "LogicalDocument" to a.logicalDocument,
            "ArchiveDocumentID" to a.archiveDocumentID,
            "LinkedSAPObjectKey" to a.linkedSAPObjectKey,
            "MimeType" to a.mimeType,
            "FileName" to a.fileName
        )
        // A single null among the nine fields stops the tap. For example, a row with every field
        // set except MimeType opens nothing.
        if (fields.any { it.second == null }) return
        val intent = Intent(activity, ViewAttachmentScreen::class.java)
        // Each value is stored under the key paired with it above, such as "FileName".
        for ((key, value) in fields) intent.putExtra(key, value)
        // Marks the caller as the GRN screen.
        intent.putExtra("from", "GRN")
        activity.startActivity(intent)
    }

    /**
     * Left empty; this list reacts only to a plain tap.
     */
    override fun onSingleItemClickGRN(view: View?, position: Int, prData: MutableList<POListByUserModel.Results>?) {
    }

    override fun onLongSingleItemClick(view: View?, position: Int) {
    }
}
