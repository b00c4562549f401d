/*
 * Fetches two string results by numeric id, a frame URL and a framing-method URL, from a lazily
 * built FrameOutInnerModel and hands them to the attached view. Each method calls
 * checkViewAttached, shows loading, then subscribes a BaseObserver. On success a non-null message
 * reaches onLoadSuccess before a non-null result reaches its setter, and on failure a non-null
 * message reaches onLoadFailed.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.FrameOutInnerContract
import com.belrofen.frame.mvp.model.FrameOutInnerModel

class FrameOutInnerPresenter : BasePresenter<FrameOutInnerContract.View>(), FrameOutInnerContract.Presenter {

    /**
     * Created on first request, so a presenter that is never asked for data builds no model.
     */
    private val frameOutInnerModel by lazy { FrameOutInnerModel() }

    override fun getFrameInfo(id: Int) {
        checkViewAttached()
        mRootView?.showLoading()
        frameOutInnerModel.getFrameInfo(id)
            .subscribe(object :BaseObserver<String>(){
                override fun onFailure(errorMessage: String?) {
                    errorMessage?.let {
                        mRootView?.onLoadFailed(errorMessage)
                    }
                }

                // Message and result are checked separately, so either call, both calls or neither
                // may reach the view.
                override fun onSuccess(res: String?, message: String?) {
                    message?.let {
                        mRootView?.onLoadSuccess(it)
                    }
                    res?.let {
                        mRootView?.setFrameUrl(it)
                    }
                }
            })
    }

    override fun getFramingMethodInfo(id: Int) {
        checkViewAttached()
        mRootView?.showLoading()
        frameOutInnerModel.getFramingMethodInfo(id)
            .subscribe(object :BaseObserver<String>(){
                override fun onFailure(errorMessage: String?) {
                    errorMessage?.let {
                        mRootView?.onLoadFailed(errorMessage)
                    }
                }

                override fun onSuccess(res: String?, message: String?) {
                    message?.let {
                        mRootView?.onLoadSuccess(it)
                    }
                    res?.let {
                        mRootView?.setFramingMethodUrl(it)
                    }
                }
            })
    }

}
