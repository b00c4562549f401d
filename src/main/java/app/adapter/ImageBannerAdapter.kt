/*
 * Feeds a banner with FrameImgResult pages. onCreateHolder inflates item_image_banner into an
 * ImageViewHolder, and onBindView has Glide load the page's imgUrlWithHead into that holder's
 * image view. An ImageLoadListener on each request hides the holder's loading view once the image
 * is ready.
 */
package app.adapter

import com.belrofen.frame.R
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.belrofen.frame.mvp.result.FrameImgResult
import com.youth.banner.adapter.BannerAdapter

class ImageBannerAdapter(dataList: List<FrameImgResult>?) : BannerAdapter<FrameImgResult, ImageViewHolder>(dataList){
    //更新数据
    override fun onBindView(holder: ImageViewHolder, data: FrameImgResult?, position: Int, size: Int) {
        Glide.with(holder.imageView.context)
            .load(data?.imgUrlWithHead)
            .listener(ImageLoadListener(holder))
            .into(holder.imageView)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // attachToRoot is false because the banner's RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image_banner, parent, false)
        return ImageViewHolder(view)
    }
}
