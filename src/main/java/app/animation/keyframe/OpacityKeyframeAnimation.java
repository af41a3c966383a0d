/*
 * Integer keyframes are turned into an OpacityAnimation. The no-argument constructor starts from a
 * single keyframe that holds 100, not the 0f used by the float class.
 */
package app.animation.keyframe;

import java.util.List;

import keyframe.Keyframe;
import animation.Animation;
import animation.OpacityAnimation;

public class OpacityKeyframeAnimation extends BaseKeyframeAnimation<Integer, Integer> {

    public OpacityKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    public OpacityKeyframeAnimation() {
        super(100);
    }

    @Override
    public Animation<Integer, Integer> createAnimation() {
        return new OpacityAnimation(keyframes);
    }
}
