/*
 * Loads frame data (base styles, a single frame by id, outer-and-inner lists, outer lists and
 * styles by type id) from one lazily built FrameTypeModel and pushes each result into the attached
 * view. Every method calls checkViewAttached and subscribes a BaseObserver whose success callback
 * checks the message and the data separately. The methods differ in detail: one skips showLoading,
 * two replace the server message with the fixed key "show_out", and one reports failures with a
 * toast instead of through the view.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.FrameTypeContract
import com.belrofen.frame.mvp.model.FrameTypeModel
import com.belrofen.frame.mvp.result.FrameBaseTypeResult
import com.belrofen.frame.mvp.result.FrameResult
import com.belrofen.frame.mvp.result.FrameTypeResult
import app.util.ToastHolder.ToastHelper

class FrameTypePresenter : BasePresenter<FrameTypeContract.View>(), FrameTypeContract.Presenter {
    private val frameTypeModel by lazy { FrameTypeModel() }
    /**
     * No showLoading call here, and success never calls onLoadSuccess; only a non-null list
     * reaches setFrameBaseStyleByOuter, so a null list leaves the view untouched.
     */
    override fun getFrameBaseStyle() {
        checkViewAttached()
        frameTypeModel.getFrameBaseStyle()
            .subscribe(object : BaseObserver<List<FrameBaseTypeResult>>() {
                override fun onFailure(errorMessage: String?) {
                    errorMessage?.let { mRootView?.onLoadFailed(errorMessage) }
                }

                override fun onSuccess(res: List<FrameBaseTypeResult>?, message: String?) {
                    res?.let { mRootView?.setFrameBaseStyleByOuter(it) }
                }
            })
    }

    override fun getFrameDetailById(id: String) {
        checkViewAttached()
        mRootView?.showLoading()
        frameTypeModel.getFrameDetailById(id)
            .subscribe(object : BaseObserver<FrameResult>() {
                override fun onFailure(errorMessage: String?) {
                    errorMessage?.let { mRootView?.onLoadFailed(it) }
                }

                override fun onSuccess(t: FrameResult?, message: String?) {
                    message?.let { mRootView?.onLoadSuccess(it) }
                    t?.let { mRootView?.setFrameDetailById(it) }
                }
            })
    }

    /**
     * All six filters are nullable and are passed to the model unchanged; this presenter does no
     * filtering or defaulting of its own.
     */
    override fun getFrameOuterAndInner(
        typeId: Int?,
        styleId: Int?,
        outerId: String?,
        innerId: String?,
        keyword: String?,
        time: Long?
    ) {
        checkViewAttached()
        mRootView?.showLoading()
        frameTypeModel.getFrameOuterAndInner(typeId, styleId, outerId, innerId, keyword, time)
            .subscribe(object : BaseObserver<MutableList<FrameResult>>() {
                override fun onFailure(errorMessage: String?) {
                    errorMessage?.let { mRootView?.onLoadFailed(it) }
                }

                override fun onSuccess(t: MutableList<FrameResult>?, message: String?) {
                    // The server message only decides whether onLoadSuccess runs; whenever it
                    // runs, the view receives the literal "show_out" rather than the message text.
                    message?.let { mRootView?.onLoadSuccess("show_out") }
                    t?.let { mRootView?.setFrameOuterAndInner(it) }
                }
            })
    }

    override fun getFrameOuterList(
        typeId: Int?,
        styleId: Int?,
        outerId: String?,
        innerId: String?,
        keyword: String?,
        time: Long?
    ) {
        checkViewAttached()
        mRootView?.showLoading()
        frameTypeModel.getFrameOuterList(typeId, styleId, outerId, innerId, keyword, time)
            .subscribe(object : BaseObserver<MutableList<FrameResult>>() {
                override fun onFailure(errorMessage: String?) {
                    errorMessage?.let { mRootView?.onLoadFailed(it) }
                }

                override fun onSuccess(t: MutableList<FrameResult>?, message: String?) {
                    message?.let { mRootView?.onLoadSuccess("show_out") }
                    // The message is also forwarded with the list and can still be null here,
                    // because only the list was null-checked.
                    t?.let { mRootView?.setFrameOuterList(it, message) }
                }
            })
    }

    override fun getFrameStyleByTypeId(typeId: String?, keyword: String?, startTime: Long?, endTime: Long?) {
        checkViewAttached()
        mRootView?.showLoading()
        frameTypeModel.getFrameStyleByTypeId(typeId, keyword, startTime, endTime)
            .subscribe(object : BaseObserver<MutableList<FrameTypeResult>>() {
                override fun onFailure(errorMessage: String?) {
                    // Failures here go to a toast through ToastHelper instead of onLoadFailed, so
                    // the view's failure callback is not called for this request.
                    errorMessage?.let { ToastHelper.get().show(it) }
                }

                override fun onSuccess(t: MutableList<FrameTypeResult>?, message: String?) {
                    message?.let { mRootView?.onLoadSuccess(it) }
                    t?.let { mRootView?.setFrameStyleByTypeId(it) }
                }
            })
    }

}
