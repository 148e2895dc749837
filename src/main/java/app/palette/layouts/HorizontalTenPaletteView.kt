/*
 * Lays out a palette of ten swatches in a horizontal list over an image, using the shared base
 * layout. Sizes chain from the layout size: spanOffset comes from getLayoutSize(), itemSpacing
 * from getSpanOffset(), and spacing from getItemSpacing().
 */
package app.palette.layouts

import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import color.palette.pantone.photo.editor.R

import app.databinding.BaseBinding

import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView

import app.palette.ui.PaletteBaseView

import palette.view.PaletteParams

class HorizontalTenPaletteView(
    params: PaletteParams
) : PaletteBaseView(params) {



    override val layout get() = R.layout.base

    override val moveView: View get() = binding.paletteList

    override val paletteList: RecyclerView get() = binding.paletteList
    override val paletteItemLayout get() = R.layout.palette_item
    override val paletteSize get() = 10
    override val orientation get() = RecyclerView.HORIZONTAL

    override val imageView: SizeAwareImageView get() = binding.image
    override val whiteLayout: View? get() = null

    override fun setupViews() {
        // The view getters read binding, so they throw UninitializedPropertyAccessException if
        // used before this runs.
        binding = BaseBinding.inflate(LayoutInflater.from(context), this)
    }

    override val itemSpacing: Int get() = getSpanOffset() * 4


    /**
     * Half the layout size split over the swatches; with getLayoutSize() of 1000 this gives 500 /
     * 10 = 50.
     */
    override val spanOffset get() = (getLayoutSize() * 0.5).toInt() / getPaletteSize()
    /**
     * Integer division, so a getItemSpacing() of 200 gives 33.
     */
    override val spacing get() = getItemSpacing() / 6


    lateinit var binding: BaseBinding


}
