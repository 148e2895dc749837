/*
 * Lays out five swatches in a vertical list over an image, and paints the list background as a
 * gradient of the current colours. The class is open, but the image, inflation, spacing,
 * special-layout flag and gradient handling are final. A subclass can change only the layout
 * resource, the list, the item layout, the size, the orientation and the white layout.
 */
package app.palette.layouts

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import color.palette.pantone.photo.editor.R

import app.databinding.BaseBinding

import app.dialogs.PaletteGradient

import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView

import app.palette.ui.PaletteBaseView

import palette.view.PaletteParams

open class VerticalFivePaletteView(
    params: PaletteParams
) : PaletteBaseView(params) {

    override val layout get() = R.layout.base

    override val moveView: View? get() = binding.paletteList

    override val paletteList: RecyclerView get() = binding.paletteList
    override val paletteItemLayout get() = R.layout.palette_item
    override val paletteSize get() = 5
    override val orientation get() = RecyclerView.VERTICAL

    final override val imageView: SizeAwareImageView get() = binding.image
    override val whiteLayout: View? get() = null

    final override fun setupViews() {
        binding = BaseBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * With getLayoutSize() of 1000 this gives 500 / 5 = 100.
     */
    final override val itemSpacing: Int get() = (getLayoutSize() * 0.5).toInt() / getPaletteSize()

    final override val isSpecialLayout: Boolean get() {
        // Final, so no subclass can mark this layout as special.
        return false
    }

    /**
     * With an item spacing of 100 this gives 350.
     */
    final override val spanOffset get() = (getItemSpacing() * 3.5).toInt()

    final override fun onPaletteListChanged(paletteList: List<Int>) {
        // The list background runs through the palette colours in reversed order
        binding.paletteList.background = PaletteGradient.makeGradient(paletteList.toMutableList().asReversed().toIntArray(), GradientDrawable.Orientation.TOP_BOTTOM)
    }

    lateinit var binding: BaseBinding


}
