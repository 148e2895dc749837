/*
 * Turns animation specs into Android transitions, evaluating each spec's expressions against a
 * resolver at build time. buildTransition calls itself for set items, so nested specs become
 * nested TransitionSets, and each built transition takes its duration and interpolator from its
 * own spec. Two small numeric helpers and a flag supplier sit alongside.
 */
package app.util;

import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionSet;

import ease.EaseLookupTable;

import com.google.android.gms.internal.measurement.ab_2;

import kotlin.NoWhenBranchMatchedException;

import expressions.Expression;
import expressions.ExpressionResolver;

import flags.FlagRegistry;
import flags.FlagSupplier;

import interpolation.Interpolators;

import java.util.Iterator;
import java.util.List;

import model.AnimationSpec;
import model.SlideSpec;

import transitions.ScaleTransition;
import transitions.SlideTransition;

public final class TransitionUtils implements FlagSupplier {
    public static final TransitionUtils INSTANCE = new TransitionUtils();

    /**
     * Returns index + 1 for indexes 0 to 2 and 1 for anything else: index 2 gives 3, and index 7
     * gives 1.
     */
    public static int indexToValue(int index) {
        int[] values = {1, 2, 3};
        for (int position = 0; position < 3; position++) {
            int value = values[position];
            if (value - 1 == index) {
                return value;
            }
        }
        return 1;
    }

    public static int hashLongInt(int seed, long value) {
        // Folds the long's upper and lower 32 bits together with xor, adds seed and multiplies by
        // 31 with int wraparound; seed 0 and value 1 give 31.
        return ((int) (value ^ (value >>> 32)) + seed) * 31;
    }

    public static final TransitionSet createTransitionSet(SlideSpec spec, ExpressionResolver resolver) {
        // Fade and slide go into one set, and the interpolator set on the TransitionSet is passed
        // to both children; the slide gets a null offset.
        return new TransitionSet().addTransition(new Fade()).addTransition(new SlideTransition(spec.edge.evaluate(resolver), null))
                .setInterpolator(new EaseLookupTable());
    }

    public static final Transition buildTransition(AnimationSpec transition, SlideSpec.Edge edge, boolean active,
            ExpressionResolver resolver) {
        Transition result;
        switch (transition.kind.evaluate(resolver).ordinal()) {
            case 0:
                result = new Fade();
                break;
            case 1:
                // active picks which value applies. An absent offset is passed to
                // SlideTransition as null.
                Expression offsetExpression = active ? transition.activeValue : transition.inactiveValue;
                Double offset = offsetExpression != null ? (Double) offsetExpression.evaluate(resolver) : null;
                result = new SlideTransition(edge,
                        offset != null ? (float) offset.doubleValue() : null);
                break;
            case 2:
                Expression scaleExpression = active ? transition.activeValue : transition.inactiveValue;
                Double scale = scaleExpression != null ? (Double) scaleExpression.evaluate(resolver) : null;
                // Unlike the slide case, an absent value here becomes 1.0f instead of null.
                result = new ScaleTransition(scale != null ? (float) scale.doubleValue() : 1.0f);
                break;
            case 3:
                // Kinds 3 and 5 build nothing; the null check at the end then skips duration and
                // interpolator.
                result = null;
                break;
            case 4:
                TransitionSet transitionSet = new TransitionSet();
                result = transitionSet;
                List list = transition.items;
                // With no items the set stays empty but still gets a duration and interpolator
                // below.
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        AnimationSpec item = (AnimationSpec) it.next();
                        transitionSet.addTransition(buildTransition(item, edge, active, resolver));
                    }
                    break;
                }
                break;
            case 5:
                result = null;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (result == null) {
            return null;
        }
        // Number accepts any numeric result, so 300.0 becomes 300 milliseconds. On a
        // TransitionSet, Android also applies this duration to the children already added,
        // overriding their own.
        Transition timed = result.setDuration(((Number) transition.duration.evaluate(resolver)).longValue());
        return timed != null ? timed.setInterpolator(Interpolators.create(transition.interpolator.evaluate(resolver))) : null;
    }

    @Override
    public Object get() {
        List limits = FlagRegistry.all;
        return ab_2.c.zza().zzd();
    }
}
