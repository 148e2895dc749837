/*
 * Carries the new image's uri and colours as navigation arguments for the palette screen's self
 * action.
 */
package app.listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import color.palette.pantone.photo.editor.R

/** From the palette screen to a new palette screen for another image. */
data class PaletteNavAction(val uri: String, val colors: IntArray) : NavDirections {
    override val actionId: Int = R.id.action_paletteFragment_self
    override val arguments: Bundle
        get() = Bundle().apply {
            putIntArray("colors", colors)
            putString("uri", uri)
        }
}
