package app.util

import java.util.concurrent.Executor

/** Hands [task] to [pool] when run. */
class PoolDispatchRunnable(private val pool: Executor, private val task: Runnable) : Runnable {
    override fun run() {
        pool.execute(task)
    }
}
