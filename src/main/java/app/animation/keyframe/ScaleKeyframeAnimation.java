/*
 * ScaleXY keyframes are turned into a ScaleAnimation. The constructors chain: with no arguments
 * the value is ScaleXY(1f, 1f), and the single-value constructor then wraps it as a one-keyframe
 * list.
 */
package app.animation.keyframe;

import java.util.List;

import keyframe.Keyframe;
import keyframe.ScaleXY;
import animation.Animation;
import animation.ScaleAnimation;

public class ScaleKeyframeAnimation extends BaseKeyframeAnimation<ScaleXY, ScaleXY> {

    public ScaleKeyframeAnimation(List<Keyframe<ScaleXY>> keyframes) {
        super(keyframes);
    }

    public ScaleKeyframeAnimation(ScaleXY value) {
        super(value);
    }

    public ScaleKeyframeAnimation() {
        this(new ScaleXY(1f, 1f));
    }

    @Override
    public Animation<ScaleXY, ScaleXY> createAnimation() {
        return new ScaleAnimation(keyframes);
    }
}
