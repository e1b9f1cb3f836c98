/*
 * Places the barcode scanner's framing box as a fixed band near the top of the screen.
 * getFramingRectSize gives the full display width by 212 dp, and calculateFramingRect uses that
 * size with fixed dp offsets, each converted by dpToPx.
 */
package com.obridex.sam.Activities.Services.SinglClasses.QRScanner

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.AttributeSet

import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.Size

import kotlin.math.roundToInt

class TopRectBarcodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BarcodeView(context, attrs, defStyleAttr) {

    /**
     * Width comes from the whole device display, not this view's bounds, so the band spans the
     * screen's width.
     */
    override fun getFramingRectSize(): Size {
        // Return the width and height of the framing rectangle as a Size object
        return Size(Resources.getSystem().displayMetrics.widthPixels, dpToPx(212))
    }

    override fun calculateFramingRect(container: Rect?, surface: Rect?): Rect {
        // Calculate the location and size of the framing rectangle
        val rect = Rect(container)
        rect.left = dpToPx(26)
        rect.top = dpToPx(198)
        // The right edge mirrors the 26 dp left inset; at density 2.0 on a 1080 px wide display,
        // left is 52 px and right is 1028 px.
        rect.right = framingRectSize.width - dpToPx(26)
        // Bottom is the 212 dp height plus 190 dp, or 402 dp, while top is 198 dp, so the box is
        // 204 dp tall; at density 2.0 that is 396 px to 804 px.
        rect.bottom = framingRectSize.height + dpToPx(190)

        return rect
    }

    /**
     * Uses the system display density and rounds to the nearest pixel; 26 dp at density 2.625 is
     * 68.25, which becomes 68.
     */
    private fun dpToPx(dp: Int): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dp * scale).roundToInt()
    }
}
