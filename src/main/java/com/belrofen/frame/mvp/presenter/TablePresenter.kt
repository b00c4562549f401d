/*
 * Loads one table by its Long id for a TableContract view, checking the view first, then showing
 * loading and subscribing to a lazily created TableModel.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.TableContract
import com.belrofen.frame.mvp.model.TableModel
import com.belrofen.frame.mvp.result.TableResult

class TablePresenter : BasePresenter<TableContract.View>(), TableContract.Presenter {
    private val tableModel: TableModel by lazy { TableModel() }

    override fun getTableList(tableId: Long) {
        checkViewAttached()
        mRootView?.showLoading().also {
            tableModel.getTableList(tableId).subscribe(object : BaseObserver<TableResult>() {
                override fun onFailure(message: String?) {
                    // A null failure message leads to no view call.
                    message?.let {
                        mRootView?.onLoadFailed(it)
                    }
                }

                override fun onSuccess(data: TableResult?, message: String?) {
                    // The message is reported before setTable gets the data, and each step is
                    // skipped on null.
                    message?.let { mRootView?.onLoadSuccess(it) }
                    data?.let { mRootView?.setTable(it) }

                }
            })
        }
    }
}
