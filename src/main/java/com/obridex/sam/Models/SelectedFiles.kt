package com.obridex.sam.Models

import android.net.Uri

class SelectedFiles {

    data class selectedFile(
        val fileName:String?=null,
        val bytes:ByteArray?=null,
        val uri:Uri?=null
    ) {
        // The callers read these under other spellings.
        @JvmName("getFileNameCall") fun getFileName(): String? = fileName
        val byteArray: ByteArray? get() = bytes
        /**
         * JvmName avoids a clash with the getter that Kotlin already makes for bytes.
         */
        @JvmName("getBytesCall") fun getBytes(): ByteArray? = bytes
    }
}
