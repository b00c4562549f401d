/*
 * Requests the language mode list with no arguments and returns a MutableList of
 * LanguageModeResult inside Result, after RxSchedulers.compose().
 */
package com.belrofen.frame.mvp.model

import com.belrofen.frame.http.Result
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.http.RxSchedulers
import com.belrofen.frame.mvp.result.LanguageModeResult
import io.reactivex.Observable

class LanguageModeModel {

    fun getLanguageMode(): Observable<Result<MutableList<LanguageModeResult>>> {
        return RetrofitManager.service.getLanguageMode()
            .compose(RxSchedulers.compose())
    }
}
