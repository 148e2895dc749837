package utils

import android.graphics.Color

object ColorUtils {
    /** Black on light colours, white on dark ones, so marks and text on a swatch stay readable. */
    fun contrastColor(color: Int): Int =
        if (androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5) Color.BLACK else Color.WHITE
}
