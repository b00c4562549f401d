package event

/** App-wide message; [type] 0 = the session ended, go back to the main screen. */
class MessageEvent {
    var type: Int = -1
}
