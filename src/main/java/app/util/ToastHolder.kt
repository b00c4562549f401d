package app.util

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast

/**
 * The app's one toast: a new message replaces the one showing. Reached as ToastHolder.instance,
 * ToastHolder.getInstance()/get(), and through [ToastHelper]. It is its own Lazy, so callers that
 * hold it as a Lazy (ToastHolder.lazyInstance, ToastHolder.toast) get the same toast.
 */
class ToastHolder private constructor() : Lazy<ToastHolder> {
    override val value: ToastHolder
        get() = this

    override fun isInitialized(): Boolean = true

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
        val instance: ToastHolder = ToastHolder()

        @JvmField
        val lazyInstance: Lazy<ToastHolder> = instance

        @JvmField
        val toast: Lazy<ToastHolder> = instance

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
