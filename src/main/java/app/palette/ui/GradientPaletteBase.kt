/*
 * Builds a palette shown as a two-colour gradient: setupViews inflates the gradient binding,
 * onPaletteListChanged paints this view's own background from the first two palette colours, and
 * onSetupComplete sizes the shadow view to the image. Spacing values derive from layoutSize, and
 * in micro mode the image side is 80% of the micro size.
 */
package app.palette.ui

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView
import app.databinding.GradientBinding
import palette.view.PaletteParams

abstract class GradientPaletteBase (params: PaletteParams) : ShadowPaletteBase(params) {
     lateinit var binding: GradientBinding
    override val layout: Int
        get() = R.layout.gradient
    override val paletteSize: Int
        get() = 5
    override val whiteLayout: View?
        get() = null
    override val orientation: Int
        get() = RecyclerView.VERTICAL
    override val paletteList: RecyclerView
        get() = binding.paletteList
    override val moveView: View?
        get() = binding.paletteList
    override val paletteItemLayout: Int
        get() = R.layout.palette_item
    final override val imageView: SizeAwareImageView
        get() = binding.image
    final override fun setupViews() {
        binding =
            GradientBinding.inflate(
                LayoutInflater.from(context),
                this
            )
    }
    final override val isSpecialLayout: Boolean get() = false

    /**
     * Both use integer division: layoutSize 400 gives item spacing 50 and span offset 12.
     */
    final override val itemSpacing: Int get() = layoutSize / 8
    final override val spanOffset: Int get() = itemSpacing/4
    abstract fun getGradientType(): GradientDrawable.Orientation
    /**
     * In micro mode the width is 80% of getMicroSize(), truncated, so 150 gives 120; otherwise it
     * is the image's laid-out width, and imageHeight follows the same rule.
     */
    final override val imageWidth: Int get() {
        return if (micro) {
            ( getMicroSize() * 0.80).toInt()
        }else imageView.actualWidth
    }
    final override val imageHeight: Int get() {
        return if (micro) {
            ( getMicroSize() * 0.80).toInt()
        }else imageView.actualHeight
    }
    /**
     * Needs at least two colours, or list[1] throws IndexOutOfBoundsException; later colours are
     * ignored. Each change builds a new drawable for this view's background.
     */
    final override fun onPaletteListChanged(list: List<Int>) {
            // grab the two ends
            val startColor = list[0]
            val endColor   = list[1]

            // pick the direction
            val orientation = getGradientType()
            val gd = GradientDrawable().apply {
                this.orientation = orientation
                shape = GradientDrawable.RECTANGLE
                colors = intArrayOf(startColor, endColor)
            }

            // hand it to the view
            background = gd
   }
    /**
     * Sizes the shadow view to exactly the image's width and height.
     */
    final override fun onSetupComplete()  {
        binding.shadowView.apply {
            val lp = layoutParams
            lp.width  = getImageWidth()
            lp.height = getImageHeight()
            layoutParams = lp
        }
    }

    override val shadowView: View?
        get() = binding.shadowView

}
