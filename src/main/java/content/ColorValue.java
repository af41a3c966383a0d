/*
 * Wraps one colour, packed as an ARGB int, in an immutable holder.
 */
package content;

/**
 * A colour value of an animation, as an ARGB int.
 */
public class ColorValue {
    public final int color;

    public ColorValue(int color) {
        this.color = color;
    }
}
