package document;

/**
 * The text shown by an animated text layer at one keyframe.
 */
public class TextDocument {
}
