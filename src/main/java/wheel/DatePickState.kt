package wheel

/**
 * Which date picker was opened last (3: the pick-up date of a saved project).
 */
object DatePickState {
    @JvmStatic
    var pickType: Int = 0
}
