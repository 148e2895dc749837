/*
 * Returning true for every event, ACTION_DOWN included, claims the whole gesture.
 */
package touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Consumes the touches of a view so they do not reach the views below it. */
class NoOpTouchListener(private val slop: Int = 0) : View.OnTouchListener {
    /**
     * Lint flags onTouch without performClick; nothing here clicks, so the check is suppressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean = true
}
