/*
 * Draws the image clipped to a circle centred in the padded content box, its radius half the
 * shorter side.
 */
package com.obridex.sam.Helpers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView drawn inside the largest circle that fits its content box (profile photos).
 */
class CircleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clip = Path()

    override fun onDraw(canvas: Canvas) {
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        // The path is rebuilt on each draw so size or padding changes apply; e.g. a 100×60 box
        // gives radius 30.
        clip.reset()
        clip.addCircle(
            paddingLeft + w / 2f, paddingTop + h / 2f, minOf(w, h) / 2f, Path.Direction.CW
        )
        // Restoring to the saved count keeps the clip from reaching later drawing.
        val save = canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
