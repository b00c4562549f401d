/*
 * Pairs a Presenter that loads users through getMyUsers and sends a sort order as one string with
 * a View that receives a single UserFactorResult, not a list.
 */
package com.belrofen.frame.mvp.contract

import com.belrofen.frame.mvp.result.UserFactorResult
import base.DebugFlags

class UserListContract {

    interface View : DebugFlags {
        //加载数据
        fun onLoadSuccess(msg: String)

        fun setUserData(user: UserFactorResult)

        fun onLoadFailed(msg: String)

        fun showLoading()
    }

    //Presenter层
    interface Presenter {
        fun getMyUsers()

        fun modifyUserSort(sortString: String)

        fun attachView(view: DebugFlags?)

        fun detachView()
    }
}
