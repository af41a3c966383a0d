/*
 * Holds a menu entry's text, optional icon resource id and click handler.
 */
package app.menu

import android.view.View

data class MenuItem(var text: String, var icon: Int?, val onClickListener: View.OnClickListener)
