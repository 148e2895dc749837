/*
 * Both touch hooks return false, so the list never intercepts a gesture from its children and
 * never consumes one itself. As a result, it cannot scroll by touch, and unhandled events go back
 * up to its parent.
 */
package color.palette.pantone.photo.editor.utils.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** A list that ignores touches: it neither scrolls nor takes them from its parent. */
class MyDisabledRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean = false
}
