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
     * 1000 px gives 500 / 8 = 62 after truncation.
     */
    override fun getItemSpacing(): Int = (getLayoutSize() * 0.5).toInt() / getPaletteSize()

    /**
     * Six item spacings, which is 372 for the 62 above. The other vertical layouts use 3.5.
     */
    override fun getSpanOffset() = getItemSpacing() * 6
    /**
     * Truncated after scaling, so 62 * 0.8 = 49.6 becomes 49.
     */
    override fun getSpacing() = (getItemSpacing() * 0.8f).toInt()


    lateinit var binding: BaseBinding


}
