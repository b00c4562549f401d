/*
 * Shows each MatImgModel as a banner page in a PhotoViewHolder inflated from item_large_image.
 * Glide loads imgUrlWithHead, and ImageLoadListener3 hides that holder's spinner once the image is
 * ready. A tap on any page calls the one listener, without passing the page or position.
 */
package app.adapter

import com.belrofen.frame.R
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.belrofen.frame.mvp.result.MatImgModel
import com.youth.banner.adapter.BannerAdapter

class ImageBannerAdapter3 (mData: List<MatImgModel>?) :
    BannerAdapter<MatImgModel, PhotoViewHolder>(mData) {

    /**
     * While this is null, taps on pages do nothing.
     */
    var listener: ImageClickCallback? = null

    override fun onBindView(
        holder: PhotoViewHolder,
        data: MatImgModel?,
        position: Int,
        size: Int
    ) {
        // The listener is tied to this holder, so only this page's spinner is hidden when its
        // image is ready.
        Glide.with(holder.photoView.context)
            .load(data?.imgUrlWithHead)
            .listener(ImageLoadListener3(holder))
            .into(holder.photoView)
        holder.photoView.setOnClickListener {
            listener?.onImageClickListener()
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_large_image, parent, false)
        return PhotoViewHolder(inflate)
    }
}
