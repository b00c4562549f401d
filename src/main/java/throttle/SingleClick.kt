package throttle

import common.ClickThrottle

/** Runs [block] unless it comes within the click throttle's window of the last click. */
fun singleClick(block: () -> Unit) {
    if (!ClickThrottle.isFastClick()) block()
}
