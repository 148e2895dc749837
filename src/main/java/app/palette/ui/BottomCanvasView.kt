/*
 * Builds a palette canvas from canvas_bot in which a separator view is sized around the image and
 * a horizontal list of palette items sits alongside it. setupViews looks up the image, the list
 * and the white layout in that order and stores them in a ColorListBinding. The view getters and
 * onSetupComplete read that binding afterwards. In micro mode the image size comes from microSize
 * instead of the image view's drawn size, and the list is also pinned to the parent's bottom.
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
import app.databinding.ColorListBinding
import palette.view.AbstractPaletteView
import palette.view.PaletteParams
import lookup.ViewLookup

abstract class BottomCanvasView(params: PaletteParams) : AbstractPaletteView(params) {

    final override fun setupViews() {
        LayoutInflater.from(context).inflate(R.layout.canvas_bot, this)
        // Tracks which lookup is pending, so the exception names the first view that was not
        // found.
        var missingId = R.id.image
        val image = ViewLookup.find(R.id.image, this) as SizeAwareImageView?
        if (image != null) {
            missingId = R.id.palette_list
            val paletteList = ViewLookup.find(R.id.palette_list, this) as MyDisabledRecyclerView?
            if (paletteList != null) {
                missingId = R.id.white_layout
                val whiteLayout = ViewLookup.find(R.id.white_layout, this)
                if (whiteLayout != null) {
                    binding = ColorListBinding(this, whiteLayout, paletteList, image)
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
            // Both sizes include itemSpacing, which is getLayoutSize()/8. With a layout size of
            // 800, a square 500 image takes the else branch and gets height 100+500+100=700 and
            // width 100+600=700.
            imgHeight > imgWidth -> {
                binding.separator.layoutParams.width = itemSpacing + imgWidth + (imgHeight * 0.2).toInt()
                binding.separator.layoutParams.height = itemSpacing + (imgHeight * 1.2).toInt()
            }
            else -> {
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
            // Micro mode gives a square of four fifths of microSize, truncated, e.g. 250 gives
            // 200. Both getters return the same value here, so onSetupComplete takes its else
            // branch in micro mode.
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
     * getLayoutSize() is split into eighths with integer division, and itemSpacing reuses the same
     * value.
     */
    override val spanOffset: Int
        get() = getLayoutSize()/8

    override val itemSpacing: Int
        get() = spanOffset

    override val orientation: Int
        get() = LinearLayoutManager.HORIZONTAL

    override val paletteItemLayout: Int
        get() = R.layout.palette_item

    override val layout: Int
        get() = R.layout.canvas_bot
    override val whiteLayout: View?
        get() = binding.separator
    final override val imageView: SizeAwareImageView
        get() = binding.image
    override val paletteList: RecyclerView
        get() = binding.paletteList
    override val moveView: View?
        get() = binding.paletteList

    /**
     * Set only by setupViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ColorListBinding
}
