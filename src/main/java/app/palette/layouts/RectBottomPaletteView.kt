package app.palette.layouts

import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import color.palette.pantone.photo.editor.R

import color.palette.pantone.photo.editor.utils.views.MyDisabledRecyclerView
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView

import app.databinding.ImageListBinding

import viewutils.ViewFinder

import app.palette.ui.PaletteBaseView

import palette.view.PaletteParams

class RectBottomPaletteView(
    params: PaletteParams
) : PaletteBaseView(params) {

    override fun getLayout() = R.layout.rect_bot
    override fun setupViews() {
        // Inflates rect_bot and binds its views by hand, failing on a missing one
        LayoutInflater.from(context).inflate(R.layout.rect_bot, this)
        // Tracks which lookup failed, so the exception names the first absent view.
        var missingId = R.id.image
        val image = ViewFinder.findChildViewById(R.id.image, this) as SizeAwareImageView?
        if (image != null) {
            missingId = R.id.palette_list
            val paletteList = ViewFinder.findChildViewById(R.id.palette_list, this) as MyDisabledRecyclerView?
            if (paletteList != null) {
                // Reached only when both views exist. Every other path throws, so binding is set
                // whenever setupViews returns.
                binding = ImageListBinding(this, image, paletteList)
                return
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getItemSpacing(): Int = getSpanOffset() * 4


    /**
     * 1000 px gives 500 / 8 = 62 after truncating 62.5, which makes item spacing 248 and spacing
     * 41.
     */
    override fun getSpanOffset() = (getLayoutSize() * 0.5).toInt() / getPaletteSize()
    override fun getSpacing() = getItemSpacing() / 6

    override fun getMoveView(): View = binding.paletteList

    override fun getPaletteList(): RecyclerView = binding.paletteList
    override fun getPaletteItemLayout() = R.layout.palette_item
    override fun getPaletteSize() = 8
    override fun getOrientation() = RecyclerView.HORIZONTAL

    override fun getImageView(): SizeAwareImageView = binding.image
    override fun getWhiteLayout(): View? = null

    /**
     * Read by getMoveView, getPaletteList and getImageView, so calling them before setupViews
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ImageListBinding

    override fun onSetupComplete() {
        val cSet = ConstraintSet()
        cSet.e(this)
        // The value passed is a seventh of the image height, for example 100 for a 700 px image.
        cSet.f(
            R.id.palette_list,
            4 /*BOTTOM*/,
            getImageHeight() / 7
        )
        cSet.b(this)
    }



}
