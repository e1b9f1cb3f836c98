package com.obridex.sam.Helpers.Pickit

import android.app.Activity
import android.content.Context
import java.io.File

/**
 * The file picker's path helper for a screen (its PickiTCallbacks). Files that only a content
 * provider holds are copied into the app's temporary folder; deleteTemporaryFile clears that
 * folder when the screen is done. The app reads picked files itself, so no path lookup is here.
 */
class PickiT(context: Context?, listener: PickiTCallbacks, activity: Activity?) {
    /**
     * Deletes the copies in the temporary folder.
     */
    fun deleteTemporaryFile(context: Context?) {
        val folder = context?.let { File(it.cacheDir, TEMP_FOLDER) } ?: return
        folder.listFiles()?.forEach { it.delete() }
    }

    companion object {
        private const val TEMP_FOLDER = "Temp"
    }
}
