/*
 * Loads textures filtered by label, name and page for a TextureContract view through a lazily
 * created TextureModel, after the base class's view check.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.TextureContract
import com.belrofen.frame.mvp.model.TextureModel
import com.belrofen.frame.mvp.result.TextureResult

class TexturePresenter : BasePresenter<TextureContract.View>(), TextureContract.Presenter {
    private val textureModel: TextureModel by lazy { TextureModel() }

    override fun getTexturesByType(label: Long?, name: Long?, page: Int) {
        checkViewAttached()
        mRootView?.showLoading().also {
            // label and name are nullable Long values that pass through untouched, while page is
            // required; the result arrives as a MutableList.
            textureModel.getTexturesByType(label, name, page).subscribe(object : BaseObserver<MutableList<TextureResult>>() {
                override fun onFailure(message: String?) {
                    if (message != null) {
                        // When there is no message, onFailure returns and the view gets no call.
                        mRootView?.onLoadFailed(message) ?: return
                    } else {
                        return
                    }
                }

                override fun onSuccess(textureResults: MutableList<TextureResult>?, message: String?) {
                    message?.let { mRootView?.onLoadSuccess(it) }
                    // The list goes to setTextureData only when non-null, after any success
                    // message has been reported.
                    textureResults?.let { mRootView?.setTextureData(it) }
                }
            })
        }
    }
}
