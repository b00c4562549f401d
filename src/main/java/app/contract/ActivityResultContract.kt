/*
 * Defines a contract that maps an input to a launch Intent, and a returned Intent plus result code
 * to an output.
 */
package app.contract

import android.content.Intent
import androidx.activity.ComponentActivity
import java.io.Serializable

abstract class ActivityResultContract<I, O> {

    class SynchronousResult<T>(value: Serializable) {
        val value: T = value as T
    }

    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    /**
     * Null means no shortcut result is available.
     */
    open fun getSynchronousResult(
        context: ComponentActivity,
        input: I
    ): SynchronousResult<O>? = null
}
