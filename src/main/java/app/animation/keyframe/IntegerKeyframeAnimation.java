/*
 * Integer keyframes are turned into an IntegerAnimation by createAnimation, which hands over the
 * list the base class holds.
 */
package app.animation.keyframe;

import java.util.List;

import keyframe.Keyframe;
import animation.Animation;
import animation.IntegerAnimation;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation<Integer, Integer> {

    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Animation<Integer, Integer> createAnimation() {
        return new IntegerAnimation(keyframes);
    }
}
