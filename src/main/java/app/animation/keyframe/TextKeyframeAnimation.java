/*
 * TextDocument keyframes are turned into a TextAnimation. createAnimation declares TextAnimation
 * as its return type, so callers get that type without a cast.
 */
package app.animation.keyframe;

import java.util.List;

import document.TextDocument;
import keyframe.Keyframe;
import animation.TextAnimation;

public class TextKeyframeAnimation extends BaseKeyframeAnimation<TextDocument, TextDocument> {

    public TextKeyframeAnimation(List<Keyframe<TextDocument>> keyframes) {
        super(keyframes);
    }

    @Override
    public TextAnimation createAnimation() {
        return new TextAnimation(keyframes);
    }
}
