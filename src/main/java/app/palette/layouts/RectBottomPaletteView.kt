/*
 * Places an eight-swatch horizontal list under an image, using the rect_bot layout. setupViews
 * inflates rect_bot and looks up the image and the list with ViewLookup, then wraps both in an
 * ImageListBinding. If either is absent it throws an exception that names the missing resource.
 * onSetupComplete then lifts the list off the bottom edge by a fraction of the image height.
 */
package app.palette.layouts

import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import color.palette.pantone.photo.editor.R

import color.palette.pantone.photo.editor.utils.views.MyDisabledRecyclerView
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView

import app.databinding.ImageListBinding

import lookup.ViewLookup

import app.palette.ui.PaletteBaseView

import palette.view.PaletteParams

class RectBottomPaletteView(
    params: PaletteParams
) : PaletteBaseView(params) {

    override val layout get() = R.layout.rect_bot
    override fun setupViews() {
        // Inflates rect_bot and binds its views by hand, failing on a missing one
        LayoutInflater.from(context).inflate(R.layout.rect_bot, this)
        // Holds the ID being searched for, so the exception below names the first view that was
        // not found.
        var missingId = R.id.image
        val image = ViewLookup.find(R.id.image, this) as SizeAwareImageView?
        if (image != null) {
            // Reached only once the image was found, so a failure from here on is blamed on the
            // list.
            missingId = R.id.palette_list
            val paletteList = ViewLookup.find(R.id.palette_list, this) as MyDisabledRecyclerView?
            if (paletteList != null) {
                binding = ImageListBinding(this, image, paletteList)
                // Returning here skips the throw; the exception is reached only when a lookup
                // returns null.
                return
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * With a getSpanOffset() of 62 this gives 248.
     */
    override val itemSpacing: Int get() = getSpanOffset() * 4


    override val spanOffset get() = (getLayoutSize() * 0.5).toInt() / getPaletteSize()
    /**
     * Integer division: 248 / 6 gives 41.
     */
    override val spacing get() = getItemSpacing() / 6

    override val moveView: View get() = binding.paletteList

    override val paletteList: RecyclerView get() = binding.paletteList
    override val paletteItemLayout get() = R.layout.palette_item
    override val paletteSize get() = 8
    override val orientation get() = RecyclerView.HORIZONTAL

    override val imageView: SizeAwareImageView get() = binding.image
    override val whiteLayout: View? get() = null

    /**
     * Assigned only on the success path of setupViews, so the getters above fail if it was not
     * set.
     */
    lateinit var binding: ImageListBinding

    override fun onSetupComplete() {
        // Copies the layout's current constraints, changes one margin, and writes them back,
        // leaving the other constraints as they were.
        val cSet = ConstraintSet()
        cSet.clone(this)
        cSet.setMargin(
            R.id.palette_list,
            ConstraintSet.BOTTOM,
            getImageHeight() / 7
        )
        cSet.applyTo(this)
    }



}
