/*
 * Shows an image beside a vertical five-item palette inflated from the gradient layout, with a
 * shadow view behind the image. setupViews must run before any view getter, because each getter
 * reads the lateinit binding. onSetupComplete then sizes the shadow to imageWidth and imageHeight.
 * Those come from the micro size in micro mode and from the image's measured size otherwise.
 */
package palette.layouts

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GradientBinding
import app.palette.ui.ShadowPaletteBase
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView
import palette.view.PaletteParams

class GradientLayout(params: PaletteParams) : ShadowPaletteBase(params) {

    /**
     * Assigned only in setupViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: GradientBinding

    override fun applyCenterCrop() {
        setBackgroundColor(Color.WHITE)
    }

    override val layout: Int
        get() = R.layout.gradient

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
        binding = GradientBinding.inflate(LayoutInflater.from(context), this)
    }

    override val spanOffset: Int
        get() = this.itemSpacing / 4

    override val isSpecialLayout: Boolean
        get() = false

    override fun onSetupComplete() {
        val shadow = binding.shadowView
        val params = shadow.layoutParams as ViewGroup.LayoutParams
        params.width = imageWidth
        params.height = imageHeight
        // Reassigning the params, rather than only mutating them, makes the view request a layout
        // with the new size.
        shadow.layoutParams = params
    }

    override val itemSpacing: Int
        get() = layoutSize / 8

    override val imageHeight: Int
        get() = when (micro) {
            // Uses a fixed fraction of microSize instead of the measured image: 250 becomes 200,
            // with any fraction truncated.
            true -> (microSize * 0.8).toInt()
            false -> imageView.actualHeight
        }

    override val imageWidth: Int
        get() = when (micro) {
            true -> (microSize * 0.8).toInt()
            false -> imageView.actualWidth
        }

    override val paletteItemLayout: Int
        get() = R.layout.palette_item

    override val orientation: Int
        get() = RecyclerView.VERTICAL
}
