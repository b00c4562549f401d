/*
 * Shows a carousel of frame images through a banner adapter. Each page inflates a large-image
 * layout, loads the record's imgUrlWithHead into the holder's photo view with Glide, and forwards
 * taps to the settable listener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.belrofen.frame.R
import com.belrofen.frame.mvp.result.FrameImgResult
import com.youth.banner.adapter.BannerAdapter

class ImageBannerAdapter2(list: List<FrameImgResult>) :
	BannerAdapter<FrameImgResult?, PhotoViewHolder>(list) {

	var listener: ImageClickCallback? = null

	override fun onCreateHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
		return PhotoViewHolder(
			LayoutInflater.from(parent.getContext()).inflate(R.layout.item_large_image, parent, false)
		)
	}

	override fun onBindView(holder: PhotoViewHolder, data: FrameImgResult?, position: Int, size: Int) {
		Glide.with(holder.photoView.getContext())
			.load(if (data != null) data.imgUrlWithHead else null)
			.listener(HideOnLoadListener(holder))
			.into(holder.photoView)
		// A null listener at click time makes the click do nothing.
		holder.photoView.setOnClickListener { this@ImageBannerAdapter2.listener?.onImageClickListener() }

	}
}
