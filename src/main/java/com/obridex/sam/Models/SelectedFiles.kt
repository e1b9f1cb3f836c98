package com.obridex.sam.Models

import android.net.Uri

class SelectedFiles {

    /**
     * Every field may be null, so readers must check which source is set.
     */
    data class selectedFile(
        val fileName:String?=null,
        val bytes:ByteArray?=null,
        val uri:Uri?=null
    )
}
