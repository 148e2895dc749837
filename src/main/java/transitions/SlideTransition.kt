/*
 * Both directions animate one translation property over the distance computed from edge. onAppear
 * runs it toward 0 and onDisappear away from 0, so the view ends at, or leaves, its laid-out
 * place.
 */
package transitions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.transition.TransitionValues
import android.transition.Visibility
import android.view.View
import android.view.ViewGroup
import model.SlideSpec

/**
 * Slides a view in from [edge] when it appears and out to it when it disappears, by [offset]
 * pixels, or across the whole parent when no offset is given.
 */
class SlideTransition(val edge: SlideSpec.Edge, val offset: Float?) : Visibility() {

    override fun onAppear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?): Animator =
        slide(view, distance(sceneRoot), 0f)

    override fun onDisappear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?): Animator =
        slide(view, 0f, distance(sceneRoot))

    /**
     * LEFT and TOP give negative distances, RIGHT and BOTTOM positive ones; without offset the
     * scene root's width or height is used. For example, LEFT with no offset and a root 1080 wide
     * gives −1080, so appearing runs from −1080 to 0.
     */
    private fun distance(sceneRoot: ViewGroup): Float = when (edge) {
        SlideSpec.Edge.LEFT -> -(offset ?: sceneRoot.width.toFloat())
        SlideSpec.Edge.TOP -> -(offset ?: sceneRoot.height.toFloat())
        SlideSpec.Edge.RIGHT -> offset ?: sceneRoot.width.toFloat()
        SlideSpec.Edge.BOTTOM -> offset ?: sceneRoot.height.toFloat()
    }

    private fun slide(view: View, from: Float, to: Float): Animator {
        // Horizontal edges move translationX and vertical edges move translationY.
        val property = if (edge == SlideSpec.Edge.LEFT || edge == SlideSpec.Edge.RIGHT) View.TRANSLATION_X else View.TRANSLATION_Y
        return ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(property, from, to))
    }
}
