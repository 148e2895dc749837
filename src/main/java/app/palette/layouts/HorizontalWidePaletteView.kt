/*
 * Lays out eight swatches in a horizontal list over an image, inflated from the shared base
 * layout. spanOffset comes from getLayoutSize(), and both itemSpacing and spacing are scaled from
 * getSpanOffset().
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

class HorizontalWidePaletteView(
    params: PaletteParams
) : PaletteBaseView(params) {


    override val layout get() = R.layout.base

    override val moveView: View? get() = binding.paletteList

    override val paletteList: RecyclerView get() = binding.paletteList
    override val paletteItemLayout get() = R.layout.palette_item
    override val paletteSize get() = 8
    override val orientation get() = RecyclerView.HORIZONTAL

    override val imageView: SizeAwareImageView get() = binding.image
    override val whiteLayout: View? get() = null

    override fun setupViews() {
        // Fills binding, which every view getter below reads, so this must run before those
        // getters are used.
        binding = BaseBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * With a getSpanOffset() of 62 this gives 372.
     */
    override val itemSpacing: Int get() = getSpanOffset() * 6
    /**
     * Truncates toward zero, so a getSpanOffset() of 62 gives 49.
     */
    override val spacing get() = (getSpanOffset() * 0.8f).toInt()


    /**
     * With getLayoutSize() of 1000 this gives 500 / 8 = 62, with the fraction dropped.
     */
    override val spanOffset get() = (getLayoutSize() * 0.5).toInt() / getPaletteSize()


    lateinit var binding: BaseBinding


}
