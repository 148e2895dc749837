/*
 * Shows a palette below an image as a horizontal gradient strip, with the palette items in a
 * horizontal list of five. setupViews inflates the layout and builds the binding by hand, and
 * every overridden getter reads that lateinit binding, so setupViews must run before any of them.
 * onPaletteListChanged redraws the strip from the colors. onSetupComplete then sizes the strip and
 * its bottom margin from preferredSize and the image width.
 */
package app.palette.ui2

import lookup.ViewLookup
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.PaletteGradient
import app.databinding.PaletteImageBinding
import app.palette.ui.PaletteBaseView
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.utils.views.MyDisabledRecyclerView
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView
import palette.view.PaletteParams

class PaletteHorizontalView(params: PaletteParams) : PaletteBaseView(params) {
    lateinit var binding: PaletteImageBinding

    override val layout get() = R.layout.gradient_line
    override val whiteLayout get() = null
    override val paletteList get() = binding.paletteList
    override val paletteItemLayout get() = R.layout.palette_item
    override val moveView get() = binding.paletteList
    override val imageView get() = binding.image
    override val orientation get() = RecyclerView.HORIZONTAL
    override val paletteSize get() = 5


    override fun setupViews() {
        // Passing this as root attaches the inflated children to this view, so the lookups below
        // search them.
        LayoutInflater.from(context).inflate(R.layout.gradient_line, this)
        // id of the view looked up last, reported when it is missing
        var id = R.id.image
        // The lookups run in the order image, line, palette_list, and id moves ahead before each
        // one. The exception therefore names the first view that is missing.
        val imageView = ViewLookup.find(R.id.image, this) as SizeAwareImageView?
        if (imageView != null) {
            id = R.id.line
            val line = ViewLookup.find(R.id.line, this)
            if (line != null) {
                id = R.id.palette_list
                val recyclerView = ViewLookup.find(R.id.palette_list, this) as MyDisabledRecyclerView?
                if (recyclerView != null) {
                    binding = PaletteImageBinding(this, line, recyclerView, imageView)
                    return
                }
            }
        }
        // This is reached only when one of the three lookups returned null; binding then stays
        // unassigned.
        throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(
                id
            )
        )
    }


    override fun setupTouchListeners() {
        super.setupTouchListeners()
        // Returning true consumes every touch on the image and on the line, so those touches stop
        // at these views.
        getImageView().setOnTouchListener { _, _ -> true }
        binding.line.setOnTouchListener { _, _ ->
            true
        }
    }

    override fun onPaletteListChanged(list: List<Int>) {
        // The list is reversed before drawing, so with colors [A, B, C] the strip runs from C on
        // the left to A on the right.
        binding.line.background = PaletteGradient.makeGradient(
            colors = list.toIntArray().reversed().toIntArray(),
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        )
    }

    override fun onSetupComplete() {
        binding.line.layoutParams.apply {
            width = getImageWidth()
            // Integer division: with preferredSize 700 the strip is 100 high and gets a bottom
            // margin of 50.
            height = preferredSize / 7
        }.also {
            binding.line.layoutParams = it
        }
        ConstraintSet().apply {
            // Cloning copies the layout's current constraints, so applying the set changes only
            // the line's bottom margin.
            clone(this@PaletteHorizontalView)
            setMargin(R.id.line, ConstraintSet.BOTTOM, preferredSize / 14)
        }.also { cs -> cs.applyTo(this) }
    }

    override fun setContentAlpha(f: Float) {
        super.setContentAlpha(f)
        // The strip follows the same alpha as the rest of the content.
        binding.line.alpha = f
    }
}
