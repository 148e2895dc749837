package app.palette.ui2

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import app.dialogs.GradientHelper
import app.palette.ui.CircularPaletteBase
import color.palette.pantone.photo.editor.R
import palette.view.PaletteParams

open class ShotPaletteView(params: PaletteParams) : CircularPaletteBase(params) {

    /**
     * The bitmap captured from the inner circle is loaded and delivered to ShotImageTarget, which
     * shows it in shotImage.
     */
    override fun takeMainShot() {
        val request = com.bumptech.glide.b_2.e(context).i()
        // the snapshot of the inner circle is what gets loaded
        request.G = CircularPaletteBase.captureView(binding.insideCircle)
        request.I = true
        val options = request.s(c5.e_2().d(m4.l_2.b))
            .s(c5.e_2.s())
            .h()
        options.v(ShotImageTarget(shotImage, this), options, g5.e_2.a)
    }

    override fun onSetupComplete() {
        // The move view gets half the view height, e.g. 800 px gives 400 px.
        joinMoveViewSize((viewHeight() * 0.5).toInt())
    }

    class ShotImageTarget(private val shotImage: ImageView, private val view: ShotPaletteView) :
        d5.b_2(shotImage) {
        override fun a(resource: Bitmap, transition: e5.f_2<in Bitmap>?) {
            super.a(resource, transition)
            shotImage.setImageBitmap(resource)
            shotImage.visibility = View.VISIBLE

            // Once the shot is visible, the circle's own background is cleared and the shot state
            // is reset.
            view.binding.insideCircle.setBackgroundColor(Color.TRANSPARENT)
            view.resetShot()
        }

        override fun f(errorDrawable: Drawable?) {
            super.f(errorDrawable)
            throw IllegalStateException(R.string.image_load_error.toString())
        }
    }

    override fun onSaved(s: String?) {
        // The gradient is redrawn from the current colors before saving. A null or empty list
        // keeps the existing background.
        viewModel.colors.d()?.let {
            if (it.isNotEmpty()) onPaletteListChanged(it)
        }
        super.onSaved(s)
    }

    override fun onPaletteListChanged(list: List<Int>) {
        binding.insideCircle.background = GradientHelper.createGradient(
            colors = list.toIntArray().reversed().toIntArray(),
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        )
    }

    override fun applyCenterCrop() {
        super.applyCenterCrop()
        binding.overlayView.visibility = View.GONE
    }
}
