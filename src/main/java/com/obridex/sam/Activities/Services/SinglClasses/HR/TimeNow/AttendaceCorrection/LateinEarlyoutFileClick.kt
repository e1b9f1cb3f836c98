/*
 * Handles taps on the list of files chosen on the LateinEarlyoutSingle screen. A tap opens the
 * file in another app, and the remove action deletes it from the shared selection list and
 * refreshes the screen's adapter.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.TimeNow.AttendaceCorrection

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View

import com.obridex.sam.Interfaces.SelectedFileClick
import com.obridex.sam.Models.SelectedFiles

import java.util.ArrayList

class LateinEarlyoutFileClick(
    private val selectedFiles: ArrayList<SelectedFiles.selectedFile>,
    private val single: LateinEarlyoutSingle
)
    : SelectedFileClick {
    override fun onSingleItemClick(v: View?, pos: Int) {
        val selectedFile = selectedFiles[pos].uri
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = selectedFile
        // Lets the receiving app read the content URI without holding its own permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            single.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app can open this file.
        }
    }

    override fun onLongSingleItemClick(v: View?, pos: Int) {

    }

    override fun onRemoveItemClick(v: View?, pos: Int, itemId: String) {
        // The adapter must already be set on the screen, or the !! throws.
        selectedFiles.remove(selectedFiles[pos])
        single.mFileAdapter!!.notifyDataSetChanged()
    }

    override fun onCheckChangeItemClick(v: View?, pos: Int, isChecked: Boolean, itemId: String) {
    }
}
