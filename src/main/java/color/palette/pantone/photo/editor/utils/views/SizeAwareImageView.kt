/*
 * After each layout, works out the on-screen size of its drawable, stores it, and posts a call to
 * the listener. The size comes from the image matrix, or from the padded view size for FIT_XY. The
 * four extra getters all return the same two stored values.
 */
package color.palette.pantone.photo.editor.utils.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that knows how large its image is drawn: after a layout with an image, it hands
 * the drawn size to [listener] (posted, so the listener may change the layout).
 */
class SizeAwareImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    var listener: (() -> Unit)? = null

    /** Width of the image as drawn, in pixels. */
    var drawnWidth = 0
        private set

    /** Height of the image as drawn, in pixels. */
    var drawnHeight = 0
        private set

    val actualWidth get() = drawnWidth
    val actualHeight get() = drawnHeight
    val imageWidth get() = drawnWidth
    val imageHeight get() = drawnHeight

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val image = drawable ?: return
        // An image without an intrinsic size, such as a colour drawable, or a view with zero width
        // leaves the previous size in place and posts nothing.
        if (image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0 || width == 0) return
        val values = FloatArray(9)
        imageMatrix.getValues(values)
        // FIT_XY scales through the drawable bounds rather than the matrix, so the scale comes
        // from the padded view size: a padded width of 400 over a 200-wide image gives 2.
        val scaleX = if (scaleType == ScaleType.FIT_XY) (width - paddingLeft - paddingRight).toFloat() / image.intrinsicWidth else values[0]
        val scaleY = if (scaleType == ScaleType.FIT_XY) (height - paddingTop - paddingBottom).toFloat() / image.intrinsicHeight else values[4]
        // Rounding turns a 1.5 scale on a 101-pixel image, which gives 151.5, into 152.
        drawnWidth = Math.round(image.intrinsicWidth * scaleX)
        drawnHeight = Math.round(image.intrinsicHeight * scaleY)
        if (listener != null) post { listener?.invoke() }
    }
}
