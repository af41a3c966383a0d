/*
 * Android Path that logs its moveTo, lineTo and quadTo calls as PathSegments so the drawing
 * survives Java serialization: only the segment list is written, and reading replays it to rebuild
 * the path.
 */
package drawing

import android.graphics.Path

import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.LinkedList

class RecordingPath : Path(), Serializable {
    private val segments: LinkedList<PathSegment> = LinkedList<PathSegment>()

    /**
     * Called when a RecordingPath is deserialized.
     **/
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()
        //now we must restore the path
        val restored = segments.toList()
        // Replay goes through the overriding methods, which re-append each segment, so the list is
        // emptied after snapshotting to avoid duplicates.
        segments.clear()
        restored.forEach { it.applyTo(this) }
    }

    override fun lineTo(x: Float, y: Float) {
        segments.add(LineToSegment(x, y))
        super.lineTo(x, y)
    }

    override fun moveTo(x: Float, y: Float) {
        segments.add(MoveToSegment(x, y))
        super.moveTo(x, y)
    }

    override fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        segments.add(QuadToSegment(x1, y1, x2, y2))
        super.quadTo(x1, y1, x2, y2)
    }

    override fun reset() {
        segments.clear()
        super.reset()
    }
}
