/*
 * Handles taps on the rows of attached files for MissingPIPOSingle. A tap opens the row's URI in
 * an external viewer, and remove deletes the entry from the list the activity's file adapter
 * shows, then redraws that adapter.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.TimeNow.MissingPIPO

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View

import com.obridex.sam.Interfaces.SelectedFileClick
import com.obridex.sam.Models.SelectedFiles

class AddFilesSelectedAdapterListener(private val selectedFiles: ArrayList<SelectedFiles.selectedFile>,private val activity: MissingPIPOSingle) :
    SelectedFileClick {
    override fun onSingleItemClick(view: View, position: Int) {
        val uri = selectedFiles[position].uri
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(uri)
        // Without this flag the receiving app could not read a content URI owned by this app.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app can view this file type.
        }
    }

    override fun onLongSingleItemClick(view: View, position: Int) {
    }

    override fun onRemoveItemClick(view: View, position: Int, itemId: String) {
        // ArrayList.remove(element) drops the first element equal to the one at this position,
        // which is not always the same object if equal entries exist.
        selectedFiles.remove(selectedFiles.get(position))
        // The list is only changed in place, so the adapter must be told to redraw. mFileAdapter
        // has to be set before any remove click arrives.
        activity.mFileAdapter!!.notifyDataSetChanged()
    }

    override fun onCheckChangeItemClick(
        view: View,
        position: Int,
        isChecked: Boolean,
        itemId: String
    ) {
    }
}
