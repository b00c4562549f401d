package app.capture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/** A picture of a view as it is drawn on screen. */
object ViewCaptureUtils {

    /** Draws [view] into a bitmap of its size; a view not laid out yet is measured at the screen width. */
    @JvmStatic
    fun capture(context: Context?, view: View): Bitmap {
        if (view.width == 0 || view.height == 0) {
            val width = (context ?: view.context).resources.displayMetrics.widthPixels
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
