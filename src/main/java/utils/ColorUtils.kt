/*
 * Delegates entirely to colorutil.ColorUtils.getContrastColor; no logic of its own.
 */
package utils

object ColorUtils {
    /** Black on light colours, white on dark ones, so marks and text on a swatch stay readable. */
    fun contrastColor(color: Int): Int = colorutil.ColorUtils.getContrastColor(color)
}
