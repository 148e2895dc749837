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



    override fun getLayout() = R.layout.base

    override fun getMoveView(): View = binding.paletteList

    override fun getPaletteList(): RecyclerView = binding.paletteList
    override fun getPaletteItemLayout() = R.layout.palette_item
    override fun getPaletteSize() = 10
    override fun getOrientation() = RecyclerView.HORIZONTAL

    override fun getImageView(): SizeAwareImageView = binding.image
    override fun getWhiteLayout(): View? = null

    override fun setupViews() {
        binding = BaseBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Derived from the offset, not the reverse, so 50 becomes 200.
     */
    override fun getItemSpacing(): Int = getSpanOffset() * 4


    /**
     * Here the offset is the base unit, so 1000 px gives 500 / 10 = 50.
     */
    override fun getSpanOffset() = (getLayoutSize() * 0.5).toInt() / getPaletteSize()
    /**
     * Integer division drops the remainder: 200 / 6 = 33.
     */
    override fun getSpacing() = getItemSpacing() / 6


    lateinit var binding: BaseBinding


}
