/*
 * Provides a shared String callback that ignores its argument.
 */
package app.listeners

val StringToUnitLambda: (String) -> Unit = {}
