/*
 * Keyframe values and shown values are both android.graphics.PointF; the constructor only passes
 * the keyframes up.
 */
package animation;

import java.util.List;

import android.graphics.PointF;
import keyframe.Keyframe;

/**
 * Animation of a point.
 */
public class PointFAnimation extends Animation<PointF, PointF> {

    public PointFAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }
}
