/*
 * Optional settings for a view's compound drawables: start, end, top and bottom icons as resource
 * ids or Drawable objects, plus padding, icon size, tint and layout direction, all unset by
 * default.
 */
package app.veldato

import android.graphics.drawable.Drawable

data class VeldaToViewParams(
    var drawableStartRes: Int? = null, var drawableEndRes: Int? = null,
    var drawableBottomRes: Int? = null,
    var drawableTopRes: Int? = null,
    var drawableStart: Drawable? = null, var drawableEnd: Drawable? = null,
    var drawableBottom: Drawable? = null,
    var drawableTop: Drawable? = null,
    var isRtlLayout: Boolean = false,
    val compoundDrawablePadding: Int? = null,
    val iconWidth: Int? = null,
    val iconHeight: Int? = null,
    var compoundDrawablePaddingRes: Int? = null,
    var tintColor: Int? = null,
    var widthRes: Int? = null,
    var heightRes: Int? = null,
    var squareSizeRes: Int? = null
)
