// Stand-in for the auto image slider's PageIndicatorView (com.github.smarteist:autoimageslider, not served): a row of
// dots, one a page, the current one in the selected colour; SliderView drives it and hears which dot is tapped.
package com.smarteist.autoimageslider.IndicatorView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType

class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = 3f * resources.displayMetrics.density
    private val gap = 2f * radius
    internal var dynamicCount = false
    internal var count = 0
        set(value) { field = value; requestLayout(); invalidate() }
    internal var selection = 0
        set(value) { field = value; invalidate() }
    /** Fraction of the way from selection to the next page, while a swipe is under way (WORM stretches the dot). */
    internal var offset = 0f
        set(value) { field = value; invalidate() }
    internal var selectedColor = Color.WHITE
    internal var unselectedColor = Color.GRAY
    internal var animationType: IndicatorAnimationType? = null
    internal var onDotClick: ((Int) -> Unit)? = null

    fun setDynamicCount(dynamicCount: Boolean) {
        this.dynamicCount = dynamicCount
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = (paddingLeft + paddingRight + count * 2 * radius + maxOf(count - 1, 0) * gap).toInt()
        val h = (paddingTop + paddingBottom + 2 * radius).toInt()
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    private fun dotX(i: Int): Float {
        val rowWidth = count * 2 * radius + maxOf(count - 1, 0) * gap
        return (width - rowWidth) / 2f + radius + i * (2 * radius + gap)
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        for (i in 0 until count) {
            paint.color = if (i == selection) selectedColor else unselectedColor
            canvas.drawCircle(dotX(i), y, radius, paint)
        }
        if (count > 0 && animationType == IndicatorAnimationType.WORM && offset > 0f && selection + 1 < count) {
            paint.color = selectedColor
            val step = 2 * radius + gap
            val left = dotX(selection) - radius + step * maxOf(0f, 2 * offset - 1)
            val right = dotX(selection) + radius + step * minOf(1f, 2 * offset)
            canvas.drawRoundRect(left, y - radius, right, y + radius, radius, radius, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (count == 0) return false
        if (event.action == MotionEvent.ACTION_UP) {
            val dot = (0 until count).minByOrNull { Math.abs(dotX(it) - event.x) } ?: return true
            onDotClick?.invoke(dot)
            performClick()
        }
        return true
    }
}
