/*
 * Handles clicks on the list of files attached to a missing-punch request. A tap opens the file in
 * another app with temporary read access, and the remove button drops the file from selectedFiles
 * and redraws the fragment's file adapter.
 */
package com.obridex.sam.Fragments.Services.TimeNow.MissingPiPoFragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import com.obridex.sam.Interfaces.SelectedFileClick
import com.obridex.sam.Models.SelectedFiles

import java.util.ArrayList

class FragmentPiPoAddSelectedFileClick(
    private val selectedFiles: ArrayList<SelectedFiles.selectedFile>,
    private val fragment: FragmentPiPoAdd
) : SelectedFileClick{
    override fun onSingleItemClick(view: View?, position: Int) {
        val uri: Uri? = selectedFiles.get(position).uri
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app can view this file type.
        }
    }

    override fun onLongSingleItemClick(view: View?, position: Int) {

    }

    override fun onRemoveItemClick(view: View?, position: Int, itemId: String) {
        // remove(element) drops the first entry equal to the one at position; mFileAdapter must be
        // set by then, or the !! throws.
        selectedFiles.remove(selectedFiles[position])
        fragment.mFileAdapter!!.notifyDataSetChanged()
    }

    override fun onCheckChangeItemClick(
        view: View?,
        position: Int,
        isChecked: Boolean,
        itemId: String
    ) {

    }

 }
