/*
 * Visibility calls onAppear and onDisappear for views entering or leaving. Both build one animator
 * that scales X and Y together about the view's pivot, so proportions hold.
 */
package transitions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.transition.TransitionValues
import android.transition.Visibility
import android.view.View
import android.view.ViewGroup

/** Scales a view up from [scale] when it appears and down to it when it disappears. */
class ScaleTransition(val scale: Float) : Visibility() {

    override fun onAppear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?): Animator =
        scale(view, scale, 1f)

    override fun onDisappear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?): Animator =
        scale(view, 1f, scale)

    /**
     * With scale 0.5, appearing runs 0.5 → 1 and disappearing runs 1 → 0.5 on both axes.
     */
    private fun scale(view: View, from: Float, to: Float): Animator = ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to)
    )
}
