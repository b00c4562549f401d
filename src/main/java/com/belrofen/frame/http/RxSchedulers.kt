package com.belrofen.frame.http

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs a request on the io scheduler and delivers its result on the main thread.
 */
object RxSchedulers {

    @JvmStatic
    fun <T> compose(): ObservableTransformer<T, T> = IoMainScheduler()

    private class IoMainScheduler<T> :
        BaseScheduler<T>(Schedulers.io(), AndroidSchedulers.mainThread())
}
