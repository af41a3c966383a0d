/*
 * Recorded straight-line step that replays itself onto a Path via lineTo.
 */
package drawing

import android.graphics.Path

class LineToSegment(private val x: Float, private val y: Float) : PathSegment {

    override fun applyTo(path: Path) {
        path.lineTo(x, y)
    }
}
