/*
 * Lays out a palette canvas in which an image sits inside a separator view sized from the image,
 * with a horizontal palette list beside it. setupViews inflates canvas_anchor and wraps the three
 * views it looks up in a ColorGridBinding. The view getters and onSetupComplete all read that
 * binding, so setupViews has to run first or the lateinit access throws. onSetupComplete enlarges
 * the separator around the image, and the touch setup gives both the list and the image
 * NoOpTouchListener instances.
 */
package app.palette.ui

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.utils.views.MyDisabledRecyclerView
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView
import app.databinding.ColorGridBinding
import touch.NoOpTouchListener
import palette.view.AbstractPaletteView
import palette.view.PaletteParams
import lookup.ViewLookup

abstract class AnchorPaletteView(params: PaletteParams) : AbstractPaletteView(params) {

    final override fun setupViews() {
        LayoutInflater.from(context).inflate(R.layout.canvas_anchor, this)
        // missingId is moved on before each lookup, so when one fails the message below names the
        // first view that is absent.
        var missingId = R.id.image
        val image = ViewLookup.find(R.id.image, this) as SizeAwareImageView?
        if (image != null) {
            missingId = R.id.palette_list
            val paletteList = ViewLookup.find(R.id.palette_list, this) as MyDisabledRecyclerView?
            if (paletteList != null) {
                missingId = R.id.white_layout
                val whiteLayout = ViewLookup.find(R.id.white_layout, this)
                if (whiteLayout != null) {
                    binding = ColorGridBinding(this, whiteLayout, paletteList, image)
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
                // Portrait: the separator gets a fifth of the height added on each axis, e.g.
                // height 1000 and width 600 give width 800 and height 1200.
                binding.separator.layoutParams.width = imgWidth + (imgHeight * 0.2).toInt()
                binding.separator.layoutParams.height = (imgHeight * 1.2).toInt()
            }
            imgHeight < imgWidth -> {
                // Landscape mirrors this: width 1000 and height 600 give height 800 and width
                // 1200.
                binding.separator.layoutParams.height = imgHeight + (imgWidth * 0.2).toInt()
                binding.separator.layoutParams.width = (imgWidth * 1.2).toInt()
            }
            imgHeight == imgWidth -> {
                // Square: both sides become 1.2 times the width, e.g. 500 gives 600.
                binding.separator.layoutParams.height = (imgWidth * 1.2).toInt()
                binding.separator.layoutParams.width = (imgWidth * 1.2).toInt()
            }
        }
    }
    /**
     * Integer division. For example, a getLayoutSize() of 810 gives 101.
     */
    final override val spanOffset: Int
        get() = getLayoutSize()/8

    final override fun setupTouchListeners() {
        // moveView is nullable and open, hence the safe call; in this class it returns the palette
        // list.
        moveView?.setOnTouchListener(NoOpTouchListener())
        imageView.setOnTouchListener(NoOpTouchListener())
    }

    final override val itemSpacing: Int
        get() = spanOffset

    override val orientation: Int
        get() = LinearLayoutManager.HORIZONTAL

    override val layout: Int
        get() = R.layout.canvas_anchor

    override val moveView: View? get() = binding.paletteList
    override val whiteLayout: View? get() = binding.separator
    final override val imageView: SizeAwareImageView get() = binding.image
    override val paletteList: RecyclerView get() = binding.paletteList

    lateinit var binding: ColorGridBinding
}
