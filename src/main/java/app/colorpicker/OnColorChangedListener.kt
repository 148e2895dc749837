/*
 * A fun interface, so a Kotlin lambda taking the colour can serve as the listener.
 */
package app.colorpicker

/** Told the colour the user picked. */
fun interface OnColorChangedListener {
    fun onColorChanged(color: Int)
}
