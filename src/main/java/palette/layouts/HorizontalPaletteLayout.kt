/*
 * Shows an image with a five-item palette laid out horizontally, inflated from the behind layout,
 * with a shadow view matched to the image. setupViews must run before any view getter, because
 * each getter reads the lateinit binding. After setup, onSetupComplete copies imageWidth and
 * imageHeight onto the shadow. Palette changes repaint the list background as a top-to-bottom
 * gradient of the reversed colors.
 */
package palette.layouts

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BehindBinding
import app.dialogs.PaletteGradient
import app.palette.ui.ShadowPaletteBase
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView
import palette.view.PaletteParams

class HorizontalPaletteLayout(params: PaletteParams) : ShadowPaletteBase(params) {

    /**
     * Assigned only in setupViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BehindBinding

    override val layout: Int
        get() = R.layout.behind

    override val paletteList: RecyclerView
        get() = binding.paletteList

    override val paletteSize: Int
        get() = 5

    override val moveView: View?
        get() = binding.paletteList

    override val shadowView: View?
        get() = binding.shadowView

    override val imageView: SizeAwareImageView
        get() = binding.image

    override val whiteLayout: View?
        get() = null

    override fun setupViews() {
        binding = BehindBinding.inflate(LayoutInflater.from(context), this)
    }

    override val spanOffset: Int
        get() = this.microSize / 5

    override val isSpecialLayout: Boolean
        get() = false

    override val paletteItemLayout: Int
        get() = R.layout.palette_item

    override val orientation: Int
        get() = RecyclerView.HORIZONTAL

    override fun onPaletteListChanged(list: List<Int>) {
        // Colors are reversed first, so [a, b, c] is passed as [c, b, a] together with the
        // top-to-bottom orientation.
        binding.paletteList.background = PaletteGradient.makeGradient(list.toIntArray().reversed().toIntArray(), GradientDrawable.Orientation.TOP_BOTTOM)
    }

    override fun onSetupComplete() {
        val shadow = binding.shadowView
        val params = shadow.layoutParams as ViewGroup.LayoutParams
        params.width = imageWidth
        params.height = imageHeight
        // Reassigning the params makes the view request a layout at the image's size.
        shadow.layoutParams = params
    }

    override val itemSpacing: Int
        get() = preferredSize

    override val imageHeight: Int
        get() = when (micro) {
            // In micro mode the shadow matches 80% of microSize (250 gives 200) rather than the
            // measured image.
            true -> (microSize * 0.8).toInt()
            false -> imageView.actualHeight
        }

    override val imageWidth: Int
        get() = when (micro) {
            true -> (microSize * 0.8).toInt()
            false -> imageView.actualWidth
        }
}
