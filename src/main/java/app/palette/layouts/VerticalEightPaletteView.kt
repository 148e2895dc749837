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


    override fun getLayout() = R.layout.base

    override fun getMoveView(): View = binding.paletteList

    override fun getPaletteList(): RecyclerView = binding.paletteList
    override fun getPaletteItemLayout() = R.layout.palette_item
    override fun getPaletteSize() = 8
    override fun getOrientation() = RecyclerView.VERTICAL

    override fun getImageView(): SizeAwareImageView = binding.image
    override fun getWhiteLayout(): View? = null

    override fun setupViews() {
        binding = BaseBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Uses 60% of the layout rather than half, so 1000 px gives 600 / 8 = 75.
     */
    override fun getItemSpacing(): Int = (getLayoutSize() * 0.6).toInt() / getPaletteSize()

    /**
     * 75 * 3.5 = 262.5, which is truncated to 262.
     */
    override fun getSpanOffset() = (getItemSpacing() * 3.5).toInt()
    /**
     * A fifth of the item spacing, which is 15 for the 75 above.
     */
    override fun getSpacing() = getItemSpacing() / 5


    lateinit var binding: BaseBinding


}
