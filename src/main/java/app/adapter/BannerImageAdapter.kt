/*
 * Feeds a banner carousel: each MatImgModel gets a view inflated from banner_image_title, and
 * Glide loads its imgUrlWithHead into the holder's imageView with an ImageLoadListener2 bound to
 * that holder.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.belrofen.frame.R
import com.belrofen.frame.mvp.result.MatImgModel
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter(mDatas: ArrayList<MatImgModel>?) :
    BannerAdapter<MatImgModel, ImageViewHolder>(mDatas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.banner_image_title, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindView(
        holder: ImageViewHolder?,
        data: MatImgModel?,
        position: Int,
        size: Int
    ) {
        // holder is asserted non-null, while a null data item only passes a null URL to load.
        Glide.with(holder!!.imageView.context).load(data?.imgUrlWithHead)
            .listener(ImageLoadListener2(holder)).into(holder.imageView)
    }
}
