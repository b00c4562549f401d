package app.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** Background pools for one-off tasks; a [Callback] run on a pool reports its end on the main thread. */
object DateFormatter {

    /** A task: [run] does the work in the background, then [onSuccess] or [onError] runs on the main thread. */
    abstract class Callback<T> : Runnable {
        abstract fun onSuccess(): T

        abstract fun onError(e: Throwable)
    }

    /** Pools by type, then by thread priority. */
    val poolsByTypeAndPriority = ConcurrentHashMap<Int, MutableMap<Int, ExecutorService>>()

    /** The scheduler that handed each task to its pool. */
    val scheduledByTask = ConcurrentHashMap<Callback<*>, ExecutorService>()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** A pool of one thread per processor that reports each [Callback]'s end. */
    fun createPool(): ExecutorService {
        val size = Runtime.getRuntime().availableProcessors()
        return object : ThreadPoolExecutor(size, size, 30L, TimeUnit.SECONDS, LinkedBlockingQueue(),
            NamedThreadFactory("pool", Thread.NORM_PRIORITY)) {
            override fun afterExecute(r: Runnable?, t: Throwable?) {
                super.afterExecute(r, t)
                if (r is Callback<*>) {
                    mainHandler.post { if (t == null) r.onSuccess() else r.onError(t) }
                }
            }
        }
    }

    class NamedThreadFactory(private val prefix: String, private val priority: Int) : ThreadFactory {
        private val count = AtomicInteger(1)

        override fun newThread(r: Runnable): Thread {
            val thread = Thread(r, prefix + "-" + count.getAndIncrement())
            thread.isDaemon = false
            thread.priority = priority
            return thread
        }
    }
}
