/*
 * Pairs a Presenter that requests textures with nullable Long paging with a View that receives
 * them as a MutableList. The name parameter is an Int, not text, so callers pass a numeric value.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.TextureResult
import base.DebugFlags

interface TextureContract {

    interface View : DebugFlags {
        fun onLoadSuccess(msg: String)

        fun onLoadFailed(msg: String)

        fun setTextureData(texture: MutableList<TextureResult>)

        fun showLoading()
    }

    //Presenter层
    interface Presenter {
        fun getTexturesByType(
            page: Long?,
            size: Long?,
            name: Int,
        )

        fun attachView(view: DebugFlags?)

        fun detachView()
    }
}
