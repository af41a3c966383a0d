package content;

/**
 * The outline of an animated shape at one keyframe.
 */
public class ShapeData {
}
