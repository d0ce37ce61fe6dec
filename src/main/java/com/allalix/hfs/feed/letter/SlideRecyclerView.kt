/*
 * Lets each row be swiped left to reveal its hidden second child. onInterceptTouchEvent records
 * the touched row on ACTION_DOWN and claims the gesture once sideways motion passes the touch slop
 * or fling speed. onTouchEvent then slides that row with the finger and, on release, starts the
 * Scroller to settle it fully open or closed, which computeScroll animates frame by frame.
 * Touching another row closes the open one. Needs a LinearLayoutManager and rows that are
 * ViewGroups.
 */
package com.allalix.hfs.feed.letter

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller

class SlideRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : RecyclerView(context, attrs, defStyle) {

    /**
     * lastX is the x of the previous move and gives per-event deltas; downX and downY hold the
     * gesture start for the slop test.
     */
    private var lastX: Float = 0.toFloat()
    private var downX: Float = 0.toFloat()
    private var downY: Float = 0.toFloat()
    private var touchedPosition: Int = 0
    private val touchSlop: Int
    private val scroller: Scroller
    private var hitRect: Rect? = null
    private var velocityTracker: VelocityTracker? = null
    private var flingView: ViewGroup? = null
    /**
     * Width of the row's hidden second child, the furthest the row may scroll. It is
     * INVALID_POSITION when the row lacks exactly two children, which turns off sliding for that
     * row.
     */
    private var maxScrollX: Int = 0


