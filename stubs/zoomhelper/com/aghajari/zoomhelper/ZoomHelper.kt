// Stand-in for ZoomHelper (com.aghajari.zoomhelper, not served): pinch-to-zoom for views marked zoomable. The
// activity hands it every touch; a two-finger pinch on such a view scales it (1x to 4x) around the fingers while
// they move, the view springs back when they lift, and the gesture is kept from the views below.
package com.aghajari.zoomhelper

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import java.util.WeakHashMap
import kotlin.math.hypot

class ZoomHelper private constructor() {

    companion object {
        private val instance = ZoomHelper()
        private val zoomables = WeakHashMap<View, Any?>()

        @JvmStatic
        fun getInstance(): ZoomHelper = instance

        @JvmStatic
        fun addZoomableView(view: View, tag: Any?) {
            zoomables[view] = tag
        }
    }

    private var zooming: View? = null
    private var following = false
    private var startDistance = 1f
    private var startMidX = 0f
    private var startMidY = 0f

    fun dispatchTouchEvent(ev: MotionEvent, parent: Activity): Boolean {
        val view = zooming
        if (view == null) {
            if (ev.actionMasked != MotionEvent.ACTION_POINTER_DOWN || ev.pointerCount != 2) return false
            val target = zoomables.keys.firstOrNull { it.isAttachedToWindow && it.isShown && holdsBothPointers(it, ev) }
                ?: return false
            start(target, ev, parent)
            return true
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> if (following && ev.pointerCount >= 2) {
                view.scaleX = (distance(ev) / startDistance).coerceIn(1f, 4f)
                view.scaleY = view.scaleX
                view.translationX = midX(ev) - startMidX
                view.translationY = midY(ev) - startMidY
            }
            MotionEvent.ACTION_POINTER_UP -> release(view)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                release(view)
                zooming = null
            }
        }
        return true
    }

    private fun start(view: View, ev: MotionEvent, parent: Activity) {
        // the views below saw the first finger go down: end that gesture for them
        val cancel = MotionEvent.obtain(ev).apply { action = MotionEvent.ACTION_CANCEL }
        parent.window.superDispatchTouchEvent(cancel)
        cancel.recycle()
        val loc = IntArray(2)
        view.getLocationInWindow(loc)
        view.animate().cancel()
        view.pivotX = midX(ev) - loc[0]
        view.pivotY = midY(ev) - loc[1]
        view.translationZ = 100f
        startDistance = distance(ev).coerceAtLeast(1f)
        startMidX = midX(ev)
        startMidY = midY(ev)
        zooming = view
        following = true
    }

    private fun release(view: View) {
        if (!following) return
        following = false
        view.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).translationZ(0f).setDuration(200).start()
    }

    private fun holdsBothPointers(view: View, ev: MotionEvent): Boolean {
        val loc = IntArray(2)
        view.getLocationInWindow(loc)
        return (0..1).all { i ->
            ev.getX(i) >= loc[0] && ev.getX(i) < loc[0] + view.width &&
                ev.getY(i) >= loc[1] && ev.getY(i) < loc[1] + view.height
        }
    }

    private fun distance(ev: MotionEvent) = hypot(ev.getX(0) - ev.getX(1), ev.getY(0) - ev.getY(1))
    private fun midX(ev: MotionEvent) = (ev.getX(0) + ev.getX(1)) / 2
    private fun midY(ev: MotionEvent) = (ev.getY(0) + ev.getY(1)) / 2
}
