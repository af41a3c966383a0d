/*
 * Keeps the keyframe list of one animatable property and answers whether it stays fixed. Each
 * subclass turns that list into an animation through createAnimation.
 */
package app.animation.keyframe;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import keyframe.Keyframe;

public abstract class BaseKeyframeAnimation<K, A> implements AnimatableValue<K, A> {
    public final List<Keyframe<K>> keyframes;

    public BaseKeyframeAnimation(List<Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public boolean isStatic() {
        // Static when there are no keyframes, or when there is exactly one keyframe and it reports
        // itself static.
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }

    @Override
    public List<Keyframe<K>> getKeyframes() {
        return keyframes;
    }

    /**
     * Wraps one fixed value in a one-element list from Collections.singletonList, which does not
     * allow elements to be added or removed.
     */
    public BaseKeyframeAnimation(K value) {
        this(Collections.singletonList(new Keyframe<>(value)));
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty keyframe list prints as an empty string.
        if (!keyframes.isEmpty()) {
            sb.append("values=")
                    .append(Arrays.toString(keyframes.toArray()));
        }
        return sb.toString();
    }
}
