/*
 * Loads categories for the attached view through CategoryModel, which is built lazily on the first
 * request. Each call shows loading; on success it shows the server message and passes the list on,
 * and on failure it shows only the message.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.CategoryContract
import com.belrofen.frame.mvp.model.CategoryModel
import com.belrofen.frame.mvp.result.CategoryResult

class CategoryPresenter : BasePresenter<CategoryContract.View?>(),
    CategoryContract.Presenter {
    private val categoryModel by lazy {
        CategoryModel()
    }

    override fun getCategory() {
        checkViewAttached()
        mRootView?.showLoading()

        categoryModel.getCategory().subscribe(object :
            BaseObserver<MutableList<CategoryResult>>() {
            override fun onSuccess(data: MutableList<CategoryResult>?, msg: String?) {
                msg?.let {
                    mRootView?.onLoadSuccess(it)
                }
                // An empty list still reaches setCategoryData; only a null list is dropped.
                data?.let {
                    mRootView?.setCategoryData(it)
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
