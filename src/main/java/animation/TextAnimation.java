/*
 * Keyframes and shown values are both TextDocument; the constructor only hands the keyframes to
 * Animation.
 */
package animation;

import java.util.List;

import document.TextDocument;
import keyframe.Keyframe;

/**
 * Animation of a text layer's text.
 */
public class TextAnimation extends Animation<TextDocument, TextDocument> {

    public TextAnimation(List<Keyframe<TextDocument>> keyframes) {
        super(keyframes);
    }
}
