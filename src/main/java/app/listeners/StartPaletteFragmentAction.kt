/*
 * Navigation directions for the start-to-palette action, carrying a uri string and a color array
 * as arguments under the keys uri and colors.
 */
package app.listeners

import android.os.Bundle
import color.palette.pantone.photo.editor.R
import androidx.navigation.NavDirections

class StartPaletteFragmentAction(val uri: String, val colors: IntArray) : NavDirections {
    override val actionId = R.id.action_startFragment_to_paletteFragment

    /**
     * A fresh Bundle is built on every read, so edits to one returned bundle never reach later
     * ones.
     */
    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putIntArray("colors", colors)
        bundle.putString("uri", uri)
        return bundle
    }

    /**
     * The array is compared by content, so two actions with equal colors and uri are equal even
     * with different array instances. hashCode matches this as 31 × colors.contentHashCode() +
     * uri.hashCode().
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartPaletteFragmentAction) return false
        if (!colors.contentEquals(other.colors)) return false
        if (uri != other.uri) return false

        return true
    }
    override fun hashCode(): Int {
        var result = colors.contentHashCode()
        result = 31 * result + uri.hashCode()
        return result
    }
    override fun toString(): String {
        return "ActionStartFragmentToPaletteFragment(colors=${colors.contentToString()}, uri=$uri)"
    }
}
