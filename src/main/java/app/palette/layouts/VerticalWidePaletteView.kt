/*
 * Lays out eight swatches in a vertical list over an image, using the shared base layout.
 * itemSpacing is derived from getLayoutSize(), and spanOffset and spacing are scaled from
 * getItemSpacing().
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

class VerticalWidePaletteView(
    params: PaletteParams
) : PaletteBaseView(params) {


    override val layout get() = R.layout.base

    override val moveView: View get() = binding.paletteList

    override val paletteList: RecyclerView get() = binding.paletteList
    override val paletteItemLayout get() = R.layout.palette_item
    override val paletteSize get() = 8
    override val orientation get() = RecyclerView.VERTICAL

    override val imageView: SizeAwareImageView get() = binding.image
    override val whiteLayout: View? get() = null

    override fun setupViews() {
        // Fills binding; every view getter here reads it, so this must run before they are used.
        binding = BaseBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * With getLayoutSize() of 1000 this gives 500 / 8 = 62, with the fraction dropped.
     */
    override val itemSpacing: Int get() = (getLayoutSize() * 0.5).toInt() / getPaletteSize()

    /**
     * With 62 this gives 372.
     */
    override val spanOffset get() = getItemSpacing() * 6
    /**
     * With 62 this gives 49.6, truncated to 49.
     */
    override val spacing get() = (getItemSpacing() * 0.8f).toInt()


    lateinit var binding: BaseBinding


}
