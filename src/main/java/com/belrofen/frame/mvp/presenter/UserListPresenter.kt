/*
 * Fetches the user list and submits a new sort order through the lazily created list model; both
 * calls show loading first and hand errors or server messages to the view.
 */
package com.belrofen.frame.mvp.presenter

import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.UserListContract
import com.belrofen.frame.mvp.model.UserListModel
import com.belrofen.frame.mvp.result.UserFactorResult
import base.BasePresenter

class UserListPresenter : BasePresenter<UserListContract.View>(), UserListContract.Presenter {
    private val userListModel by lazy { UserListModel() }

    override fun getMyUsers() {
        checkViewAttached()
        mRootView?.showLoading()
        userListModel.getMyUsers().subscribe(object : BaseObserver<UserFactorResult>() {
            override fun onFailure(errorMsg: String?) {
                errorMsg?.let {
                    // A null errorMsg leaves the view without a failure callback.
                    mRootView?.onLoadFailed(errorMsg)
                }
            }

            override fun onSuccess(result: UserFactorResult?, message: String?) {
                // Message and data are handled separately: a null message skips onLoadSuccess, yet
                // a non-null result still reaches setUserData, and the reverse.
                message?.let {
                    mRootView?.onLoadSuccess(message)
                }
                result?.let {
                    mRootView?.setUserData(result)
                }
            }
        })
    }

    /**
     * The new order arrives already encoded as one string, which goes to the model as is.
     */
    override fun modifyUserSort(userList: String) {
        checkViewAttached()
        mRootView?.showLoading()
        userListModel.modifyUserSort(userList).subscribe(object : BaseObserver<String>() {
            override fun onFailure(errorMsg: String?) {
                errorMsg?.let {
                    mRootView?.onLoadFailed(errorMsg)
                }
            }

            override fun onSuccess(result: String?, message: String?) {
                message?.let { mRootView?.onLoadSuccess(message) }
            }
        })
    }
}
