/*
 * A callback interface with a single hook that takes no arguments and returns nothing.
 */
package app.adapter

interface ImageClickCallback {
    fun onImageClickListener()
}
