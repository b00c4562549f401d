package app.listeners

import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.belrofen.frame.activities.ResultPlusActivity

class LayoutHeightListener(
    val activity: ResultPlusActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Runs on every layout pass and copies headerLayout's measured height into spaceView; the
     * listener never removes itself, so it sets the height only when it changed (each set lays out again).
     */
    override fun onGlobalLayout() {
        val measuredHeight: Int = activity.getHeaderBinding().headerLayout.measuredHeight
        val layoutParams = activity.getHeaderBinding().spaceView.layoutParams as ViewGroup.MarginLayoutParams
        if (layoutParams.height == measuredHeight) return
        layoutParams.height = measuredHeight
        activity.getHeaderBinding().spaceView.layoutParams = layoutParams
    }
}
