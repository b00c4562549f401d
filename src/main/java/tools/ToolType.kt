package tools

/** The editing tools offered under the picture of the attachment editor. */
enum class ToolType {
    SHAPE, TEXT, ERASER, FILTER
}
