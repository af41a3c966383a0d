/*
 * Serializable drawing step that can be replayed onto an Android Path.
 */
package drawing

import android.graphics.Path

import java.io.Serializable

interface PathSegment : Serializable {

    fun applyTo(path: Path)
}
