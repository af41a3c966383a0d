/*
 * Typed exactly like IntegerAnimation, so only this class tells opacity keyframes apart from plain
 * ints.
 */
package animation;

import java.util.List;

import keyframe.Keyframe;

/**
 * Animation of an opacity, 0 to 100.
 */
public class OpacityAnimation extends Animation<Integer, Integer> {

    public OpacityAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }
}
