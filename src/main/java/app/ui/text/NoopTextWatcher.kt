package app.ui.text

import android.text.Editable
import android.text.TextWatcher

/**
 * Every callback is empty, so subclasses override only the TextWatcher methods they need; an
 * optional [afterChanged] runs after each change.
 */
class NoopTextWatcher(private val afterChanged: (() -> Unit)? = null) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        afterChanged?.invoke()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
