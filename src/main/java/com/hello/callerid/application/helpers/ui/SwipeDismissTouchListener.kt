/*
 * Turns a sideways drag on one view into a dismiss gesture. onTouch follows each gesture from down
 * to up or cancel, and keeps the start point, whether a swipe has begun and the current offset in
 * fields shared across events. The velocity tracker is created on an accepted down and recycled by
 * reset. While dragging, the view moves and fades. On release it either slides off-screen and
 * calls onDismiss when that animation ends, or slides back to rest. Every up or cancel that had a
 * tracker ends in reset.
 */
package com.hello.callerid.application.helpers.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Lets the user swipe a view sideways to dismiss it. A swipe that passes half the view's width,
 * or a fast enough fling, slides the view out and reports onDismiss; a shorter one slides it back.
 */
class SwipeDismissTouchListener(
    private val view: View,
    private val token: Any?,
    private val callbacks: DismissCallbacks
) : View.OnTouchListener {

    interface DismissCallbacks {
        fun canDismiss(token: Any?): Boolean
        fun onDismiss(view: View?, token: Any?)
    }

    /**
     * slop is how far the finger must travel sideways before a drag counts as a swipe.
     */
    private val slop: Int
    private val minFlingVelocity: Int
    private val animationTime: Long =
        view.context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

    /**
     * These fields hold state for one gesture only; reset clears them after an up or cancel.
     */
    private var downX = 0f
    private var downY = 0f
    private var swiping = false
    private var translationX = 0f
    private var velocityTracker: VelocityTracker? = null

    init {
        val configuration = ViewConfiguration.get(view.context)
        slop = configuration.scaledTouchSlop
        // The fling threshold is 16 times the system minimum, so only a quick flick dismisses a
        // swipe shorter than half the view.
        minFlingVelocity = configuration.scaledMinimumFlingVelocity * 16
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The view moves while it is dragged, so raw coordinates are used.
        event.offsetLocation(translationX, 0f)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                // When canDismiss refuses, no tracker is created, so the MOVE and UP events of
                // this gesture return false at their null check.
                if (!callbacks.canDismiss(token)) return false
                velocityTracker = VelocityTracker.obtain().also { it.addMovement(event) }
                // Taking the down event is what brings the moves of this gesture here.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val tracker = velocityTracker ?: return false
                tracker.addMovement(event)
                val deltaX = event.rawX - downX
                val deltaY = event.rawY - downY
                // A swipe starts once horizontal travel passes slop while vertical travel stays
                // under half of it. With slop 16, dx 30 and dy 10 start a swipe, but dx 30 and dy
                // 20 do not. Once set, swiping stays true until reset.
                if (abs(deltaX) > slop && abs(deltaY) < abs(deltaX) / 2) {
                    swiping = true
                    // This stops the parent from taking over the gesture, for example as a scroll,
                    // once the swipe has started.
                    view.parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (swiping) {
                    // The stored offset is what offsetLocation applies at the start of each later
                    // event.
                    translationX = deltaX
                    view.translationX = deltaX
                    // Alpha falls in a straight line and reaches 0 at half the width. On a 400 px
                    // view, a 100 px drag gives 1 - 200/400 = 0.5. coerceAtLeast(1) avoids
                    // dividing by zero before layout.
                    view.alpha = (1f - 2f * abs(deltaX) / view.width.coerceAtLeast(1)).coerceIn(0f, 1f)
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                val tracker = velocityTracker ?: return false
                val deltaX = event.rawX - downX
                tracker.addMovement(event)
                // A unit of 1000 gives the velocity in pixels per second, the same unit as
                // minFlingVelocity.
                tracker.computeCurrentVelocity(1000)
                val velocityX = tracker.xVelocity
                // Dismissing needs a swipe already under way, plus either travel past half the
                // width or a fling at least minFlingVelocity in the same direction as the drag. On
                // a 400 px view, a 100 px drag dismisses only by such a fling; a fling back toward
                // the start does not.
                val dismiss = swiping && (abs(deltaX) > view.width / 2 ||
                        (abs(velocityX) >= minFlingVelocity && (velocityX < 0) == (deltaX < 0)))
                if (dismiss) {
                    val dismissRight = deltaX > 0
                    view.animate()
                        .translationX(if (dismissRight) view.width.toFloat() else -view.width.toFloat())
                        .alpha(0f)
                        .setDuration(animationTime)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // onDismiss runs only after the slide-out finishes, so the view is
                                // off-screen and transparent when it is called.
                                callbacks.onDismiss(view, token)
                            }
                        })
                } else if (swiping) {
                    view.animate().translationX(0f).alpha(1f).setDuration(animationTime).setListener(null)
                }
                reset()
                // The up event is consumed only when a dismiss has started.
                return dismiss
            }
            MotionEvent.ACTION_CANCEL -> {
                if (velocityTracker == null) return false
                // A cancel always animates the view back, even if no swipe had moved it.
                view.animate().translationX(0f).alpha(1f).setDuration(animationTime).setListener(null)
                reset()
            }
        }
        return false
    }

    /**
     * This returns the listener to idle, so the next gesture needs a new accepted down before its
     * moves are handled.
     */
    private fun reset() {
        velocityTracker?.recycle()
        velocityTracker = null
        translationX = 0f
        downX = 0f
        downY = 0f
        swiping = false
    }
}
