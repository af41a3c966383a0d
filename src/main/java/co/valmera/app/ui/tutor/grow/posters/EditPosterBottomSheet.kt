/*
 * Presents an edit form for a poster's texts plus organisation name and phone, showing only the
 * fields flagged as editable. onViewCreated fills the fields from the constructor values, adds
 * length limits with live counters, wires the save button and then sizes the dialog window once
 * layout is done. Saving writes the trimmed heading, titles and tips straight into the passed
 * PosterItemModel, dismisses the sheet and hands that model with the trimmed organisation name and
 * phone to the OnSaveListener. The listener is not taken from the host, so unless
 * setOnSaveListener was called, saving only closes the sheet.
 */
package co.valmera.app.ui.tutor.grow.posters

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import databinding.EditPosterBottomSheetBinding
import co.valmera.app.data.model.grow.posters.PosterItemModel
import co.valmera.app.ui.base.BaseBottomSheetDialogFragment

/**
 * The model is changed in place on save, so the caller's own instance carries the edits.
 */
class EditPosterBottomSheet(
    private val posterItemModel: PosterItemModel,
    private val orgName: String,
    private val phone: String,
    private val editableFields: EditPosterActivity.EditableFields
) : BaseBottomSheetDialogFragment() {

    private lateinit var binding: EditPosterBottomSheetBinding
    private var listener: OnSaveListener? = null

    companion object {
        fun newInstance(
            posterItemModel: PosterItemModel,
            orgName: String,
            phone: String,
            editableFields: EditPosterActivity.EditableFields
            ): EditPosterBottomSheet {
            return EditPosterBottomSheet(posterItemModel,orgName,phone,editableFields)
        }
    }

    private fun setupSaveButton() {
        binding.saveButton.setOnClickListener {
            // Hidden fields are read back too: they still hold the text populateFields gave them,
            // so they return trimmed. A field whose model value was null comes back as an empty
            // string, since setText(null) leaves the field empty.
            posterItemModel.heading = binding.enterHeading.text.toString().trim()
            posterItemModel.title1 = binding.enterTitle1.text.toString().trim()
            posterItemModel.title2 = binding.enterTitle2.text.toString().trim()
            posterItemModel.title3 = binding.enterTitle3.text.toString().trim()
            posterItemModel.tip_1 = binding.enterTip1.text.toString().trim()
            posterItemModel.tip_2 = binding.enterTip2.text.toString().trim()
            posterItemModel.tip_3 = binding.enterTip3.text.toString().trim()
            posterItemModel.tip_4 = binding.enterTip4.text.toString().trim()
            val updatedOrgName = binding.enterOrg.text.toString().trim()
            val updatedPhone = binding.enterWhatsapp.text.toString().trim()
            val posterId = posterItemModel.id
            val batchTagId = posterItemModel.type

            // The sheet is dismissed before the callback, which receives the already-updated
            // model.
            dismiss()
            listener?.onSaveClicked(posterItemModel,updatedOrgName, updatedPhone)
        }
    }

private fun observeLayout(view: View) {
    // Fits the dialog window to the laid-out content once it is measured
    view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // If the dialog has no window yet, the listener stays attached and tries again on the
            // next layout pass.
            val window = dialog?.window ?: return
            // Detached before resizing so the window is adjusted only once.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The window takes the measured content height, e.g. content laid out at 600 px gives
            // a 600 px tall window pinned to the bottom.
            params.height = view.height
            window.attributes = params
        }
    })
}
    private fun setupCharCounter(editText: EditText, tv: TextView, maxLength: Int) {
        // The LengthFilter replaces any filters the field already had and stops edits that would
        // exceed maxLength.
        setMaxLength(editText, maxLength)
        // Shows the starting count from text already set, e.g. a 12-character heading shows 12/40.
        updateCharCount(tv, maxLength, editText.text.length)

        editText.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // s is the whole text after the change, so its length is the new count.
                s?.let { updateCharCount(tv, maxLength, s.length) }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    @SuppressLint("SetTextI18n")
    private fun updateCharCount(counterView: TextView, max: Int, current: Int) {
        counterView.text = "$current/$max"
    }

    @SuppressLint("SetTextI18n")
    private fun showOptionalFieldWithCounter(value: String?,
        editText: EditText,
        layout: View,
        charCountView: TextView,
        show: Boolean) {
        // Text is set even when the field is hidden, because the save button reads every field
        // back into the model.
        editText.setText(value)
        if (show) {
            editText.visibility = View.VISIBLE
            layout.visibility = View.VISIBLE
            charCountView.visibility = View.VISIBLE
        } else {
            // GONE also frees the row's space, so hidden fields leave no gap in the sheet.
            layout.visibility = View.GONE
            editText.visibility = View.GONE
            charCountView.visibility = View.GONE
        }
    }
    private fun setMaxLength(editText: EditText, maxLength: Int) {
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }
    private fun bindField(value: String,
        editText: EditText,
        layout: View,
        show: Boolean) {
        // Unlike the optional fields, the counter view's visibility is left as the layout defines
        // it.
        editText.setText(value)
        if (show) {
            editText.visibility = View.VISIBLE
            layout.visibility = View.VISIBLE
        } else {
            layout.visibility = View.GONE
            editText.visibility = View.GONE
        }
    }

    private fun populateFields() {
        // Fields are filled before any counter is set up, so each counter starts from the loaded
        // text.
        showOptionalFieldWithCounter(posterItemModel.heading, binding.enterHeading, binding.headingLayout, binding.tvHeadingCharCount, editableFields.isHeadingEditable)
        showOptionalFieldWithCounter(posterItemModel.title1, binding.enterTitle1, binding.title1Layout, binding.tvText1, editableFields.isTitle1Editable)
        showOptionalFieldWithCounter(posterItemModel.title2, binding.enterTitle2, binding.title2Layout, binding.tvText2, editableFields.isTitle2Editable)
        showOptionalFieldWithCounter(posterItemModel.title3, binding.enterTitle3, binding.title3Layout, binding.tvText3, editableFields.isTitle3Editable)
        showOptionalFieldWithCounter(posterItemModel.tip_1, binding.enterTip1, binding.tips1Layout, binding.tipText1, editableFields.isTip1Editable)
        showOptionalFieldWithCounter(posterItemModel.tip_2, binding.enterTip2, binding.tips2Layout, binding.tipText2, editableFields.isTip2Editable)
        showOptionalFieldWithCounter(posterItemModel.tip_3, binding.enterTip3, binding.tips3Layout, binding.tipText3, editableFields.isTip3Editable)
        showOptionalFieldWithCounter(posterItemModel.tip_4, binding.enterTip4, binding.tips4Layout, binding.tipText4, editableFields.isTip4Editable)
        bindField(orgName, binding.enterOrg, binding.orgLayout, editableFields.isOrgNameEditable)
        bindField(phone, binding.enterWhatsapp, binding.whatsAppLayout, editableFields.isPhoneEditable)

        // Limits: heading 40, each title and tip 50, organisation 35 and WhatsApp number 23
        // characters.
        setupCharCounter(binding.enterHeading, binding.tvHeadingCharCount, 40)
        setupCharCounter(binding.enterTitle1, binding.tvText1, 50)
        setupCharCounter(binding.enterTitle2, binding.tvText2, 50)
        setupCharCounter(binding.enterTitle3, binding.tvText3, 50)
        setupCharCounter(binding.enterTip1, binding.tipText1, 50)
        setupCharCounter(binding.enterTip2, binding.tipText2, 50)
        setupCharCounter(binding.enterTip3, binding.tipText3, 50)
        setupCharCounter(binding.enterTip4, binding.tipText4, 50)
        setupCharCounter(binding.enterOrg, binding.tvOrgName, 35)
        setupCharCounter(binding.enterWhatsapp, binding.tvWhatsAppNo, 23)
    }

    /**
     * Replaces any earlier listener; passing null makes save only close the sheet.
     */
    fun setOnSaveListener(Listener: OnSaveListener?) {
        listener = Listener
    }

    interface OnSaveListener {
        fun onSaveClicked(posterItemModel: PosterItemModel,orgName: String,phone : String)
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = EditPosterBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateFields()
        setupSaveButton()
        // Called last so the window is fitted to content that is already filled and shown or
        // hidden.
        observeLayout(view)
    }
}
