/*
 * Navigation step from the palette screen to the colors screen, carrying the colors and userSize
 * as bundle arguments.
 */
package app.listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import color.palette.pantone.photo.editor.R

/**
 * Data-class equality compares colors by array identity, not contents.
 */
data class ToColorsFragmentAction(
    val colors: IntArray,
    val userSize: Int
) : NavDirections {
    /**
     * Each read builds a new Bundle.
     */
    override val arguments: Bundle
        get() = Bundle().also {
            it.putIntArray("colors", colors)
            it.putInt("userSize", userSize)
        }
    override val actionId = R.id.action_paletteFragment_to_colorsFragment

    // String form uses the navigation action's name.
    override fun toString(): String =
        "ActionPaletteFragmentToColorsFragment(colors=" + colors.contentToString() +
            ", userSize=" + userSize + ')'
}
