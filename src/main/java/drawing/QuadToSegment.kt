/*
 * Replays one quadratic curve on a Path, using (x1, y1) as the control point and (x2, y2) as the
 * end point.
 */
package drawing

import android.graphics.Path

/**
 * A recorded quadTo whose control and end points survive serialization.
 */
class QuadToSegment(private val x1: Float, private val y1: Float, private val x2: Float, private val y2: Float) : PathSegment {

    override fun applyTo(path: Path) {
        path.quadTo(x1, y1, x2, y2)
    }
}
