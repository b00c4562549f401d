/*
 * Two Presenter lookups take a Long id and deliver a CompanyResult, while checkUpdate takes an Int
 * model and delivers a list of NewVersionResult, all through View callbacks beside loading,
 * success and failure. attachView takes DebugFlags? rather than View; because View extends
 * DebugFlags, a View can be passed, but so can null.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.CompanyResult
import com.belrofen.frame.mvp.result.NewVersionResult
import base.DebugFlags

interface CompanyInfoContract {
    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        /**
         * There is one setter per presenter lookup; only setCompanyInfoAsSeller requires a non-null company.
         */
        fun setCompanyInfoAsSeller(company: CompanyResult)
        fun setCompanyInfoById(company: CompanyResult?)
        fun setVersion(list: List<NewVersionResult>)

    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        fun getCompanyInfoAsSeller(id: Long)
        fun getCompanyInfoById(id: Long)

        fun checkUpdate(model: Int)

    }
}
