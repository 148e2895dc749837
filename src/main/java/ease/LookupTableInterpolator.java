/*
 * Maps animation progress through a table of values that a subclass supplies. The table needs at
 * least two entries, spaced stepSize apart.
 */
package ease;

import android.view.animation.Interpolator;

/**
 * Interpolates linearly between the values of a table spread evenly over [0, 1]; inputs outside
 * that range give the first or the last value.
 */
public abstract class LookupTableInterpolator implements Interpolator {
    private final float[] values;
    private final float stepSize;

    protected LookupTableInterpolator(final float[] values) {
        this.values = values;
        this.stepSize = 1.0f / (values.length - 1);
    }

    @Override
    public float getInterpolation(final float input) {
        if (input >= 1.0f) {
            return values[values.length - 1];
        }
        if (input <= 0.0f) {
            return values[0];
        }
        // Example with 5 values (stepSize 0.25): input 0.6 gives position 2 and weight (0.6 − 0.5)
        // / 0.25 = 0.4, which is 40% of the way from values[2] to values[3]. The min keeps
        // position + 1 inside the table.
        final int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        final float weight = (input - position * stepSize) / stepSize;
        return values[position] + weight * (values[position + 1] - values[position]);
    }
}
