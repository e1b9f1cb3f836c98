// Stand-in for Android-SpinKit's SpinKitView (com.github.ybq:Android-SpinKit, not served): a spinning progress view,
// here the platform's indeterminate ProgressBar, inflatable from layouts and shown/hidden through visibility.
package com.github.ybq.android.spinkit

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class SpinKitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {
    init {
        isIndeterminate = true
    }
}
