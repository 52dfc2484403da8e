/*
 * Maps an animation fraction by linear interpolation between evenly spaced table samples, which
 * needs at least two values; inputs at or beyond the ends return exactly 0 or 1.
 */
package interpolator;

import android.view.animation.Interpolator;

public abstract class TableInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public TableInterpolator(float[] values) {
        this.values = values;
        step = 1.0f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float v) {
        if (v >= 1f) return 1f;
        if (v <= 0f) return 0f;

        // With 5 values the step is 0.25; v=0.6 gives position 2 and weight 0.4.
        int position = Math.min((int) (v * (values.length - 1)), values.length - 2);
        float quantized = position * step;
        float diff = v - quantized;
        float weight = diff / step;

        return values[position] + (values[position + 1] - values[position]) * weight;
    }
}
