/*
 * Builds a ColorAnimation over its color keyframes when createAnimation is called, passing on the
 * same list the base class holds.
 */
package app.animation.keyframe;

import java.util.List;

import content.ColorValue;
import keyframe.Keyframe;
import animation.Animation;
import animation.ColorAnimation;

public class ColorKeyframeAnimation extends BaseKeyframeAnimation<ColorValue, ColorValue> {

    public ColorKeyframeAnimation(List<Keyframe<ColorValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public Animation<ColorValue, ColorValue> createAnimation() {
        return new ColorAnimation(keyframes);
    }
}
