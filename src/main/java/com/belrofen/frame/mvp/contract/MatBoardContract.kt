/*
 * getMatBoardList takes nine nullable filters: paging and sorting, matIds and widths as Strings,
 * an artTypeId Long, an artStyleId String and a keyword. The View receives a MutableList of
 * MatBoardResult.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.MatBoardResult
import base.DebugFlags

interface MatBoardContract {
    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        fun setMatBoardList(list: MutableList<MatBoardResult>)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()
        fun getMatBoardList(page: Int?, pageSize: Int?, sortType: String?, sort: String?, matIds: String?, widths: String?, artTypeId: Long?, artStyleId: String?, keyword: String?)

    }
}
