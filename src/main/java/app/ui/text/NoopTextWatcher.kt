package app.ui.text

import android.text.Editable
import android.text.TextWatcher

/**
 * Every callback is empty, so subclasses override only the TextWatcher methods they need.
 */
class NoopTextWatcher : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
