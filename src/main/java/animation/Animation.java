/*
 * Base of the typed animations: keeps, by reference and not as a copy, the keyframe list each
 * subclass constructor hands up.
 */
package animation;

import java.util.List;

import keyframe.Keyframe;

/**
 * Runs over keyframes whose values are of type K, giving shown values of type A.
 */
public abstract class Animation<K, A> {
    protected final List<? extends Keyframe<K>> keyframes;

    public Animation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }
}
