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


    override fun getLayout() = R.layout.base

    override fun getMoveView(): View? = binding.paletteList

    override fun getPaletteList(): RecyclerView = binding.paletteList
    override fun getPaletteItemLayout() = R.layout.palette_item
    override fun getPaletteSize() = 8
    override fun getOrientation() = RecyclerView.HORIZONTAL

    override fun getImageView(): SizeAwareImageView = binding.image
    override fun getWhiteLayout(): View? = null

    override fun setupViews() {
        binding = BaseBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Spacing derives from the offset here: 62 * 6 = 372.
     */
    override fun getItemSpacing(): Int = getSpanOffset() * 6
    /**
     * Scales the offset rather than the item spacing, so 62 * 0.8 = 49.6 becomes 49.
     */
    override fun getSpacing() = (getSpanOffset() * 0.8f).toInt()


    /**
     * Base unit for this layout, which is 62 for a 1000 px layout.
     */
    override fun getSpanOffset() = (getLayoutSize() * 0.5).toInt() / getPaletteSize()


    lateinit var binding: BaseBinding


}
