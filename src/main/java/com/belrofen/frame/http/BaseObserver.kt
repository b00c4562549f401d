/*
 * Turns each Result emitted by an RxJava stream into onSuccess or onFailure calls for subclasses.
 * onSubscribe first checks that the active network has internet access and is validated; if not,
 * it disposes the subscription and reports the no_connect_internet text, otherwise it keeps the
 * Disposable so onComplete and onError can release it. onNext treats codes 200 and 0 as success.
 * Any other code reports a non-empty msg, and 401 or 403 also clears session state and notifies
 * whichever screen is open. onError maps the throwable through ExceptionHandle before reporting
 * its message.
 */
package com.belrofen.frame.http

import app.photoset.PhotoSetHelper
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.TextUtils
import com.belrofen.frame.App
import com.belrofen.frame.R
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.activities.MainActivity
import com.belrofen.frame.mvp.result.PhotoEvent
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import event.MessageEvent
import app.util.DebugLog
import app.util.Prefs
import app.util.FramePriceUtils.PriceCalculator

abstract class BaseObserver<T> : Observer<Result<T>> {

    /**
     * Holds the subscription accepted in onSubscribe; clear() releases it but leaves the container
     * usable for a later subscription.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onComplete() {
        cancel();
    }

    private fun cancel() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    override fun onError(e: Throwable) {
        DebugLog.log("onNext:onError:" + e.message)
        val t = ExceptionHandle.handleException(e);
        onException(t);
        cancel();
    }

    /**
     * A network counts as connected only when it has both INTERNET and VALIDATED, so a joined
     * Wi-Fi that lacks VALIDATED, such as one behind a captive portal, is treated as offline.
     */
    override fun onSubscribe(d: Disposable) {
        /**
         * 判断网络是否可用
         */
        val mContext: Context = PriceCalculator.requireApplication();
        var isConnected = false;
        try {
            val cm = mContext.getSystemService(Context.CONNECTIVITY_SERVICE)
            val connectivityManager =
                if (cm is ConnectivityManager) cm else null;
            if (connectivityManager != null) {
                val activeNetwork = connectivityManager.activeNetwork
                if (activeNetwork != null) {
                    val networkCapabilities =
                        connectivityManager.getNetworkCapabilities(activeNetwork)
                    if (networkCapabilities != null && ((networkCapabilities.hasCapability(
                            NetworkCapabilities.NET_CAPABILITY_INTERNET
                        )
                                ) && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
                    ) {
                        isConnected = true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!(isConnected)) {
            // Disposing here cancels the upstream before it emits, and the subscriber reports the
            // offline message itself.
            d.dispose();
            onFailure(PriceCalculator.requireApplication().getString(R.string.no_connect_internet));
            return;
        }
        compositeDisposable.add(d);
    }

    override fun onNext(result: Result<T>) {
        // Code 0 also reaches this branch: CustomResponseBodyConverter leaves code at 0 when the
        // body has no code field, so such a body arrives here as success with empty data.
        if (result.code == 200 || result.code == 0) {
            // The second onSuccess argument is redisKey when isValidValue accepts it, otherwise
            // msg.
            if (PriceCalculator.isValidValue(result.redisKey)) {
                onSuccess(result.data, result.redisKey)
            } else {
                onSuccess(result.data, result.msg)
            }
            DebugLog.log("onNext:" + result.data)
        } else {
            DebugLog.log("onNext:fail:${result.code}")
            // An empty msg skips onFailure, but the 401/403 handling below still runs.
            if (!(TextUtils.isEmpty(result.msg))) {
                onFailure(result.msg)
            }
            // 401 or 403 ends the saved session (the language and push token stay), resets the photo
            // set and notifies the open screen.
            if ((result.code == 401) || (result.code == 403)) {
                Prefs.clearSession()
                val photoSetResult = FrameMainActivity.photoSetResult
                if (photoSetResult != null) {
                    PhotoSetHelper.resetPhotoSetResult(photoSetResult)
                }
                // Only one notification is sent: MainActivity is checked first, and
                // FrameMainActivity is checked only when MainActivity has no open instance.
                if (App.ActivityStackUtils.hasOpenInstance(MainActivity())) {
                    EventBus.getDefault()
                        .post(MessageEvent().apply { this.type = 0 })
                } else if (App.ActivityStackUtils.hasOpenInstance(FrameMainActivity())) {
                    EventBus.getDefault().postSticky(PhotoEvent(-10))
                }
            }
        }
    }

    abstract fun onFailure(errorMsg: String?)
    /**
     * t may be null, and the second argument holds either redisKey or msg, as chosen in onNext.
     */
    abstract fun onSuccess(t: T?, redisKey: String?)
    /**
     * Reports nothing when the mapped throwable has an empty message, so the subscriber then gets
     * no failure callback.
     */
    private fun onException(throwable: ExceptionHandle.ResponseThrowable) {
        DebugLog.log(throwable.message)
        if (!(TextUtils.isEmpty(throwable.message))) {
            onFailure(throwable.message!!)
        }
    }
}
