/*
 * Completes the Glide photo load for the colour picker screen. The same bitmap goes to the image
 * view for display and to the picker for sampling, so what is shown matches what is picked from. A
 * failed load only shows a toast.
 */
package app.listeners

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.ui.views.ColorPickerFragment
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import extensions.toast

/** Receives the photo: shows it in the image and hands it to the picker over it. */
class ColorPickerImageTarget(
    private val fragment: ColorPickerFragment,
    private val imageView: SizeAwareImageView
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        imageView.setImageBitmap(resource)
        fragment.binding.picker.bitmap = resource
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        fragment.mainActivity()?.toast(R.string.image_load_error)
    }

    /**
     * Nothing is released here, so the bitmap stays in both views when the load is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
