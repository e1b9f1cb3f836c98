/*
 * Passes a tapped attachment row's "files", "fileExt" and "fileName" values to
 * VRAprroveOrReject.viewBase64File. Long presses and the GRN click are ignored.
 */
package com.obridex.sam.Activities.Services.VendarRegistration

import android.view.View

import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel

class AttachmentItemClickListener(private val list: List<HashMap<String, String?>>?,
                                  private val reject:VRAprroveOrReject) : CustomListItemClick {
    override fun onSingleItemClick(view: View?, position: Int) {
        val fileName = list?.get(position)?.get("fileName")
        val files = list?.get(position)?.get("files")
        val fileExt  =list?.get(position)?.get("fileExt")
        // A missing list, row or key becomes the text "null" through Kotlin's nullable toString.
        // The arguments go in a different order from the one they were read in.
        reject.viewBase64File(files.toString(),fileExt.toString(),fileName.toString())
    }

    override fun onLongSingleItemClick(view: View?, position: Int) {

    }

    override fun onSingleItemClickGRN(view: View?, position: Int, listOfPOList: List<POListByUserModel.Results>) {
    }

}
