package app.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.frame.R
import com.lxj.xpopup.widget.LoadingView

/**
 * Holder for one banner page: the image and the loading spinner shown over it (app ids).
 */
class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imageView: ImageView = itemView.findViewById(R.id.image)
    val loadingView:LoadingView=itemView.findViewById(R.id.loading)
}
