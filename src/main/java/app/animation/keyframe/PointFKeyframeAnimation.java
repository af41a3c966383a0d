/*
 * Android PointF keyframes are turned into a PointFAnimation. There is no constructor for one
 * fixed point, so every instance needs a keyframe list.
 */
package app.animation.keyframe;

import android.graphics.PointF;

import java.util.List;

import keyframe.Keyframe;
import animation.Animation;
import animation.PointFAnimation;

public class PointFKeyframeAnimation extends BaseKeyframeAnimation<PointF, PointF> {

    public PointFKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public Animation<PointF, PointF> createAnimation() {
        return new PointFAnimation(keyframes);
    }
}
