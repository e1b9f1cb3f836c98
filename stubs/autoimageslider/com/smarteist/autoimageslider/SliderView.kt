// Stand-in for the auto image slider's SliderView (com.github.smarteist:autoimageslider, not served): a pager that
// shows its adapter's pages, keeps a PageIndicatorView in step, and once auto-cycle is started moves to the next
// page every few seconds (left to right, or back and forth between the ends).
package com.smarteist.autoimageslider

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.smarteist.autoimageslider.IndicatorView.PageIndicatorView
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType

class SliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface OnIndicatorClickListener {
        fun onIndicatorClicked(position: Int)
    }

    companion object {
        const val AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2
    }

    private val pager = ViewPager(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    private var adapter: SliderViewAdapter<*>? = null
    private var indicator: PageIndicatorView? = null
    private var indicatorAnimation: IndicatorAnimationType? = null
    private var selectedColor: Int? = null
    private var unselectedColor: Int? = null
    private var clickListener: OnIndicatorClickListener? = null
    private var autoCycleDirection = 0
    private var forward = true
    private var scrollTimeMillis = 2000L
    private var cycling = false

    private val countObserver = object : DataSetObserver() {
        override fun onChanged() {
            indicator?.let { if (it.dynamicCount) it.count = adapter?.count ?: 0 }
        }
    }

    private val cycle = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            if (count > 1) pager.currentItem = nextPage(pager.currentItem, count)
            postDelayed(this, scrollTimeMillis)
        }
    }

    init {
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator?.apply { selection = position; offset = positionOffset }
            }

            override fun onPageSelected(position: Int) {
                indicator?.selection = position
            }
        })
    }

    private fun nextPage(current: Int, count: Int): Int {
        // Any direction other than back and forth steps right here and wraps from the last page to
        // the first (current 3 of 4 gives 0). The library's SliderView also has a leftward
        // direction (AUTO_CYCLE_DIRECTION_LEFT, 1), which steps backwards through the pages, but
        // this stub moves rightward for it too.
        if (autoCycleDirection != AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) return (current + 1) % count
        if (forward && current >= count - 1) forward = false
        else if (!forward && current <= 0) forward = true
        return if (forward) current + 1 else current - 1
    }

    fun setSliderAdapter(sliderAdapter: SliderViewAdapter<*>) {
        adapter?.unregisterDataSetObserver(countObserver)
        adapter = sliderAdapter
        sliderAdapter.registerDataSetObserver(countObserver)
        pager.adapter = sliderAdapter
        countObserver.onChanged()
        indicator?.count = sliderAdapter.count
    }

    fun setPageIndicatorView(pageIndicatorView: PageIndicatorView) {
        indicator?.onDotClick = null
        indicator = pageIndicatorView
        pageIndicatorView.count = adapter?.count ?: 0
        pageIndicatorView.selection = pager.currentItem
        pageIndicatorView.animationType = indicatorAnimation
        selectedColor?.let { pageIndicatorView.selectedColor = it }
        unselectedColor?.let { pageIndicatorView.unselectedColor = it }
        pageIndicatorView.onDotClick = { dot ->
            pager.currentItem = dot
            clickListener?.onIndicatorClicked(dot)
        }
    }

    fun setIndicatorAnimation(animation: IndicatorAnimationType) {
        indicatorAnimation = animation
        indicator?.animationType = animation
    }

    /** SIMPLETRANSFORMATION, the only kind, is the pager's own slide: no page transformer. */
    fun setSliderTransformAnimation(animation: SliderAnimations) {
        pager.setPageTransformer(false, null)
    }

    fun setAutoCycleDirection(direction: Int) {
        autoCycleDirection = direction
    }

    fun setIndicatorSelectedColor(color: Int) {
        selectedColor = color
        indicator?.apply { selectedColor = color; invalidate() }
    }

    fun setIndicatorUnselectedColor(color: Int) {
        unselectedColor = color
        indicator?.apply { unselectedColor = color; invalidate() }
    }

    fun setScrollTimeInSec(seconds: Int) {
        scrollTimeMillis = seconds * 1000L
    }

    fun startAutoCycle() {
        cycling = true
        removeCallbacks(cycle)
        postDelayed(cycle, scrollTimeMillis)
    }

    fun setOnIndicatorClickListener(listener: OnIndicatorClickListener) {
        clickListener = listener
    }

    val currentPagePosition: Int
        get() = pager.currentItem

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (cycling) startAutoCycle()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(cycle)
        super.onDetachedFromWindow()
    }
}
