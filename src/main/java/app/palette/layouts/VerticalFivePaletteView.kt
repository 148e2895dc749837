package app.palette.layouts

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import color.palette.pantone.photo.editor.R

import app.databinding.BaseBinding

import graphics.GradientHelper

import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView

import app.palette.ui.PaletteBaseView

import palette.view.PaletteParams

open class VerticalFivePaletteView(
    params: PaletteParams
) : PaletteBaseView(params) {

    override fun getLayout() = R.layout.base

    override fun getMoveView(): View? = binding.paletteList

    override fun getPaletteList(): RecyclerView = binding.paletteList
    override fun getPaletteItemLayout() = R.layout.palette_item
    override fun getPaletteSize() = 5
    override fun getOrientation() = RecyclerView.VERTICAL

    final override fun getImageView(): SizeAwareImageView = binding.image
    override fun getWhiteLayout(): View? = null

    final override fun setupViews() {
        binding = BaseBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Half the layout size is shared among the five swatches and truncated, so a 1000 px layout
     * gives 500 / 5 = 100.
     */
    final override fun getItemSpacing(): Int = (getLayoutSize() * 0.5).toInt() / getPaletteSize()

    final override fun isSpecialLayout(): Boolean {
        return false
    }

    /**
     * With the 100 px spacing above this is 350. It is recomputed from getLayoutSize() on every
     * call.
     */
    final override fun getSpanOffset() = (getItemSpacing() * 3.5).toInt()

    /**
     * toMutableList copies the list first, so reversing never reorders the caller's list.
     */
    final override fun onPaletteListChanged(paletteList: List<Int>) {
        // The list background runs through the palette colours in reversed order
        binding.paletteList.background = GradientHelper.create(paletteList.toMutableList().asReversed().toMutableList(), GradientDrawable.Orientation.TOP_BOTTOM)
    }

    lateinit var binding: BaseBinding


}
