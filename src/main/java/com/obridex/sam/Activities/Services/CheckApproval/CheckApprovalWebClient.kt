package com.obridex.sam.Activities.Services.CheckApproval

import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.obridex.sam.R

/**
 * Keeps the approval pages inside the web view and hides the screen's loading overlay once a page
 * has loaded or failed.
 */
class CheckApprovalWebClient(private val activity: CheckApproval) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        hideLoading()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        hideLoading()
    }

    private fun hideLoading() {
        activity.findViewById<View>(R.id.spin_kit)?.visibility = View.GONE
        activity.findViewById<View>(R.id.rl_bg)?.visibility = View.GONE
    }
}
