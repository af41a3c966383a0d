/*
 * Holds an immutable start and end value for one animated property. The one-value constructor
 * repeats its value, so that keyframe is static.
 */
package keyframe;

/**
 * One keyframe of an animated property: the value at its start and at its end. A keyframe made
 * from one value holds it for all time.
 */
public class Keyframe<T> {
    public final T startValue;
    public final T endValue;

    public Keyframe(T startValue, T endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    public Keyframe(T value) {
        this(value, value);
    }

    /** True when the value does not change over this keyframe. */
    public boolean isStatic() {
        // Compares with equals rather than identity and treats two nulls as equal. A null start
        // with a non-null end counts as changing.
        return startValue == null ? endValue == null : startValue.equals(endValue);
    }

    @Override
    public String toString() {
        return "Keyframe{startValue=" + startValue + ", endValue=" + endValue + "}";
    }
}
