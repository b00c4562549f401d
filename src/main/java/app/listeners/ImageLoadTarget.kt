/*
 * A Glide view target that shows the activity's loading indicator when a request starts and hides
 * it on success or failure. On success it hands the bitmap to the activity's
 * SubsamplingScaleImageView.
 */
package app.listeners

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.belrofen.frame.activities.PicFramingMethodViewActivity
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class ImageLoadTarget(
                    val activity: PicFramingMethodViewActivity,
                    view : SubsamplingScaleImageView) : CustomViewTarget<SubsamplingScaleImageView, Drawable>(view) {

    override fun onStart() {
        activity.showLoading2()
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        activity.dismissLoading()
        // Only a BitmapDrawable is accepted; any other Drawable type throws ClassCastException
        // here, after the loading indicator has already been dismissed.
        val bitmap = (resource as BitmapDrawable).bitmap
        activity.binding.imageView.setImage(ImageSource.bitmap(bitmap))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        activity.dismissLoading()
    }

    /** Glide takes the bitmap back, so the view lets go of it. */
    override fun onResourceCleared(placeholder: Drawable?) {
        activity.binding.imageView.recycle()
    }
}
