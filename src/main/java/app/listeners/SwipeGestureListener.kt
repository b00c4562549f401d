/*
 * Acts only on horizontal flings over the main screen, turning them into frame-paging calls on
 * FrameMainActivity; every other gesture callback returns false or does nothing.
 */
package app.listeners

import android.view.GestureDetector
import android.view.MotionEvent
import app.util.DebugLog
import com.belrofen.frame.activities.FrameMainActivity
import kotlin.math.abs

class SwipeGestureListener(private val activity: FrameMainActivity) : GestureDetector.OnGestureListener {
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // e1: The motion event that triggered the onDown callback execution
        // e2: Triggered motion events
        // velocityX: Swipe left/right velocity
        // velocityY: Sliding up and down speed
        val offest = 250.0f
        val offest_x = 20.0f
        val velocity_x = 20.0f
        // A fling that drifts more than 250 px vertically is not treated as a swipe.
        if (abs(e1.y - e2.y) > offest) {
            return false
        }
        // Example: a move from e1.x 500 to e2.x 300 covers 200 px, which is more than 20; with
        // |velocityX| above 20, a right-to-left page starts, but only while currentChoosePos is 1,
        // otherwise the method falls through to false.
        if (e1.x - e2.x > offest_x && abs(velocityX) > velocity_x) {
            DebugLog.log("MyGesture:main", "Fling right --->left")
            if (FrameMainActivity.photoSetResult!!.currentChoosePos == 1) {
                activity.onStartLoadMoreFrameRightToLeft(FrameMainActivity.photoSetResult!!.currentChoosePos)
                return true
            }
        } else if (e2.x - e1.x > offest_x && abs(velocityX) > velocity_x) {
            if (FrameMainActivity.photoSetResult!!.currentChoosePos == 1) {
                DebugLog.log("MyGesture:main", "Fling left--->right")
                activity.onStartLoadMoreFrameLeftToRight(FrameMainActivity.photoSetResult!!.currentChoosePos)
                return true
            }
        }
        // False means the fling was not consumed, which also covers qualifying swipes made while a
        // tab other than 1 is current.
        return false
    }
}
