/*
 * Handles taps on the list of selected attachments. A tap opens the file in another app. Remove
 * deletes the entry from the list and tells the fragment's file adapter to redraw. Check and long
 * clicks do nothing.
 */
package com.obridex.sam.Fragments.Services.TimeNow.AttendanceCorrenctFragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import com.obridex.sam.Interfaces.SelectedFileClick
import com.obridex.sam.Models.SelectedFiles

class FragmentACAddSelectedFileClick(
    private val selectedFiles: ArrayList<SelectedFiles.selectedFile>,
    private val fragment: FragmentACAdd
) :
    SelectedFileClick {
    override fun onSingleItemClick(view: View?, position: Int) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = selectedFiles[position].uri
        // Grants the app that handles the intent temporary read access to this URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app can open this file.
        }
    }

    override fun onCheckChangeItemClick(
        view: View?,
        position: Int,
        isChecked: Boolean,
        itemId: String
    ) {

    }

    override fun onRemoveItemClick(view: View?, position: Int, itemId: String) {
        // remove takes the element, not the index, so the first entry equal to the one at this
        // position is dropped.
        selectedFiles.remove(selectedFiles[position])
        fragment.mFileAdapter!!.notifyDataSetChanged()
    }

    override fun onLongSingleItemClick(view: View?, position: Int) {

    }
}
