package app.listeners

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.belrofen.frame.activities.PicFramingMethodViewActivity
import g2.d_2

class ImageLoadTarget(
                    val activity: PicFramingMethodViewActivity,
                    view : SubsamplingScaleImageView) : d_2<SubsamplingScaleImageView, Drawable>(view) {

    /**
     * Shows the loading indicator when the load starts.
     */
    override fun onStart() {
        activity.showLoading2()
    }

    override fun e(resource: Drawable) {
        activity.dismissLoading()
        // Assumes a BitmapDrawable; any other drawable throws ClassCastException after loading is
        // dismissed.
        val bitmap = (resource as BitmapDrawable).bitmap
        activity.binding.imageView.setImage(ImageSource.bitmap(bitmap))
    }

    /**
     * On failure only the loading indicator is dismissed; the image stays unchanged.
     */
    override fun g(errorDrawable: Drawable?) {
        activity.dismissLoading()
    }
}
