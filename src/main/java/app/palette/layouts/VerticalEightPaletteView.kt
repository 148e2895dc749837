/*
 * Lays out eight swatches in a vertical list over an image, using the shared base layout. Unlike
 * the horizontal layouts, itemSpacing is computed first from getLayoutSize(), and spanOffset and
 * spacing are scaled from getItemSpacing().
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

class VerticalEightPaletteView(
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
        // The view getters read binding, so they fail until this has run.
        binding = BaseBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * With getLayoutSize() of 1000 this gives 600 / 8 = 75.
     */
    override val itemSpacing: Int get() = (getLayoutSize() * 0.6).toInt() / getPaletteSize()

    /**
     * With 75 this gives 262.5, truncated to 262.
     */
    override val spanOffset get() = (getItemSpacing() * 3.5).toInt()
    /**
     * Integer division: 75 / 5 gives 15.
     */
    override val spacing get() = getItemSpacing() / 5


    lateinit var binding: BaseBinding


}
