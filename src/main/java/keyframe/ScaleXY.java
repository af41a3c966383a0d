/*
 * Holds an immutable pair of axis scale factors with value equality, so instances can be compared
 * and used as hash keys.
 */
package keyframe;

/**
 * A scale on each axis, 1 being the natural size.
 */
public class ScaleXY {
    private final float scaleX;
    private final float scaleY;

    public ScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ScaleXY)) return false;
        ScaleXY other = (ScaleXY) o;
        // Compares exact float values with no tolerance.
        return scaleX == other.scaleX && scaleY == other.scaleY;
    }

    @Override
    public int hashCode() {
        // Combines the raw bits of both floats and weights x by 31, so swapped scales such as 1x2
        // and 2x1 usually hash differently.
        return 31 * Float.floatToIntBits(scaleX) + Float.floatToIntBits(scaleY);
    }

    @Override
    public String toString() {
        return scaleX + "x" + scaleY;
    }
}
