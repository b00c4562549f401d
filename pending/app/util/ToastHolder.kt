package app.util

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast

/**
 * The app's one toast: a new message replaces the one showing. Reached as ToastHolder.instance,
 * ToastHolder.getInstance()/get(), and through [ToastHelper].
 */
class ToastHolder private constructor() {
    private var current: Toast? = null

    fun show(msg: String?) {
        if (TextUtils.isEmpty(msg)) return
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { show(msg) }
            return
        }
        current?.cancel()
        current = Toast.makeText(FramePriceUtils.application, msg, Toast.LENGTH_SHORT).also { it.show() }
    }

    fun showToast(msg: String?) = show(msg)

    fun toastMsg(msg: String?) = show(msg)

    companion object {
        @JvmField
        val lazyInstance: Lazy<ToastHolder> = lazy { ToastHolder() }

        @JvmField
        val toast: Lazy<ToastHolder> = lazyInstance

        @get:JvmName("instanceValue")
        val instance: ToastHolder
            get() = lazyInstance.value

        @JvmStatic
        fun getInstance(): ToastHolder = lazyInstance.value

        @JvmStatic
        fun get(): ToastHolder = lazyInstance.value
    }

    /** The same toast under the ToastHelper spelling. */
    object ToastHelper {
        @get:JvmName("instanceValue")
        val instance: ToastHolder
            get() = lazyInstance.value

        @JvmStatic
        fun getInstance(): ToastHolder = lazyInstance.value

        @JvmStatic
        fun get(): ToastHolder = lazyInstance.value

        @JvmStatic
        fun instance(): ToastHolder = lazyInstance.value
    }
}
