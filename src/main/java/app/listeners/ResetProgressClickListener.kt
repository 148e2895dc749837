/*
 * Moves switchBar back to 0 and reloads the palette at the index saved under "last" in savedState,
 * or at index 0 when none is stored.
 */
package app.listeners

import android.view.View
import color.palette.pantone.photo.editor.ui.views.PaletteFragment

class ResetProgressClickListener(private val fragment: PaletteFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.run {
            binding.switchBar.progress = 0
            val index = viewModel.savedState.get<Int?>("last") ?: 0
            loadPalette(index)
        }
    }
}
