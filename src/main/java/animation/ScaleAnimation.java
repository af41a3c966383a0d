/*
 * Keyframes and shown values are both ScaleXY; nothing beyond passing the keyframes up happens
 * here.
 */
package animation;

import java.util.List;

import keyframe.ScaleXY;
import keyframe.Keyframe;

/**
 * Animation of a scale.
 */
public class ScaleAnimation extends Animation<ScaleXY, ScaleXY> {

    public ScaleAnimation(List<Keyframe<ScaleXY>> keyframes) {
        super(keyframes);
    }
}
