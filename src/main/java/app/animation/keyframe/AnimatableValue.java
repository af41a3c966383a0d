/*
 * Pairs a property's keyframes with the animation built over them.
 */
package app.animation.keyframe;

import java.util.List;

import keyframe.Keyframe;
import animation.Animation;

/**
 * An animated property: its keyframes, and the animation that runs over them from start values
 * of type K to shown values of type A.
 */
public interface AnimatableValue<K, A> {

    List<Keyframe<K>> getKeyframes();

    /** True when the value never changes over time. */
    boolean isStatic();

    /**
     * The animation's type parameters match this value's, so keyframes of type K yield shown
     * values of type A.
     */
    Animation<K, A> createAnimation();
}
