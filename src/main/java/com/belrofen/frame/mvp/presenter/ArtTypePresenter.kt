/*
 * Fetches the list of art types for the attached view: it checks that the view is attached, shows
 * loading and subscribes to ArtTypeModel; on success it reports the message before handing over
 * the list, and on failure it passes only the message.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.ArtTypeContract
import com.belrofen.frame.mvp.model.ArtTypeModel
import com.belrofen.frame.mvp.result.FrameTypeResult

class ArtTypePresenter : BasePresenter<ArtTypeContract.View?>(), ArtTypeContract.Presenter {
    private val artTypeModel by lazy {
        ArtTypeModel()
    }

    override fun getArtType() {
        checkViewAttached()
        mRootView?.showLoading()

        artTypeModel.getArtType().subscribe(object : BaseObserver<MutableList<FrameTypeResult>>() {
            override fun onSuccess(data: MutableList<FrameTypeResult>?, msg: String?) {
                msg?.let {
                    mRootView?.onLoadSuccess(it)
                }
                // Only a null list is skipped; an empty list is still passed to setArtType.
                data?.let {
                    mRootView?.setArtType(data)
                }
            }

            override fun onFailure(msg: String?) {
                msg?.let {
                    mRootView?.onLoadFailed(it)
                }
            }
        })
    }
}
