/*
 * Circular palette view that takes its shot by capturing the inner circle and loading it into
 * shotImage with Glide. The load is circle-cropped and is not disk cached. When it is ready the
 * target shows the bitmap, clears the circle's background and calls resetShot; a failed load shows
 * a toast. Palette changes repaint the inner circle as a top-to-bottom gradient, and onSaved
 * repaints it from the source colors before the base handling runs.
 */
package app.palette.ui2

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import app.dialogs.PaletteGradient
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import app.palette.ui.CircularPaletteBase
import color.palette.pantone.photo.editor.R
import palette.view.PaletteParams
import utils.ToastUtils

open class ShotPaletteView(params: PaletteParams) : CircularPaletteBase(params) {

    override fun takeMainShot() {
        val request = Glide.with(context).asBitmap()
        // the snapshot of the inner circle is what gets loaded
            .load(CircularPaletteBase.captureView(binding.insideCircle))
        // With no disk cache, each capture is loaded fresh rather than served from an earlier
        // stored result; dontAnimate shows the result without a transition.
        val options = request.apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .apply(RequestOptions.circleCropTransform())
            .dontAnimate()
        options.into(ShotImageTarget(shotImage, this))
    }

    override fun onSetupComplete() {
        // The value is truncated: preferredSize 401 gives 200.
        moveViewSize = (preferredSize * 0.5).toInt()
    }

    class ShotImageTarget(private val shotImage: ImageView, private val view: ShotPaletteView) :
        ImageViewTarget<Bitmap>(shotImage) {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            super.onResourceReady(resource, transition)
            // Once the shot is visible, the circle's gradient background is made transparent, and
            // only then is resetShot called.
            shotImage.setImageBitmap(resource)
            shotImage.visibility = View.VISIBLE

            view.binding.insideCircle.setBackgroundColor(Color.TRANSPARENT)
            view.resetShot()
        }

        override fun setResource(resource: Bitmap?) {
            // A null resource clears the bitmap from shotImage.
            shotImage.setImageBitmap(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            ToastUtils.showToast(view.activity, R.string.image_load_error)
        }
    }

    override fun onSaved(s: String?) {
        // The circle is repainted only for a non-empty source color list; a null or empty list
        // keeps the current background.
        viewModel.sourceColors.value?.let {
            if (it.isNotEmpty()) onPaletteListChanged(it)
        }
        super.onSaved(s)
    }

    override fun onPaletteListChanged(list: List<Int>) {
        binding.insideCircle.background = PaletteGradient.makeGradient(
            colors = list.toIntArray().reversed().toIntArray(),
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        )
    }

    override fun applyCenterCrop() {
        super.applyCenterCrop()
        // The overlay is hidden after the base class applies the crop.
        binding.overlayView.visibility = View.GONE
    }
}
