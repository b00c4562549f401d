/*
 * Creates an order from an OrderResult via ProjectOrderModel, showing loading first and reporting
 * success or failure messages to the attached view.
 */
package com.belrofen.frame.mvp.presenter

import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.ProjectOrderContract
import com.belrofen.frame.mvp.model.ProjectOrderModel
import com.belrofen.frame.mvp.result.OrderResult
import base.BasePresenter

class ProjectOrderPresenter : BasePresenter<ProjectOrderContract.View>(),
    ProjectOrderContract.Presenter {

    /**
     * Built lazily, on the first createOrderByProject call.
     */
    private val projectOrderModel: ProjectOrderModel by lazy { ProjectOrderModel() }


    override fun createOrderByProject(order: OrderResult) {
        checkViewAttached()
        mRootView?.showLoading()
        projectOrderModel.createOrderByProject(order).subscribe(object :BaseObserver<String>(){
            override fun onFailure(msg: String?) {
                msg?.let { mRootView?.onLoadFailed(it) }
            }

            override fun onSuccess(result: String?, msg: String?) {
                // The returned string result is not forwarded; only a non-null message reaches
                // onLoadSuccess.
                msg?.let { mRootView?.onLoadSuccess(it) }
            }

        })
    }
}
