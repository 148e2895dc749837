/*
 * All entry points, the View extensions included, funnel into setVisibility.
 */
package utils

import android.view.View

/**
 * Shows and hides views; with animate set, a view that is shown fades in.
 */
object ViewUtils {
    fun setVisibility(view: View, visibility: Int, animate: Boolean) {
        // The fade runs only when the view was not already visible, so showing a view that is
        // already shown never flickers.
        if (animate && visibility == View.VISIBLE && view.visibility != View.VISIBLE) {
            // Alpha drops to 0 before the visibility changes, so the first frame drawn is
            // transparent.
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(200)
        }
        view.visibility = visibility
    }

    fun show(view: View, animate: Boolean) = setVisibility(view, View.VISIBLE, animate)

    /**
     * The animate flag has no effect here: only showing fades.
     */
    fun hide(view: View, animate: Boolean) = setVisibility(view, View.GONE, animate)
}

fun View.setVisibility(visibility: Int, animate: Boolean) = ViewUtils.setVisibility(this, visibility, animate)

fun View.show(animate: Boolean) = ViewUtils.show(this, animate)

fun View.hide(animate: Boolean) = ViewUtils.hide(this, animate)
