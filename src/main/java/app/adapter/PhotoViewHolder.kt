/*
 * Holds the zoomable photo view and loading indicator of one image page, found once by id when the
 * holder is created.
 */
package app.adapter

import com.belrofen.frame.R
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.photoview.PhotoView
import com.lxj.xpopup.widget.LoadingView

class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val photoView: PhotoView
    val loadingView: LoadingView

    init {
        photoView = view.findViewById(R.id.pv_img)
        loadingView = view.findViewById(R.id.loading)
    }
}
