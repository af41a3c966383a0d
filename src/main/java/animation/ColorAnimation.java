/*
 * Fixes both the keyframe type and the shown type to ColorValue and passes the keyframes up
 * unchanged.
 */
package animation;

import java.util.List;

import content.ColorValue;
import keyframe.Keyframe;

/**
 * Animation of a colour.
 */
public class ColorAnimation extends Animation<ColorValue, ColorValue> {

    public ColorAnimation(List<Keyframe<ColorValue>> keyframes) {
        super(keyframes);
    }
}
