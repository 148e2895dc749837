/*
 * Picks black or white by the colour's relative luminance, split at 0.5; a luminance of exactly
 * 0.5 gives white.
 */
package colorutil

import android.graphics.Color

object ColorUtils {
    /** Black on light colours, white on dark ones, so text stays readable on [color]. */
    fun getContrastColor(color: Int): Int =
        if (androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5) Color.BLACK else Color.WHITE
}
