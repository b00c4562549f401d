package app.frame.ui

/** Tag types of the mat-board tag screen that pick its search field. */
object Constants {
    const val SERIES_AND_COLOR = "Series and colour"
    const val DESCRIPTION = "Description"
}
