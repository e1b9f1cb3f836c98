package com.obridex.sam.Activities.Services.CheckApproval

import android.content.ActivityNotFoundException
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Opens the system file picker when the approval page asks for a file. The picked files come back
 * through CheckApproval.onActivityResult (REQUEST_SELECT_FILE) to the callback kept in uploadMessage.
 */
class CheckApprovalChromeClient(private val activity: CheckApproval) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        activity.uploadMessage?.onReceiveValue(null)
        activity.uploadMessage = filePathCallback
        return try {
            activity.startActivityForResult(fileChooserParams!!.createIntent(), activity.REQUEST_SELECT_FILE)
            true
        } catch (e: ActivityNotFoundException) {
            activity.uploadMessage = null
            false
        }
    }
}
