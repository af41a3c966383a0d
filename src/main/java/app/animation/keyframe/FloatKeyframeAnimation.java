/*
 * Float keyframes are turned into a FloatAnimation. The no-argument constructor starts from a
 * single keyframe that holds 0f.
 */
package app.animation.keyframe;

import java.util.List;

import keyframe.Keyframe;
import animation.Animation;
import animation.FloatAnimation;

public class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float, Float> {

    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    public FloatKeyframeAnimation() {
        super(0f);
    }

    @Override
    public Animation<Float, Float> createAnimation() {
        return new FloatAnimation(keyframes);
    }
}
