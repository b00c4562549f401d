/*
 * Submits personal-info changes through LanguageModel and pushes the resulting user to the view.
 * Two entry points, one taking positional arguments and one taking a key-value map, share the same
 * callback flow. Each shows loading and subscribes, then reports the failure, or reports the
 * message and the updated UserResult.
 */
package com.belrofen.frame.mvp.presenter

import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.ModifyContract
import com.belrofen.frame.mvp.model.LanguageModel
import com.belrofen.frame.mvp.result.UserResult
import base.BasePresenter

class ModifyUserPresenter : BasePresenter<ModifyContract.View>(),
    ModifyContract.Presenter {

    /**
     * The lazy delegate creates the model on first use, so constructing the presenter builds no
     * model.
     */
    private val languageModel: LanguageModel by lazy { LanguageModel() }

    override fun modifyPersonalInfo(number: Int?, longValue: Long?, otherLongValue: Long?) {
        checkViewAttached()
        mRootView?.showLoading()
        languageModel.modifyPersonalInfo(number, longValue, otherLongValue)
            .subscribe(object : BaseObserver<UserResult>() {
                override fun onFailure(message: String?) {
                    message?.let { mRootView?.onLoadFailed(it) }
                }

                override fun onSuccess(result: UserResult?, message: String?) {
                    message?.let { mRootView?.onLoadSuccess(it) }
                    result?.let { mRootView?.updateUser(it) }
                }
            })
    }

    /**
     * Map values may be null, and the presenter passes the map to the model unchanged.
     */
    override fun modifyPersonalInfoByMap(map: Map<String, String?>) {
        checkViewAttached()
        mRootView?.showLoading()
        languageModel.modifyPersonalInfoByMap(map)
            .subscribe(object : BaseObserver<UserResult>() {
            override fun onFailure(message: String?) {
                message?.let { mRootView?.onLoadFailed(it) }
            }

            override fun onSuccess(result: UserResult?, message: String?) {
                message?.let { mRootView?.onLoadSuccess(it) }
                // A null result skips updateUser even when a success message was shown.
                result?.let { mRootView?.updateUser(it) }
            }
        })
    }
}
