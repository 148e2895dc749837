/*
 * Drives palette morphing from the seek bar through the view model's saved state.
 */
package app.listeners

import android.widget.SeekBar
import color.palette.pantone.photo.editor.ui.views.PaletteFragment

/** The morph bar: stores the step as "morph" and makes the palette again with its generator. */
class MorphSeekBarListener(private val fragment: PaletteFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Runs on every change, from the user or from code, because fromUser is not checked.
        fragment.viewModel.savedState["morph"] = progress
        fragment.viewModel.regeneratePalette(false)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
