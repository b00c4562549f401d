/*
 * Provides a shared Throwable callback that ignores the error.
 */
package app.listeners

val ThrowableToUnitLambda: (Throwable) -> Unit = {}
