/*
 * One Presenter serves several frame queries: a paged outer-frame list filtered by type id, styles
 * filtered by art type, style and width range, a paged outer-and-inner list filtered by inbound
 * id, a detail lookup by id String, and a base-style fetch with no input. The View has one setter
 * per query.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.FrameBaseTypeResult
import com.belrofen.frame.mvp.result.FrameResult
import com.belrofen.frame.mvp.result.FrameTypeResult
import base.DebugFlags

interface FrameTypeContract {
    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)
        /**
         * This setter takes the list along with a from string, which may be null.
         */
        fun setFrameOuterList(result: List<FrameResult>, from: String?)
        fun setFrameStyleByTypeId(result: List<FrameTypeResult>)
        fun setFrameOuterAndInner(result: List<FrameResult>)
        fun setFrameBaseStyleByOuter(result: List<FrameBaseTypeResult>)

        /**
         * Unlike FrameDetailContract, this setter takes a non-null FrameResult.
         */
        fun setFrameDetailById(result: FrameResult)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)

        /**
         * Every argument is nullable, so callers may leave paging, sorting, keyword and typeId
         * unset.
         */
        fun getFrameOuterList(page: Int?, pageSize: Int?, sortType: String?, sort: String?, keyword: String?, typeId: Long?)
        /**
         * The two ids are Strings, while minWidth and maxWidth are Longs.
         */
        fun getFrameStyleByTypeId(artTypeId: String?, styleId: String?, minWidth: Long?, maxWidth: Long?)
        fun getFrameOuterAndInner(page: Int?, pageSize: Int?, sortType: String?, sort: String?, keyword: String?, inboundId: Long?)
        fun detachView()

        fun getFrameDetailById(id: String)
        fun getFrameBaseStyle()
    }
}
