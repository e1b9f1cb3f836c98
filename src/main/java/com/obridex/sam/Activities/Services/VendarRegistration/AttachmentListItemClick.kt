/*
 * Turns a tap on an attachment row into a file preview: the map at the tapped position supplies
 * the name, Base64 content and extension, which go to the activity's viewBase64File. Long presses
 * and the GRN click variant do nothing.
 */
package com.obridex.sam.Activities.Services.VendarRegistration

import android.view.View
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel

class AttachmentListItemClick constructor(private val list: ArrayList<HashMap<String, String>>?, private val activity: VendarApprovedHistory) : CustomListItemClick{

    override fun onSingleItemClick(view: View?, position: Int) {
        val fileName = list?.get(position)?.get("fileName")
        val files = list?.get(position)?.get("files")
        val fileExt = list?.get(position)?.get("fileExt")
        // toString on a null gives the text "null", so a missing list, row or key is still passed
        // on rather than skipped.
        activity.viewBase64File(files.toString(), fileExt.toString(), fileName.toString())
    }

    override fun onLongSingleItemClick(view: View?, position: Int) {

    }

    override fun onSingleItemClickGRN(
        view: View?,
        position: Int,
        listOfPOList: MutableList<POListByUserModel.Results>?
    ) {

    }
}
