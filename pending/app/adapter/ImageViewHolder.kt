package app.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.R
import com.lxj.xpopup.widget.LoadingView

/**
 * R here is com.gyf.immersionbar.R, so the image and loading ids are resolved from that package.
 */
class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imageView: ImageView = itemView.findViewById(R.id.image)
    val loadingView:LoadingView=itemView.findViewById(R.id.loading)
}
