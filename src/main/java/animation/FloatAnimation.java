/*
 * Fixes keyframe and shown types to Float and passes the keyframes to Animation unchanged.
 */
package animation;

import java.util.List;

import keyframe.Keyframe;

/**
 * Animation of a float value.
 */
public class FloatAnimation extends Animation<Float, Float> {

    public FloatAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }
}
