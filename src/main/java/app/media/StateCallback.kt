/*
 * Declares a begin and finish callback pair for implementers to receive.
 */
package app.media

interface StateCallback {

    fun onBegin()

    fun onFinish()

}
