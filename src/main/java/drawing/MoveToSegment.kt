/*
 * Recorded pen-move step that replays itself onto a Path via moveTo.
 */
package drawing

import android.graphics.Path

class MoveToSegment(private val x: Float, private val y: Float) : PathSegment {

    override fun applyTo(path: Path) {
        path.moveTo(x, y)
    }
}
