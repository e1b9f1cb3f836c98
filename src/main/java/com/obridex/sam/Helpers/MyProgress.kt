package com.obridex.sam.Helpers

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator

/**
 * A progress ring: a grey track and an arc for secondaryProgress (0 to 100 percent), drawn from
 * the top clockwise. animate() sweeps the arc from empty up to the value set.
 */
class MyProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** The share of the ring that is filled, in percent; values outside 0..100 are clamped. */
    var secondaryProgress: Int = 0
        set(value) {
            field = value.coerceIn(0, 100)
            shown = field.toFloat()
            invalidate()
        }

    private var shown = 0f
    private val stroke = 8f * resources.displayMetrics.density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = stroke; color = Color.LTGRAY
    }
    private val arc = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = stroke; strokeCap = Paint.Cap.ROUND
        color = Color.rgb(0x2E, 0x7D, 0x32)
    }
    private val box = RectF()

    override fun animate(): ViewPropertyAnimator {
        ValueAnimator.ofFloat(0f, secondaryProgress.toFloat()).apply {
            duration = 800
            addUpdateListener { shown = it.animatedValue as Float; invalidate() }
            start()
        }
        return super.animate()
    }

    /** Without a fixed size the ring is 100dp across. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (100 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        val radius = minOf(w, h) / 2f - stroke / 2
        val cx = paddingLeft + w / 2f
        val cy = paddingTop + h / 2f
        box.set(cx - radius, cy - radius, cx + radius, cy + radius)
        canvas.drawArc(box, 0f, 360f, false, track)
        canvas.drawArc(box, -90f, 360f * shown / 100f, false, arc)
    }
}
