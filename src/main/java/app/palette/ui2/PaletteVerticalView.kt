/*
 * Shows a palette as a vertical gradient painted over this view's whole background, behind an
 * image with a shadow view and a vertical list of five items. The binding is inflated in
 * setupViews, and the getters read it afterwards. In micro mode the reported image size comes from
 * microSize instead of the image view. onSetupComplete sizes the shadow to match.
 */
package app.palette.ui2

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.PaletteGradient
import app.databinding.BehindBinding
import app.palette.ui.ShadowPaletteBase
import color.palette.pantone.photo.editor.R
import palette.view.PaletteParams

class PaletteVerticalView(params: PaletteParams) : ShadowPaletteBase(params) {

    override val layout get() = R.layout.behind
    lateinit var binding: BehindBinding
    override val paletteItemLayout get() = R.layout.palette_item
    override val whiteLayout get() = null
    override val paletteList get() = binding.paletteList
    override val imageView get() = binding.image
    override val moveView get() = binding.paletteList
    /**
     * Micro mode uses 80% of microSize, truncated: microSize 150 gives 120 for both height and
     * width.
     */
    override val imageHeight get() = if (micro) (microSize * 0.8).toInt() else getImageView().imageHeight
    override val imageWidth get() = if (micro) (microSize * 0.8).toInt() else getImageView().imageWidth
    override val shadowView get() = binding.shadowView
    override val orientation get() = RecyclerView.VERTICAL
    override val paletteSize get() = 5


    override fun setupViews() {
        binding = BehindBinding.inflate(LayoutInflater.from(context), this)
    }


    override val isSpecialLayout get() = false

    override fun onPaletteListChanged(list: List<Int>) {
        // The view's own background is set, so the gradient sits behind all children; the reversed
        // list puts the last color at the top.
        background = PaletteGradient.makeGradient(
            colors = list.toIntArray().reversed().toIntArray(),
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        )
    }

    override fun onSetupComplete() {
        with(binding.shadowView) {
            layoutParams.width = getImageWidth()
            layoutParams.height = getImageHeight()
            // The params are reassigned so the new size is applied to the shadow view.
            setLayoutParams(layoutParams)
        }
    }


}
