package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.MaterialCountResult
import com.belrofen.frame.mvp.result.MountMaterialTypeResult
import base.DebugFlags

interface MaterialContract {

    interface View : DebugFlags {
        fun showLoading()
        fun onLoadSuccess(content: String)
        fun onLoadFailed(message: String)

        /**
         * Along with the list, the view gets a nullable id and a nullable name.
         */
        fun setMaterialData(material: List<MountMaterialTypeResult>, id: Long?, name: String?)
    }

    interface Presenter {
        fun attachView(view: DebugFlags?)
        fun detachView()

        fun getMaterial(count: MaterialCountResult)
    }
}
