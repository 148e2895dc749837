package display

/** How a view scales its content. */
enum class ScaleMode { FIT, FILL }
