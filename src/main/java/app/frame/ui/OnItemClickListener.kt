package app.frame.ui

/** Told which item of a list was tapped. */
interface OnItemClickListener<T> {
    fun onItemClick(result: T)
}
