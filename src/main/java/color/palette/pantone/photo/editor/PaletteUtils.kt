package color.palette.pantone.photo.editor

import androidx.annotation.StringRes

object PaletteUtils {
    /** The string in the app's current locale. */
    fun getLocalizedString(@StringRes id: Int): String = App.context().getString(id)
}
