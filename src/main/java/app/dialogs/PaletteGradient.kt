/*
 * Builds palette backgrounds.
 */
package app.dialogs

import android.graphics.drawable.GradientDrawable

/** Makes the gradient drawn behind a palette, through its colours in order. */
object PaletteGradient {
    /**
     * A gradient needs two colours, so a single colour is doubled: [red] draws as [red, red],
     * which is a flat fill.
     */
    fun makeGradient(colors: IntArray, orientation: GradientDrawable.Orientation): GradientDrawable =
        GradientDrawable(orientation, if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors)
}
