/*
 * Touch-driven colour picker laid over an image. Each touch is mapped back from view coordinates
 * to a bitmap pixel using fit-centre geometry, and that pixel's colour is reported. The touch
 * point is stored and a ring is redrawn there in a contrasting colour. Touches are refused until
 * both a bitmap and a listener are set and the view has a non-zero size.
 */
package color.palette.pantone.photo.editor.picker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.colorpicker.OnColorChangedListener
import colorutil.ColorUtils

/**
 * Lies over the photo, at its size. While a [listener] is set, touching a point marks it with a
 * ring and tells the listener the colour of [bitmap] under it. The bitmap is taken as drawn fitted
 * and centred in the view (the image view's default); a point beside it picks the nearest edge.
 */
class MultiColorPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    var bitmap: Bitmap? = null
    var listener: OnColorChangedListener? = null

    /**
     * A value of -1 means no point has been picked yet, and onDraw skips the ring in that case.
     */
    private var pointX = -1f
    private var pointY = -1f
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val image = bitmap ?: return false
        val target = listener ?: return false
        if (width == 0 || height == 0) return false
        // Example: a 1000x500 view showing a 200x200 bitmap takes the smaller of 5 and 2.5, so
        // scale is 2.5. The image is then drawn 500 wide, which puts left at 250 and top at 0.
        val scale = Math.min(width.toFloat() / image.width, height.toFloat() / image.height)
        val left = (width - image.width * scale) / 2
        val top = (height - image.height * scale) / 2
        // Clamps the touch onto the drawn image, so a touch beside it picks the nearest edge;
        // maxOf keeps the upper bound from falling below the lower one.
        pointX = event.x.coerceIn(left, maxOf(left, width - left - 1))
        pointY = event.y.coerceIn(top, maxOf(top, height - top - 1))
        // The second clamp keeps each pixel index inside the bitmap, whatever the float division
        // gives at the edges.
        val color = image.getPixel(
            ((pointX - left) / scale).toInt().coerceIn(0, image.width - 1),
            ((pointY - top) / scale).toInt().coerceIn(0, image.height - 1)
        )
        ring.color = ColorUtils.getContrastColor(color)
        invalidate()
        target.onColorChanged(color)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pointX >= 0) canvas.drawCircle(pointX, pointY, 12 * resources.displayMetrics.density, ring)
    }
}
