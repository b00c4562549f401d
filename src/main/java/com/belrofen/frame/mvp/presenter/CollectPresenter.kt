/*
 * Toggles the like state of an item through CollectModel for the attached view, showing loading
 * first and reporting the server message on success or failure.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.CollectContract
import com.belrofen.frame.mvp.model.CollectModel

class CollectPresenter : BasePresenter<CollectContract.View?>(),
    CollectContract.Presenter {
    private val collectModel by lazy {
        CollectModel()
    }

    /**
     * id may be null and is passed to the model as given.
     */
    override fun doLikeOrNot(id: Long?) {
        checkViewAttached()
        mRootView?.showLoading()

        collectModel.doLikeOrNot(id).subscribe(object : BaseObserver<String>() {
            override fun onSuccess(data: String?, msg: String?) {
                msg?.let {
                    mRootView?.onLoadSuccess(it)
                }
                // The returned string's content is not read: any non-null data triggers doLike,
                // while null data skips the call even on success.
                data?.let {
                    mRootView?.doLike()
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
