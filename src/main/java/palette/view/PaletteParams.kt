package palette.view

import color.palette.pantone.photo.editor.ui.activity.MainActivity
import color.palette.pantone.photo.editor.ui.views.PaletteFragment

/**
 * Data class used for constructing [AbstractPaletteView] instances.
 * @constructor Creates an instance
 * @property fragment Fragment associated with palette
 * @property micro Whether we're drawing microcosm image
 */
class PaletteParams(val fragment: PaletteFragment, val micro: Boolean) {

    /** Activity hosting [fragment]. */
    val activity: MainActivity = fragment.activity as MainActivity

    /**
     * Equality covers all three properties.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaletteParams) return false

        if (fragment != other.fragment) return false
        if (micro != other.micro) return false
        if (activity != other.activity) return false

        return true
    }

    /**
     * Follows the same 31-multiplier pattern over the same fields as equals, so equal params hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = fragment.hashCode()
        result = 31 * result + (if (micro) 1 else 0)
        result = 31 * result + activity.hashCode()
        return result
    }

    override fun toString() =
        "ConstructorParams(fragment=$fragment, micro=$micro, activity=$activity)"
}
