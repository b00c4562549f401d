/*
 * Pairs a View that reports loading, success or failure and receives a list of FrameTypeResult
 * with a Presenter whose getArtType takes no arguments.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.FrameTypeResult
import base.DebugFlags

interface ArtTypeContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)
        fun setArtType(artTypes: List<FrameTypeResult>)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        fun getArtType()
    }
}
