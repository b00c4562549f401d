/*
 * Hands out FramePriceUtils.application; calling before it is set throws.
 */
package app.util

import android.app.Application

/** The running application. */
object AppHolder {
    @JvmStatic
    fun requireApp(): Application = FramePriceUtils.application
}
