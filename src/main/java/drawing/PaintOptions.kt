/*
 * Mutable brush settings defaulting to opaque black, stroke width 8, eraser off.
 */
package drawing

import android.graphics.Color

data class PaintOptions(
    var color: Int = Color.BLACK,
    var strokeWidth: Float = 8f,
    var alpha: Int = 255,
    var isEraserOn: Boolean = false
)
