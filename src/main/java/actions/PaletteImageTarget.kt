/*
 * Completes a Glide photo load for the palette screen. A successful load fills the palette view
 * and then the view model, source colours first and the palette second, and then enables the
 * controls. A failed load only shows a toast, and clearing does nothing.
 */
package actions

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.palette.graphics.Palette
import app.utils.PaletteHelper
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.ui.views.PaletteFragment
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import extensions.toast

/**
 * Receives the photo: shows it in the palette view, takes its colours into the view model's
 * sourceColors and makes the palette from them, or takes the colours confirmed on the picker screen
 * while they are kept; then the controls are turned on.
 */
class PaletteImageTarget(
    private val fragment: PaletteFragment,
    private val imageView: SizeAwareImageView?
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val paletteView = fragment.paletteView ?: return
        // A result for an image view that the palette view no longer shows is dropped, so a late
        // load cannot overwrite a newer image.
        if (paletteView.imageView !== imageView) return
        paletteView.setBitmap(resource)
        val palette = Palette.from(resource).maximumColorCount(MAX_COLORS).generate()
        fragment.viewModel.sourceColors.value = PaletteHelper.extractColors(palette)
        // Colours confirmed on the picker screen stand for the palette until refresh empties them.
        val picked = fragment.mainActivity()?.pickedColors ?: intArrayOf()
        if (picked.isEmpty()) fragment.viewModel.regeneratePalette(false)
        else fragment.viewModel.palette.value = picked.toList()
        // Controls are enabled only after a successful load; a failed load leaves them as they
        // were.
        fragment.enableControls()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        fragment.mainActivity()?.toast(R.string.image_load_error)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}

    private companion object {
        const val MAX_COLORS = 32
    }
}
