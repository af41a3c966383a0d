/*
 * Keyframes hold ShapeData while the shown type is Path; this class itself only passes the
 * keyframes up.
 */
package animation;

import java.util.List;

import android.graphics.Path;

import content.ShapeData;
import keyframe.Keyframe;

/**
 * Animation of a shape, giving its path.
 */
public class ShapeAnimation extends Animation<ShapeData, Path> {

    public ShapeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }
}
