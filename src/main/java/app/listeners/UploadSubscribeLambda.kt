package app.listeners

import app.util.DebugLog

// Joins all emitted values into one string, logging each intermediate result.
val UploadSubscribeLambda: (Array<Any>) -> String = {
    var s = ""
    for (s1 in it) {
        // Values join through toString. An empty array returns "".
        s += s1
        DebugLog.info("uploadTask,subscribe:$s")
    }
    s
}
