/*
 * Serves the company screens through one lazily built CompanyInfoModel: it loads a company's
 * seller profile, loads a company by id, and checks for updates against a given version number.
 * Each request calls showLoading on the view, subscribes with a BaseObserver, and passes non-null
 * results to the matching setter. The two company loads show the server message on both success
 * and failure, while the update check shows neither. Every view call goes through mRootView?, so
 * when no view is set they do nothing.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.CompanyInfoContract
import com.belrofen.frame.mvp.model.CompanyInfoModel
import com.belrofen.frame.mvp.result.CompanyResult
import com.belrofen.frame.mvp.result.NewVersionResult

class CompanyInfoPresenter : BasePresenter<CompanyInfoContract.View?>(),
    CompanyInfoContract.Presenter {
    private val companyInfoModel by lazy {
        CompanyInfoModel()
    }

    override fun getCompanyInfoAsSeller(id: Long) {
        mRootView?.showLoading()

        companyInfoModel.getCompanyInfoAsSeller(id).subscribe(object :
            BaseObserver<CompanyResult>() {
            override fun onSuccess(data: CompanyResult?, msg: String?) {
                msg?.let {
                    mRootView?.onLoadSuccess(it)
                }
                data?.let {
                    mRootView?.setCompanyInfoAsSeller(it)
                }
            }

            override fun onFailure(msg: String?) {
                msg?.let {
                    mRootView?.onLoadFailed(it)
                }
            }
        })
    }

    /**
     * Only the version list reaches the view: the message is dropped, and the empty onFailure
     * means an error makes no view call.
     */
    override fun checkUpdate(version: Int) {
        mRootView?.showLoading()

        companyInfoModel.checkUpdate(version).subscribe(object :
            BaseObserver<MutableList<NewVersionResult>>() {
            override fun onSuccess(data: MutableList<NewVersionResult>?, msg: String?) {
                data?.let {
                    mRootView?.setVersion(it)
                }
            }

            override fun onFailure(msg: String?) {
            }
        })
    }

    /**
     * Same flow as getCompanyInfoAsSeller, except that the result goes to setCompanyInfoById.
     */
    override fun getCompanyInfoById(id: Long) {
        mRootView?.showLoading()

        companyInfoModel.getCompanyInfoById(id).subscribe(object :
            BaseObserver<CompanyResult>() {
            override fun onSuccess(data: CompanyResult?, msg: String?) {
                msg?.let {
                    mRootView?.onLoadSuccess(it)
                }
                data?.let {
                    mRootView?.setCompanyInfoById(it)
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
