/*
 * Lets the user edit the text of one Variable in a bottom sheet and hands the result back to the
 * caller. onCreateView inflates the layout, uses the field title as the hint and shows an initial
 * counter. onViewCreated then fills in any prefilled text and only after that attaches a watcher.
 * On each edit, the watcher checks the length against the min and max limits, turns submit on or
 * off and refreshes the counter. Submit checks the minimum once more, writes the text into the
 * shared Variable, notifies the listener with the row position and dismisses the sheet.
 */
package co.valmera.app.ui.tutor.grow.videos

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import co.valmera.app.R
import co.valmera.app.data.model.grow.videos.Variable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.FormInputSheetBinding

class FormInputBottomSheet(
    private var variable: Variable,
    private val position: Int,
    private val listener: OnInputSavedListener
) : BottomSheetDialogFragment() {

    private var _binding: FormInputSheetBinding? = null
    private val binding get() = _binding!!
    /**
     * Starts at 0 and only feeds the first counter shown in onCreateView. onViewCreated replaces
     * that text straight away with the prefilled length.
     */
    private var currentLength: Int = 0
    /**
     * Both limits are copied once when the sheet is built, so later changes to the variable's
     * limits do not reach the validation here.
     */
    private var maxCharacters: Int = variable.maxCharacters
    private var minCharacters: Int = variable.minCharacters

    interface OnInputSavedListener {
        fun onInputSaved(variable: Variable, position: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FormInputSheetBinding.inflate(inflater, container, false)
        binding.inputField.hint = variable.fieldTitle
        binding.counterText.text = formatCounter(currentLength)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Submit starts enabled because the watcher is attached after setText, so prefilled text
        // never goes through onTextChanged until the user edits it.
        setSubmitEnabled(true)

        binding.submitButton.setOnClickListener {
            // The minimum is checked again here because prefilled text too short for it leaves
            // submit enabled.
            if (binding.inputField.text.toString().length < minCharacters) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.minimum_chars_limit_warning, minCharacters),
                    android.widget.Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            // This changes the Variable instance the caller passed in, so the caller's copy
            // already holds the new text when onInputSaved runs.
            variable.preFilledText = binding.inputField.text.toString()
            listener.onInputSaved(variable, position)
            dismiss()
        }

        // This runs before the watcher is added, so setting the prefilled text triggers no
        // validation.
        binding.inputField.setText(variable.preFilledText.orEmpty())
        binding.counterText.text = formatCounter(variable.preFilledText.orEmpty().length)

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    when {
                        // With min 10 and max 50, a length of 5 shows the minimum warning and 60
                        // shows the maximum warning, and both disable submit. A length of 30
                        // enables it.
                        s.length < minCharacters -> {
                            binding.inputField.error =
                                getString(R.string.minimum_chars_limit_warning, minCharacters)
                            setSubmitEnabled(false)
                        }

                        s.length > maxCharacters -> {
                            binding.inputField.error =
                                getString(R.string.maximum_chars_limit_warning, maxCharacters)
                            setSubmitEnabled(false)
                        }

                        else -> {
                            setSubmitEnabled(true)
                        }
                    }
                    binding.counterText.text = formatCounter(s.length)
                } else {
                    setSubmitEnabled(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    private fun formatCounter(length: Int): String {
        // With field title Name, a max of 50 and 12 characters, this yields Name(12/50).
        return "${variable.fieldTitle}($length/$maxCharacters)"
    }
}
