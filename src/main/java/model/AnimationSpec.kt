/*
 * Describes layout animations as expressions, so kind, duration, easing and values are each found
 * by evaluating against a resolver. A SET spec nests further specs in items, and those can nest
 * again.
 */
package model

import expressions.Expression

/**
 * An animation of a layout item: its kind, duration and easing, the values it starts or ends
 * with (translate offset or scale), and for a set the animations it runs together.
 */
class AnimationSpec(
    @JvmField val kind: Expression<Kind>,
    @JvmField val duration: Expression<Long>,
    @JvmField val interpolator: Expression<Easing>,
    @JvmField val activeValue: Expression<Double>? = null,
    @JvmField val inactiveValue: Expression<Double>? = null,
    @JvmField val items: List<AnimationSpec>? = null
) {
    /** The order of these constants is the order TransitionUtils.buildTransition switches on. */
    enum class Kind { FADE, TRANSLATE, SCALE, NATIVE, SET, NO_ANIMATION }

    /**
     * Interpolators.create maps each of these to an interpolator.
     */
    enum class Easing { LINEAR, EASE, EASE_IN, EASE_OUT, EASE_IN_OUT }
}
