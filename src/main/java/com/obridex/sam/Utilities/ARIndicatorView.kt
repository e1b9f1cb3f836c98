package com.obridex.sam.Utilities

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The page indicator of the single home page's layout. No screen gives it pages, so it stays an
 * empty strip.
 */
class ARIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
