/*
 * Updates one text view from a credits message; only the view's text, colour and visibility ever
 * change.
 */
package credits

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import co.valmera.app.data.model.liveClasses.CreditsExhaustedMessage

/** Shows the live-class credits note in a text view. */
object CreditsExhaustedHelper {

    /** Shows [message]'s text in [textView] (in its colour when valid); hides the view when there is no text. */
    fun showCreditsMessage(textView: TextView, message: CreditsExhaustedMessage, context: Context) {
        val text = message.message
        // Null, empty or whitespace-only text hides the view and returns before the colour is
        // touched.
        if (text.isNullOrBlank()) {
            textView.visibility = View.GONE
            return
        }
        textView.text = text
        message.color?.let {
            try {
                // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000"; "#F00" throws
                // IllegalArgumentException, and the current colour stays.
                textView.setTextColor(Color.parseColor(it))
            } catch (e: IllegalArgumentException) {
                // a malformed colour keeps the view's own
            }
        }
        // Set last, so a view hidden by an earlier blank message shows again.
        textView.visibility = View.VISIBLE
    }
}
