/*
 * Same Integer-to-Integer typing as OpacityAnimation; it only passes its keyframes to Animation
 * unchanged.
 */
package animation;

import java.util.List;

import keyframe.Keyframe;

/**
 * Animation of an int value.
 */
public class IntegerAnimation extends Animation<Integer, Integer> {

    public IntegerAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }
}
