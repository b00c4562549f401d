package com.belrofen.frame.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.media.ImageHelper
import app.media.StateCallback
import com.belrofen.frame.mvp.result.PhotoSetResult

/**
 * The framed picture of the main screen. The picture itself is the image loaded into this view;
 * [init] frames it as the PhotoSetResult describes (size, mats, frames). Each drawing is also saved
 * to a file (ImageHelper.lastSavedPath). The progress listener hears onFinish when a drawing starts
 * and onBegin when the framed picture is shown and saved.
 */
class MyBitmapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var photoSetResult: PhotoSetResult? = null
    private var progressListener: StateCallback? = null
    private val bitmapUtil = MyBitmapUtil(context) { onDrawingReady() }

    fun setBitmapProgressListener(listener: StateCallback) {
        progressListener = listener
    }

    fun init(result: PhotoSetResult) {
        photoSetResult = result
        progressListener?.onFinish()
        bitmapUtil.loadTextures(result)
        invalidate()
        if (!bitmapUtil.hasPendingLoads()) {
            onDrawingReady()
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // Called by the ImageView constructor too, before this class is set up.
        if (photoSetResult != null && !bitmapUtil.hasPendingLoads()) {
            onDrawingReady()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val result = photoSetResult
        if (result == null) {
            super.onDraw(canvas)
            return
        }
        bitmapUtil.draw(canvas, width, height, result, drawable)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (photoSetResult != null && !bitmapUtil.hasPendingLoads()) {
            onDrawingReady()
        }
    }

    /** Shows the finished drawing and saves a copy of it. */
    private fun onDrawingReady() {
        invalidate()
        val result = photoSetResult ?: return
        if (width <= 0 || height <= 0) {
            // Not laid out yet: onSizeChanged draws and saves again once it is.
            return
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmapUtil.draw(Canvas(bitmap), width, height, result, drawable)
        // Saved as FrameMainClickListener saves the photo: on this thread and outside the crop folder,
        // where a file of the same millisecond (the studio's placeholder) would be overwritten.
        ImageHelper.BitmapOps.saveImageToFiles(bitmap, context)
        post { progressListener?.onBegin() }
    }
}
