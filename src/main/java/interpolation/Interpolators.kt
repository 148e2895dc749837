/*
 * Maps each easing of an animation spec to an Android interpolator. EASE_IN and EASE_OUT use the
 * platform classes at their default factor of 1.
 */
package interpolation

import android.animation.TimeInterpolator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import ease.EaseLookupTable
import model.AnimationSpec

object Interpolators {
    /** The interpolator of an easing; EASE is the app's own table. */
    @JvmStatic
    fun create(easing: AnimationSpec.Easing): TimeInterpolator = when (easing) {
        // The when has no else branch, so a new Easing constant needs a branch here before this
        // compiles.
        AnimationSpec.Easing.LINEAR -> LinearInterpolator()
        AnimationSpec.Easing.EASE -> EaseLookupTable()
        AnimationSpec.Easing.EASE_IN -> AccelerateInterpolator()
        AnimationSpec.Easing.EASE_OUT -> DecelerateInterpolator()
        AnimationSpec.Easing.EASE_IN_OUT -> AccelerateDecelerateInterpolator()
    }
}
