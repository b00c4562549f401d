package app.util

import android.util.Log

/**
 * The app's log: writes through android.util.Log, and only while [enabled] is set (App sets it
 * when the application is debuggable).
 */
object DebugLog {
    private const val TAG = "Frame"

    @JvmField
    var enabled: Boolean = false

    /** Read (and never set) by older callers; logging follows [enabled] alone. */
    @JvmField
    var isDebug: Boolean = false

    private fun on(): Boolean = enabled

    @JvmStatic
    fun log(msg: Any?) {
        if (on()) Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun log(tag: String?, msg: Any?) {
        if (on()) Log.d(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun d(msg: Any?) = log(msg)

    @JvmStatic
    fun d(tag: String?, msg: Any?) = log(tag, msg)

    @JvmStatic
    fun debug(msg: Any?) = log(msg)

    @JvmStatic
    fun debug(tag: String?, msg: Any?) = log(tag, msg)

    @JvmStatic
    fun logDebug(msg: Any?) = log(msg)

    @JvmStatic
    fun logDebug(tag: String?, msg: Any?) = log(tag, msg)

    @JvmStatic
    fun logTagged(tag: String?, msg: Any?) = log(tag, msg)

    @JvmStatic
    fun print(msg: Any?) = log(msg)

    @JvmStatic
    fun trace(msg: Any?) = log(msg)

    @JvmStatic
    fun i(msg: Any?) {
        if (on()) Log.i(TAG, msg.toString())
    }

    @JvmStatic
    fun info(msg: Any?) = i(msg)

    @JvmStatic
    fun info(tag: String?, msg: Any?) {
        if (on()) Log.i(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun v(msg: Any?) {
        if (on()) Log.v(TAG, msg.toString())
    }

    @JvmStatic
    fun v(tag: String?, msg: Any?) {
        if (on()) Log.v(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun verbose(tag: String?, msg: Any?) = v(tag, msg)

    @JvmStatic
    fun w(msg: Any?) {
        if (on()) Log.w(TAG, msg.toString())
    }

    @JvmStatic
    fun w(tag: String?, msg: Any?) {
        if (on()) Log.w(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun error(msg: Any?) {
        if (on()) Log.e(TAG, msg.toString())
    }

    @JvmStatic
    fun error(tag: String?, msg: Any?) {
        if (on()) Log.e(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun logError(msg: Any?) = error(msg)

    @JvmStatic
    fun logError(tag: String?, msg: Any?) = error(tag, msg)
}

/** One debug line (callers' shorthand for [DebugLog.log]). */
fun logDebug(msg: Any?) = DebugLog.log(msg)

/** One debug line (callers' shorthand for [DebugLog.log]). */
fun appLogLocal(msg: Any?) = DebugLog.log(msg)

/** One debug line naming the thread it was written on. */
fun logWithThread(msg: Any?) = DebugLog.log("[" + Thread.currentThread().name + "] " + msg)
