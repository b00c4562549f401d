/*
 * Binds each FrameResult row with its myReference title, a thumbnail and a favourite heart. The
 * thumbnail uses the first frameImgList image, or the stored frameImg when that list is empty.
 * Whether the heart shows as favourited comes from the shared
 * FrameMainActivity.photoSetResult.loveOutFrameList, whose keys are frame ids. The heart's tag is
 * "1" when favourited and "0" otherwise. The icon, its tag, the item and this adapter all go to
 * ItemClickListener for taps.
 */
package app.adapter

import com.belrofen.frame.R
import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.mvp.result.FrameResult
import app.util.FramePriceUtils
import app.util.ImageLoader

class FrameAdapter (data:MutableList<FrameResult>?):BaseQuickAdapter<FrameResult, BaseViewHolder>(R.layout.my_item_help_frame3,data){

    override fun convert(holder: BaseViewHolder, data: FrameResult) {
        val iv = holder.getView<ImageView>(R.id.iv_love)
        // Holders are recycled, so the tag is reset before this row's state is decided.
        iv.setTag("0")
        holder.setText(R.id.tvTitle, data.myReference)
        if(data.frameImgList.size>0){
            // The first list image is written back into data.frameImg, so the item keeps the url
            // that was shown.
            data.frameImg = data.frameImgList[0].imgUrlWithHead
            val imageLoader = ImageLoader.getInstance()
            val url = data.frameImg
            imageLoader.loadImage(context,url, holder.getView<ImageView>(R.id.iv_thumb))
        }else if(!TextUtils.isEmpty(data.frameImg)){
            val imageLoader = ImageLoader.getInstance()
            val url = data.frameImg
            imageLoader.loadImage(context,url, holder.getView<ImageView>(R.id.iv_thumb))
        }
        // An empty favourites map skips the id lookup and goes straight to the unfavourited state.
        if( !FrameMainActivity.photoSetResult.loveOutFrameList.isEmpty()){
            if(FramePriceUtils.containsLongId(FrameMainActivity.photoSetResult.loveOutFrameList.keys, data.id)){
                iv.setImageResource(R.mipmap.big_love_box)
                iv.setTag("1")
            }else{
                iv.setTag("0")
                iv.setImageResource(R.mipmap.no_love)
            }
        }else{
            iv.setTag("0")
            iv.setImageResource(R.mipmap.no_love)
        }
        iv.setOnClickListener(ItemClickListener(0,
        iv,data,this
        ))
    }
}
