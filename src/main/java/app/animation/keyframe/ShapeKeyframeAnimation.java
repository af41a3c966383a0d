/*
 * Takes ShapeData keyframes but produces an animation whose output type is an Android Path. Here
 * input and output types differ, while the other keyframe classes use one type for both.
 */
package app.animation.keyframe;

import android.graphics.Path;

import java.util.List;

import content.ShapeData;
import keyframe.Keyframe;
import animation.Animation;
import animation.ShapeAnimation;

public class ShapeKeyframeAnimation extends BaseKeyframeAnimation<ShapeData, Path> {


    public ShapeKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public Animation<ShapeData, Path> createAnimation() {
        return new ShapeAnimation(keyframes);
    }
}
