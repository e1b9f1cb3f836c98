/*
 * Lets a view be dragged with the finger and thrown off to either side. onTouch moves the view on
 * each MOVE event. On release it either animates the view off screen and calls onSwipeRight or
 * onSwipeLeft, or snaps it back. Other events also pass through a GestureDetector, whose
 * GestureListener reports quick flings through the same callbacks. The isAnimating flag, set by
 * the exit animation's listener, makes onTouch consume and ignore events until that animation ends
 * or is cancelled.
 */
package com.obridex.sam.Helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

open class SwipeTouchListener(context: Context) : View.OnTouchListener {
    /**
     * The offset from the finger's raw screen position to the view's x/y, taken at press time.
     */
    private var initialX: Float = 0f
    private var initialY: Float = 0f
    private var lastX: Float = 0f
    private var lastY: Float = 0f
    private var downX: Float = 0f
    private var downY: Float = 0f
    private var cardView: View? = null
    private var isAnimating = false
    /**
     * The platform distance in pixels a finger may move before the movement counts as a drag.
     */
    private val touchSlop: Int
    private val gestureDetector: GestureDetector

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        gestureDetector = GestureDetector(context, GestureListener())
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (isAnimating) {
            // Ignore touch events while animating
            return true
        }

        cardView = view
        val x = event.rawX
        val y = event.rawY
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps the finger's offset within the view. With view.x 50 and rawX 200, initialX
                // is -150, so a move to rawX 260 puts view.x at 110.
                initialX = view.x - x
                initialY = view.y - y
                lastX = x
                lastY = y
                downX = x
                downY = y
            }
            MotionEvent.ACTION_MOVE -> {
                // Compares movement since the press, not since the last event. Past touchSlop the
                // parent stops intercepting, so a scrolling container cannot take over the drag.
                if (abs(x - downX) > touchSlop || abs(y - downY) > touchSlop) {
                    view.parent?.requestDisallowInterceptTouchEvent(true)
                }
                // Setting x changes translationX, so resetCardPosition can return the view to its
                // layout place.
                view.x = x + initialX
                view.y = y + initialY
                lastX = x
                lastY = y
            }
            MotionEvent.ACTION_UP -> {
                view.parent?.requestDisallowInterceptTouchEvent(false)
                // Only horizontal distance from the press decides the outcome. With width 400, the
                // finger must travel more than 200 px to the right or left.
                if (x - downX > view.width / 2) {
                    // The callback runs right after the animation starts, not when it ends.
                    // Returning here keeps this release away from the detector, so a fling cannot
                    // report the same swipe a second time.
                    animateCardExit(view, true)
                    onSwipeRight()
                    return true
                } else if (downX - x > view.width / 2) {
                    animateCardExit(view, false)
                    onSwipeLeft()
                    return true
                } else {
                    // Reset position if swipe is not successful
                    resetCardPosition(view)
                }
            }
        }

        // Every event but a release already taken as a swipe above also goes to the detector so
        // flings get reported, and its result decides whether the event is consumed.
        return gestureDetector.onTouchEvent(event)
    }

    private fun animateCardExit(view: View, isSwipeRight: Boolean) {
        val screenWidth = view.context.resources.displayMetrics.widthPixels
        // The view moves by a full screen width, so it ends off screen from any starting point on
        // screen.
        val xDestination = if (isSwipeRight) screenWidth.toFloat() else -screenWidth.toFloat()
        view.animate()
            .translationX(xDestination)
            .setDuration(250)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    isAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                    // Clears the translation so the view returns to its layout position.
                    resetCardPosition(view)
                }

                override fun onAnimationCancel(animation: Animator) {
                    isAnimating = false
                    resetCardPosition(view)
                }
            })
            .start()
    }

    private fun resetCardPosition(view: View) {
        view.translationX = 0f
        view.translationY = 0f
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        private val SWIPE_THRESHOLD = 100
        private val SWIPE_VELOCITY_THRESHOLD = 100

        /**
         * Returning true claims the press, so the detector keeps tracking the gesture and can
         * report onFling.
         */
        override fun onDown(e: MotionEvent): Boolean = true

        /**
         * This is reached for releases that stayed under half the width. A short, fast throw can
         * therefore fire a swipe callback after the view has already snapped back, with no exit
         * animation.
         */
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Uses view-relative coordinates, unlike the raw ones in onTouch. For example, diffX
            // 150, diffY 40 and velocityX 800 pass both thresholds of 100 and call onSwipeRight.
            val diffX = e2.x - e1!!.x
            val diffY = e2.y - e1.y
            if (abs(diffX) > abs(diffY)) {
                if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeRight()
                    } else {
                        onSwipeLeft()
                    }
                }
            } else {
                if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    // Vertical flings are not handled
                }
            }
            // The fling is consumed whether or not a callback fired.
            return true
        }
    }

    open fun onSwipeRight() {
        // Handle swipe right event
    }

    open fun onSwipeLeft() {
        // Handle swipe left event
    }

    open fun onSwipeUp() {
        // Handle swipe up event
    }

    open fun onSwipeDown() {
        // Handle swipe down event
    }
}
