package app.frame.ui

/** Keys of the mat-board tag search: which field the typed text is matched against. */
object MatBoardSearchEnum {
    const val NAME_DESC = "nameDesc"
    const val SERIES_COLOR = "seriesColor"
}
