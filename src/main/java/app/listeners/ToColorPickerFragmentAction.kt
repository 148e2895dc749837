/*
 * Navigation step from the palette screen to the color picker screen, carrying the colors, the
 * image uri, the width and the height as bundle arguments.
 */
package app.listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import color.palette.pantone.photo.editor.R

/**
 * Data-class equality compares colors by array identity, not contents.
 */
data class ToColorPickerFragmentAction(
    val colors: IntArray,
    val uri: String,
    val width: Int,
    val height: Int
) : NavDirections {
    /**
     * A fresh Bundle is built on every read of this property.
     */
    override val arguments: Bundle
        get() = Bundle().also {
            it.putIntArray("colors", colors)
            it.putString("uri", uri)
            it.putInt("width", width)
            it.putInt("height", height)
        }
    override val actionId = R.id.action_paletteFragment_to_colorPickerFragment

    // String form uses the navigation action's name.
    override fun toString(): String =
        "ActionPaletteFragmentToColorPickerFragment(colors=" + colors.contentToString() +
            ", uri=" + uri + ", width=" + width + ", height=" + height + ')'
}