    /**
     * Set when onInterceptTouchEvent claims a horizontal gesture and cleared on ACTION_UP;
     * onTouchEvent slides rows only while it is true.
     */
    private var isSwiping: Boolean = false

    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        scroller = Scroller(context)
    }

    private fun trackVelocity(event: MotionEvent) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)
    }

    private fun recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker!!.clear()
            velocityTracker!!.recycle()
            velocityTracker = null
        }
    }

    fun resetItemScroll() {
        if (flingView != null && flingView!!.scrollX != 0) {
            flingView!!.scrollTo(0, 0)
        }
    }

    /**
     * Runs on each draw; while the Scroller is active it moves flingView one step and invalidates
     * to request the next frame.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            flingView!!.scrollTo(scroller.currX, scroller.currY)
            invalidate()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val x = e.x.toInt()
        val y = e.y.toInt()
        trackVelocity(e)
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {

                // Stops any settle animation still running, so computeScroll no longer moves the
                // row during the new gesture.
                if (!scroller.isFinished) {
                    scroller.abortAnimation()
                }
                lastX = x.toFloat()
                downX = x.toFloat()
                downY = y.toFloat()
                touchedPosition = pointToPosition(x, y)

                if (touchedPosition != INVALID_POSITION) {
                    val lastFlingView = flingView
                    // pointToPosition returned the first visible position plus a child index, so
                    // subtracting the first visible position gives the index back; e.g. first
                    // visible 5, touched 7 gives child 2.
                    val layoutManager = layoutManager as LinearLayoutManager?
                    flingView = getChildAt(touchedPosition - layoutManager!!
                            .findFirstVisibleItemPosition()) as ViewGroup
                    if (lastFlingView != null && flingView !== lastFlingView && lastFlingView.scrollX != 0) {
                        lastFlingView.scrollTo(0, 0)
                    }
                    maxScrollX = if (flingView!!.childCount == 2) {
                        val hiddenView = flingView!!.getChildAt(1)
                        hiddenView.width
                    } else {
                        INVALID_POSITION
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val velocityTracker = velocityTracker
                velocityTracker!!.computeCurrentVelocity(1000)
                val velocityX = velocityTracker.xVelocity
                val velocityY = velocityTracker.yVelocity
                // computeCurrentVelocity(1000) gives pixels per second. A fling needs horizontal
                // speed above 600 that also beats vertical speed, e.g. vx -900, vy 300.
                val isFling = (Math.abs(velocityX) > FLING_VELOCITY
                        && Math.abs(velocityX) > Math.abs(velocityY))
                if (isFling) {
                    isSwiping = true
                    return true
                }
                // Otherwise the gesture is claimed once the finger has moved at least the touch
                // slop sideways, and more sideways than vertically; returning true sends the rest
                // of the gesture to onTouchEvent.
                if (Math.abs(x - downX) >= touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
                    isSwiping = true
                    return true
                }
            }

            MotionEvent.ACTION_UP ->
                recycleVelocityTracker()
        }
        // Vertical gestures and ACTION_DOWN fall through to RecyclerView's own handling, so normal
        // list scrolling still works.
        return super.onInterceptTouchEvent(e)

    }

    override fun onTouchEvent(e: MotionEvent): Boolean {


        // Touches that are not swipes skip this branch, close the current row and scroll the list
        // as usual.
        if (isSwiping && touchedPosition != INVALID_POSITION) {
            val x = e.x
            trackVelocity(e)
            when (e.action) {

                MotionEvent.ACTION_DOWN -> return true

                MotionEvent.ACTION_MOVE -> {
                    if (maxScrollX != INVALID_POSITION) {
                        val movement = lastX - x
                        // A step that would push scrollX past maxScrollX, or to 0 or below, is
                        // dropped whole rather than clamped, but lastX still advances; e.g.
                        // maxScrollX 200, scrollX 190, movement 15 gives 205, so no scroll.
                        if (flingView!!.scrollX + movement <= maxScrollX) {
                            // Slide the item.
                            if (flingView!!.scrollX + movement > 0) {
                                flingView!!.scrollBy(movement.toInt(), 0)
                            }
                        }
                        lastX = x
                    }
                }

                MotionEvent.ACTION_UP -> {
                    if (maxScrollX != INVALID_POSITION) {
                        val currentScrollX = flingView!!.scrollX
                        val velocityTracker = this.velocityTracker
                        velocityTracker!!.computeCurrentVelocity(1000)
                        val viewWidth = maxScrollX
                        val releaseVelocity = velocityTracker.xVelocity
                        // Release speed is checked first: fast left opens the row and fast right
                        // closes it; otherwise the row opens if at least half is shown. E.g. width
                        // 200, scrollX 120, velocity 300: 120 ≥ 100, so it scrolls 80 px over 80
                        // ms to fully open.
                        if (releaseVelocity < -FLING_VELOCITY) {
                            // Fling left
                            scroller.startScroll(
                                    currentScrollX, 0, viewWidth - currentScrollX, 0,
                                    Math.abs(viewWidth - currentScrollX))

                        } else if (releaseVelocity >= FLING_VELOCITY) {
                            // Fling right
                            scroller.startScroll(currentScrollX, 0, -currentScrollX, 0,
                                    Math.abs(currentScrollX))
                        } else if (currentScrollX >= viewWidth / 2) {
                            // Settle left or slide left
                            scroller.startScroll(
                                    currentScrollX, 0, viewWidth - currentScrollX, 0,
                                    Math.abs(viewWidth - currentScrollX))
                        } else {
                            // Settle right
                            scroller.startScroll(currentScrollX, 0, -currentScrollX, 0,
                                    Math.abs(currentScrollX))
                        }
                        invalidate()
                    }
                    maxScrollX = INVALID_POSITION
                    this.isSwiping = false
                    touchedPosition = INVALID_POSITION
                    recycleVelocityTracker()
                }
            }
            return true
        }
        resetItemScroll()
        recycleVelocityTracker()
        return super.onTouchEvent(e)
    }

    /**
     * Returns the adapter position of the visible child under (x, y),
     * or [INVALID_POSITION] if there is none.
     */
    fun pointToPosition(x: Int, y: Int): Int {
        val layoutManager = layoutManager as LinearLayoutManager?
        val firstVisiblePosition = layoutManager!!.findFirstVisibleItemPosition()
        if (hitRect == null) {
            hitRect = Rect()
        }
        // Children are scanned from last to first, so the child drawn on top wins where hit rects
        // overlap.
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if (child.visibility == View.VISIBLE) {
                child.getHitRect(hitRect)
                if (hitRect!!.contains(x, y)) {
                    return firstVisiblePosition + i
                }
            }
        }
        return INVALID_POSITION
    }


    companion object {

        private val TAG = "SlideRecyclerView"

        private val INVALID_POSITION = -1
        private val INVALID_OFFSET = -1
        private val FLING_VELOCITY = 600
    }


}
