/*
 * Lays out canvas_side: an image inside a separator view that is enlarged around it, with the
 * palette items listed vertically. setupViews finds the image, the palette list and the white
 * layout, failing with the resource name of the first one absent. It wraps them in a
 * ColorCardBinding that the view getters read. onSetupComplete sizes the separator from the image
 * size plus itemSpacing and, in micro mode, pins the list to the parent's bottom.
 */
package app.palette.ui

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.utils.views.MyDisabledRecyclerView
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView
import app.databinding.ColorCardBinding
import palette.view.AbstractPaletteView
import palette.view.PaletteParams
import lookup.ViewLookup

abstract class SideCanvasView(params: PaletteParams) : AbstractPaletteView(params) {

    final override fun setupViews() {
        LayoutInflater.from(context).inflate(R.layout.canvas_side, this)
        var missingId = R.id.image
        val image = ViewLookup.find(R.id.image, this) as SizeAwareImageView?
        if (image != null) {
            missingId = R.id.palette_list
            val paletteList = ViewLookup.find(R.id.palette_list, this) as MyDisabledRecyclerView?
            if (paletteList != null) {
                missingId = R.id.white_layout
                val whiteLayout = ViewLookup.find(R.id.white_layout, this)
                if (whiteLayout != null) {
                    binding = ColorCardBinding(this, whiteLayout, paletteList, image)
                    return
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override val paletteSize: Int
        get() = 5

    final override fun onSetupComplete() {
        val imgHeight = imageHeight
        val imgWidth = imageWidth
        when {
            imgHeight > imgWidth -> {
                // Portrait case: with height 1000, width 600 and itemSpacing 50 (layout size 400),
                // width is 50+600+200=850 and height is 50+1200=1250.
                binding.separator.layoutParams.width = itemSpacing + imgWidth + (imgHeight * 0.2).toInt()
                binding.separator.layoutParams.height = itemSpacing + (imgHeight * 1.2).toInt()
            }
            else -> {
                // Landscape and square images both land here: height grows by a fifth of the width
                // and width becomes 1.2 times itself, each plus itemSpacing.
                binding.separator.layoutParams.height = itemSpacing + imgHeight + (imgWidth * 0.2).toInt()
                binding.separator.layoutParams.width = itemSpacing + (imgWidth * 1.2).toInt()
            }
        }
        if (micro) {
            binding.paletteList.also {
                val params = it.layoutParams as ConstraintLayout.LayoutParams
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                it.layoutParams = params
            }
        }
    }

    final override val imageHeight: Int
        get() = if(micro){
            // Micro mode ignores the drawn size and uses 0.8 times microSize, truncated, for both
            // sides, e.g. 301 gives 240.
            microSize.times(0.8).toInt()

        }else{
            imageView.drawnHeight
        }
    final override val imageWidth: Int
        get() = if(micro){
            microSize.times(0.8).toInt()

        }else{
            imageView.drawnWidth
        }

    /**
     * Eighths of getLayoutSize(), truncated. The gap between items takes the same value.
     */
    override val spanOffset: Int
        get() = getLayoutSize()/8

    override val itemSpacing: Int
        get() = spanOffset

    override val orientation: Int
        get() = LinearLayoutManager.VERTICAL

    override val paletteItemLayout: Int
        get() = R.layout.palette_item

    override val layout: Int
        get() = R.layout.canvas_side
    override val whiteLayout: View?
        get() = binding.separator
    final override val imageView: SizeAwareImageView
        get() = binding.image
    override val paletteList: RecyclerView
        get() = binding.paletteList
    override val moveView: View?
        get() = binding.paletteList

    /**
     * Unset until setupViews runs; getters that read it earlier throw
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ColorCardBinding
}
